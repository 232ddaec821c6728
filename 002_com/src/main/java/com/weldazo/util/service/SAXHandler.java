/*
 * Loads tool-button definitions from an XML classpath resource into a list when constructed. The
 * constructor parses the file with JDOM and walks each tool-button under each tool-zone of the
 * root. Each one becomes a ToolButton, appended in document order, and getMenuList returns that
 * same list. Exceptions are printed, not rethrown, so the list keeps only the buttons read before
 * a failure.
 */
package com.weldazo.util.service;

import com.weldazo.util.bo.ToolButton;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.input.SAXBuilder;

public class SAXHandler {
	String m_strFileName;
	private ArrayList parentlist = new ArrayList();
	ToolButton toolButton;


	/**
	 * Reads the tool buttons from the XML resource, parsing is done using SAX API.
	 * 
	 * @param strFileName
	 */
	public SAXHandler(String strFileName) {
		m_strFileName = strFileName;
		String m_domAdapterClass = null;
		try {
			SAXBuilder m_builder = null;

			if (m_domAdapterClass == null) {
				m_builder = new SAXBuilder();
			}
			else {
				// use the specified DOMAdapter class
				m_builder = new SAXBuilder(m_domAdapterClass);
			}
			// Both features stop the parser from fetching external entities named in the document.
			m_builder.setFeature("http://xml.org/sax/features/external-general-entities", false);
			m_builder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);

			InputStream stream = ClassLoader.getSystemClassLoader().getResourceAsStream(m_strFileName);
			Document m_doc;
			try {
				m_doc = m_builder.build(stream);
			} finally {
				if (stream != null) {
					stream.close();
				}
			}

			Element m_root = m_doc.getRootElement();

			List m_menuItems = m_root.getChildren("tool-zone");
			for (int ci = 0; ci < m_menuItems.size(); ci++) {
				List m_menu = ((Element) m_menuItems.get(ci)).getChildren("tool-button");
				for (Iterator ic = m_menu.iterator(); ic.hasNext();) {
					Element m_menuInfo = ((Element) ic.next());
					// If a child element is absent, getChild returns null and the resulting
					// exception ends both loops.
					String m_strName    = m_menuInfo.getChild("name").getText();
					String m_strImage   = m_menuInfo.getChild("image").getText();
					String m_strClassName   = m_menuInfo.getChild("class").getText();
					// Boolean.valueOf gives true only for the text "true", in any case, and false
					// for anything else.
					boolean m_bUTSpecific   = Boolean.valueOf(m_menuInfo.getChild("UTSpecific").getText()).booleanValue();
					boolean m_bConnRequired = Boolean.valueOf(m_menuInfo.getChild("ConnRequired").getText()).booleanValue();
					String m_strRestriction    = m_menuInfo.getChild("RestrictionLevel").getText();

						System.out.println(m_strName + "\n\t" + m_strImage + "\n\t" + m_strClassName);

						 
						toolButton = new com.weldazo.util.bo.ToolButton(
								m_strName,m_strImage,m_strClassName,
								m_bUTSpecific,m_bConnRequired, m_strRestriction);

							parentlist.add(toolButton);

			     } /* for (Iterator ic = m_menu.iterator(); ic.hasNext();) end */

			} /* for (int ci = 0; ci < m_menuItems.size(); ci++) end*/

		}catch(Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * Returns the field itself, so changes a caller makes to the list show here too.
	 */
	public ArrayList getMenuList(){
		return parentlist;
	}
}
