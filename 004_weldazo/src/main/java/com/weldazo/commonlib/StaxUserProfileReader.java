/*
 * Streams an XML user profile with StAX and fills a UserProfile bean and its child ConnectionInfo,
 * Corporate and APNDetails beans through ReflectionUtil. parseUserProfileXML picks the target
 * profile and configures the factory, then walks the events, passing each start or end element
 * that passes shouldProcessCommandStartElement to processElement. A CONNECTION,
 * SUPPORT-INFORMATION or APN-INFO start tag creates a new child bean, held in a static field. Each
 * leaf tag reads its following text into a field, and the matching end tag attaches the child to
 * the profile. All working state is static, so every call reuses the same fields, and one parse
 * must end before the next begins.
 */
package com.weldazo.commonlib;

import com.weldazo.cnm.bo.APNDetails;
import com.weldazo.userprofiles.bo.ConnectionInfo;
import com.weldazo.userprofiles.bo.Corporate;
import com.weldazo.userprofiles.bo.UserProfile;

import java.io.InputStream;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

public class StaxUserProfileReader
{	
	/**
	 * Created fresh for each parse and cleared to null once the parse ends.
	 */
	private static XMLInputFactory xmlif = null;
	/**
	 * Profile being filled and finally returned; a USERPROFILE start tag replaces it with a new
	 * instance.
	 */
	private static UserProfile userProfileObject = null;
	/**
	 * Connection whose leaf tags are read between a CONNECTION start tag and its end tag, where it
	 * is added to the profile.
	 */
	private static ConnectionInfo currentConnectionInfoObject = null;
	private static Corporate supportInfo = null;
	/**
	 * Type from the most recent SUPPORT-TYPE tag, paired with each SUPPORT-ID that follows until
	 * another SUPPORT-TYPE appears.
	 */
	private static String lastSupportType = null;
	private static com.weldazo.cnm.bo.APNDetails apnDetails = null;	
	
