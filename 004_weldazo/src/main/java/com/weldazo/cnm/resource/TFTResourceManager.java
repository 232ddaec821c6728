/*
 * Loads TFT downlink and uplink lists for an APN from an XML resource and lists which template
 * names are available. readFile must run before getUplinkTFT or getDownlinkTFT, because those
 * return lists from the objects it stores. The same XML resource is opened twice, once for each
 * direction's reader. getAllTFT reads a properties resource and returns the values ending in .xml,
 * without the extension.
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
	
	/**
	 * Both fields are set by readFile and stay null until it runs.
	 */
	private TFTDownLinkList m_objDownLink ;
	private TFTUpLinkList m_objUPLink ; 
	
	public TFTResourceManager() {
	}
	
	/**
	 * Builds the path from apnName, so "FTP" gives com/weldazo/cnm/resource/xml/FTP.xml. The
	 * resource is parsed by the downlink reader, then reopened for the uplink reader because the
	 * first stream is closed after parsing.
	 */
	public void readFile(String apnName) throws IOException{
		System.out.println("TFTResourceManager.readFile()");
		String filepath = "com/weldazo/cnm/resource/xml/"+apnName+".xml";
		System.out.println("TFTResourceManager.readFile()"+filepath);
		InputStream is = ResourceManager.getResourceManager().getResourceStream(filepath);
		m_objDownLink = STAXTFTDownLinkReader.parseUTMappingXML(is);
		if (is != null) is.close();
		System.out.println("TFTResourceManager.readFile() ---- "+m_objDownLink.getTFTDownList().size());
		is = ResourceManager.getResourceManager().getResourceStream(filepath);
		m_objUPLink = StaxTFTUpLinkReader.parseUTMappingXML(is);
		if (is != null) is.close();
	} 
	/**
	 * Collects property values, not keys, that end in ".xml" ignoring case, stripped of the
	 * extension: "FTP.xml" adds "FTP" and "notes.txt" is skipped. The order follows the Properties
	 * key enumeration.
	 */
	public List getAllTFT() throws IOException {
		List list = new Vector();
		String line = "";
		InputStream is = 
			ResourceManager
					.getResourceManager()
					.getResourceStream(
					"com/weldazo/cnm/resource/xml/listresource.properties");

		
		Properties prop = new Properties();
		try {
			prop.load(is);
			is.close();
			Enumeration it = prop.keys();
			String key = "";
			while (it.hasMoreElements()) {
				key = (String) it.nextElement();
				line = (String) prop.get(key);
				if (isXMLFile(line)) {
					list.add(removeExtension(line));
				}
			}

		} finally {
			// Closes the stream when load throws before the close inside the try; a failing close
			// here is ignored.
			if (is != null) {
				try {
					is.close();
				} catch (IOException ce) {
				}
			}

		}
		
		return list;
	}
	
	public List getUplinkTFT(){
		// Needs a prior readFile, because m_objUPLink is null until then; the same holds for
		// getDownlinkTFT.
		return m_objUPLink.getUPTFTList();
	}
	
	public List getDownlinkTFT(){
		return m_objDownLink.getTFTDownList();
	}
	
	public static void main(String[] args) {
		TFTResourceManager t = new TFTResourceManager();
		try {
			t.readFile("FTP");
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	private String removeExtension(String str) {
		// Cuts at the last dot, so "a.b.xml" gives "a.b".
		return str.substring(0, str.lastIndexOf("."));
	}

	private boolean isXMLFile(String fileName) {

		// With no dot, i is -1 and the whole name is compared with "xml".
		int i = fileName.lastIndexOf(".");

		boolean isXML;

		if ((fileName.substring(i + 1)).equalsIgnoreCase("xml")) {
			isXML = true;
		} else
			isXML = false;
		return isXML;
	}
}
