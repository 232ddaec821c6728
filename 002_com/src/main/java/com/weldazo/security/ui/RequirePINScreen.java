package com.weldazo.security.ui;

import com.weldazo.commonlib.MessageHandler;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.security.service.FaciltyResourceManager;
import com.weldazo.security.service.SecurityManager;
import com.weldazo.startup.ui.LaunchPadUI;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.io.FileNotFoundException;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JRadioButton;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * A class which displays all the facilities which are lockable and UT 
 *	supported. 
 * The user will be selecting one of the facilities and can enable or 
 * disable the lock by entering the password.
 */
public class RequirePINScreen extends AbstractAction {

	private JDialog dialog = null;

	private JRadioButton m_enableRadioButton;

	private JRadioButton m_disableRadioButton;

	private JComboBox m_facilityJComboBox;

	private JPasswordField m_pinJPasswordField;

	private Map<String, String> m_facilitiesMap;

	private Map<String, String> m_utSupportedFacilitiesMap;

	private JLabel m_pinJLabel;

	private String m_smyAliasName = "RequirePINScreen";

	private static RequirePINScreen screen = null;

	/**
	 * Returns the singleton instance, creating it on first use.
	 * 
	 * @return RequirePINScreen
	 */
	public static RequirePINScreen getScreen() {
		if (screen == null) {
			screen = new RequirePINScreen();
		}
		return screen;
	}

	/**
	 * Invoked when an action occurs.
	 * 
	 * @param ae
	 *            ActionEvent
	 */
	public void actionPerformed(ActionEvent ae) {
		// Opening the screen again reruns init on the single instance.
		getScreen().init();
	}

	/**
	 * Private constructor to make this class singleton.
	 */
	private RequirePINScreen() {

	}

	/**
	 * method which has the list of functionalities in order to create a new
	 * dialog type object.
	 * 
	 * @return void
	 */
	public void init() {

		// Each init builds a fresh dialog and fresh components on the shared singleton. The fields
		// always refer to the most recent ones.
		dialog = new JDialog(LaunchPadUI.getLaunchPadUI().getMainFrame());
		dialog.setModal(true);
		dialog.setSize(450, 240);
		dialog.setLocationRelativeTo(LaunchPadUI.getLaunchPadUI()
				.getMainFrame());
		dialog.setResizable(false);
		createGUI();
	}

	/**
	 * Loads the screen resources for the given UI name.
	 * 
	 * @param uiName
	 *            String
	 * @return map Map
	 */
	private Map getScreenMap(String uiName) {
		Map map = null;
		try {
			map = ScreenResourceManager.getScreenElements(uiName);
		} catch (FileNotFoundException e) {
			MessageHandler.getMessageHandler().displayMessage(e.getMessage());
		}
		return map;
	}

