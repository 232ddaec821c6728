/*
 * Builds and drives a modal Swing dialog for editing a dedicated connection: an icon picker with a
 * 12-character label field, an application-template combo, desired and minimum rate combos, an
 * error-correction check box, and Help/OK/Cancel/Apply buttons. Screen text comes from the
 * "DedicatedConnectionTab" element map, and button and rate-combo events go to a
 * DedicatedConnectionListener. createGUI must run before refresh, because refresh reads the icon
 * list and button list that createGUI builds. refresh copies a ConnectionInfo into the widgets,
 * and getDedicatedInfo reads them back into a new ConnectionInfo. The two rate combos are static,
 * so each createGUI call replaces them for every instance.
 */
package com.weldazo.cnm.ui;

import com.weldazo.cnm.service.CNMServiceManager;
import com.weldazo.cnm.service.TFTManager;
import com.weldazo.commonlib.ConstantClass;
import com.weldazo.commonlib.JOptionDialog;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.resourcemgt.ResourceManager;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.ui.LaunchPadUI;
import com.weldazo.userprofiles.bo.ConnectionInfo;

import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

/**
 * 
 * This class is used to view the dedicated connection tab.Icon properties can be
 * set with the help of this class
 */
public class DedicatedConnectionTab extends JDialog
{
	//Declaring variables and objects
	
    private  JPanel            m_parentPanel             = null;

    private  JLabel            m_titleLabel              = null;
    private  JPanel            m_iconPanel               = null;
    private  JPanel            m_connButtonPanel         = null;
    private  JPanel            m_imagePanel              = null;
    private  JLabel            m_imageLabel              = null;
    private  JLabel            m_iconLabel               = null;
    private  JTextField        m_iconLabelTextField      = null;
    private  JPanel            m_applicationTFTPanel     = null;
    private  JTextArea         m_appnTFTTextArea         = null;
    private  JComboBox         m_TFTComboBox             = null;

    private  JPanel            m_streamingServicePanel   = null;
    private  JLabel            m_desRateLabel            = null;
    /**
     * Static and public, so outside code can reach it without an instance; each createGUI call
     * installs a new combo here. Items have the form value plus "k", for example "64k".
     */
    public  static JComboBox   m_desRateComboBox         = null;
    private  JLabel            m_minRateLabel            = null;
    public  static JComboBox   m_minRateComboBox         = null;
    private  JCheckBox         m_errorCorrCheckBox       = null;

    private  JPanel            m_bottomPanel             = null;
    private  JButton           m_helpButton              = null;
    private  JButton           m_okButton                = null;
    private  JButton           m_cancelButton            = null;
    private  JButton           m_applyButton             = null;
    /**
     * Rebuilt by each getIconList call, and its order matches s_stBtnList, so the same index picks
     * an icon path and its button.
     */
    private  List              m_iconList                = null;
    /**
     * Id and order are copied from the current ConnectionInfo and passed back unchanged in
     * getDedicatedInfo, so the caller can match an edited connection to the stored one.
     */
    private  int               m_nConnOrder              = 0;
    private  int               m_nConnId                 = 0;

    /**
     * Index into both m_iconList and s_stBtnList for the icon shown as selected; it starts at 0,
     * so the first icon is used when no path matches.
     */
    private  int               s_stnSelectedIconIndex    = 0;
    private  String            m_strSelectedIconTitle    = null;
    /**
     * Holds the ConnIconButtons in the order fillConnButtonPanel adds them, which is the order of
     * getIconList.
     */
    private  List              s_stBtnList               = null;

    private  String                   m_lastAccessedConnIconPath  = null;
    /**
     * Button whose label tracks the text field as the user types; the key listener dereferences
     * it, so it must be set by showSelectedIcon or setLastAccessedBtn before any key event.
     */
    private  ConnIconButton           m_lastAccessedButton        = null;
    private  DedicatedIconListener     m_dedicatedIconListener    = null;
    private DedicatedConnectionListener m_dedicatedConnectionListener = null;
    private  ConnectionPanel          m_connPanel                 = null;
    private TFTManager tftm;
    private  ConnectionTab            m_objConnectionTab         = null;
    private  ConnectionInfo           m_connInfo                 = null;
	private  ConnectionOptionPopUp   m_connPOPUP  = null;
    private Map                m_connectionMap           = null;
    /**
     * Copied from the loaded ConnectionInfo and written back through setVisible on the object that
     * getDedicatedInfo builds.
     */
    private boolean            m_bIsVisible              = true;
    private final  Font m_t3Font = ConstantClass.T3FONT;
    /**
     * Set to true only by the constructor that takes a ConnectionTab; the other paths leave it
     * false.
     */
    private boolean isEditable = false;
    /**
     * Last instance made by getInstanceDedicatedConnectionTab.
     */
    private static DedicatedConnectionTab m_objDedicatedConnectionTab=null;
    
 
    /**
     * Source of both rate lists: each map value becomes one combo item, and it is loaded only in
     * the private constructor.
     */
    private Map<String, String> m_hmpSupportedDataIcon = null;
    private CNMServiceManager m_objCNMServiceManager = CNMServiceManager.getCNMServiceManagerInstance();
	private JPanel m_desMinRatePanel;
	private JPanel m_errCorrPanel;
	private JPanel m_desRatePanel;
	private JPanel m_minRatePanel;
	