	/**
	 * This class is not intended to be instantiated
	 */
	private StaxUserProfileReader(){

	}
	
	
	/**
	 * Parses the XML user profile stream into its corresponding bean objects.
	 * @param inStream the XML user profile stream
	 * @param userProfileBean the profile to fill, or null to use the shared user profile
	 * @return the parsed user profile
	 */	
	public static UserProfile parseUserProfileXML(InputStream inStream, UserProfile userProfileBean) {		
		Class userProfileClass = null;
		try {
			// The resolved class is needed only for the static getUserProfile call when no bean is
			// passed in.
			userProfileClass = Class.forName("com.weldazo.userprofiles.bo.UserProfile");
		} catch (ClassNotFoundException e2) {
			e2.printStackTrace();
		}
		if(userProfileBean == null)
		{
			userProfileObject = ((UserProfile)ReflectionUtil.callStaticMethod(userProfileClass, "getUserProfile"));
		}		
		else
		{
			userProfileObject = userProfileBean;
		}		
		XMLStreamReader xmlStreamReader = null;
		// Replacing entity references, refusing external entities and coalescing adjacent text and
		// CDATA into one event matter here, because processElement reads a leaf's value from the
		// single event that follows its start tag.
		xmlif = XMLInputFactory.newInstance();
		xmlif.setProperty(XMLInputFactory.IS_REPLACING_ENTITY_REFERENCES, true);
		xmlif.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
		xmlif.setProperty(XMLInputFactory.IS_COALESCING, true);
		try {
			xmlStreamReader = xmlif.createXMLStreamReader(inStream);
			
			while (xmlStreamReader.hasNext()) {
				// Advancing before the check means the initial START_DOCUMENT event is never
				// examined.
				xmlStreamReader.next();
		    	
		        // For a leaf tag, processElement itself moves the reader onto the text, so the
		        // next step of this loop lands on that leaf's end tag.
		        if (shouldProcessCommandStartElement(xmlStreamReader)) {
		            processElement(xmlStreamReader);
		        }
		    }
		} catch (XMLStreamException e) {
			// A parse error ends the loop, and the profile is returned as far as it was built.
			e.printStackTrace();
		}
		xmlif = null;
		
		return userProfileObject;
	}
	
	
	/**
	 * Validates if it should proceed the command start element which has to be processed
	 * @param xmlStreamReader
	 * @return true for start or end elements other than the pure container tags
	 */	
	private static boolean shouldProcessCommandStartElement(XMLStreamReader xmlStreamReader) {
	    // Text, comments and other events are skipped here; text is read only through the explicit
	    // step inside processElement.
	    if (!xmlStreamReader.isStartElement() && !xmlStreamReader.isEndElement()) {
		    return false;
		}
	
		// QName.toString gives "{uri}local" for a namespaced element, so such an element matches
		// none of the names below and is treated as a leaf.
		String elementName = xmlStreamReader.getName().toString();
		// The pure container tags carry no data and have no start or end action, so both their
		// start and end events are dropped.
		if (elementName.equals("USER")) {
		    return false;
		}
		if (elementName.equals("CONNECTIONS")) {
		    return false;
		}
		if (elementName.equals("RESTRICTION")) {
		    return false;
		}
		if (elementName.equals("SUPPORT")) {
		    return false;
		}	
		if (elementName.equals("APN-LIST")) {
		    return false;
		}
		return true;
	}
	
	
	/**
	 * Checks if the attributes should process
	 * @param xmlStreamReader
	 * @return always false
	 */	
	private static boolean shouldProcessAttributes(XMLStreamReader xmlStreamReader) {
		// Because this returns false, processAttributes never runs and attributes are not read.
		return false;
	}
	
	
	/**
	 * Gets the text data
	 * @param xmlStreamReader
	 * @return the trimmed text, or null if the current event has no text
	 */	
	private static String getTextData(XMLStreamReader xmlStreamReader) {    
		String returnValue = null;
	    // When the element is empty, the reader sits on its END_ELEMENT, hasText is false and null
	    // is returned.
	    if (xmlStreamReader.hasText()) {
	    	// Examples: "<USERNAME> bob </USERNAME>" gives "bob", "<USERNAME>   </USERNAME>" gives
	    	// the empty string, and "<USERNAME/>" gives null.
	    	returnValue = xmlStreamReader.getText().trim();
	    }
	    return returnValue;
	}
	
	
	/**
	 * Dispatcher method that maps the xml command element to proper bean object
	 * @param xmlStreamReader
	 * @throws XMLStreamException
	 */	
	private static void processElement(XMLStreamReader xmlStreamReader)
			throws XMLStreamException {
	
	    if (xmlStreamReader.isStartElement()) {
	
			String tagName = xmlStreamReader.getName().toString();
			// Each section start tag creates a new bean, so a bean already attached to the profile
			// is not changed by the next section.
			if (tagName.equals("USERPROFILE")) {
				userProfileObject = null;
				userProfileObject = (UserProfile)ReflectionUtil.createNewInstance("com.weldazo.userprofiles.bo.UserProfile");
			}		
			if (tagName.equals("CONNECTION")) {
				currentConnectionInfoObject = null;
				currentConnectionInfoObject = (ConnectionInfo)ReflectionUtil.createNewInstance("com.weldazo.userprofiles.bo.ConnectionInfo");
			}
			if (tagName.equals("SUPPORT-INFORMATION")) {
				supportInfo = null;
				supportInfo = (Corporate)ReflectionUtil.createNewInstance("com.weldazo.userprofiles.bo.Corporate");
			}
			if (tagName.equals("APN-INFO")) {
				apnDetails = null;
				apnDetails = (com.weldazo.cnm.bo.APNDetails)ReflectionUtil.createNewInstance("com.weldazo.cnm.bo.APNDetails");
			}
			if (shouldProcessAttributes(xmlStreamReader)) {
			    processAttributes(xmlStreamReader);
			}
	
			String textData = null;
			// Steps one event past the start tag; container tags are excluded so that this step
			// cannot skip the first child start tag when no whitespace comes between the tags.
			if (shouldProcessTextData(xmlStreamReader)) {
			    xmlStreamReader.next();
			    textData = getTextData(xmlStreamReader);
			}
			
			// Every branch passes the text as a String, null included, even to fields named like
			// numbers or flags; any conversion is left to ReflectionUtil.
			if ("USERNAME".equals(tagName)) {
			    ReflectionUtil.callMethod(userProfileObject, "setUserName", textData);
			}
			else if ("PASSWORD".equals(tagName)) {
			    ReflectionUtil.setField(userProfileObject, "m_strPassword", textData);
			}			
			else if ("CONNECTION-TYPE".equals(tagName)) {
			    ReflectionUtil.setField(currentConnectionInfoObject, "m_strConnectionType", textData);
			}			
			else if ("CONNECTION-QOS".equals(tagName)) {
			    ReflectionUtil.setField(currentConnectionInfoObject, "m_strQOS", textData);
			}
			else if ("ICON-PATH".equals(tagName)) {
			    ReflectionUtil.setField(currentConnectionInfoObject, "m_strIconPath", textData);
			}
			else if ("CONNECTION-QOS".equals(tagName)) {
			    ReflectionUtil.setField(currentConnectionInfoObject, "m_strQOS", textData);
			}
			else if ("ICON-LABEL".equals(tagName)) {
			    ReflectionUtil.setField(currentConnectionInfoObject, "m_strIconLabel", textData);
			}
			
			else if ("CONN-ID".equals(tagName)) {
			    ReflectionUtil.setField(currentConnectionInfoObject, "m_nConnectionID", textData);
			}
			else if ("DES-CONN-BIT-RATE".equals(tagName)) {
			    ReflectionUtil.setField(currentConnectionInfoObject, "m_strDesiredRate", textData);
			}			
			else if ("REQ-MAX-BIT-RATE-UPLOAD".equals(tagName)) {
			    ReflectionUtil.setField(currentConnectionInfoObject, "m_strReqMaxBitRateUpload", textData);
			}
			else if ("REQ-MAX-BIT-RATE-DOWNLOAD".equals(tagName)) {
			    ReflectionUtil.setField(currentConnectionInfoObject, "m_strReqMaxBitRateDownload", textData);
			}
			
			else if ("REQ-GUARANTEED-BIT-RATE-UPLOAD".equals(tagName)) {
			    ReflectionUtil.setField(currentConnectionInfoObject, "m_strReqGuaranteedBitRateUpload", textData);
			}
			else if ("REQ-GUARANTEED-BIT-RATE-DOWNLOAD".equals(tagName)) {
			    ReflectionUtil.setField(currentConnectionInfoObject, "m_strReqGuaranteedBitRateDownload", textData);
			}
			
			else if ("ERR-CORRECTION".equals(tagName)) {
			    ReflectionUtil.setField(currentConnectionInfoObject, "m_bErrorCorrection", textData);
			}			
			else if ("MIN-CONN-BIT-RATE".equals(tagName)) {
			    ReflectionUtil.setField(currentConnectionInfoObject, "m_strMinimumRate", textData);
			}
			else if ("MIN-MAX-BIT-RATE-UPLOAD".equals(tagName)) {
			    ReflectionUtil.setField(currentConnectionInfoObject, "m_strMinMaxBitRateUpload", textData);
			}			
			else if ("MIN-MAX-BIT-RATE-DOWNLOAD".equals(tagName)) {
			    ReflectionUtil.setField(currentConnectionInfoObject, "m_strMinMaxBitRateDownload", textData);
			}
			
			else if ("MIN-GUARANTEED-BIT-RATE-UPLOAD".equals(tagName)) {
			    ReflectionUtil.setField(currentConnectionInfoObject, "m_strMinGuaranteedBitRateUpload", textData);
			}			
			else if ("MIN-GUARANTEED-BIT-RATE-DOWNLOAD".equals(tagName)) {
			    ReflectionUtil.setField(currentConnectionInfoObject, "m_strMinGuaranteedBitRateDownload", textData);
			}			
			else if ("TFT-NAME".equals(tagName)) {
			    ReflectionUtil.setField(currentConnectionInfoObject, "m_strTFTName", textData);
			}			
			else if ("DEFAULT-APN-NAME".equals(tagName)) {
			    ReflectionUtil.setField(currentConnectionInfoObject, "m_strDefaultAPNName", textData);
			}			
			else if ("MANUAL-APN-NAME".equals(tagName)) {
			    ReflectionUtil.setField(currentConnectionInfoObject, "m_strManualAPNName", textData);
			    // An empty string from whitespace-only content is not null, so it still sets the
			    // manual-edit flag to true.
			    if(textData!=null){
			    	ReflectionUtil.setField(currentConnectionInfoObject, "m_bAPNManuallyEdited", true);
			    }
			    else{
			    	ReflectionUtil.setField(currentConnectionInfoObject, "m_bAPNManuallyEdited", false);
			    }
			}			
			else if ("APN-DISPLAY-NAME".equals(tagName)) {
			    ReflectionUtil.setField(currentConnectionInfoObject, "m_strDisplayAPNName", textData);
			}			
			else if ("IP-MODE".equals(tagName)) {
			    ReflectionUtil.setField(currentConnectionInfoObject, "m_strIPMode", textData);
			}
			else if ("IP-ADDRESS".equals(tagName)) {
			    ReflectionUtil.setField(currentConnectionInfoObject, "m_strIPAddress", textData);
			}
			else if ("DNS-STATE".equals(tagName)) {
			    ReflectionUtil.setField(currentConnectionInfoObject, "m_strDNSState", textData);
			}			
			else if ("PRIMARY-DNS".equals(tagName)) {
			    ReflectionUtil.setField(currentConnectionInfoObject, "m_strPrimaryDNS", textData);
			}			
			else if ("SECONDARY-DNS".equals(tagName)) {
			    ReflectionUtil.setField(currentConnectionInfoObject, "m_strSecondaryDNS", textData);
			}
			else if ("HEADER-COMPRESSION".equals(tagName)) {
			    ReflectionUtil.setField(currentConnectionInfoObject, "m_bHeaderCompression", textData);
			}			
			else if ("CONNECTION-ORDER".equals(tagName)) {
			    ReflectionUtil.setField(currentConnectionInfoObject, "m_nConnectionOrder", textData);
			}
			else if ("IS-VISIBLE".equals(tagName)) {
			    ReflectionUtil.setField(currentConnectionInfoObject, "m_bIconVisible", textData);
			}
			else if ("GROUP-ACCESS".equals(tagName)) {
			    ReflectionUtil.setField(userProfileObject, "groupAccess", textData);
			}
			else if ("RESTRICTION-LEVEL".equals(tagName)) {
			    ReflectionUtil.callMethod(userProfileObject, "setRestrictionLevel", textData);
			}
			else if ("ADMIN-PASSWORD".equals(tagName)) {
			    ReflectionUtil.setField(userProfileObject, "m_strAdminPassword", textData);
			}			
			else if ("SUPPORT-TYPE".equals(tagName)) {
			    // A SUPPORT-TYPE must come before its SUPPORT-ID; otherwise the ID is paired with
			    // the previous type or with null.
			    lastSupportType = textData;
			}			
			else if ("SUPPORT-ID".equals(tagName)) {
			    // An empty SUPPORT-ID element gives null and adds nothing to the support info.
			    if(textData!=null)
			    	ReflectionUtil.callMethod(supportInfo, "addSupportInfo", lastSupportType, textData);
			}			
			else if ("DISPLAY-NAME".equals(tagName)) {
			    // Defaults in this APN section apply only to an empty element (null);
			    // whitespace-only content stores the empty string instead.
			    if(textData==null)
			    	ReflectionUtil.setField(apnDetails, "m_strDisplayName", "()");
			    else
			    	ReflectionUtil.setField(apnDetails, "m_strDisplayName", textData);
			}
			
			else if ("APN".equals(tagName)) {
			    if(textData==null)
			    	ReflectionUtil.setField(apnDetails, "m_strApnName", "");
			    else
			    	ReflectionUtil.setField(apnDetails, "m_strApnName", textData);
			}
			else if ("PROMPT-CREDENTIAL".equals(tagName)) {
			    if(textData==null)
			    	ReflectionUtil.setField(apnDetails, "m_strCredential", "n");
			    else
			    	ReflectionUtil.setField(apnDetails, "m_strCredential", textData);
			}
			
			else if ("APN-USERNAME".equals(tagName)) {
			    if(textData==null)
			    	ReflectionUtil.setField(apnDetails, "m_strUserName", "");
			    else
			    	ReflectionUtil.setField(apnDetails, "m_strUserName", textData);
			}
			else if ("APN-PASSWORD".equals(tagName)) {
			    if(textData==null)
			    	ReflectionUtil.setField(apnDetails,"m_strUserPass", "");
			    else
			    	ReflectionUtil.setField(apnDetails,"m_strUserPass", textData);
			}
	
	    }
	
	    else if (xmlStreamReader.isEndElement()) {
	
			String tagName = xmlStreamReader.getName().toString();
	
			if (tagName.equals("CONNECTION")) {
				// Adds the connection built since the matching CONNECTION start tag.
				ReflectionUtil.callMethod(userProfileObject, "addConnectionInfo", currentConnectionInfoObject);
			}		
			if (tagName.equals("SUPPORT-INFORMATION")) {
				ReflectionUtil.setField(userProfileObject, "supportInfo", supportInfo);
			}		
			if (tagName.equals("APN-INFO")) {
				// The same APNDetails instance is given to all three setters, so each holds a
				// reference to one object.
				ReflectionUtil.callMethod(userProfileObject, "setAPNInfoMap", apnDetails);
				ReflectionUtil.callMethod(userProfileObject, "setAPNCredInfoMap", apnDetails);
				ReflectionUtil.callMethod(userProfileObject, "setAPNDetailsList", apnDetails);
			}	
			
			if (tagName.equals("USERPROFILE")) {
				System.err.println("StaxUserProfileReader.processElement() at the end of reading the User Profile ************************");
				// The list is sorted in place and then set back on the profile.
				List lstConnections = userProfileObject.getConnectionInfoList();
				
				// order connections by their configured connection order
				Collections.sort(lstConnections, new Comparator<ConnectionInfo>(){
					@Override
					public int compare(ConnectionInfo conn1, ConnectionInfo conn2) 
					{						
						int nConnOrder1 = conn1.getConnectionOrder();
						int nConnOrder2 = conn2.getConnectionOrder();						
						
						// Explicit comparisons avoid the overflow that subtracting two ints could
						// cause.
						if(nConnOrder1 == nConnOrder2)
						{
							return 0;
						}
						else if(nConnOrder1 < nConnOrder2)
						{
							return -1;
						}
						else
						{
							return 1;
						}					
					}
				});
				userProfileObject.setConnectionInfoList(lstConnections);
			}		
			
			
	    }
	}
	
	
	/**
	 * Validates if it should process the text data
	 * @param xmlStreamReader
	 * @return false for container tags, true otherwise
	 */	
	private static boolean shouldProcessTextData(XMLStreamReader xmlStreamReader) {
	    // Called only for start elements, so getName always applies here.
	    String tagName = xmlStreamReader.getName().toString();
	
	    // Containers that do hold child tags are excluded as well as those filtered earlier, so
	    // their first child start tag is not consumed as text.
	    if (tagName.equals("USERPROFILE")) {
	    	return false;
	    }
	
		if (tagName.equals("USER")) {
	    	return false;
	    }
	
	    if (tagName.equals("CONNECTIONS")) {
	    	return false;
	    }
	
	    if (tagName.equals("CONNECTION")) {
			return false;
		}
	    if (tagName.equals("SUPPORT-INFORMATION")) {
			return false;
		}	  	    
	    if (tagName.equals("SUPPORT")) {
			return false;
		}
	    if (tagName.equals("RESTRICTION")) {
			return false;
		}	    
	    if (tagName.equals("APN-LIST")) {
			return false;
		}	    
	    if (tagName.equals("APN-INFO")) {
			return false;
		}	    
		return true;
	}
	
	
	/**
	 * Processes the attributes in the XML stream
	 * @param xmlStreamReader
	 */	
	private static void processAttributes(XMLStreamReader xmlStreamReader) {
	}
}
