/*
 * Builds and shows a modal dialog where the user turns automatic connection on or off and picks
 * automatic or manual APN configuration, with manual mode choosing from a combo box of stored
 * APNs. One lazily created instance owns the components, but the dialog, checkbox, combo box and
 * label sit in static fields, so getters and getDialog expose whatever the latest createGUI call
 * built. createGUI reads display strings from the screen resource map, lays everything out with
 * absolute bounds, fills the combo box, runs the two configuration handlers and only then shows
 * the dialog. The two refresh methods reset the radio buttons and combo box from the checkbox
 * state, and one of them also selects the APN named in an IHDEFCNTInfo.
 */
package com.weldazo.cnm.ui;

import com.weldazo.cnm.bo.APNInfo;
import com.weldazo.cnm.bo.IHDEFCNTInfo;
import com.weldazo.cnm.resource.APNResourceManager;
import com.weldazo.cnm.service.AutoConfigHandler;
import com.weldazo.cnm.service.AutoConnectConfigHandler;
import com.weldazo.commonlib.ConstantClass;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.help.service.IMDHelpBroker;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.ui.LaunchPadUI;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.util.List;
import java.util.Map;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

public class AutoConnectScreen {

	/**
	 * Stays null until createGUI succeeds, and each later createGUI call replaces it with a new
	 * dialog.
	 */
	private static JDialog s_JDialog = null;
	
	private static JCheckBox s_JCheckBox = null;
	private static JComboBox s_JComboBox = null;
	private static JLabel s_SelectAPNLabel = null;
	private JButton m_OkButton;
	private APNCheckBoxListener m_apnCheckBoxListener;
	private AutoConnectOKListener m_autoConnectOKListener;
	private AutoConnectApplyListener m_autoConnectApplyListener;
	private JButton m_cancelButton;
	private JButton m_applyButton; 
	private JButton m_helpButton;
	private JPanel mainPanel;
	private JPanel generalPanel;
	private JPanel bottomPanel;
	
	private JRadioButton m_autoAPNRadioButton;
	private JRadioButton m_manualAPNRadioButton;
	private ButtonGroup btnGroup;

	private EtchedBorder etchedBorder;
	private IHDEFCNTInfo m_ihdefcntInfo;
	private boolean IHDEFCNTFlag;
	/**
	 * Set on the first call to getAutoConnectScreenInstance; the constructor is private, so that
	 * method is the only way to get an instance.
	 */
	private static AutoConnectScreen m_objAutoConnectScreen= null;
	/**
	 * Help alias passed to the help broker when the Help button is pressed.
	 */
	private String m_smyAliasName = "AutoConnectScreen";
	

	/**
	 * Initialize
	 */
	public void init() {
		createGUI();
	}
	
