/*
 * Acts as the single handler behind the toolbar's data button. createCompUI can register IMETER
 * unsolicited events, and it attaches one click listener to that button. A left single click then
 * either closes the open primary data connection or starts a standard connection on a background
 * thread. When the launch tab holds no UI info, the click shows an alert instead. The notify
 * methods forward terminal and VPN state changes to the shared LaunchTab and CNMServiceManager.
 * setShowUI hands control back to the home handler when the view is hidden.
 */
package com.weldazo.cnm.ui;

import com.weldazo.bootstrap.LaunchPadMain;
import com.weldazo.cnm.service.CNMServiceManager;
import com.weldazo.cnm.service.ConnectionManager;
import com.weldazo.commonlib.ComponentUIHandler;
import com.weldazo.commonlib.ConstantClass;
import com.weldazo.commonlib.JOptionDialog;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.event.ControlButtonsListener;
import com.weldazo.startup.ui.ControlHandlers;
import com.weldazo.startup.ui.LaunchPadUI;
import com.weldazo.toolbar.ui.ToolbarButton;
import com.weldazo.toolbar.ui.ToolbarZoneUI;
import com.weldazo.util.service.UtilServiceManager;

import java.awt.Color;
import java.awt.event.InputEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.FileNotFoundException;
import java.util.Map;

import javax.swing.JPanel;

public class DataConnectTabUIHandler implements ComponentUIHandler {

	private LaunchTab m_launchTab;

	private boolean m_bUTRestarted = false;

	private static CNMServiceManager m_CNMServiceManager;

	/**
	 * Holds the value isMiddlePanelRequired returns; in this class only setShowUI changes it.
	 */
	private boolean showUI = false;
	/**
	 * The instance is created eagerly during class initialisation, so the CNMMessages map is
	 * loaded once and every caller of getDataConnectTabUIHandler shares it.
	 */
	private static DataConnectTabUIHandler m_DataConnectTabUIHandler = new DataConnectTabUIHandler();;
	private static boolean bolActive = false;
	private Map screenMap = null;
	private UtilServiceManager m_objUtilServiceManager;
	/**
	 * Counts left clicks across all listener instances; it is used only in the log line.
	 */
	static int i = 0;

	private DataConnectTabUIHandler() {
		super();

		try {
			screenMap = ScreenResourceManager.getScreenElements("CNMMessages");
		} catch (FileNotFoundException fe) {

			// When the resource file is missing, message MMI_9001 is shown and screenMap keeps its
			// null value.
			MessageHandler.displayMessage("MMI_9001");
		}
	}

	public static DataConnectTabUIHandler getDataConnectTabUIHandler() {
		return m_DataConnectTabUIHandler;
	}

	public void createCompUI(JPanel controlPanel, boolean connectionEstablished) {

		MouseListener[] mouseListeners = null;
		mouseListeners = ToolbarZoneUI.getToolbarZoneUI().getDataButton().getMouseListeners();
		// This registration runs on every call, even when the listener check below returns early,
		// because it comes before that check.
		if (ConstantClass.Check_IMETER_unsolic) {
			//update Listener Registered for Unsolicited Event of IMETER Value 0,1
			System.out
					.println("ConstantClass.Check_IMETER_unsolic :- " + ConstantClass.Check_IMETER_unsolic);
			String sCallType = "PS";
			String sEvent = "1";
			m_objUtilServiceManager = UtilServiceManager
					.getUtilServiceManagerInstance();
			
			// Registers the same event value "1" for call type "PS" and then for "CS".
			m_objUtilServiceManager.ImeterUnsolic(sCallType, sEvent);
			sCallType = "CS";
			m_objUtilServiceManager.ImeterUnsolic(sCallType, sEvent);
		}

		// attach the click listener to the data button only once
		for (MouseListener listener : mouseListeners) {
			// The inner class's binary name includes this outer class, so only a listener of this
			// handler's own MyMouseAdapter type counts as already attached.
			if (listener.getClass().getName().equals(MyMouseAdapter.class.getName())) {
				System.out.println("DataTabUIHandler.createCompUI()" + ">>>>>>>>>>>>>>>>>>>>>>>> Listener already attached....");
				return;
			}
		}

		// The panel and connection flag are fixed when the listener is attached; later calls with
		// other arguments return above and do not change them.
		ToolbarZoneUI.getToolbarZoneUI().getDataButton().addMouseListener(new MyMouseAdapter(controlPanel, connectionEstablished));

	}

