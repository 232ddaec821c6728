package com.weldazo.cif.ui.tt;

import com.weldazo.cif.bo.CIFDataModelBO;
import com.weldazo.cif.bo.WIFISettings;
import com.weldazo.cif.event.LimitedLengthDocument;
import com.weldazo.cif.event.WiFiOKListener;
import com.weldazo.cif.service.CIFManager;
import com.weldazo.cif.service.CountryCodeFetcher;
import com.weldazo.commonlib.ConstantClass;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.help.service.IMDHelpBroker;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.ui.LaunchPadUI;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.LookAndFeel;
import javax.swing.UIManager;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;

/**
 * Action that opens the modal Wi-Fi settings dialog. It reads the current country, mode, channel,
 * SSID, encryption and key through CIFManager, and every edit clears m_dataSend.
 */
public class WiFiSettingScreen extends AbstractAction {
	/**
	 * The Main jDialog contain the general panel , network setting panel and a security panel.
	 */
	public JDialog m_JDialog = 												null;
	/**
	 * The MainPanel contains the three panels i.e. Genral, Network and security
	 */
	public JPanel m_mainPanel = 											null;
	/**
	 * The General Panel consist the Access radio button
	 */
	public JPanel m_generalPanel = 											null;
	/**
	 * The Network Panel contain the network setting Fields
	 */
	public JPanel m_networkPanel = 											null;
	/**
	 * The Security Panel contain the security Settings panel.
	 */
	public JPanel m_securityPanel = 										null;
	/**
	 * The key Panel includes the Text fields available for the key entry.
	 */
	public JPanel m_keyPanel = 												null;
	/**
	 * The Button panel consist the ok Cancel and help button
	 */
	public JPanel m_btnPanel = 												null;
	
	/** The Label in General Panel which include the name of Access . */
	public JLabel m_accessLbl = 											null;
	/** The Label in Network Panel which include the name of Network name .*/
	public JLabel m_nameLbl = 												null;
	/** The Label in Network Panel which include the name of Network BSSID .*/
	public JLabel m_bssidLbl =  											null;
	/** The Label in Network Panel which include the name of Network Country Code .*/
	public JLabel m_countryLbl =  											null;
	/** The Label in Network Panel which include the name of Network Mode .*/
	public JLabel m_modeLbl =  												null;
	/** The Label in Network Panel which include the name of Network Channel .*/
	public JLabel m_channelLbl =  											null;
	/** The Label in Security Panel which include the name of Network Encryption .*/
	public JLabel m_encryLbl =  											null;
	/** The Label in Security Panel which include the name of Network enter .*/
	public JLabel m_keyinLbl =  											null;
	/** The Label in Security Panel which include the name of Network key .*/
	public JLabel m_keyLbl =  												null;
	
	/** The RadioButton in General Panel which include the name Enable in Access panel  . */
	public JRadioButton m_acEnRadio = 										null;
	/** The RadioButton in General Panel which include the name Disable in Access panel  . */
	public JRadioButton m_acDisRadio = 										null;
	/** The RadioButton in Network Panel which include the name Enable in BSSID panel  . */
	public JRadioButton m_ssEnRadio = 										null;
	/** The RadioButton in Network Panel which include the name Disable in BSSID panel  . */
	public JRadioButton m_ssDisRadio = 										null;
	/** The RadioButton in Security Panel which include the name Hex format in key panel  . */
	public JRadioButton m_hexRadio = 										null;
	/** The RadioButton in Security Panel which include the name Ascii format in Key Panel  . */
	public JRadioButton m_asciiRadio = 										null;
	
	/** TextField for the network name   */
	public JTextField m_nameTxt =  											null;
	
	/** Combo Box which include the value of Country   */
	public JComboBox m_countryCombo =  										null;
	/** Combo Box which include the value of Mode   */
	public JComboBox m_modeCombo =  										null;
	/** Combo Box which include the value of Channel */
	public JComboBox m_channelCombo =  										null;
	/** Combo Box which include the value of Encription */
	public JComboBox m_encryCombo =  										null;
	
	/** Bottom Button which maintain the attributes of Help */
	public JButton m_helpButton =  											null;
	/** Bottom Button which maintain the attributes of OK  */
	private JButton m_okButton =  											null;
	/** Bottom Button which maintain the attributes of Cancel  */
	private JButton m_cancelButton =  										null;
	/** Bottom Button which maintain the attributes of Apply  */
	private JButton m_applyButton =  										null;
	
	/** An Array of 52 TextFields .  */
	public JTextField[] m_hexFields = 										new JTextField[52];
	/** The country combo box model. */
	public DefaultComboBoxModel m_country =  								null;
	/** The Mode of combo box  */
	public DefaultComboBoxModel m_mode =  									null;
	/** The channel combo box Object  */
	public DefaultComboBoxModel m_channel =  								null;
	/** The Encryption combo box Object  */
	public DefaultComboBoxModel m_encrypt =  								null;
	
