package com.weldazo.cif.ui.hns;

import com.weldazo.cif.event.HNSTelephonySettingsListener;
import com.weldazo.cif.service.CIFManager;
import com.weldazo.commonlib.ConstantClass;
import com.weldazo.help.service.IMDHelpBroker;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.ui.LaunchPadUI;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileNotFoundException;
import java.util.HashMap;
import java.util.Map;

import javax.swing.AbstractAction;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

/**
 * This class contains the details and functionalities of the <b> Configure Motherboard Telephony
 * Dialog.</b> This is the dialog that displays the fields that are required for
 * configuring Motherboard Telephony. i.e. MSN Speech,MSN Audio,MSN UDI,MSN RDI
 *  
 */
public class ConfigureHNSTelephonyScreen extends AbstractAction {
	private static final long serialVersionUID = 1L;
	
	/** the Jdialog for this screen */
	private JDialog s_JDialog;

	/** The Help button for the screen. */
	private JButton m_HelpButton;

	/** The OK button for the screen. */
	private JButton m_OkButton;

	/** The Cancel button for the screen. */
	private JButton m_CancelButton;

	/** The 0 radio button for the screen. */
	private JRadioButton m_voiceMode_0;

	/** The 1radio button for the screen. */
	private JRadioButton m_voiceMode_1;
	
	/** The 2radio button for the screen. */
	private JRadioButton m_voiceMode_2;
	
	/** The button group for voice mode options. */
	public ButtonGroup objButtonGroupVoice=null;
	
	/** The Speech label for the screen. */
	private JLabel m_SpeechLabel;

	/** The Audio label for the screen. */
	private JLabel m_AudioLabel;

	/** The UDI label for the screen. */
	private JLabel m_UDILabel;

	/** The RDI label for the screen. */
	private JLabel m_RDILabel;

	/** The Speech text field for the screen. */
	public JTextField m_SpeechTextField;

	/** The Audio text field for the screen. */
	public JTextField m_AudioTextField;

	/** The UDI text field for the screen. */
	public JTextField m_UDITextField;

	/** The RDI text field for the screen. */
	public JTextField m_RDITextField;
	
	/** Member variable used to store the helpAlias */
	private  String m_smyAliasName = "ConfigureISDNScreen";
	
	/** Member variable used to store screen reference. */
	private static ConfigureHNSTelephonyScreen screen=null;
	
	/** member variable to hold the MSN values used in this class*/
	private static String m_strMSNValues = "";
	
	/** member variable to hold the Telephony Port Values used in this
	* class*/
	private String m_strTelephonyPortStatus = "";
	
	/**
	 * Method is used to get instance of the ConfigureHNSTelephonyScreen class
	 * 
	 * @return ConfigureHNSTelephonyScreen returns object of ConfigureHNSTelephonyScreen class
	 */
	public static ConfigureHNSTelephonyScreen getScreen()
	{
		// One shared instance serves every launch. Each init call rebuilds the dialog and all its
		// components, replacing the previous ones.
		if( screen == null )
		{			
			screen = new ConfigureHNSTelephonyScreen();
		}
		return screen;	
	}
		
	/**
	 * the class constructor
	 */
	private ConfigureHNSTelephonyScreen() {
		objButtonGroupVoice = new ButtonGroup();
	}

	/** This method implements the ActionPerformed method of ActionListener*/
	public void actionPerformed(ActionEvent e)
	{
		//Code to launch configure ISDN screen
		getScreen().init();
	}
	
	/** * This method is to initialize the configureHNSTelephonyScreen screen. */
	public void init() 
	{
		// createGUI must run first because readData fills the fields it builds. start comes last
		// because the dialog is modal, so setVisible blocks until the dialog is closed.
		try {
			createGUI();
			readData();
			start();
		} catch (FileNotFoundException e) {
			// A failure while building the screen skips readData and start, so no dialog is shown
			// and only the message is printed.
			System.out.println( e.toString());
		}
		
	}

