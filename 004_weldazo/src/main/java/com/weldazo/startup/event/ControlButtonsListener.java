/*
 * Routes clicks on the launch pad's toolbar and support buttons to the screen each action command
 * names. The matching ControlHandlers handler becomes active and builds its UI into the launch pad
 * control panel. Static fields remember the highlighted buttons and whether a telephony, services,
 * support, sms or Contacts screen was opened. While m_actionStarted is set, every click is
 * ignored; resetActionStarted clears it and restores the normal cursor.
 */
package com.weldazo.startup.event;

import com.weldazo.commonlib.ComponentUIHandler;
import com.weldazo.commonlib.ConstantClass;
import com.weldazo.gps.service.GPSManager;
import com.weldazo.gps.ui.SignalStrengthUIHandler;
import com.weldazo.resourcemgt.ResourceManager;
import com.weldazo.startup.model.LaunchPadModel;
import com.weldazo.startup.service.StartupManager;
import com.weldazo.startup.ui.ControlHandlers;
import com.weldazo.startup.ui.LaunchPadUI;
import com.weldazo.startup.ui.StatusZoneUI;
import com.weldazo.toolbar.ui.SupportToolbarButton;
import com.weldazo.toolbar.ui.ToolbarButton;
import com.weldazo.toolbar.ui.ToolbarZoneUI;
import com.weldazo.ut.UTDetails;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPanel;

/**
 * <p>
 * This is *ActionListener* for Button on controlPanel.
 * </p>
 * 
 * @see java.awt.event.ActionListener
 * 
 */
public class ControlButtonsListener implements ActionListener {
	/**
	 * The toolbar button last drawn as active; it goes back to "available" when another button is
	 * clicked or when resetSelectedButton runs.
	 */
	private static ToolbarButton s_selectedButton = null;
	private static SupportToolbarButton s_selectedSupportButton = null;
	/**
	 * Set when one of the five screens starts loading and the wait cursor is shown; only
	 * resetActionStarted clears it.
	 */
	private boolean m_actionStarted;
	private static ControlButtonsListener m_objControlButtonsListener = new ControlButtonsListener();
	/**
	 * Set when one of the five screens is opened; the next register click clears it and rebuilds
	 * the home screen if the UT supports pointing mode.
	 */
	private static boolean bCloseAction = false;

	/*
	 * Private constructor of class.
	 */
	private ControlButtonsListener() {
	}

	/**
	 * This method returns object of <code>ControlButtonsListener</code>.
	 * 
	 * @return m_objControlButtonsListener <code>ControlButtonsListener</code>
	 *         Object.
	 */
	public static ControlButtonsListener getControlButtonsListener() {

		return m_objControlButtonsListener;
	}