	/** A List that stores all Country Names in an array  */
	public List m_countryList = 											new ArrayList();
	/** A List that stores all Mode in an array  */
	public List m_modeList = 												new ArrayList();
	/** A List that stores all Channels in an array  */
	public List m_channelList = 											new ArrayList();
	/** A List that stores all Encryption in an array  */
	public List m_encryptionList = 											new ArrayList();
	
	/**  Data sent flag; reset to false whenever the user changes a setting. */
	public boolean m_dataSend = false;
	/**  The key value read from the current settings.  */
	public String m_KeyValue="";
	/** The mapping of the resource bundle  */
	public Map m_mapping = 													null;
	
	/** Key check flag; reset to false when the screen is initialised. */
	private boolean m_keyCheck =  false;
	
	/** True while the country combo is being filled, so its listener sends nothing to the device. */
	private boolean m_fillingCountry = false;
	
	/** Client property that marks a key field whose caret listener is already added. */
	private static final String KEY_CARET_LISTENER = "keyCaretListener";
	
	private List tempCountryList = new ArrayList();
	/** A String for the application used for displaying the help in the main Window  */
	private String m_smyAliasName =  "WiFiSettingScreen";
	
	
	/**
	 * Saves the current look and feel, builds and shows the dialog under the system one, then
	 * restores the saved one. The dialog is modal, so start() returns only after the dialog is
	 * closed, and the restore happens then. A FileNotFoundException while building shows message
	 * MMI_9001 and skips reading and showing.
	 */
	public void init(ActionEvent e){
		// Each opening starts with the key check cleared.
		m_keyCheck = false;
		LookAndFeel look = UIManager.getLookAndFeel();
		setNativeLookAndFeel();
		try {
			createGUI();
			readData();
			start();
		} catch (FileNotFoundException e1) {
			MessageHandler.displayMessage("MMI_9001");
			
		} finally {
			setLookAndFeel(look);
		}
	}
	
	
	/** setLookAndFeel method restores the given look and feel of the Swing components.
	*/
	private void setLookAndFeel(LookAndFeel look) {
		try {
			UIManager.setLookAndFeel(look);
		} catch (Exception e) {
		}
	}
	
	/** setNativeLookAndFeel method sets the look and feel of the Swing components
	    to the operating system's look and feel.
	*/
	private void setNativeLookAndFeel() {
		try {
			UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
		} catch (Exception e) {
		}
	}
	
