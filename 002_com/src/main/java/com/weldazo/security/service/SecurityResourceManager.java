/*
 * Reads and writes two property files through ResourceManager: a system configuration file with
 * product and service-centre details, and a per-user session file with connection, logging and GPS
 * settings. Some entries are stored under hashed keys produced by getMessageDigest, with values
 * encoded by encrypt. On reading, those values are decoded by decryptPass, while other entries
 * stay plain text. Read methods build MMISysInfo, SessionInfo and LogInfo objects from the loaded
 * Properties, and write methods turn those objects back into Properties. readSessionInfo and
 * writeSessionInfo also share the static PopupListener.m_defaultConnectionId, reading it from and
 * writing it to the session file.
 */
package com.weldazo.security.service;

import com.weldazo.cnm.ui.PopupListener;
import com.weldazo.commonlib.ConstantClass;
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
import java.util.Set;
import java.util.StringTokenizer;

final class SecurityResourceManager {
	/**
	 * Eagerly created single instance, so the null check in getResourceManager only creates an
	 * instance if this field has somehow been cleared.
	 */
	private static SecurityResourceManager resourceManager= new SecurityResourceManager();
	
	/**
	 * Plain names whose digests form the hashed keys in SysConfig.conf; readMMISysInfo uses the
	 * first three entries by index, so reordering them changes which entry is looked up.
	 */
	private String m_arrStrKeys[]={"Edition","Version","LanguageOpted","SystemTrayStatus"}; 
	
