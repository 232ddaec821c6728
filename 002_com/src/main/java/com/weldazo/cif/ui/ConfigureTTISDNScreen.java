/*
 * Shows a modal Swing dialog for ISDN settings, with two status check boxes, an interface selector
 * and four combo boxes of MSN numbers for the speech, audio, UDI and RDI codings. Each action
 * event builds a fresh instance through getScreen and runs init, which builds the widgets, fills
 * them, then shows the dialog. The widgets are filled from named actions run through
 * ActionManager, with the results read back from CIFManager and CIFDataModelBO. Reads share those
 * singletons: setInputData is called before each list read, and results are collected only after
 * the loop. Choosing another interface repeats the MSN reads for that interface and refills the
 * four combos through updateUI and refreshComboBox.
 */
package com.weldazo.cif.ui;

import com.weldazo.cif.bo.CIFDataModelBO;
import com.weldazo.cif.bo.ISDNSettings;
import com.weldazo.cif.bo.MSNNumbers;
import com.weldazo.cif.event.ConfigureISDNHelpListener;
import com.weldazo.cif.event.ConfigureISDNOKListener;
import com.weldazo.cif.service.CIFManager;
import com.weldazo.commonlib.ActionManager;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.ui.LaunchPadUI;
import com.weldazo.ut.UTDetails;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

/**
 * ISDN Settings dialog box.
 */
public class ConfigureTTISDNScreen extends AbstractAction {
	
	private static final long serialVersionUID = -4498404428939655131L;
	/**
	 * Owned by the launch pad's main frame; every instance gets its own dialog, so each action
	 * opens a newly built window instead of reusing an earlier one.
	 */
	private JDialog m_JDialog = new JDialog(LaunchPadUI.getLaunchPadUI()
			.getMainFrame());

	/*
	 * Panels of the Configure ISDN Settings Dialog
	 */
	private JPanel m_mainPanel = null;

	private JPanel m_interfacePanel = null;

	private JPanel m_statusPanel = null;

	private JPanel m_numberPanel = null;

	private JPanel m_btnPanel = null;
    
	/*
	 * Components of the Configure ISDN Settings Dialog
	 */
	public JLabel m_interfaceLabel = null;

	public JLabel m_speechLabel = null;

	public JLabel m_audioLabel = null;

	public JLabel m_udiLabel = null;

	public JLabel m_rdiLabel = null;

	public JComboBox m_interfaceCombo = null;
   public JComboBox m_speechCombo  = null;
	public JComboBox m_audioCombo = null;

	public JComboBox m_udiCombo = null;

	public JComboBox m_rdiCombo = null;
    
	/**
	 * Holds the interface choices "1" and "2"; the first is selected when the GUI is built.
	 */
	public Vector m_interfaceLst = null;

	public DefaultComboBoxModel m_interface = null;

	public DefaultComboBoxModel m_speech = null;

	public DefaultComboBoxModel m_audio = null;

	public DefaultComboBoxModel m_udi = null;

	public DefaultComboBoxModel m_rdi = null;

	public JCheckBox m_interfaceCheck = null;

	public JCheckBox m_powerCheck = null;

	public JButton m_helpButton = null;
    
	private JButton m_okButton = null;

	private JButton m_cancelButton = null;
    
	private ISDNSettings m_isdnSettings = null;
    
	private MSNNumbers m_currentMSN = null;

	/**
	 * Current MSN per coding as read back after itmsn_read; refreshComboBox applies it only when
	 * it has exactly four entries.
	 */
	private List m_MSNList = new ArrayList();
    
	/**
	 * Available MSNs per coding, as a list of lists indexed 0 to 3 for speech, audio, UDI and RDI.
	 */
	private List m_numberLst ;
    
	/**
	 * Value sent for an unchecked interface or power status; "1" stands for checked.
	 */
	public static final String m_dualstatus= "0";
    
