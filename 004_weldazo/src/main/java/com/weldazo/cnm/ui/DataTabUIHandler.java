package com.weldazo.cnm.ui;

import com.weldazo.cnm.service.CNMServiceManager;
import com.weldazo.cnm.service.ConnectionManager;
import com.weldazo.commonlib.ComponentUIHandler;
import com.weldazo.commonlib.ConstantClass;
import com.weldazo.gps.service.GPSManager;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.event.ControlButtonsListener;
import com.weldazo.startup.ui.ControlHandlers;
import com.weldazo.startup.ui.LaunchPadUI;
import com.weldazo.util.service.UtilServiceManager;

import java.awt.Color;
import java.awt.event.MouseAdapter;
import java.io.FileNotFoundException;
import java.util.Map;

import javax.swing.JPanel;

/**
 * Singleton handler for the "data" action that places the launch tab panel in the control panel.
 */
public class DataTabUIHandler implements ComponentUIHandler {

	private LaunchTab m_launchTab;

	private boolean m_bUTRestarted = false;

	private static CNMServiceManager m_CNMServiceManager;

	private boolean showUI = false;
	private static DataTabUIHandler m_DataUIHandler = new DataTabUIHandler();;
	private static boolean bolActive = false;
	private Map screenMap = null;
	private UtilServiceManager m_objUtilServiceManager;
	static int i = 0;

	private DataTabUIHandler() {
		super();
		
		try {
			screenMap = ScreenResourceManager.getScreenElements("CNMMessages");
		} catch (FileNotFoundException fe) {
			
			fe.printStackTrace();
		}
	}

	public static DataTabUIHandler getDataTabUIHandler() {
		return m_DataUIHandler;
	}

	public void createCompUI(JPanel controlPanel, boolean connectionEstablished) {
		// The IMETER registration for "PS" and then "CS" with event "1" is repeated on every call
		// while the flag is set.
		if (ConstantClass.Check_IMETER_unsolic) {
			//update Listener Registered for Unsolicited Event of IMETER Value 0,1
			System.out
					.println("ConstantClass.Check_IMETER_unsolic :- " + ConstantClass.Check_IMETER_unsolic);
			String sCallType = "PS";
			String sEvent = "1";
			m_objUtilServiceManager = UtilServiceManager
					.getUtilServiceManagerInstance();
			
			m_objUtilServiceManager.ImeterUnsolic(sCallType, sEvent);
			sCallType = "CS";
			m_objUtilServiceManager.ImeterUnsolic(sCallType, sEvent);
		}
		// Set before the panel swap, so isMiddlePanelRequired() reports true from here on.
		showUI = true;
		// This is the only assignment of m_launchTab. The notify methods dereference it, so
		// createCompUI must have run first.
		m_launchTab = LaunchTab.getLaunchTab();
		// show the launch tab as detached while the terminal is not registered
		if(!GPSManager.getManager().isRegistered())
			{
			
			m_launchTab.notifyUTDetached();

			}
		
		
		JPanel launchTabPanel = m_launchTab.getLaunchTabPanel();
		System.out.println("In DataTabUIHandler, createCompUI, reg status");
		// Cleared first so the launch tab panel is the only child.
		controlPanel.removeAll();

		controlPanel.add(launchTabPanel);
		LaunchPadUI.setControlPanel(controlPanel);
		

		LaunchPadUI.updateUI();

	}

	/**
	 * 
	 * this method will be called when the UT gets connected
	 */
	public void notifyUTConnect() {

		m_launchTab.refreshIcons();
		m_launchTab.updatem_viewConnButton(true,
				new Color(237, 237, 237));

	}

	/**
	 * 
	 * this method will be called when the UT gets disconnected
	 */
	public void notifyUTDisconnect() {
		ConnectionManager.newInstance().notifyAllConnectionsClosed();
		m_launchTab.notifyUTDetached();

	}

	/**
	 * 
	 * @param UTRestart
	 */
	public void setUTRestarted(boolean UTRestart) {
		m_bUTRestarted = UTRestart;
	}

	/**
	 * this method is called when we are connected to VPN to perform any operations if required 
	 */

	public void notifyVPNActivated() {
		// only to connection panel
		m_CNMServiceManager = CNMServiceManager.getCNMServiceManagerInstance();
		m_CNMServiceManager.setVPNStatus(true);
		m_launchTab.notifyVPNActivated();
		System.out.println("in vpn notify vpn activated         6 &&&&&&&&&&&&&");
		m_launchTab.updatem_viewConnButton(true,
				Color.white);

	}

	/**
	 * this method is called when we are disconnected to VPN to perform any operations if required 
	 */

	public void notifyVPNDeactivated() {
		//only to connection panel
		m_CNMServiceManager = CNMServiceManager.getCNMServiceManagerInstance();
		m_CNMServiceManager.setVPNStatus(false);
		m_launchTab.notifyVPNDeactivated();
		m_launchTab.refreshIcons();
		m_launchTab.updatem_viewConnButton(true,
				new Color(237, 237, 237));
	}

	/**
	 * this method return boolean to check whether Middle panel is active or not
	 */
	public boolean isMiddlePanelRequired() {
		return showUI;
	}

	/**
	 * Hiding resets the selected control button and refreshes the UI. The home handler is made
	 * active only after that refresh.
	 */
	public void setShowUI(boolean flag) {

		showUI = flag;
		if (!showUI) {
			ControlButtonsListener.resetSelectedButton();
		}
		LaunchPadUI.updateUI();
		if (!showUI) {
			ControlHandlers.getControlHandlers().setActiveComponentUIHandler(ControlHandlers.getControlHandlers().getHomeComponentUIHandler());
		}

	}

	public String getActionCommand() {
		return "data";
	}

	class MyMouseAdapter extends MouseAdapter {
	}
}
