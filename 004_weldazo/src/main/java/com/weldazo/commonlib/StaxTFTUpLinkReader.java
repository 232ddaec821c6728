package com.weldazo.commonlib;

import com.weldazo.cnm.bo.TFTUpLinkList;
import com.weldazo.cnm.bo.TFTUplinkBO;

import java.io.InputStream;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * Reads the uplink TFT entries. All state is static and shared, so parses must not overlap.
 */
public class StaxTFTUpLinkReader {
	/**
	 * The last TFTNAME seen in this parse. It is stamped on each UP-PROTOCOL at its end, so one
	 * TFTNAME applies to every following protocol until the next TFTNAME.
	 */
	private static String m_objData;
    /** The XML Input factory used to create the stream. */
    private static XMLInputFactory xmlif = null;
    private static TFTUplinkBO currentTFTUplinkBO = null;
    /**
     * Cleared when a parse starts: a document without UP-LINK returns null. A second UP-LINK
     * replaces the list and drops earlier entries.
     */
    private static TFTUpLinkList m_objTFTUpLinkList = null;
    /**
     * No args constructor.
     */
    private StaxTFTUpLinkReader() {
    }
    /**
     * Builds the uplink TFT list from XML stream.
     * @param stream
     *            Stream of XML (in text format). 
     * @return The uplink TFT list.
     */
    public static TFTUpLinkList parseUTMappingXML(InputStream stream) {
        m_objTFTUpLinkList = null;
        m_objData = null;
        xmlif = XMLInputFactory.newInstance();
        xmlif.setProperty(XMLInputFactory.IS_REPLACING_ENTITY_REFERENCES, Boolean.TRUE);
        xmlif.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, Boolean.FALSE);
        // Coalescing lets the single next() in processElement reach a value's whole text.
        xmlif.setProperty(XMLInputFactory.IS_COALESCING, Boolean.TRUE);
                        
