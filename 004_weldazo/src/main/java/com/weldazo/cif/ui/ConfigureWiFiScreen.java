package com.weldazo.cif.ui;

import com.weldazo.cif.bo.RegionNames;
import com.weldazo.cif.bo.WEPKey;
import com.weldazo.cif.event.LimitedLengthDocument;
import com.weldazo.cif.event.WEPSecurityListener;
import com.weldazo.cif.event.WiFiConfigOKListener;
import com.weldazo.cif.event.WiFiScreenListener;
import com.weldazo.cif.service.CIFManager;
import com.weldazo.cif.service.ChannelChanger;
import com.weldazo.cif.service.RegionSelectionHelper;
import com.weldazo.cif.service.WEPKeyFormatter;
import com.weldazo.cif.service.WEPKeysHolder;
import com.weldazo.commonlib.ConstantClass;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.ui.LaunchPadUI;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.io.FileNotFoundException;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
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
 * 
 *         The Class ConfigureWiFiScreen is responsible to create the GUI of the
 *         configure WiFi screen and renders the same on the monitor.
 */

public class ConfigureWiFiScreen extends AbstractAction
{

	private static final long serialVersionUID = 1L;

	/** The s_ j dialog. */
	private JDialog s_JDialog;

	/** The s_key label. */
	private JLabel s_keyLabel;

	/** The s_key entering label. */
	private JLabel s_keyEnteringLabel;

	/** The s_wep key label. */
	private JLabel s_wepKeyLabel;

	/** The s_wep key label1. */
	private JLabel s_wepKeyLabel1;

	/** The s_wep key label2. */
	private JLabel s_wepKeyLabel2;

	/** The s_wep key label3. */
	private JLabel s_wepKeyLabel3;

	/** The hex fields. */
	private JTextField[] hexFields = new JTextField[52];

	/** The s_ ascii key text fields. */
	private JTextField[] s_ASCIIKeyTextFields = new JTextField[4];

	/** The s_hex radio button. */
	public static JRadioButton s_hexRadioButton;

	/** The s_ascii radio button. */
	public static JRadioButton s_asciiRadioButton;

	/** The default buttons. */
	public static JRadioButton[] defaultButtons = new JRadioButton[4];

	/** The s_key combo box. */
	private JComboBox s_keyComboBox;

	/** The s_ network name label. */
	private JLabel s_NetworkNameLabel;

	/** The s_ channel label. */
	private JLabel s_ChannelLabel;

	/** The s_ region label. */
	private JLabel s_RegionLabel;

	/** The s_ help label. */
	private JLabel s_HelpLabel;

	/** The s_ enable radio button. */
	private JRadioButton s_EnableRadioButton;

	/** The s_ disable radio button. */
	private JRadioButton s_DisableRadioButton;

	/** The s_ name text field. */
	private JTextField s_NameTextField;

	/** The s_ region combo box. */
	private JComboBox s_RegionComboBox;

	/** The s_ channel combo box. */
	private JComboBox s_ChannelComboBox;

	/** The s_ security panel. */
	private JPanel s_SecurityPanel;

	/** The s_ wep key panel. */
	private JPanel s_WEPKeyPanel;

	/** The s_ wep key panel1. */
	private JPanel s_WEPKeyPanel1;

	/** The s_ wep key panel2. */
	private JPanel s_WEPKeyPanel2;

	/** The s_ wep key panel3. */
	private JPanel s_WEPKeyPanel3;

	/** The m_ apply button. */
	public static JButton m_ApplyButton;

	/** The m_ access label. */
	private JLabel m_AccessLabel;

	/** The m_ help button. */
	private JButton m_HelpButton;

	/** The m_ ok button. */
	private JButton m_OkButton;

	/** The hex64 array. */
	private String[] hex64Array = new String[5];

	/** The hex128 array. */
	private String[] hex128Array = new String[13];

	/** The ascii64 w epkey. */
	private String ascii64WEPkey = "";

	/** The ascii128 w epkey. */
	private String ascii128WEPkey = "";

	/** The wifi config ok listener. */
	private WiFiConfigOKListener wifiConfigOKListener = null;

	/** The screen. */
	private static ConfigureWiFiScreen screen = null;

	/**
	 * Gets the single instance of the screen.
	 * 
	 * @return the configure WiFi screen
	 */
	public static ConfigureWiFiScreen getScreen()
	{
		// Lazily creates the one shared instance. There is no locking, so the check and assignment
		// assume a single calling thread.
		if (screen == null)
		{
			screen = new ConfigureWiFiScreen();
		}
		return screen;
	}

	/**
	 * Gets the ASCII form of the 64 bit WEP key.
	 * 
	 * @return the ASCII 64 bit WEP key
	 */
	public String getAscii64WepKey()
	{
		return ascii64WEPkey;
	}

	/**
	 * Gets the ASCII form of the 128 bit WEP key.
	 * 
	 * @return the ASCII 128 bit WEP key
	 */
	public String getAscii128WepKey()
	{
		return ascii128WEPkey;
	}

	/**
	 * Gets the hEX64 array.
	 * 
	 * @return the hEX64 array
	 */
	public String[] getHEX64Array()
	{
		return hex64Array;
	}

	/**
	 * Gets the hEX128 array.
	 * 
	 * @return the hEX128 array
	 */
	public String[] getHEX128Array()
	{
		return hex128Array;
	}

	/**
	 * Instantiates a new configure WiFi screen.
	 */
	private ConfigureWiFiScreen()
	{
	}

	/* (non-Javadoc)
	 * @see
	 * java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	public void actionPerformed(ActionEvent e)
	{
		// Each action rebuilds the whole dialog and all of its components on the shared instance.
		// Public static buttons are replaced on every opening.
		getScreen().init();
	}

	/**
	 * Inits the GUI : It the entry point for the class.
	 */
	public void init()
	{

		// The current look and feel is saved so it can be put back after the dialog. The dialog is
		// modal, so the restore at the end only runs once the user closes it.
		LookAndFeel oldLnF = UIManager.getLookAndFeel();

		setNativeLookAndFeel();

		try
		{
			createGUI();
		}
		catch (FileNotFoundException ex)
		{
			System.out.println(ex.toString());
		}
		// Runs after createGUI returns, which for this modal dialog means after it has been
		// closed. Components built meanwhile keep the native look.
		setLookAndFeel(oldLnF);
	}

