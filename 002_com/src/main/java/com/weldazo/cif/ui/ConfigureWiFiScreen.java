/*
 * Builds, fills and drives the modal Wi-Fi settings dialog shown over the launch pad's main frame.
 * A click reaches actionPerformed, which runs init on the shared instance; createGUI lays out
 * every widget with absolute bounds, asks CIFManager to read the current Wi-Fi details, and copies
 * those details into the widgets before showing the dialog. Each widget is a field of that one
 * shared instance, and the public getters, toggles and setters below give other classes access to
 * the widgets and their state. The static WiFiConfigOKListener.areCommandsSent flag is shared
 * state: several methods read it and clear it to re-enable the Apply button. createGUI must run
 * before any other instance method, because until then every widget field is null.
 */
package com.weldazo.cif.ui;

import com.weldazo.cif.bo.RegionNames;
import com.weldazo.cif.bo.WEPKey;
import com.weldazo.cif.event.ConfigureWiFiHelpListener;
import com.weldazo.cif.event.CursorChange;
import com.weldazo.cif.event.LimitedLengthDocument;
import com.weldazo.cif.event.SelectedActionListener;
import com.weldazo.cif.event.SelectedChannelListener;
import com.weldazo.cif.event.SelectedRegionListener;
import com.weldazo.cif.event.TextInputListener;
import com.weldazo.cif.event.WEPAccessListener;
import com.weldazo.cif.event.WEPKeyFormatListener;
import com.weldazo.cif.event.WEPKeyLengthListener;
import com.weldazo.cif.event.WEPSecurityListener;
import com.weldazo.cif.event.WiFiConfigCancelListener;
import com.weldazo.cif.event.WiFiConfigOKListener;
import com.weldazo.cif.service.CIFManager;
import com.weldazo.cif.service.RegionSelectionHelper;
import com.weldazo.cif.service.WEPKeyFormatter;
import com.weldazo.cif.service.WEPKeysHolder;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.ui.LaunchPadUI;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.io.FileNotFoundException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.LookAndFeel;
import javax.swing.UIManager;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

/**
 * Extends AbstractAction so the screen can be hooked straight to a button or menu item; the
 * private constructor and getScreen keep one shared instance, so each open replaces that
 * instance's widgets rather than creating a new object.
 */
public class ConfigureWiFiScreen extends AbstractAction {

    private static final long serialVersionUID = 1L;

    /**
     * Rebuilt on every createGUI call, so disposeDialog always closes the dialog that was opened
     * last.
     */
    private JDialog s_JDialog;


    private JLabel s_helpLabel2, s_keyLabel, s_keyEnteringLabel;

    private JLabel s_wepKeyLabel, s_wepKeyLabel1, s_wepKeyLabel2, s_wepKeyLabel3;

    private JLabel s_SingleUserLabel1, s_SingleUserLabel2;

    /**
     * Holds 52 hex fields, laid out as 4 rows of 13, where row r starts at index 13*r; the ASCII
     * array holds one field per key.
     */
    private JTextField[] hexFields = new JTextField[52], s_ASCIIKeyTextFields = new JTextField[4];

    private JRadioButton s_hexRadioButton, s_asciiRadioButton;

    /**
     * One "default key" radio button per WEP key; index i matches key i+1 and the i-th key panel,
     * and the enable/disable loops depend on this array and the four key panels both having length
     * 4.
     */
    private JRadioButton[] defaultButtons = new JRadioButton[4];

    private JComboBox s_keyComboBox;

    private JLabel s_NetworkNameLabel, s_ChannelLabel, s_RegionLabel, s_SecurityLabel, s_HelpLabel;

    private JRadioButton s_SecEnRadioButton, s_SecDisRadioButton, s_EnableRadioButton,
            s_DisableRadioButton;

    private JCheckBox s_SingleUserCheckBox;

    private JTextField s_NameTextField;

    private JComboBox s_RegionComboBox, s_ChannelComboBox;

    private JPanel s_SecurityPanel, s_WEPKeyPanel, s_WEPKeyPanel1, s_WEPKeyPanel2,
            s_WEPKeyPanel3;

    private JButton m_ApplyButton ;

    private JLabel m_AccessLabel;

    private JButton m_HelpButton;

    private JButton m_OkButton;

    /**
     * Kept in a field because both the OK and the Apply buttons share this one listener and tell
     * themselves apart by action command.
     */
    private WiFiConfigOKListener wifiConfigOKListener = null;

    /**
     * Created lazily on the first getScreen call and never cleared, so every caller shares the
     * same widgets.
     */
    private static ConfigureWiFiScreen screen = null;

    /**
     * Lazy creation with no locking; callers are expected to be on the Swing event thread.
     */
    public static ConfigureWiFiScreen getScreen() {
        if (screen == null) {
            screen = new ConfigureWiFiScreen();
        }
        return screen;
    }

    private ConfigureWiFiScreen() {
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // Goes through getScreen rather than this, so the shared instance is the one that gets
        // built.
        getScreen().init();
    }

