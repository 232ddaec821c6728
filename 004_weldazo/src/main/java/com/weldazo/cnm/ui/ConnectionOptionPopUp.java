package com.weldazo.cnm.ui;

import com.weldazo.commonlib.ConstantClass;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.resourcemgt.ScreenResourceManager;

import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Toolkit;
import java.io.IOException;
import java.util.Map;

import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextArea;
import javax.swing.border.EtchedBorder;

/**
 * Singleton that shows the modal dialog asking which kind of connection to add. Screen text comes
 * from the map loaded once in the constructor, while each createGUI call builds a fresh dialog and
 * fresh widgets.
 */
public class ConnectionOptionPopUp
{	
	private JPanel m_parentPanel, m_bottomPanel;
	private JRadioButton m_VPNRadioButton, m_dedicatedRadioButton, m_connectionRadioButton;
	private JButton m_helpButton, m_okButton, m_cancelButton;
	private JLabel m_titleLabel ;
	private JTextArea m_vpnTextArea , m_dedicatedTextArea, m_connectionTextArea;
	private JDialog dialog;
	private Map m_connectionMap;
	private ConnectionOptionPopUpListener m_connOptionPopUpListener;
	private ConnectionPanel m_connPanel;
	private ConnectionTab m_connTab;
	
	private final Font m_t3Font = ConstantClass.T3FONT;
	private final Font m_radioButtonFont = ConstantClass.T3FONT_BOLD;
	private JPanel m_applyBtnPanel;
	private JPanel m_helpBtnPanel;
	private static ConnectionOptionPopUp m_objConnectionOptionPopUp;
	/**
	 * Function Name	: getInstanceConnectionOptionPopUp
	 * Input Parameters	: None
	 * Return Type		: ConnectionOptionPopUp
	 * Throws			: None
	 * Description		: Returns an instance of ConnectionOptionPopUp class
	 */
	public static ConnectionOptionPopUp getInstanceConnectionOptionPopUp()
	{
		// Created on the first call, or again if the screen text map failed to load, and reused
		// afterwards, so the screen text map is read once it loads successfully.
		if(m_objConnectionOptionPopUp == null || m_objConnectionOptionPopUp.m_connectionMap == null)
			m_objConnectionOptionPopUp = new ConnectionOptionPopUp();
		return m_objConnectionOptionPopUp;
	}
	
	/**
	 * Function Name    : ConnectionOptionPopUp
	 * Input Param      : None
	 * Return Value     : None
	 * Description      : Default Constructor
	 */
	private ConnectionOptionPopUp()
	{
		System.out.println("ConnectionOptionPopUp.ConnectionOptionPopUp()");
		try
		{
			ScreenResourceManager sr = new ScreenResourceManager();			
			// Every label and button text in createGUI is looked up in this map by key. On
			// IOException the map stays null after the message is shown.
			m_connectionMap= sr.getScreenElements("ConnectionOptionScreen");
		}
		catch(IOException e)
		{
			//Invoke Message Handler
			MessageHandler messageHandler= MessageHandler.getMessageHandler();
			messageHandler.displayMessage("MMI_9005");
		}
	}
	
	/**
	 * Function Name	: setConnectionOptionPopUpListener
	 * Input Parameters	: ConnectionOptionPopUpListener
	 * Return Type		: None
	 * Throws			: None
	 * Description		: Sets an instance of ConnectionOptionPopUpListener class 
	 */
	public void setConnectionOptionPopUpListener(ConnectionOptionPopUpListener p_connOptionPopUpListener)
	{
		m_connOptionPopUpListener = p_connOptionPopUpListener;
	}
	
	/**
	 * Function Name	: setConnectionPanel
	 * Input Parameters	: ConnectionPanel
	 * Return Type		: None
	 * Throws			: None
	 * Description		: Sets an instance of ConnectionPanel class 
	 */
	public void setConnectionPanel(ConnectionPanel p_connPanel)
	{
		m_connPanel = p_connPanel; 
	}
	