	public void actionPerformed(ActionEvent e) {
		// Clicks are ignored until startup has finished.
		if (!ConstantClass.STARTUP_PROCESS_END)
			return;
		JPanel connectPanel = null;
		JButton sourceButton;
		String mycommand = e.getActionCommand();

		if (mycommand.equalsIgnoreCase("support"))
			sourceButton = (SupportToolbarButton) e.getSource();
		else
			sourceButton = (ToolbarButton) e.getSource();

		if (!sourceButton.getAction().isEnabled())
			return;
		

		if (m_actionStarted)
			return;

		// Resets the More button to its plain info icon, and returns both earlier highlighted
		// buttons to "available" before marking the clicked one "active".
		StatusZoneUI.m_moreButton.setIcon(new ImageIcon(ResourceManager
				.getResourceManager().getResourceURL(
						"com/weldazo/startup/resource/images/More_info.gif")));
		if (s_selectedSupportButton != null)
			s_selectedSupportButton.setIconState("available");
		/*
		 * Clear the state of the previously selected button.
		 */

		if (s_selectedButton != null)
			s_selectedButton.setIconState("available");

		if (!mycommand.equalsIgnoreCase("support")) {
			s_selectedButton = (ToolbarButton) e.getSource();
			s_selectedButton.setIconState("active");
		} else {
			s_selectedSupportButton = (SupportToolbarButton) e.getSource();
			s_selectedSupportButton.setIconState("active");
		}

		connectPanel = LaunchPadUI.getControlPanel();
		ControlHandlers compHandlers = ControlHandlers.getControlHandlers();

		ComponentUIHandler currComp = compHandlers
				.getActiveComponentUIHandler();
        // If the signal strength screen is active, it is told to hide before another screen takes
        // over.
        if(currComp instanceof SignalStrengthUIHandler){
            currComp.setShowUI(false);
        }
		System.out.println("ControlButtonsListener.actionPerformed() action command = "+currComp.getActionCommand());
		System.out.println("ControlButtonsListener.actionPerformed() mycommand = "+mycommand);
		ComponentUIHandler compUIHandler = null;
		// data and connect rebuild their screen on every click and return here, so they skip the
		// same-screen check and the final revalidate and repaint.
		if (mycommand.equals("data")) {
			StartupManager.getStartupManager().disableImportExportMenuOption();
			ConstantClass.REG_CLICKED = false;

			compUIHandler = compHandlers.getDataComponentUIHandler();
			compHandlers.setActiveComponentUIHandler(compUIHandler);
			compUIHandler.createCompUI(connectPanel, LaunchPadModel
					.getLaunchPadModel().isConnectionAvailable());
			s_selectedButton.setIconState("active");
			return;
		} else if (mycommand.equals("connect")) {
			StartupManager.getStartupManager().disableImportExportMenuOption();
			ConstantClass.REG_CLICKED = false;

			compUIHandler = compHandlers.getDataConnectComponentUIHandler();
			compHandlers.setActiveComponentUIHandler(compUIHandler);
			compUIHandler.createCompUI(connectPanel, LaunchPadModel
					.getLaunchPadModel().isConnectionAvailable());
			s_selectedButton.setIconState("active");

			return;
		} else if (mycommand.equals("register")) {

			StartupManager.getStartupManager().disableImportExportMenuOption();
			// register does not return here; after its home handling it falls through to the
			// same-screen check below.
			ConstantClass.REG_CLICKED = true;

			// With pointing mode, the home screen is rebuilt and shown only when bCloseAction is
			// set. Without pointing mode, the home handler is only made active, and its UI is not
			// built.
			if (UTDetails.getDetails().isPointingModeSupport()) {
				if (bCloseAction) {
					bCloseAction = false;

					compUIHandler = compHandlers.getHomeComponentUIHandler();
					compHandlers.setActiveComponentUIHandler(compUIHandler);
					compUIHandler.createCompUI(connectPanel, LaunchPadModel
							.getLaunchPadModel().isConnectionAvailable());

					compUIHandler.setShowUI(true);
				}
			} else {
				compHandlers.setActiveComponentUIHandler(compHandlers
						.getHomeComponentUIHandler());
			}

		}
		// currComp was read before any switch above, so clicking the button of the screen already
		// shown stops here, ignoring case.
		if (mycommand.equalsIgnoreCase(currComp.getActionCommand())) {
			return;
		}
		// Only the block matching the command runs. Each one sets both flags, shows the wait
		// cursor and builds its handler's UI. sms leaves the import/export menu option alone, and
		// support builds with a connection flag of false.
		if (mycommand.equals("telephony")) {
			StartupManager.getStartupManager().disableImportExportMenuOption();
			bCloseAction = true;
			m_actionStarted = true;
			LaunchPadUI.getLaunchPadUI().getMainFrame().setCursor(
					new Cursor(Cursor.WAIT_CURSOR));
			compUIHandler = compHandlers.getTelephonyComponentUIHandler();
			compHandlers.setActiveComponentUIHandler(compUIHandler);
			compUIHandler.createCompUI(connectPanel, LaunchPadModel
					.getLaunchPadModel().isConnectionAvailable());
		}
		if (mycommand.equals("services")) {
			StartupManager.getStartupManager().disableImportExportMenuOption();
			bCloseAction = true;
			m_actionStarted = true;
			LaunchPadUI.getLaunchPadUI().getMainFrame().setCursor(
					new Cursor(Cursor.WAIT_CURSOR));
			compUIHandler = compHandlers.getServicesComponentUIHandler();
			compHandlers.setActiveComponentUIHandler(compUIHandler);
			compUIHandler.createCompUI(connectPanel, LaunchPadModel
					.getLaunchPadModel().isConnectionAvailable());
		}
		if (mycommand.equals("support")) {
			StartupManager.getStartupManager().disableImportExportMenuOption();
			bCloseAction = true;
			m_actionStarted = true;
			LaunchPadUI.getLaunchPadUI().getMainFrame().setCursor(
					new Cursor(Cursor.WAIT_CURSOR));
			compUIHandler = compHandlers.getSupportComponentUIHandler();
			compHandlers.setActiveComponentUIHandler(compUIHandler);
			compUIHandler.createCompUI(LaunchPadUI.getControlPanel(), false);
		}
		if (mycommand.equals("sms")) {
			bCloseAction = true;
			m_actionStarted = true;
			LaunchPadUI.getLaunchPadUI().getMainFrame().setCursor(
					new Cursor(Cursor.WAIT_CURSOR));
			compUIHandler = compHandlers.getSmsComponentUIHandler();
			compHandlers.setActiveComponentUIHandler(compUIHandler);
			compUIHandler.createCompUI(connectPanel, LaunchPadModel
					.getLaunchPadModel().isConnectionAvailable());
		}
		if (mycommand.equals("Contacts")) {
			StartupManager.getStartupManager().disableImportExportMenuOption();
			bCloseAction = true;
			m_actionStarted = true;
			LaunchPadUI.getLaunchPadUI().getMainFrame().setCursor(
					new Cursor(Cursor.WAIT_CURSOR));
			compUIHandler = compHandlers.getContactsUIHandler();
			compHandlers.setActiveComponentUIHandler(compUIHandler);
			compUIHandler.createCompUI(connectPanel, LaunchPadModel
					.getLaunchPadModel().isConnectionAvailable());
		}
		// Reached by register and by the five screen commands; any other command that differs from
		// the current screen only changes button icons here.
		connectPanel.revalidate();
		connectPanel.repaint();
	}