    public void init() {
    	
    	// The current look and feel is saved so that it can be put back once the dialog has been
    	// built with the system one.
    	final LookAndFeel oldLookAndFeel = UIManager.getLookAndFeel();
        setNativeLookAndFeel();
		try {
			createGUI();
		} catch (FileNotFoundException fnfe) {
			System.out.println(fnfe.toString());
		}
        // The dialog is modal, so setVisible(true) inside createGUI blocks until the dialog
        // closes; the old look and feel is therefore restored only after the user dismisses the
        // dialog.
        setLookAndFeel(oldLookAndFeel);
        
    }
    
    /**
     * Failures are swallowed, so a look and feel that cannot be applied leaves the current one in
     * place.
     */
    private void setLookAndFeel(LookAndFeel lookAndFeel) {
		try {
			UIManager.setLookAndFeel(lookAndFeel);
		} catch (Exception e) {
			// do nothing
			
		}
	}
    
    /**
     * Any failure to load the system look and feel is ignored and the dialog then uses whatever
     * look and feel is already active.
     */
    private void setNativeLookAndFeel() {
    	try {
    		UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
    	} catch (Exception e) {
    		// do nothing
    	}
    }
 
	/**
	 * Builds a fresh dialog on each call: four stacked panels (access, network, security, buttons)
	 * inside a null-layout main panel, then listeners, then data from the device, and finally
	 * shows the dialog; it returns only after the modal dialog closes.
	 */
	public void createGUI() throws FileNotFoundException {
        Vector<String> key40 = new Vector<String>();
        Vector<String> countries = new Vector<String>();

        RegionSelectionHelper regionSelHelper = null;

        int j, m = 0, n, p, x = 0, s;

        Map map= null;
        // Every label and title below is looked up by key in this map; a missing key yields a null
        // text, and an empty map is only reported on the console.
        map = ScreenResourceManager.getScreenElements("ConfigureWiFiScreen");
  
        if (map.isEmpty()){
      	  System.out.println("No map entries found");
        }
        
        // Parented on the launch pad's main frame so that the modal dialog blocks that frame.
        s_JDialog = new JDialog(
        		LaunchPadUI.getLaunchPadUI().getMainFrame());
        s_JDialog.setTitle((String) map.get("title1"));
        s_JDialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        s_JDialog.setModal(true);
        s_JDialog.setSize(new Dimension(700, 530));
        s_JDialog.setResizable(false);
        // Must follow setSize, because setLocation centres the dialog using its current width and
        // height.
        setLocation(s_JDialog);

        // Creating WEP Key fields
        for (j = 0; j < hexFields.length; j++) {
            // A width of 4 columns only sets the preferred size; the real size comes from
            // setBounds in the row loop below.
            hexFields[j] = new JTextField(4);

            // Each hex field's document is built with a limit of 2, matching one byte written as
            // two hex digits.
            hexFields[j].setDocument(new LimitedLengthDocument(2));
            hexFields[j].addCaretListener(new TextInputListener());
        }

        ButtonGroup defaultsButtonGroup = new ButtonGroup();

        for (j = 0; j < defaultButtons.length; j++) {
            defaultButtons[j] = new JRadioButton((String) map.get("label22"));
            // Evaluated left to right as (j + 1) + "", so the commands are "1" to "4"; for j = 0
            // this is "1", not "01".
            defaultButtons[j].setActionCommand(j + 1 + "");
            defaultButtons[j].addActionListener(new SelectedActionListener());
            defaultsButtonGroup.add(defaultButtons[j]);
        }

        JPanel mainPanel = new JPanel();
        // Null layout everywhere in this dialog, so each child has to be given explicit bounds or
        // it will not appear.
        mainPanel.setLayout(null);

        EmptyBorder emptyBorder = new EmptyBorder(10, 10, 10, 10);
        mainPanel.setBorder(emptyBorder);
        
        

        EtchedBorder etchedBorder = new EtchedBorder(EtchedBorder.LOWERED);
        TitledBorder titledBorder = new TitledBorder(etchedBorder, (String) map.get("title2"),
                TitledBorder.LEFT, TitledBorder.TOP);

        JPanel AccessPanel = new JPanel();
        AccessPanel.setLayout(null);
        AccessPanel.setBorder(titledBorder);

        m_AccessLabel = new JLabel((String) map.get("label1"));
        m_AccessLabel.setBounds(20, 20, 100, 20);
        AccessPanel.add(m_AccessLabel);

        s_EnableRadioButton = new JRadioButton((String) map.get("label2"));
        s_EnableRadioButton.setBounds(150, 20, 80, 20);
        s_EnableRadioButton.addActionListener(new WEPAccessListener());
        AccessPanel.add(s_EnableRadioButton);

        s_DisableRadioButton = new JRadioButton((String) map.get("label3"));
        s_DisableRadioButton.setBounds(240, 20, 100, 20);
        s_DisableRadioButton.addActionListener(new WEPAccessListener());
        AccessPanel.add(s_DisableRadioButton);

        ButtonGroup AccessButtonGroup = new ButtonGroup();
        AccessButtonGroup.add(s_EnableRadioButton);
        AccessButtonGroup.add(s_DisableRadioButton);

        JPanel NetworkPanel = new JPanel();
        NetworkPanel.setLayout(null);

        // The same etched border is reused inside a new titled border for each panel, so each
        // panel gets its own title.
        titledBorder = new TitledBorder(etchedBorder, (String) map.get("title3"), TitledBorder.LEFT, TitledBorder.TOP);
        NetworkPanel.setBorder(titledBorder);
        s_NetworkNameLabel = new JLabel((String) map.get("label6"));

        s_NetworkNameLabel.setBounds(20, 25, 140, 20);
        NetworkPanel.add(s_NetworkNameLabel);

        s_NameTextField = new JTextField(25);

        s_NameTextField.setBounds(180, 25, 120, 20);
        s_NameTextField.addCaretListener(new TextInputListener());

        NetworkPanel.add(s_NameTextField);

        s_ChannelLabel = new JLabel((String) map.get("label7"));
        s_ChannelLabel.setBounds(20, 85, 140, 20);
        NetworkPanel.add(s_ChannelLabel);

        s_ChannelComboBox = new JComboBox<String>();

        s_ChannelComboBox.setBounds(180, 85, 120, 20);
        NetworkPanel.add(s_ChannelComboBox);

        s_RegionLabel = new JLabel((String) map.get("label8"));
        s_RegionLabel.setBounds(20, 55, 140, 20);
        NetworkPanel.add(s_RegionLabel);

        regionSelHelper = new RegionSelectionHelper();
        // Each region entry is cast to RegionNames and only its locale name goes into the combo,
        // so combo items are plain strings that getSelectedRegion returns as they are.
        Vector regions = regionSelHelper.getRegions();
        for (int i1 = 0; i1 < regions.size(); i1++) {
            countries.add(((RegionNames) regions.get(i1)).getLocaleName());
        }

        s_RegionComboBox = new JComboBox<String>(countries);

        s_RegionComboBox.setBounds(180, 55, 120, 20);

        // Clears the default first-item selection so that no region shows until the device data
        // selects one.
        s_RegionComboBox.setSelectedItem(null);
        NetworkPanel.add(s_RegionComboBox);

        s_HelpLabel = new JLabel((String) map.get("label24"));
        s_HelpLabel.setBounds(340, 55, 100, 20);

        s_SecurityPanel = new JPanel();
        s_SecurityPanel.setLayout(null);


        titledBorder = new TitledBorder(etchedBorder,
                (String) map.get("title4"), TitledBorder.LEFT, TitledBorder.TOP);
        s_SecurityPanel.setBorder(titledBorder);

        s_keyLabel = new JLabel((String) map.get("label10"));
        s_keyLabel.setBounds(20, 25, 140, 20);
        s_SecurityPanel.add(s_keyLabel);

        // These three strings are also what updateUIWithDataFromUT selects and what itemChanged
        // and radioButtonSelected compare against, so they must stay in step.
        key40.add("64");
        key40.add("128");
        key40.add("Disabled");

        s_keyComboBox = new JComboBox<String>(key40);

        s_keyComboBox.setBounds(150, 25, 120, 20);
        s_SecurityPanel.add(s_keyComboBox);

        s_keyEnteringLabel = new JLabel((String) map.get("label11"));
        s_keyEnteringLabel.setBounds(20, 55, 140, 20);
        s_SecurityPanel.add(s_keyEnteringLabel);

        s_hexRadioButton = new JRadioButton((String) map.get("label12"));
        s_hexRadioButton.setBounds(150, 55, 80, 20);
        // Hex is the starting format; updateUIWithDataFromUT selects it again each time data is
        // loaded.
        s_hexRadioButton.setSelected(true);
        s_hexRadioButton.addActionListener(new WEPKeyFormatListener());
        s_SecurityPanel.add(s_hexRadioButton);
        s_asciiRadioButton = new JRadioButton((String) map.get("label13"));

        s_asciiRadioButton.setBounds(240, 55, 80, 20);
        s_asciiRadioButton.addActionListener(new WEPKeyFormatListener());
        s_SecurityPanel.add(s_asciiRadioButton);

        ButtonGroup keyButtonGroup = new ButtonGroup();
        keyButtonGroup.add(s_hexRadioButton);
        keyButtonGroup.add(s_asciiRadioButton);

        // Creating Panels for WEPKey fields
        s_WEPKeyPanel = new JPanel();

        s_WEPKeyPanel.setLayout(null);
        // The four key rows sit 35 pixels apart, at y = 80, 115, 150 and 185 inside the security
        // panel, and the default-button panels at x = 560 use the same y values.
        s_WEPKeyPanel.setBounds(15, 80, 540, 30);

        s_WEPKeyPanel1 = new JPanel();
        s_WEPKeyPanel1.setLayout(null);
        s_WEPKeyPanel1.setBounds(15, 115, 540, 30);

        s_WEPKeyPanel2 = new JPanel();
        s_WEPKeyPanel2.setLayout(null);
        s_WEPKeyPanel2.setBounds(15, 150, 540, 30);

        s_WEPKeyPanel3 = new JPanel();
        s_WEPKeyPanel3.setLayout(null);
        s_WEPKeyPanel3.setBounds(15, 185, 540, 30);

        s_wepKeyLabel = new JLabel((String) map.get("label14"));
        s_wepKeyLabel.setBounds(5, 5, 140, 20);
        s_WEPKeyPanel.add(s_wepKeyLabel);

        s_wepKeyLabel1 = new JLabel((String) map.get("label15"));
        s_wepKeyLabel1.setBounds(5, 5, 140, 20);
        s_WEPKeyPanel1.add(s_wepKeyLabel1);

        s_wepKeyLabel2 = new JLabel((String) map.get("label16"));
        s_wepKeyLabel2.setBounds(5, 5, 140, 20);
        s_WEPKeyPanel2.add(s_wepKeyLabel2);

        s_wepKeyLabel3 = new JLabel((String) map.get("label17"));
        s_wepKeyLabel3.setBounds(5, 5, 140, 20);
        s_WEPKeyPanel3.add(s_wepKeyLabel3);

        // Gives each of the 52 fields a position along its row: field p of a row sits at x = 130 +
        // 31p, for example p = 4 at 254 and p = 12 at 502, each 30 wide with a 1-pixel gap.
        m = 0;
        for (n = 1; n <= 4; n++) {
            x = 130;
            for (p = 0; p < 13; p++) {
                hexFields[m].setBounds(x, 5, 30, 20);
                x = x + 31;
                m++;
            }
        }

        // Only fields 0 to 4 of each row are added here, after the row's label, so each key panel
        // holds the label at component index 0 followed by five fields; setData and
        // radioButtonSelected depend on that order.
        s_WEPKeyPanel.add(hexFields[0]);
        s_WEPKeyPanel.add(hexFields[1]);
        s_WEPKeyPanel.add(hexFields[2]);
        s_WEPKeyPanel.add(hexFields[3]);
        s_WEPKeyPanel.add(hexFields[4]);
        s_WEPKeyPanel1.add(hexFields[13]);
        s_WEPKeyPanel1.add(hexFields[14]);
        s_WEPKeyPanel1.add(hexFields[15]);
        s_WEPKeyPanel1.add(hexFields[16]);
        s_WEPKeyPanel1.add(hexFields[17]);
        s_WEPKeyPanel2.add(hexFields[26]);
        s_WEPKeyPanel2.add(hexFields[27]);
        s_WEPKeyPanel2.add(hexFields[28]);
        s_WEPKeyPanel2.add(hexFields[29]);
        s_WEPKeyPanel2.add(hexFields[30]);
        s_WEPKeyPanel3.add(hexFields[39]);
        s_WEPKeyPanel3.add(hexFields[40]);
        s_WEPKeyPanel3.add(hexFields[41]);
        s_WEPKeyPanel3.add(hexFields[42]);
        s_WEPKeyPanel3.add(hexFields[43]);

        // Put the default key radio buttons after the key fields
        JPanel defaultPanel1 = new JPanel();
        // Each default button gets its own small panel aligned with the key row at the same y, so
        // that button i lines up with key i+1.
        defaultPanel1.setLayout(null);
        defaultPanel1.setBounds(560, 80, 90, 30);

        defaultButtons[0].setBounds(10, 5, 80, 20);
        defaultPanel1.add(defaultButtons[0]);

        JPanel defaultPanel2 = new JPanel();
        defaultPanel2.setLayout(null);
        defaultPanel2.setBounds(560, 115, 90, 30);

        defaultButtons[1].setBounds(10, 5, 80, 20);
        defaultPanel2.add(defaultButtons[1]);

        JPanel defaultPanel3 = new JPanel();
        defaultPanel3.setLayout(null);
        defaultPanel3.setBounds(560, 150, 90, 30);

        defaultButtons[2].setBounds(10, 5, 80, 20);
        defaultPanel3.add(defaultButtons[2]);

        JPanel defaultPanel4 = new JPanel();
        defaultPanel4.setLayout(null);
        defaultPanel4.setBounds(560, 185, 90, 30);

        defaultButtons[3].setBounds(10, 5, 80, 20);
        defaultPanel4.add(defaultButtons[3]);

        // Creating TextFields for ASCII characters
        for (s = 0; s < s_ASCIIKeyTextFields.length; s++) {
            // All four ASCII fields share the same bounds, since each one is meant to sit at the
            // same place inside its own key row.
            s_ASCIIKeyTextFields[s] = new JTextField(25);
            s_ASCIIKeyTextFields[s].setBounds(130, 5, 150, 20);
            s_ASCIIKeyTextFields[s].addCaretListener(new TextInputListener());
            
        }

        s_SecurityPanel.add(s_WEPKeyPanel);
        s_SecurityPanel.add(s_WEPKeyPanel1);
        s_SecurityPanel.add(s_WEPKeyPanel2);
        s_SecurityPanel.add(s_WEPKeyPanel3);
        s_SecurityPanel.add(defaultPanel1);
        s_SecurityPanel.add(defaultPanel2);
        s_SecurityPanel.add(defaultPanel3);
        s_SecurityPanel.add(defaultPanel4);

        s_helpLabel2 = new JLabel((String) map.get("label21"));
        s_helpLabel2.setBounds(20, 235, 175, 20);

        s_helpLabel2.addMouseListener(new CursorChange());

        JPanel okPanel = new JPanel();
        okPanel.setLayout(null);

        m_HelpButton = new JButton((String) map.get("label20"));

        m_HelpButton.setBounds(10, 10, 80, 25);
        m_HelpButton.addActionListener(new ConfigureWiFiHelpListener());
        okPanel.add(m_HelpButton);

        // Created before both buttons so that OK and Apply share one listener instance.
        wifiConfigOKListener = new WiFiConfigOKListener();
        m_OkButton = new JButton((String) map.get("label18"));

        m_OkButton.setBounds(400, 10, 80, 25);
        // The action commands "OK" and "Apply" let the shared listener tell the two buttons apart.
        m_OkButton.setActionCommand("OK");
        m_OkButton.addActionListener(wifiConfigOKListener);
        okPanel.add(m_OkButton);

        JButton cancelButton = new JButton((String) map.get("label19"));
        cancelButton.setBounds(495, 10, 80, 25);
        cancelButton.addActionListener(new WiFiConfigCancelListener());
        okPanel.add(cancelButton);
        
        m_ApplyButton = new JButton((String) map.get("label23"));
        m_ApplyButton.setBounds(590, 10, 80, 25);
        m_ApplyButton.setActionCommand("Apply");
        m_ApplyButton.addActionListener(wifiConfigOKListener);
        okPanel.add(m_ApplyButton);
        
        // Stacks the panels vertically at y = 5, 70, 200 and 460, all 670 wide, within the 700 by
        // 530 dialog.
        AccessPanel.setBounds(10, 5, 670, 60);
        NetworkPanel.setBounds(10, 70, 670, 125);
        s_SecurityPanel.setBounds(10, 200, 670, 260);
        okPanel.setBounds(10, 460, 670, 60);

        mainPanel.add(AccessPanel);
        mainPanel.add(NetworkPanel);
        mainPanel.add(s_SecurityPanel);
        mainPanel.add(okPanel);

        // Item listeners are attached before the device data is loaded, so the combo changes made
        // in updateUIWithDataFromUT reach them.
        s_ChannelComboBox.addItemListener(new SelectedChannelListener());
        s_RegionComboBox.addItemListener(new SelectedRegionListener());
        s_keyComboBox.addItemListener(new WEPKeyLengthListener());
          // Reading must come first: updateUIWithDataFromUT takes its values from what CIFManager
          // holds after this read.
          retrieveDataFromUT();
          updateUIWithDataFromUT();
        
        s_JDialog.getContentPane().add(mainPanel);
        // Blocks here until the modal dialog is closed.
        s_JDialog.setVisible(true);
    }

