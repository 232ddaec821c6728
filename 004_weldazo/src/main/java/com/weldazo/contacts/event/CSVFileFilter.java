package com.weldazo.contacts.event;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.filechooser.FileFilter;

/**
 * File chooser filter that shows folders and the files with one of the added extensions.
 */
public class CSVFileFilter extends FileFilter {

	private List<String> m_extensions = new ArrayList<String>();

	public void addExtension(String extension) {
		m_extensions.add(extension.toLowerCase());
	}

	public boolean accept(File file) {
		String name = file.getName().toLowerCase();
		return file.isDirectory() || m_extensions.contains(name.substring(name.lastIndexOf('.') + 1));
	}

	public String getDescription() {
		return "*." + String.join(", *.", m_extensions);
	}
}