	private SecurityResourceManager(){}
	public static SecurityResourceManager getResourceManager(){		
		if(resourceManager == null){
			resourceManager = new SecurityResourceManager();
		}
		return resourceManager;
	}
	/**
	 * Name, VersionDate and InstallDate are read as plain entries, while edition, version and
	 * language are looked up under digested keys and then decoded. A missing hashed entry gives
	 * null, which decryptPass cannot handle at its first-character check. The tray status is
	 * always set to true rather than read from the file.
	 */
	public MMISysInfo readMMISysInfo() throws IOException{
		Properties properties=loadSystemConfigFile();
		
		String strName=properties.getProperty("Name");
		String strVersionDate=properties.getProperty("VersionDate");
		String strInstallDate=properties.getProperty("InstallDate");
		
		String strEditionKey=getMessageDigest(m_arrStrKeys[0]);
		String strVersionKey=getMessageDigest(m_arrStrKeys[1]);
		String strLanguageOptedKey=getMessageDigest(m_arrStrKeys[2]);
		
		
		String strEdition=properties.getProperty(strEditionKey);
		String strVersion=properties.getProperty(strVersionKey);
		String strLanguageOpted=properties.getProperty(strLanguageOptedKey);
		
		strEdition=decryptPass(strEdition);
		strVersion=decryptPass(strVersion);
		strLanguageOpted=decryptPass(strLanguageOpted);
		
		boolean bSystemTrayStatus=true;
		ServiceCenterInfo servCenterInfo=createServiceCenterInfo(properties);
		MMISysInfo mmiSysInfo=new MMISysInfo(
			strName,
			strEdition,
			strVersion,
			strVersionDate,
			strInstallDate,
			strLanguageOpted,
			bSystemTrayStatus,
			servCenterInfo);
		return mmiSysInfo;
	}
	/**
	 * The caller owns the loaded Properties; every read or update of SysConfig.conf starts from a
	 * fresh load, so nothing is cached between calls.
	 */
	private Properties loadSystemConfigFile() throws IOException{
		ResourceManager manager=ResourceManager.getResourceManager();
		InputStream inputStream=manager.getResourceStream("com/weldazo/config/SysConfig.conf");	
		Properties properties=new Properties();
		properties.load(inputStream);
		return properties;
	}
	/**
	 * All values are plain entries and may be null if absent. Note that the constructor receives
	 * FaxNo last, after Website, SMSNumber and TelephoneNumber, not in the order the entries are
	 * read here.
	 */
	private ServiceCenterInfo createServiceCenterInfo(Properties properties){
		String strContactPersonName=properties.getProperty("ContactPersonName");
		String strCompanyName=properties.getProperty("CompanyName");
		String strAddress1=properties.getProperty("Address1");
		String strAddress2=properties.getProperty("Address2");
		String strCity=properties.getProperty("City");
		String strZipcode=properties.getProperty("Zipcode");
		String strCountry=properties.getProperty("Country");
		String strEmail=properties.getProperty("Email");
		String strFaxNo=properties.getProperty("FaxNo");
		String strWebsite=properties.getProperty("Website");
		String strSMSNumber=properties.getProperty("SMSNumber");
		String strTelephoneNumber=properties.getProperty("TelephoneNumber");
		ServiceCenterInfo servCenterInfo=new ServiceCenterInfo(
			strContactPersonName,
			strCompanyName,
			strAddress1,
			strAddress2,
			strCity,
			strZipcode,
			strCountry,
			strEmail,
			strWebsite,
			strSMSNumber,
			strTelephoneNumber,
			strFaxNo);
		return servCenterInfo;
	}
	/**
	 * Merges the given pairs into the existing file content and rewrites the whole file. Each key
	 * is replaced by its digest and each value is encoded, matching how readMMISysInfo looks them
	 * up. Values must be Strings, or the cast fails.
	 */
	public void updateSysConfigFile(Map map) throws IOException{
		Properties properties=loadSystemConfigFile();		
		Set keySet=map.keySet();
		Iterator iterator=keySet.iterator();
		while(iterator.hasNext()){
			String strKey=iterator.next().toString();
			String strValue=(String)map.get(strKey);
			strKey=getMessageDigest(strKey);
			strValue=encrypt(strValue);
			properties.put(strKey,strValue);
		}
		ResourceManager.getResourceManager().writePropFile("com/weldazo/config/SysConfig.conf",properties);
	}
	public SessionInfo readSessionInfo() throws IOException{
		ResourceManager manager=ResourceManager.getResourceManager();
		// This stream is read from the resource path, while writeSessionInfo writes under the
		// absolute working-directory path, so both must resolve to the same file for changes to
		// persist.
		InputStream inputStream=manager.getResourceStream("com\\weldazo\\config\\UserSession.conf");
		Properties properties=new Properties();
		properties.load(inputStream);		
		
		String strDispMsgStateKey=getMessageDigest("DisplayMessageState");
		String strTcpPepStatusKey=getMessageDigest("Tcp-PepStatus");
		String strUserName=properties.getProperty("userName");
		
		String strUTName=properties.getProperty("UTName");
		
		// Normalises the terminal name by a case-insensitive prefix, so "NERA-X" becomes "Nera"
		// and "tt500" becomes "TT", and any other name is kept unchanged. A missing UTName entry
		// throws at toLowerCase.
		if(strUTName.toLowerCase().indexOf("nera") == 0)
		{
			strUTName = "Nera";
			
		}
		else if(strUTName.toLowerCase().indexOf("tt")==0)
		{
			strUTName = "TT";
		}
		
		
		String strUTProfileName=properties.getProperty("UTProfileName");
		String strConnName = properties.getProperty("ConnectionName");
		
		String strLaunchDate=properties.getProperty("lastLaunchDate");
		String strLastIP=properties.getProperty("lastIP");
		String strLastIPPort = properties.getProperty("lastIPPort");
		
		String strLastSerialPort=properties.getProperty("lastSerialPort");
		
		String strInterfaceType = properties.getProperty("interfaceType");
		
		String strAutoConnectionStatus=properties.getProperty("AutoConnectionStatus");
		String brand=properties.getProperty("brandName");
		
		
		String strDispMsgState=properties.getProperty(strDispMsgStateKey);
		String strTcpPepStatus=properties.getProperty(strTcpPepStatusKey);
		String strOtherPath = properties.getProperty("otherPath");
		strDispMsgState=decryptPass(strDispMsgState);
		strTcpPepStatus=decryptPass(strTcpPepStatus);
		
         
		
		// Boolean parsing yields true only for "true" in any letter case; a missing entry or any
		// other text gives false.
		boolean bTcpPepStatus=new Boolean(strTcpPepStatus).booleanValue();
		boolean bDisplayMsgState=new Boolean(strDispMsgState).booleanValue();
		
		String strResetCounter=properties.getProperty("ResetCounter");
		boolean bAutoConnectionStatus=new Boolean(strAutoConnectionStatus).booleanValue();
		
		LogInfo logInfo=createLogInfo(properties);
		List gpsInfoList = createGPSInfoList(properties); 
		List gpsCityInfoList = createGPSCityInfoList(properties);
		// Sets a static field as a side effect before the SessionInfo is built. A missing or
		// non-numeric defaultConnection entry throws NumberFormatException and aborts the whole
		// read.
		PopupListener.m_defaultConnectionId = Integer.parseInt(properties.getProperty("defaultConnection"));
		SessionInfo sessionInfo=new SessionInfo(
			strUserName,
			strUTName,
			
			strUTProfileName,
			strConnName,
			bDisplayMsgState,
			strLaunchDate,
			bTcpPepStatus,
			0,
			strResetCounter,
			logInfo,
			gpsInfoList,
			strLastIP,
			strLastIPPort,
			strLastSerialPort,
			strInterfaceType,
			bAutoConnectionStatus,
			gpsCityInfoList,
			brand,
			strOtherPath);		
		return sessionInfo;
		
	}
	/**
	 * The four path and file-name entries use digested keys with encoded values, while the dates,
	 * sizes and status flags are plain entries.
	 */
	private LogInfo createLogInfo(Properties properties){
		String strNetLogPathKey=getMessageDigest("NetworkLogPath");
		String strNetFileNameKey=getMessageDigest("NetworkLogFileName");
		String strEventLogPathKey=getMessageDigest("EventLogPath");
		String strEventFileNameKey=getMessageDigest("EventLogFileName");
		
		
		String strNetworkLogPath=properties.getProperty(strNetLogPathKey);
		String strNetworkFileName=properties.getProperty(strNetFileNameKey);
		String strEventLogPath=properties.getProperty(strEventLogPathKey);	
		String strEventFileName=properties.getProperty(strEventFileNameKey);
		String strNetLogChangeDate=properties.getProperty("NetworkLogChangeDate");
		String strEventLogChangeDate=properties.getProperty("EventLogChangeDate");
		String strLogConfigSize=properties.getProperty("LogConfigSize");
		String strLogFileBkupSize=properties.getProperty("LogFileBackupSize");
		String strNetworkLogStatus=properties.getProperty("NetworkLogStatus");
		String strEventLogStatus=properties.getProperty("EventLogStatus");
		
		
		long lLogConfigSize=0;
		int nLogfileBackupSize=0;
		boolean bNetworkLogStatus=true;
		boolean bEventLogStatus=true;
		
		
		strNetworkLogPath=decryptPass(strNetworkLogPath);
		
		strNetworkFileName=decryptPass(strNetworkFileName);
		strEventLogPath=decryptPass(strEventLogPath);
		strEventFileName=decryptPass(strEventFileName);
		
		// Both numbers are parsed in one try block, so if LogConfigSize parses but
		// LogFileBackupSize does not, both fall back to the defaults. For example "5000" and "x"
		// give 1048576 and 1, not 5000 and 1.
		try{
			lLogConfigSize=Long.parseLong(strLogConfigSize);
			nLogfileBackupSize=Integer.parseInt(strLogFileBkupSize);
		}catch(NumberFormatException numberFormatException){
			// The default size is 1 times 1048576 (1024 times 1024), with a backup count of 1.
			lLogConfigSize=1*1048576;
			nLogfileBackupSize=1;		
		}
		
		bNetworkLogStatus=new Boolean(strNetworkLogStatus).booleanValue();
		bEventLogStatus=new Boolean(strEventLogStatus).booleanValue();
		
		LogInfo logInfo=new LogInfo(
			strNetworkFileName,
			strEventFileName,
			lLogConfigSize,
			nLogfileBackupSize,
			strEventLogChangeDate,
			strNetLogChangeDate,
			bEventLogStatus,
			bNetworkLogStatus,
			strNetworkLogPath,
			strEventLogPath);
	
		return logInfo;
		
	}
	
