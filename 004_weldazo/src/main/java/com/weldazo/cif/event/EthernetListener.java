/*
 * Handles the buttons of the ConfigureEthernet screen. On ok it needs all eight octet fields to be
 * filled, joins them into two dotted addresses, sends them through the CIFManager singleton with
 * an empty third entry, and closes the screen. Empty fields show an error over the main frame
 * instead. Cancel closes the screen, help opens a help topic, and advanced refreshes the
 * ConfigureDHCPScreen singleton from UT data.
 */
package com.weldazo.cif.event;

import com.weldazo.cif.service.CIFManager;
import com.weldazo.cif.ui.nera.ConfigureDHCPScreen;
import com.weldazo.cif.ui.nera.ConfigureEthernet;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.help.service.IMDHelpBroker;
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

public class EthernetListener implements ActionListener
{

	public ConfigureEthernet ethernetObj;
	private String aIcon1;
	private Icon icon;
	/**
	 * Texts from the ConfigureDHCPScreen resources, where wrongvalue and message give the error
	 * text and title.
	 */
	private Map mapping=null;
	/**
	 * Used as the help topic name for the help button.
	 */
	private String m_smyAliasName="EthernetListener";	
	
	public EthernetListener(ConfigureEthernet ethernetObj)
	{
		this.ethernetObj=ethernetObj;
		try {
			mapping=ScreenResourceManager.getScreenElements("ConfigureDHCPScreen");
			
		} catch (FileNotFoundException e2) {
			MessageHandler mh=MessageHandler.getMessageHandler();
			mh.displayMessage("MMI_9001");
		}
	}
	public void actionPerformed(ActionEvent anActe)
	{
		String	actionPerformed	= anActe.getActionCommand();
		
		aIcon1="com/weldazo/startup/resource/images/Error.gif";
		icon=new ImageIcon(ClassLoader.getSystemClassLoader().getResource(aIcon1));
		
		String m_ipAddressPart1 = "";
		String m_ipAddressPart2 = "";
		
		String m_ipAddressPart21 = "";
		String m_ipAddressPart22  = "";

		//Get the IP addresses from the view screen
		
		if(actionPerformed == "ok")
		{
			// Only emptiness is checked; the values themselves are not validated before sending.
			if(!(ethernetObj.m_jtrow11.getText().equals(""))
					&&!(ethernetObj.m_jtrow12.getText().equals(""))
					&&!(ethernetObj.m_jtRow13.getText().equals(""))
					&&!(ethernetObj.m_jtRow14.getText().equals(""))
					&&!(ethernetObj.m_jtRow21.getText().equals(""))
					&&!(ethernetObj.m_jtRow22.getText().equals(""))
					&&!(ethernetObj.m_jtRow23.getText().equals(""))
					&&!(ethernetObj.m_jtRow24.getText().equals("")))
			
	
		{
			
			// Fields are joined untrimmed, e.g. 10, 0, 0, 5 gives 10.0.0.5.
			m_ipAddressPart1=ethernetObj.m_jtrow11.getText() +"."+ethernetObj.m_jtrow12.getText() +"."+ethernetObj.m_jtRow13.getText() +"."+ethernetObj.m_jtRow14.getText();
			m_ipAddressPart2=ethernetObj.m_jtRow21.getText() +"."+ethernetObj.m_jtRow22.getText() +"."+ethernetObj.m_jtRow23.getText() +"."+ethernetObj.m_jtRow24.getText();
			String m_ipAddressPart3 = "";
			
			ArrayList m_ArrayIPaddress=new ArrayList();
			m_ArrayIPaddress.add(m_ipAddressPart1);
			m_ArrayIPaddress.add(m_ipAddressPart2);
			// The list always has three entries in this order, with the third left empty.
			m_ArrayIPaddress.add(m_ipAddressPart3);
			
			// setINIPInputData must come before sendINIPDetails, which takes no arguments of its
			// own.
			CIFManager.getCIFManager().setINIPInputData(m_ArrayIPaddress);
			CIFManager.getCIFManager().sendINIPDetails();
			
	// Closes through the static screen accessor, not through ethernetObj.
	ConfigureEthernet.getScreen().disposeDialog();
		}
		
		else 
		{
			JOptionPane.showMessageDialog(LaunchPadUI.getLaunchPadUI().getMainFrame(),(String) mapping.get("wrongvalue"),(String) mapping.get("message"),JOptionPane.INFORMATION_MESSAGE, icon);
		}

	}//end of if
		else if(actionPerformed == "cancel" )
		{
			ConfigureEthernet.getScreen().disposeDialog();
		}
		
		else if(actionPerformed == "help" )
		{
			 IMDHelpBroker helpBroker=IMDHelpBroker.getIMDHelpBroker();
			 helpBroker.displayHelpInMainWindow(m_smyAliasName);
			 			
		}	
		
		else if(actionPerformed == "advanced" )
		{
			ConfigureDHCPScreen.getConfigureDHCPScreen().updateUIWithDataFromUT();
		}
		
}


}
