/*
 * Serves the same four buttons for the Ethernet configuration screen, but compares only the
 * terminal IP with the stored property. After a confirmed change it sends the new local IP through
 * CIFManager, closes the dialog, notifies the disconnect actors, and creates and closes a LAN
 * socket before opening the connection properties screen. There is no reboot or NAT step. One try
 * block wraps the whole handler, so a logger or property read failure ends the event after
 * printing the stack trace.
 */
package com.weldazo.cif.event;

import com.weldazo.cif.service.CIFManager;
import com.weldazo.cif.service.connection.DisconnectManager;
import com.weldazo.cif.service.connection.LanSocket;
import com.weldazo.cif.ui.ConnectionPropertiesScreen;
import com.weldazo.cif.ui.addvalue.EthernetConfigurationScreen;
import com.weldazo.cif.ui.addvalue.EthernetDHCPConfigScreen;
import com.weldazo.cnm.service.utility.IPAddressUtility;
import com.weldazo.commonlib.JOptionDialog;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.exception.FileReadErrorException;
import com.weldazo.exception.PropertyFileValueMissingException;
import com.weldazo.help.service.IMDHelpBroker;
import com.weldazo.log.service.LogController;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.util.service.StringUtilities;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Map;
import java.util.Properties;

import javax.swing.Icon;
import javax.swing.JOptionPane;

public class EthernetConfigurationListener implements ActionListener
{

public EthernetConfigurationListener(EthernetConfigurationScreen obj)	
	{
		this.ethernetObj = obj;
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
		StringUtilities stringUtilityObj = new StringUtilities(); 
		Properties property = null ;

		// Because this try covers every command, a LogController failure also stops cancel, help
		// and advanced.
		try 
		{
			logController = LogController.getLogController();
		
			String command = e.getActionCommand();
			String s_strPropertyFileName = "com/weldazo/cif/resource/ethernetconfigAV.properties";
			if(command == "ok")
			{ property = stringUtilityObj.readPropertyFile(s_strPropertyFileName);
				String strPropertyIPTerminalVal = property.getProperty("TerminalIPAddress");

				String strIPTerminalAddress = ethernetObj.getIpAddress();
				boolean isValid = IPAddressUtility.validateIPAddress(strIPTerminalAddress);
				
				
				
				if((strIPTerminalAddress.equals("") || isValid)) 
				{
					if(strIPTerminalAddress!= null && (!strPropertyIPTerminalVal.equals(strIPTerminalAddress) || ethernetObj.isDHCPConfigured))
					{
						String message=(String)mapping.get("message1");
					
						int n = JOptionDialog.showConfirmDialog(ethernetObj.getDialog(),
								message,(String)mapping.get("info"),
								JOptionPane.YES_NO_OPTION,JOptionPane.INFORMATION_MESSAGE,icon);
						
						
						if(n == JOptionPane.YES_OPTION)
						{
							CIFManager.getCIFManager().setInputData(strIPTerminalAddress);
							CIFManager.getCIFManager().setIALOCALIPADDRDetailes();
							// The dialog closes before the disconnect actors are notified. The new
							// LAN socket is closed right after it is created, and only then does
							// the properties screen open.
							ethernetObj.disposeDialog();
							DisconnectManager.getDisconnectManager().notifyAllActors();
							LanSocket lansocket = LanSocket.createNewLanSocket();
							
							lansocket.close();
							new ConnectionPropertiesScreen().init();
						}

					}else
					{
						
					ethernetObj.disposeDialog();
					}

				}
				else
				{
					
					JOptionDialog.showMessageDialog(ethernetObj.getDialog(),
							(String)mapping.get("wrongvalue"),(String)mapping.get("message"),
							JOptionPane.INFORMATION_MESSAGE,icon);
					
				}

				
			}else if(command == "cancel")
			{
				ethernetObj.disposeDialog();
			}else if(command == "help")
			{
				// The help alias is the same "EthernetConfigListener" string, so both Ethernet
				// dialogs show the same help topic.
				IMDHelpBroker.getIMDHelpBroker().displayHelpInMainWindow(m_smyAliasName);
			}else if (command == "advanced")
			{
				new EthernetDHCPConfigScreen();
			}	
		}catch (IOException e1)
		{
			e1.printStackTrace();
		}catch (FileReadErrorException e2)
		{
			e2.printStackTrace();
		}
		catch (PropertyFileValueMissingException e3)
		{
			e3.printStackTrace();
		}
		
	}

	
	
	
	private LogController logController = null;
	
	public EthernetConfigurationScreen ethernetObj = null;
	
	
	private Icon icon;

	private Map mapping=null;
	private String iconPath = null;
}
