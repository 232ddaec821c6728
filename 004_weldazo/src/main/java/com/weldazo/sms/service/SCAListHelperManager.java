package com.weldazo.sms.service;

import com.weldazo.sms.bo.SMSSettings;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Properties;

/**
 * This is a Helper class for managing the sms settings
 * 
 * 
 */

public class SCAListHelperManager {

    /**
     * String array of keys for properties
     */   
    private String[] m_arrStrKeys = {"Validity", 
								"Class", 								
								"ReplyCentre",
								"StatusReport",
								"UnicodeMsg",
								"AddSign",
								"Signature",
								"VPFormat",
								"CurrentSCA"};
    
    /**
     * Indices 0–3 are the four class keys and 4–8 the five validity keys. readMsgClassAndVP
     * depends on this split.
     */
    private String[] m_arrStrChoiceKeys = {"class1","class2","class3","class4",
    							"validity1","validity2","validity3","validity4",
    							"validity5"};
    // ArrayList to hold the Class values which are in the config file 
    private static ArrayList m_arlMsgClasses = null;
	
    // ArrayList to hold the Value Period values which are in the config file
	private static ArrayList m_arlMsgValidities = null;
    
    /**
     * To read the sms settings from a properties file
     * @param void
     * @return SMSSettings object
     * @throws IOException
     */
    public SMSSettings readSMSSettings()throws IOException {
        // Reads the resource through ResourceManager, while writeSMSSettings writes the file found
        // through getResource.
        Properties prop = new SCAListHelper().readPropFile();
        
        // The default sca number        
        String defaultSCA = prop.getProperty(m_arrStrKeys[8]);
        // To read the Value Period        
        String msgValidity = prop.getProperty(m_arrStrKeys[0]);
        // To read the Class        
        String msgClass = prop.getProperty(m_arrStrKeys[1]);
		// To read the Signature
		String signature = prop.getProperty(m_arrStrKeys[6]);
		// To read the VPFormat
		String vpFormat = prop.getProperty(m_arrStrKeys[7]);

        // To read the Boolean value        
        String strReplyCentre = prop.getProperty(m_arrStrKeys[2]);        
        // All four boolean keys must be present. changeToBoolean calls equals on the value, and a
        // missing key gives null.
        String strStatusReport = prop.getProperty(m_arrStrKeys[3]);        
        String strUnicodeMessage = prop.getProperty(m_arrStrKeys[4]);        
        String strAddSig = prop.getProperty(m_arrStrKeys[5]);
        
        // converting the read strings into boolean values
        boolean isReplyCentre = changeToBoolean(strReplyCentre);        
        boolean isStatusReport = changeToBoolean(strStatusReport);        
        boolean isUnicodeMessage = changeToBoolean(strUnicodeMessage);        
        boolean isAddSignature = changeToBoolean(strAddSig);

        SMSSettings smsSettings = new SMSSettings(defaultSCA,
														msgValidity,
														msgClass, 
														isReplyCentre,
														isStatusReport,
														isUnicodeMessage,
														isAddSignature,
														signature);
        
        // VPFormat must be present and parse as a short after trimming, e.g. " 2 " gives 2.
        // Otherwise NumberFormatException or NullPointerException leaves the method.
        smsSettings.setVPFormat(Short.parseShort(vpFormat.trim()));

        return smsSettings;
    }

