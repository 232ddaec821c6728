/*
 * Builds and shows a modal dialog of ISDN interface settings: two status check boxes, an interface
 * selector and four number combo boxes. Each action event makes a new screen whose init runs
 * createGUI, then readData, then start. readData reads the interface and power status with named
 * actions, and each number-list request passes those statuses on. The four lists and the current
 * selections come back through CIFManager responses that are reset to null before each batch.
 * Picking a different interface refetches the lists for "Isdn1" or "Isdn2", and the OK listener is
 * handed this screen.
 */
package com.weldazo.cif.ui;

import com.weldazo.cif.bo.CIFDataModelBO;
import com.weldazo.cif.event.ConfigureISDNOKListener;
import com.weldazo.cif.service.CIFManager;
import com.weldazo.commonlib.ActionManager;
import com.weldazo.commonlib.ConstantClass;
import com.weldazo.help.service.IMDHelpBroker;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.ui.LaunchPadUI;
import com.weldazo.telephony.bo.InterfaceConfig;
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
import java.util.Iterator;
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
import javax.swing.WindowConstants;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

/**
 * Each action event builds a fresh instance through getScreen, so no widget or status value is
 * carried from one opening of the dialog to the next.
 */
public class ConfigureTTISDNScreen extends AbstractAction {

  private static final long serialVersionUID = -4498404428939655131L;
  /** JDialog */
  private JDialog m_JDialog = new JDialog(LaunchPadUI.getLaunchPadUI().getMainFrame());
  /** JPanel */
  private JPanel m_mainPanel = null;
  /** JPanel */
  private JPanel m_interfacePanel = null;
  /** JPanel */
  private JPanel m_statusPanel = null;
  /** JPanel */
  private JPanel m_numberPanel = null;
  /** JPanel */
  private JPanel m_btnPanel = null;
  /** JLabel */
  public JLabel m_interfaceLabel = null;
  /** JLabel */
  public JLabel m_speechLabel = null;
  /** JLabel */
  public JLabel m_audioLabel = null;
  /** JLabel */
  public JLabel m_udiLabel = null;
  /** JLabel */
  public JLabel m_rdiLabel = null;
  /** JComboBox */
  public JComboBox m_interfaceCombo = null;
  /** JComboBox */
  public JComboBox m_speechCombo = null;
  /** JComboBox */
  public JComboBox m_audioCombo = null;
  /** JComboBox */
  public JComboBox m_udiCombo = null;
  /** JComboBox */
  public JComboBox m_rdiCombo = null;
  /** Vector */
  public Vector m_interfaceLst = null;
  /** DefaultComboBoxModel */
  public DefaultComboBoxModel m_interface = null;
  /** DefaultComboBoxModel */
  public DefaultComboBoxModel m_speech = null;
  /** DefaultComboBoxModel */
  public DefaultComboBoxModel m_audio = null;
  /** DefaultComboBoxModel */
  public DefaultComboBoxModel m_udi = null;
  /** DefaultComboBoxModel */
  public DefaultComboBoxModel m_rdi = null;
  /** JCheckBox */
  public JCheckBox m_interfaceCheck = null;
  /** JCheckBox */
  public JCheckBox m_powerCheck = null;
  /** JButton */
  public JButton m_helpButton = null;
  /** JButton */
  private JButton m_okButton = null;
  /** JButton */
  private JButton m_cancelButton = null;
  /** List */
  private List m_MSNList = new ArrayList();
  /** List */
  private List m_numberLst;
  /** String - Status of Interface */
  public static final String m_dualstatus = "0";
  /** String - Interface Name */
  public String m_strInterfaceName = "";
  /** String - Interface Status */
  public String interfaceStatus = "";
  /** String - Power Mode Status */
  public String powerStatus = "";
  /** String - Interface Name */
  public String interfaceName = "isdn";
  /** Dimension */
  private Dimension DimensionCombobox = null;
  /** String - Alias Name. */
  private String m_smyAliasName = "ConfigureTTISDNScreen";
  /** ConfigureTTISDNScreen */
  private static ConfigureTTISDNScreen screen = null;

