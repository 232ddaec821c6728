/*
 * Builds a modal, fixed-size dialog with absolute layout whose texts come from the BGANScreenLog
 * screen map and whose file list comes from a BGANLogHandler. The buttons and the check box share
 * one BGANLogListener, which reads the selection and line count back through the getters. On
 * terminals other than TT the handler's log info map decides, for the selected file, whether Clear
 * is enabled, and a combo box listener repeats that check on each selection. Because the dialog is
 * modal and createGUI ends with setVisible(true), the constructor returns only after the dialog is
 * closed.
 */
package com.weldazo.log.ui;

import com.weldazo.log.bo.LogInfo;
import com.weldazo.log.service.BGANLogHandler;
import com.weldazo.startup.ui.LaunchPadUI;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.EtchedBorder;

/**
 * <b>BGANLogDialog</b> lets the user pick a BGAN log file and display,
 * clear, save, print or e-mail it.
 */
public class BGANLogDialog extends JDialog {
	
	private JComboBox m_logFileJComboBox;
	private JCheckBox m_allLineJCheckBox;
	private JLabel    m_numberOfLinesJLabel;
	private JTextField   m_allLineJTextField;
	
	private JButton m_displayJButton;
	private JButton m_clearJButton;
	private JButton m_saveJButton; 
	private JButton m_printJButton;
	private JButton m_emailJButton;
	private JButton m_okJButton;
	/**
	 * True when the session's UT name is TT in any letter case; then the log info map is never
	 * loaded.
	 */
	private boolean m_bTTTerminal = false;
	
	/**
	 * Keyed by lower-case log file name; null on TT terminals, which leaves Clear enabled for
	 * every file.
	 */
	private Map     m_logInfoMap = null;
	
	public BGANLogDialog() {
		super(LaunchPadUI.getLaunchPadUI().getMainFrame());
		setModal(true);
		setSize(450,300);
		setLocationRelativeTo(LaunchPadUI.getLaunchPadUI().getMainFrame());
		setResizable(false);
		
		com.weldazo.security.service.SecurityManager secManager = com.weldazo.security.service.SecurityManager.getSecurityManager();
		String strUTName = secManager.getSessionInfo().getUTName();
		
		// For TT terminals the log access info is not loaded
		if(strUTName.equalsIgnoreCase("TT"))
		{
			m_bTTTerminal = true;
		}		
		
		createGUI();
	}
	
