/*
 * Serves the ok, cancel, help and advanced buttons of the add-value Ethernet dialog. On ok it
 * compares the entered terminal IP and the router mode status with values stored in
 * ethernetconfigAV.properties. If either differs, or the DHCP screen's flag is set, it asks for
 * confirmation. On yes it sends the local IP and NAT status through CIFManager, sets the IP
 * renewal flag and reboots the unit through StartupManager before opening the connection
 * properties screen. Unchanged values just close the dialog, an invalid IP shows an alert, and
 * screen text comes from the map loaded in the constructor.
 */
package com.weldazo.cif.event;

import com.weldazo.cif.bo.CIFDataModelBO;
import com.weldazo.cif.service.CIFManager;
import com.weldazo.cif.ui.ConnectionPropertiesScreen;
import com.weldazo.cif.ui.addvalue.EthernetConfigScreen;
import com.weldazo.cif.ui.addvalue.EthernetDHCPConfigScreen;
import com.weldazo.cnm.service.IPRenewal;
import com.weldazo.cnm.service.utility.IPAddressUtility;
import com.weldazo.commonlib.JOptionDialog;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.exception.FileReadErrorException;
import com.weldazo.exception.PropertyFileValueMissingException;
import com.weldazo.help.service.IMDHelpBroker;
import com.weldazo.log.service.LogController;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.bo.ResetBO;
import com.weldazo.startup.service.StartupManager;
import com.weldazo.util.service.StringUtilities;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Map;
import java.util.Properties;

import javax.swing.Icon;
import javax.swing.JOptionPane;

public class EthernetConfigListener implements ActionListener
{
	public EthernetConfigListener(EthernetConfigScreen obj)	
	{
		this.ethernetObj = obj;
		// If the resource file cannot be found, MMI_9001 is shown and mapping stays null.
		try
		{
			mapping=ScreenResourceManager.getScreenElements("AddValueConfigureEthernetScreen");
		}catch (FileNotFoundException e)
		{
			MessageHandler messageObj = MessageHandler.getMessageHandler();
			messageObj.displayMessage("MMI_9001");
		}
	}

	private String m_smyAliasName = "EthernetConfigListener";
	public void actionPerformed(ActionEvent e)
	{

		try 
		{
			// The logger is fetched on each event. A failure is only printed, and handling goes
			// on.
			logController = LogController.getLogController();
		} catch (IOException e1)
		{
			e1.printStackTrace();
		}
		
		String command = e.getActionCommand();
		if(command == "ok")
		{
			
			
			String strIPTerminalAddress = ethernetObj.getIpAddress();
			int iptafStatus = ethernetObj.getIPTAFStatus();
			
			new EthernetDHCPConfigListener(null);

			StringUtilities stringUtilityObj = new StringUtilities(); 

			Properties property = null ;

			try 
			{


				String s_strPropertyFileName = "com/weldazo/cif/resource/ethernetconfigAV.properties";

				property = stringUtilityObj.readPropertyFile(s_strPropertyFileName);

				// RouterMode is compared as text with the integer status, so status 1 matches "1".
				String strRouterMode = property.getProperty("RouterMode");
				String strPropertyIPTerminalVal = property.getProperty("TerminalIPAddress");

				
					boolean isValid = IPAddressUtility.validateIPAddress(strIPTerminalAddress);
					
					// Self IP address is optional.
					if((strIPTerminalAddress.equals("") || isValid)){
					{
						// Any one of three conditions is enough to ask: the router mode differs,
						// the IP differs, or the static DHCP flag is true. Otherwise the dialog
						// just closes.
						if(strIPTerminalAddress!=null  && ( !strRouterMode.equals(String.valueOf(iptafStatus)) 
							     || !strPropertyIPTerminalVal.equals(strIPTerminalAddress) || EthernetDHCPConfigScreen.isDHCPConfigured== true))
						{
							String message=(String)mapping.get("message1");
							int n = JOptionDialog.showConfirmDialog(ethernetObj.getDialog(), message,(String)mapping.get("info"),JOptionPane.YES_NO_OPTION,JOptionPane.INFORMATION_MESSAGE,icon);
							if(n==JOptionPane.YES_OPTION)
							{
								// Each send is preceded by setInputData with its own value: first
								// the IP address, then the NAT status.
								CIFManager.getCIFManager().setInputData(strIPTerminalAddress);
								CIFManager.getCIFManager().setIALOCALIPADDRDetailes();
								String ltafStatus = String.valueOf(ethernetObj.getIPTAFStatus());
								CIFManager.getCIFManager().setInputData(ltafStatus);

								boolean isTrigger = CIFManager.getCIFManager().setIANATStatus();
								// When the NAT send reports a trigger, status "1" turns IP renewal
								// on and "0" turns it off.
								if(isTrigger && ltafStatus.equalsIgnoreCase("1"))
								{
									IPRenewal.getInstance().setIPRenewalStatus(true);	
								}
								else if(isTrigger && ltafStatus.equalsIgnoreCase("0"))
								{
									IPRenewal.getInstance().setIPRenewalStatus(false);	
								}

								ethernetObj.disposeDialog();

								ResetBO Obj = null;
								// Reset parameters "1","1" are stored in the data model before
								// rebootUT is called.
								Obj = new ResetBO("1", "1");
								CIFDataModelBO.getCIFDataModelBO().setRebootUTParams(Obj);
								
								StartupManager.getStartupManager().rebootUT();
								new ConnectionPropertiesScreen().init();
							}
						}else
						{
							ethernetObj.disposeDialog();
						}

					}
					}else
					{
					
							
							JOptionDialog.showMessageDialog(ethernetObj.getDialog(),
									(String)mapping.get("wrongvalue"),
									(String)mapping.get("message"),JOptionDialog.INFORMATION_MESSAGE,icon);
						}
					
			} catch (FileReadErrorException e2)
			{
				e2.printStackTrace();

			}catch (PropertyFileValueMissingException e3)
			{
				e3.printStackTrace();
			}	

		}else if(command=="cancel")
		{
			ethernetObj.disposeDialog();
		}else if(command == "help")
		{
			IMDHelpBroker.getIMDHelpBroker().displayHelpInMainWindow(m_smyAliasName);
		}
		else if (command == "advanced")
		{
			// The advanced button opens the DHCP screen, whose static isDHCPConfigured flag the ok
			// branch reads.
			new EthernetDHCPConfigScreen();
		}
	}	
	private LogController logController = null;
	private boolean isAnythingChanged = false;
	public EthernetConfigScreen ethernetObj;
	
	
	private Icon icon;

	private Map mapping=null;
	private String iconPath = null;
}
