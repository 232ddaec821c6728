/*
 * Builds and shows a modal Swing dialog for editing a list of MAC addresses: a master checkbox
 * switches the feature on or off, stored addresses appear as rows with their own checkboxes, and
 * six two-character hex fields with an Add button take a new address. Firing the action runs init,
 * which loads the screen strings, builds the cached component tree through the getter methods,
 * reads settings from HNSWhiteListHandler, centres the dialog and shows it. Add, Delete, OK,
 * Cancel and row checkbox events go to HNSWhitelistListener objects built with this screen and a
 * command string. The settings maps, the row panel list and the cached components are state shared
 * across these steps.
 */
package com.weldazo.cif.ui.hns;

import com.weldazo.cif.event.HNSWhitelistListener;
import com.weldazo.cif.event.LimitedLengthDocument;
import com.weldazo.cif.service.HNSWhiteListHandler;
import com.weldazo.commonlib.ConstantClass;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.help.service.IMDHelpBroker;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.ui.LaunchPadUI;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Paint;
import java.awt.Stroke;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;
import java.util.TreeMap;
import java.util.regex.Pattern;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.LookAndFeel;
import javax.swing.UIManager;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

/**
 * Extending AbstractAction lets the screen be attached to any Swing action source; each firing
 * builds a new JDialog but reuses the panels and fields cached in the fields below.
 */
public class WhiteListScreen extends AbstractAction {

	private JDialog m_JDialog = null;
	private JPanel m_generalPanel = null;
	private JPanel m_devicePanel = null;
	private JPanel m_btnPanel = null;
	private JLabel m_useLabel = null;
	private JButton m_helpButton = null;
	private JButton m_okButton = null;
	private JButton m_addButton = null;
	private JButton m_deleteButton = null;
	public JTextField m_txt1 = null;
	public JTextField m_txt2 = null;
	public JTextField m_txt3 = null;
	public JTextField m_txt4 = null;
	public JTextField m_txt5 = null;
	public JTextField m_txt6 = null;

	/**
	 * Holds the "MCF" flag and the "MACn" entries read by readData; being a TreeMap, rows appear
	 * in key order, so "MAC1" comes before "MAC2".
	 */
	private Map<String, String> m_currentSetting = new TreeMap<String, String>();
	private Map<String, String> m_changedSetting = new TreeMap<String, String>();
	/**
	 * Set to the number of MAC entries read, including hidden all-FF ones, and used by
	 * enableAddButton as the row limit.
	 */
	private int m_MaxMacCounter = 0;
	/**
	 * One row panel per shown address, in map order; enableUI depends on the fixed child order
	 * that updateUI gives each row.
	 */
	private List<JPanel> m_panelList = new ArrayList<JPanel>();
	public String m_error = "";
	public String m_message = "";
	public String m_message1 = "";
	public String m_message2 = "";

	private static final long serialVersionUID = 1L;
	private JPanel jContentPane = null;
	private JPanel helpPanel = null;
	private JPanel addPanel = null;
	private JPanel deletePanel = null;

	private static final String MAC_TXTFLD_1 = "MAC_TXTFLD_1";
	private static final String MAC_TXTFLD_2 = "MAC_TXTFLD_2";
	private static final String MAC_TXTFLD_3 = "MAC_TXTFLD_3";
	private static final String MAC_TXTFLD_4 = "MAC_TXTFLD_4";
	private static final String MAC_TXTFLD_5 = "MAC_TXTFLD_5";
	private static final String MAC_TXTFLD_6 = "MAC_TXTFLD_6";

	public JCheckBox m_enableCheckBox;
	private JButton m_cancelButton = null;
	/**
	 * Screen strings keyed by names such as "Ok" or "Title1"; it must be loaded before any getter
	 * that reads a label.
	 */
	Map mapping = null;

	private String m_smyAliasName = "WhiteScreen";

	public void actionPerformed(ActionEvent actionEvent) {

		init(actionEvent);
	}

