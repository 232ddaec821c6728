/*
 * Handles the "ok" command of the HNS network mode dialog. It builds full DHCP range addresses
 * from the entered terminal IP and the two range suffixes, validates all three, and compares the
 * entries with the saved network-mode properties. Only when they changed does it ask whether to
 * restart. On Yes it sends each setting and the DHCP flag through CIFManager, sets the IP renewal
 * flag and reboots the terminal. actionPerformed needs the screen passed to the one-argument
 * constructor; the no-argument constructor leaves the screen and resource map null.
 */
package com.weldazo.cif.event;

import com.weldazo.cif.bo.CIFDataModelBO;
import com.weldazo.cif.service.CIFManager;
import com.weldazo.cif.ui.hns.ConfigureHNSNATScreen;
import com.weldazo.cnm.service.IPRenewal;
import com.weldazo.cnm.service.utility.IPAddressUtility;
import com.weldazo.commonlib.JOptionDialog;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.commonlib.Util;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.bo.ResetBO;
import com.weldazo.startup.service.StartupManager;
import com.weldazo.startup.ui.LaunchPadUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileNotFoundException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

/**
 * This class provides the java calls for handling all OK button events in HNS
 * network mode screen
 * 
 */
public class NetworkModeOkListener implements ActionListener
{
	private ConfigureHNSNATScreen	m_objNatScreeen;

	private String					iconPath;

	private Map						mapping			= null;
	Properties						prop			= null;

	/**
	 * default constructor
	 */
	public NetworkModeOkListener()
	{

	}

	/**
	 * 
	 * @param m_objNatScreeen
	 *            variable to hold the instance of ConfigureHNSNATScreen
	 */
	public NetworkModeOkListener(ConfigureHNSNATScreen m_objNatScreeen)
	{
		this.m_objNatScreeen = m_objNatScreeen;
		try
		{
			mapping = ScreenResourceManager.getScreenElements("HNSNetworkModeScreen");
		}
		catch (FileNotFoundException e)
		{
			MessageHandler.displayMessage("MMI_9001");
		}
	}

