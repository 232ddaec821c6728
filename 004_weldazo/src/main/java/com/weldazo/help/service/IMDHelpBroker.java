package com.weldazo.help.service;

import com.weldazo.commonlib.MessageHandler;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * IMDHelpBroker class present method to diaplay help for MMI.
 * 
 * 
 */
public class IMDHelpBroker {

	private static IMDHelpBroker s_imdHelpBroker;
	private static boolean s_bSingletonFlag = false;
	public String helpPath = "";

	private String m_sMappingFilePath = null;

	private boolean helpSetFound = false;
	private boolean helpFileFound = false;

	/**
	 * Locates the help set and the help id mapping file for the current brand.
	 * 
	 * 
	 */
	public IMDHelpBroker() {
		// Resources resolve under the working directory, e.g. <user.dir>/com/weldazo/help/resource,
		// and the brand comes from the current session.
		String pathSeparator = System.getProperty("file.separator");
		String path = System.getProperty("user.dir");
		path = path + pathSeparator + "com" + pathSeparator + "weldazo"
				+ pathSeparator + "help" + pathSeparator + "resource";
		String brandName;

		com.weldazo.security.service.SecurityManager sm = com.weldazo.security.service.SecurityManager
				.getSecurityManager();
		brandName = sm.getSessionInfo().getBrandName();
		if (brandName == null || "".equals(brandName)
				|| "Neutral".equalsIgnoreCase(brandName)) {
			brandName = "Hughes_9250";
		}
		System.out.println("UT brand name is: " + brandName);

		String UTBrandHelpFolderMappingFilePath = path + pathSeparator
				+ "BrandName_HelpFolder_mapping.properties";

		File UTBrandHelpFolderMappingFile = new File(
				UTBrandHelpFolderMappingFilePath);

		if (UTBrandHelpFolderMappingFile.exists()) {

			Properties props = new Properties();

			// A load failure leaves props empty, so the lookup below yields null and helpSetFound
			// stays false.
			try (InputStream brandIS = new FileInputStream(UTBrandHelpFolderMappingFile)) {
				props.load(brandIS);
			} catch (FileNotFoundException e) {

			} catch (IOException e) {

			}

			// Spaces end a key in a properties file, so keys use underscores: brand "A B" is
			// looked up as "A_B".
			String helpFolderName = (String) props.get(brandName.replaceAll(
					" ", "_"));

			if (helpFolderName != null && !helpFolderName.trim().equals("")) {

				// Set even when the help folder is absent; for folder Foo this is
				// resource/Foo_helpId_mapping.properties.
				m_sMappingFilePath = path + pathSeparator + helpFolderName
						+ "_helpId_mapping.properties";

				this.helpPath = path + pathSeparator + helpFolderName;

				File helpSet = new File(this.helpPath);
				if (helpSet != null && helpSet.exists() == true) {
					// Only the folder is checked here; the page resource/Foo/ZZZ_Foo.htm is
					// checked when help is shown.
					this.helpPath = this.helpPath + pathSeparator + "ZZZ_"
							+ helpFolderName + ".htm";
					helpSetFound = true;
				}

			}
		}
	}

	/**
	 * Returns the reference of the single instance of IMDHelpBroker.
	 * 
	 * @return The reference of the single instance of this class
	 */
	public static IMDHelpBroker getIMDHelpBroker() {
		if (s_bSingletonFlag == false) {
			s_imdHelpBroker = new IMDHelpBroker();
		}
		return s_imdHelpBroker;
	}

	/**
	 * Display the help related to alias name in Main Window.
	 * 
	 * @param sHelpAliasName
	 *            - Help alias name which maps to help id.
	 */
	public void displayHelpInMainWindow(String sHelpAliasName) {
		if (helpSetFound == false) {
			MessageHandler msgHandler = MessageHandler.getMessageHandler();
			msgHandler.displayMessage("MMI_9023");
			return;
		}

		System.out.println("Help Alias name:" + sHelpAliasName);
		String sHelpId = getHelpId(sHelpAliasName);

		if (sHelpId == null) {

			MessageHandler msgHandler = MessageHandler.getMessageHandler();

			msgHandler.displayMessage("MMI_9024");

			return;
		}
		// the help id must be numeric
		try {
			// A non-numeric id is rejected here because new Integer(sHelpId) below would throw on
			// the same input.
			Integer.parseInt(sHelpId);
		} catch (Exception exp) {
			MessageHandler msgHandler = MessageHandler.getMessageHandler();

			msgHandler.displayMessage("MMI_9024");
			return;
		}

		System.out.println("Help Id is :" + sHelpId);
		WebHelp_CSH whFile = new WebHelp_CSH();
		File file = new File(helpPath);
		if (file.exists()) {

			whFile.RH_ShowHelp(
					0,
					helpPath,
					15,
					new Integer(sHelpId));

		} else {

			MessageHandler msgHandler = MessageHandler.getMessageHandler();

			msgHandler.displayMessage("MMI_9024");
		}

	}

	/**
	 * Display the help for a topic alias in Main Window; topic aliases are looked up in the same
	 * mapping file as screen aliases.
	 */
	public void displayHelpInMainWindow(String sHelpAliasName, boolean bTopic) {
		displayHelpInMainWindow(sHelpAliasName);
	}

	/**
	 * Get the Help ID of given help alias name.
	 * 
	 * @param sHelpAliasName
	 *            - Help alias name which maps to help id.
	 * @return sHelpId - corresponding help id.
	 */
	private String getHelpId(String sHelpAliasName) {
		String sHelpId = null;
		// A null or empty alias gives null, which the caller reports as MMI_9024.
		if (sHelpAliasName != null && !sHelpAliasName.equals("")) {
			// The file is read on every lookup; a missing or unreadable file gives null.
			if (m_sMappingFilePath != null) {
				File mappingFile = new File(m_sMappingFilePath);

				Properties props = new Properties();
				try (InputStream fileIS = new FileInputStream(mappingFile)) {
					props.load(fileIS);
					sHelpId = (String) props.get(sHelpAliasName);
				} catch (IOException exp) {

				}
			}
			return sHelpId;
		}
		return null;
	}
}
