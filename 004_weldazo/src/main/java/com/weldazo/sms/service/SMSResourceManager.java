package com.weldazo.sms.service;

import com.weldazo.gps.service.GPSManager;
import com.weldazo.sms.bo.SCA;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * This class processes the details from the GUI to data access layer and
 * vice-versa
 * 
 * 
 */
public class SMSResourceManager {

	// ArrayList to hold the Class values which are in the config file
	private static ArrayList m_arlMsgClasses = null;

	// ArrayList to hold the Value Period values which are in the config file
	private static ArrayList m_arlMsgValidities = null;

	// m_strUtName to hold the UT name of the current session
	private static String m_strUtName = com.weldazo.security.service.SecurityManager.getSecurityManager()
			.getSessionInfo().getUTName();

	/**
	 * Set only by getDefaultSCAFromUT when the UT returns an SCA, and null until then.
	 */
	private static String m_strSCANumber = null;

	/**
	 *
	 * This method is responsible to return the Inbox List
	 * 
	 * 
	 */
	
	public List getInboxList() {

		// return the array list of inbox
		return InboxList.getInstance().getList();
	}

	/**
	 * 
	 * Method to return the OutBox List
	 * 
	 * 
	 */
	public List getOutboxList() {

		// return the array list of outbox
		return OutboxList.getInstance().getList();
	}

	/**
	 * 
	 * Method to return the SCA List
	 * 
	 * 
	 */
	public List getSCAList() {

		// return the array list of sca
		return SCAList.getInstance().getList();
	}

	/**
	 * 
	 * Method to return the message class List
	 * 
	 * 
	 */
	public static List getMsgClasses() {

		// return the array list of classes
		return m_arlMsgClasses;
	}

	/**
	 * 
	 * Method to return the message validity List
	 * 
	 * 
	 */
	public static List getMsgValidities() {

		// return the array list of validities
		return m_arlMsgValidities;
	}

	/**
	 * Method to read Msg Class And VP
	 * 
	 * 
	 */
	public static void readMsgClassAndVP() {
		// get language code at runtime
		String strLangCode = com.weldazo.security.service.SecurityManager.getSecurityManager()
				.getSessionInfo().getLanguageCode();
		
		// construct the file path for config property file
		String strInitFilePath = "com/weldazo/resourcemgt/screen/" + 
								"config_" + strLangCode + ".properties";
		
		// For language code "en", the path is com/weldazo/resourcemgt/screen/config_en.properties.
		System.out.println("SMSResourceManager.readMsgClassAndVP() "+
				"Reading message class. File path="+strInitFilePath);
		
		// initialise the array lists
		m_arlMsgClasses = new ArrayList();
		// The lists are reset first, so after an IOException the getters return empty lists, not
		// earlier values.
		m_arlMsgValidities = new ArrayList();
		
		try {
			SCAListHelperManager scaListHelperManager = 
				new SCAListHelperManager();
			// read Msg Class And VP from the property file
			scaListHelperManager.readMsgClassAndVP(strInitFilePath);
			
			// fetch the information from the 'class' object of 'scaListHelperManager'
			m_arlMsgClasses = scaListHelperManager.getMsgClasses();
			// These now refer to the same static list objects that SCAListHelperManager holds.
			m_arlMsgValidities = scaListHelperManager.getMsgValidities();
		} catch (IOException ioe) {
			com.weldazo.commonlib.MessageHandler.displayMessage("SMS_0037");
		}
	}

	/**
	 * Fetches the SCA from the registered UT and stores it in the SCA list
	 * 
	 * 
	 */
	public static void getDefaultSCAFromUT() {
		List list = null;

		// clear the array list of sca
		SCAList.getInstance().getList().clear();

		try {
			// Every SCAList.getInstance() call reloads the list from the file, so the clear above
			// lasts only until the next getInstance call. An SCA is fetched only while registered.
			if (GPSManager.getManager().getRegistrationStatus()) {
				// get the sca number
				list = SMSManager.getObj().getResponse("GetSCA");
			} else
				return;

			if (list != null) {
				// Only the first element is used. An empty list throws IndexOutOfBoundsException,
				// which the outer catch prints.
				SCA sca = (SCA) list.get(0);

				// store the sca information for the registered 'UT'
				SCAList.getInstance().add(sca);

				m_strSCANumber = sca.getNumber();
				try {
					// writeToFile(SCA) adds the entry to the file only when its number is not
					// already there.
					new SCAListHelper().writeToFile(sca);
				} catch (IOException e) {
					// Writing the SCA to the list file failed
					e.printStackTrace();
				}
			}
		} catch (Exception e) {

			// Exception can come while fetching List of all the SCA's
			e.printStackTrace();
		}
	}

	/**
	 * Returns the SCA number fetched from the UT
	 * 
	 * 
	 */
	public static String getSCA() {
		// return sca
		return m_strSCANumber;
	}
}