	/**
	 * Splits the comma-separated GPSInformation entry. StringTokenizer skips empty tokens, so
	 * "a,,b" gives [a, b], and an empty entry gives an empty list.
	 */
	private List createGPSInfoList(Properties properties){
		String strGPSInfo = properties.getProperty("GPSInformation");
		StringTokenizer strTokenizer = new StringTokenizer(strGPSInfo,",");
		List list= new ArrayList();
		while (strTokenizer.hasMoreTokens())
		{
			list.add(strTokenizer.nextToken());
		}
		return list;
	}
	
	/**
	 * Builds the file from a fresh Properties object, so any entry in UserSession.conf that is not
	 * put here is lost when the file is overwritten. The hashed entries must use the same plain
	 * names as readSessionInfo and createLogInfo, or later reads will not find them.
	 */
	public void writeSessionInfo(SessionInfo sessionInfo) throws IOException{
		Properties properties=new Properties();
		String strDispMsgStateKey=getMessageDigest("DisplayMessageState");
		String strDispMsgStateValue=encrypt(new Boolean(sessionInfo.isDisplayMsgState()).toString());
		String strTcpPepStatusKey=getMessageDigest("Tcp-PepStatus");
		String strTcpPepStatusValue=encrypt(new Boolean(sessionInfo.isTcpPepStatus()).toString());
		LogInfo logInfo=sessionInfo.getLogInfo();
		String strNetLogPathKey=getMessageDigest("NetworkLogPath");
		String strNetLogPathValue=encrypt(String.valueOf(logInfo.getNetworkFilePath()));
		String strNetFileNameKey=getMessageDigest("NetworkLogFileName");
		String strNetFileNameValue=encrypt(String.valueOf(logInfo.getNetworkFileName()));
		String strEventLogPathKey=getMessageDigest("EventLogPath");
		String strEventLogPathValue=encrypt(String.valueOf(logInfo.getEventFilePath()));
		String strEventFileNameKey=getMessageDigest("EventLogFileName");
		String strEventFileNameValue=encrypt(String.valueOf(logInfo.getEventFileName()));		
		// String.valueOf turns a null value into the text "null", which is then stored and read
		// back as that literal word.
		properties.put("userName",String.valueOf(sessionInfo.getUserID()));
		properties.put("UTName",String.valueOf(sessionInfo.getUTName()));
		
		properties.put("UTProfileName",String.valueOf(sessionInfo.getUTProfileName()));
		properties.put("ConnectionName",String.valueOf(sessionInfo.getConnectionName()));
		
		properties.put("lastLaunchDate",String.valueOf(sessionInfo.getLastDate()));
		
		 // AudioStatus is written, but readSessionInfo does not read it back.
		 properties.put("AudioStatus","" + sessionInfo.getAudioStatus());  
		 properties.put("ResetCounter","" + sessionInfo.getResetCounter());
		
		properties.put(strDispMsgStateKey,strDispMsgStateValue);
		properties.put(strTcpPepStatusKey,strTcpPepStatusValue);
		System.out.println("Writing the lastIP to file: " + sessionInfo.getLastIP());
		// Properties is a Hashtable and rejects null values, so a null last IP fails here.
		// brandName and otherPath are guarded below for that reason.
		properties.put("lastIP",sessionInfo.getLastIP());
		properties.put("lastIPPort",""+sessionInfo.getLastIPPort());
		properties.put("lastSerialPort",""+sessionInfo.getLastSerialPort());
		properties.put("interfaceType","" + sessionInfo.getInterfaceType());
		
		properties.put("AutoConnectionStatus","" + sessionInfo.getAutoConnectionStatus());  
		
		if ( sessionInfo.getBrandName() != null)
		{
			properties.put("brandName",sessionInfo.getBrandName());
		}
		if(sessionInfo.getM_strOtherPath() != null)
		{
			properties.put("otherPath",sessionInfo.getM_strOtherPath());
			
		}
		
		properties.put(strNetLogPathKey,strNetLogPathValue);
		properties.put(strNetFileNameKey,strNetFileNameValue);
		properties.put(strEventLogPathKey,strEventLogPathValue);
		properties.put(strEventFileNameKey,strEventFileNameValue);
		properties.put("NetworkLogChangeDate",String.valueOf(logInfo.getNetworkLogChangeTime()));
		properties.put("EventLogChangeDate",String.valueOf(logInfo.getEventLogChangeTime()));
		// Sizes and flags are stored as plain decimal and "true"/"false" text, which createLogInfo
		// parses back with Long.parseLong, Integer.parseInt and Boolean.
		properties.put("LogConfigSize",new String("" + logInfo.getLogSize()));
		properties.put("LogFileBackupSize",new String("" + logInfo.getLogBackupFileSize()));
		properties.put("NetworkLogStatus",new String("" +  logInfo.isNetworkLogEnabled()));
		properties.put("EventLogStatus",new String("" + logInfo.isEventLogEnabled()));

		String strGPSInfo = createGPSInfoString(sessionInfo.getGPSInfoList());
		properties.put("GPSInformation",strGPSInfo);
		
		String strGPSCityInfo = createGPSCityInfoString(sessionInfo.getGPSCityInfoList());
		properties.put("cityList",strGPSCityInfo);
		
		// Persists the static default connection id that readSessionInfo parses back with
		// Integer.parseInt.
		properties.put("defaultConnection",PopupListener.m_defaultConnectionId + "");
		ResourceManager.getResourceManager().writePropFile(new File("").getAbsolutePath()+ConstantClass.fileSeperator+"com\\weldazo\\config\\UserSession.conf",properties);		
	}
	/**
	 * Joins the list with commas, as the inverse of createGPSInfoList: [a, b, c] gives "a,b,c",
	 * and an empty list gives "". An element containing a comma would come back as two elements.
	 */
	private String createGPSInfoString(List gpsInfoList){
		String strGPSInfo="";
		if(gpsInfoList.size() > 0){
			strGPSInfo = (String)gpsInfoList.get(0);
		}
		
		for (int i=1; i < gpsInfoList.size(); i++)
		{
			strGPSInfo += ","+(String)gpsInfoList.get(i);
		}
		return strGPSInfo;
		
	}
	
