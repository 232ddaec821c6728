/*
 * Keeps key-to-password pairs in a properties file at a path relative to the working directory.
 * Each method loads the whole file again. savePassword and removePassword then change one entry
 * and rewrite the whole file. Because the load comes first, a missing file makes every method
 * throw before anything is written. One instance is created on first request and shared within the
 * package.
 */
package com.weldazo.startup.service;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

class PasswordResourceManager {

	// String constants
	private static final String FILE_SEPARATOR = System.getProperty("file.separator");
	/**
	 * Relative, so on Unix this resolves to <working
	 * dir>/com/weldazo/config/StoredPasswords.properties.
	 */
	private static final String STORED_PASSWORDS = "com" + FILE_SEPARATOR + "weldazo" + FILE_SEPARATOR + "config" + FILE_SEPARATOR + "StoredPasswords.properties";

	private static PasswordResourceManager passwordResourceManager = null;

	private PasswordResourceManager() {

	}

	public static PasswordResourceManager getPasswordResourceManager() {
		if (null == passwordResourceManager) {
			passwordResourceManager = new PasswordResourceManager();
		}
		return passwordResourceManager;
	}

	public String getPassword(String userName) throws IOException {
		Properties passwordProperties = new Properties();
		try (InputStream inStream = new FileInputStream(STORED_PASSWORDS)) {
			passwordProperties.load(inStream);
		}
		// Returns null when the key has no entry.
		return passwordProperties.getProperty(userName);
	}

	public void savePassword(String userName, String password) throws IOException {
		Properties passwordProperties = new Properties();
		try (InputStream inStream = new FileInputStream(STORED_PASSWORDS)) {
			passwordProperties.load(inStream);
		}
		// put replaces any value already stored under the same key, so each key has at most one
		// entry.
		passwordProperties.put(userName, password);
		try (FileOutputStream outStream = new FileOutputStream(STORED_PASSWORDS)) {
			passwordProperties.store(outStream, null);
		}
	}

	public void removePassword(String userName) throws IOException {
		Properties passwordProperties = new Properties();
		try (InputStream inStream = new FileInputStream(STORED_PASSWORDS)) {
			passwordProperties.load(inStream);
		}
		// Removing a key that is absent still rewrites the file with the same contents.
		passwordProperties.remove(userName);
		try (FileOutputStream outStream = new FileOutputStream(STORED_PASSWORDS)) {
			passwordProperties.store(outStream, null);
		}
	}

}
