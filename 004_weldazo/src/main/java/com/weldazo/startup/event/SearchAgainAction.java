/*
 * Starts a UT search on one of two paths, chosen by a static flag that setAutoSearch sets for
 * later invocations. The automatic path reuses the connection saved in the current session. The
 * manual path uses the brand and interface picked on screen and hands the search to a worker.
 * Either path loads the matching profile when a UT connects, or marks it disconnected and reopens
 * the selection screen. A global startup-end flag is cleared when a search begins and set on each
 * failed attempt. Unless no brand was picked, both paths then run the MAC dial service step and
 * the connection configuration step.
 */
package com.weldazo.startup.event;

import com.weldazo.cif.service.connection.ConnectionHandler;
import com.weldazo.cnm.service.ConnectionConfigurationManager;
import com.weldazo.cnm.service.MACDial;
import com.weldazo.cnm.service.utility.SwingWorker;
import com.weldazo.commonlib.ConstantClass;
import com.weldazo.model.KeyValuePair;
import com.weldazo.security.bo.SessionInfo;
import com.weldazo.security.service.SecurityManager;
import com.weldazo.startup.model.LaunchPadModel;
import com.weldazo.startup.service.StartupManager;
import com.weldazo.startup.ui.LaunchPadUI;
import com.weldazo.startup.ui.SelectUTScreen;
import com.weldazo.ut.EthernetConnectionDetails;
import com.weldazo.ut.SerialConnectionDetails;
import com.weldazo.ut.UTDetails;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.io.IOException;

import javax.swing.AbstractAction;

public class SearchAgainAction extends AbstractAction {
	/**
	 * Created when the class loads. The private constructor keeps this the only instance, which
	 * getSearchAgainAction returns.
	 */
	private static SearchAgainAction searchAgainAction = new SearchAgainAction();

	/** If true perform auto search. */
	private static boolean autoInvoke = false;

	/*
	 *  (non-Javadoc)
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	@Override
	public void actionPerformed(ActionEvent e) {
		// Cleared here and set back to true on each failed-connection path below. A successful
		// connection leaves it false in this method.
		ConstantClass.STARTUP_PROCESS_END=false;
		System.out.println("SearchAgainAction.actionPerformed()");
		
		  UTDetails utDetails;
		 
		int selectedInterfaceIndex = -1;
		int selectedBrandIndex = -1;
		String brandName = "";
		String interfaceType = "";
		LaunchPadUI.getLaunchPadUI().getMainFrame().setCursor(new Cursor(Cursor.WAIT_CURSOR));
		StartupManager startupManager = StartupManager.getStartupManager();
		
		 boolean utConnected=false;
	     if(autoInvoke)
	     {
	     	System.out.println(" autoInvoke " +autoInvoke);
	     	SecurityManager objSecMngr = SecurityManager
	             .getSecurityManager();
	     	
	     	SessionInfo sessionInfo = objSecMngr.getSessionInfo();
	     	// With no session there is nothing to reuse, so the user is sent straight to the
	     	// selection screen.
	     	if(sessionInfo == null)
	     	{
	     		SelectUTScreen.getSelectUTScreen().show();
	     	}
			else
			{

				System.out.println("SearchAgainAction.actionPerformed()"
						+ "---> Read all the information from session");

				brandName = sessionInfo.getBrandName();
				interfaceType =sessionInfo.getInterfaceType();
				// Connect manually preselects the interface searched last.
				LaunchPadModel.getLaunchPadModel().setSelectedInterfaceName(interfaceType);
				utConnected = false;
				// Any interface other than "ethernet" (any case) is treated as serial. The
				// connection detail is set on UTDetails even when the saved address is blank, but
				// only a non-empty IP and port, or serial port, lead to a connection attempt.
				if (interfaceType.equalsIgnoreCase("ethernet")) {

					String ipAddress = sessionInfo.getLastIP();
					String ipPort = sessionInfo.getLastIPPort();

					// Creates new ethernet connection
					EthernetConnectionDetails connectionDetail = new EthernetConnectionDetails(
							"Ethernet", ipAddress, ipPort);

					/** Sets the appropriate connection detail * */
					utDetails = UTDetails.getDetails();
					utDetails.setConnectionDetail(connectionDetail);