	/**
	 * Restores the given look and feel.
	 * 
	 * @param LnF
	 *            the look and feel to set
	 */
	private void setLookAndFeel(LookAndFeel LnF)
	{
		try
		{
			UIManager.setLookAndFeel(LnF);
		}
		catch (Exception ex)
		{
		}
	}

	/**
	 * Sets the look and feel to Native look and feel.
	 */
	private void setNativeLookAndFeel()
	{
		try
		{
			UIManager
					.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
		}
		catch (Exception ex)
		{
		}
	}

	/**
	 * Creates the GUI : Creates the buttons, panels and adds them to GUI by
	 * specifying the location in the GUI
	 * 
	 * @throws FileNotFoundException
	 *             the file not found exception
	 */
	public void createGUI() throws FileNotFoundException
	{
		Vector keyValues = new Vector();
		Vector regionInfo = new Vector();
		JPanel selectPanel = null;
		int selectedKey = 0;
		int selectedDefaultKeyIndex = 0;
		String selectedKeyFormat = null;

		Map userLocale = ScreenResourceManager
				.getScreenElements("ConfigureWiFiScreen");

		if (userLocale.isEmpty())
		{
			System.out.println("No map entries found");
		}

		s_JDialog = new JDialog(LaunchPadUI.getLaunchPadUI().getMainFrame());
		s_JDialog.setTitle((String) userLocale.get("title1"));
		s_JDialog.setModal(true);
		s_JDialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		// Fixed and non-resizable because every panel uses absolute bounds. The button panel ends
		// at y = 502, inside the 545 pixel height.
		s_JDialog.setSize(new Dimension(695, 545));
		s_JDialog.setResizable(false);
		setLocation(s_JDialog);

		// 52 fields are 4 rows of 13, one field per byte of a 128 bit key. Each field holds two
		// hex digits, matching the pair split in set64WEPData.
		for (int index = 0; index < hexFields.length; index++)
		{
			hexFields[index] = new JTextField(4);
			hexFields[index].setDocument(new LimitedLengthDocument(2));
			hexFields[index].addKeyListener(new WiFiScreenListener());
		}

		// Radio Button for setting default key
		ButtonGroup defaultKeyGroup1 = new ButtonGroup();
		for (int index = 0; index < defaultButtons.length; index++)
		{
			defaultButtons[index] = new JRadioButton((String) userLocale
					.get("label22"));
			defaultButtons[index].setFont(ConstantClass.T3FONT);
			defaultButtons[index].setActionCommand(index + 1 + "");
			defaultButtons[index].setActionCommand("Selected");
			defaultButtons[index].addActionListener(new WiFiScreenListener());
			defaultKeyGroup1.add(defaultButtons[index]);
		}
		JPanel panel = new JPanel();
		panel.setLayout(null);
		panel.setBorder(new EmptyBorder(10, 10, 10, 10));

		EtchedBorder titleBorder = new EtchedBorder(EtchedBorder.LOWERED);

		TitledBorder title = new TitledBorder(titleBorder,
				(String) userLocale.get("title2"),
				TitledBorder.LEFT, TitledBorder.TOP);

		JPanel accessPanel = new JPanel();
		accessPanel.setLayout(new BoxLayout(accessPanel, BoxLayout.X_AXIS));
		accessPanel.setBorder(title);

		m_AccessLabel = new JLabel((String) userLocale.get("label1"));
		m_AccessLabel.setFont(ConstantClass.T3FONT);

		accessPanel.add(Box.createHorizontalStrut(20));
		accessPanel.add(m_AccessLabel);
		accessPanel.add(Box.createHorizontalGlue());

		s_EnableRadioButton = new JRadioButton((String) userLocale
				.get("label2"));
		s_EnableRadioButton.setFont(ConstantClass.T3FONT);
		s_EnableRadioButton.setActionCommand("WEPAccess");
		s_EnableRadioButton.addActionListener(new WiFiScreenListener());
		accessPanel.add(s_EnableRadioButton);

		accessPanel.add(Box.createHorizontalStrut(20));
		s_DisableRadioButton = new JRadioButton(
				(String) userLocale.get("label3"));
		s_DisableRadioButton.setFont(ConstantClass.T3FONT);
		s_DisableRadioButton.setActionCommand("WEPAccess");
		s_DisableRadioButton.addActionListener(new WiFiScreenListener());
		accessPanel.add(s_DisableRadioButton);

		accessPanel.add(Box.createHorizontalGlue());
		accessPanel.add(Box.createHorizontalGlue());
		accessPanel.add(Box.createHorizontalGlue());

		ButtonGroup accessRadioGroup = new ButtonGroup();
		accessRadioGroup.add(s_EnableRadioButton);
		accessRadioGroup.add(s_DisableRadioButton);

		JPanel networkPanel = new JPanel();
		networkPanel.setLayout(null);
		TitledBorder title1 = new TitledBorder(titleBorder,
				(String) userLocale.get("title3"),
				TitledBorder.LEFT, TitledBorder.TOP);
		networkPanel.setBorder(title1);

		s_NetworkNameLabel = new JLabel((String) userLocale.get("label6"));
		s_NetworkNameLabel.setBounds(20, 25, 200, 20);
		s_NetworkNameLabel.setFont(ConstantClass.T3FONT);
		networkPanel.add(s_NetworkNameLabel);
		s_NameTextField = new JTextField(25);
		s_NameTextField.setBounds(220, 25, 130, 25);
		s_NameTextField.setFont(ConstantClass.T3FONT);
		s_NameTextField.addKeyListener(new WiFiScreenListener());
		networkPanel.add(s_NameTextField);

		s_ChannelLabel = new JLabel((String) userLocale.get("label7"));
		s_ChannelLabel.setBounds(20, 85, 200, 20);
		s_ChannelLabel.setFont(ConstantClass.T3FONT);
		networkPanel.add(s_ChannelLabel);
		s_ChannelComboBox = new JComboBox();
		s_ChannelComboBox.setFont(ConstantClass.T3FONT);
		s_ChannelComboBox.setBounds(220, 85, 130, 25);
		s_ChannelComboBox.setName("Channel");
		networkPanel.add(s_ChannelComboBox);

		s_RegionLabel = new JLabel((String) userLocale.get("label8"));
		s_RegionLabel.setBounds(20, 55, 200, 20);
		s_RegionLabel.setFont(ConstantClass.T3FONT);
		networkPanel.add(s_RegionLabel);

		RegionSelectionHelper regionSelectionHelper = new RegionSelectionHelper();

		Vector regions = regionSelectionHelper.getRegions();

		for (int count = 0; count < regions.size(); count++)
		{
			RegionNames regionNames = (RegionNames) regions.get(count);

			String zoneString = regionNames.getLocaleName();

			regionInfo.add(zoneString);
		}
		s_RegionComboBox = new JComboBox(regionInfo);
		s_RegionComboBox.setFont(ConstantClass.T3FONT);

		s_RegionComboBox.setBounds(220, 55, 130, 25);
		// Starts with no region selected. This happens before the item listener is attached, so it
		// fires nothing.
		s_RegionComboBox.setSelectedItem(null);
		networkPanel.add(s_RegionComboBox);

		s_HelpLabel = new JLabel((String) userLocale.get("label24"));
		s_HelpLabel.setFont(ConstantClass.T3FONT);
		s_HelpLabel.setBounds(340, 55, 100, 20);

		s_SecurityPanel = new JPanel();
		s_SecurityPanel.setLayout(null);
		TitledBorder title2 = new TitledBorder(titleBorder,
				(String) userLocale.get("title4"),
				TitledBorder.LEFT, TitledBorder.TOP);
		s_SecurityPanel.setBorder(title2);
		s_keyLabel = new JLabel((String) userLocale.get("label10"));
		s_keyLabel.setFont(ConstantClass.T3FONT);
		s_keyLabel.setBounds(20, 25, 140, 20);
		s_SecurityPanel.add(s_keyLabel);
		keyValues.add((String) userLocale.get("lbl64"));
		keyValues.add((String) userLocale.get("lbl128"));
		keyValues.add((String) userLocale.get("lblDisabled"));
		s_keyComboBox = new JComboBox(keyValues);
		s_keyComboBox.setFont(ConstantClass.T3FONT);
		s_keyComboBox.setBounds(150, 25, 120, 25);
		s_SecurityPanel.add(s_keyComboBox);

		s_keyEnteringLabel = new JLabel("<html>"
				+ (String) userLocale.get("label11") + "</html>");
		s_keyEnteringLabel.setFont(ConstantClass.T3FONT);
		s_keyEnteringLabel.setBounds(20, 48, 126, 40);
		s_SecurityPanel.add(s_keyEnteringLabel);
		s_hexRadioButton = new JRadioButton(
				(String) userLocale.get("label12"));

		s_hexRadioButton.setFont(ConstantClass.T3FONT);
		s_hexRadioButton.setBounds(145, 55, 140, 20);
		s_hexRadioButton.setSelected(true);
		s_hexRadioButton.setActionCommand("WEPKeyFormat");
		s_hexRadioButton.addActionListener(new WiFiScreenListener());
		s_SecurityPanel.add(s_hexRadioButton);

		s_asciiRadioButton = new JRadioButton(
				(String) userLocale.get("label13"));

		s_asciiRadioButton.setFont(ConstantClass.T3FONT);
		s_asciiRadioButton.setBounds(320, 55, 110, 20);
		s_asciiRadioButton.setActionCommand("WEPKeyFormat");

		s_asciiRadioButton.addActionListener(new WiFiScreenListener());
		s_SecurityPanel.add(s_asciiRadioButton);

		// add to button group the hex and ascii radio buttons.

		ButtonGroup keyGroup = new ButtonGroup();
		keyGroup.add(s_hexRadioButton);
		keyGroup.add(s_asciiRadioButton);

		s_WEPKeyPanel = new JPanel();
		s_WEPKeyPanel.setLayout(null);
		s_WEPKeyPanel.setBounds(15, 80, 540, 30);

		s_WEPKeyPanel1 = new JPanel();
		s_WEPKeyPanel1.setLayout(null);
		s_WEPKeyPanel1.setBounds(15, 80 + 35, 540, 30);

		s_WEPKeyPanel2 = new JPanel();
		s_WEPKeyPanel2.setLayout(null);
		s_WEPKeyPanel2.setBounds(15, 80 + 70, 540, 30);

		s_WEPKeyPanel3 = new JPanel();
		s_WEPKeyPanel3.setLayout(null);
		s_WEPKeyPanel3.setBounds(15, 80 + 105, 540, 30);

		s_wepKeyLabel = new JLabel((String) userLocale.get("label14"));
		s_wepKeyLabel.setFont(ConstantClass.T3FONT);
		s_wepKeyLabel.setBounds(5, 5, 140, 20);
		s_WEPKeyPanel.add(s_wepKeyLabel);

		s_wepKeyLabel1 = new JLabel((String) userLocale.get("label15"));
		s_wepKeyLabel1.setBounds(5, 5, 140, 20);
		s_wepKeyLabel1.setFont(ConstantClass.T3FONT);
		s_WEPKeyPanel1.add(s_wepKeyLabel1);

		s_wepKeyLabel2 = new JLabel((String) userLocale.get("label16"));
		s_wepKeyLabel2.setBounds(5, 5, 140, 20);
		s_wepKeyLabel2.setFont(ConstantClass.T3FONT);
		s_WEPKeyPanel2.add(s_wepKeyLabel2);

		s_wepKeyLabel3 = new JLabel((String) userLocale.get("label17"));
		s_wepKeyLabel3.setBounds(5, 5, 140, 20);
		s_wepKeyLabel3.setFont(ConstantClass.T3FONT);
		s_WEPKeyPanel3.add(s_wepKeyLabel3);

		int index = 0;
		// Lays out all 13 fields of each row, 31 pixels apart from x = 130. Row r owns
		// hexFields[13*r] to hexFields[13*r + 12].
		for (int panelCounter = 1; panelCounter <= 4; panelCounter++)
		{
			int startIndex = 130;
			for (int fieldCounter = 0; fieldCounter < 13; fieldCounter++)
			{

				hexFields[index].setBounds(startIndex, 5, 30, 20);
				startIndex += 31;
				index++;

			}

		}
		// Only the first 5 fields of each row (a 64 bit key) are added here. The position of field
		// 0 in each row follows the row label, which is why loops over panel components skip index
		// 0.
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

		JPanel defaultKeyPanel = new JPanel();
		defaultKeyPanel.setLayout(null);
		defaultKeyPanel.setBounds(550, 80, 110, 30);

		defaultButtons[0].setBounds(5, 5, 120, 20);
		defaultKeyPanel.add(defaultButtons[0]);

		JPanel defaultKeyPanel1 = new JPanel();
		defaultKeyPanel1.setLayout(null);
		defaultKeyPanel1.setBounds(550, 115, 110, 30);
		defaultButtons[1].setBounds(5, 5, 120, 20);
		defaultKeyPanel1.add(defaultButtons[1]);

		JPanel defaultKeyPanel2 = new JPanel();
		defaultKeyPanel2.setLayout(null);
		defaultKeyPanel2.setBounds(550, 150, 110, 30);
		defaultButtons[2].setBounds(5, 5, 120, 20);
		defaultKeyPanel2.add(defaultButtons[2]);

		JPanel defaultKeyPanel3 = new JPanel();
		defaultKeyPanel3.setLayout(null);
		defaultKeyPanel3.setBounds(550, 185, 110, 30);
		defaultButtons[3].setBounds(5, 5, 120, 20);
		defaultKeyPanel3.add(defaultButtons[3]);

		// added the textfields for accesing ascii key
		for (int x = 0; x < s_ASCIIKeyTextFields.length; x++)
		{
			s_ASCIIKeyTextFields[x] = new JTextField(25);
			s_ASCIIKeyTextFields[x].setBounds(130, 5, 150, 20);
			s_ASCIIKeyTextFields[x].addKeyListener(new WiFiScreenListener());
		}

		s_SecurityPanel.add(s_WEPKeyPanel);
		s_SecurityPanel.add(s_WEPKeyPanel1);
		s_SecurityPanel.add(s_WEPKeyPanel2);
		s_SecurityPanel.add(s_WEPKeyPanel3);

		s_SecurityPanel.add(defaultKeyPanel);
		s_SecurityPanel.add(defaultKeyPanel1);
		s_SecurityPanel.add(defaultKeyPanel2);
		s_SecurityPanel.add(defaultKeyPanel3);

		JPanel buttonPanel = new JPanel();
		buttonPanel.setLayout(new BoxLayout(buttonPanel, BoxLayout.X_AXIS));

		m_HelpButton = new JButton((String) userLocale.get("label20"));
		m_HelpButton.setFont(ConstantClass.T3FONT);
		m_HelpButton.setActionCommand("Help");
		m_HelpButton.addActionListener(new WiFiScreenListener());
		buttonPanel.add(Box.createHorizontalStrut(1));
		buttonPanel.add(m_HelpButton);

		wifiConfigOKListener = new WiFiConfigOKListener();

		m_OkButton = new JButton((String) userLocale.get("label18"));
		m_OkButton.setFont(ConstantClass.T3FONT);
		m_OkButton.setActionCommand("OK");
		m_OkButton.addActionListener(wifiConfigOKListener);
		buttonPanel.add(Box.createGlue());
		buttonPanel.add(m_OkButton);
		buttonPanel.add(Box.createHorizontalStrut(1));

		JButton s_CancelButton = new JButton((String) userLocale
				.get("label19"));
		s_CancelButton.setFont(ConstantClass.T3FONT);
		s_CancelButton.setActionCommand("Cancel");
		s_CancelButton.addActionListener(new WiFiScreenListener());
		buttonPanel.add(s_CancelButton);
		buttonPanel.add(Box.createHorizontalStrut(1));
		m_ApplyButton = new JButton((String) userLocale.get("label23"));
		m_ApplyButton.setFont(ConstantClass.T3FONT);
		m_ApplyButton.setActionCommand("Apply");
		m_ApplyButton.addActionListener(wifiConfigOKListener);
		buttonPanel.add(m_ApplyButton);
		buttonPanel.add(Box.createHorizontalStrut(2));

		accessPanel.setBounds(10, 5, 670, 60);
		networkPanel.setBounds(10, 67, 670, 125);
		s_SecurityPanel.setBounds(10, 193, 670, 260);
		buttonPanel.setBounds(11, 462, 668, 40);
		buttonPanel.setBorder(new EtchedBorder());

		panel.add(accessPanel);
		panel.add(networkPanel);
		panel.add(s_SecurityPanel);
		panel.add(buttonPanel);

		// Item listeners for the combo boxes
		s_ChannelComboBox.addItemListener(new WiFiScreenListener());
		s_RegionComboBox.addItemListener(new WiFiScreenListener());
		s_keyComboBox.addItemListener(new WiFiScreenListener());
		// Must run before updateUIWithDataFromUT, which reads the values back through
		// getWHLANDetails.
		retrieveDataFromUT();

		// update the UI with the retrieved data
		updateUIWithDataFromUT();

		// Disabled last, so that whatever the listeners fired during loading set on these buttons
		// is overridden. The dialog always opens with Apply and OK off.
		m_ApplyButton.setEnabled(false);
		m_OkButton.setEnabled(false);
		s_JDialog.getContentPane().add(panel);
		// setVisible blocks here until the modal dialog is closed.
		s_JDialog.setVisible(true);
	}

