/*
 * Handles OK, Cancel and Help on the NAT configuration dialog, matching action commands
 * case-insensitively. On OK the selected radio button is turned into a mode, "1" for Ethernet NAT
 * and "0" for Ethernet modem. Only when that mode differs from ConfigureNATScreen.ETHERNET_STATUS
 * and the user confirms is it sent through CIFManager, after which the IP renewal flag is updated
 * and the terminal is rebooted. An unchanged mode just closes the dialog. Dialog text comes from
 * the "ConfigureNATModeScreen" resource map, loaded again on each event.
 */
package com.weldazo.cif.event;

import com.weldazo.cif.bo.CIFDataModelBO;
import com.weldazo.cif.service.CIFManager;
import com.weldazo.cif.ui.ConfigureNATScreen;
import com.weldazo.cnm.service.IPRenewal;
import com.weldazo.commonlib.JOptionDialog;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.commonlib.Util;
import com.weldazo.help.service.IMDHelpBroker;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.bo.ResetBO;
import com.weldazo.startup.service.StartupManager;
import com.weldazo.startup.ui.LaunchPadUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileNotFoundException;
import java.util.Map;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

public class NATScreenListener implements ActionListener
{
	private String	m_smyAliasName	= "ConfigureNATScreenHelpListener";
	private Map		mapping			= null;

	/**
	 * method to check the ok button is pressed or not
	 * 
	 * 
	 */
	public void actionPerformed(ActionEvent event)
	{
		String mode;
		String value;
		String networkType;
		ResetBO reset;
		try
		{
			// If the resource file is missing, a message is shown and mapping keeps its previous
			// value, which the confirm dialog below reads.
			mapping = ScreenResourceManager.getScreenElements("ConfigureNATModeScreen");
		}
		catch (FileNotFoundException e)
		{
			MessageHandler.displayMessage("MMI_9001");
		}
		ImageIcon alert = new ImageIcon(Util.getResource("com/weldazo/startup/resource/images/Alert.gif"));
		if (event.getActionCommand().equalsIgnoreCase("OK"))
		{
			mode = "";
			value = "";
			networkType = "eth";
			// If neither radio button is selected, mode stays "".
			if (ConfigureNATScreen.s_EthNATRadioButton.isSelected())
			{
				mode = "1";

			}
			if (ConfigureNATScreen.s_EthModemRadioButton.isSelected())
			{
				mode = "0";

			}
			if (!mode.equalsIgnoreCase(ConfigureNATScreen.ETHERNET_STATUS))
			{
				int result = JOptionDialog.showConfirmDialog(
						LaunchPadUI.getLaunchPadUI().getMainFrame(), (String) mapping.get(
								"restart_terminal"), (String) mapping.get("resettitle"),
						JOptionPane.YES_NO_OPTION,
						JOptionPane.INFORMATION_MESSAGE, alert);
				// Any answer but Yes leaves the dialog open and sends nothing.
				if (result == JOptionPane.YES_OPTION)
				{
					CIFManager.getCIFManager().setInputData(networkType, mode);
					boolean status = CIFManager.getCIFManager().sendITNATDetails();

					// The renewal flag changes only when the send succeeded; on failure neither
					// branch runs and it keeps its old value.
					if(status && mode.equalsIgnoreCase("0") )
					{
						IPRenewal.getInstance().setIPRenewalStatus(true);
					}
					else if(status && mode.equalsIgnoreCase("1"))
					{
						IPRenewal.getInstance().setIPRenewalStatus(false);
					}
					// The dialog is closed and the reboot requested whatever the send returned.
					ConfigureNATScreen.s_JDialog.dispose();
					reset = null;
					reset = new ResetBO("1", "1");
					// The reset parameters are set on the data model before rebootUT is called.
					CIFDataModelBO.getCIFDataModelBO().setRebootUTParams(reset);
					StartupManager.getStartupManager().rebootUT();
				}

			}
			else
			{
				ConfigureNATScreen.s_JDialog.dispose();
			}

		}
		// The three commands are checked separately, not with else; a given command string matches
		// at most one of them.
		if (event.getActionCommand().equalsIgnoreCase("Cancel"))
		{
			ConfigureNATScreen.s_JDialog.dispose();
		}
		if (event.getActionCommand().equalsIgnoreCase("Help"))
		{
			IMDHelpBroker helpBroker = IMDHelpBroker.getIMDHelpBroker();
			helpBroker.displayHelpInMainWindow(m_smyAliasName);
		}
	}
}
