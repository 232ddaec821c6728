/*
 * Builds and shows a modal dialog where the user picks a terminal brand and a connection
 * interface, then searches again, connects manually, opens help or cancels. The constructor loads
 * the label map for "NeutralProfileScreen". getSelectUTScreen makes a new instance per call, while
 * the dialog, the interface combo, the label map and the visible flag are static and shared by all
 * instances. show() builds the dialog only while the visible flag is false. Cancel, window closing
 * and dispose() clear that flag and turn automatic search back on, which createUI turns off. The
 * body text is neutral instructions when the launch pad model reports no connection, and otherwise
 * a summary of the current connection.
 */
package com.weldazo.startup.ui;

import com.weldazo.cif.exception.ProfileNotFoundException;
import com.weldazo.commonlib.ConstantClass;
import com.weldazo.help.service.IMDHelpBroker;
import com.weldazo.model.KeyValuePair;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.event.BrandNameComboBoxListener;
import com.weldazo.startup.event.CancelSearchAction;
import com.weldazo.startup.event.ConnectManuallyAction;
import com.weldazo.startup.event.InterfaceNameComboBoxListener;
import com.weldazo.startup.event.SearchAgainAction;
import com.weldazo.startup.model.LaunchPadModel;
import com.weldazo.startup.service.StartupManager;
import com.weldazo.ut.UTDetails;
import com.weldazo.ut.UTProfileManager;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.BoxLayout;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.border.EtchedBorder;

public class SelectUTScreen {
	/**
	 * Holds the instance most recently made by getSelectUTScreen; each call replaces it.
	 */
	private static SelectUTScreen selectUTScreen = null;
	/**
	 * Shared by every instance and assigned only in createUI, so dispose() and getJDialog need
	 * createUI to have run first and always act on the dialog built last.
	 */
	private static JDialog m_JDialog;
	/**
	 * Static, so its items and listeners outlive a dialog; createUI therefore empties the model
	 * and swaps its listener on each build.
	 */
	private static DefaultComboBoxModel m_InterfaceComboBox = new DefaultComboBoxModel();
	private static JComboBox interfaceCombo = new JComboBox(m_InterfaceComboBox);
	/**
	 * Maps label keys to text and is loaded by the constructor. It is static, so the static label
	 * getters read the map of the latest instance, and a failed load keeps the previous map.
	 */
	private static Map mapping = new HashMap();
	/**
	 * Guards show() against building a second dialog; set true before and during createUI, and
	 * cleared by dispose(), Cancel and window closing.
	 */
	private static boolean visible = false;
	/**
	 * Used both as the left x of the text areas and as the gap between the search row's
	 * components.
	 */
	private static int gen_Panel_X = 10;
	private static int gen_Panel_Width = 559;
	/**
	 * Used as the height of both combos' preferred size.
	 */
	private static int component_Width = 20;
	/**
	 * Interfaces offered in the interface combo, one combo item per entry in the same order, so an
	 * index here matches the combo index.
	 */
	private List<String> interfacesList = new ArrayList<String>();
	/**
	 * Read once when the instance is made; in createUI it decides whether the branded or the
	 * neutral profile path runs.
	 */
	private String m_strBrandName = com.weldazo.security.service.SecurityManager.getSecurityManager().getSessionInfo()
			.getBrandName();
	/**
	 * Unlike the interface combo, the terminal combo belongs to each instance and starts empty
	 * with every new instance.
	 */
	private DefaultComboBoxModel m_TerminalComboBox = new DefaultComboBoxModel();
	private JComboBox terminalCombo = new JComboBox(m_TerminalComboBox);
	private JPanel generalPanel;
	private JPanel pnlOK;
	private JButton searchButton;
	private JButton btnHelp;
	private JButton cancelButton;
	private JButton connectManuallyButton;
	private JTextArea m_textAreaUp;
	private JTextArea m_textAreaDown;
	private LaunchPadModel launchPadModel = LaunchPadModel.getLaunchPadModel();
	private JPanel pnlHelp = null;
	private JPanel pnlConnectManually = null;
	private JPanel pnlSearch = null;