	Font m_t2Font = ConstantClass.T2FONT;

	
	private AutoConnectScreen(){
		
	}
	public static AutoConnectScreen getAutoConnectScreenInstance()
	{
		if(m_objAutoConnectScreen== null){
			m_objAutoConnectScreen = new AutoConnectScreen();
		}
		return m_objAutoConnectScreen;
	}
	/**
	 * This method creates the GUI and adds all the components to the main screen
	 */
	public void createGUI() {
		
		Map mapping = null;
		
		ScreenResourceManager screenResMan = new ScreenResourceManager();
		
		m_apnCheckBoxListener = new APNCheckBoxListener();
		m_autoConnectOKListener = new AutoConnectOKListener();
		m_autoConnectApplyListener= new AutoConnectApplyListener();

		try {
			// Keys read later are title, label1 to label6, autoAPN, manualAPN and Str_param; if
			// loading fails, a message is shown and nothing is built, so the static components
			// keep their earlier values, which are null on a first call.
			mapping = ScreenResourceManager.getScreenElements("AutoConnectScreen");
		} catch (Exception e) {
			MessageHandler.getMessageHandler().displayMessage(e.getMessage());
			return;
		}

		s_JDialog = new JDialog(LaunchPadUI.getLaunchPadUI().getMainFrame());

		s_JDialog.setTitle((String)mapping.get("title"));
		s_JDialog.setResizable(false);
		s_JDialog.setFont(m_t2Font);
		s_JDialog.setSize(new Dimension(450,210));
		// Must follow setSize because centring reads the dialog's current size; on a 1920x1080
		// screen the 450x210 dialog lands at (735, 435).
		setLocation(s_JDialog);
		mainPanel = new JPanel();
		// With no layout manager, every component added below needs explicit setBounds or it will
		// not appear.
		mainPanel.setLayout(null);
		s_JCheckBox = new JCheckBox((String)mapping.get("label1"));
		s_JCheckBox.setFont(m_t2Font);
		s_JCheckBox.setBounds(10, 10, 330, 20);

		//  Add listeners
		s_JCheckBox.addItemListener(m_apnCheckBoxListener);
		// Add to main panel
		mainPanel.add(s_JCheckBox);

		//	****************************************
		//Add radio buttons:

		m_manualAPNRadioButton = new JRadioButton((String)mapping.get("manualAPN"));
		m_manualAPNRadioButton.setFont(m_t2Font);
		m_manualAPNRadioButton.setBounds(10, 60, 330, 20);

		m_autoAPNRadioButton = new JRadioButton((String)mapping.get("autoAPN"));
		m_autoAPNRadioButton.setFont(m_t2Font);
		m_autoAPNRadioButton.setBounds(10, 35, 330, 20);

		//Radio Button : Auto APN Configuration
		m_autoAPNRadioButton.addActionListener(new ActionListener(){

			@Override
			public void actionPerformed(ActionEvent evt) 
			{
				// These buttons are not added to a group, so the listeners keep them exclusive:
				// choosing auto disables the combo box and clears manual, and a click that toggled
				// auto off turns it back on, so it cannot be cleared by clicking it again.
				if(m_autoAPNRadioButton.isSelected()){
					s_JComboBox.setEnabled(false);
					m_manualAPNRadioButton.setSelected(false);
				}
				else
					m_autoAPNRadioButton.setSelected(true);


			}
		});

		mainPanel.add(m_autoAPNRadioButton);

		//Radio Button : Manual APN Configuration
		m_manualAPNRadioButton.addActionListener(new ActionListener(){

			@Override
			public void actionPerformed(ActionEvent evt) 
			{
				// Manual mode enables the combo box and its label and clears auto; as with auto, a
				// click on an already selected button re-selects it.
				if(m_manualAPNRadioButton.isSelected()){
					s_JComboBox.setEnabled(true);
					m_autoAPNRadioButton.setSelected(false);
					s_SelectAPNLabel.setEnabled(true);

				}
				else
					m_manualAPNRadioButton.setSelected(true);
			}
		});

		mainPanel.add(m_manualAPNRadioButton);



		//******************************************
		//Panel added : General
		generalPanel = new JPanel();
		generalPanel.setLayout(null);
		etchedBorder = new EtchedBorder(EtchedBorder.LOWERED);
		generalPanel.setBorder(etchedBorder);
		generalPanel.setBounds(10, 85, 420, 35);

		mainPanel.add(generalPanel);

		// ******************************************
		// Add label:
		s_SelectAPNLabel = new JLabel((String)mapping.get("label2"));
		s_SelectAPNLabel.setFont(m_t2Font);
		s_SelectAPNLabel.setBounds(20,10,175,20);
		// ******************************************
		//********************************************
		// Combo Box added
		generalPanel.add(s_SelectAPNLabel);
		s_JComboBox = new JComboBox();
		s_JComboBox.setBounds(200, 7, 205, 20);

		generalPanel.add(s_JComboBox);
		// Has to run after s_JComboBox is created, since it fills that box in place.
		displayAPNs();
		// *******************************************
		// Add panel

		JPanel m_bitRatePanel = new JPanel();
		m_bitRatePanel.setBounds(140, 15, 220, 110);

		// *******************************************

		// Add Titled Border

		EtchedBorder border= new EtchedBorder(EtchedBorder.LOWERED);
		TitledBorder titleBorder= new TitledBorder(border,(String)mapping.get("Str_param"), 
				TitledBorder.LEFT, TitledBorder.TOP,m_t2Font); 
		m_bitRatePanel.setBorder(titleBorder);
		m_bitRatePanel.setLayout(null);


		bottomPanel = new JPanel();
		bottomPanel.setLayout(null);

		bottomPanel.setBounds(10, 130, 420,40);

		//	Border added to panel
		EtchedBorder eBorder= new EtchedBorder(EtchedBorder.LOWERED);
		bottomPanel.setBorder(eBorder);

		//  Buttons added
		//Help Button : 
		m_helpButton = new JButton((String)mapping.get("label3"));
		m_helpButton.setBounds(30, 8, 80, 20);
		m_helpButton.setFont(m_t2Font);
		
		bottomPanel.add(m_helpButton);
		
		// Set action listener for the help button
		m_helpButton.addActionListener(new ActionListener() 
		{
			/**
			 * Shows the help for this screen in the main help window
			 */
			
			public void actionPerformed(ActionEvent ae) 
			{
				IMDHelpBroker.getIMDHelpBroker().displayHelpInMainWindow(m_smyAliasName);
			}
		});
		
		//Disable
		m_helpButton.setEnabled(false);

		//OK Button: 

		m_OkButton = new JButton((String)mapping.get("label4"));
		m_OkButton.setBounds(120, 8, 80, 20);
		m_OkButton.setFont(m_t2Font);
		m_OkButton.addActionListener(m_autoConnectOKListener);
		bottomPanel.add(m_OkButton);


		//Cancel Button:

		m_cancelButton = new JButton((String)mapping.get("label5"));
		m_cancelButton.setBounds(210, 8, 80,20);
		m_cancelButton.setFont(m_t2Font);
		m_cancelButton.addActionListener(new AutoConnectCancelListener());
		bottomPanel.add(m_cancelButton); 

		//Apply button

		m_applyButton = new JButton((String)mapping.get("label6"));
		m_applyButton.setBounds(300, 8, 80,20);
		m_applyButton.setFont(m_t2Font);
		m_applyButton.addActionListener(m_autoConnectApplyListener);
		bottomPanel.add(m_applyButton);

		// Add panels
		mainPanel.add(generalPanel);
		mainPanel.add(bottomPanel);

		AutoConnectConfigHandler autoConnectConfigHandler = new AutoConnectConfigHandler();
		// Both handlers run while the components exist but before the modal dialog is shown,
		// because setVisible below does not return until the dialog closes.
		autoConnectConfigHandler.handleConfiguration(null, null);

		// Handles the automatic downloading config of APN
		AutoConfigHandler m_autoConfigHandler = new AutoConfigHandler();
		m_autoConfigHandler.handleConfiguration();
		//	Add panel to JDialog
		s_JDialog.getContentPane().add(mainPanel);
		// Modality is set before showing, so setVisible(true) blocks createGUI until the user
		// closes the dialog.
		s_JDialog.setModal(true);
		s_JDialog.setVisible(true);

	}