	/**
	 * Makes a new dialog on each call rather than reusing the stored one. The caller must call
	 * init before setConnectionInfo, because the private constructor builds no widgets.
	 */
	public static  DedicatedConnectionTab getInstanceDedicatedConnectionTab()
	{
		m_objDedicatedConnectionTab=new DedicatedConnectionTab();
		return m_objDedicatedConnectionTab;
	}

	/**
	 * 
	 * This method calls the create gui
	 */
	public void init()
	{
		// Builds every widget and loads the icon list; refresh relies on both.
		createGUI();
		setModal(true);
	}
    /**
     * This method is used to set initial values for the variables declared
     */
    private DedicatedConnectionTab()
    {
        // Parents the dialog to the launch pad main frame, and fetches the supported data rates
        // that createGUI turns into combo items.
        super(LaunchPadUI.getLaunchPadUI().getMainFrame());
        m_hmpSupportedDataIcon = com.weldazo.security.service.SecurityManager.getSecurityManager().getUTDetails().getUtCapacity().getSupportedDataIconsMap();
    }
    
	public void setConnectionTab(ConnectionTab objConnTab)
	{
		m_objConnectionTab=objConnTab;
	}
	public void setDedicatedIconListener(DedicatedIconListener objDedicatedIconLst)
	{
		m_dedicatedIconListener=objDedicatedIconLst;
	}
	public void setDedicatedConnectionListener(DedicatedConnectionListener objDedicatedConnLst)
	{
		m_dedicatedConnectionListener=objDedicatedConnLst;
	}
	public void setConnectionPanel(ConnectionPanel objConnPnl)
	{
		m_connPanel=objConnPnl;
	}
	public void setConnectionInfo(ConnectionInfo objConnInfo)
	{
		m_connInfo=objConnInfo;
		// Visibility is read before refresh, and refresh does not change it, so getDedicatedInfo
		// carries this flag back.
		m_bIsVisible=m_connInfo.isIconVisible();
		refresh(m_connInfo);
	}
    public void setConnectionOptionPopUp(ConnectionOptionPopUp connPop)
    {
        m_connPOPUP=connPop;
    }

    /**
     * Creates an editable dialog for the given connection and shows it
     * @param connInfo
     * @param connTab
     */
    public DedicatedConnectionTab(ConnectionInfo connInfo, ConnectionTab connTab)
    {
        // Parents the dialog to the connection tab's dialog and takes its panel, so listeners can
        // reach the panel through getConnectionPanel.
        super(connTab.getConnectionTabDialog());
        m_connPanel = connTab.getConnectionPanel();
        isEditable=true;
        createGUI();

        m_bIsVisible=connInfo.isIconVisible();
        refresh(connInfo);
        setModal(true);
        // The dialog is modal, so setVisible blocks, and this constructor returns only after the
        // dialog closes; all state must be in place before this call.
        setVisible(true);
    }
    
    public DedicatedConnectionTab(ConnectionInfo connInfo)
    {
        // View path: isEditable stays false, and OK stays disabled until an edit enables it.
        super(LaunchPadUI.getLaunchPadUI().getMainFrame());                
        createGUI();
        m_okButton.setEnabled(false);
        m_bIsVisible=connInfo.isIconVisible();
        
        refresh(connInfo);
        setModal(true);
        setVisible(true);
    }
    