    /**
     * To write sms settings objects to a properties file
     * @param smsSettings an object of SMSSettings to set in the prop file
     * @return void
     * @throws IOException
     */
    public void writeSMSSettings(SMSSettings smsSettings) throws IOException {    	
        SCAListHelper fileHelper = new SCAListHelper();

        // create a object
        Properties prop = new Properties();
        
        // To get the validity  
        String msgValidity = smsSettings.getVP();
        // To get the class
        String msgClass = smsSettings.getMsgClass();
        
        //To get the Signature	
        String signature = smsSettings.getSignature();
        System.out.println("SCAListHelperManager.writeeSMSSettings()"+signature);
        
        // To get the VPFormat
        String vpFormat = Short.toString(smsSettings.getVPFormat());

        // calling for converting boolean values into string
        String strReplyCentre = changeToString(smsSettings.isUseSameCentreForReply());        
        String strStatusReport = changeToString(smsSettings.isRequestStatusReport());        
        String strUnicodeMessage = changeToString(smsSettings.isSendUnicodeMessage());        
        String strAddSig = changeToString(smsSettings.isAddSignature());

        //To get the SCA number
        String sca = smsSettings.getSCA();
                        
        // Properties rejects null values with NullPointerException, so every getter used here must
        // return non-null.
        prop.setProperty(m_arrStrKeys[0], msgValidity);

		prop.setProperty(m_arrStrKeys[1], msgClass);
		prop.setProperty(m_arrStrKeys[2], strReplyCentre);
		prop.setProperty(m_arrStrKeys[3], strStatusReport);
		prop.setProperty(m_arrStrKeys[4], strUnicodeMessage);
		prop.setProperty(m_arrStrKeys[5], strAddSig);		
		prop.setProperty(m_arrStrKeys[6], signature);
		prop.setProperty(m_arrStrKeys[7], vpFormat);
		// The order of m_arrStrKeys must match the reads in readSMSSettings, since both address
		// keys only by index.
		prop.setProperty(m_arrStrKeys[8], sca);
		
		fileHelper.writePropFile(prop);
    }
   
    /**
     * To change a string in to boolean type
     * @param str   a String 
     * @return boolean value
     */  
    public boolean changeToBoolean(String str) {    	
    	// Only an exact, case-sensitive "true" gives true. "TRUE", "yes" and anything else give
    	// false.
    	boolean flag = false;
    	
    	// to convert string in to boolean values 
    	if(str.equals("true"))
    		flag = true;
    	else if(str.equals("false"))
    		flag = false;
    	
    	return flag;
    }
   
    /**
     * To change a boolean in to string type
     * @param flag an boolean value
     * @return String value
     */
    public String changeToString(boolean flag) {    	
    	 // Produces exactly the two strings changeToBoolean accepts, so a write followed by a read
    	 // keeps the values.
    	 String str = "";
    	
    	// to convert boolean to string values
    	 if(flag == true)
    		str = "true";
    	else
    		str = "false";
    	
    	return str;
    }
    
    /**
     * Fills static lists shared by all instances. A missing key adds a null entry, so the lists
     * always hold 4 and 5 elements.
     */
    public void readMsgClassAndVP(String strPropFilePath) throws IOException {
    	System.out.println("SCAListHelperManager.readMsgClassAndVP() Reading config file");
        Properties configProp = new SCAListHelper().readPropFile(strPropFilePath);
        m_arlMsgClasses = new ArrayList();
        m_arlMsgValidities = new ArrayList();
        
        m_arlMsgClasses.add(configProp.getProperty(m_arrStrChoiceKeys[0]));
        m_arlMsgClasses.add(configProp.getProperty(m_arrStrChoiceKeys[1]));
        m_arlMsgClasses.add(configProp.getProperty(m_arrStrChoiceKeys[2]));
        m_arlMsgClasses.add(configProp.getProperty(m_arrStrChoiceKeys[3]));
        
        m_arlMsgValidities.add(configProp.getProperty(m_arrStrChoiceKeys[4]));
        m_arlMsgValidities.add(configProp.getProperty(m_arrStrChoiceKeys[5]));
        m_arlMsgValidities.add(configProp.getProperty(m_arrStrChoiceKeys[6]));
        m_arlMsgValidities.add(configProp.getProperty(m_arrStrChoiceKeys[7]));
        m_arlMsgValidities.add(configProp.getProperty(m_arrStrChoiceKeys[8]));
	}
    
    public ArrayList getMsgClasses() {
    	return m_arlMsgClasses;
    }
    
    public ArrayList getMsgValidities() {
    	return m_arlMsgValidities;
    }

}