	/**
	 * Restores the look and feel saved by init; a failure is ignored so the caller carries on
	 * either way.
	 */
	private void setLookAndFeel(LookAndFeel lookNFeel) {
		try {
			UIManager.setLookAndFeel(lookNFeel);

		} catch (Exception e) {

		}
	}

	public int getMaxAllowedMacAddresses() {
		return m_MaxMacCounter;
	}

	/**
	 * Merges into the existing map instead of replacing it, so keys from an earlier call stay
	 * unless overwritten; the parameter shadows the field of the same name.
	 */
	public void setCurrentSettings(Map<String, String> currentSetting,
			int m_MaxMacCounter) {
		this.m_MaxMacCounter = m_MaxMacCounter;
		this.m_currentSetting.putAll(currentSetting);
		System.out.println("Read DATA---------------->"
				+ this.m_currentSetting.get("MCF"));
	}

	public void setChangedSettings(Map<String, String> changedSetting) {
		m_changedSetting.putAll(changedSetting);
	}

	public Map<String, String> getCurrentSettings() {
		return m_currentSetting;
	}

	public Map<String, String> getChangedSettings() {
		return m_changedSetting;
	}

	private void setNativeLookAndFeel() {
		try {
			UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
		} catch (Exception e) {
		}
	}

	/**
	 * Switches to the system look and feel only while the dialog is built; because the dialog is
	 * modal, setVisible inside createGUI blocks, so the saved look and feel comes back only after
	 * the dialog closes.
	 */
	public void init(ActionEvent p_actionEvent) {

		LookAndFeel currentLookNfeel = UIManager.getLookAndFeel();

		setNativeLookAndFeel();

		try {
			mapping = ScreenResourceManager
					.getScreenElements("WhiteListScreen");
			createGUI();
		} catch (FileNotFoundException e) {
			// A missing resource file shows a message and no dialog is built.
			MessageHandler.displayMessage("MMI_9001");
		}

		setLookAndFeel(currentLookNfeel);
	}

	private JPanel getM_generalPanel() {

		if (m_generalPanel == null) {
			m_useLabel = new JLabel();
			m_useLabel
					.setText((String) mapping.get("Uselbl"));
			m_generalPanel = new JPanel();
			// The getter here returns the panel just assigned, since the field is already
			// non-null, so the BoxLayout targets the same container.
			m_generalPanel.setLayout(new BoxLayout(getM_generalPanel(),
					BoxLayout.X_AXIS));
			m_generalPanel.setBorder(BorderFactory.createTitledBorder(null,
					(String) mapping.get("Title1"),
					TitledBorder.DEFAULT_JUSTIFICATION,
					TitledBorder.DEFAULT_POSITION, ConstantClass.T3FONT));
			m_generalPanel.add(Box.createHorizontalStrut(10));
			m_generalPanel.add(getM_enableCheckbox());

		}
		return m_generalPanel;
	}

	private JPanel getM_devicePanel() {

		if (m_devicePanel == null) {
			m_devicePanel = new JPanel();
			m_devicePanel.setLayout(new BoxLayout(getM_devicePanel(),
					BoxLayout.Y_AXIS));
			m_devicePanel.setBorder(BorderFactory.createTitledBorder(null,
					(String) mapping.get("Title2"),
					TitledBorder.DEFAULT_JUSTIFICATION,
					TitledBorder.DEFAULT_POSITION, ConstantClass.T3FONT));
		}

		return m_devicePanel;
	}

	/**
	 * Stacks the Delete button, the address entry row and the Help/OK/Cancel bar from top to
	 * bottom.
	 */
	private JPanel getM_btnPanel() {

		if (m_btnPanel == null) {
			m_btnPanel = new JPanel();
			m_btnPanel.setLayout(new BoxLayout(m_btnPanel, BoxLayout.Y_AXIS));
			m_btnPanel.add(getDeletePanel(), null);
			m_btnPanel.add(getAddPanel(), null);
			m_btnPanel.add(getHelpPanel(), null);
		}
		return m_btnPanel;
	}

