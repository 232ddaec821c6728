/*
 * Reads a terminal profile XML stream with StAX and fills a terminal details object and its parts
 * through reflective field writes and method calls. parseUTProfileXML pulls each event and hands
 * it to processElement. A container's start tag creates a fresh holder or clears a list, leaf tags
 * then write their text into whichever holder was last opened, and the container's end tag
 * attaches that holder to the details object. All holders live in static fields shared for the
 * whole parse, so a TERMINAL element must open before the others and two parses must not run at
 * the same time. Tab tags reset and update the contacts and text button singletons.
 */
package com.weldazo.commonlib;

import com.weldazo.contacts.bo.ContactsButtonBO;
import com.weldazo.sms.bo.TextButtonBO;
import com.weldazo.ut.EthernetConnectionDetails;
import com.weldazo.ut.HDRInfo;
import com.weldazo.ut.HDRServiceInfo;
import com.weldazo.ut.SIMInfo;
import com.weldazo.ut.SerialConnectionDetails;
import com.weldazo.ut.SupportedPDPInfo;
import com.weldazo.ut.UTCapacity;
import com.weldazo.ut.UTDetails;
import com.weldazo.ut.UTIdentification;
import com.weldazo.ut.XSTREAMInfo;

import java.io.InputStream;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

public class StaxUTProfileReader {
	
	/**
	 * Exists only during a call to parseUTProfileXML; it is built at the start and set back to
	 * null at the end.
	 */
	private static XMLInputFactory xmlif = null;
	/**
	 * Comes from the TERMINAL start tag and is the target of most leaf tags and of every end-tag
	 * attach call except HDR-SERVICE; before the first TERMINAL of the first parse it is still
	 * null.
	 */
	private static UTDetails utDetailsObject = null;
	/**
	 * This and each holder field below is replaced on its container's start tag, collects leaf
	 * values while that container is open, and is handed on at the container's end tag; the values
	 * stay in these statics after the parse ends.
	 */
	private static UTIdentification identification = null;
	private static UTCapacity capacity = null;
	private static SIMInfo info = null;
	private static EthernetConnectionDetails ethernetConnectionDetails = null;
	private static SerialConnectionDetails serialConnectionDetails = null;
	private static SupportedPDPInfo supportedPDPInfo = null;
	private static XSTREAMInfo xstreamInfo = null;
	private static HDRInfo m_objHDRInfo = null;
	private static HDRServiceInfo m_objHDRServiceInfo = null;
	/**
	 * Points at the contacts or text button singleton chosen by the CONTACTS or TEXT start tag, so
	 * that tag's own text lands on it; TABS start and end set it back to null.
	 */
	private static ButtonBO m_objButtonBO = null;
	
	private StaxUTProfileReader() {
		// Empty implementation 
	}

	/**
	 * The caller sees no return value: results are read afterwards from the details object and the
	 * button singletons. The stream is neither closed here nor through the reader, so closing it
	 * is left to the caller.
	 */
	public static void parseUTProfileXML(InputStream stream) {
		xmlif = XMLInputFactory.newInstance();

		// Entity references are expanded into the text instead of being reported as separate
		// events, which matters because processElement reads only one event of text per element.
		xmlif.setProperty("javax.xml.stream.isReplacingEntityReferences",
				Boolean.TRUE);
		// External entities are not resolved, so only the stream's own content is parsed.
		xmlif.setProperty("javax.xml.stream.isSupportingExternalEntities",
				Boolean.FALSE);
		// Coalescing merges adjacent character and CDATA sections into one event; without it a
		// value such as a&amp;b could arrive in pieces and only the first piece would be stored.
		xmlif.setProperty("javax.xml.stream.isCoalescing", Boolean.TRUE);
		
		try {
			XMLStreamReader xmlr = xmlif.createXMLStreamReader(stream);
			// The reader starts on START_DOCUMENT and next() is called before processing, so that
			// first event is never handed to processElement.
			while (xmlr.hasNext()) {
				xmlr.next();
				if (shouldProcessCommandStartElement(xmlr)) {
					// processElement may consume one more event itself (the text after a leaf
					// start tag), so the next turn of this loop lands on that leaf's end tag,
					// which processElement ignores.
					processElement(xmlr);
				}
			}
			
		} catch (XMLStreamException e) {
			// On malformed input the parse stops at that point; values already written stay in the
			// holders and the details object, and the caller gets no exception.
			e.printStackTrace();
		}
		xmlif = null;

	}