        try {
            final XMLStreamReader xmlr = xmlif.createXMLStreamReader(stream);
            while (xmlr.hasNext()) {
                xmlr.next();
                if (shouldProcessCommandStartElement(xmlr)) {
                	processElement(xmlr);  
                    
                }
            }
        } catch (XMLStreamException e) {
           // On a parse error, the list as built so far is returned.
           e.printStackTrace();
        }
        xmlif = null;
        return m_objTFTUpLinkList;
    }

    /**
     * Tells if the current XML parsing event must be processed or not.
     *
     * @param xmlr
     *            The XML streaming parser.
     * @return <code>true</code> if the current event must be processed.
     */
    private static boolean shouldProcessCommandStartElement(final XMLStreamReader xmlr) {
        // Every event is passed on; processElement picks out start and end tags itself.
        return true;
    }

    /**
     * Tells if the attributes of the current element must be processed or not.
     *
     * @param xmlr
     *            The XML streaming parser.
     * @return <code>true</code> if the attributes must be processed.
     */
    private static boolean shouldProcessAttributes(final XMLStreamReader xmlr) {
    	return false;
    }

    
    /**
     * Gets the data from node.
     * 
     * @param xmlr
     *            The XML streaming parser.
     * @return The data string.
     */
    private static String getTextData(final XMLStreamReader xmlr) {

        String str = null;
        if (xmlr.hasText()) {
            str = xmlr.getText();
        }
        return str;
        
    }

    /**
     * Processed the current XML parsing event.
     * @param xmlr
     *            The XML streaming parser.
     * @throws XMLStreamException
     *             XML Stream exception.
     */
    private static void processElement(XMLStreamReader xmlr) throws XMLStreamException {
        if (xmlr.isStartElement()) {
            final String strName = xmlr.getName().toString();
            if (strName.equals("UP-LINK")) {
            		m_objTFTUpLinkList = (TFTUpLinkList) ReflectionUtil.createNewInstance("com.weldazo.cnm.bo.TFTUpLinkList");        	            	
            }
            
            if (strName.equals("UP-PROTOCOL")){
            	currentTFTUplinkBO = null;
                // A fresh entry per UP-PROTOCOL, so filter values never carry over from the
                // previous one.
                currentTFTUplinkBO = (TFTUplinkBO) ReflectionUtil.createNewInstance("com.weldazo.cnm.bo.TFTUplinkBO");
                
            	
            }
         
            if (shouldProcessAttributes(xmlr)) {
                processAttributes(xmlr);
            }
            String strData = null;
            // Every element not named in shouldProcessTextData is read as a value, including
            // DOWN-* values, which are then ignored.
            if (shouldProcessTextData(xmlr)) {
                // move to the element's text event
                xmlr.next();
                strData = getTextData(xmlr);
            }
            		
            if ("TFTNAME".equals(strName)) {
            	m_objData = strData;
            } 
            
            else 
            if ("UP-PACKET-FILTER".equals(strName)) {
            	ReflectionUtil.setField(currentTFTUplinkBO, "m_strPacketFilterIdentifier" , strData);
            } 
            else 
            if ("UP-EVALUATION-PRECEDENCE-INDEX".equals(strName)) {
            	ReflectionUtil.setField(currentTFTUplinkBO, "m_strEvaluationPrecedenceIndex" , strData);                   	           	
            }
            else 
            if ("UP-DESTINATION-ADDRESS-AND-SUBNET-MASK".equals(strName)) {
            	ReflectionUtil.setField(currentTFTUplinkBO, "m_strDestinationAddAndSubnetMask", strData);            	
            } 
            else 
            if ("UP-PROTOCOL-NUMBER".equals(strName)) {
            	ReflectionUtil.setField(currentTFTUplinkBO, "m_strProtocolNumber", strData);  
            } 
            else 
            if ("UP-DESTINATION-PORT-RANGE".equals(strName)) {
            	ReflectionUtil.setField(currentTFTUplinkBO, "m_strDestinationPortRange", strData);
            } 
            else 
            if ("UP-SOURCE-PORT-RANGE".equals(strName)) {
            	ReflectionUtil.setField(currentTFTUplinkBO, "m_strSourcePortRange", strData);
            } 
            else 
            if ("UP-IPSEC-SECURITY-PARAMETER-INDEX".equals(strName)) {
            	ReflectionUtil.setField(currentTFTUplinkBO, "m_strIpsecSecurityParameterIndex", strData);                   	           	
            }
            else 
            if ("UP-TYPEOFSERVICE-AND-MASK".equals(strName)) {
            	ReflectionUtil.setField(currentTFTUplinkBO, "m_strTOSAndMask", strData);
            } 
            else 
            if ("UP-FLOW-LEVEL".equals(strName)) {
            	ReflectionUtil.setField(currentTFTUplinkBO, "m_strFlowLevel", strData);
            } 
        } 
        else if (xmlr.isEndElement()) {
            final String strName = xmlr.getName().toString();
            // The name is set at the end tag, so a TFTNAME appearing anywhere before this protocol
            // closes applies to it.
            if (strName.equals("UP-PROTOCOL")) {
            	ReflectionUtil.setField(currentTFTUplinkBO, "m_strTFTName" ,  m_objData);
            	ReflectionUtil.callMethod(m_objTFTUpLinkList, "addUPTFTBO", currentTFTUplinkBO);
            }
           
        }
       return;
    }

    /**
     * Tells if the data node should be processed or not.
     * 
     * @param xmlr
     *            The XML streaming parser.
     * @return <code>true</code> if the node should be processed.
     */
    
 private static boolean shouldProcessTextData(final XMLStreamReader xmlr) {
  
	  	
	  	String strName = xmlr.getName().toString();
	  	// Elements that hold other elements must be listed here. Any other element makes
	  	// processElement step one event, and if that event is a child's start tag, the loop's
	  	// next() skips it unprocessed.
	  	if(strName.equals("TFT") ||
	  		strName.equals("UP-PROTOCOL") ||	            
	  		strName.equals("DOWN-PROTOCOL")  ||	     
	  		strName.equals("UP-LINK") ||
	  		strName.equals("DOWN-LINK") ) {
	  	
	  		return false;
	  } 
	  	else
            return true;
      }

    /**
     * Processes the node attributes.
     * 
     * @param xmlr
     *            The XML streaming parser.
     */
    private static void processAttributes(final XMLStreamReader xmlr) {
    }

}
