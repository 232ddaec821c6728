package com.weldazo.cnm.ui;

import com.weldazo.cif.exception.ProfileNotFoundException;
import com.weldazo.commonlib.ConstantClass;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.gps.service.GPSManager;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.service.StartupManager;
import com.weldazo.userprofiles.bo.ConnectionInfo;
import com.weldazo.ut.UTProfileManager;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.ScrollPaneConstants;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

/**
 * Panel that shows the icons of the connections, the buttons to move, hide, edit and remove
 * the selected connection and the labels with the current settings of the selected connection.
 */
public class ConnectionPanel extends JPanel  { 
	
	/** This is the panel which has the outer border. */
	private JPanel m_borderPanel;
	
	/** The panel holding the scrollable icon panel and the label panel. */
	private JPanel m_connInfoPanel;
	
	/** The panel which contains buttons like <code>Hide</code>,<code>Edit</code>. */
	private JPanel m_buttonPanel;
	
	/** This is the panel which displays the networks icons layed out in in-line. */
	private JPanel m_iconPanel;
	
	/** The panel that displays the connection information and connection quality. */
	private JPanel m_labelPanel;
	
	/** The panel that displays the current UT setting. */
	private JPanel m_currSettingLabelPanel;
	
	/** The panel that displays the connection quality. */
	private JPanel m_connQualityLabelPanel;
	
	/** This is the panel that displays the APN information. */
	private JPanel m_apnLabelPanel;
	
	/** The button to move to left. */
	private JButton m_leftButton;
	
	/** The button to move to right. */
	private JButton m_rightButton;
	
	/** The hide button for the current icon. */
	public static JRadioButton s_hideButton;  
	
	/** The edit button for the current icon. */
	private JButton m_editButton; 
	
	/** The remove button for the current icon. */
	private JButton m_removeButton; 
	
	/** This variable displays the text 'Current Setting'. */
	private JLabel m_currSettingLabel; 
	
	/** The caption label for the connection quality. */
	private JLabel m_connQualityLabel; 
	
	/** The caption label for the APN. */
	private JLabel m_apnLabel; 		
	
	/** The blank label for connection quality. */
	private JLabel m_connQualityBlankLabel; 
	
	/**  The blank label for the APN name. */
	private JLabel m_apnBlankLabel; 
	
	/**  The icon order of the icon that was last added or selected. */
	private int m_nIconOrder;		
	
	/**  The id of the selected connection. */
	private int m_connID;		
	
	/** The button which was selected previously. */
	private JButton m_lastSelectedButton; 
	
	/**  The screen texts of the connections tab. */
	private Map m_connectionMap;		 
	
	/** The label font. */
	private final Font		m_t3Font				= ConstantClass.T3FONT;    
	
	/** The icon listener. */
	private IconListener       m_iconListener; 	
	
	/** The connection panel listener. */
	private ConnectionPanelListener m_connPanelListener;
	
	/** The connection-panel's parent i.e. connection tab. */
	private ConnectionTab m_connTab;				
	
	/** The instance of this class.*/
	private static ConnectionPanel m_objConnectionPanel;
	
	/**
	 * Creates a new ConnectionPanel and keeps it as the current instance.
	 *
	 * @return the new instance of ConnectionPanel
	 */
	public static ConnectionPanel getInstanceConnectionPanel() {
		
			// Every call builds a new panel and replaces the stored instance, so earlier callers
			// keep a panel that this method no longer returns.
			m_objConnectionPanel = new ConnectionPanel();
			return m_objConnectionPanel;
		}
	
	/**
     * Method used to set the connection panel listener.
     * @param p_connListener the connection panel listener
     */
    public void setConnectionPanelListener(ConnectionPanelListener p_connListener) {
		// Only the field changes here; the buttons built in createGUI keep the listener they were
		// given there.
		m_connPanelListener = p_connListener;
	}
	
	/**
	 * Loads the screen texts of the connections tab and builds the GUI.
	 */
	private ConnectionPanel() {
		super();
		try {					
			ScreenResourceManager screenResourceManager = new ScreenResourceManager();			
			m_connectionMap = ScreenResourceManager.getScreenElements("connectionsTab");
		} catch (IOException e) {
			MessageHandler.getMessageHandler();
			MessageHandler.displayMessage("MMI_9005");
			m_connectionMap = new HashMap();
		}
		createGUI();
	}

