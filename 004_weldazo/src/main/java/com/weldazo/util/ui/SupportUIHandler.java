/*
 * Builds the support screen into the launch pad's control panel through one shared instance.
 * createCompUI clears the given panel, wraps the panel made by SupportUI.createUI in a fresh
 * JPanel, and hands the control panel to LaunchPadUI to redraw. showUI answers
 * isMiddlePanelRequired, and setShowUI(false) clears the selected control button and makes the
 * home handler active. The action command for this handler is "support".
 */
package com.weldazo.util.ui;

import com.weldazo.commonlib.ComponentUIHandler;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.startup.event.ControlButtonsListener;
import com.weldazo.startup.ui.ControlHandlers;
import com.weldazo.startup.ui.LaunchPadUI;

import java.io.FileNotFoundException;

import javax.swing.JPanel;

public class SupportUIHandler implements ComponentUIHandler {

	JPanel u_MainPanel = new JPanel();

	JPanel supportPanel = null;

	JPanel servicePanel = null;

	private boolean showUI = true;

	/**
	 * Created eagerly when the class loads; getSupportUIHandler returns this one object.
	 */
	private static SupportUIHandler m_SupportUIHandler = new SupportUIHandler();

	private SupportUI support = null;

	public void createCompUI(JPanel controlPanel, boolean bUTConnected) {

		controlPanel.removeAll();

		// Set back to true on every build, so an earlier setShowUI(false) does not hide a screen
		// that is being shown again.
		this.showUI = true;

		// A new wrapper on each call keeps panels from earlier builds out of the new screen.
		u_MainPanel = new JPanel();

		support = SupportUI.getInstanceSupportUI();

		try {
			this.supportPanel = support.createUI();
			u_MainPanel.add(this.supportPanel);
		} catch (FileNotFoundException fe) {
			// On failure the key MMI_9001 is shown, and the empty wrapper is still added below.
			MessageHandler.getMessageHandler().displayMessage("MMI_9001");
		}

		System.out.println("In createCompUI");

		// The data collection thread is created but never started.
		Thread t1 = new Thread() {
			public void run() {
				try {
					startDataCollection();
				} finally {
					ControlButtonsListener.getControlButtonsListener()
							.resetActionStarted();
				}
			}
		};

		controlPanel.add(u_MainPanel);
		LaunchPadUI.setControlPanel(controlPanel);
		LaunchPadUI.updateUI();
	}

	/**
	 * Asks SupportUI to collect data, then waits 10 ms and clears the control-button
	 * action-started flag. The finally block clears the flag even if the sleep is interrupted.
	 */
	private void startDataCollection() {

		support.collectData();

		try {
			Thread.sleep((long) 10);
		} catch (Exception e) {
		} finally {
			ControlButtonsListener.getControlButtonsListener()
					.resetActionStarted();
		}

	}

	public boolean isMiddlePanelRequired() {
		return this.showUI;
	}

	public void setShowUI(boolean showUI) {
		this.showUI = showUI;
		// The selection is cleared before updateUI so that the redraw shows no button selected.
		if (!this.showUI) {
			// remove selection from the button
			ControlButtonsListener.resetSelectedButton();
		}

		LaunchPadUI.updateUI();
		// The home handler is made active only after the redraw, and only when hiding.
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
	 * Returns the instance of SupportUIHandler.
	 * 
	 * @return an instance of the SupportUIHandler.
	 */

	public static SupportUIHandler getSupportUIHandler() {
		System.out
				.println("UsageUIHandler.getUsageUIHandler() marlowe inside the UsageUiHandler Function ");
		return m_SupportUIHandler;
	}

	public String getActionCommand() {
		return "support";
	}

}
