/*
 * Swing file chooser filter that accepts directories and files with one extension, matched without
 * regard to case.
 */
package com.weldazo.cif.event;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * A file chooser filter for one extension; its description reads "<desc> (.<ext>)".
 */
public class MMIFileFilter extends FileFilter
{
	private String m_strExtension;
	private String m_strDescription;

	public MMIFileFilter(String p_strExtension, String p_strDescription)
	{
		m_strExtension = p_strExtension;
		m_strDescription = p_strDescription;
	}

	public boolean accept(File f)
	{
		// Directories pass so the chooser can still browse folders; extension "txt" accepts
		// "NOTES.TXT" but not "notestxt".
		return f.isDirectory() || f.getName().toLowerCase().endsWith("." + m_strExtension.toLowerCase());
	}

	public String getDescription()
	{
		return m_strDescription + " (." + m_strExtension + ")";
	}
}
