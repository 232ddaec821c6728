/*
 * Reacts to the LAN/Serial radio selection on the connection configuration screen by switching
 * which inputs are enabled and filling them from the session's last-used values. On each event it
 * reads the last IP, IP port and serial port from the session held by the security manager. It
 * splits the IP into dot-separated octets, then either enables the four octet fields, dot labels
 * and port field (LAN) or enables the COM port field and greys out the LAN inputs (Serial). All
 * widgets are static fields of ConnectionConfigScreen, so they must exist before this listener
 * fires. If neither radio button is selected, nothing on the screen changes.
 */
package com.weldazo.cif.event;

import com.weldazo.cif.ui.ConnectionConfigScreen;
import com.weldazo.security.bo.SessionInfo;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.SwingUtilities;

public class InterfaceSelectionListener implements ActionListener
{
	/**
	 * variable to hold the instance of SecurityManager
	 */
	private com.weldazo.security.service.SecurityManager		securityManager			= null;
	private SessionInfo			sessionInfo				= null;
	/**
	 * variable to hold the value of Last IP
	 */
	private String				m_strLastIP				= "";
	/**
	 * variable to hold the value of Last IP Port
	 */
	private String				m_strLastIPPort			= "";
	/**
	 * variable to hold the value of Last COM Port
	 */
	private String				m_strLastCOMPort		= "";
	private StringTokenizer		strTokenizer			= null;
	/**
	 * variable to hold the value of IP
	 */
	private List				ip						= null;
	/**
	 * variable to hold the value of OS Name
	 */
	private String				osName					= "";
	
	/**
	 * method to determine the LAN/Serial radio button selected
	 */
	public void actionPerformed(ActionEvent event)
	{
		// Session values are read again on every event instead of once at construction, so each
		// selection sees the current session.
		securityManager = com.weldazo.security.service.SecurityManager.getSecurityManager();
		sessionInfo = securityManager.getSessionInfo();
		m_strLastIP = sessionInfo.getLastIP();
		m_strLastIPPort = sessionInfo.getLastIPPort();
		m_strLastCOMPort = sessionInfo.getLastSerialPort();

		// A new list on each event keeps octets from an earlier event from piling up, which the
		// fixed indexes 0 to 3 below depend on.
		ip = new Vector();
		String value = "";
		if (ConnectionConfigScreen.s_LANRadioButton.isSelected())
		{

			if (m_strLastIP != null && !m_strLastIP.equals(""))
			{
				strTokenizer = new StringTokenizer(m_strLastIP, ".");
				while (strTokenizer.hasMoreTokens())
				{
					value = strTokenizer.nextToken();
					ip.add(value);

				}
			}
			ConnectionConfigScreen.comPortLabel.setForeground(Color.GRAY);
			ConnectionConfigScreen.s_ComPortTextField.setEnabled(false);
			ConnectionConfigScreen.lanPortLabel.setForeground(Color.black);
			ConnectionConfigScreen.s_PortTextField1.setEnabled(true);
			ConnectionConfigScreen.s_PortTextField2.setEnabled(true);
			ConnectionConfigScreen.s_PortTextField3.setEnabled(true);
			ConnectionConfigScreen.s_PortTextField4.setEnabled(true);
			
			ConnectionConfigScreen.dotIP1.setEnabled(true);
			ConnectionConfigScreen.dotIP2.setEnabled(true);
			ConnectionConfigScreen.dotIP3.setEnabled(true);

			ConnectionConfigScreen.portLabel.setForeground(Color.black);
			if (m_strLastIPPort != null && !m_strLastIPPort.equals(""))
			{
				// A null or empty stored port leaves the port field's current text as it is.
				ConnectionConfigScreen.s_PortAddTextField.setText(m_strLastIPPort);
			}
			// Same guard as the split above; the stored IP needs at least four dot-separated parts
			// here, or ip.get(3) throws IndexOutOfBoundsException.
			if (m_strLastIP != null && !m_strLastIP.equals(""))
			{
				ConnectionConfigScreen.s_PortTextField1.setText((String) ip.get(0));
				ConnectionConfigScreen.s_PortTextField2.setText((String) ip.get(1));
				ConnectionConfigScreen.s_PortTextField3.setText((String) ip.get(2));
				ConnectionConfigScreen.s_PortTextField4.setText((String) ip.get(3));
			}

			ConnectionConfigScreen.s_PortAddTextField.setEnabled(true);
			// The OK button is enabled in both branches, and only once the chosen mode's inputs
			// are set up.
			ConnectionConfigScreen.s_OKButton.setEnabled(true);
		}
		else if (ConnectionConfigScreen.s_SerialRadioButton.isSelected())
		{
			ConnectionConfigScreen.lanPortLabel.setForeground(Color.GRAY);
			ConnectionConfigScreen.s_ComPortTextField.setEnabled(true);
			ConnectionConfigScreen.s_ComPortTextField.setFocusable(true);
			ConnectionConfigScreen.s_PortTextField1.setEnabled(false);
			ConnectionConfigScreen.s_PortTextField2.setEnabled(false);
			ConnectionConfigScreen.s_PortTextField3.setEnabled(false);
			ConnectionConfigScreen.s_PortTextField4.setEnabled(false);
			ConnectionConfigScreen.dotIP1.setEnabled(false);
			ConnectionConfigScreen.dotIP2.setEnabled(false);
			ConnectionConfigScreen.dotIP3.setEnabled(false);

			ConnectionConfigScreen.portLabel.setForeground(Color.GRAY);
			ConnectionConfigScreen.s_PortAddTextField.setEnabled(false);
			// The COM field is filled only when a serial port was stored; otherwise it keeps its
			// current text.
			if (m_strLastCOMPort != null && !m_strLastCOMPort.equals(""))
			{
				osName = System.getProperty("os.name");
				ConnectionConfigScreen.s_ComPortTextField.setText(m_strLastCOMPort);
			}
			ConnectionConfigScreen.comPortLabel.setForeground(Color.BLACK);
			ConnectionConfigScreen.s_OKButton.setEnabled(true);
			// Revalidate and repaint are queued on the event thread to run after this handler
			// returns, once the field has been enabled and filled.
			SwingUtilities.invokeLater(new Runnable(){
				public void run()
				{
					ConnectionConfigScreen.s_ComPortTextField.revalidate();
					ConnectionConfigScreen.s_ComPortTextField.repaint();
				}
			});

		}
	}
}
