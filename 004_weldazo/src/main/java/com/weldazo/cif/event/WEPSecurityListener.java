/*
 * Enables or disables the WEP key inputs on the shared ConfigureWiFiScreen instance, according to
 * a status of "enable" or "disable" in any case. Which inputs change depends on the selected
 * format: the ASCII text fields, or for hex the text fields inside the four key panels. In both
 * cases the matching default-key radio buttons follow, and then selectStatusForAll is called with
 * the same state. Any other status string changes nothing.
 */
package com.weldazo.cif.event;

import com.weldazo.cif.ui.ConfigureWiFiScreen;

import java.awt.Component;
import java.awt.SystemColor;

import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

public class WEPSecurityListener
{

	public void modifyWEPSecurity(String status)
	{
		JTextField asciiTextField[] = ConfigureWiFiScreen.getScreen().getAsciiTextField();
		JPanel keyPanel[] = new JPanel[4];
		JRadioButton defaultKeys[] = ConfigureWiFiScreen.getScreen().getDefaultButtons();
		keyPanel[0] = ConfigureWiFiScreen.getScreen().getPanel1();
		keyPanel[1] = ConfigureWiFiScreen.getScreen().getPanel2();
		keyPanel[2] = ConfigureWiFiScreen.getScreen().getPanel3();
		keyPanel[3] = ConfigureWiFiScreen.getScreen().getPanel4();

		if (status.equalsIgnoreCase("enable"))
		{
			if (ConfigureWiFiScreen.getScreen().isAsciiRBSelected())
			{
				// defaultKeys is indexed by the ASCII field count, so it must hold at least as
				// many buttons as there are ASCII fields.
				for (int i = 0; i < asciiTextField.length; i++)
				{
					asciiTextField[i].setEnabled(true);
					asciiTextField[i].setBackground(java.awt.SystemColor.white);
					asciiTextField[i].setEditable(true);
					defaultKeys[i].setEnabled(true);
				}

			}

			else if (ConfigureWiFiScreen.getScreen().isHexRBSelected())
			{
				for (int i = 0; i < keyPanel.length; i++)
				{
					Component[] components = keyPanel[i].getComponents();
					// Starts at index 1, leaving each panel's first component untouched, and casts
					// the rest, so every later component must be a JTextField.
					for (int j = 1; j < components.length; j++)
					{
						JTextField text = (JTextField) components[j];
						text.setEnabled(true);
						text.setEditable(true);
						text.setBackground(SystemColor.white);
					}
					defaultKeys[i].setEnabled(true);
				}
			}
 
			// Also reached when neither format is selected, in which case this call is the only
			// change.
			ConfigureWiFiScreen.getScreen().selectStatusForAll(true);
		}
		else
		{
			if (status.equalsIgnoreCase("disable"))
			{
				if (ConfigureWiFiScreen.getScreen().isAsciiRBSelected())
				{
					keyPanel[0].getBackground();
					for (int i = 0; i < asciiTextField.length; i++)
					{
						asciiTextField[i].setEnabled(false);
						asciiTextField[i].setEditable(false);
						// Disabled fields take the system control colour, while enabled ones are
						// set to white.
						asciiTextField[i].setBackground(SystemColor.control);
						defaultKeys[i].setEnabled(false);
					}

				}

				else if (ConfigureWiFiScreen.getScreen().isHexRBSelected())
				{
					keyPanel[0].getBackground();
					for (int i = 0; i < keyPanel.length; i++)
					{
						Component[] components = keyPanel[i].getComponents();
						for (int j = 1; j < components.length; j++)
						{
							JTextField text = (JTextField) components[j];
							text.setEnabled(false);
							text.setEditable(false);
							text.setBackground(SystemColor.control);
						}
						defaultKeys[i].setEnabled(false);

					}
				}

				ConfigureWiFiScreen.getScreen().selectStatusForAll(false);
			}
		}
	}
}
