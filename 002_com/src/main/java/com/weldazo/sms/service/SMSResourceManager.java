package com.weldazo.sms.service;

import com.weldazo.gps.service.GPSManager;
import com.weldazo.sms.bo.SCA;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * SMSResourceManager gets the Inbox/Outbox/SCA details from their respective Lists.
 * It also holds the Message Class and Validity period lists read from the Config file.
 * InboxList and OutboxList are singleton objects of Inbox and Outbox lists respectively.
 */
public class SMSResourceManager
{
 
    /**
     * Both are replaced by readMsgClassAndVP; until it runs, getMsgClasses and getMsgValidities
     * return null.
     */
    private static ArrayList m_arlMsgClasses   = null;
    private static ArrayList m_arlMsgValidities = null;

    /**
     * Evaluated once, when the class loads, so a session must already exist at that point.
     */
    private static String m_strUtName = com.weldazo.security.service.SecurityManager.getSecurityManager().getSessionInfo().getUTName();

    private static String m_strSCANumber = null;

    /**
     * This method retrieves all Message object references for messages received into the Universal Terminal.
     * @return List All Message object references for messages received into the Universal Terminal.
     */
    public List getInboxList()
    {		
        return InboxList.getInstance().getList();
    }

    /**
     * This method retrieves all Message object references for messages sent or waiting to be sent out from the Universal Terminal.
     * @return List All Message object references for messages sent or waiting to be sent out from the Universal Terminal.
     */
    public List getOutboxList()
    {
        return OutboxList.getInstance().getList();
    }

    /**
     * This method retrieves all SCA number(s) received/configured for messages from the Universal Terminal.
     * @return List All SCA object references for messages received/configured from the Universal Terminal.
     */
    public List getSCAList()
    {
        return SCAList.getInstance().getList();
    }

    /**
     * This method retrieves the Message Class list read from the Config file.
     * @return List Message Class entries.
     */
    public static List getMsgClasses()
    {
        return m_arlMsgClasses;
    }

    /**
     * This method retrieves the Validity period list read from the Config file.
     * @return List Validity period entries.
     */
    public static List getMsgValidities()
    {
        return m_arlMsgValidities;
    }

    /**
     * This method reads the Config file for all the Message Class/Validity information loads in to memory.
     */
    public static void readMsgClassAndVP()
    {
        com.weldazo.security.service.SecurityManager m_security = com.weldazo.security.service.SecurityManager.getSecurityManager();
        String m_locale = m_security.getLocale();
        // For locale "en" this reads com/weldazo/config/config_en.properties.
        String strFileName = "com/weldazo/config/config_" + m_locale +".properties"; 
        System.out.println("SMSResourceManager.readMsgClassAndVP() Reading message class. File path="+strFileName);
        // Empty lists are set first, so after an IOException the getters return empty lists
        // instead of old or null ones.
        m_arlMsgClasses =  new ArrayList();
        m_arlMsgValidities  = new ArrayList();
        try {
            SCAListHelperManager scaListMgr = new SCAListHelperManager();

            scaListMgr.readMsgClassAndVP(strFileName);
            // After a successful read, these are the same list objects that SCAListHelperManager
            // holds in its statics.
            m_arlMsgClasses =  scaListMgr.getMsgClasses();
            m_arlMsgValidities  = scaListMgr.getMsgValidities();
        }
        catch(IOException e)
        {	
            com.weldazo.commonlib.MessageHandler.getMessageHandler().displayMessage("SMS_0037");
        }

    }

    public static void getDefaultSCAFromUT()
    {
        List responselist = null;
        String SMS_0007 = "SMS_0007";
        // The list is cleared before anything else, so it stays empty when the terminal is not
        // registered or the request fails.
        SCAList.getInstance().getList().clear();
        try
        {
            if (!GPSManager.getManager().getRegistrationStatus())
                return;

            responselist=SMSManager.getObj().getResponse("GetSCA");
            System.out.println("SMSResourceManager.getDefaultSCAFromUT()" + responselist);
            if (responselist == null)
                System.out.println("SMSResourceManager.getDefaultSCAFromUT():::::CSCA ERROR");
            else
            {
                // Only the first element of the response is used.
                SCA defaultSCA=(SCA)responselist.get(0);
                SCAList.getInstance().add(defaultSCA);
                m_strSCANumber = defaultSCA.getNumber();
                try
                {
                    SCAListHelper m_helper = new SCAListHelper();
                    // The number is also written to the SCA list file; a write failure is ignored,
                    // and the in-memory list and m_strSCANumber are kept.
                    m_helper.writeToFile(defaultSCA);
                }
                catch(IOException e)
                {
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Stays null until getDefaultSCAFromUT receives a response.
     */
    public static String getSCA()
    {
        return m_strSCANumber;
    }	
}
