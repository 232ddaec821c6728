/*
 * Handles the action that opens the telephony window. It checks the brand name, GPS registration
 * and terminal connection to decide whether to call TelephonyWindow.init or to show an information
 * dialog. The dialog labels are reloaded from the telTab resources on every action.
 */
package com.weldazo.telephony.ui;

import com.weldazo.commonlib.JOptionDialog;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.gps.service.GPSManager;
import com.weldazo.resourcemgt.ResourceManager;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.service.StartupManager;
import com.weldazo.startup.ui.LaunchPadUI;

import java.awt.event.ActionEvent;
import java.io.FileNotFoundException;
import java.util.HashMap;
import java.util.Map;
import java.util.MissingResourceException;

import javax.swing.AbstractAction;
import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

public class TelephonySettingsListener extends AbstractAction
{

	public static boolean s_bTelWindowStatusFlag = false;
	private Map m_screenLabelsHashMap = new HashMap();

	// Constructor
	public TelephonySettingsListener()
	{

	}

	// Method for capturing Action Events
	public void actionPerformed(ActionEvent ae)
	{

		System.out.println("TelephonySettingsListener.actionPerformed()");
		try
		{
			// If loading fails, the error is shown and the earlier map stays in use for the dialog
			// texts; that map is empty on the first action.
			m_screenLabelsHashMap = ScreenResourceManager
					.getScreenElements("telTab");
		}
		catch (FileNotFoundException e)
		{
			MessageHandler.getMessageHandler().displayMessage(e.getMessage());
		}
		catch (MissingResourceException e)
		{
			MessageHandler.getMessageHandler().displayMessage(e.getMessage());
		}

		System.out.println("in TELEPHONYSETTINGSLISTENER: "
				+ "BEFORE OPENING TELEPHONY WINDOW "
				+ GPSManager.getManager().getRegistrationStatus());

	String brandName = StartupManager.getStartupManager().getBrandName();
		// A brand name containing this fixed text opens the window at once, skipping both the
		// registration and connection checks. This test is case-sensitive.
		if(brandName.contains("Hughes")){
			TelephonyWindow.getTelphonyWindow().init();
		}
		
		else if (GPSManager.getManager().getRegistrationStatus())
		{
			// Registered but not connected: the dialog message is a fixed string, and only its
			// title comes from the label map.
			if (StartupManager.getStartupManager().isConnectedToUT())
			{
				
				TelephonyWindow.getTelphonyWindow().init();
				
			}
			else
			{
				ImageIcon errorIcon = new ImageIcon(ResourceManager
						.getResourceManager().getResourceURL(
								"com/weldazo/startup/resource/images/"
										+ "Info.gif"));
				JOptionDialog.showMessageDialog(LaunchPadUI.getLaunchPadUI()
						.getMainFrame(), "Terminal is not Connected.",
						(String) m_screenLabelsHashMap.get("information"),
						JOptionPane.INFORMATION_MESSAGE, errorIcon);

			}
		}
		else
		{
			// Not registered: both the message and the title come from the label map, under the
			// register_network and information keys.
			ImageIcon errorIcon = new ImageIcon(ResourceManager
					.getResourceManager().getResourceURL(
							"com/weldazo/startup/resource/images/" + "Info.gif"));
			JOptionDialog.showMessageDialog(LaunchPadUI.getLaunchPadUI()
					.getMainFrame(), (String) m_screenLabelsHashMap
					.get("register_network"), (String) m_screenLabelsHashMap
					.get("information"), JOptionPane.INFORMATION_MESSAGE,
					errorIcon);
		}

	}
}
