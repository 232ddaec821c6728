/*
 * Fills terminal profile data from an XML stream into the UTDetails object returned by
 * UTDetails.getDetails and into the section objects attached to it. Every event reaches
 * processElement. A start tag of TERMINAL, IDENTIFICATION, CONNECTION, UT-CAPACITY or SIM-INFO
 * creates or fetches the object for that section, and leaf start tags have their text read and
 * written by reflection into a field or setter of the matching object. End tags of the four
 * sections attach the finished object to the details. The method returns nothing, and all the
 * objects in progress are held in static fields shared by every call, so a section's leaves must
 * appear between its start and end tags and after TERMINAL.
 */
package com.weldazo.commonlib;

import com.weldazo.ut.ConnectionDetails;
import com.weldazo.ut.SIMInfo;
import com.weldazo.ut.UTCapacity;
import com.weldazo.ut.UTDetails;
import com.weldazo.ut.UTIdentification;

import java.io.InputStream;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

public class StaxUTProfileReader {

	private static XMLInputFactory xmlif = null;
	/**
	 * Set on a TERMINAL start; leaves and section end tags that touch the details write to
	 * whatever object this holds.
	 */
	private static UTDetails utDetailsObject=null;
	private static UTIdentification identification=null;
	private static UTCapacity capacity=null;
	private static SIMInfo info=null;
	/**
	 * Each section object is replaced on its own start tag and handed to the details object only
	 * on its end tag.
	 */
	private static ConnectionDetails connectionDetails=null;

	private StaxUTProfileReader()
	{

	}

	/**
	 * Results go only into the objects described above; the caller reads them back through
	 * UTDetails rather than from a return value.
	 */
	public static void parseUTProfileXML(InputStream inputStream){

		xmlif 							= XMLInputFactory.newInstance();
		xmlif.setProperty(XMLInputFactory.IS_REPLACING_ENTITY_REFERENCES, Boolean.TRUE);
		xmlif.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES,Boolean.FALSE);
		xmlif.setProperty(XMLInputFactory.IS_COALESCING, Boolean.TRUE);

