/*
 * Handles the OK, Cancel and Help buttons of the Ethernet DHCP settings dialog. On OK it requires
 * all sixteen octet fields to be filled, joins them into four dotted addresses (range start, range
 * end and two DNS servers), and checks each one with IPAddressUtility. Valid input is compared
 * with the values in ethernetconfigAV.properties to set the static isDHCPConfigured flag on both
 * Ethernet screens. It is then wrapped in an EthernetDHCPConfigBO and passed to the
 * EthernetDHCPConfigHelper singleton before the dialog closes. Invalid or empty input leaves the
 * dialog open and shows an error whose text comes from the screen text map loaded by the
 * constructor.
 */
package com.weldazo.cif.event;

import com.weldazo.cif.bo.EthernetDHCPConfigBO;
import com.weldazo.cif.service.EthernetDHCPConfigHelper;
import com.weldazo.cif.ui.addvalue.EthernetConfigurationScreen;
import com.weldazo.cif.ui.addvalue.EthernetDHCPConfigScreen;
import com.weldazo.cnm.service.utility.IPAddressUtility;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.exception.FileReadErrorException;
import com.weldazo.exception.PropertyFileValueMissingException;
import com.weldazo.help.service.IMDHelpBroker;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.util.service.StringUtilities;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.LookAndFeel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

public class EthernetDHCPConfigListener implements ActionListener 
{
	/**
	 * Screen whose fields and radio buttons are read on OK; it is also the parent of the error
	 * dialogs.
	 */
	public EthernetDHCPConfigScreen dhcpConfigScreen;
	/**
	 * Screen texts for ConfigureDHCPScreen, where the keys wrongvalue and message give the error
	 * dialog's text and title. It stays null if the resource file is not found.
	 */
	private Map mapping=null;
	private Icon icon;
	/**
	 * Captured when the listener is created, so the empty-field error can switch to the system
	 * look and feel and then return to this one.
	 */
	LookAndFeel oldLookAndFeel=UIManager.getLookAndFeel();

