package com.weldazo.cnm.service;

import com.weldazo.cnm.ui.LaunchTab;
import com.weldazo.startup.ui.LaunchPadUI;
import com.weldazo.userprofiles.bo.ConnectionInfo;
import com.weldazo.userprofiles.exception.NoSuchUserProfileException;
import com.weldazo.userprofiles.service.ProfileResourceManager;

import dgsl.UpdateDialUPSettings;

import java.awt.Cursor;
import java.util.Iterator;
import java.util.List;

/**
 * This class allows to user to create, modify, view and delete user requested
 * connection.
 * 
 *  
 */

public class ConnectionConfigurationManager
{
    /** instance of ConnectionInfo object */
    ConnectionInfo connectionInfo = null;
    /**
     * instance of ProfileResourceManager to create, add/delete and update the
     * user profiles
     */
    ProfileResourceManager m_profileResourceManager = ProfileResourceManager.getManager();
    /** user name whose connections are to be manipulated */
    String strUserName = "Admin";
    
    /**
     * Constructor: initializes instance variables
     */
    public ConnectionConfigurationManager()
    {
        // The user name is always fixed to "Admin"
        strUserName = "Admin";
        System.out
        .println("In ConnConfigManager, $$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$ the UserName "
                        + strUserName);
    }
    
    /**
     * Saves a new connection
     * 
     * @param connInfo
     *            ConnectionInfo
     */
    public void save(ConnectionInfo connInfo)
    {
        // If the profile does not exist, the stack trace is printed, nothing is saved and the
        // caller gets an unchecked exception, as from delete and update. changeOrder only prints.
        try
        {
            // add connection information to the user profile
            m_profileResourceManager.addConnection(strUserName, connInfo);
        }
        catch (NoSuchUserProfileException nsupe)
        {
            nsupe.printStackTrace();
            throw new IllegalStateException("Connection not saved: no profile " + strUserName, nsupe);
        }
    }
    
    /**
     * changes the connection list
     * 
     * @param connInfo
     *            ConnectionInfo
     */
    public void update(ConnectionInfo connInfo)
    {
        try
        {
            // updates connection information for current user profile
            m_profileResourceManager.updateConnInfo(strUserName, connInfo);
        }
        catch (NoSuchUserProfileException nsupe)
        {
            nsupe.printStackTrace();
            throw new IllegalStateException("Connection not updated: no profile " + strUserName, nsupe);
        }
    }
    
    /**
     * returns a(ConnectionInfo) list of active profile connections
     * 
     * @return List
     */
    public List readConnectionList()
    {
        // Unlike the other methods, this one reads the list without passing the user name.
        List lstConnectionInfo = null;
        lstConnectionInfo = m_profileResourceManager.getConnList();
        return lstConnectionInfo;
    }
    
    /**
     * Returns one more than the largest ID in the launch tab's list. For IDs 2, 5 and 3 it returns
     * 6. An empty list gives 1. Since the maximum starts at 0, IDs of 0 or below never raise it.
     */
    public static int getConnectionId()
    {
        List coonList = LaunchTab.getLaunchTab().getAllUIInfo();
        System.out.println("In connection manager gt connection id method list size is"
                        + coonList.size());
        int max_id = 0;
        for (Iterator iter = coonList.iterator(); iter.hasNext();)
        {
            ConnectionInfo coninfo = (ConnectionInfo) iter.next();
            int connid = coninfo.getConnectionId();
            System.out.println("The conn id of the existing conn is " + connid);
            if (max_id < connid)
            {
                max_id = connid;
            }
        }
        // increment the connection id by 1 and return it
        return (max_id + 1);
    }
    
    /**
     * Deletes specified connection from the connection list
     * 
     * @param connIndex
     *            int
     */
    public void delete(int connIndex)
    {
        try
        {
            // deletes connection information from current profile
            m_profileResourceManager.deleteConn(strUserName, connIndex);
        }
        catch (NoSuchUserProfileException nsupe)
        {
            nsupe.printStackTrace();
            throw new IllegalStateException("Connection not deleted: no profile " + strUserName, nsupe);
        }
    }
    
    /**
     * Changes the oder of connections
     * 
     * @param fromIndex
     *            int
     * @param toIndex
     *            int
     */
    public void changeOrder(int fromIndex, int toIndex)
    {
        try
        {
            // changes the order of connections in current profile
            m_profileResourceManager.updateOrder(strUserName, fromIndex, toIndex);
        }
        catch (NoSuchUserProfileException nsupe)
        {
            nsupe.printStackTrace();
        }
    }
    // The function initilalizes and sets DUN up on Vista or Windows7 machine.
    public static void initializeJDUN_Vista()
    {
        System.out.println("ConnectionConfigurationManager.initializeJDUN_Vista()");
        // The name is lowercased so the contains checks ignore case. Any other OS leaves the
        // dial-up settings untouched.
        String nameOS = System.getProperty("os.name").toLowerCase();
        System.out.println("==Chk OS==Name =" + nameOS);
        if ((nameOS.contains("vista")) || (nameOS.contains("windows 7")))
        {
            // The wait cursor covers only the dial-up check and set-up.
            LaunchPadUI.getLaunchPadUI().getMainFrame().setCursor(new Cursor(Cursor.WAIT_CURSOR));
            System.out.println("====B4 Check of DUN connection====");
            UpdateDialUPSettings UDS = new UpdateDialUPSettings();
            // A missing DUN entry is created and then configured. An existing one is reconfigured
            // only when its idle time is not 300, so repeated calls leave a matching entry
            // unchanged.
            boolean flagDun = UDS.checkDUN();
            System.out.println("==DUN Present ? " + flagDun);
            if (!flagDun)
            {
                System.out.println("====After Check of DUN connection====");

                System.out.println("==Init JDUN==");
                JDUNTrial jdunTrail = new JDUNTrial();
                jdunTrail.initializeDUN("Inmarsat LaunchPad Connection", "1");
                // Update the dial-up settings
                UDS.changeDialUpSettings();
            }
            else
            {
                int idleTime = UDS.getDialUpIdleTime();
                if(idleTime != 300){
                    System.out.println(" ** JDUN Idle time = "+idleTime);
                    UDS.changeDialUpSettings();
                }
            }

            LaunchPadUI.getLaunchPadUI().getMainFrame().setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        }
    }
}
