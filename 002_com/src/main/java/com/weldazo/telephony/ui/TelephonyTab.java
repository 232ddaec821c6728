/*
 * Builds the single telephony tab: a vertical column holding a TelephonyPanel above a row of
 * action buttons, and it keeps the call history tables filled. The one instance is created when
 * the class is initialised, so the security session and the screen labels must already be
 * available at that moment. getPhoneNumbers reads contacts and call logs from the UT when one is
 * connected, and otherwise fills the shared call history with a not-available row. It then passes
 * each of the three lists to PhoneNumbersUI through refreshCallHistory. Other classes enable or
 * disable the buttons through enableListButtons and notifyUTConnected.
 */
package com.weldazo.telephony.ui;

import com.weldazo.commonlib.ConstantClass;
import com.weldazo.commonlib.JOptionDialog;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.commonlib.RoundPanelUI;
import com.weldazo.contacts.bo.Contact;
import com.weldazo.contacts.service.ContactManager;
import com.weldazo.gps.service.GPSManager;
import com.weldazo.resourcemgt.ResourceManager;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.model.LaunchPadModel;
import com.weldazo.startup.ui.LaunchPadUI;
import com.weldazo.telephony.Model.TelephonyDataModelBo;
import com.weldazo.telephony.bo.CallHistory;
import com.weldazo.telephony.event.AddContactListener;
import com.weldazo.telephony.event.ClearListListener;
import com.weldazo.telephony.event.exportListener;
import com.weldazo.telephony.service.TelephonyServiceManager;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.MissingResourceException;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

@SuppressWarnings("serial")
public class TelephonyTab extends RoundPanelUI {
	private TelephonyRoundButton advancedBtn = null;
	private JButton m_addNumBtn;
	/**
	 * Screen labels for the telTab screen. If loading fails, the empty map stays, so every label
	 * lookup below then yields null.
	 */
	private Map<String, String> m_screenLabelsHashMap = new HashMap<String, String>();
	/**
	 * UT name of the current session, read once in the constructor.
	 */
	private String UTName = "";

	private PhoneNumbersUI m_phoneNumbersUI;
	private TelephonyPanel m_telephonyPanel;
	/**
	 * This is created during class initialisation, so the constructor runs the first time any code
	 * touches TelephonyTab, including a call to getInstance.
	 */
	private static TelephonyTab m_telTab = new TelephonyTab();
	/**
	 * Public and static so that TelephonyUIHandler can show or hide it directly. It is assigned
	 * only by the constructor, so it is null until the singleton exists.
	 */
	public static TelephonyRoundButton clearListBtn;
	private TelephonyRoundButton exportListBtn;
	private TelephonyRoundButton addContactBtn;
	private String m_smyAliasName = "TelephonyTab";

