/*
 * Builds and shows a modal Swing dialog for choosing among stored APNs and for showing the APN
 * read from the SIM. One static instance is created eagerly; disposeDialog disposes it and sets it
 * to null, and getInstanceAPNConfiguration then builds a new, empty one that needs init before
 * use. createGUI loads captions from the "APNScreen" resources, lays out three panels with
 * absolute bounds, fills the combo from APNResourceManager, reads the SIM through a CRSM request
 * on UtilServiceManager, and then shows the modal dialog, which blocks until it closes. Each
 * button reports to the shared APNConfigurationListener by its action command. The listener reads
 * and changes the selection through getSelectedAPN, getSelectAPNCB, setDefaultAPN and deleteAPN.
 */
package com.weldazo.cnm.ui;

import com.weldazo.cnm.bo.APNInfo;
import com.weldazo.cnm.resource.APNResourceManager;
import com.weldazo.commonlib.ConstantClass;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.ut.SIMInfo;
import com.weldazo.ut.UTDetails;
import com.weldazo.util.bo.UtilBO;
import com.weldazo.util.service.HexToString;
import com.weldazo.util.service.UtilServiceManager;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

/**
 * Dialog listing the configured APNs and the APN currently read from the SIM.
 */
public class APNConfiguration extends JDialog implements WindowListener {

	private JPanel m_defAPNPanel;

	private JLabel m_selectAPNLabel;

	private JComboBox m_selectAPNCB;

	private JButton m_addButton;

	private JButton m_editButton;

	private JButton m_deleteButton;

	private JButton m_defaultButton;

	private JPanel m_curAPNPanel;

	private JLabel m_curAPNLabel;

	private JLabel m_curAPNTextField;

	private JLabel m_fetchSIMButton;

	private JPanel m_bottomPanel;

	private JButton m_oKButton;

	private JButton m_cancelButton;

	private JButton m_applyButton;

	private JButton m_helpButton;

	private APNInfo m_defaultAPNInfo;

	private int selectedIndex = 0;

	private Map m_apnLabel;

	private String m_defaultAPNName = "";

	private APNInfo m_SelectedAPNInfo;

	private APNConfigurationListener m_apnConfigurationListener;

	Font m_t2Font = ConstantClass.T2FONT;

    
    /**
     * Created eagerly when the class loads. After disposeDialog sets it to null, the getter
     * creates a fresh instance whose components stay null until init runs.
     */
    public static APNConfiguration m_objAPNConfiguration = new APNConfiguration();

    public static APNConfiguration getInstanceAPNConfiguration()
    {
        if (m_objAPNConfiguration == null) 
            m_objAPNConfiguration = new APNConfiguration();
        return m_objAPNConfiguration;
    }

    public void disposeDialog()
    {
        // Acts on the shared static instance rather than on this, then clears it so the next
        // getter call returns a new dialog object. The listener compares instances to reset its
        // Apply state.
        m_objAPNConfiguration.dispose();
        m_objAPNConfiguration = null;
    }
	
	/**
	 * Builds no components. m_selectAPNCB and the labels are null until createGUI runs, so init
	 * must come first.
	 */
	private APNConfiguration() {

	}

	public void init() {

		createGUI();

	}

	private void UpdateGUI() {

		// Modality is set before setVisible so that setVisible blocks the caller until the dialog
		// closes. Centring runs before showing and uses the size already set in createGUI.
		setModal(true);
		setLocation(this);
		setVisible(true);

	}

