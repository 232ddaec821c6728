package com.weldazo.log.ui;

import com.weldazo.log.service.LPadLogHandler;
import com.weldazo.security.service.SecurityManager;
import com.weldazo.startup.ui.LaunchPadUI;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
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
import javax.swing.border.EtchedBorder;

/**
 * The LPadLogDialog class gets Diplayed when User opts for Displaying Default /
 *  Network / Debug Logs.
 */
public class LPadLogDialog extends JDialog 
{	
	/**
	 * The m_logFileJComboBox references the JComboBox used for displaying Log Files.
	 * 
	 */
	private JComboBox m_logFileJComboBox;

	/**
	 * The m_strLogFileType references the String Object containing Log File Type.
	 * 
	 */
	private String m_strLogFileType;

	/**
	 * The m_displayJButton references the JButton for Displaying Selected Log File.
	 * 
	 */	
	private JButton m_displayJButton;

	/**
	 * The m_deleteJButton references the JButton for Deleting Selected Log File.
	 * 
	 */	
	private JButton m_deleteJButton;

	/**
	 * The m_saveJButton references the JButton for Saving Selected Log File at User
	 * specified location.
	 * 
	 */	
	private JButton m_saveJButton;

	/**
	 * The m_printJButton references the JButton for Printing Selected Log File.
	 * 
	 */	
	private JButton m_printJButton;

	/**
	 * The m_emailJButton references the JButton for Sending Selected Log File via
	 * Mail
	 * 
	 */	
	private JButton m_emailJButton;

	/**
	 * The m_turnLoggingJCheckbox references the JCheckBox for Turning Logging On / Off.
	 * 
	 */	
	private JCheckBox m_turnLoggingJCheckbox;

	/**
	 * The m_okJButton references the JButton for Updating the Log Flag.
	 * 
	 */	
	private JButton m_okJButton;

	/**
	 * This call serves as the constructor for LPadLogDialog.
	 * 
	 * @param strLogFileType an object of String containing the LogFile type.
	 */
	public LPadLogDialog(String strLogFileType) 
	{
		/**
		 * Create Modal Dialog.
		 */
		super(LaunchPadUI.getLaunchPadUI().getMainFrame());
		// Being modal, this dialog blocks the caller that makes it visible until it is disposed.
		setModal(true);
		
		/**
		 * For Log File Type of Event / Network / Debug.
		 */
		m_strLogFileType = strLogFileType;

		// The height 325 is the sum of the two panels' preferred heights, 250 and 75. setSize
		// includes the window decorations, so the panels get a little less than that.
		setSize(450, 325);		
		setLocationRelativeTo(LaunchPadUI.getLaunchPadUI().getMainFrame());
		// Both panels use null layouts with fixed bounds, so resizing the dialog would not move or
		// stretch any component.
		setResizable(false);
		/**
		 * Create the GUI.
		 */
		createGUI();				
	}