	/**
	 * A method which will create GUI for the RequirePIN screen
	 */
	private void createGUI() {
		Map map = getScreenMap("RequirePIN");
		if (map == null) {
			return;
		}
		dialog.setTitle(map.get("title").toString());
		// content pane
		Container contentPane = dialog.getContentPane();
		JPanel jPanel1 = new JPanel();

		// box layout
		BoxLayout boxLayout = new BoxLayout(jPanel1, BoxLayout.Y_AXIS);
		jPanel1.setLayout(boxLayout);

		// Vertical box container1 which will have lable1
		Box box1 = Box.createHorizontalBox();

		// creating lable1
		String strLabel1 = (String) map.get("label1");

		JLabel selectPINLabel = new JLabel(strLabel1);

		box1.add(Box.createHorizontalStrut(20));
		box1.add(selectPINLabel);
		box1.add(Box.createHorizontalGlue());

		jPanel1.add(Box.createVerticalStrut(10));
		jPanel1.add(box1);

		// Vertical box container2 which will have combobox

		Box box2 = Box.createHorizontalBox();

		// readPinData must run before getPinData reads the result.
		readDataFromUT();
		// need to get UT list of supported facilities
		m_facilitiesMap = SecurityManager.getSecurityManager().getPinData();
		// When no data is returned, the method exits before anything is shown. Fields created
		// earlier in this call keep their new values, and the rest keep those from an earlier
		// init.
		if (m_facilitiesMap == null) {
			return;
		}
		Set keySet = m_facilitiesMap.keySet();
		m_utSupportedFacilitiesMap = FaciltyResourceManager
				.getUTSupportedFaciltyMap(keySet);
		// Remove the AB, AC and AG facilities from the list

		if (m_utSupportedFacilitiesMap.containsKey("AB")) {
			// AB, AC and AG are always removed from the list.
			m_utSupportedFacilitiesMap.remove("AB");
		}

		if (m_utSupportedFacilitiesMap.containsKey("AC")) {
			m_utSupportedFacilitiesMap.remove("AC");
		}

		if (m_utSupportedFacilitiesMap.containsKey("AG")) {
			m_utSupportedFacilitiesMap.remove("AG");
		}

		// UT stays listed only when the UT name equals "AddValue", ignoring case.
		if (!SecurityManager.getSecurityManager().getSessionInfo().getUTName()
				.equalsIgnoreCase("AddValue")) {
			if (m_utSupportedFacilitiesMap.containsKey("UT")) {
				m_utSupportedFacilitiesMap.remove("UT");
			}
		}

		// The combo box holds display values only. getFacilityKey maps a value back to its key, so
		// two facilities sharing a display value resolve to whichever key iteration reaches first.
		Vector<String> vector = new Vector(m_utSupportedFacilitiesMap.values());

		// set component to combobox
		m_facilityJComboBox = new JComboBox<String>(vector);
		m_facilityJComboBox.setActionCommand("Select");
		RequirePINListener listener = new RequirePINListener();
		m_facilityJComboBox.addActionListener(listener);
		// get font values for the combo box
		Font oldFont = m_facilityJComboBox.getFont();
		m_facilityJComboBox.setFont(oldFont.deriveFont(10f));

		Dimension dim = new Dimension(410, 20);
		m_facilityJComboBox.setPreferredSize(dim);
		m_facilityJComboBox.setMaximumSize(dim);

		box2.add(Box.createHorizontalStrut(20));
		box2.add(m_facilityJComboBox);
		box2.add(Box.createHorizontalStrut(20));

		jPanel1.add(Box.createVerticalStrut(5));
		jPanel1.add(box2);

		// Vertical box container3 which will radio buttons

		Box box3 = Box.createHorizontalBox();
		ButtonGroup buttonGroup = new ButtonGroup();
		String strRB1 = (String) map.get("rb1");
		m_enableRadioButton = new JRadioButton(strRB1, true);
		m_enableRadioButton.setActionCommand("Change State");
		m_enableRadioButton.addActionListener(listener);

		String strRB2 = (String) map.get("rb2");

		m_disableRadioButton = new JRadioButton(strRB2);
		m_disableRadioButton.setActionCommand("Change State");
		m_disableRadioButton.addActionListener(listener);
		buttonGroup.add(m_enableRadioButton);
		buttonGroup.add(m_disableRadioButton);

		box3.add(Box.createHorizontalStrut(20));
		box3.add(m_enableRadioButton);
		box3.add(Box.createHorizontalGlue());
		box3.add(m_disableRadioButton);
		box3.add(Box.createHorizontalGlue());

		jPanel1.add(Box.createVerticalStrut(10));
		jPanel1.add(box3);

		// Vertical box container4 which will have lable2

		Box box4 = Box.createHorizontalBox();
		String strLabel2 = (String) map.get("label2");
		m_pinJLabel = new JLabel(strLabel2);
		m_pinJLabel.setVisible(false);

		// set component to Jtextfield

		m_pinJPasswordField = new JPasswordField();
		// The length limit depends on the combo box, which is created earlier in this method.
		m_pinJPasswordField.setDocument(new LimitedCharDocument());

		m_pinJPasswordField.setVisible(false);
		Dimension dimension = new Dimension(150, 20);
		m_pinJPasswordField.setPreferredSize(dimension);
		m_pinJPasswordField.setMaximumSize(dimension);
		box4.add(Box.createHorizontalStrut(20));
		box4.add(m_pinJLabel);
		box4.add(Box.createHorizontalStrut(20));
		box4.add(m_pinJPasswordField);
		box4.add(Box.createHorizontalGlue());

		jPanel1.add(Box.createVerticalStrut(10));
		jPanel1.add(box4);

		// Vertical box container5 which will have buttons

		Box box5 = Box.createHorizontalBox();

		JButton helpButton = new JButton((String) map.get("helpbtn"));
		helpButton.setActionCommand("Help");
		helpButton.setMnemonic('H');
		helpButton.addActionListener(listener);

		box5.add(Box.createHorizontalStrut(20));
		box5.add(helpButton);
		box5.add(Box.createGlue());

		// Help stays disabled, so its listener branch is never reached from this button.
		helpButton.setEnabled(false);

		JButton okJButton = new JButton((String) map.get("okButton"));
		okJButton.setActionCommand("OK");
		okJButton.setMnemonic('O');
		okJButton.addActionListener(listener);
		box5.add(okJButton);
		box5.add(Box.createHorizontalStrut(20));

		JButton cancelJButton = new JButton((String) map.get("cancelButton"));
		cancelJButton.setActionCommand("Cancel");
		cancelJButton.setMnemonic('C');
		cancelJButton.addActionListener(listener);
		box5.add(cancelJButton);
		box5.add(Box.createHorizontalStrut(20));

		jPanel1.add(Box.createVerticalStrut(10));
		jPanel1.add(box5);
		jPanel1.add(Box.createVerticalStrut(10));

		// Runs after every component exists, because both branches fire a "Select" action. That
		// action queries the lock state and sets the radio buttons before the dialog is shown.
		if (m_utSupportedFacilitiesMap.containsKey("SC")) {
			m_facilityJComboBox.setSelectedItem(m_utSupportedFacilitiesMap
					.get("SC"));
		} else if (vector.size() > 0) {
			m_facilityJComboBox.setSelectedIndex(0);
		}

		contentPane.add(jPanel1, BorderLayout.CENTER);
		// Modal, so this call blocks until disposeDialog runs.
		dialog.setVisible(true);
	}