    /**
     * Centres the dialog on the primary screen; for example a 1920 by 1080 screen and a 700 by 530
     * dialog give (610, 275).
     */
    public void setLocation(JDialog dialog) {

        Toolkit toolkit = null;
        Dimension dimension = null;

        toolkit = Toolkit.getDefaultToolkit();
        dimension = toolkit.getScreenSize();

        // Setting the location to the center of the screen.
        int nScreenHeight = (int) dimension.getHeight();
        int nScreenWidth = (int) dimension.getWidth();

        int nFrameHeight = dialog.getHeight();
        int nFrameWidth = dialog.getWidth();

        // Integer division rounds down, so an odd leftover leaves one more pixel on the right or
        // bottom side.
        dialog.setLocation((nScreenWidth - nFrameWidth) / 2, (nScreenHeight - nFrameHeight) / 2);

    }

    /**
     * Only starts the read; the values are later fetched through getWHLANDetails.
     */
    private void retrieveDataFromUT() {
        // Tell CIFManager to read the Wi Fi details
        CIFManager.getCIFManager().readWifiDetails();

    }

    /**
     * Writes the same text into every hex field of all four key panels, starting at component 1 to
     * skip each row's label; every other component must be a JTextField or the cast throws.
     */
    private void setData(String data) {
        JTextField field = null;
        JPanel[] panels = new JPanel[4];

        panels[0] = s_WEPKeyPanel;
        panels[1] = s_WEPKeyPanel1;
        panels[2] = s_WEPKeyPanel2;
        panels[3] = s_WEPKeyPanel3;

        for (int i = 0; i < panels.length; i++) {
            Component component[] = panels[i].getComponents();
            // The loop variable m hides the createGUI counter of the same name but is unrelated to
            // it.
            for (int m = 1; m < component.length; m++) {
                field = (JTextField) component[m];
                field.setText(data);
            }
        }

    }

