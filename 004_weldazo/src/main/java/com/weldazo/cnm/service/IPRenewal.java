package com.weldazo.cnm.service;

import com.weldazo.cif.service.DisconnectNotification;
import com.weldazo.cif.service.connection.ConnectionFactory;
import com.weldazo.cif.service.connection.DisconnectManager;
import com.weldazo.cnm.model.CNMDataModel;
import com.weldazo.cnm.service.utility.SwingWorker;
import com.weldazo.cnm.ui.ModemMessage;
import com.weldazo.commonlib.ActionManager;
import com.weldazo.commonlib.ConstantClass;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.commonlib.TimeoutResourceManager;
import com.weldazo.log.service.LogController;
import com.weldazo.startup.model.LaunchPadModel;
import com.weldazo.startup.service.StartupManager;
import com.weldazo.update.service.UpdateManager;
import com.weldazo.ut.UTDetails;
import com.weldazo.util.service.HeartBeat;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.concurrent.ExecutionException;

import javax.swing.SwingUtilities;

/**
 * This class handles IPRenewal
 * 
 * 
 */
public final class IPRenewal implements DisconnectNotification {

	/**
	 * Set only in the constructor. It picks both the PingCommand and the "_WIN" part of the
	 * timeout key.
	 */
	private String m_strOS 						   = null;

	private String m_strProcess                    = null;

	private static LogController s_logController     = null;

	private boolean m_bIPRenewalStatus 			= false;

	private boolean IPRenewalInProgress 			= false;

	private static IPRenewal m_objIPRenewal 		= null;

	private UTDetails m_objUTDetails 				= null;

	static {

		// The log controller is fetched once for the class. If that fails, message MMI_9001 is
		// shown and the field stays null.
		try {

			s_logController = 	LogController.getLogController();

		} catch (Exception e) {

			MessageHandler.displayMessage("MMI_9001");

		}

	}

	/**
	 * Consructor for creating IPRenewal 
	 *
	 */
	private IPRenewal() {

		String strOSName = System.getProperty("os.name").toLowerCase();
		m_strOS = strOSName.startsWith("mac") ? "MAC" : strOSName.startsWith("linux") ? "LINUX" : "WIN";

	}

	/**
	 * Supplies instance of IPRenewal. If IPRenewal instance already exists, method returns
	 * exising instance of IPRenewal
	 *
	 * @return instance of IPRenewal	
	 */

	public synchronized static IPRenewal getInstance() {

		// Synchronized, so concurrent callers get a single instance.
		if (m_objIPRenewal == null) {
			m_objIPRenewal = new IPRenewal();
		}// if

		return m_objIPRenewal;
	}// getInstance

	/**
	 * Checks the value of m_bIPRenewalStatus which determines if IPRenewal is activated    
	 *
	 * @return true if IPRenewal Activated
	 * 			   false otherwise
	 */

	public boolean isIPRenewalActivated() {
		return m_bIPRenewalStatus;
	}

	/**
	 * Sets the IPRenewalStatus
	 * @param IPRenewalStatus
	 */
	public void setIPRenewalStatus(boolean IPRenewalStatus) {
		m_bIPRenewalStatus = IPRenewalStatus;
	}

	/**
	 * Updates the m_bIPRenewalStatus which determines if IPRenewal is activated    
	 *  
	 */
	public void updateIPRenewalStatus(){

		m_objUTDetails = UTDetails.getDetails();

		// The status is reset before the query. It only becomes true again through
		// setIPRenewalStatus(). The query is sent only when support is "YES", in any case.
		m_bIPRenewalStatus = false;

		if(m_objUTDetails.getNATMode().equalsIgnoreCase("YES"))
			ActionManager.getActionManager().performAction("query_IPRenewal_Status");

	}

	/**
	 * Starts the IPRenewal process
	 * 
	 * @param strProcess
	 */

	public void invokeIPRenewalProcess(String strProcess){

		// Serial connections skip renewal entirely, so the heartbeat keeps running.
		if(UTDetails.getDetails().isSerial())

			return;

		// The heartbeat is stopped before the check, and nothing in this class restarts it.
		HeartBeat.createInstance().stopHeartBeat();

		m_strProcess = strProcess;

		IPRenewalInProgress = true;

		int iCount = 0;

		//Invoking the swing invokeLater() for enabling Swing and
		//EventDispatching Threads		

		SwingUtilities.invokeLater(ModemMessage.getInstance());

		// checkUTConnection() runs on the worker. worker.get() then blocks this thread until the
		// timeout sleep and the ping have finished.
		SwingWorker worker = new SwingWorker<Boolean>() {
			protected Boolean construct() throws IOException, InterruptedException{

				return checkUTConnection();

			}
		};

		worker.start();

		try {

			// If the wait is interrupted, only the in-progress flag is cleared. The dialog stays
			// open and the UT is neither reconnected nor disconnected. If the check throws, the
			// UT is treated as disconnected.
			if((Boolean) worker.get()){

				updateUTConnected();
				setIPRenewalInProgress(false);

			} else {

				updateUTDisconnected();
				setIPRenewalInProgress(false);

			}

		} catch (InterruptedException e) {

			setIPRenewalInProgress(false);
			e.printStackTrace();

		} catch (ExecutionException e) {

			setIPRenewalInProgress(false);
			e.printStackTrace();
			updateUTDisconnected();

		}




	}


