package com.weldazo.cif.event;

import com.weldazo.cif.bo.CIFDataModelBO;
import com.weldazo.cif.service.CIFManager;
import com.weldazo.cif.ui.nera.ConfigureDHCPScreen;
import com.weldazo.cif.ui.nera.ConfigureEthernetScreen;
import com.weldazo.commonlib.JOptionDialog;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.commonlib.Util;
import com.weldazo.help.service.IMDHelpBroker;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.bo.ResetBO;
import com.weldazo.startup.service.StartupManager;
import com.weldazo.startup.ui.LaunchPadUI;
import com.weldazo.telephony.bo.InterfaceConfig;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

public class EthernetOkListener implements ActionListener {
	public ConfigureEthernetScreen ethernetObj;
	private String aIcon1;
	private Icon icon;
	/**
	 * ConfigureDHCPScreen texts used for the empty-field error.
	 */
	private Map mapping=null;
	/**
	 * ConfigureEthernet texts for the reset confirmation, under the keys reset and resettitle.
	 * Either map stays null if its file is missing.
	 */
	private Map mapping1=null;
	private String m_smyAliasName="EthernetOkListener";	
	
	public EthernetOkListener(ConfigureEthernetScreen ethernetObj)
	{
		this.ethernetObj=ethernetObj;
		try {
			mapping=ScreenResourceManager.getScreenElements("ConfigureDHCPScreen");
			mapping1=ScreenResourceManager.getScreenElements("ConfigureEthernet");
		} catch (FileNotFoundException e2) {
			MessageHandler.displayMessage("MMI_9001");
		}
	}
	
	public void actionPerformed(ActionEvent anActe)
	{
		String	actionPerformed	= anActe.getActionCommand();
		
		String m_ipAddressPart1 = "";
		String m_ipAddressPart2 = "";
		aIcon1="com/weldazo/startup/resource/images/Error.gif";
		icon=new ImageIcon(ClassLoader.getSystemClassLoader().getResource(aIcon1));
		
		// Alert.gif is loaded through Util rather than through the system class loader used for
		// the error icon.
		Icon alertIcon = new ImageIcon(Util.getResource("com/weldazo/startup/resource/images/Alert.gif"));

		//Get the IP addresses from the view screen
		
		if(actionPerformed == "ok")
		{
			String message1 = "";
			if(!(ethernetObj.m_jtrow11.getText().equals(""))
					&&!(ethernetObj.m_jtrow12.getText().equals(""))
					&&!(ethernetObj.m_jtRow13.getText().equals(""))
					&&!(ethernetObj.m_jtRow14.getText().equals(""))
					&&!(ethernetObj.m_jtRow21.getText().equals(""))
					&&!(ethernetObj.m_jtRow22.getText().equals(""))
					&&!(ethernetObj.m_jtRow23.getText().equals(""))
					&&!(ethernetObj.m_jtRow24.getText().equals("")))
		{
			
			// Only Yes applies the settings. Any other result closes the dialog without
			// sending anything.
			int confirm=1;
			// The terminal is restarted once the user confirms the change
			confirm= JOptionDialog.showConfirmDialog(LaunchPadUI.getLaunchPadUI().getMainFrame(),(String) mapping1.get("reset"),(String) mapping1.get("resettitle"),JOptionPane.YES_NO_OPTION, JOptionPane.INFORMATION_MESSAGE, alertIcon);
			if (confirm==JOptionPane.YES_OPTION)
			{
				// Starts at 0, so with neither radio button selected the interface is sent as off.
				String Status_row = "0";
				
				if (ethernetObj.m_jrOnbutton.isSelected())
				{
						Status_row = "1";
				}
				else if (ethernetObj.m_jrOffButton.isSelected())
				{
						Status_row = "0";
				}
				List InterfaceList =new ArrayList();
				InterfaceList.add(0,new InterfaceConfig("eth", Status_row));
				//Setting ethernet configuration data
				m_ipAddressPart1=ethernetObj.m_jtrow11.getText() +"."+ethernetObj.m_jtrow12.getText() +"."+ethernetObj.m_jtRow13.getText() +"."+ethernetObj.m_jtRow14.getText();
				m_ipAddressPart2=ethernetObj.m_jtRow21.getText() +"."+ethernetObj.m_jtRow22.getText() +"."+ethernetObj.m_jtRow23.getText() +"."+ethernetObj.m_jtRow24.getText();
				String m_ipAddressPart3 = "0.0.0.0";
				ArrayList m_ArrayIPaddress=new ArrayList();
				m_ArrayIPaddress.add(m_ipAddressPart1);
				m_ArrayIPaddress.add(m_ipAddressPart2);
				m_ArrayIPaddress.add(m_ipAddressPart3);
				
				// Addresses are sent before the on/off status, and both are sent before the
				// reboot.
				CIFManager.getCIFManager().setINIPInputData(m_ArrayIPaddress);
				CIFManager.getCIFManager().sendINIPDetails();
				//Setting ethernet ON /OFF button status
				CIFManager.getCIFManager().setInputData("eth",Status_row);
				CIFManager.getCIFManager().setInterfaceStatus();
				// The dialog is closed before rebootUT is called.
				ethernetObj.m_JDialog.dispose();
				
				
				//Resetting UT 
				ResetBO aresetBO = new ResetBO("1", "1");
				// Reboot parameters are stored on the shared CIFDataModelBO right before rebootUT.
				CIFDataModelBO.getCIFDataModelBO().setRebootUTParams(aresetBO);
				StartupManager.getStartupManager().rebootUT();
			}
			
	else
	{
		ethernetObj.m_JDialog.dispose();
	}
}
		
		else 
		{
			// For empty fields the error is shown and the dialog stays open for correction.
			JOptionPane.showMessageDialog(LaunchPadUI.getLaunchPadUI().getMainFrame(),(String) mapping.get("wrongvalue"),(String) mapping.get("message"),JOptionPane.INFORMATION_MESSAGE, icon);
			
		}

	}//end of if
		else if(actionPerformed == "cancel" )
		{
			ethernetObj.m_JDialog.dispose();
		}
		
		else if(actionPerformed =="help" )
		{
			IMDHelpBroker helpBroker=IMDHelpBroker.getIMDHelpBroker();
			// The help topic is this listener's alias name.
			helpBroker.displayHelpInMainWindow(m_smyAliasName);
			 			
		}	
		
		else if(actionPerformed == "advanced" )
		{
			// Only refreshes the DHCP screen; this dialog stays open.
			ConfigureDHCPScreen.getConfigureDHCPScreen().updateUIWithDataFromUT();
		}
	
	}
}