    /**
     * Copies the device values from CIFManager into the widgets, treating a missing key as "0" for
     * IF and SEC and as an empty string for the rest, then stores the four WEP keys in
     * WEPKeysHolder.
     */
    private void updateUIWithDataFromUT() {
        String value = "", allDisabled = "";
        RegionSelectionHelper regionSelHelper = null;
        int openIndex = 0, keyLength = 0;

        String region = "";

        WEPKey wepKey = null;
        List<WEPKey> wepKeyList = new Vector<WEPKey>();
        boolean isSecDisabled = false;

        // Wi Fi details as read by CIFManager
        HashMap<String, String> WiFiList = CIFManager.getCIFManager().getWHLANDetails();
        s_hexRadioButton.setSelected(true);

        // IF gives the access state: "0", or no value at all, selects Disable; any other value
        // selects Enable.
        value = (String) WiFiList.get("IF");
        if (value == null) {
            value = "0";
        }

        if (value.equals("0")) {
            s_DisableRadioButton.setSelected(true);
            // set the text fields as well as buttons enabled status
            s_DisableRadioButton.doClick();
            s_EnableRadioButton.setSelected(false);
            allDisabled = "0";
        } else {
            s_DisableRadioButton.setSelected(false);
            s_EnableRadioButton.setSelected(true);
            allDisabled = "";
        }

        // A missing network name clears the text field rather than keeping a value from an earlier
        // open.
        value = (String) WiFiList.get("SSID");
        if (value == null) {
            value = "";
        }
        s_NameTextField.setText(value);

        value = (String) WiFiList.get("RGN");
        if (value == null) {
            value = "";
        }

        regionSelHelper = new RegionSelectionHelper();
        try {
            // Keeps only the text before a "(" and trims it; for example "North (x)" becomes
            // "North" before the zone lookup.
            openIndex = value.indexOf("(");
            if (openIndex != -1) {
                value = value.substring(0, openIndex);
                value = value.trim();
            }
            // The zone from the helper is selected in the region combo; selecting a string that is
            // not in a non-editable combo leaves the selection as it was.
            region = regionSelHelper.getZone(value);
            s_RegionComboBox.setSelectedItem(region);
        } catch (FileNotFoundException fnfe) {
            System.out.println("regions_en properties file not found");
        }

        value = (String) WiFiList.get("CH");
        if (value == null) {
            value = "";
        }
        // The channel combo starts with an empty model, so this selection takes effect only if a
        // channel model with this value has been set first.
        s_ChannelComboBox.setSelectedItem(value);
        value = (String) WiFiList.get("WEP1");
        if (value == null) {
            value = "";
        }
        // Key size is inferred from the first key's length: 10 characters selects "64" and 26
        // selects "128"; any other length leaves the combo on its current choice.
        keyLength = value.length();

        if (keyLength == 10 && !isSecDisabled) {
            s_keyComboBox.setSelectedItem("64");
            // The real key is not shown; every visible hex field gets "**" instead.
            setData("**");
        } else if (keyLength == 26 && !isSecDisabled) {
            s_keyComboBox.setSelectedItem("128");
            setData("**");
        }

        // SEC equal to "0", or missing, selects "Disabled"; this runs after the length check
        // above, so it overrides the 64 or 128 chosen there.
        value = (String) WiFiList.get("SEC");
        if (value == null) {
            value = "0";
        }
        if (value.equals("0")) {
            s_keyComboBox.setSelectedItem("Disabled");
            isSecDisabled = true;
        }

        // All four keys are stored as given by the device, with an empty string for a missing one,
        // in order WEP1 to WEP4.
        value = (String) WiFiList.get("WEP1");
        if (value == null) {
            value = "";
        }
        wepKey = new WEPKey(value);
        wepKeyList.add(wepKey);

        value = (String) WiFiList.get("WEP2");
        if (value == null) {
            value = "";
        }
        wepKey = new WEPKey(value);
        wepKeyList.add(wepKey);

        value = (String) WiFiList.get("WEP3");
        if (value == null) {
            value = "";
        }
        wepKey = new WEPKey(value);
        wepKeyList.add(wepKey);

        value = (String) WiFiList.get("WEP4");
        if (value == null) {
            value = "";
        }
        wepKey = new WEPKey(value);
        wepKeyList.add(wepKey);

        value = (String) WiFiList.get("KEY");
        if (value == null) {
            value = "";
        }
        if (value.length() > 0) {
            // KEY is read as a 1-based index, so "2" selects defaultButtons[1]; a value that is
            // not a number throws NumberFormatException, and a number outside 1 to 4 throws
            // ArrayIndexOutOfBoundsException.
            defaultButtons[Integer.parseInt(value) - 1].setSelected(true);
        }
        // The list is handed over after all four keys are added, so the holder always receives
        // exactly four entries.
        WEPKeysHolder.setWEPKeyList(wepKeyList);

        // Set the status of text fields based on selection of radio button
        if (allDisabled.equals("0")) {
            // The disable click runs again after the key size, region and channel have been set,
            // so the disabled look is applied last.
            s_DisableRadioButton.doClick();
        }

    }