	/**
	 * Sets the location of the dialog screen in the middle of the screen on the
	 * monitor.
	 * 
	 * @param dialog_b
	 *            the dialog b
	 */
	public void setLocation(JDialog dialog_b)
	{
		Toolkit toolkit = null;

		// set the dialog location

		Dimension screenSize;
		int screenHeight;
		int screenWidth;
		int locationX;
		int locationY;
		screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		screenHeight = (int) screenSize.getHeight();
		screenWidth = (int) screenSize.getWidth();
		int dialogHeight = dialog_b.getHeight();
		// Centres the dialog using its current size, so setSize must come first. A 1024x768 screen
		// with a 695x545 dialog gives (164, 111).
		locationX = (screenWidth - dialog_b.getWidth()) / 2;
		locationY = (screenHeight - dialogHeight) / 2;
		dialog_b.setLocation(locationX, locationY);
	}

	/**
	 * Retrieve data from UT. Call the readWifiDetails of CIF Manager
	 */
	private void retrieveDataFromUT()
	{
		CIFManager.getCIFManager().readWifiDetails();
	}

	/**
	 * Sets the keys with existing 64 bit WEP keys.
	 * 
	 * @param nbrArray
	 *            the nbr array
	 * @param panel
	 *            the panel
	 */
	private void set64WEPData(String nbrArray, JPanel panel)
	{

		char[] byteArray = nbrArray.toCharArray();
		String firstByte = null;
		String secondByte = null;
		String byteValue = null;
		JTextField textField = null;
		JPanel temp = new JPanel();
		temp = panel;
		int k = 0;
		Component[] comp = temp.getComponents();
		int length = comp.length;

		// comp[0] is the row label, so the loop starts at 1. Each remaining text field gets the
		// next two characters of the key. For "0A1B2C3D4E", the five fields get "0A", "1B", "2C",
		// "3D" and "4E". The key needs at least 2 characters per text field in the panel, and
		// hex64Array has room for 5 fields.
		for (int i = 1; i < length; i++)
		{
			textField = (JTextField) comp[i];

			firstByte = new Character(byteArray[k]).toString();

			secondByte = new Character(byteArray[k + 1]).toString();

			hex64Array[i - 1] = firstByte + secondByte;

			textField.setText(hex64Array[i - 1]);
			k = k + 2;
		}

		// The 10-digit key "4142434445" becomes the 5-character string "ABCDE".
		ascii64WEPkey = convertHexToAscii(nbrArray);

	}

