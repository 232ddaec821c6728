/*
 * Builds a telephony settings panel for choosing the outgoing call quality with two grouped radio
 * buttons, plus Current Values, Save, Apply, Cancel and Help buttons. The constructor only loads
 * the screen labels. createGUI then lays out the panel through lazy getters, which create every
 * component, and wires the listeners, so it must run before setModelData, updateUIDataFromUT or
 * notifyUTConnected touch those fields. The radio buttons and updateUIDataFromUT both write the
 * shared faxDestination string, which setModelData hands to TelephonyServiceManager.
 * updateUIDataFromUT reads the service manager's last command response back into the radio
 * selection.
 */
package com.weldazo.telephony.ui;

import com.weldazo.commonlib.ConstantClass;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.help.service.IMDHelpBroker;
import com.weldazo.log.service.LogController;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.telephony.event.TTOutgoingTelephonyConfigurationListener;
import com.weldazo.telephony.service.TelephonyServiceManager;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileNotFoundException;
import java.util.Map;
import java.util.MissingResourceException;

import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.border.EtchedBorder;

/**
 * this is class for configuring outgoing telephony configuration
 */

public class TTOutgoingTelephonyConfiguration extends JPanel implements TelSupplementaryServicesUI{
	
	private JLabel m_faxLabel;
	private JLabel m_outgoingLabel;
	private JLabel m_incomingLabel;
	private JRadioButton m_standardQltyBtn;
	private JRadioButton m_premiumQltyBtn;
	public JPanel m_bottomPanel;
	private JButton s_applyButton;
	private JButton s_saveButton;
	private JButton s_currentValuesButton;
	private JButton m_cancelButton;
	private LogController m_logController;
	private Map m_screenLabelsHashMap;
	private TelephonyWindow m_telWindow;
	private JButton m_helpButton;
	/**
	 * Created in createGUI with this panel, and shared by the Apply, Save, Cancel and Current
	 * Values buttons.
	 */
	private TTOutgoingTelephonyConfigurationListener m_ttInterfaceStatusEventHandler;
	private String m_smyAliasName = "TTOutgoingTelephonyConfiguration";
	private TTOutgoingTelephonyConfiguration m_TTOutgoingTelephonyConfiguration;
	/**
	 * Quoted value for the chosen quality, either "\"ambe\"" or "\"isdn64\"" with the double
	 * quotes included. It stays null until a radio button fires or updateUIDataFromUT matches a
	 * response, and setModelData passes it on as it is.
	 */
	String faxDestination = null;
	
	private static final long serialVersionUID = 1L;
	private JPanel jContentPane = null;
	private JPanel TelNumbersPanel = null;
	private JPanel TitlePanel = null;
	private JPanel CurrValuesPanel = null;
	private JPanel buttonsPanel = null;
	private JPanel helpPanel = null;
	private JPanel OKPanel = null;
	private JPanel MiddlePanel = null;
	private JPanel pnlOutgoingQuality = null;

	/**
	 * This is the default constructor
	 */
	public TTOutgoingTelephonyConfiguration() {
		super();		
		// Labels come from the "ttInterface" resource. On either exception the message is shown
		// and the map keeps its null default, while every getter below reads its label text from
		// it.
		try {
			//Loads all the screen labels.
            m_screenLabelsHashMap =
                ScreenResourceManager.getScreenElements(
                "ttInterface");	           
        } catch (FileNotFoundException e) {        	
            MessageHandler.displayMessage(e.getMessage());           
        } catch (MissingResourceException e) {
        	 MessageHandler.displayMessage(e.getMessage());          
        } 
	}
	