    /**
     * Same effect as setApplyStatus.
     */
    public void setEnableButtonStatus(final boolean status) {
        
        m_ApplyButton.setEnabled(status);
            
    }

    /**
     * Applies the access choice to the widgets: with Disable selected every network and key widget
     * is turned off, and with Enable selected the network widgets come back, plus the key widgets
     * only when the key size is not "Disabled".
     */
    public void radioButtonSelected() {

        // Enabled fields are painted white; disabled ones take the background of their panel so
        // that they blend in.
        Color color = new Color(255, 255, 255);
        JPanel panel = null;
        Color color1 = null;
        JTextField field = null;

        JPanel[] panels = new JPanel[4];

        panels[0] = s_WEPKeyPanel;
        panels[1] = s_WEPKeyPanel1;
        panels[2] = s_WEPKeyPanel2;
        panels[3] = s_WEPKeyPanel3;
        
        // After commands have been sent, any change here makes Apply clickable again and clears
        // the shared flag so that the reset happens once.
        if(WiFiConfigOKListener.areCommandsSent) {
            m_ApplyButton.setEnabled(true);
            WiFiConfigOKListener.areCommandsSent = false;
        }

        if (s_DisableRadioButton.isSelected()) {

            // The name field's parent is the network panel, whose background is used for the
            // disabled ASCII fields and name field in the ASCII case.
            panel = (JPanel) s_NameTextField.getParent();
            color1 = panel.getBackground();

            if (s_asciiRadioButton.isSelected()) {
                for (int i = 0; i < s_ASCIIKeyTextFields.length; i++) {
                    s_ASCIIKeyTextFields[i].setEnabled(false);
                    s_ASCIIKeyTextFields[i].setBackground(color1);
                    defaultButtons[i].setEnabled(false);
                }
            } else if (s_hexRadioButton.isSelected()) {
                // In the hex case the first key panel's colour is used instead, for both the hex
                // fields and the name field.
                color1 = panels[0].getBackground();

                for (int i = 0; i < panels.length; i++) {
                    Component component[] = panels[i].getComponents();
                    // Starts at 1 to skip the row label at component 0; each remaining component
                    // is cast to JTextField.
                    for (int j = 1; j < component.length; j++) {
                        field = (JTextField) component[j];
                        field.setEnabled(false);
                        field.setBackground(color1);
                    }
                    // Uses the panel index for the default button as well, which works because
                    // both arrays have four entries.
                    defaultButtons[i].setEnabled(false);
                }
            }

            s_helpLabel2.setEnabled(false);
            s_HelpLabel.setEnabled(false);
            s_keyLabel.setEnabled(false);
            s_keyEnteringLabel.setEnabled(false);

            s_wepKeyLabel.setEnabled(false);
            s_wepKeyLabel1.setEnabled(false);
            s_wepKeyLabel2.setEnabled(false);
            s_wepKeyLabel3.setEnabled(false);

            s_hexRadioButton.setEnabled(false);
            s_asciiRadioButton.setEnabled(false);
            s_keyComboBox.setEnabled(false);

            s_NetworkNameLabel.setEnabled(false);
            s_ChannelLabel.setEnabled(false);
            s_NameTextField.setEnabled(false);
            s_ChannelComboBox.setEnabled(false);
            s_RegionLabel.setEnabled(false);
            s_RegionComboBox.setEnabled(false);
            s_NameTextField.setBackground(color1);

        }

        if (s_EnableRadioButton.isSelected()) {
            
            String wepStatus = (String) s_keyComboBox.getSelectedItem();
            
            // The combo's "Disabled" entry keeps the key fields, format radios and their labels in
            // their current state while the network widgets are enabled.
            if (!wepStatus.equalsIgnoreCase("Disabled")) {
                
                if (s_asciiRadioButton.isSelected()) {
                    for (int i = 0; i < s_ASCIIKeyTextFields.length; i++) {
                        s_ASCIIKeyTextFields[i].setEnabled(true);
                        s_ASCIIKeyTextFields[i].setBackground(color);
                        defaultButtons[i].setEnabled(true);
                    }
                } else if (s_hexRadioButton.isSelected()) {
                    for (int i = 0; i < panels.length; i++) {
                        Component component[] = panels[i].getComponents();
                        for (int j = 1; j < component.length; j++) {
                            field = (JTextField) component[j];
                            field.setEnabled(true);
                            field.setBackground(color);
                        }
                        defaultButtons[i].setEnabled(true);
                    }
                }
                
                s_helpLabel2.setEnabled(true);
                s_keyLabel.setEnabled(true);
                s_keyEnteringLabel.setEnabled(true);
                
                s_wepKeyLabel.setEnabled(true);
                s_wepKeyLabel1.setEnabled(true);
                s_wepKeyLabel2.setEnabled(true);
                s_wepKeyLabel3.setEnabled(true);
                
                s_hexRadioButton.setEnabled(true);
                s_asciiRadioButton.setEnabled(true);
                
                s_keyComboBox.setEnabled(true);
            }
           
            // The key size label and combo are enabled even when WEP is "Disabled", so the user
            // can pick 64 or 128 again.
            s_keyLabel.setEnabled(true);
            s_keyComboBox.setEnabled(true);

            s_NetworkNameLabel.setEnabled(true);
            s_ChannelLabel.setEnabled(true);
            s_NameTextField.setEnabled(true);
            s_ChannelComboBox.setEnabled(true);
            s_RegionLabel.setEnabled(true);
            s_RegionComboBox.setEnabled(true);
            s_NameTextField.setBackground(color);
            s_HelpLabel.setEnabled(true);

        }

    }
    /**
     * Handles a new key size string, "64", "128" or "Disabled": "Disabled" switches WEP security
     * off, while the other values switch it on and reformat the key fields in the current hex or
     * ASCII format.
     */
    public void itemChanged(String length) {
        
        // Like radioButtonSelected, a change after commands were sent re-enables Apply and clears
        // the shared flag.
        if(WiFiConfigOKListener.areCommandsSent) {
            m_ApplyButton.setEnabled(true);
            WiFiConfigOKListener.areCommandsSent = false;
        }

        WEPSecurityListener wepSecListener = new WEPSecurityListener();

        if (length.equalsIgnoreCase("Disabled"))
            wepSecListener.modifyWEPSecurity("disable");
        else {
            // The hex and ASCII radios share a button group, so at most one of the two formatting
            // calls runs.
            wepSecListener.modifyWEPSecurity("enable");
            if (s_hexRadioButton.isSelected())
                WEPKeyFormatter.formatKeyField("HEX", length);

            if (s_asciiRadioButton.isSelected())
                WEPKeyFormatter.formatKeyField("ASCII", length);
        }
    }

