/*
 * Builds and drives a single shared Swing tab where the user picks, for a wired interface and
 * seven Bluetooth interfaces, which incoming codings apply, using one row checkbox plus an AMBE
 * and a 64K checkbox per row. createGUI must run before any other instance method, because it
 * creates every component, places it by absolute bounds, ties each row checkbox to the enabled
 * state of its two coding boxes, and sends action commands to a TTInterfaceStatusListener built
 * around this tab. getData turns the current selections into a list of ITFAXInfo entries.
 * UpdateUIDataFromUT goes the other way: it fetches the last command response from
 * TelephonyServiceManager and, when that is an ITFAXInfo, refresh copies its interface and codings
 * back into the checkboxes. notifyUTConnected switches the Apply, Save and Current Values buttons
 * on or off together.
 */
package com.weldazo.telephony.ui;

import com.weldazo.commonlib.MessageHandler;
import com.weldazo.help.service.IMDHelpBroker;
import com.weldazo.log.service.LogController;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.telephony.bo.ITFAXInfo;
import com.weldazo.telephony.event.TTInterfaceStatusListener;
import com.weldazo.telephony.service.TelephonyServiceManager;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.MissingResourceException;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Panel for the interface status screen; callers reach it through getm_TTInterfaceStatusTab and
 * must call createGUI before reading or refreshing data.
 */
public class TTInterfaceStatusTab extends JPanel implements TelSupplementaryServicesUI
{
	/* Common Stuff for Fax Tab starts here */	
	private JLabel m_faxLabel;  
	private JLabel m_outgoingLabel;
	private JLabel m_incomingLabel;
	
	private JLabel m_ambeLabel;
	private JLabel m_64kLabel;
	/* Common Stuff for Fax Tab ends here */	

	private JCheckBox m_analogue_0_RadioButton;
	private JCheckBox m_analogue_1_RadioButton;
	/**
	 * Row checkboxes for the seven Bluetooth interfaces; getData and refresh map row n to the
	 * interface name bt(n-1), so the first row is bt0 and the seventh is bt6.
	 */
	private JCheckBox m_bluetooth1RadioButton;
	private JCheckBox m_bluetooth2RadioButton;
	private JCheckBox m_bluetooth3RadioButton;
	private JCheckBox m_bluetooth4RadioButton;
	private JCheckBox m_bluetooth5RadioButton;
	private JCheckBox m_bluetooth6RadioButton;
	private JCheckBox m_bluetooth7RadioButton;

	/**
	 * AMBE column, one box per row in the same order as the row checkboxes; a selected box becomes
	 * the ambe coding in getData, and each box's enabled state follows its row checkbox.
	 */
	private JCheckBox s_stAMBEWiredRadioBtn;
	private JCheckBox s_stAMBEBlueTooth1RadioBtn;
	private JCheckBox s_stAMBEBlueTooth2RadioBtn;
	private JCheckBox s_stAMBEBlueTooth3RadioBtn;
	private JCheckBox s_stAMBEBlueTooth4RadioBtn;
	private JCheckBox s_stAMBEBlueTooth5RadioBtn;
	private JCheckBox s_stAMBEBlueTooth6RadioBtn;
	private JCheckBox s_stAMBEBlueTooth7RadioBtn;
	
	/**
	 * 64K column, paired by row with the AMBE column; a selected box becomes the isdn64 coding in
	 * getData.
	 */
	private JCheckBox s_st64KWiredRadioBtn;
	private JCheckBox s_st64KBlueTooth1RadioBtn;
	private JCheckBox s_st64KBlueTooth2RadioBtn;
	private JCheckBox s_st64KBlueTooth3RadioBtn;
	private JCheckBox s_st64KBlueTooth4RadioBtn;
	private JCheckBox s_st64KBlueTooth5RadioBtn;
	private JCheckBox s_st64KBlueTooth6RadioBtn;
	private JCheckBox s_st64KBlueTooth7RadioBtn;

	/**
	 * Holds the help, apply, save and cancel buttons with its own null layout, so their bounds are
	 * relative to this panel, not to the tab.
	 */
	private JPanel m_bottomPanel;
	
	private JButton s_applyButton;
	
	private JButton s_saveButton;
	
	private JButton s_currentValuesButton;
		
	private JButton m_cancelButton;
	
		
	private LogController m_logController;
	
	/**
	 * Screen text keyed by element name, loaded once in the constructor from the ttInterface
	 * resource; createGUI reads every label and button caption from it, so it stays null if
	 * loading failed and the first lookup in createGUI then throws a NullPointerException.
	 */
	private Map m_screenLabelsHashMap;