	/**
	 * Builds a new panel on every call and keeps the latest one in
	 * m_TTOutgoingTelephonyConfiguration. The returned panel has only its labels loaded and still
	 * needs createGUI.
	 */
	public TTOutgoingTelephonyConfiguration getInstance(){
		m_TTOutgoingTelephonyConfiguration = new TTOutgoingTelephonyConfiguration();
		return m_TTOutgoingTelephonyConfiguration;
	}
	
	
	private JPanel getTelNumbersPanel() {
		
		
				// Lays out this panel itself rather than a separate child: title at the top,
				// quality choices in the centre and the button rows at the bottom, then returns
				// this. Each getter creates its subtree on first call, which is how createGUI gets
				// the buttons it later wires.
				setLayout(new BorderLayout());
				add(getTitlePanel()   , BorderLayout.NORTH);	
				add(getMiddlePanel()  , BorderLayout.CENTER);
				add(getButtonsPanel(), BorderLayout.SOUTH);				
	
		return this;
	}

	
	
	
	/**
	 * This method initializes TitlePanel	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getTitlePanel() {
		if (TitlePanel == null) {
			FlowLayout m_flowlayout4 = new FlowLayout();
			m_faxLabel = new JLabel();
			// The label text is looked up by key in the loaded map, so a missing key gives a null
			// text.
			m_faxLabel.setText((String) m_screenLabelsHashMap.get("title"));
			m_flowlayout4.setAlignment(FlowLayout.LEFT);
			// Vertical gap 15 and horizontal gap 10 pad the single title label inside the fixed
			// 600 by 45 preferred size.
			m_flowlayout4.setVgap(15);
			m_flowlayout4.setHgap(10);
			TitlePanel = new JPanel();
			TitlePanel.setLayout(m_flowlayout4);
			TitlePanel.setPreferredSize(new Dimension(600,45));
			TitlePanel.add(m_faxLabel, null);
			m_faxLabel.setFont(ConstantClass.T3FONT_BOLD);
			
		}
		return TitlePanel;
	}
	

			

	/**
	 * This method initializes m_bottomPanel	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getM_bottomPanel() {
		if (m_bottomPanel == null) {

			m_bottomPanel = new JPanel();
			// The field is assigned just above, so this nested getter call returns the same new
			// panel instead of recursing again. BoxLayout needs the panel it manages as its
			// target.
			BoxLayout m_pnlTelNumbers = new  BoxLayout(getM_bottomPanel(),BoxLayout.X_AXIS);
			m_bottomPanel.setLayout(m_pnlTelNumbers);
			m_bottomPanel.setPreferredSize(new Dimension(TelephonyWindow.InnerPanel_Width,40 ));
			m_bottomPanel.setBorder(new EtchedBorder());
			// Help sits in a left-aligned FlowLayout panel and Save, Apply and Cancel sit in a
			// right-aligned one, so along the X axis help stays left and the others align right.
			m_bottomPanel.add(getHelpPanel(), null);
			m_bottomPanel.add(getOKPanel(), null);
			
		}
		return m_bottomPanel;
	}

	/**
	 * This method initializes m_cancelButton	
	 * 	
	 * @return JButton	
	 */
	private JButton getM_cancelButton() {
		if (m_cancelButton == null) {
			m_cancelButton = new JButton();
			// Only the label and font are set here; the action command and listener are attached
			// in createGUI.
			m_cancelButton.setText((String) m_screenLabelsHashMap.get("cancel"));
			m_cancelButton.setFont(ConstantClass.T3FONT);
			
		}
		return m_cancelButton;
	}