	/**
	 * This method creates the labels and text field for the screen.
	 */
	
	public void createGUI() throws FileNotFoundException
	{
		//Get the yardstick map which contains the specific position values of all the labels,buttons,lists
		//and all other controls
		Map objyardStickMap = ScreenResourceManager.getScreenElements(m_smyAliasName);

		// An empty map is only logged and building continues, so titles and labels read from it
		// come back null.
		if (objyardStickMap.isEmpty())
		{
			System.out.println("No map entries found");
		}

		s_JDialog = new JDialog(LaunchPadUI.getLaunchPadUI().getMainFrame());
		s_JDialog.setTitle((String) objyardStickMap.get("screenTitle2"));
		//Modal
		s_JDialog.setModal(true);
		s_JDialog.setResizable(false);
		s_JDialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		
		//Main container panel
		JPanel objContentPane = new JPanel();
		// With a null layout every child must be given bounds (set further down). A child without
		// bounds has zero size and does not appear.
		objContentPane.setLayout(null);
		objContentPane.setBorder(new EmptyBorder(10, 10, 10, 10));
		
		//Main Panel that will hold the tabs
		JPanel objMainPane = new JPanel();
		objMainPane.setLayout(null);
		
		//Declare the tabbed pane
		JTabbedPane objTabbedPane = new JTabbedPane();
		
		//Declare the Speech tab
		JPanel objSpeechpanel = new JPanel();
		objSpeechpanel.setLayout(null);
		objSpeechpanel.setSize(new Dimension(380,290));
		
		//Declare the border for panel in Voice mode area(Machine Info)
		JPanel BoxDispPanel = new JPanel();
		EtchedBorder EBorderObj = new EtchedBorder(EtchedBorder.LOWERED);
		BoxDispPanel.setBorder(new TitledBorder(EBorderObj, (String) objyardStickMap.get("screenTitle3")));
		FlowLayout flowLayoutObj = new FlowLayout(FlowLayout.CENTER);
		BoxDispPanel.setLayout(flowLayoutObj);
		objSpeechpanel.add(BoxDispPanel);
		
		
		//Declare the voice mode radio buttons
		m_voiceMode_0=new JRadioButton((String) objyardStickMap.get("voicemode0"));
		// Places the button text centred above the radio circle.
		m_voiceMode_0.setHorizontalTextPosition(SwingConstants.CENTER);
		m_voiceMode_0.setVerticalTextPosition(SwingConstants.TOP);
		// The action commands "0", "1" and "2" match the VOICE_MODE values readData compares
		// against. The selected button's command can therefore be read back through the group's
		// selection.
		m_voiceMode_0.setActionCommand("0");
		m_voiceMode_0.setFocusable(false);
		
		m_voiceMode_1=new JRadioButton((String) objyardStickMap.get("voicemode1"));
		m_voiceMode_1.setHorizontalTextPosition(SwingConstants.CENTER);
		m_voiceMode_1.setVerticalTextPosition(SwingConstants.TOP);
		m_voiceMode_1.setActionCommand("1");
		m_voiceMode_1.setFocusable(false);
		
		m_voiceMode_2=new JRadioButton((String) objyardStickMap.get("voicemode2"));
		m_voiceMode_2.setHorizontalTextPosition(SwingConstants.CENTER);
		m_voiceMode_2.setVerticalTextPosition(SwingConstants.TOP);
		m_voiceMode_2.setActionCommand("2");
		m_voiceMode_2.setFocusable(false);
		objButtonGroupVoice = new ButtonGroup();
		
		objButtonGroupVoice.add(m_voiceMode_0);
		objButtonGroupVoice.add(m_voiceMode_1);		
		objButtonGroupVoice.add(m_voiceMode_2);
		
		m_voiceMode_0.setFont(ConstantClass.T3FONT);
		m_voiceMode_1.setFont(ConstantClass.T3FONT);
		m_voiceMode_2.setFont(ConstantClass.T3FONT);
		
		BoxDispPanel.add(m_voiceMode_0);
		BoxDispPanel.add(m_voiceMode_1);
		BoxDispPanel.add(m_voiceMode_2);
		//Declare the panel for MSN settings
		JPanel objMSNTitlePanel = new JPanel();
		objMSNTitlePanel.setLayout(null);
		objMSNTitlePanel.setBorder(new TitledBorder(EBorderObj, (String) objyardStickMap.get("title4")));
		objSpeechpanel.add(objMSNTitlePanel);
		
		//Declare the Speech label
		m_SpeechLabel = new JLabel((String) objyardStickMap.get("label2"));
		m_SpeechLabel.setBounds(20, 25, 180, 20);
		m_SpeechLabel.setFont(ConstantClass.T3FONT);
		objMSNTitlePanel.add(m_SpeechLabel);

		//Declare the Speech text field
		m_SpeechTextField = new JTextField(10);
		m_SpeechTextField.setBounds(200, 25, 40, 20);
		objMSNTitlePanel.add(m_SpeechTextField);

		//Declare the Audio label
		m_AudioLabel = new JLabel((String) objyardStickMap.get("label3"));
		m_AudioLabel.setBounds(20, 55, 180, 20);
		m_AudioLabel.setFont(ConstantClass.T3FONT);
		objMSNTitlePanel.add(m_AudioLabel);

		//Declare the Audio text field
		m_AudioTextField = new JTextField(10);
		m_AudioTextField.setBounds(200, 55, 40, 20);
		objMSNTitlePanel.add(m_AudioTextField);

		
		//Declare the UDI label
		m_UDILabel = new JLabel((String) objyardStickMap.get("label4"));
		m_UDILabel.setBounds(20, 85, 150, 20);
		m_UDILabel.setFont(ConstantClass.T3FONT);
		objMSNTitlePanel.add(m_UDILabel);

		//Declare the UDI text field
		m_UDITextField = new JTextField(10);
		m_UDITextField.setBounds(200, 85, 40, 20);
		objMSNTitlePanel.add(m_UDITextField);

		//Declare the RDI label
		m_RDILabel = new JLabel((String) objyardStickMap.get("label5"));
		m_RDILabel.setBounds(20, 115, 150, 20);
		m_RDILabel.setFont(ConstantClass.T3FONT);
		objMSNTitlePanel.add(m_RDILabel);

		//Declare the RDI text field
		m_RDITextField = new JTextField(10);
		m_RDITextField.setBounds(200, 115, 40, 20);
		objMSNTitlePanel.add(m_RDITextField);
		
		//Add the tabs in tabbed pane
		objTabbedPane.addTab("    " + (String) objyardStickMap.get("title1") + "   ", objSpeechpanel);
		objMainPane.add(objTabbedPane);
		
		JPanel objSouthPanel = new JPanel();
		objSouthPanel.setLayout(new BoxLayout(objSouthPanel, BoxLayout.X_AXIS));
		objSouthPanel.setBorder(new EtchedBorder());
		FlowLayout objFlowHelp = new FlowLayout(FlowLayout.LEADING);
		JPanel objBottomL = new JPanel(objFlowHelp);
		// Gaps changed after the layout is attached still apply, because FlowLayout reads them
		// when it lays out the panel.
		objFlowHelp.setVgap(5);
		objFlowHelp.setHgap(1);
		JPanel objBottomR = new JPanel();
		FlowLayout objFlowok = new FlowLayout(FlowLayout.TRAILING);
		objBottomR.setLayout(objFlowok);
		objFlowok.setVgap(5);

		m_HelpButton = new JButton((String) objyardStickMap.get("label7"));
		
		objBottomL.add(m_HelpButton);
		//Adding action listener to help button to launch help
		m_HelpButton.addActionListener(new ActionListener() {
			/**
			 * The actionPerformed is implemented for the help button and on the
			 * click, launches the help.
			 *
			 * @param ev
			 *            The ActionEvent is passed to the method
			 */
			public void actionPerformed(final ActionEvent ev) {
				IMDHelpBroker.getIMDHelpBroker().displayHelpInMainWindow(m_smyAliasName);
			}
		});
		
		m_OkButton = new JButton((String) objyardStickMap.get("label6"));
		//Adding the action listener to event class for OK button
		m_OkButton.addActionListener(new HNSTelephonySettingsListener(this));
		objBottomR.add(m_OkButton);

		objFlowok.setHgap(1);
		m_CancelButton = new JButton((String) objyardStickMap.get("label8"));
		m_CancelButton.addActionListener(new ActionListener() 
		{
			/**
			 * On the click of cancel button, the dialog gets disposed 
			 * without making any changes.
			 * @param evt The ActionEvent is passed to the method
			 */
			public void actionPerformed(final ActionEvent evt) 
			{
				s_JDialog.dispose();
			}
		});
		
		// The size must be set before setLocation, which centres the dialog by its current size.
		s_JDialog.setSize(new Dimension(400, 377));
		
			BoxDispPanel.setBounds(19, 10, 335, 70);
		// A horizontal gap of 20 keeps the three radio buttons on one row of the 335-pixel-wide
		// titled panel.
		flowLayoutObj.setHgap(20);
		flowLayoutObj.setVgap(1);
			objMSNTitlePanel.setBounds(19, 90, 335, 150);
		objTabbedPane.setBounds(0, 0, 376, 285);
		objSouthPanel.setBounds(10, 299, 376, 37);
		objMainPane.setBounds(10, 8, 390, 285);
		objBottomR.add(m_CancelButton);

		objSouthPanel.add(objBottomL);
		objSouthPanel.add(objBottomR);

		objContentPane.add(objMainPane);
		objContentPane.add(objSouthPanel);
		s_JDialog.getContentPane().add(objContentPane);
		// Runs after setSize. For a 1920x1080 screen and the 400x377 dialog, the top-left corner
		// lands at (760, 351).
		setLocation(s_JDialog);
	}
	