		try {
			XMLStreamReader xmlr = xmlif.createXMLStreamReader(inputStream);
			while(xmlr.hasNext())
			{
				xmlr.next();
				if(shouldProcessCommandStartElement(xmlr))
				{
					processElement(xmlr);
				}
			}
		} catch (XMLStreamException e) {
			// On a parse error the stack trace is printed, and fields set before the error stay
			// set.
			e.printStackTrace();
		}
		xmlif = null;
		XMLStreamReader xmlr=null;
	}


	/**
	 *	This will decide whether the message is to be processed or not.
	 */
	private static boolean shouldProcessCommandStartElement(XMLStreamReader xmlr)
	{
		return true;
	}

	/**
	 *	This will decide whether the attributes are to be processed or not.
	 */
	private static boolean shouldProcessAttributes(XMLStreamReader xmlr){
		return false;
	}

	private static String getTextData(XMLStreamReader xmlr){
		String textData = null;
		if(xmlr.hasText()){
			textData = xmlr.getText();
		}//if(xmlr.hasText())
		return textData;
	}

	private static void processElement(XMLStreamReader xmlr) throws XMLStreamException
	{
		String elementName = "";
		String textData = null;
		if (xmlr.isStartElement()){
			elementName = xmlr.getName().toString();
			// This else-if chain only creates objects; the separate chain below sets leaf values,
			// so a start tag can pass through both.
			if(elementName.equals("TERMINAL") ){
				utDetailsObject = null;
				utDetailsObject = (UTDetails)ReflectionUtil.callStaticMethod(UTDetails.class, "getDetails");
			}
			else if(elementName.equals("IDENTIFICATION") ){
				identification = null;
				identification = (UTIdentification)ReflectionUtil.createNewInstance("com.weldazo.ut.UTIdentification");
			}
			else if(elementName.equals("CONNECTION") ){
				connectionDetails = null;
				// A CONNECTION section always produces an Ethernet connection object here,
				// whatever its contents.
				connectionDetails = (ConnectionDetails)ReflectionUtil.createNewInstance("com.weldazo.ut.EthernetConnectionDetails");
			}
			else if(elementName.equals("UT-CAPACITY") ){
				capacity = null;
				capacity = (UTCapacity)ReflectionUtil.createNewInstance("com.weldazo.ut.UTCapacity");
			}
			else if(elementName.equals("SIM-INFO") ){
				info = null;
				info = (SIMInfo)ReflectionUtil.createNewInstance("com.weldazo.ut.SIMInfo");
			}
			else if (elementName.equals("SUPPORTED-MENUITEMS") ){
				// Clearing on the container's start means the MENU-ITEM entries that follow
				// replace the previous menu list instead of appending to it.
				ReflectionUtil.callMethod(utDetailsObject, "clearSupportedMenuItems");	
			}	

			if(shouldProcessAttributes(xmlr)){
				processAttributes(xmlr);
			}
			// Containers listed in shouldProcessTextData skip this step; every other start tag
			// consumes its next event as text, which is null for an empty element.
			if(shouldProcessTextData(xmlr)){
				// move to the character content of the element
				xmlr.next();
				textData = getTextData(xmlr);
			}

			// Fields are matched by element name alone, not by parent, so for example NAME always
			// goes to the connection object and APN always goes to the SIM info object.
			if ("MANUFACTURER".equals(elementName)){
				ReflectionUtil.setField(identification, "manufactureName", textData);
			}
			else if ("VERSION".equals(elementName)){
				ReflectionUtil.setField(identification, "version", textData);
			}
			else if ("DESCRIPTION".equals(elementName)){
				ReflectionUtil.setField(identification, "description", textData);
			}
			else if ("MODEL".equals(elementName)){
				ReflectionUtil.setField(identification, "model", textData);
			}
			else if ("SERIAL-NUM".equals(elementName)){
				ReflectionUtil.setField(identification, "serialNumber", textData);
			}
			else if ("IMSI".equals(elementName)){
				ReflectionUtil.setField(identification, "imsiNumber", textData);
			}
			else if ("SOFTWARE-VERSION".equals(elementName)){
				ReflectionUtil.setField(identification, "softwareVersion", textData);
			}
			else if ("MAX-DATA-RATE-UPLINK".equals(elementName)){
				ReflectionUtil.setField(capacity, "maxDataRateUplink", textData);
			}
			else if ("MAX-DATA-RATE-DOWNLINK".equals(elementName)){
				ReflectionUtil.setField(capacity, "maxDataRateDownlink", textData);
			}
			else if ("MIN-DATA-RATE-UPLINK".equals(elementName)){
				ReflectionUtil.setField(capacity, "minDataRateUplink", textData);
			}
			else if ("MIN-DATA-RATE-DOWNLINK".equals(elementName)){
				ReflectionUtil.setField(capacity, "minDataRateDownlink", textData);
			}
			else if ("MAX-PDP-CONTEXT".equals(elementName)){
				ReflectionUtil.setField(capacity, "maxNumberOfPDPContexts", textData);
			}
			else if ("MAX-SYMMETRIC-RATE".equals(elementName)){
				ReflectionUtil.setField(capacity, "maxSymmetricRate", textData);
			}
			else if ("MIN-SYMMETRIC-RATE".equals(elementName)){
				ReflectionUtil.setField(capacity, "minSymmetricRate", textData);
			}
			else if ("REAL-CLOCK".equals(elementName)){
				ReflectionUtil.setField(capacity, "realClock", textData);
			}
			else if ("CLOCK-UPDATE".equals(elementName)){
				ReflectionUtil.setField(capacity, "clockUpdate", textData);
			}
			else if ("AUTOMATIC-POINTING".equals(elementName)){
				ReflectionUtil.setField(capacity, "autoPointing", textData);
			}
			else if ("TELEPHONY-SUPPORT".equals(elementName)){
				ReflectionUtil.setField(utDetailsObject, "telephonySupport", textData);
			}
			else if ("INCALL-SUPPLIMENTARY-SUPPORT".equals(elementName)){
				ReflectionUtil.setField(utDetailsObject, "incallSupplimentarySupport", textData);
			}
			else if ("NAME".equals(elementName) ){
				ReflectionUtil.setField(connectionDetails, "connectionName", textData);
			}
			else if ("IP-ADDRESS".equals(elementName)){
				ReflectionUtil.setField(connectionDetails, "ipAddress", textData);
			}
			else if ("PORT".equals(elementName)){
				ReflectionUtil.setField(connectionDetails, "portNumber", textData);
			}
			else if ("NAMELIST".equals(elementName)){
				// NAMELIST and CLASSES go through setters rather than direct field writes, so any
				// conversion of the raw text happens in UTDetails.
				ReflectionUtil.callMethod(utDetailsObject, "setUnsolicCmds", textData);
			}
			else if ("PROVIDER-NAME".equals(elementName)){
				ReflectionUtil.setField(info, "providerName", textData);
			}
			else if ("PROVIDER-LOGO".equals(elementName)){
				ReflectionUtil.setField(info, "providerLogoName", textData);
			}
			else if ("CONTACT-DB".equals(elementName)){
				ReflectionUtil.setField(info, "contactDb", textData);
			}
			else if ("APN".equals(elementName)){
				ReflectionUtil.setField(info, "APN", textData);
			}
			else if ("TELEPHONE-SUPPORT".equals(elementName)){
				ReflectionUtil.setField(info, "telephoneSupport", textData);
			}
			else if ("EMAIL".equals(elementName)){
				ReflectionUtil.setField(info, "email", textData);
			}
			else if ("MSISDN".equals(elementName)){
				ReflectionUtil.setField(info, "msISDN", textData);
			}
			else if ("BILLURL".equals(elementName)){
				ReflectionUtil.setField(info, "billURL", textData);
			}
			else if ("SERVICEURL".equals(elementName)){
				ReflectionUtil.setField(info, "serviceURL", textData);
			}
			else if ("DP-NAME".equals(elementName)){
				ReflectionUtil.setField(info, "dpName", textData);
			}
			else if ("SUPPORT-LOGO".equals(elementName)){
				ReflectionUtil.setField(info, "supportLogoName", textData);
			}
			else if ("SUPPORT-URL".equals(elementName)){
				ReflectionUtil.setField(info, "supportURL", textData);
			}
			else if ("CLASSES".equals(elementName)){
				ReflectionUtil.callMethod(utDetailsObject, "setQoSClasses", textData);
			}
			else if ("SIGNAL-STRENGTH-MAX".equals(elementName)){
				ReflectionUtil.setField(utDetailsObject, "maxSignalStrength", textData);
			}
			else if ("SIGNAL-STRENGTH-MIN".equals(elementName)){
				ReflectionUtil.setField(utDetailsObject, "minSignalStrength", textData);
			}
			else if ("BATTERY-STRENGTH-MAX".equals(elementName)){
				ReflectionUtil.setField(utDetailsObject, "maxBatteryStrength", textData);
			}
			else if ("BATTERY-STRENGTH-MIN".equals(elementName)){
				ReflectionUtil.setField(utDetailsObject, "minBatteryStrength", textData);
			}
			else if ("MENU-ITEM".equals(elementName)){
				// Each MENU-ITEM adds one entry; for three MENU-ITEM elements after
				// SUPPORTED-MENUITEMS, the details end up holding those three items.
				ReflectionUtil.callMethod(utDetailsObject, "addSupportedMenuItem", textData);
			}
			else if ("SMS-MODE".equals(elementName)){
				ReflectionUtil.setField(utDetailsObject, "smsMode", textData);
			}
			else if ("TIMEOUT".equals(elementName)){
				ReflectionUtil.setField(utDetailsObject, "timeout", textData);
			}
			else if ("WAITINTERVAL".equals(elementName)){
				ReflectionUtil.setField(utDetailsObject, "waitInterval", textData);
			}
			else if ("CNMI".equals(elementName)){
				ReflectionUtil.setField(utDetailsObject, "cnmi", textData);
			}
			else if ("WAKEUPATTEMPTS".equals(elementName)){
				ReflectionUtil.setField(utDetailsObject, "wakeupAttempts", textData);
			}
			else if ("BAUD-RATE".equals(elementName)){
				ReflectionUtil.setField(utDetailsObject, "baudRate", textData);
			}
			else if ("TCP-PEP-SUPPORT".equals(elementName)){
				ReflectionUtil.setField(utDetailsObject, "TCPPEPSupport", textData);
			}else if ("TCP-PEP-SUPPORT".equals(elementName)){
				ReflectionUtil.setField(utDetailsObject, "TCPPEPSupport", textData);
			}
			else if ("SMS-SERVICE".equals(elementName)){
				ReflectionUtil.setField(utDetailsObject, "SMSService", textData);
			}
			else if ("SECURITY-CODE".equals(elementName)){
				ReflectionUtil.setField(utDetailsObject, "securityCode", textData);
			}
			else if ("BRAND-NAME".equals(elementName)){
				ReflectionUtil.setField(utDetailsObject, "brandName", textData);
			}
			else if ("NAT-MODE".equals(elementName)){
				ReflectionUtil.setField(utDetailsObject, "NATMode", textData);
			}

		}
		else if (xmlr.isEndElement()) {
			elementName = xmlr.getName().toString();
			// Attaching happens only at the end tag, once all the leaves of the section have been
			// set on the object.
			if (elementName.equals("IDENTIFICATION") ) {
				ReflectionUtil.callMethod(utDetailsObject, "setUtIdentification", identification);
			}
			else if(elementName.equals("UT-CAPACITY") ){
				ReflectionUtil.callMethod(utDetailsObject, "setUtCapacity", capacity);
			}
			else if(elementName.equals("SIM-INFO") ){
				ReflectionUtil.callMethod(utDetailsObject, "setSimInfo", info);
			}
			else if (elementName.equals("CONNECTION")){
				ReflectionUtil.callMethod(utDetailsObject, "setConnectionDetail", connectionDetails);
			}
		}
	}

	private static boolean shouldProcessTextData(XMLStreamReader xmlr)
	{
		String elementName = xmlr.getName().toString();
		// These names are elements that contain other elements, so their next event is left for
		// the main loop; a new container not added here would have its first child's start tag
		// consumed as text.
		if("TERMINAL".equals(elementName) || "IDENTIFICATION".equals(elementName) || "UT-CAPACITY".equals(elementName) ||
				"CONNECTION-SUPPORT".equals(elementName) || "CONNECTION".equals(elementName) || "UNSOLIC-COMMAND".equals(elementName) ||
				"SIM-INFO".equals(elementName) || "QOS-SUPPORT".equals(elementName) || "SUPPORTED-MENUITEMS".equals(elementName))
		{
			return false;
		}
		return true;
	}

	private static void processAttributes(XMLStreamReader xmlr){

	}

}