	/**
	 * Only input beginning with "!" is decoded; anything else is returned unchanged. A null or
	 * empty input fails on the first-character check. Decoding has two phases: base-62 digits to a
	 * decimal string, then digit pairs to characters.
	 */
	private String decryptPass(String p_pass)
	{
		String s_ls_in=null;
	    String s_ls_out=null;
	    String s_ls_temp=null;
	    int s_li_ctr=0;
	    int s_li_cnt=0;
	    int s_li_temp=0;
	    int s_li_count=0;
	    long s_ll_temp=0;
	            
		s_ls_in= p_pass;
	    if ((s_ls_in.substring(0,1)).equals("!"))
		{
	    	s_li_cnt= 1;
		}
	    else
		{
	    	s_li_cnt= 0;
		}

	    if (s_li_cnt == 1)
		{
	    	s_ls_in=s_ls_in.substring(1);

			s_li_cnt= s_ls_in.length();
            s_ls_out=  "";
	        s_ll_temp= 0;
	        // Phase one maps '0'-'9' to 0-9, 'A'-'Z' to 10-35 and 'a'-'z' to 36-61, skips '$', and
	        // accumulates in base 62. For example "00A1" gives ((0*62+0)*62+10)*62+1 = 621.
	        for( s_li_ctr=1; s_li_ctr <= s_li_cnt; s_li_ctr++)
	        {
	        	s_li_temp=   s_ls_in.charAt(  s_li_ctr - 1);
	        	if (s_li_temp != 36)
                {
	        		if ( s_li_temp>= 48 && s_li_temp <= 57)
                    {
                       	s_li_temp= s_li_temp - 48;
                    }
	        		else if (s_li_temp>= 65 && s_li_temp <= 90)
                    {
                        s_li_temp= s_li_temp - 55;
                    }
	        		else if ( s_li_temp>= 97 && s_li_temp <= 122)
                    {
                       	s_li_temp= s_li_temp - 61;
                    }

	                s_ll_temp= s_ll_temp * 62;
	                s_ll_temp= s_ll_temp + s_li_temp;

	                // A group is flushed when the character counter, which also counts skipped '$'
	                // positions, reaches a multiple of four. The value is left-padded to six
	                // digits, so 621 becomes "000621". Values of seven or more digits are appended
	                // unpadded.
	                if ((s_li_ctr % 4) == 0)
	                {
                      	s_li_count= (new Long( s_ll_temp).toString()).length();
	                    String s_ls_concat= "";
	                    for(int i=0; i <  6-s_li_count; i++)
	                    {
	                    	s_ls_concat = s_ls_concat + "0";
	                    }
	                    s_ls_out= s_ls_out + s_ls_concat + s_ll_temp;
	                    s_ll_temp= 0;
	        		}
			    }
			}

            s_ls_in=  s_ls_out;
		    s_li_cnt= (int) ((s_ls_in.length())/2);
		    s_ls_out=  "";
	                
			// Phase two pairs the first half read backwards with the second half read forwards.
			// For example, with "123456" and cnt=3, ctr=1 takes digits 3 and 4 to give 34+31=65,
			// ctr=2 gives 25+31=56, and ctr=3 gives 16+31=47. The three characters have codes 65,
			// 56 and 47.
			for(s_li_ctr=1;  s_li_ctr <= s_li_cnt; s_li_ctr++)
		    {
		    	s_ls_temp= new Character(s_ls_in.charAt(  s_li_cnt -  s_li_ctr) ).toString() + new Character(s_ls_in.charAt(  s_li_cnt +  s_li_ctr -1)).toString();
		    	s_li_temp=  new Integer( s_ls_temp).intValue() + 31;
		    	s_ls_out= s_ls_out + (char)s_li_temp;
		    }

		    // After trimming, the first and last characters are dropped, so the example output
		    // 65,56,47 leaves only the character with code 56.
		    s_ls_out= s_ls_out.trim();

		    s_ls_out=  s_ls_out.substring (1);
		    s_ls_out=  s_ls_out.substring(0, s_ls_out.length() - 1);
		    
		    return s_ls_out;
		}
	    else
		{
	    	return s_ls_in;
		}
	}
	