	/**
	 * Dispose methos called by cancel Action
	 */
	public static void dispose() {
		// Clears the flag so the next show() builds again, re-enables the automatic search that
		// createUI disabled, then disposes the last-built dialog; Cancel goes through here.
		visible = false;
		SearchAgainAction.setAutoSearch(true);
		m_JDialog.dispose();
	}

	/**
	 * Set the visible flag to show or hide this screen
	 * 
	 * @param flag
	 */
	public static void setVisible(boolean flag) {
		// Changes only the flag; the dialog itself is neither shown nor hidden, so setting false
		// lets the next show() build a new dialog.
		visible = flag;
	}

	/**
	 * To get the interface list according to the selectede brand
	 * 
	 * @param brandName
	 * @return
	 */
	public static List<String> getInterfaceListForSelectedBrandName(
			String brandName) {
		// A missing profile is only printed; the method still returns whatever interface list
		// UTDetails holds at that moment.
		try {
			UTProfileManager.getProfileManager().loadUTProfile(brandName);
		} catch (ProfileNotFoundException e) {

			e.printStackTrace();
		}
		return UTDetails.getDetails().getInterfaceList();
	}

	public static JDialog getJDialog() {
		return m_JDialog;
	}

	/**
	 * Get the select interface label for the viewer
	 * 
	 * @return Select Interface label
	 */
	public static String getMappingforSelectInterfaceLabel() {
		// Text under key "neutrallabel2", used as the interface placeholder in the neutral path;
		// null if the map lacks the key.
		return (String) mapping.get("neutrallabel2");
	}

	/**
	 * To retrieve the value mapped to Select Terminal label defined in the
	 * neutral composite
	 * 
	 * @return
	 */
	public static String getSelectTer() {
		// Text under key "neutrallabel1", which createUI also puts at index 0 of the terminal
		// combo as its placeholder.
		return (String) mapping.get("neutrallabel1");
	}

	/**
	 * Creates a new instance of this class and returns it.
	 * 
	 * @return the new instance
	 */
	public static synchronized SelectUTScreen getSelectUTScreen() {
		// Every call builds a new instance, and each new instance reloads the shared label map.
		selectUTScreen = new SelectUTScreen();
		return selectUTScreen;
	}

	/**
	 * @return true if visible(screen is shown) or false
	 */
	public static boolean isVisible() {
		return visible;
	}

	/**
	 * positions the dialog in the center of the screen
	 * @param dialog
	 */
	public static void setLocation(JDialog dialog) {
		int height = 0;
		int width = 0;
		Dimension screenDimension = Toolkit.getDefaultToolkit()
				.getScreenSize();
		height = (int) screenDimension.getHeight();
		width = (int) screenDimension.getWidth();

		int nHeight = dialog.getHeight();
		int nWidth = dialog.getWidth();

		// Centers using the dialog's current size, so it must run after setSize. For a 1920x1080
		// screen and the 561x310 dialog this gives (679, 385), with integer division dropping the
		// half pixel. A dialog larger than the screen gets negative coordinates.
		dialog.setLocation((width - nWidth) / 2, (height - nHeight) / 2);

	}

	/**
	 * Default constructor
	 */
	private SelectUTScreen() {
		// On FileNotFoundException the trace is printed and the static map keeps its previous
		// content, so label lookups may return null.
		try {
			mapping = ScreenResourceManager
					.getScreenElements("NeutralProfileScreen");
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Builds the select UT dialog and shows it.
	 */
	private void createUI() {
		String buttontext = "";
		int index = 0;

		StartupManager m_StartupManager = StartupManager.getStartupManager();

		// Modal and owned by the main frame, so setVisible(true) at the end of createUI blocks
		// until the dialog closes.
		m_JDialog = new JDialog(LaunchPadUI.getLaunchPadUI().getMainFrame(),
				true);
		m_JDialog.setTitle((String) mapping.get("title1"));
		m_JDialog.setResizable(false);
		m_JDialog.setModal(true);
		m_JDialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);

		m_JDialog.addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosing(WindowEvent e) {
				// Closing through the window frame also re-enables automatic search and clears the
				// flag, as dispose() does, while DISPOSE_ON_CLOSE disposes the dialog.
				super.windowClosing(e);

				SearchAgainAction.setAutoSearch(true);
				visible = false;
			}
		});

