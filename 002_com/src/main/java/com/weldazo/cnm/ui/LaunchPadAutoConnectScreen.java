/*
 * Shows a modal dialog where the user turns automatic connection on or off. Callers obtain an
 * instance from the static factory and call init, which loads the screen labels and then builds
 * and shows the dialog. The checkbox starts from the session's stored setting. OK writes the
 * checkbox state into the session and saves it, while Cancel only closes the dialog.
 */
package com.weldazo.cnm.ui;

import com.weldazo.commonlib.ConstantClass;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.security.bo.SessionInfo;
import com.weldazo.startup.ui.LaunchPadUI;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JPanel;

public class LaunchPadAutoConnectScreen 
{
	JCheckBox m_autoConnCB;

	private JButton m_okButton;

	/** The m_cancelButton. */
	private JButton m_cancelButton;

	/** The m_main panel. */
	private JPanel m_mainPanel;
	SessionInfo sessionInfo;
	private Map m_launchPadMap;
	/**
	 * Owned by the launch pad main frame and created anew with each instance.
	 */
	JDialog dialog = new JDialog(LaunchPadUI.getLaunchPadUI().getMainFrame());
	Font m_t2Font = ConstantClass.T2FONT;
	
	private static LaunchPadAutoConnectScreen m_objLaunchPadAutoConnectScreen;
	
	/**
	 * Builds a fresh instance on every call, replacing the one kept in the static field.
	 */
	public static LaunchPadAutoConnectScreen getInstanceLaunchPadAutoConnectScreen(){		
		m_objLaunchPadAutoConnectScreen = new LaunchPadAutoConnectScreen();
		return m_objLaunchPadAutoConnectScreen;
	}	
	
	public void init() {
		/** Reads the screen labels */
		try 
		{
			new ScreenResourceManager();
			m_launchPadMap = ScreenResourceManager.getScreenElements("LaunchPadAutoConnectScreen");
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			return;
		}		
		createGUI();
	}
	
	
	private LaunchPadAutoConnectScreen(){}	
	public void createGUI()
	{
		Container c = dialog.getContentPane();
		// Null layouts mean every component is placed by its explicit bounds.
		c.setLayout(null);
		
		m_mainPanel = new JPanel();
		m_mainPanel.setLayout(null);
		
		m_mainPanel.setBounds(5,5,500,80);
		
		m_autoConnCB = new JCheckBox((String)m_launchPadMap.get("autoconnect"));
		m_autoConnCB.setBounds(5,10,500,20);
		m_autoConnCB.setActionCommand("autoConnect");
		m_mainPanel.add(m_autoConnCB);
		m_autoConnCB.setFont(m_t2Font);
		//Method call to get session info object
		sessionInfo = com.weldazo.security.service.SecurityManager.getSecurityManager().getSessionInfo();
		m_autoConnCB.setSelected(sessionInfo.getAutoConnectionStatus());

		m_okButton = new JButton((String)m_launchPadMap.get("ok"));
		m_okButton.setBounds(160, 50, 80, 20);
		m_okButton.setFont(m_t2Font);
		m_okButton.addActionListener(new ActionListener() 
		{
			public void actionPerformed(ActionEvent evt) 
			{
				
				//Method call to get session info object
				com.weldazo.security.service.SecurityManager securityManager = com.weldazo.security.service.SecurityManager.getSecurityManager();
				SessionInfo sessionInfo = securityManager.getSessionInfo();
				// Stores the checkbox choice in the session; if saving throws IOException, the
				// stack trace is printed and the dialog still closes.
				sessionInfo.setAutoConnectionStatus(m_autoConnCB.isSelected());
				try {
					securityManager.saveSessionInfo();
				} catch (IOException e) {
					e.printStackTrace();
				}												
				
					
				//Method call to dispose the screen
				dialog.dispose();				
			}
		});	
		
		m_mainPanel.add(m_okButton);

		m_cancelButton = new JButton((String)m_launchPadMap.get("cancel"));
		m_cancelButton.setBounds(260, 50, 80, 20);
		m_cancelButton.setFont(m_t2Font);
		m_mainPanel.add(m_cancelButton);
		
		m_cancelButton.addActionListener(new ActionListener() 
		{
			public void actionPerformed(ActionEvent ae) 
			{
				// Closes without touching the session, so the stored setting is unchanged.
				dialog.dispose();
			}
		});	
		
		c.add(m_mainPanel);
		
		dialog.setSize(520,120);
		dialog.setTitle((String)m_launchPadMap.get("title"));
		dialog.setModal(true);
		dialog.setFont(m_t2Font);
		dialog.setResizable(false);
		// Centring needs the size that was set just above.
		setLocation(dialog);
		// Because the dialog is modal, createGUI and init return only after the dialog is closed.
		dialog.setVisible(true);
		
	}
	
	public void setLocation(JDialog dialog) {
		// Initialize the coordinates
		Toolkit toolkit =null;
		Dimension dimension = null;
		toolkit = Toolkit.getDefaultToolkit();
		dimension = toolkit.getScreenSize();
		int nScreenHeight = (int)dimension.getHeight();
		int nScreenWidth = (int)dimension.getWidth();
		int nFrameHeight = dialog.getHeight();
		int nFrameWidth = dialog.getWidth();
		// A 520x120 dialog on a 1920x1080 screen is placed at (700, 480).
		dialog.setLocation((nScreenWidth- nFrameWidth )/2, (nScreenHeight- nFrameHeight)/2);
	}

}