	/**
	 * The one instance handed out by getm_TTInterfaceStatusTab, created on first request and kept
	 * for the life of the class.
	 */
	private static TTInterfaceStatusTab m_TTInterfaceStatusTab;

	private TelephonyWindow m_telWindow;
	
	private JButton m_helpButton;
	/**
	 * One listener shared by all row checkboxes and the Apply, Save, Cancel and Current Values
	 * buttons; it tells them apart by their action command strings.
	 */
	private TTInterfaceStatusListener m_TTInterfaceStatusListener;
	/**
	 * Topic key handed to the help broker when the help button is pressed.
	 */
	private String m_smyAliasName;
	
	/**
	 * Private so the only way to get the tab is the static accessor; it loads the screen text but
	 * builds no components.
	 */
	private TTInterfaceStatusTab()
	{
		m_smyAliasName = "TTInterfaceStatusTab"; 
		try
		{
			// Either lookup failure is shown to the user through MessageHandler and then
			// swallowed, so construction always completes even when no text was loaded.
			m_screenLabelsHashMap =(Map)ScreenResourceManager.getScreenElements("ttInterface");
			
		}
		catch(FileNotFoundException e)
 		{
 			MessageHandler.getMessageHandler().displayMessage(e.getMessage());
 		}
 		catch(MissingResourceException e)
 		{
 			MessageHandler.getMessageHandler().displayMessage(e.getMessage());
 		}
	}
	
	
	/**
	 * Returns the shared tab, creating it on the first call; a freshly created tab has no
	 * components until createGUI is called on it.
	 */
	public static TTInterfaceStatusTab getm_TTInterfaceStatusTab()
	{
		if(m_TTInterfaceStatusTab == null)
		{
			m_TTInterfaceStatusTab = new TTInterfaceStatusTab();			
		}
		return m_TTInterfaceStatusTab;
	}
	