	/**
	 * This method loads the GUI and initializes the Components.
	 */
	public void createGUI() {

		m_iconListener = new IconListener(this);
		
		// This replaces any listener set earlier, and it is the listener wired to all five buttons
		// below.
		m_connPanelListener = ConnectionPanelListener.getConnectionTabListener();		

		// Get the main (whole) panel
		m_borderPanel = new JPanel();		
		
		m_borderPanel.setPreferredSize(new Dimension(635, 200));
		m_borderPanel.setMaximumSize(new Dimension(635, 200));

		// Set the border for the main panel
		EtchedBorder etchedBorder = new EtchedBorder();
		TitledBorder titledBorder = new TitledBorder(etchedBorder,
				(String)m_connectionMap.get("existingIcon"), TitledBorder.LEFT, TitledBorder.TOP,m_t3Font);
		Border comp1 = new EmptyBorder(0, 1, 0, 0);
		Border compBorder = new CompoundBorder(comp1, titledBorder);
		m_borderPanel.setBorder(compBorder);

		// The layout is created but not applied to the border panel
		BoxLayout borderPanelLayout = new BoxLayout(m_borderPanel,
				BoxLayout.Y_AXIS);

		// Because the BoxLayouts below are never set, this panel and the border panel keep
		// JPanel's default FlowLayout.
		m_connInfoPanel = new JPanel();		
		m_connInfoPanel.setPreferredSize(new Dimension(620, 115));
		m_connInfoPanel.setMaximumSize(new Dimension(620, 115));
		// The layout is created but not applied to the connInfo panel
		BoxLayout connInfoPanelLayout = new BoxLayout(m_connInfoPanel,
				BoxLayout.X_AXIS);
		// Add the connInfo panel to the main panel
		m_borderPanel.add(m_connInfoPanel);

		m_buttonPanel = new JPanel();
		FlowLayout bPLayout = new FlowLayout();
		m_buttonPanel.setLayout(bPLayout);
		bPLayout.setHgap(9);
		m_borderPanel.add(m_buttonPanel);

		// set the button text as 'Move Left'
		m_leftButton = new JButton((String) m_connectionMap.get("Moveleft"));
		m_buttonPanel.add(m_leftButton);
		// All five buttons share one listener, and the action command is the only value set per
		// button here, so keep these strings in step with that listener.
		m_leftButton.setActionCommand("leftbutton");
		m_leftButton.setFont(m_t3Font);
		m_leftButton.addActionListener(m_connPanelListener);

		// set the button text as 'Move Right'
		m_rightButton = new JButton((String) m_connectionMap.get("Moveright"));
		m_buttonPanel.add(m_rightButton);
		m_rightButton.setActionCommand("rightbutton");
		m_rightButton.setFont(m_t3Font);
		m_rightButton.addActionListener(m_connPanelListener);

		// set the button text as 'Hide'
		s_hideButton = new JRadioButton((String) m_connectionMap.get("hide"));
		m_buttonPanel.add(s_hideButton);
		s_hideButton.setFocusable(false);
		s_hideButton.setActionCommand("hide");
		s_hideButton.setFont(m_t3Font);
		s_hideButton.addActionListener(m_connPanelListener);

		// Gives the shared listener a reference back to this panel so its handlers can read the
		// current selection and labels.
		m_connPanelListener.setConnectionPanel(this);

		// set the button text as 'Edit'
		m_editButton = new JButton((String) m_connectionMap.get("edit"));
		m_buttonPanel.add(m_editButton);
		m_editButton.setActionCommand("edit");
		m_editButton.setFont(m_t3Font);
		m_editButton.addActionListener(m_connPanelListener);

		// set the button text as 'Remove'
		m_removeButton = new JButton((String) m_connectionMap.get("remove"));
		m_buttonPanel.add(m_removeButton);
		m_removeButton.setActionCommand("remove");
		m_removeButton.setFont(m_t3Font);
		m_removeButton.addActionListener(m_connPanelListener);


		m_iconPanel = new JPanel();
		
		m_iconPanel.setBackground(Color.white);
		JScrollPane jsp = new JScrollPane(m_iconPanel);
		jsp.setPreferredSize(new Dimension(320, 100));
		jsp.setMaximumSize(new Dimension(320, 100));

		// Icons sit in a single row, so only horizontal scrolling is offered.
		jsp.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER);
		// One click on a scroll arrow moves the icon row by 106 pixels.
		jsp.getHorizontalScrollBar().setUnitIncrement(106);
		