	/**
	 * Sets the keys with existing 128 bit WEP keys.
	 * 
	 * @param nbrArray
	 *            the nbr array
	 * @param isBigSetOfJTextField
	 *            true, if is big set of j text field
	 * @param panel
	 *            the panel
	 */
	private void set128WEPData(String nbrArray, boolean isBigSetOfJTextField,
			JPanel panel)
	{

		char[] byteArray = nbrArray.toCharArray();
		String firstByte = null;
		String secondByte = null;
		String byteValue = null;
		JTextField textField = null;
		JPanel temp = new JPanel();
		temp = panel;
		int k = 0;
		Component[] comp = temp.getComponents();
		int length = comp.length;

		for (int i = 1; i < length; i++)
		{
			textField = (JTextField) comp[i];
			// Only the first key row (true) is filled. For other rows the fields are disabled and
			// made read-only, and no text is set.
			if (isBigSetOfJTextField)
			{
				firstByte = new Character(byteArray[k]).toString();
				secondByte = new Character(byteArray[k + 1]).toString();
				hex128Array[i - 1] = firstByte + secondByte;
				textField.setText(hex128Array[i - 1]);
				k = k + 2;
			}
			else
			{
				textField.setEnabled(isBigSetOfJTextField);
				textField.setEditable(isBigSetOfJTextField);

			}
		}

		// Overwritten even when the fields were not filled, so the last 128 bit key passed in
		// wins.
		ascii128WEPkey = convertHexToAscii(nbrArray);

	}

