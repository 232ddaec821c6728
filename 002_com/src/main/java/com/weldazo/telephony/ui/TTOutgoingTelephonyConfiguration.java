/*
 * Builds a single shared tab panel where the user picks one of two outgoing call quality options.
 * The panel stores the choice as a quoted coding string and hands it to the telephony service, and
 * it shows a coding read back from the terminal in the radio buttons. createGUI must run before
 * the other instance methods, because it creates the buttons and the listener that they use. The
 * radio listeners write faxDestination, and setModelData forwards it. The Apply, Save, Cancel and
 * Current Values buttons send their commands to one TTOutgoingTelephonyConfigurationListener built
 * around this panel.
 */
package com.weldazo.telephony.ui;

import com.weldazo.commonlib.MessageHandler;
import com.weldazo.help.service.IMDHelpBroker;
import com.weldazo.log.service.LogController;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.security.bo.SessionInfo;
import com.weldazo.telephony.event.TTOutgoingTelephonyConfigurationListener;
import com.weldazo.telephony.service.TelephonyServiceManager;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileNotFoundException;
import java.util.Map;
import java.util.MissingResourceException;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

public class TTOutgoingTelephonyConfiguration extends JPanel
		implements
			TelSupplementaryServicesUI
{
	// data members for TTOutgoingTelephonyConfiguration
	private JLabel m_faxLabel, m_outgoingLabel, m_incomingLabel;
	private JRadioButton m_standardQltyBtn, m_premiumQltyBtn;
	public JPanel m_bottomPanel;
	private JButton s_applyButton, s_saveButton, s_currentValuesButton,
			m_cancelButton;
	private LogController m_logController;
	private Map m_screenLabelsHashMap;
	private TelephonyWindow m_telWindow;
	private JButton m_helpButton;
	private TTOutgoingTelephonyConfigurationListener m_ttInterfaceStatusEventHandler;
	private String m_smyAliasName = "TTOutgoingTelephonyConfiguration";
	/**
	 * The single shared instance, created on the first getInstance call; every later caller gets
	 * the same panel.
	 */
	private static TTOutgoingTelephonyConfiguration m_TTOutgoingTelephonyConfiguration = null;
	/**
	 * Holds the coding from the last clicked radio button, with the token wrapped in double
	 * quotes. It stays null until either button is clicked.
	 */
	String faxDestination = null;

	/**
	 * Private, so instances come only from getInstance. If the label resource cannot be loaded,
	 * the error is shown to the user and the map stays null.
	 */
	private TTOutgoingTelephonyConfiguration()
	{
		try
		{
			m_screenLabelsHashMap = ScreenResourceManager
					.getScreenElements("ttInterface");
		}
		catch (FileNotFoundException e)
		{
			MessageHandler.getMessageHandler().displayMessage(e.getMessage());
		}
		catch (MissingResourceException e)
		{
			MessageHandler.getMessageHandler().displayMessage(e.getMessage());
		}
	}

	// Method returns the Instance of TTOutgoingTelephonyConfiguration Class
	public static TTOutgoingTelephonyConfiguration getInstance()
	{
		if (m_TTOutgoingTelephonyConfiguration == null)
		{
			m_TTOutgoingTelephonyConfiguration = new TTOutgoingTelephonyConfiguration();
		}
		return m_TTOutgoingTelephonyConfiguration;
	}

	/**
	 * Stores the window for getTelephonyWindow and creates the listener that receives the button
	 * commands, then lays out every component.
	 */
	public void createGUI(TelephonyWindow telWindow)
	{
		m_telWindow = telWindow;
		m_ttInterfaceStatusEventHandler = new TTOutgoingTelephonyConfigurationListener(
				this);

		// With a null layout, each component sits at the absolute setBounds rectangle given below,
		// so moving one means editing its coordinates.
		setLayout(null);

		m_faxLabel = new JLabel((String) m_screenLabelsHashMap.get("title"));
		m_faxLabel.setBounds(70, 20, 200, 20);
		m_outgoingLabel = new JLabel((String) m_screenLabelsHashMap
				.get("outgoingCallQuality"));
		m_outgoingLabel.setBounds(70, 40, 200, 20);
		m_incomingLabel = new JLabel((String) m_screenLabelsHashMap
				.get("incomingTitle"));
		m_incomingLabel.setBounds(420, 30, 200, 20);

		JLabel stdOutgoingCallsLabel = new JLabel((String) m_screenLabelsHashMap
				.get("outCallsStandQlty"));
		stdOutgoingCallsLabel.setBounds(70, 80, 220, 20);

		m_standardQltyBtn = new JRadioButton();
		m_standardQltyBtn.setBounds(290, 80, 100, 20);
		m_standardQltyBtn.setActionCommand("wired");
		m_standardQltyBtn.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent event)
			{
				// The stored value keeps literal double quotes around the token, so it is six
				// characters long: the four letters plus two quote marks.
				faxDestination =  "\"ambe\"";
			}
		});

		JLabel premiumOutgoingCallsLabel = new JLabel(
				(String) m_screenLabelsHashMap.get("outCallsPremQlty"));
		premiumOutgoingCallsLabel.setBounds(70, 110, 220, 20);

		m_premiumQltyBtn = new JRadioButton();
		m_premiumQltyBtn.setBounds(290, 110, 150, 20);
		m_premiumQltyBtn.setActionCommand("bt1");
		m_premiumQltyBtn.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent event)
			{
				faxDestination =  "\"isdn64\"";
			}
		});

		m_bottomPanel = new JPanel();
		m_bottomPanel.setLayout(null);

		
		com.weldazo.security.service.SecurityManager securityManager = com.weldazo.security.service.SecurityManager
				.getSecurityManager();
		
		SessionInfo sessionInfo = securityManager.getSessionInfo();
		
		String m_strLastUTName = sessionInfo.getUTProfileName();
		// When the profile name matches this fixed value, ignoring case, the bottom bar sits at y
		// 440 instead of y 340.
		if (m_strLastUTName.equalsIgnoreCase("TT700"))
		{
			m_bottomPanel.setBounds(30, 440, 580, 50);
		}
		else
		{
			m_bottomPanel.setBounds(30, 340, 580, 50);
		}

		m_bottomPanel.setBorder(BorderFactory.createEtchedBorder());

		s_applyButton = new JButton((String) m_screenLabelsHashMap.get("apply"));
		s_applyButton.setBounds(300, 10, 80, 20);
		s_applyButton.setActionCommand("Apply");
		s_applyButton.addActionListener(m_ttInterfaceStatusEventHandler);

		s_saveButton = new JButton((String) m_screenLabelsHashMap.get("save"));
		s_saveButton.setBounds(390, 10, 80, 20);
		s_saveButton.setActionCommand("Save");
		s_saveButton.addActionListener(m_ttInterfaceStatusEventHandler);

		m_cancelButton = new JButton((String) m_screenLabelsHashMap
				.get("cancel"));
		m_cancelButton.setBounds(480, 10, 80, 20);
		m_cancelButton.setActionCommand("Cancel");
		m_cancelButton.addActionListener(m_ttInterfaceStatusEventHandler);

		m_helpButton = new JButton((String) m_screenLabelsHashMap.get("help"));
		m_helpButton.setBounds(10, 10, 80, 20);
		// Help starts disabled, and nothing in this class enables it.
		m_helpButton.setEnabled(false);
		m_helpButton.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent evt)
			{
				IMDHelpBroker.getIMDHelpBroker().displayHelpInMainWindow(
						m_smyAliasName);
			}

		});
		m_bottomPanel.add(m_helpButton);
		m_bottomPanel.add(s_applyButton);
		m_bottomPanel.add(s_saveButton);
		m_bottomPanel.add(m_cancelButton);

		add(m_bottomPanel);
		add(m_faxLabel);
		add(m_outgoingLabel);
		add(m_incomingLabel);

		// Grouping makes the two radio buttons exclusive, so selecting one clears the other.
		ButtonGroup btnGroup = new ButtonGroup();
		btnGroup.add(m_standardQltyBtn);
		btnGroup.add(m_premiumQltyBtn);

		s_currentValuesButton = new JButton((String) m_screenLabelsHashMap
				.get("currValues"));
		s_currentValuesButton.setBounds(150, 230, 150, 20);
		s_currentValuesButton.setActionCommand("CurrentValues");
		s_currentValuesButton.addActionListener(m_ttInterfaceStatusEventHandler);

		add(s_currentValuesButton);
		add(m_standardQltyBtn);
		add(m_premiumQltyBtn);
		add(premiumOutgoingCallsLabel);
		add(stdOutgoingCallsLabel);

	}

	/**
	 * Sends the current faxDestination to the service manager and returns the same value. If no
	 * radio button has been clicked yet, both are null.
	 */
	public String setModelData()
	{
		System.out
				.println("TTOutgoingTelephonyConfiguration.setModelData()"+faxDestination);

		TelephonyServiceManager.getTelephonyServiceManager().setInputData(
				faxDestination);
		return faxDestination;
	}

	public void updateUIDataFromUT()
	{
		// Reads the last command response and casts it to a String.
		String coding = (String) TelephonyServiceManager
				.getTelephonyServiceManager().getCommandResponse();
		// Tokens are compared without quotes and ignoring case, so ambe and ISDN64 both match. Any
		// other response leaves the current selection unchanged.
		if (coding.equalsIgnoreCase("ambe"))
		{
			m_standardQltyBtn.setSelected(true);
			m_premiumQltyBtn.setSelected(false);
		}
		else if (coding.equalsIgnoreCase("isdn64"))
		{
			m_premiumQltyBtn.setSelected(true);
			m_standardQltyBtn.setSelected(false);
		}
	}

	@Override
	public TelephonyWindow getTelephonyWindow()
	{
		return m_telWindow;
	}


	
	/**
	 * Enables or disables only Apply, Save and Current Values to match the connection state, while
	 * Help and Cancel keep their state. These buttons are created in createGUI, so that must run
	 * first.
	 */
	public void notifyUTConnected(boolean status){
		
		
		s_applyButton.setEnabled(status);
		s_saveButton.setEnabled(status);
		s_currentValuesButton.setEnabled(status);
		
	}
}
