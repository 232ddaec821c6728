package com.weldazo.telephony.ui;

import com.weldazo.commonlib.ComponentUIHandler;
import com.weldazo.commonlib.ConstantClass;
import com.weldazo.startup.event.ControlButtonsListener;
import com.weldazo.startup.ui.ControlHandlers;
import com.weldazo.startup.ui.LaunchPadUI;
import com.weldazo.ut.UTDetails;
import com.weldazo.util.service.UtilServiceManager;

import java.awt.Cursor;

import javax.swing.JPanel;

/**
 * This class represents the TelephonyUIHandler class, which handles
 * telephony and sets the right-side panel.
 *
 */
public class TelephonyUIHandler implements ComponentUIHandler
{
	private boolean showUI =true;

 	/**
 	 * Eager single instance. The package-private constructor keeps other packages from creating
 	 * more.
 	 */
 	private  static TelephonyUIHandler telephonyUIHandler = new TelephonyUIHandler();

	private JPanel m_parentPanel;

	private boolean m_bUTRestarted;

	private TelephonyTab m_telephonyTab;
	
	private UtilServiceManager m_objUtilServiceManager;

	/**
	 * Constructor
	 */
	TelephonyUIHandler()
	{

	}

	/* (non-Javadoc)
	 * @see ComponentUIHandler#createCompUI(JPanel, boolean)
	 */
	@Override
	public void createCompUI(JPanel comp, boolean reset)
	{
		// Reset so isMiddlePanelRequired reports true again after an earlier close set it to
		// false.
		showUI = true;
		comp.removeAll();
		// Loading TelephonyTab here creates its instance, which initialises the static
		// clearListBtn used below.
		m_telephonyTab = TelephonyTab.getInstance();

		// Sends IMETER unsolicited requests for the PS and CS modes to the UT.
		if(ConstantClass.Check_IMETER_unsolic)
		{
			System.out.println("ConstantClass.Check_IMETER_unsolic :- "+ConstantClass.Check_IMETER_unsolic);
			String mode="PS";
			String enable="1";
			m_objUtilServiceManager = UtilServiceManager.getUtilServiceManagerInstance();
			m_objUtilServiceManager.ImeterUnsolic(mode, enable);
			
			enable="1";
			mode="CS";
			m_objUtilServiceManager.ImeterUnsolic(mode, enable);
		}

		TelephonyTab.clearListBtn.setVisible(UTDetails.getDetails().isTelCallLogsClearingSupport());
		
		comp.add(m_telephonyTab);
		m_parentPanel = comp;
		LaunchPadUI.setControlPanel(comp);
		LaunchPadUI.updateUI();
		// Buttons are set from the current table contents before the background refresh starts.
		m_telephonyTab.enableListButtons();
		// Advanced Button has to be disabled when Telephony is not supported for this UT
		if(!UTDetails.getDetails().getSupportedMenuItems().contains("Telephony"))
		{
			m_telephonyTab.getAdvancedBtn().setEnabled(false);
		}
		// Data collection runs on its own thread so the call here returns without waiting for the
		// UT.
		Thread t = new Thread()
		{
			@Override
			public void run()
			{
				startDataCollection();
			}
		};
		t.start();

	}

	/**
	 * This method refreshes the telephony contacts and call logs from UT
	 * while showing a wait cursor.
	 */

	private void startDataCollection()
	{
		try
		{
			// refreshPhoneContacts catches its own exceptions, so the default cursor is normally
			// restored.
			LaunchPadUI.getLaunchPadUI().getMainFrame().setCursor(new Cursor(Cursor.WAIT_CURSOR));
			m_telephonyTab.refreshPhoneContacts();
			LaunchPadUI.getLaunchPadUI().getMainFrame().setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
		}
		finally
		{
			// The action-started flag is reset even if the refresh throws.
			ControlButtonsListener.getControlButtonsListener().resetActionStarted();
		}
	}
	/**
	 * @see ComponentUIHandler#notifyUTConnect
	 */
	@Override
	public void notifyUTConnect()
	{
		// Start of data collection
		System.out.println("In TelephonyUIHandler class notifyUTConnect() method *****");
		// m_parentPanel is set only by createCompUI, so this must be called after it.
		m_telephonyTab = TelephonyTab.getInstance();
		Thread t = new Thread()
		{
			@Override
			public void run()
			{
				startDataCollection();
			}
		};
		t.start();
		// The tab is re-added and its buttons re-enabled while collection proceeds on the other
		// thread.
		m_parentPanel.removeAll();
		// Enabling Advanced Button on UT Connectivity
		m_telephonyTab.notifyUTConnected(true);
		m_parentPanel.add(m_telephonyTab);

	}

	/* (non-Javadoc)
	 * @see ComponentUIHandler#notifyUTDisconnect()
	 */
	@Override
	public void notifyUTDisconnect()
	{
		m_telephonyTab.notifyUTConnected(false);
	}

	public void setUTRestarted(boolean utRestarted)
	{
		m_bUTRestarted = utRestarted;
		System.out.println("In TelephoneUIHandler , setUTRestarted");
	}


	@Override
	public void notifyVPNActivated() {

		// VPN activation disables the buttons the same way a UT disconnect does.
		m_telephonyTab.notifyUTConnected(false);

	}

	@Override
	public void notifyVPNDeactivated() {

		     // Reloads on the calling thread before re-enabling the buttons.
		     m_telephonyTab.getPhoneNumbers();
		    m_telephonyTab.notifyUTConnected(true);

	}

	/**
	 * @see ComponentUIHandler#isMiddlePanelRequired()
	 */
	@Override
	public boolean isMiddlePanelRequired()
	{
		return showUI;
	}

	public void setShowUI(boolean showUI)
	{
		this.showUI = showUI;
		
		// When hiding, the selected button is cleared before the UI update, and the home handler
		// becomes active only after it.
		if (!showUI)
		{
			ControlButtonsListener.resetSelectedButton();		
		}

		LaunchPadUI.updateUI();

		if (!showUI)
		{
			ControlHandlers.getControlHandlers().setActiveComponentUIHandler(ControlHandlers.getControlHandlers().getHomeComponentUIHandler());
		}
	}

	/**
	 * This method returns the unique TelephonyUIHandler instance
	 * per session.
	 * @return TelepnonyUIHandler , unique TelephonyUIHandler instance
	 * 					per session.
	 */
	public static TelephonyUIHandler getTelephonyUIHandler()
	{
		return telephonyUIHandler;
	}


	/**
	 * This method returns a String representation of action command
	 *
	 * @return String representation of action command
	 */
	@Override
	public String getActionCommand()
	{
		return "telephony";
	}
}
