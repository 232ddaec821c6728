/*
 * Loads and saves two property files through ResourceManager: SysConfig.conf becomes an MMISysInfo
 * with its ServiceCenterInfo, and UserSession.conf becomes a SessionInfo with a LogInfo, two GPS
 * lists and a default APNInfo, and is written back from one. Some entries are stored under the
 * output of getMessageDigest for their name, with values from encrypt; on reading, those values go
 * through decryptPass, which decodes values starting with "!" and returns others unchanged. The
 * read and write paths find such keys only when getMessageDigest returns the same text for the
 * same input. The inputStream, properties and strTokenizer fields are scratch state that each load
 * or parse replaces, so concurrent calls on the one shared instance would overwrite each other's
 * values.
 */
package com.weldazo.security.service;

import com.weldazo.cnm.bo.APNInfo;
import com.weldazo.cnm.ui.PopupListener;
import com.weldazo.commonlib.ConstantClass;
import com.weldazo.log.service.LogController;
import com.weldazo.resourcemgt.ResourceManager;
import com.weldazo.security.bo.LogInfo;
import com.weldazo.security.bo.MMISysInfo;
import com.weldazo.security.bo.ServiceCenterInfo;
import com.weldazo.security.bo.SessionInfo;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.StringTokenizer;

public class SecurityResourceManager {

	/**
	 * Single shared instance, created on the first getResourceManager call.
	 */
	private static SecurityResourceManager resourceManager = null;

	/**
	 * Each load replaces this stream and closes it right after reading.
	 */
	private InputStream inputStream = null;

	private ResourceManager manager = ResourceManager.getResourceManager();

	private Properties properties = null;

	/**
	 * Replaced by each list or APN parse before tokenizing.
	 */
	private StringTokenizer strTokenizer = null;
	
	/**
	 * Static logger, filled in by every getResourceManager call; writeSessionInfo and
	 * createDefaultAPNString use it, so they depend on that call having succeeded.
	 */
	private static LogController m_objLogController = null;

	/**
	 * Names whose digests are SysConfig.conf keys; readMMISysInfo reads indexes 0, 1, 2 and 4, so
	 * the order matters.
	 */
	private String[] m_arrStrKeys = { "Edition", "Version", "LanguageOpted", "SystemTrayStatus", "UpdateVersion" };

	private SecurityResourceManager() {

	}

	/**
	 * Lazily creates the singleton without synchronization, but fetches the logger again on every
	 * call; an IOException there is only printed, which leaves the previous logger (or null) in
	 * place.
	 */
	public static SecurityResourceManager getResourceManager() {
		try {
			m_objLogController = LogController.getLogController();
		} catch (IOException e) {
			e.printStackTrace();
		}
		if (resourceManager == null) {
			resourceManager = new SecurityResourceManager();
		}
		return resourceManager;
	}

	/** 
	 * The method reads values from the SysConfig.conf
	 * and then constructs an 
	 * instance of MMISysInfo and returns the object
	 */

	public MMISysInfo readMMISysInfo() throws IOException {

		//Reading from System config
		properties = loadSystemConfigFile();

		// Name and the two dates are stored under plain keys, unlike the edition, version and
		// language values below.
		String name = properties.getProperty("Name");
		String versionDate = properties
				.getProperty("VersionDate");
		String installDate = properties
				.getProperty("InstallDate");
		// These entries are keyed by the digest of the key name, so the lookups succeed only if
		// getMessageDigest gives the same output it gave when the file was written.
		String digestAppKey = getMessageDigest(m_arrStrKeys[0]);
		String digestVerKey = getMessageDigest(m_arrStrKeys[1]);
		String digestLanguageKey = getMessageDigest(m_arrStrKeys[2]);
		String digestUpdateVersionKey = getMessageDigest(m_arrStrKeys[4]);
		String enPassEdition = properties.getProperty(digestAppKey);
		String enPassVersion = properties.getProperty(digestVerKey);
		String enPassUpdateVersion = properties.getProperty(digestUpdateVersionKey);
		String enPassLanguage = properties.getProperty(digestLanguageKey);
		// decryptPass calls substring on its argument, so a missing entry (null) throws
		// NullPointerException and an empty one throws StringIndexOutOfBoundsException.
		String edition = decryptPass(enPassEdition);
		String version = decryptPass(enPassVersion);
		String updateVersion = decryptPass(enPassUpdateVersion);
		String language = decryptPass(enPassLanguage);
		// Always true; nothing in the file sets it.
		boolean status = true;

		ServiceCenterInfo info = createServiceCenterInfo(properties);

		MMISysInfo sysInfo = new MMISysInfo(name, edition, version,
				versionDate, installDate, language, status, info,
				updateVersion);

		return sysInfo;
	}