	/**
	 * This method is use to unset the selection on the selected Button.
	 */
	public static void resetSelectedButton() {
		// Clears both highlighted buttons and sets REG_CLICKED, as a register click does.
		ConstantClass.REG_CLICKED = true;
		if (s_selectedButton != null) {

			s_selectedButton.setIconState("available");
			s_selectedButton = null;
		}
		if (s_selectedSupportButton != null) {
			s_selectedSupportButton.setIconState("available");
			s_selectedSupportButton = null;
		}
	}

	public void resetActionStarted() {
		// Until this runs after one of the five screens opens, actionPerformed ignores every
		// click.
		LaunchPadUI.getLaunchPadUI().getMainFrame().setCursor(
				new Cursor(Cursor.DEFAULT_CURSOR));
		m_actionStarted = false;
	}

	/**
	 * Marks the data button as highlighted without changing its icon, so the next click returns it
	 * to "available".
	 */
	public static void setDataButtonSelected() {
		s_selectedButton = ToolbarZoneUI.getToolbarZoneUI().getDataButton();
	}

	/**
	 * Gives the data button the registration icons while GPSManager reports no registration;
	 * otherwise it gets the data icons and the connect-data button is shown.
	 */
	private void setDataOrRegisterIcons() {

		if (!GPSManager.getManager().isRegistered()) {
			ToolbarZoneUI
					.getToolbarZoneUI()
					.getDataButton()
					.setIconsPath(
							"com/weldazo/startup/resource/images/Reg_unsel.gif",
							"com/weldazo/startup/resource/images/Reg_roll.gif",
							"com/weldazo/startup/resource/images/Reg_active.gif",
							"com/weldazo/startup/resource/images/Reg_active_roll.gif",
							"com/weldazo/startup/resource/images/Reg_unavail.gif");
		} else {
			ToolbarZoneUI
					.getToolbarZoneUI()
					.getDataButton()
					.setIconsPath(
							"com/weldazo/startup/resource/images/Data_unsel.gif",
							"com/weldazo/startup/resource/images/Data_roll.gif",
							"com/weldazo/startup/resource/images/Data_active.gif",
							"com/weldazo/startup/resource/images/Data_active_roll.gif",
							"com/weldazo/startup/resource/images/Data_unavail.gif");

			ToolbarZoneUI.getToolbarZoneUI().showConnectDataButton(true);
		}
	}

}
