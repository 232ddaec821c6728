/*
 * Shows the telephone interface settings as a single shared Swing panel. It has ISDN, Bluetooth
 * and disable-all checkboxes and Current Values, Apply, Save, Cancel and Help buttons. Every
 * control except Help reports its action command to one NeraInterfaceStatusListener. getInstance
 * must be followed by createGUI before any other method, because createGUI builds all the
 * components. getData turns the checkbox state into InterfaceConfig name/status pairs to send.
 * updateUIDataFromUT reads the reply held by TelephonyServiceManager and sets the checkboxes from
 * each entry through refresh.
 */
package com.weldazo.telephony.ui;

import com.weldazo.commonlib.JOptionDialog;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.help.service.IMDHelpBroker;
import com.weldazo.resourcemgt.ResourceManager;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.security.bo.SessionInfo;
import com.weldazo.telephony.bo.InterfaceConfig;
import com.weldazo.telephony.event.NeraInterfaceStatusListener;
import com.weldazo.telephony.service.TelephonyServiceManager;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.MissingResourceException;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

/**
 * This class displays the Telephone Interface Checkboxes on the NeraInterfaceStatusTab
 */
 
public class NeraInterfaceStatusTab extends JPanel implements TelSupplementaryServicesUI
{
	private JLabel m_titleLabel;
	private JCheckBox s_stISDNCheckBox;
	private JCheckBox s_stBlueToothCheckBox;
	private JCheckBox s_stDisableTelInterfaceCheckBox;
	/**
	 * Marks whether ISDN or Bluetooth should go into getData's list. They are set from outside
	 * through the two setters and cleared by refresh and by updateUIDataFromUT.
	 */
	private boolean m_bBluetoothFlag;
	private boolean m_bIsdnFlag;
	
	/**
	 * Receives the commands "isdn", "bluetooth", "disableAll", "CurrentValues", "Apply", "Save"
	 * and "Cancel".
	 */
	private NeraInterfaceStatusListener m_neraInterfaceStatusListener;
	
	/**
	 * Holds the labels for the "neraInterface" screen, looked up by keys such as "title" and
	 * "success". It stays null if loading failed in the constructor, and createGUI's first lookup
	 * then fails.
	 */
	private Map m_screenLabelsHashMap;
	
	private JPanel m_bottomPanel;
	
	private JButton s_applyButton;
	
	private JButton s_saveButton;
	
	private TelephonyWindow m_telWindow;
	
	private JButton m_helpButton;
	
	private JButton m_cancelButton;
	private JButton s_currentValuesButton;
	
	/**
	 * Each becomes true once refresh sees status "0" for that interface and false on any other
	 * status. The values persist across refresh calls, so one reply can switch off one interface
	 * and a later reply the other.
	 */
	private boolean checkEnableISDN = false;
	private boolean checkEnableBTH = false;
	private String m_smyAliasName = "NeraInterfaceStatusTab";
	
	private static NeraInterfaceStatusTab m_NeraInterfaceStatusTab;	
	
	/**
	 * Must be set before createGUI, which reads it once to place the disable checkbox and to leave
	 * out the Bluetooth checkbox.
	 */
	public boolean isViasat = false;
	
	// Private Constructor
	private NeraInterfaceStatusTab()
	{
		// If loading fails, the error is only displayed and construction still completes.
		try
		{
			//Create hashmap of Screen elements.
			m_screenLabelsHashMap = ScreenResourceManager.getScreenElements("neraInterface");
		}	
		catch(FileNotFoundException fnfe)		
		{
			 MessageHandler.getMessageHandler().displayMessage(fnfe.getMessage());
		}catch(MissingResourceException mre)
		{
			MessageHandler.getMessageHandler().displayMessage(mre.getMessage());
		}
		
	}	
	
