/*
 * Runs a modal dialog for editing a dedicated-quality connection: choosing an icon image, giving
 * it a label of at most 15 characters, picking an application template, and setting desired and
 * minimum streaming rates plus error correction. createGUI loads the screen texts from a resource
 * map and lays out the panels. It also fills the icon buttons and the template list, and wires the
 * buttons and rate combos to one DedicatedConnectionListener and the icon buttons to the
 * DedicatedIconListener. refresh or updateGUI then copy a ConnectionInfo into the controls, and
 * getDedicatedInfo reads them back into a new ConnectionInfo. Rates appear with a "k" suffix in
 * the combos and are stored without it. createGUI must run before refresh, because refresh reads
 * the icon list and icon buttons that createGUI builds.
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
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

/**
 * This is the DedicatedConnectionTab class which is used to
 * display the dedicated tab of connection tab.
 */
public class DedicatedConnectionTab extends JDialog
{
	/** The m_parent panel. */
	private JPanel m_parentPanel;

	/** The m_title label. */
	private JLabel m_titleLabel;

	/** The m_icon panel. */
	private JPanel m_iconPanel;

	/** The m_conn button panel. */
	private JPanel m_connButtonPanel;

	/** The m_image panel. */
	private JPanel m_imagePanel;

	/** The m_image label. */
	private JLabel m_imageLabel;

	/** The m_icon label. */
	private JLabel m_iconLabel;

	/** The m_icon label text field. */
	private JTextField m_iconLabelTextField;

	/** The m_application template panel. */
	private JPanel m_applicationTFTPanel;

	/** The m_appn tft text area. */
	private JTextArea m_appnTFTTextArea;

	/** The m_TFT combo box. */
	private JComboBox m_TFTComboBox;

	/** The m_streaming service panel. */
	private JPanel m_streamingServicePanel;

	/** The m_des rate label. */
	private JLabel m_desRateLabel;

	/** The m_des rate combo box. */
	public JComboBox m_desRateComboBox;

	/** The m_min rate label. */
	private JLabel m_minRateLabel;

	/** The m_min rate combo box. */
	private JComboBox m_minRateComboBox;

	/** The m_error corr check box. */
	private JCheckBox m_errorCorrCheckBox;

	/** The m_bottom panel. */
	private JPanel m_bottomPanel;

	/** The m_help button. */
	private JButton m_helpButton;

	/** The m_ok button. */
	private JButton m_okButton;

	/** The m_cancel button. */
	private JButton m_cancelButton;

	/** The m_apply button. */
	private JButton m_applyButton;

	/** The m_icon list. */
	private List m_iconList;

	/** The m_n conn order. */
	private int m_nConnOrder;

	/** The m_n conn id. */
	private int m_nConnId;

	/** The s_stn selected icon index. */
	private int s_stnSelectedIconIndex;

	/** The m_str selected icon title. */
	private String m_strSelectedIconTitle;

	/** The s_st btn list. */
	private List s_stBtnList;

	/** The m_last accessed conn icon path. */
	private String m_lastAccessedConnIconPath;

	/** The m_last accessed button. */
	private ConnIconButton m_lastAccessedButton;

	/** The m_dedicated icon listener. */
	private DedicatedIconListener m_dedicatedIconListener;

	/** The m_dedicated connection listener. */
	private DedicatedConnectionListener m_dedicatedConnectionListener;

	/** The m_conn panel. */
	private ConnectionPanel m_connPanel;


	/**
	 * Template source, created anew on each addTFT call and used only there.
	 */
	private TFTManager  tftm;


	private ConnectionTab m_objConnectionTab;

	/**
	 * Connection last passed to refresh; when non-null, getDedicatedInfo takes the connection id
	 * and order from it.
	 */
	private ConnectionInfo m_connInfo = null;

	private ConnectionOptionPopUp	m_connPOPUP;

	/**
	 * Screen texts keyed by names such as "title", "ok" and "icon"; if loading fails it is an
	 * empty map, so every label lookup yields null.
	 */
	private Map m_connectionMap;

	/**
	 * Icon visibility copied from the incoming ConnectionInfo by the public constructors and
	 * written back by getDedicatedInfo; it stays true when the dialog is built through the
	 * factory.
	 */
	private boolean m_bIsVisible=true;
	private final Font m_t2Font = ConstantClass.T2FONT;
	
