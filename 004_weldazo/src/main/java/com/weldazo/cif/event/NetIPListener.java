package com.weldazo.cif.event;

import com.weldazo.commonlib.MessageHandler;
import com.weldazo.resourcemgt.ScreenResourceManager;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.io.FileNotFoundException;
import java.util.Map;

import javax.swing.JTextField;

/**
 * This class is used to respond to key released events. The
 * events handled by this class are those dealing with the IP address entered by
 * the user.
 */

public class NetIPListener extends KeyAdapter
{

	/**
	 * Both DHCP fields mirror the field being typed in.
	 */
	private JTextField	m_objTxtDHCPFrom	= null;
	private JTextField	m_objTxtDHCPTo		= null;
	private JTextField	m_objNextText		= null;
	private Map			m_objMapping		= null;

	/**
	 * This method provides implementation for key released events.
	 * 
	 * @param event
	 *            The KeyEvent object that represents key released events
	 */

	public void keyReleased(KeyEvent event)
	{
		// On every key release the whole text of the source field is copied into both DHCP fields,
		// replacing anything typed there. The source must be a JTextField.
		JTextField srcTxtField = (JTextField) event.getSource();
		String strIpValue = srcTxtField.getText();
		m_objTxtDHCPFrom.setText(strIpValue);
		m_objTxtDHCPTo.setText(strIpValue);
	}

	public NetIPListener(JTextField txtDHCPFrom, JTextField txtDHCPTo, JTextField nextTextField)
	{
		try
		{
			m_objMapping = ScreenResourceManager.getScreenElements("HNSNetworkModeScreen");
		}
		catch (FileNotFoundException e)
		{
			MessageHandler.displayMessage("MMI_9001");
		}
		m_objTxtDHCPFrom = txtDHCPFrom;
		m_objTxtDHCPTo = txtDHCPTo;
		m_objNextText = nextTextField;
	}
}