		// 559 + 2 gives a 561 px wide, 310 px high dialog; the size must be set before setLocation
		// centers it.
		m_JDialog.setSize(new Dimension(gen_Panel_Width + 2, 310));
		setLocation(m_JDialog);

		
		JPanel tempPanel = new JPanel();
		// With null layouts here and in generalPanel, every child is placed only by its setBounds
		// call.
		tempPanel.setLayout(null);
		

		generalPanel = new JPanel();
		generalPanel.setLayout(null);
		generalPanel.setBorder(new EtchedBorder());

		pnlOK = new JPanel();
		pnlOK.setLayout(new BoxLayout(pnlOK, BoxLayout.X_AXIS));

		pnlHelp = new JPanel(new FlowLayout(FlowLayout.LEFT, 1, 7));
		FlowLayout rLayManually = new FlowLayout(FlowLayout.TRAILING, 1, 7);
		pnlConnectManually = new JPanel(rLayManually);

		btnHelp = new JButton((String) mapping.get("label1"));

		btnHelp.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				IMDHelpBroker.getIMDHelpBroker().displayHelpInMainWindow(
						"CURR_PCTER_INTERFACE", true);
			}
		});

		btnHelp.setFont(ConstantClass.T3FONT);
		pnlHelp.add(btnHelp);

		FlowLayout manual = new FlowLayout(FlowLayout.LEADING);
		pnlSearch = new JPanel(manual);
		// The gap is set on the layout object the panel already uses, so it still applies. The
		// search row sits at y 102, between the upper text area at y 20 and the lower one at y
		// 160.
		manual.setHgap(gen_Panel_X);
		pnlSearch.setBounds(2, 102, 540, 50);

		List brandList = m_StartupManager.getBrandList();
		Iterator brandListIterator = brandList.iterator();
		KeyValuePair pair;
		int comboIndex = 0;

		terminalCombo.setFont(ConstantClass.T3FONT);
		// The placeholder goes first at index 0, so the brands appended below occupy indices from
		// 1 onward.
		terminalCombo.insertItemAt((String) mapping.get("neutrallabel1"), 0);
		terminalCombo.setSelectedItem((String) mapping.get("neutrallabel1"));
		while (brandListIterator.hasNext()) {
			pair = (KeyValuePair) brandListIterator.next();
			// A case-insensitive match takes that brand's key as the index, and the last match
			// wins. The key must parse as an int or parseInt throws NumberFormatException; with no
			// match the index stays 0.
			if (m_strBrandName != null && m_strBrandName.equalsIgnoreCase(pair.getValue()))
				comboIndex = Integer.parseInt(pair.getKey());
			terminalCombo.addItem(pair.getValue());
		}
		// Attached after filling but before the selections below, so a selection change made there
		// reaches the listener.
		terminalCombo.addItemListener(new BrandNameComboBoxListener());
		
		// Branded path for a session brand that is non-null, non-empty and not "Neutral" in any
		// case. The index found above goes to StartupManager, the model's selected brand name is
		// selected, and the already loaded UTDetails interface list is used. Otherwise the neutral
		// profile is loaded and the list holds only the placeholder label.
		if ((m_strBrandName != null)
				&& (!m_strBrandName.equalsIgnoreCase(""))
				&& !m_strBrandName.equalsIgnoreCase("Neutral")) {
			StartupManager.getStartupManager().setSelectedUTBrandIndex(
					comboIndex);
			terminalCombo.setSelectedItem(launchPadModel
					.getSelectedUTBrandName());
			interfacesList = UTDetails.getDetails().getInterfaceList();
		} else {
			try {
				UTProfileManager.getProfileManager().loadNeutralUTProfile();
			} catch (ProfileNotFoundException e) {
				e.printStackTrace();
			}
			interfacesList.add(getMappingforSelectInterfaceLabel());
			terminalCombo.setSelectedIndex(0);

		}
		pnlSearch.add(terminalCombo);
		terminalCombo.setPreferredSize(new Dimension(200, component_Width));
		interfaceCombo.setPreferredSize(new Dimension(150, component_Width));
		interfaceCombo.setFont(ConstantClass.T3FONT);
		// Clears the items left from an earlier dialog, since the combo is static.
		interfaceCombo.removeAllItems();
		// The combo is static, so the listener added by an earlier dialog is removed first.
		for (ItemListener l : interfaceCombo.getItemListeners()) {
			if (l instanceof InterfaceNameComboBoxListener)
				interfaceCombo.removeItemListener(l);
		}
		// Added before the items, so the selection that adding the first item to the emptied model
		// makes already reaches the new listener.
		interfaceCombo.addItemListener(new InterfaceNameComboBoxListener());

		int icomboIndex = 0;
		Iterator iterator = interfacesList.iterator();
		while (iterator.hasNext()) {
			String i = (String) iterator.next();
			
				// Keeps the index of the entry equal, ignoring case, to the previous session's
				// interface, the last match winning; a null previous interface never matches,
				// leaving 0.
				if(i.equalsIgnoreCase(m_StartupManager.getSelectedInterfaceFromPreviousSession()))
				{
					icomboIndex = interfacesList.indexOf(i);
				}
				
				// Ethernet entries are shown under the "connName" label, so the shown text can
				// differ from the list entry. For [USB, Ethernet] and previous interface
				// "ethernet", icomboIndex becomes 1 and the combo shows USB and the connName
				// label.
				if (i.equalsIgnoreCase("Ethernet"))
					interfaceCombo.addItem((String) mapping.get("connName"));
				else
					interfaceCombo.addItem(i);
		}
		// Selection is by shown text, so Ethernet maps to the connName label again; on a
		// non-editable combo, an item not in the list leaves the selection unchanged.
		if (m_StartupManager.getSelectedInterfaceFromPreviousSession() != null){
			if (m_StartupManager.getSelectedInterfaceFromPreviousSession().equalsIgnoreCase("Ethernet"))
				interfaceCombo.setSelectedItem((String) mapping.get("connName"));
			else
				interfaceCombo.setSelectedItem(m_StartupManager.getSelectedInterfaceFromPreviousSession());
		}
		else{
			interfaceCombo
					.setSelectedItem(getMappingforSelectInterfaceLabel());
		}
		// Stores the list index found above, which equals the combo index because each list entry
		// added exactly one item.
		StartupManager.getStartupManager().setSelectedInterfaceIndex(
				icomboIndex);

		pnlSearch.add(interfaceCombo);

		// Add Search Again button
		searchButton = new JButton((String) mapping.get("label2"));
		searchButton.setEnabled(true);
		SearchAgainAction searchAgainAction = SearchAgainAction
				.getSearchAgainAction();
		// Automatic search stays off while this dialog is open; dispose() and window closing
		// switch it back on.
		SearchAgainAction.setAutoSearch(false);
		searchButton.addActionListener(searchAgainAction);
		searchButton.setFont(ConstantClass.T3FONT);
		pnlSearch.add(searchButton);
		generalPanel.add(pnlSearch);

		// add Cancel button
		cancelButton = new JButton((String) mapping.get("label3"));
		cancelButton.setFont(ConstantClass.T3FONT);
		cancelButton.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// The main frame's cursor is reset only when no terminal is connected; the dialog
				// is disposed in either case.
				if (!LaunchPadModel.getLaunchPadModel().isConnectedToUT())
					LaunchPadUI.getLaunchPadUI().getMainFrame()
							.setCursor(
									new Cursor(
											java.awt.Cursor.DEFAULT_CURSOR));
				SelectUTScreen.dispose();

			}
		});
		// add connect manually button
		connectManuallyButton = new JButton((String) mapping.get("label4"));
		connectManuallyButton.setEnabled(true);
		connectManuallyButton.setFont(ConstantClass.T3FONT);
		ConnectManuallyAction connectManuallyAction = ConnectManuallyAction
				.getConnectManuallyAction();
		connectManuallyButton.addActionListener(connectManuallyAction);

		pnlConnectManually.add(connectManuallyButton);
		pnlConnectManually.add(cancelButton);
		pnlConnectManually.setFont(ConstantClass.T3FONT);

		pnlOK.add(pnlHelp);
		pnlOK.add(pnlConnectManually);

		String currentProname = launchPadModel.getCurrentProfileName();

		// When not connected, the dialog shows a neutral title with instructions above and below
		// the search row. When connected, it shows the current connection details above and the
		// options text below.
		if (!launchPadModel.isConnectedToUT()) {
			m_JDialog.setTitle((String) mapping.get("neutralstatustitle"));

			// Build up ta
			m_textAreaUp = new JTextArea();
			m_textAreaUp.setFont(ConstantClass.T3FONT);
			
			String tempGenLabel = (String) mapping.get("neutrallabel3");

			m_textAreaUp.append(tempGenLabel);
			// Blank lines separate the two instruction labels in the upper area.
			m_textAreaUp.append("\n\n\n");
			tempGenLabel = (String) mapping.get("neutrallabel4");
			
			m_textAreaUp.append(tempGenLabel);

			// The upper area spans y 20 to 100, just above the search row at y 102; the lower area
			// spans y 160 to 225 inside the 235 px high general panel.
			m_textAreaUp.setBounds(gen_Panel_X, 20, 540, 80);
			m_textAreaUp.setEditable(false);
			m_textAreaUp.setBackground(generalPanel.getBackground());
			m_textAreaUp.setLineWrap(true);
			m_textAreaUp.setWrapStyleWord(true);

			generalPanel.add(m_textAreaUp);

			// Build down ta
			m_textAreaDown = new JTextArea();			

			m_textAreaDown.setFont(ConstantClass.T3FONT);
			tempGenLabel = (String) mapping.get("textareadownlabel1");

			m_textAreaDown.append(tempGenLabel);

			m_textAreaDown.setBounds(gen_Panel_X, 160, 540, 65);
			m_textAreaDown.setEditable(false);
			m_textAreaDown.setBackground(generalPanel.getBackground());
			m_textAreaDown.setLineWrap(true);
			m_textAreaDown.setWrapStyleWord(true);

			generalPanel.add(m_textAreaDown);

		} else {
			m_JDialog.setTitle((String) mapping.get("currentpctitle"));
			boolean connStatus = launchPadModel.isConnectionAvailable();

			// Information on currently connected PC
			m_textAreaUp = new JTextArea();
			m_textAreaUp.setFont(ConstantClass.T3FONT);

			// Options for current connected PC
			m_textAreaDown = new JTextArea();
			m_textAreaDown.setFont(ConstantClass.T3FONT);

			String tempGenLabel = (String) mapping.get("currentpclabel2");

			m_textAreaUp.append(tempGenLabel);
			m_textAreaUp.append("");
			String currentInterfaceType = null;
			String currInfTypeLabel = null;

			// The session's interface type must be non-null, since it is compared right after.
			currentInterfaceType = com.weldazo.security.service.SecurityManager.getSecurityManager()
					.getSessionInfo().getInterfaceType();
			currInfTypeLabel = currentInterfaceType;
			// LAN and Ethernet become "Ethernet", shown as the connName label; USB and Serial
			// become "USB"; any other type is kept and shown as it is.
			if (currentInterfaceType.equalsIgnoreCase("LAN")
					|| currentInterfaceType.equalsIgnoreCase("Ethernet")) {
				currentInterfaceType = "Ethernet";
				currInfTypeLabel = (String) mapping.get("connName");
			} else if (currentInterfaceType.equalsIgnoreCase("USB")
					|| currentInterfaceType.equalsIgnoreCase("Serial")) {
				currentInterfaceType = "USB";
				currInfTypeLabel = currentInterfaceType;
			}
			// The upper text reads label2, the brand, label3 and the interface label. For network
			// types it continues with label4, the IP, label5 and the port; otherwise it continues
			// with label4 and the session's last serial port.
			m_textAreaUp.append(launchPadModel.getBrandName());
			m_textAreaUp.append(" ");

			tempGenLabel = (String) mapping.get("currentpclabel3");

			m_textAreaUp.append(tempGenLabel);

			m_textAreaUp.append(" ");
			m_textAreaUp.append(currInfTypeLabel);
			m_textAreaUp.append(" ");
			// Ethernet after the mapping above, or WiFi, counts as a network type; every other
			// type shows the serial port instead.
			if (currentInterfaceType.equalsIgnoreCase("Ethernet")
					|| currentInterfaceType.equalsIgnoreCase("WiFi")
					|| currentInterfaceType.equalsIgnoreCase("LAN")) {
				String ipAddr = launchPadModel.getLastIP();
				String portNo = launchPadModel.getLastPortNumber();

				tempGenLabel = (String) mapping.get("currentpclabel4");

				m_textAreaUp.append(tempGenLabel);
				m_textAreaUp.append(" ");
				m_textAreaUp.append(ipAddr);
				m_textAreaUp.append(" ");

				tempGenLabel = (String) mapping.get("currentpclabel5");

				m_textAreaUp.append(tempGenLabel);

				// Appended straight after label5 with no space between.
				m_textAreaUp.append(portNo);

			} else {
				tempGenLabel = (String) mapping.get("currentpclabel4");

				m_textAreaUp.append(tempGenLabel);
				m_textAreaUp.append(" ");

				String serialPort = com.weldazo.security.service.SecurityManager.getSecurityManager()
						.getSessionInfo().getLastSerialPort();
				m_textAreaUp.append(serialPort);
			}
			// A blank line comes before the closing label.
			m_textAreaUp.append("\n\n");

			tempGenLabel = (String) mapping.get("currentpclabel6");

			m_textAreaUp.append(tempGenLabel);

			m_textAreaUp.setBounds(gen_Panel_X, 20, 540, 90);
			m_textAreaUp.setEditable(false);
			m_textAreaUp.setBackground(generalPanel.getBackground());
			m_textAreaUp.setLineWrap(true);
			m_textAreaUp.setWrapStyleWord(true);

			generalPanel.add(m_textAreaUp);

				m_textAreaDown.append((String) mapping.get("textareadownlabel2"));

			m_textAreaDown.setBounds(gen_Panel_X, 160, 540, 65);
			m_textAreaDown.setEditable(false);
			m_textAreaDown.setBackground(generalPanel.getBackground());
			m_textAreaDown.setLineWrap(true);
			m_textAreaDown.setWrapStyleWord(true);

			generalPanel.add(m_textAreaDown);

		}

		// Build general panel
		generalPanel.setBounds(1, 1, 554, 235);
		// The general panel fills y 1 to 236 and this button bar y 236 to 278, within the dialog's
		// 310 px height.
		pnlOK.setBounds(1, 236, 554, 42);
		pnlOK.setBorder(new EtchedBorder());

		tempPanel.add(generalPanel);
		tempPanel.add(pnlOK);

		m_JDialog.getContentPane().add(tempPanel);

		visible = true;
		// setVisible on this modal dialog blocks until it closes, so createUI and show() return
		// only after that.
		m_JDialog.setVisible(true);
	}

	public JComboBox getInterfaceCombo() {
		return interfaceCombo;
	}

	public int getSelectedInterfaceIndex() {
		// Returns -1 when nothing is selected.
		return interfaceCombo.getSelectedIndex();
	}

	public int getSelectedUTBrandIndex() {
		// Index 0 is the placeholder label, so brands start at 1.
		return terminalCombo.getSelectedIndex();
	}

	/**
	 * Accessor to return the reference for terminal combo
	 */

	public JComboBox getTerminalCombo() {
		return terminalCombo;
	}

	/**
	 * To show the select UT screen
	 */
	public void show() {

		System.out.println("SelectUTScreen.show() " + visible);
		// Builds only when no dialog is marked visible; the flag is set before createUI, so a call
		// made during the build does nothing.
		if (!visible) {
			// Resets the main frame's cursor before the dialog appears.
			LaunchPadUI.getLaunchPadUI().getMainFrame().setCursor(
					new Cursor(java.awt.Cursor.DEFAULT_CURSOR));

			System.out.println(".run() Creating select UT screen");
			visible = true;
			// Re-enables both search actions before the dialog is built.
			SearchAgainAction.getSearchAgainAction().setEnabled(true);
			CancelSearchAction.getCancelSearchAction().setEnabled(true);
			createUI();
		}

	}
}
