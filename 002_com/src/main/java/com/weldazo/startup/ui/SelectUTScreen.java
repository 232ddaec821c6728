package com.weldazo.startup.ui;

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

import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.FileNotFoundException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.WindowConstants;

/**
 * This class displays the UT TYPE(Brand Name) dialog which has following
 * properties <LI> Brand name dropdown. </LI> <LI> Interface name dropdown. </LI>
 * <LI> Search Button. </LI> <LI> Connect manually button. </LI>
 * 
 * If connected to a UT then following information will be shown
 * as well <LI>Connection Type.</LI>
 */

public class SelectUTScreen {
	
	/**
	 * Created lazily on first call. The one instance reuses the same combo boxes and models for
	 * every dialog it builds.
	 */
	private static SelectUTScreen selectUTScreen = null;
	private SelectUTScreen(){}
	/**
	 * @return this class singleton object
	 */
	public static SelectUTScreen getSelectUTScreen(){
		if(selectUTScreen == null){
			selectUTScreen = new SelectUTScreen();
		}
		return selectUTScreen;
	}
	private JDialog m_JDialog;
	/**
	 * Holds the model for Brand name drop down
	 */
	private DefaultComboBoxModel m_TerminalComboBox = new DefaultComboBoxModel();
	
	/**
	 * Holds the model for interface name drop down
	 */
	private DefaultComboBoxModel m_InterfaceComboBox = new DefaultComboBoxModel();
	
	/**
	 * Holds the component for Brand name drop down
	 */
	private JComboBox terminalCombo = new JComboBox(m_TerminalComboBox);
	
	/**
	 * Holds the component for Interface name drop down
	 */
	private JComboBox interfaceCombo = new JComboBox(m_InterfaceComboBox);
	
	/**
	 * Holds the panel to show all the dropdowns, labels
	 */
	private JPanel generalPanel;
	
	/**
	 * Holds the panel for lower part of the screen
	 */
	private JPanel okPanel;
	
	/**
	 * Holds the button for search
	 */
	private JButton searchButton;
	
	/**
	 * Holds the button for help
	 */
	private JButton helpButton;
	
	/**
	 * Holds the button for cancel
	 */
	private JButton cancelButton;
	
	/**
	 * Holds the button for connect manually
	 */
	private JButton connectManuallyButton;
	
	/**
	 * Screen resource texts
	 */
	private Map mapping = null;
	
	/**
	 * Holds the text area description used to wrap long line
	 */
	private JTextArea m_textAreaUp;
	
	/**
	 * Holds the text area description used to wrap long line
	 */
	private JTextArea m_textAreaDown;
	
	/**
	 * Model class object
	 */
	private LaunchPadModel launchPadModel = LaunchPadModel.getLaunchPadModel();
	
	private String helpAliasName = null;
	
	/**
	 * display visible or not
	 */
	private volatile boolean visible = false;
	
	private String str_selectUTBrand="";
	
	/**
	 * Loads the screen resources and creates the UI screen on a separate thread.
	 */
	
	public void show(){
		System.out.println(new StringBuilder("SelectUTScreen.show() ").append(visible).toString());
		// Prevents a second dialog while one is showing. visible is set before the worker thread
		// below starts, so a second call cannot start another thread.
		if(!visible){
			visible=true;
			// Runs on its own thread because the modal setVisible(true) at the end of createUI
			// blocks until the dialog closes. show() itself returns at once.
			Thread displayThread = new Thread(){
				public void run(){
					try {
						// These texts are replaced in createUI by the "NeutralProfileScreen"
						// resources. A load failure is only printed, and mapping keeps its
						// previous value.
						mapping = ScreenResourceManager.getScreenElements("LaunchPad");
					} catch (FileNotFoundException e) {
						
						e.printStackTrace();
					}
		    		System.out.println(".run() Creating select UT screen");

		    		visible=true;
		    		SearchAgainAction.getSearchAgainAction().setEnabled(true);
		    		CancelSearchAction.getCancelSearchAction().setEnabled(true);
		    		createUI();
				}
			};
			displayThread.start();
		}
	}
	