	/**
	 * Convert hex to ascii.
	 * 
	 * @param hex
	 *            the hex
	 * @return the string
	 */
	public String convertHexToAscii(String hex)
	{
		StringBuilder sb = new StringBuilder();
		StringBuilder temp = new StringBuilder();

		// Two hex digits make one character, for example "4142" gives "AB". An odd trailing digit
		// is ignored and an empty string gives "". A pair that is not hex throws
		// NumberFormatException.
		for (int i = 0; i < hex.length() - 1; i += 2)
		{

			String output = hex.substring(i, (i + 2));

			// convert hex to decimal
			int decimal = Integer.parseInt(output, 16);

			// convert the decimal to character
			sb.append((char) decimal);

			temp.append(decimal);
		}

		return sb.toString();
	}

	/**
	 * Update UI with data from UT. This method is the actual worker and used to
	 * show the relevant data on the GUI.
	 */
	private void updateUIWithDataFromUT()
	{

		Map data = CIFManager.getCIFManager().getWHLANDetails();

		s_hexRadioButton.setSelected(true);

		String oldData = "";

		String maxDefaultKey = "";

		Vector selectedKeyVector = null;

		int channel = 0;

		int availableChannels = 0;

		String errorMsg = "";

		List wepKeys = null;
		boolean disabledSelected = false;

		// Missing values fall back to defaults: IF and SEC to "0" (disabled), and SSID, RGN, CH,
		// WEP keys and KEY to "".
		String accessRightsValue = (String) data.get("IF");
		if (accessRightsValue == null)
		{
			accessRightsValue = "0";
		}

		if (accessRightsValue.equals("0"))
		{
			s_DisableRadioButton.setSelected(true);
			// doClick fires the button's action listeners as well as selecting it, unlike the
			// setSelected call before it.
			s_DisableRadioButton.doClick();
			s_EnableRadioButton.setSelected(false);
			maxDefaultKey = "0";
		}
		else
		{

			s_DisableRadioButton.setSelected(false);
			s_EnableRadioButton.setSelected(true);
		}
		String ssidValue = (String) data.get("SSID");
		if (ssidValue == null)
		{
			ssidValue = "";
		}
		s_NameTextField.setText(ssidValue);
		String rgnValue = (String) data.get("RGN");
		String zone = null;
		// With no region the channel list is reset through ChannelChanger and the region combo is
		// disabled. Selecting "" matches no entry, so nothing is selected.
		if (rgnValue == null)
		{
			rgnValue = "";

			ChannelChanger.setChannel("Default");
			s_RegionComboBox.setEnabled(false);
			s_RegionComboBox.setSelectedItem(rgnValue);
		}
		else
		{
			s_RegionComboBox.setEnabled(true);
			RegionSelectionHelper regionSelectionHelper = new RegionSelectionHelper();
			try
			{
				// Only the part before "(" is used for the zone lookup. For example, "Europe
				// (ETSI)" is looked up as "Europe".
				int index = rgnValue.indexOf("(");
				if (index != -1)
				{
					rgnValue = rgnValue.substring(0, index).trim();
				}
				zone = regionSelectionHelper.getZone(rgnValue);
				s_RegionComboBox.setSelectedItem(zone);
			}
			catch (FileNotFoundException e)
			{
				System.out.println("regions_en properties file not found");
			}
		}

		String chValue = (String) data.get("CH");
		if (chValue == null)
		{
			chValue = "";
		}

		s_ChannelComboBox.setSelectedItem(chValue);
		String secValue = (String) data.get("SEC");

		if (secValue == null)
		{
			secValue = "0";
		}

		JPanel panel = s_WEPKeyPanel;
		JPanel panel1 = s_WEPKeyPanel1;
		JPanel panel2 = s_WEPKeyPanel2;
		JPanel panel3 = s_WEPKeyPanel3;
		JPanel[] panelArray =
		{ panel, panel1, panel2, panel3 };

		// Fresh arrays and empty ASCII keys on every load, so values from an earlier opening do
		// not survive. References handed out earlier by getHEX64Array or getHEX128Array keep the
		// old arrays.
		hex64Array = new String[5];
		hex128Array = new String[13];
		ascii64WEPkey = "";
		ascii128WEPkey = "";

		if (secValue.equals("0"))
		{
			// These selections only take effect if the localized combo entries equal the literals
			// "Disabled", "64" and "128". A non-editable JComboBox ignores an item that is not in
			// its list.
			s_keyComboBox.setSelectedItem("Disabled");

			disabledSelected = true;
		}

		String longValue = "";

		boolean is64BinaryString = false;

		String wep1Value = (String) data.get("WEP1");
		if (wep1Value == null || wep1Value.equalsIgnoreCase(""))
		{
			wep1Value = "";
		}
		longValue = wep1Value;
		int valueLength = longValue.length();

		// Key size is inferred from the hex length of WEP1: 10 hex digits is 5 bytes (64 bit), 26
		// is 13 bytes (128 bit). Any other length fills no fields, and WEP1 is still stored below.
		if (valueLength == 10 && disabledSelected == false)
		{
			s_keyComboBox.setSelectedItem("64");
			set64WEPData(longValue, panel);
			is64BinaryString = true;
		}
		else if (valueLength == 26 && disabledSelected == false)
		{
			s_keyComboBox.setSelectedItem("128");
			set128WEPData(longValue, true, panel);
			is64BinaryString = false;
		}

		wepKeys = new Vector();
		wepKeys.add(new WEPKey(longValue));
		// WEP2 to WEP4 are read only when WEP1 is a 64 bit key. Otherwise the key list holds just
		// the WEP1 entry.
		if (is64BinaryString)
		{
			String wep2Value = (String) data.get("WEP2");

			if (wep2Value == null || wep2Value.equalsIgnoreCase(""))
			{
				wep2Value = "";
			}
			longValue = wep2Value;
			valueLength = longValue.length();

			if (valueLength == 10 && disabledSelected == false)
			{
				s_keyComboBox.setSelectedItem("64");
				set64WEPData(longValue, panel1);
			}
			else if (valueLength == 26 && disabledSelected == false)
			{
				s_keyComboBox.setSelectedItem("128");
				// A 128 bit value in rows 2 to 4 is not shown. set128WEPData with false disables
				// and locks that row's fields instead.
				set128WEPData(longValue, false, panel1);
			}

			wepKeys.add(new WEPKey(longValue));

			String wep3Value = (String) data.get("WEP3");

			if (wep3Value == null || wep3Value.equalsIgnoreCase(""))
			{
				wep3Value = "";
			}
			longValue = wep3Value;
			valueLength = longValue.length();
			if (valueLength == 10 && disabledSelected == false)
			{
				s_keyComboBox.setSelectedItem("64");
				set64WEPData(longValue, panel2);
			}
			else if (valueLength == 26 && disabledSelected == false)
			{
				s_keyComboBox.setSelectedItem("128");
				set128WEPData(longValue, false, panel2);
			}

			wepKeys.add(new WEPKey(longValue));

			String wep4Value = (String) data.get("WEP4");

			if (wep4Value == null || wep4Value.equalsIgnoreCase(""))
			{
				wep4Value = "";
			}
			longValue = wep4Value;
			valueLength = longValue.length();
			if (valueLength == 10 && disabledSelected == false)
			{
				s_keyComboBox.setSelectedItem("64");
				set64WEPData(longValue, panel3);
			}
			else if (valueLength == 26 && disabledSelected == false)
			{
				s_keyComboBox.setSelectedItem("128");
				set128WEPData(longValue, false, panel3);
			}

			wepKeys.add(new WEPKey(longValue));
		}

		String keyValue = (String) data.get("KEY");

		if (keyValue == null)
		{
			keyValue = "";
		}

		// KEY is a 1-based default key number. It must parse as an integer from 1 to 4, otherwise
		// parseInt or the array index throws. An empty value leaves every default button
		// unselected.
		maxDefaultKey = keyValue;
		if (maxDefaultKey.length() > 0)
		{
			int defaultKeySelected = Integer.parseInt(maxDefaultKey);

			defaultButtons[defaultKeySelected - 1].setSelected(true);

		}

		WEPKeysHolder.setWEPKeyList(wepKeys);
		// Clicks Disable again after the key combo selections above, whose item listeners fire on
		// each change. This re-applies the disabled state on top of whatever they changed.
		if (accessRightsValue.equals("0"))
		{
			s_DisableRadioButton.doClick();
		}

	}