	/**
	 * Function Name	: setConnectionTab
	 * Input Parameters	: ConnectionTab
	 * Return Type		: None
	 * Throws			: None
	 * Description		: Sets an instance of ConnectionTab class 
	 */
	public void setConnectionTab(ConnectionTab p_connTab)
	{
		m_connTab = p_connTab;
	}
	
	/**
     * Function Name   : createGUI
     * Input Parameters: None
     * Return Type     : None
     * Throws          : None
     * Description     : Creates UI for ConnectionOptionPopUp class
     */
	public void createGUI()
	{
		// Any listener passed to setConnectionOptionPopUpListener is replaced here by the shared
		// singleton. That singleton is then pointed at this popup and at the panel from
		// setConnectionPanel, so that setter must be called first.
		m_connOptionPopUpListener = ConnectionOptionPopUpListener.getInstanceConnectionOptionPopUpListener();
		m_connOptionPopUpListener.setConnectionOptionPopUp(this);
		m_connOptionPopUpListener.setConnectionPanel(m_connPanel);
		
		// setConnectionTab must have been called before this, since the owner of the dialog comes
		// from that tab.
		dialog = new JDialog(m_connTab.getConnectionTabDialog());
		
		Container contentPane = dialog.getContentPane();		

		m_parentPanel = new JPanel();		
		m_parentPanel.setPreferredSize(new Dimension(460,385));
		m_parentPanel.setMaximumSize(new Dimension(460,385));
		
		BoxLayout boxLayout = new BoxLayout(m_parentPanel, BoxLayout.Y_AXIS);
		
		//Creates title label
		m_titleLabel = new JLabel((String)m_connectionMap.get("titleLabel"));
		m_titleLabel.setPreferredSize(new Dimension(440,23));
		m_titleLabel.setMaximumSize(new Dimension(440,23));
		m_parentPanel.add(m_titleLabel);
		m_titleLabel.setFont(m_radioButtonFont);
		
		//Creates connection radio button
		m_connectionRadioButton = new JRadioButton("<html>"+(String)m_connectionMap.get("connRadioButton")+"</html>");
		m_connectionRadioButton.setPreferredSize(new Dimension(450,30));
		m_connectionRadioButton.setMaximumSize(new Dimension(450,30));
		m_connectionRadioButton.setFont(m_radioButtonFont);
		m_parentPanel.add(m_connectionRadioButton);
		// Preselected, so pressing OK without making a choice opens the primary connection path.
		m_connectionRadioButton.setSelected(true);
		m_connectionRadioButton.setFocusable(false);
		// The read-only text areas reuse this colour so they blend into the panel instead of
		// looking like input fields.
		Color bgColor = m_connectionRadioButton.getBackground();
		
		//Creates connection text area
		m_connectionTextArea = new JTextArea((String)m_connectionMap.get("connTextArea"), 1,3); 
		m_connectionTextArea.setPreferredSize(new Dimension(410,60));
		m_connectionTextArea.setMaximumSize(new Dimension(410,60));
		m_connectionTextArea.setLineWrap(true);
		m_connectionTextArea.setBackground(bgColor);
		m_connectionTextArea.setEditable(false);
		m_parentPanel.add(m_connectionTextArea);
		m_connectionTextArea.setFont(m_t3Font);
		m_connectionTextArea.setWrapStyleWord(true);
		
		//Creates dedicated radio button
		m_dedicatedRadioButton = new JRadioButton("<html>"+(String)m_connectionMap.get("dedicatedRadioButton")+"</html>");
		m_dedicatedRadioButton.setPreferredSize(new Dimension(450,30));
		m_dedicatedRadioButton.setMaximumSize(new Dimension(450,30));
		m_dedicatedRadioButton.setFont(m_radioButtonFont);
		m_dedicatedRadioButton.setFocusable(false);
		m_parentPanel.add(m_dedicatedRadioButton);
		
		//Creates dedicated connection text area
		m_dedicatedTextArea = new JTextArea((String)m_connectionMap.get("dedTextArea"), 1,3); 
		m_dedicatedTextArea.setPreferredSize(new Dimension(410,60));
		m_dedicatedTextArea.setMaximumSize(new Dimension(410,60));
		m_dedicatedTextArea.setLineWrap(true);
		m_dedicatedTextArea.setBackground(bgColor);
		m_dedicatedTextArea.setEditable(false);
		m_parentPanel.add(m_dedicatedTextArea);
		m_dedicatedTextArea.setFont(m_t3Font);
		m_dedicatedTextArea.setWrapStyleWord(true); 
		//Grays the colour of Dedicated RadioButton and its corresponding text on condition
		if(com.weldazo.security.service.SecurityManager.getSecurityManager().getUTDetails().getUtCapacity().getSupportedDataIconsMap().isEmpty())
		{
			m_dedicatedRadioButton.setEnabled(false);
			m_dedicatedRadioButton.setForeground(Color.LIGHT_GRAY);
			m_dedicatedTextArea.setForeground(Color.LIGHT_GRAY);
		}
		//Creates VPN radio button
		m_VPNRadioButton = new JRadioButton("<html>"+(String)m_connectionMap.get("vpnRadioButon")+"</html>");
		m_VPNRadioButton.setPreferredSize(new Dimension(450,20));
		m_VPNRadioButton.setMaximumSize(new Dimension(450,20));
		m_VPNRadioButton.setFont(m_radioButtonFont);
		
		//Creates VPN radio button text area
		m_vpnTextArea = new JTextArea((String)m_connectionMap.get("vpnTextArea") ,1,3); 
		m_vpnTextArea.setPreferredSize(new Dimension(410,60));
		m_vpnTextArea.setMaximumSize(new Dimension(410,60));
		m_vpnTextArea.setLineWrap(true);
		m_vpnTextArea.setBackground(bgColor);
		m_vpnTextArea.setEditable(false);
		m_vpnTextArea.setFont(m_t3Font);
		m_vpnTextArea.setWrapStyleWord(true);
		
		//Creates group of radio button
		ButtonGroup radioButtonGroup = new ButtonGroup();  
		radioButtonGroup.add(m_connectionRadioButton);
		radioButtonGroup.add(m_dedicatedRadioButton);
				
		m_bottomPanel = new JPanel();
		m_bottomPanel.setPreferredSize(new Dimension(470,40));
		m_bottomPanel.setMaximumSize(new Dimension(470,40));
		m_bottomPanel.setLayout(new BoxLayout(m_bottomPanel,BoxLayout.X_AXIS));
		EtchedBorder bottomPanelBorder = new EtchedBorder();
		m_bottomPanel.setBorder(bottomPanelBorder);
		m_parentPanel.add(m_bottomPanel);
		
		// A 7 pixel vertical gap places the buttons inside the 40 pixel high bottom panel. Help
		// aligns left, and OK and Cancel align right.
		m_helpBtnPanel = new JPanel( new FlowLayout(FlowLayout.LEADING, 1, 7));
		m_applyBtnPanel = new JPanel(new FlowLayout(FlowLayout.TRAILING, 1, 7));
		m_helpButton = new JButton((String)m_connectionMap.get("help"));
		m_helpBtnPanel.add(m_helpButton);
		m_helpButton.setActionCommand("help");
		m_helpButton.setFont(m_t3Font);
		m_helpButton.addActionListener(m_connOptionPopUpListener);
		m_okButton = new JButton((String)m_connectionMap.get("ok"));
		
		m_applyBtnPanel.add(m_okButton);
		m_okButton.setActionCommand("ok");
		m_okButton.addActionListener(m_connOptionPopUpListener);
		m_okButton.setFont(m_t3Font);
		// Pressing Enter in the dialog fires OK.
		dialog.getRootPane().setDefaultButton(m_okButton);
		
		m_cancelButton = new JButton((String)m_connectionMap.get("cancel"));
		m_cancelButton.setActionCommand("cancel");
		m_applyBtnPanel.add(m_cancelButton);
		m_cancelButton.addActionListener(m_connOptionPopUpListener);
		m_cancelButton.setFont(m_t3Font);
		
		m_bottomPanel.add(m_helpBtnPanel);
		m_bottomPanel.add(m_applyBtnPanel);
				
		contentPane.add(m_parentPanel);
		dialog.setResizable(false);			
		// The size is fixed here instead of packed, so the preferred sizes above do not size the
		// window. It must be set before setLocation, which centres using the current width and
		// height.
		dialog.setSize(new Dimension(480,305));
		dialog.setTitle((String)m_connectionMap.get("dialogTitle"));
		setLocation(dialog);
		// Modal, so setVisible below blocks the caller until the dialog is hidden or disposed.
		dialog.setModal(true);
		dialog.setVisible(true);
	}
	