	/**
	 * This method initializes m_helpButton	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getM_helpButton() {
		if (m_helpButton == null) {
			m_helpButton = new JButton();
			m_helpButton.setText((String) m_screenLabelsHashMap.get("help"));			
			m_helpButton.setFont(ConstantClass.T3FONT);
		}
		return m_helpButton;
	}


	/**
	 * This method initializes CurrValuesPanel	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getCurrValuesPanel() {
		if (CurrValuesPanel == null) {
			CurrValuesPanel = new JPanel();
			CurrValuesPanel.setLayout(new FlowLayout());
			CurrValuesPanel.add(getS_currentValuesButton(), null);
		}
		return CurrValuesPanel;
	}

	/**
	 * This method initializes s_currentValuesButton	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getS_currentValuesButton() {
		if (s_currentValuesButton == null) {
			s_currentValuesButton = new JButton();
			s_currentValuesButton.setText((String) m_screenLabelsHashMap.get("currValues"));
			s_currentValuesButton.setFont(ConstantClass.T3FONT);
		}
		return s_currentValuesButton;
	}

	/**
	 * This method initializes buttonsPanel	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getButtonsPanel() {
		if (buttonsPanel == null) {
			buttonsPanel = new JPanel();
			// Same pattern as the bottom panel: the field is already set, so the nested call
			// returns it. The Y axis stacks the Current Values row above the Help and OK row.
			BoxLayout m_pnlTelNumbers = new  BoxLayout(getButtonsPanel(),BoxLayout.Y_AXIS);
			buttonsPanel.setLayout(m_pnlTelNumbers);
			buttonsPanel.add(getCurrValuesPanel(), null);
			buttonsPanel.add(getM_bottomPanel(),null);
		}
		return buttonsPanel;
	}

	/**
	 * This method initializes s_applyButton	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getS_applyButton() {
		if (s_applyButton == null) {
			s_applyButton = new JButton();
			
			s_applyButton.setText((String) m_screenLabelsHashMap.get("apply"));	
			
			s_applyButton.setFont(ConstantClass.T3FONT);
			
		}
		return s_applyButton;
	}

	/**
	 * This method initializes helpPanel	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getHelpPanel() {
		if (helpPanel == null) {
			helpPanel = new JPanel();
			FlowLayout m_helpPanelFlowlayout = new FlowLayout(FlowLayout.LEFT);
			helpPanel.setLayout(m_helpPanelFlowlayout);
			helpPanel.add(getM_helpButton(), null);
		}
		return helpPanel;
	}

	/**
	 * This method initializes OKPanel	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getOKPanel() {
		if (OKPanel == null) {
			OKPanel = new JPanel();
			FlowLayout m_OkPanelFlowlayout = new FlowLayout(FlowLayout.RIGHT);
			OKPanel.setLayout(m_OkPanelFlowlayout);
			// The order of these calls fixes the on-screen order Save, Apply, Cancel.
			OKPanel.add(getS_saveButton(), null);
			OKPanel.add(getS_applyButton(), null);
			OKPanel.add(getM_cancelButton(), null);

		}
		return OKPanel;
	}

	/**
	 * This method initializes s_saveButton	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getS_saveButton() {
		if (s_saveButton == null) {
			s_saveButton = new JButton();
			s_saveButton.setText((String) m_screenLabelsHashMap.get("save"));
			s_saveButton.setFont(ConstantClass.T3FONT);
		
		}
		return s_saveButton;
	}

	/**
	 * This method initializes MiddlePanel	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getMiddlePanel() {
		if (MiddlePanel == null) {
			FlowLayout m_middlePanelFlowlayout = new FlowLayout();
			m_middlePanelFlowlayout.setHgap(0);
			m_middlePanelFlowlayout.setAlignment(FlowLayout.LEFT);
			MiddlePanel = new JPanel();
			MiddlePanel.setLayout(m_middlePanelFlowlayout);
			MiddlePanel.add(getPnlOutgoingQuality(), null);
			MiddlePanel.setBorder(new EtchedBorder());
		}
		return MiddlePanel;
	}

	/**
	 * This method initializes pnlOutgoingQuality	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getPnlOutgoingQuality() {
		// Three rows in column 0: the title label in row 0, standard in row 1 and premium in row
		// 2. Only the label's constraints carry weightx 1.0, which is enough for the column to
		// take extra width. Each radio button gets ipady 5 of extra height, and the top insets 8,
		// 9 and 0 set the spacing above rows 0, 1 and 2.
		if (pnlOutgoingQuality == null) { 
			GridBagConstraints gridBagConstraints2 = new GridBagConstraints();
			gridBagConstraints2.gridx = 0;
			gridBagConstraints2.anchor = GridBagConstraints.WEST;
			gridBagConstraints2.fill = GridBagConstraints.HORIZONTAL;
			gridBagConstraints2.ipady = 5;
			gridBagConstraints2.insets = new Insets(0, 5, 0, 0);
			gridBagConstraints2.gridy = 2;
			GridBagConstraints m_GridBagC2 = new GridBagConstraints();
			m_GridBagC2.gridx = 0;				
			m_GridBagC2.anchor = GridBagConstraints.WEST;	
			m_GridBagC2.fill = GridBagConstraints.HORIZONTAL;
			m_GridBagC2.ipady = 5;
			m_GridBagC2.insets = new Insets(9, 5, 0, 0);
			m_GridBagC2.gridy = 1;
			GridBagConstraints m_gridBagConstraints = new GridBagConstraints();
			m_gridBagConstraints.ipadx = 0;
			m_gridBagConstraints.weightx = 1.0;
			m_gridBagConstraints.anchor = GridBagConstraints.WEST;
			m_gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
			m_gridBagConstraints.insets = new Insets(8, 5, 0, 0);
			m_gridBagConstraints.gridx = 0;			
			m_gridBagConstraints.gridy = 0;
			GridBagLayout gridBagLayout = new GridBagLayout();
			m_outgoingLabel = new JLabel();
			m_outgoingLabel.setText((String) m_screenLabelsHashMap.get("outgoingCallQuality"));
			m_outgoingLabel.setFont(ConstantClass.T3FONT);
			pnlOutgoingQuality = new JPanel();
			// Fixed 350 by 80 preferred size holds the three rows.
			pnlOutgoingQuality.setPreferredSize(new Dimension(350,80));
			
			pnlOutgoingQuality.setLayout(gridBagLayout);
			
			pnlOutgoingQuality.add(m_outgoingLabel, m_gridBagConstraints);
			pnlOutgoingQuality.add(getM_standardQltyBtn(), m_GridBagC2);
			pnlOutgoingQuality.add(getM_premiumQltyBtn(), gridBagConstraints2);
		}
		return pnlOutgoingQuality;
	}

	/**
	 * This method initializes m_standardQltyBtn	
	 * 	
	 * @return javax.swing.JRadioButton	
	 */
	private JRadioButton getM_standardQltyBtn() {
		if (m_standardQltyBtn == null) {
			// The radio text comes from key "outCallsStandQlty"; grouping with the premium button
			// happens in createGUI.
			m_standardQltyBtn = new JRadioButton((String) m_screenLabelsHashMap.get("outCallsStandQlty"));
			m_standardQltyBtn.setFont(ConstantClass.T3FONT);
			
		}
		return m_standardQltyBtn;
	}