	/** createGUI method instantiates the GUI object.
	*/
	private void createGUI( ) throws FileNotFoundException  {

			m_JDialog = new JDialog(LaunchPadUI.getLaunchPadUI().getMainFrame());
			m_JDialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
			 m_mapping = ScreenResourceManager.getScreenElements("WiFiSettingScreen");
			
			 EtchedBorder lowered =new EtchedBorder(EtchedBorder.LOWERED);
			 TitledBorder title1 = BorderFactory.createTitledBorder(lowered,(String)m_mapping.get("title1"));
			 TitledBorder title2 = BorderFactory.createTitledBorder(lowered,(String)m_mapping.get("title2"));
			 TitledBorder title3 = BorderFactory.createTitledBorder(lowered,(String)m_mapping.get("title3"));
			 
			 m_generalPanel = new JPanel();
			 m_generalPanel.setBorder(title1);
			 m_generalPanel.setLayout(null);
			 m_generalPanel.setBounds(1,1,633,50);
			 m_accessLbl = new JLabel((String)m_mapping.get("Access"));
			 m_accessLbl.setFont(ConstantClass.T3FONT);
			 
			 m_acEnRadio = new JRadioButton((String)m_mapping.get("Enable"));
			 m_acEnRadio.setFont(ConstantClass.T3FONT);
			 m_acEnRadio.addActionListener(new ActionListener(){

				public void actionPerformed(ActionEvent arg0) {
					enableUI(true);
					m_dataSend = false;
				}
				 
			 });
			 m_acDisRadio = new JRadioButton((String)m_mapping.get("Disable"));
			 m_acDisRadio.setFont(ConstantClass.T3FONT);
			 m_acDisRadio.addActionListener(new ActionListener(){

				public void actionPerformed(ActionEvent arg0) {
					 enableUI(false); 
					 m_dataSend = false;
				} 
				 
			 });
			 
			 ButtonGroup groupAccess = new ButtonGroup();
			 groupAccess.add(m_acEnRadio);
			 groupAccess.add(m_acDisRadio);
			 
			 JPanel panel0 = new JPanel();
			 panel0.setBounds(10,10,633,35);
			 panel0.setLayout(new BoxLayout(panel0,BoxLayout.X_AXIS));
			 panel0.setOpaque(false);
			 panel0.add(m_accessLbl);
			 panel0.add(Box.createHorizontalStrut(60));
			 panel0.add(m_acEnRadio);
			 panel0.add(Box.createHorizontalStrut(22));
			 panel0.add(m_acDisRadio);
			 panel0.add(Box.createHorizontalStrut(15));
			 
			 
			 m_generalPanel.add(panel0);
			 
			 m_networkPanel = new JPanel();
			 m_networkPanel.setBorder(title2);
			 m_networkPanel.setLayout(null);
			 m_networkPanel.setBounds(2,49,632,128);
			 m_nameLbl = new JLabel((String)m_mapping.get("Name"));
			 m_nameLbl.setFont(ConstantClass.T3FONT);
			
			 
			 m_nameLbl.setBounds(15,15,180,20);
			 m_countryLbl = new JLabel((String)m_mapping.get("Country"));
			 m_countryLbl.setFont(ConstantClass.T3FONT);
			 
			 m_countryLbl.setBounds(15,37,180,20);
			 m_modeLbl = new JLabel((String)m_mapping.get("Mode"));
			 m_modeLbl.setFont(ConstantClass.T3FONT);
			 m_modeLbl.setBounds(15,67,180,20);
			 m_channelLbl = new JLabel((String)m_mapping.get("Channel"));
			 m_channelLbl.setFont(ConstantClass.T3FONT);
			 m_channelLbl.setBounds(15,97,180,20);
			 m_bssidLbl = new JLabel((String)m_mapping.get("SSID"));
			 m_bssidLbl.setFont(ConstantClass.T3FONT);
			 m_bssidLbl.setBounds(300,15,100,20);
			 
			 m_nameTxt = new JTextField();
			 m_nameTxt.setFont(ConstantClass.T3FONT);
			 m_nameTxt.setBounds(150,15,122,20);
			 m_nameTxt.setDocument(new LimitedLengthDocument(32));
			 // A caret listener fires on any caret move, not only on edits, so clicking into the
			 // name field also clears m_dataSend.
			 m_nameTxt.addCaretListener(new CaretListener(){

				public void caretUpdate(CaretEvent arg0) {
					setDataSend(false);
				}
				 
			 });
			 m_ssEnRadio = new JRadioButton((String)m_mapping.get("Enable"));
			 m_ssEnRadio.setFont(ConstantClass.T3FONT);
			 m_ssEnRadio.setBounds(415,15,90,20);
			 m_ssEnRadio.addActionListener(new ActionListener(){

				public void actionPerformed(ActionEvent arg0) {
					m_dataSend = false;
				}
				 
			 });
			 m_ssDisRadio = new JRadioButton((String)m_mapping.get("Disable"));
			 m_ssDisRadio.setFont(ConstantClass.T3FONT);
			 m_ssDisRadio.setBounds(515,15,90,20);
			 m_ssDisRadio.addActionListener(new ActionListener(){

				public void actionPerformed(ActionEvent arg0) {
					m_dataSend = false;
				}
				 
			 });
			 ButtonGroup groupSSID = new ButtonGroup();
			 groupSSID.add(m_ssEnRadio);
			 groupSSID.add(m_ssDisRadio);
			 
			 
			 m_country = new DefaultComboBoxModel();
			 m_mode = new DefaultComboBoxModel();
			 m_channel = new DefaultComboBoxModel();
			 m_countryCombo = new JComboBox(m_country);
			 m_countryCombo.setFont(ConstantClass.T3FONT);
			 m_countryCombo.setBounds(150,43,185,20);
			 m_countryCombo.setBackground(Color.white);
			 m_countryCombo.addItemListener(new ItemListener(){

				// This runs for both DESELECTED and SELECTED. Only SELECTED sends the country code
				// to the device. On DESELECTED, or when sending fails, listWIFISetting stays null
				// and the mode and channel combos are left empty. A change of country therefore
				// clears them first and then refills them.
				public void itemStateChanged(ItemEvent e) {
					List mode = new ArrayList();
					List channellist = new ArrayList();
					WIFISettings listWIFISetting = null;
					ArrayList inputlist = new ArrayList();
					List listResponse=new ArrayList();
					
					String selectedcountry =(String) m_countryCombo.getSelectedItem(); 
					// The combo holds country names, so the name is mapped back to its code
					// through the code map before it is sent.
					String CountryCode = CountryCodeFetcher.getKeyFromValue(CountryCodeFetcher.getCodeMap(),selectedcountry);
					inputlist.add(new WIFISettings(CountryCode));
			
					if(e.getStateChange()==ItemEvent.SELECTED && !m_fillingCountry){
					CIFManager cifmanger =CIFManager.getCIFManager();
						cifmanger.setITWLANCCInputData(inputlist);
						boolean bSuccess =cifmanger.sendITWLANCCDetails();
				
						if(bSuccess){
							cifmanger.testITWLANDetails();
							CIFDataModelBO model =CIFDataModelBO.getCIFDataModelBO();
							listResponse =model.getITWLANResponseList();
							listWIFISetting =(WIFISettings) listResponse.get(0);
						}
					
					}
						
						
					if(listWIFISetting!=null){
						mode=listWIFISetting.getModeList();
						channellist=listWIFISetting.getChannelList();
					}
					updateComboBox(mode,channellist);
					m_dataSend = false;
			
				}
				 
			 });
			 m_modeCombo = new JComboBox(m_mode);
			 m_modeCombo.setFont(ConstantClass.T3FONT);
			 m_modeCombo.setBounds(150,70,122,20);
			 m_modeCombo.setBackground(Color.white);
			 m_modeCombo.addItemListener(new ItemListener(){

				public void itemStateChanged(ItemEvent e) {
					// Only SELECTED clears the flag, so a change is handled once and not again for
					// the item being deselected.
					if(e.getStateChange()==ItemEvent.SELECTED){
						m_dataSend = false;
					}
				} 
				 
			 });
			 
			 m_channelCombo = new JComboBox(m_channel);
			 m_channelCombo.setFont(ConstantClass.T3FONT);
			 m_channelCombo.setBounds(150,97,122,20);
			 m_channelCombo.setBackground(Color.white);
			 m_channelCombo.addItemListener(new ItemListener(){

				public void itemStateChanged(ItemEvent e) {
					if(e.getStateChange()==ItemEvent.SELECTED){
						m_dataSend = false;
					}
				} 
				 
			 });
			
			 //Panel for the SSID
			 JPanel panelSSID = new JPanel();
			 panelSSID.setLayout(new BoxLayout(panelSSID,BoxLayout.X_AXIS));
			 panelSSID.setBounds(300,15,310,20);
			 panelSSID.add(m_bssidLbl);
			 panelSSID.add(m_ssEnRadio);
			 panelSSID.add(Box.createHorizontalStrut(22));
			 panelSSID.add(m_ssDisRadio);
			 panelSSID.add(Box.createGlue());
			 
			 
			 m_networkPanel.add(panelSSID);
			 m_networkPanel.add(m_nameLbl);
			 m_networkPanel.add(m_nameTxt);  
			 m_networkPanel.add(panelSSID);
			 m_networkPanel.add(m_countryLbl);
			 m_networkPanel.add(m_modeLbl);
			 m_networkPanel.add(m_channelLbl);
			 m_networkPanel.add(m_countryCombo);
			 m_networkPanel.add(m_modeCombo);
			 m_networkPanel.add(m_channelCombo);
			 
			 
			 // Creation of the Security Panel
			 
			 m_securityPanel = new JPanel();
			 m_securityPanel.setBorder(title3);
			 m_securityPanel.setLayout(null);
			 m_securityPanel.setBounds(2,180,632,180);
			 m_encryLbl = new JLabel((String)m_mapping.get("Encryption"));
			 m_encryLbl.setFont(ConstantClass.T3FONT);
			 m_encryLbl.setBounds(15,15,130,20);
			 // The HTML wrapper lets the label text wrap within its 40-pixel height.
			 m_keyinLbl = new JLabel("<html>"+(String)m_mapping.get("Enter")+"<html>");
			 m_keyinLbl.setFont(ConstantClass.T3FONT);
			 m_keyinLbl.setBounds(15,38,135,40);
			 m_keyLbl = new JLabel((String)m_mapping.get("Key"));
			 m_keyLbl.setFont(ConstantClass.T3FONT);
			 m_keyLbl.setBounds(15,75,210,20);
			 
			 m_encrypt = new DefaultComboBoxModel();
			 m_encryCombo = new JComboBox(m_encrypt);
			 m_encryCombo.setFont(ConstantClass.T3FONT);
			 m_encryCombo.setBounds(150,15,122,20);
			 m_encryCombo.setBackground(Color.white);
			 m_encryCombo.addItemListener(new comboListener(this));
			 
			 m_hexRadio = new JRadioButton((String)m_mapping.get("Hex"));
			 m_hexRadio.setBorder(new EtchedBorder());
			 m_hexRadio.setFont(ConstantClass.T3FONT);
			 m_hexRadio.setBounds(150,45,150,20);
			 m_hexRadio.addActionListener(new radioListener(this));
			 m_asciiRadio = new JRadioButton((String)m_mapping.get("Ascii"));
			 m_asciiRadio.setBorder(new EtchedBorder());
			 m_asciiRadio.setFont(ConstantClass.T3FONT);
			 m_asciiRadio.setBounds(300,45,160,20);
			 m_asciiRadio.addActionListener(new radioListener(this));
			
			 ButtonGroup groupHex_Ascii = new ButtonGroup();
			 groupHex_Ascii.add(m_hexRadio);
			 groupHex_Ascii.add(m_asciiRadio);
			 
			
			 m_keyPanel = new JPanel();
			 m_keyPanel.setLayout(null);
			m_keyPanel.setBounds(150,75,475,100);
			
			 m_securityPanel.add(m_encryLbl);
			 m_securityPanel.add(m_encryCombo);
			 m_securityPanel.add(m_keyinLbl);
			 m_securityPanel.add(m_hexRadio);
			 m_securityPanel.add(m_asciiRadio);
			 m_securityPanel.add(m_keyLbl);
			 m_securityPanel.add(m_keyPanel);
			 
			
			 
			 m_btnPanel = new JPanel();
			 m_btnPanel.setBorder(new EtchedBorder());
			 m_btnPanel.setLayout(new BoxLayout(m_btnPanel,BoxLayout.X_AXIS));
			 m_btnPanel.setBounds(3,360,629,40);
			 
			 m_okButton = new JButton((String)m_mapping.get("Ok"));
			 m_okButton.setFont(ConstantClass.T3FONT);
			 // OK and Apply share WiFiOKListener and are told apart by the action commands "ok"
			 // and "apply".
			 m_okButton.setActionCommand("ok");
			 m_okButton.addActionListener(new WiFiOKListener(this));
			 m_cancelButton = new JButton((String)m_mapping.get("Cancel"));
			 m_cancelButton.setFont(ConstantClass.T3FONT);
			 m_cancelButton.addActionListener(new ActionListener(){

				public void actionPerformed(ActionEvent arg0) {
					// Cancel closes the dialog without sending anything.
					m_JDialog.dispose();
				}
				 
			 });
			 m_applyButton = new JButton((String)m_mapping.get("Apply"));
			 m_applyButton.setFont(ConstantClass.T3FONT);
			 m_applyButton.setActionCommand("apply");
			 m_applyButton.addActionListener(new WiFiOKListener(this));
			 m_helpButton = new JButton((String)m_mapping.get("Help"));
			 m_helpButton.setFont(ConstantClass.T3FONT);
			 m_helpButton.addActionListener(new ActionListener()
				    		{
				    			public void actionPerformed( ActionEvent e )
				    			{
				    				IMDHelpBroker.getIMDHelpBroker().displayHelpInMainWindow(m_smyAliasName);
				    			}
				  	  		});
			 
			 m_btnPanel.add(Box.createHorizontalStrut(0));
			 m_btnPanel.add(m_helpButton);
			 m_btnPanel.add(Box.createGlue());
			 m_btnPanel.add(m_okButton);
			 m_btnPanel.add(Box.createHorizontalStrut(0));
			 m_btnPanel.add(m_cancelButton);
			 m_btnPanel.add(Box.createHorizontalStrut(0));
			 m_btnPanel.add(m_applyButton);
			 m_btnPanel.add(Box.createHorizontalStrut(1));
			 
			
			 // All panels use absolute bounds sized for a fixed 640x434 dialog: general at y 1,
			 // network at 49, security at 180, and buttons from 360 to 400. Resizing is turned off
			 // so these positions hold.
			 m_mainPanel = new JPanel();
			 m_mainPanel.setLayout(null);
			 m_mainPanel.setBounds(1,1,630,414);
			 
			 m_mainPanel.add(m_generalPanel);
			 m_mainPanel.add(m_networkPanel);
			 m_mainPanel.add(m_securityPanel);
			 m_mainPanel.add(m_btnPanel);
			 m_JDialog.setTitle((String)m_mapping.get("Title"));
	     	 m_JDialog.setModal(true);
	     	 m_JDialog.setSize(new Dimension( 640, 434));
	     	 m_JDialog.setResizable(false);
	     	 m_JDialog.getContentPane().add(m_mainPanel);
	         
	}
	/**
	 * Centres the dialog on the screen. For example, a 1280x1024 screen and a 640x434 dialog give
	 * location (320, 295). setVisible blocks here because the dialog is modal.
	 */
	private void start(){
		
	      Dimension dimension = Toolkit.getDefaultToolkit().getScreenSize();
	      int screenHeight = (int)dimension.getHeight();
	      int screenWidth = (int)dimension.getWidth();
	      int dialogHeight = m_JDialog.getHeight();
	      int dialogWidth = m_JDialog.getWidth();
		 m_JDialog.setLocation((screenWidth - dialogWidth) / 2, (screenHeight - dialogHeight) / 2);
		 
		 m_JDialog.setVisible(true);
		
	
	}
	private void readData(){
		
		
		WIFISettings listWIFiSetting = null;
		List listResponse=null;
		CIFDataModelBO model =null;
		CIFManager cifmgr =null;
		cifmgr=CIFManager.getCIFManager();
		// Each device call below is followed at once by reading element 0 of its response list.
		// The four results go to updateUI in this order: country list, current country,
		// mode/channel/encryption lists, current settings. An empty response list throws
		// IndexOutOfBoundsException here.
		cifmgr.testITWLANCCDetails();
		
		model =CIFDataModelBO.getCIFDataModelBO();
		listResponse =model.getITWLANCCResponseList();
		WIFISettings listCCWIFiSetting =(WIFISettings) listResponse.get(0);
		
		cifmgr.readITWLANCCDetails();
		listWIFiSetting=(WIFISettings)(CIFDataModelBO.getCIFDataModelBO().getITWLANCCResponseList().get(0));
		
		cifmgr.testITWLANDetails();
		model =CIFDataModelBO.getCIFDataModelBO();
		listResponse =model.getITWLANResponseList();
		WIFISettings listCurWIFiSetting =(WIFISettings) listResponse.get(0);
		
		cifmgr.readITWLANDetails();
		WIFISettings listNewWIFiSetting=(WIFISettings)(CIFDataModelBO.getCIFDataModelBO().getITWLANResponseList().get(0));
		updateUI(listCCWIFiSetting, listWIFiSetting, listCurWIFiSetting, listNewWIFiSetting);
		updateCurrentSettings(listNewWIFiSetting);
		
		cifmgr.readEthernetInterfaceStatus();
    	HashMap map=cifmgr.getInterfaceDetails();
    	boolean status = false;
    	// The interface counts as enabled only when the "wlan" entry equals "1" in any case. A
    	// missing entry or any other value selects Disable.
    	if(map.containsKey("wlan")){
	    	if(((String) map.get("wlan")).equalsIgnoreCase("1")){
	    		m_acEnRadio.setSelected(true);
	    		status = true;
	    	}else{
	    		m_acDisRadio.setSelected(true);
	    		status = false;
	    	}
    	}else{
    		m_acDisRadio.setSelected(true);
    		status = false;
    	}
    	// This runs last because enableUI reads the encryption selection made by
    	// updateCurrentSettings. It also clears m_dataSend, so the screen opens with the flag
    	// false.
    	enableUI(status);
		
	}
	
