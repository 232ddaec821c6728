package com.weldazo.commonlib;

import com.weldazo.menu.MenuBO;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

import javax.swing.AbstractAction;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * Static state (factory and the menu object being built) is shared by every call, so parses must
 * not overlap; two parses at once would write into the same menu object.
 */
public class StaxMenuProfileReader {
    /** The XML Input factory used to create the stream. */
    private static XMLInputFactory xmlif = null;
    /**
     * The menu object being filled. It is replaced at each menu-item start and returned at its
     * end. Field elements outside any menu-item write into whatever is held here, which is null
     * before the first item.
     */
    private static MenuBO curentMenuObject = null;
    /**
     * No args constructor.
     */
    private StaxMenuProfileReader() {
    }
    /**
     * Builds the menu objects from XML stream.
     * @param stream
     *            Stream of XML (in text format). 
     * @return The menu objects keyed by menu id; holds what was read before a parse error.
     */
    public static Map<String, MenuBO> parseMenuProfileXML(InputStream stream) {
        Map<String, MenuBO> map = new HashMap<String, MenuBO>();
        xmlif = XMLInputFactory.newInstance();
        // Coalescing makes each element's text arrive as one CHARACTERS event. processElement
        // relies on this when it advances only one event to read a value; without it, a value
        // split by entities could be cut to its first fragment. External entities are not
        // resolved.
        xmlif.setProperty(XMLInputFactory.IS_REPLACING_ENTITY_REFERENCES, Boolean.TRUE);
        xmlif.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, Boolean.FALSE);
        xmlif.setProperty(XMLInputFactory.IS_COALESCING, Boolean.TRUE);
        