	/**
	 * This method initializes m_premiumQltyBtn	
	 * 	
	 * @return javax.swing.JRadioButton	
	 */
	private JRadioButton getM_premiumQltyBtn() {
		if (m_premiumQltyBtn == null) {
			m_premiumQltyBtn = new JRadioButton((String) m_screenLabelsHashMap.get("outCallsPremQlty"));
			m_premiumQltyBtn.setFont(ConstantClass.T3FONT);
		}
		
		return m_premiumQltyBtn;
	}

	
	
	@Override
	public void createGUI(TelephonyWindow m_telWindow) {

		// Stores the window for getTelephonyWindow and creates the shared listener. The listener
		// is attached only after layout, because the buttons exist only then.
		this.m_telWindow = m_telWindow;
		m_ttInterfaceStatusEventHandler = new TTOutgoingTelephonyConfigurationListener(
				this);

	   
		// Builds all components; every field dereferenced below is null until this call.
		getTelNumbersPanel();
		
		// Selecting standard records the quoted literal "\"ambe\"" and premium records
		// "\"isdn64\"". Nothing is sent until setModelData runs.
		m_standardQltyBtn.setActionCommand("wired");
		m_standardQltyBtn.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				 faxDestination =  "\"ambe\"";
				
							}
		});
		
		m_premiumQltyBtn.setActionCommand("bt1");
		m_premiumQltyBtn.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				 faxDestination =  "\"isdn64\"";
			}
		});
		com.weldazo.security.service.SecurityManager.getSecurityManager().getSessionInfo().getUTProfileName();
		// Apply, Save, Cancel and Current Values all report to one listener instance. Each button
		// carries its own action command, which the ActionEvent delivers so the sources can be
		// told apart. The fonts are set again here to the same value used in the getters.
		s_applyButton.setFont(ConstantClass.T3FONT);
		s_applyButton.setActionCommand("Apply");
		s_applyButton.addActionListener(m_ttInterfaceStatusEventHandler);
		s_saveButton.setFont(ConstantClass.T3FONT);
		s_saveButton.setActionCommand("Save");
		s_saveButton.addActionListener(m_ttInterfaceStatusEventHandler);
		m_cancelButton.setFont(ConstantClass.T3FONT);
		m_cancelButton.setActionCommand("Cancel");
		m_cancelButton.addActionListener(m_ttInterfaceStatusEventHandler);
		
		m_helpButton.setFont(ConstantClass.T3FONT);
		m_helpButton.addActionListener(new ActionListener(){
			@Override
			public void actionPerformed(ActionEvent e) {
				
				
				// Help opens the topic "TELSETT_OUTGOING_CALL" in the main window directly, not
				// through the shared listener.
				IMDHelpBroker.getIMDHelpBroker().displayHelpInMainWindow("TELSETT_OUTGOING_CALL",true);
				
			}
		});
		
		// The group makes the two radio buttons mutually exclusive. Neither starts selected, so
		// faxDestination stays null until a click or updateUIDataFromUT.
		ButtonGroup m_CallNoAnswerBtnGroup = new ButtonGroup();
		m_CallNoAnswerBtnGroup.add(m_standardQltyBtn);
		m_CallNoAnswerBtnGroup.add(m_premiumQltyBtn);
		s_currentValuesButton.setActionCommand("CurrentValues");
		s_currentValuesButton.addActionListener(m_ttInterfaceStatusEventHandler);
		

	}  

 
	  /**
	   * Logs the current faxDestination, passes it to the TelephonyServiceManager singleton
	   * through setInputData and returns the same value. If no choice has been made, the value
	   * passed and returned is null.
	   */
	  public String setModelData(){
		  
		  System.out.println("TTOutgoingTelephonyConfiguration.setModelData()" + faxDestination);
		  TelephonyServiceManager m_telephonyServiceManager = TelephonyServiceManager.getTelephonyServiceManager();
		  m_telephonyServiceManager.setInputData(faxDestination);
		  return faxDestination;
	  }
	  public void updateUIDataFromUT() {
		TelephonyServiceManager m_telephonyServiceManager1 = TelephonyServiceManager.getTelephonyServiceManager();
		// Reads the manager's last command response and casts it to String. Matching ignores case,
		// so a response of "AMBE" selects standard and sets faxDestination to "\"ambe\"" with the
		// quotes added. A response matching neither literal leaves both buttons and faxDestination
		// as they were.
		String strOutputFromSp = (String)(m_telephonyServiceManager1.getCommandResponse());
		if(strOutputFromSp.equalsIgnoreCase("ambe")){
			m_standardQltyBtn.setSelected(true);
        	m_premiumQltyBtn.setSelected(false);
        	faxDestination = "\"ambe\"";
        	
        }else if(strOutputFromSp.equalsIgnoreCase("isdn64")){
        	m_premiumQltyBtn.setSelected(true);
        	m_standardQltyBtn.setSelected(false);
        	faxDestination = "\"isdn64\"";
        }
		
		
	}

	

	

	public TelephonyWindow getTelephonyWindow() {
		return m_telWindow;
	}

	public void notifyUTConnected(boolean b) {
		// Enables or disables only the buttons that talk to the unit: Apply, Save and Current
		// Values. Help and Cancel keep their state.
		s_applyButton.setEnabled(b);
		s_saveButton.setEnabled(b);
		s_currentValuesButton.setEnabled(b);
		
	}

	
	
	
}
