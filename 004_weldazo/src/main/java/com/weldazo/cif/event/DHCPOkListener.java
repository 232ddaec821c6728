/*
 * Handles the ok, cancel and help buttons of the DHCP configuration dialog. On ok it checks that
 * all twelve address fields hold text. It then packs the DHCP mode, NAT mode and address range
 * into a positional list of lists and passes it to setConfigurationValues, which sends each part
 * through the CIFManager singleton and may set the IP renewal flag. The dialog screen given to the
 * constructor is the only source of field values, and the two screen-text maps loaded there supply
 * the alert wording.
 */
package com.weldazo.cif.event;

import com.weldazo.cif.service.CIFManager;
import com.weldazo.cif.ui.nera.ConfigureDHCPScreen;
import com.weldazo.cnm.service.IPRenewal;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.help.service.IMDHelpBroker;
import com.weldazo.resourcemgt.ResourceManager;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.ui.LaunchPadUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Map;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JOptionPane;
import javax.swing.UIManager;

public class DHCPOkListener implements ActionListener{

	/**
	 * This constructor leaves dhcpScreenObj and both maps null, so actionPerformed and
	 * setConfigurationValues need the constructor that takes the screen.
	 */
	public DHCPOkListener()
	{
		
	}
	private Icon icon;
	private String iconPath;
	
	public DHCPOkListener(ConfigureDHCPScreen dhcpScreenObj)
	{
		this.dhcpScreenObj=dhcpScreenObj;
		// If the resource file cannot be found, message MMI_9001 is shown and both maps stay null.
		try
		  {
		    mapping=ScreenResourceManager.getScreenElements("ConfigureDHCPScreen");
		    commonValuesMapping=ScreenResourceManager.getScreenElements("CommonValues");
		  }catch (FileNotFoundException e)
			{
			 MessageHandler messageObj = MessageHandler.getMessageHandler();
			 messageObj.displayMessage("MMI_9001"); 
			}
	}
	public void actionPerformed(ActionEvent event){
		String actionCommand = event.getActionCommand();
		String themeName="";

				UIManager.getLookAndFeel();
				iconPath = "com/weldazo/startup/resource/images/Error.gif";
				icon = new ImageIcon(ClassLoader.getSystemClassLoader().getResource(iconPath));
				ArrayList<ArrayList<String>> configLists = new ArrayList<ArrayList<String>>();
				// configLists stays empty unless all twelve address fields are filled. In that case
				// setConfigurationValues sends nothing, but the dialog is still closed below.
				if(actionCommand=="ok")
				{


					// Both modes start at "0", so when neither radio button of a pair is selected,
					// the off value is sent.
					String modedhcp = "0";
					String modenat = "0";
					if(
							!dhcpScreenObj.m_jtFromIp1.getText().equals("")&&
							!dhcpScreenObj.m_jtFromIp2.getText().equals("")&&
							!dhcpScreenObj.m_jtFromIp3.getText().equals("")&&
							!dhcpScreenObj.m_jtFromIp4.getText().equals("")&&

							!dhcpScreenObj.m_jtToIp1.getText().equals("")&&
							!dhcpScreenObj.m_jtToIp2.getText().equals("")&&
							!dhcpScreenObj.m_jtToIp3.getText().equals("")&&
							!dhcpScreenObj.m_jtToIp4.getText().equals("")&&

							!dhcpScreenObj.m_jtSubnetIp1.getText().equals("")&&
							!dhcpScreenObj.m_jtSubnetIp2.getText().equals("")&&
							!dhcpScreenObj.m_jtSubnetIp3.getText().equals("")&&
							!dhcpScreenObj.m_jtSubnetIp4.getText().equals("")

					)

						
					{
						
						// DHCP on is encoded as "2" and off as "0".
						if(dhcpScreenObj.m_jrOnradiobutton.isSelected())
							modedhcp = "2";
						else if(dhcpScreenObj.m_jrOffRadioButon.isSelected())
							modedhcp = "0";
						
						
						ArrayList<String> dhcpModeList = new ArrayList<String>();
						dhcpModeList.add(modedhcp);
						configLists.add(dhcpModeList);
						
						// NAT on is encoded as "1" and off as "0".
						if(dhcpScreenObj.m_jrNatOnButton.isSelected())
							modenat = "1";
						else if(dhcpScreenObj.m_jrNAtOffRadioButton.isSelected())
							modenat = "0";
						
						
						ArrayList<String> natModeList = new ArrayList<String>();
						natModeList.add(modenat);
						configLists.add(1,natModeList);
						// The null at index 2 keeps the address list at index 3, where
						// setConfigurationValues reads it only when the size is above 3. Without
						// the placeholder the address list would sit at index 2 and never be sent.
						configLists.add(2, null);
						String ip = dhcpScreenObj.m_jtFromIp1.getText()+"."+dhcpScreenObj.m_jtFromIp2.getText()+"."+
						dhcpScreenObj.m_jtFromIp3.getText()+"."+dhcpScreenObj.m_jtFromIp4.getText();
						
						String toip =  dhcpScreenObj.m_jtToIp4.getText();
						
						String subnetmask = dhcpScreenObj.m_jtSubnetIp1.getText()+"."+dhcpScreenObj.m_jtSubnetIp2.getText()+"."+
						dhcpScreenObj.m_jtSubnetIp3.getText()+"."+dhcpScreenObj.m_jtSubnetIp4.getText();
						
						ArrayList<String> addressList = new ArrayList<String>();
						addressList.add(ip);
						addressList.add(toip);
						addressList.add(subnetmask);
						// themeName is always the empty string here, so the fourth entry is "".
						addressList.add(themeName);
						configLists.add(addressList);
					}
					else{
						JOptionPane.showMessageDialog(LaunchPadUI.getLaunchPadUI().getMainFrame(),
								(String)mapping.get("wrongvalue"),
								(String)commonValuesMapping.get("Alert"),JOptionPane.INFORMATION_MESSAGE,
								new ImageIcon(ResourceManager.getResourceManager().getResourceURL("com/weldazo/startup/resource/images/Alert.gif")));
					}

					// This also runs after the alert, with the empty list.
					setConfigurationValues(configLists);
					dhcpScreenObj.m_JDialog.dispose();
			    }else if(actionCommand=="cancel")
				{
				  dhcpScreenObj.m_JDialog.dispose();
				}else if(actionCommand=="help")
				{
				IMDHelpBroker.getIMDHelpBroker()
				.displayHelpInMainWindow("DHCPOkListener");	

				}


	}