	/** 
	 * Function Name    : updateGUI
	 * Input Param      : None
	 * Return Value     : None
	 * Description      : Does nothing
	 */ 
	public void updateGUI()
	{
		
	}
	
	/**
	 * Function Name	: getConnectionOptionPopUpDialog
	 * Input Parameters	: None
	 * Return Type		: JDialog
	 * Throws			: None
	 * Description		: Returns the dialog of this pop-up
	 */
	public JDialog getConnectionOptionPopUpDialog()
	{	
		// Null until createGUI has run. Returns the same dialog as getDialog.
		return dialog;
	}
	
	/**
     * Function Name  : setLocation
     * Input Param    : JDialog dialog
     * Return Value   : None
     * Throws         : None
     * Description    : Centres the dialog
     */
	public void setLocation(JDialog dialog)
	{
		// Centres against the whole screen, not the owner. For a 1920 by 1080 screen and a 480 by
		// 305 dialog, x = 720 and y = 775 / 2 = 387 with integer division.
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		int screenHeight = (int)screenSize.getHeight();
		int screenWidth = (int)screenSize.getWidth();
		int y = screenHeight - dialog.getHeight();
		dialog.setLocation( (screenWidth - dialog.getWidth()) / 2, y/2);
	}
	
	/** 
	 * Function Name    : disposeDialog
	 * Input Param      : None
	 * Return Value     : None
	 * Description      : Disposes the dialog
	 */ 
	public void disposeDialog()
	{
		// Valid only after createGUI has built the dialog; before that the field is null.
		dialog.dispose();
	}
	
	/**
	 * Function Name	: getDialog
	 * Input Parameters	: None
	 * Return Type		: JDialog
	 * Throws			: None
	 * Description		: Returns an instance of JDialog class
	 */
	public JDialog getDialog()
	{
		return dialog;
	}
	
	/**
	 * Function Name	: getVPNRadioButton
	 * Input Parameters	: None
	 * Return Type		: JRadioButton
	 * Throws			: None
	 * Description		: Returns an instance of VPN Radio Button
	 */
	public JRadioButton getVPNRadioButton()
	{
		return m_VPNRadioButton;
	}
	
	/**
	 * Function Name	: getDedicatedRadioButton
	 * Input Parameters	: None
	 * Return Type		: JRadioButton
	 * Throws			: None
	 * Description		: Returns an instance of Dedicated Radio Button
	 */
	public JRadioButton getDedicatedRadioButton()
	{
		return m_dedicatedRadioButton;
	}
	
	/**
	 * Function Name	: getConnectionRadioButton
	 * Input Parameters	: None
	 * Return Type		: JRadioButton
	 * Throws			: None
	 * Description		: Returns an instance of Connection Radio Button
	 */
	public JRadioButton getConnectionRadioButton()
	{
		return m_connectionRadioButton;
	}
}
