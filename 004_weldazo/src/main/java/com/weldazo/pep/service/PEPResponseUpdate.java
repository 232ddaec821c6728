/*
 * Turns result codes from the accelerator driver into log entries, message dialogs, status-bar
 * alerts and static fields that other classes read. The constructor loads the text map for the TCP
 * accelerator configure screen, and every handler looks up its message text by key in that map.
 * Result codes follow one pattern: 1 for success, -1 for a driver-level answer logged with the
 * "PEPDriver" text, and other values for failure. A successful spoofing result calls back into the
 * PEPInterfaceManager singleton to request active time and connection count and to start alarm
 * polling; a successful result with the config disabled stops the polling instead.
 */
package com.weldazo.pep.service;

import com.weldazo.commonlib.MessageHandler;
import com.weldazo.log.service.LogController;
import com.weldazo.pep.Debug;
import com.weldazo.pep.bo.TCPPEPConfig;
import com.weldazo.pep.ui.TCPPEPScreen;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.ui.StatusZoneUI;
import com.weldazo.util.ui.SetOSLookandFeel;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Map;

import javax.swing.ImageIcon;
import javax.swing.LookAndFeel;
import javax.swing.UIManager;

public class PEPResponseUpdate {

	private String[] m_PEPAlarmDesc = {"MEM THRESH LOW", "MEM THRESH HIGH", "MEM FAIL", "SATELLITE MODE" };
	ImageIcon icon = new ImageIcon("com/weldazo/startup/resource/images/Alert.gif");
	/**
	 * Screen text keyed by names such as "spoofing", "failed" or "PEP_1"; it stays null if the
	 * screen file is not found.
	 */
	public Map a_mapping = null;
	/**
	 * These static flags are shared by every instance; spoofingflag becomes true only after a
	 * success result has been logged, and false after a failure result.
	 */
	public static boolean spoofingflag=false;
	public static boolean memoryflag=false;
	/**
	 * Set to 1 after spoofing success, -1 after driver result -1, and 0 after any other result.
	 */
	public static int PEPInstalled=0;
	SetOSLookandFeel lookandfeel=new SetOSLookandFeel();
	PepLookAndFeel lookAndFeel=new PepLookAndFeel();
	public static int majorversion=0;
	public static int minorversion=0;
	LookAndFeel oldLookAndFeel = UIManager.getLookAndFeel();
	
	public PEPResponseUpdate() {
		String screenName = "ConfigureTCPPEPScreen";
		ScreenResourceManager controllerScreenhandler = new ScreenResourceManager();

		try 
		  { 
		    // If the screen file is missing, only the message ID "PEP_0001" is shown and
		    // construction still completes.
		    a_mapping = controllerScreenhandler.getScreenElements(screenName);
		  } 
		catch(FileNotFoundException ex) 
		  { 
		  	String msgID="PEP_0001";
		  	MessageHandler.getMessageHandler();
			MessageHandler.displayMessage(msgID);
		  } 
	}


	/**
	 * Update method for PEP driver to update the spoofing state
	 */

