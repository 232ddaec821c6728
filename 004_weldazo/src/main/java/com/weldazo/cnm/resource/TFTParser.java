/*
 * Reads a traffic-flow-template XML resource from the classpath with a StAX cursor and turns each
 * PROTOCOL entry under UP-LINK and DOWN-LINK into a TFTUplinkBO or TFTDownlinkBO. All parsing
 * happens in the constructor: initstaxParser builds the reader, parseTFTFile walks the top-level
 * events, and processElement hands each link section to a loop that consumes events up to that
 * section's end tag. The reader field and tftName are state shared by these methods, so TFTNAME
 * must come before a link section for its value to be stamped on that section's objects. Callers
 * read the results afterwards through the two public lists or their getters.
 */
package com.weldazo.cnm.resource;

import com.weldazo.cnm.bo.TFTDownlinkBO;
import com.weldazo.cnm.bo.TFTUplinkBO;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

public class TFTParser
{
	private XMLInputFactory xmlIF;
	private XMLStreamReader xmlStreamReader;
	public static final String  PROTOCOL = "PROTOCOL";
	/**
	 * Last TFTNAME text seen, copied into every filter object built after it; it stays null if no
	 * TFTNAME came first.
	 */
	private String tftName;
	/**
	 * Stays null unless the file has an UP-LINK element, and each UP-LINK start tag replaces it
	 * with a fresh list, so only the last such section's entries remain.
	 */
	public List m_uplinkTFTList; 
	/**
	 * Same rule as the uplink list, driven by DOWN-LINK start tags.
	 */
	public List m_downlinkTFTList;

      public TFTParser(String fileName) throws XMLStreamException
      {
      	// The class loader resolves the name from the classpath root, not relative to this
      	// package.
      	InputStream stream = getClass().getClassLoader().getResourceAsStream(fileName);
      	try
      	{
      	initstaxParser(stream);
      	parseTFTFile();
      	}
      	finally
      	{
      		// The nested finally closes the stream even if closing the reader throws, and a
      		// failure closing the stream is swallowed so it cannot hide a parse exception.
      		try
      		{
      			if(xmlStreamReader != null)
      				xmlStreamReader.close();
      		}
      		finally
      		{
      			if(stream != null)
      			{
      				try { stream.close(); } catch(IOException e) { }
      			}
      		}
      	}
      	
      }
      
      private void parseTFTFile() throws XMLStreamException
      {
      	// A link handler consumes events through its own end tag before returning, so the next
      	// call to next() here resumes after that section instead of revisiting its children.
      	while(xmlStreamReader.hasNext())
      	{	
      		xmlStreamReader.next();
      		processElement(xmlStreamReader);
      	}
      	
      }
      private void processElement(XMLStreamReader xmlStreamReader) throws XMLStreamException
      {
			String elementName = null;
			// Only start tags are examined; text, end tags and unrecognised elements pass through
			// with no effect.
			if(xmlStreamReader.isStartElement())
			{
			elementName = xmlStreamReader.getName().toString();
			if("UP-LINK".equals(elementName))
			{
				m_uplinkTFTList = new ArrayList();
				processUplinkElements(xmlStreamReader);
			}
			else if("DOWN-LINK".equals(elementName))
			{
				m_downlinkTFTList = new ArrayList();
				processDownLinkElements(xmlStreamReader);
			}
			else if("TFTNAME".equals(elementName))
			{
			       // getTextData leaves the reader on TFTNAME's end tag.
			       tftName = getTextData(xmlStreamReader);
			}
			}
      }
      