	/**
	 * Ticking or clearing this box enables or disables the entry fields and rows through enableUI;
	 * it also fires when updateUI changes its state with setSelected.
	 */
	public JCheckBox getM_enableCheckbox() {
		if (m_enableCheckBox == null) {
			m_enableCheckBox = new JCheckBox();
			m_enableCheckBox.setText((String) mapping.get("enableCheckBox"));
			m_enableCheckBox.setFont(ConstantClass.T3FONT);
			m_enableCheckBox.setFont(ConstantClass.T3FONT);

			m_enableCheckBox.addItemListener(new ItemListener() {
				public void itemStateChanged(ItemEvent event) {
					if (event.getStateChange() == ItemEvent.SELECTED) {
						enableUI(true);
					} else {
						enableUI(false);
					}
				}
			});
		}
		return m_enableCheckBox;
	}

	/**
	 * Returns a new wrapper each call; the bar inside is filled only while helpPanel is still
	 * null, and getM_btnPanel calls this once while it is being built.
	 */
	private JPanel getHelpPanel() {
		JPanel hP = new JPanel();

		if (helpPanel == null) {
			hP.setBorder(BorderFactory.createEmptyBorder(0, 1, 0, 0));
			helpPanel = new JPanel();
			helpPanel.setLayout(new BoxLayout(helpPanel, BoxLayout.X_AXIS));
			helpPanel.setBorder(new EtchedBorder());
			helpPanel.setPreferredSize(new Dimension(135, 40));
			helpPanel.add(Box.createHorizontalStrut(2));
			helpPanel.add(getM_helpButton(), null);
			helpPanel.add(Box.createHorizontalGlue());
			helpPanel.add(getM_okButton(), null);
			helpPanel.add(getM_cancelButton(), null);
			helpPanel.add(Box.createHorizontalStrut(2));
			hP.setLayout(new BorderLayout());
			hP.add(helpPanel);
		}

		return hP;

	}

	/**
	 * Follows the same pattern as getHelpPanel, placing the six hex fields and the Add button in
	 * one flowing row.
	 */
	private JPanel getAddPanel() {
		JPanel aP = new JPanel();

		if (addPanel == null) {
			aP.setBorder(BorderFactory.createEmptyBorder(0, 1, 0, 0));
			addPanel = new JPanel();
			addPanel.setLayout(new FlowLayout());
			addPanel.setBorder(new EtchedBorder());
			addPanel.add(getM_txt1(), null);
			addPanel.add(getM_txt2(), null);
			addPanel.add(getM_txt3(), null);
			addPanel.add(getM_txt4(), null);
			addPanel.add(getM_txt5(), null);
			addPanel.add(getM_txt6(), null);
			addPanel.add(getM_addButton(), null);
			aP.setLayout(new BorderLayout());
			aP.add(addPanel);
		}

		return aP;

	}