    /**
     * Empty until the user picks an interface, then "Isdn1" or "Isdn2"; readData passes "Isdn1"
     * directly instead of using this field.
     */
    public String m_strInterfaceName = "";
    
   /**
    * Set by readData to "0" or "1" and passed to every setInputData call; it stays empty if the
    * read status is neither value.
    */
   public String interfaceStatus = "";
   
   public String powerStatus = "";
   
   public String interfaceName = "isdn";
    
	private String m_smyAliasName = "ConfigureTTISDNScreen";

	/**
	 * Holds the most recently created instance; getScreen replaces it on every call.
	 */
	private static ConfigureTTISDNScreen screen = null;
    
    public String utbrandName = UTDetails.getDetails().getBrandName();

    /**
     * Builds a new screen on every call, so widgets and read results from an earlier dialog are
     * never carried over.
     */
    public static ConfigureTTISDNScreen getScreen(){
    	screen = new ConfigureTTISDNScreen();
    	return screen;
    }

	private ConfigureTTISDNScreen() {
		
	}

	/**
	 * Runs init on a fresh instance rather than on this one, so the action object itself never
	 * holds dialog state.
	 */
	public void actionPerformed(ActionEvent e) {
		System.err.println("-------------");
		getScreen().init();
	}

	public void init() {
		// Order matters: readData fills widgets that createGUI makes, and start must come last
		// because setVisible blocks on a modal dialog. A missing screen resource file ends the
		// call before anything is shown.
		try {
			createGUI();
			readData();
			start();
		} catch (FileNotFoundException fnfe) {
			System.out.println(fnfe.toString());
        }
	}

	/*
	 * Creates and initializes the GUI for the ISDN Settings dialog box
	 */