	private boolean checkUTConnection() throws IOException, InterruptedException {

		m_objUTDetails = UTDetails.getDetails();
		//Ping Variables

		Process reconnect = null;

		boolean bPingStatus = false;

		int iPingCount = 0;

		String commandtoExceute = "";

		String strLastIp = com.weldazo.security.service.SecurityManager.getSecurityManager().getSessionInfo().getLastIP();

		InputStream in = null;

		BufferedReader out = null;

		String strBrand = m_objUTDetails.getBrandName();

		StringBuffer bufPdpKey = new StringBuffer();

		// Builds the key from the brand in upper case, spaces replaced by underscores, then "_"
		// and the OS. For example, "Ab Cd" gives "AB_CD_WIN".
		bufPdpKey.append(strBrand.toUpperCase().replace(" ", "_"));

		bufPdpKey.append("_");

		bufPdpKey.append(m_strOS);

		StringBuffer strTimeout = getTimeOutValue(bufPdpKey.toString().toUpperCase());

		// The looked-up value (or "PDP") gets the process name appended. For example, "PDP" with
		// process "renew" gives "PDP_RENEW".
		strTimeout.append("_"+m_strProcess.toUpperCase());

		int iTimeout = TimeoutResourceManager.getTimeout(strTimeout.toString());

		setIPRenewalInProgress(true);		

		// When isHughes() is true, the connection is closed before waiting.
		if(m_objUTDetails.isHughes()) {
			ConnectionFactory.closeConnection();								
		}			

		// The timeout is used as milliseconds by Thread.sleep.
		Thread.sleep(iTimeout);

		// The ping prefix ends with a space, so the last IP is appended directly. WIN sends 20
		// requests with a 1000 ms wait each.
		commandtoExceute = IPRenewal.PingCommand.valueOf(IPRenewal.PingCommand.class,
				m_strOS).getPingCommand()+strLastIp;

		s_logController.addLogMsg("debug","info",this.getClass().getName()+":"+"checkUTConnection: Sending ping packets");

		String str = null;

		String strBuf = null;

		String strPacketPath = null;

		int pingStatus = 1;

		reconnect = Runtime.getRuntime().exec(commandtoExceute);

		try {

		in = reconnect.getInputStream();

		out = new BufferedReader(new InputStreamReader(in));

		while ((str = out.readLine()) != null) {

			if(str.trim().isEmpty())
				continue;

			else{						

				System.out.println("IPRenewal.checkUTConnection() in while loop");

				s_logController.addLogMsg("debug", "info", this.getClass().getName()+":"+"str="+str);

				// A line counts only if it carries a TTL value, as actual echo replies do.
				if(str.toUpperCase().indexOf("TTL=") >= 0) {

					// The count is tested before it is incremented, so success needs six matching
					// lines. If the output ends with fewer, the result is false.
					if(iPingCount == 5) {

						s_logController.addLogMsg("debug", "info", this.getClass().getName()+":"+ ": Ping successfull");

						System.out.println(this.getClass().getName()+":"+ ": Ping successfull");

						bPingStatus = true;

						break;

					}                                                                                                                    

					iPingCount++;


				}                        	

			}

		}                                

		} finally {

		// Stops the ping process, which may still be running after the early break on success.
		if(reconnect != null) {

			reconnect.destroy();                        

		}

		if(out != null)
			out.close();

		}

		return bPingStatus;
	}

	/**
	 * 
	 * @param IPRenewalInProgress1
	 */	

	public void setIPRenewalInProgress(boolean IPRenewalInProgress1) {

		IPRenewalInProgress = IPRenewalInProgress1;

	}

	/**
	 * Check wether IPRenewal is in progress
	 * @return
	 */
	public boolean getIPRenewalProgressStatus() {

		return IPRenewalInProgress;
	}

	/**
	 * Updates the user with "UT Connected"
	 * and starts auto update checking
	 */

	private void updateUTConnected() {

		// Order: update the label, reconnect, close the dialog, then check for updates.
		ModemMessage.getInstance().updateLabel();

		StartupManager.getStartupManager().connectTransparently();

		//Disposes the pop-up window
		ModemMessage.getInstance().getDialog().dispose();		

		//Once the PDP Activation is done, invoke auto-update service
		UpdateManager.getInstance().checkForAutoUpdates();		


	}

