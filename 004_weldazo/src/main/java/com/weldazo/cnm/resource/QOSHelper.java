/*
 * Loads QoS parameter sets from resource files into QOS objects. Each read method opens the named
 * resource through ResourceManager, loads it into the shared prop field, and passes chosen
 * property values in a fixed positional order to a QOS constructor. The three methods differ in
 * which keys they read and how many. prop is shared by all three, and load adds to it without
 * clearing, so values from an earlier file on the same instance stay visible to later reads.
 */
package com.weldazo.cnm.resource;

import com.weldazo.cnm.bo.QOS;
import com.weldazo.resourcemgt.ResourceManager;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class QOSHelper {
	/**
	 * Shared by every read method; each load adds keys to it or replaces them.
	 */
	Properties prop;
	FileInputStream fis;
	
	public QOSHelper() {
		super();
		prop  = new Properties();
	}
	
	
	/**
	 * Reads the streaming set: 16 values with no uplink or downlink rate keys. A key absent from
	 * every file loaded so far is passed as null.
	 */
	public QOS readStreamingQoS(String fileName) throws FileNotFoundException,IOException {
		System.out.println("^^^^^^^^^reading QOS from file"+fileName);
		
		InputStream fis = null;
		
	     fis = ResourceManager.getResourceManager().getResourceStream(fileName);
		// If getResourceStream yields null, Properties.load throws NullPointerException, which is
		// neither of the declared exceptions.
		prop.load(fis);
		QOS qos = new QOS(prop.getProperty("Traffic_class"),prop.getProperty("ReqDeliveryOrder"),prop.getProperty("MinDeliveryOrder"),prop.getProperty("MaximumSDUSize"),prop.getProperty("SDUErrorRatio"),prop.getProperty("ResidualBitErrorRatio"),prop.getProperty("CGEQMINSDUErrorRatio"),prop.getProperty("CGEQMINResidualBitErrorRatio"),prop.getProperty("ReqDeliveryOfErrorneousSDUs"),prop.getProperty("MinDeliveryOfErrorneousSDUs"),prop.getProperty("TrafficHandlingPriority"),prop.getProperty("HeaderCompression"),prop.getProperty("HeaderCompressionNotRequired"),prop.getProperty("DataCompression"),prop.getProperty("TransferDelayRequired"),prop.getProperty("TransferDelayNotRequired"));
		fis.close();
		return qos;
	}

	/**
	 * Reads the background set: 20 values, namely the streaming keys plus MaxUpLink, MaxDownLink,
	 * MinUpLink and MinDownLink placed after TrafficHandlingPriority, so a longer QOS constructor
	 * is used.
	 */
	public QOS readBackgroundQoS(String fileName) throws FileNotFoundException,IOException {
		System.out.println("^^^^^^^^^reading QOS from file"+fileName);
		InputStream fis = null;
		fis = ResourceManager.getResourceManager().getResourceStream(fileName);
		prop.load(fis);
		System.out.println("in QOSHelper the traffic class is "+prop.getProperty("Traffic_class"));
		QOS qos = new QOS(prop.getProperty("Traffic_class"),prop.getProperty("ReqDeliveryOrder"),prop.getProperty("MinDeliveryOrder"),prop.getProperty("MaximumSDUSize"),prop.getProperty("SDUErrorRatio"),prop.getProperty("ResidualBitErrorRatio"),prop.getProperty("CGEQMINSDUErrorRatio"),prop.getProperty("CGEQMINResidualBitErrorRatio"),prop.getProperty("ReqDeliveryOfErrorneousSDUs"),prop.getProperty("MinDeliveryOfErrorneousSDUs"),prop.getProperty("TrafficHandlingPriority"),prop.getProperty("MaxUpLink"),prop.getProperty("MaxDownLink"),prop.getProperty("MinUpLink"),prop.getProperty("MinDownLink"),prop.getProperty("HeaderCompression"),prop.getProperty("HeaderCompressionNotRequired"),prop.getProperty("DataCompression"),prop.getProperty("TransferDelayRequired"),prop.getProperty("TransferDelayNotRequired"));
		fis.close();
		return qos;
	}
	
	/**
	 * Reads the required set under its own key spellings (traffic_class, maxSDUSize, thp, MaxUL
	 * and others) with 15 values and no compression or transfer-delay keys. A file using the
	 * streaming key names would give nulls for the renamed fields.
	 */
	public QOS readRequiredQoS(String fileName) throws FileNotFoundException,IOException {
		System.out.println("^^^^^^^^^reading QOS from file"+fileName);
		InputStream fis = null;
		fis = ResourceManager.getResourceManager().getResourceStream(fileName);
		prop.load(fis);
		QOS qos = new QOS(prop.getProperty("traffic_class"),prop.getProperty("ReqDeliveryOrder"),prop.getProperty("MinDeliveryOrder"),prop.getProperty("maxSDUSize"),prop.getProperty("sduErrorRatio"),prop.getProperty("residualBitErrorRatio"),prop.getProperty("CGEQMINSDUErrorRatio"),prop.getProperty("CGEQMINResidualBitErrorRatio"),prop.getProperty("ReqDeliveryOfErrorneousSDUs"),prop.getProperty("MinDeliveryOfErrorneousSDUs"),prop.getProperty("thp"),prop.getProperty("MaxUL"),prop.getProperty("MaxDL"),prop.getProperty("MinUL"),prop.getProperty("MinDL"));
		fis.close();
		return qos;
	}

}