	private void createGUI()
	{
		BGANLogHandler bganLogHandler = new BGANLogHandler();
		// Each caption is looked up by key; a key absent from the map yields a null text.
		Map map = bganLogHandler.getScreenMap("BGANScreenLog");
		
		String strScreenTitle = (String)map.get("lbl_screentitle");
		String strSelectLogFile = (String)map.get("lbl_selectlogfile");
		String strRetrieveAllLines = (String)map.get("lbl_retrievealllines");
		String strNoOfLines = (String)map.get("lbl_numberoflines");
		String strDisplay = (String)map.get("btn_display");
		String strClear = (String)map.get("btn_clear");
		String strSave = (String)map.get("btn_save");
		String strPrint = (String)map.get("btn_print");
		String strEmail = (String)map.get("btn_email");
		String strOk = (String)map.get("btn_ok");
		String strCancel = (String)map.get("btn_cancel");
		String strHelp = (String)map.get("btn_help");
		
		setTitle(strScreenTitle);
		
		Container contentPane = getContentPane();
		/* main Panel*/
		JPanel mainPanel = new JPanel();
		// A null layout means every component is placed by its setBounds call, in pixels within
		// the 450 by 250 panel.
		mainPanel.setLayout(null);
		mainPanel.setPreferredSize(new Dimension(450,250));
		mainPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
		
		/* select log file label */
		JLabel selectLogFileLabel = new JLabel(strSelectLogFile);
		selectLogFileLabel.setBounds(20,10,140,20);
		mainPanel.add(selectLogFileLabel);
		
		List fileList = bganLogHandler.getLogFileNameList();
		// With no file list the method returns before the combo box, buttons and check box exist
		// and before setVisible, so those fields and their getters stay null.
		if(fileList == null) {
			return;
		}
		
		if(!m_bTTTerminal)
		{
			m_logInfoMap = bganLogHandler.getLogInfoMap();
		}
		
		m_logFileJComboBox = new JComboBox(fileList.toArray());
		m_logFileJComboBox.setBounds(180,10,150,20);
		mainPanel.add(m_logFileJComboBox);
		// Adding the listener fires no event, so updateClearButton is also run explicitly once the
		// Clear button exists.
		m_logFileJComboBox.addActionListener(new java.awt.event.ActionListener() {

			public void actionPerformed(final java.awt.event.ActionEvent ae) {
				System.out.println("in actionperform of m_logFileJComboBox");
				updateClearButton();

			}

		});

		ActionListener actionListener = new BGANLogListener(this);
		// Display Button
		m_displayJButton = new JButton(strDisplay);
		m_displayJButton.setMnemonic('D');
		m_displayJButton.setBounds(350,10,80,30);
		m_displayJButton.setMargin(new Insets(0,0,0,0));
		mainPanel.add(m_displayJButton);
		m_displayJButton.addActionListener(actionListener);
		
		// Clear Button
		m_clearJButton = new JButton(strClear);
		m_clearJButton.setMnemonic('l');
		m_clearJButton.setBounds(350,50,80,30);
		mainPanel.add(m_clearJButton);
		m_clearJButton.addActionListener(actionListener);
		// Must come after m_clearJButton is created, since updateClearButton enables or disables
		// it for the initially selected file.
		updateClearButton();
		
		// All Line JCheck Box
		m_allLineJCheckBox = new JCheckBox(strRetrieveAllLines);
		m_allLineJCheckBox.setBounds(20,60,200,20);
		mainPanel.add(m_allLineJCheckBox);
		// All lines is the starting choice, so the line count field below starts disabled; the
		// listener toggles it when the box changes.
		m_allLineJCheckBox.setSelected(true);
		m_allLineJCheckBox.addActionListener(actionListener);
		
		// number of lines JLabel
		strNoOfLines = new StringBuilder("<html>")
		   .append(strNoOfLines).append("</html>")
		   .toString();
		// Wrapping the text in html lets the label break it over several lines within its 160 by
		// 60 bounds.
		m_numberOfLinesJLabel = new JLabel(strNoOfLines);
		
		m_numberOfLinesJLabel.setBounds(20,110,160,60);
		mainPanel.add(m_numberOfLinesJLabel);
		
		m_allLineJTextField = new JTextField();
		m_allLineJTextField.setBounds(180,130,150,20);
		if(m_allLineJCheckBox.isSelected())
		{
			m_allLineJTextField.setEnabled(false);
		}
		mainPanel.add(m_allLineJTextField);
		
		//  Save 
		m_saveJButton = new JButton(strSave);
		m_saveJButton.setMnemonic('S');
		m_saveJButton.setBounds(350,90,80,30);
		mainPanel.add(m_saveJButton);
		m_saveJButton.addActionListener(actionListener);
		
		// Print
		m_printJButton = new JButton(strPrint);
		m_printJButton.setMnemonic('P');
		m_printJButton.setBounds(350,130,80,30);
		mainPanel.add(m_printJButton);
		m_printJButton.addActionListener(actionListener);
		
		// Email
		m_emailJButton = new JButton(strEmail);
		m_emailJButton.setMnemonic('E');
		m_emailJButton.setBounds(350,170,80,30);
		mainPanel.add(m_emailJButton);
		m_emailJButton.addActionListener(actionListener);
		
		contentPane.add(mainPanel,BorderLayout.CENTER);
		
		/*Button Panel*/
		JPanel buttonPanel = new JPanel();
		buttonPanel.setPreferredSize(new Dimension(450,50));
		buttonPanel.setLayout(null);
		buttonPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
		
		// Help Button
		JButton helpButton = new JButton(strHelp);
		helpButton.setMnemonic('H');
		helpButton.setBounds(20,10,80,30);
		// The Help button is matched by this action command rather than by a getter, and it starts
		// disabled.
		helpButton.setActionCommand("?");
		buttonPanel.add(helpButton);
		helpButton.addActionListener(actionListener);
		helpButton.setEnabled(false);
		
		// Ok Button
		m_okJButton = new JButton(strOk);
		m_okJButton.setMnemonic('O');
		m_okJButton.setBounds(250,10,80,30);
		buttonPanel.add(m_okJButton);
		m_okJButton.addActionListener(actionListener);
		
		// Cancel
		JButton cancelJButton = new JButton(strCancel);
		// Cancel has no getter, so the listener's final else branch, which disposes the dialog,
		// handles it.
		cancelJButton.setMnemonic('C');
		cancelJButton.setBounds(350,10,80,30);
		buttonPanel.add(cancelJButton);
		cancelJButton.addActionListener(actionListener);
		
		contentPane.add(buttonPanel,BorderLayout.SOUTH);
		
		setVisible(true);
		
	}
	
	public void removeItemFromComboBox(String item)	{
		m_logFileJComboBox.removeItem(item);
	}
	
	/**
	 * Returns null when the combo box is empty.
	 */
	public String getSelectLogFileName()	{
		return (String)m_logFileJComboBox.getSelectedItem();
 	}
	
	public JButton getDisplayButton()	
	{
		return m_displayJButton;
	}
	
	public JButton getClearButton()	
	{
		return m_clearJButton;
	}	
	
	public JButton getSaveButton()	
	{
		return m_saveJButton;
	}	
	
	public JButton getPrintButton()	
	{
		return m_printJButton;
	}
	
	public JButton getEmailButton()
	{
		return m_emailJButton;
	}
	
	public JCheckBox getAllLineCheckBox()	
	{
		return m_allLineJCheckBox;
	}
	
	public JTextField getAllLineTextField()	
	{
		return m_allLineJTextField;
	}
	
	public JButton getOKButton() {
		return m_okJButton;
	}
	
	/**
	 * The constructor blocks until the modal dialog is closed, so dispose runs afterwards.
	 */
	public static void main(String[] args) {
		BGANLogDialog bganLogDialog = new BGANLogDialog();
		bganLogDialog.dispose();
	}
	
	public void updateClearButton() {
			
		if(m_logInfoMap != null) {
			String strSelectedFile = getSelectLogFileName();
			// nothing is selected when the log file list is empty
			if(strSelectedFile == null) {
				return;
			}
			strSelectedFile = strSelectedFile.trim();
			// The trimmed name is lowered before lookup; a file with no entry leaves the Clear
			// button as it was.
			LogInfo logInfo = (LogInfo)m_logInfoMap.get(strSelectedFile.toLowerCase());
			// For example a range of actions 2,3 disables Clear and 1,2 enables it.
			if(logInfo != null)
			{
				// Clear is only allowed when the actions include "1"
				if(logInfo.getRangeOfActions().indexOf("1") ==  -1 )
					m_clearJButton.setEnabled(false);
				else 
					m_clearJButton.setEnabled(true);
			}	
		}
	
	}
}