	/**
	 * The result becomes a property key in both reads and writes, so lookups only work if
	 * PasswordEncryptor returns the same text for the same input every time.
	 */
	public String getMessageDigest(String str){
	PasswordEncryptor passwordEncryptor=PasswordEncryptor.getPasswordEncryptor();
		char[] arrEncrypted=passwordEncryptor.encrypt(str.toCharArray());
		return new String(arrEncrypted);
	}
	public String encrypt(String str){
		return Encrypt.encryptPass(str);
	}
	
	/**
	 * A "!"-prefixed userPass is decoded first, and any other input is digested as given. The
	 * result matches only if its digest equals storedPass exactly.
	 */
	public boolean authenticate(String userPass, String storedPass){
		String strDecryptedPass=decryptPass(userPass);
		String strDigestedPass=getMessageDigest(strDecryptedPass);
		return strDigestedPass.equals(storedPass);
		
	}
	/**
	 * Same splitting as createGPSInfoList, applied to the cityList entry written by
	 * writeSessionInfo.
	 */
	private List createGPSCityInfoList(Properties properties){
		String strCityInfo = properties.getProperty("cityList");
		StringTokenizer strTokenizer = new StringTokenizer(strCityInfo,",");
		List cityList= new ArrayList();
		while (strTokenizer.hasMoreTokens())
		{
			cityList.add(strTokenizer.nextToken());
		}
		return cityList;
	}
	
