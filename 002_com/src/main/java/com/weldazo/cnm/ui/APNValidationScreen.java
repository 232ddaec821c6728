package com.weldazo.cnm.ui;

import com.weldazo.commonlib.ConstantClass;
import com.weldazo.commonlib.RoundButton;
import com.weldazo.commonlib.RoundPanelUI;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.ui.LaunchPadUI;

import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.io.FileNotFoundException;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

/**
 * Dialog asking for a user name and password, with ok and cancel buttons. The shared instance from
 * getAPNValidationScreenInstance is built but not shown. The public two-argument constructor fills
 * the fields and shows the dialog modally.
 */
public class APNValidationScreen {
	
	//Components of APNValidationScreen
	 
	//Dailog for APNValidationScreen
	private JDialog m_apnDialog;
	//JPanel for APNValidationScreen
	private JPanel m_authPanel;
	//JLabel for UserName
	private JLabel m_userNameLabel;
	//JLabel for PassWord
	private JLabel m_passWordLabel;
	//JTextField for UserName
	private JTextField m_userNameTextField;
	//JTextField for PassWord
	private JTextField m_passWordTextField;	
	//JButton for Ok
	private JButton m_okButton;
	//JButton for Cancel
	private JButton m_cancelButton;
	
	/**
	 * These flags start false and change only through the setters; nothing in this class sets them
	 * itself.
	 */
	private boolean okFlag;
	private boolean cancelFlag;
	//Listener for APNValidationScreen
	private APNValidationScreenListener m_apnValidationScreenListener;
	//Map to hold Labels
	private Map m_apnLabel;
	
	//Font for Labels
	Font m_t2Font = ConstantClass.T2FONT;
	/**
	 * Filled only by the two-argument constructor; the shared instance leaves both null.
	 */
	String userName;
	String passWord;
	
	/**
	 * Created on the first call to getAPNValidationScreenInstance, then reused, so field contents
	 * persist between uses of that instance.
	 */
	private static APNValidationScreen  m_objAPNValidationScreen=null;
	/**
	 * Constructor for APNValidationScreen
	 */
	private APNValidationScreen() {					
		//creates GUI of the APNValidationScreen
		createGUI();
		}
	
