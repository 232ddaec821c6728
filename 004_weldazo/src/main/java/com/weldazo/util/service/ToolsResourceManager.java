/*
 * Parses the tools profile resource once, at construction, through SAXHandler and exposes the
 * resulting button list.
 */
package com.weldazo.util.service;

import java.util.List;

public class ToolsResourceManager {
	SAXHandler m_saxHandler;

	public ToolsResourceManager() {
		// Builds "com/weldazo/util/resource/ToolsProfile.xml". Parsing happens in the SAXHandler
		// constructor.
		String slash = "/";
		String directory = "com".concat(slash).concat("weldazo")
				.concat(slash).concat("util")
				.concat(slash).concat("resource")
				.concat(slash);
		String strFileName = directory.concat("ToolsProfile.xml");
		m_saxHandler = new SAXHandler(strFileName);
	}

	/**
	 * Returns the handler's own list, so later calls see any changes callers make to it.
	 */
	public List getMenuList() {
		return m_saxHandler.getMenuList();
	}
	public static void main(String[] args) {
		new ToolsResourceManager();
	}

}
