/*
 * Shows a modal dialog in which the user picks a terminal model from a combo box filled with the
 * startup brand list, then hands the model and its code to UpdateManager.updateSysInfo. All texts
 * come from the UpdateNeutralScreen resource map, and a missing key yields an empty string. The
 * constructor builds the GUI and blocks in setVisible until the dialog is disposed. Cancel and
 * window closing set bStatus of both update listeners to true, and Check for updates sets them to
 * false, so the caller that opened the screen can tell how it ended.
 */
package com.weldazo.update.ui;

import com.weldazo.model.KeyValuePairImpl;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.security.bo.SessionInfo;
import com.weldazo.startup.service.StartupManager;
import com.weldazo.update.service.UpdateManager;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.UIManager;

public class UpdateNeutralScreen {

	private JDialog m_JDialog = null;
	private JPanel objContentPane = null;
	private JPanel objPanel = null;
	private JLabel strLabel = null;
	private JButton objBtnCancel = null;
	private JButton btnChkForUpdates = null;
	private JComboBox m_terminalCombo = null;
	private List m_uniqueBrandList = null;
	private String strCGMM = null;
	private String strCGMI = null;
	public String strError = null;
	public String strErrorValue = null;
	private Map m_VersionsAvailabilityMap = null;
	private UpdateManager objUpdateManager = null;
	com.weldazo.security.service.SecurityManager securityManager = com.weldazo.security.service.SecurityManager.getSecurityManager();
	SessionInfo sessionInfo = securityManager.getSessionInfo();
	private JPanel pnlBottomPanel = null;

	public UpdateNeutralScreen() {

		UIManager.getLookAndFeel();

		// Sets the system look and feel for the whole UI before any component here is built; a
		// failure is printed and the current look and feel stays.
		setNativeLookAndFeel();

		objUpdateManager = UpdateManager.getInstance();
		createGUI();
		// If loading the screen resource threw FileNotFoundException, createGUI stopped before the
		// dialog was made and nothing is shown.
		if (m_JDialog != null) {
			m_JDialog.setVisible(true);
		}

	}