	/**
	 * getInstance
	 * <P>This method is responsible to initialize the instance of NeraInterfaceStatusTab class.
	 * <P>When this method is called, NeraInterfaceStatusTab instance is returned.
	 * @return NeraInterfaceStatusTab the single instance of NeraInterfaceStatusTab.
	 */
	public static NeraInterfaceStatusTab getInstance()
	{
		// Created lazily on first call. Every later caller, including the dialogs in
		// updateUIDataFromUT, gets this same panel.
		if(m_NeraInterfaceStatusTab == null) {
			m_NeraInterfaceStatusTab = new NeraInterfaceStatusTab();
		}
		return m_NeraInterfaceStatusTab;
	}
	
	//Creates the Telephone Interface Checkboxes and buttons on the NeraInterfaceStatusTab
	public void createGUI(TelephonyWindow telWindow)
	{
		m_telWindow =  telWindow;
		
		// With no layout manager, each component is placed only by its setBounds coordinates.
		setLayout(null);
		m_neraInterfaceStatusListener = new NeraInterfaceStatusListener(this);
		m_titleLabel = new JLabel((String) m_screenLabelsHashMap.get("title"));
		m_titleLabel.setBounds(20, 30, 200, 20);
		
		s_stISDNCheckBox = new JCheckBox((String) m_screenLabelsHashMap.get("isdn"));
		s_stISDNCheckBox.setBounds(20,60,200,20);
		s_stISDNCheckBox.setActionCommand("isdn");
		s_stISDNCheckBox.addActionListener(m_neraInterfaceStatusListener);
		
		s_stBlueToothCheckBox = new JCheckBox((String) m_screenLabelsHashMap.get("bt"));
		s_stBlueToothCheckBox.setBounds(20,90,250,20);
		s_stBlueToothCheckBox.setActionCommand("bluetooth");
		s_stBlueToothCheckBox.addActionListener(m_neraInterfaceStatusListener);
		
		s_stDisableTelInterfaceCheckBox = new JCheckBox((String) m_screenLabelsHashMap.get("disable"));
		//if it is Viasat, then BT checkbox is not shown, so the checkbox takes its place
		if (!isViasat)
			s_stDisableTelInterfaceCheckBox.setBounds(20,120,200,20);
		else
			s_stDisableTelInterfaceCheckBox.setBounds(20,90,250,20);
		s_stDisableTelInterfaceCheckBox.setActionCommand("disableAll");
		s_stDisableTelInterfaceCheckBox.addActionListener(m_neraInterfaceStatusListener);
		
		s_currentValuesButton = new JButton((String) m_screenLabelsHashMap.get("currValues"));
		s_currentValuesButton.setBounds(150,230,150,20);
		s_currentValuesButton.setActionCommand("CurrentValues");
		
		s_currentValuesButton.addActionListener(m_neraInterfaceStatusListener);		
		
		m_bottomPanel = new JPanel();	
		
		m_bottomPanel.setLayout(null);
		
		// The button bar's vertical position depends on the logged-in session's UT profile name.
		// "TT700", in any case, puts it at y=440 and any other name at y=340.
		com.weldazo.security.service.SecurityManager sMgr = com.weldazo.security.service.SecurityManager.getSecurityManager();
		SessionInfo seInfo = sMgr.getSessionInfo();
		String m_strLastUTName = seInfo.getUTProfileName();
		
		if(m_strLastUTName.equalsIgnoreCase("TT700"))
			m_bottomPanel.setBounds(30, 440, 580, 50);
		else
			m_bottomPanel.setBounds(30, 340, 580, 50);
		m_bottomPanel.setBorder(BorderFactory.createEtchedBorder());
		
		s_applyButton = new JButton((String) m_screenLabelsHashMap.get("apply"));
		s_applyButton.setBounds(300, 10, 80, 20);
		s_applyButton.setActionCommand("Apply");
		s_applyButton.addActionListener(m_neraInterfaceStatusListener);
		
		s_saveButton = new JButton((String) m_screenLabelsHashMap.get("save"));
		s_saveButton.setBounds(390, 10, 80, 20);
		s_saveButton.setActionCommand("Save");
		s_saveButton.addActionListener(m_neraInterfaceStatusListener);
		
		m_cancelButton = new JButton((String) m_screenLabelsHashMap.get("cancel"));
		m_cancelButton.setBounds(480, 10, 80, 20);
		m_cancelButton.setActionCommand("Cancel");
		m_cancelButton.addActionListener(m_neraInterfaceStatusListener);
		
		m_helpButton = new JButton((String) m_screenLabelsHashMap.get("help"));
		m_helpButton.setBounds(10, 10, 80, 20);
		// Help bypasses the shared listener and opens the help topic named by m_smyAliasName.
		m_helpButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				IMDHelpBroker.getIMDHelpBroker().displayHelpInMainWindow(m_smyAliasName);
			}			
		}
		);
		
		m_bottomPanel.add(m_helpButton);
		
		m_bottomPanel.add(s_applyButton);
		m_bottomPanel.add(s_saveButton);
		m_bottomPanel.add(m_cancelButton);
			
		add(m_bottomPanel);
		
		add(m_titleLabel);
		add(s_stISDNCheckBox);
		// if it is Viasat, then BT checkbox is not shown
		if (!isViasat)
			add(s_stBlueToothCheckBox);
		add(s_stDisableTelInterfaceCheckBox);
		add(s_currentValuesButton);
	}
	
	// Builds the interface status list from the checkbox selections
	public List getData()
	{
		// If disable-all is checked, both interfaces are sent with "0" whatever the flags say.
		// Otherwise an interface is sent only when its flag is set, with "1" if checked and "0" if
		// not. For example, ISDN checked with only the ISDN flag set gives [("isdn","1")], and no
		// flags gives an empty list.
		System.out.println("***************************blueToothFlag"+ m_bBluetoothFlag +"isdnFlag"+ m_bIsdnFlag);
		
		List inisInfoList = new ArrayList();
		
		String status = null;
		
		//sets the value for INIS command
		if(s_stDisableTelInterfaceCheckBox.isSelected()) 
		{
			status = "0";
			
			inisInfoList.add(new InterfaceConfig("isdn", status));
			inisInfoList.add(new InterfaceConfig("bt", status));
		}
		else
		{
			if(s_stISDNCheckBox.isSelected())
			{
				status = "1";
			}
			else
			{
				status = "0";
			}
			
			//only the selected interface status is sent to UT
			if(m_bIsdnFlag)
				inisInfoList.add(new InterfaceConfig("isdn", status));
		
			if(s_stBlueToothCheckBox.isSelected())
			{
				status = "1";
			}
			else
			{
				status = "0";
			}
			
			//only the selected interface status is sent to UT
			if(m_bBluetoothFlag)
				inisInfoList.add(new InterfaceConfig("bt", status));
			
		}
		return inisInfoList;
		
	}
	
	//The status of the checkboxes is reflected on their selection
	private void refresh(InterfaceConfig info)
	{
		// Any status other than "0" counts as on, selecting the box and clearing disable-all.
		// Entries naming neither "isdn" nor "bt" change no checkbox, but they still run the
		// combined check and the flag reset.
		if(info.getInterface().equals("isdn"))
		{
			if(info.getStatus().equals("0"))
			{
				s_stISDNCheckBox.setEnabled(true);
				s_stBlueToothCheckBox.setEnabled(true);
				s_stISDNCheckBox.setSelected(false);
				checkEnableISDN = true;
				
			}
			else
			{
				s_stISDNCheckBox.setEnabled(true);
				s_stBlueToothCheckBox.setEnabled(true);
				s_stISDNCheckBox.setSelected(true);
				s_stDisableTelInterfaceCheckBox.setSelected(false);
				checkEnableISDN = false;
			}
		}
		else if(info.getInterface().equals("bt"))
		{
			if(info.getStatus().equals("0"))
			{
				s_stISDNCheckBox.setEnabled(true);
				s_stBlueToothCheckBox.setEnabled(true);
				s_stBlueToothCheckBox.setSelected(false);
				checkEnableBTH = true;
			}
			else
			{
				s_stISDNCheckBox.setEnabled(true);
				s_stBlueToothCheckBox.setEnabled(true);
				s_stBlueToothCheckBox.setSelected(true);
				s_stDisableTelInterfaceCheckBox.setSelected(false);
				checkEnableBTH  = false;
			}
		}
		
		
		// Once both interfaces have been seen off, the panel switches to the disable-all state.
		// For example, the reply [isdn "0", bt "0"] reaches this block on the second entry,
		// greying and clearing both boxes and checking disable-all.
		if(checkEnableBTH && checkEnableISDN)
		{
			s_stISDNCheckBox.setEnabled(false);
			s_stISDNCheckBox.setSelected(false);
			s_stBlueToothCheckBox.setEnabled(false);
			s_stBlueToothCheckBox.setSelected(false);
			s_stDisableTelInterfaceCheckBox.setSelected(true);
			s_stDisableTelInterfaceCheckBox.setEnabled(true);
		}
		
		//reset tab pressed flags
		m_bIsdnFlag = false;
		m_bBluetoothFlag = false;
	}
	
	/**
	 * Affects only the ISDN and Bluetooth boxes; the disable-all checkbox keeps its enabled state.
	 */
	public void enableDisable(boolean status)
	{
		s_stISDNCheckBox.setEnabled(status);
		s_stBlueToothCheckBox.setEnabled(status);
	}
	
	public void setSelected(boolean selectStatus)
	{
		s_stISDNCheckBox.setSelected(selectStatus);
		s_stBlueToothCheckBox.setSelected(selectStatus);
	}

	public TelephonyWindow getTelephonyWindow() {
		return m_telWindow;
	}

	/**
	 * Only the buttons that talk to the UT follow the connection state; Cancel and Help stay
	 * usable.
	 */
	public void notifyUTConnected(boolean status) 
	{
		
		s_applyButton.setEnabled(status);
		s_saveButton.setEnabled(status);
		s_currentValuesButton.setEnabled(status);
		
	}

	public void setCheckEnableISDN(boolean checkEnableISDN)
	{
		this.checkEnableISDN = checkEnableISDN;
	}

	public void setCheckEnableBTH(boolean checkEnableBTH) 
	{
		this.checkEnableBTH = checkEnableBTH;
	}

	public boolean getS_stDisableTelInterfaceCheckBox() {
		return s_stDisableTelInterfaceCheckBox.isSelected();
	}
	
	public void updateUIDataFromUT()
	{
		System.out.println("In updateUI of NeraInterfaceStatusTab****** : ");
		//response or error message is obtained from the TelephonyServiceManager
		Object obj = TelephonyServiceManager.getTelephonyServiceManager().getCommandResponse();
		// Each element is cast to InterfaceConfig and applied in list order. Since later entries
		// can override earlier ones, order matters for the combined disable state.
		if(obj instanceof List)
		{
			List list  = (List) obj;
			Iterator it = list.iterator();
			while(it.hasNext())
			{
				InterfaceConfig ic = (InterfaceConfig) it.next();
				refresh(ic);
			}
		}
		else
		{
			// A reply that is not a List is only logged, and the checkboxes keep their previous
			// state.
			System.out.println("response for INIS is in EH"+obj);
		}
		
		//reset tab pressed flags
		m_bBluetoothFlag = false;
		m_bIsdnFlag = false;
		
		// The success dialog depends only on the service manager's message flag, not on the reply
		// type. Setting the flag true afterwards keeps later calls from showing it again until
		// something clears it.
		if(!TelephonyServiceManager.getTelephonyServiceManager().getMessageFlag())
		{
			ImageIcon messageIcon = new ImageIcon(
					ResourceManager.getResourceManager().getResourceURL("com/weldazo/startup/resource/images/Info.gif"));
			JOptionDialog.showMessageDialog(NeraInterfaceStatusTab.getInstance(), (String) m_screenLabelsHashMap.get("success"), 
					(String) m_screenLabelsHashMap.get("info"),
					
					JOptionPane.INFORMATION_MESSAGE,messageIcon);
			TelephonyServiceManager.getTelephonyServiceManager().setMessageFlag(true);
		}

	}
	
	public void setM_bBluetoothFlag(boolean bluetoothFlag) {
		m_bBluetoothFlag = bluetoothFlag;
	}

	public void setM_bIsdnFlag(boolean isdnFlag) {
		m_bIsdnFlag = isdnFlag;
	}
	
}