	/**
	 * Fills the country, mode, channel and encryption combo boxes and selects the current country.
	 */
	public void updateUI(WIFISettings listwifi,WIFISettings respons,WIFISettings keyresponse,WIFISettings currentsetting){
		
		m_country.removeAllElements();
		m_countryList.clear();
		if(listwifi!=null){
			m_countryList = listwifi.getCurrentWIFISettings();
			CountryCodeFetcher obj = new CountryCodeFetcher();
			Map temp_str = obj.getCountryCode("Country");
			tempCountryList = obj.getCountryName(temp_str,m_countryList);
		}
		// When listwifi is null, tempCountryList still holds the names from the previous call, or
		// an empty list on first use.
		m_country.removeAllElements();
		m_countryList.clear();
		m_countryList = tempCountryList;

		if(!(m_countryList == null || m_countryList.isEmpty()))
		{
		// Adding the first element to the emptied model also selects it. The country listener
		// sends nothing to the device while the list is being filled.
		m_fillingCountry = true;
		for(int a=0;a<m_countryList.size();a++){
			
			m_country.addElement((String)m_countryList.get(a));
			}
		m_fillingCountry = false;
		}
		
		if(respons!=null){
				String countryName = CountryCodeFetcher.getValueFromkey(CountryCodeFetcher.getCodeMap(),respons.getCountryName());
				// When the name differs from the current selection, selecting it fires the country
				// listener, which queries the device and refills mode and channel. The refill from
				// keyresponse below comes after that, so its lists are the ones left showing.
				m_countryCombo.setSelectedItem(countryName);
			}
			if(keyresponse!=null){
				
				updateComboBox(keyresponse.getModeList(),keyresponse.getChannelList());
				m_encryptionList.clear();
				m_encrypt.removeAllElements();
				m_encryptionList = keyresponse.getEncryptionList(); 
				for(int j=0;j<m_encryptionList.size();j++){
					m_encrypt.addElement((String)m_encryptionList.get(j));
				}
		}
			  }
	