	public void createGUI() {

		try {
			// A missing screen file is only printed. Every caption below is looked up in
			// m_apnLabel, so the map must have loaded.
			new ScreenResourceManager();
			m_apnLabel = ScreenResourceManager.getScreenElements("APNScreen");
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}

		// One listener instance serves all buttons and tells them apart by the action command
		// strings set below. These strings must match the ones it compares.
		m_apnConfigurationListener = APNConfigurationListener
				.getInstanceAPNConfigurationListener();
		Container c = getContentPane();

		m_defAPNPanel = new JPanel();
		// With a null layout each component appears only where setBounds puts it, so the
		// coordinates below are the whole layout.
		m_defAPNPanel.setLayout(null);
		m_defAPNPanel.setPreferredSize(new Dimension(430, 90));
		EtchedBorder etchedBorder = new EtchedBorder(
				EtchedBorder.LOWERED);
		TitledBorder titledBorder = new TitledBorder(etchedBorder, (String) m_apnLabel
				.get("definedAPN"), TitledBorder.LEFT,
				TitledBorder.TOP, m_t2Font);
		m_defAPNPanel.setBorder(titledBorder);

		m_selectAPNLabel = new JLabel((String) m_apnLabel.get("Selectapn"));
		m_selectAPNLabel.setBounds(10, 20, 100, 20);
		m_defAPNPanel.add(m_selectAPNLabel);
		m_selectAPNLabel.setFont(m_t2Font);

		m_selectAPNCB = new JComboBox();
		m_selectAPNCB.setBounds(130, 20, 300, 20);
		m_defAPNPanel.add(m_selectAPNCB);
		m_selectAPNCB.setFont(m_t2Font);
		m_selectAPNCB.setEditable(false);
		m_selectAPNCB.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				System.out.println(
						".itemStateChanged()22222222222======" + m_selectAPNCB.getSelectedIndex());
				// Records the index at event time. The setSelectedIndex calls in displayAPNs also
				// fire this when they change the selection.
				selectedIndex = m_selectAPNCB.getSelectedIndex();
			}
		});

		m_addButton = new JButton((String) m_apnLabel.get("add"));
		m_addButton.setBounds(130, 50, 80, 20);
		m_addButton.setActionCommand("add");
		m_addButton.addActionListener(m_apnConfigurationListener);
		m_defAPNPanel.add(m_addButton);
		m_addButton.setFont(m_t2Font);

		m_editButton = new JButton((String) m_apnLabel.get("edit"));
		m_editButton.setBounds(230, 50, 80, 20);
		m_editButton.setActionCommand("edit");
		m_editButton.setFont(m_t2Font);
		m_defAPNPanel.add(m_editButton);
		m_editButton.addActionListener(m_apnConfigurationListener);

		m_deleteButton = new JButton((String) m_apnLabel.get("delete"));
		m_deleteButton.setBounds(332, 50, 80, 20);
		m_deleteButton.setActionCommand("delete");
		m_deleteButton.setFont(m_t2Font);
		m_defAPNPanel.add(m_deleteButton);
		m_deleteButton.addActionListener(m_apnConfigurationListener);

		m_defaultButton = new JButton((String) m_apnLabel.get("Makedefault"));
		m_defaultButton.setBounds(410, 50, 120, 20);
		m_defaultButton.setActionCommand("default");
		m_defaultButton.setFont(m_t2Font);
		m_defaultButton.addActionListener(m_apnConfigurationListener);
		m_defAPNPanel.add(m_defaultButton);

		m_curAPNPanel = new JPanel();
		m_curAPNPanel.setLayout(null);
		m_curAPNPanel.setPreferredSize(new Dimension(485, 50));

		// HTML lets the two captions wrap inside the 40-pixel-high label. setAPNFromSim later
		// replaces this text with one that includes the SIM value.
		m_curAPNLabel = new JLabel("<html>" + m_apnLabel.get("CurrentAPN")
				+ "    " + m_apnLabel.get("FetchSIM") + "</html>");

		m_curAPNLabel.setBounds(5, 10, 485, 40);
		m_curAPNPanel.add(m_curAPNLabel);
		m_curAPNLabel.setFont(m_t2Font);

		m_bottomPanel = new JPanel();
		m_bottomPanel.setLayout(null);
		m_bottomPanel.setPreferredSize(new Dimension(430, 50));
		EtchedBorder etcheBorder = new EtchedBorder(
				EtchedBorder.LOWERED);
		m_bottomPanel.setBorder(etcheBorder);

		m_helpButton = new JButton((String) m_apnLabel.get("help"));
		m_helpButton.setBounds(15, 15, 80, 20);
		m_helpButton.setActionCommand("help");
		m_helpButton.setFont(m_t2Font);
		m_helpButton.addActionListener(m_apnConfigurationListener);
		m_bottomPanel.add(m_helpButton);
		m_helpButton.setEnabled(false);



		m_oKButton = new JButton((String) m_apnLabel.get("ok"));
		m_oKButton.setBounds(150, 10, 80, 20);
		m_oKButton.setActionCommand("ok");
		m_oKButton.setFont(m_t2Font);
		m_oKButton.addActionListener(m_apnConfigurationListener);
		m_bottomPanel.add(m_oKButton);

		m_cancelButton = new JButton((String) m_apnLabel.get("cancel"));
		m_cancelButton.setBounds(350, 15, 80, 20);
		m_cancelButton.setActionCommand("cancel");
		m_cancelButton.setFont(m_t2Font);		
		m_bottomPanel.add(m_cancelButton);
		m_cancelButton.addActionListener(m_apnConfigurationListener);

		m_applyButton = new JButton((String) m_apnLabel.get("apply"));
		m_applyButton.setBounds(450, 15, 80, 20);
		m_applyButton.setActionCommand("apply");
		m_applyButton.setFont(m_t2Font);
		m_bottomPanel.add(m_applyButton);
		m_applyButton.addActionListener(m_apnConfigurationListener);

		// The panels fill the content pane's BorderLayout: current APN on top, buttons at the
		// bottom, the APN list in the centre.
		c.add(m_curAPNPanel, BorderLayout.NORTH);
		c.add(m_bottomPanel, BorderLayout.SOUTH);
		c.add(m_defAPNPanel, BorderLayout.CENTER);

		setTitle((String) m_apnLabel.get("title"));
		setFont(m_t2Font);
		// The size must be set before UpdateGUI, because setLocation centres the dialog from its
		// current width and height.
		setSize(new Dimension(550, 220));
		setResizable(false);

		// The list and the SIM value are loaded before UpdateGUI, since the modal setVisible call
		// inside it does not return until the dialog closes.
		displayAPNs();

		setAPNFromSim();

		UpdateGUI();

	}

	public void addAPN(APNInfo apnInfo) {

		// The argument is not used. The combo is reloaded from storage, so it shows whatever was
		// persisted.
		displayAPNs();

	}

	public void displayAPNs() {

		System.out
				.println("APNConfiguration.displayAPNs()------------>>>>>>>>>>>>>");
		boolean defaultApn=false;

		try {

			// Each call reads the full list afresh from a new manager.
			List apnList = new APNResourceManager().getAllAPN();
			System.out.println("APNConfiguration.displayAPNs()"
					+ apnList.size());

			m_selectAPNCB.setModel(new DefaultComboBoxModel());


			// A DefaultComboBoxModel built from a non-empty array starts with its first element
			// selected.
			ComboBoxModel model = new DefaultComboBoxModel(
					apnList.toArray());
			m_selectAPNCB.setModel(model);
			m_selectAPNCB.revalidate();

			for (int i = 0; i < apnList.size(); i++){
				APNInfo info = (APNInfo) apnList.get(i);
				System.out.println("APNConfiguration.displayAPNs() Seeting APN Name " + info.getAPNName());
				// When several entries are flagged default, the last one wins: flags on items 1
				// and 3 leave index 3 selected.
				if(info.isDefaultAPN()){
					defaultApn = true;
					m_selectAPNCB.setSelectedIndex(i);
				}
			}

			// With no default flagged, the first APN is chosen. An empty list leaves no selection,
			// so getSelectedAPN returns null.
			if(!defaultApn && apnList.size() > 0) {
				m_selectAPNCB.setSelectedIndex(0);
			}

			System.out.println("APNConfiguration.displayAPNs() selected Index " + m_selectAPNCB.getSelectedIndex() );

		} catch (IOException e) {
			// The exception comes from reading the list, before any model is replaced, so the
			// combo keeps its previous items and selection.
			MessageHandler.getMessageHandler().displayMessage("MMI_9005");
		}

	}

	/**
	 * Retrieves the APN from the SIM and shows it as the current APN.
	 */
	private void setAPNFromSim() {

		SIMInfo simInfo = UTDetails.getDetails().getSimInfo();
		String commandRead = "176";
		String commandResponse = "192";
		String apnLocation = simInfo.getAPN();
		System.out.println("CRSMHandler.getAPN()" + apnLocation);
		// The SIM reports the APN location as a hex string; for example, "1A" becomes 26. A value
		// that is not hex throws NumberFormatException.
		int location = Integer.parseInt(apnLocation, 16);

		String lengthReponse = "";

		// The request object must be set on the manager before performAction, and the reply is
		// read from the same manager afterwards.
		UtilBO utilObj = new UtilBO(location, commandRead, 0, 0, 0);
		UtilServiceManager.getUtilServiceManagerInstance().setUtilInfo(utilObj);
		UtilServiceManager.getUtilServiceManagerInstance().performAction(
				"cnm_CRSM");

		String response = UtilServiceManager.getUtilServiceManagerInstance()
				.getCRSMResponse();

		// Shown when no CRSM reply arrives. Otherwise the hex reply is decoded into text.
		String m_simAPN = "NotAvailable";
		if (response != null) {
			String apnName = response;
			HexToString decode = new HexToString();
			m_simAPN = decode.hexToString(apnName);
		}

		m_curAPNLabel.setText("<html>"
				+ (String) m_apnLabel.get("CurrentAPN") + m_simAPN + " "
				+ m_apnLabel.get("FetchSIM") + "</html>");

		// Holds the SIM value until setDefaultAPN replaces it with the chosen APN's name.
		m_defaultAPNName = m_simAPN;
	}

	public APNInfo getSelectedAPN() {
		// Returns null when the combo is empty.
		return (APNInfo) m_selectAPNCB.getSelectedItem();
	}

	public void deleteAPN(APNInfo info) {
		// Removes the item only from the combo, matching it by equals. Storage is updated by the
		// listener's removeAPN.
		m_selectAPNCB.removeItem(info);
	}

	/** Sets the given APNInfo as the default */
	public void setDefaultAPN(APNInfo apnInfo) {
		// Keeps the choice in memory only. Persisting it is done by the listener's saveAPN.
		m_defaultAPNInfo = apnInfo;
		m_defaultAPNName = apnInfo.getAPNName();

	}

	/** returns the currently selected APNInfo */
	public APNInfo getDefaultAPN() {
		// Returns the combo selection rather than m_defaultAPNInfo. A selection must exist,
		// because its name is read before returning.
		APNInfo info = (APNInfo) m_selectAPNCB.getSelectedItem();
		System.out.println("APNConfiguration.getDefaultAPN()---------->>>>>>>>>APN======"+info.getAPNName());
		return info;
	}

	public void displayDefaultAPN(String apnName) {

	}

	// clears the default flag of every APN except the given one
	public List getAPNDefaultList(APNInfo apnInfo) {

		APNInfo info;
		// Returns the combo's own APNInfo objects in combo order, so clearing a flag here also
		// changes the items shown. Names are compared: for combo [A default, B] and argument B,
		// A's flag is cleared and B's flag is left as it was.
		List apnInfoList = new ArrayList();
		int apnCount = m_selectAPNCB.getItemCount();
		for (int i = 0; i < apnCount; i++) {
			info = (APNInfo) m_selectAPNCB.getItemAt(i);
			if (!info.getAPNName().equals(apnInfo.getAPNName())) {
				info.setAPNDefault(false);
			}
			apnInfoList.add(info);
		}
		return apnInfoList;
	}

	/**
	 * Centers the given dialog on the screen.
	 */
    public void setLocation(JDialog dialog)
    {
        Toolkit toolkit = null;
        Dimension dimension = null;
        toolkit = Toolkit.getDefaultToolkit();
        dimension = toolkit.getScreenSize();
        // Example: on a 1920x1080 screen the 550x220 dialog goes to (685, 430). A dialog larger
        // than the screen gets negative coordinates.
        int nScreenHeight = (int)dimension.getHeight();
        int nScreenWidth = (int)dimension.getWidth();
        int nFrameHeight = dialog.getHeight();
        int nFrameWidth = dialog.getWidth();
        dialog.setLocation((nScreenWidth - nFrameWidth) / 2, (nScreenHeight - nFrameHeight) / 2);
    }

	public JComboBox getSelectAPNCB() {
		// The listener reads and removes the selection through this combo.
		return m_selectAPNCB;
	}

    public void windowActivated(WindowEvent e)
    {
    }

    public void windowClosed(WindowEvent e)
    {
    }

	public void windowClosing(WindowEvent e)
	{
	// Disposes and clears the shared instance, as Cancel does.
	disposeDialog();
	}
	       
	public void windowDeactivated(WindowEvent e) {

	}

	public void windowDeiconified(WindowEvent e) {

	}

	public void windowIconified(WindowEvent e) {

	}

	public void windowOpened(WindowEvent e) {

	}






}