	/**
	 * Set the text on to various dropdownlist and buttons to create the UI screen.
	 */
	
	private void createUI(){
		
		//Instance of the Startup manager to get brand list and interface type list
		StartupManager manager = StartupManager.getStartupManager();
		
		try {
			mapping = ScreenResourceManager.getScreenElements("NeutralProfileScreen");
		} catch (FileNotFoundException e1) {
			e1.printStackTrace();
		}
		
		String selectterminal = (String) mapping.get("selectterminal");
		String alert = (String) mapping.get("alertlabel");
		
		//JDialog for screen
		m_JDialog = new JDialog(LaunchPadUI.getLaunchPadUI().getMainFrame(), true);
		
		//Set title for dialog
		m_JDialog.setTitle((String) mapping.get("title1"));
		m_JDialog.setResizable(false);
		m_JDialog.setModal(true);
		// Closing from the window frame restores auto search and clears visible, the same as
		// dispose() does for the Cancel button.
		m_JDialog.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		m_JDialog.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				super.windowClosing(e);
				SearchAgainAction.setAutoSearch(true);
				visible = false;
			}
		});

		// Size is set before setLocation, because centring reads the dialog's size.
		m_JDialog.setSize(new Dimension(600, 320));
		setLocation(m_JDialog);

		//Main panel
		JPanel mainPanel = new JPanel();
		mainPanel.setLayout(null);

		//General panel
		generalPanel = new JPanel();
		generalPanel.setLayout(null);

		boolean isConnAvailable = launchPadModel.isConnectedToUT();
		
		//Panel for lower part of screen
		okPanel = new JPanel();
		okPanel.setLayout(null);

		//Hep button
		helpButton = new JButton((String) mapping.get("label1"));
		helpButton.setBounds(0, 0, 80, 20);
		helpButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
                IMDHelpBroker.getIMDHelpBroker().displayHelpInMainWindow("");
			}
		});

		okPanel.add(helpButton);
		// The help button is shown but disabled.
		helpButton.setEnabled(false);
		
		//Brand name dropdown
		for (ItemListener l : terminalCombo.getItemListeners()) {
			if (l instanceof BrandNameComboBoxListener) {
				terminalCombo.removeItemListener(l);
			}
		}
		terminalCombo.addItemListener(new BrandNameComboBoxListener());
		terminalCombo.setBounds(40, 110, 200, 20);
		
		List<KeyValuePair> brandNameList = manager.getBrandList();
		
		
		//Populate values to brand name dropdown and set selected values based on preference
		terminalCombo.removeAllItems();
		// Items are added in list order, so getSelectedUTBrandIndex() matches a position in
		// getBrandList(). Adding the first item to an empty model selects it, so the brand
		// listener fires while the list is filled.
		for (Iterator<KeyValuePair> iterator = brandNameList.iterator(); iterator.hasNext();) {
			KeyValuePair keyValuePair = iterator.next();
			terminalCombo.addItem(keyValuePair.getValue());
		}
		// This combo is not editable, so a previous brand that is missing from the list leaves the
		// selection unchanged.
		terminalCombo.setSelectedItem(manager.getSelectedBrandFromPreviousSession());
		
		//interfaceName dropdown
		System.err.println("!!!!!!!!!!!!!!!!!!!!!!!!!!"+manager.getSelectedBrandFromPreviousSession());
		terminalCombo.setVisible(true);
		generalPanel.add(terminalCombo);
		for (ItemListener l : interfaceCombo.getItemListeners()) {
			if (l instanceof InterfaceNameComboBoxListener) {
				interfaceCombo.removeItemListener(l);
			}
		}
		interfaceCombo.addItemListener(new InterfaceNameComboBoxListener());
		interfaceCombo.setBounds(260, 110, 150, 20);
		List<KeyValuePair> interfaceList = manager.getInterfaceList();
		
		
		//Populate values to interface name dropdown
		interfaceCombo.removeAllItems();
		for (Iterator<KeyValuePair> iterator = interfaceList.iterator(); iterator.hasNext();) {
			KeyValuePair keyValuePair = iterator.next();
			interfaceCombo.addItem(keyValuePair.getValue());
		}
		// Same rule as for brands: a previous interface that is not in the list leaves the current
		// selection in place.
		interfaceCombo.setSelectedItem(manager.getSelectedInterfaceFromPreviousSession());
		interfaceCombo.setVisible(true);
		generalPanel.add(interfaceCombo);
		
		//Ssearch button
		searchButton = new JButton((String) mapping.get("label2"));
		searchButton.setBounds(450, 110, 85, 20);
		searchButton.setEnabled(true);
		
		SearchAgainAction searchAgainAction = SearchAgainAction.getSearchAgainAction();
		// Auto search stays off while this dialog is open. dispose() and windowClosing turn it
		// back on.
		searchAgainAction.setAutoSearch(false);
		searchButton.addActionListener(searchAgainAction);
		generalPanel.add(searchButton);

		cancelButton = new JButton((String) mapping.get("label3"));
		cancelButton.setBounds(490, 0, 80, 20);
		cancelButton.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e) {
                        // This resolves to SelectUTScreen.dispose(), which also resets visible and
                        // auto search, not only JDialog.dispose().
                        dispose();
				}
			}
		);
		okPanel.add(cancelButton);

		//Connect manually button
		connectManuallyButton = new JButton((String) mapping.get("label4"));
		connectManuallyButton.setBounds(320, 0, 150, 20);

		connectManuallyButton.setEnabled(true);
		ConnectManuallyAction connectManuallyAction = ConnectManuallyAction.getConnectManuallyAction();

		connectManuallyButton.addActionListener(connectManuallyAction);
		okPanel.add(connectManuallyButton);

		//Get the current profile name  
		launchPadModel.getCurrentProfileName();
		// Two different texts and titles: one for no UT connection, one describing the current
		// connection.
		if (!launchPadModel.isConnectedToUT()) {
			m_JDialog.setTitle((String) mapping.get("neutralstatustitle"));

			m_textAreaUp = new JTextArea();
			m_textAreaUp.setFont(ConstantClass.T3FONT);
			m_textAreaUp.append((String) mapping.get("neutrallabel3"));
			m_textAreaUp.append("\n\n\n");
			m_textAreaUp.append((String) mapping.get("neutrallabel4"));
		
			m_textAreaUp.setBounds(35, 20, 480, 90);
			m_textAreaUp.setEditable(false);
			m_textAreaUp.setBackground(generalPanel.getBackground());
			m_textAreaUp.setLineWrap(true);
			m_textAreaUp.setWrapStyleWord(true);
			generalPanel.add(m_textAreaUp);

			m_textAreaDown = new JTextArea();
			m_textAreaDown.setFont(ConstantClass.T3FONT);
			m_textAreaDown.append((String) mapping.get("textareadownlabel1"));
			m_textAreaDown.setBounds(35, 160, 480, 65);
			m_textAreaDown.setEditable(false);
			m_textAreaDown.setBackground(generalPanel.getBackground());
			m_textAreaDown.setLineWrap(true);
			m_textAreaDown.setWrapStyleWord(true);
			generalPanel.add(m_textAreaDown);
		} else {

			m_JDialog.setTitle((String) mapping.get("currentpctitle"));
			isConnAvailable = launchPadModel.isConnectionAvailable();

			m_textAreaUp = new JTextArea();
			m_textAreaUp.setFont(ConstantClass.T3FONT);
			m_textAreaDown = new JTextArea();
			m_textAreaDown.setFont(ConstantClass.T3FONT);

			m_textAreaUp.append((String) mapping.get("currentpclabel2"));
			m_textAreaUp.append(" ");

			// Show LAN as Ethernet
			String connName = launchPadModel.getInterfaceType();

			// "LAN" is renamed before display, so the LAN test below always sees "Ethernet"
			// instead.
			if (connName.equalsIgnoreCase("LAN")) {
				connName = "Ethernet";
			}

			m_textAreaUp.append(launchPadModel.getBrandName());
			m_textAreaUp.append(" ");
			m_textAreaUp.append((String) mapping.get("currentpclabel3"));
			m_textAreaUp.append(" ");
			m_textAreaUp.append(connName);
			m_textAreaUp.append(" ");

			if (connName.equalsIgnoreCase("Ethernet")
					|| connName.equalsIgnoreCase("WiFi")
					|| connName.equalsIgnoreCase("LAN")) {
				// IP address and port are only shown for network interface types.
				String strLastIP = launchPadModel.getLastIP();
				String strLastIPPort = launchPadModel.getLastPortNumber();

				m_textAreaUp.append((String) mapping.get("currentpclabel4"));
				m_textAreaUp.append(" ");
				m_textAreaUp.append(strLastIP);
				m_textAreaUp.append(" ");
				m_textAreaUp.append((String) mapping.get("currentpclabel5"));
				m_textAreaUp.append(strLastIPPort);
			}

			m_textAreaUp.append("\n\n");
			m_textAreaUp.append((String) mapping.get("currentpclabel6"));

			m_textAreaUp.setBounds(35, 20, 480, 90);
			m_textAreaUp.setEditable(false);
			m_textAreaUp.setBackground(generalPanel.getBackground());
			m_textAreaUp.setLineWrap(true);
			m_textAreaUp.setWrapStyleWord(true);
			generalPanel.add(m_textAreaUp);

			m_textAreaDown.append((String) mapping.get("textareadownlabel2"));
			m_textAreaDown.setBounds(35, 160, 480, 65);
			m_textAreaDown.setEditable(false);
			m_textAreaDown.setBackground(generalPanel.getBackground());
			m_textAreaDown.setLineWrap(true);
			m_textAreaDown.setWrapStyleWord(true);
			generalPanel.add(m_textAreaDown);

		}
		generalPanel.setBounds(0, 0, 590, 240);
		okPanel.setBounds(10, 240, 590, 40);
		mainPanel.add(generalPanel);
		mainPanel.add(okPanel);
		m_JDialog.getContentPane().add(mainPanel);
		visible=true;
		// Modal, so this blocks the display thread until the dialog is closed.
		m_JDialog.setVisible(true);
	}

	/**
	 * Display dialog on center position.
	 * 
	 * @param dialog
	 *            JDialog(SelectUTScreen).
	 */
	public static void setLocation(JDialog dialog) {

		Toolkit toolkit = null;
		Dimension dimension = null;

		toolkit = Toolkit.getDefaultToolkit();
		dimension = toolkit.getScreenSize();

		int nScreenHeight = (int) dimension.getHeight();
		int nScreenWidth = (int) dimension.getWidth();

		int nFrameHeight = dialog.getHeight();
		int nFrameWidth = dialog.getWidth();

		dialog.setLocation((nScreenWidth - nFrameWidth) / 2,
				(nScreenHeight - nFrameHeight) / 2);
	}

	/**
	 * check dialog is visible or not.
	 * 
	 * @return True if dialog is visible else false.
	 */
	public boolean isVisible() {
		return visible;
	}
	
	/**
	 * Requires createUI to have run, since m_JDialog is only assigned there.
	 */
	public void dispose() {
		visible = false;
		SearchAgainAction.setAutoSearch(true);
		m_JDialog.dispose();
	}
	
	public int getSelectedUTBrandIndex(){
		
		// Returns -1 when nothing is selected.
		return terminalCombo.getSelectedIndex();
	}
	
	public int getSelectedInterfaceIndex(){
		return interfaceCombo.getSelectedIndex();
	}
	
}