	private JPanel getDeletePanel() {

		if (deletePanel == null) {
			deletePanel = new JPanel();
			deletePanel.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 3));
			deletePanel.add(getM_deleteButton(), null);
		}
		return deletePanel;

	}

	private JButton getM_helpButton() {
		if (m_helpButton == null) {
			m_helpButton = new JButton((String) mapping.get("Help"));
			m_helpButton.setFont(ConstantClass.T3FONT);

			m_helpButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent event) {
					
					IMDHelpBroker.getIMDHelpBroker().displayHelpInMainWindow(
							m_smyAliasName);
				}
			});
		}

		return m_helpButton;
	}

	private JButton getM_okButton() {
		if (m_okButton == null) {
			m_okButton = new JButton();
			m_okButton
					.setText((String) mapping.get("Ok"));
			m_okButton.setFont(ConstantClass.T3FONT);
			m_okButton.addActionListener(new HNSWhitelistListener(this, "Ok"));
		}
		return m_okButton;
	}

	private JButton getM_cancelButton() {
		if (m_cancelButton == null) {
			m_cancelButton = new JButton();
			m_cancelButton
					.setText((String) mapping.get("cancel"));
			m_cancelButton.setFont(ConstantClass.T3FONT);
			m_cancelButton.addActionListener(new HNSWhitelistListener(this,
					"cancel"));
		}
		return m_cancelButton;
	}

	private JTextField getM_txt1() {
		if (m_txt1 == null) {
			m_txt1 = new JTextField();
			m_txt1.setPreferredSize(new Dimension(30, 20));
			m_txt1.setFont(ConstantClass.T3FONT);
			// The two-character limit pairs with the length check in hexaListener, which moves
			// focus on once a field holds two characters.
			m_txt1.setDocument(new LimitedLengthDocument(2));

			m_txt1.setFont(ConstantClass.T3FONT);
			hexaListener(m_txt1, MAC_TXTFLD_1);
		}
		return m_txt1;
	}

	private JTextField getM_txt2() {
		if (m_txt2 == null) {
			m_txt2 = new JTextField();
			m_txt2.setPreferredSize(new Dimension(30, 20));
			m_txt2.setFont(ConstantClass.T3FONT);
			m_txt2.setDocument(new LimitedLengthDocument(2));
			m_txt2.setFont(ConstantClass.T3FONT);
			hexaListener(m_txt2, MAC_TXTFLD_2);
		}
		return m_txt2;
	}

	private JTextField getM_txt3() {
		if (m_txt3 == null) {
			m_txt3 = new JTextField();
			m_txt3.setPreferredSize(new Dimension(30, 20));
			m_txt3.setFont(ConstantClass.T3FONT);
			m_txt3.setDocument(new LimitedLengthDocument(2));
			m_txt3.setFont(ConstantClass.T3FONT);
			hexaListener(m_txt3, MAC_TXTFLD_3);
		}
		return m_txt3;
	}

	private JTextField getM_txt4() {
		if (m_txt4 == null) {
			m_txt4 = new JTextField();
			m_txt4.setPreferredSize(new Dimension(30, 20));
			m_txt4.setFont(ConstantClass.T3FONT);
			m_txt4.setDocument(new LimitedLengthDocument(2));
			m_txt4.setFont(ConstantClass.T3FONT);
			hexaListener(m_txt4, MAC_TXTFLD_4);
		}
		return m_txt4;
	}

	private JTextField getM_txt5() {
		if (m_txt5 == null) {
			m_txt5 = new JTextField();
			m_txt5.setPreferredSize(new Dimension(30, 20));
			m_txt5.setFont(ConstantClass.T3FONT);
			m_txt5.setDocument(new LimitedLengthDocument(2));
			m_txt5.setFont(ConstantClass.T3FONT);
			hexaListener(m_txt5, MAC_TXTFLD_5);
		}
		return m_txt5;
	}

	private JTextField getM_txt6() {

		if (m_txt6 == null) {

			m_txt6 = new JTextField();
			m_txt6.setPreferredSize(new Dimension(30, 20));
			m_txt6.setFont(ConstantClass.T3FONT);
			m_txt6.setDocument(new LimitedLengthDocument(2));
			m_txt6.setFont(ConstantClass.T3FONT);
			hexaListener(m_txt6, MAC_TXTFLD_6);

		}

		return m_txt6;
	}

	/**
	 * Each key release validates the field's whole text, moves focus forward once a field holds
	 * two hex characters, then recomputes whether Add may be used.
	 */
	private void hexaListener(JTextField t1, final String info) {
		t1.addKeyListener(new KeyAdapter() {

			public void keyReleased(KeyEvent p_oKeyEvent) {

				JTextField jtxt = (JTextField) p_oKeyEvent.getSource();
				String subText = jtxt.getText();
				// The pattern needs at least one character, so empty text also lands here and is
				// simply set empty again; any non-hex character clears the whole field, so typing
				// "1g" leaves "".
				if (!Pattern.compile("^[a-fA-F0-9]+$").matcher(subText).find()) {
					jtxt.setText("");
				} else if (subText.length() == 2) {

					if (info.equalsIgnoreCase(MAC_TXTFLD_1)) {

						getM_txt2().requestFocus();
					} else if (info.equalsIgnoreCase(MAC_TXTFLD_2)) {
						getM_txt3().requestFocus();
					} else if (info.equalsIgnoreCase(MAC_TXTFLD_3)) {

						getM_txt4().requestFocus();
					} else if (info.equalsIgnoreCase(MAC_TXTFLD_4)) {
						getM_txt5().requestFocus();
					} else if (info.equalsIgnoreCase(MAC_TXTFLD_5)) {

						getM_txt6().requestFocus();
					} else if (info.equalsIgnoreCase(MAC_TXTFLD_6)) {
						// The last field has no next field, so focus goes to the first incomplete
						// one instead.
						setNextFocus();
					}

				}

				// Runs after every key release so the Add button always matches the current text.
				enableAddButton();
			}

			// Checks fields one to five in order and focuses the first without exactly two
			// characters, otherwise the Add button; field six needs no check since this runs only
			// when it holds two.
			private void setNextFocus() {
				if (getM_txt1().getText().length() != 2) {
					getM_txt1().requestFocus();
				} else if (getM_txt2().getText().length() != 2) {
					getM_txt2().requestFocus();
				} else if (getM_txt3().getText().length() != 2) {
					getM_txt3().requestFocus();
				} else if (getM_txt4().getText().length() != 2) {
					getM_txt4().requestFocus();
				} else if (getM_txt5().getText().length() != 2) {
					getM_txt5().requestFocus();
				} else
					getM_addButton().requestFocus();
			}

		});
	}

	/**
	 * Add is turned off once the shown rows reach the limit; otherwise it needs all six fields
	 * valid and the master checkbox ticked. With a limit of 4 and 4 rows shown, Add stays off
	 * whatever is typed.
	 */
	public void enableAddButton() {
		if (m_panelList.size() == getMaxAllowedMacAddresses()) {
			getM_addButton().setEnabled(false);
		} else if (isValidTextField(m_txt1) && isValidTextField(m_txt2)
				&& isValidTextField(m_txt3) && isValidTextField(m_txt4)
				&& isValidTextField(m_txt5) && isValidTextField(m_txt6)
				&& getM_enableCheckbox().isSelected()) {
			String str = m_txt1.getText().trim() + m_txt2.getText().trim()
					+ m_txt3.getText().trim() + m_txt4.getText().trim()
					+ m_txt5.getText().trim() + m_txt6.getText().trim();
			// When the six parts join to FFFFFFFFFFFF, case ignored, neither branch runs, so the
			// button keeps whatever state it had before.
			if (!str.equalsIgnoreCase("FFFFFFFFFFFF")) {
				getM_addButton().setEnabled(true);
				getM_addButton().requestFocus();
			}
		} else {
			getM_addButton().setEnabled(false);
		}

	}

	/**
	 * A field is valid only with exactly two hex characters: "0a" passes, "a" and "0g" fail, and a
	 * null field returns false.
	 */
	public boolean isValidTextField(JTextField jtxt) {
		boolean flag = false;
		if (jtxt != null) {
			String str = jtxt.getText();
			if (!str.equals("") && str.matches(("^[a-fA-F0-9]+$"))
					&& str.length() == 2) {
				flag = true;
			}
		}

		return flag;

	}

	private JButton getM_addButton() {
		if (m_addButton == null) {
			m_addButton = new JButton();
			m_addButton
					.setText((String) mapping.get("Add"));
			m_addButton.setFont(ConstantClass.T3FONT);
			// Add starts disabled and is switched on only by enableAddButton.
			m_addButton.addActionListener(new HNSWhitelistListener(this, "add"));
			m_addButton.setEnabled(false);
		}
		return m_addButton;
	}

	public JButton getM_deleteButton() {
		if (m_deleteButton == null) {
			m_deleteButton = new JButton();
			m_deleteButton
					.setText((String) mapping.get("Delete"));
			m_deleteButton.setFont(ConstantClass.T3FONT);
			m_deleteButton.addActionListener(new HNSWhitelistListener(this,
					"delete"));
			// Delete starts disabled; enableUI turns it on only while some row checkbox and the
			// master checkbox are both ticked.
			m_deleteButton.setEnabled(false);
		}
		return m_deleteButton;
	}

	/**
	 * The content pane is built before readData and updateUI because updateUI fills the device
	 * panel and enableUI touches the buttons and fields; start needs the size set above, and
	 * setVisible comes last because the modal dialog blocks there.
	 */
	private void initialize() {
		m_JDialog = new JDialog(LaunchPadUI.getLaunchPadUI().getMainFrame());
		m_JDialog
				.setTitle((String) mapping.get("HeadTitle"));
		m_JDialog.setSize(436, 515);
		m_JDialog.setContentPane(getJContentPane());
		m_JDialog.setModal(true);
		m_JDialog.setResizable(false);
		m_JDialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		m_JDialog.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent event) {
				disposeDialog();
			}
		});

        
		readData();
		start();
		updateUI(getCurrentSettings());
		m_JDialog.setVisible(true);

	}

	private JPanel getJContentPane() {
		if (jContentPane == null) {
			jContentPane = new JPanel();
			jContentPane.setLayout(new BorderLayout());
			jContentPane.add(getM_generalPanel(), BorderLayout.NORTH);
			jContentPane.add(getM_devicePanel(), BorderLayout.CENTER);
			jContentPane.add(getM_btnPanel(), BorderLayout.SOUTH);

		}
		return jContentPane;
	}

	private void createGUI() throws FileNotFoundException {
		initialize();

	}

	private void readData() {
		System.out.println("WhiteListScreen.readData()");

		int cnt = 0;
		Map<String, String> data = HNSWhiteListHandler.getCurrentSetting();
		Map<String, String> tempmap = new TreeMap<String, String>();

		Set<Entry<String, String>> enSet = data.entrySet();
		Iterator<Entry<String, String>> iter = enSet.iterator();
		while (iter.hasNext()) {
			Entry<String, String> entry = iter.next();

			if (entry.getKey().equals("MCF")) {
				tempmap.put(entry.getKey(), entry.getValue());

			}
			// The class [1-99] covers single digits 1 to 9, so only "MAC1" to "MAC9" are kept; a
			// key such as "MAC10" is skipped.
			if (entry.getKey().matches("^MAC[1-99]$")) {
				tempmap.put(entry.getKey(), entry.getValue());
				cnt++;
			}
		}
		System.out.println("Max mac addresses ---------------->" + cnt);
		// For data holding MCF, MAC1, MAC2 and MAC3, the map gets all four entries and the limit
		// becomes 3.
		setCurrentSettings(tempmap, cnt);
	}

	/**
	 * Rebuilds the rows from the given map, sets the master checkbox from "MCF", applies the
	 * enabled state and merges the map into the changed settings.
	 */
	public void updateUI(Map<String, String> m_currentSetting) {
		System.out.println("WhiteListScreen.updateUI()");
		m_panelList.clear();
		m_devicePanel.removeAll();

		boolean isEnable = true;
		if (m_currentSetting != null) {
			String status = m_currentSetting.get("MCF");
			// "1" ticks the master checkbox and "0" clears it; any other value leaves the checkbox
			// as it was and keeps isEnable true.
			if (status.equalsIgnoreCase("1")) {
				m_enableCheckBox.setSelected(true);
				isEnable = true;
			} else if (status.equalsIgnoreCase("0")) {
				m_enableCheckBox.setSelected(false);
				isEnable = false;
			}
		}

		Set<Entry<String, String>> enSet = m_currentSetting.entrySet();
		Iterator<Entry<String, String>> iter = enSet.iterator();
		while (iter.hasNext()) {
			Entry<String, String> entry = iter.next();
			if (entry.getKey().matches("^MAC[1-99]$")) {
				// All-FF addresses get no row but still count toward the limit, so with four
				// entries of which two are all-FF, two rows show and Add stays usable until four
				// rows exist.
				if (!entry.getValue().equals("FF:FF:FF:FF:FF:FF")) {
					JLabel l1 = new JLabel(entry.getKey());
					l1.setMaximumSize(new Dimension(50, 25));
					JLabel l2 = new JLabel(entry.getValue());
					l2.setMaximumSize(new Dimension(150, 25));
					JCheckBox cb = new JCheckBox();
					// Every row checkbox reports to the listener as "maccheckbox", so the listener
					// must look at all rows to know which are ticked.
					cb
							.addActionListener(new HNSWhitelistListener(this,
									"maccheckbox"));
					cb.setMaximumSize(new Dimension(25, 25));
					JPanel panel = new JPanel();
					panel.setLayout(new BoxLayout(panel, BoxLayout.X_AXIS));
					panel.setMaximumSize(new Dimension(300, 30));

					panel.add(Box.createHorizontalStrut(20));
					panel.add(l1);
					panel.add(Box.createHorizontalStrut(20));
					panel.add(l2);
					panel.add(Box.createHorizontalStrut(20));
					panel.add(cb);
					panel.add(Box.createHorizontalStrut(20));
					m_panelList.add(panel);

				}
			}
		}

		// A 5-pixel strut separates rows vertically.
		for (int cnt = 0; cnt < m_panelList.size(); cnt++) {

			m_devicePanel.add(Box.createVerticalStrut(5));
			m_devicePanel.add(m_panelList.get(cnt));

		}
		enableUI(isEnable);

		// Revalidate makes the layout account for the rows just added after removeAll.
		m_devicePanel.repaint();
		m_devicePanel.revalidate();
		// Copies the displayed settings into the changed map, which the listeners can then edit.
		setChangedSettings(m_currentSetting);

	}

	private void start() {
		System.out.println("WhiteListScreen.start()");

		Paint paint = null;
		Stroke stroke = null;
		// Centres the dialog on the screen: a 1920x1080 screen and the 436x515 dialog give a
		// location of (742, 282).
		Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
		int height = (int) d.getHeight();
		int width = (int) d.getWidth();
		int dialogHeight = m_JDialog.getHeight();
		int dialogWidth = m_JDialog.getWidth();

		m_JDialog.setLocation((width - dialogWidth) / 2,
				(height - dialogHeight) / 2);

	}

	public JDialog getDialog() {
		return m_JDialog;
	}

	/**
	 * The text fields are cached and reused the next time the action fires, so they are cleared
	 * here before the dialog is disposed.
	 */
	public void disposeDialog() 
	{

		if (m_txt1 != null) {
			m_txt1.setText("");
		}
		if (m_txt2 != null) {
			m_txt2.setText("");
		}
		if (m_txt3 != null) {
			m_txt3.setText("");
		}
		if (m_txt4 != null) {
			m_txt4.setText("");
		}
		if (m_txt5 != null) {
			m_txt5.setText("");
		}
		if (m_txt6 != null) {
			m_txt6.setText("");
		}

		
		m_JDialog.dispose();

	}

	public List<JPanel> getPanelList() {
		return m_panelList;
	}

	/**
	 * Uses the buttons and text fields directly, so the content pane must already be built; Delete
	 * is reset to off and then turned back on only when the checks below allow it.
	 */
	public void enableUI(boolean flag) {

		m_deleteButton.setEnabled(false);

		if (flag == false) {
			m_addButton.setEnabled(flag);
		} else {
			enableAddButton();
		}
		m_txt1.setEnabled(flag);
		m_txt2.setEnabled(flag);
		m_txt3.setEnabled(flag);
		m_txt4.setEnabled(flag);
		m_txt5.setEnabled(flag);
		m_txt6.setEnabled(flag);
		List<JPanel> panellist = getPanelList();

		for (int i = 0; i < panellist.size(); i++) {
			JPanel p1 = panellist.get(i);
			// the row checkbox sits at index 5, after the struts and labels
			JCheckBox checkBox = (JCheckBox) p1.getComponent(5);
			checkBox.setEnabled(flag);
			// Any one ticked row is enough to turn Delete on, provided the master checkbox is
			// ticked as well.
			if (checkBox.isSelected() && m_enableCheckBox.isSelected()) {
				m_deleteButton.setEnabled(true);
			}

		}

	}

	public static void main(String[] args) {
	}

}
