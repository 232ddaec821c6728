/*
 * Builds the routing tab of a connection dialog: an APN drop-down, a dynamic/static IP choice with
 * a static address field, a dynamic/static DNS choice with primary and secondary server fields,
 * and a header compression checkbox. The constructor calls init(), which loads the label map and
 * then calls createGUI(), which in turn fills the APN list through displayAPNs(). updateGUI()
 * later reloads the APN list and every control from the current connection held by
 * CNMServiceManager. Anonymous listeners enable or disable the owning PrimaryConnectionTab's Apply
 * and OK buttons as the user edits, while radio button clicks are routed by action command to
 * ConnectionRoutingTabListener.
 */
package com.weldazo.cnm.ui;

import com.weldazo.cnm.bo.APNDisplayInfo;
import com.weldazo.cnm.bo.APNInfo;
import com.weldazo.cnm.service.APNManager;
import com.weldazo.cnm.service.CNMServiceManager;
import com.weldazo.commonlib.ConstantClass;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.resourcemgt.ResourceManager;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.userprofiles.bo.ConnectionInfo;
import com.weldazo.ut.UTDetails;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

/**
 * Swing panel holding one fixed-size, titled routing panel; the owning PrimaryConnectionTab
 * supplies the Apply and OK buttons that this tab's listeners switch on and off.
 */
public class ConnectionRoutingTab extends JPanel {

	// Panel for the routing tab
	private JPanel m_routingTabPanel;
	// Panel for the IPconfiguration.
	private JPanel m_IPConfigPanel;
	// Panel for the APN.
	private JPanel m_apnPanel;
	// Panel for the static IP Addess
	private JPanel m_staticIPPanel;
	// Panel for the primary DNS.
	private JPanel m_primaryDNSPanel;
	// Panel for the secondary DNS.
	private JPanel m_secondaryDNSPanel;
	// Label for the APN.
	private JLabel m_APNLabel;
	// Label for the primary DNS.
	private JLabel m_primaryDNSLabel;
	// Label for the secondary DNS.
	private JLabel m_secondaryDNSLabel;
	// ComboBox of the APNs.
	private JComboBox m_apnComboBox;
	// Button for the dynamic IP Address.
	private JRadioButton m_dynamicIPAddrRadioButton;
	// Button for the Sattic IP Address.
	private JRadioButton m_staticIPAddrRadioButton;
	// Button for the Dynamic DNS server.
	private JRadioButton m_dynamicDNSServerRadioButton;
	// Button for the Static DNS Server.
	private JRadioButton m_staticDNSServerRadioButton;
	// Text Field for Static IP Address.
	private JTextField m_staticIPAddrTextField;
	// Text Field for Primary DNS.
	private JTextField m_primaryDNSTextField;
	// Text Field for Secondary DNS.
	private JTextField m_secondaryDNSTextField;
	// CheckBox for Header Compression.
	private JCheckBox m_headerCompressCheckBox;
	// Map for storing the resource entries.
	private Map m_connectionMap;
	private ImageIcon icon = new ImageIcon(ResourceManager
			.getResourceManager().getResourceURL(
					"com/weldazo/startup/resource/images/Info.gif"));
	// ConnectionRoutingTabListener for routing the events.
	private ConnectionRoutingTabListener m_connectionRoutingTabListener;
	// Primary Connection Tab in which this Tab is added.
	private PrimaryConnectionTab m_primaryConnectionTab;

	/**
	 * One font shared by every label, button, field and border title on the tab so that they all
	 * render alike.
	 */
	private final Font m_t3Font = ConstantClass.T3FONT;

	private static ConnectionRoutingTab m_objConnectionRoutingTab;

	/**
	 * Service singleton taken when the tab is built; updateGUI() reads the connection to display
	 * from it.
	 */
	private CNMServiceManager m_objCNMServiceManager = CNMServiceManager
			.getCNMServiceManagerInstance();

	public ConnectionRoutingTab(PrimaryConnectionTab primaryConnectionObj) {

		// init() runs before m_primaryConnectionTab is assigned, so the field is still null while
		// the GUI is built; this only works because the listeners read the field when an event
		// fires, not when they are created.
		init();
		m_primaryConnectionTab = primaryConnectionObj;
	}

