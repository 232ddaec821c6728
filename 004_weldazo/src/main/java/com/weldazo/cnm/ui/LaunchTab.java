/*
 * Builds and updates the Swing panel that shows the configured data connections as a horizontally
 * scrolling row of icon buttons, with a header and a bar of View all, Help, Advanced and Close
 * buttons. A single lazily created instance reads the configured connections, sorts them by
 * connection order and merges them into the data list held by CNMServiceManager. refreshIcons then
 * turns each entry the UT supports into a ConnectionButton and registers it in the manager's UI
 * connection map. The notify methods handle connection opened and closed, UT detached and VPN
 * events: they rewrite the ConnectionInfo objects and their buttons, then refresh the
 * active-connection table, status zone and system tray. The static helpers read the service
 * manager captured by the constructor, so getLaunchTab must have run before they are used.
 */
package com.weldazo.cnm.ui;

import com.weldazo.bootstrap.LaunchPadMain;
import com.weldazo.cif.exception.ConnectionException;
import com.weldazo.cnm.exception.BackgroundPDPRequestException;
import com.weldazo.cnm.exception.PrimaryPDPRequiredException;
import com.weldazo.cnm.exception.QoSConfigurationFileNotFoundException;
import com.weldazo.cnm.exception.StreamingPDPRequestException;
import com.weldazo.cnm.service.CNMServiceManager;
import com.weldazo.cnm.service.ConnectionConfigurationManager;
import com.weldazo.cnm.service.ConnectionManager;
import com.weldazo.cnm.service.DisplayPDPStatus;
import com.weldazo.cnm.service.EffectiveDataRateManager;
import com.weldazo.commonlib.ConstantClass;
import com.weldazo.commonlib.LeftDeltaButton;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.commonlib.RightDeltaButton;
import com.weldazo.commonlib.RoundPanelUI;
import com.weldazo.exception.BusinessException;
import com.weldazo.exception.TimeOutException;
import com.weldazo.exception.UTStateErrorException;
import com.weldazo.exception.UTStateFatalException;
import com.weldazo.gps.model.GPSDataModel;
import com.weldazo.gps.service.GPSManager;
import com.weldazo.help.service.IMDHelpBroker;
import com.weldazo.log.service.LogController;
import com.weldazo.menu.MenuZoneUI;
import com.weldazo.resourcemgt.ResourceManager;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.model.LaunchPadModel;
import com.weldazo.startup.ui.LaunchPadUI;
import com.weldazo.startup.ui.StatusZoneUI;
import com.weldazo.systray.ui.SystemTrayManager;
import com.weldazo.userprofiles.bo.ConnectionInfo;
import com.weldazo.userprofiles.bo.UserProfile;
import com.weldazo.ut.HDRInfo;
import com.weldazo.ut.HDRServiceInfo;
import com.weldazo.ut.UTDetails;
import com.weldazo.ut.XSTREAMInfo;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;

/**
 * Mixes per-instance Swing components with static state (the service manager, the displayed-icon
 * list and the built panel), which are all set up by the one instance that getLaunchTab creates.
 */
public class LaunchTab {

    /**
     * Root panel, fixed at 600x260. Its children are swapped between the icon view and the table
     * view by clearing it and then calling addingForNormalView or addingForTableView.
     */
    private JPanel m_mainPanel;

    private JPanel m_headerPanel;

    private JPanel m_bottomPanel;

    private JLabel m_connLabel;

    private JButton m_viewConnButton;

    private JButton m_advButton;

    private JButton m_helpButton;

    private JButton m_closeButton;

    /**
     * Row of ConnectionButtons shown inside m_JScrollPane. refreshIcons empties and refills it,
     * and add appends to it.
     */
    private JPanel m_connectionPanel;

    private JPanel m_ViewButtonPanel;

    private JPanel m_AdvancedButtonPanel;

    private JButton m_leftButton;

    private JButton m_rightButton;

    /**
     * Its scroll bars are never shown, so the left and right delta buttons move its horizontal
     * scroll bar directly.
     */
    private JScrollPane m_JScrollPane;

    private ConnectionConfigurationManager connectionConfigurationManager;

    /**
     * Connection order of the icon most recently built by add. It becomes that button's action
     * command and order.
     */
    private int m_nIconOrder;

    /**
     * Null until View all is first clicked. The connection-closed and connection-opened handlers
     * refresh its table only once it exists.
     */
    private ActiveConnectionStatusPanel m_activeConnectionStatusPanel;

    /**
     * Set only by the View all handler. notifyVPNActivated and notifyVPNDeactivated test it before
     * touching the View all panel's Advanced button.
     */
    private JPanel m_backToIconViewButtonPanel;

    private JPanel m_createConnectionPanel;

    // Instance of Listener class
    private LaunchTabListener m_launchTabListener;
    /**
     * Labels for the LaunchPadAutoConnectScreen screen, looked up by element name for button
     * texts, pre-texts and status messages.
     */
    private Map m_screenLabelsMap;
    /**
     * Sole instance, created on the first call to getLaunchTab.
     */
    private static LaunchTab s_launchTab = null;
    private com.weldazo.cnm.service.ConnectionManager m_connectionManager;

    private ViewAllButtonsPanel m_viewAllButtonsPanel;
    /**
     * Static reference to the panel returned by createGUI. That panel is the same object as
     * m_mainPanel, so getLaunchTabPanel and getMainPanel hand out the same component.
     */
    private static JPanel m_launchTabPanel;
    private final Font m_t3Font = ConstantClass.T3FONT;
    private com.weldazo.security.service.SecurityManager m_securityManager;
    private static LogController s_logController;
    /**
     * Connections that passed isBitratesSupported in the last refreshIcons run, in display order.
     * Each run replaces the list rather than clearing it.
     */
    private static List<ConnectionInfo> s_DisplayIconList = new ArrayList();

    // Connection ID list of Icons which are visible in Panel.
    private List<Integer> m_DisplayIconsConnIDsList = new ArrayList();

    private String m_smyAliasName = "LaunchTab";
    /**
     * Static so that the static helpers addUIInfo, getUIInfo and getNoOfConnectionIcons can reach
     * the shared data list. It is assigned only in the constructor.
     */
    private static CNMServiceManager m_CNMServiceManager = null;
    /**
     *
     * @return the single LaunchTab instance
     */
    public static LaunchTab getLaunchTab() {
        // The first call builds the whole GUI and loads the connection icons. Later calls return
        // the same object.
        if (s_launchTab == null) {
            s_launchTab = new LaunchTab();
        }

        return s_launchTab;
    }

    /**
	 *
	 */
    private LaunchTab() {

        // The service manager is captured before createGUI runs, because refresh, called at the
        // end of createGUI, reads and writes its data list and UI connection map.
        m_CNMServiceManager = CNMServiceManager.getCNMServiceManagerInstance();
        m_connectionManager = com.weldazo.cnm.service.ConnectionManager.newInstance();

        new ScreenResourceManager();
        try {
            // If the screen resources cannot be read, an error message is shown and construction
            // carries on. In that case the log controller is not set either, because it is
            // assigned inside the same try block.
            m_screenLabelsMap = ScreenResourceManager.getScreenElements("LaunchPadAutoConnectScreen");
            s_logController = LogController.getLogController();
        } catch (IOException e) {
            MessageHandler.getMessageHandler().displayMessage("MMI_9005");
        }

        connectionConfigurationManager = new ConnectionConfigurationManager();
        m_securityManager = com.weldazo.security.service.SecurityManager.getSecurityManager();

        // createGUI finishes by loading the icons, so once the constructor returns the row already
        // reflects the configured connections.
        m_launchTabPanel = createGUI();

    }

    /**
     * @return Complete LaunchTab UI
     */
    public JPanel getLaunchTabPanel() {
        return m_launchTabPanel;
    }