      private void processDownLinkElements(XMLStreamReader xmlStreamReader) throws XMLStreamException
      {
      	String elemenName = null;
      	
      	String packetFilter = null;		
		String evaluationPrecIndex = null;  
		String sourceAddrSubnetMask = null;	
		String protocoNum = null;			
		String destPortRange = null;			
		String sourcePortRange = null;     	
		String ipSecParameterIndex = null; 
		String typeOfService = null;		
		String flowLevel = null; 
		TFTDownlinkBO downLinkBo = null;
		
      	// Runs until the DOWN-LINK end tag. The field variables are reset after each PROTOCOL
      	// entry, so an entry missing a child gets null for it.
      	while(true)
	   	{
	   		// There is no hasNext check, so the section must close with a DOWN-LINK end tag before
	   		// the document ends.
	   		xmlStreamReader.next();
	    		if(xmlStreamReader.isStartElement())
	  		 	{
	  		 		
	  		 	elemenName = xmlStreamReader.getName().toString();
	  			
	  			if("PACKET-FILTER".equals(elemenName))
	  				{
	  				     // getElementText moves the reader onto this child's end tag, which is why
	  				     // the end-tag branch below only meets PROTOCOL, DOWN-LINK or unrecognised
	  				     // closers; continue goes straight to the next event.
	  				     packetFilter = getTextData(xmlStreamReader);
	  				     continue;
	  				}
	  				else if("EVALUATION-PRECEDENCE-INDEX".equals(elemenName))
	   				{
	   					evaluationPrecIndex = getTextData(xmlStreamReader);
	   					continue;
	  				} 
	  				else if("SOURCE-ADDRESS-AND-SUBNET-MASK".equals(elemenName))
	  				{
	  					sourceAddrSubnetMask = getTextData(xmlStreamReader);
	  					continue;
	  				}
	   				else if("PROTOCOL-NUMBER".equals(elemenName))
	   				{
	   					protocoNum = getTextData(xmlStreamReader);
	  					continue;
	   				}
	   				else if("DESTINATION-PORT-RANGE".equals(elemenName))
	   				{
	   					destPortRange = getTextData(xmlStreamReader);
	  					continue;
	   				}
	   				else if("SOURCE-PORT-RANGE".equals(elemenName))
	   				{
	   					sourcePortRange = getTextData(xmlStreamReader);
	  					continue;
	   				}
	   				else if("IPSEC-SECURITY-PARAMETER-INDEX".equals(elemenName))
	   				{
	   					ipSecParameterIndex = getTextData(xmlStreamReader);
	  					continue;
	   				}
	   				else if("IPSEC-SECURITY-PARAMETER-INDEX".equals(elemenName))
	   				{
	   					ipSecParameterIndex = getTextData(xmlStreamReader);
	  					continue;
	   				}
	   				else if("TYPEOFSERVICE-AND-MASK".equals(elemenName))
	   				{
	   					typeOfService = getTextData(xmlStreamReader);
	  					continue;
	   				}
	   				else if("FLOW-LEVEL".equals(elemenName))
	   				{
	   					flowLevel = getTextData(xmlStreamReader);
	  					continue;
	   				}	
	  			}
	  		
	       		else if(xmlStreamReader.isEndElement())
	  			{
	  				
	   				elemenName = xmlStreamReader.getName().toString();
	   				// Example: a PROTOCOL holding only PACKET-FILTER 1 and FLOW-LEVEL 2 yields an
	   				// object with those two values, the current tftName, and null for the other
	   				// seven fields.
	   				if(PROTOCOL.equals(elemenName))
	   				{
	   				// Arguments are positional, so their order must match the TFTDownlinkBO
	   				// constructor.
	   				downLinkBo = new TFTDownlinkBO(tftName,packetFilter,evaluationPrecIndex,sourceAddrSubnetMask,
	   							protocoNum,destPortRange,sourcePortRange,ipSecParameterIndex,typeOfService,flowLevel);
	   				m_downlinkTFTList.add(downLinkBo);
	   				packetFilter = evaluationPrecIndex = sourceAddrSubnetMask = protocoNum = destPortRange = sourcePortRange = ipSecParameterIndex = typeOfService = flowLevel = null;
	   				continue;
	   				}
	   			else if("DOWN-LINK".equals(elemenName))
	  				{
	  					return;
	  				}
	  			}
	   		
	   		}
   		
      }
      
