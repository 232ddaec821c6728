/*
 * Shows the terminal's own telephone numbers in a table on a shared tab panel. createGUI lays out
 * the table, the title and a bottom bar. It then sends the CNUM command through
 * TelephonyCommandManager and reads the reply from TelephonyServiceManager. A List reply becomes a
 * UserDataModel bound to the table. Cancel and Help commands go to a TelNumbersEventListener built
 * around this panel.
 */
package com.weldazo.telephony.ui;

import com.weldazo.commonlib.ConstantClass;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.security.bo.SessionInfo;
import com.weldazo.telephony.event.TelNumbersEventListener;
import com.weldazo.telephony.service.TelephonyCommandManager;
import com.weldazo.telephony.service.TelephonyServiceManager;

import java.awt.Dimension;
import java.awt.Insets;
import java.io.FileNotFoundException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.MissingResourceException;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

public class TelNumbersTab extends JPanel implements TelSupplementaryServicesUI
{
	// data members for TelNumbersTab
	private static JTable s_stTelNumTable;
	private JScrollPane m_tableScrollPane;
	private JLabel m_titleLabel;
	private JPanel m_bottomPanel;
	private JButton m_okButton, m_cancelButton, m_helpButton;
	private TelephonyWindow m_telWindow;
	private static TelNumbersTab m_TelNumTab = null;
	private TelNumbersEventListener m_telNumEventListener;
	/**
	 * Starts as an empty map and is replaced by the telNum labels in the constructor. If loading
	 * fails, the error is shown and the empty map stays, so every label text comes out null.
	 */
	private Map m_screenLabelsHashMap = new HashMap();

	/**
	 * The table model, created once on the first List reply and kept for later calls.
	 */
	private UserDataModel my_model = null;

	public TelNumbersTab()
	{
		try
		{
			m_screenLabelsHashMap = ScreenResourceManager
					.getScreenElements("telNum");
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

	// Method returns the Instance of TelNumbersTab Class
	public static TelNumbersTab getInstance()
	{
		if (m_TelNumTab == null)
		{
			m_TelNumTab = new TelNumbersTab();
		}
		return m_TelNumTab;
	}

	public void createGUI(TelephonyWindow telWindow)
	{
		m_telWindow = telWindow;
		m_telNumEventListener = new TelNumbersEventListener(this);
		setLayout(null);
		// The static table is replaced on each createGUI call, and the scroll pane wraps the new
		// one.
		s_stTelNumTable = new JTable();

		s_stTelNumTable.getTableHeader().setFont(ConstantClass.T2FONT);
		s_stTelNumTable.setEnabled(true);
		m_tableScrollPane = new JScrollPane(s_stTelNumTable);
		m_tableScrollPane.setBounds(30, 130, 350, 150);
		m_titleLabel = new JLabel((String) m_screenLabelsHashMap.get("title"));
		m_titleLabel.setBounds(20, 100, 350, 20);

		m_bottomPanel = new JPanel();
		m_bottomPanel.setLayout(null);
		
		com.weldazo.security.service.SecurityManager securityManager = com.weldazo.security.service.SecurityManager
        .getSecurityManager();
		
		SessionInfo sessionInfo = securityManager.getSessionInfo();
		
		String m_strLastUTName = sessionInfo.getUTProfileName();
		// When the profile name matches this fixed value, ignoring case, the bottom bar moves from
		// y 340 down to y 440.
		if (m_strLastUTName.equalsIgnoreCase("TT700"))
		{
			m_bottomPanel.setBounds(30, 440, 580, 50);
		}
		else
		{
			m_bottomPanel.setBounds(30, 340, 580, 50);
		}
		
		m_bottomPanel.setBorder(BorderFactory.createEtchedBorder());

		m_okButton = new JButton((String) m_screenLabelsHashMap.get("apply"));
		m_okButton.setBounds(300, 10, 60, 20);
		m_okButton.setActionCommand("OK");

		m_cancelButton = new JButton((String) m_screenLabelsHashMap
				.get("cancel"));
		m_cancelButton.setBounds(480, 10, 80, 20);
		m_cancelButton.setActionCommand("Close");
		m_cancelButton.addActionListener(m_telNumEventListener);

		m_helpButton = new JButton((String) m_screenLabelsHashMap.get("help"));
		m_helpButton.setBounds(10, 10, 80, 20);
		m_helpButton.setMargin(new Insets(0, 0, 0, 0));
		m_helpButton.setActionCommand("help");
		m_helpButton.addActionListener(m_telNumEventListener);
		m_helpButton.setEnabled(false);

		m_bottomPanel.add(m_helpButton);
		m_bottomPanel.add(m_cancelButton);

		add(m_tableScrollPane);
		add(m_titleLabel);
		add(m_bottomPanel);

		// With a null layout the panel cannot compute a size of its own, so this gives the tabbed
		// pane a hint of 500 by 400.
		setPreferredSize(new Dimension(500, 400));

		// Data is fetched as the last step, after the table exists, because the reply is bound
		// straight into it.
		retriveDatafromUT();
	}

	private void retriveDatafromUT()
      {
		// Sends the CNUM command and then reads the service manager's latest response, so these
		// two calls must stay in this order.
		TelephonyCommandManager.getInstance().setCNUM();
		Object obj = TelephonyServiceManager.getTelephonyServiceManager()
				.getCommandResponse();
		if (obj instanceof List)
		{
			List list = (List) obj;
			// The model is built only on the first List reply, and later replies are not applied
			// to the table.
			if (my_model == null)
			{
				my_model = new UserDataModel(list);
				s_stTelNumTable.setModel(my_model);
			}
		}
		else
		{
			// Any reply that is not a List, null included, is only printed, and the table keeps
			// its current model.
			System.out.println("The Response of the CNUM IS " + obj);
		}
	}

	private void displayData()
	{
		my_model.fireTableDataChanged();
	}

	@Override
	public TelephonyWindow getTelephonyWindow()
	{
		return m_telWindow;
	}
}