	public static JDialog getDialog(){
		return s_JDialog;
	}

	/**
	 * Centres the window using the screen size and the window's current size; a window larger than
	 * the screen gets negative coordinates.
	 */
	private void setLocation(JDialog jframe)
	{
		Toolkit toolkit = null;
		Dimension dimension = null;
		toolkit = Toolkit.getDefaultToolkit();
		dimension = toolkit.getScreenSize();
		int nScreenHeight = (int) dimension.getHeight();
		int nScreenWidth = (int) dimension.getWidth();
		int nFrameHeight = jframe.getHeight();
		int nFrameWidth = jframe.getWidth();
		jframe.setLocation((nScreenWidth - nFrameWidth)/2,(nScreenHeight - nFrameHeight)/2);
	}
	
	/**
	 * Adds every stored APN to the combo box; each default APN found re-selects its index, so if
	 * defaults sit at 1 and 3, index 3 stays selected. With no default, the first entry is chosen,
	 * and an empty list selects nothing. On IOException, a message is shown and the items added
	 * before the failure stay.
	 */
	private void displayAPNs()
	{
		boolean defaultApn = false;
		try{
			APNInfo apn;
			List apnList = null;
			APNResourceManager broker = new APNResourceManager();
			apnList = broker.getAllAPN();
			for(int i = 0; i < apnList.size(); i++)
			{
				apn = (APNInfo) apnList.get(i);
				s_JComboBox.addItem(apn);
				if(apn.isDefaultAPN())
				{
					defaultApn = true;
					s_JComboBox.setSelectedIndex(i);
				}
			}
			if(!defaultApn && apnList.size()>0)
			{
				s_JComboBox.setSelectedIndex(0);
			}
		}
		catch (IOException e) {
			
			MessageHandler.getMessageHandler().displayMessage("MMI_9005");
		}
	}
	