      private void processUplinkElements(XMLStreamReader xmlStreamReader) throws XMLStreamException
	{
	   	String elemenName = null;
	  	
		String packetFilter = null;		
		String evaluationPrecIndex = null;  
		String sourceAddrSubnetMask = null;	
		String protocoNum = null;			
		String destPortRange = null;			
		String sourcePortRange = null;     	
		String ipSecParameterIndex = null; 
		String typeOfService = null;		
		String flowLevel = null; 
		TFTUplinkBO uplinkInfo = null; 
		while(true)
	   	{
	   		// Same cursor walk as the downlink loop; it ends only at the UP-LINK end tag.
	   		xmlStreamReader.next();
	    		if(xmlStreamReader.isStartElement())
	  		 	{
	  		 		
	  		 	elemenName = xmlStreamReader.getName().toString();
	  			
	  			if("PACKET-FILTER".equals(elemenName))
	  				{
	  				     packetFilter = getTextData(xmlStreamReader);
	  				     continue;
	  				}
	  				else if("EVALUATION-PRECEDENCE-INDEX".equals(elemenName))
	   				{
	   					evaluationPrecIndex = getTextData(xmlStreamReader);
	   					continue;
	  				} 
	  				else if("DESTINATION-ADDRESS-AND-SUBNET-MASK".equals(elemenName))
	  				{
	  					// DESTINATION-ADDRESS-AND-SUBNET-MASK text is stored in
	  					// sourceAddrSubnetMask, which fills the constructor position that the
	  					// downlink side fills from SOURCE-ADDRESS-AND-SUBNET-MASK.
	  					sourceAddrSubnetMask = getTextData(xmlStreamReader);
	  					continue;
	  				}
	   				else if("PROTOCOL-NUMBER".equals(elemenName))
	   				{
	   					protocoNum = getTextData(xmlStreamReader);
	  					continue;
	   				}
	   				else if("DESTINATION-PORT-RANGE".equals(elemenName))
	   				{
	   					destPortRange = getTextData(xmlStreamReader);
	  					continue;
	   				}
	   				else if("SOURCE-PORT-RANGE".equals(elemenName))
	   				{
	   					sourcePortRange = getTextData(xmlStreamReader);
	  					continue;
	   				}
	   				else if("IPSEC-SECURITY-PARAMETER-INDEX".equals(elemenName))
	   				{
	   					ipSecParameterIndex = getTextData(xmlStreamReader);
	  					continue;
	   				}
	   				else if("IPSEC-SECURITY-PARAMETER-INDEX".equals(elemenName))
	   				{
	   					ipSecParameterIndex = getTextData(xmlStreamReader);
	  					continue;
	   				}
	   				else if("TYPEOFSERVICE-AND-MASK".equals(elemenName))
	   				{
	   					typeOfService = getTextData(xmlStreamReader);
	  					continue;
	   				}
	   				else if("FLOW-LEVEL".equals(elemenName))
	   				{
	   					flowLevel = getTextData(xmlStreamReader);
	  					continue;
	   				}	
	  			}
	  			
	       		else if(xmlStreamReader.isEndElement())
	  			{
	  				
	   				elemenName = xmlStreamReader.getName().toString();
	   				if(PROTOCOL.equals(elemenName))
	   				{
	   				uplinkInfo = new TFTUplinkBO(tftName,packetFilter,evaluationPrecIndex,sourceAddrSubnetMask,
	   							protocoNum,destPortRange,sourcePortRange,ipSecParameterIndex,typeOfService,flowLevel);
	   				m_uplinkTFTList.add(uplinkInfo);
	   				// Clearing every value stops one entry's children from carrying over into the
	   				// next PROTOCOL.
	   				packetFilter = evaluationPrecIndex = sourceAddrSubnetMask = protocoNum = destPortRange = sourcePortRange = ipSecParameterIndex = typeOfService = flowLevel = null;
	   				continue;
	   				}
	   			else if("UP-LINK".equals(elemenName))
	  				{
	  					return;
	  				}
	  			}
	   		
	   		}
   }
      /**
       * 
       * @param is
       * @throws XMLStreamException
       * This method will initialised the stax parser and set it in the
       * XMLStreamReader class.
       */
      private void initstaxParser(InputStream is) throws XMLStreamException
      {
      	
      	xmlIF = XMLInputFactory.newInstance();
  		// Entity references are expanded inline, so text reaches getElementText already resolved.
  		xmlIF.setProperty(XMLInputFactory.IS_REPLACING_ENTITY_REFERENCES, Boolean.TRUE);
		// External entities are not resolved.
		xmlIF.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, Boolean.FALSE);
		// Adjacent character data is delivered as one text event.
		xmlIF.setProperty(XMLInputFactory.IS_COALESCING, Boolean.TRUE);
		xmlStreamReader = xmlIF.createXMLStreamReader(is);
      	
      }
      
      private String getTextData(XMLStreamReader xmlStreamReader)
      {
      	String textData = "";
      	
      	try
		{
			// Leaves the reader on the element's end tag. A nested child element or any other
			// stream error is printed and the empty default is returned, so parsing carries on.
			textData = xmlStreamReader.getElementText();			
		}
		catch(XMLStreamException e)
		{
			e.printStackTrace();
		}
		return textData;
      }
      public static void main(String arr[]) 
      {

		try
		{
		// Prints each direction's entry count; a file without one of the sections leaves that list
		// null.
		TFTParser parser = new TFTParser("com\\mmi\\cnm\\resource\\xml\\winmedia.xml");
	
		System.out.println("UpLink List " +parser.m_uplinkTFTList.size());
		System.out.println("DownLink List "+parser.m_downlinkTFTList.size());
	
		}
		catch (XMLStreamException e)
		{
			e.printStackTrace();
		}
      }

      public List getDownlinkTFT(){
	  	  // Returns the field's own list instance, so a caller's changes alter this parser's data.
	  	  return m_downlinkTFTList;	
      }
	  
      public List getUplinkTFT(){
		  return m_uplinkTFTList; 
      }
      

}