	/**
	 * updateCurrentSettings method fills the GUI with the current wireless settings.
	 */
	public void updateCurrentSettings(WIFISettings settings){
		List listCurrentSettingList = new ArrayList();
		if(settings!=null){
			listCurrentSettingList=settings.getCurrentWIFISettings();
		}
		
		if(!(listCurrentSettingList == null || listCurrentSettingList.size() == 0))
		{
			// Layout of the current settings list: 0 mode, 1 channel, 2 network name, 3 SSID flag
			// ("0" Disable, "1" Enable), 4 encryption, 5 key format ("0" Hex, "1" Ascii), 6 key.
			// The key is read only when the list has exactly 7 entries. Fewer than 6 entries
			// throws IndexOutOfBoundsException. A flag other than "0" or "1" leaves the radios as
			// they were.
			String mode = (String)listCurrentSettingList.get(0);
			// Same naming rule as updateComboBox; the result must equal a combo entry to be
			// selected.
			if(mode.equalsIgnoreCase("g")){
				mode += "/b";
			}
			mode = "802.11"+mode; 
			m_modeCombo.setSelectedItem(mode);
			
			m_channelCombo.setSelectedItem((String)listCurrentSettingList.get(1));
			m_nameTxt.setText((String)listCurrentSettingList.get(2));
			if( ((String)listCurrentSettingList.get(3)).equalsIgnoreCase("0") )
				m_ssDisRadio.setSelected(true);
			else if(((String)listCurrentSettingList.get(3)).equalsIgnoreCase("1"))
				m_ssEnRadio.setSelected(true);
			m_encryCombo.setSelectedItem((String)listCurrentSettingList.get(4));
			if( ((String)listCurrentSettingList.get(5)).equalsIgnoreCase("0") )
			{
				m_hexRadio.setSelected(true);
			}
			else if( ((String)listCurrentSettingList.get(5)).equalsIgnoreCase("1") )
			{
				m_asciiRadio.setSelected(true);
				String selectedEnc=((String)listCurrentSettingList.get(4)).trim();
				// Ascii stays disabled for WEP40 and WEP104, the same rule that enableUI and
				// comboListener apply.
				if(selectedEnc.equalsIgnoreCase("wep40") || selectedEnc.equalsIgnoreCase("wep104")){
					m_asciiRadio.setEnabled(false);
				}else{
					m_asciiRadio.setEnabled(true);
				}
			}
			// setKeyText works on the fields of m_keyPanel. The panel is therefore set up after
			// encryption and format are chosen and before the key is written.
			KeyPanelManipulation obj = new KeyPanelManipulation(this);
			obj.setPanel();
		
			if(listCurrentSettingList.size()==7){
				// getWEPKeyValue returns this stored key, not the masked text in the fields.
				m_KeyValue = (String)listCurrentSettingList.get(6);
				setKeyText(m_KeyValue);
			}	
			else{
				setKeyText("");
			}
		}
	}
	/**
	 * Shows only a mask of the key; the real value stays in m_KeyValue. With encryption "none" or
	 * with Ascii, each field gets one '*' per key character, so key "abcde" gives "*****". With
	 * Hex, each field gets "**". An empty key leaves the fields untouched, except under Ascii,
	 * where they are set to empty text. Under "none" the fields are also made read-only. Nothing
	 * happens when no encryption is selected.
	 */
	public void setKeyText(String keyValue)
	{
		
		Component fieldDetails[] = m_keyPanel.getComponents();
		
		String selectedEncry = (String)m_encryCombo.getSelectedItem();
		if(selectedEncry != null)
		{
			if(selectedEncry.equalsIgnoreCase("none"))
			{
				if(!(keyValue == null || keyValue.equalsIgnoreCase("")))
				{
					String value = "";
					for(int i = 0; i < keyValue.length(); i++)
					{
						value = value + "*";
					}
					for(int i = 0; i < fieldDetails.length; i++)
					{
						if( fieldDetails[i] instanceof JTextField)
						{
							( (JTextField)fieldDetails[i]).setText(value);
							addKeyCaretListener((JTextField)fieldDetails[i], new CaretListener(){

								public void caretUpdate(CaretEvent e) {
									setDataSend(false);
								}

								
							});
							((JTextField)fieldDetails[i]).setEditable(false);
						}
					}
				}
			}
			else if(m_hexRadio.isSelected())
			{
				if(!(keyValue == null || keyValue.equalsIgnoreCase("")))
				{
					for(int i = 0; i < fieldDetails.length; i++)
					{
						if( fieldDetails[i] instanceof JTextField)
						{
								( (JTextField)fieldDetails[i]).setText("**");
								addKeyCaretListener((JTextField)fieldDetails[i], new CaretListener(){

									public void caretUpdate(CaretEvent e) {
										setDataSend(false);
									}

									
								});
						}
					}
				}
			}
			else if(m_asciiRadio.isSelected())
			{
					String value = "";
					for(int i = 0; i < keyValue.length(); i++)
					{
						value = value + "*";
					}
					 
					for(int i = 0; i < fieldDetails.length; i++)
					{
						if( fieldDetails[i] instanceof JTextField)
						{
								( (JTextField)fieldDetails[i]).setText(value);
								addKeyCaretListener((JTextField)fieldDetails[i], new CaretListener(){

									public void caretUpdate(CaretEvent e) {
										setDataSend(false);
									}

									
								});
							}
						}
					}			
					
		}
	}
	/**
	 * enableUI method helps to enable the Wireless Settings
	 * @param enable
	 */
	public void enableUI(boolean enable){
			
		m_nameTxt.setEditable(enable);
		m_ssDisRadio.setEnabled(enable);
		m_ssEnRadio.setEnabled(enable);
		m_countryCombo.setEnabled(enable);
		m_channelCombo.setEnabled(enable);
		m_modeCombo.setEnabled(enable);
		m_encryCombo.setEnabled(enable);
		m_hexRadio.setEnabled(enable);
		m_asciiRadio.setEnabled(enable);
		
		Component fieldDetails[] = m_keyPanel.getComponents();
		for(int i = 0; i < fieldDetails.length; i++)
		{
			if( fieldDetails[i] instanceof JTextField)
			{
				((JTextField)fieldDetails[i]).setEditable(enable);
				addKeyCaretListener((JTextField)fieldDetails[i], new CaretListener(){

					public void caretUpdate(CaretEvent e) {
						setDataSend(false);
					}

					
				});
			}
		}
		String selectedEncry = (String)m_encryCombo.getSelectedItem();

		if(selectedEncry != null)
		{
			
			selectedEncry=selectedEncry.trim();
			if(selectedEncry.equalsIgnoreCase("wep40") || selectedEncry.equalsIgnoreCase("wep104")){
				m_asciiRadio.setEnabled(false);
				if(!m_hexRadio.isSelected() && !enable){
					for(int i = 0; i < fieldDetails.length; i++)
					{
						if( fieldDetails[i] instanceof JTextField)
						{
							((JTextField)fieldDetails[i]).setEditable(false);
						}
					}
				}
				
			}
			else{
				m_asciiRadio.setEnabled(enable);
				for(int i = 0; i < fieldDetails.length; i++)
				{
					if( fieldDetails[i] instanceof JTextField)
					{
						if(selectedEncry.equalsIgnoreCase("none")){
							((JTextField)fieldDetails[i]).setEditable(false);
						}
						else{
							((JTextField)fieldDetails[i]).setEditable(enable);
						}
					}
				}
			}
		}
		setDataSend(false);
	}
	
