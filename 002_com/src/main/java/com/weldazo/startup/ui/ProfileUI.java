package com.weldazo.startup.ui;

import com.weldazo.commonlib.MessageHandler;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.event.ProfileUIListener;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.io.FileNotFoundException;
import java.util.HashMap;
import java.util.Map;
import java.util.MissingResourceException;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;

/**
 *
 * ProfileUI is used to display the UI to change the password.
 */

public class ProfileUI
{
	/**
	 * To hold the labels to be displayed
	 */	
	private Map m_screenLabelsHashMap = new HashMap();
	/**
	 * To handle the actions of the buttons
	 */	
	private ProfileUIListener m_profileUIListener;
	/**
	 * To accept the old password
	 */	
	private JPasswordField m_oldPasswordField;
	/**
	 * To accept the new password
	 */	
	private JPasswordField m_newPasswordField;
	/**
	 * To confirm the new password
	 */	
	private JPasswordField m_confirmPasswordField;
	/**
	 * To hold the profileUI dialog
	 */	
	private JDialog m_profileUIDialog;
	/**
	 *  To hold the user type
	 */	
	private String m_strUserType; 

	/**
	 * ProfileUI() constructor.
	 * 
	 * This class is used display Profile UI
	 * 
	 * @param userType
	 */
	public ProfileUI(String userType)
	{
		m_strUserType = userType;
		// The listener gets this instance before init creates the fields, so it must not use them
		// until init has run.
		m_profileUIListener = new ProfileUIListener(this);
		// On either failure the message is shown and the map stays empty. init then shows the
		// dialog with blank labels.
		try
		{
			m_screenLabelsHashMap = ScreenResourceManager.getScreenElements("profileUI");
		}
		catch (FileNotFoundException e)
		{
			MessageHandler.getMessageHandler().displayMessage(e.getMessage());
		}
		catch(MissingResourceException e)
		{
			MessageHandler.getMessageHandler().displayMessage(e.getMessage());
		}
	}

	/**
	 * init()
	 *
	 * Initialises the profile UI dialog
	 */
	public void init()
	{
		// Null layout, so every component below is placed by setBounds.
		JPanel profilePanel = new JPanel(null);

		JLabel oldPwdLabel = new JLabel((String) m_screenLabelsHashMap.get("oldPwd"));
		oldPwdLabel.setBounds(10, 10, 120, 20);
		JLabel newPwdLabel = new JLabel((String) m_screenLabelsHashMap.get("newPwd"));
		newPwdLabel.setBounds(10, 40, 120, 20);
		newPwdLabel.getInsets(new Insets(0,0,0,0));
		JLabel confirmPwdLabel = new JLabel((String) m_screenLabelsHashMap.get("confirmPwd"));
		confirmPwdLabel.setBounds(10, 70, 120, 20);
		confirmPwdLabel.getInsets(new Insets(0,0,0,0));
		
		m_oldPasswordField = new JPasswordField();
		m_oldPasswordField.setBounds(130, 10, 130, 20);
		m_newPasswordField = new JPasswordField();
		m_newPasswordField.setBounds(130, 40, 130, 20);
		m_confirmPasswordField = new JPasswordField();
		m_confirmPasswordField.setBounds(130, 70, 130, 20);
		JButton refreshButton = new JButton((String) m_screenLabelsHashMap.get("cancel"));
		// All three buttons share one listener, which tells them apart by these action commands.
		refreshButton.setActionCommand("cancel");
		refreshButton.setMnemonic('R');
		refreshButton.setBounds(10, 100, 100, 25);
		refreshButton.setMargin(new Insets(0,0,0,0));
		refreshButton.addActionListener(m_profileUIListener);
		JButton okButton = new JButton((String) m_screenLabelsHashMap.get("ok"));
		okButton.setActionCommand("ok");
		okButton.setMnemonic('O');
		okButton.addActionListener(m_profileUIListener);
		okButton.setBounds(120, 100, 55, 25);
		okButton.setMargin(new Insets(0,0,0,0));
		JButton closeButton = new JButton((String) m_screenLabelsHashMap.get("close"));
		closeButton.setActionCommand("close");
		closeButton.setMnemonic('C');
		closeButton.setBounds(185, 100, 75, 25);
		closeButton.setMargin(new Insets(0,0,0,0));
		closeButton.addActionListener(m_profileUIListener);
		profilePanel.add(oldPwdLabel);
		profilePanel.add(newPwdLabel);
		profilePanel.add(confirmPwdLabel);
		profilePanel.add(m_oldPasswordField);
		profilePanel.add(m_newPasswordField);
		profilePanel.add(m_confirmPasswordField);
		profilePanel.add(refreshButton);
		profilePanel.add(okButton);
		profilePanel.add(closeButton);
		m_profileUIDialog = new JDialog(LaunchPadUI.getLaunchPadUI().getMainFrame());
		System.out.println("user type = " + m_strUserType);
		// "USER" in any case selects title1. Any other user type selects title2.
		if(m_strUserType.equalsIgnoreCase("USER"))
			m_profileUIDialog.setTitle((String) m_screenLabelsHashMap.get("title1"));
		else
			m_profileUIDialog.setTitle((String) m_screenLabelsHashMap.get("title2"));
		m_profileUIDialog.setModal(true);
		m_profileUIDialog.setResizable(false);
		m_profileUIDialog.setSize(new Dimension(280, 170));
		// Centering uses the size set just above, so the size must be set first.
		m_profileUIDialog.setLocationRelativeTo(LaunchPadUI.getLaunchPadUI().getMainFrame());

		Container c = m_profileUIDialog.getContentPane();
		// The panel is added before showing, because setVisible on a modal dialog blocks until the
		// dialog closes.
		c.add(profilePanel);
		m_profileUIDialog.setVisible(true);
	}

	/**
	 * getOldPwd()
	 *
	 * Gets the password entered by the user as old password
	 */
	public String getOldPwd()
	{
		// Returns an empty string when the field is empty.
		return new String(m_oldPasswordField.getPassword());
	}

	/**
	 * getNewPwd()
	 *
	 * Gets the password entered by the user as new password
	 */	
	public String getNewPwd()
	{
		return new String(m_newPasswordField.getPassword());
	}

	/**
	 * getConfirmPwd()
	 *
	 * Gets the password entered by the user as confirm password
	 */	
	public String getConfirmPwd()
	{
		return new String(m_confirmPasswordField.getPassword());
	}

	/**
	 * getUserType()
	 *
	 * Gets the user type for the login
	 */	
	public String getUserType()
	{
		return m_strUserType;
	}

	/**
	 * getProfileUIFrame()
	 *
	 * Gets the Profile UI dialog 
	 */		
	public JDialog getProfileUIFrame()
	{
		return m_profileUIDialog;
	}

	/**
	 * refresh()
	 *
	 * Clears all the text fields
	 */		
	public void refresh()
	{
		// Clears all three fields, used to reset the form without closing the dialog.
		m_oldPasswordField.setText("");
		m_newPasswordField.setText("");
		m_confirmPasswordField.setText("");
	}
}