	public void createGUI() throws FileNotFoundException {
		Map<String, String> mapping;
		mapping = ScreenResourceManager
			.getScreenElements("ConfigureISDNSettingsScreen");

		m_JDialog.setTitle(mapping.get("Title"));
		// Modal, so setVisible in start does not return until the dialog is closed.
		m_JDialog.setModal(true);
		m_JDialog.setResizable(false);
		
		m_JDialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		// The size is set here so that setLocation can read the real width and height before the
		// dialog is ever shown.
		m_JDialog.setSize(new Dimension(420, 330));
		
		TitledBorder title1;
		TitledBorder title2;
		TitledBorder title3;
		
		title1 = BorderFactory.createTitledBorder(mapping.get("title1"));
		title2 = BorderFactory.createTitledBorder(mapping.get("title2"));
		title3 = BorderFactory.createTitledBorder(mapping.get("title3"));

		/*
		 * Interface Panel
		 */

		m_interfaceLabel = new JLabel(mapping.get("InterfaceLabel"));
		m_interfaceLabel.setMaximumSize(new Dimension(100, 25));

		m_interfaceLst = new Vector();
		m_interfaceLst.add("1");
		m_interfaceLst.add("2");
		m_interface = new DefaultComboBoxModel(m_interfaceLst);
		m_interfaceCombo = new JComboBox(m_interface);
		m_interfaceCombo.setMaximumSize(new Dimension(50, 25));
		m_interfaceCombo.setBackground(Color.white);
        // Selecting before the listener is attached keeps this initial choice from triggering the
        // MSN reads.
        m_interfaceCombo.setSelectedItem(m_interfaceLst.get(0));
        m_interfaceCombo.addItemListener(new ItemListener(){

			public void itemStateChanged(ItemEvent e) {
				// Swing also sends a DESELECTED event for the previous item; acting only on
				// SELECTED runs the reads once per change.
				if(e.getStateChange()==e.SELECTED)
				{
					final String interfaceCombo = (String)m_interfaceCombo.getSelectedItem();
					// Any value other than "1", which can only be "2" here, maps to Isdn2.
					if(interfaceCombo.equalsIgnoreCase("1"))
					{
						m_strInterfaceName = "Isdn1";
					}
					else
					{
						m_strInterfaceName = "Isdn2";
					}
					
					final ArrayList codingList = new ArrayList();
					codingList.add("ambe");
					codingList.add("isdn64");
					codingList.add("udi");
					codingList.add("rdi");
					
					// Both responses are cleared first, so if the reads leave them unset, updateUI
					// gets null and empties all four combos instead of showing the previous
					// interface's numbers.
					CIFManager.getCIFManager().setITMSNLISTresponse(null);
					CIFManager.getCIFManager().setITMSNResponse(null);
					
					// One list read per coding, each preceded by setInputData with the current
					// statuses and the chosen interface; the results are taken only after the
					// loop.
					for(int i=0;i<codingList.size();i++)
					{
						String coding = (String)codingList.get(i);
						final CIFManager cifManager = CIFManager.getCIFManager();
					
						cifManager.setInputData(interfaceName, interfaceStatus, powerStatus, m_strInterfaceName, coding);
						ActionManager.getActionManager().performAction("itmsnlist_read");
						
					}
					// itmsn_read runs once after all four list reads, and both results are then
					// read back together.
					ActionManager.getActionManager().performAction("itmsn_read");
					m_numberLst = CIFManager.getCIFManager().getITMSNLISTresponse();
	                m_MSNList = CIFManager.getCIFManager().getITMSNResponse();
	                updateUI(m_numberLst, m_MSNList);
	                
				}
			}
        	
        });

		/*
		 * Status Panel
		 */

		m_statusPanel = new JPanel();
		// Fixed at 380 by 45 pixels so that the main panel's BoxLayout does not stretch it.
		m_statusPanel.setBorder(title2);
		m_statusPanel.setLayout(new BoxLayout(m_statusPanel, BoxLayout.X_AXIS));
		m_statusPanel.setPreferredSize(new Dimension(380, 45));
		m_statusPanel.setMaximumSize(new Dimension(380, 45));
		m_statusPanel.setMinimumSize(new Dimension(380, 45));

		m_interfaceCheck = new JCheckBox(mapping.get("InterfaceCheck"));
		m_interfaceCheck.setMaximumSize(new Dimension(120, 25));

		m_powerCheck = new JCheckBox(mapping.get("PowerCheck"));
		m_powerCheck.setMaximumSize(new Dimension(120, 25));

		m_statusPanel.add(Box.createHorizontalStrut(10));
		m_statusPanel.add(m_interfaceCheck);
		m_statusPanel.add(Box.createHorizontalStrut(110));
		m_statusPanel.add(m_powerCheck);

		/*
		 * MSN Panel
		 */

		GridLayout gridLayout = new GridLayout(5, 2, 25, 10);

		m_numberPanel = new JPanel();
        m_numberPanel.setBorder(title3);
		m_numberPanel.setLayout(gridLayout);
		m_numberPanel.setPreferredSize(new Dimension(380, 200));
		m_numberPanel.setMaximumSize(new Dimension(380, 200));
		m_numberPanel.setMinimumSize(new Dimension(380, 200));

		// The four models start empty; refreshComboBox fills them after each read.
		m_speech = new DefaultComboBoxModel();
		m_speechCombo = new JComboBox(m_speech);
		m_speechCombo.setMaximumSize(new Dimension(50, 25));
		m_speechCombo.setPreferredSize(new Dimension(50, 25));
		m_speechCombo.setBackground(Color.white);

		m_audio = new DefaultComboBoxModel();
		m_audioCombo = new JComboBox(m_audio);
		m_audioCombo.setMaximumSize(new Dimension(50, 25));
		m_audioCombo.setPreferredSize(new Dimension(50, 25));
		m_audioCombo.setBackground(Color.white);

		m_udi = new DefaultComboBoxModel();
		m_udiCombo = new JComboBox(m_udi);
		m_udiCombo.setMaximumSize(new Dimension(50, 25));
		m_udiCombo.setPreferredSize(new Dimension(50, 25));
		m_udiCombo.setBackground(Color.white);

		m_rdi = new DefaultComboBoxModel();
		m_rdiCombo = new JComboBox(m_rdi);
		m_rdiCombo.setMaximumSize(new Dimension(50, 25));
		m_rdiCombo.setPreferredSize(new Dimension(50, 25));
		m_rdiCombo.setBackground(Color.white);
        
		m_speechLabel = new JLabel(mapping.get("SpeechLabel"));
		m_speechLabel.setMaximumSize(new Dimension(100, 20));

		m_audioLabel = new JLabel(mapping.get("AudioLabel"));
		m_audioLabel.setMaximumSize(new Dimension(100, 20));

		m_udiLabel = new JLabel(mapping.get("UDILabel"));
		m_udiLabel.setMaximumSize(new Dimension(100, 20));

		m_rdiLabel = new JLabel(mapping.get("RDILabel"));
		m_rdiLabel.setMaximumSize(new Dimension(100, 20));
        
		// The five-by-two grid fills row by row from these ten adds: the interface label and its
		// combo, then four rows that each put a combo before its label.
		m_numberPanel.add(m_interfaceLabel);
		m_numberPanel.add(m_interfaceCombo);
		m_numberPanel.add(m_speechCombo);
		m_numberPanel.add(m_speechLabel);
		m_numberPanel.add(m_audioCombo);
		m_numberPanel.add(m_audioLabel);
		m_numberPanel.add(m_udiCombo);
		m_numberPanel.add(m_udiLabel);
		m_numberPanel.add(m_rdiCombo);
		m_numberPanel.add(m_rdiLabel);

		/*
		 * Button Panel
		 */

		m_btnPanel = new JPanel();
		m_btnPanel.setLayout(new BoxLayout(m_btnPanel, BoxLayout.X_AXIS));
		m_btnPanel.setPreferredSize(new Dimension(380, 40));
		m_btnPanel.setMaximumSize(new Dimension(380, 40));
		m_btnPanel.setMinimumSize(new Dimension(380, 40));

		m_okButton = new JButton(mapping.get("OKButton"));
		m_okButton.setMaximumSize(new Dimension(75, 25));
		// The OK listener is given this screen so it can reach the check boxes and combos through
		// the public fields and getters.
		m_okButton.addActionListener(new ConfigureISDNOKListener(this));

		m_cancelButton = new JButton(mapping.get("CancelButton"));
		m_cancelButton.setMaximumSize(new Dimension(75, 25));
		m_cancelButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				m_JDialog.dispose();
			}
		});

		m_helpButton = new JButton(mapping.get("HelpButton"));
        // Help stays disabled, so its listener is attached but cannot be reached by a click.
        m_helpButton.setEnabled(false);
		m_helpButton.setMaximumSize(new Dimension(75, 25));
		m_helpButton.addActionListener(new ConfigureISDNHelpListener(this));

		m_btnPanel.add(m_helpButton);
		// The glue between Help and OK takes up the free width, keeping Help at the left edge and
		// OK and Cancel at the right.
		m_btnPanel.add(Box.createGlue());
		m_btnPanel.add(Box.createGlue());
		m_btnPanel.add(m_okButton);
		m_btnPanel.add(Box.createHorizontalStrut(10));
		m_btnPanel.add(m_cancelButton);

		/*
		 * Main Panel
		 */

		m_mainPanel = new JPanel();
		m_mainPanel.setLayout(new BoxLayout(m_mainPanel, BoxLayout.Y_AXIS));
		m_mainPanel.setPreferredSize(new Dimension(400, 300));
		m_mainPanel.setMaximumSize(new Dimension(400, 300));
		m_mainPanel.setMinimumSize(new Dimension(400, 300));
		m_mainPanel.setBounds(10, 10, 400, 300);

		m_mainPanel.add(Box.createVerticalStrut(10));
		m_mainPanel.add(m_statusPanel);
		m_mainPanel.add(Box.createVerticalStrut(5));
		m_mainPanel.add(m_numberPanel);
		m_mainPanel.add(Box.createVerticalStrut(2));
		m_mainPanel.add(m_btnPanel);

		m_JDialog.getContentPane().add(m_mainPanel);
	}

	/*
	 * Reads current TTISDN data through the CIFManager and the CIFDataModelBO
	 */

	@SuppressWarnings("unchecked")
	public void readData() {
		
		/*
		 * action to read the interface status dualmode - inis_read
		 */
		ActionManager.getActionManager().performAction("inis_read");
		
		// The isdn entry holds "0" or "1"; a missing entry is treated as "0".
		HashMap interfaces = CIFManager.getCIFManager().getInterfaceDetails();
		String ethStatus =  (String)interfaces.get("isdn");
		if(ethStatus==null)
		{
			ethStatus = m_dualstatus;
		}

		if(ethStatus.equals(m_dualstatus))	
		{
			m_interfaceCheck.setSelected(false);
			interfaceStatus=m_dualstatus;
		}
		// Values other than "0" and "1" match neither test, leaving the check box unchanged and
		// interfaceStatus empty.
		if(ethStatus.equals("1"))
		{
			m_interfaceCheck.setSelected(true);
			interfaceStatus="1";
		}	
		
		
		/*
		 * action to read the power mode status
		 */
		ActionManager.getActionManager().performAction("itisdn_read");
		
		HashMap<String,String> itisdnmap =  CIFDataModelBO.getCIFDataModelBO().getResponseMap();
    	String powermode = itisdnmap.get("powermodestatus");
    	System.err.println("-------------------"+powermode+"--------------------------------");
    	// Only the exact string "1" checks the power box; null or any other value counts as off
    	// and sends "0".
    	if("1".equals(powermode)){
    		m_powerCheck.setSelected(true);
    		powerStatus = "1";
    	}
    	else{
    		m_powerCheck.setSelected(false);
    		powerStatus = m_dualstatus;
    	}
    	/*
    	 * actions to read MSN numbers for all the codings
    	 */
    	final ArrayList codingList = new ArrayList();
		codingList.add("ambe");
		codingList.add("isdn64");
		codingList.add("udi");
		codingList.add("rdi");
		
		// As in the interface listener, the responses are cleared so that failed reads show up as
		// empty combos.
		CIFManager.getCIFManager().setITMSNLISTresponse(null);
		CIFManager.getCIFManager().setITMSNResponse(null);
		
		
		for(int i=0;i<codingList.size();i++)
		{
			String coding = (String)codingList.get(i);
			final CIFManager cifManager = CIFManager.getCIFManager();
		
			// The initial reads always use Isdn1, which matches the interface combo's first item
			// "1".
			cifManager.setInputData(interfaceName, interfaceStatus, powerStatus, "Isdn1", coding);
			ActionManager.getActionManager().performAction("itmsnlist_read");
			
		}
		
		m_numberLst = CIFManager.getCIFManager().getITMSNLISTresponse();
		
		ActionManager.getActionManager().performAction("itmsn_read");
        m_MSNList = CIFManager.getCIFManager().getITMSNResponse();
        updateUI(m_numberLst, m_MSNList);
      
    }
	/**
	 * Both lists must be non-null to refill the combos; if either is null, all four are emptied
	 * and nothing is selected.
	 */
	public void updateUI(List testList, List currentList){
		if(testList!=null && currentList!=null){
			m_interfaceCombo.setSelectedItem("Isdn1");
			System.err.println("configureTTisdn-----------------"+m_interfaceCombo.getSelectedItem());
		    refreshComboBox(testList, currentList);
			}
		else{
			 m_speech.removeAllElements();
             m_audio.removeAllElements();
             m_udi.removeAllElements();
             m_rdi.removeAllElements();    
		}
	}
	
	/**
	 * testList must hold at least four inner lists of strings, read by index as speech, audio, UDI
	 * and RDI. That is the same order in which the coding loops issue ambe, isdn64, udi and rdi. A
	 * null testList leaves all four combos empty.
	 */
	public void refreshComboBox(List testList,List readList){
		m_speech.removeAllElements();
        m_audio.removeAllElements();
        m_udi.removeAllElements();
        m_rdi.removeAllElements();
		// Stored back so that m_numberLst always matches the lists currently shown.
		m_numberLst = testList;
		List speechList = new ArrayList();
		List audioList = new ArrayList();
		List udiList = new ArrayList();
		List rdiList = new ArrayList();
		if(m_numberLst!=null)
		{
		 	speechList = (List) m_numberLst.get(0);
	        audioList = (List) m_numberLst.get(1);
	        udiList = (List) m_numberLst.get(2);
	        rdiList = (List) m_numberLst.get(3);
		}
		for(int w=0;w<speechList.size();w++)
        {
        	m_speech.addElement((String)speechList.get(w));
        }
        for(int x=0;x<audioList.size();x++)
        {
        	m_audio.addElement((String)audioList.get(x));
        }
        for(int y=0;y<udiList.size();y++)
        {
        	m_udi.addElement((String)udiList.get(y));
        }
        for(int z=0;z<rdiList.size();z++)
        {
        	m_rdi.addElement((String)rdiList.get(z));
        }
        // Adding to an empty DefaultComboBoxModel selects the first item, and an uneditable
        // JComboBox ignores a value that is not among its items. For example, if the speech items
        // are "10" and "11", a read value of "11" selects 11, while "99" leaves 10 selected.
        if (readList != null && readList.size() == 4) {
            m_speechCombo.setSelectedItem((String) readList.get(0));
            m_audioCombo.setSelectedItem((String) readList.get(1));
            m_udiCombo.setSelectedItem((String) readList.get(2));
            m_rdiCombo.setSelectedItem((String) readList.get(3));
        }
        System.err.println("configurettisdn--------------"+m_speechCombo.getSelectedItem());
        }
	
	private void start() {
		System.err.println(m_speechCombo.getSelectedItem());
		// Lays out the panels before the dialog is positioned and shown.
		m_JDialog.validate();
		m_JDialog.repaint();
		setLocation(m_JDialog);
		m_JDialog.setVisible(true);
	}

	/**
	 * Centers the settings dialog on the screen.
	 * 
	 * @param dialog
	 *            not used; the settings dialog itself is positioned.
	 */
	public void setLocation(JDialog dialog) {
		Toolkit toolkit = null;
		Dimension dimension = null;

		toolkit = Toolkit.getDefaultToolkit();
		dimension = toolkit.getScreenSize();

		int nScreenHeight = (int) dimension.getHeight();
		int nScreenWidth = (int) dimension.getWidth();

		int nFrameHeight = m_JDialog.getHeight();
		int nFrameWidth = m_JDialog.getWidth();

		// Centers by halving the free space; a 420 by 330 dialog on a 1920 by 1080 screen goes to
		// (750, 375).
		m_JDialog.setLocation((nScreenWidth - nFrameWidth) / 2,
			(nScreenHeight - nFrameHeight) / 2);
	}

	/**
	 * Exposes the interface check box that readData sets from the read status.
	 */
	public JCheckBox getInterfaceCheckBox() {
		return m_interfaceCheck;
	}

	public JCheckBox getPowerCheckBox() {
		return m_powerCheck;
	}

	public JTextField getSpeechTextField() {
		return null;
	}

	public JTextField getAudioTextField() {
		return null;
	}

	public JTextField getUDITextField() {
		return null;
	}

	public JTextField getRDITextField() {
		return null;
	}

	/**
	 * Closes the dialog from outside, as the Cancel button does internally; DISPOSE_ON_CLOSE gives
	 * the window's close button the same effect.
	 */
	public void disposeDialog() {
		m_JDialog.dispose();
	}

}
