/*
 * Receives dial-up networking state callbacks from JDUN through the DialingNotification interface
 * and turns each recognised state code into console output and log messages. Every call first
 * fetches the LogController, then compares the state against five codes in turn. Because the codes
 * differ, at most one branch runs per call, and unrecognised codes produce nothing. The disconnect
 * branch also removes a fixed entry through the shared JDUNTrialXP.dialUpManager before logging.
 */
package com.weldazo.cnm.service;

import JDUN.DialingNotification;

import com.weldazo.log.service.LogController;

import java.io.IOException;

public class DUNDialingStateXP implements DialingNotification {
    
    /**
     * Reassigned on every callback rather than once; it stays null until the first successful
     * fetch.
     */
    private LogController m_logController = null;

    public void notifyDialingState(String connectionName, int state, int error) {
        try{
            // If the fetch throws, the stack trace is printed and the field keeps its earlier
            // value, so the branches below log through whatever controller a previous call
            // obtained.
            m_logController =   LogController.getLogController();  
        }catch(IOException ioException){
            ioException.printStackTrace();
        }
        
        // Disconnected
        if(state == 29){
          // The entry name is fixed here, so the connectionName passed in is used only in the
          // messages, not for the deletion.
          JDUNTrialXP.dialUpManager.deleteEntry("Inmarsat LaunchPad Connection");
            System.out.println("DialingState.Connected");
            // Each branch writes the same text to both the event and network logs; only this
            // disconnect branch skips the debug log.
            m_logController.addLogMsg("event", "info", "Notification from JDUN: DUN connection " + connectionName + " disconnected");
            m_logController.addLogMsg("network", "info", "Notification from JDUN: DUN connection " + connectionName + " disconnected");
        }
        // Connected
        if(state == 28){
            System.out.println("DialingState.Connected");
            m_logController.addLogMsg("event", "info", "Notification from JDUN: DUN connection " + connectionName + " connected");
            m_logController.addLogMsg("network", "info", "Notification from JDUN: DUN connection " + connectionName + " connected");
            m_logController.addLogMsg("debug", "info", this.getClass().getName()+":"+"XXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXJDUN CALLBACK.....CONNECTEDDDDDDDDdddddd");
        }
        // LogonNetwork
        if(state == 21){
            System.out.println("DialingState.LogonNetwork");
            m_logController.addLogMsg("event", "info", "Notification from JDUN: Logging on network for DUN connection " + connectionName);
            m_logController.addLogMsg("network", "info", "Notification from JDUN: Logging on network for DUN connection " + connectionName);
            m_logController.addLogMsg("debug", "info", this.getClass().getName()+":"+"XXXXXXXXXXXXXXXXXXXXXXXXXXXXJDUN CALLBACK.....LogonNetworkkkkkkkkkkkkkkkkk");
        }
        // PortOpened
        if(state == 1){
            System.out.println("DialingState.PortOpened");
            m_logController.addLogMsg("event", "info", "Notification from JDUN: port opened for DUN connection " + connectionName);
            m_logController.addLogMsg("network", "info", "Notification from JDUN: port opened for DUN connection " + connectionName);
            m_logController.addLogMsg("debug", "info", this.getClass().getName()+":"+"XXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXJDUN CALLBACK.....PortOpenedddddddddddddddddddddd");
        }
        // StartAuthentication
        if(state == 19){
            System.out.println("DialingState.StartAuthentication");
            m_logController.addLogMsg("event", "info", "Notification from JDUN: Authenticating for DUN connection " + connectionName);
            m_logController.addLogMsg("network", "info", "Notification from JDUN: Authenticating for DUN connection " + connectionName);
            m_logController.addLogMsg("debug", "info", this.getClass().getName()+":"+"XXXXXXXXXXXXXXXXXXXXXXJDUN CALLBACK.....StartAuthenticationnnnnnnnnnn");
        }
        
        
       
    }

}
