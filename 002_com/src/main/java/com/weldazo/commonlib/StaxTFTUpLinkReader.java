/*
 * Parses an uplink TFT mapping XML stream into a TFTUpLinkList, creating one TFTUplinkBO per
 * UP-LINK element through its static getTFTUplinkBO. Every event reaches processElement: an
 * UP-LINK start begins a new BO, leaf elements fill its fields, and an UP-PROTOCOL end stamps it
 * with the last TFTNAME seen and adds it to the list. The list, the current BO and that name live
 * in static fields shared by every call.
 */
package com.weldazo.commonlib;

import com.weldazo.cnm.bo.TFTUpLinkList;
import com.weldazo.cnm.bo.TFTUplinkBO;

import java.io.InputStream;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

public class StaxTFTUpLinkReader {
	/**
	 * Holds the most recent TFTNAME text; it carries over to later UP-PROTOCOL blocks until
	 * another TFTNAME replaces it.
	 */
	private static String m_objData;
	private static XMLInputFactory xmlif = null;
	private static TFTUplinkBO currentTFTUplinkBO = null;
	private static TFTUpLinkList m_objTFTUpLinkList=null;

	private StaxTFTUpLinkReader()
	{

	}

	public static TFTUpLinkList parseUTMappingXML(InputStream inputStream){
		// A fresh list is created for each parse, replacing the one held from any earlier call.
		m_objTFTUpLinkList					=		(TFTUpLinkList)ReflectionUtil.createNewInstance("com.weldazo.cnm.bo.TFTUpLinkList");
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
			// On a parse error the stack trace is printed and the list built up to that point is
			// returned.
			e.printStackTrace();
		}
		xmlif = null;
		XMLStreamReader xmlr=null;
		return m_objTFTUpLinkList;
	}


	/**
	 *	This will decide whether the message is to be processed or not.
	 */
	private static boolean shouldProcessCommandStartElement(XMLStreamReader xmlr)
	{
		// Returns true for every event, so filtering is left to processElement's name checks.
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
			if(elementName.equals("UP-LINK") ){
				currentTFTUplinkBO = null;
				// The previous BO is dropped here, so it has to be added to the list by an
				// UP-PROTOCOL end tag before the next UP-LINK starts.
				currentTFTUplinkBO = (TFTUplinkBO)ReflectionUtil.callStaticMethod(TFTUplinkBO.class, "getTFTUplinkBO");
			}

			if(shouldProcessAttributes(xmlr)){
				processAttributes(xmlr);
			}
			// Any start element not named as a container is treated as a text leaf and its next
			// event is consumed; a child element nested in such a leaf would lose its start tag
			// this way.
			if(shouldProcessTextData(xmlr))
			{
				// move to the character content of the element
				xmlr.next();
				textData = getTextData(xmlr);
			}

			if ("TFTNAME".equals(elementName))
			{
				// TFTNAME is kept aside rather than set directly, because it is applied to the BO
				// only when UP-PROTOCOL closes.
				m_objData=textData;
			}
			else if ("UP-PACKET-FILTER".equals(elementName)){
				ReflectionUtil.setField(currentTFTUplinkBO, "m_strPacketFilterIdentifier", textData);
			}
			else if ("UP-EVALUATION-PRECEDENCE-INDEX".equals(elementName))
			{
				ReflectionUtil.setField(currentTFTUplinkBO, "m_strEvaluationPrecedenceIndex", textData);
			}
			else if ("UP-DESTINATION-ADDRESS-AND-SUBNET-MASK".equals(elementName)){
				ReflectionUtil.setField(currentTFTUplinkBO, "m_strDestinationAddAndSubnetMask", textData);
			}
			else if ("UP-PROTOCOL-NUMBER".equals(elementName)){
				ReflectionUtil.setField(currentTFTUplinkBO, "m_strProtocolNumber", textData);
			}
			else if ("UP-DESTINATION-PORT-RANGE".equals(elementName)){
				ReflectionUtil.setField(currentTFTUplinkBO, "m_strDestinationPortRange", textData);
			}
			else if ("UP-SOURCE-PORT-RANGE".equals(elementName)){
				ReflectionUtil.setField(currentTFTUplinkBO, "m_strSourcePortRange", textData);
			}
			else if ("UP-IPSEC-SECURITY-PARAMETER-INDEX".equals(elementName)){
				ReflectionUtil.setField(currentTFTUplinkBO, "m_strIpsecSecurityParameterIndex", textData);
			}
			else if ("UP-TYPEOFSERVICE-AND-MASK".equals(elementName)){
				ReflectionUtil.setField(currentTFTUplinkBO, "m_strTOSAndMask", textData);
			}
			else if ("UP-FLOW-LEVEL".equals(elementName)){
				ReflectionUtil.setField(currentTFTUplinkBO, "m_strFlowLevel", textData);
			}
		}
		else if (xmlr.isEndElement()) {
			elementName = xmlr.getName().toString();
			// For <TFTNAME>A</TFTNAME> followed by an uplink block and </UP-PROTOCOL>, the current
			// BO receives m_strTFTName "A" and is appended.
			if (elementName.equals("UP-PROTOCOL") ) {
				ReflectionUtil.setField(currentTFTUplinkBO, "m_strTFTName", m_objData);
				ReflectionUtil.callMethod(m_objTFTUpLinkList, "addUPTFTBO", currentTFTUplinkBO);
			}
		}
	}

	private static boolean shouldProcessTextData(XMLStreamReader xmlr)
	{
		String elementName = xmlr.getName().toString();
		// These container elements have child elements rather than text; DOWN-side leaves still
		// have their text read, but no branch stores it.
		if("TFT".equals(elementName) || "UP-PROTOCOL".equals(elementName)	|| "DOWN-PROTOCOL".equals(elementName) ||
				"UP-LINK".equals(elementName)	|| "DOWN-LINK".equals(elementName) )
		{
			return false;
		}
		return true;
	}

	private static void processAttributes(XMLStreamReader xmlr){

	}
}
