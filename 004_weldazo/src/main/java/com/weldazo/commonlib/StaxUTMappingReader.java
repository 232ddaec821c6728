package com.weldazo.commonlib;

import com.weldazo.ut.UTMapping;
import com.weldazo.ut.UTModel;

import java.io.InputStream;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * Reads the UT model list into a UTMapping. State is static, so parses must not overlap.
 */
public class StaxUTMappingReader {
    /** The XML Input factory used to create the stream. */
    private static XMLInputFactory xmlif = null;
    private static UTMapping utMappingObject = null;
    private static UTModel currentUtModel = null;
    /**
     * No args constructor.
     */
    private StaxUTMappingReader() {
    }
    /**
     * Builds the UT mapping object from XML stream.
     * @param stream
     *            Stream of XML (in text format). 
     * @return The UT mapping object; holds what was read before a parse error.
     */
    public static UTMapping parseUTMappingXML(InputStream stream) {
        // A new mapping per call, so models never carry over between parses.
        utMappingObject = (UTMapping) ReflectionUtil.createNewInstance("com.weldazo.ut.UTMapping");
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
           // On a parse error, the models read so far are still returned in the mapping.
           e.printStackTrace();
        }
        xmlif = null;
        return utMappingObject;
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
            if (strName.equals("UT-MODEL")) {
                currentUtModel = null;
                // A fresh model per UT-MODEL, so values never carry over from the previous one.
                currentUtModel = (UTModel) ReflectionUtil.createNewInstance("com.weldazo.ut.UTModel");        	            	
            }
            
            
         
            if (shouldProcessAttributes(xmlr)) {
                processAttributes(xmlr);
            }
            String strData = null;
            if (shouldProcessTextData(xmlr)) {
                // move to the element's text event
                xmlr.next();
                strData = getTextData(xmlr);
            }
            		
            // Value elements outside any UT-MODEL write into the previous model, or into null
            // before the first.
            if ("MANUFACTURER".equals(strName)) {
            	ReflectionUtil.setField(currentUtModel, "manufactureName" ,  strData);
            } 
            else 
            if ("VERSION".equals(strName)) {
            	ReflectionUtil.setField(currentUtModel, "version" , strData);
            } 
            else 
            if ("MODEL".equals(strName)) {
            	ReflectionUtil.setField(currentUtModel, "model" , strData);                   	           	
            }
            else 
            if ("UT-PROFILE-FILE".equals(strName)) {
            	ReflectionUtil.setField(currentUtModel, "utProfileFileName" , strData);            	
            } 
        } else if (xmlr.isEndElement()) {
            final String strName = xmlr.getName().toString();
            if (strName.equals("UT-MODEL")) {
            	// Added at its end tag, after all of its values are set.
            	ReflectionUtil.callMethod(utMappingObject, "addUTModel", currentUtModel);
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
        final String strName = xmlr.getName().toString();
        // Elements holding other elements must be listed here. Any other element steps one event,
        // and a child start tag reached that way is skipped by the loop.
        if(strName.equals("UT-MAP") ||
                strName.equals("UT-MODEL")  ) {
           
        	return false;
        } else {

            return true;
        }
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