	/**
	 * 
	 * this method will be called when the UT gets connected
	 */
	public void notifyUTConnect() {

		m_launchTab = LaunchTab.getLaunchTab();
		m_launchTab.refreshIcons();
		// RGB 237 gray is the button colour used on connect and VPN deactivation; VPN activation
		// uses white instead.
		m_launchTab.updatem_viewConnButton(true,
				new Color(237, 237, 237));

	}

	/**
	 * 
	 * this method will be called when the UT gets disconnected
	 */
	public void notifyUTDisconnect() {
		// All connections are marked closed before the launch tab is told the terminal is
		// detached.
		ConnectionManager.newInstance().notifyAllConnectionsClosed();
		m_launchTab = LaunchTab.getLaunchTab();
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
		// The service manager's VPN flag is set before the launch tab is notified and the view
		// button is recoloured.
		m_CNMServiceManager.setVPNStatus(true);
		m_launchTab = LaunchTab.getLaunchTab();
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
		m_launchTab = LaunchTab.getLaunchTab();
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

	public void setShowUI(boolean flag) {

		showUI = flag;
		// The selected control button is reset before LaunchPadUI redraws, and the active handler
		// switches to home only after the redraw.
		if (!flag) {
			ControlButtonsListener.resetSelectedButton();
		}
		LaunchPadUI.updateUI();
		if (!flag) {
			ControlHandlers.getControlHandlers().setActiveComponentUIHandler(ControlHandlers.getControlHandlers().getHomeComponentUIHandler());
		}

	}

	public String getActionCommand() {
		return "data";
	}

	class MyMouseAdapter extends MouseAdapter {
		JPanel controlPanel = null;
		boolean bUTConnected = false;

		MyMouseAdapter(JPanel panel, boolean connectionEstablished) {
			controlPanel = panel;
			bUTConnected = connectionEstablished;
		}

		public void mouseClicked(MouseEvent me) {

			System.out.println("MyMouseAdapter.mouseClicked()::::::::::"+"CLick Count" +me.getClickCount()+"");
			// react to the left mouse button only
			if ((me.getModifiers() & InputEvent.BUTTON1_MASK)==InputEvent.BUTTON1_MASK)
			{
				System.out.println("MyMouseAdapter.mouseClicked()"+" Called "+i++);

			ToolbarButton tbutton=(ToolbarButton)me.getSource(); 
			// A toolbar button whose text is "Register", in any letter case, ignores the click
			// entirely.
			if(tbutton.getText().equalsIgnoreCase("Register"))
			{
				return;
				
			}
			

			// Whichever handler is currently active is told to hide, and the control panel is
			// emptied, before any connection action. This happens on double clicks too.
			ControlHandlers.getControlHandlers().getActiveComponentUIHandler().setShowUI(false);
			controlPanel.removeAll();
			// Only a single click toggles the connection; a click count of 2 or more stops after
			// clearing the panel.
			if (me.getClickCount() == 1) {
				System.out.println("MyMouseAdapter.mouseClicked()"+" Jjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjj");
				System.out.println("MyMouseAdapter.mouseClicked()"+" State==============>>>>>>>>" + ToolbarZoneUI.getToolbarZoneUI().getDataButton().getIconState());
				ToolbarZoneUI.getToolbarZoneUI().getDataButton();
				if (!LaunchTab.getLaunchTab().getAllUIInfo().isEmpty()) {

					// an open PDP context means the click closes the connection
					if (!CNMServiceManager.getCNMServiceManagerInstance().getMyOpenPDPContextMap().isEmpty()) {
						System.out.println(".mouseClicked()" + "--------------->>>>");
						
						
						CNMServiceManager.getCNMServiceManagerInstance().closePrimaryDataConnection();
						
						

					}

					else {
					// start the connection off the event dispatch thread
					System.out.println("MyMouseAdapter.mouseClicked()");
					
					// The connection is started on a new thread so the event dispatch thread
					// returns while it runs.
					Thread connectThread = new Thread() {
						public void run()
						{
							ConnectionManager.newInstance().startStandardConnection();
							
						}
						
					};
					connectThread.start();
					}
				} else {
					// With no launch-tab UI info, an alert uses the "noDataIcon" text from
					// screenMap and the shared "Alert" title.
					JOptionDialog.showMessageDialog(LaunchPadUI.getLaunchPadUI().getMainFrame(), screenMap.get("noDataIcon").toString(), LaunchPadMain.commonValuesMap.get("Alert"), JOptionDialog.ALERT_MESSAGE);
				}
			}
		}
	}
	}
}
