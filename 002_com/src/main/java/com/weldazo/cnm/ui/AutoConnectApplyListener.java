/*
 * Applies the auto-connect screen's settings when an action event reaches it. With the
 * auto-connect check box ticked, it looks up the chosen APN's stored user name and password and
 * builds an IHDEFCNTInfo from them. It hands that to the shared CNMServiceManager, runs its
 * "IHDEFCNTSET" action, and then records "ACA" as "1" through AutoConnectConfigHandler. With the
 * box clear, it records "0" and sends no IHDEFCNT information. The screen and the service manager
 * are singletons fetched once, when the listener is constructed.
 */
package com.weldazo.cnm.ui;

import com.weldazo.cnm.bo.APNInfo;
import com.weldazo.cnm.bo.IHDEFCNTInfo;
import com.weldazo.cnm.service.APNManager;
import com.weldazo.cnm.service.AutoConnectConfigHandler;
import com.weldazo.cnm.service.CNMServiceManager;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.log.service.LogController;
import com.weldazo.security.bo.SessionInfo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.util.Vector;

public class AutoConnectApplyListener implements ActionListener 
{
    
    private AutoConnectScreen m_autoConnectScreen = AutoConnectScreen.getAutoConnectScreenInstance();
    private CNMServiceManager m_objCNMServiceManager = CNMServiceManager.getCNMServiceManagerInstance();    
   String m_strUTName="";
    
    public void actionPerformed(ActionEvent ae) 
    {
        // Logging is optional: if the controller cannot be obtained, a message is shown and later
        // log calls are skipped by the null check.
        LogController m_LogController = null;
        try {
          m_LogController = LogController.getLogController();
        } catch (IOException e1) {
          MessageHandler.getMessageHandler().displayMessage("MMI_9005");
        }
        // The flag is set on every action, whether or not the box is ticked.
        m_autoConnectScreen.setIHDEFCNTFlag(true);
       
 
        
        if(m_autoConnectScreen.getJCheckBox().isSelected()){
            // The combo must hold APNInfo objects and have a selection, since the item is cast and
            // dereferenced.
            APNInfo apn = (APNInfo) m_autoConnectScreen.getJComboBox().getSelectedItem();
            
        String APN= apn.getAPNName();   
        
        APNInfo apnObj = null;
        try 
        {
            apnObj = new APNManager().getAPN(APN);

        } catch (IOException e) 
        {
          if (m_LogController != null)
          m_LogController.addLogMsg("event", "info", "The User Name and Password associated with the APN need to read from the APN Configuration file,but The APN configuration file is missing or currupted.");
          MessageHandler.getMessageHandler().displayMessage("CNM_0560");			
          // On a failed read, the method returns before the IHDEFCNT set and before the
          // auto-connect setting changes.
          return;		
        }

        
        String userName= "";
        String passWord= "";
        
        // When no stored APN is found, the credentials stay empty strings.
        if(apnObj != null) 
        {
            userName=apnObj.getUserName();
            passWord=apnObj.getPassWord();      
        }
        
        
        // Wraps the name in double quotes, so internet becomes "internet", the form passed to
        // IHDEFCNTInfo.
        APN="\""+APN+"\"";

    
         
          //Populate values in IHDEFCNTInfo Object
          
            m_strUTName = getCurrentUTName();
            
            System.out.println("APNNNNNNNNNNNNNNNNNNNN "+APN);
                IHDEFCNTInfo hdefcntinfo=null;
                        
                        // Only the manual-APN choice sends the quoted APN and the credentials;
                        // otherwise just the quoted "IP" value and an empty string are passed.
                        if(m_autoConnectScreen.getManualAPNRadioButton().isSelected())
                        hdefcntinfo = new IHDEFCNTInfo("\"IP\"",APN,"","","",userName,passWord);//APN Name APN Information set for AT+IHDEFCNT
                        else
                        hdefcntinfo = new IHDEFCNTInfo("\"IP\"","");
                        
                m_objCNMServiceManager.setIHDEFCNTInfo(hdefcntinfo);
                // The info is set first because performAction runs right after on what the service
                // manager holds.
                m_objCNMServiceManager.performAction("IHDEFCNTSET");
                
               
        
         String connectFunctName ="ACA";
         Vector vectAutoConnect=new Vector();
     
         
         AutoConnectConfigHandler autoConnectConfigHandler = new AutoConnectConfigHandler();
         // Both branches write the same "ACA" key, "1" here and "0" below.
         autoConnectConfigHandler.handleConfiguration(connectFunctName,"1");
        }
        else{
            String connectFunctName ="ACA";
            Vector vectAutoConnect=new Vector();
            AutoConnectConfigHandler autoConnectConfigHandler = new AutoConnectConfigHandler();
            autoConnectConfigHandler.handleConfiguration(connectFunctName,"0");
            
        }
    }  

    private String getCurrentUTName()
    {
        // Reads the user's UT name from the current security session, which must exist, since
        // getUTName is called on it.
        com.weldazo.security.service.SecurityManager securityManager= com.weldazo.security.service.SecurityManager.getSecurityManager();
        SessionInfo sessionInfo= securityManager.getSessionInfo();        
        
        String name=sessionInfo.getUTName();
                
        return name;
    }
}//End of Class