    /**
     * Reformats the key fields for the newly chosen format using the current key size string,
     * which may be "Disabled".
     */
    public void performFormatAction() {
        String keyLength = "";

        System.out.println("From WEPKeyFormatListener");

        if (s_asciiRadioButton.isSelected()) {
            keyLength = (String) s_keyComboBox.getSelectedItem();
            WEPKeyFormatter.formatKeyField("ASCII", keyLength);
        }

        if (s_hexRadioButton.isSelected()) {
            keyLength = (String) s_keyComboBox.getSelectedItem();
            WEPKeyFormatter.formatKeyField("HEX", keyLength);
        }

    }

    public boolean isEnableRBSelected() {
        return s_EnableRadioButton.isSelected();
    }

    public boolean isDisableRBSelected() {
        return s_DisableRadioButton.isSelected();
    }

    public String getNameText() {
        return s_NameTextField.getText();
    }

    /**
     * Returns an empty string rather than null when nothing is selected.
     */
    public String getSelectedKey() {
        if (s_keyComboBox.getSelectedIndex() >= 0)
            return (String) s_keyComboBox.getSelectedItem();

        return "";
    }

    /**
     * Returns an empty string when no region is chosen, as right after createGUI clears the
     * selection.
     */
    public String getSelectedRegion() {
        if (s_RegionComboBox.getSelectedIndex() >= 0)
            return (String) s_RegionComboBox.getSelectedItem();

        return "";
    }