		m_connInfoPanel.add(jsp);
		
		jsp.setBackground(Color.white);
		
		m_labelPanel = new JPanel();
		
		m_labelPanel.setPreferredSize(new Dimension(280, 95));
		m_labelPanel.setMaximumSize(new Dimension(280, 95));

		BoxLayout lPLayout = new BoxLayout(m_labelPanel, BoxLayout.Y_AXIS);
		m_labelPanel.setLayout(lPLayout);
		

		m_currSettingLabelPanel = new JPanel();
		
		m_currSettingLabelPanel.setPreferredSize(new Dimension(280, 25));
		m_currSettingLabelPanel.setMaximumSize(new Dimension(280, 25));
		
		m_currSettingLabelPanel.setLayout(new BoxLayout(m_currSettingLabelPanel, BoxLayout.X_AXIS));
				
		m_connQualityLabelPanel = new JPanel();
		
		m_connQualityLabelPanel.setPreferredSize(new Dimension(280, 25));
		m_connQualityLabelPanel.setMaximumSize(new Dimension(280, 25));
		
		m_connQualityLabelPanel.setLayout(new BoxLayout(m_connQualityLabelPanel, BoxLayout.X_AXIS));
		
		m_apnLabelPanel = new JPanel();
		
		m_apnLabelPanel.setPreferredSize(new Dimension(280, 25));
		m_apnLabelPanel.setMaximumSize(new Dimension(280, 25));
		
		m_apnLabelPanel.setLayout(new BoxLayout(m_apnLabelPanel, BoxLayout.X_AXIS));
		
		m_currSettingLabel = new JLabel((String) m_connectionMap.get("Current_settings"));
		// The label panel and the row panels use BoxLayout, which positions their children itself,
		// so these bounds are replaced at layout time.
		m_currSettingLabel.setBounds(0, 0, 230, 20);
		m_labelPanel.add(m_currSettingLabel);
		m_currSettingLabel.setFont(ConstantClass.T3FONT_BOLD);
		
		m_connQualityLabel = new JLabel((String) m_connectionMap.get("Connection_quality"));
		m_connQualityLabel.setBounds(0, 25, 230, 20);
		m_labelPanel.add(m_connQualityLabel);
		m_connQualityLabel.setFont(ConstantClass.T3FONT);
		
		m_connQualityBlankLabel = new JLabel("");
		m_connQualityBlankLabel.setBounds(150, 25, 230, 20);
		m_labelPanel.add(m_connQualityBlankLabel);
		m_connQualityBlankLabel.setFont(m_t3Font);

		// pass the value to be displayed on the label:APN
		m_apnLabel = new JLabel((String) m_connectionMap.get("APN"));
		m_apnLabel.setBounds(0, 50, 230, 20);
		m_labelPanel.add(m_apnLabel);
		m_apnLabel.setFont(ConstantClass.T3FONT);

		m_apnBlankLabel = new JLabel("");
		m_apnBlankLabel.setBounds(60, 50, 180, 20);
		m_labelPanel.add(m_apnBlankLabel);
		m_apnBlankLabel.setFont(m_t3Font);
		
		m_connInfoPanel.add(m_labelPanel);
				
		// Move the labels into their row panels
		m_currSettingLabelPanel.add(m_currSettingLabel);
				
		m_connQualityLabelPanel.add(m_connQualityLabel);
		m_connQualityLabelPanel.add(m_connQualityBlankLabel);
		
		
		m_apnLabelPanel.add(m_apnLabel);
		// Leaves a fixed 4-pixel gap between the APN caption and its value.
		m_apnLabelPanel.add(Box.createHorizontalStrut(4));
		m_apnLabelPanel.add(m_apnBlankLabel);
						
