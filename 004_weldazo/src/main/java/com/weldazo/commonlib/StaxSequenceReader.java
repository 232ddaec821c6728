package com.weldazo.commonlib;

import com.weldazo.model.Sequence;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * Reads command sequences. The sequence and command being built are kept in static fields, so
 * parses must not overlap.
 */
public class StaxSequenceReader {

    /** The XML Input factory used to create the stream. */
    private static XMLInputFactory xmlif = null;
    private static Sequence curentSequenceObject = null;
    /**
     * Typed as Object and filled by field name through reflection, so the field names used below
     * must match the class created at each command start.
     */
    private static Object curentCommandObject = null;
    /**
     * No args constructor.
     */
    private StaxSequenceReader() {
    }
    /**
     * Builds the command sequences from XML stream.
     * @param stream
     *            Stream of XML (in text format). 
     * @return The sequences keyed by sequence reference.
     * @throws IllegalStateException if the XML cannot be parsed.
     */
    public static Map<String, Sequence> parseCmdSequenceXML(InputStream stream) {
        Map<String, Sequence> map= new HashMap<String, Sequence>();
        // Same factory settings as the menu reader: coalescing lets a single next() reach a
        // value's whole text.
        xmlif = XMLInputFactory.newInstance();
        xmlif.setProperty(XMLInputFactory.IS_REPLACING_ENTITY_REFERENCES, Boolean.TRUE);
        xmlif.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, Boolean.FALSE);
        xmlif.setProperty(XMLInputFactory.IS_COALESCING, Boolean.TRUE);
        
        try {
            final XMLStreamReader xmlr = xmlif.createXMLStreamReader(stream);
            while (xmlr.hasNext()) {
                xmlr.next();
                if (shouldProcessCommandStartElement(xmlr)) {
                	final Sequence obj = processElement(xmlr);
                    if (obj != null)
                    	map.put((String)ReflectionUtil.callMethod(curentSequenceObject, "getSequenceRef"), obj);
                }
            }
        } catch (XMLStreamException e) {
           throw new IllegalStateException("Unable to parse command sequence profile", e);
        }
        xmlif = null;
        return map;
    }

    /**
     * Tells if the current XML parsing event must be processed or not.
     *
     * @param xmlr
     *            The XML streaming parser.
     * @return <code>true</code> if the current event must be processed.
     */
    private static boolean shouldProcessCommandStartElement(final XMLStreamReader xmlr) {
        if (xmlr.isStartElement()) {
            final String strName = xmlr.getName().toString();
            
            if ( strName.equals("command-sequence") ||  strName.equals("command") ||  strName.equals("command-name") ||  strName.equals("pattern")  ||  strName.equals("type")  ||  strName.equals("return-on-error")  
            	)   {
                return true;
                
            }
        }
        if (xmlr.isEndElement()) {
            final String strName = xmlr.getName().toString();
            // A command end adds the command to its sequence; a command-sequence end returns the
            // sequence.
            if ("command-sequence".equals(strName) || "command".equals(strName)) {
                return true;
            }
            
        }
        return false;
    }

    /**
     * Tells if the attributes of the current element must be processed or not.
     *
     * @param xmlr
     *            The XML streaming parser.
     * @return <code>true</code> if the attributes must be processed.
     */
    private static boolean shouldProcessAttributes(final XMLStreamReader xmlr) {
       
        if (xmlr.isStartElement()) {
            final String strName = xmlr.getName().toString();
            if (strName.equals("command-sequence")) {
            	return true;
            }
        }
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
     * @return The completed sequence at the end of a command-sequence, otherwise null.
     * @throws XMLStreamException
     *             XML Stream exception.
     */
    private static Sequence processElement(XMLStreamReader xmlr) throws XMLStreamException {
        if (xmlr.isStartElement()) {
            final String strName = xmlr.getName().toString();
            if (strName.equals("command-sequence")) {
            	// Clearing the command keeps a command from the previous sequence from being
            	// written to before a new command start.
            	curentCommandObject = null;
                curentSequenceObject = null;
            	// The sequence must exist before processAttributes runs below, because the
            	// sequence-ref attribute is written into it.
            	curentSequenceObject = (Sequence)ReflectionUtil.createNewInstance("com.weldazo.bootstrap.SequenceImpl");        	            	
            }
            
            if (strName.equals("command")){
            	curentCommandObject = ReflectionUtil.createNewInstance("com.weldazo.model.CommandActionBO");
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
            		
            if ("command-name".equals(strName)) {
            	// Value elements must lie inside a command; before any command start in a
            	// sequence, the target is null.
            	ReflectionUtil.setField(curentCommandObject, "commandName" ,  strData);
            } 
            
            else 
            if ("type".equals(strName)) {
            	ReflectionUtil.setField(curentCommandObject, "commandType" , strData);
            } 
            else 
            if ("return-on-error".equals(strName)) {
            	ReflectionUtil.setField(curentCommandObject, "onError" , strData);                   	           	
            }
            else 
            if ("pattern".equals(strName)) {
            	ReflectionUtil.setField(curentCommandObject, "pattern" , strData);            	
            } 
        } else if (xmlr.isEndElement()) {
            final String strName = xmlr.getName().toString();
            if (strName.equals("command-sequence")) {
                return curentSequenceObject;
            }
            else
            if (strName.equals("command")) {
            	// Called at the command's end tag so that all of its values are set before it
            	// joins the sequence.
            	ReflectionUtil.callMethod(curentSequenceObject, "addCommandAction", curentCommandObject);
            }
        }
        return null;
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
        if (strName.equals("command-name") ||
        		strName.equals("type") ||
        		strName.equals("return-on-error") ||
        		strName.equals("pattern")  ) {
            return true;
        } else {

            return false;
        }
    }

    /**
     * Processes the node attributes.
     * 
     * @param xmlr
     *            The XML streaming parser.
     */
    private static void processAttributes(final XMLStreamReader xmlr) {
        
        final int count = xmlr.getAttributeCount();
        if (count > 0) {
        	
            for (int i = 0; i < count; i++) {
                final String key = xmlr.getAttributeName(i).toString();
                final String value = xmlr.getAttributeValue(i);
                // Only sequence-ref is used, and other attributes are ignored. Without it, this
                // reader never sets the sequence's reference.
                if ("sequence-ref".equals(key)) {
                	ReflectionUtil.setField(curentSequenceObject, "m_strSequenceRef" ,  value);
                }           
                
            }
        }
    }   
}