	public EthernetDHCPConfigListener(EthernetDHCPConfigScreen screen) {
		dhcpConfigScreen=screen;
		try {
			// A missing resource file is reported through MessageHandler instead of being thrown,
			// so the listener is still built.
			mapping=ScreenResourceManager.getScreenElements("ConfigureDHCPScreen");
			
		} catch (FileNotFoundException e) {
			MessageHandler mh=MessageHandler.getMessageHandler();
			mh.displayMessage("MMI_9001");
		}
		
		}

	
	public void actionPerformed(ActionEvent e) 
	{
		String ethernetDHCPStatus = "";
		EthernetDHCPConfigBO m_ethernetDHCPConfigBO = null;
		String actionPerformed = e.getActionCommand();
		// Trimmed and later compared ignoring case, so " OK " still matches ok.
		actionPerformed = actionPerformed.trim();
		
		String _DNS_IPAddress = "";
		String _SUBNET_Mask = "";
		String _GateWay_IPAddress = "";		
		String _Udaaddr_Address = "";
		String _Last_DHCP_Address = "";
		// Carries the single BO, at index 0, to the helper.
		List DHCPData = new ArrayList();
		String ipAddrFrom="";
		String ipAddrTo="";
		String ipAddrFirst="";
		String ipAddrSecond="";
		
		//Creating instance of icon to be displayed in dialog 
		icon = new ImageIcon (ClassLoader.getSystemClassLoader().getResource("com/weldazo/startup/resource/images/Error.gif"));
		//Getting the EthernetDHCPConfigHelper instance
		EthernetDHCPConfigHelper ethernetDHCPConfigObject= EthernetDHCPConfigHelper.getEthernetDHCPConfigHelperObject();

		if (actionPerformed.equalsIgnoreCase("ok"))
		{	
		    // Checks the raw text, so a field holding only spaces passes here and becomes empty
		    // only after the trim below. Any truly empty field goes to the branch that switches
		    // the look and feel.
		    if(!(dhcpConfigScreen.m_IpAddrFrom1.getText().equals(""))
				    &&!(dhcpConfigScreen.m_IpAddrFrom2.getText().equals(""))
					&&!(dhcpConfigScreen.m_IpAddrFrom3.getText().equals(""))
					&&!(dhcpConfigScreen.m_IpAddrFrom4.getText().equals(""))
					&&!(dhcpConfigScreen.m_IpAddrTo1.getText().equals(""))
					&&!(dhcpConfigScreen.m_IpAddrTo2.getText().equals(""))
					&&!(dhcpConfigScreen.m_IpAddrTo3.getText().equals(""))
					&&!(dhcpConfigScreen.m_IpAddrTo4.getText().equals(""))
					&&!(dhcpConfigScreen.m_IpAddrFirst1.getText().equals(""))
					&&!(dhcpConfigScreen.m_IpAddrFirst2.getText().equals(""))
					&&!(dhcpConfigScreen.m_IpAddrFirst3.getText().equals(""))
					&&!(dhcpConfigScreen.m_IpAddrFirst4.getText().equals(""))
					&&!(dhcpConfigScreen.m_IpAddrSecond1.getText().equals(""))
					&&!(dhcpConfigScreen.m_IpAddrSecond2.getText().equals(""))
					&&!(dhcpConfigScreen.m_IpAddrSecond3.getText().equals(""))
					&&!(dhcpConfigScreen.m_IpAddrSecond4.getText().equals("")))
		
		{
			// On gives "1" and Off gives "0"; with neither selected the status stays empty.
			if (dhcpConfigScreen.m_OnRadioButton.isSelected())
			    ethernetDHCPStatus="1";       			       									  			
			else if (dhcpConfigScreen.m_OffRadioButton.isSelected())
			    ethernetDHCPStatus="0";
			// Each octet is trimmed before joining, e.g. "192", "168", " 1", "20" gives
			// 192.168.1.20.
			ipAddrFrom=dhcpConfigScreen.m_IpAddrFrom1.getText().trim()+ "." + dhcpConfigScreen.m_IpAddrFrom2.getText().trim()+ "." + dhcpConfigScreen.m_IpAddrFrom3.getText().trim()+ "." + dhcpConfigScreen.m_IpAddrFrom4.getText().trim();
			ipAddrTo=dhcpConfigScreen.m_IpAddrTo1.getText().trim()+ "." + dhcpConfigScreen.m_IpAddrTo2.getText().trim()+ "." + dhcpConfigScreen.m_IpAddrTo3.getText().trim()+ "." + dhcpConfigScreen.m_IpAddrTo4.getText().trim();
			ipAddrFirst=dhcpConfigScreen.m_IpAddrFirst1.getText().trim()+ "." + dhcpConfigScreen.m_IpAddrFirst2.getText().trim()+ "." + dhcpConfigScreen.m_IpAddrFirst3.getText().trim()+ "." + dhcpConfigScreen.m_IpAddrFirst4.getText().trim();
			ipAddrSecond=dhcpConfigScreen.m_IpAddrSecond1.getText().trim()+ "." + dhcpConfigScreen.m_IpAddrSecond2.getText().trim()+ "." + dhcpConfigScreen.m_IpAddrSecond3.getText().trim()+ "." + dhcpConfigScreen.m_IpAddrSecond4.getText().trim();
			
			//Validating the data fetched from view	
			boolean ipAddrFromStatus = IPAddressUtility.validateIPAddress(ipAddrFrom);
			boolean ipAddrToStatus = IPAddressUtility.validateIPAddress(ipAddrTo);
			boolean ipAddrFirstStatus = IPAddressUtility.validateIPAddress(ipAddrFirst);
			boolean ipAddrSecondStatus = IPAddressUtility.validateIPAddress(ipAddrSecond);
			
			// All four addresses must pass; one bad address shows the error below and keeps the
			// dialog open.
			if (ipAddrFromStatus && ipAddrToStatus && ipAddrFirstStatus && ipAddrSecondStatus ) 
			{
				
				//Reading prop file data		
				StringUtilities m_StringUtilities = new StringUtilities();
		        try
		        {
		            	Properties prop = m_StringUtilities.readPropertyFile("com/weldazo/cif/resource/ethernetconfigAV.properties");
		            	String prop_DHCPAddTo = prop.getProperty("DHCPAddrToRange");
		       			String prop_DHCPAddFrom = prop.getProperty("DHCPAddrFromRange");
		            	String prop_DHCPDNS_1 = prop.getProperty("DNSServer_1");
		            	String prop_DHCPDNS_2 = prop.getProperty("DNSServer_2");
		            	// The flags become false only when the status, both range ends and both
		            	// DNS servers all equal the stored values; any one difference sets them
		            	// true. Both screens' static flags always get the same value.
		            	if (ethernetDHCPStatus.equals(prop.getProperty("DHCPServerStatus")) && prop_DHCPAddFrom.equals(ipAddrFrom) && prop_DHCPAddTo.equals(ipAddrTo) &&
		       					prop_DHCPDNS_1.equals(ipAddrFirst) && prop_DHCPDNS_2.equals(ipAddrSecond))
		       			{
		       				EthernetDHCPConfigScreen.isDHCPConfigured = false;
		    				EthernetConfigurationScreen.isDHCPConfigured = false;
		       			}
		       			else
		       			{	EthernetDHCPConfigScreen.isDHCPConfigured = true;
		    				EthernetConfigurationScreen.isDHCPConfigured = true;
		       			}
		          		
			         }
		        
		        catch (FileReadErrorException ex) {
					ex.printStackTrace();
				} catch (PropertyFileValueMissingException ex) {
					ex.printStackTrace();
				}
				
				// The argument order is status, range start, range end, first DNS, second DNS.
				m_ethernetDHCPConfigBO = new EthernetDHCPConfigBO(ethernetDHCPStatus,
						ipAddrFrom, ipAddrTo, ipAddrFirst, ipAddrSecond);
				DHCPData.add(0,m_ethernetDHCPConfigBO);
				//setting the input data to helper and getting disposed
                ethernetDHCPConfigObject.setConfigurationValues(DHCPData);
				// Closes the window that holds the pressed button, found as the root of the event
				// source.
				JDialog dialog = (JDialog) SwingUtilities.getRoot ( (Component)
				        e.getSource() );
				dialog.dispose();
			}
			
			else
			{
				
				JOptionPane.showMessageDialog (dhcpConfigScreen, (String) mapping.get("wrongvalue"),(String) mapping.get("message"),JOptionPane.INFORMATION_MESSAGE, icon);
			}
		}//end of if
		
		else 
		{
			// Only this message is shown under the system look and feel; the look and feel
			// captured at construction is restored right after.
			setNativeLookAndFeel();
			JOptionPane.showMessageDialog (dhcpConfigScreen, (String) mapping.get("wrongvalue"),(String) mapping.get("message"),JOptionPane.INFORMATION_MESSAGE, icon);
			setLookAndFeel(oldLookAndFeel);
		}
}
		//for cancel button
		else if (actionPerformed.equalsIgnoreCase("cancel"))
		{
			//disposing the screen
			JDialog cnclDialog = (JDialog) SwingUtilities.getRoot ( (Component)
			        e.getSource() );
			// Cancel closes the dialog without saving anything.
			cnclDialog.dispose();
			
		}
		//for help button
		else if (actionPerformed.equalsIgnoreCase("help"))
		{			
			//opening up the help
			IMDHelpBroker helpBroker=IMDHelpBroker.getIMDHelpBroker();
			helpBroker.displayHelpInMainWindow("Setting_up_the_Ethernet_Interface");
			
		}
	}
	
	//setting look and feel
	private void setLookAndFeel(LookAndFeel lnf){
		// Any failure is ignored, which leaves the current look and feel in place.
		try{
			UIManager.setLookAndFeel(lnf);
			
		}catch(Exception ex){
		}
	}
	
	//setting native look and feel
	private void setNativeLookAndFeel(){
		try{
			UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
			
		}catch(Exception ex){
		}
	}
	
	public static void main(String []args)
	{
		
		}
}