	public void createGUI() {

		try {
			/**
			 * Create the ScreenResourceManager object
			 */
			ScreenResourceManager screenResourceManager = new ScreenResourceManager();
			m_VersionsAvailabilityMap = screenResourceManager
					.getScreenElements("UpdateNeutralScreen");
			// Get error label and error.
			strError = getMapValue(m_VersionsAvailabilityMap, "lblError");
			strErrorValue = getMapValue(m_VersionsAvailabilityMap, "lblErrorMsg");

			objPanel = new JPanel();
			objPanel.setLayout(null);
			objPanel.setBounds(18, 70, 509, 140);

			m_terminalCombo = new JComboBox();
			// Index 0 holds the placeholder text, which stays selected until the user picks a
			// model; the click handler rejects it by comparing against the same key.
			m_terminalCombo.insertItemAt(getMapValue(m_VersionsAvailabilityMap,
					"lblNeutralScreenSelect"), 0);
			m_terminalCombo.setSelectedItem(getMapValue(
					m_VersionsAvailabilityMap, "lblNeutralScreenSelect"));

			// get the brand terminal combo
			getNeutralBrandTerminalCombo();
			// Must follow the creation of objPanel, because the content pane built here adds
			// objPanel and puts the Check for updates button into it.
			getMainDialog();

			// Building the bottom panel also creates objBtnCancel, so this has to run before the
			// listener is attached below. The Check for updates button added here leaves objPanel,
			// since a Swing component has only one parent.
			objPanel.add(getPnlBottomPanel(), null);

			objBtnCancel.addActionListener(new ActionListener() {

				@Override
				public void actionPerformed(ActionEvent arg0) {
					CheckForUpdatesUIListener.bStatus = true;
					CheckForStaticUpdatesUIListener.bStatus = true;
					m_JDialog.dispose();

				}
			});

			getMainDialog().addWindowListener(new WindowAdapter() {

				  	public void windowClosing(WindowEvent e) { 
						CheckForUpdatesUIListener.bStatus = true;
						CheckForStaticUpdatesUIListener.bStatus = true;
						m_JDialog.dispose();
				     }
				 });

		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Trims the model name and compares it case-insensitively against fixed model names, returning
	 * the code of the matching group; an unmatched name, including the placeholder, gives an empty
	 * string.
	 */
	public String getResponse(String terminalStr) {
		String strCGMI = "";
		if ((terminalStr.trim()).equalsIgnoreCase("SAILOR 500 FleetBroadband")
				|| (terminalStr.trim())
						.equalsIgnoreCase("SAILOR 250 FleetBroadband")
				|| (terminalStr.trim())
						.equalsIgnoreCase("SAILOR 150 FleetBroadband")) {
			strCGMI = "TT";
		} else if ((terminalStr.trim()).equalsIgnoreCase("FELCOM500")
				|| (terminalStr.trim()).equalsIgnoreCase("FELCOM250")) {
			strCGMI = "FURUNO";
		} else if ((terminalStr.trim()).equalsIgnoreCase("Hughes 9250")) {
			strCGMI = "HNS";
		} else if ((terminalStr.trim()).equalsIgnoreCase("JUE-250")
				|| (terminalStr.trim()).equalsIgnoreCase("JUE-500")) {
			strCGMI = "JRC";
		} else if ((terminalStr.trim()).equalsIgnoreCase("RF-7800B-VU")) {
			strCGMI = "Harris";
		} else if ((terminalStr.trim()).equalsIgnoreCase("SATLINK FB250")) {
			strCGMI = "Satlink";
		} else if ((terminalStr.trim()).equalsIgnoreCase("AddValue")) {
			strCGMI = "Skipper 150";
		}
		return strCGMI;

	}

	private JDialog getMainDialog() {

		if (m_JDialog == null) {

			m_JDialog = new JDialog();
			m_JDialog
					.setTitle(getMapValue(m_VersionsAvailabilityMap,
							"lblNeutralScreenTitle"));
			// Being modal, setVisible in the constructor blocks the calling thread until a button
			// or the window close disposes the dialog.
			m_JDialog.setModal(true);
			m_JDialog.setResizable(false);
			m_JDialog.setSize(new Dimension(550, 250));
			m_JDialog.setContentPane(getContentPane());
			// Centering uses the current size, so it must come after setSize; on a 1920x1080
			// screen the 550x250 dialog lands at (685, 415).
			setLocation(m_JDialog); // Place dialog in center

		}
		return m_JDialog;
	}

	private JPanel getContentPane() {

		if (objContentPane == null) {

			objContentPane = new JPanel();
			// Wrapping the text in html lets the label break lines within its set width.
			strLabel = new JLabel(
					"<html>"
							+ getMapValue(m_VersionsAvailabilityMap,
									"lblNeutralScreenText") + "</html>");
			strLabel.setSize(new Dimension(414, 30));
			strLabel.setLocation(new Point(30, 29));
			objPanel.add(getBtnChkForUpdates());
			objContentPane.add(strLabel);
			objContentPane.add(objPanel);
			objContentPane.setLayout(null);
		}
		return objContentPane;
	}

	private JButton getBtnChkForUpdates() {

		if (btnChkForUpdates == null) {
			btnChkForUpdates = new JButton();
			btnChkForUpdates.setText(getMapValue(m_VersionsAvailabilityMap,
					"lblNeutralScreenChkBtn"));
			btnChkForUpdates.addActionListener(new ActionListener() {

				@Override
				public void actionPerformed(ActionEvent arg0) {
					// Cleared first so that, after the dialog closes, the caller treats the
					// request as not cancelled.
					CheckForUpdatesUIListener.bStatus = false;
					CheckForStaticUpdatesUIListener.bStatus = false;
					// Store the selected terminal and its manufacturer
					strCGMM = (String) m_terminalCombo.getSelectedItem();
					strCGMI = getResponse(strCGMM);
					ImageIcon iconError = new ImageIcon(ClassLoader
							.getSystemClassLoader()
							.getResource(
									"com/weldazo/startup/resource/images/Error.gif"));
					// The placeholder is still selected: show the error text and keep the dialog
					// open.
					if (strCGMM
							.equalsIgnoreCase(getMapValue(
									m_VersionsAvailabilityMap,
									"lblNeutralScreenSelect"))) {
						JOptionPane.showMessageDialog(getMainDialog(),
								strErrorValue, strError,
								JOptionPane.INFORMATION_MESSAGE, iconError);
					} else {
						// Disposing ends the modal block, so the code that created this screen
						// continues after the system info is updated.
						objUpdateManager.updateSysInfo(strCGMI, strCGMM);
						m_JDialog.dispose();
					}
				}
			});
		}
		return btnChkForUpdates;
	}

	/**
	 * Unlike the other getters this builds a new button on every call; only getPnlBottomPanel
	 * calls it, once, so objBtnCancel is the button shown.
	 */
	private JButton getBtnCancel() {
		objBtnCancel = new JButton();
		objBtnCancel.setText(getMapValue(m_VersionsAvailabilityMap,
				"lblNeutralScreenCancel"));

		return objBtnCancel;
	}

	public void getNeutralBrandTerminalCombo() {

		List newBrandList = getNewBrandList();
		sessionInfo.getUTName();
		String strBrandName = null;
		KeyValuePairImpl objBrandKeyValuePairImpl;
		// Create the list object
		m_uniqueBrandList = new ArrayList();

		// Each entry's value goes through removeDuplication, which appends it to m_uniqueBrandList
		// once regardless of case.
		for (int i = 0; i < newBrandList.size(); i++) {
			objBrandKeyValuePairImpl = (KeyValuePairImpl) newBrandList.get(i);
			objBrandKeyValuePairImpl.getKey();
			strBrandName = objBrandKeyValuePairImpl.getValue();
			removeDuplication(newBrandList, strBrandName);
		}

		// Sort the list by name.
		Collections.sort(m_uniqueBrandList);

		for (int i = 0; i < m_uniqueBrandList.size(); i++) {
			String strTerminalName = (String) m_uniqueBrandList.get(i);
			// Except the placeholder entry of the brand list (UTBrandNameList, as ProfileFetcherUI writes it).
			if (!strTerminalName.equalsIgnoreCase("Select UT brand name")) {
				m_terminalCombo.addItem(strTerminalName);
			}
		}
		m_terminalCombo.setBounds(15, 8, 203, 25);
		objPanel.add(m_terminalCombo);
	}

	public void removeDuplication(List brandList, String brandValue) {
		// Adds the brand to the unique brand list if it is in the given list
		// and not yet added.
		brandValue = brandValue.trim();
		String itemValue = null;
		boolean bFound = false;
		for (int i = 0; i < brandList.size(); i++) {
			itemValue = ((KeyValuePairImpl) brandList.get(i)).getValue();
			// With values "Abc" then "ABC", the first call adds "Abc" and the second finds it
			// ignoring case and adds nothing, so the first spelling is the one shown; the search
			// stops at the first entry matching the trimmed value.
			if (brandValue.equalsIgnoreCase(itemValue)) {
				for (int j = 0; j < m_uniqueBrandList.size(); j++) {
					if (brandValue.equalsIgnoreCase((String) m_uniqueBrandList
							.get(j)))
						bFound = true;
				}
				if (!bFound)
					m_uniqueBrandList.add(brandValue);
				break;
			}
		}
	}

	/**
	 * This will get the Get Brand List
	 * @return List
	 */
	private static List getNewBrandList() {
		List brandList = new ArrayList();
		StartupManager startupMgr = StartupManager.getStartupManager();
		brandList = startupMgr.getBrandList();
		return brandList;
	}

	private void setNativeLookAndFeel() {
		try {

			UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 *      This method will be used to place dialog in the center of display 
	 * @param objJDialog
	 */
	public static void setLocation(JDialog objJDialog) {

		Dimension dim = null;
		Toolkit toolkit = null;
		//Get reference to toolkit
		toolkit = Toolkit.getDefaultToolkit();
		//Set screen dimensions
		dim = toolkit.getScreenSize();
		int nScreenHeight = (int) dim.getHeight();
		int nScreenWidth = (int) dim.getWidth();
		// Reads the dialog's current size, so the dialog must be sized first; integer division
		// drops odd pixels, e.g. (1366 - 550) / 2 = 408.
		int nFrameHeight = objJDialog.getHeight();
		int nFrameWidth = objJDialog.getWidth();
		
		// Place dialog in center
		objJDialog.setLocation((nScreenWidth - nFrameWidth) / 2,
				(nScreenHeight - nFrameHeight) / 2);
	}

	/** Method to get the details based on passed key
	 *  @param   Map
	 *  @param   Key
	 *  @return  String
	 */
	private String getMapValue(Map sourceMap, String key) {
		// Missing keys give an empty string rather than null, so labels and the placeholder
		// comparison get a string.
		String value = (String) sourceMap.get(key);
		if (value == null) {
			value = "";
		}
		return value;
	}

	private JPanel getPnlBottomPanel() {
		if (pnlBottomPanel == null) {
			pnlBottomPanel = new JPanel();
			FlowLayout layOut = new FlowLayout();
			// Right alignment, together with bounds ending at y 139 inside the 140-pixel objPanel,
			// puts the buttons at its bottom-right.
			layOut.setAlignment(FlowLayout.RIGHT);
			pnlBottomPanel.setLayout(layOut);
			pnlBottomPanel.setBounds(new Rectangle(0, 99, 508, 40));
			pnlBottomPanel.add(getBtnChkForUpdates(), null);
			pnlBottomPanel.add(getBtnCancel(), null);
		}
		return pnlBottomPanel;
	}

	/**
	 * Constructing the screen is enough: it displays the dialog and returns when it is disposed.
	 */
	public static void main(String[] args) {
		UpdateNeutralScreen objUpdateNeutralScreen = new UpdateNeutralScreen();
	}

}