	public void updateSpoofing(final int result) {


		TCPPEPConfig tcpPEPConfig = TCPPEPConfig.getInstance();
		// A result of 1 means the driver applied the spoofing state held in TCPPEPConfig; the log
		// line therefore reports that config flag, not the value that was passed in.
		if(result == 1)
		{
			String aMessage = "";

			if(tcpPEPConfig.getEnabled()) {
				aMessage = "set to ON";
			}
			else {
				aMessage = "set to OFF";
			}
			try {
				
				LogController.getLogController().addLogMsg("network","info",(String)a_mapping.get("spoofing")+" "+aMessage);
                // Placed after the log call, so an IOException from logging leaves spoofingflag
                // unchanged.
                spoofingflag=true;				
				} catch (IOException e) {
					MessageHandler.getMessageHandler();
					MessageHandler.displayMessage("MMI_9005");
				}
			// If spoofing is enabled
			if(tcpPEPConfig.getEnabled()) {

				//Getting active time
				PEPInterfaceManager.getInstance().getTimeActive();
				//Getting connection count
				PEPInterfaceManager.getInstance().getActiveConnections();

				//Enabling alerts
				PEPInterfaceManager.getInstance().getAlarms();

				// The QoS values are fixed at ack 1, window scale 1, window size 64 and ssthresh
				// 64, and are sent only when Debug.TESTING is set.
				if(Debug.TESTING) {
					//configuring QoS
					PEPInterfaceManager.getInstance().configureQoS((byte)1, (byte)1, (short)64, (short)64);
				}
			}else {
				// A success with the config disabled means spoofing was turned off, so the alarm
				// polling loop is told to end.
				PEPInterfaceManager.getInstance().stopGettingAlarms();
			}
			PEPInstalled=1;
		}else if (result == -1){
			try {
				
				LogController.getLogController().addLogMsg("network","info",(String)a_mapping.get("PEPDriver"));
			} catch (IOException e) {
				MessageHandler.getMessageHandler();
				MessageHandler.displayMessage("MMI_9005");
			}
			PEPInstalled=-1;
		}
		else {

			// tText records which change failed; for example, if the config was enabled, it reads
			// "Enabling".
			String tText = "";
			if(tcpPEPConfig.getEnabled()) {
				tText = "Enabling";
			}
			else {
				tText = "Disabling";
			}
			// The config is disabled only after tText is chosen; if the order were reversed, the
			// message would always say "Disabling".
			tcpPEPConfig.setEnabled(false);
			spoofingflag=false;
			// Outside test builds, a failure is also shown in a dialog and on the status bar; in
			// test builds it is only logged, using the "spooffail" text.
			if(!Debug.TESTING)
			{
				try {
					
					LogController.getLogController().addLogMsg("network","error",(String)a_mapping.get("spoofingstate")+" "+tText+" "+(String)a_mapping.get("failed"));
				   } catch (IOException e) {
					MessageHandler.getMessageHandler();
					MessageHandler.displayMessage("MMI_9005");
				   }
				
				MessageHandler.getMessageHandler();
				MessageHandler.displayMessage("PEP_0003"+tText+"PEP_0007");
				
				String statusText = (String)a_mapping.get("spoofingstate")+tText+(String)a_mapping.get("failed");
				
			   if(StatusZoneUI.getStatusZoneUI() != null) {
				      StatusZoneUI.getStatusZoneUI().updateUIForStatusChange("com/weldazo/startup/resource/images/Alert.gif",
                                                                                 statusText);
			   }

			}
			else
			{
				
				try {
					
					LogController.getLogController().addLogMsg("network","error",tText+(String)a_mapping.get("spooffail"));
				} catch (IOException e) {
					e.printStackTrace();
				}

}
	        PEPInstalled=0;
		}
	}

	/**
	 * Update method for QoS configuration
	 * @param result
	 */
	public void updateConfigureQoS(int result) {
        
		// For a QoS result of 1, success is logged only in test builds; results other than 1, 0
		// and -1 are ignored.
		if(result == 1){
			if(Debug.TESTING)
			{
				try {
					
					LogController.getLogController().addLogMsg("network","info",(String)a_mapping.get("QoSmessage"));
					
				} catch (IOException e) {
					MessageHandler.getMessageHandler();
					MessageHandler.displayMessage("MMI_9005");
				}
		}
			}
		else if (result == 0){
			try {
				LogController.getLogController().addLogMsg("network","info",(String)a_mapping.get("QoSfailmessage"));
			} catch (IOException e) {
				MessageHandler.getMessageHandler();
				MessageHandler.displayMessage("MMI_9005");
			}
		}
		
		
		else if (result == -1){
			try {
				LogController.getLogController().addLogMsg("network","info",(String)a_mapping.get("PEPDriver"));
			} catch (IOException e) {
				MessageHandler.getMessageHandler();
				MessageHandler.displayMessage("MMI_9005");
			    } 
		}

	}