	/**
	 * With the checkbox cleared, both radio buttons are cleared and disabled and the combo box is
	 * disabled. With it checked, manual mode is assumed and ihdefInfo is stored, then the APN name
	 * decides between auto mode and a selection in the box.
	 */
	public void refresh(IHDEFCNTInfo ihdefInfo)
	{
		System.out.println("ACA STATUS CHECK BOX "+s_JCheckBox.isSelected());
		if(s_JCheckBox.isSelected()==false)
		{
			m_manualAPNRadioButton.setSelected(false);
			m_autoAPNRadioButton.setSelected(false);
			m_autoAPNRadioButton.setEnabled(false);
			m_manualAPNRadioButton.setEnabled(false);
			s_JComboBox.setEnabled(false);
		}
		else
		{
			m_manualAPNRadioButton.setSelected(true);
			m_autoAPNRadioButton.setSelected(false);
			s_JComboBox.setEnabled(true);
			s_SelectAPNLabel.setEnabled(true);
			m_ihdefcntInfo = ihdefInfo;
			String apnName = ihdefInfo.getAPNName();
			// An empty APN name means automatic configuration, so auto is selected and the combo
			// box and label are disabled.
			if (apnName.equals(""))
			{
				m_manualAPNRadioButton.setSelected(false);
				m_autoAPNRadioButton.setSelected(true);
				s_JComboBox.setEnabled(false);
				s_SelectAPNLabel.setEnabled(false);
			}
			else
			{
				// Strip surrounding quotes from the APN name
				int i = apnName.indexOf("\"");
				if (i != -1)
					apnName = apnName.substring(i+1);
				i = apnName.indexOf("\"");
				if (i != -1)
					apnName = apnName.substring(0,i);
				APNInfo apnInfo = new APNInfo(apnName, "", "", false);
				int apnCount = s_JComboBox.getItemCount();
				boolean apnExist = false;
				int highlightIndex = 0;
				System.out.println("APN COUNT IS "+apnCount);
				// The loop does not stop at a match, so if names repeat, the last matching index
				// is the one selected.
				for (int j = 0; j < apnCount; j++) 
				{
					APNInfo apnInf = (APNInfo) s_JComboBox.getItemAt(j);
					if(apnInf.getAPNName().equals(apnName))
					{
						System.out.println("APN MATCHED , INDEX IS "+j);
						highlightIndex = j;
						apnExist = true;
					}
				}
				
				// An unknown name is added as a new entry at the end; its index equals the old
				// count, so with 3 items it goes in and is selected at 3.
				if(!apnExist)
				{
					s_JComboBox.addItem(apnInfo);
					s_JComboBox.setSelectedIndex(apnCount);
				}
				else
				{
					s_JComboBox.setSelectedIndex(highlightIndex);
				}
			}
		}
	}

	/**
	 * Checked means auto mode with the combo box disabled; this branch leaves the enabled state of
	 * the radio buttons as it was. Unchecked clears and disables both radio buttons and the combo
	 * box.
	 */
	public void refresh()
	{
		if(s_JCheckBox.isSelected()==true)
		{
			m_autoAPNRadioButton.setSelected(true);
			m_manualAPNRadioButton.setSelected(false);
			s_JComboBox.setEnabled(false);
		}
		else
		{
			m_autoAPNRadioButton.setSelected(false);
			m_autoAPNRadioButton.setEnabled(false);
			m_manualAPNRadioButton.setEnabled(false);
			m_manualAPNRadioButton.setSelected(false);
			s_JComboBox.setEnabled(false);
		}
	}

	/**
	 * @return the s_SelectAPNLabel
	 */
	public JLabel getSelectAPNLabel() {
		return s_SelectAPNLabel;
	}
		
	/**
	 * Returns the static box, so it is null before the first createGUI and otherwise reflects the
	 * most recent build.
	 */
	public JComboBox getJComboBox() {
		return s_JComboBox;
	}
		
	/**
	 * @return the autoAPNRadioButton
	 */
	public JRadioButton getAutoAPNRadioButton() {
		return m_autoAPNRadioButton;
	}

	/**
	 * @return the manualAPNRadioButton
	 */
	public JRadioButton getManualAPNRadioButton() {
		return m_manualAPNRadioButton;
	}
	
	public JCheckBox getJCheckBox() {
		return s_JCheckBox;
	}
	
	/**
	 * Holds the last info passed to setIhdefcntInfo or to refresh while the checkbox was checked.
	 */
	public IHDEFCNTInfo getIhdefcntInfo(){
		return m_ihdefcntInfo;
	}
	/**
	 * Only set through setIHDEFCNTFlag; nothing in this class reads it otherwise.
	 */
	public boolean getIHDEFCNTFlag(){
		return IHDEFCNTFlag;
	}
	public void setIhdefcntInfo(IHDEFCNTInfo m_obj){
		m_ihdefcntInfo=m_obj;
	}
	public void setIHDEFCNTFlag(boolean m_bolVal){
		IHDEFCNTFlag=m_bolVal;
	}
}
