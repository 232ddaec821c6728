/*
 * Parses a TFT XML stream with StAX into a TFTDownLinkList of downlink packet filter entries.
 * parseUTMappingXML pulls every event and hands it to processElement. processElement starts a new
 * entry at each DOWN-LINK start tag, copies the text of each DOWN-* leaf into that entry's
 * matching field by reflection, and adds the entry to the list when a DOWN-PROTOCOL end tag
 * closes. The parse state lives in static fields shared by all calls.
 */
package com.weldazo.commonlib;

import com.weldazo.cnm.bo.TFTDownLinkList;
import com.weldazo.cnm.bo.TFTDownlinkBO;

import java.io.InputStream;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

public class STAXTFTDownLinkReader {
  
  /**
   * Text of the last TFTNAME element read; it is stamped onto every entry completed after it until
   * another TFTNAME appears.
   */
  private static String m_objData;  
  private static XMLInputFactory xmlif = null;
  /**
   * Entry being filled; it is replaced at each DOWN-LINK start tag, so field tags must come before
   * the DOWN-PROTOCOL end tag that adds it.
   */
  private static TFTDownlinkBO currentTFTDownLinkBO= null;
  private static TFTDownLinkList m_objTFTDownLinkList = null;
  
  private STAXTFTDownLinkReader() {

    }
  
  public static TFTDownLinkList parseUTMappingXML(InputStream inputStream) {
    
    m_objTFTDownLinkList = (TFTDownLinkList) ReflectionUtil.createNewInstance("com.weldazo.cnm.bo.TFTDownLinkList");
    xmlif = XMLInputFactory.newInstance();
    // Entity references are replaced by their text and external entities are not resolved.
    xmlif.setProperty(XMLInputFactory.IS_REPLACING_ENTITY_REFERENCES, Boolean.TRUE);
    xmlif.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, Boolean.FALSE);
    // Coalescing merges adjacent text and CDATA into one event, so getTextData gets an element's
    // whole value from a single getText call.
    xmlif.setProperty(XMLInputFactory.IS_COALESCING, Boolean.TRUE);
    
    try {

      XMLStreamReader xmlr = xmlif.createXMLStreamReader(inputStream);
      while (xmlr.hasNext()) {
        xmlr.next();
        if (shouldProcessCommandStartElement(xmlr))  {
          processElement(xmlr);
        }
      }                  
    }

    catch (XMLStreamException e) {
      // On malformed XML the trace is printed and the entries completed before the error are still
      // returned.
      e.printStackTrace();
    }
    xmlif = null;
    XMLStreamReader xmlr = null;
    return m_objTFTDownLinkList;
  }

  private static boolean shouldProcessCommandStartElement(XMLStreamReader xmlr) {
      return true;
  }

  private static boolean shouldProcessAttributes(XMLStreamReader xmlr) {
      // Always false, so processAttributes is never reached.
      return false;
  }

  private static String getTextData(XMLStreamReader xmlr) {
    String textData = null;
    // Null when the event has no text, as for an element with no content, where the next event is
    // its end tag.
    if (xmlr.hasText()) {
        textData = xmlr.getText();
    }
    return textData;
}

  private static void processElement(XMLStreamReader xmlr) throws XMLStreamException {
      if (xmlr.isStartElement()) {
          String elementName = xmlr.getName().toString();
          
          if(elementName.equals("DOWN-LINK")){
            currentTFTDownLinkBO = null;
          currentTFTDownLinkBO = (TFTDownlinkBO) ReflectionUtil.callStaticMethod(TFTDownlinkBO.class, "getTFTDownlinkBO");
          }
          
          if (shouldProcessAttributes(xmlr)) {
              processAttributes(xmlr);
          }
          
          String textData = null;
          
          if(shouldProcessTextData(xmlr)){
            // Moves one event past the start tag, and the main loop never sees that event; for a
            // DOWN-PROTOCOL-NUMBER element holding 6, the event is the text 6, stored in textData.
            xmlr.next();
            textData = getTextData(xmlr);
          }
          
          if("TFTNAME".equals(elementName)){
            m_objData = textData;
          }
          else if("DOWN-PACKET-FILTER".equals(elementName)){
            ReflectionUtil.setField(currentTFTDownLinkBO, "m_strPacketFilterIdentifier", textData);
          }
          else if("DOWN-EVALUATION-PRECEDENCE-INDEX".equals(elementName)){
            ReflectionUtil.setField(currentTFTDownLinkBO, "m_strEvaluationPrecedenceIndex", textData);
          }
          else if("DOWN-SOURCE-ADDRESS-AND-SUBNET-MASK".equals(elementName)){
            ReflectionUtil.setField(currentTFTDownLinkBO, "m_strSourceAddAndSubnetMask", textData);
          }
          else if("DOWN-PROTOCOL-NUMBER".equals(elementName)){
            ReflectionUtil.setField(currentTFTDownLinkBO, "m_strProtocolNumber", textData);
          }
          else if("DOWN-DESTINATION-PORT-RANGE".equals(elementName)){
            ReflectionUtil.setField(currentTFTDownLinkBO, "m_strDestinationPortRange", textData);  
          }
          else if("DOWN-SOURCE-PORT-RANGE".equals(elementName)){
            ReflectionUtil.setField(currentTFTDownLinkBO, "m_strSourcePortRange", textData);  
          }
          else if("DOWN-IPSEC-SECURITY-PARAMETER-INDEX".equals(elementName)){
              System.out.println("STAXTFTDownLinkReader.processElement() dana processing ");
            ReflectionUtil.setField(currentTFTDownLinkBO, "m_strIpsecSecurityParameterIndex", textData);  
          }
          else if("DOWN-TYPEOFSERVICE-AND-MASK".equals(elementName)){
            ReflectionUtil.setField(currentTFTDownLinkBO, "m_strTOSAndMask", textData);  
          }
          else if("DOWN-FLOW-LEVEL".equals(elementName)){
            ReflectionUtil.setField(currentTFTDownLinkBO, "m_strFlowLabel", textData);  
          }
          
      }
      
      else if (xmlr.isEndElement()) {
          String elementName = xmlr.getName().toString();
          
          // A finished DOWN-PROTOCOL block completes the current down link entry
          if(elementName.equals("DOWN-PROTOCOL")){
            // The name is applied only on completion, so an entry takes whichever TFTNAME was read
            // last before its DOWN-PROTOCOL closed.
            ReflectionUtil.setField(currentTFTDownLinkBO, "m_strTFTName",m_objData);
            ReflectionUtil.callMethod( m_objTFTDownLinkList, "addTFTDownBO", currentTFTDownLinkBO);
          }
          
      }
  }

  private static boolean shouldProcessTextData(XMLStreamReader xmlr) {
    String elementName = xmlr.getName().toString();
    // Container tags hold child elements, not values; returning false leaves the event after them
    // for the main loop.
    if( "TFT".equals(elementName ) || "UP-PROTOCOL".equals(elementName) || "DOWN-PROTOCOL".equals(elementName) 
      || "UP-LINK".equals(elementName) || "DOWN-LINK".equals( elementName )){
      return false;
    }
    return true;
  }

  private static void processAttributes(XMLStreamReader xmlr) {
  }

}
