/*
 * Reads and writes the SMS settings and the message class and validity choices through
 * SCAListHelper property files. readSMSSettings loads the locale's config properties into an
 * SMSSettings, and writeeSMSSettings stores an SMSSettings back under nine keys. readMsgClassAndVP
 * loads class and validity choices from a named file into static lists, which getMsgClasses and
 * getMsgValidities return; until it has run, both getters return null. Both key arrays are indexed
 * by position in every method, so their order must not change.
 */
package com.weldazo.sms.service;

import com.weldazo.sms.bo.SMSSettings;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Properties;

/**
 * This class manages setting and getting Configuration information 
 * through SCAListHelper.
 */
public class SCAListHelperManager
{

    /**
     * Settings keys, looked up by position: index 7 is VPFormat and index 8 is CurrentSCA, and the
     * read and write methods must agree on these indices.
     */
    private String m_arrStrKeys[] = {"Validity", "Class", "ReplyCentre", 
                                    "StatusReport", "UnicodeMsg", "AddSign", "Signature", 
                                    "VPFormat", "CurrentSCA" };
    /**
     * Indices 0 to 3 are the four class choices and 4 to 8 the five validity choices, matching how
     * readMsgClassAndVP fills its two lists.
     */
    private String m_arrStrChoiceKeys[] = {"class1", "class2", "class3", "class4", 
                                     "validity1", "validity2", "validity3", 
                                     "validity4", "validity5" };


    /**
     * Static, so the lists are shared by every instance; each readMsgClassAndVP call replaces
     * both.
     */
    private static ArrayList m_arlMsgClasses   = null;
    private static ArrayList m_arlMsgValidities = null;

    /**
     * This method reads Settings information 
     */
    public SMSSettings readSMSSettings() throws IOException
    {
        System.out.println("SCAListHelperManager.readSMSSettings()");
        // A new helper per call picks up the current locale, so the properties come from that
        // locale's ConfigProperty file.
        SCAListHelper secResHelper = new SCAListHelper();
        Properties properties = secResHelper.readPropFile();
        String str2         = properties.getProperty(m_arrStrKeys[8]);
        System.out.println("SCAListHelperManager.readSMSSettings()" + str2);

        String strValidity     = properties.getProperty(m_arrStrKeys[0]);
        System.out.println("SCAListHelperManager.readSMSSettings()" + strValidity);
        String strClass        = properties.getProperty(m_arrStrKeys[1]);
        System.out.println("SCAListHelperManager.readSMSSettings()" + strClass);
        String strSignature    = properties.getProperty(m_arrStrKeys[6]);
        System.out.println("SCAListHelperManager.readSMSSettings()" + strSignature);
        String strVPFormat     = properties.getProperty(m_arrStrKeys[7]);
        System.out.println("SCAListHelperManager.readSMSSettings()" + strVPFormat);
        String strReplyCentre  = properties.getProperty(m_arrStrKeys[2]);
        System.out.println("SCAListHelperManager.readSMSSettings()" + strReplyCentre);
        String strStatusReport = properties.getProperty(m_arrStrKeys[3]);
        String strUnicodeMsg   = properties.getProperty(m_arrStrKeys[4]);
        String strAddSign      = properties.getProperty(m_arrStrKeys[5]);

        // Each of these keys must be present, since changeToBoolean calls equals on its argument.
        boolean ReplyCentre   =  changeToBoolean(strReplyCentre);
        boolean StatusReport  =  changeToBoolean(strStatusReport);
        boolean UnicodeMsg    =  changeToBoolean(strUnicodeMsg);
        boolean AddSign       =  changeToBoolean(strAddSign);

        SMSSettings smsSettings = new SMSSettings(str2,strValidity,strClass,ReplyCentre,
                                                  StatusReport,UnicodeMsg,AddSign,strSignature);
        // A VPFormat value such as " 2 " trims to 2; a missing key or non-numeric text throws
        // instead of returning settings.
        smsSettings.setVPFormat(Short.parseShort(strVPFormat.trim()));
        return smsSettings;
    }