	/**
	 * Update method for PEP driver
	 * @param result Configure memory result
	 */
	public void updateConfigureMemory(int result) {
		TCPPEPConfig tcpPEPConfig = TCPPEPConfig.getInstance();

		if(Debug.DEBUG) {
			System.out.println("Configure memory result: " + result);
		}


		// As with spoofing, memoryflag changes only if the log call returns, so a logging failure
		// keeps its previous value.
		if(result == 1)
		{
			
			try {
				LogController.getLogController().addLogMsg("network","info",(String)a_mapping.get("MemconfigSuccess"));
				memoryflag=true;		
			} catch (IOException e) {
				MessageHandler.getMessageHandler();
				MessageHandler.displayMessage("MMI_9005");
			}	
		}else if (result == 0){
			try {
				LogController.getLogController().addLogMsg("network","info",(String)a_mapping.get("MemconfigFail"));	
				memoryflag=false;		
			} catch (IOException e) {
				MessageHandler.getMessageHandler();
				MessageHandler.displayMessage("MMI_9005");
			}
		}


			else if (result == -1){

			try {
				
				LogController.getLogController().addLogMsg("network","info",(String)a_mapping.get("PEPDriver"));
			} catch (IOException e) {
				MessageHandler.getMessageHandler();
				MessageHandler.displayMessage("MMI_9005");
			}
			}
	}

	/**
	 * Update method for connection counts
	 * @param connectionCount Number of active connections
	 */
	public void updateActiveConnections(int connectionCount) {
		if(Debug.DEBUG) {
			System.out.println("Connection count update: " + connectionCount);
		}
		// Results are handed to the screen through static fields on TCPPEPScreen, so this class
		// needs no reference to a screen instance.
		TCPPEPScreen.s_LabelText=String.valueOf(connectionCount);
	}

	/**
	 * Update method for Time active
	 * @param activeTime The accelerator's active time (seconds)
	 */
	public void updateTimeActive(long activeTime) {
		if(Debug.DEBUG) {
			System.out.println("Time active update: " + activeTime);
		}
		// A long always converts to a string without whitespace, so the trim leaves the value
		// unchanged; for example, 3600 stays "3600".
		String activeTimeStr = String.valueOf(activeTime);
		activeTimeStr=activeTimeStr.trim();
		TCPPEPScreen.s_Period1Text=activeTimeStr;
	}
	
	/**
	 * Update method for the major version
	 * @param majorVersion The accelerator's major version
	 */
	public void updateMajorVersion(int majorVersion) {

		// Stored in a static field so that other classes can read the latest version the driver
		// reported.
		majorversion=majorVersion;
		
		}
	
	/**
	 * Update method for the minor version
	 * @param minorVersion The accelerator's minor version
	 */
	public void updateMinorVersion(int minorVersion) {

		minorversion=minorVersion;
	}
	
	
	/**
	 * Update method for alarms
	 * @param alarmId Triggered alarm's identifier
	 */
	public void updateAlarms(long alarmId) {
		if(Debug.DEBUG) {
			System.out.println("Alarm update: " + alarmId);
		}

		/*
     * Map the alarm code to its configured message and show it
     */

		String aAlarmCode = java.lang.Long.toString(alarmId);
		// The alarm ID is turned into a map key; for example, alarmId 5 becomes "PEP_5".
		aAlarmCode = "PEP_" + aAlarmCode;
		// Only keys PEP_1 and PEP_5 are shown and logged; any other alarm ID is dropped without
		// output.
		if("PEP_1".equals(aAlarmCode) || "PEP_5".equals(aAlarmCode)) 
		{
			String tempMessage=(String)a_mapping.get(aAlarmCode);
			
			if(StatusZoneUI.getStatusZoneUI() != null) {
				StatusZoneUI.getStatusZoneUI().updateUIForStatusChange("com/weldazo/startup/resource/images/Alert.gif",tempMessage);
			}

			ImageIcon icon = new ImageIcon("com/weldazo/pep/resource/" + aAlarmCode + ".gif");
			try {
				LogController.getLogController().addLogMsg("network","info",(String)a_mapping.get(aAlarmCode));
				
			}
			catch (IOException e1) {
				// If logging fails, the alarm text itself is passed to the message handler
				// instead.
				MessageHandler.getMessageHandler();
				MessageHandler.displayMessage((String)a_mapping.get(aAlarmCode));
			}
		}
	}



	public static void main(String args[]) {

		PEPResponseUpdate aPEPResponseUpdate = new PEPResponseUpdate();
	}
}