	/*Method used to get the instance of the singleton class */	
	public static APNValidationScreen getAPNValidationScreenInstance()
	{
		// Only the first call builds the GUI; later calls return the same dialog without
		// rebuilding it.
		if(m_objAPNValidationScreen==null)
			m_objAPNValidationScreen=new APNValidationScreen();
		return m_objAPNValidationScreen;
	}
	/*
	 * Parameterized constructor to set the user name and password
	 * Position the UserName and Password fields
	 * */
	public APNValidationScreen(String username,String password){
		userName=username;
		passWord=password;
		// createGUI creates the text fields, so it must run before setText.
		createGUI();
		m_userNameTextField.setText(userName);
		m_passWordTextField.setText(passWord);
		// Modality is set before setVisible, so setVisible blocks and this constructor returns
		// only after the dialog is closed.
		m_apnDialog.setModal(true);	
	    m_apnDialog.setVisible(true);
	}
	/*
     * Method is used to create GUI for APNValidationScreen
     */
	public void createGUI() {
			//load the APN screen labels into the label map
		try {
			// The label map must supply the keys UserName, PassWord, ok, cancel and AuthScreen. On
			// FileNotFoundException the trace is printed and building goes on.
			new ScreenResourceManager();
			m_apnLabel = ScreenResourceManager.getScreenElements("APNScreen");
		}catch (FileNotFoundException e) {
			e.printStackTrace();				
		}
		
		//create object of main dialog
		m_apnDialog = new JDialog(LaunchPadUI.getLaunchPadUI().getMainFrame());
		//create object of APNValidationScreenListener and pass the dialog
		m_apnValidationScreenListener = new APNValidationScreenListener(m_apnDialog);
		//create container of main dialog
		Container c = m_apnDialog.getContentPane();
		//set background for container
		c.setBackground(Color.white);
		//set the container layout to null
		c.setLayout(null);	
		//create authentication panel
		m_authPanel = new RoundPanelUI();
		//set the panel layout to null
		m_authPanel.setLayout(null);
		//set the background of the panel
		m_authPanel.setBackground(Color.white);
		//set the bounding box to the panel
		m_authPanel.setBounds(10, 10, 265, 90);			
		//create UserName label
		m_userNameLabel = new JLabel(((String)m_apnLabel.get("UserName")));
		//set the bounding box to the label
		m_userNameLabel.setBounds(20, 20, 120, 20);
		//add UserNameLabel to the authentication panel
		m_authPanel.add(m_userNameLabel);
		//set the font to lable
		m_userNameLabel.setFont(m_t2Font);
		//create UserName TextField
		m_userNameTextField = new JTextField();
		//set the bounding box to the TextField
		m_userNameTextField.setBounds(135, 20, 120, 20);			
		//add UserNameTextField to the authentication panel
		m_authPanel.add(m_userNameTextField);
		//set the font to TextField
		m_userNameTextField.setFont(m_t2Font);
		//create PassWord label
		m_passWordLabel = new JLabel(((String)m_apnLabel.get("PassWord")));
		//set the bounding box to the label
		m_passWordLabel.setBounds(20, 50, 120, 20);
		//add PassWordLabel to the authentication panel
		m_authPanel.add(m_passWordLabel);
		//set the font to lable
		m_passWordLabel.setFont(m_t2Font);			
		//create PassWord TextField
		m_passWordTextField = new JPasswordField();
		//set the bounding box to the TextField
		m_passWordTextField.setBounds(135, 50, 120, 20);
		//add PassWordTextField to the authentication panel
		m_authPanel.add(m_passWordTextField);
		//set the font to TextField
		m_passWordTextField.setFont(m_t2Font);
		//create ok Button
		m_okButton = new RoundButton(((String)m_apnLabel.get("ok")));
		//set the bounding box to the Button
		m_okButton.setBounds(50, 110, 80, 20);
		//set the ActionCommand to Button
		m_okButton.setActionCommand("ok");
		//set the font to Button
		m_okButton.setFont(m_t2Font);
		//Add ActionListener for ok Button
		m_okButton.addActionListener(m_apnValidationScreenListener);
		//add okButton to container
		c.add(m_okButton);			
		//create cancel Button
		m_cancelButton = new RoundButton(((String)m_apnLabel.get("cancel")));
		//set the bounding box to the Button
		m_cancelButton.setBounds(140, 110, 80, 20);
		//set the ActionCommand to Button
		m_cancelButton.setActionCommand("cancel");
		//set the font to Button
		m_cancelButton.setFont(m_t2Font);
		//Add ActionListener for cancel Button
		m_cancelButton.addActionListener(m_apnValidationScreenListener);
		//add cancelButton to container
		c.add(m_cancelButton);
		//add authentication panel to container
		c.add(m_authPanel);
		//set the size for the dialog
		m_apnDialog.setSize(300, 160);
		//set the location for the dialog
		setLocation(m_apnDialog);
		//make the dialog unResizable
		m_apnDialog.setResizable(false);
		//set the title for the dialog
		m_apnDialog.setTitle(((String)m_apnLabel.get("AuthScreen")));
		//set the font
		m_apnDialog.setFont(m_t2Font);
		}		
	/**
	 * This method is used to set the location of screen in the center
	 * @param dialog
	 */
	public void setLocation(JDialog dialog){
		// Centres the dialog using its current size, so setSize must run first. For example, a
		// 1024x768 screen and a 300x160 dialog give the location (362, 304).
		Toolkit toolkit = null;
		Dimension dimension = null;

		toolkit = Toolkit.getDefaultToolkit();
		dimension = toolkit.getScreenSize();

		// get the screen height
		int nScreenHeight = (int) dimension.getHeight();

		// get the screen width
		int nScreenWidth = (int) dimension.getWidth();

		// get the frame height
		int nFrameHeight = dialog.getHeight();

		// get the frame width
		int nFrameWidth = dialog.getWidth();

		// set the location of the frame
		dialog.setLocation((nScreenWidth - nFrameWidth) / 2,
				(nScreenHeight - nFrameHeight) / 2);
	}
	/**
	 * getter method for PassWordTextField
	 */
	public JTextField getPassWordTextField(){
		// The field is a JPasswordField typed as JTextField; getText on it returns the typed
		// password as a String.
		return m_passWordTextField;
	}
	/**
	 * getter method for UserNameTextField
	 */
	public JTextField getUserNameTextField(){
		return m_userNameTextField;
	}
	
	/**
	 * Read and written by other classes; see the note on the field declarations.
	 */
	public boolean getOkFlag(){
		return okFlag;
	}
	
	public boolean getCancelFlag(){
		return cancelFlag;
	}
	
	public void setOkFlag(boolean m_bolVal){
		okFlag=m_bolVal;			
	}
	
	public void setCancelFlag(boolean m_bolVal){
		cancelFlag=m_bolVal;
	}
}