    /**
     * @return Complete LaunchTab UI
     */
    private JPanel createGUI() {
        System.out.println("LaunchTab.createGUI()");
        // The listener is created before any icon exists, because add registers this single
        // instance on every ConnectionButton it builds.
        m_launchTabListener = new LaunchTabListener();

        m_mainPanel = new RoundPanelUI();
        // Preferred, minimum and maximum sizes are all 600x260, so BoxLayout parents cannot
        // stretch or shrink the tab.
        m_mainPanel.setPreferredSize(new Dimension(600, 260));
        m_mainPanel.setMaximumSize(new Dimension(600, 260));
        m_mainPanel.setMinimumSize(new Dimension(600, 260));
        m_mainPanel.setLayout(new BoxLayout(m_mainPanel, BoxLayout.Y_AXIS));
        m_mainPanel.setBackground(Color.white);

        /** *************** Header Panel of LauchTab UI *********************** */
        m_headerPanel = new JPanel();
        m_headerPanel.setPreferredSize(new Dimension(605, 35));
        m_headerPanel.setMaximumSize(new Dimension(605, 35));
        m_headerPanel.setMinimumSize(new Dimension(605, 35));
        m_headerPanel.setBackground(Color.white);
        FlowLayout flow = new FlowLayout(FlowLayout.LEFT);
        flow.setVgap(5);
        m_headerPanel.setLayout(flow);
        m_connLabel = new JLabel((String) m_screenLabelsMap.get("Connections"));
        m_headerPanel.add(m_connLabel);
        m_connLabel.setFont(ConstantClass.T3FONT_BOLD);

        /** ************** Bottom Panel of LauchTab UI ********************* */
        m_bottomPanel = new JPanel();
        m_bottomPanel.setLayout(new BoxLayout(m_bottomPanel, BoxLayout.X_AXIS));
        m_bottomPanel.setBackground(Color.white);

        FlowLayout flow1 = new FlowLayout(FlowLayout.LEFT);
        m_ViewButtonPanel = new JPanel();
        flow1.setHgap(1);
        flow1.setVgap(9);
        m_ViewButtonPanel.setLayout(flow1);

        FlowLayout flow2 = new FlowLayout(FlowLayout.RIGHT);
        flow2.setHgap(1);
        flow2.setVgap(9);
        m_AdvancedButtonPanel = new JPanel();
        m_AdvancedButtonPanel.setLayout(flow2);

        m_ViewButtonPanel.setBackground(Color.WHITE);
        m_AdvancedButtonPanel.setBackground(Color.WHITE);
        m_bottomPanel.add(m_ViewButtonPanel);
        m_bottomPanel.add(m_AdvancedButtonPanel);
        m_bottomPanel.setPreferredSize(new Dimension(619, 10));
       
        m_viewConnButton = new JButton((String) m_screenLabelsMap.get("viewall"));
        m_viewConnButton.setMargin(ConstantClass.toolbarInsets);
        m_ViewButtonPanel.add(m_viewConnButton);
        m_viewConnButton.setFont(m_t3Font);
        // Each click builds a fresh ViewAllButtonsPanel and a 592x68 ActiveConnectionStatusPanel
        // filled from the currently open PDP contexts, then rebuilds the main panel in table view.
        // The header and the icon row are reused, not recreated.
        m_viewConnButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                m_viewAllButtonsPanel = new ViewAllButtonsPanel();
                m_backToIconViewButtonPanel = m_viewAllButtonsPanel.iconViewPanel();
                Map m_activePDPContexts = m_connectionManager.getOpenPDPContexts();
                m_activeConnectionStatusPanel = new ActiveConnectionStatusPanel(m_activePDPContexts, 592, 68);
                // removeAll must come first, because addingForTableView only appends children and
                // would otherwise stack a second copy of the layout.
                m_mainPanel.removeAll();
                m_mainPanel.repaint();
                addingForTableView();
                m_mainPanel.repaint();
                m_mainPanel.revalidate();
            }

        });

        m_helpButton = new JButton(LaunchPadMain.commonValuesMap.get("help"));
        m_helpButton.setFont(m_t3Font);
        m_helpButton.setMargin(ConstantClass.toolbarInsets);
        m_helpButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                IMDHelpBroker.getIMDHelpBroker().displayHelpInMainWindow("DATA", true);
            }
        });

        m_advButton = new JButton((String) m_screenLabelsMap.get("advanced"));
        m_advButton.setMargin(ConstantClass.toolbarInsets);
        m_advButton.setFont(m_t3Font);
        m_AdvancedButtonPanel.add(m_helpButton);
        
        m_AdvancedButtonPanel.add(m_advButton);
        String setting = UserProfile.getUserProfile().getUser().getSetting();
        // Advanced is disabled for the PMAX and PMED user settings, compared ignoring case. Any
        // other setting leaves it enabled.
        if (setting.equalsIgnoreCase("PMAX") || setting.equalsIgnoreCase("PMED")) {
            m_advButton.setEnabled(false);
        }
        m_advButton.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                // Initialises the connection tab, reloads its icons and resets its selected
                // connection id to 0, in that order.
                ConnectionTab.getInstanceConnectionTab().init();
                ConnectionTab.getInstanceConnectionTab().getConnectionPanel().refreshIcons();
                ConnectionTab.getInstanceConnectionTab().getConnectionPanel().setSelectedConnectionID(0);

            }
        });

        m_closeButton = new JButton((String) m_screenLabelsMap.get("m_close"));
        m_closeButton.setMargin(ConstantClass.toolbarInsets);
        m_closeButton.setFont(m_t3Font);
        m_closeButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // Close only hides the data tab UI through its handler. No connection state is
                // changed here.
                DataTabUIHandler.getDataTabUIHandler().setShowUI(false);

            }

        });

        m_AdvancedButtonPanel.add(m_closeButton);
        // The icon row must exist before addingForNormalView places it, and before refresh fills
        // it and toggles the arrow buttons created in createConnectionPanel.
        m_createConnectionPanel = createConnectionPanel();

        // Adding the panels for constant look as basic layout.
        addingForNormalView();

        // Creating the initial UI representation of Icons.
        refresh();
        return m_mainPanel;
    }

    /**
     *
     */
    public void addingForNormalView() {
        // Adding the panels for constant look as basic layout.
        m_mainPanel.add(Box.createVerticalStrut(2));
        // Glue above and below the icon row lets it float vertically between the header and the
        // button bar. Callers that switch views clear m_mainPanel first, because this method only
        // appends.
        m_mainPanel.add(m_headerPanel);
        m_mainPanel.add(Box.createVerticalGlue());
        m_mainPanel.add(m_createConnectionPanel);
        m_mainPanel.add(Box.createVerticalGlue());
        m_mainPanel.add(m_bottomPanel);
        m_mainPanel.add(Box.createVerticalStrut(2));
    }

    /**
     * Creating UI components for "View All Connections" case
     */
    public void addingForTableView() {
        // Fixed struts replace the glue so the header, icon row, status table and back button
        // stack tightly. The status and back panels must already have been built by the View all
        // handler.
        m_mainPanel.add(Box.createVerticalStrut(2));
        m_mainPanel.add(m_headerPanel);
        m_mainPanel.add(Box.createVerticalStrut(2));
        m_mainPanel.add(m_createConnectionPanel);
        m_mainPanel.add(Box.createVerticalStrut(2));
        m_mainPanel.add(m_activeConnectionStatusPanel);
        m_mainPanel.add(Box.createVerticalStrut(7));
        m_mainPanel.add(m_backToIconViewButtonPanel);
        m_mainPanel.add(Box.createVerticalStrut(1));
    }

    /**
     * Returns null until View all has been clicked at least once.
     */
    public ActiveConnectionStatusPanel getActiveConnectionStatusPanel() {
        return m_activeConnectionStatusPanel;
    }

    /**
     * @return the panel holding the scrollable connection icons and the scroll buttons
     */
    public JPanel createConnectionPanel() {
        System.out.println("LaunchTab.createConnectionPanel()");
        JPanel connectionerPanel = new JPanel();
        // The row is 618x95. Each arrow column is 15x94 with a 35-pixel strut on top that lowers
        // the arrow toward the middle of the icons.
        Dimension buttonDimension = new Dimension(618, 95);
        connectionerPanel.setPreferredSize(buttonDimension);
        connectionerPanel.setMinimumSize(buttonDimension);
        connectionerPanel.setBackground(Color.white);
        connectionerPanel.setLayout(new BoxLayout(connectionerPanel, BoxLayout.X_AXIS));
        Dimension buttonDimension1 = new Dimension(15, 94);

        JPanel sub1Panel = new JPanel();
        sub1Panel.setLayout(new BoxLayout(sub1Panel, BoxLayout.Y_AXIS));
        sub1Panel.setBackground(Color.white);
        sub1Panel.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        sub1Panel.add(Box.createVerticalStrut(35));
        m_leftButton = new LeftDeltaButton();
        m_leftButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                JScrollBar horizontalsd = m_JScrollPane.getHorizontalScrollBar();
                int currentValue = horizontalsd.getValue();
                // Each click moves the view 91 pixels left. JScrollBar keeps the value inside its
                // range, so clicking while already at the start changes nothing.
                horizontalsd.setValue(currentValue - 91);
            }
        });

        connectionerPanel.add(Box.createHorizontalStrut(3));
        sub1Panel.add(m_leftButton);
        sub1Panel.setPreferredSize(buttonDimension1);
        sub1Panel.setMaximumSize(buttonDimension1);
        connectionerPanel.add(sub1Panel);
        connectionerPanel.add(Box.createHorizontalStrut(3));

        m_connectionPanel = new JPanel();
        BoxLayout flow = new BoxLayout(m_connectionPanel, BoxLayout.X_AXIS);
        m_connectionPanel.setLayout(flow);
        m_connectionPanel.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        m_connectionPanel.setBackground(Color.white);
        /** ******** For JScrollpane ******************** */
        m_JScrollPane = new JScrollPane(m_connectionPanel);
        // With both policies set to NEVER the arrows are the only way to scroll, but the hidden
        // horizontal bar still tracks and sets the viewport position.
        m_JScrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
        m_JScrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_NEVER);
        m_JScrollPane.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));

        /** JScrollpane added to connectionerPanel * */
        connectionerPanel.add(m_JScrollPane);

        JPanel sub2Panel = new JPanel();
        sub2Panel.setLayout(new BoxLayout(sub2Panel, BoxLayout.Y_AXIS));
        sub2Panel.setBackground(Color.white);
        sub2Panel.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        sub2Panel.add(Box.createVerticalStrut(35));
        m_rightButton = new RightDeltaButton();
        m_rightButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                JScrollBar horizontalsd = m_JScrollPane.getHorizontalScrollBar();
                int currentValue = horizontalsd.getValue();
                // Mirror of the left arrow: moves 91 pixels right, and the value is held at the
                // scroll bar's maximum once the last icons are in view.
                horizontalsd.setValue(currentValue + 91);

            }
        });

        sub2Panel.add(m_rightButton);
        sub2Panel.setPreferredSize(buttonDimension1);
        sub2Panel.setMaximumSize(buttonDimension1);

        connectionerPanel.add(Box.createHorizontalStrut(3));

        connectionerPanel.add(sub2Panel);
        connectionerPanel.add(Box.createHorizontalStrut(1));
        return connectionerPanel;

    }

    /**
     * Builds one ConnectionButton from a ConnectionInfo, appends it to the row with a 6-pixel gap,
     * registers it in the UI connection map under its id and records the id in
     * m_DisplayIconsConnIDsList.
     */
    private void add(ConnectionInfo info) {

        int nConnID = info.getConnectionId();
        m_nIconOrder = info.getConnectionOrder();

        // Icon file names are derived from the prefix of the configured icon path
        String str = info.getIconPath();

        // All five image names share the text before the first underscore of the icon path. For
        // example "img/std_avail.gif" yields "img/std_unavail.gif", "img/std_active_roll.gif" and
        // so on. A path with no underscore makes indexOf return -1, and substring then throws
        // StringIndexOutOfBoundsException.
        String strUinvail = str.substring(0, str.indexOf("_")) + "_unavail.gif";
        String strAvail = str.substring(0, str.indexOf("_")) + "_avail.gif";
        String strRoll = str.substring(0, str.indexOf("_")) + "_roll.gif";
        String strActive = str.substring(0, str.indexOf("_")) + "_active.gif";

        String strActiveRoll = str.substring(0, str.indexOf("_")) + "_active_roll.gif";
        ConnectionButton iconObject = new ConnectionButton(info.getIconLabel(), info.getButtonState(), strUinvail,
                strAvail, strRoll, strActive, strActiveRoll);

        // Pre-text is matched ignoring case against the Connect and Disconnect labels and then set
        // using the label's own spelling. A null or different pre-text means setPreText is not
        // called.
        if ((info.getPreText() != null)
                && (info.getPreText().equalsIgnoreCase((String) m_screenLabelsMap.get("Connect")))) {

            iconObject.setPreText((String) m_screenLabelsMap.get("Connect"));
        } else if ((info.getPreText() != null)
                && (info.getPreText().equalsIgnoreCase((String) m_screenLabelsMap
                        .get("Disconnect")))) {

            iconObject.setPreText((String) m_screenLabelsMap.get("Disconnect"));
        }

        // Setting its action command, Connection Id and order to ConnectionButton.
        iconObject.setActionCommand(""+m_nIconOrder);
        iconObject.setConnectionId(nConnID);
        iconObject.setConnOrder(m_nIconOrder);

        // Adding the launchPadListener object as a listener to this Button
        iconObject.addActionListener(m_launchTabListener);

        // Adding the ConnectionUpdateListener for displaying popupMenu when
		// right Button clicked on icon.
        iconObject.addMouseListener(new ConnectionUpdateListener());

        // An entry marked invisible still gets a button, a map entry and an id in the display
        // list; it just is not shown.
        iconObject.setVisible(info.isIconVisible());
        iconObject.setIcon(info.getButtonState());

        /** * Adding the Button to ConnectionerPanel ** */
        m_connectionPanel.add(iconObject);
        m_connectionPanel.add(Box.createHorizontalStrut(6));

        // put replaces any earlier button for the same id, so after a refresh the map points at
        // the newly built button for every displayed connection.
        m_CNMServiceManager.getUIConnectionMap().put(new Integer(nConnID), iconObject);

        // Tracking the connection IDs of the displayed icons
        m_DisplayIconsConnIDsList.add(nConnID);

        // updating the ConnectionerPanel
        m_connectionPanel.revalidate();
        m_connectionPanel.repaint();
    }

    /**
     * @description: this function gives inital display of the icons
     */
    public void refresh() {
        // Getting the connection info from the xml file
        List list = connectionConfigurationManager.readConnectionList();
        // The connection list is read again from the configuration on every call, so edits to the
        // file are picked up here.
        System.out.println("In launchtab refresh method, The number of connections from xml file is " + list.size());

        // Placing the connID's in UIConnectionList
        List copyOfConnectionsList = new LinkedList(list);

        /*****************************************************************************************
         * Changing the order of the Connections in UIConnectionList(List Object) to the
         * new order as specified by user
        ********************************************************************************/
        ConnectionInfo connInfoObject = null;

        // sorting the List according to Connections Order
        boolean changed = true;
        // Bubble sort by connection order, repeated until a full pass makes no swap. Orders
        // [2,0,1] become [0,2,1], then [0,1,2] in the first pass, and the second pass ends the
        // loop. Equal orders are never swapped, so they keep their file order.
        while (changed) {
            changed = false;
            for (int i = 0; i < copyOfConnectionsList.size() - 1; i++) {

                if (((ConnectionInfo) copyOfConnectionsList.get(i)).getConnectionOrder() > ((ConnectionInfo) copyOfConnectionsList
                        .get(i + 1)).getConnectionOrder()) {
                    connInfoObject = (ConnectionInfo) copyOfConnectionsList.get(i);
                    copyOfConnectionsList.set(i, copyOfConnectionsList.get(i + 1));
                    copyOfConnectionsList.set(i + 1, connInfoObject);
                    changed = true;
                }
            }
        }
        /*****************************************************************************************
         *  All the Connection Id's in UIConnectionList
         * copyOfConnectionsList sorted and Connection Order set according to that
        ********************************************************************************/
        Iterator ite = copyOfConnectionsList.iterator();
        // Merging goes through addUIInfo. Ids already in the data list keep their existing
        // position and only new ids are appended in sorted order, so the final display order
        // follows the data list.
        while (ite.hasNext()) {
            ConnectionInfo info = (ConnectionInfo) ite.next();
            addUIInfo(new Integer(info.getConnectionId()), info);
        }

        // Icons are rebuilt only after every entry has been merged, so the row is built once per
        // refresh.
        refreshIcons();
    }

    /**
     *
     * @param info
     */
    public void refresh(ConnectionInfo info) {
        // Upserts one connection into the data list and rebuilds the whole row, not just that
        // icon.
        addUIInfo(new Integer(info.getConnectionId()), info);
        refreshIcons();

        // When GPS is not registered, the freshly built icons are disabled and the main panel is
        // reset to the normal view.
        if (!GPSManager.getManager().isRegistered()) {
            notifyUTDetached();
        }
    }

    /**
     * @param Id
     * @param info
     * @description: this function add the connection to the GUI with all the
     *               data configuration from xml
     */
    public static void addUIInfo(Integer Id, ConnectionInfo info) {
        // Linear search by connection id. A match is replaced in place and keeps its position. For
        // example, with ids [4,7], info for id 7 overwrites index 1, while info for id 9 is
        // appended at index 2.
        boolean bIfExists = false;
        int connInfo = 0;
        List list = m_CNMServiceManager.getDataList();
        for (int k = 0; k < list.size(); k++) {

            if (((ConnectionInfo) list.get(k)).getConnectionId() == Id.intValue()) {
                bIfExists = true;
                connInfo = k;
                break;
            }
        }

        // If ConnectionInfo is not there then adding to the list
        if (bIfExists) {
            list.set(connInfo, info);
        } else {
            list.add(info);
        }
        m_CNMServiceManager.setDataList(list);
    }

    /**
     * @param Id
     * @description: this function removes the connection from the GUI
     */
    public ConnectionInfo removeUIInfo(Integer Id) {
        // Removes the entry with the given id and then renumbers the orders of the remaining
        // entries by their position.
        boolean bIfExists = false;
        int connInfo = 0;
        ConnectionInfo info = null;
        List list = m_CNMServiceManager.getDataList();
        int nSize = list.size();
        for (int k = 0; k < nSize; k++) {

            if (((ConnectionInfo) list.get(k)).getConnectionId() == Id.intValue()) {
                bIfExists = true;
                connInfo = k;
                break;
            }
        }
        // The removed ConnectionInfo is returned to the caller. Orders are renumbered afterwards,
        // so removing the middle of orders 0, 1, 2 leaves the remaining two with orders 0 and 1.
        info = (ConnectionInfo) list.remove(connInfo);
        m_CNMServiceManager.setDataList(list);

        // After deletion, reordering the connections
        makeConnIconsOrder();
        return info;
    }

    /**
     * @desc:method sets the order of cnnections according to position in list
     */

    public void makeConnIconsOrder() {
        // Each order becomes the entry's list index. Three entries therefore get orders 0, 1 and 2
        // whatever their previous values, and an empty list is left unchanged.
        List list = m_CNMServiceManager.getDataList();
        for (int count = 0; count < list.size(); count++) {
            ((ConnectionInfo) list.get(count)).setConnectionOrder(count);
        }
    }

    /**
     * @description: this function to reset the order of icons in panel when
     *               panel is modified
     */
    public void refreshIcons() {
    	
        // Rebuilds the row from scratch. Every call creates new ConnectionButtons, so a button
        // reference taken before a refresh may belong to a button that is no longer on screen.
        m_connectionPanel.removeAll();
        // Clears up the ID display List and goes on adding it from Connectionlist when UI Is there.
        m_DisplayIconsConnIDsList.clear();
        // A 10-pixel strut leads the row, before the first icon.
        m_connectionPanel.add(Box.createHorizontalStrut(10));
        List list = new ArrayList();
        int j = 0;

        /**** ConnectionInfo objects in m_DataList are added to ConnectionerPanel *** */
        List listDataList = getAllUIInfo();
        int nSize = listDataList.size();
        System.out.println("in launchtab refreshicons method  the number of icons configured:  "+nSize);
        // Icons appear in data list order. Unsupported entries are skipped completely, so they get
        // no button, no display id and no place in s_DisplayIconList.
        for (int j1 = 0; j1 < nSize; j1++) {
            ConnectionInfo info = (ConnectionInfo) listDataList.get(j1);

            if (isBitratesSupported(info)) {
                add(info);
                list.add(info);
            }
        }
        // Updating the displayIcon List of CNManagerService
        CNMServiceManager.getCNMServiceManagerInstance().setDisplayDataIconsConnIDs(m_DisplayIconsConnIDsList);
        // getNoOfDisplayConnectionIcons reads this list on the next line to decide on the arrows:
        // they are shown only above six icons, so six icons hide them and seven show them.
        s_DisplayIconList = list;

        // Setting the visibility of 'left' and 'right' buttons according to the number displayed icons;
        if (getNoOfDisplayConnectionIcons() > 6) {
            m_leftButton.setVisible(true);
            m_rightButton.setVisible(true);
        } else {
            m_leftButton.setVisible(false);
            m_rightButton.setVisible(false);
        }
        // An unregistered GPS state disables every icon straight after the rebuild, so a refresh
        // never re-enables icons while the UT is detached.
        if (!GPSManager.getManager().isRegistered()) {
            notifyUTDetached();
        }
        m_connectionPanel.repaint();
        m_connectionPanel.revalidate();
    }

    /**
     * @param connectionId
     * @return
     * @description: this function to get connectionInfo Object for a connection
     *               id in m_DataList
     */
    public static ConnectionInfo getUIInfo(Integer connectionId) {
        // Returns the first entry whose id matches, or null when none matches or the list is
        // empty.
        ConnectionInfo info = null;
        List list = m_CNMServiceManager.getDataList();
        int nSize = list.size();
        for (int j = 0; j < nSize; j++) {
            info = (ConnectionInfo) list.get(j);
            if (info.getConnectionId() == connectionId.intValue()) {
                return info;
            }
        }
        return null;
    }

    /**
     * @return the list that contains all the connectionInfo Objects
     */
    public List getAllUIInfo() {

        // Delegates to the service manager. No copy is made here.
        return m_CNMServiceManager.getDataList();
    }

    /**
     * @return the total number of connections
     */
    public static int getNoOfConnectionIcons() {
        // Counts every configured connection, including those refreshIcons leaves out because the
        // UT does not support them.
        return m_CNMServiceManager.getDataList().size();
    }

    /**
     * @return the total number of connections which are visible on the Launchpad screen.
     */
    public int getNoOfDisplayConnectionIcons() {
        // Counts only the icons built by the last refreshIcons, and is 0 before the first refresh.
        return s_DisplayIconList.size();
    }

    /**
     * Returns the static list itself, which is replaced, not modified, by the next refreshIcons.
     */
    public List<ConnectionInfo> getDisplayConnectionIcons() {
        return s_DisplayIconList;
    }

    /**
     * @return the ConnectionButton corr to the passed connid
     *
     */
    public ConnectionButton getConnectionIconButton(int connID) {
        // Returns null when no button is registered for the id. notifyConnectionClosed and
        // notifyConnectionOpened check for that before using the result.
        return (ConnectionButton) m_CNMServiceManager.getUIConnectionMap().get(new Integer(connID));
    }

    /**
     * @description to update the entire ConnectionerPanel
     */
    public void refreshButtonPanel() {

        // Relays out and repaints the row after a button's icon or text has been changed in place.
        m_connectionPanel.revalidate();
        m_connectionPanel.repaint();
    }

    /**
     * @Desc: Function to check if Icon can be added to Panel or not
     * @param info
     */
    public boolean isBitratesSupported(ConnectionInfo info) {
        // Decides whether an entry gets an icon. Only the types Connection, X-Stream and HDR can
        // return true. Any other type, such as vpn, gives false.
        boolean bSupported = false;
        Map map = UTDetails.getDetails().getUtCapacity().getSupportedDataIconsMap();
        // displaying connection icons
        if (info.getConnectionType().equalsIgnoreCase("Connection")) {
            // Standard QoS is always shown. Streaming and Dedicated depend on the UT's supported
            // data rates, and any other QoS gives false.
            if (info.getConnectionQOS().equalsIgnoreCase("Standard")) {
                bSupported = true;
            }
            else if ((info.getConnectionQOS().equalsIgnoreCase("Streaming"))
                    || (info.getConnectionQOS().equalsIgnoreCase("Dedicated"))) {
                // The trimmed desired rate must map to itself in the UT capacity map, compared
                // ignoring case. For example " 64 " becomes "64", which passes only if the map
                // holds "64" for the key "64". An absent key returns null, and
                // equalsIgnoreCase(null) is false.
                String strTemp = info.getDesiredRate().trim();
                if (strTemp.equalsIgnoreCase((String) map.get(strTemp)))
                    bSupported = true;
            }
        } else if (info.getConnectionType().equalsIgnoreCase("X-Stream")) {
            // X-Stream icons depend only on the global X-Stream support flag, not on the entry's
            // rate.
            if (XSTREAMInfo.isXstreamSupport()) {
                bSupported = true;
            }
        } else if (info.getConnectionType().equalsIgnoreCase("HDR")) {
            if (HDRInfo.isHdrSupport()) {
                // HDR needs global HDR support plus at least one service whose name matches the
                // entry's TFT name, ignoring case, and which is marked supported. The loop visits
                // every service, and once a match sets true it stays true.
                Iterator iter = HDRInfo.getHDRServiceInfoMap().entrySet().iterator();
                Map.Entry element = null;
                while (iter.hasNext()) {
                    element = (Map.Entry) iter.next();
                    if (info.getTFTName().equalsIgnoreCase(((HDRServiceInfo) element.getValue()).getName())) {
                        if (((HDRServiceInfo) element.getValue()).isSupport()) {
                            bSupported = true;
                        }
                    }
                }
            }
        }
        return bSupported;
    }

    /**
     * Sets all supported connection icons to available once all connections are closed,
     * clears the active connection and updates the status zone.
     */
    public void notifyAllConnectionsClosed() {
        System.out.println("In LaunchTab, notifyAllConnectionsClosed,*********** ");
        // The connection icons are reset first, then the active connection is cleared, so
        // updateSystemTrayLabel sees no active connection and takes its idle path.
        notifyAllConnectionsAvailable();
        CNMServiceManager.getCNMServiceManagerInstance().setActiveConnectionInfo(null);
        System.out.println("LaunchTab.notifyAllConnectionsClosed()");
        updateSystemTrayLabel();

        ImageIcon registrationIcon = null;
        // When registered, the status zone is set to Ready with the registered label, even if
        // updateSystemTrayLabel has already set a status.
        if (GPSManager.getManager().getRegistrationStatus()) {

            registrationIcon = new ImageIcon(ResourceManager.getResourceManager().getResourceURL(
                    "com/weldazo/startup/resource/images/Ready.gif"));
            StatusZoneUI.getStatusZoneUI().updateUIForStatusChange("com/weldazo/startup/resource/images/Ready.gif",
                    LaunchPadUI.getLaunchPadUI().getLabelForLaunchpad("stsregistered"));
        }
    }

    /**
     * @Desc: Sets the connection icon state to available and refreshes the active connection table.
     * @param connId
     */
    public void notifyConnectionClosed(int connId) {
        System.out.println("LaunchTab.notifyConnectionClosed() connId ---- " + connId);
        System.out.println("LaunchTab.notifyConnectionClosed() getPrimaryConnectionOpenID ----- "
                + m_CNMServiceManager.getPrimaryConnectionOpenID());
        // The model entry and the button are looked up separately, and each is updated only if it
        // exists.
        ConnectionButton buttonObj = getConnectionIconButton(connId);
        ConnectionInfo info = null;
        info = getUIInfo(new Integer(connId));
        // The model is set back to available with the Connect pre-text and a false state, so a
        // later refreshIcons rebuilds the icon as available.
        if (info != null) {
            info.setButtonState("available");
            info.setPreText((String) m_screenLabelsMap.get("Connect"));
            info.setState(false);
        }

        if (buttonObj != null) {
            buttonObj.setIcon("available");
            buttonObj.setPreText((String) m_screenLabelsMap.get("Connect"));
            // Goes through getLaunchTab, which returns this same instance, to relay out the row.
            LaunchTab.getLaunchTab().refreshButtonPanel();

        }

        /*** Set this to null because no connection is active now. *<* */
        CNMServiceManager.getCNMServiceManagerInstance().setActiveConnectionInfo(null);

        // The table is reloaded from the remaining open PDP contexts, but only if View all has
        // been used and the table exists.
        Map activePDPMap = m_connectionManager.getOpenPDPContexts();

        if (m_activeConnectionStatusPanel != null) {
            m_activeConnectionStatusPanel.refreshTable(activePDPMap);
        }

        System.out.println("After updateSystemTrayLabel, in Launchtab.");
    }

    /**
     * @Desc: This function is called when a connection has been opened; sets its connection
     *        icon state to Active and updates the status.
     * @param connId
     *            connection id of the opened connection
     */
    public void notifyConnectionOpened(int connId) {
        ConnectionButton buttonObj = getConnectionIconButton(connId);
        // The model update targets the service manager's current connection, while the button
        // update targets connId. The caller is expected to have set the current connection to the
        // one being opened.
        ConnectionInfo currentConnInfo = CNMServiceManager.getCNMServiceManagerInstance().getCurrentConnectionInfo();
        if (currentConnInfo != null) {
            currentConnInfo.setButtonState("active");
            currentConnInfo.setPreText((String) m_screenLabelsMap.get("disconnect"));
        }
        if (buttonObj != null) {

            buttonObj.setIcon("active");
            buttonObj.setPreText((String) m_screenLabelsMap.get("disconnect"));

            refreshButtonPanel();
        }

        // Unlike the closed case, the table is refreshed from getMyPDPContexts.
        Map activePDPMap = m_connectionManager.getMyPDPContexts();
        if (m_activeConnectionStatusPanel != null) {
            m_activeConnectionStatusPanel.refreshTable(activePDPMap);
        }

        // The status zone and the Close all satellite connections menu are updated last, after the
        // icon and table changes.
        updateSystemTrayLabel();

    }

    /**
     * @description Update detail status
     */
    @SuppressWarnings("unchecked")
    private void updateSystemTrayLabelOld() {
        String statusText = "";
        System.out.println("LaunchTab.updateSystemTrayLabel()----->>>>Called");
        ConnectionInfo info = CNMServiceManager.getCNMServiceManagerInstance().getActiveConnectionInfo();
        System.out.println("LaunchTab.updateSystemTrayLabel() Systray Systray Systray Systray Systray " + info);

        if (info == null) {

            System.out.println("LaunchTab.updateSystemTrayLabel()"
                    + CNMServiceManager.getCNMServiceManagerInstance().isDataConnectionOpened());
            System.out.println("LaunchTab.updateSystemTrayLabel()"
                    + CNMServiceManager.getCNMServiceManagerInstance().isPrimaryPDPContextOpen());

            if (!CNMServiceManager.getCNMServiceManagerInstance().isPrimaryPDPContextOpen()) {
                if (MenuZoneUI.menus.get("Close all satellite connections") != null) {
                    MenuZoneUI.menus.get("Close all satellite connections").setEnabled(false);
                }
                ImageIcon registrationIcon = null;
                registrationIcon = new ImageIcon(ResourceManager.getResourceManager().getResourceURL(
                        "com/weldazo/startup/resource/images/Ready.gif"));
                statusText = null;
                if (GPSManager.getManager().isRegistered()) {
                    statusText = LaunchPadUI.getLaunchPadUI().getLabelForLaunchpad("stsregistered");
                    StatusZoneUI.getStatusZoneUI().updateUIForStatusChange("com/weldazo/startup/resource/images/Ready.gif",
                            statusText);
                } else if (UTDetails.getDetails().isPointingModeSupport()) {
                    GPSManager.getManager().updateUIForIPoint();

                } else if (GPSManager.getManager().getGpsType().equals(GPSDataModel.GpsType.ACQUIRING)) {
                    statusText = LaunchPadUI.getLaunchPadUI().getLabelForLaunchpad("stsattemptreg");
                    StatusZoneUI.getStatusZoneUI().updateUIForStatusChange(
                            "com/weldazo/startup/resource/images/Registering.gif", statusText);

                } else {
                    statusText = LaunchPadUI.getLaunchPadUI().getLabelForLaunchpad("stspointingmode");
                    StatusZoneUI.getStatusZoneUI().updateUIForGPSBarChart();

                }
                SystemTrayManager.updateSystemTrayIcon(0);
                SystemTrayManager.updateSystemTrayLabel((String) m_screenLabelsMap.get("No_open_Connection"));
            } else {

                ConnectionInfo primaryInfo = CNMServiceManager.getCNMServiceManagerInstance()
                        .getPrimaryConnectionInfo();
                if (primaryInfo == null) {

                    if (MenuZoneUI.menus.get("Close all satellite connections") != null) {
                        MenuZoneUI.menus.get("Close all satellite connections").setEnabled(false);
                    }
                    new ImageIcon(ResourceManager.getResourceManager().getResourceURL(
                            "com/weldazo/startup/resource/images/Ready.gif"));
                    StatusZoneUI.getStatusZoneUI().updateUIForStatusChange(
                            "com/weldazo/startup/resource/images/Ready.gif",
                            LaunchPadUI.getLaunchPadUI().getLabelForLaunchpad("stsregistered"));
                    SystemTrayManager.updateSystemTrayIcon(0);
                    SystemTrayManager.updateSystemTrayLabel((String) m_screenLabelsMap.get("No_open_Connection"));
                } else {
                    if (primaryInfo.getConnectionQOS().equalsIgnoreCase("streaming")) {
                        StatusZoneUI.getStatusZoneUI().updateUIForStatusChange(
                                "com/weldazo/startup/resource/images/Streaming.gif",
                                (String) m_screenLabelsMap.get("streaming_open"));
                        StatusZoneUI.getStatusZoneUI().updateUIForShowMoreInfoButton(
                                (String) m_screenLabelsMap.get("more_Info"));
                        SystemTrayManager.updateSystemTrayIcon(2);
                        SystemTrayManager.updateSystemTrayLabel((String) m_screenLabelsMap.get("streaming_open"));
                    } else if (primaryInfo.getConnectionQOS().equalsIgnoreCase("standard")) {
                        System.out.println("LaunchTab.updateSystemTrayLabel()");
                        new ImageIcon(ResourceManager.getResourceManager().getResourceURL(
                                "com/weldazo/startup/resource/images/Standard.gif"));
                        StatusZoneUI.getStatusZoneUI().updateUIForStatusChange(
                                "com/weldazo/startup/resource/images/Standard.gif",
                                (String) m_screenLabelsMap.get("standard_open"));
                        StatusZoneUI.getStatusZoneUI().updateUIForShowMoreInfoButton(
                                (String) m_screenLabelsMap.get("more_Info"));
                        SystemTrayManager.updateSystemTrayIcon(1);
                        SystemTrayManager.updateSystemTrayLabel((String) m_screenLabelsMap.get("standard_open"));

                    }
                }
            }
            return;
        }
        if (info.getConnectionQOS().equalsIgnoreCase("streaming")) {
            System.out.println(" LaunchTab Morgan Check it ------------ inside the Streaming Loop line 962");
            // Updates UI for Status Zone
            StatusZoneUI.getStatusZoneUI().updateUIForStatusChange("com/weldazo/startup/resource/images/Streaming.gif",
                    (String) m_screenLabelsMap.get("streaming_open"));
            StatusZoneUI.getStatusZoneUI().updateUIForShowMoreInfoButton("More Info");
            SystemTrayManager.updateSystemTrayIcon(2);
            SystemTrayManager.updateSystemTrayLabel((String) m_screenLabelsMap.get("streaming_open"));
        } else if (info.getConnectionQOS().equalsIgnoreCase("standard")) {
            System.out.println("LaunchTab.updateSystemTrayLabel()");
            new ImageIcon(ResourceManager.getResourceManager().getResourceURL(
                    "com/weldazo/startup/resource/images/Standard.gif"));
            // Updates UI for Status Zone
            StatusZoneUI.getStatusZoneUI().updateUIForStatusChange("com/weldazo/startup/resource/images/Standard.gif",
                    (String) m_screenLabelsMap.get("standard_open"));
            // Enables MoreInfo Button of Status Zone
            StatusZoneUI.getStatusZoneUI().updateUIForShowMoreInfoButton("More Info");
            SystemTrayManager.updateSystemTrayIcon(1);
            SystemTrayManager.updateSystemTrayLabel((String) m_screenLabelsMap.get("standard_open"));
        } else if (info.getConnectionQOS().equalsIgnoreCase("dedicated")) {
            // Updates UI for Status Zone
            System.out.println(" LaunchTab Morgan Check it ------------ inside the Streaming Loop line 962");
            StatusZoneUI.getStatusZoneUI().updateUIForStatusChange("com/weldazo/startup/resource/images/Streaming.gif",
                    (String) m_screenLabelsMap.get("streaming_open"));
            // Enables MoreInfo Button of Status Zone
            StatusZoneUI.getStatusZoneUI().updateUIForShowMoreInfoButton("More Info");
            SystemTrayManager.updateSystemTrayIcon(2);
            SystemTrayManager.updateSystemTrayLabel((String) m_screenLabelsMap.get("streaming_open"));
        } else {
            new ImageIcon(ResourceManager.getResourceManager().getResourceURL(
                    "com/weldazo/startup/resource/images/Ready.gif"));
            StatusZoneUI.getStatusZoneUI().updateUIForStatusChange("com/weldazo/startup/resource/images/Ready.gif",
                    LaunchPadUI.getLaunchPadUI().getLabelForLaunchpad("stsregistered"));
            SystemTrayManager.updateSystemTrayIcon(0);
            SystemTrayManager.updateSystemTrayLabel((String) m_screenLabelsMap.get("No_open_Connection"));
        }

        if (MenuZoneUI.menus.get("Close all satellite connections") != null) {
            MenuZoneUI.menus.get("Close all satellite connections").setEnabled(true);

        }
    }

    public void updateSystemTrayLabel() {
        ConnectionInfo info = CNMServiceManager.getCNMServiceManagerInstance()
                .getActiveConnectionInfo();

        // Error info is displayed if UT is not Connected to PC
		// no need to show the registered status information
        if (!LaunchPadModel.getLaunchPadModel().isConnectedToUT()) {
            // If the UT is not connected, only the error status is shown and the method returns
            // before the menu or any connection status is touched.
            StatusZoneUI.getStatusZoneUI().updateUIForStatusChange("com/weldazo/startup/resource/images/Error.gif",
                    LaunchPadUI.getLaunchPadUI().getLabelForLaunchpad("bgannotconnected"));
            return;
        }

        if (info == null) {
            // With no active connection and no primary PDP context open, the Close all satellite
            // connections menu is disabled and the status reflects registration and GPS state.
            if (!CNMServiceManager.getCNMServiceManagerInstance().isPrimaryPDPContextOpen()) {
                if (MenuZoneUI.menus.get("Close all satellite connections") != null) {
                    MenuZoneUI.menus.get("Close all satellite connections").setEnabled(false);
                }

                /**
                 * Choosing the status icon and Status Label from the registration state
                 */
                String id = null;

                // Checked in order: registered shows Ready, pointing-mode support hands the
                // display to GPSManager, ACQUIRING shows the GPS bar chart, and anything else
                // shows Registering.
                if (GPSManager.getManager().isRegistered()) {
                    id = LaunchPadUI.getLaunchPadUI().getLabelForLaunchpad("stsregistered");
                    StatusZoneUI.getStatusZoneUI().updateUIForStatusChange("com/weldazo/startup/resource/images/Ready.gif",
                            id);
                } else if (UTDetails.getDetails().isPointingModeSupport()) {
                    GPSManager.getManager().updateUIForIPoint();

                } else if (GPSManager.getManager().getGpsType().equals(GPSDataModel.GpsType.ACQUIRING)) {
                    id = LaunchPadUI.getLaunchPadUI().getLabelForLaunchpad("stspointingmode");
                    StatusZoneUI.getStatusZoneUI().updateUIForGPSBarChart();

                } else {
                    id = LaunchPadUI.getLaunchPadUI().getLabelForLaunchpad("stsattemptreg");
                    StatusZoneUI.getStatusZoneUI().updateUIForStatusChange(
                            "com/weldazo/startup/resource/images/Registering.gif", id);

                }
            } else {

                ConnectionInfo primaryInfo = CNMServiceManager.getCNMServiceManagerInstance()
                        .getPrimaryConnectionInfo();
                // A primary PDP context is open but no primary connection is known, so the status
                // falls back to Ready and the menu is disabled.
                if (primaryInfo == null) {
                    if (MenuZoneUI.menus.get("Close all satellite connections") != null) {
                        MenuZoneUI.menus.get("Close all satellite connections").setEnabled(false);
                    }
                    StatusZoneUI.getStatusZoneUI().updateUIForStatusChange(
                            "com/weldazo/startup/resource/images/Ready.gif",
                            LaunchPadUI.getLaunchPadUI().getLabelForLaunchpad("stsregistered"));
                } else {
                    // The primary connection's status is shown, and the menu's enabled state is
                    // left as it was.
                    updateStatusZone(primaryInfo);
                }
            }
            return;
        }
        // An active connection drives the status zone and enables the Close all satellite
        // connections menu when that menu exists.
        updateStatusZone(info);
        if (MenuZoneUI.menus.get("Close all satellite connections") != null) {
            MenuZoneUI.menus.get("Close all satellite connections").setEnabled(true);

        }
    }

    /**
     * @desc: Updates the status label and status image for all types of connection
     * @param connectionInfo
     *            Object of type ConnectionInfo which contains all modes/connection details.
     */

    private void updateStatusZone(ConnectionInfo connectionInfo) {
        // Each branch first sets the X-Stream open flag in EffectiveDataRateManager, then chooses
        // the status image and text from the connection type and QoS.
        if (connectionInfo.getConnectionType().equalsIgnoreCase("Connection")) {
            EffectiveDataRateManager.getInstance().setXSTREAMOpen(false);
            // Streaming and Dedicated both show the Streaming image with the streaming_open label.
            // A QoS other than these three leaves the status zone unchanged.
            if (connectionInfo.getConnectionQOS().equalsIgnoreCase("streaming")) {
                StatusZoneUI.getStatusZoneUI().updateUIForStatusChange("com/weldazo/startup/resource/images/Streaming.gif",
                        (String) m_screenLabelsMap.get("streaming_open"));

            } else if (connectionInfo.getConnectionQOS().equalsIgnoreCase("standard")) {
                StatusZoneUI.getStatusZoneUI().updateUIForStatusChange("com/weldazo/startup/resource/images/Standard.gif",
                        (String) m_screenLabelsMap.get("standard_open"));
            } else if (connectionInfo.getConnectionQOS().equalsIgnoreCase("dedicated")) {

                StatusZoneUI.getStatusZoneUI().updateUIForStatusChange("com/weldazo/startup/resource/images/Streaming.gif",
                        (String) m_screenLabelsMap.get("streaming_open"));

            }
        } else if (connectionInfo.getConnectionType().equalsIgnoreCase("X-Stream")) {

            // The flag is set to true only on this branch, and every other type clears it.
            EffectiveDataRateManager.getInstance().setXSTREAMOpen(true);
            String rateUnit = "Kb";
            String openText = (String) m_screenLabelsMap.get("x_stream_open1");
            String downlinkText = (String) m_screenLabelsMap.get("x_stream_open2");
            String uplinkText = (String) m_screenLabelsMap.get("x_stream_open3");
            String pdpCtxtTID = (String) m_screenLabelsMap.get("bgan_x_stream");
            String pdpCtxtTrdMark = (String) m_screenLabelsMap.get("trademark");
            if (XSTREAMInfo.isXstreamDisplay()) {

                // Both DownlinkRate and UplinkRate must be in the rate map, because unboxing a
                // missing Integer in the next test throws NullPointerException.
                Integer downlinkRate = EffectiveDataRateManager.getInstance().getEffectiveDataRate()
                        .getDataRateMap().get("DownlinkRate");
                Integer uplinkRate = EffectiveDataRateManager.getInstance().getEffectiveDataRate()
                        .getDataRateMap().get("UplinkRate");
                // Rates are appended only if either is non-zero. For example, downlink 384 and
                // uplink 0 give the downlink label plus "384Kb" and the uplink label plus "0Kb".
                // With both at 0, the labels are shown alone.
                if (downlinkRate.intValue() != 0 || uplinkRate.intValue() != 0) {
					// Displaying the actual Up time link rate and Down Link Rate
					// with Kb appended
                    downlinkText += downlinkRate + rateUnit;
                    uplinkText += uplinkRate + rateUnit;
                }// end if

                StatusZoneUI.getStatusZoneUI().updateUIforXSTREAMStatusInfo(
                        "com/weldazo/startup/resource/images/X-Stream.gif", pdpCtxtTID, pdpCtxtTrdMark, openText, downlinkText, uplinkText);
            } else {
                // With X-Stream display off, the rate lines are passed as empty strings and only
                // the open text is shown.
                StatusZoneUI.getStatusZoneUI().updateUIforXSTREAMStatusInfo(
                        "com/weldazo/startup/resource/images/X-Stream.gif", pdpCtxtTID, pdpCtxtTrdMark, openText, "", "");
            }
        } else if (connectionInfo.getConnectionType().equalsIgnoreCase("HDR")) {
            EffectiveDataRateManager.getInstance().setXSTREAMOpen(false);
            // The status reads as the TFT name, a space, then the hdr_open label, for example
            // "Video " followed by that label.
            String hdrMode = connectionInfo.getTFTName() + " " + (String) m_screenLabelsMap.get("hdr_open");
            StatusZoneUI.getStatusZoneUI().updateUIForStatusChange("com/weldazo/startup/resource/images/HDR.gif", hdrMode);
        } else {
            // Unrecognised types show Ready with the registered label.
            EffectiveDataRateManager.getInstance().setXSTREAMOpen(false);
            StatusZoneUI.getStatusZoneUI().updateUIForStatusChange("com/weldazo/startup/resource/images/Ready.gif",
                    LaunchPadUI.getLaunchPadUI().getLabelForLaunchpad("stsregistered"));
        }
    }

    /**
     *
     */
    public void notifyAllConnectionsAvailable() {
        System.out.println("In LaunchTab, notifyAllConnectionsAvailable,*********** ");
        List list = m_CNMServiceManager.getDataList();
        System.err.println("LaunchTab.notifyAllConnectionsAvailable() m_CNMServiceManager.getDataList().size()--->"
                + list.size());
        for (int j = 0; j < list.size(); j++) {
            ConnectionInfo info = (ConnectionInfo) list.get(j);
            // Only entries the UT supports are reset. Unsupported entries keep their state and are
            // still written back below.
            if (isBitratesSupported(info)) {
                info.setButtonState("available");
                info.setPreText((String) m_screenLabelsMap.get("Connect"));
                ConnectionButton buttonObj = ((ConnectionButton) m_CNMServiceManager.getUIConnectionMap().get(
                        new Integer(info.getConnectionId())));
                // Each supported entry is expected to have a button, since refreshIcons registers
                // one for every supported entry.
                buttonObj.setIcon("available");
                buttonObj.setPreText((String) m_screenLabelsMap.get("Connect"));
                buttonObj.setEnabled(true);
                // Entries with a manual APN name have that APN reapplied through updateAPN with
                // its display name, and their state flag cleared. Other entries keep their state
                // flag.
                if (info.getManualAPNName() != null) {
                    info.updateAPN(info.getManualAPNName(), info.getM_strDisplayAPNName(), true);
                    info.setState(false);
                }
            }

            // Writes back the same object read at index j, so the list keeps its size and order.
            list.set(j, info);
        }

        m_CNMServiceManager.setDataList(list);
        System.err.println("LaunchTab.notifyAllConnectionsAvailable() m_CNMServiceManager.getDataList().size()---> "
                + m_CNMServiceManager.getDataList().size());
        // View all is enabled again here. notifyUTDetached is the method that disables it.
        m_viewConnButton.setEnabled(true);
    }

    /**
     * Disables the ConnectionIcon buttons and the View All button when the UT is detached
     * and resets the Launchpad main screen to the normal view.
     */
    public void notifyUTDetached() {

        // Disabling all the Connection icons
        Iterator it = m_CNMServiceManager.getUIConnectionMap().entrySet().iterator();
        Integer connID;
        ConnectionButton buttonObj;

        // Every button registered in the UI connection map is set to unavailable and disabled,
        // whether or not it is currently displayed.
        while (it.hasNext()) {
            Map.Entry item = (Map.Entry) it.next();

            connID = (Integer) item.getKey();
            buttonObj = (ConnectionButton) (item.getValue());
            buttonObj.setIcon("unavailable");
            buttonObj.setEnabled(false);
            buttonObj.setPreText((String) m_screenLabelsMap.get("connect"));
        }

        // Any table view is dropped and the normal view rebuilt, so the disabled icon row is what
        // stays on screen.
        m_mainPanel.removeAll();
        m_mainPanel.repaint();
        addingForNormalView();
        m_mainPanel.repaint();
        m_mainPanel.revalidate();
        m_viewConnButton.setEnabled(false);
        // The tray is set to icon 0 and a fixed English label rather than the screen label used
        // elsewhere.
        SystemTrayManager.updateSystemTrayIcon(0);
        SystemTrayManager.updateSystemTrayLabel("No open Connection");

    }

    /**
     * Places the LaunchTab icons, except available VPN connections, and the Advanced
     * buttons in the disabled mode when VPN is activated.
     *
     */
    public void notifyVPNActivated() {

        List list = m_CNMServiceManager.getDataList();
        for (int j = 0; j < list.size(); j++) {
            ConnectionInfo info = (ConnectionInfo) list.get(j);
            ConnectionButton buttonObj = ((ConnectionButton) m_CNMServiceManager.getUIConnectionMap().get(
                    new Integer(info.getConnectionId())));
            // Everything is disabled except VPN entries that are still available. For example, an
            // available vpn entry stays enabled, an active vpn entry is disabled, and an available
            // Connection entry is disabled. Entries without a button still have their model
            // changed.
            if (!info.getConnectionType().equalsIgnoreCase("vpn")
                    || !info.getButtonState().equalsIgnoreCase("available")) {
                if (buttonObj != null) {
                    buttonObj.setIcon("unavailable");
                    buttonObj.setEnabled(false);
                    buttonObj.setPreText((String) m_screenLabelsMap.get("Connect"));
                }
                info.setButtonState(null);
                info.setButtonState("unavailable");
                info.setPreText("Connect");
                // Advanced is disabled as soon as one entry is disabled. If every entry is an
                // available VPN, Advanced keeps its state.
                m_advButton.setEnabled(false);
            }
        }
        // The View all panel exists only after View all has been clicked, so its Advanced button
        // is disabled only then.
        if (m_backToIconViewButtonPanel != null) {
            m_viewAllButtonsPanel.getAdvButton().setEnabled(false);
        }

    }

    /**
     * Places the supported LaunchTab icons and the Advanced buttons in the enabled mode
     * when VPN is deactivated.
     *
     */
    public void notifyVPNDeactivated() {
        List list = m_CNMServiceManager.getDataList();
        int nSize = list.size();
        for (int j = 0; j < nSize; j++) {
            ConnectionInfo info = (ConnectionInfo) list.get(j);
            ConnectionButton buttonObj = ((ConnectionButton) m_CNMServiceManager.getUIConnectionMap().get(
                    new Integer(info.getConnectionId())));

            // Only supported entries are re-enabled. Unsupported ones keep whatever state VPN
            // activation gave them.
            if (this.isBitratesSupported(info)) {
                buttonObj.setIcon("available");
                buttonObj.setEnabled(true);
                buttonObj.setPreText((String) m_screenLabelsMap.get("Connect"));
                info.setButtonState("available");
                info.setPreText("Connect");
            }

            // Advanced is re-enabled inside the loop, so an empty data list leaves it unchanged.
            m_advButton.setEnabled(true);
        }
        // Re-enables the View all panel's Advanced button only if that panel has been built.
        if (m_backToIconViewButtonPanel != null) {
            m_viewAllButtonsPanel.getAdvButton().setEnabled(true);
        }

    }

    public LaunchTabListener getLaunchTabListener() {
        return m_launchTabListener;
    }

    /**
     * @param enable
     */
    public void updatem_viewConnButton(boolean enable, Color color) {
        m_viewConnButton.setEnabled(enable);
    }

    /**
     * @return the m_mainPanel
     */
    public JPanel getMainPanel() {
        return m_mainPanel;
    }

    public void setUiList() {
    }

    /**
     * Standalone test entry point.
     */
    public static void main(String args[]) {

        CNMServiceManager m_CNMServiceManager = null;
        m_CNMServiceManager = CNMServiceManager.getCNMServiceManagerInstance();

        // An empty data list and UI map are installed before getLaunchTab, so the constructor's
        // refresh fills them from the configuration file.
        List list = new LinkedList();
        m_CNMServiceManager.setUIConnectionMap(new HashMap());
        m_CNMServiceManager.setDataList(list);

        LaunchTab lt = LaunchTab.getLaunchTab();
        // Picks connection id 1 from the freshly loaded list as the one to open.
        ConnectionInfo info = lt.getUIInfo(new Integer(1));
        m_CNMServiceManager.setCurrentConnectionInfo(info);

        try {
            m_CNMServiceManager.setCurrentQos(m_CNMServiceManager.getQOS(info.getConnectionQOS()));
        } catch (QoSConfigurationFileNotFoundException ex) {
            ex.printStackTrace();
        }
        try {

            // Opens the data connection with the chosen QoS. Each listed failure is printed and
            // execution continues.
            m_CNMServiceManager.openDataConnection();

        } catch (UTStateErrorException e) {
            e.printStackTrace();
        } catch (UTStateFatalException e) {
            e.printStackTrace();
        } catch (TimeOutException e) {
            e.printStackTrace();
        } catch (ConnectionException e) {
            e.printStackTrace();
        } catch (BackgroundPDPRequestException e) {
            e.printStackTrace();
        } catch (StreamingPDPRequestException e) {
            e.printStackTrace();
        } catch (PrimaryPDPRequiredException e) {
            e.printStackTrace();
        } catch (BusinessException e) {
            e.printStackTrace();
        }

        // Marks the opened connection's icon active and refreshes the table and status, as a real
        // open would.
        lt.notifyConnectionOpened(m_CNMServiceManager.getCurrentConnectionInfo().getConnectionId());

        LaunchTab.getLaunchTab().refreshButtonPanel();
        System.out.println("In LaunchTabListener: changing m_bDenyMultipleClicksOnConnIcon flag to false");
        // Clears the PDP status stop flag, as the printed message describes for the listener.
        DisplayPDPStatus.setStopFlag(false);

        // Shows the main panel in a 700x300 frame.
        JFrame frame = new JFrame();
        frame.setSize(700, 300);
        frame.getContentPane().add(lt.getMainPanel());
        frame.setVisible(true);
    }

}
