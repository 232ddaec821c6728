package com.weldazo.resourcemgt;

import com.weldazo.commonlib.ConstantClass;
import com.weldazo.commonlib.Util;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Properties;

/**
 * This class is singleton to get the resource as InputStream from property
 * files
 * 
 */
public class ResourceManager {

	private static ResourceManager resourceManager = null;

	private ResourceManager() {

	}

	/**
	 * This method will return resource manager instance.
	 * 
	 * @return
	 */
	public static ResourceManager getResourceManager() {

		// Created on the first call; every later call returns this same instance.
		if (resourceManager == null) {
			resourceManager = new ResourceManager();
		}

		return resourceManager;
	}

	/**
	 * This function is used to get a resource as InputStream after replacing
	 * the language placeholder in its name with the session language code
	 * 
	 * @param fileName
	 *            String
	 * @return InputStream
	 */
	public InputStream getLocalizedResourceAsStream(String fileName) {
		InputStream ins = null;
		String languageCode = com.weldazo.security.service.SecurityManager.getSecurityManager()
				.getSessionInfo().getLanguageCode();
		// replaceAll reads "<LAN>" as a regex, and replaces every occurrence. For example,
		// "help_<LAN>.xml" with "en" gives "help_en.xml".
		fileName = fileName.replaceAll(
				"<LAN>", languageCode);
		ins = Util.getResourceAsStream(fileName);

		return ins;
	}

	/**
	 * This function is used to get the property file as InputStream
	 * 
	 * @param path
	 *            :Path of the file whose instance you want to get.
	 * @return
	 */

	public InputStream getResourceStream(String path) {
		return Util.getResourceAsStream(path);
	}

	/**
	 * This function is used to get the URL of a resource
	 * 
	 * @param path
	 *            :Path of the file whose instance you want to get.
	 * @return URL of the resource.
	 */

	public URL getResourceURL(String path) {
		return Util.getResource(path);

	}

	/**
	 * This method will write properties to a properties file
	 * 
	 * @param path
	 * @param properties
	 */

	public void writePropFile(String path, Properties properties) {

		File f = new File(path);
		java.lang.System.out
				.println("ResourceManager.writePropFile() Session info file path="
						+ path);

		// If the file is missing, the first "com" in the path is rewritten. With "/" as separator,
		// "com/a.properties" becomes "bin//com/a.properties".
		if (!f.exists()) {

			System.out
					.println("ResourceManager.writePropFile() "
							+ ConstantClass.fileSeperator);
			String temp = "bin" + ConstantClass.fileSeperator
					+ ConstantClass.fileSeperator + "com";
			System.out
					.println("ResourceManager.writePropFile() " + temp);
			path = path.replaceFirst("com", temp);
			java.lang.System.out
					.println("ResourceManager.writePropFile()Modified file path="
							+ path);
		}

		FileOutputStream fop = null;

		try {

			// Opening the stream empties any existing file, so it ends up holding only these
			// properties.
			fop = new FileOutputStream(path);

			// A null comment means only the date line comes before the entries.
			properties.store(fop, null);

			fop.close();

		}

		catch (FileNotFoundException e1) {
			e1.printStackTrace();
		}

		catch (IOException e) {
			e.printStackTrace();
		}

		finally {
			if (fop != null) {
				try {
					fop.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

	}

}