  public String utbrandName = UTDetails.getDetails().getBrandName();

  /**
   * For getting the instance
   * @return instance
   */
  public static ConfigureTTISDNScreen getScreen() {
    // Always returns a new instance, not a shared one.
    screen = new ConfigureTTISDNScreen();
    return screen;
  }

  /**
   * Constructor
   */
  private ConfigureTTISDNScreen() {
  }

  /**
   * ActionPerformed
   * @param ae - ActionEvent ConFigure ISDN event 
   */
  public void actionPerformed(ActionEvent ae) {
	System.err.println("-------------");
    // Works on a newly built screen, not on the instance that received the event.
    ConfigureTTISDNScreen.getScreen().init();
    return;
  }

  /**
   * Initialization Method.
   */
  public void init() {
    // The order is needed: readData sets widgets that only exist after createGUI, and start shows
    // the modal dialog, which blocks until it is closed.
    try {
      createGUI();
      readData();
      start();
    }
    catch (FileNotFoundException ex) {
      // A FileNotFoundException from createGUI skips readData and start, so the dialog never
      // appears and only the message is printed.
      System.out.println(ex.toString());
    }
  }

  /**
   * @throws FileNotFoundException
   */
  public void createGUI() throws FileNotFoundException {
    // All label, button and border texts come from this map; a missing key yields a null text.
    Map screen = ScreenResourceManager.getScreenElements("ConfigureISDNSettingsScreen");
    DimensionCombobox = new Dimension(50, 20);
    TitledBorder title2 = null;
    TitledBorder title3 = null;
    m_JDialog.setTitle((String) screen.get("Title"));
    m_JDialog.setModal(true);
    m_JDialog.setResizable(false);
    m_JDialog.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
    m_JDialog.setSize(new java.awt.Dimension(379, 333));
    BorderFactory.createTitledBorder(new EtchedBorder(), (String) screen.get("title1"),
        TitledBorder.LEFT, TitledBorder.TOP, ConstantClass.T3FONT);
    title2 = BorderFactory.createTitledBorder(new EtchedBorder(), (String) screen.get("title2"),
        TitledBorder.LEFT, TitledBorder.TOP, ConstantClass.T3FONT);
    title3 = BorderFactory.createTitledBorder(new EtchedBorder(), (String) screen.get("title3"),
        TitledBorder.LEFT, TitledBorder.TOP, ConstantClass.T3FONT);
    m_interfaceLabel = new JLabel((String) screen.get("InterfaceLabel"));
    m_interfaceLabel.setMaximumSize(new Dimension(70, 40));
    m_interfaceLabel.setFont(ConstantClass.T3FONT);
    m_interfaceLst = new Vector();
    m_interfaceLst.add("1");
    m_interfaceLst.add("2");
    m_interface = new DefaultComboBoxModel(m_interfaceLst);
    m_interfaceCombo = new JComboBox(m_interface);
    m_interfaceCombo.setMaximumSize(DimensionCombobox);
    m_interfaceCombo.setBackground(Color.white);
    // Done before the item listener is attached, so this initial selection does not trigger a
    // reload.
    m_interfaceCombo.setSelectedItem(m_interfaceLst.get(0));
    // Reloads the number lists for the newly selected interface
    m_interfaceCombo.addItemListener(new ItemListener() {

      public void itemStateChanged(ItemEvent ie) {
        // Changing the selection also fires a DESELECTED event for the old item, so only SELECTED
        // events reload the data.
        if (ie.getStateChange() == ItemEvent.SELECTED) {
        	// "1" maps to "Isdn1" and any other choice maps to "Isdn2".
        	if(((String)m_interfaceCombo.getSelectedItem()).equalsIgnoreCase("1"))
        		m_strInterfaceName = "Isdn1"; 
        	else
        		m_strInterfaceName = "Isdn2"; 
        	
        	    List navalue = new ArrayList();
        	    navalue.add("ambe");
        	    navalue.add("isdn64");
        	    navalue.add("udi");
        	    navalue.add("rdi");
        	    // Clearing both responses first means a failed read leaves them null, and updateUI
        	    // then empties the four combos instead of showing stale numbers.
        	    CIFManager.getCIFManager().setITMSNLISTresponse(null);
                CIFManager.getCIFManager().setITMSNResponse(null);
                // One setInputData and itmsnlist_read pair is made per type, in the order ambe,
                // isdn64, udi, rdi. Each pair reuses the interface and power status that readData
                // stored.
                for (int i =0; i< navalue.size();i++)
                {
                String naValue = (String)navalue.get(i);
                CIFManager.getCIFManager().setInputData(interfaceName, interfaceStatus, powerStatus, m_strInterfaceName, naValue);
             	ActionManager.getActionManager().performAction("itmsnlist_read");
                }
            	ActionManager.getActionManager().performAction("itmsn_read");
            m_numberLst = CIFManager.getCIFManager().getITMSNLISTresponse();
            m_MSNList = CIFManager.getCIFManager().getITMSNResponse();
        	updateUI(m_numberLst,m_MSNList);
        }
      }
    });
    m_statusPanel = new JPanel();
    m_statusPanel.setBorder(title2);
    m_statusPanel.setLayout(new BoxLayout(m_statusPanel, BoxLayout.X_AXIS));
    m_statusPanel.setPreferredSize(new java.awt.Dimension(380, 55));
    m_statusPanel.setMaximumSize(new java.awt.Dimension(380, 55));
    m_statusPanel.setMinimumSize(new java.awt.Dimension(380, 55));
    m_interfaceCheck = new JCheckBox((String) screen.get("InterfaceCheck"));
    m_powerCheck = new JCheckBox((String) screen.get("PowerCheck"));
    m_interfaceCheck.setFont(ConstantClass.T3FONT);
    m_powerCheck.setFocusable(false);
    m_interfaceCheck.setFocusable(false);
    m_powerCheck.setFont(ConstantClass.T3FONT);
    m_statusPanel.add(Box.createHorizontalStrut(1));
    m_statusPanel.add(m_interfaceCheck);
    m_statusPanel.add(Box.createGlue());
    m_statusPanel.add(m_powerCheck);
    m_statusPanel.add(Box.createHorizontalStrut(1));
    // Five rows by two columns, filled row by row from the ten adds below. The interface row puts
    // its label first, but the four number rows put the combo first and the label second.
    GridLayout glayout = new GridLayout(5, 2, 15, 20);
    m_numberPanel = new JPanel();
    m_numberPanel.setBorder(title3);
    m_numberPanel.setLayout(glayout);
    m_numberPanel.setPreferredSize(new java.awt.Dimension(380, 200));
    m_numberPanel.setMaximumSize(new java.awt.Dimension(380, 200));
    m_numberPanel.setMinimumSize(new java.awt.Dimension(380, 200));
    m_speech = new DefaultComboBoxModel();
    m_speechCombo = new JComboBox(m_speech);
    m_speechCombo.setPreferredSize(DimensionCombobox);
    m_speechCombo.setBackground(Color.white);
    m_audio = new DefaultComboBoxModel();
    m_audioCombo = new JComboBox(m_audio);
    m_audioCombo.setPreferredSize(DimensionCombobox);
    m_audioCombo.setBackground(Color.white);
    m_udi = new DefaultComboBoxModel();
    m_udiCombo = new JComboBox(m_udi);
    m_udiCombo.setPreferredSize(DimensionCombobox);
    m_udiCombo.setBackground(Color.white);
    m_rdi = new DefaultComboBoxModel();
    m_rdiCombo = new JComboBox(m_rdi);
    m_rdiCombo.setPreferredSize(DimensionCombobox);
    m_rdiCombo.setBackground(Color.white);
    m_speechLabel = new JLabel((String) screen.get("SpeechLabel"));
    m_speechLabel.setMaximumSize(new Dimension(70, 30));
    m_speechLabel.setFont(ConstantClass.T3FONT);
    m_audioLabel = new JLabel((String) screen.get("AudioLabel"));
    m_audioLabel.setMaximumSize(new Dimension(70, 30));
    m_audioLabel.setFont(ConstantClass.T3FONT);
    m_udiLabel = new JLabel((String) screen.get("UDILabel"));
    m_udiLabel.setMaximumSize(new Dimension(70, 30));
    m_udiLabel.setFont(ConstantClass.T3FONT);
    m_rdiLabel = new JLabel((String) screen.get("RDILabel"));
    m_rdiLabel.setMaximumSize(new Dimension(70, 30));
    m_rdiLabel.setFont(ConstantClass.T3FONT);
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
    m_btnPanel = new JPanel();
    m_btnPanel.setLayout(new BoxLayout(m_btnPanel, BoxLayout.X_AXIS));
    m_btnPanel.setBorder(new CompoundBorder(new EmptyBorder(2, 2, 2, 1), new EtchedBorder()));
    m_btnPanel.setPreferredSize(new java.awt.Dimension(380, 40));
    m_btnPanel.setMaximumSize(new java.awt.Dimension(380, 40));
    m_btnPanel.setMinimumSize(new java.awt.Dimension(380, 40));
    m_okButton = new JButton((String) screen.get("OKButton"));
    m_okButton.setMaximumSize(new java.awt.Dimension(75, 22));
    // The listener gets this screen, and the getters and disposeDialog below are the public way
    // into its widgets and dialog.
    m_okButton.addActionListener(new ConfigureISDNOKListener(this));
    m_okButton.setFont(ConstantClass.T3FONT);
    m_cancelButton = new JButton((String) screen.get("CancelButton"));
    m_cancelButton.setMaximumSize(new java.awt.Dimension(75, 22));
    m_cancelButton.setFont(ConstantClass.T3FONT);
    m_cancelButton.addActionListener(new ActionListener() {

      public void actionPerformed(ActionEvent ae) {
        m_JDialog.dispose();
      }
    });
    m_helpButton = new JButton((String) screen.get("HelpButton"));
    m_helpButton.setMaximumSize(new java.awt.Dimension(75, 22));
    m_helpButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent ae) {
    	  // The alias string serves as the key of the help page to show.
    	  IMDHelpBroker.getIMDHelpBroker().displayHelpInMainWindow(m_smyAliasName);

      }
    });
    m_helpButton.setFont(ConstantClass.T3FONT);
    
    m_btnPanel.add(Box.createHorizontalStrut(1));
    m_btnPanel.add(m_helpButton);
    m_btnPanel.add(Box.createGlue());
    m_btnPanel.add(m_okButton);
    m_btnPanel.add(Box.createHorizontalStrut(1));
    m_btnPanel.add(m_cancelButton);
    m_btnPanel.add(Box.createHorizontalStrut(1));
    m_mainPanel = new JPanel();
    m_mainPanel.setLayout(new BoxLayout(m_mainPanel, BoxLayout.Y_AXIS));
    m_mainPanel.setPreferredSize(new java.awt.Dimension(400, 300));
    m_mainPanel.setMaximumSize(new java.awt.Dimension(400, 300));
    m_mainPanel.setMinimumSize(new java.awt.Dimension(400, 300));
    m_mainPanel.setBounds(10, 10, 400, 300);
    m_mainPanel.add(Box.createVerticalStrut(2));
    m_mainPanel.add(m_statusPanel);
    m_mainPanel.add(Box.createVerticalStrut(2));
    m_mainPanel.add(m_numberPanel);
    m_mainPanel.add(Box.createVerticalStrut(1));
    m_mainPanel.add(m_btnPanel);
    m_JDialog.getContentPane().add(m_mainPanel);
  }

  public void readData() {
    // Fills the INIS status list read just below.
    ActionManager.getActionManager().performAction("inis_read");

    List iList = CIFManager.getCIFManager().getINISStatus();
    InterfaceConfig interConfig = null;
    String licence = null;
    String intface;
    // Only the first entry whose interface is "isdn", ignoring case, is used. A null status counts
    // as "0", and any status other than "0" or "1" leaves the check box and interfaceStatus
    // unchanged.
    for (Iterator it = iList.iterator(); it.hasNext();) {
      interConfig = (InterfaceConfig) it.next();
      intface = interConfig.getInterface();
      licence = interConfig.getStatus();
      if (null == intface || !intface.equalsIgnoreCase("isdn")) {
        continue;
      }
      if (licence == null) {
        licence = "0";
      }
      if (licence.equals("0")) {
          m_interfaceCheck.setSelected(false);
          interfaceStatus = "0";
      }
      if (licence.equals("1")) {
          m_interfaceCheck.setSelected(true);
          interfaceStatus = "1";
    }
      break;
    }    

    // Fills the response map that supplies powermodestatus.
    ActionManager.getActionManager().performAction("itisdn_read");

    String powerModeStatus = CIFDataModelBO.getCIFDataModelBO().getResponseMap().get(
    "powermodestatus");
    System.err.println("-------------------"+powerModeStatus+"--------------------------------");
    // Only "1" ticks the box. A null value or any other text counts as power off, with status "0".
    if ("1".equalsIgnoreCase(powerModeStatus)) {
    	 m_powerCheck.setSelected(true); 
    	 powerStatus = "1";
    	
    }
    else{
    	m_powerCheck.setSelected(false);
    	powerStatus = "0";

    }
    
    // Same four-type fetch as the interface listener, but it always asks for "Isdn1", matching the
    // selector's default of "1".
    List nvalue = new ArrayList();
    nvalue.add("ambe");
    nvalue.add("isdn64");
    nvalue.add("udi");
    nvalue.add("rdi");
    CIFManager.getCIFManager().setITMSNLISTresponse(null);
    CIFManager.getCIFManager().setITMSNResponse(null);
    for (int i =0; i< nvalue.size();i++)
    {
    String naValue = (String)nvalue.get(i);
    CIFManager.getCIFManager().setInputData(interfaceName, interfaceStatus, powerStatus, "Isdn1", naValue);
 	ActionManager.getActionManager().performAction("itmsnlist_read");
    }
    m_numberLst = CIFManager.getCIFManager().getITMSNLISTresponse();
    // The current selections are read after all four list requests, so they are applied to combos
    // that are already filled.
    ActionManager.getActionManager().performAction("itmsn_read");
    m_MSNList = CIFManager.getCIFManager().getITMSNResponse();
    updateUI(m_numberLst,m_MSNList);
  }


  public void updateUI(List list,List msnList) {
		// Both responses must be present. If either is null, the four number combos are only
		// emptied.
		if (list != null && msnList != null) {
			m_interfaceCombo.setSelectedItem("Isdn1");

			System.err.println("configureTTisdn-----------------"
					+ m_interfaceCombo.getSelectedItem());
			refreshComboBox(list, msnList);
		} else {
			m_speech.removeAllElements();
			m_audio.removeAllElements();
			m_udi.removeAllElements();
			m_rdi.removeAllElements();

		}
	}
  
  /**
   * The models are cleared before refilling, and the given list replaces m_numberLst, so the
   * listener and readData share one source for later refreshes.
   */
  public void refreshComboBox(List m_numberLst_Value, List msnList) {
	    m_speech.removeAllElements();
	    m_audio.removeAllElements();
	    m_udi.removeAllElements();
	    m_rdi.removeAllElements();
	    m_numberLst = m_numberLst_Value;
	    
	    List speech = new ArrayList();
	    List audio = new ArrayList();
	    List udi = new ArrayList();
	    List rdi = new ArrayList();
	      // With a null list the four local lists stay empty and the combos stay empty. A non-null
	      // list must hold at least four entries, or get throws.
	      if (m_numberLst != null) {
	        speech = (List) m_numberLst.get(0);
	        audio = (List) m_numberLst.get(1);
	        udi = (List) m_numberLst.get(2);
	        rdi = (List) m_numberLst.get(3);
	      }
	      
	      // DefaultComboBoxModel selects the first element added to an emptied model, so each
	      // filled combo starts on its first number.
	      for (int s = 0; s < speech.size(); s++)
	          m_speech.addElement((String) speech.get(s));
	        for (int a = 0; a < audio.size(); a++)
	          m_audio.addElement((String) audio.get(a));
	        for (int u = 0; u < udi.size(); u++)
	          m_udi.addElement((String) udi.get(u));
	        for (int r = 0; r < rdi.size(); r++)
	          m_rdi.addElement((String) rdi.get(r));
		    if (msnList != null) {
		     // With any count other than four, the first-item defaults remain. A non-editable
		     // JComboBox ignores a value that is not in its model, so an unknown stored number
		     // also keeps the default.
		     if(msnList.size() == 4)
		     {
		    	 m_speechCombo.setSelectedItem((String)msnList.get(0));
				 m_audioCombo.setSelectedItem((String)msnList.get(1));
				 m_udiCombo.setSelectedItem((String)msnList.get(2));
				 m_rdiCombo.setSelectedItem((String)msnList.get(3));
		     }
		    }  
		    	 
	    System.err.println("configurettisdn--------------"+m_speechCombo.getSelectedItem());
	  }
  /**
   * Display UI
   */
  private void start() {
	System.err.println(m_speechCombo.getSelectedItem());
	// Laid out before centering and showing. The dialog size is fixed earlier at 379 by 333.
	m_JDialog.validate();
    m_JDialog.repaint();
    setLocation(m_JDialog);
    // The dialog is modal, so this call returns only after the dialog is disposed by Cancel, the
    // close button or disposeDialog.
    m_JDialog.setVisible(true);
  }

  /**
   * Set Location for dialog box
   * 
   * @param dialog -
   *          calling dialog
   */
  public void setLocation(final JDialog dialog) {
    // Centers m_JDialog on the screen. For example, on a 1280 by 1024 screen the 379 by 333 dialog
    // goes to (901/2, 691/2), which truncates to (450, 345).
    Dimension d = null;
    d = Toolkit.getDefaultToolkit().getScreenSize();
    int screenHeight = (int) d.getHeight();
    int screenWidth = (int) d.getWidth();
    int windowHeight = m_JDialog.getHeight();
    int windowWidth = m_JDialog.getWidth();
    m_JDialog.setLocation((screenWidth - windowWidth) / 2, (screenHeight - windowHeight) / 2);
  }

  /**
   * Exposes the interface status check box to code that holds this screen.
   */
  public JCheckBox getInterfaceCheckBox()
  {
	  return m_interfaceCheck;
  }
  
  /**
   * Exposes the power mode check box to code that holds this screen.
   */
  public JCheckBox getPowerCheckBox()
  {
	  return m_powerCheck;
  }
  
  /**
   * These four text-field getters always return null, so any caller must handle a null result.
   */
  public JTextField getSpeechTextField()
  {
	  return null;
  }

  public JTextField getAudioTextField()
  {
	  return null;
  }
  public JTextField getUDITextField()
  {
	  return null;
  }
  
  
  public JTextField getRDITextField()
  {
	  return null;
  }
  
  
  /**
   * Closes the dialog from outside the screen, which also lets the modal call in start return.
   */
  public void disposeDialog()
  {
	  m_JDialog.dispose();
  }
}