	/**
	 * The method createGUI creates the GUI for DisplayPad Log.
	 * 
	 */
	private void createGUI() 
	{		
		System.out.println("LPadLogDialog: createGUI :" + m_strLogFileType);		
		LPadLogHandler lPadLogHandlerObject;
		
		String strScreenTitle = null;
		String strSelectLogFile = null;
		String strDisplay = null;
		String strDelete = null;
		String strSave = null;
		String strPrint = null;
		String strEmail = null;
		String strTurnLogging = null;
		String strOk = null;
		String strCancel = null;
		String strHelp = null;
		
		/** 
		 * Create the LPadLogHandler Object.
		 */
		lPadLogHandlerObject = new LPadLogHandler(m_strLogFileType);
		
		/** 
		 * Get the Map for UI.
		 */
		Map map = LPadLogHandler.getScreenMap("LaunchPadScreenLog");
		
		/** 
		 * Populate the String Variables.
		 */
		if (m_strLogFileType.equals("event")) 
		{
			// m_strLogFileType must not be null, since equals is called on it. Any value other
			// than "event" or "network" is treated as the debug log, here and in the checkbox and
			// listener branches.
			strScreenTitle = (String) map.get("lbl_defaultscreentitle");
			strSelectLogFile = (String) map.get("lbl_selectdefaultlogfile");
		} 
		else if (m_strLogFileType.equals("network")) 
		{
			strScreenTitle = (String) map.get("lbl_networkscreentitle");
			strSelectLogFile = (String) map.get("lbl_selectnetworklogfile");
		} 
		else 
		{
			strScreenTitle = (String) map.get("lbl_debugscreentitle");
			strSelectLogFile = (String) map.get("lbl_selectdebuglogfile");
		}
				
		strDisplay = (String) map.get("btn_display");
		strDelete = (String) map.get("btn_delete");
		strSave = (String) map.get("btn_save");
		strPrint = (String) map.get("btn_print");
		strEmail = (String) map.get("btn_email");
		strTurnLogging = (String) map.get("lbl_turnlogging");

		strOk = (String) map.get("btn_ok");
		strCancel = (String) map.get("btn_cancel");
		strHelp = (String) map.get("btn_help");
				
		/**
		 * Set the Title.
		 */
		setTitle(strScreenTitle);
		
		/** 
		 * Get the ContentPane of DiaLog.
		 */
		Container contentPane = this.getContentPane();
				
		/** 
		 * Create MainPanel of Dialog.
		 */		
		JPanel mainPanel = new JPanel();
		
		// With a null layout every child needs explicit bounds and the panel computes no useful
		// preferred size, so one is set by hand.
		mainPanel.setLayout(null);		
		mainPanel.setPreferredSize(new Dimension(450, 250));
		
		/**
		 * Set Etched Border.
		 */
		mainPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
		
		/**
		 * Create JLabel for Displyaing Label.
		 */
		JLabel jLabel = new JLabel(strSelectLogFile);		
		jLabel.setBounds(20, 20, 160, 20);		
		mainPanel.add(jLabel);

		/**
		 * Get the list of Files Corresponding to Log Type.
		 */
		List fileList = lPadLogHandlerObject.getLogFileNameList();
		
		/**
		 * Create JComboBox for Showing Log Files.
		 */
		m_logFileJComboBox = new JComboBox(fileList.toArray());		
		// The combo box keeps its own copy of the file names taken now, so later deletions must go
		// through removeItemFromComboBox to keep it in step. With an empty list nothing is
		// selected, and each file action in the listener returns early.
		m_logFileJComboBox.setBounds(180, 20, 150, 20);		
		mainPanel.add(m_logFileJComboBox);

		/**
		 * Create LPadLogListener.
		 */
		ActionListener actionListener = new LPadLogListener(this);
		
		/**
		 * Create JButton for Displaying Log File.
		 */
		m_displayJButton = new JButton(strDisplay);		
		m_displayJButton.setMnemonic('D');
		m_displayJButton.setBounds(350, 10, 80, 30);		
		m_displayJButton.setMargin(new Insets(0, 0, 0, 0));		
		mainPanel.add(m_displayJButton);
		m_displayJButton.addActionListener(actionListener);

		/**
		 * Create JButton for Deleting Log File.
		 */		
		m_deleteJButton = new JButton(strDelete);
		// 'D' is already taken by Display, so Delete uses 'l'. setMnemonic maps a lowercase letter
		// to the same key as its uppercase form, so this is Alt+L.
		m_deleteJButton.setMnemonic('l');
		m_deleteJButton.setBounds(350, 50, 80, 30);		
		mainPanel.add(m_deleteJButton);
		m_deleteJButton.addActionListener(actionListener);

		/**
		 * Create JButton for Saving Log File.
		 */
		m_saveJButton = new JButton(strSave);		
		m_saveJButton.setMnemonic('S');		
		m_saveJButton.setBounds(350, 90, 80, 30);		
		mainPanel.add(m_saveJButton);
		m_saveJButton.addActionListener(actionListener);

		/**
		 * Create JButton for Printing Log File.
		 */
		m_printJButton = new JButton(strPrint);		
		m_printJButton.setMnemonic('P');
		m_printJButton.setBounds(350, 130, 80, 30);		
		mainPanel.add(m_printJButton);		
		m_printJButton.addActionListener(actionListener);

		/**
		 * Create JButton for Sending Log File via Mail.
		 */
		m_emailJButton = new JButton(strEmail);		
		m_emailJButton.setMnemonic('E');		
		m_emailJButton.setBounds(350, 170, 80, 30);
		mainPanel.add(m_emailJButton);		
		m_emailJButton.addActionListener(actionListener);

		/**
		 * Add MainPanel to JDialog.
		 */
		contentPane.add(mainPanel, BorderLayout.CENTER);

		/**
		 * Create JPanel.
		 */ 
		JPanel buttonPanel = new JPanel();

		/**
		 * Set Parameters for buttonPanel.
		 */        
		buttonPanel.setPreferredSize(new Dimension(450, 75));
		buttonPanel.setLayout(null);
		/**
		 * Set Empty Border on buttonPanel.
		 */
		buttonPanel.setBorder(BorderFactory.createEmptyBorder());		

		/**
		 * Reset Etched Border on buttonPanel.
		 */
		buttonPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));

		/**
		 * Create JCheckBox for Turning Logging On / Off.
		 */
		m_turnLoggingJCheckbox = new JCheckBox(strTurnLogging);				
		m_turnLoggingJCheckbox.setBounds(25, 10, 200, 20);
		buttonPanel.add(m_turnLoggingJCheckbox);

		/**
		 * Get SecurityManager Object.
		 */
		SecurityManager securityManagerObject = SecurityManager
		.getSecurityManager();
		
		/**
		 * Get State of Log Files.
		 */
		boolean bTurnLogging = false;
		
		// The checkbox starts from the stored setting for this log type. Changes take effect only
		// when the listener handles OK.
		if (m_strLogFileType.equals("event")) 
		{
			bTurnLogging = securityManagerObject.getLogInfo().isEventLogEnabled();	
		} 
		else if (m_strLogFileType.equals("network")) 
		{
			bTurnLogging = securityManagerObject.getLogInfo().isNetworkLogEnabled();
		}
		else 
		{
			bTurnLogging = securityManagerObject.getLogInfo().isDebugLogEnabled();
		}

		/**
		 * Set State of CheckBox.
		 */		
		m_turnLoggingJCheckbox.setSelected(bTurnLogging);

		/**
		 * Create JButton for Showing Online Help.
		 */
		JButton helpButton = new JButton(strHelp);		
		helpButton.setBounds(20, 40, 80, 30);		
		helpButton.setMnemonic('H'); 
		// The listener recognizes Help by this "?" command rather than by source, since the dialog
		// has no getter for it.
		helpButton.setActionCommand("?");		
		buttonPanel.add(helpButton);
		helpButton.addActionListener(actionListener);
		// A disabled button fires no action events, so help opens only if this button is enabled
		// again.
		helpButton.setEnabled(false);

		/**
		 * Create JButton for Changing Setting.
		 */
		m_okJButton = new JButton(strOk);
		
		m_okJButton.setMnemonic('O');		
		m_okJButton.setBounds(250, 40, 80, 30);		
		buttonPanel.add(m_okJButton);
		m_okJButton.addActionListener(actionListener);

		/**
		 * Create JButton for Closing UI / Cancel All Operations.
		 */
		JButton cancelJButton = new JButton(strCancel);		
		// Cancel has no getter, so the listener reaches it only through its final else branch,
		// which disposes the dialog without saving.
		cancelJButton.setMnemonic('C');		
		cancelJButton.setBounds(350, 40, 80, 30);		
		buttonPanel.add(cancelJButton);		
		cancelJButton.addActionListener(actionListener);
		/**
		 * Add SubPanel to JDialog.
		 */
		contentPane.add(buttonPanel, BorderLayout.SOUTH);
		
	}	
	
	/**
	 * The method getLogFileType returns the value of LogFileType
	 * 
	 * @return <code>String</code> specifying LogFileType
	 */
	public String getLogFileType() 
	{	
		return m_strLogFileType;
	}
	
	/**
	 * 
	 * The method removeItemFromComboBox removes an Item from m_logFileJComboBox.
	 * 
	 * @param item an object of type String specifying Item to be deleted.
	 */
	public void removeItemFromComboBox(String item) 
	{
		m_logFileJComboBox.removeItem(item);
	}
	
	/**
	 * The method getSelectLogFileName returns the value of SelectedItem from m_logFileJComboBox.
	 * 
	 * @return <code>String</code> specifying an Item
	 */
	public String getSelectLogFileName() 
	{
		// Returns null when the combo box is empty. Each file action in the listener checks for
		// that before using the name.
		return (String) m_logFileJComboBox.getSelectedItem();		
	}

	/**
	 * The method getDisplayButton returns the value of m_displayJButton.
	 * 
	 * @return <code>JButton</code> specifying m_displayJButton.
	 */
	public JButton getDisplayButton() 
	{	
		return m_displayJButton;		
	}

	/**
	 * The method getDeleteButton returns the value of m_deleteJButton.
	 * 
	 * @return <code>JButton</code> specifying m_deleteJButton.
	 */
	public JButton getDeleteButton() 
	{	
		return m_deleteJButton;
	}

	/**
	 * The method getSaveButton returns the value of m_saveJButton.
	 * 
	 * @return <code>JButton</code> specifying m_saveJButton.
	 */
	public JButton getSaveButton() 
	{	
		return m_saveJButton;
	}

	/**
	 * The method getPrintButton returns the value of m_printJButton.
	 * 
	 * @return <code>JButton</code> specifying m_printJButton.
	 */
	public JButton getPrintButton() 
	{		
		return m_printJButton;
	}

	/**
	 * The method getEmailButton returns the value of m_emailJButton.
	 * 
	 * @return <code>JButton</code> specifying m_emailJButton.
	 */
	public JButton getEmailButton() 
	{		
		return m_emailJButton;
	}

	/**
	 * The method getOKButton returns the value of m_okJButton.
	 * 
	 * @return <code>JButton</code> specifying m_okJButton.
	 */
	public JButton getOKButton() 
	{	
		return m_okJButton;
	}
	
	/**
	 * The method isTurnLogging returns true if m_turnLoggingJCheckbox is pressed
	 * false otherwise
	 * 
	 * @return <code>boolean</code> specifying the state of m_turnLoggingJCheckbox
	 */
	public boolean isTurnLogging() 
	{		
		// Reports the checkbox as it stands now, which may differ from the stored setting until OK
		// applies it.
		return m_turnLoggingJCheckbox.isSelected();
	}
}
