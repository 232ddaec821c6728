/*
 * Parses a command sequence profile from an XML stream into a map from each sequence's ref to its
 * Sequence, building the sequence and command objects by reflection. parseCmdSequenceXML pulls
 * events one at a time, shouldProcessCommandStartElement drops the events that don't matter, and
 * processElement updates the objects held in static fields. A command-sequence start creates a
 * sequence and a command start creates a command. Leaf elements fill the current command, a
 * command end adds that command to the sequence, and a command-sequence end hands the sequence
 * back. Because that state is static, all calls share it.
 */
package com.weldazo.commonlib;

import com.weldazo.model.Sequence;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * Reads a command sequence profile and provides a map of sequence ref to Sequence.
 */
public class StaxSequenceReader {

	private static XMLInputFactory xmlif 				=	null;
	/**
	 * Sequence being built between a command-sequence start and end tag; the parse loop reads its
	 * ref from here when processElement returns it.
	 */
	private static Sequence curentSequenceObject		=	null;
	private static Object curentCommandObject			=	null;

	private StaxSequenceReader(){

	}

	public static Map<String, Sequence> parseCmdSequenceXML(InputStream inputStream){
		Map<String, Sequence> cmdSequenceMap				=	new HashMap<String, Sequence>();
		xmlif 							= XMLInputFactory.newInstance();
		// Coalescing delivers each element's text as one CHARACTERS event, which processElement
		// relies on when it reads a leaf's text with a single next().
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
					Sequence sequence = processElement(xmlr);
					if(sequence != null){
						// The key is the sequence-ref attribute stored by processAttributes; a
						// repeated ref replaces the earlier sequence in the map.
						String key = (String)ReflectionUtil.callMethod(curentSequenceObject, "getSequenceRef");
						cmdSequenceMap.put(key, sequence);
					}
				}
			}
		} catch (XMLStreamException e) {
			// Malformed input aborts the whole parse, so no partial map is returned.
			throw new IllegalStateException("Unable to parse command sequence profile", e);
		}
		xmlif = null;
		XMLStreamReader xmlr=null;
		return cmdSequenceMap;
	}


	/**
	 *	This will decide whether the message is to be processed or not.
	 */
	private static boolean shouldProcessCommandStartElement(XMLStreamReader xmlr)
	{
		String elementName = "";
		if(xmlr.isStartElement())
		{
			elementName = xmlr.getName().toString();
			// Names are compared through QName.toString(), which adds a {namespace} prefix when
			// one is present, so these matches hold only for elements without a namespace.
			if (elementName.equals("command-sequence") || elementName.equals("command") || elementName.equals("command-name") ||
					elementName.equals("pattern") || elementName.equals("type") || elementName.equals("return-on-error"))
				return true;
			else
				return false;
		}
		if(xmlr.isEndElement())
		{
			elementName = xmlr.getName().toString();
			if( "command-sequence".equals( elementName ) || "command".equals( elementName ) )
				return true;
			else
				return false;
		}
		return false;

	}

	/**
	 *	This will decide whether the attributes are to be processed or not.
	 */
	private static boolean shouldProcessAttributes(XMLStreamReader xmlr)
	{
		String elementName = "";
		if(xmlr.isStartElement())
		{
			elementName = xmlr.getName().toString();
			if (elementName.equals("command-sequence") )
				return true;
			else
				return false;
		}
		return false;

	}

	private static String getTextData(XMLStreamReader xmlr)
	{
		String textData = null;
		// Returns null when the event after a leaf start is not text, as for an empty <type/>,
		// where next() lands on its end tag.
		if(xmlr.hasText())
		{
			textData = xmlr.getText();
		}//if(xmlr.hasText())
		return textData;
	}

	private static Sequence processElement(XMLStreamReader xmlr) throws XMLStreamException
	{
		String elementName = "";
		String textData = null;
		if (xmlr.isStartElement())
		{
			elementName = xmlr.getName().toString();

			if (elementName.equals("command-sequence"))
			{
				// Both objects are reset so a new sequence starts without the previous sequence's
				// last command.
				curentCommandObject = null;
				curentSequenceObject = null;
				curentSequenceObject = (Sequence)ReflectionUtil.createNewInstance("com.weldazo.bootstrap.SequenceImpl");
			}
			if (elementName.equals("command"))
			{
				curentCommandObject = ReflectionUtil.createNewInstance("com.weldazo.model.CommandActionBO");
			}

			if (shouldProcessAttributes(xmlr)) {
				processAttributes(xmlr);
			}

			// This consumes the leaf's text event here, and the caller's loop then steps to the
			// leaf's end tag, which is ignored; for <command-name>AT</command-name>, textData is
			// "AT" and becomes commandName.
			if (shouldProcessTextData(xmlr))
			{
				// move to the character content of the element
				xmlr.next();
				textData = getTextData(xmlr);
			}

			// These leaves write to the current command, so they are expected inside a command
			// element.
			if ("command-name".equals(elementName))
			{
				ReflectionUtil.setField(curentCommandObject, "commandName", textData);
			}
			else if("type".equals(elementName))
			{
				ReflectionUtil.setField(curentCommandObject, "commandType", textData);
			}
			else if("return-on-error".equals(elementName))
			{
				ReflectionUtil.setField(curentCommandObject, "onError", textData);
			}
			else if("pattern".equals(elementName))
			{
				ReflectionUtil.setField(curentCommandObject, "pattern", textData);
			}
		}
		else if (xmlr.isEndElement())
		{
			elementName = xmlr.getName().toString();
			if (elementName.equals("command-sequence"))
			{
				return curentSequenceObject;
			}
			if (elementName.equals("command"))
			{
				// The same command object stays in curentCommandObject until the next command
				// start replaces it.
				ReflectionUtil.callMethod(curentSequenceObject, "addCommandAction", curentCommandObject);
			}
		}
		return null;

	}

	private static boolean shouldProcessTextData(XMLStreamReader xmlr)
	{
		String elementName = xmlr.getName().toString();
		if("command-name".equals(elementName) || "type".equals(elementName) || "return-on-error".equals(elementName) ||
				"pattern".equals(elementName))
		{
			return true;
		}
		return false;
	}

	private static void processAttributes(XMLStreamReader xmlr)
	{
		String attrName = "";
		String attrValue = "";
		int count;

		count = xmlr.getAttributeCount();
		if (count > 0)
		{
			for (int i = 0; i < count; i++)
			{
				attrName = xmlr.getAttributeName(i).toString();
				attrValue = xmlr.getAttributeValue(i);
				// Other attributes on command-sequence are ignored.
				if("sequence-ref".equals(attrName)){
					ReflectionUtil.setField(curentSequenceObject, "m_strSequenceRef", attrValue);
				}
			}
		}//if(count > 0)
	}
}
