/*
 * Reads a TFT profile from an XML resource into a downlink list and an uplink list, and lists the
 * profile names found in listresource.properties. readFile must run before getUplinkTFT or
 * getDownlinkTFT, because until then both fields are null and those getters throw
 * NullPointerException.
 */
package com.weldazo.cnm.resource;

import com.weldazo.cnm.bo.TFTDownLinkList;
import com.weldazo.cnm.bo.TFTUpLinkList;
import com.weldazo.commonlib.STAXTFTDownLinkReader;
import com.weldazo.commonlib.StaxTFTUpLinkReader;
import com.weldazo.resourcemgt.ResourceManager;

import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.List;
import java.util.Properties;
import java.util.Vector;

public class TFTResourceManager {

	private TFTDownLinkList m_objDownLink;

	private TFTUpLinkList m_objUPLink;

	public void readFile(String fileName) throws IOException {

		System.out.println("TFTResourceManager.readFile()");

		// For example, "FTP" becomes "com/weldazo/cnm/resource/xml/FTP.xml".
		String utProfileFilePath = new StringBuilder().append(
				"com/weldazo/cnm/resource/xml/").append(fileName).append(".xml")
				.toString();
		System.out.println("TFTResourceManager.readFile()"
				+ utProfileFilePath);
		InputStream inputStream = ResourceManager.getResourceManager()
				.getResourceStream(utProfileFilePath);

		try {
			m_objDownLink = STAXTFTDownLinkReader.parseUTMappingXML(inputStream);
		} finally {
			if (inputStream != null) {
				inputStream.close();
			}
		}
		System.out.println("TFTResourceManager.readFile()"
				+ m_objDownLink.getTFTDownList().size());

		// The same resource is opened a second time, since the first stream was consumed and
		// closed by the downlink parse; each parser reads its own stream.
		InputStream inputStream11 = ResourceManager.getResourceManager()
				.getResourceStream(utProfileFilePath);

		try {
			m_objUPLink = StaxTFTUpLinkReader.parseUTMappingXML(inputStream11);
		} finally {
			if (inputStream11 != null) {
				inputStream11.close();
			}
		}
	}

	// Lists the names of the TFT xml files given in listresource.properties

	public List getAllTFT() {

		List tftList = new Vector();
		
		System.out.println(" Marlowe Inside the TFT ResourceManger ");
		String fileName = "";
		InputStream stream = ResourceManager.getResourceManager()
				.getResourceStream(
						"com/weldazo/cnm/resource/xml/listresource.properties");
		Properties properties = new Properties();
		try {
			properties.load(stream);

			// Properties keys come in hash order, so the returned names do not follow the file's
			// order.
			Enumeration enumeration = properties.keys();
			
			while (enumeration.hasMoreElements()) {
				String utFileKey = (String) enumeration.nextElement();

				fileName = (String) properties.get(utFileKey);

				// Only values whose text after the first dot is "xml", ignoring case, are kept.
				// "a.xml" passes, while "a.b.xml" gives "b.xml" and is skipped.
				if (isXMLFile(fileName)) {

					fileName = removeExtension(fileName);
					
					tftList.add(fileName);
				}
			} // end of while()

		} // end of try
		 catch (IOException e) {
		} finally {
			if (stream != null) {
				try {
					stream.close();
				} catch (IOException e) {
				}
			}
		}
		

		return tftList;

	}

	public List getUplinkTFT()

	{

		return m_objUPLink.getUPTFTList();
	}

	public List getDownlinkTFT() {

		return m_objDownLink.getTFTDownList();
	}

	/**
	 * Runs readFile for the "FTP" profile by hand.
	 */
	public static void main(String[] args) {
		TFTResourceManager gm = new TFTResourceManager();
		try {
			gm.readFile("FTP");
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	private String removeExtension(String fileName) {
		// Cuts at the first dot, so "FTP.xml" gives "FTP".
		int indexOfDot = fileName.indexOf(".");
		String updatedString = fileName.substring(0, indexOfDot);
		return updatedString;
	}// end of removeExtension()

	// check whether the given file is xml
	private boolean isXMLFile(String fileName) {

		// With no dot, indexOf returns -1 and substring(0) compares the whole name.
		int indexOfDot = fileName.indexOf(".");
		boolean status = false;
		String fileExtension = fileName.substring(indexOfDot + 1);

		if (fileExtension.equalsIgnoreCase("xml")) {
			status = true;
		} else {
			status = false;
		}

		return status;

	}// end of isXMLFile
}
