package com.weldazo.util.service;

import java.io.File;
import java.io.FilenameFilter;

/**
 * Accepts the file names that end with the given extension (case ignored), e.g. "pdf" or ".pdf".
 */
public class ExtensionFilter implements FilenameFilter
{
	private String m_strExt;

	public ExtensionFilter(String p_strExt)
	{
		m_strExt = p_strExt.startsWith(".") ? p_strExt.toLowerCase() : "." + p_strExt.toLowerCase();
	}

	public boolean accept(File dir, String name)
	{
		return name.toLowerCase().endsWith(m_strExt);
	}
}