	 /**
	  * This method process the data required for all the fields in the panel and
	  * sets the values to the respective fields
    */
	private void readData() 
	{	
		//Get the CIFManager instance
		CIFManager objCIFManager =null;
		
		String l_strMSNValue = "";
		
		//Call the readMsnList method to load the MSN values
		objCIFManager = CIFManager.getCIFManager();
		// The MSN list is loaded again each time the dialog opens, before getMSNList is read.
		objCIFManager.readMsnList();
		
		HashMap l_mapMSNList = null;
		
		//call the getMSNList method to fill the list with MSN Values
		l_mapMSNList = CIFManager.getCIFManager().getMSNList();
		
		// The telephony port status keeps the raw VOICE_MODE value, before any check. It is null
		// when the key is missing.
		l_strMSNValue = (String)l_mapMSNList.get("VOICE_MODE");
		m_strTelephonyPortStatus = l_strMSNValue;
		
		// A missing key, or any value other than 0, 1 or 2, leaves every voice mode button
		// unselected.
		if(l_strMSNValue == null)
		{
			l_strMSNValue = "";
		}
		else if(l_strMSNValue.equalsIgnoreCase("0"))
		{
			m_voiceMode_0.setSelected(true);
		}
		else if(l_strMSNValue.equalsIgnoreCase("1"))
		{
			m_voiceMode_1.setSelected(true);
		}
		else if(l_strMSNValue.equalsIgnoreCase("2"))
		{
			m_voiceMode_2.setSelected(true);
		}
		else{
			l_strMSNValue = "";
		}
		
		//Reading MSN SPEECH value of MSN from List for SPEECH Text field
		l_strMSNValue = (String)l_mapMSNList.get("MSN_SPEECH");
		// A missing key shows an empty field rather than the text "null".
		if(l_strMSNValue == null)
		{
			l_strMSNValue = "";
		}
		
		m_SpeechTextField.setText(l_strMSNValue);
		
		//Reading MSN AUDIO value of MSN from List for AUDIO Text field
		l_strMSNValue = (String)l_mapMSNList.get("MSN_AUDIO");
		
		if(l_strMSNValue == null)
		{
			l_strMSNValue = "";
		}
		m_AudioTextField.setText(l_strMSNValue);
		
		//Reading MSN UDI value of MSN from List for UDI Text field
		l_strMSNValue = (String)l_mapMSNList.get("MSN_UDI");
		
		if(l_strMSNValue == null)
		{
			l_strMSNValue = "";
		}
		m_UDITextField.setText(l_strMSNValue);
		
		//Reading MSN RDI value of MSN from List for RDI Text field
		
		l_strMSNValue = (String)l_mapMSNList.get("MSN_RDI");
		
		if(l_strMSNValue == null)
		{
			l_strMSNValue = "";
		}
		m_RDITextField.setText(l_strMSNValue);
	}	
	
