package com.weldazo.startup.service;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.input.SAXBuilder;
import org.jdom.output.XMLOutputter;

/**
 * 
 * Class for storing the details in UT Mapping file
 * 
 */
public class UTMappingUpdater {

	public UTMappingUpdater() {
	}

	/**
	 * Method to store the UT details in profiles
	 */
	public void updateUTMapping(String name, String model, String firmware,
			String brandName) {
		// Mapping file name
		String fileName = "";

		Document m_Document = null;

		// Builder for jdom document
		SAXBuilder builder = new SAXBuilder();
		// External entities are not resolved
		builder.setFeature("http://xml.org/sax/features/external-general-entities", false);
		// External general and parameter entities in the mapping file are not resolved while
		// parsing.
		builder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);

		// Opening xml mapping file
		fileName = "com/weldazo/utprofiles/mapping/UTMapping.xml";

		try {
			// If parsing or reading fails, m_Document stays null and the mapping file is not
			// changed.
			m_Document = builder.build(new File(fileName));
		} catch (JDOMException jde) {
			System.out.println("JDOM File not found");
		}

		catch (IOException e) {
		}

		if (m_Document != null) {
			// Root element
			Element root = m_Document.getRootElement();

			// Creating UT Entry
			Element entry = new Element("UT-MODEL");

			// Creating manufacturer entry
			Element manf = new Element("MANUFACTURER");
			manf.setText(name);

			// Creating model entry
			Element mdl = new Element("MODEL");
			mdl.setText(model);

			// Creating firmware version
			Element frmware = new Element("VERSION");
			frmware.setText(firmware);

			// Creating filename entry
			Element profileFile = new Element("UT-PROFILE-FILE");
			// brandName is stored as the profile file name for this UT entry.
			profileFile.setText(brandName);

			// Adding manufacturer,model,firmware version and profile file entry
			// into UT Entry
			entry.addContent(manf);
			entry.addContent(mdl);
			entry.addContent(frmware);
			entry.addContent(profileFile);

			// Adding new UT details into UTMapping xml file
			root.addContent(entry);
			FileOutputStream fos = null;
			try {
				// Output the new UTMapping.xml
				fos = new FileOutputStream(fileName);
				XMLOutputter xmlOut = new XMLOutputter("  ",
						false);
				// Empty elements are written as an opening and closing pair instead of a
				// self-closing tag.
				xmlOut.setExpandEmptyElements(true);
				xmlOut.output(m_Document, fos);
				fos.close();
			} catch (Exception ex) {
				System.out.println("Could not update UTMapping file");
			} finally {
				if (fos != null) {
					try {
						fos.close();
					} catch (IOException ioe) {
					}
				}
			}
		}
	}
}