	/*
	 * The method creates an instance of properties file after reading the System config
	 */
	private Properties loadSystemConfigFile() throws IOException {
		// An IOException goes to the caller, so no empty or partly loaded Properties is read or
		// written back. The result is also kept in the properties field, which each read and write
		// method replaces.
		inputStream = manager
				.getResourceStream("com/weldazo/config/SysConfig.conf");
		// A fresh Properties on every load, so keys from an earlier file never leak into this
		// result.
		properties = new Properties();
		try {
			properties.load(inputStream);
		} finally {
			// The stream is closed even when load throws, and the exception still reaches the
			// caller.
			closeStream(inputStream);
		}
		return properties;
	}

	/**
	 * Close failures are printed and swallowed, so they never hide the result or an earlier load
	 * exception; a null stream is ignored.
	 */
	private void closeStream(InputStream stream) {
		if (stream == null)
			return;
		try {
			stream.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	 /* returns an instance of ServiceCenterInfo 
	 * which contains service center information of user
	 */
	private ServiceCenterInfo createServiceCenterInfo(Properties properties) {

		// All service-center values use plain keys; any key missing from the file becomes a null
		// field in the result.
		String contactName = properties
				.getProperty("ContactPersonName");
		String nameOfCompany = properties
				.getProperty("CompanyName");
		String address1 = properties
				.getProperty("Address1");
		String address2 = properties
				.getProperty("Address2");
		String city = properties.getProperty("City");
		String zipCode = properties.getProperty("Zipcode");
		String country = properties
				.getProperty("Country");
		String emailAddress = properties
				.getProperty("Email");
		String fax = properties.getProperty("FaxNo");
		String webSite = properties.getProperty("Website");
		String smsNo = properties
				.getProperty("SMSNumber");
		String phoneNo = properties
				.getProperty("TelephoneNumber");

		ServiceCenterInfo scInfo = new ServiceCenterInfo(contactName,
				nameOfCompany, address1, address2, city, zipCode, country,
				emailAddress, webSite, smsNo, phoneNo, fax);

		return scInfo;
	}

	/** 
	 * The method is used to write to SysConfig.conf
	 * according the arguments
	 */

	public void updateSysConfigFile(Map map) throws IOException {

		// Reloads the current file first, so entries not named in the map survive the rewrite.
		properties = loadSystemConfigFile();
		Iterator iterator = map.keySet().iterator();
		while (iterator.hasNext()) {

			// Keys may be any object (toString is used), but values must be Strings or the cast
			// throws ClassCastException.
			String key = iterator.next().toString();
			String value = (String) map.get(key);
			// Both sides are transformed, matching how readMMISysInfo looks entries up; put
			// replaces an existing entry with the same digest.
			String encryptedKey = getMessageDigest(key);
			String encryptedValue = encrypt(value);
			properties.put(encryptedKey, encryptedValue);
		}

		// Writes the whole property set back, not just the changed entries.
		manager.writePropFile("com/weldazo/config/SysConfig.conf", properties);

	}

	/* the method reads values from UserSession.conf
	 * and then constructs an 
	 * instance of SessionInfo and returns the object
	 */
	public SessionInfo readSessionInfo() throws IOException {

		// Reading from user session
		inputStream = manager
				.getResourceStream("com/weldazo/config/UserSession.conf");
		// Loaded inline with the same close-in-finally pattern as loadSystemConfigFile, but the
		// result goes only to the shared field.
		properties = new Properties();
		try {
			properties.load(inputStream);
		} finally {
			closeStream(inputStream);
		}
		String digestMsgState = getMessageDigest("DisplayMessageState");
		String digestTcpPepStatus = getMessageDigest("Tcp-PepStatus");
		String userName = properties.getProperty("userName");
		String utName = properties.getProperty("UTName");
		// Normalizes the terminal name by prefix: "NERA-500" becomes "Nera", "tt_explorer" becomes
		// "TT", anything else stays as stored; a missing UTName throws NullPointerException here.
		if (utName.toLowerCase().indexOf("nera") == 0)
			utName = "Nera";
		else if (utName.toLowerCase().indexOf("tt") == 0)
			utName = "TT";
		String utProfileName = properties
				.getProperty("UTProfileName");
		String connectionName = properties
				.getProperty("ConnectionName");
		String lastLaunchDate = properties
				.getProperty("lastLaunchDate");
		String lastIP = properties.getProperty("lastIP");
		String lastIPPort = properties
				.getProperty("lastIPPort");
		String lastSerialPort = properties
				.getProperty("lastSerialPort");
		String intType = properties
				.getProperty("interfaceType");
		String autoConnStatusTemp = properties
				.getProperty("AutoConnectionStatus");
		//to add the brand name
		String brandName = properties
		.getProperty("brandName");
		String enDispMsg = properties.getProperty(digestMsgState);
		String enTcpPepTemp = properties.getProperty(digestTcpPepStatus);
		String otherPath = properties
		.getProperty("otherPath");
        String languageCode = properties
		.getProperty("languageCode");

		String displayMsg = decryptPass(enDispMsg);
		String tcpPepTemp = decryptPass(enTcpPepTemp);
		// Boolean parsing gives true only for "true" in any case; null or any other text gives
		// false.
		boolean tcpPepStatus = new Boolean(tcpPepTemp).booleanValue();
		boolean displayMsgState = new Boolean(displayMsg).booleanValue();
		String resetCount = properties
				.getProperty("ResetCounter");
		boolean autoConnectionStatus = new Boolean(autoConnStatusTemp)
                .booleanValue();

		LogInfo logInfo = createLogInfo(properties);
		List info = createGPSInfoList(properties);
		List cityInfo = createGPSCityInfoList(properties);
		APNInfo defaultAPN=createDefaultAPNInfo(properties);
		
		// Sets the static PopupListener default before SessionInfo is built; a missing or
		// non-numeric value throws NumberFormatException out of this method, because it is outside
		// the try blocks below.
		PopupListener.m_defaultConnectionId=Integer.parseInt(properties.getProperty("defaultConnection"));
		int dataPollingPeriod=0;
		int dataPollingInterval=0;
		long pinSleep=0;
		int registrationTimeout=0;
		// One try covers all three values, so if any of them fails to parse, all three take the
		// defaults: with PINSleep missing, valid period and interval values are still replaced by
		// 60000 and 5000.
		try{
			dataPollingPeriod=Integer.parseInt(properties.getProperty("DataPollingPeriod"));
			dataPollingInterval=Integer.parseInt(properties.getProperty("DataPollingInterval"));
			pinSleep=Long.parseLong((String)properties.get("PINSleep"));
			
		}catch (Exception e) {
			dataPollingPeriod=60000;
			dataPollingInterval=5000;
			pinSleep=10000;
		}
		
		// Parsed separately, so its default of 100000 applies only when RegistrationTimeout itself
		// is missing or bad.
		try{
			registrationTimeout=Integer.parseInt(properties.getProperty("RegistrationTimeout"));
		}catch (Exception e) {
			registrationTimeout=100000;
		}
		return new SessionInfo(userName, utName,
				utProfileName, connectionName, displayMsgState, lastLaunchDate,
				tcpPepStatus, 0, resetCount, logInfo, info, lastIP, lastIPPort,
				lastSerialPort, intType, autoConnectionStatus, cityInfo,brandName,otherPath,languageCode,defaultAPN,pinSleep,PopupListener.m_defaultConnectionId,dataPollingPeriod,dataPollingInterval,registrationTimeout);

	}

	// Method to create an instance of log information
	private LogInfo createLogInfo(Properties properties) {
		// Log paths and file names are keyed by digest and hold encoded values, while dates, sizes
		// and status flags use plain keys.
		String digestNetLogPath = getMessageDigest("NetworkLogPath");
		String digestNetFileName = getMessageDigest("NetworkLogFileName");
		String digestEventLogPath = getMessageDigest("EventLogPath");
		String digestEventFileName = getMessageDigest("EventLogFileName");
		String enNetLogPath = properties.getProperty(digestNetLogPath);
		String enNetFileName = properties.getProperty(digestNetFileName);
		String enEventLogPath = properties.getProperty(digestEventLogPath);
		String enEventFileName = properties.getProperty(digestEventFileName);
		String netLogChangeDate = properties.getProperty("NetworkLogChangeDate");
		String eventLogChangeDate = properties.getProperty("EventLogChangeDate");
		String logSizeTemp = properties.getProperty("LogConfigSize");
		String fileBcpSiTemp = properties.getProperty("LogFileBackupSize");
		String netLogTemp = properties.getProperty("NetworkLogStatus");
		String evLogTemp = properties.getProperty("EventLogStatus");
		
		String digestDebugLogPath = getMessageDigest("DebugLogPath");
		String digestDebugFileName = getMessageDigest("DebugLogFileName");
		boolean debugSate=true;
		String debugLogChangeTemp=properties.getProperty("DebugLogStatus");
		String debugChangeDate=properties.getProperty("DebugLogChangeDate");
		String enDebugFileName = properties.getProperty(digestDebugFileName);
		String enDebugLogPath = properties.getProperty(digestDebugLogPath);
		
		
		boolean debugLogStatus = new Boolean(debugLogChangeTemp)
	      .booleanValue();
		// As with the other decoded entries, a missing debug path or file name throws here.
		String debugFilePath=decryptPass(enDebugLogPath);
		String debugFileName=decryptPass(enDebugFileName);
		int backupSize=1;
		long logBackupSize=0;
		
		long logSize=0;
		int fileBackupSize=0;
		String networkFileName=null;
		String networkFilePath=null;
		String eventFileName=null;
		String eventFilePath=null;

		networkFilePath = decryptPass(enNetLogPath);
		networkFileName = decryptPass(enNetFileName);
		eventFilePath = decryptPass(enEventLogPath);
		eventFileName = decryptPass(enEventFileName);
		// Long.parseLong and Integer.parseInt throw NumberFormatException for null too, so a
		// missing size falls into this catch.
		try {
			
			logSize = Long.parseLong(logSizeTemp);
			fileBackupSize =Integer.parseInt(fileBcpSiTemp);
		} catch (NumberFormatException e) {
			// Both defaults apply together, even if only the backup size was bad.
			logSize = 1048576;
			fileBackupSize = 1;
		}
		boolean netLogStatus = new Boolean(netLogTemp).booleanValue();
		boolean eventLogStatus = new Boolean(evLogTemp).booleanValue();
		LogInfo logInfo = new LogInfo(networkFileName, eventFileName,debugFileName, logSize,
				fileBackupSize, eventLogChangeDate, netLogChangeDate,
				eventLogStatus, netLogStatus, networkFilePath, eventFilePath,debugFilePath,debugChangeDate,debugLogStatus);

		return logInfo;

	}

	// Method to convert file data to List
	private List createGPSInfoList(Properties properties) {
		String gpsInfo = properties.getProperty("GPSInformation");
		// StringTokenizer drops empty fields, so "a,,b" gives [a, b] and "" gives an empty list; a
		// missing key throws NullPointerException.
		strTokenizer = new StringTokenizer(gpsInfo, ",");
		List list = new ArrayList();
		while (strTokenizer.hasMoreTokens()) {
			list.add(strTokenizer.nextToken());
		}

		return list;
	}

	/**
	 * The method is used to write data of sessionInfo 
	 * According to the arguments passed 
	 * 
	 */
	public void writeSessionInfo(SessionInfo sessionInfo) throws IOException {
		// Uses the static logger, so getResourceManager must have run first.
		m_objLogController.addLogMsg("event","info","SecurityResourceManager.writeSessionInfo()---");
		// Starts from an empty set rather than loading the file, so the written file holds only
		// the keys put below; skipped optional keys disappear from it.
		properties = new Properties();
		String digestMsgStat = getMessageDigest("DisplayMessageState");
		String enDispMsgStat = encrypt(sessionInfo.isDisplayMsgState() + "");

		String digestTcpPepStatus = getMessageDigest("Tcp-PepStatus");
		String enTcpPepStat = encrypt(sessionInfo.isTcpPepStatus() + "");

		LogInfo logInfo = sessionInfo.getLogInfo();

		String digestNetworkLogPath = getMessageDigest("NetworkLogPath");
		String enNetLogPath = encrypt(logInfo.getNetworkFilePath() + "");

		String digestNetworkFileName = getMessageDigest("NetworkLogFileName");
		String enNetFileName = encrypt(logInfo.getNetworkFileName() + "");

		String digestEventLogPath = getMessageDigest("EventLogPath");
		String enEventLogPath = encrypt(logInfo.getEventFilePath() + "");

		String digestEventFileName = getMessageDigest("EventLogFileName");
		String enEventFileName = encrypt(logInfo.getEventFileName() + "");

		// Appending "" turns null getters into the text "null", which is what is then stored.
		properties.put("userName",
				sessionInfo.getUserID() + "");
		properties.put("UTName", sessionInfo.getUTName() + "");
		properties.put("UTProfileName",
				sessionInfo.getUTProfileName() + "");
		properties.put("ConnectionName",
				sessionInfo.getConnectionName() + "");
		properties.put("lastLaunchDate",
				sessionInfo.getLastDate() + "");
		properties.put("AudioStatus", ""
				+ sessionInfo.getAudioStatus() + "");
		properties.put("ResetCounter", ""
				+ sessionInfo.getResetCounter() + "");
		properties.put(digestMsgStat, enDispMsgStat);
		properties.put(digestTcpPepStatus, enTcpPepStat);
		System.out.println("Writing the lastIP to file: "
				+ sessionInfo.getLastIP());
		// Unlike its neighbours, this value is put without appending "", so a null last IP makes
		// Hashtable.put throw NullPointerException.
		properties.put("lastIP", sessionInfo.getLastIP());
		properties.put("lastIPPort", ""
				+ sessionInfo.getLastIPPort());
		properties.put("lastSerialPort", ""
				+ sessionInfo.getLastSerialPort());
		System.out.println("Writing the last serial port to file: "
				+ sessionInfo.getLastSerialPort());
		properties.put("interfaceType", ""
				+ sessionInfo.getInterfaceType());
		properties.put("AutoConnectionStatus", ""
				+ sessionInfo.getAutoConnectionStatus());
		//Added for adding the Brand name to file
		if(sessionInfo.getBrandName()!=null)
		{
			properties.put("brandName", sessionInfo.getBrandName());
		}
		if(sessionInfo.getM_strOtherPath()!=null)
			properties.put("otherPath", sessionInfo.getM_strOtherPath());
		// The digest keys and encrypted values mirror what createLogInfo decodes when the file is
		// read back.
		properties.put(digestNetworkLogPath, enNetLogPath);
		properties.put(digestNetworkFileName, enNetFileName);
		properties.put(digestEventLogPath, enEventLogPath);
		properties.put(digestEventFileName, enEventFileName);
		properties.put("NetworkLogChangeDate", logInfo.getNetworkLogChangeTime()
				+ "");
		properties.put("EventLogChangeDate", logInfo.getEventLogChangeTime()
				+ "");
		properties.put("LogConfigSize", logInfo.getLogSize() + "");
		properties
				.put("LogFileBackupSize", logInfo.getLogBackupFileSize() + "");
		properties.put("NetworkLogStatus", logInfo
				.isNetworkLogEnabled()
				+ "");
		properties.put("EventLogStatus", logInfo
				.isEventLogEnabled()
				+ "");

		// Joined with commas to match the tokenizing in createGPSInfoList; an element that
		// contains a comma would come back split.
		String gpsInformationVal = createGPSInfoString(sessionInfo
				.getGPSInfoList());

		properties.put("GPSInformation", gpsInformationVal);
		String cityInfo = createGPSCityInfoString(sessionInfo
				.getGPSCityInfoList());
		properties.put("cityList", cityInfo);
		// writing log details
		
		String digestDebugLogPath = getMessageDigest("DebugLogPath");
		String enDebugLogPath = encrypt(logInfo.getDebugFilePath() + "");

		String digestDebugFileName = getMessageDigest("DebugLogFileName");
		String enDebugFileName = encrypt(logInfo.getDebugFileName() + "");
		properties.put(digestDebugLogPath, enDebugLogPath);
		properties.put(digestDebugFileName, enDebugFileName);
		properties.put("DebugLogStatus", logInfo.isDebugLogEnabled()+"");
		properties.put("DebugLogChangeDate", logInfo.getDebugLogChangeTime()+"");
		// The debug file name is also stored in plain text under a key that createLogInfo does not
		// read.
		properties.put("DebugFileName", logInfo.getDebugFileName()+"");
		if(sessionInfo.getLanguageCode()!=null)
		{
			System.out.println("Value of Language to be written in session info is "+sessionInfo.getLanguageCode());
			properties.put("languageCode", sessionInfo.getLanguageCode());
		}
		properties.put("PINSleep", Long.toString(sessionInfo.getPINSleep()));
		// The getter's result is dereferenced in createDefaultAPNString, so the session must carry
		// a default APN.
		String defaultApn=createDefaultAPNString(sessionInfo.getM_defaultAPN());
		properties.put("defaultAPN", defaultApn);
		properties.put("defaultConnection",sessionInfo.getDefaultConnID()+"");
		properties.put("DataPollingPeriod", Integer.toString(sessionInfo.getDataPollingPeriod()));
		properties.put("DataPollingInterval", Integer.toString(sessionInfo.getDataPollingInterval()));
		properties.put("RegistrationTimeout", Integer.toString(sessionInfo.getRegistrationTimeout()));
		// This write path is built from the working directory plus the separator, unlike the
		// SysConfig.conf writes, which pass the relative resource path.
		manager.writePropFile(new File("").getAbsolutePath()+ConstantClass.fileSeperator+"com/weldazo/config/UserSession.conf", properties);
		m_objLogController.addLogMsg("event","info","SecurityResourceManager.writeSessionInfo()---UserSession.conf updated successfully.");
	}

	//Converts the APN info to String for writing to UserSession.conf
	private String createDefaultAPNString(APNInfo defaultAPNInfo) {
		// Encodes the prompt flag as "y" or "n"; for example, APN "internet" shown as "Web" with
		// the prompt off gives "internet,Web,n,y", and the fourth field is always "y".
		String promptValue="n";
		if(defaultAPNInfo.getPromptStatus())
		{
			promptValue="y";
		}
		String toReturn=defaultAPNInfo.getApnName()+","+defaultAPNInfo.getDisplayName()+","+promptValue+","+"y";
		m_objLogController.addLogMsg("event","info","SecurityResourceManager.createDefaultAPNString()---"+toReturn);
		return toReturn ;
	}

	// converts information needed to an simple string for writing to session
	// File
	private String createGPSInfoString(List list) {
		// Joins elements in order with commas: [a, b, c] gives "a,b,c" and an empty list gives "";
		// each element is cast to String.
		String toReturn = "";
		if (list.size() > 0) {
			toReturn = (String) list.get(0);
		}
		for (int i = 1; i < list.size(); i++) {
			toReturn = toReturn.concat("," + (String) list.get(i));
		}

		return toReturn;

	}

	//decrypts a string
	//returns the decrypted string
	private String decryptPass(String encPass) {
		String decrypt = "";
		long num10 = 0;
		char ch, ch1;
		int jj = 0, ll = 0;
		String num100 = null;
		String encryptedPass = encPass;
		String inph = "";
		boolean flag;
		String savedPass = encPass;

		// A leading "!" marks an encoded value; anything else is returned unchanged, and an empty
		// argument throws here.
		flag = encryptedPass.substring(0, 1).equals("!");

		if (flag) // If password was encrypted
		{
			encryptedPass = encryptedPass.substring(1, encryptedPass.length());
			inph = encryptedPass;
			num10 = 0;
			num100 = "";
			// Reads characters as base-62 digits (0-9 as 0-9, A-Z as 10-35, a-z as 36-61),
			// building one number per group of four positions; for example "0001" gives 1.
			for (int ii = 1; ii <= encryptedPass.length(); ii++) {
				ch1 = inph.charAt(ii - 1);
				// Character 36 ('$') is skipped, but ii still advances, so a group still closes on
				// every fourth string position, as long as that position is not a '$'.
				if (ch1 != 36) {
					if (ch1 >= 48 && ch1 <= 57) {
						ch1 = (char) (ch1 - 48);
					} else if (ch1 >= 65 && ch1 <= 90) {
						ch1 = (char) (ch1 - 55);
					} else if (ch1 >= 97 && ch1 <= 122)
						ch1 = (char) (ch1 - 61);

					num10 = (num10) * 62 + ch1;
					if (ii % 4 == 0) {

						// Left-pads each group value with zeros to six digits, so 1 becomes
						// "000001", and appends it to num100.
						int dadLen = new Long(num10).toString().length();
						String ddad = "";
						for (int g = 0; g < (6 - dadLen); g++) {
							ddad = ddad + "0";
						}
						String askey;
						askey = new Long(num10).toString();
						askey = ddad + askey;

						num100 = num100 + askey;
						num10 = 0;
					}
				}

			}

			int pp = num100.length() / 2;
			int jjj;
			String qq1, qq2, qq;
			// Pairs a digit from the first half read backwards with one from the second half read
			// forwards and adds 31: for num100 "123456", pp is 3, the first pair is "3"+"4", and
			// 34+31 gives character 65, 'A'.
			for (int ii = 1; ii <= pp; ii++) {
				qq1 = new Character(num100.charAt(pp - ii)).toString();
				qq2 = new Character(num100.charAt((pp + ii) - 1)).toString();
				qq = qq1 + qq2;
				jjj = new Integer(qq).intValue() + 31;
				decrypt = decrypt + (char) jjj;
			}

			// Trims the decoded text and drops its first and last characters, so the decoded text
			// must be at least two characters long after trimming.
			decrypt = decrypt.trim().substring(1);
			decrypt = decrypt.substring(0, decrypt.length() - 1);

		} else {
			decrypt = encryptedPass;
		}

		return decrypt;

	}

	//Digests the given string with the password encryptor
	//and returns the result as a string
	public String getMessageDigest(String digestString){
		// The result is used as a property key, so save and load meet only if the encryptor's
		// output for a given input repeats.
		PasswordEncryptor jasyptEncryptor = PasswordEncryptor.getPasswordEncryptor();
		char[] key = jasyptEncryptor.encrypt(digestString.toCharArray());
		return new String(key);
	}

	/**
	 * Prints digests of several sample strings to the console; it builds instances directly, so
	 * the static logger is not set.
	 */
	public static void main(String args[]) {
		String temp = "1.0 T1";
		SecurityResourceManager manager=new SecurityResourceManager();
		System.out.println("SecurityResourceManager.main() "+new SecurityResourceManager().getMessageDigest(manager.m_arrStrKeys[1]));
		System.out.println("SecurityResourceManager.main() "+new SecurityResourceManager().getMessageDigest(temp));
		new SecurityResourceManager().getMessageDigest("2.0.0");
		System.out.println("SecurityResourceManager.main() "+new SecurityResourceManager().getMessageDigest("2.0.0"));
		char[] shit=(PasswordEncryptor.getPasswordEncryptor()).encrypt("2.0.0".toCharArray());
		System.out.println("SecurityResourceManager.main() "+new SecurityResourceManager().getMessageDigest(new String(shit)));
		System.out.println("SecurityResourceManager.main() "+new String(shit));
	}

	//Encrypts a string
	//Returns the encrypted string
	public String encrypt(String value) {
		// Delegates to Encrypt.encryptPass, whose output readers pass to decryptPass.
		return Encrypt.encryptPass(value);
	}

	//authenticates the encrypted string against the digest
	//Returns true on matching else returns false
	public boolean authenticate(String encrypted, String decrypted) {
		// Decodes the first argument, digests the plain text and compares it with the second
		// argument exactly.
		String res = decryptPass(encrypted);

		return (getMessageDigest(res).equals(decrypted));
	}

//Returns the String to List of GPS city information
	private List<String> createGPSCityInfoList(Properties prop) {
		// Same comma parsing as createGPSInfoList, reading the cityList key; a missing key throws
		// NullPointerException.
		String cityList = prop.getProperty("cityList");
		List<String> list = new ArrayList<String>();
		strTokenizer = new StringTokenizer(cityList, ",");

		while (strTokenizer.hasMoreTokens()) {
			list.add(strTokenizer.nextToken());
		}
		return list;

	}
	
	//Returns the APN object
	private APNInfo createDefaultAPNInfo(Properties properties) {
		// Fields are taken by position (name, display name, prompt flag, dial flag); missing
		// trailing fields keep their defaults of "" and true.
		String apnValues=properties.getProperty("defaultAPN");
		strTokenizer = new StringTokenizer(apnValues, ",");
		int countValue=0;
		String apnName="";
    	String displayName="";
    	String promptValue="";
    	String dialValue="";
    	boolean promptStatus=true;
    	while (strTokenizer.hasMoreTokens()) {
    		if(countValue==0)
    		{
    			apnName=strTokenizer.nextToken();
    		}
    		else if(countValue==1)
    		{
    			displayName=strTokenizer.nextToken();
    		}
    		else if(countValue==2)
    		{
    			promptValue=strTokenizer.nextToken();
    			// Only "n" in any case turns the prompt off; any other value, or none, leaves it
    			// on.
    			if(promptValue.equalsIgnoreCase("n"))
    			{
    				promptStatus=false;
    			}
    		}
    		else if(countValue==3)
    		{
    			dialValue=strTokenizer.nextToken();
    		}
    		countValue++;
		}
		// The parsed fourth field is not passed on; the last argument is always true.
		return new APNInfo(apnName,displayName,promptStatus,true);
	}


	// converts information needed to an simple string for writing to session
	// File
	private String createGPSCityInfoString(List<String> cityList) {
		// Same comma join as createGPSInfoString, typed for the city list.
		String toReturn = "";
		if (cityList.size() > 0) {
			toReturn = cityList.get(0);
		}
		for (int i = 1; i < cityList.size(); i++) {
			toReturn = toReturn.concat("," + cityList.get(i));
		}

		return toReturn;

	}


	//It is used to update a configuration file
//	 Takes the key and value as inputs and updates the properties file
	public void updateSysConfigFile(String tag, String value) throws IOException {
		// Reloads the file so the other entries are kept in the rewrite.
		inputStream = manager
				.getResourceStream("com/weldazo/config/SysConfig.conf");
		properties = new Properties();
		try {
			properties.load(inputStream);
		} finally {
			closeStream(inputStream);
		}
		// Stores tag and value exactly as given, with no digest or encryption, unlike the Map
		// overload.
		properties.put(tag, value);
		manager.writePropFile("com/weldazo/config/SysConfig.conf", properties);

	}
	
}