	/**
	 * Sets the enable button status. This method is used to set the status to
	 * true or false for making the enabling or disabling of the Apply button on
	 * Configure WiFi screen GUI.
	 * 
	 * @param status
	 *            the new enable button status
	 */
	public void setEnableButtonStatus(boolean status)
	{
		m_ApplyButton.setEnabled(status);
	}

	/**
	 * Radio button selected.
	 */
	public void radioButtonSelected()
	{
		Color whiteColor = new Color(255, 255, 255);
		Color grayColor = null;
		JTextField textField = null;

		JPanel temp = null;
		int length = 0;

		Component[] comp = null;

		JPanel[] panelArray = new JPanel[4];
		panelArray[0] = s_WEPKeyPanel;
		panelArray[1] = s_WEPKeyPanel1;
		panelArray[2] = s_WEPKeyPanel2;
		panelArray[3] = s_WEPKeyPanel3;

		JPanel mainSelectedPanel = null;

		// After commands have been sent, any change re-enables Apply, disables OK and clears the
		// flag, so the edited values must be applied again.
		if (WiFiConfigOKListener.areCommandsSent)
		{
			m_ApplyButton.setEnabled(true);
			m_OkButton.setEnabled(false);
			WiFiConfigOKListener.areCommandsSent = false;
		}
		if (s_DisableRadioButton.isSelected())
		{
			// Disabled fields are painted with their parent's background to look grayed out. The
			// hex branch uses the first key row's background instead.
			grayColor = ((JPanel) s_NameTextField.getParent()).getBackground();
			if (s_asciiRadioButton.isSelected())
			{

				for (int index = 0; index < s_ASCIIKeyTextFields.length; index++)
				{
					s_ASCIIKeyTextFields[index].setEnabled(false);
					s_ASCIIKeyTextFields[index].setBackground(grayColor);
					defaultButtons[index].setEnabled(false);
				}
			}
			else if (s_hexRadioButton.isSelected())
			{
				grayColor = panelArray[0].getBackground();
				for (int index = 0; index < panelArray.length; index++)
				{
					comp = panelArray[index].getComponents();
					length = comp.length;

					for (int m = 1; m < length; m++)
					{
						textField = (JTextField) comp[m];
						textField.setEnabled(false);
						textField.setBackground(grayColor);
					}
					defaultButtons[index].setEnabled(false);
				}

			}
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

			s_NameTextField.setBackground(grayColor);

		}

		if (s_EnableRadioButton.isSelected())
		{
			String currentSelectedKey = (String) s_keyComboBox
					.getSelectedItem();

			// Throws NullPointerException if the key combo has no selection. With "Disabled" the
			// key fields keep whatever state they had.
			if (!currentSelectedKey.equalsIgnoreCase("Disabled"))
			/*
			 * the key fields are only enabled when the selected key is not
			 * Disabled
			 */
			{
				if (s_asciiRadioButton.isSelected())
				{

					for (int index = 0; index < s_ASCIIKeyTextFields.length; index++)
					{
						// For a 128 bit key only the first ASCII field and first default button
						// are enabled, and default key 1 is forced. For 64 bit keys all four rows
						// are enabled.
						if ((currentSelectedKey.equalsIgnoreCase("128") && index == 0)
								|| !currentSelectedKey.equalsIgnoreCase("128"))
						{
							s_ASCIIKeyTextFields[index].setEnabled(true);
							s_ASCIIKeyTextFields[index]
									.setBackground(whiteColor);
							defaultButtons[index].setEnabled(true);

						}
						else if (currentSelectedKey.equalsIgnoreCase("128")
								&& index != 0)
						{
							defaultButtons[0].setSelected(true);
						}
					}
				}
				else if (s_hexRadioButton.isSelected())
				{
					for (int index = 0; index < panelArray.length; index++)
					{
						comp = panelArray[index].getComponents();
						length = comp.length;

						for (int m = 1; m < length; m++)
						{
							// In hex mode with a 128 bit key, only the first row's fields are
							// enabled. The other rows are left as they were, not disabled.
							if ((currentSelectedKey.equalsIgnoreCase("128") && index == 0)
									|| !currentSelectedKey
											.equalsIgnoreCase("128"))
							{
								textField = (JTextField) comp[m];
								textField.setEnabled(true);
								textField.setBackground(whiteColor);

							}
						}

						if ((currentSelectedKey.equalsIgnoreCase("128") && index == 0)
								|| !currentSelectedKey.equalsIgnoreCase("128"))
						{

							defaultButtons[index].setEnabled(true);

						}
						else if (currentSelectedKey.equalsIgnoreCase("128")
								&& index != 0)
						{
							defaultButtons[0].setSelected(true);
						}

					}
				}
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
			s_keyLabel.setEnabled(true);
			s_keyComboBox.setEnabled(true);
			s_NetworkNameLabel.setEnabled(true);
			s_ChannelLabel.setEnabled(true);
			s_NameTextField.setEnabled(true);
			s_ChannelComboBox.setEnabled(true);
			s_RegionLabel.setEnabled(true);
			// The region combo is enabled only when a region is selected, which keeps it off when
			// no region was reported.
			if (s_RegionComboBox.getSelectedItem() != null
					&& !s_RegionComboBox.getSelectedItem().equals(""))
			{
				s_RegionComboBox.setEnabled(true);
			}
			else
			{
				s_RegionComboBox.setEnabled(false);
			}
			s_NameTextField.setBackground(whiteColor);
			s_HelpLabel.setEnabled(true);

		}
	}

	/**
	 * Item changed.
	 * 
	 * @param selectedKey
	 *            the selected key
	 */
	public void itemChanged(String selectedKey)
	{
		if (WiFiConfigOKListener.areCommandsSent)
		{
			m_ApplyButton.setEnabled(true);
			m_OkButton.setEnabled(false);
			WiFiConfigOKListener.areCommandsSent = false;
		}
		WEPSecurityListener wepSecurityListener = new WEPSecurityListener();
		// The selection text is compared with the literal "Disabled". Any other value enables WEP
		// and reformats the key fields for the current hex or ASCII mode.
		if (selectedKey.equalsIgnoreCase("Disabled"))
		{
			wepSecurityListener.modifyWEPSecurity("disable");
		}
		else
		{
			wepSecurityListener.modifyWEPSecurity("enable");
			if (s_hexRadioButton.isSelected())
			{
				WEPKeyFormatter.formatKeyField("HEX", selectedKey);
			}

			if (s_asciiRadioButton.isSelected())
			{
				WEPKeyFormatter.formatKeyField("ASCII",
						selectedKey);
			}

		}

	}

	/**
	 * Perform format action.
	 */
	public void performFormatAction()
	{
		String selects = "";
		System.out.println("From WEPKeyFormatListener");
		// Same reset as in radioButtonSelected: after a send, a format change re-enables Apply and
		// disables OK.
		if (WiFiConfigOKListener.areCommandsSent)
		{
			getScreen().setEnableButtonStatus(true);
			getScreen().setOKStatus(false);
			WiFiConfigOKListener.areCommandsSent = false;
		}
		if (s_asciiRadioButton.isSelected())
		{

			WEPKeyFormatter.formatKeyField("ASCII",
					(String) s_keyComboBox.getSelectedItem());
		}
		if (s_hexRadioButton.isSelected())
		{

			WEPKeyFormatter.formatKeyField("HEX",
					(String) s_keyComboBox.getSelectedItem());
		}

	}

	/**
	 * Checks if is enable rb selected.
	 * 
	 * @return true, if is enable rb selected
	 */
	public boolean isEnableRBSelected()
	{
		return s_EnableRadioButton.isSelected();
	}

	/**
	 * Checks if is disable rb selected.
	 * 
	 * @return true, if is disable rb selected
	 */
	public boolean isDisableRBSelected()
	{
		return s_DisableRadioButton.isSelected();
	}

	/**
	 * Gets the name text.
	 * 
	 * @return the name text
	 */
	public String getNameText()
	{
		return s_NameTextField.getText();
	}

	/**
	 * Gets the selected key.
	 * 
	 * @return the selected key
	 */
	public String getSelectedKey()
	{

		// An index of -1 means nothing is selected, and "" is returned instead of null. The same
		// rule applies to the region and channel getters.
		if (s_keyComboBox.getSelectedIndex() >= 0)
		{
			return (String) s_keyComboBox.getSelectedItem();
		}
		else
		{
			return "";
		}

	}

	/**
	 * Gets the selected region from s_ region combo box.
	 * 
	 * @return the s_ region combo box
	 */
	public String getSelectedRegion()
	{

		if (s_RegionComboBox.getSelectedIndex() >= 0)
		{

			return (String) s_RegionComboBox.getSelectedItem();
		}
		else
		{
			return "";
		}

	}

	/**
	 * Gets the selected channel from s_ channel combo box.
	 * 
	 * @return the s_ channel combo box
	 */
	public String getSelectedChannel()
	{
		System.out.println("ConfigureWiFiScreen.getSelectedChannel()="
				+ s_ChannelComboBox.getSelectedIndex());
		if (s_ChannelComboBox.getSelectedIndex() >= 0)
		{

			return (String) s_ChannelComboBox.getSelectedItem();
		}
		else
		{
			return "";
		}

	}

	/**
	 * Checks if is hex rb selected.
	 * 
	 * @return true, if is hex rb selected
	 */
	public boolean isHexRBSelected()
	{
		return s_hexRadioButton.isSelected();
	}

	/**
	 * Checks if is ascii rb selected.
	 * 
	 * @return true, if is ascii rb selected
	 */
	public boolean isAsciiRBSelected()
	{
		return s_asciiRadioButton.isSelected();
	}

	/**
	 * Gets the ascii text field.
	 * 
	 * @return the ascii text field
	 */
	public JTextField[] getAsciiTextField()
	{
		return s_ASCIIKeyTextFields;
	}

	/**
	 * Gets the default buttons.
	 * 
	 * @return the default buttons
	 */
	public JRadioButton[] getDefaultButtons()
	{
		return defaultButtons;
	}

	/**
	 * Gets the panel1.
	 * 
	 * @return the panel1
	 */
	public JPanel getPanel1()
	{
		// Panel numbers here are 1-based: getPanel1 returns the first key row.
		return this.s_WEPKeyPanel;
	}

	/**
	 * Gets the panel2.
	 * 
	 * @return the panel2
	 */
	public JPanel getPanel2()
	{
		return this.s_WEPKeyPanel1;
	}

	/**
	 * Gets the panel3.
	 * 
	 * @return the panel3
	 */
	public JPanel getPanel3()
	{
		return this.s_WEPKeyPanel2;
	}

	/**
	 * Gets the panel4.
	 * 
	 * @return the panel4
	 */
	public JPanel getPanel4()
	{
		return this.s_WEPKeyPanel3;
	}

	public void disposeDialog()
	{
		this.s_JDialog.dispose();
	}

	public void setApplyStatus(boolean status)
	{
		m_ApplyButton.setEnabled(status);
	}

	public void setOKStatus(boolean status)
	{
		m_OkButton.setEnabled(status);
		return;
	}

	/**
	 * The key size combo and key label are not changed here.
	 */
	public void selectStatusForAll(boolean status)
	{
		s_keyEnteringLabel.setEnabled(status);
		s_wepKeyLabel.setEnabled(status);
		s_wepKeyLabel1.setEnabled(status);
		s_wepKeyLabel2.setEnabled(status);
		s_wepKeyLabel3.setEnabled(status);
		s_hexRadioButton.setEnabled(status);
		s_asciiRadioButton.setEnabled(status);
	}

	/**
	 * Gets the hex fields.
	 * 
	 * @return the hex fields
	 */
	public JTextField[] getHexFields()
	{
		return hexFields;
	}

	/**
	 * Sets the channel model in the s_ channel combo box according to the
	 * passed vector. Displays them up as channel list in the GUI
	 * 
	 * @param channelVec
	 *            the vector containing the channels
	 */
	public void setChannelModel(Vector<String> channelVec)
	{
		// The new model selects its first element when the vector is not empty. Call
		// setSelectedChannel afterwards to choose another.
		DefaultComboBoxModel model = new DefaultComboBoxModel(channelVec);
		s_ChannelComboBox.setModel(model);
	}

	/**
	 * Sets the selected channel in the s_ channel combo box as the passed
	 * channel
	 * 
	 * @param channel
	 *            the channel which is to be set
	 */
	public void setSelectedChannel(String channel)
	{
		s_ChannelComboBox.setSelectedItem(channel);
	}

	/**
	 * Gets the key combo box.
	 * 
	 * @return the key combo box
	 */
	public JComboBox getKeyComboBox()
	{
		return s_keyComboBox;
	}

	/**
	 * Gets the region combo box.
	 * 
	 * @return the region combo box
	 */
	public JComboBox getRegionComboBox()
	{
		return s_RegionComboBox;
	}

	/**
	 * Gets the channel combo box.
	 * 
	 * @return the channel combo box
	 */
	public JComboBox getChannelComboBox()
	{
		return s_ChannelComboBox;
	}

}