	/**
	 * 
	 * A method which will read the data from UT using SecurityManager
	 */
	private void readDataFromUT() {
		SecurityManager.getSecurityManager().readPinData();
	}

	/**
	 * Returns the facility key whose display value matches the given string.
	 * 
	 * @param strValue
	 *            String
	 * @return strKey, or an empty string if no facility matches
	 */
	public String getFacilityKey(String strValue) {

		// Returns an empty string when no display value matches, and getSelectedFacilityKey passes it on
		// unchanged.
		String strKey = "";
		Set keySet = m_utSupportedFacilitiesMap.keySet();
		Iterator it = keySet.iterator();
		while (it.hasNext()) {
			Object key = it.next();
			if (m_utSupportedFacilitiesMap.get(key).equals(strValue)) {
				strKey = (String) key;
				break;
			}
		}
		return strKey;
	}

	/**
	 * Returns the password length of the selected facility.
	 * 
	 * @return int, having the Pwd Length
	 */
	private int getFacilityPwdLength() {
		Object objKey = m_facilityJComboBox.getSelectedItem();
		// get key
		objKey = getFacilityKey((String) objKey);
		String objValue = (String) m_facilitiesMap.get(objKey);
		// The limit comes from the facility's value in m_facilitiesMap; for example "8" allows 8
		// characters. An unparsable or missing value shows a message and falls back to 12, so the
		// initial 6 is never returned.
		int nPwdLength = 6;
		try {
			nPwdLength = new Integer(objValue).intValue();
		} catch (NumberFormatException nfEx) {
			MessageHandler.getMessageHandler().displayMessage("MMI_9008: In getting facility length");
			// fall back to a length of 12 if the value cannot be parsed
			nPwdLength = 12;
		}
		return nPwdLength;
	}
    
	private class LimitedCharDocument extends PlainDocument {

		/**
		 * Inserts a string into the document unless the resulting length
		 * would exceed the password length of the selected facility.
		 * 
		 * @param offs
		 *            offset
		 * @param strText
		 *            string
		 * @param attrs
		 *            attribute set
		 */
		public void insertString(int offs, String strText, AttributeSet attrs)
				throws BadLocationException {

			// The whole insertion is measured, so an over-long paste is rejected rather than
			// truncated. Example: with a limit of 4 and 3 characters present, pasting 2 adds
			// nothing. The limit is re-read for the current selection on every insert.
			int nlength = super.getLength() + strText.length();
			if (nlength > getFacilityPwdLength()) {
				return;
			}
			super.insertString(offs, strText, attrs);
		}
	}

	/**
	 * Disposes the RequirePIN dialog.
	 */
	public void disposeDialog() {
		System.out
				.println("RequirePINScreen.disposeDialog() ------------------*****************");
		dialog.dispose();
	}

	/**
	 * 
	 * @return string
	 */
	public String getPassword() {
		char[] data = m_pinJPasswordField.getPassword();
		String lock_code = String.valueOf(data);
		// Leading and trailing spaces are dropped, so a password of only spaces becomes empty.
		return lock_code.trim();
	}

	/**
	 * Change the state.
	 */
	public void changeState() {
		m_pinJLabel.setVisible(true);
		m_pinJPasswordField.setVisible(true);
	}

	/**
	 * Enable or lock active.
	 */
	public void lockActive() {
		// Response "0" selects the disable option. Response "1" in lockInActive selects the enable
		// option.
		m_disableRadioButton.setSelected(true);
		m_enableRadioButton.setEnabled(true);
	}

	/**
	 * lock state to inactive states
	 */
	public void lockInActive() {
		m_enableRadioButton.setSelected(true);
		m_disableRadioButton.setEnabled(true);
	}

	/**
	 * Selection state changes
	 */
	public void selectionChanged() {
		// Clearing on every selection change stops a password typed for one facility from being
		// sent for another.
		m_pinJLabel.setVisible(false);
		m_pinJPasswordField.setText("");
		m_pinJPasswordField.setVisible(false);
	}

	/**
	 * Gets the facility key of the selected entry.
	 * 
	 * @return the facility key
	 */
	public String getSelectedFacilityKey() {

		String strSelectedItem = (String) m_facilityJComboBox.getSelectedItem();
		String strFacilityKey = getFacilityKey(strSelectedItem);
		return strFacilityKey;
	}

	/**
	 * Gets the PIN password field visible.
	 * 
	 * @return the PIN password field visible
	 */
	public boolean isPasswordFieldVisible() {
		return m_pinJPasswordField.isVisible();
	}

	/**
	 * If EnableRB is selected.
	 * 
	 * @return the boolean
	 */
	public boolean isEnableRBSelected() {
		return m_enableRadioButton.isSelected();
	}
}
