/*
 * Builds a QOS object from a properties resource that ResourceManager opens by name, with one
 * reader for each key layout. All three readers load into the shared prop field and then pass its
 * values to a QOS constructor by position, so the argument order must match that constructor's
 * parameters.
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
	 * Shared by every read on this instance. Properties.load adds to the existing entries, so a
	 * key missing from the second file read still returns the value left by the first.
	 */
	Properties prop = new Properties();
	FileInputStream fis;

	/**
	 * Reads the QoS values for streaming QoS from the properties file
	 * 
	 * @param fileName
	 * 
	 * @throws IOException
	 */
	public QOS readStreamingQoS(String fileName) throws FileNotFoundException, IOException {

		QOS qos = null;
		System.out.println("^^^^^^^^^reading QOS from file" + fileName);

		// The name is a resource path such as "com/weldazo/cnm/resource/Streaming.ini", built by
		// QOSResourceManager.
		InputStream fis = ResourceManager.getResourceManager().getResourceStream(fileName);
		prop.load(fis);

		// Fourteen values are passed in this fixed order. A key absent from the file, and not left
		// over from an earlier load, passes null.
		qos = new QOS(prop.getProperty("Traffic_class"), prop.getProperty("DeliveryOrder"), prop
				.getProperty("MaximumSDUSize"), prop.getProperty("SDUErrorRatio"), prop
				.getProperty("ResidualBitErrorRatio"), prop.getProperty("CGEQMINSDUErrorRatio"),
				prop.getProperty("CGEQMINResidualBitErrorRatio"), prop.getProperty("DeliveryOfErrorneousSDUs"), prop
						.getProperty("TrafficHandlingPriority"), prop.getProperty("HeaderCompression"), prop
						.getProperty("HeaderCompressionNotRequired"), prop.getProperty("DataCompression"), prop
						.getProperty("TransferDelayRequired"), prop.getProperty("TransferDelayNotRequired"));

		fis.close();
		return qos;
	} // End of readStreamingQoS()

	/**
	 * Reads the QoS values for background QoS from the properties file
	 * 
	 * @param fileName
	 * 
	 * @throws IOException
	 * @throws FileNotFoundException
	 */
	public QOS readBackgroundQoS(String fileName) throws FileNotFoundException, IOException {
		QOS qos = null;
		System.out.println("^^^^^^^^^reading QOS from file" + fileName);
		InputStream fis = ResourceManager.getResourceManager().getResourceStream(fileName);
		prop.load(fis);

		System.out.println("in QOSHelper the traffic class is "+prop.getProperty("Traffic_class"));
		// Eighteen values: the streaming set plus the four link rates MaxUpLink, MaxDownLink,
		// MinUpLink and MinDownLink, placed between TrafficHandlingPriority and HeaderCompression.
		qos = new QOS(prop.getProperty("Traffic_class"), prop.getProperty("DeliveryOrder"), prop
				.getProperty("MaximumSDUSize"), prop.getProperty("SDUErrorRatio"), prop
				.getProperty("ResidualBitErrorRatio"), prop.getProperty("CGEQMINSDUErrorRatio"),
				prop.getProperty("CGEQMINResidualBitErrorRatio"), prop.getProperty("DeliveryOfErrorneousSDUs"), prop
						.getProperty("TrafficHandlingPriority"), prop.getProperty("MaxUpLink"), prop
						.getProperty("MaxDownLink"), prop.getProperty("MinUpLink"), prop.getProperty("MinDownLink"),
						prop.getProperty("HeaderCompression"), prop.getProperty("HeaderCompressionNotRequired"),
						prop.getProperty("DataCompression"), 
						prop.getProperty("TransferDelayRequired"), prop.getProperty("TransferDelayNotRequired"));

		fis.close();
		return qos;
	} // End of readBackgroundQoS()

	/**
	 * Reads the Required QoS values
	 *@param fileName
	 *@throws IOException
	 */
	public QOS readRequiredQoS(String fileName) throws FileNotFoundException, IOException {
		QOS qos = null;
		System.out.println("^^^^^^^^^reading QOS from file" + fileName);
		
		InputStream fis = ResourceManager.getResourceManager().getResourceStream(fileName);
		prop.load(fis);
		
		// The keys are spelled differently here, mostly with a lowercase first letter and short
		// forms such as thp, MaxUL and MinDL. Only thirteen values are passed, with no compression
		// or transfer delay keys, so this file layout differs from the other two.
		qos = new QOS(prop.getProperty("traffic_class"), prop.getProperty("deliveryOrder"), prop
				.getProperty("maxSDUSize"), prop.getProperty("sduErrorRatio"), prop
				.getProperty("residualBitErrorRatio"), prop.getProperty("CGEQMINSDUErrorRatio"),
				prop.getProperty("CGEQMINResidualBitErrorRatio"), prop.getProperty("deliveryOfErrorneousSDUs"), prop
						.getProperty("thp"), prop.getProperty("MaxUL"), prop
						.getProperty("MaxDL"), prop.getProperty("MinUL"), prop.getProperty("MinDL"));

		fis.close();
		return qos;
	} // End of readRequiredQoS()
	
}//End of class QOSHelper
