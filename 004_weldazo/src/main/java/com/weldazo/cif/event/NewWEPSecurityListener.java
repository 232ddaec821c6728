/*
 * Switches the WPA/WPA2, TKIP and AES inputs and the WEP key inputs of the new Wi-Fi screen on or
 * off as a group, for the status "enable" or "disable" in any case. Any other status changes
 * nothing. The key inputs follow whichever format radio button is selected: for ASCII the per-key
 * text fields, for hex the text fields inside each of the four key panels. Each key's radio button
 * from getDefaultButtons is switched along with its key, and selectStatusForAll gets the same
 * boolean at the end.
 */
package com.weldazo.cif.event;

import com.weldazo.cif.ui.ConfigureNewWiFiScreen;

import java.awt.Component;
import java.awt.SystemColor;

import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

/**
 * This class provides methods to enable and disable the options available for
 * WEP security mode.
 * 
 */

public class NewWEPSecurityListener
{

	/**
	 * This method enables or disables different components in
	 * ConfigureNewWiFiScreen depending upon the security mode chosen by the
	 * user.
	 * 
	 * @param status
	 *            - Pass the status of the radio button selected by the user to
	 *            the method.
	 */

	public void modifyWEPSecurity(String status)
	{
		// The screen is fetched again on each call through getScreen.
		ConfigureNewWiFiScreen configWiFiScreen = ConfigureNewWiFiScreen.getScreen();
		Component[] components = null;
		JTextField[] asciiTextFields = configWiFiScreen.getAsciiTextField();
		// Buttons are indexed in step with asciiTextFields and hexPanels, so the array needs at
		// least as many entries as each of them, four for hex.
		JRadioButton[] buttons = configWiFiScreen.getDefaultButtons();
		JPanel[] hexPanels = new JPanel[] { configWiFiScreen.getWEPPanel1(),
				configWiFiScreen.getWEPPanel2(), configWiFiScreen.getWEPPanel3(),
				configWiFiScreen.getWEPPanel4() };
		JTextField textField;

		// Enable the components available for WEP security mode.
		if (status.equalsIgnoreCase("enable"))
		{
			configWiFiScreen.getAESTextField().setEnabled(true);
			configWiFiScreen.getAESTextField().setEditable(true);
			configWiFiScreen.getTKIPTextField().setEnabled(true);
			configWiFiScreen.getTKIPTextField().setEditable(true);
			configWiFiScreen.getWPATextField().setEnabled(true);
			configWiFiScreen.getWPATextField().setEditable(true);
			configWiFiScreen.getWPA2TextField().setEnabled(true);
			configWiFiScreen.getWPA2TextField().setEditable(true);
			configWiFiScreen.getWPAPassphraseLabel().setEnabled(true);
			configWiFiScreen.getWPA2PassphraseLabel().setEnabled(true);
			configWiFiScreen.getTKIPLabel().setEnabled(true);
			configWiFiScreen.getAESLabel().setEnabled(true);

			// If neither format is selected, only the WPA, TKIP and AES controls and
			// selectStatusForAll change.
			if (configWiFiScreen.isAsciiRBSelected())
			{
				for (int i = 0; i < asciiTextFields.length; i++)
				{
					asciiTextFields[i].setEnabled(true);
					asciiTextFields[i].setBackground(SystemColor.white);
					asciiTextFields[i].setEditable(true);
					buttons[i].setEnabled(true);
				}
			}
			else if (configWiFiScreen.isHexRBSelected())
			{
				for (int i = 0; i < hexPanels.length; i++)
				{
					components = hexPanels[i].getComponents();
					// Starting at 1 skips the first child of each panel; every later child is cast
					// to JTextField, so a panel may hold only text fields after index 0.
					for (int j = 1; j < components.length; j++)
					{
						textField = (JTextField) components[j];
						textField.setEnabled(true);
						textField.setEditable(true);
						textField.setBackground(SystemColor.white);
					}
					buttons[i].setEnabled(true);
				}
			}
			configWiFiScreen.selectStatusForAll(true);
		}
		else if (status.equalsIgnoreCase("disable"))
		{
			configWiFiScreen.getAESTextField().setEnabled(false);
			configWiFiScreen.getAESTextField().setEditable(false);
			configWiFiScreen.getTKIPTextField().setEnabled(false);
			configWiFiScreen.getTKIPTextField().setEditable(false);
			configWiFiScreen.getWPATextField().setEnabled(false);
			configWiFiScreen.getWPATextField().setEditable(false);
			configWiFiScreen.getWPA2TextField().setEnabled(false);
			configWiFiScreen.getWPA2TextField().setEditable(false);
			configWiFiScreen.getWPAPassphraseLabel().setEnabled(false);
			configWiFiScreen.getWPA2PassphraseLabel().setEnabled(false);
			configWiFiScreen.getTKIPLabel().setEnabled(false);
			configWiFiScreen.getAESLabel().setEnabled(false);

			// Disable the components available for WEP security mode.
			if (configWiFiScreen.isAsciiRBSelected())
			{
				for (int i = 0; i < asciiTextFields.length; i++)
				{
					asciiTextFields[i].setEnabled(false);
					asciiTextFields[i].setEditable(false);
					// Disabled key fields get the system control colour; the enable branch sets
					// them back to white.
					asciiTextFields[i].setBackground(SystemColor.control);
					buttons[i].setEnabled(false);
				}
			}
			else if (configWiFiScreen.isHexRBSelected())
			{
				for (int i = 0; i < hexPanels.length; i++)
				{
					components = hexPanels[i].getComponents();
					for (int j = 1; j < components.length; j++)
					{
						textField = (JTextField) components[j];
						textField.setEnabled(false);
						textField.setEditable(false);
						textField.setBackground(SystemColor.control);
					}
					buttons[i].setEnabled(false);
				}
			}
			configWiFiScreen.selectStatusForAll(false);
		}
	}
}
