package com.weldazo.util.service;

import java.util.List;

public class ToolsResourceManager {

	SAXHandler m_saxHandler;

	public ToolsResourceManager(){
		String pathSeperator = "/";
		// Builds the classpath resource path "com/weldazo/util/resource/ToolsProfile.xml", which is
		// parsed once when this is constructed.
		String m_strPath = "com" +pathSeperator + "mmi" + pathSeperator + "util"+pathSeperator + "resource"+pathSeperator;
		String m_strfileName = m_strPath+"ToolsProfile.xml";
		m_saxHandler = new SAXHandler(m_strfileName);
	}
	public List getMenuList(){
		return m_saxHandler.getMenuList();
	}
	public static void main(String args[]) {
		new ToolsResourceManager();
	}

}