	/**
	 * Set to true only by the (ConnectionInfo, ConnectionTab) constructor; read through
	 * getisEditable.
	 */
	private 	boolean isEditable = false;
	/**
	 * Each call builds a new dialog and stores it in the static field, replacing the previous one;
	 * the private constructor creates no components, so the caller must call init before using any
	 * setter that touches the controls.
	 */
	public static DedicatedConnectionTab getInstanceDedicatedConnectionTab(){		
		m_objDedicatedConnectionTab = new DedicatedConnectionTab();
		return m_objDedicatedConnectionTab;
	}
	
	/**
	 * Builds the components and makes the dialog modal, but does not show it.
	 */
	public void init(){
		createGUI();		
		setModal(true);
	}
	/**
	 * Most recent dialog made by getInstanceDedicatedConnectionTab.
	 */
	private static DedicatedConnectionTab m_objDedicatedConnectionTab;

	private DedicatedConnectionTab(){				
	}

	public void setConnectionTab(ConnectionTab m_obj){
		m_objConnectionTab=m_obj;
	}
	public void setDedicatedIconListener(DedicatedIconListener m_obj){
		m_dedicatedIconListener=m_obj;
	}
	public void setDedicatedConnectionListener(DedicatedConnectionListener m_obj){
		m_dedicatedConnectionListener=m_obj;
	}		
	public void setConnectionPanel(ConnectionPanel m_obj){
		m_connPanel=m_obj;
	}
	/**
	 * Stores the connection and copies it into the controls at once, so init must already have
	 * run.
	 */
	public void setConnectionInfo(ConnectionInfo m_obj){
		m_connInfo=m_obj;
		refresh(m_obj);
	}


	public void setConnectionOptionPopUp(ConnectionOptionPopUp m_obj){
		m_connPOPUP=m_obj;
	}


	/**
	 * updateGUI fetches this singleton again before asking it for the current connection.
	 */
	private CNMServiceManager m_objCNMServiceManager = CNMServiceManager.getCNMServiceManagerInstance();


	/**
	 * Instantiates a new dedicated connection tab.
	 * 
	 * @param connInfo
	 *            the conn info
	 * @param connTab
	 *            the conn tab
	 */
	public DedicatedConnectionTab (ConnectionInfo connInfo, ConnectionTab connTab)
	{
		// The connection tab's dialog becomes the owner of this dialog.
		super (connTab.getConnectionTabDialog());
		m_connPanel = connTab.getConnectionPanel();
		// Set before the controls are built, so getisEditable reports true for this route only.
		isEditable=true;
		createGUI(); 
		// Read before refresh so that getDedicatedInfo returns the same visibility the connection
		// came in with.
		m_bIsVisible = connInfo.isIconVisible();


		refresh (connInfo);
		setModal(true);
		// setVisible(true) on a modal dialog blocks until the dialog is hidden, so this
		// constructor returns only after the user closes it.
		setVisible (true);


	}

	/**
	 * Instantiates a new dedicated connection tab.
	 * 
	 * @param connInfo
	 *            the conn info
	 */
	public DedicatedConnectionTab (ConnectionInfo connInfo)
	{
		// This route has no connection tab, so the launch pad's main frame owns the dialog.
		super (LaunchPadUI.getLaunchPadUI().getMainFrame());



		createGUI();     


		// OK stays off until a label edit or template change turns it on.
		m_okButton.setEnabled(false);


		m_bIsVisible = connInfo.isIconVisible();


		refresh (connInfo);
		setModal(true);
		setVisible (true);
	}