	/**
	 * Validates the entered network settings and, if they changed and the user
	 * confirms, sends them to the terminal and restarts it.
	 */
	public void actionPerformed(ActionEvent event)
	{
		Map<String, String> propMap;
		String lastDHCPServerStatus;
		String networkIP = "";
		String dhcpLowRange = "";
		String dhcpHighRange = "";
		// 2 equals JOptionPane.CANCEL_OPTION, neither YES nor NO; the unchanged-settings path
		// keeps this value and so reaches the final else branch.
		int result = 2;
		int i_DHCPLowRange = 0;
		int i_DHCPHighRange = 0;
		int i_DHCPCount = 0;

		ImageIcon alert = new ImageIcon(Util.getResource("com/weldazo/startup/resource/images/Alert.gif"));
		String command = event.getActionCommand();
		// Properties are loaded again on each event, so the comparison uses the currently saved
		// values.
		prop = ConfigureHNSNATScreen.loadNetWorkModePropertiesFile();
		if (command.equals("ok"))
		{
			propMap = new HashMap();
			networkIP = m_objNatScreeen.getIPAddr();

			String networkIPProp = (String) prop.get("TerminalIPAddr");
			String netModeProp = (String) prop.get("NetMode");
			String lowerProp = (String) prop.get("DHCPAddrFrom");
			String upperProp = (String) prop.get("DHCPAddrTo");
			lastDHCPServerStatus = (String) prop.get("DHCPServerStatus");

			String[] arrOfStr = networkIP.replace('.', ';').split(";");

			// Without exactly four parts both range strings stay empty and go to validation as
			// they are.
			if (arrOfStr.length == 4)
			{
				dhcpLowRange = arrOfStr[0] + "." + arrOfStr[1] + "." + arrOfStr[2] + "."
						+ m_objNatScreeen.getDHCPLowRange();
				dhcpHighRange = arrOfStr[0] + "." + arrOfStr[1] + "." + arrOfStr[2] + "."
						+ m_objNatScreeen.getDHCPHighRange();

			}

			boolean status = IPAddressUtility.validateIPAddress(networkIP);
			boolean status1 = IPAddressUtility.validateIPAddress(dhcpLowRange);
			boolean status2 = IPAddressUtility.validateIPAddress(dhcpHighRange);

			if (status && status1 && status2)
			{

				// All four settings are compared case-insensitively; the DHCP server status is not
				// part of this check and is handled separately further down.
				if (networkIPProp.equalsIgnoreCase(m_objNatScreeen.getIPAddr())
						&& netModeProp.equalsIgnoreCase(m_objNatScreeen.getMode())
						&& lowerProp.equalsIgnoreCase(m_objNatScreeen.getDHCPLowRange())
						&& upperProp.equalsIgnoreCase(m_objNatScreeen.getDHCPHighRange()))
				{
					m_objNatScreeen.disposeDialog();
				}
				else
				{
					// Ask whether the terminal may be restarted
					result = JOptionDialog.showConfirmDialog(
							LaunchPadUI.getLaunchPadUI().getMainFrame(), 
							(String) mapping.get("restart_terminal"), 
							(String) mapping.get("resettitle"), 
							JOptionPane.YES_NO_OPTION,
							JOptionPane.INFORMATION_MESSAGE, 
							alert);
				}

				// Reached after a Yes in the confirm dialog; the unchanged path arrives here with
				// result still 2 and falls to the else.
				if (result == JOptionPane.YES_OPTION)
				{
					String statusMsg = "";
					boolean status3 = true;
					CIFManager cifManager = CIFManager.getCIFManager();
					boolean networkModeStatus = false;
					
					propMap.put("UNITIP", m_objNatScreeen.getIPAddr());
					propMap.put("NETMODE", m_objNatScreeen.getMode());
					propMap.put("DHCP_LO", m_objNatScreeen.getDHCPLowRange());
					propMap.put("DHCP_HI", m_objNatScreeen.getDHCPHighRange());
					
					// Each entry is sent on its own. HashMap order is not fixed, and status3 stays
					// true only if every send succeeded.
					Iterator itr = propMap.entrySet().iterator();
					
					while (itr.hasNext())
					{
					    Map.Entry pair = (Map.Entry)itr.next();
						// The key is sent inside double-quote characters, for example UNITIP
						// becomes the quoted string "UNITIP".
						String name = "\""+(String)pair.getKey()+"\"";
					    String value = (String)pair.getValue();
					    cifManager.setInputData(name, value);
						// The send is placed before && so every entry is still sent after an
						// earlier failure; the other order would short-circuit and skip it.
						status3 = cifManager.sendIpConfigDetails() && status3;
					}
					
					String dhcpStatus = m_objNatScreeen.getDHCPValue();
					cifManager.setInputData("DHCP", dhcpStatus);
					networkModeStatus = cifManager.sendIHINITDetails();

					// Renewal is switched on only when every setting was sent, the mode is RELAY,
					// the DHCP send succeeded and the DHCP value is "1". Any other outcome
					// switches it off.
					if (status3 && propMap.get("NETMODE").equalsIgnoreCase("RELAY") && networkModeStatus&& dhcpStatus.equalsIgnoreCase("1"))
					{
						IPRenewal.getInstance().setIPRenewalStatus(true);
					}
					else
					{
						IPRenewal.getInstance().setIPRenewalStatus(false);
					}

					m_objNatScreeen.disposeDialog();
					ResetBO reset = null;
					reset = new ResetBO("1", "1");
					CIFDataModelBO.getCIFDataModelBO().setRebootUTParams(reset);
					StartupManager.getStartupManager().rebootUT();
				}
				else
				{
					// A No answer does nothing more. Any other result, including the
					// unchanged-settings value 2, sends only the DHCP flag, and only if it differs
					// from the saved DHCPServerStatus, without rebooting.
					if (result != JOptionPane.NO_OPTION)
					{
						if (!lastDHCPServerStatus.equalsIgnoreCase(m_objNatScreeen.getDHCPValue()))
						{	
							String dhcpStatus = m_objNatScreeen.getDHCPValue();
							CIFManager.getCIFManager().setInputData("DHCP", dhcpStatus);
							CIFManager.getCIFManager().sendIHINITDetails();
						}
					}
				}
			}
			else
			{

				// Any invalid address shows the "wrongvalue" message and leaves the dialog open.
				JOptionDialog.showMessageDialog(LaunchPadUI.getLaunchPadUI().getMainFrame(),
						(String) mapping.get("wrongvalue"));
			}
		}

	}

}