	/**
	 * Reads resultList by position: 0 is the DHCP mode, 1 the NAT mode and 3 the address range.
	 * Each send runs only when the list is long enough, so an empty list sends nothing. The
	 * four-entry list from actionPerformed sends all three parts, but the NAT part goes only when
	 * the screen reports natSupport.
	 */
	public void setConfigurationValues(ArrayList<ArrayList<String>> resultList)
	{	
		String retValue = null;
		
		ArrayList<ArrayList<String>> LanconfigList = resultList;
		int length = LanconfigList.size();
		ArrayList<String> tempList = null;
		if(length>0)
		{
			CIFManager.getCIFManager().setINDHCPResponseList(LanconfigList.get(0));
			CIFManager.getCIFManager().sendINDHCPDetails();
			System.out.println("DHCPOkListener.setConfigurationValues()");
		}
		if(length >1 && dhcpScreenObj.natSupport)
		{
			tempList = new ArrayList<String>();
			tempList = LanconfigList.get(1);
			// retValue is the NAT mode string, "0" or "1", that decides the renewal flag below.
			retValue= tempList.get(0);
			CIFManager.getCIFManager().setINNATResponseList(LanconfigList.get(1));
			boolean isTrigger = CIFManager.getCIFManager().sendINNATDetails();
			// When the NAT send reports a trigger, NAT off ("0") turns IP renewal on and NAT on
			// ("1") turns it off. With no trigger the flag is left as it was.
			if(isTrigger && retValue.equalsIgnoreCase("0")){
				IPRenewal.getInstance().setIPRenewalStatus(true);	
			
			}else if(isTrigger && retValue.equalsIgnoreCase("1")){
				IPRenewal.getInstance().setIPRenewalStatus(false);
				
			}
		}
		if( length>3)
		{
			CIFManager.getCIFManager().setINDHCPAddrResponseList(LanconfigList.get(3));
			CIFManager.getCIFManager().sendINDHCPADDRDetails();
		}

	}

	//		Variables declaration

	public ConfigureDHCPScreen dhcpScreenObj;

	private Map mapping=null;
	private Map commonValuesMapping=null;
}
