/*
 * Reads an XML resource through the system class loader with a StAX reader and builds a list of
 * ToolButton objects, one for each tool-button element. The constructor does all the work: it
 * configures the reader, walks the events in processElements, and closes the reader and stream in
 * a finally block. Any failure is printed and leaves in the list whatever was added before it.
 * Child elements fill local variables, which become a ToolButton at each closing tool-button tag;
 * getMenuList then hands out that list.
 */
package com.weldazo.util.service;

import com.weldazo.util.bo.ToolButton;

import java.io.InputStream;
import java.util.ArrayList;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * SAXHandler will provide functionality for initializing resources, parsing the xml file thru
 * StAX parser and findout the keyword of each element of xml and sets the data to corresponding
 * ToolButton class object's attributes.
 */
public class SAXHandler {
	String m_strFileName;
	/**
	 * getMenuList returns this list itself, so callers share it with this handler.
	 */
	private ArrayList parentlist=new ArrayList();
	ToolButton toolButton;


	
	private XMLInputFactory xmlIF;
    /**
     * Set by initstaxParser and read by processElements, so it must be initialised first.
     */
    private XMLStreamReader xmlStreamReader;
 
	
	/**
	 * Constructor for SAXHandler class and it will initialize resources using StAX parser.
	 */
	public SAXHandler(String strFileName) {
         m_strFileName = strFileName;
         
			try {
				// The path is resolved from the classpath root, not the file system.
				InputStream stream = ClassLoader.getSystemClassLoader().getResourceAsStream(strFileName);
				try {
					initstaxParser(stream);
					processElements();
				} finally {
					if (xmlStreamReader != null) {
						xmlStreamReader.close();
					}
					if (stream != null) {
						stream.close();
					}
				}
				
			} catch (Exception e) {
				
				e.printStackTrace();
			} 
			

	}



	/**
	 *processElements() reads the elements from the StAX parser and builds the tool buttons.
	 */
	@SuppressWarnings("unchecked")
	private void processElements() throws XMLStreamException {
		// These locals carry over from one button to the next, so a tool-button that lacks a child
		// element takes the previous button's value.
		ToolButton toolButton = null;
		String tagName=null;

		String name =null;
		String strClass=null;
		String imageIcon=null;
		boolean UTSpecific = false;
		boolean ConnRequired = false;
		String restrictionLevel = null;
		try {
			while(xmlStreamReader.hasNext()) {
				 xmlStreamReader.next();
			if (xmlStreamReader.isStartElement()) {
				tagName = xmlStreamReader.getName().toString();

				if (tagName.equals( "tool-button" )) {

					// This object is replaced by the one built from the collected values at the
					// end tag.
					toolButton = new ToolButton ();

				}else if (tagName.equals( "name" )) {

					// getElementText reads up to the element's end tag, so the next event the loop
					// sees comes after that tag.
					name = getTextData (xmlStreamReader);

				}else if (tagName.equals( "image" )) {

					imageIcon = getTextData (xmlStreamReader);

				}else if (tagName.equals( "class" )) {

					strClass = getTextData (xmlStreamReader);
				}else if (tagName.equals( "UTSpecific" )) {

					String bUTSpecific = getTextData (xmlStreamReader);
                                        // Boolean parsing yields true only for the text true,
                                        // ignoring case; anything else, including an empty string,
                                        // gives false.
                                        UTSpecific = new Boolean(bUTSpecific);
				}else if (tagName.equals( "ConnRequired" )) {

					String bConnRequired = getTextData (xmlStreamReader);
                                        ConnRequired = new Boolean(bConnRequired).booleanValue();
				}else if (tagName.equals( "RestrictionLevel" )) {

					restrictionLevel = getTextData (xmlStreamReader);
				}
					
			} else if (xmlStreamReader.isEndElement()) {
				tagName = xmlStreamReader.getName().toString();
 
            
				if (tagName.equals( "tool-button" )) {
					// Only a closing tool-button tag adds an entry. Example: two complete
					// tool-button elements give a list of size 2.
					toolButton = new ToolButton (name,imageIcon,strClass,UTSpecific,ConnRequired,restrictionLevel);
					parentlist.add(toolButton);
				}


			} 
			}
		}catch( XMLStreamException xmlE ) {
			
			xmlE.printStackTrace();
			// The exception is printed here and passed on to the constructor, which prints it
			// again and stops parsing.
			throw xmlE;
			
		} 
	}
	
	/**
	 *initstaxParser() initializes the StAX parser.
	 */
	private void initstaxParser(InputStream inputStream) throws XMLStreamException {
	   xmlIF = XMLInputFactory.newInstance();

	   xmlIF.setProperty(XMLInputFactory.IS_REPLACING_ENTITY_REFERENCES, true);
	   // External entities are turned off, while built-in and internal entity references are still
	   // expanded into text.
	   xmlIF.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
	   
	   
	   // Coalescing merges adjacent text and CDATA into one text event.
	   xmlIF.setProperty(XMLInputFactory.IS_COALESCING,true);
	   
	   xmlStreamReader = xmlIF.createXMLStreamReader(inputStream);
	   }
	
	/**
	*getTextData() returns the text content of the current element.
	*/
	private String getTextData(XMLStreamReader xmlStreamReader) {
		// Returns an empty string when getElementText fails, for example when the element holds
		// child elements.
		String elementText="";
		try {
			elementText = xmlStreamReader.getElementText();
		} catch (XMLStreamException e) {
			e.printStackTrace();
		}
		return elementText;
	}
	
	
	/**
	*getMenuList() returns the list of parsed tool buttons.
	*/
	public ArrayList getMenuList() {
		return parentlist;

	}
	
	/**
	 * Parses the tools profile and prints each button's fields.
	 */
	public static void main(String[] args){
		SAXHandler saxHandler = new SAXHandler("com/weldazo/util/resource/ToolsProfile.xml");
		System.out.println("SAXHandler.main() "+saxHandler.getMenuList().size());
		for (Object object : saxHandler.getMenuList()) {
			System.out.println("Name : "+((ToolButton)object).getM_strName());
			System.out.println("Image : "+((ToolButton)object).getImageIcon());
			System.out.println("Name : "+((ToolButton)object).getM_strClassName());
		    System.out.println("Name : "+((ToolButton)object).getM_strRestriction());
		    System.out.println("Name : "+((ToolButton)object).isConnRequired());
		    System.out.println("Name : "+((ToolButton)object).isUTSpecific());
		    System.out.println("------------------------------------------------");
		}
	}

}