    /**
     * This method writes the given Settings information to Config file
     */
    public void writeeSMSSettings(SMSSettings newSettings) throws IOException 
    {
        // writePropFile overwrites the locale's property file found on the class path.
        SCAListHelper secResHelper = new SCAListHelper();
        // A fresh Properties object means the file ends up holding only these nine keys.
        Properties properties = new Properties();

        String strValidity     = newSettings.getVP();
        String strClass        = newSettings.getMsgClass();
        String strSignature    = newSettings.getSignature();
        System.out.println("SCAListHelperManager.writeeSMSSettings()" + strSignature);
        short VPFormat = newSettings.getVPFormat();
        String strVPFormat     = Short.toString(VPFormat);
        String ReplyCentre     = changeToString((newSettings.isUseSameCentreForReply())); 
        String StatusReport    = changeToString(newSettings.isRequestStatusReport()); 
        String UnicodeMsg      = changeToString(newSettings.isSendUnicodeMessage()); 
        String AddSign         = changeToString(newSettings.isAddSignature()); 
        String m_currentSCA    = newSettings.getSCA();

        // Properties rejects null values, so every getter used above must return non-null text.
        properties.setProperty(m_arrStrKeys[0], strValidity);
        properties.setProperty(m_arrStrKeys[1], strClass);
        properties.setProperty(m_arrStrKeys[2], ReplyCentre);
        properties.setProperty(m_arrStrKeys[3], StatusReport);
        properties.setProperty(m_arrStrKeys[4], UnicodeMsg);
        properties.setProperty(m_arrStrKeys[5], AddSign);
        properties.setProperty(m_arrStrKeys[6], strSignature);
        properties.setProperty(m_arrStrKeys[7], strVPFormat);
        properties.setProperty(m_arrStrKeys[8], m_currentSCA);
        secResHelper.writePropFile(properties);
    }

    /**
     * This method converts the given string value to Boolean value and 
     * returns the Boolean value.
     */
    public boolean changeToBoolean(String value)
    {
        // Only the exact text "true" gives true; "TRUE", "yes" or any other text gives false.
        boolean result = false;

        if(value.equals("true")) result =true;
        else if (value.equals("false")) result = false;

        return result;
    }
	
    /**
     * This method converts the given value to String value and 
     * returns the String value.
     */
    public String changeToString(boolean flag)
    {
        String text ="";

        if(flag) text = "true";
        else text = "false";	

        return text;
    }

    /**
     * This method reads the Message class, validity information 
     *  from the Config file.
     */
    public void readMsgClassAndVP(String fileName) throws IOException
    {
        System.out.println("SCAListHelperManager.readMsgClassAndVP() Reading config file");
        // Uses the given file name through ResourceManager rather than the locale-derived
        // ConfigProperty name.
        SCAListHelper secResHelper = new SCAListHelper();
        Properties properties = secResHelper.readPropFile(fileName);

        // Read the keys one by one so the lists keep a fixed order
        m_arlMsgClasses = new ArrayList();
        m_arlMsgValidities = new ArrayList();

        // A missing key adds a null entry, so the class list always has four entries and the
        // validity list five.
        m_arlMsgClasses.add(properties.getProperty(m_arrStrChoiceKeys[0]));
        m_arlMsgClasses.add(properties.getProperty(m_arrStrChoiceKeys[1]));
        m_arlMsgClasses.add(properties.getProperty(m_arrStrChoiceKeys[2]));
        m_arlMsgClasses.add(properties.getProperty(m_arrStrChoiceKeys[3]));
        m_arlMsgValidities.add(properties.getProperty(m_arrStrChoiceKeys[4]));
        m_arlMsgValidities.add(properties.getProperty(m_arrStrChoiceKeys[5]));
        m_arlMsgValidities.add(properties.getProperty(m_arrStrChoiceKeys[6]));
        m_arlMsgValidities.add(properties.getProperty(m_arrStrChoiceKeys[7]));
        m_arlMsgValidities.add(properties.getProperty(m_arrStrChoiceKeys[8]));
    }


    /**
     * Returns the shared static list itself, so callers see and affect the same object.
     */
    public ArrayList getMsgClasses()
    {
        return m_arlMsgClasses;
    }

    public ArrayList getMsgValidities()
    {
        return m_arlMsgValidities;
    }  

}
