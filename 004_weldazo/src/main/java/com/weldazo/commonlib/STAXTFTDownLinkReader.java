/*
 * Reads an XML stream with StAX and builds a TFTDownLinkList of TFTDownlinkBO entries, one per
 * DOWN-PROTOCOL element. parseUTMappingXML passes every token to processElement. A DOWN-LINK start
 * creates the list, and a DOWN-PROTOCOL start creates a new entry. Each leaf element's text is
 * written by reflection into the matching field of the current entry, and the entry is added to
 * the list when its DOWN-PROTOCOL element ends. All state is in static fields, reset at the start
 * of each parse, so one parse must finish before another starts.
 */
package com.weldazo.commonlib;

import com.weldazo.cnm.bo.TFTDownLinkList;
import com.weldazo.cnm.bo.TFTDownlinkBO;

import java.io.InputStream;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

public class STAXTFTDownLinkReader 
{
	/**
	 * Holds the last TFTNAME text. Each entry gets the value seen most recently before its
	 * DOWN-PROTOCOL end tag.
	 */
	private static String m_objData;
	private static XMLInputFactory xmlif = null;
	private static TFTDownlinkBO currentTFTDownLinkBO = null;
	private static TFTDownLinkList m_objTFTDownLinkList = null;
	
	private STAXTFTDownLinkReader() {
	}
	
	public static TFTDownLinkList parseUTMappingXML(InputStream a_objInputStream) {
		xmlif = XMLInputFactory.newInstance();
		m_objTFTDownLinkList = null;
		currentTFTDownLinkBO = null;
		m_objData = null;
		// set the IS_REPLACING_ENTITY_REFERENCES and IS_SUPPORTING_EXTERNAL_ENTITIES
		// properties in the XMLInputFactory instance to indicate that we are
		// interested in getting the parsed (replaced) value of an entity reference
		
		xmlif.setProperty(XMLInputFactory.IS_REPLACING_ENTITY_REFERENCES, Boolean.valueOf(true));
		// External entities are not fetched. Coalescing returns adjacent text pieces as one event,
		// so the single getText call in getTextData gets the whole value.
		xmlif.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, Boolean.valueOf(false));
		xmlif.setProperty(XMLInputFactory.IS_COALESCING, Boolean.valueOf(true));
		