		// A component added to a second parent is removed from the first, so after the moves above
		// the label panel holds only these three row panels, stacked top to bottom.
		m_labelPanel.add(m_currSettingLabelPanel);
		m_labelPanel.add(m_connQualityLabelPanel);
		m_labelPanel.add(m_apnLabelPanel);
						
		add(m_borderPanel);
				
		// Centres the border panel with no gaps, replacing the 5-pixel gaps of the default
		// FlowLayout.
		setLayout(new FlowLayout(FlowLayout.CENTER,0,0));
		// Icons are loaded as part of construction, so the launch tab must already exist when a
		// panel is built.
		refresh();	
	}
	
	/**
	 * This method refreshes the connection panels.
	 */
	public void refresh() {				
		List uiinfos = LaunchTab.getLaunchTab().getAllUIInfo();
		
		if(!StartupManager.getStartupManager().isConnectedToUT()){
			/* Not connected to the UT: load the neutral profile and
			 * refill the displayed connection icons.
			 */
			try {
				// If the profile is not found, the exception skips the clear and addAll below, and
				// the displayed icon list stays as it was.
				UTProfileManager.getProfileManager().loadUTProfile("Neutral");
				LaunchTab.getLaunchTab().getDisplayConnectionIcons().clear();
				LaunchTab.getLaunchTab().getDisplayConnectionIcons().addAll(uiinfos);
			} catch (ProfileNotFoundException e) {
				e.printStackTrace();
			}
		}
		
		ConnectionInfo uiinfo = null;
		for (Iterator iter = uiinfos.iterator(); iter.hasNext();) {
			uiinfo = (ConnectionInfo) iter.next();
			// Connections whose bitrates are not supported get no icon. This method only appends,
			// without emptying the icon panel; refreshIcons is the variant that clears first.
			if(LaunchTab.getLaunchTab().isBitratesSupported(uiinfo))
				addConnectionIcon(uiinfo);
		}
	}
	
	/**
	 * Adds the icon of the given connection to the panel.
	 *
	 * @param info the ConnectionInfo
	 */
	public void refresh(ConnectionInfo info) {
		addConnectionIcon(info);
	}
	
	/**
	 * This method adds the icon of the given connection to the connection panel.
	 * 
	 * @param uiInfo the connection to add
	 */
	public void addConnectionIcon(ConnectionInfo uiInfo) {	
		// Each added icon overwrites the order, so after a full load getSelectedConnOrder returns
		// the order of the last icon added until a selection sets it.
		m_nIconOrder = uiInfo.getConnectionOrder();
		ConnIconButton uiIcon = new ConnIconButton(uiInfo.getIconPath());				
		
		uiIcon.setText(uiInfo.getIconLabel());
		// The order becomes the icon's action command as a decimal string, for example order 3
		// gives "3".
		uiIcon.setActionCommand("" + m_nIconOrder);
		uiIcon.addActionListener(m_iconListener);
		uiIcon.setConnectionId(uiInfo.getConnectionId());
		uiIcon.setConnOrder(m_nIconOrder);
		// Hidden connections are shown with the 'unavailable' icon.
		if(!uiInfo.isIconVisible()){
			uiIcon.setIcon("unavailable");
			// The hide button is switched on only when the hidden connection is the selected one,
			// and is never switched off here; refreshScreen clears it.
			if (uiInfo.getConnectionId() == m_connID) {
				s_hideButton.setSelected(true);
			}
		}
				
		// The strut is zero-width and adds no space, but it means the icon panel holds two
		// children per connection.
		m_iconPanel.add(Box.createHorizontalStrut(0));
		
		m_iconPanel.add(uiIcon);
			
		m_iconPanel.revalidate();
		
		m_iconPanel.repaint();
	}

	/**
	 * This method clears the icon panel, loads it again with the connection icons and revalidates it.
	 */
	public void refreshIcons() {
		System.out.println("ConnectionPanel.refreshIcons()");
		m_iconPanel.removeAll();
		List uiinfos = LaunchTab
				.getLaunchTab().getAllUIInfo();
		ConnectionInfo uiinfo = null;
		for (Iterator iter = uiinfos.iterator(); iter.hasNext();) {
			uiinfo = (ConnectionInfo) iter.next();
			if(LaunchTab.getLaunchTab().isBitratesSupported(uiinfo))
				addConnectionIcon(uiinfo);
		}
		// The UT-detached notice is sent only after the icons have been rebuilt.
		if(!GPSManager.getManager().isRegistered()){
			LaunchTab
					.getLaunchTab()
					.notifyUTDetached();
		}
		m_iconPanel.repaint();
		m_iconPanel.revalidate();		
	}

	/**
	 * Sets the previously selected button.
	 *
	 * @param m_lastSelectedButton the button
	 */
	public void setSelectedButton(JButton m_lastSelectedButton) {
		this.m_lastSelectedButton = m_lastSelectedButton;
	}

	/**
	 * This method gets the last selected connection button.
	 *
	 * @return the previously selected button
	 */
	public JButton getSelectedButton() {
		return m_lastSelectedButton;
	}
	
	/**
	 * This method sets the selected connection's id.
	 *
	 * @param p_iConnId the connection id.
	 */
	public void setSelectedConnectionID(int p_iConnId) {
		m_connID = p_iConnId;
	}
	
	/**
	 * This method gets the selected connection's id.
	 *
	 * @return the selected connection id
	 */
	public int getSelectedConnectionID() {
		return m_connID;
	}
	
	/**
	 * This method returns the connection order of the last selected connection.
	 *
	 * @return the selected connection's Order.
	 */
	public int getSelectedConnOrder(){
		return m_nIconOrder;
	}
	
	/**
	 * This method sets the connection order of the last selected connection.
	 *
	 * @param p_nConn the connection order of the last selected connection.
	 */
	public void setSelectedConnOrder(int p_nConn){
		m_nIconOrder = p_nConn;
	}

	/**
	 * This method returns the connection tab dialog.
	 *
	 * @return the connection tab dialog
	 */
	public JDialog getConnectionTabDialog() {
		// Needs setConnectionTab to have been called first, since the tab field starts out null.
		return m_connTab.getConnectionTabDialog();
	}
		
	/**
	 * This method returns the parent connection tab.
	 *
	 * @return the ConnectionTab.
	 */
	public ConnectionTab getConnectionTab() {
		return m_connTab;
	}
		
	/**
	 * This method sets the parent ConnectionTab.
	 *
	 * @param p_connTab the connection tab
	 */
	public void setConnectionTab(ConnectionTab p_connTab) {
		m_connTab = p_connTab;
	}
	
	/**
	 * Method used to get the label that shows the APN value next to the APN caption label.
	 *  
	 * @return Apn blank label
	 */
	public JLabel getApnBlankLabel() {
		return m_apnBlankLabel;
	}
	
	/**
	 * Method used to return the reference to the quality label.
	 * It contains the Good/bad kind of text.
	 * 
	 * @return the quality label.
	 */
	public JLabel getConnQualityBlankLabel() {
		return m_connQualityBlankLabel;
	}
	
    /**
     * Get the hide radio button from the connection panel.
     * The return type is JRadioButton as it is a hide button which behaves as a
     * toggle button, hence a radiobutton.
     * @return the hide button
     */	
	public JRadioButton getHideButton(){
		return s_hideButton;
	}
	
	/**
	 * Returns the remove button from the connection panel.
	 * @return the remove button
	 */
	public JButton getRemoveButton(){
		return m_removeButton;
	}
	
	/**
	 * Method used to return the edit button from the connection panel.
	 * @return the edit button
	 */
	public JButton getEditButton(){
		return m_editButton ;
	}
	
	
	/**
	 * Method used to clear all the values and labels and clear all the buttons back to default selection.
	 *
	 */
	public void refreshScreen(){
		getApnBlankLabel().setText("");
		getConnQualityBlankLabel().setText("");
		// Zero is the id used here for a cleared selection.
		setSelectedConnectionID(0);
		s_hideButton.setSelected(false);
		if (getSelectedButton() != null) {
			// Only the border is removed; the reference to the last selected button is kept.
			getSelectedButton().setBorder(null);
		}
	}
}
