/*
 * Builds the usage counter screen and rebuilds it when connection events arrive, through one
 * shared instance. createCompUI places the panel from UsageCounterUI into the given control panel,
 * keeps that panel as mainPanel, and starts a thread. The thread asks UtilServiceManager to send
 * the usage command and then refreshes the counters. notifyUTConnect, notifyUTDisconnect and
 * notifyVPNDeactivated rebuild the panel inside mainPanel and send the usage command again, so
 * createCompUI must run first or mainPanel is still null. showUI and setShowUI control whether the
 * middle panel is shown.
 */
package com.weldazo.util.ui;

import com.weldazo.commonlib.ComponentUIHandler;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.startup.event.ControlButtonsListener;
import com.weldazo.startup.ui.ControlHandlers;
import com.weldazo.startup.ui.LaunchPadUI;
import com.weldazo.util.service.UtilServiceManager;

import java.awt.Color;
import java.io.FileNotFoundException;

import javax.swing.JFrame;
import javax.swing.JPanel;

public class UsageUIHandler implements ComponentUIHandler {

	private JPanel c_MainPanel;

	private JPanel usagePanel;

	private JPanel mainPanel;

	private boolean showUI = true;

	SetOSLookandFeel lookandfeel = new SetOSLookandFeel();

	private UsageCounterUI usage = null;

	private UtilServiceManager m_objUtilServiceManager;

	private UsageCounterUI m_objUsageCounterUI;

	/**
	 * Created eagerly; the private constructor leaves getUsageUIHandler as the only way to get an
	 * instance.
	 */
	private static UsageUIHandler m_UsageUIHandler = new UsageUIHandler();

	
	
	private UsageUIHandler() {
	}

	public void createCompUI(JPanel controlPanel, boolean bUTConnected) {

		this.showUI = true;
		try {
			// A FileNotFoundException here is only printed. Because usage is assigned before
			// createUI runs, the second attempt below still has an object to call.
			usage = UsageCounterUI.getInstanceUsageUI();
			usagePanel = usage.createUI();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}

		try {
			// Kept so that the notify methods can swap content inside the same panel later.
			this.mainPanel = controlPanel;

			// The panel built here replaces the one above and is the one that gets shown; if it
			// fails, MMI_9001 is reported.
			usagePanel = usage.createUI();
			controlPanel.removeAll();
			controlPanel.add(usagePanel);
			Color backgndColor = Color.WHITE;
			controlPanel.setBackground(backgndColor);
		} catch (FileNotFoundException fe) {
			MessageHandler.getMessageHandler().displayMessage("MMI_9001");
		}

		// The usage command is sent off the calling thread, and updateGUI runs only after
		// sendUsageCommand returns.
		Thread t1 = new Thread() {
			public void run() {
				startDataCollection();
				m_objUsageCounterUI = UsageCounterUI
						.getInstanceUsageUI();
				m_objUsageCounterUI.updateGUI();
			}
		};
		t1.start();
		LaunchPadUI.setControlPanel(controlPanel);
		LaunchPadUI.updateUI();

	}

	/**
	 * The finally block clears the action-started flag even if getting the manager or sending the
	 * command throws.
	 */
	private void startDataCollection() {
		try {
			System.out.println("UsageUIHandler.startDataCollection()");
			m_objUtilServiceManager = UtilServiceManager
					.getUtilServiceManagerInstance();
			m_objUtilServiceManager.sendUsageCommand();
		} finally {
			ControlButtonsListener.getControlButtonsListener()
					.resetActionStarted();
		}
	}
	
	/**
	 * Uses a new UsageCounterUI rather than the shared instance. If the constructor throws a
	 * RuntimeException, the trace is printed and usage keeps its previous value.
	 */
	public void notifyUTConnect() {
		
		try {
			usage = new UsageCounterUI();
		} catch (RuntimeException e) {
			e.printStackTrace();
		}
		
		try {
			usagePanel = usage.createUI();
			mainPanel.removeAll();
			mainPanel.add(usagePanel);
			// The children change after the panel is already visible, so revalidate lays out the
			// new child and repaint draws it.
			mainPanel.revalidate();
			mainPanel.repaint();
		} catch (FileNotFoundException fe) {
			MessageHandler.getMessageHandler().displayMessage("MMI_9001");
		}
		
		// Unlike createCompUI, this thread only sends the command and does not call updateGUI.
		Thread t1 = new Thread() {
			public void run() {
				startDataCollection();
				
			}
		};
		t1.start();
		
		}
		
	/**
	 * The command is sent on the calling thread here, and the action-started flag is not touched.
	 */
	public void notifyUTDisconnect() {
		try {
			
			
			usagePanel = usage.createUI();
			mainPanel.removeAll();
			mainPanel.add(usagePanel);
			mainPanel.revalidate();
			mainPanel.repaint();
			
			m_objUtilServiceManager = UtilServiceManager.getUtilServiceManagerInstance();
			m_objUtilServiceManager.sendUsageCommand();
		} catch (FileNotFoundException fe) {
			MessageHandler.getMessageHandler().displayMessage("MMI_9001");
		}

	}

	/**
	 * Restart notices are ignored.
	 */
	public void setUTRestarted(boolean b) {
		
	}

	/**
	 * VPN activation leaves the screen as it is.
	 */
	public void notifyVPNActivated() {
		
	}

	public void notifyVPNDeactivated() {
		try {
		
			usagePanel = usage.createUI();
			mainPanel.removeAll();
			mainPanel.add(usagePanel);
			mainPanel.revalidate();
			mainPanel.repaint();
			m_objUtilServiceManager = UtilServiceManager.getUtilServiceManagerInstance();
			m_objUtilServiceManager.sendUsageCommand();
			
		} catch (FileNotFoundException fe) {
			MessageHandler.getMessageHandler().displayMessage("MMI_9001");
		}  
		
	}

	public boolean isMiddlePanelRequired() {
		return this.showUI;
	}

	/**
	 * Unlike SupportUIHandler, hiding does not clear the selected control button.
	 */
	public void setShowUI(boolean showUI) {
		this.showUI = showUI;

		LaunchPadUI.updateUI();
		if (!this.showUI) {
			// Below line is for stopping widgets from updating.
			ControlHandlers
					.getControlHandlers()
					.setActiveComponentUIHandler(
							ControlHandlers.getControlHandlers()
									.getHomeComponentUIHandler());
		}
	}

	/**
	 * Returns the instance of UsageUIHandler.
	 * 
	 * @return an instance of the UsageUIHandler.
	 */

	public static UsageUIHandler getUsageUIHandler() {
		System.out
				.println("UsageUIHandler.getUsageUIHandler() marlowe inside the UsageUiHandler Function ");
		return m_UsageUIHandler;
	}

	/**
	 * Shows the screen in a plain 700x400 frame with bUTConnected false, but createCompUI still
	 * calls LaunchPadUI's static methods.
	 */
	public static void main(String[] a) {
		UsageUIHandler usuHndlr = UsageUIHandler.getUsageUIHandler();
		JFrame frame = new JFrame();
		JPanel panel = new JPanel();
		usuHndlr.createCompUI(panel, false);
		frame.getContentPane().add(panel);
		frame.setSize(700, 400);
		frame.setVisible(true);
	}

	public String getActionCommand() {
		return "usage";
	}

}
