/*
 * Adds one UT-MODEL entry, holding manufacturer, model, version and profile file, to the UT
 * mapping XML. The mapping is read as a classpath resource through the system class loader and
 * parsed with a validating DOM parser. The new element is appended under the root, and the whole
 * document is written back through a default Transformer to the same relative path, resolved
 * against the working directory. If reading or parsing fails, nothing is written; a failed write
 * only prints a message.
 */
package com.weldazo.startup.service;

import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.SAXException;

public class UTMappingUpdater {
	public void updateUTMapping(String strUTManufactureName, String strUTModelName, String strUTEngineeringName, String strUTFileName) {
		// The same string serves as the classpath resource name for reading and as the file path
		// for writing.
		String strUTMappingPath = "com/weldazo/utprofiles/mapping/UTMapping.xml";
		Document document = null;
		//Get a DOM parser factory
		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		//We want a validating parser that strips whitespace
		// and never put in entity reference nodes
		dbf.setValidating(true);
		dbf.setIgnoringElementContentWhitespace(true);
		dbf.setExpandEntityReferences(false);

		try (InputStream is = ClassLoader.getSystemClassLoader().getResourceAsStream(strUTMappingPath)) {
			// do not resolve external general entities
			dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
			// The builder is created after every factory setting, because it takes its
			// configuration from the factory at that moment.
			DocumentBuilder documentbuilder = dbf.newDocumentBuilder();
			document = documentbuilder.parse(is);

		} catch (SAXException se) {
			se.printStackTrace();
		} catch (IOException ie) {
			ie.printStackTrace();
		} catch (ParserConfigurationException pce) {
			pce.printStackTrace();
		}
		// Stays null when any of the three caught exceptions occurred, which skips the update
		// entirely.
		if (document != null) {
			// For example, ("M", "X1", "E2", "x1.xml") adds a UT-MODEL with children MANUFACTURER
			// "M", MODEL "X1", VERSION "E2" and UT-PROFILE-FILE "x1.xml", in that order.
			Element element = document.createElement("UT-MODEL");
			Element manufacturerName = document.createElement("MANUFACTURER");
			manufacturerName.setTextContent(strUTManufactureName);
			Element model = document.createElement("MODEL");
			model.setTextContent(strUTModelName);
			Element version = document.createElement("VERSION");
			version.setTextContent(strUTEngineeringName);
			Element fileName = document.createElement("UT-PROFILE-FILE");
			fileName.setTextContent(strUTFileName);
			element.appendChild(manufacturerName);
			element.appendChild(model);
			element.appendChild(version);
			element.appendChild(fileName);
			// Appended after the existing entries with no duplicate check, so two calls with the
			// same arguments add two identical entries.
			document.getDocumentElement().appendChild(element);
			// FileWriter truncates the file before the transform writes, and any failure is
			// reduced to one console line.
			try (FileWriter writer = new FileWriter(strUTMappingPath)) {
				javax.xml.transform.TransformerFactory.newInstance().newTransformer().transform(
						new javax.xml.transform.dom.DOMSource(document), new javax.xml.transform.stream.StreamResult(writer));
			} catch (Exception ex) {
				System.out.println("Could not update UTMapping file");
			}
		}
	}

}