	private TelephonyTab() {

		// The outer width of 605 holds a 7 px strut, the 590 px column and another 7 px strut,
		// which add up to 604.
		int m_intTotalHeight = 260;
		int m_intTotalWidth = 605;

		com.weldazo.security.service.SecurityManager sm = com.weldazo.security.service.SecurityManager.getSecurityManager();
		this.UTName = sm.getSessionInfo().getUTName();

		int nCallHistoryPanelWidth = 360;

		m_phoneNumbersUI = com.weldazo.telephony.ui.PhoneNumbersUI.getInstance();

		int m_intPanelHeight = 220;
		int nPanelWidth = 590;

		// A missing screen resource is reported to the user, and construction goes on with the
		// empty label map.
		try {
			m_screenLabelsHashMap = ScreenResourceManager
					.getScreenElements("telTab");
		} catch (FileNotFoundException e1) {
			MessageHandler.getMessageHandler().displayMessage(e1.getMessage());
		} catch (MissingResourceException mre) {
			MessageHandler.getMessageHandler().displayMessage(mre.getMessage());
		}

		JPanel orderPanel = new JPanel();

		// Column order is the TelephonyPanel on top, then a 10 px strut, then the button row.
		orderPanel.setLayout(new BoxLayout(orderPanel, BoxLayout.Y_AXIS));
		orderPanel.setBackground(Color.white);
		orderPanel.setForeground(Color.white);
		m_telephonyPanel = new TelephonyPanel(this);

		// The shared PhoneNumbersUI gets a preferred width of 360 but a minimum and maximum width
		// of 590, all 220 high.
		m_phoneNumbersUI.setPreferredSize(new Dimension(nCallHistoryPanelWidth,
				m_intPanelHeight));
		m_phoneNumbersUI.setMaximumSize(new Dimension(nPanelWidth,
				m_intPanelHeight));
		m_phoneNumbersUI.setMinimumSize(new Dimension(nPanelWidth,
				m_intPanelHeight));

		orderPanel.add(m_telephonyPanel);
		orderPanel.setPreferredSize(new Dimension(nPanelWidth,
				m_intTotalHeight));
		orderPanel.setMaximumSize(new Dimension(nPanelWidth, m_intTotalHeight));
		orderPanel.setMinimumSize(new Dimension(nPanelWidth, m_intTotalHeight));

		// //////Buttons
		JPanel buttonsPanel = new JPanel();
		// Every button in the row uses ConstantClass.T2FONT and a fixed height of 21 px to match
		// this 21 px row.
		buttonsPanel.setBackground(Color.white);
		buttonsPanel.setLayout(new BoxLayout(buttonsPanel, BoxLayout.X_AXIS));
		buttonsPanel.setPreferredSize(new Dimension(560, 21));
		buttonsPanel.setMaximumSize(new Dimension(560, 21));
		buttonsPanel.setMinimumSize(new Dimension(560, 21));

		advancedBtn = new TelephonyRoundButton(m_screenLabelsHashMap
				.get("advanced"));
		advancedBtn.setFont(ConstantClass.T2FONT);
		advancedBtn.setPreferredSize(new Dimension(100, 21));
		advancedBtn.setMaximumSize(new Dimension(100, 21));
		advancedBtn.setMinimumSize(new Dimension(80, 21));

		// This check applies only in the Corporate edition. A non-admin user whose restriction
		// setting equals PMax, ignoring case, gets the advanced button disabled. Admins and any
		// other setting leave it enabled.
		if ((com.weldazo.security.service.SecurityManager.getSecurityManager()
				.getEdition()).equalsIgnoreCase("Corporate")) {
			String strRestrictionLevel = com.weldazo.userprofiles.bo.UserProfile
					.getUserProfile().getUser().getSetting();
			boolean bAdmin = com.weldazo.userprofiles.bo.UserProfile
					.getUserProfile().getUser().isAdmin();

			if (bAdmin == false) {
				if ((strRestrictionLevel.equalsIgnoreCase("PMax"))) {
					advancedBtn.setEnabled(false);
				}
			}

		}

		advancedBtn.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				// When GPSManager reports registration, a new supplementary services dialog opens.
				// TelephonyWindow.init shows it modally, so this handler returns only after that
				// dialog closes. Otherwise an information dialog with the register_network text
				// appears over the main frame.
				if (GPSManager.getManager().getRegistrationStatus() == true) {
					
					TelephonyWindow.getTelphonyWindow().init();
				} else {
					ImageIcon infoIcon = new ImageIcon(
							ResourceManager.getResourceManager()
									.getResourceURL(
											"com/weldazo/startup/resource/images/Info.gif"));
					JOptionDialog.showMessageDialog(LaunchPadUI.getLaunchPadUI()
							.getMainFrame(),
							m_screenLabelsHashMap.get("register_network"),
							m_screenLabelsHashMap.get("info"),
							JOptionDialog.INFORMATION_MESSAGE, infoIcon);
				}
			}

		});

		TelephonyRoundButton closeBtn = new TelephonyRoundButton(
				m_screenLabelsHashMap.get("close"));
		closeBtn.setFont(ConstantClass.T2FONT);
		closeBtn.setPreferredSize(new Dimension(60, 21));
		closeBtn.setMaximumSize(new Dimension(60, 21));
		closeBtn.setMinimumSize(new Dimension(60, 21));
		// Hides the telephony panel and hands control back to the home handler through
		// setShowUI(false).
		closeBtn.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				TelephonyUIHandler.getTelephonyUIHandler().setShowUI(false);
				
			}
		});

		addContactBtn = new TelephonyRoundButton(
				m_screenLabelsHashMap.get("add"));
		addContactBtn.setFont(ConstantClass.T2FONT);
		addContactBtn.setPreferredSize(new Dimension(120, 21));
		addContactBtn.setMaximumSize(new Dimension(120, 21));
		addContactBtn.setMinimumSize(new Dimension(120, 21));
		addContactBtn.setActionCommand("Add");

		// AddContactListener receives this tab, and the button carries the action command Add.
		addContactBtn.addActionListener(new AddContactListener(this));

		clearListBtn = new TelephonyRoundButton(
				m_screenLabelsHashMap.get("clear"));
		clearListBtn.setFont(ConstantClass.T2FONT);
		clearListBtn.setPreferredSize(new Dimension(80, 21));
		clearListBtn.setMaximumSize(new Dimension(80, 21));
		clearListBtn.setMinimumSize(new Dimension(60, 21));
		clearListBtn.addActionListener(new ClearListListener(this));
		

		exportListBtn = new TelephonyRoundButton(
				m_screenLabelsHashMap.get("export"));
		exportListBtn.setFont(ConstantClass.T2FONT);
		exportListBtn.setPreferredSize(new Dimension(110, 21));
		exportListBtn.setMaximumSize(new Dimension(110, 21));
		exportListBtn.setMinimumSize(new Dimension(90, 21));
		exportListBtn.addActionListener(new exportListener(this));

		// Row order is add contact on the left, then glue that pushes the rest to the right, then
		// clear, export, advanced and close, separated by 5 px struts.
		buttonsPanel.add(addContactBtn);
		buttonsPanel.add(Box.createHorizontalGlue());
		buttonsPanel.add(TelephonyTab.clearListBtn);
		buttonsPanel.add(Box.createHorizontalStrut(5));
		buttonsPanel.add(exportListBtn);
		buttonsPanel.add(Box.createHorizontalStrut(5));

		buttonsPanel.add(advancedBtn);
		buttonsPanel.add(Box.createHorizontalStrut(5));
		buttonsPanel.add(closeBtn);
		buttonsPanel.add(Box.createHorizontalStrut(5));

		orderPanel.add(Box.createVerticalStrut(10));
		orderPanel.add(buttonsPanel);

		this.setPreferredSize(new Dimension(m_intTotalWidth, m_intTotalHeight));
		this.setMinimumSize(new Dimension(m_intTotalWidth, m_intTotalHeight));
		this.setMaximumSize(new Dimension(m_intTotalWidth, m_intTotalHeight));
		this.setBackground(Color.white);

		this.setLayout(new BoxLayout(this, BoxLayout.X_AXIS));

		// An empty label and two 7 px struts flank the column horizontally.
		this.add(new JLabel(""));
		this.add(Box.createHorizontalStrut(7));
		this.add(orderPanel);
		this.add(Box.createHorizontalStrut(7));
		this.setBackground(Color.white);
	}

	/**
	 * 
	 * Refresh the phone list and load the phone numbers again
	 */
	public void refreshPhoneContacts() {
		// Exceptions are printed and swallowed so that the calling thread keeps running, such as
		// the data collection thread in TelephonyUIHandler.
		try {
    		getPhoneNumbers();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public PhoneNumbersUI getPhoneNumbersUI() {
		return m_phoneNumbersUI;
	}

	/**
	 * 
	 * Retrieves the stored contacts and call history from the UT
	 */
	public void getPhoneNumbers() {
		// Builds a one-row list that carries the NotAvail label in two constructor fields and in
		// the time and duration. It is used only when no UT is connected, and that one list object
		// is shared by the missed, received and dialled lists.
		List<Contact> notAvailList = new ArrayList<Contact>();

		String msg = m_screenLabelsHashMap.get("NotAvail");
		Contact obj = new Contact("", msg, "", msg, "");
		obj.setM_strTime(msg);
		obj.setM_strDuration(msg);
		notAvailList.add(obj);

		CallHistory m_callHistory = TelephonyDataModelBo.getTelphonyServiceBo()
				.getM_callHistory();
		System.out.println(""
				+ "TelephonyTab.getPhoneNumbers()ccccccc"
				+ LaunchPadModel.getLaunchPadModel().isConnectionAvailable());
		// With no UT connection, the shared call history from TelephonyDataModelBo gets the
		// not-available list. With a connection, contacts and call logs are read afresh, and any
		// failure is only printed.
		if (!LaunchPadModel.getLaunchPadModel().isConnectedToUT()) {
			System.out.println("TelephonyTab.getPhoneNumbers()phone"
					+ obj.getPhone1());
			m_callHistory.setMissedCallsList(notAvailList);
			m_callHistory.setReceivedCallsList(notAvailList);
			m_callHistory.setDialledCallsList(notAvailList);
		} else {
			try {
				// Read new info before updating
				ContactManager.getObj().readContactListFromUT();
				TelephonyServiceManager.getTelephonyServiceManager()
						.getCallLogs();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		// Both paths end by pushing the service manager's call history into the tables, so the
		// tables refresh even after a failed read. This runs on the caller's thread.
		refreshCallHistory(TelephonyServiceManager.getTelephonyServiceManager()
				.getcallhistory());

	}

	/**
	 * Sets the advanced button from the flag alone, so passing true enables it regardless of the
	 * restriction check in the constructor. The add-number button is changed only when it has been
	 * set.
	 */
	public void notifyUTConnected(boolean connected) {
		System.out.println("*****Disabling transfer buttons*****");
		advancedBtn.setEnabled(connected);
		if (m_addNumBtn != null) {
			m_addNumBtn.setEnabled(connected);
		}
	}

	/**
	 * Each of missed, received and dialled is shown from its own list when that list is non-null.
	 * Otherwise it is shown from a one-row list carrying the NotAvail label. The string key picks
	 * the PhoneNumbersUI table.
	 */
	private void refreshCallHistory(CallHistory callHistory) {
		List notAvailList = new ArrayList();

		notAvailList.add(new Contact(m_screenLabelsHashMap.get("NotAvail"),
				m_screenLabelsHashMap.get("NotAvail"), ""));

		if (callHistory.getMissedCallsList() != null) {
			PhoneNumbersUI.getInstance().refreshTable(
					callHistory.getMissedCallsList(), "missed");
		} else {
			PhoneNumbersUI.getInstance().refreshTable(notAvailList, "missed");
		}
		if (callHistory.getReceivedCallsList() != null) {
			PhoneNumbersUI.getInstance().refreshTable(
					callHistory.getReceivedCallsList(), "received");
		} else {
			PhoneNumbersUI.getInstance().refreshTable(notAvailList, "received");
		}

		if (callHistory.getDialledCallsList() != null) {
			PhoneNumbersUI.getInstance().refreshTable(
					callHistory.getDialledCallsList(), "dialled");
		} else {
			PhoneNumbersUI.getInstance().refreshTable(notAvailList, "dialled");
		}
	}

	/**
	 * Returns the instance built at class initialisation, so every caller shares the same tab and
	 * buttons.
	 */
	public static TelephonyTab getInstance() {
		return m_telTab;
	}

	public JButton getM_addContactBtn() {
		return addContactBtn;
	}

	public TelephonyRoundButton getClearListBtn() {
		return clearListBtn;
	}

	public TelephonyRoundButton getExportListBtn() {
		return exportListBtn;
	}

	/**
	 * True enables the three list buttons and false disables them.
	 */
	public void enableListButtons(boolean status) {
		addContactBtn.setEnabled(status);
		exportListBtn.setEnabled(status);
		clearListBtn.setEnabled(status);
	}

	public TelephonyRoundButton getAdvancedBtn() {
		return advancedBtn;
	}
}