	/**
	 * Refills the mode and channel combo boxes.
	 * @param modeList
	 * @param channelList
	 */
	public void updateComboBox(List modeList,List channelList ){
		
		m_mode.removeAllElements();
		m_channel.removeAllElements();
		if(!(modeList == null || modeList.isEmpty()))
		{
			for(int a=0;a<modeList.size();a++){
				String mode = (String)modeList.get(a);
				// Mode "g" is shown as "802.11g/b", and any other mode m as "802.11"+m, so "a"
				// gives "802.11a". updateCurrentSettings applies the same rule so that its
				// setSelectedItem finds a matching entry; change both together.
				if(mode.equalsIgnoreCase("g")){
					mode += "/b";
				}
				mode = "802.11"+mode; 
				
				m_mode.addElement(mode);
				
			}
		}
		if(!(channelList == null || channelList.isEmpty()))
		{
			for(int a=0;a<channelList.size();a++){
				m_channel.addElement((String)channelList.get(a));
				}
		}
		
	}
	
	/**
	 * getKeyValue method joins the text of the key fields.
	 * @return
	 */
	public String getKeyValue(){
		String keyvalue="";
		
		if(m_encrypt.getSize()!=0){
			((String)m_encryCombo.getSelectedItem()).trim();
			Component fieldDetails[] = m_keyPanel.getComponents();
			for(int i = 0; i < fieldDetails.length; i++)
			{	
				if( fieldDetails[i] instanceof JTextField)
				{
					keyvalue += ((JTextField)fieldDetails[i]).getText();
				}
			}
		}
		return keyvalue;		
	}
	
		
	/*
	 * Returns the JDialog
	 */
	public JDialog getDialog(){
		return m_JDialog;
	}
	