	/**
	 * Updates  with "UT disconnected"
	 * Disconnects the UT
	 */
	private void updateUTDisconnected() {

		// The UT is marked disconnected and the dialog closed before the disconnect actors are
		// notified.
		LaunchPadModel.getLaunchPadModel().setConnectedToUT(false);

		//Disposes  the pop-up window
		ModemMessage.getInstance().getDialog().dispose();

		//If IPrenewal fails then disconnect the UT 
		DisconnectManager.getDisconnectManager().notifyAllActors();

	}

	/**
	 * Resets the IPRenewal state and closes the pop-up window on disconnect
	 */
	public void notifyDisconnect() {

		// Clears both renewal flags and the data icon flag. The dialog is disposed only if one
		// exists.
		System.err.println("IPRenewal.notifyDisconnect()");
		m_bIPRenewalStatus = false;
		IPRenewalInProgress = false;
		ConstantClass.bDataIconClicked = false;
		if(ModemMessage.getInstance().getDialog() != null)
			ModemMessage.getInstance().getDialog().dispose();		

		s_logController.addLogMsg("event", "error", "IPRenewal.notifyDisconnect()");

	}

	/**
	 * Manual check of the modem message window: shows it, waits 5 s, then updates the label.
	 */
	public static void main(String[] args) {

		//Invoking the swing invokeLater() for enabling Swing and
		//EventDispatching Threads      

		SwingUtilities.invokeLater(ModemMessage.getInstance());

		try {

			Thread.sleep(5000);

		} catch (InterruptedException e) {

			e.printStackTrace();

		}

		ModemMessage.getInstance().updateLabel();



	}

	/**
	 * Falls back to "PDP" when the brand/OS key has no entry. Returns a buffer so the caller can
	 * append the process suffix.
	 */
	private StringBuffer getTimeOutValue(String strPDPKey){

		String strTimeout = "";

		strTimeout = CNMDataModel.getCNMDataModelInstance().getIPRenewalTimeoutValues().getProperty(strPDPKey);

		if(strTimeout == null){

			strTimeout = "PDP";

		}


		return new  StringBuffer(strTimeout);			

	}

	/**
	 * Constant names must match m_strOS, because valueOf throws IllegalArgumentException for any
	 * other name.
	 */
	enum PingCommand {

		/**
		 * Pings with 20 retrys for windows
		 */
		WIN("ping -n 20 -w 1000 "),

		/**
		 * Pings with 20  retrys for MAC
		 */
		MAC("ping -c 20 -t 1000 "),

		/**
		 * Pings with 20 retrys for Linux (iputils), one second each
		 */
		LINUX("ping -c 20 -W 1 ");

		private String strPingCommand;

		PingCommand(String strPingCommand) {

			this.strPingCommand = strPingCommand;

		}

		String getPingCommand() {

			return strPingCommand;

		}

	}

	enum IPRenewalTimers {


		/**
		 * Explorer 110 timeout value for windows
		 */
		EXPLORER_110_WIN("PDP_WIN"),

		/**
		 * Explorer 110 timeout value for MACOS
		 */
		EXPLORER_110_MAC("PDP_MAC"),

		/**
		 * TT500 timeout value
		 */
		EXPLORER_500_WIN("PDP_TT500"),

		/**
		 * TT500 timeout value for MACOS
		 */
		EXPLORER_500_MAC("PDP_TT500"),

		/**
		 * TT700 timeout value
		 */
		EXPLORER_700_WIN("PDP_TT700"),

		/**
		 * TT700 timeout value for MACOS
		 */
		EXPLORER_700_MAC("PDP_TT700"),

		/**
		 * Worldpro 1010 timeout value for windows
		 */
		WORLDPRO_1010_WIN("PDP_WIN"),

		/**
		 * Worldpro 1010 timeout value for MACOS
		 */
		WORLDPRO_1010_MAC("PDP_MAC"),

		/**
		 * Sabre 1 timeout value for windows
		 */
		SABRE_1_WIN("PDP"),

		/**
		 * Sabre 1 timeout value for MACOS
		 */
		SABRE_1_MAC("PDP"),

		/**
		 * HUGHES 9201 timeout value for windows
		 */
		HUGHES_9201_WIN("PDP"),


		/**
		 * GX9 timeout value for windows
		 */
		GX_9_WIN("PDP"),
		
		/**
		 * GX9 timeout value for macos
		 */
		GX_9_MAC("PDP");

		private String strTimeOutKey;

		IPRenewalTimers(String strTimeOutKey) {

			this.strTimeOutKey = strTimeOutKey;

		}

		String getTimeOutKey() {

			return strTimeOutKey;

		}

	}

}