    /**
     * Returns an empty string when the channel combo has no selection, for example while its model
     * is still empty.
     */
    public String getSelectedChannel() {
        System.out.println("ConfigureWiFiScreen.getSelectedChannel() OLIVER =" + s_ChannelComboBox);
        System.out.println("ConfigureWiFiScreen.getSelectedChannel()=" + s_ChannelComboBox.getSelectedIndex());
        if (s_ChannelComboBox.getSelectedIndex() >= 0)
            return (String) s_ChannelComboBox.getSelectedItem();
        return "";
    }

    public boolean isHexRBSelected() {
        return s_hexRadioButton.isSelected();
    }

    public boolean isAsciiRBSelected() {
        return s_asciiRadioButton.isSelected();
    }

    /**
     * Returns the live array, so callers change the dialog's own fields.
     */
    public JTextField[] getAsciiTextField() {
        return s_ASCIIKeyTextFields;
    }

    public JRadioButton[] getDefaultButtons() {
        return defaultButtons;
    }

    /**
     * getPanel1 to getPanel4 return the key rows for keys 1 to 4, each holding its label first and
     * then its hex fields.
     */
    public JPanel getPanel1() {
        return s_WEPKeyPanel;
    }

    public JPanel getPanel2() {
        return s_WEPKeyPanel1;
    }