	/**
	 * This method is used to display the dialog on the screen.
	 */
	private void start() {
		// Blocks here while the modal dialog is open.
		s_JDialog.setVisible(true);
	}

	/**
	 * This method is used to set the launch position of the dialog on the screen
	 * 
	 * @param dialog the dialog which launches to the screen.
	 */
	public void setLocation(JDialog dialog) {
		Dimension screen = null;
		int screenHeight = 0;
		int screenWidth = 0;
		int dialogHeight = 0;

		screen = Toolkit.getDefaultToolkit().getScreenSize();
		
		screenHeight = (int) screen.getHeight();
		screenWidth = (int) screen.getWidth();

		dialogHeight = dialog.getHeight();

		// Integer division rounds the corner down. A dialog larger than the screen gets negative
		// coordinates.
		dialog.setLocation((screenWidth - dialog.getWidth()) / 2, (screenHeight - dialogHeight) / 2);
	}
	
	/**
	 * To return the dialog instance of this screen.
	 * @return - JDialog instance associated with this screen.
	 */
	public JDialog getDialog()
	{
		return s_JDialog;
	}
	
	/**
	 * function returns the speech text field value
	 */
	public String getSpeechTextField(){
		
		// Returns "" before createGUI has built the field, and otherwise the trimmed text. Every
		// getter overwrites the shared static m_strMSNValues, so keep the returned string rather
		// than reading that field later.
		if(m_SpeechTextField != null){
			m_strMSNValues = ((m_SpeechTextField.getText()).trim());
		}
		else{
			m_strMSNValues = "";
		}
		return m_strMSNValues;
	}
	/**
	 * function returns the audio text field value
	 */
	public String getAudioTextField(){
		
		if(m_AudioTextField != null){
			m_strMSNValues = ((m_AudioTextField.getText()).trim());
		}
		else{
			m_strMSNValues = "";
		}
		return m_strMSNValues;
	}
	/**
	 * function returns the UDI text field value
	 */
	public String getUDITextField(){
		
		if(m_UDITextField != null){
			m_strMSNValues = ((m_UDITextField.getText()).trim());
		}
		else{
			m_strMSNValues = "";
		}
		return m_strMSNValues;
	}
	/**
	 * function returns the RDI text field value
	 */
	public String getRDITextField(){
		
		if(m_RDITextField != null){
			m_strMSNValues = ((m_RDITextField.getText()).trim());
		}
		else{
			m_strMSNValues = "";
		}
		return m_strMSNValues;
	}
	/**
	 * function returns the voice mode radio buttons
	 */
	public ButtonGroup getVoiceModeButtonGroup(){
		return objButtonGroupVoice;
		
	}
	/**
	 * function disposes the dialog
	 */
	public void disposeDialog(){
		// Requires createGUI to have run; s_JDialog is null until then.
		s_JDialog.dispose();
	}
	/**
	 * function returns the telephony port status
	 */
	public String getTelephonyPortStatus(){
		// Holds the VOICE_MODE value read when the dialog opened, not the button currently
		// selected. It may be null or an unrecognised value.
		return m_strTelephonyPortStatus;
	}
}