        try {
            final XMLStreamReader xmlr = xmlif.createXMLStreamReader(stream);
            // next() runs before the checks, so START_DOCUMENT is never examined. processElement
            // may itself advance one event onto a value's text, and the loop then continues after
            // it.
            while (xmlr.hasNext()) {
                xmlr.next();
                if (shouldProcessStartElement(xmlr)) {
                	final MenuBO obj = processElement(xmlr);
                    // Only a menu-item end yields an object. A later item with the same id
                    // replaces the earlier one.
                    if (obj != null)
                    	map.put(obj.getMenuId(), obj);
                }
            }
        } catch (XMLStreamException e) {
           // A malformed document ends the parse here, but the items completed so far are still
           // returned. Other exceptions, such as a non-numeric order, are not caught and
           // propagate.
           e.printStackTrace();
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
    private static boolean shouldProcessStartElement(final XMLStreamReader xmlr) {
        if (xmlr.isStartElement()) {
            // QName.toString() yields "{uri}local" for namespaced elements, so these names only
            // match in documents without a namespace. This list must stay in step with the
            // branches in processElement.
            final String strName = xmlr.getName().toString();
            
            if ( strName.equals("menu-item") ||  strName.equals("name") ||  strName.equals("order") ||
            	 strName.equals("DisplayName") ||  strName.equals("class")  ||  strName.equals("parent")  ||
            	 strName.equals("isleaf")  ||  strName.equals("HotKeyType")  ||  strName.equals("HotKeyVal") ||
            	 strName.equals("UTSpecific") ||  strName.equals("ConnRequired")  || strName.equals("RestrictionLevel") ||
            	 strName.equals("CheckBoxEnabled")   
            	) {
                return true;
            }
        }
        if (xmlr.isEndElement()) {
            final String strName = xmlr.getName().toString();
            if ("menu-item".equals(strName)) {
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
        // Always false, so processAttributes is never reached.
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
        // An empty element such as <name/> leaves the reader on its END_ELEMENT, which has no
        // text, so the value is null.
        if (xmlr.hasText()) {
            str = xmlr.getText();
        }
        return str;
        
    }

    /**
     * Processed the current XML parsing event.
     * @param xmlr
     *            The XML streaming parser.
     * @return The completed menu object at the end of a menu-item, otherwise null.
     * @throws XMLStreamException
     *             XML Stream exception.
     */
    private static MenuBO processElement(XMLStreamReader xmlr) throws XMLStreamException {
        if (xmlr.isStartElement()) {
            final String strName = xmlr.getName().toString();
            // A fresh object per item, so values never carry over from the previous item.
            if (strName.equals("menu-item")) {
            	curentMenuObject = null;
            	curentMenuObject = new MenuBO();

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
	
            if ("name".equals(strName)) {
            	curentMenuObject.setMenuId(strData);
            } 
            else 
            if ("order".equals(strName)) {
            	// order must be a decimal integer; for example "3" gives 3. An empty element gives
            	// null, which throws a NumberFormatException, as does any non-numeric text.
            	curentMenuObject.setDisplayOrder(new Integer(strData));
            } 
            else 
            if ("DisplayName".equals(strName)) {
            	curentMenuObject.setDisplanyName(strData);
            }
            else 
            if ("class".equals(strName)) {	      	
            	// A class that is not an AbstractAction leaves the menu action unset.
            	Object action = getActionInstance(strData);
            	if(action instanceof AbstractAction){
            	curentMenuObject.setMenuAction((AbstractAction) action);
            	}
            } 	            
            else 
            if ("parent".equals(strName)) {
            	curentMenuObject.setParentId(strData);
            } 
            else 
            if ("isleaf".equals(strName)) {
            	// Boolean.valueOf is true only for "true" in any letter case; anything else,
            	// including null from an empty element, gives false.
            	curentMenuObject.setLeaf(Boolean.valueOf(strData));
            } 
            else 
            if ("HotKeyType".equals(strName)) {
            	curentMenuObject.setHotkeyType(strData);
            }
            else 
            if ("HotKeyVal".equals(strName)) {
            	curentMenuObject.setHotKeyValue(strData);
            }
            else 
            if ("UTSpecific".equals(strName)) {	   
            	curentMenuObject.setUtSpecific(Boolean.valueOf(strData));
            } 
            else 
            if ("ConnRequired".equals(strName)) {
            	curentMenuObject.setConnectionRequired(Boolean.valueOf(strData));         	
            }
            else 
            if ("RestrictionLevel".equals(strName)) {
            	curentMenuObject.setRestrictionLevel(strData);
            } 
            else 
            if ("CheckBoxEnabled".equals(strName)) {
            	curentMenuObject.setCheckboxEnabled(Boolean.valueOf(strData));
            } 
        } else if (xmlr.isEndElement()) {
            final String strName = xmlr.getName().toString();
            if (strName.equals("menu-item")) {
                return curentMenuObject;
            }
        }
        return null;
    }

    /**
     * A singleton action (a public static no-argument getter returning its own class) is shared,
     * so the menu item acts on the object the rest of the program enables and reads; any other
     * class gets a new instance.
     */
    private static Object getActionInstance(String className) {
        try {
            Class<?> cls = Class.forName(className);
            for (Method m : cls.getMethods()) {
                if (Modifier.isStatic(m.getModifiers()) && m.getParameterTypes().length == 0
                        && m.getName().startsWith("get") && m.getReturnType() == cls) {
                    Object instance = m.invoke(null);
                    if (instance != null) {
                        return instance;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ReflectionUtil.createNewInstance(className);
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
        if (strName.equals("name") ||
        	strName.equals("order") ||
        	strName.equals("DisplayName") ||
        	strName.equals("class") ||
        	strName.equals("parent") || 
        	strName.equals("isleaf") ||
        	strName.equals("HotKeyType") ||	            
        	strName.equals("HotKeyVal")  ||	     
        	strName.equals("UTSpecific") ||
        	strName.equals("ConnRequired") ||
        	strName.equals("RestrictionLevel") ||
        	strName.equals("CheckBoxEnabled") ) {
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
    }
}