    /**
     * This method is used to create GUI using swing components
     * 
     *
     */
    public  void createGUI()
    {
        try
        {
        	ScreenResourceManager scrMgr = new ScreenResourceManager();
    		// Loads the localized strings keyed by names such as "icon", "title" and "ok"; every
    		// label below reads from this map.
    		m_connectionMap=scrMgr.getScreenElements("DedicatedConnectionTab");
        }
        catch(IOException ioexp)
        {
        	// On a read failure the message is shown and building continues with whatever map the
        	// field already holds.
        	MessageHandler.getMessageHandler();
			MessageHandler.displayMessage("MMI_9005");

        }
        // Reset here so the button list matches the icons that fillConnButtonPanel adds next.
        s_stBtnList               = new ArrayList();
        // The icon listener is obtained through a shared accessor and pointed at this dialog, so
        // icon clicks act on the newest dialog built.
        m_dedicatedIconListener    = DedicatedIconListener.getInstanceDedicatedIconListener();
        m_dedicatedIconListener.setDedicatedConnectionTab(this);
        // One listener instance serves the rate combos and the Help, OK, Cancel and Apply buttons,
        // and tells them apart by action command.
        m_dedicatedConnectionListener=new DedicatedConnectionListener(this);
        Container contentPane     = getContentPane();
        //Parent panel --iconProperties
        m_parentPanel = new JPanel();
        // The fixed 430 by 540 size of the main panel fits inside the 440 by 585 dialog size set
        // at the end.
        m_parentPanel.setPreferredSize(new Dimension(430, 540));
        m_parentPanel.setMaximumSize(new Dimension(430, 540));
        BoxLayout layout = new BoxLayout(m_parentPanel, BoxLayout.Y_AXIS);
 
        //Icon Panel
        m_iconPanel = new JPanel();
        m_iconPanel.setPreferredSize(new Dimension(420, 260));
        m_iconPanel.setMaximumSize(new Dimension(420, 260));
        EtchedBorder etchedBorder = new EtchedBorder();
        TitledBorder titledBorder = new TitledBorder(etchedBorder, (String)m_connectionMap.get("icon"), TitledBorder.LEFT, TitledBorder.TOP,m_t3Font);
        m_iconPanel.setBorder(titledBorder);
        new BoxLayout(m_iconPanel, BoxLayout.Y_AXIS);
        m_parentPanel.add(m_iconPanel);

        //Title label 

        m_titleLabel = new JLabel((String)m_connectionMap.get("titleLabel"));
		m_titleLabel.setPreferredSize(new Dimension(400, 15));
		m_titleLabel.setMaximumSize(new Dimension(400, 15));
        m_iconPanel.add(m_titleLabel);
        m_titleLabel.setFont(m_t3Font);

        //Connection-button panel
        m_connButtonPanel = new JPanel();
        // The icon buttons sit in a horizontal scroll pane, so six or more icons stay reachable
        // inside a 400-pixel-wide strip.
        JScrollPane scrollForBtns = new JScrollPane(m_connButtonPanel);
        scrollForBtns.setPreferredSize(new Dimension(400, 100));
        scrollForBtns.setMaximumSize(new Dimension(400, 100));
        new BoxLayout(m_connButtonPanel, BoxLayout.X_AXIS);
        m_connButtonPanel.setBackground(Color.white);
        // Each arrow click on the horizontal scroll bar moves 106 pixels.
        scrollForBtns.getHorizontalScrollBar().setUnitIncrement(106);
        m_iconPanel.add(scrollForBtns);
        // Must run after m_connButtonPanel exists and after the icon listener is set, since each
        // button is given that listener as it is added.
        fillConnButtonPanel();

        //Image panel
        m_imagePanel = new JPanel();
        m_imagePanel.setPreferredSize(new Dimension(400, 100));
        m_imagePanel.setMaximumSize(new Dimension(400, 100));
        new BoxLayout(m_imagePanel, BoxLayout.X_AXIS);
        m_iconPanel.add(m_imagePanel);

        //Image label
        m_imageLabel = new JLabel("");
        m_imageLabel.setPreferredSize(new Dimension(80, 90));
        m_imageLabel.setMaximumSize(new Dimension(80, 90));
        m_imagePanel.add(m_imageLabel);
        // The preview label shows the selected icon at larger size; showSelectedIcon fills it in.
        m_imageLabel.setBorder(new RoundedBorder());
        m_iconLabel           = new JLabel((String)m_connectionMap.get("Icon_label"));
        m_iconLabel.setPreferredSize(new Dimension(88, 21));
        m_iconLabel.setMaximumSize(new Dimension(88, 21));
        m_imagePanel.add(Box.createHorizontalStrut(62));
        // The caption and the text field start disabled; updateGUI enables the text field for
        // editing.
        m_iconLabel.setEnabled(false);
        m_imagePanel.add(m_iconLabel);
        m_iconLabel.setFont(m_t3Font);

        //Empty area
        m_imagePanel.add(Box.createHorizontalStrut(3));
        
        //Image Label TextField
        m_iconLabelTextField = new JTextField("");
        m_iconLabelTextField.setPreferredSize(new Dimension(130, 21));
        m_iconLabelTextField.setMaximumSize(new Dimension(130, 21));
        m_iconLabelTextField.setFont(m_t3Font);
        m_iconLabelTextField.setEnabled(false);
        m_imagePanel.add(m_iconLabelTextField);
        // Two key hooks: keyTyped enforces the length limit before a character is inserted, and
        // keyReleased mirrors the finished text and updates the buttons.
        m_iconLabelTextField.addKeyListener(new KeyAdapter()
		{
			public void keyReleased(KeyEvent keyevent) 
			{
				String ipStr = m_iconLabelTextField.getText();
			    // Copies the label onto the selected icon button as the user types, so the button
			    // caption always matches the field.
			    m_lastAccessedButton.setText(ipStr);
			    // A blank or all-space label disables both OK and Apply, so a connection cannot be
			    // saved without a label.
			    if(m_iconLabelTextField.getText().trim().equals(""))
			    {
			    	m_applyButton.setEnabled(false);
			    	m_okButton.setEnabled(false);
			    }
			    else
			    {
			    	m_applyButton.setEnabled(true);
			    	m_okButton.setEnabled(true);
			    }
			    
			}
			public void keyTyped(KeyEvent keyevent)
			{
				 String strIconLabel = m_iconLabelTextField.getText();
				  // Runs before the typed character is inserted: once the field holds 12 or more
				  // characters, a further character is rejected. For example, with "ABCDEFGHIJKL"
				  // typed, pressing M is consumed, the limit message appears, and the text stays
				  // 12 characters.
				  if(strIconLabel.length() > 11 )
				  {
					  // Delete and Backspace still pass through, so the user can shorten a full
					  // label.
					  if(keyevent.getKeyChar() != KeyEvent.VK_DELETE  && keyevent.getKeyChar() != KeyEvent.VK_BACK_SPACE)
					  {
						 keyevent.consume();
						 ImageIcon hPlusmarks = new ImageIcon(ResourceManager.getResourceManager().
					              getResourceURL("com/weldazo/startup/resource/images/Info.gif"));
						 JOptionDialog.showMessageDialog(DedicatedConnectionTab.this, (String)m_connectionMap.get("Maximum_allowed"),(String)m_connectionMap.get("information"), JOptionDialog.INFORMATION_MESSAGE,hPlusmarks);
					     // Cuts the text to its first 12 characters, which also trims any longer
					     // text that reached the field by another route.
					     m_iconLabelTextField.setText(strIconLabel.substring(0,12));
					  }
				  }
			}
		});

        //Application template panel
        m_applicationTFTPanel   = new JPanel();
        m_applicationTFTPanel.setPreferredSize(new Dimension(420, 100));
        m_applicationTFTPanel.setMaximumSize(new Dimension(420, 100));
        etchedBorder = new EtchedBorder();
        titledBorder = new TitledBorder(etchedBorder, (String)m_connectionMap.get("Application_Template"),TitledBorder.LEFT, TitledBorder.TOP,m_t3Font);
        m_applicationTFTPanel.setBorder(titledBorder);
        new BoxLayout(m_applicationTFTPanel, BoxLayout.X_AXIS);
        m_parentPanel.add(m_applicationTFTPanel);
        m_appnTFTTextArea       = new JTextArea((String)m_connectionMap.get("appTextArea"),2,2);
        m_appnTFTTextArea.setPreferredSize(new Dimension(280, 21));
        m_appnTFTTextArea.setMaximumSize(new Dimension(280, 21));
        m_appnTFTTextArea.setLineWrap(true);
        m_appnTFTTextArea.setAlignmentY(0.5f);
       
        m_applicationTFTPanel.add(m_appnTFTTextArea);
        m_applicationTFTPanel.add(Box.createVerticalStrut(55));
        Color backgroundColor = m_applicationTFTPanel.getBackground();
        m_appnTFTTextArea.setBackground(backgroundColor);
        m_appnTFTTextArea.setEditable(false);
        m_appnTFTTextArea.setWrapStyleWord(true);
        m_appnTFTTextArea.setFont(m_t3Font);

        //Application template Combo box
        m_TFTComboBox = new JComboBox();
        m_applicationTFTPanel.add(m_TFTComboBox);
        // Fills the template combo before the action listener is attached below, so loading the
        // list does not enable OK or Apply.
        addTFT();
        m_TFTComboBox.setFont(m_t3Font);
        m_TFTComboBox.addActionListener( new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				// Choosing a template enables OK and Apply only when the label is not blank, which
				// keeps the rule set in keyReleased.
				if(!(m_iconLabelTextField.getText().trim().equalsIgnoreCase("")))
					{
					m_applyButton.setEnabled(true);
					m_okButton.setEnabled(true);

					}
			}			
		}
	);
       
        //Streaming Service panel
        m_streamingServicePanel   = new JPanel();
        m_streamingServicePanel.setPreferredSize(new Dimension(420, 130));
        m_streamingServicePanel.setMaximumSize(new Dimension(420, 130));
        etchedBorder = new EtchedBorder();
        titledBorder = new TitledBorder(etchedBorder, (String)m_connectionMap.get("streaming_service"),TitledBorder.LEFT, TitledBorder.TOP,m_t3Font);
        m_streamingServicePanel.setBorder(titledBorder);
       FlowLayout flowLayout = new FlowLayout(FlowLayout.LEFT);
       m_streamingServicePanel.setLayout(new BoxLayout(m_streamingServicePanel, BoxLayout.Y_AXIS));
        m_parentPanel.add(m_streamingServicePanel);
       
        FlowLayout desFlow = new FlowLayout(FlowLayout.LEFT);
        desFlow.setHgap(15);
        m_desRatePanel = new JPanel(desFlow);
        m_minRatePanel = new JPanel(desFlow);
        m_errCorrPanel = new JPanel(flowLayout);
        flowLayout.setHgap(10);
        
        
        //Desired rate Label
        m_desRateLabel     = new JLabel("<HTML>"+(String)m_connectionMap.get("Desired_Rate")+"</HTML>");
        m_desRateLabel.setFont(m_t3Font);
        m_desRateLabel.setPreferredSize(new Dimension(115, 25));
        m_desRatePanel.add(m_desRateLabel);
        //Desired rate Combo box
        m_desRateComboBox  = new JComboBox();
        m_desRatePanel.add(m_desRateComboBox);
       
        // One item per supported-rate entry, in the map's iteration order, with "k" appended; for
        // example "128" becomes "128k". An empty map leaves the combo empty.
        if (! m_hmpSupportedDataIcon.isEmpty())
        {
            for(Map.Entry<String, String> entry : m_hmpSupportedDataIcon.entrySet())
            {
                m_desRateComboBox.addItem(entry.getValue()+"k");
            }
        }  
        
       
        // The listener uses this command to tell desired-rate changes apart from the minimum-rate
        // combo, which gets no command here.
        m_desRateComboBox.setActionCommand("desired_rate");
        m_desRateComboBox.addActionListener(m_dedicatedConnectionListener);
        //Minimum rate label
        m_minRateLabel    = new JLabel("<HTML>"+(String)m_connectionMap.get("Minimum_Rate")+"</HTML>");
        m_minRateLabel.setFont(m_t3Font);
        m_minRateLabel.setPreferredSize(new Dimension(115, 25));
        m_minRatePanel.add(m_minRateLabel);
        
        //Minimum rate Combo box
        m_minRateComboBox = new JComboBox();
        m_minRatePanel.add(m_minRateComboBox);
        
        m_TFTComboBox.setPreferredSize(new Dimension(105, 21));
        m_TFTComboBox.setMaximumSize(new Dimension(105, 21));
        m_desRateComboBox.setPreferredSize(new Dimension(105, 21));
        m_desRateComboBox.setMaximumSize(new Dimension(105, 21));
        m_minRateComboBox.setPreferredSize(new Dimension(105, 21));
        m_minRateComboBox.setMaximumSize(new Dimension(105, 21));
        
        //      Adding data rates to combobox
        if (! m_hmpSupportedDataIcon.isEmpty())
        {
            for(Map.Entry<String, String> entry : m_hmpSupportedDataIcon.entrySet())
            {
                m_minRateComboBox.addItem(entry.getValue()+"k");
            }
        }
        // The listener is attached after the items are added, so filling the list does not fire
        // it.
        m_minRateComboBox.addActionListener(m_dedicatedConnectionListener);
        //Error correction check box
        m_errorCorrCheckBox = new JCheckBox((String)m_connectionMap.get("error_correction"));
        // The minimum rate is shown but cannot be changed directly; updateGUI also keeps it
        // disabled.
        m_minRateComboBox.setEnabled(false);
        m_errorCorrCheckBox.setFont(m_t3Font);
        m_errorCorrCheckBox.addActionListener(new ActionListener()
     {
             public void actionPerformed(ActionEvent e)
             {
                     // Toggling error correction enables only Apply, not OK, and only while the
                     // label is not blank.
                     if(!(m_iconLabelTextField.getText().trim().equalsIgnoreCase("")))
                             {
                     m_applyButton.setEnabled(true);
                             }
             }			
     }
);
        m_errCorrPanel.add(m_errorCorrCheckBox);
        m_streamingServicePanel.add(m_desRatePanel);
        m_streamingServicePanel.add(m_minRatePanel);
        m_streamingServicePanel.add(m_errCorrPanel);

        //bottom panel
        m_bottomPanel = new JPanel();
        m_bottomPanel.setPreferredSize(new Dimension(420, 40));
        m_bottomPanel.setMaximumSize(new Dimension(420, 40));
        m_bottomPanel.setBorder(new CompoundBorder(new EmptyBorder(6,1,0,1),new EtchedBorder()));
        m_bottomPanel.setLayout(new BoxLayout(m_bottomPanel, BoxLayout.X_AXIS));
        m_parentPanel.add(m_bottomPanel);

        //Help button
        m_helpButton      = new JButton((String)m_connectionMap.get("help"));
        m_bottomPanel.add(Box.createHorizontalStrut(1));
        m_bottomPanel.add(m_helpButton);
        m_bottomPanel.add(Box.createGlue());
        m_helpButton.setActionCommand("help");
        m_helpButton.setFont(m_t3Font);
        m_helpButton.addActionListener(m_dedicatedConnectionListener);

        //OK button
        m_okButton        = new JButton((String)m_connectionMap.get("ok"));
        // OK starts disabled and is enabled only by an edit that leaves a non-blank label.
        m_okButton.setEnabled(false);
        m_okButton.setActionCommand("ok");
        m_okButton.setFont(m_t3Font);
        m_okButton.addActionListener(m_dedicatedConnectionListener);

        //Cancel button
        m_cancelButton    = new JButton((String)m_connectionMap.get("cancel"));
        m_bottomPanel.add(m_cancelButton);
        m_bottomPanel.add(Box.createHorizontalStrut(1));
        m_cancelButton.setActionCommand("cancel");
        m_cancelButton.setFont(m_t3Font);
        m_cancelButton.addActionListener(m_dedicatedConnectionListener);

        //Apply button
        m_applyButton     = new JButton((String)m_connectionMap.get("apply"));
        m_applyButton.setEnabled(false);
        m_bottomPanel.add(m_applyButton);
        m_bottomPanel.add(Box.createHorizontalStrut(1));
        m_applyButton.setActionCommand("apply");
        m_applyButton.setFont(m_t3Font);
        m_applyButton.addActionListener(m_dedicatedConnectionListener);

        //set GUI properties
        contentPane.add(m_parentPanel);
        setTitle((String)m_connectionMap.get("title"));
        setFont(m_t3Font);
        setSize(440, 585);
        setResizable(false);
        // Must come after setSize, because setLocation centers the dialog using its current width
        // and height.
        setLocation(this);
    }
    
    private void addTFT() 
	{
    	// Creates a new TFTManager on each call and keeps it in the tftm field.
    	tftm = new TFTManager();
    	try
    	{
    		Vector allTFTS = (Vector)tftm.getAllTFTS();
    		// The result is cast to a Vector and sorted in natural order, so template names appear
    		// alphabetically when they are strings.
    		Collections.sort(allTFTS);
    		DefaultComboBoxModel dcmodel = new DefaultComboBoxModel(allTFTS);
    		// Clears the old items before installing the new model. If the list cannot be read,
    		// the message is shown and the combo keeps no items.
    		m_TFTComboBox.removeAllItems();
    		m_TFTComboBox.setModel(dcmodel);
    	}
    	catch(IOException ioexp)
    	{
    		MessageHandler.getMessageHandler();
			MessageHandler.displayMessage("MMI_9005");
    	}
	}
	/**
     * method to retrive the connInfo
     * @return ConnectionInfo
     */
    public ConnectionInfo getDedicatedInfo()
    {
    	
    	// Builds a new ConnectionInfo from the current widget values; the "k" suffix is stripped
    	// from both rates so the stored rates are plain numbers.
    	ConnectionInfo conInfo     = null;
       String connType      = "connection";
        String connCategory  = "Dedicated";
        String iconLabel     = m_iconLabelTextField.getText();
        String iconPath      = m_lastAccessedButton.getIconPath();
        String tftName       = (String)m_TFTComboBox.getSelectedItem();
        String desiredRate   = (String)m_desRateComboBox.getSelectedItem();
        // Cuts at the first "k", so "256k" becomes "256"; items added in createGUI all end with
        // "k".
        desiredRate = desiredRate.substring(0, desiredRate.indexOf("k"));
        String minimumRate   = (String)m_minRateComboBox.getSelectedItem();
        minimumRate = minimumRate.substring(0, minimumRate.indexOf("k"));
        // The desired rate also fills the Be minimum, Be desired, RtIp desired and RtPrt desired
        // values.
        String BeMinimumRate     = desiredRate;
        String BeDesiredRate     = desiredRate;
        String RtIpDesiredRate   = desiredRate;
        String RtPrtDesiredRate  = desiredRate;
        // The minimum rate also fills RtIp minimum and RtPrt minimum, plus the Be and RtPrt
        // maximum values.
        String RtIpMinimumRate   = minimumRate;
        String RtPrtMinimumRate  = minimumRate;
        String BeMaximumRate     = minimumRate;
        String RtPrtMaximumRate  = minimumRate;
        boolean errCorrection = m_errorCorrCheckBox.isSelected();
        // When a connection was loaded, its id and order are reused so the result refers to the
        // same connection; otherwise the last stored values are used, which start at 0.
        if (m_connInfo != null)
        {
            m_nConnId = m_connInfo.getConnectionId();
            m_nConnOrder    = m_connInfo.getConnectionOrder();
        }
        conInfo = new ConnectionInfo(connType, connCategory, m_nConnId, m_nConnOrder, iconLabel, iconPath, tftName,
                desiredRate, minimumRate, BeMinimumRate, BeDesiredRate, RtIpDesiredRate,
                RtPrtDesiredRate, RtIpMinimumRate, RtPrtMinimumRate, 
                BeMaximumRate,  RtPrtMaximumRate, errCorrection);
        // Carries the icon-visibility flag from the loaded connection into the result.
        conInfo.setVisible(m_bIsVisible);
        return conInfo;
    }

    /**
     * This method is used to get the list of icons
     * @return List
     */
    public List getIconList()
    {

        // Returns a new list on each call with six icon paths in a fixed order, and also stores it
        // in m_iconList.
        m_iconList = new ArrayList();
        m_iconList.add("com/weldazo/cnm/resource/dedicatedIconImages/FTP_avail.gif");
        m_iconList.add("com/weldazo/cnm/resource/dedicatedIconImages/IM_avail.gif");
        m_iconList.add("com/weldazo/cnm/resource/dedicatedIconImages/Mail_avail.gif");
        m_iconList.add("com/weldazo/cnm/resource/dedicatedIconImages/Meet_avail.gif");
        m_iconList.add("com/weldazo/cnm/resource/dedicatedIconImages/Vid_avail.gif");
        m_iconList.add("com/weldazo/cnm/resource/dedicatedIconImages/web_avail.gif");
        return m_iconList;
    }

    /**
     * This method is used to fill the icons in ConnButtonPanel
     */
    public void fillConnButtonPanel()
    {
        List listOfImages  = getIconList();
        ConnIconButton button ;
        // Adds one button per icon path, in list order, to both the panel and s_stBtnList, so
        // button i and icon path i stay paired.
        for (int i = 0; i<listOfImages.size(); i++)
        {
        	button = new ConnIconButton((String)listOfImages.get(i));
            button.addActionListener(m_dedicatedIconListener);
            m_connButtonPanel.add(button);
            // showSelectedIcon finds buttons here by the index that refresh computes from
            // m_iconList.
            s_stBtnList.add(button);
        }
    }

    /**
     * This method is used to refresh the icon properties
     * @param connInfo
     */
    public void refresh(ConnectionInfo connInfo)
    {
        // Requires createGUI to have run first, because the loop below reads m_iconList.
        m_connInfo         = connInfo;
        m_nConnId                   = m_connInfo.getConnectionId();
        m_nConnOrder                = m_connInfo.getConnectionOrder();

        // Compares each stored icon path with the connection's path; on a match, that index and
        // the connection's label become the selection. With no match, the previous index is kept,
        // so the first icon is used on a fresh dialog.
        for (int i = 0; i < m_iconList.size(); i++)
        {
            if(((String)m_iconList.get(i)).equals(connInfo.getIconPath()))
            {
                s_stnSelectedIconIndex = i;
                m_strSelectedIconTitle = m_connInfo.getIconLabel();
            }
        }

        if (s_stnSelectedIconIndex == -1)
        {
            m_iconList.add(connInfo.getIconPath());
            s_stnSelectedIconIndex = m_iconList.size() + 1;
        }

        // Selects the button, sets its caption and the preview image, and puts the label in the
        // text field.
        showSelectedIcon();
        m_iconLabelTextField.setText(m_connInfo.getIconLabel());
        // For a non-editable JComboBox, a value not in the list leaves the current selection
        // unchanged.
        m_TFTComboBox.setSelectedItem(m_connInfo.getTFTName());
        String desRate = m_connInfo.getDesiredRate();
        String minRate = m_connInfo.getMinimumRate();
        // The stored rate is a plain number, so "k" is appended to match the combo items; for
        // example "64" selects "64k".
        desRate = desRate+"k";
        m_desRateComboBox.setSelectedItem(desRate);
        minRate = minRate+"k";
        m_minRateComboBox.setSelectedItem(minRate);
        //Error correction check box
        m_errorCorrCheckBox.setSelected(m_connInfo.getErrorCorrection());
    }

    /**
     * This method is used to show the icon which is selected for the 
     * icon properties purpose
     */
    private void showSelectedIcon()
    {
        // The index refers to the button list built in fillConnButtonPanel, so it must be within
        // the number of icons added there.
        m_lastAccessedButton = ((ConnIconButton)s_stBtnList.get(s_stnSelectedIconIndex));
        m_lastAccessedButton.setBorder(new RoundedBorder());
        // Puts the stored label on the button and in the text field, so both start with the same
        // text that keyReleased keeps in step.
        m_lastAccessedButton.setText(m_strSelectedIconTitle);
        m_lastAccessedConnIconPath = m_lastAccessedButton.getIconPath();
        m_iconLabelTextField.setText(m_strSelectedIconTitle);
        // The preview image is loaded from the class-path resource at the button's icon path.
        m_imageLabel.setIcon(new ImageIcon(ResourceManager.getResourceManager().
                getResourceURL(m_lastAccessedButton.getIconPath())));
    }
  

    /**
     * This method is used to set location for the frame 
     * 
     * 
     */
    public void setLocation(JDialog modeless)
    {
        int screenHeight        = 0;
        int screenWidth         = 0;
        Toolkit toolkit         = Toolkit.getDefaultToolkit();
        Dimension screenSize    = toolkit.getScreenSize();
        screenHeight            = (int)screenSize.getHeight();
        screenWidth             = (int)screenSize.getWidth();

        int frameHeight         = modeless.getHeight();
        int frameWidht          = modeless.getWidth();

        // Centers the dialog on the screen; for example, a 1280 by 1024 screen and a 440 by 585
        // dialog give a top-left corner at 420, 219.
        modeless.setLocation((screenWidth-frameWidht)/2,(screenHeight-frameHeight)/2);
    }

    /**
     * This method is used to set last accessed button.
     * @param btn
     */
    public void setLastAccessedBtn(ConnIconButton btn)
    {
        // Used by the icon listener when a different icon is clicked; getDedicatedInfo takes the
        // icon path from this button.
        m_lastAccessedButton = btn;
    }

    /**
     * This method is used to get last accessed button.
     * @return JButton
     */
    public JButton getLastAccessedBtn()
    {
        return m_lastAccessedButton;
    }

    /**
     * Method to get ConnectionPanel
     * @return
     */
   public ConnectionPanel getConnectionPanel()
    {
        return m_connPanel;
    }

    public JLabel getImageLabel()
    {
        return m_imageLabel;
    }

    public JLabel getIconLabel()
    {
        return m_iconLabel;
    }

    public JTextField getIconLabelTextField()
    {
        return m_iconLabelTextField;
    }

    public JButton getHelpButton()
    {
        return m_helpButton;
    }

    public JButton getOkButton()
    {
        return m_okButton;
    }

    public JButton getCancelButton()
    {
        return m_cancelButton;
    }
    
    public JButton getApplyButton()
    {
        return m_applyButton;
    }

    /**
     * Methos to get whether the screen is editbale or not
     * @return
     */
    public boolean getisEditable()
    {
    	return isEditable;
    }
    public void clearGUI()
    {
    	// Clears the text of the "Icon_label" caption, not only the text field.
    	getIconLabel().setText("");
    	getIconLabelTextField().setText("");
    }
    /**This Method is used to populate all fields of this dialog
     * with values from Business Object
     */
    public void updateGUI()
    {
    	System.out.println("DedicatedConnectionTab.updateGUI()");
    	// OK and Apply start disabled, so only a change the user makes after loading enables them.
    	getOkButton().setEnabled(false);
    	 getApplyButton().setEnabled(false);
    	System.out.println("DedicatedConnectionTab.updateGUI() getOkButton"+getOkButton().isEnabled());
    	getIconLabelTextField().setEnabled(true);
    	 System.out.println("ConnectionQualityTab.updateGUI()");
         m_objCNMServiceManager = 	     CNMServiceManager.getCNMServiceManagerInstance();
         // Reads the current connection from the CNMServiceManager instance rather than from
         // m_connInfo, and fills only the label, rate and error-correction widgets; the icon and
         // template selections are left as they are.
         ConnectionInfo connInfo =   m_objCNMServiceManager.getCurrentConnectionInfo();
         System.out.println("DedicatedConnectionTab.updateGUI() kestrel connInfo "+connInfo);
         System.out.println("DedicatedConnectionTab.updateGUI()"+connInfo.getConnectionQOS());
        
        m_iconLabelTextField.setText(connInfo.getIconLabel());

         m_desRateLabel.setEnabled(true);
         m_desRateComboBox.setEnabled(true);
         m_minRateLabel.setEnabled(true);
         // The minimum-rate combo stays disabled while the other streaming controls are enabled,
         // matching the state set in createGUI.
         m_minRateComboBox.setEnabled(false);
         m_errorCorrCheckBox.setEnabled(true);
         
         String desRate = connInfo.getDesiredRate();
         
         // The stored rate lacks the unit, so "k" is appended to match an item; an unknown value
         // leaves the selection unchanged.
         m_desRateComboBox.setSelectedItem(desRate+"k");
         
         String minRate = connInfo.getMinimumRate();
         m_minRateComboBox.setSelectedItem(minRate+"k");
         
         
         m_errorCorrCheckBox.setSelected(connInfo.getErrorCorrection());       
     
    	
    }

}  //end of class
