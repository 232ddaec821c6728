/*
 * Swing panel that edits the closed user group settings: a checkbox for the status and text fields
 * for the index and the info. Its four buttons send their action commands to a CUGListener.
 * setModuleData packs the fields into a CUGInfo and stores it as the service manager's input data.
 * updateUIDataFromUT copies the last command response back into the fields. createGUI must run
 * before either method, since the checkbox is created there; the constructor loads the button and
 * field labels from the "cug" screen resources.
 */
package com.weldazo.telephony.ui;

import com.weldazo.commonlib.ConstantClass;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.telephony.bo.CUGInfo;
import com.weldazo.telephony.event.CUGListener;
import com.weldazo.telephony.service.TelephonyServiceManager;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Closed user group tab: enable, group index and info, sent with AT+CCUG=status,index,info.
 */
public class CUGTab extends JPanel implements TelSupplementaryServicesUI {

	/**
	 * Labels by key. This stays null when loading fails, and label() then shows the raw key.
	 */
	private Map m_screenLabelsHashMap;
	private TelephonyWindow m_telWindow;
	private JCheckBox m_enableCheckBox;
	private JTextField m_indexField = new JTextField(5);
	private JTextField m_infoField = new JTextField(5);

	/**
	 * A failed load is reported with message MMI_9001, and the tab still builds with keys as its
	 * labels.
	 */
	public CUGTab() {
		try {
			m_screenLabelsHashMap = ScreenResourceManager.getScreenElements("cug");
		} catch (Exception e) {
			MessageHandler.getMessageHandler().displayMessage("MMI_9001", "cug");
		}
	}

	public void createGUI(TelephonyWindow telWindow) {
		m_telWindow = telWindow;
		CUGListener listener = new CUGListener(this);
		setLayout(new BorderLayout());
		// Three rows of two cells: the enable checkbox beside an empty filler label, then the
		// index and info label/field pairs.
		JPanel fields = new JPanel(new GridLayout(3, 2, 5, 5));
		m_enableCheckBox = new JCheckBox(label("enable"));
		m_enableCheckBox.setFont(ConstantClass.T3FONT);
		fields.add(m_enableCheckBox);
		fields.add(new JLabel());
		fields.add(new JLabel(label("index")));
		fields.add(m_indexField);
		fields.add(new JLabel(label("info")));
		fields.add(m_infoField);
		add(fields, BorderLayout.NORTH);
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		// Each row pairs the action command the listener receives with the label key shown on the
		// button, e.g. command "Apply" shown with the "apply" label.
		String[][] commands = { { "CurrentValues", "currValues" }, { "Apply", "apply" },
				{ "Save", "save" }, { "Cancel", "cancel" } };
		for (int i = 0; i < commands.length; i++) {
			JButton button = new JButton(label(commands[i][1]));
			button.setFont(ConstantClass.T3FONT);
			button.setActionCommand(commands[i][0]);
			button.addActionListener(listener);
			buttons.add(button);
		}
		add(buttons, BorderLayout.SOUTH);
	}

	private String label(String key) {
		// With no map the key itself is shown. With a loaded map, a key it lacks yields null.
		return m_screenLabelsHashMap == null ? key : (String) m_screenLabelsHashMap.get(key);
	}

	public TelephonyWindow getTelephonyWindow() {
		return m_telWindow;
	}

	/** Stores the tab's values as the input of ccug_set. */
	public void setModuleData() {
		// The checkbox is sent as "1" or "0", and both fields are trimmed, so " 3 " is sent as
		// "3".
		TelephonyServiceManager.getTelephonyServiceManager().setInputData(
				new CUGInfo(m_enableCheckBox.isSelected() ? "1" : "0",
						m_indexField.getText().trim(), m_infoField.getText().trim()));
	}

	/** Shows the last +CCUG reply. */
	public void updateUIDataFromUT() {
		Object response = TelephonyServiceManager.getTelephonyServiceManager().getCommandResponse();
		// Any other kind of response leaves the fields unchanged.
		if (response instanceof CUGInfo) {
			CUGInfo cug = (CUGInfo) response;
			// Any status other than exactly "1" clears the checkbox.
			m_enableCheckBox.setSelected("1".equals(cug.getStatus()));
			m_indexField.setText(cug.getCUGIndex().trim());
			m_infoField.setText(cug.getInfo().trim());
		}
	}
}
