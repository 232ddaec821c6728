/*
 * Receives dial-up state callbacks from the JDUN library and writes a matching line to the event
 * and network logs for five states, plus a debug line for every one of them except the disconnect.
 * On the disconnect state it also deletes the fixed dial-up entry through JDUNTrial's shared
 * dialUpManager before logging. Any other state is ignored.
 */
package com.weldazo.cnm.service;

import com.jpackages.jdun.DialingNotification;
import com.weldazo.log.service.LogController;

import java.io.IOException;

public class DUNDialingState implements DialingNotification {

	private LogController m_logController;
	public void notifyDialingState(String connectionEntryName, int state, int extraInfo) {
		// The log controller is fetched on every callback. If that throws IOException, the trace
		// is printed and the controller stored earlier is used, which is null on the first call.
		try {
			m_logController = LogController.getLogController();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// disconnected
		if(state == 29){
			// The entry name passed in is only logged; the entry deleted is always the fixed name
			// given here.
			JDUNTrial.dialUpManager.deleteEntry(
					"Inmarsat LaunchPad Connection");
        	m_logController.addLogMsg("event",  "info", "Notification from JDUN: DUN connection " + connectionEntryName + " disconnected");
        	m_logController.addLogMsg("network",  "info", "Notification from JDUN: DUN connection " + connectionEntryName + " disconnected");		
		}
        
		// connected
		if(state == 28){
        	m_logController.addLogMsg("event",  "info", "Notification from JDUN: DUN connection " + connectionEntryName + " connected");
        	m_logController.addLogMsg("network",  "info", "Notification from JDUN: DUN connection " + connectionEntryName + " connected"); 
        	m_logController.addLogMsg("debug",  "info", (this.getClass().getName())+":"+"XXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXJDUN CALLBACK.....CONNECTEDDDDDDDDdddddd");
		}
		
		// logging on network
		if(state == 21){
        	m_logController.addLogMsg("event",  "info", "Notification from JDUN: Logging on network for DUN connection " + connectionEntryName);
        	m_logController.addLogMsg("network",  "info", "Notification from JDUN: Logging on network for DUN connection " + connectionEntryName);  
        	m_logController.addLogMsg("debug",  "info", (this.getClass().getName())+":"+"XXXXXXXXXXXXXXXXXXXXXXXXXXXXJDUN CALLBACK.....LogonNetworkkkkkkkkkkkkkkkkk");
		}
        
		// port opened
		if(state == 1){
        	m_logController.addLogMsg("event",  "info", "Notification from JDUN: port opened for DUN connection " + connectionEntryName);
        	m_logController.addLogMsg("network",  "info", "Notification from JDUN: port opened for DUN connection " + connectionEntryName);
        	m_logController.addLogMsg("debug",  "info", (this.getClass().getName())+":"+"XXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXJDUN CALLBACK.....PortOpenedddddddddddddddddddddd");
		}
		
		// authentication started
		if(state == 19){
        	m_logController.addLogMsg("event",  "info", "Notification from JDUN: Authenticating for DUN connection " + connectionEntryName);
        	m_logController.addLogMsg("network",  "info", "Notification from JDUN: Authenticating for DUN connection " + connectionEntryName);
        	m_logController.addLogMsg("debug",  "info", (this.getClass().getName())+":"+"XXXXXXXXXXXXXXXXXXXXXXJDUN CALLBACK.....StartAuthenticationnnnnnnnnnn");
		}
        
	}

}