	/** This method is used to create the GUI of DedicatedConnectionTab. */
	public void createGUI()
	{
		
		// On an IOException the message is shown and an empty map is used, so the layout below
		// still runs with null texts.
		try {
			
			ScreenResourceManager objScreenResource = new ScreenResourceManager();
			m_connectionMap = objScreenResource.getScreenElements("DedicatedConnectionTab");
			
		} catch (IOException e) {			
			MessageHandler.getMessageHandler().displayMessage("MMI_9005");					
			m_connectionMap = Collections.EMPTY_MAP;
		}		
		
		
		// Must exist before fillConnButtonPanel fills it; position i holds the button for icon
		// path i.
		s_stBtnList = new ArrayList ();
		// Points the icon listener from getInstanceDedicatedIconListener at this dialog, so icon
		// clicks act on the dialog built most recently.
		m_dedicatedIconListener = DedicatedIconListener.getInstanceDedicatedIconListener();
		m_dedicatedIconListener.setDedicatedConnectionTab (this);
		// One listener serves the rate combos and the help, ok, cancel and apply buttons; it tells
		// them apart by the action commands set below.
		m_dedicatedConnectionListener = new DedicatedConnectionListener (this);

		Container c = getContentPane();

		/* Constructing parentPanel. */
		m_parentPanel = new JPanel();
		// Fixed 430 by 540 so it fits inside the 450 by 560 dialog set at the end.
		m_parentPanel.setPreferredSize(new Dimension(430, 540));
		m_parentPanel.setMaximumSize (new Dimension(430, 540));
		final BoxLayout boxParentPanel = new BoxLayout(m_parentPanel, BoxLayout.Y_AXIS);

		// ***** ICON PANEL **** //
		/* Constructing iconPanel */
		m_iconPanel = new JPanel();   
		m_iconPanel.setPreferredSize (new Dimension(420, 260));
		m_iconPanel.setMaximumSize (new Dimension(420, 260));
		final EtchedBorder etchBorder = new EtchedBorder();
		final TitledBorder titleBorder = new TitledBorder (etchBorder, (String)m_connectionMap.get("icon"),
				TitledBorder.LEFT, TitledBorder.TOP, m_t2Font);
		m_iconPanel.setBorder (titleBorder);
		final BoxLayout boxIconPanel = new BoxLayout(m_iconPanel, BoxLayout.Y_AXIS);
		m_parentPanel.add (m_iconPanel);

		/* Label titleLabel of iconPanel. */   
		m_titleLabel = new JLabel((String)m_connectionMap.get("titleLabel"));
		m_titleLabel.setPreferredSize(new Dimension(400, 15));
		m_titleLabel.setMaximumSize(new Dimension(400, 15));
		m_iconPanel.add(m_titleLabel);
		m_titleLabel.setFont (m_t2Font);


		/* Button connButton of iconPanel */
		m_connButtonPanel = new JPanel();        
		// Icon buttons sit in a 400 by 100 scroll pane on a white panel.
		JScrollPane scrollPane = new JScrollPane (m_connButtonPanel);
		scrollPane.setPreferredSize (new Dimension (400, 100));
		scrollPane.setMaximumSize (new Dimension (400, 100));
		final BoxLayout eb = new BoxLayout(m_connButtonPanel, BoxLayout.X_AXIS);
		m_connButtonPanel.setBackground (Color.white);
		m_iconPanel.add(scrollPane);
		/* Calling fillConnButtonPanel method. */
		fillConnButtonPanel();                  

		/* Creating imagePanel. */        
		m_imagePanel = new JPanel();
		m_imagePanel.setPreferredSize(new Dimension (400, 100));
		m_imagePanel.setMaximumSize (new Dimension (400, 100));
		final BoxLayout boxImagePanel = new BoxLayout( m_imagePanel, BoxLayout.X_AXIS);
		m_iconPanel.add(m_imagePanel);


		/* Creating imageLabel of imagePanel. */
		m_imageLabel = new JLabel("");
		m_imageLabel.setPreferredSize(new Dimension(80, 90));
		m_imageLabel.setMaximumSize (new Dimension(80, 90));
		m_imagePanel.add(m_imageLabel);
		m_imageLabel.setBorder(new RoundedBorder());

		/* Creating iconLabel of imagePanel. */
		m_iconLabel = new JLabel((String)m_connectionMap.get("Icon_label"));
		m_iconLabel.setPreferredSize(new Dimension(120, 25));
		m_iconLabel.setMaximumSize (new Dimension(120, 25));
		// The caption and its text field start disabled; updateGUI enables the text field.
		m_iconLabel.setEnabled (false);
		m_imagePanel.add(m_iconLabel);
		m_iconLabel.setFont (m_t2Font);

		m_iconLabelTextField = new JTextField ("");
		m_iconLabelTextField.setPreferredSize(new Dimension(140, 25));
		m_iconLabelTextField.setMaximumSize (new Dimension(140, 25));
		m_iconLabelTextField.setFont (m_t2Font);
		m_iconLabelTextField.setEnabled (false);     
		m_imagePanel.add(m_iconLabelTextField);
		// Keeps the selected icon button's caption equal to the typed text and ties OK and Apply
		// to whether that text is non-blank.
		m_iconLabelTextField.addKeyListener (new KeyAdapter()
		{
			public void keyReleased (KeyEvent ke)
			{
				final String str = m_iconLabelTextField.getText();
				// m_lastAccessedButton must already be set, by showSelectedIcon or
				// setLastAccessedBtn, before a key is released here.
				m_lastAccessedButton.setText (str);
				// Text of only spaces trims to "", so "   " disables both buttons just like an
				// empty field.
				if (m_iconLabelTextField.getText().trim().equals(""))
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

			// keyPressed fires before the typed character is inserted, so the check sees the text
			// as it stood: with 15 characters nothing happens, and with 16 an information dialog
			// appears and the text is cut back to its first 15.
			public void keyPressed(KeyEvent evt)
			{
				String text = m_iconLabelTextField.getText();	

				if(text.length() > 15){

					ImageIcon icon = new ImageIcon(ResourceManager.getResourceManager().getResourceURL("com/weldazo/startup/resource/images/Info.gif"));
					JOptionDialog.showMessageDialog(DedicatedConnectionTab.this,(String)m_connectionMap.get("Maximum_allowed"),(String)m_connectionMap.get("information"),1, icon);		                 
					m_iconLabelTextField.setText(text.substring(0, 15));

				}
			}
		});
		/* Construct application template panel */
		m_applicationTFTPanel = new JPanel();
		m_applicationTFTPanel.setPreferredSize(new Dimension(420, 100));
		m_applicationTFTPanel.setMaximumSize (new Dimension(420, 100));
		final EtchedBorder m_etchBorder = new EtchedBorder();
		final TitledBorder m_titleBorder = new TitledBorder (m_etchBorder, (String)m_connectionMap.get("Application_Template"),
				TitledBorder.LEFT, TitledBorder.TOP, m_t2Font);
		m_applicationTFTPanel.setBorder (m_titleBorder);
		BoxLayout boxAppnTFTPanel = new BoxLayout(m_applicationTFTPanel, BoxLayout.X_AXIS);
		m_parentPanel.add (m_applicationTFTPanel);

		// A read-only text area with the panel's background, used as a word-wrapping label.
		m_appnTFTTextArea = new JTextArea((String)m_connectionMap.get("appTextArea"), 2, 2);
		m_appnTFTTextArea.setPreferredSize (new Dimension (245, 25));
		m_appnTFTTextArea.setMaximumSize (new Dimension (245, 25));
		m_appnTFTTextArea.setLineWrap (true);
		m_applicationTFTPanel.add (m_appnTFTTextArea);
		Color color = m_applicationTFTPanel.getBackground();
		m_appnTFTTextArea.setBackground (color);
		m_appnTFTTextArea.setEditable (false);
		m_appnTFTTextArea.setWrapStyleWord (true);
		m_appnTFTTextArea.setFont (m_t2Font);

		m_TFTComboBox = new JComboBox();
		m_TFTComboBox.setPreferredSize (new Dimension (130, 25));
		m_TFTComboBox.setMaximumSize (new Dimension (130, 25));
		m_applicationTFTPanel.add (m_TFTComboBox);
		// The template list is filled before the action listener below is attached, so setting the
		// model here enables no buttons.
		addTFT();
		m_TFTComboBox.setFont (m_t2Font);
		// Changing the template turns on OK and Apply only when the icon label is not blank.
		m_TFTComboBox.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent evt)
			{					
				if(!(m_iconLabelTextField.getText().trim().equalsIgnoreCase("")))
				{	
					m_applyButton.setEnabled(true);	
					m_okButton.setEnabled(true);	
				}
			}
		});  
		/* Streaming Service */
		m_streamingServicePanel = new JPanel();
		m_streamingServicePanel.setPreferredSize (new Dimension(420, 100));
		m_streamingServicePanel.setMaximumSize (new Dimension(420, 100));
		final EtchedBorder m_etBorder = new EtchedBorder();
		final TitledBorder m_title = new TitledBorder (m_etBorder, (String)m_connectionMap.get("streaming_service"),
				TitledBorder.LEFT, TitledBorder.TOP, m_t2Font);
		m_streamingServicePanel.setBorder (m_title);
		m_streamingServicePanel.setLayout (new FlowLayout());
		m_parentPanel.add (m_streamingServicePanel);

		m_desRateLabel = new JLabel((String)m_connectionMap.get("Desired_Rate"));
		m_desRateLabel.setPreferredSize (new Dimension (100, 25));
		m_desRateLabel.setMaximumSize (new Dimension (100, 25));
		m_desRateLabel.setFont (m_t2Font);
		m_streamingServicePanel.add (m_desRateLabel);

		m_desRateComboBox = new JComboBox();
		m_desRateComboBox.setPreferredSize (new Dimension (70, 25));
		m_desRateComboBox.setMaximumSize (new Dimension (70, 25));
		m_streamingServicePanel.add (m_desRateComboBox);
		// Same four choices in both combos, in this order; refresh appends "k" to a stored rate
		// and getDedicatedInfo strips it again.
		m_desRateComboBox.addItem ("32k");
		m_desRateComboBox.addItem ("64k");
		m_desRateComboBox.addItem ("128k");
		m_desRateComboBox.addItem ("256k");
		m_desRateComboBox.addActionListener(m_dedicatedConnectionListener);


		m_minRateLabel = new JLabel((String)m_connectionMap.get("Minimum_Rate"));
		m_minRateLabel.setPreferredSize (new Dimension (100, 25));
		m_minRateLabel.setMaximumSize (new Dimension (100, 25));
		m_minRateLabel.setFont (m_t2Font);
		m_streamingServicePanel.add (m_minRateLabel);

		m_minRateComboBox = new JComboBox();
		m_minRateComboBox.setPreferredSize (new Dimension (70, 25));
		m_minRateComboBox.setMaximumSize (new Dimension (70, 25));
		m_streamingServicePanel.add (m_minRateComboBox);
		m_minRateComboBox.addItem ("32k");
		m_minRateComboBox.addItem ("64k");
		m_minRateComboBox.addItem ("128k");
		m_minRateComboBox.addItem ("256k");
		m_minRateComboBox.addActionListener(m_dedicatedConnectionListener);

		m_errorCorrCheckBox = new JCheckBox((String)m_connectionMap.get("error_correction"));
		m_errorCorrCheckBox.setPreferredSize (new Dimension (380, 25));
		m_errorCorrCheckBox.setMaximumSize (new Dimension (380, 25));
		m_errorCorrCheckBox.setFont (m_t2Font);
		// Toggling error correction turns on Apply only, not OK.
		m_errorCorrCheckBox.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				
				m_applyButton.setEnabled(true);
			}
		});
		m_streamingServicePanel.add (m_errorCorrCheckBox);



		/* Constructing bottomPanel. */
		m_bottomPanel = new JPanel();
		m_bottomPanel.setPreferredSize(new Dimension(400, 50));
		m_bottomPanel.setMaximumSize(new Dimension(400, 50));
		final BoxLayout b2 = new BoxLayout( m_bottomPanel, BoxLayout.X_AXIS);
		m_parentPanel.add(m_bottomPanel);

		/* Push Button helpButton of bottomPanel */
		m_helpButton = new JButton((String)m_connectionMap.get("help"));
		m_helpButton.setPreferredSize(new Dimension(80, 30));
		m_helpButton.setMaximumSize(new Dimension(80, 30));
		m_bottomPanel.add(Box.createHorizontalStrut(20));
		m_bottomPanel.add(m_helpButton);
		m_bottomPanel.add(Box.createHorizontalStrut(20));
		m_helpButton.setActionCommand ("help");
		m_helpButton.setFont (m_t2Font);
		m_helpButton.addActionListener(m_dedicatedConnectionListener);
		// Help is built and wired but left disabled.
		m_helpButton.setEnabled (false);


		/* Push Button okButton of bottomPanel */
		m_okButton = new JButton((String)m_connectionMap.get("ok"));
		m_okButton.setPreferredSize(new Dimension(80, 30));
		m_okButton.setMaximumSize(new Dimension(80, 30));
		m_okButton.setEnabled(false);
		m_okButton.setActionCommand("ok");
		m_okButton.setFont (m_t2Font);
		m_okButton.addActionListener(m_dedicatedConnectionListener);


		/* Push Button cancelButton of bottomPanel */
		m_cancelButton = new JButton((String)m_connectionMap.get("cancel"));
		m_cancelButton.setPreferredSize(new Dimension(80, 30));
		m_cancelButton.setMaximumSize(new Dimension(80, 30));
		m_bottomPanel.add(m_cancelButton);
		m_bottomPanel.add(Box.createHorizontalStrut(20));
		m_cancelButton.setActionCommand ("cancel");
		m_cancelButton.setFont (m_t2Font);
		m_cancelButton.addActionListener(m_dedicatedConnectionListener);

		/* Push Button applyButton of bottomPanel */
		m_applyButton = new JButton((String)m_connectionMap.get("apply"));
		m_applyButton.setPreferredSize(new Dimension(80, 30));
		m_applyButton.setMaximumSize(new Dimension(80, 30));
		m_applyButton.setEnabled (false);
		m_bottomPanel.add (m_applyButton);
		m_bottomPanel.add(Box.createHorizontalStrut(20));
		m_applyButton.setActionCommand ("apply");
		m_applyButton.setFont (m_t2Font);
		m_applyButton.addActionListener (m_dedicatedConnectionListener);

	
	// The parent panel holds the icon, template, streaming and bottom panels in the order they
	// were added.
	c.add(m_parentPanel);
		setTitle((String)m_connectionMap.get("title"));
		setFont (m_t2Font);
		// Size is fixed before setLocation runs, since centring uses the dialog's current width
		// and height.
		setSize(450, 560);
		setResizable(false);
		// Calls the setLocation(JDialog) overload below, which centres this dialog on the screen.
		setLocation (this);

	}
	/**
	 * Fetches all template names, sorts them and installs them as a new combo model; on an
	 * IOException the message is shown and the combo keeps its earlier items.
	 */
	private void addTFT()
	{
		tftm = new TFTManager();
		try 
		{			
			/* get all TFT names */
			Vector v = (Vector)tftm.getAllTFTS();
			// Collections.sort needs the names to be mutually comparable; they are cast to String
			// when read back in getDedicatedInfo.
			Collections.sort (v);
			
			DefaultComboBoxModel dcbm = new DefaultComboBoxModel(v);
			// Clears the old model before the sorted one replaces it.
			m_TFTComboBox.removeAllItems();
			m_TFTComboBox.setModel(dcbm);		
		}
		catch (IOException ioe){			
					MessageHandler.getMessageHandler().displayMessage("MMI_9005");			
		}
	}
	/**
	 * Builds a new ConnectionInfo of type "connection" and QOS "Dedicated" from the controls, e.g.
	 * a desired rate of "64k" is stored as "64". Needs a last accessed icon button and a selection
	 * in both rate combos.
	 */
	public ConnectionInfo getDedicatedInfo()
	{
		String connType = "connection";
		String connQOS = "Dedicated";
		final String iconLabel = m_iconLabelTextField.getText();
		String iconPath = m_lastAccessedButton.getIconPath();
		final String applicationTFT = (String)m_TFTComboBox.getSelectedItem();
		String desiredRate = (String)m_desRateComboBox.getSelectedItem();
		desiredRate = desiredRate.substring (0, desiredRate.indexOf ("k"));
		String minimumRate = (String)m_minRateComboBox.getSelectedItem();
		minimumRate = minimumRate.substring (0, minimumRate.indexOf ("k"));
		final boolean errorCorrection = m_errorCorrCheckBox.isSelected();
		// When a connection was shown, its id and order are used; otherwise the fields keep the
		// values from the last refresh, or zero on a new dialog.
		if(m_connInfo != null ){
			m_nConnId = m_connInfo.getConnectionId();
			m_nConnOrder = m_connInfo.getConnectionOrder();
		}
		ConnectionInfo conInfo = new ConnectionInfo (connType, connQOS, m_nConnId, m_nConnOrder, 
				iconLabel, iconPath, applicationTFT,
				desiredRate, minimumRate, errorCorrection);
		conInfo.setVisible(m_bIsVisible);
		return conInfo;
	}
	/**
	 * This method is used to get the IconList.
	 * 
	 * @return iconList
	 */
	public List getIconList()
	{
		m_iconList = new ArrayList();

		m_iconList.add("com/weldazo/cnm/resource/dedicatedIconImages/FTP_avail.gif");
		m_iconList.add("com/weldazo/cnm/resource/dedicatedIconImages/IM_avail.gif");
		m_iconList.add("com/weldazo/cnm/resource/dedicatedIconImages/Mail_avail.gif");
		m_iconList.add("com/weldazo/cnm/resource/dedicatedIconImages/Meet_avail.gif");
		m_iconList.add("com/weldazo/cnm/resource/dedicatedIconImages/Vid_avail.gif");
		m_iconList.add("com/weldazo/cnm/resource/dedicatedIconImages/web_avail.gif");
		return m_iconList;
	}

	/** The fill conn button panel. */
	public void fillConnButtonPanel()
	{
		List connButtonList = getIconList();
		for (int i = 0; i < connButtonList.size(); i++)
		{   
			ConnIconButton m_iconButton = new ConnIconButton((String)connButtonList.get(i));
			m_iconButton.addActionListener(m_dedicatedIconListener);
			m_connButtonPanel.add(m_iconButton);
			s_stBtnList.add(m_iconButton);
		}
	} 
	/**
	 * Shows the settings of the given connection in the dialog.
	 * 
	 * @param connInfo the connection to show
	 */
	public void refresh (ConnectionInfo connInfo)
	{  
		m_connInfo = connInfo;
		m_nConnId = connInfo.getConnectionId();
		m_nConnOrder = connInfo.getConnectionOrder();
		// Finds the connection's icon path in the list; the last match wins, so
		// ".../Mail_avail.gif" gives index 2 and also takes the connection's label as the selected
		// title.
		for (int i = 0; i < m_iconList.size(); i++) 
		{
			if (((String)m_iconList.get (i)).equals (connInfo.getIconPath())) 
			{
				s_stnSelectedIconIndex = i;
				m_strSelectedIconTitle = connInfo.getIconLabel();
			}
		}
		if (s_stnSelectedIconIndex == -1)
		{
			m_iconList.add (connInfo.getIconPath());
			s_stnSelectedIconIndex = m_iconList.size()+1;
		}
		// Uses the index and title chosen above; when no path matched, both keep their earlier
		// values.
		showSelectedIcon();

		// Sets the field to the connection's own label again, which matters when no path matched
		// and showSelectedIcon used an older title.
		m_iconLabelTextField.setText (connInfo.getIconLabel());
		// For a template name or rate not among the items, a non-editable JComboBox keeps its
		// current selection.
		m_TFTComboBox.setSelectedItem (connInfo.getTFTName());
		String desRate = connInfo.getDesiredRate();
		// A stored rate such as "128" becomes "128k" to match the combo items.
		desRate = desRate + "k";
		m_desRateComboBox.setSelectedItem (desRate);
		String minRate = connInfo.getMinimumRate();
		minRate = minRate + "k";
		m_minRateComboBox.setSelectedItem (minRate);
		m_errorCorrCheckBox.setSelected (connInfo.getErrorCorrection());
	}

	/** Marks the selected icon button and shows its image and title. */
	private void showSelectedIcon()
	{ 

		// Indexes the button list with the position found in m_iconList; both lists are in the
		// same order.
		m_lastAccessedButton = (ConnIconButton) s_stBtnList.get (s_stnSelectedIconIndex);
		m_lastAccessedButton.setBorder (new RoundedBorder());
		m_lastAccessedButton.setText (m_strSelectedIconTitle);
		m_lastAccessedConnIconPath = m_lastAccessedButton.getIconPath();
		m_iconLabelTextField.setText (m_strSelectedIconTitle);

		// Loads the image from the button's classpath resource path into the preview label.
		m_imageLabel.setIcon(new ImageIcon(ResourceManager.getResourceManager().getResourceURL(m_lastAccessedButton.getIconPath())));

	}
	/**
	 * Centres the given dialog on the screen.
	 * 
	 * @param dialog the dialog to place
	 */
	public void setLocation (JDialog dialog) 
	{
		// Puts the dialog's top-left corner at half the free space on each axis; e.g. a 450 by 560
		// dialog on a 1920 by 1080 screen goes to (735, 260), and integer division drops any odd
		// pixel.
		Toolkit toolkit = null;
		Dimension dimension = null;
		toolkit = Toolkit.getDefaultToolkit ();
		dimension = toolkit.getScreenSize ();
		int nScreenHeight = (int)dimension.getHeight();
		int nScreenWidth = (int)dimension.getWidth();
		int nFrameHeight = dialog.getHeight();
		int nFrameWidth = dialog.getWidth();
		dialog.setLocation ((nScreenWidth - nFrameWidth) / 2, (nScreenHeight - nFrameHeight)/2);
	}

	/**
	 * Sets the last accessed icon button.
	 * 
	 * @param iconButton the icon button
	 */
	public void setLastAccessedBtn (ConnIconButton iconButton)
	{
		// getDedicatedInfo and the label key listener use whichever button was set last, by this
		// method or by showSelectedIcon.
		m_lastAccessedButton = iconButton;
	}

	/**
	 * Gets the last accessed icon button.
	 * 
	 * @return the last accessed button
	 */
	public JButton getLastAccessedBtn()
	{
		return m_lastAccessedButton;
	}

	/**
	 * Gets the conn panel.
	 * 
	 * @return the conn panel
	 */
	public ConnectionPanel getConnectionPanel()
	{
		return m_connPanel;
	}

	/**
	 * Gets the image label.
	 * 
	 * @return the image label
	 */
	public JLabel getImageLabel()
	{
		return m_imageLabel;
	}

	/**
	 * Gets the icon label.
	 * 
	 * @return the icon label
	 */
	public JLabel getIconLabel()
	{
		return m_iconLabel;
	}

	/**
	 * Gets the icon label text field.
	 * 
	 * @return the icon label text field
	 */
	public JTextField getIconLabelTextField()
	{
		return m_iconLabelTextField;
	}

	/**
	 * Gets the help button.
	 * 
	 * @return the help button
	 */
	public JButton getHelpButton()
	{
		return m_helpButton;
	}

	/**
	 * Gets the ok button.
	 * 
	 * @return the ok button
	 */
	public JButton getOkButton()
	{
		return m_okButton;
	}

	/**
	 * Gets the cancel button.
	 * 
	 * @return the cancel button
	 */
	public JButton getCancelButton()
	{
		return m_cancelButton;
	}

	/**
	 * Gets the apply button.
	 * 
	 * @return the apply button
	 */
	public JButton getApplyButton()
	{
		return m_applyButton;
	}
	public boolean getisEditable()
	{
		
		// True only when the dialog was built by the (ConnectionInfo, ConnectionTab) constructor.
		return isEditable;	
	}
	/**
	 * Blanks the icon caption and the label text field; the buttons, combos and check box are left
	 * as they are.
	 */
	public void clearGUI(){
		this.getIconLabel().setText("");
		this.getIconLabelTextField().setText("");
	}  
	
	
	/**
	 * Loads the service manager's current connection into the controls, enables the text field,
	 * rates and error correction, and disables OK and Apply until the user edits something. It
	 * needs a current connection whose rates are numeric strings.
	 */
	public void updateGUI() {
		
		System.out.println("DedicatedConnectionTab.updateGUI()");
		
		getOkButton().setEnabled(false);
		getApplyButton().setEnabled(false);
		
		System.out.println("DedicatedConnectionTab.updateGUI() getOkButton"+getOkButton().isEnabled());
		
		getIconLabelTextField().setEnabled(true);	
		
		System.out.println("ConnectionQualityTab.updateGUI()");
		
		m_objCNMServiceManager = CNMServiceManager.getCNMServiceManagerInstance();
		ConnectionInfo connInfo = m_objCNMServiceManager.getCurrentConnectionInfo();
		
		System.out.println("DedicatedConnectionTab.updateGUI() jeeeeeeeeeet connInfo "+connInfo);
		
		
		System.out.println("DedicatedConnectionTab.updateGUI()"+connInfo.getConnectionQOS());
		m_iconLabelTextField.setText (connInfo.getIconLabel());
		m_desRateLabel.setEnabled(true);
		m_desRateComboBox.setEnabled(true);
		
		
		m_minRateLabel.setEnabled(true);
		m_minRateComboBox.setEnabled(true);
		
		m_errorCorrCheckBox.setEnabled(true);
		
		
		String desrate = connInfo.getDesiredRate();
		
		
		
		
		// Maps a rate to its combo index in the order the items were added, e.g. "128" selects
		// index 2; any other number leaves the selection unchanged, and text that is not a number
		// makes parseInt throw NumberFormatException.
		switch(Integer.parseInt(desrate)){
		
			case 32: 
				m_desRateComboBox.setSelectedIndex(0);
				break;	
			case 64:
				m_desRateComboBox.setSelectedIndex(1);
				break;
			case 128: 
				m_desRateComboBox.setSelectedIndex(2);
				break;	
			case 256:
				m_desRateComboBox.setSelectedIndex(3);
				break;
			
		}
		String minrate = connInfo.getMinimumRate();
		// Same mapping for the minimum rate: 32, 64, 128 and 256 select indexes 0 to 3.
		switch(Integer.parseInt(minrate)){
		
			case 32: 
				m_minRateComboBox.setSelectedIndex(0);
				break;	
			case 64:
				m_minRateComboBox.setSelectedIndex(1);
				break;
			case 128: 
				m_minRateComboBox.setSelectedIndex(2);
				break;	
			case 256:
				m_minRateComboBox.setSelectedIndex(3);
				break;
			
		}
		 
		// Selecting the check box from code does not fire its action listener, so Apply stays
		// disabled after this.
		m_errorCorrCheckBox.setSelected(connInfo.getErrorCorrection());	
		
	}

}