	/**
	 * Creates and lays out all components and wires their listeners; it stores telWindow for
	 * getTelephonyWindow, and calling it again builds a second set of components and adds them to
	 * the same panel.
	 */
	public void createGUI(TelephonyWindow telWindow)
	{
		m_telWindow = telWindow;
		
		// The listener is given this tab, so it must be created before any component that
		// registers it below.
		m_TTInterfaceStatusListener = new TTInterfaceStatusListener(this);
		
		// With a null layout nothing is sized automatically, so every child added here needs its
		// own setBounds or it has zero size and stays invisible.
		this.setLayout(null);
		
		m_faxLabel = new JLabel((String)m_screenLabelsHashMap.get("title"));
		m_faxLabel.setBounds(70, 20, 200, 20);
		
		// This label takes its text from the incomingCallRouting key and sits at y 40, just under
		// the title at y 20.
		m_outgoingLabel = new JLabel((String)m_screenLabelsHashMap.get("incomingCallRouting"));
		m_outgoingLabel.setBounds(70, 40, 200, 20);
		
		m_incomingLabel = new JLabel((String)m_screenLabelsHashMap.get("incomingTitle"));
		m_incomingLabel.setBounds(420, 30, 200, 20);
		
		// The two column headings sit at x 210 and 270, ten pixels left of the AMBE boxes at x 220
		// and the 64K boxes at x 280 so each heading spans its column.
		m_ambeLabel = new JLabel((String)m_screenLabelsHashMap.get("standard"));
		m_ambeLabel.setBounds(210, 60, 50, 20);
		
		m_64kLabel = new JLabel((String)m_screenLabelsHashMap.get("premium"));
		m_64kLabel.setBounds(270, 60, 50, 20);
		
		m_analogue_0_RadioButton = new JCheckBox((String)m_screenLabelsHashMap.get("wiredInterface500"));
		m_analogue_0_RadioButton.setBounds(70, 80, 100, 20);
		// Action commands are what the shared listener uses to tell row checkboxes apart; the
		// wired row sends wired and the Bluetooth rows send bt1 to bt7.
		m_analogue_0_RadioButton.setActionCommand("wired");
		m_analogue_0_RadioButton.addActionListener(m_TTInterfaceStatusListener);
		
		m_analogue_1_RadioButton = new JCheckBox((String)m_screenLabelsHashMap.get("an1"));
		m_analogue_1_RadioButton.setBounds(70, 110, 150, 20);
		m_analogue_1_RadioButton.setActionCommand("bt1");
		m_analogue_1_RadioButton.addActionListener(m_TTInterfaceStatusListener);
		
		m_bluetooth1RadioButton = new JCheckBox((String)m_screenLabelsHashMap.get("bt1"));
		m_bluetooth1RadioButton.setBounds(70, 110, 150, 20);
		m_bluetooth1RadioButton.setActionCommand("bt1");
		m_bluetooth1RadioButton.addActionListener(m_TTInterfaceStatusListener);
		
		m_bluetooth2RadioButton = new JCheckBox((String)m_screenLabelsHashMap.get("bt2"));
		m_bluetooth2RadioButton.setBounds(70, 140, 150, 20);
		m_bluetooth2RadioButton.setActionCommand("bt2");
		m_bluetooth2RadioButton.addActionListener(m_TTInterfaceStatusListener);
		
		m_bluetooth3RadioButton = new JCheckBox((String)m_screenLabelsHashMap.get("bt3"));
		m_bluetooth3RadioButton.setBounds(70, 170, 150, 20);
		m_bluetooth3RadioButton.setActionCommand("bt3");
		m_bluetooth3RadioButton.addActionListener(m_TTInterfaceStatusListener);
		
		m_bluetooth4RadioButton = new JCheckBox((String)m_screenLabelsHashMap.get("bt4"));
		m_bluetooth4RadioButton.setBounds(70, 200, 150, 20);
		m_bluetooth4RadioButton.setActionCommand("bt4");
		m_bluetooth4RadioButton.addActionListener(m_TTInterfaceStatusListener);
		
		m_bluetooth5RadioButton = new JCheckBox((String)m_screenLabelsHashMap.get("bt5"));
		m_bluetooth5RadioButton.setBounds(70, 230, 150, 20);
		m_bluetooth5RadioButton.setActionCommand("bt5");
		m_bluetooth5RadioButton.addActionListener(m_TTInterfaceStatusListener);
		
		m_bluetooth6RadioButton = new JCheckBox((String)m_screenLabelsHashMap.get("bt6"));
		m_bluetooth6RadioButton.setBounds(70, 260, 150, 20);
		m_bluetooth6RadioButton.setActionCommand("bt6");
		m_bluetooth6RadioButton.addActionListener(m_TTInterfaceStatusListener);
		
		m_bluetooth7RadioButton = new JCheckBox((String)m_screenLabelsHashMap.get("bt7"));
		m_bluetooth7RadioButton.setBounds(70, 290, 150, 20);
		m_bluetooth7RadioButton.setActionCommand("bt7");
		m_bluetooth7RadioButton.addActionListener(m_TTInterfaceStatusListener);
	
 		// The coding boxes have no caption; the AMBE column is at x 220 and rows step 30 pixels
 		// from y 80, so the Bluetooth row n sits at y 80 + 30n, for example the third row at y
 		// 170.
 		s_stAMBEWiredRadioBtn = new JCheckBox();
 		s_stAMBEWiredRadioBtn.setBounds(220, 80, 20, 20);
 		
 		s_stAMBEBlueTooth1RadioBtn = new JCheckBox();
 		s_stAMBEBlueTooth1RadioBtn.setBounds(220, 110, 20, 20);
 		
 		s_stAMBEBlueTooth2RadioBtn = new JCheckBox();
 		s_stAMBEBlueTooth2RadioBtn.setBounds(220, 140, 20, 20);
 		
 		s_stAMBEBlueTooth3RadioBtn = new JCheckBox();
 		s_stAMBEBlueTooth3RadioBtn.setBounds(220, 170, 20, 20);
 		
 		s_stAMBEBlueTooth4RadioBtn = new JCheckBox();
 		s_stAMBEBlueTooth4RadioBtn.setBounds(220, 200, 20, 20);
 		
 		s_stAMBEBlueTooth5RadioBtn = new JCheckBox();
 		s_stAMBEBlueTooth5RadioBtn.setBounds(220, 230, 20, 20);
 		
 		s_stAMBEBlueTooth6RadioBtn = new JCheckBox();
 		s_stAMBEBlueTooth6RadioBtn.setBounds(220, 260, 20, 20);
 		
 		s_stAMBEBlueTooth7RadioBtn = new JCheckBox();
 		s_stAMBEBlueTooth7RadioBtn.setBounds(220, 290, 20, 20);
 		
 		// The 64K column uses the same row positions at x 280, so each 64K box lines up with the
 		// AMBE box for the same interface.
 		s_st64KWiredRadioBtn = new JCheckBox();
 		s_st64KWiredRadioBtn.setBounds(280, 80, 20, 20);
 		
 		s_st64KBlueTooth1RadioBtn = new JCheckBox();
 		s_st64KBlueTooth1RadioBtn.setBounds(280, 110, 20, 20);
 		
 		s_st64KBlueTooth2RadioBtn = new JCheckBox();
 		s_st64KBlueTooth2RadioBtn.setBounds(280, 140, 20, 20);
 		
 		s_st64KBlueTooth3RadioBtn = new JCheckBox();
 		s_st64KBlueTooth3RadioBtn.setBounds(280, 170, 20, 20);
 		
 		s_st64KBlueTooth4RadioBtn = new JCheckBox();
 		s_st64KBlueTooth4RadioBtn.setBounds(280, 200, 20, 20);

 		s_st64KBlueTooth5RadioBtn = new JCheckBox();
 		s_st64KBlueTooth5RadioBtn.setBounds(280, 230, 20, 20);
 		
 		s_st64KBlueTooth6RadioBtn = new JCheckBox();
 		s_st64KBlueTooth6RadioBtn.setBounds(280, 260, 20, 20);
 		
 		s_st64KBlueTooth7RadioBtn = new JCheckBox();
 		s_st64KBlueTooth7RadioBtn.setBounds(280, 290, 20, 20);
 		
		// Keeps the wired row's two coding boxes enabled only while the row is ticked; the boxes
		// start enabled, since a new JCheckBox is enabled and this fires only when the row's
		// selection changes, including changes made by setSelected in refresh.
		m_analogue_0_RadioButton.addItemListener(new ItemListener()
 		{
			public void itemStateChanged(ItemEvent evt)
			{
				if(evt.getStateChange() == ItemEvent.SELECTED)
				{
					s_stAMBEWiredRadioBtn.setEnabled(true);
					s_st64KWiredRadioBtn.setEnabled(true);
				}
				else if(evt.getStateChange() == ItemEvent.DESELECTED)
				{
					s_stAMBEWiredRadioBtn.setEnabled(false);
					s_st64KWiredRadioBtn.setEnabled(false);
				}
			}
 		});
		
		// The seven Bluetooth rows repeat the wired row's pattern, each one switching just its own
		// AMBE and 64K pair so that rows never affect one another.
		m_bluetooth1RadioButton.addItemListener(new ItemListener()
 		{
			public void itemStateChanged(ItemEvent evt)
			{
				if(evt.getStateChange() == ItemEvent.SELECTED)
				{
					s_stAMBEBlueTooth1RadioBtn.setEnabled(true);
					s_st64KBlueTooth1RadioBtn.setEnabled(true);
				}
				else if(evt.getStateChange() == ItemEvent.DESELECTED)
				{
					s_stAMBEBlueTooth1RadioBtn.setEnabled(false);
					s_st64KBlueTooth1RadioBtn.setEnabled(false);
				}
			}
 		});
		
		m_bluetooth2RadioButton.addItemListener(new ItemListener()
 		{
			public void itemStateChanged(ItemEvent evt)
			{
				if(evt.getStateChange() == ItemEvent.SELECTED)
				{
					s_stAMBEBlueTooth2RadioBtn.setEnabled(true);
					s_st64KBlueTooth2RadioBtn.setEnabled(true);
				}
				else if(evt.getStateChange() == ItemEvent.DESELECTED)
				{
					s_stAMBEBlueTooth2RadioBtn.setEnabled(false);
					s_st64KBlueTooth2RadioBtn.setEnabled(false);
				}
			}
 		});
		
		m_bluetooth3RadioButton.addItemListener(new ItemListener()
 		{
			public void itemStateChanged(ItemEvent evt)
			{
				if(evt.getStateChange() == ItemEvent.SELECTED)
				{
					s_stAMBEBlueTooth3RadioBtn.setEnabled(true);
					s_st64KBlueTooth3RadioBtn.setEnabled(true);
				}
				else if(evt.getStateChange() == ItemEvent.DESELECTED)
				{
					s_stAMBEBlueTooth3RadioBtn.setEnabled(false);
					s_st64KBlueTooth3RadioBtn.setEnabled(false);
				}
			}
 		});
		
		m_bluetooth4RadioButton.addItemListener(new ItemListener()
 		{
			public void itemStateChanged(ItemEvent evt)
			{
				if(evt.getStateChange() == ItemEvent.SELECTED)
				{
					s_stAMBEBlueTooth4RadioBtn.setEnabled(true);
					s_st64KBlueTooth4RadioBtn.setEnabled(true);
				}
				else if(evt.getStateChange() == ItemEvent.DESELECTED)
				{
					s_stAMBEBlueTooth4RadioBtn.setEnabled(false);
					s_st64KBlueTooth4RadioBtn.setEnabled(false);
				}
			}
 		});
		
		m_bluetooth5RadioButton.addItemListener(new ItemListener()
 		{
			public void itemStateChanged(ItemEvent evt)
			{
				if(evt.getStateChange() == ItemEvent.SELECTED)
				{
					s_stAMBEBlueTooth5RadioBtn.setEnabled(true);
					s_st64KBlueTooth5RadioBtn.setEnabled(true);
				}
				else if(evt.getStateChange() == ItemEvent.DESELECTED)
				{
					s_stAMBEBlueTooth5RadioBtn.setEnabled(false);
					s_st64KBlueTooth5RadioBtn.setEnabled(false);
				}
			}
 		});
		
		m_bluetooth6RadioButton.addItemListener(new ItemListener()
 		{
			public void itemStateChanged(ItemEvent evt)
			{
				if(evt.getStateChange() == ItemEvent.SELECTED)
				{
					s_stAMBEBlueTooth6RadioBtn.setEnabled(true);
					s_st64KBlueTooth6RadioBtn.setEnabled(true);
				}
				else if(evt.getStateChange() == ItemEvent.DESELECTED)
				{
					s_stAMBEBlueTooth6RadioBtn.setEnabled(false);
					s_st64KBlueTooth6RadioBtn.setEnabled(false);
				}
			}
 		});
		
		m_bluetooth7RadioButton.addItemListener(new ItemListener()
 		{
			public void itemStateChanged(ItemEvent evt)
			{
				if(evt.getStateChange() == ItemEvent.SELECTED)
				{
					s_stAMBEBlueTooth7RadioBtn.setEnabled(true);
					s_st64KBlueTooth7RadioBtn.setEnabled(true);
				}
				else if(evt.getStateChange() == ItemEvent.DESELECTED)
				{
					s_stAMBEBlueTooth7RadioBtn.setEnabled(false);
					s_st64KBlueTooth7RadioBtn.setEnabled(false);
				}
			}
 		});
		
		// Sits at y 340, below the last checkbox row at y 290, and spans 580 pixels across the
		// tab.
		m_bottomPanel = new JPanel();
		m_bottomPanel.setLayout(null);
		m_bottomPanel.setBounds(30, 340, 580, 50);
		m_bottomPanel.setBorder(BorderFactory.createEtchedBorder());
		
		s_applyButton = new JButton((String)m_screenLabelsHashMap.get("apply"));
		s_applyButton.setBounds(300, 10,80,20);
		s_applyButton.setActionCommand("Apply");
		s_applyButton.addActionListener(m_TTInterfaceStatusListener);
		
		s_saveButton = new JButton((String)m_screenLabelsHashMap.get("save"));
		s_saveButton.setBounds(390, 10,80,20);
		s_saveButton.setActionCommand("Save");
		s_saveButton.addActionListener(m_TTInterfaceStatusListener);
		
		m_cancelButton = new JButton((String)m_screenLabelsHashMap.get("cancel"));
		m_cancelButton.setBounds(480, 10,80,20);
		m_cancelButton.setActionCommand("Cancel");
		m_cancelButton.addActionListener(m_TTInterfaceStatusListener);
		
		m_helpButton = new JButton((String)m_screenLabelsHashMap.get("help"));
		m_helpButton.setBounds(10, 10,80,20);
		// Starts disabled; when enabled and pressed, it asks the help broker to show the topic
		// named by m_smyAliasName in the main window.
		m_helpButton.setEnabled(false);
		m_helpButton.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent evt)
			{
				IMDHelpBroker.getIMDHelpBroker().displayHelpInMainWindow(m_smyAliasName);
			}

		});
		
		m_bottomPanel.add(m_helpButton);
		m_bottomPanel.add(s_applyButton);
		m_bottomPanel.add(s_saveButton);
		m_bottomPanel.add(m_cancelButton);
		
		this.add(m_bottomPanel);
		
		
		// Added directly to the tab rather than the bottom panel, at x 340 on the same line as the
		// last row, y 290.
		s_currentValuesButton = new JButton((String)m_screenLabelsHashMap.get("currValues"));
		s_currentValuesButton.setActionCommand("CurrentValues");
		s_currentValuesButton.setBounds(340, 290, 150, 20);
		s_currentValuesButton.addActionListener(m_TTInterfaceStatusListener);
		this.add(s_currentValuesButton);
				
		
		this.add(m_faxLabel);
		this.add(m_outgoingLabel);		
		
		this.add(m_ambeLabel);
		this.add(m_64kLabel);
		
		this.add(m_incomingLabel);
		
		this.add(m_analogue_0_RadioButton);
		
		this.add(s_stAMBEWiredRadioBtn);
		this.add(s_st64KWiredRadioBtn);
	}

	/**
	 * Builds one ITFAXInfo per ticked row, in the fixed order wired then Bluetooth rows one to
	 * seven, and returns an empty list when no row is ticked. Coding boxes count only through
	 * isSelected, so a box that is disabled but still ticked is reported too.
	 */
	public List getData()
	{
		String faxDestination = null;
		String incomingCoding1 = null;
		String incomingCoding2 = null;
		ITFAXInfo itFaxInfo = null;
		List itfaxInfoList = new ArrayList();
		
		// Example: with only the wired row, its 64K box ticked and its AMBE box clear, the list
		// holds one entry with "an", "isdn64" and null.
		if(m_analogue_0_RadioButton.isSelected()) {
			// The quote characters are part of the string value, so the interface and coding names
			// leave this method already wrapped in double quotes.
			faxDestination = "\"an\"";
			if(s_st64KWiredRadioBtn.isSelected()) {
				// The 64K choice always goes in the second constructor argument and the AMBE
				// choice in the third, and a cleared box passes null rather than an empty string.
				incomingCoding1 = "\"isdn64\"";
			} else {
				incomingCoding1 = null;
			}
			if(s_stAMBEWiredRadioBtn.isSelected()) {
				incomingCoding2 = "\"ambe\"";
			} else {
				incomingCoding2 = null;
			}
			itFaxInfo = new ITFAXInfo(faxDestination, incomingCoding1, incomingCoding2);
 			itfaxInfoList.add(itFaxInfo);
		}
		
		if(m_bluetooth1RadioButton.isSelected()) {
			// The first Bluetooth row reports bt0, one below its position on screen, and the other
			// rows follow the same offset up to bt6 for the seventh.
			faxDestination = "\"bt0\"";
			if(s_st64KBlueTooth1RadioBtn.isSelected()) {
				incomingCoding1 = "\"isdn64\"";
			} else {
				incomingCoding1 = null;
			}
			if(s_stAMBEBlueTooth1RadioBtn.isSelected()) {
				incomingCoding2 = "\"ambe\"";
			} else {
				incomingCoding2 = null;
			}
			itFaxInfo = new ITFAXInfo(faxDestination, incomingCoding1, incomingCoding2);
 			itfaxInfoList.add(itFaxInfo);
		}
		
		if(m_bluetooth2RadioButton.isSelected()) {
			faxDestination = "\"bt1\"";
			if(s_st64KBlueTooth2RadioBtn.isSelected()) {
				incomingCoding1 = "\"isdn64\"";
			} else {
				incomingCoding1 = null;
			}
			if(s_stAMBEBlueTooth2RadioBtn.isSelected()) {
				incomingCoding2 = "\"ambe\"";
			} else {
				incomingCoding2 = null;
			}
			itFaxInfo = new ITFAXInfo(faxDestination, incomingCoding1, incomingCoding2);
 			itfaxInfoList.add(itFaxInfo);
		}
		
		if(m_bluetooth3RadioButton.isSelected()) {
			faxDestination = "\"bt2\"";
			if(s_st64KBlueTooth3RadioBtn.isSelected()) {
				incomingCoding1 = "\"isdn64\"";
			} else {
				incomingCoding1 = null;
			}
			if(s_stAMBEBlueTooth3RadioBtn.isSelected()) {
				incomingCoding2 = "\"ambe\"";
			} else {
				incomingCoding2 = null;
			}
			itFaxInfo = new ITFAXInfo(faxDestination, incomingCoding1, incomingCoding2);
 			itfaxInfoList.add(itFaxInfo);
		}
		
		if(m_bluetooth4RadioButton.isSelected()) {
			faxDestination = "\"bt3\"";
			if(s_st64KBlueTooth4RadioBtn.isSelected()) {
				incomingCoding1 = "\"isdn64\"";
			} else {
				incomingCoding1 = null;
			}
			if(s_stAMBEBlueTooth4RadioBtn.isSelected()) {
				incomingCoding2 = "\"ambe\"";
			} else {
				incomingCoding2 = null;
			}
			itFaxInfo = new ITFAXInfo(faxDestination, incomingCoding1, incomingCoding2);
 			itfaxInfoList.add(itFaxInfo);
		}
		
		if(m_bluetooth5RadioButton.isSelected()) {
			faxDestination = "\"bt4\"";
			if(s_st64KBlueTooth5RadioBtn.isSelected()) {
				incomingCoding1 = "\"isdn64\"";
			} else {
				incomingCoding1 = null;
			}
			if(s_stAMBEBlueTooth5RadioBtn.isSelected()) {
				incomingCoding2 = "\"ambe\"";
			} else {
				incomingCoding2 = null;
			}
			itFaxInfo = new ITFAXInfo(faxDestination, incomingCoding1, incomingCoding2);
 			itfaxInfoList.add(itFaxInfo);
		}
		
		if(m_bluetooth6RadioButton.isSelected()) {
			faxDestination = "\"bt5\"";
			if(s_st64KBlueTooth6RadioBtn.isSelected()) {
				incomingCoding1 = "\"isdn64\"";
			} else {
				incomingCoding1 = null;
			}
			if(s_stAMBEBlueTooth6RadioBtn.isSelected()) {
				incomingCoding2 = "\"ambe\"";
			} else {
				incomingCoding2 = null;
			}
			itFaxInfo = new ITFAXInfo(faxDestination, incomingCoding1, incomingCoding2);
 			itfaxInfoList.add(itFaxInfo);
		}
		
		if(m_bluetooth7RadioButton.isSelected()) {
			faxDestination = "\"bt6\"";
			if(s_st64KBlueTooth7RadioBtn.isSelected()) {
				incomingCoding1 = "\"isdn64\"";
			} else {
				incomingCoding1 = null;
			}
			if(s_stAMBEBlueTooth7RadioBtn.isSelected()) {
				incomingCoding2 = "\"ambe\"";
			} else {
				incomingCoding2 = null;
			}
			itFaxInfo = new ITFAXInfo(faxDestination, incomingCoding1, incomingCoding2);
 			itfaxInfoList.add(itFaxInfo);
		}
			
		// A new list on every call, so the caller can keep or change it without touching the tab.
		return itfaxInfoList;
	}
	
	/**
	 * Applies one interface's supported codings to the checkboxes: it ticks the matching row, sets
	 * its AMBE and 64K boxes from the codings, and leaves every other row as it was, except when
	 * the interface name is not recognised.
	 */
	private void refresh(ITFAXInfo incominResponse) {
		
		// Names are trimmed and compared without case, so a response of " BT2 " selects the third
		// Bluetooth row just as bt2 would.
		String interfac = incominResponse.getInterface().trim();
		boolean ambeSelected = false;
		boolean isdn64Selected = false;
		
		List codings = incominResponse.getSupportedCodings();
		Iterator it = codings.iterator();
		// Only ambe and isdn64 matter, compared without case; other codings are ignored, and
		// repeats of the same coding change nothing.
		while(it.hasNext()) {
			String coding = (String) it.next();
			System.out.println("***** CODING ***** "+coding);
			if(coding.equalsIgnoreCase( "ambe")) {
				ambeSelected = true;
			} 
			else if(coding.equalsIgnoreCase( "isdn64")) {
				isdn64Selected = true;
			}
		}
		
		// Ticking the row with setSelected fires its item listener, which enables the two coding
		// boxes before they are set below; it fires no action event, so the shared listener is not
		// called.
		if (interfac.equalsIgnoreCase("an")) {
			m_analogue_0_RadioButton.setSelected(true);
			if(ambeSelected) {
				s_stAMBEWiredRadioBtn.setSelected(true);
			} else {
				s_stAMBEWiredRadioBtn.setSelected(false);
			}

			if(isdn64Selected) {
				s_st64KWiredRadioBtn.setSelected(true);
			} else {
				s_st64KWiredRadioBtn.setSelected(false);
			}			
			ambeSelected = false;
			isdn64Selected = false;
		}
		else if (interfac.equalsIgnoreCase("bt0")) {
			// Example: interface bt0 with codings ambe and gsm ticks the first Bluetooth row,
			// ticks its AMBE box and clears its 64K box.
			m_bluetooth1RadioButton.setSelected(true);
			if(ambeSelected) {
				s_stAMBEBlueTooth1RadioBtn.setSelected(true);
			} else {
				s_stAMBEBlueTooth1RadioBtn.setSelected(false);
			}

			if(isdn64Selected) {
				s_st64KBlueTooth1RadioBtn.setSelected(true);
			} else {
				s_st64KBlueTooth1RadioBtn.setSelected(false);
			}			
			ambeSelected = false;
			isdn64Selected = false;
		}
		else if (interfac.equalsIgnoreCase("bt1")) {
			m_bluetooth2RadioButton.setSelected(true);
			if(ambeSelected) {
				s_stAMBEBlueTooth2RadioBtn.setSelected(true);
			} else {
				s_stAMBEBlueTooth2RadioBtn.setSelected(false);
			}

			if(isdn64Selected) {
				s_st64KBlueTooth2RadioBtn.setSelected(true);
			} else {
				s_st64KBlueTooth2RadioBtn.setSelected(false);
			}			
			ambeSelected = false;
			isdn64Selected = false;
		}
		else if (interfac.equalsIgnoreCase("bt2")) {
			m_bluetooth3RadioButton.setSelected(true);
			if(ambeSelected) {
				s_stAMBEBlueTooth3RadioBtn.setSelected(true);
			} else {
				s_stAMBEBlueTooth3RadioBtn.setSelected(false);
			}

			if(isdn64Selected) {
				s_st64KBlueTooth3RadioBtn.setSelected(true);
			} else {
				s_st64KBlueTooth3RadioBtn.setSelected(false);
			}			
			ambeSelected = false;
			isdn64Selected = false;
		}
		else if (interfac.equalsIgnoreCase("bt3")) {
			m_bluetooth4RadioButton.setSelected(true);
			if(ambeSelected) {
				s_stAMBEBlueTooth4RadioBtn.setSelected(true);
			} else {
				s_stAMBEBlueTooth4RadioBtn.setSelected(false);
			}

			if(isdn64Selected) {
				s_st64KBlueTooth4RadioBtn.setSelected(true);
			} else {
				s_st64KBlueTooth4RadioBtn.setSelected(false);
			}			
			ambeSelected = false;
			isdn64Selected = false;
		}
		else if (interfac.equalsIgnoreCase("bt4")) {
			m_bluetooth5RadioButton.setSelected(true);
			if(ambeSelected) {
				s_stAMBEBlueTooth5RadioBtn.setSelected(true);
			} else {
				s_stAMBEBlueTooth5RadioBtn.setSelected(false);
			}

			if(isdn64Selected) {
				s_st64KBlueTooth5RadioBtn.setSelected(true);
			} else {
				s_st64KBlueTooth5RadioBtn.setSelected(false);
			}			
			ambeSelected = false;
			isdn64Selected = false;
		}
		else if (interfac.equalsIgnoreCase("bt5")) {
			m_bluetooth6RadioButton.setSelected(true);
			if(ambeSelected) {
				s_stAMBEBlueTooth6RadioBtn.setSelected(true);
			} else {
				s_stAMBEBlueTooth6RadioBtn.setSelected(false);
			}

			if(isdn64Selected) {
				s_st64KBlueTooth6RadioBtn.setSelected(true);
			} else {
				s_st64KBlueTooth6RadioBtn.setSelected(false);
			}			
			ambeSelected = false;
			isdn64Selected = false;
		}
		else if (interfac.equalsIgnoreCase("bt6")) {
			m_bluetooth7RadioButton.setSelected(true);
			if(ambeSelected) {
				s_stAMBEBlueTooth7RadioBtn.setSelected(true);
			} else {
				s_stAMBEBlueTooth7RadioBtn.setSelected(false);
			}

			if(isdn64Selected) {
				s_st64KBlueTooth7RadioBtn.setSelected(true);
			} else {
				s_st64KBlueTooth7RadioBtn.setSelected(false);
			}			
			ambeSelected = false;
			isdn64Selected = false;
		}
		else {
			// For an unrecognised name every row checkbox is cleared; the coding boxes keep their
			// ticks, but each row that was ticked is disabled through its item listener.
			m_analogue_0_RadioButton.setSelected(false);
			m_bluetooth1RadioButton.setSelected(false);
			m_bluetooth2RadioButton.setSelected(false);
			m_bluetooth3RadioButton.setSelected(false);
			m_bluetooth4RadioButton.setSelected(false);
			m_bluetooth5RadioButton.setSelected(false);
			m_bluetooth6RadioButton.setSelected(false);
			m_bluetooth7RadioButton.setSelected(false);
		}
	}
	
	public TelephonyWindow getTelephonyWindow()
	{
		return m_telWindow;
	}
	/**
	 * @param status in 'boolean' form, 'true' indicating enable the GUI and
	 * 'false' indicating disable the GUI.
	 * Module name: NotifyUTDisconnected
	 * Module Description: Method activated once UT is disconnected from CCM, if status is 'true'
	 * then UI is enabled else UI is disabled.
	 */
	public void notifyUTConnected(boolean status)
 	{
 		
 		// Only these three buttons follow the connection status; cancel, help and all checkboxes
 		// keep their current state.
 		s_applyButton.setEnabled(status);
 		s_saveButton.setEnabled(status);
 		s_currentValuesButton.setEnabled(status);
 	}
	
	 /**
	  * Reads whatever command response TelephonyServiceManager holds at the time of the call, so
	  * it should run after that response has arrived.
	  */
	 public void UpdateUIDataFromUT()
	 {
	 	Object obj = TelephonyServiceManager.getTelephonyServiceManager().getCommandResponse();
	 	// A String response is only printed to standard output; any object that is neither a
	 	// String nor an ITFAXInfo, null included, leaves the tab unchanged.
	 	if( obj instanceof String)
	 	{	
	 		System.out.println("respose is:"+obj);
	 	}
	 	else if(obj instanceof ITFAXInfo)
	 	{
	 		ITFAXInfo inServBitMask = (ITFAXInfo)obj;
	 		refresh(inServBitMask);	 		
	 	}
	 	
	 }
}