	/** Adds the caret listener to a key field only once. */
	private void addKeyCaretListener(JTextField field, CaretListener listener){
		if(field.getClientProperty(KEY_CARET_LISTENER) == null){
			field.putClientProperty(KEY_CARET_LISTENER, Boolean.TRUE);
			field.addCaretListener(listener);
		}
	}
	/**
	 * Returns the key value read from the current settings.
	 * @return
	 */
	public String getWEPKeyValue(){
		return m_KeyValue;
	}
	public boolean getDataSend(){
		return m_dataSend;
	}
	public void setDataSend(boolean send){
		m_dataSend=send;
	}
	
	class comboListener implements ItemListener{

		WiFiSettingScreen m_parent = null;
		
		public comboListener(WiFiSettingScreen parent){
			m_parent = parent;
		}

		/**
		 * Runs on both deselect and select of an encryption. The key panel is rebuilt first, then
		 * the fields are set. WEP40, WEP104 and "none" disable Ascii and, unless Hex is selected,
		 * make the key fields read-only. Any other choice enables Ascii and makes the fields
		 * editable.
		 */
		public void itemStateChanged(ItemEvent arg0) {
			String selectedEncry =((String)m_encryCombo.getSelectedItem()).trim();
			KeyPanelManipulation obj = new KeyPanelManipulation(m_parent);
			obj.setPanel();
			Component fieldDetails[] = m_keyPanel.getComponents();
			if(selectedEncry.equalsIgnoreCase("wep40") || selectedEncry.equalsIgnoreCase("wep104") || selectedEncry.equalsIgnoreCase("none"))
			{
				m_parent.m_asciiRadio.setEnabled(false);
				if(!(m_parent.m_hexRadio.isSelected()))
				{
					for(int i = 0; i < fieldDetails.length; i++)
					{
						if(fieldDetails[i] instanceof JTextField)
						{
							
							((JTextField)fieldDetails[i]).setEditable(false);
						}
					}
				}
			}
			else
			{
				m_parent.m_asciiRadio.setEnabled(true);
				for(int i = 0; i < fieldDetails.length; i++)
				{
					if(fieldDetails[i] instanceof JTextField)
					{
						
						((JTextField)fieldDetails[i]).setEditable(true);
					}
				}
			}
			
			setDataSend(false);
		}
	}
	
	/**
	 * Switching between Hex and Ascii rebuilds the key panel and clears m_dataSend.
	 */
	class radioListener implements ActionListener{

		WiFiSettingScreen m_parent = null;
		
		public radioListener(WiFiSettingScreen parent){
			m_parent = parent;
		}
		
		public void actionPerformed(ActionEvent arg0) {
			
			KeyPanelManipulation obj = new KeyPanelManipulation(m_parent);
			obj.setPanel();
			setDataSend(false);
		}
	}
	public boolean getKeyCheck() {
		return m_keyCheck;
	}


	public void setKeyCheck(boolean check) {
		if(m_keyCheck==false){
			System.out.println("************************^^^^^^^^^^^^^^^^^^^^^^^^ false");
		}
		
		m_keyCheck = check;
	}


	/**
	 * Every action rebuilds the dialog and rereads the settings.
	 */
	public void actionPerformed(ActionEvent e) {
		init(e);
	}
}