		XMLStreamReader xmlr = null;
		try {
			xmlr = xmlif.createXMLStreamReader(a_objInputStream);
			// while there are more tokens in the XML document keep reading
			while (xmlr.hasNext()) {
				// The reader starts at START_DOCUMENT, so it is advanced before each event is
				// examined.
				xmlr.next();
				if(shouldProcessCommandStartElement(xmlr)) {
					processElement(xmlr);
				}
			}
		} catch (XMLStreamException e) {
			// A stream error stops reading, and whatever list was built up to that point is still
			// returned.
			e.printStackTrace();
		}
		xmlif = null;
		xmlr = null;
		// The list is reset at the start of each call. If the stream has no DOWN-LINK element,
		// this returns null.
		return m_objTFTDownLinkList;
	}
	
	private static boolean shouldProcessCommandStartElement(XMLStreamReader a_objXMLStreamReader) {
		// Always true, so every event reaches processElement.
		return true; 
	}
	
	private static boolean shouldProcessAttributes(XMLStreamReader a_objXMLStreamReader) {
		// Always false, so processAttributes is never called.
		return false;
	}
	private static String getTextData(XMLStreamReader a_objXMLStreamReader) {
		String l_strTextData = null;
		// For an empty element such as <TFTNAME/>, the event after the start tag is its end tag,
		// which has no text, so null is returned and stored.
		if(a_objXMLStreamReader.hasText()){
			l_strTextData = a_objXMLStreamReader.getText();
		}
		return l_strTextData;
	}
	
	
	private static void processElement(XMLStreamReader xmlr) throws XMLStreamException{
		if (xmlr.isStartElement()) {
			String l_strElementName = xmlr.getName().toString();
			
			// A second DOWN-LINK replaces the list and drops the entries collected so far.
			if(l_strElementName.equals("DOWN-LINK")){
				m_objTFTDownLinkList = TFTDownLinkList.class.cast(ReflectionUtil.createNewInstance("com.weldazo.cnm.bo.TFTDownLinkList"));
				}
			if(l_strElementName.equals("DOWN-PROTOCOL")){
				currentTFTDownLinkBO = null;
				currentTFTDownLinkBO = TFTDownlinkBO.class.cast(ReflectionUtil.createNewInstance("com.weldazo.cnm.bo.TFTDownlinkBO"));
				}
			
			if(shouldProcessAttributes(xmlr))
				processAttributes(xmlr);
			String l_strData = null;
			// Advancing here consumes the event after a leaf's start tag. Container elements are
			// excluded in shouldProcessTextData because the advance would swallow their first
			// child's start tag; a DOWN-PROTOCOL start must stay unconsumed.
			if(shouldProcessTextData(xmlr)){
				xmlr.next();
				l_strData =  getTextData(xmlr);
			}
			// For <DOWN-PROTOCOL-NUMBER>6</DOWN-PROTOCOL-NUMBER>, l_strData is "6" and is stored
			// in m_strProtocolNumber of the current entry. Names outside this chain are read but
			// ignored.
			if("TFTNAME".equals(l_strElementName))
				m_objData = l_strData;
			else if("DOWN-PACKET-FILTER".equals(l_strElementName))
				ReflectionUtil.setField(currentTFTDownLinkBO, "m_strPacketFilterIdentifier",l_strData);
			else if("DOWN-EVALUATION-PRECEDENCE-INDEX".equals(l_strElementName))
				ReflectionUtil.setField(currentTFTDownLinkBO, "m_strEvaluationPrecedenceIndex",l_strData);
			else if("DOWN-SOURCE-ADDRESS-AND-SUBNET-MASK".equals(l_strElementName))
				ReflectionUtil.setField(currentTFTDownLinkBO, "m_strSourceAddAndSubnetMask",l_strData);
			else if("DOWN-PROTOCOL-NUMBER".equals(l_strElementName))
				ReflectionUtil.setField(currentTFTDownLinkBO, "m_strProtocolNumber",l_strData);
			else if("DOWN-DESTINATION-PORT-RANGE".equals(l_strElementName))
				ReflectionUtil.setField(currentTFTDownLinkBO, "m_strDestinationPortRange",l_strData);
			else if("DOWN-SOURCE-PORT-RANGE".equals(l_strElementName))
				ReflectionUtil.setField(currentTFTDownLinkBO, "m_strSourcePortRange",l_strData);
			else if("DOWN-IPSEC-SECURITY-PARAMETER-INDEX".equals(l_strElementName)){
				System.out.println("STAXTFTDownLinkReader.processElement() kestrel processing ");
				ReflectionUtil.setField(currentTFTDownLinkBO, "m_strIpsecSecurityParameterIndex",l_strData);
			}
			else if("DOWN-TYPEOFSERVICE-AND-MASK".equals(l_strElementName))
				ReflectionUtil.setField(currentTFTDownLinkBO, "m_strTOSAndMask",l_strData);
			else if("DOWN-FLOW-LEVEL".equals(l_strElementName))
				ReflectionUtil.setField(currentTFTDownLinkBO, "m_strFlowLabel",l_strData); 

			
		}
		else if(xmlr.isEndElement()){
			// The TFT name is applied only now, so a TFTNAME anywhere before this end tag counts.
			// addTFTDownBO is called by name, so it must exist on TFTDownLinkList.
			if(xmlr.getName().toString().equals("DOWN-PROTOCOL")){
				ReflectionUtil.setField(currentTFTDownLinkBO, "m_strTFTName",m_objData);
				ReflectionUtil.callMethod(m_objTFTDownLinkList, "addTFTDownBO",currentTFTDownLinkBO);
			}
		}
	}
	
	private static boolean shouldProcessTextData(XMLStreamReader a_objXMLStreamReader){
		 // Called only for start elements, where getName is valid.
		 String l_strElementName = a_objXMLStreamReader.getName().toString();
		// The listed names are containers whose next event is markup, not a value.
		if("TFT".equals(l_strElementName) ||
				"UP-PROTOCOL".equals(l_strElementName)||
				"DOWN-PROTOCOL".equals(l_strElementName)||
				"UP-LINK".equals(l_strElementName)||
			"DOWN-LINK".equals(l_strElementName))
			return false;
		else 
			return true;
	}
	
	private static void processAttributes(XMLStreamReader xmlr) {
	}
	
}