    public JPanel getPanel3() {
        return s_WEPKeyPanel2;
    }

    public JPanel getPanel4() {
        return s_WEPKeyPanel3;
    }

    /**
     * Closing the modal dialog lets the blocked setVisible call in createGUI return, and init then
     * restores the old look and feel.
     */
    public void disposeDialog() {
        s_JDialog.dispose();
    }

    /**
     * Same effect as setEnableButtonStatus.
     */
    public void setApplyStatus(final boolean status) {
            m_ApplyButton.setEnabled(status);
    }

    /**
     * Turns the key entry labels and the hex and ASCII radios on or off together; the key size
     * label and combo, the key fields and the default buttons are left as they are.
     */
    public void selectStatusForAll(final boolean status) {
        s_helpLabel2.setEnabled(status);
        s_keyEnteringLabel.setEnabled(status);

        s_wepKeyLabel.setEnabled(status);
        s_wepKeyLabel1.setEnabled(status);
        s_wepKeyLabel2.setEnabled(status);
        s_wepKeyLabel3.setEnabled(status);

        s_hexRadioButton.setEnabled(status);
        s_asciiRadioButton.setEnabled(status);
    }

    public JTextField[] getHexFields() {
        return hexFields;
    }

    /**
     * Replaces the whole channel list; the previous selection is lost, and the new model selects
     * its first entry when it is not empty.
     */
    public void setChannelModel(Vector<String> model) {
        DefaultComboBoxModel defaultComboBoxModel = new DefaultComboBoxModel(model);

        s_ChannelComboBox.setModel(defaultComboBoxModel);
    }

    /**
     * Has an effect only if the value is in the current channel model, since the combo is not
     * editable.
     */
    public void setSelectedChannel(String selection) {
        s_ChannelComboBox.setSelectedItem(selection);
    }

}