	/** Initializes screen elements. */
	public void init() {
		// Trace output to standard out on every initialisation.
		System.out.println("ConnectionRoutingTab.init()");

		// createGUI() reads every label and border title from this map, so it has to be loaded
		// first. If the load fails, a message is shown and the labels are left empty.
		try {
			m_connectionMap = ScreenResourceManager
					.getScreenElements("PrimaryConnectionTab");
		} catch (IOException excep) {
			MessageHandler.displayMessage("MMI_9005");
			m_connectionMap = new HashMap();
		}
		// calling createGUI()
		createGUI();

	}

	/**
	 * Sets the Primary ConnectionTab in which this tab is added.
	 */
	public void setPrimaryConnectionTab(PrimaryConnectionTab primaryConTabObj) {

		m_primaryConnectionTab = primaryConTabObj;
	}

	/**
	 * All the components of the tab are added.
	 */
	public void createGUI() {

		// The listener has to exist before the radio buttons are created, because each of them
		// registers this same instance below.
		m_connectionRoutingTabListener = new ConnectionRoutingTabListener(this);

		m_routingTabPanel = new JPanel();
		// Preferred and maximum sizes are set equal so the routing panel keeps a fixed 400 by 385
		// size.
		m_routingTabPanel.setPreferredSize(new Dimension(400, 385));
		m_routingTabPanel.setMaximumSize(new Dimension(400, 385));

		EtchedBorder routingEtchedBorder = new EtchedBorder();
		TitledBorder routingTitleBorder = new TitledBorder(routingEtchedBorder,
				(String) m_connectionMap.get("routing"),
				TitledBorder.LEFT, TitledBorder.TOP, m_t3Font);
		m_routingTabPanel.setBorder(routingTitleBorder);

		// set the layout for the mainPanel
		m_routingTabPanel.setLayout(new BoxLayout(m_routingTabPanel,
				BoxLayout.Y_AXIS));

		// APN Panel All APDS are displayed in this panel.
		m_apnPanel = new JPanel();
		// Row holding the APN label and the drop-down, fixed at 380 by 40.
		m_apnPanel.setPreferredSize(new Dimension(380, 40));
		m_apnPanel.setMaximumSize(new Dimension(380, 40));

		new BoxLayout(m_apnPanel, BoxLayout.X_AXIS);
		m_routingTabPanel.add(m_apnPanel);

		// adding the APN
		m_APNLabel = new JLabel((String) m_connectionMap.get("Select_APN"));
		m_APNLabel.setPreferredSize(new Dimension(100, 20));
		m_APNLabel.setMaximumSize(new Dimension(100, 20));
		m_apnPanel.add(m_APNLabel);
		m_APNLabel.setFont(m_t3Font);

		// APN ComboBox
		m_apnComboBox = new JComboBox();
		m_apnComboBox.setPreferredSize(new Dimension(270, 20));
		m_apnComboBox.setMaximumSize(new Dimension(280, 20));
		m_apnPanel.add(m_apnComboBox);
		m_apnComboBox.setFont(m_t3Font);

		// displaying the APN`s
		displayAPNs();

		// Any selection change enables Apply and OK, but only when the icon label field on the
		// quality tab holds more than whitespace; for example, a name of "   " trims to "" and
		// leaves both buttons as they were.
		m_apnComboBox.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {

				if (!m_primaryConnectionTab.getConnectionQualityTab()
						.getIconLabelTextField().getText().trim()
						.equalsIgnoreCase("")) {
					m_primaryConnectionTab.getApplyButton().setEnabled(true);
					m_primaryConnectionTab.getOKButton().setEnabled(true);
				}

			}
		});

		// IPConfigPanel is for static or Dynamic Ip Address.
		m_IPConfigPanel = new JPanel();
		m_IPConfigPanel.setPreferredSize(new Dimension(381, 315));
		m_IPConfigPanel.setMaximumSize(new Dimension(381, 315));

		EtchedBorder ipEtchedBorder = new EtchedBorder();
		TitledBorder ipTitleBorder = new TitledBorder(ipEtchedBorder,
				(String) m_connectionMap.get("IP_configuration"),
				TitledBorder.LEFT, TitledBorder.TOP, m_t3Font);
		m_IPConfigPanel.setBorder(ipTitleBorder);
		new BoxLayout(m_IPConfigPanel, BoxLayout.Y_AXIS);

		m_routingTabPanel.add(m_IPConfigPanel);

		// Wrapping the text in HTML lets a long label wrap inside the fixed-width button instead
		// of being cut off.
		m_dynamicIPAddrRadioButton = new JRadioButton("<HTML>"
				+ (String) m_connectionMap.get("Dynamic_IPAddress") + "</HTML>");
		m_dynamicIPAddrRadioButton.setPreferredSize(new Dimension(365, 20));
		m_dynamicIPAddrRadioButton.setMaximumSize(new Dimension(365, 20));
		m_IPConfigPanel.add(m_dynamicIPAddrRadioButton);
		m_IPConfigPanel.add(Box.createVerticalStrut(8));
		m_IPConfigPanel.add(Box.createHorizontalStrut(30));

		// Dynamic IP is the starting choice, which is why the check below starts the static
		// address field disabled.
		m_dynamicIPAddrRadioButton.setSelected(true);
		m_dynamicIPAddrRadioButton.setFont(m_t3Font);
		m_dynamicIPAddrRadioButton
				.setActionCommand("DynamicIPRadioButton");
		m_dynamicIPAddrRadioButton.addActionListener(m_connectionRoutingTabListener);

		m_staticIPPanel = new JPanel();
		m_staticIPPanel.setPreferredSize(new Dimension(372, 30));
		m_staticIPPanel.setMaximumSize(new Dimension(372, 30));
		m_staticIPPanel.setLayout(new BoxLayout(m_staticIPPanel,
				BoxLayout.X_AXIS));

		m_IPConfigPanel.add(m_staticIPPanel);
		m_IPConfigPanel.add(Box.createVerticalStrut(7));

		m_staticIPAddrRadioButton = new JRadioButton("<HTML>"
				+ (String) m_connectionMap.get("Static_IPAddress") + "</HTML>");
		m_staticIPAddrRadioButton.setPreferredSize(new Dimension(177, 40));
		m_staticIPAddrRadioButton.setMaximumSize(new Dimension(177, 40));
		m_staticIPAddrRadioButton.setMinimumSize(new Dimension(200, 25));
		m_staticIPAddrRadioButton
				.setActionCommand("StaticIPRadioButton");
		m_staticIPAddrRadioButton.setFont(m_t3Font);

		m_staticIPPanel.add(Box.createHorizontalStrut(4));
		m_staticIPPanel.add(m_staticIPAddrRadioButton);
		m_staticIPPanel.add(Box.createHorizontalGlue());

		m_staticIPAddrRadioButton.addActionListener(m_connectionRoutingTabListener);
		// The group makes the two IP choices mutually exclusive; the DNS choices get a group of
		// their own, so one of each pair can be selected independently.
		ButtonGroup ipButtonGroup = new ButtonGroup();
		ipButtonGroup.add(m_dynamicIPAddrRadioButton);
		ipButtonGroup.add(m_staticIPAddrRadioButton);

		m_staticIPAddrTextField = new JTextField("");
		m_staticIPAddrTextField.setPreferredSize(new Dimension(177, 20));
		m_staticIPAddrTextField.setMaximumSize(new Dimension(177, 20));
		m_staticIPAddrTextField.setMinimumSize(new Dimension(160, 20));
		m_staticIPPanel.add(m_staticIPAddrTextField);
		m_staticIPAddrTextField.setFont(m_t3Font);
		m_staticIPPanel.add(Box.createVerticalStrut(25));

		// Field enabled state follows the static IP button; at this point static is not selected,
		// so the field starts disabled.
		if (m_staticIPAddrRadioButton.isSelected() == false)
			m_staticIPAddrTextField.setEnabled(false);
		else
			m_staticIPAddrTextField.setEnabled(true);

		// An empty static address disables Apply only and leaves OK alone; the test is an exact
		// match on "", so a field holding only spaces still counts as filled and enables Apply.
		m_staticIPAddrTextField.addKeyListener(new KeyAdapter() {
			public void keyReleased(KeyEvent e) {
				if (m_staticIPAddrTextField.getText().equals("")) {
					m_primaryConnectionTab.getApplyButton().setEnabled(false);
				} else {
					m_primaryConnectionTab.getApplyButton().setEnabled(true);
				}
			}
		});

		m_dynamicDNSServerRadioButton = new JRadioButton("<HTML>"
				+ (String) m_connectionMap.get("Dynamic_DNSServers")
				+ "</HTML>");
		m_dynamicDNSServerRadioButton.setPreferredSize(new Dimension(365, 25));
		m_dynamicDNSServerRadioButton.setMaximumSize(new Dimension(365, 25));
		m_IPConfigPanel.add(Box.createHorizontalStrut(80));
		m_IPConfigPanel.add(m_dynamicDNSServerRadioButton);
		m_IPConfigPanel.add(Box.createVerticalStrut(5));
		m_IPConfigPanel.add(Box.createHorizontalStrut(40));
		// Dynamic DNS is the starting choice, so both server fields start disabled in the check
		// further down.
		m_dynamicDNSServerRadioButton.setSelected(true);
		m_dynamicDNSServerRadioButton.setFont(m_t3Font);
		m_dynamicDNSServerRadioButton
				.setActionCommand("DynamicDNSServerRadioButton");
		m_dynamicDNSServerRadioButton.addActionListener(m_connectionRoutingTabListener);

		m_staticDNSServerRadioButton = new JRadioButton("<HTML>"
				+ (String) m_connectionMap.get("Static_DNSServer") + "</HTML>");
		m_staticDNSServerRadioButton.setPreferredSize(new Dimension(365, 20));
		m_staticDNSServerRadioButton.setMaximumSize(new Dimension(365, 20));
		m_IPConfigPanel.add(m_staticDNSServerRadioButton);
		m_staticDNSServerRadioButton.setFont(m_t3Font);
		m_staticDNSServerRadioButton
				.setActionCommand("StaticDNSServerRadioButton");
		m_staticDNSServerRadioButton.addActionListener(m_connectionRoutingTabListener);
		ButtonGroup dnsServerButtonGroup = new ButtonGroup();
		dnsServerButtonGroup.add(m_dynamicDNSServerRadioButton);
		dnsServerButtonGroup.add(m_staticDNSServerRadioButton);

		m_primaryDNSPanel = new JPanel();
		m_primaryDNSPanel.setPreferredSize(new Dimension(370, 34));
		m_primaryDNSPanel.setMaximumSize(new Dimension(370, 34));
		m_primaryDNSPanel.setLayout(new BoxLayout(m_primaryDNSPanel,
				BoxLayout.X_AXIS));

		m_IPConfigPanel.add(m_primaryDNSPanel);

		m_primaryDNSLabel = new JLabel(
				(String) m_connectionMap.get("Primary_DNSServer"));
		m_primaryDNSPanel.add(Box.createHorizontalStrut(28));
		m_primaryDNSPanel.add(m_primaryDNSLabel);
		m_primaryDNSLabel.setFont(m_t3Font);
		m_primaryDNSTextField = new JTextField("");
		m_primaryDNSTextField.setFont(m_t3Font);
		m_primaryDNSTextField.setPreferredSize(new Dimension(178, 20));
		m_primaryDNSTextField.setMaximumSize(new Dimension(178, 20));
		m_primaryDNSPanel.add(Box.createGlue());
		m_primaryDNSPanel.add(m_primaryDNSTextField);
		m_primaryDNSPanel.add(Box.createHorizontalStrut(5));

		// Unlike the other two text fields, the primary DNS field drives both Apply and OK: empty
		// disables both, anything else enables both.
		m_primaryDNSTextField.addKeyListener(new KeyAdapter() {
			public void keyReleased(KeyEvent e) {

				if (m_primaryDNSTextField.getText().equals("")) {

					m_primaryConnectionTab.getApplyButton().setEnabled(false);
					m_primaryConnectionTab.getOKButton().setEnabled(false);

				} else {

					m_primaryConnectionTab.getApplyButton().setEnabled(true);
					m_primaryConnectionTab.getOKButton().setEnabled(true);

				}
			}
		});

		m_secondaryDNSPanel = new JPanel();
		m_secondaryDNSPanel.setPreferredSize(new Dimension(370, 34));
		m_secondaryDNSPanel.setMaximumSize(new Dimension(370, 34));
		m_secondaryDNSPanel.setLayout(new BoxLayout(m_secondaryDNSPanel,
				BoxLayout.X_AXIS));

		m_IPConfigPanel.add(m_secondaryDNSPanel);
		m_secondaryDNSLabel = new JLabel(
				(String) m_connectionMap.get("Secondary_DNSServer"));

		m_secondaryDNSPanel.add(Box.createHorizontalStrut(28));
		m_secondaryDNSPanel.add(m_secondaryDNSLabel);
		m_secondaryDNSLabel.setFont(m_t3Font);
		m_secondaryDNSTextField = new JTextField("");
		m_secondaryDNSTextField.setPreferredSize(new Dimension(178, 20));
		m_secondaryDNSTextField.setMaximumSize(new Dimension(178, 20));
		m_secondaryDNSTextField.setFont(m_t3Font);
		m_secondaryDNSPanel.add(Box.createGlue());

		m_secondaryDNSPanel.add(m_secondaryDNSTextField);
		m_secondaryDNSPanel.add(Box.createHorizontalStrut(5));

		// Both DNS fields follow the static DNS button together; they start disabled because
		// dynamic DNS was selected above.
		if (m_staticDNSServerRadioButton.isSelected() == false) {

			m_primaryDNSTextField.setEnabled(false);
			m_secondaryDNSTextField.setEnabled(false);

		} else {
			m_primaryDNSTextField.setEnabled(true);
			m_secondaryDNSTextField.setEnabled(true);
		}

		// The secondary server field drives Apply only, mirroring the static address field.
		m_secondaryDNSTextField.addKeyListener(new KeyAdapter() {
			public void keyReleased(KeyEvent e) {
				if (m_secondaryDNSTextField.getText().equals("")) {
					m_primaryConnectionTab.getApplyButton().setEnabled(false);
				} else {
					m_primaryConnectionTab.getApplyButton().setEnabled(true);
				}
			}
		});

		// The checkbox is created only inside this manufacturer test; updateGUI() and
		// getHeaderCompressCheckBox() rely on the same test, so the two conditions must stay
		// identical or the field can be null when they use it.
		if (!UTDetails.getDetails().getUtIdentification()
				.getManufactureName().equalsIgnoreCase("Nera")
				|| !UTDetails.getDetails().getUtIdentification()
						.getManufactureName().equalsIgnoreCase("Furuno")) {

			m_headerCompressCheckBox = new JCheckBox(
					(String) m_connectionMap.get("Header_compression"));
			m_headerCompressCheckBox.setPreferredSize(new Dimension(360, 30));
			m_headerCompressCheckBox.setMaximumSize(new Dimension(360, 30));
			m_IPConfigPanel.add(m_headerCompressCheckBox);
			m_headerCompressCheckBox.setSelected(false);
			m_headerCompressCheckBox.setFont(m_t3Font);

			// Any toggle of the checkbox, on or off, enables Apply.
			m_headerCompressCheckBox.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					m_primaryConnectionTab.getApplyButton().setEnabled(true);
				}
			});

		}

		// Only the routing panel is added to this tab; every other control hangs beneath it.
		this.add(m_routingTabPanel);
	}

	/**
	 * Adds all the APNs to Combobox and selects the session's default APN,
	 * or the first one if none matches
	 */
	private void displayAPNs() {

		// Fills the list from APNManager and selects the entry whose display name matches the
		// session's default APN, ignoring case. For entries A, B, C and a session default of "b",
		// index 1 is selected. If several entries match, the last one wins. With no match the
		// first entry is chosen. A "default" entry is always appended last, even when loading
		// fails; after an IOException the list holds only that entry.
		m_apnComboBox.revalidate();
		APNManager apnmgrobj = null;
		boolean isDefaultEnabled = false;
		List apnObjectList = null;
		try {
			apnmgrobj = new APNManager();
			apnObjectList = apnmgrobj.getAPNInfoDispNameObjectList();
			APNDisplayInfo apnobject = null;
			APNInfo defaultProfile = com.weldazo.security.service.SecurityManager
					.getSecurityManager().getSessionInfo().getM_defaultAPN();

			// Selecting inside the loop is safe because index i was added on the line just above.
			for (int i = 0; i < apnObjectList.size(); i++) {
				apnobject = (APNDisplayInfo) apnObjectList.get(i);
				m_apnComboBox.addItem(apnobject);
				System.out
						.println("APNConfiguration.displayAPNs() Seeting APN Name "
								+ apnobject.getApnName());
				if (defaultProfile != null
						&& defaultProfile.getDisplayName().equalsIgnoreCase(
								apnobject.getDisplayName())) {
					isDefaultEnabled = true;
					m_apnComboBox.setSelectedIndex(i);
				}
			}
			// The size check keeps setSelectedIndex(0) from being called on an empty list, which
			// would throw.
			if (!isDefaultEnabled && apnObjectList.size() > 0) {
				m_apnComboBox.setSelectedIndex(0);
			}
			m_apnComboBox.revalidate();
		} catch (IOException excep) {
			MessageHandler.getMessageHandler();
			MessageHandler.displayMessage("MMI_9005");
		}
		// Appended after the selection step, so "default" is only selected when it is the sole
		// entry, since a combo box selects the first item added to an empty model.
		m_apnComboBox.addItem(new APNDisplayInfo("default",
				(String) m_connectionMap.get("default"), false,
				false));

	}

	/**
	 * Returns the PrimaryConnectionTabObj
	 */
	public PrimaryConnectionTab getPrimaryConnectionTab() {
		return m_primaryConnectionTab;
	}

	/**
	 * Returns the apnComboBox
	 */
	public JComboBox getApnComboBox() {
		return m_apnComboBox;
	}

	/**
	 * Returns the staticIPAddrRadioButton
	 */
	public JRadioButton getStaticIPAddrrRadioButton() {
		return m_staticIPAddrRadioButton;
	}

	/**
	 * Returns the dynamicIPAddrrRadioButton
	 */
	public JRadioButton getDynamicIPAddrrRadioButton() {
		return m_dynamicIPAddrRadioButton;

	}

	/**
	 * Returns the staticDNSServerRadioButton
	 */
	public JRadioButton getDynamicIPAddrRadioButton() {
		return m_staticDNSServerRadioButton;
	}

	/**
	 * Returns the staticDNSServerRadioButton
	 */
	public JRadioButton getStaticDNSServerRadioButton() {
		return m_staticDNSServerRadioButton;
	}

	/**
	 * Returns the dynamicDNSServerRadioButton
	 */
	public JRadioButton getDynamicDNSServerRadioButton() {
		return m_dynamicDNSServerRadioButton;
	}

	/**
	 * Returns the staticIPAddrTxtField
	 */
	public JTextField getStaticIPAddrTextField() {
		return m_staticIPAddrTextField;
	}

	/**
	 * Returns the primaryDNSTextField
	 */
	public JTextField getPrimaryDNSTextField() {
		return m_primaryDNSTextField;
	}

	/**
	 * Returns the secondaryDNSTextField
	 */
	public JTextField getSecondaryDNSTextField() {
		return m_secondaryDNSTextField;
	}

	/**
	 * Returns the headerCompressCheckBox
	 */
	public JCheckBox getHeaderCompressCheckBox() {
		// Null when the manufacturer test in createGUI() did not create the checkbox.
		return m_headerCompressCheckBox;
	}

	/**
	 * Empties the three address fields so that values from a previously shown connection do not
	 * remain when the new connection has none.
	 */
	private void clearGUIData() {
		m_staticIPAddrTextField.setText("");
		m_primaryDNSTextField.setText("");
		m_secondaryDNSTextField.setText("");

	}

	/**
	 * Updates the GUI with the values of the current connection
	 */
	public void updateGUI() {

		// With no current connection, only the text fields are cleared and the buttons disabled;
		// the APN list, radio buttons and checkbox keep their earlier state.
		clearGUIData();

		ConnectionInfo conInfo = m_objCNMServiceManager
				.getCurrentConnectionInfo();
		if (conInfo != null) {
			System.out
					.println("ConnectionQualityTab.updateGUI()--->"
							+ conInfo.getConnectionQOS());

			System.out.println("ConnectionRoutingTab.updateGUI() APN Name --->"
					+ conInfo.getAPNName());
			// The list is emptied first so that refilling does not duplicate entries added by
			// displayAPNs() or an earlier updateGUI().
			removeAPNs();
			boolean isDefaultEnabled = false;
			List apnObjectList = null;
			try {
				APNManager apnmgrobj = new APNManager();
				apnObjectList = apnmgrobj.getAPNInfoDispNameObjectList();

				APNDisplayInfo apnobject = null;

				for (int i = 0; i < apnObjectList.size(); i++) {
					apnobject = (APNDisplayInfo) apnObjectList.get(i);
					m_apnComboBox.addItem(apnobject);
					// Matching rule: when the connection names a default APN, it is compared with
					// each entry's APN name; otherwise the connection's display APN name is
					// compared with each entry's display name, both ignoring case. For example, a
					// default APN name of "inet" selects the entry whose APN name is "INET".
					if ((conInfo).getDefaultAPNName() != null) {

						if ((conInfo).getDefaultAPNName()
								.equalsIgnoreCase(apnobject.getApnName())) {
							isDefaultEnabled = true;
							m_apnComboBox.setSelectedIndex(i);
						}
					} else {
						String pr = apnobject.getDisplayName();
						String tr = conInfo.getM_strDisplayAPNName();

						if (pr.equalsIgnoreCase(tr)) {
							isDefaultEnabled = true;
							m_apnComboBox.setSelectedIndex(i);
						}

					}

				}

			} catch (FileNotFoundException e1) {
				e1.printStackTrace();
				MessageHandler.displayMessage("MMI_9005");
			} catch (IOException e) {
				e.printStackTrace();
				MessageHandler.displayMessage("MMI_9005");
			}
			// As in displayAPNs(), the "default" entry is always appended at the end, after any
			// loading failure as well.
			m_apnComboBox.addItem(new APNDisplayInfo("default",
					(String) m_connectionMap.get("default"), false, false));
			// No match from the loop falls back to the first entry.
			if (!isDefaultEnabled)
				m_apnComboBox.setSelectedIndex(0);
			// This runs after the match above, so a connection without an APN name ends on the
			// first entry even when the loop found a match.
			if (conInfo.getAPNName() == null)
				m_apnComboBox.setSelectedIndex(0);
			else
				m_apnComboBox.setSelectedItem(conInfo.getAPNName());

			// Same manufacturer test as in createGUI(), so the checkbox is only touched when it
			// was created.
			if (!UTDetails.getDetails().getUtIdentification()
					.getManufactureName().equalsIgnoreCase("Nera")
					|| !UTDetails.getDetails().getUtIdentification()
							.getManufactureName().equalsIgnoreCase("Furuno")) {
				m_headerCompressCheckBox.setSelected(conInfo
						.getHeaderCompression());
			}

			System.out.println("ConnectionRoutingTab.updateGUI() conInfo IP Mode --->"
					+ conInfo.getIPMode());
			// Only "dynamic", ignoring case, selects dynamic IP; any other mode string takes the
			// static branch. The static address is written in both branches, so a stored address
			// stays visible while the field is disabled.
			if (conInfo.getIPMode()
					.equalsIgnoreCase("dynamic")) {
				m_dynamicIPAddrRadioButton.setSelected(true);
				m_staticIPAddrTextField.setEnabled(false);
				m_staticIPAddrTextField.setText(conInfo.getStaticIPAddress());
			} else {
				m_staticIPAddrRadioButton.setSelected(true);
				m_staticIPAddrTextField.setText(conInfo.getStaticIPAddress());
				m_staticIPAddrTextField.setEnabled(true);
			}

			// DNS follows the same rule: "dynamic" in any case disables both server fields, and
			// any other state enables them; both addresses are filled either way.
			if ((conInfo.getDNSState())
					.equalsIgnoreCase("dynamic")) {
				m_dynamicDNSServerRadioButton.setSelected(true);
				m_primaryDNSTextField.setEnabled(false);
				m_secondaryDNSTextField.setEnabled(false);

				m_secondaryDNSTextField.setText(conInfo
						.getSecondaryDNSIPAddress());
				m_primaryDNSTextField.setText(conInfo.getPrimaryDNSIPAddress());

			} else {
				m_staticDNSServerRadioButton.setSelected(true);

				m_primaryDNSTextField.setText(conInfo.getPrimaryDNSIPAddress());

				m_secondaryDNSTextField.setText(conInfo
						.getSecondaryDNSIPAddress());

				m_primaryDNSTextField.setEnabled(true);
				m_secondaryDNSTextField.setEnabled(true);
			}

		}

		// Disabling Apply and OK last undoes any enabling triggered while the list was refilled
		// and reselected above, since the list's action listener fires on those changes. setText
		// does not raise key events, so the freshly loaded dialog starts with nothing to apply.
		m_primaryConnectionTab.getApplyButton().setEnabled(false);
		m_primaryConnectionTab.getOKButton().setEnabled(false);
	}

	/**
	 * Removes all the APNs from the apnComboBox
	 */
	private void removeAPNs() {

		// Clearing the list also clears its selection; revalidate asks Swing to lay the combo box
		// out again.
		m_apnComboBox.removeAllItems();
		m_apnComboBox.revalidate();

	}

	/**
	 * Returns the ConnectionRoutingTab
	 */
	public ConnectionRoutingTab getConnectionRoutingTab() {
		// Returns this same instance, not the unused static field.
		return this;
	}

}