					if (ipAddress.equalsIgnoreCase("")
							|| ipPort.equalsIgnoreCase("")) {

						utConnected = false;
					} else {
						System.out
								.println("SearchAgainAction.actionPerformed()== updateForUTSearching = ETH");
						LaunchPadUI.getLaunchPadUI().updateForUTSearching();
						// Method attempts to connect to UT
						utConnected = ConnectionHandler
								.connectToUT("Ethernet", ipAddress,
										ipPort);
					}

				} else {

					String serialPort = sessionInfo.getLastSerialPort();
					// Creates new serial connection
					SerialConnectionDetails connectionDetail = new SerialConnectionDetails(
							"Serial", serialPort);

					// Sets the appropriate connection detail
					utDetails = UTDetails.getDetails();
					utDetails.setConnectionDetail(connectionDetail);

					if (serialPort.equalsIgnoreCase("")) {
						utConnected = false;
					} else {
						System.out
								.println("SearchAgainAction.actionPerformed()== updateForUTSearching-- Serial");
						LaunchPadUI.getLaunchPadUI().updateForUTSearching();
						// Method attempts to connect to UT
						utConnected = ConnectionHandler
								.connectToUT("Serial", null,
										serialPort);
					}
				}
				// On failure the launch pad shows the disconnection, the selection screen reopens
				// and the startup-end flag is set.
				if (utConnected) {
					StartupManager.getStartupManager().loadMatchingProfile();
				} else {
					// UT is not connected. Show UT Disconnected
					LaunchPadUI.getLaunchPadUI().updateForUTDisconnection();

					/* Opening select UT screen. */
					SelectUTScreen.getSelectUTScreen().show();
					
					ConstantClass.STARTUP_PROCESS_END=true;

				}
			}
	     }
		else{
			// get selected brand index from UI
			selectedBrandIndex = startupManager.getSelectedBrandIndexFromUI();
			
			System.out.println("SearchAgainAction.actionPerformed() selectedBrandIndex="+selectedBrandIndex);
			/* If no brand selected then exit closing the select UT screen. */
			if (selectedBrandIndex == -1)
			{
				// No brand picked: restore the normal cursor and return before the MAC dial and
				// configuration steps at the end.
				LaunchPadUI.getLaunchPadUI().getMainFrame().setCursor(Cursor.getDefaultCursor());
				return;
			}
			LaunchPadUI.getLaunchPadUI().updateForUTSearching();
			
			selectedInterfaceIndex = startupManager.getSelectedInterfaceIndexFromUI();
			
			// With no interface selected the names keep their empty defaults, so interfaceType
			// stays "".
			if (selectedBrandIndex != -1 && selectedInterfaceIndex != -1) {                                          
				// get currently selected brand object from the list maintained
				// by startup manager for all brands available during startup
				// process
				brandName = startupManager.getBrandList().get(
						selectedBrandIndex).getValue();
				// get currently selected interface name from the list maintained by
				// startup manager for interface available
				interfaceType = startupManager.getInterfaceList().get(
						selectedInterfaceIndex);
			}
			
			System.out.println("INT = " + interfaceType);
			
			String INT = interfaceType;
			// The search only gets two interface kinds: "USB" (any case) passes through unchanged,
			// and anything else, such as "" or "Serial", becomes "Ethernet".
			if(!INT.equalsIgnoreCase("USB"))
			{
				INT="Ethernet";
			}
			
			if(SelectUTScreen.getJDialog()!=null)
				SelectUTScreen.dispose();
		
		// Copied into final locals because the anonymous worker below reads them.
		final  String Brand = brandName;
		final  String Interface = INT;
		
		System.out.println("Brand ="+Brand +" Interface = "+Interface);
		SwingWorker worker = 
			new SwingWorker() {
			// Holds the search and the same success and failure handling as the automatic path. It
			// returns null because no result is used.
			protected Object construct() throws Exception{
				// Method attempts to connect to UT
				boolean utConnected =
					ConnectionHandler.searchUT(Brand, Interface);
				if(utConnected)
				{
					StartupManager.getStartupManager().loadMatchingProfile();
				}
				else
				{
					LaunchPadUI.getLaunchPadUI().updateForUTDisconnection();
					SelectUTScreen.getSelectUTScreen().show();
					ConstantClass.STARTUP_PROCESS_END=true;
				}
				return null;
			}
		};
		worker.start();
	
	
	
		}
	System.out.println("SearchAgainAction.actionPerformed() "
			+ LaunchPadModel.getLaunchPadModel().isConnectedToUT());
	
		createMACDialService();
		ConnectionConfigurationManager.initializeJDUN_Vista();
}
	
	/**
	 * Private constructor. As it is a singleton class.
	 * 
	 */
	private SearchAgainAction() {
	}
	
	public static SearchAgainAction getSearchAgainAction()
	{
		return searchAgainAction;
	}
	public static void setAutoSearch(boolean set)
	{
		autoInvoke = set;
	
	} 
	/**
	 * Acts only when MACDial reports a Lion system. It starts networksetup to create a network
	 * service, named by MACDial, for the UT's brand. "explorer 100" and "explorer 110" (any case)
	 * are both sent as "EXPLORER 100/110". The process is not waited for, and an IOException from
	 * starting it is only printed.
	 */
	static void createMACDialService() {	
		String vendorName = null;
		String cmd[] = {};
		if(MACDial.isMACLion()) {
			vendorName = UTDetails.getDetails().getBrandName();
			if(vendorName.equalsIgnoreCase("explorer 100") || vendorName.equalsIgnoreCase("explorer 110"))
				vendorName = "EXPLORER 100/110";
			cmd = new String[]{"networksetup", "-createnetworkservice",MACDial.getMACDialServiceName(), vendorName};
			try {
				Runtime.getRuntime().exec(cmd);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	private static final long serialVersionUID = -7678606140422722908L;

}
