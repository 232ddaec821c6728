package com.weldazo.update.ui;

import com.weldazo.resourcemgt.ScreenResourceManager;

import java.io.FileNotFoundException;
import java.util.Map;

/**
 * This singleton class consist of method to get update messages
 * 
 */
public class MessageConstants {

	/**
	 * Class reference to access update messages
	 */
	private Map m_messagesMap;

	/**
	 * To maintain singleton reference
	 */
	private static MessageConstants m_messageConstants;

	/**
	 * private constructor
	 * 
	 */
	private MessageConstants() {
		// If the resource is not found, m_messagesMap stays null and getInstance rebuilds the singleton.
		try {

			ScreenResourceManager screenResMgr = new ScreenResourceManager();
			/**
			 * Get the map populated
			 */
			m_messagesMap = screenResMgr.getScreenElements("UpdateMessages");
		} catch (FileNotFoundException e) {

			e.printStackTrace();
		}
	}

	/**
	 * method used to instantiate singleton class
	 * @return static instance of this
	 * @category Get
	 */
	public static synchronized MessageConstants getInstance() {

		// Messages are loaded once per JVM, and loaded again if an earlier load failed.
		if (m_messageConstants == null || m_messageConstants.m_messagesMap == null) {

			m_messageConstants = new MessageConstants();
		}
		return m_messageConstants;
	}

	/**
	 * This method is common for all UI screen to get message values for
	 * screenElementName, or an empty string if there is none
	 * @category Get
	 * @param screenElementName
	 * @return String
	 */
	public String getMapValue(String screenElementName) {

		// Keys that are missing or mapped to null give an empty string.
		String value = m_messagesMap == null ? null : (String) m_messagesMap.get(screenElementName);
		if (value == null) {
			value = "";
		}

		return value;
	}

}