	/**
	 * Returns true for every event type, so processElement receives start tags, end tags, text and
	 * all other events and does its own filtering.
	 */
	private static boolean shouldProcessCommandStartElement(XMLStreamReader xmlr) {
		return true;
	}

	private static boolean shouldProcessAttributes(XMLStreamReader xmlr) {
		return false;
	}
	
	/**
	 * Returns the text of the current event or null when it has none. For <PORT>8080</PORT> the
	 * reader sits on the characters event and gives "8080"; for <PORT/> it sits on END_ELEMENT and
	 * gives null.
	 */
	private static String getTextData(XMLStreamReader xmlr){
		String data = null;
		if (xmlr.hasText()) {
			data =  xmlr.getText();
		}
		return data;
	}
	/**
	 * For a start tag it works in three steps: open a holder or clear a list, read the text if the
	 * tag is a leaf, then route that text by tag name. For an end tag it attaches the finished
	 * holder. Any other event falls through both branches and is ignored.
	 */
	private static void processElement(XMLStreamReader xmlr) throws XMLStreamException {
		String data = null;
		if (xmlr.isStartElement()) {
			// QName.toString gives "{uri}local" for an element in a namespace, so these
			// comparisons match only elements without a namespace.
			String localName = xmlr.getName().toString();
			if (localName.equals("TERMINAL")) {
				utDetailsObject = null;
				// The details object comes from the static getDetails call rather than a new
				// instance; every tag after this one that targets utDetailsObject uses it.
				utDetailsObject = (UTDetails)ReflectionUtil.callStaticMethod(UTDetails.class, "getDetails");
			} else if (localName.equals("IDENTIFICATION")) {
				identification = null;
				identification = (UTIdentification)ReflectionUtil.createNewInstance("com.weldazo.ut.UTIdentification");
			} else if (localName.equals("CONNECTION-SUPPORT")) {
				// Empties the interface list so that only the LAN-NAME and SERIAL-NAME values of
				// this profile are added to it.
				ReflectionUtil.callMethod(utDetailsObject, "clearInterfaceList");
			} else if (localName.equals("LAN-CONNECTION")) {
				ethernetConnectionDetails = null;
				ethernetConnectionDetails = (EthernetConnectionDetails)ReflectionUtil.createNewInstance("com.weldazo.ut.EthernetConnectionDetails");
			} else if (localName.equals("SERIAL-CONNECTION")) {
				serialConnectionDetails = null;
				serialConnectionDetails = (SerialConnectionDetails)ReflectionUtil.createNewInstance("com.weldazo.ut.SerialConnectionDetails");
			} else if (localName.equals("UT-CAPACITY")) {
				capacity = null;
				capacity = (UTCapacity)ReflectionUtil.createNewInstance("com.weldazo.ut.UTCapacity");
			} else if (localName.equals("SIM-INFO")) {
				info = null;
				info = (SIMInfo)ReflectionUtil.createNewInstance("com.weldazo.ut.SIMInfo");
			} else if (localName.equals("Pre-Defined-Contexts-PDPInfo")) {
				supportedPDPInfo = null;
				supportedPDPInfo = (SupportedPDPInfo)ReflectionUtil.createNewInstance("com.weldazo.ut.SupportedPDPInfo");
			} else if (localName.equals("X-STREAM")) {
				xstreamInfo=null;
				xstreamInfo = (XSTREAMInfo) ReflectionUtil.createNewInstance("com.weldazo.ut.XSTREAMInfo");
			}else if (localName.equals("HDR")) {
				m_objHDRInfo=null;
				m_objHDRInfo = (HDRInfo) ReflectionUtil.createNewInstance("com.weldazo.ut.HDRInfo");
			}else if (localName.equals("HDR-SERVICE")) {
				System.out.println("StaxUTProfileReader.processElement()-------------------HDR-SERVICE");
				m_objHDRServiceInfo = null;
				m_objHDRServiceInfo = (HDRServiceInfo) ReflectionUtil.createNewInstance("com.weldazo.ut.HDRServiceInfo");
			}
			 else if(localName.equals("SUPPORTED-MENUITEMS"))
			{
				// Empties the menu list before the MENU-ITEM tags of this profile append to it.
				ReflectionUtil.callMethod(utDetailsObject, "clearSupportedMenuItems");
			}else if(localName.equals("CONNECTION-ICON"))
			{
				// Needs UT-CAPACITY to have opened first, since it clears the map of the current
				// capacity holder; DATA-RATE tags then refill it.
				ReflectionUtil.callMethod(capacity, "clearSupportedDataIconsMap");
			}else if(localName.equals("TABS"))
			{
				m_objButtonBO = null;
				// Both button singletons go back to their defaults before any CONTACTS or TEXT tag
				// of this profile updates them.
				ContactsButtonBO.getInstance().resetDefaultValues();
				TextButtonBO.getInstance().resetDefaultValues();
			}else if(localName.equals("CONTACTS"))
			{
				m_objButtonBO = null;
				// The same call later reaches the CONTACTS branch of the second chain, which
				// writes this element's text as buttonStatus on the singleton chosen here.
				m_objButtonBO = (ButtonBO) ReflectionUtil.callStaticMethod(ContactsButtonBO.class, "getInstance");
			}else if(localName.equals("TEXT"))
			{
				m_objButtonBO = null;
				m_objButtonBO = (ButtonBO) ReflectionUtil.callStaticMethod(TextButtonBO.class, "getInstance");
			}
			// Manage data....
			if (shouldProcessTextData(xmlr)) {
				// Moves onto the leaf's text event; after this the main loop's next() moves to the
				// leaf's end tag.
				xmlr.next();
				data = getTextData(xmlr);
			}
			
			// Each leaf name maps to one field or method on the holder opened most recently; if
			// that container's start tag was not seen in this parse, the target is whatever the
			// static still holds, possibly null or a holder from an earlier parse.
			if ("MANUFACTURER".equals(localName)) {
				ReflectionUtil.setField(identification, "manufactureName", data);
			} else if ("VERSION".equals(localName)) {
				ReflectionUtil.setField(identification, "version", data);
			} else if ("DESCRIPTION"
					.equals(localName)) {
				ReflectionUtil.setField(identification,"description",data);
			} else if ("MODEL".equals(localName)) {
				ReflectionUtil.setField(identification,"model",data);
			} else if ("SERIAL-NUM".equals(localName)) {
				ReflectionUtil.setField(identification,"serialNumber",data);
			} else if ("IMSI".equals(localName)) {
				ReflectionUtil.setField(identification,"imsiNumber",data);
			} else if ("SOFTWARE-VERSION".equals(localName)) {
				ReflectionUtil.setField(identification,"softwareVersion",data);
			} 
			else if ("DATA-RATE".equals(localName)) {
				// DATA-RATE may repeat; each one adds a value to the map cleared by
				// CONNECTION-ICON.
				ReflectionUtil.callMethod(capacity, "addSupportedDataIcon", data);
			}else if ("REAL-CLOCK".equals(localName)) {
				ReflectionUtil.setField(capacity,"realClock",data);
			}else if ("CLOCK-UPDATE".equals(localName)) {
				ReflectionUtil.setField(capacity,"clockUpdate",data);
			}else if ("AUTOMATIC-POINTING".equals(localName)) {
				ReflectionUtil.setField(capacity,"autoPointing",data);
			}
			else if ("TELEPHONY-SUPPORT".equals(localName)) {
				ReflectionUtil.setField(utDetailsObject,"telephonySupport",data);
			} else if ("INCALL-SUPPLIMENTARY-SUPPORT".equals(localName)) {
				ReflectionUtil.setField(utDetailsObject,"incallSupplimentarySupport",data);
			} else if ("LAN-NAME".equals(localName)) {
				// A LAN-NAME both names the current LAN holder and adds that name to the details
				// object's interface list; SERIAL-NAME does the same for the serial holder.
				ReflectionUtil.setField(ethernetConnectionDetails,"connectionName",data);
				ReflectionUtil.callMethod(utDetailsObject, "addInterfaceName", data);
			} else if ("IP-ADDRESS".equals(localName)) {
				ReflectionUtil.setField(ethernetConnectionDetails,"ipAddress",data);
			} else if ("PORT".equals(localName)) {
				ReflectionUtil.setField(ethernetConnectionDetails,"portNumber",data);
			} else if ("SERIAL-NAME".equals(localName)) {
				ReflectionUtil.setField(serialConnectionDetails,"connectionName",data);
				ReflectionUtil.callMethod(utDetailsObject, "addInterfaceName", data);
			} else if ("DUN-NAME".equals(localName)) {
				ReflectionUtil.setField(serialConnectionDetails,"dunName",data);
			} else if ("NAMELIST".equals(localName)) {
				// The raw text goes to the setter as one string; any splitting is left to
				// setUnsolicCmds.
				ReflectionUtil.callMethod(utDetailsObject, "setUnsolicCmds", data);
			} else if ("PROVIDER-NAME".equals(localName)) {
				ReflectionUtil.setField(info,"providerName", data);
			} else if ("PROVIDER-LOGO".equals(localName)) {
				ReflectionUtil.setField(info,"providerLogoName", data);
			} else if ("CONTACT-DB".equals(localName)) {
				ReflectionUtil.setField(info,"contactDb", data);
			} else if ("APN".equals(localName)) {
				ReflectionUtil.setField(info,"APN",  data);
			} else if ("TELEPHONE-SUPPORT".equals(localName)) {
				ReflectionUtil.setField(info,"telephoneSupport", data);
			} else if ("EMAIL".equals(localName)) {
				ReflectionUtil.setField(info,"email", data);
			} else if ("MSISDN".equals(localName)) {
				ReflectionUtil.setField(info,"msISDN", data);
			} else if ("BILLURL".equals(localName)) {
				ReflectionUtil.setField(info,"billURL", data);
			} else if ("SERVICEURL".equals(localName)) {
				ReflectionUtil.setField(info,"serviceURL",  data);
			} else if ("DP-NAME".equals(localName)) {
				ReflectionUtil.setField(info,"dpName", data);
			} else if ("SUPPORT-LOGO".equals(localName)) {
				ReflectionUtil.setField(info,"supportLogoName", data);
			} else if ("SUPPORT-URL".equals(localName)) {
				ReflectionUtil.setField(info,"supportURL", data);
			} else if ("CLASSES".equals(localName)) {
				// The QoS classes arrive as one string and are handed to the setter unchanged.
				ReflectionUtil.callMethod(utDetailsObject, "setQoSClasses", data);
			} else if ("Pre-Defined-PDPContextIds".equals(localName)) {
				// Both PDP lists are filled from one text value each on the PDP holder opened by
				// Pre-Defined-Contexts-PDPInfo.
				ReflectionUtil.callMethod(supportedPDPInfo, "setSupportedPDPContextList", data);
			} else if ("Display-Pre-Defined-PDPContexts".equals(localName)) {
				ReflectionUtil.callMethod(supportedPDPInfo, "setDisplayPDPContextsList", data);
			} else if ("SIGNAL-STRENGTH-MAX".equals(localName)) {
				ReflectionUtil.setField(utDetailsObject,"maxSignalStrength", data);
			} else if ("SIGNAL-STRENGTH-MIN".equals(localName)) {
				ReflectionUtil.setField(utDetailsObject,"minSignalStrength", data);
			} else if ("BATTERY-STRENGTH-MAX".equals(localName)) {
				ReflectionUtil.setField(utDetailsObject,"maxBatteryStrength", data);
			} else if ("BATTERY-STRENGTH-MIN".equals(localName)) {
				ReflectionUtil.setField(utDetailsObject,"minBatteryStrength", data);
			}else if ("MENU-ITEM".equals(localName)) {
				// MENU-ITEM may repeat; each one appends to the list cleared by
				// SUPPORTED-MENUITEMS.
				ReflectionUtil.callMethod(utDetailsObject, "addSupportedMenuItem", data);
			}else if ("SMS-MODE".equals(localName)) {
				ReflectionUtil.setField(utDetailsObject,"smsMode", data);
			}else if ("TIMEOUT".equals(localName)) {
				ReflectionUtil.setField(utDetailsObject,"timeout", data);
			}else if ("WAITINTERVAL".equals(localName)) {
				ReflectionUtil.setField(utDetailsObject,"waitInterval", data);
			}else if ("CNMI".equals(localName)) {
				ReflectionUtil.setField(utDetailsObject,"cnmi", data);
			}else if ("WAKEUPATTEMPTS".equals(localName)) {
				ReflectionUtil.setField(utDetailsObject,"wakeupAttempts", data);
			}else if ("BAUD-RATE".equals(localName)) {
				ReflectionUtil.setField(utDetailsObject,"baudRate", data);
			}else if ("TCP-PEP-SUPPORT".equals(localName)) {
				ReflectionUtil.setField(utDetailsObject,"TCPPEPSupport", data);
			}else if ("SUPPORT-POINTING-MODE".equals(localName)) {
				ReflectionUtil.setField(utDetailsObject,"PointingModeSupport", data);
			}else if ("SMS-SERVICE".equals(localName)) {
				ReflectionUtil.setField(utDetailsObject,"SMSService", data);
			}else if ("SECURITY-CODE".equals(localName)) {
				ReflectionUtil.setField(utDetailsObject,"securityCode", data);
			}else if ("BRAND-NAME".equals(localName)) {
				ReflectionUtil.setField(utDetailsObject,"brandName", data);
			}else if ("NAT-MODE".equals(localName)) {
				ReflectionUtil.setField(utDetailsObject,"NATMode", data);
			}else if ("BATTERY-SUPPORT".equals(localName)) {
				ReflectionUtil.setField(utDetailsObject,"batterySupport", data);
			}
			//XSTREAM
			else if("SUPPORT".equals(localName)){
				// These short names are matched wherever they appear, not only inside X-STREAM, so
				// a SUPPORT tag under any parent writes to the current X-STREAM holder.
				ReflectionUtil.setField(xstreamInfo,"xstreamSupport", data);
			}else if("QOS".equals(localName)){
				ReflectionUtil.setField(xstreamInfo,"qosValue", data);
			}else if("DISPLAY".equals(localName)){
				ReflectionUtil.setField(xstreamInfo,"xstreamDisplay", data);
			}else if("COMMAND-SUPPORT".equals(localName)){
				ReflectionUtil.setField(xstreamInfo,"ixtreamCommandSupport", data);
			}
			
			else if("USAGE-RESET".equals(localName)){
				ReflectionUtil.setField(utDetailsObject,"isUsageResetBtnSupported", data);
			}else if("CALL-LOGS-CLEAR".equals(localName)){
				System.out.println("telCallLogsClearingSupport ="+data);
				ReflectionUtil.setField(utDetailsObject,"telCallLogsClearingSupport", data);
			}else if("TERMINAL-LOGS-CLEAR".equals(localName)){
				System.out.println("terminalLogsClearingSupport ="+data);
				ReflectionUtil.setField(utDetailsObject,"terminalLogsClearingSupport", data);
			}
			else if("FLASH-MEMORY".equals(localName)){
				ReflectionUtil.setField(utDetailsObject,"flashMemorySupport", data);
			}else if("PPPoE-SUPPORT".equals(localName)){
				ReflectionUtil.setField(utDetailsObject,"pppoeSupport", data);
			}
			//********************************Telephony support tags********************************//
			else if("TELSUP-TELNUM".equals(localName)){
				ReflectionUtil.setField(utDetailsObject,"telSupCallTelNumber", data);
			}else if("TELSUP-CALLID".equals(localName)){
				ReflectionUtil.setField(utDetailsObject,"telSupCallerID", data);
			}else if("TELSUP-CALLBAR".equals(localName)){
				ReflectionUtil.setField(utDetailsObject,"telSupCallBar", data);
			}else if("TELSUP-CALLFORWARD".equals(localName)){
				ReflectionUtil.setField(utDetailsObject,"telSupCallForward", data);
			}else if("TELSUP-CALLWAIT".equals(localName)){
				ReflectionUtil.setField(utDetailsObject,"telSupCallWait", data);
			}else if("TELSUP-INTERFACE-TAB".equals(localName)){
				ReflectionUtil.setField(utDetailsObject,"telNeraInterfaceTab", data);
			}else if("TELSUP-INCOMINGCALL".equals(localName)){
				ReflectionUtil.setField(utDetailsObject,"telIncomingCallTab", data);
			}else if("TELSUP-OUTGOINGCALL".equals(localName)){
				ReflectionUtil.setField(utDetailsObject,"telOutGoingCallTab", data);
			}
			//********************************Telephony support tag ends********************************//
			
			else if("IP-Support".equals(localName)){
				ReflectionUtil.setField(utDetailsObject,"ipSupport", data);
				
			}else if("IP-Parameter".equals(localName)){
				ReflectionUtil.setField(utDetailsObject,"ipParameter", data);
				
			}
			
			
			else if("MANAGE-DATA-CONN-OPTION".equals(localName)){
				System.out.println("StaxUTProfileReader.processElement()---> MANAGE-DATA-CONN-OPTION = "+data);
				ReflectionUtil.setField(utDetailsObject,"dataConnOption", data);
			}else if("HDR-SUPPORT".equals(localName)){
				// Writes to the HDR holder opened by the enclosing HDR tag.
				ReflectionUtil.setField(m_objHDRInfo,"hdrSupport", data);
				
			}else if("NAME".equals(localName)){
				// NAME, BIT-RATE and STATUS are matched by name alone and always go to the HDR
				// service holder opened most recently.
				ReflectionUtil.setField(m_objHDRServiceInfo,"name", data);
				
			}else if("BIT-RATE".equals(localName)){
				ReflectionUtil.setField(m_objHDRServiceInfo,"bitRate", data);
				
			}else if("STATUS".equals(localName)){
				ReflectionUtil.setField(m_objHDRServiceInfo,"support", data);
				
			}
			else if("NAT-SETTINGS".equals(localName)){
				System.out.println("StaxUTProfileReader.processElement()---> NAT-SETTINGS = "+data);
				ReflectionUtil.setField(utDetailsObject,"natSetting", data);
			}
			//*********************************Contacts tab*************************************//
			else if("CONTACTS".equals(localName)){
				// Writes to the singleton chosen by this same CONTACTS tag in the first chain
				// above.
				ReflectionUtil.setField(m_objButtonBO,"buttonStatus", data);
			}
			//*********************************Text tab*************************************//
			else if("TEXT".equals(localName)){
				// Writes to the text button singleton chosen by this same TEXT tag in the first
				// chain above.
				ReflectionUtil.setField(m_objButtonBO,"buttonStatus", data);
			}
			else if ("TERMINAL".equals(localName)){
				// natSetting goes back to false when a terminal profile starts, so it stays false
				// unless a NAT-SETTINGS element follows.
				ReflectionUtil.setField(utDetailsObject,"natSetting", false);
			} 
		} else if (xmlr.isEndElement()) {
			// End tags of leaf elements reach here only when the main loop lands on them, and they
			// match none of the names below.
			String localName = xmlr.getName().toString();
			if (localName.equals("IDENTIFICATION")) {
				// The identification holder is attached only after all its child tags have written
				// into it.
				ReflectionUtil.callMethod(utDetailsObject, "setUtIdentification", identification);
			} else if (localName.equals("UT-CAPACITY")) {
				ReflectionUtil.callMethod(utDetailsObject, "setUtCapacity", capacity);
			} else if (localName.equals("SIM-INFO")) {
				ReflectionUtil.callMethod(utDetailsObject, "setSimInfo", info);
			} else if (localName.equals("LAN-CONNECTION")) {
				ReflectionUtil.callMethod(utDetailsObject, "setEthernetConnectionDetails", ethernetConnectionDetails);
			} else if (localName.equals("SERIAL-CONNECTION")) {
				ReflectionUtil.callMethod(utDetailsObject, "setSerialConnectionDetails", serialConnectionDetails);
			} else if (localName.equals("Pre-Defined-Contexts-PDPInfo")) {
				ReflectionUtil.callMethod(utDetailsObject, "setPreDefinedPDPContexts", supportedPDPInfo);
			}else if (localName.equals("X-STREAM")) {
				ReflectionUtil.callMethod(utDetailsObject, "setXSTREAMInfo", xstreamInfo);
			}else if (localName.equals("HDR-SERVICE")) {
				// Each HDR-SERVICE start creates a new holder, so every service passed to the HDR
				// holder here is a separate object.
				ReflectionUtil.callMethod(m_objHDRInfo, "setHDRServiceInfoMap", m_objHDRServiceInfo);
				
			}else if (localName.equals("HDR")) {
				// The HDR holder is attached after all of its HDR-SERVICE children have been added
				// to it.
				ReflectionUtil.callMethod(utDetailsObject, "setHDRInfo", m_objHDRInfo);
				
			}
			else if (localName.equals("TABS")) {
				// Drops the button reference; values already written to the singletons stay there.
				m_objButtonBO=null;
				
			}
		}
	}
	/**
	 * Called only for start tags, where getName is valid. The listed names are containers and
	 * return false. Every other name, known or not, returns true, so an unknown leaf still has its
	 * text read and then matches no branch.
	 */
	private static boolean shouldProcessTextData(XMLStreamReader xmlr) {
		System.out.println("StaxUTProfileReader.shouldProcessTextData()-----------" + xmlr.getName().toString());
		String localName = xmlr.getName().toString();
		if (    	"TERMINAL".equals(localName)
				|| 	"IDENTIFICATION".equals(localName)
				||	"UT-CAPACITY".equals(localName)
				||	"CONNECTION-ICON".equals(localName)
				||	"CONNECTION-SUPPORT".equals(localName)
				||	"LAN-CONNECTION".equals(localName)
				||	"SERIAL-CONNECTION".equals(localName)
				||	"UNSOLIC-COMMAND".equals(localName)
				||	"SIM-INFO".equals(localName)
				||	"QOS-SUPPORT".equals(localName)
				||	"SUPPORTED-MENUITEMS".equals(localName)
				||	"Pre-Defined-Contexts-PDPInfo".equals(localName)
				||	"X-STREAM".equals(localName)	
				||	"LP-SETTINGS-SUPPORT".equals(localName)
				||  "ActivePDPContext".equals(localName)
				||  "HDR".equals(localName) 
				||  "HDR-SERVICE".equals(localName)
				||  "TABS".equals(localName)
			) {

			return false;
		} else
			return true;// default true.
	}

	private static void processAttributes(XMLStreamReader xmlr) {
	}

}