	/**
	 * Comma join that mirrors createGPSCityInfoList; an empty list gives "".
	 */
	private String createGPSCityInfoString(List gpsCityInfoList){
		String strCityGPSInfo="";
		if(gpsCityInfoList.size() > 0){
			strCityGPSInfo = (String)gpsCityInfoList.get(0);
		}
		
		for (int i=1; i < gpsCityInfoList.size(); i++)
		{
			strCityGPSInfo += ","+(String)gpsCityInfoList.get(i);
		}
		return strCityGPSInfo;
		
	}

	
	
	/**
	 * Unlike the Map overload, this stores the key and value exactly as given, with no digest or
	 * encoding. Entries read through the hashed keys in readMMISysInfo therefore cannot be set
	 * with this method.
	 */
	public void updateSysConfigFile(String strKey,String strValue) throws IOException
		{
			
			ResourceManager manager=ResourceManager.getResourceManager();
			InputStream inputStream=manager.getResourceStream("com/weldazo/config/SysConfig.conf");	

			
			Properties properties=new Properties();
			properties.load(inputStream);		
			
			
			String strOld=(String)properties.put(strKey,strValue);
			
			
			manager.writePropFile("com/weldazo/config/SysConfig.conf",properties);
	 }
	
	
	
	/**
	 * Prints digests of the Version key name and of sample version strings. It also prints the
	 * digest of an already digested value, which shows whether applying the digest twice changes
	 * the text.
	 */
	public static void main(String[] args) {
	SecurityResourceManager manager=new SecurityResourceManager();
	
	
	System.out.println("SecurityResourceManager.main() " + new SecurityResourceManager().getMessageDigest(manager.m_arrStrKeys[1]));
	
	System.out.println("SecurityResourceManager.main() " + new SecurityResourceManager().getMessageDigest("1.0 T1"));
	
	new SecurityResourceManager().getMessageDigest("2.0.0");
	System.out.println("SecurityResourceManager.main() " + new SecurityResourceManager().getMessageDigest("2.0.0"));
	
	PasswordEncryptor passwordEncryptor=PasswordEncryptor.getPasswordEncryptor();
	char[] arrEncrypted=passwordEncryptor.encrypt("2.0.0".toCharArray());
	
	System.out.println("SecurityResourceManager.main() " + new SecurityResourceManager().getMessageDigest(new String(arrEncrypted)));
	System.out.println("SecurityResourceManager.main() " + new String(arrEncrypted));
	}
}
