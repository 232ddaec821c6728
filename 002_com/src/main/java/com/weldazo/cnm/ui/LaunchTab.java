/*
 * Builds the launch panel as a single shared Swing panel, showing one icon button per configured
 * connection, and keeps those buttons in step with connection events. Connection records live in a
 * list held by CNMServiceManager (getDataList), and their buttons live in a map keyed by
 * connection id (getUIConnectionMap). The methods here read and write both, so an id in the list
 * is expected to have a button in the map once refreshIcons has run. On construction the class
 * loads screen labels, builds the GUI, then calls refresh to load the configured connections and
 * draw the icons. The notify methods set icon states, the status table, the status zone and the
 * system tray when connections open or close, the UT detaches, or a VPN changes.
 */
package com.weldazo.cnm.ui;

import com.weldazo.cif.exception.ConnectionException;
import com.weldazo.cnm.exception.BackgroundPDPRequestException;
import com.weldazo.cnm.exception.PrimaryPDPRequiredException;
import com.weldazo.cnm.exception.QoSConfigurationFileNotFoundException;
import com.weldazo.cnm.exception.StreamingPDPRequestException;
import com.weldazo.cnm.service.CNMServiceManager;
import com.weldazo.cnm.service.ConnectionConfigurationManager;
import com.weldazo.cnm.service.ConnectionManager;
import com.weldazo.cnm.service.DisplayPDPStatus;
import com.weldazo.commonlib.ConstantClass;
import com.weldazo.commonlib.LeftDeltaButton;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.commonlib.RightDeltaButton;
import com.weldazo.commonlib.RoundButton;
import com.weldazo.commonlib.RoundPanelUI;
import com.weldazo.exception.BusinessException;
import com.weldazo.exception.TimeOutException;
import com.weldazo.exception.UTStateErrorException;
import com.weldazo.exception.UTStateFatalException;
import com.weldazo.gps.service.GPSManager;
import com.weldazo.log.service.LogController;
import com.weldazo.menu.MenuZoneUI;
import com.weldazo.resourcemgt.ResourceManager;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.ui.LaunchPadUI;
import com.weldazo.startup.ui.StatusZoneUI;
import com.weldazo.systray.ui.SystemTrayManager;
import com.weldazo.userprofiles.bo.ConnectionInfo;
import com.weldazo.ut.UTCapacity;
import com.weldazo.ut.UTDetails;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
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
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.ScrollPaneConstants;

public class LaunchTab {

	/**
	 * Root panel with a vertical box layout. Its children are removed and re-added to switch
	 * between the icon view and the table view of open connections.
	 */
	private JPanel 								m_mainPanel;
	private JPanel 								m_headerPanel;
	private JPanel 								m_bottomPanel;
	private JLabel 								m_connLabel;
	
	private JButton 							m_viewConnButton;
	private JButton 							m_advButton;
	private JButton 							m_helpButton;
	
	/**
	 * Horizontal row of ConnectionButton icons separated by 10-pixel struts. It sits inside
	 * m_JScrollPane and is cleared and rebuilt by refreshIcons.
	 */
	private JPanel 								m_connectionPanel;
	
	/**
	 * Arrow buttons that scroll the icon row by 90 pixels. add shows them only when more than six
	 * connections are listed.
	 */
	private JButton 							m_leftButton;
	private JButton 							m_rightButton;
	
	/**
	 * Both scrollbar policies are NEVER, so the icon row can be scrolled only through the
	 * horizontal bar's value, which the arrow buttons set.
	 */
	private JScrollPane 						m_JScrollPane;

	private ConnectionConfigurationManager 		connectionConfigurationManager;
	
	/**
	 * Order value of the icon most recently built by add. It is also used as that button's action
	 * command.
	 */
	private int 								m_nIconOrder;
	
	/**
	 * Table of open connections, created anew on each view-all click. It stays null until the
	 * first click, which is why the notify methods check it before refreshing.
	 */
	private ActiveConnectionStatusPanel 		m_activeConnectionStatusPanel;
	/**
	 * Set only by the view-all click. The VPN notify methods use a non-null value as the sign that
	 * m_viewAllButtonsPanel exists.
	 */
	private JPanel 								m_backToIconViewButtonPanel;
	/**
	 * Icon strip plus arrow buttons, built once. The same instance is placed in both the normal
	 * view and the table view.
	 */
	private JPanel 								m_createConnectionPanel;

	private LaunchTabListener 					m_launchTabListener;

	/**
	 * Screen labels read for "LaunchPadAutoConnectScreen" and looked up by keys such as
	 * "Connections", "connect", "disconnect" and "No_open_Connection". It stays null if reading
	 * the screen elements throws IOException.
	 */
	private Map 								m_screenLabelsMap;

	/**
	 * Single instance, created lazily by getLaunchTab.
	 */
	private static LaunchTab 					s_launchTab;

	private ConnectionManager 					m_connectionManager;

	private ViewAllButtonsPanel m_viewAllButtonsPanel;
	
	/**
	 * Static copy of the panel returned by createGUI, handed out by getLaunchTabPanel.
	 */
	private static JPanel m_launchTabPanel;
	private final Font m_t2Font = ConstantClass.T2FONT;

	private com.weldazo.security.service.SecurityManager m_securityManager;
	private static LogController 				s_logController;
	
	private String m_smyAliasName = "LaunchTab";
	/**
	 * Static but assigned only in the constructor. The static helpers addUIInfo, getUIInfo and
	 * getNoOfConnectionIcons therefore depend on getLaunchTab having run first.
	 */
	private static CNMServiceManager m_CNMServiceManager;
	
	/**
	 * The first call runs the constructor, which builds the whole GUI and loads the configured
	 * connections. Later calls return that same instance.
	 */
	public static LaunchTab getLaunchTab() {
		
		if (s_launchTab == null)
			s_launchTab = new LaunchTab();
		
		return s_launchTab;
	}

	/**
	 * The steps run in dependency order. The service manager is set first because createGUI
	 * reaches refresh and addUIInfo, which use it. The labels map is loaded before createGUI reads
	 * label keys, and createGUI runs last.
	 */
	private LaunchTab() {
		
		m_CNMServiceManager = CNMServiceManager.getCNMServiceManagerInstance();
		
		m_connectionManager = ConnectionManager.newInstance();

		new ScreenResourceManager();
		try {
			// The log controller is fetched inside the same try block. If reading the screen
			// elements throws, s_logController stays null as well.
			m_screenLabelsMap = ScreenResourceManager.getScreenElements("LaunchPadAutoConnectScreen");
			
			s_logController = LogController.getLogController();
		} catch (IOException e) {
			// On IOException a message is shown by its code and construction continues without
			// labels.
			MessageHandler.getMessageHandler().displayMessage("MMI_9005");
		}
		
		connectionConfigurationManager = new ConnectionConfigurationManager();
		m_securityManager =  com.weldazo.security.service.SecurityManager.getSecurityManager();
		m_launchTabPanel = createGUI();

	}    
	public JPanel getLaunchTabPanel() {
        return m_launchTabPanel;
    }

	/**
	 * Builds the header label, the bottom row of view-all, advanced and close buttons, and the
	 * icon strip. It then lays them out in the normal view and calls refresh to fill the strip.
	 * All three sizes of the main panel are fixed at 605 by 260.
	 */
	private JPanel createGUI(){
		System.out.println("LaunchTab.createGUI()");
		m_launchTabListener = new LaunchTabListener();
		
		m_mainPanel 		= new RoundPanelUI();
		m_mainPanel.setPreferredSize(new Dimension(605, 260));
		m_mainPanel.setMaximumSize	(new Dimension(605, 260));
		m_mainPanel.setMinimumSize	(new Dimension(605, 260));

		// With a Y_AXIS box layout, the order of the add calls in addingForNormalView and
		// addingForTableView sets the top-to-bottom order on screen.
		m_mainPanel.setLayout(new BoxLayout(m_mainPanel, BoxLayout.Y_AXIS));
		m_mainPanel.setBackground(Color.white);
		
		m_headerPanel= new JPanel();
		m_headerPanel.setPreferredSize(new Dimension(605, 45));
		m_headerPanel.setMaximumSize	(new Dimension(605, 45));
		m_headerPanel.setMinimumSize	(new Dimension(605, 45));
		m_headerPanel.setBackground(Color.white);

		FlowLayout flowLayout = new FlowLayout(FlowLayout.LEFT);
		m_headerPanel.setLayout(flowLayout);

		
		m_connLabel = new JLabel((String) m_screenLabelsMap.get("Connections"));
		m_connLabel.setPreferredSize(new Dimension(150, 20));
		m_headerPanel.add(m_connLabel);
		m_connLabel.setFont(m_t2Font);

		m_bottomPanel = new JPanel();
		m_bottomPanel.setPreferredSize(new Dimension(620, 116));
		m_bottomPanel.setMaximumSize(new Dimension(620, 106));
		m_bottomPanel.setLayout(new BoxLayout(m_bottomPanel, BoxLayout.X_AXIS));
		m_bottomPanel.setBackground(Color.white);
		
		m_viewConnButton = new RoundButton((String) m_screenLabelsMap.get("viewall"));
		m_viewConnButton.setBackground(new Color(237,237,237));
		m_viewConnButton.setPreferredSize(new Dimension(280,20));
		m_viewConnButton.setMaximumSize(new Dimension(280,20));
		m_bottomPanel.add(Box.createHorizontalStrut(10));
		m_bottomPanel.add(m_viewConnButton);
		m_viewConnButton.setFont(m_t2Font);
		// Switches to the table view. Each click builds a fresh ViewAllButtonsPanel and status
		// table from the currently open contexts. When no context is open, every icon is first
		// reset through notifyAllConnectionsClosed. That call still sees the previous table, if
		// any, because m_activeConnectionStatusPanel is replaced only afterwards.
		m_viewConnButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
				
				m_viewAllButtonsPanel = new ViewAllButtonsPanel();
				
				m_backToIconViewButtonPanel = m_viewAllButtonsPanel.iconViewPanel();
				
				Map <Integer, Map>map = m_connectionManager.getOpenPDPContexts();

				System.out.println(" Alex Morgan .actionPerformed()"+map.size());
				if(map.isEmpty())
					notifyAllConnectionsClosed();
				
				// The table is built at 600 by 70 even when the map is empty. Open icons are
				// highlighted only when at least one context is open.
				m_activeConnectionStatusPanel = new ActiveConnectionStatusPanel(map, 600, 70);
				if(map.size() != 0)	//Connection is Open
					m_connectionManager.highlightOpenConnectionIcons(map);
				
				
				// removeAll is needed because addingForTableView only appends. Without it, the
				// header and icon strip would be added a second time next to the old components.
				// The revalidate afterwards makes the layout take the new children.
				m_mainPanel.removeAll();
				m_mainPanel.repaint();
				addingForTableView();
				m_mainPanel.repaint();
				m_mainPanel.revalidate();
				
			}
			});

		m_advButton = new RoundButton((String) m_screenLabelsMap.get("advanced"));
		m_advButton.setBackground(new Color(237,237,237));
		m_advButton.setPreferredSize(new Dimension(100,20));
		m_advButton.setMaximumSize(new Dimension(100,20));
		m_bottomPanel.add(Box.createHorizontalGlue());
		m_bottomPanel.add(Box.createHorizontalStrut(20));
		m_bottomPanel.add(m_advButton);
		m_advButton.setFont(m_t2Font);
		// Opens the advanced connection tab after initialising it. It then redraws that tab's
		// icons and sets its selected connection id to 0.
		m_advButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
				ConnectionTab.getInstanceConnectionTab().init();
				ConnectionTab.getInstanceConnectionTab().getConnectionPanel().refreshIcons();
				ConnectionTab.getInstanceConnectionTab().getConnectionPanel().setSelectedConnectionID(0);
	        	
			}
		});

		// This button's text is "Close". Its action hides the data tab UI through
		// DataTabUIHandler.
		m_helpButton = new RoundButton("Close");
		m_helpButton.setBackground(new Color(237,237,237));
		m_helpButton.setPreferredSize(new Dimension(75,20));
		m_helpButton.setMaximumSize(new Dimension(75,20));
		m_helpButton.setFont(m_t2Font);
		
		m_helpButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
				 DataTabUIHandler.getDataTabUIHandler().setShowUI(false);
			}
		});
		m_bottomPanel.add(Box.createHorizontalStrut(10));
		m_bottomPanel.add(m_helpButton);
		m_bottomPanel.add(Box.createHorizontalStrut(10));
		
		// The icon strip must exist before addingForNormalView adds it, and before refresh calls
		// refreshIcons, which clears and fills m_connectionPanel.
		m_createConnectionPanel = createConnectionPanel();
		
		addingForNormalView();
		refresh();

		return m_mainPanel;
	}
	
	/**
	 * Appends the normal-view layout: header, a 40-pixel gap, the icon strip, a 50-pixel gap, then
	 * the bottom button row. Apart from the first build, callers clear m_mainPanel before calling
	 * this.
	 */
	public void addingForNormalView(){
		
		m_mainPanel.add(m_headerPanel);
		m_mainPanel.add(Box.createVerticalStrut(40));
		m_mainPanel.add(m_createConnectionPanel);
		m_mainPanel.add(Box.createVerticalStrut(50));
		m_mainPanel.add(m_bottomPanel);
	}
	
	/**
	 * Appends the table-view layout. The bottom button row is replaced by the status table and the
	 * back-to-icon-view panel, and the gaps shrink to 0 and 10 pixels. It needs
	 * m_activeConnectionStatusPanel and m_backToIconViewButtonPanel, which only the view-all click
	 * sets.
	 */
	public void addingForTableView(){

		m_mainPanel.add(m_headerPanel);
		m_mainPanel.add(Box.createVerticalStrut(0));
		m_mainPanel.add(m_createConnectionPanel);
		m_mainPanel.add(Box.createVerticalStrut(10));
		m_mainPanel.add(m_activeConnectionStatusPanel);
		m_mainPanel.add(Box.createVerticalStrut(10));
		m_mainPanel.add(m_backToIconViewButtonPanel);	
	}
	
	public ActiveConnectionStatusPanel getActiveConnectionStatusPanel() {
		return m_activeConnectionStatusPanel;
	}

	/**
	 * Lays out a 620 by 94 horizontal strip from left to right. It holds an 8-pixel gap, a
	 * 14-pixel-wide left arrow column, a 5-pixel gap, the scroll pane holding the icon row, a
	 * 7-pixel gap, the right arrow column and an 8-pixel gap. The scroll pane gets the remaining
	 * width.
	 */
	public JPanel createConnectionPanel() {
		System.out.println("LaunchTab.createConnectionPanel()");

		JPanel container = new JPanel();
		Dimension dim = new Dimension(620, 94);
		container.setPreferredSize(dim);
		container.setMinimumSize(dim);
		container.setBackground(Color.white);
		BoxLayout containerLayout = new BoxLayout(container, BoxLayout.X_AXIS);
		container.setLayout(containerLayout);
		
		Dimension panelDimension = new Dimension(14, 94);
		JPanel leftPanel = new JPanel();
		BoxLayout leftBoxLayout = new BoxLayout(leftPanel, BoxLayout.Y_AXIS);
		leftPanel.setLayout(leftBoxLayout);
		leftPanel.setBackground(Color.white);
		leftPanel.setBorder( BorderFactory.createEmptyBorder(0, 0, 0, 0));
		
		// The 35-pixel vertical strut pushes the arrow button down inside its 94-pixel-high
		// column.
		leftPanel.add(Box.createVerticalStrut(35));
		m_leftButton = new LeftDeltaButton();
		m_leftButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				// Scrolls the icon row left by 90 pixels. JScrollBar.setValue keeps the value
				// inside the bar's range, so clicking again at the left end has no effect.
				JScrollBar js = m_JScrollPane.getHorizontalScrollBar();
				js.setValue(js.getValue() - 90);
			}
		});
		container.add(Box.createHorizontalStrut(8));
		leftPanel.add(m_leftButton);
		leftPanel.setPreferredSize(panelDimension);
		leftPanel.setMaximumSize(panelDimension);
		container.add(leftPanel);
		container.add(Box.createHorizontalStrut(5));
		m_connectionPanel 	= new JPanel();
		BoxLayout boxLayout = new BoxLayout(m_connectionPanel, BoxLayout.X_AXIS);
		m_connectionPanel.setLayout(boxLayout);

		m_connectionPanel.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		m_connectionPanel.setBackground(Color.white);
		m_JScrollPane = new JScrollPane(m_connectionPanel);
		m_JScrollPane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
		m_JScrollPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER);
		m_JScrollPane.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));	
		container.add(m_JScrollPane);
		
		JPanel rightPanel = new JPanel();
		BoxLayout rightBoxLayout = new BoxLayout(rightPanel, BoxLayout.Y_AXIS);
		rightPanel.setLayout(rightBoxLayout);
		rightPanel.setBackground(Color.white);
		rightPanel.setBorder( BorderFactory.createEmptyBorder(0, 0, 0, 0));
		rightPanel.add(Box.createVerticalStrut(35));
		m_rightButton = new RightDeltaButton();
		m_rightButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				// Mirror of the left arrow, scrolling right by 90 pixels until the bar reaches its
				// maximum.
				JScrollBar js = m_JScrollPane.getHorizontalScrollBar();
				js.setValue(js.getValue() + 90);
			}
		});

		rightPanel.add(m_rightButton);

		rightPanel.setPreferredSize(panelDimension);
		rightPanel.setMaximumSize(panelDimension);
		container.add(Box.createHorizontalStrut(7));
		container.add(rightPanel);
		container.add(Box.createHorizontalStrut(8));

		return container;
	}	
	
	/**
	 * Builds one ConnectionButton from a connection record, appends it to the icon row, and
	 * records it in the shared button map under its connection id. The icon path is cut at its
	 * first underscore, and five state images are derived from the prefix. For example,
	 * "img/vpn_avail.gif" gives "img/vpn_unavail.gif", "img/vpn_avail.gif", "img/vpn_roll.gif",
	 * "img/vpn_active.gif" and "img/vpn_active_roll.gif".
	 */
	private void add(ConnectionInfo uiInfo) {
		int connID = uiInfo.getConnectionId();
		m_nIconOrder =uiInfo.getConnectionOrder();
		String iconPath = uiInfo.getIconPath();
		System.out.println("LaunchTab.add()"+iconPath);
		// The path must contain an underscore. Without one, indexOf returns -1 and substring(0,
		// -1) throws.
		int index = iconPath.indexOf("_");
		iconPath=iconPath.substring(0,index);
		
		String strIconUnaval = iconPath+"_unavail.gif" ;
		String strIconAvaill = iconPath+"_avail.gif" ;
		String strIconAvaillRoll = iconPath+"_roll.gif" ;
		String strIconReady = iconPath+"_active.gif";
		String strIconReadyRoll = iconPath+"_active_roll.gif";
		
		ConnectionButton btn = new ConnectionButton(uiInfo.getIconLabel(), uiInfo.getButtonState(), 
				                strIconUnaval, strIconAvaill, strIconAvaillRoll, strIconReady,strIconReadyRoll);
		if (uiInfo.getPreText() != null) {
			btn.setPreText(uiInfo.getPreText());
		}
		// Each button shares the single LaunchTabListener, and the button's icon order is its
		// action command.
		btn.setActionCommand(m_nIconOrder + "");
		btn.setConnectionId(connID);
		
		btn.setConnOrder(m_nIconOrder);
		
		btn.addActionListener(m_launchTabListener);
		btn.addMouseListener(new ConnectionUpdateListener());

		btn.setVisible(uiInfo.isIconVisible());
		btn.setIcon(uiInfo.getButtonState());
		btn.setEnabled(true);
		// A button is disabled and shown unavailable when its rates are unsupported and its state
		// is not "Avail", compared ignoring case. For example, state "available" does not equal
		// "Avail", so with unsupported rates that button is disabled.
		if(!isBitratesSupported(uiInfo) && !uiInfo.getButtonState().equalsIgnoreCase("Avail"))
		{		
			btn.setEnabled(false);
			btn.setIcon("unavailable");
			btn.setIconPath(strIconUnaval);

		}

		m_connectionPanel.add(btn);
		m_connectionPanel.add(Box.createHorizontalStrut(10));
		Map m_connectionIconMap =   m_CNMServiceManager.getUIConnectionMap();
		System.out.println("LaunchTab.add() alex length "+m_connectionIconMap.size());
		
		// put replaces any earlier button stored for the same id, so redrawing the icons leaves
		// one map entry per id. The map is written back to the service manager after the change.
		m_connectionIconMap.put(new Integer(connID),  btn);
		m_CNMServiceManager.setUIConnectionMap(m_connectionIconMap);
		m_connectionPanel.revalidate();
		m_connectionPanel.repaint();
		// The count is the size of the whole data list, including icons set invisible. With 7
		// entries both arrows show, and with 6 they are hidden.
		int m_noOfIcons =  getNoOfConnectionIcons();

		if(m_noOfIcons > 6){
			m_leftButton.setVisible(true);
			m_rightButton.setVisible(true);
		}
		else{
			m_leftButton.setVisible(false);
			m_rightButton.setVisible(false);
		}
	}
	/**
	 * This method is used for display the configured connections.
	 * 
	 */
	public void refresh() {
		// The returned list is copied into a LinkedList, so the sort below changes only the copy.
		List connList = connectionConfigurationManager.readConnectionList();
		System.out.println("In launchtab refresh method, The number of connections from xml file is "+connList.size());
		List llist = new LinkedList(connList);
		ConnectionInfo temp = null;
		boolean swapped = true;
		// Bubble sort by connection order on a copy of the configured list. Passes repeat while
		// the previous pass made a swap. Example: orders 3,1,2 become
		// 1,2,3 after the first pass, and a second pass with no swap ends the loop. Equal orders
		// keep their relative position.
		while(swapped) {
			swapped = false;
			for (int i = 0; i < llist.size()-1; i++) {
				if (((ConnectionInfo) llist.get(i)).getConnectionOrder() 
						> ((ConnectionInfo) llist.get(i+1)).getConnectionOrder()) {
					temp = ((ConnectionInfo) llist.get(i));
					llist.set(i, llist.get(i+1));
					llist.set(i+1, temp);
					swapped = true;
				}
			}
		}
		// addUIInfo replaces a record with the same id in place and appends new ones. Records
		// already in the shared list therefore keep their positions. For example, if the list
		// holds id 2 and the configuration has id 1 at order 1 and id 2 at order 2, the result is
		// [2, 1]. refreshIcons draws in that list order.
		Iterator it = llist.iterator();
		while (it.hasNext()) {
			ConnectionInfo info = (ConnectionInfo) it.next();
			addUIInfo(new Integer(info.getConnectionId()), info);
		}
		
		refreshIcons();
	}
	
	/**
	 * Inserts or replaces one record by its id, then redraws every icon.
	 */
	public void refresh(ConnectionInfo connInfo) {
		addUIInfo( new Integer(connInfo.getConnectionId()), connInfo);
		refreshIcons();
	}
	
	/**
	 * Linear search by connection id. On a match, break leaves index at that entry and only this
	 * first match is replaced. With no match the loop ends with index equal to the size, and the
	 * record is appended. The same list object is handed back through setDataList.
	 */
	public static void addUIInfo( Integer cid, ConnectionInfo uiInfo) {
		ConnectionInfo info = null;
		int index = 0;
		boolean connExist = false;
		List m_objList =  m_CNMServiceManager.getDataList();

		for ( index = 0; index < m_objList.size(); index++) {

			info = (ConnectionInfo) m_objList.get(index);
			
			if ( info.getConnectionId() == cid.intValue()) {
				connExist = true;
				break;
			}
		}
		if (connExist) m_objList.set(index, uiInfo);
		else m_objList.add(uiInfo);
		
		m_CNMServiceManager.setDataList(m_objList);
	}

	/**
	 * Removes the record found for the id and renumbers the remaining orders so they stay 1 to n.
	 * The icons are not redrawn here.
	 */
	public ConnectionInfo removeUIInfo( Integer cid) {
		ConnectionInfo info = null;
		int removeLocation = 0;
		List m_objList =  m_CNMServiceManager.getDataList();

		int size = m_objList.size();
		for ( int i = 0; i < size; i++) {

			info = (ConnectionInfo) m_objList.get(i);

			if ( info.getConnectionId() == cid.intValue()) {
				removeLocation = i;
				break;
			}
		}
		info = (ConnectionInfo)m_objList.remove(removeLocation);
		
		m_CNMServiceManager.setDataList(m_objList);
		makeConnIconsOrder();
		return info;
	}
	
	/**
	 * Sets each record's order to its list position plus one. For example, after the middle one of
	 * three records is removed, the remaining two get orders 1 and 2. The records are changed in
	 * place, so no setDataList call is needed.
	 */
	public void makeConnIconsOrder() {
		List m_objList =  m_CNMServiceManager.getDataList();

		for (int i = 0; i < m_objList.size(); i++ ) {
			ConnectionInfo info = (ConnectionInfo)m_objList.get( i );
			info.setConnectionOrder( i+1 );
		}
	}
    
    /**
     * Clears the icon row and adds a leading 10-pixel strut. It then rebuilds one button per
     * record in list order, each followed by its own strut. Every rebuilt button replaces the
     * earlier one for its id in the button map.
     */
    public void refreshIcons(){
    	
		m_connectionPanel.removeAll();
		m_connectionPanel.add(Box.createHorizontalStrut(10));
		List uiList = getAllUIInfo();
		ConnectionInfo connUIInfo;
		int size = uiList.size();
		System.out.println("in launchtab refreshicons method  the number of icons configured:  "+ size);
		for ( int i = 0; i < size; i++) {
			connUIInfo = (ConnectionInfo) uiList.get(i);
			
			add( connUIInfo);
		}
		m_connectionPanel.repaint();
		m_connectionPanel.revalidate();
    	
    }
    
	/**
	 * Returns the first record whose id matches, or null when none does.
	 */
	public static ConnectionInfo getUIInfo( Integer cid) {
		ConnectionInfo info = null;
		List m_objList =  m_CNMServiceManager.getDataList();
		int size = m_objList.size();
		for ( int i = 0; i < size; i++) {
			info = (ConnectionInfo) m_objList.get(i);
			if ( info.getConnectionId() == cid.intValue())
				return info;
		}
		return null;
	}
	
	public List getAllUIInfo(){
		return m_CNMServiceManager.getDataList();
	}
	
	/**
	 * Counts every record in the shared list, visible or not. This count drives the arrow
	 * visibility in add.
	 */
	public static int getNoOfConnectionIcons(){
		return m_CNMServiceManager.getDataList().size();
		
	}
	
	/**
	 * This method is to detect the icon from the panel which is selected by the operator.
	 * ConnectionButton is the custom class for JButton
	 * 
	 * @param connId connection id of the icon
	 * @return custom class ConnectionButton for JButton
	 */
	public ConnectionButton getConnectionIconButton(int connId){
		return (ConnectionButton)m_CNMServiceManager.getUIConnectionMap().get(new Integer(connId));
	}
	
	public void refreshButtonPanel() {
		m_connectionPanel.revalidate();
		m_connectionPanel.repaint();
	} 
	
	/**
	 * Records with QoS "Standard", ignoring case, always pass. Other records pass only when the
	 * desired rate is at most the UT's maximum symmetric rate and the minimum rate is at least its
	 * minimum symmetric rate. For example, with a maximum of 512 and a minimum of 32, desired
	 * "256" and minimum "64" pass, while desired "1024" fails.
	 */
	public boolean isBitratesSupported(ConnectionInfo uiInfo)
	{
		UTCapacity m_utCapacity = UTDetails.getDetails().getUtCapacity();
		int maxsr = m_utCapacity.getMaxSymmetricRate();
		int minsr =m_utCapacity. getMinSymmetricRate();
		if(!uiInfo.getConnectionQOS().equalsIgnoreCase("Standard"))
		{
			try{
			int desRate = Integer.parseInt(uiInfo.getDesiredRate().trim());
			int minRate = Integer.parseInt(uiInfo.getMinimumRate().trim());
			if(( desRate <= maxsr) && (minRate >= minsr))
				return true;
			else
				return false;
			}catch (NumberFormatException e) {
				// A rate string that is not an integer shows a message by its code, and the record
				// is treated as supported.
				MessageHandler.getMessageHandler().displayMessage("CNM_555");
				return true;
			}
		}
		else
			return true;
	}
	
	/**
	 * Refreshes the table if it exists and clears the active connection. It then resets every
	 * supported icon to available and rebuilds the icons, and updates the tray. With the active
	 * connection cleared, updateSystemTrayLabel takes its no-active-connection path. When GPS
	 * registration is set, the status zone text is then replaced with the "no_connection_open"
	 * label.
	 */
	public void notifyAllConnectionsClosed()
	{
		Map remaining_openPDPCtxs = m_connectionManager.getOpenPDPContexts();
		if(m_activeConnectionStatusPanel!=null)
		{
			System.out.println("In LaunchTab, the No of connections *******"+remaining_openPDPCtxs.size());
			m_activeConnectionStatusPanel.refreshTable(remaining_openPDPCtxs);
		}
		
		System.out.println("In LaunchTab, notifyAllConnectionsClosed,*********** ");
		CNMServiceManager.getCNMServiceManagerInstance().setActiveConnectionInfo(null);
		notifyAllConnectionsAvailable();
		CNMServiceManager.getCNMServiceManagerInstance().setActiveConnectionInfo(null);
		System.out.println("LaunchTab.notifyAllConnectionsClosed()");
		updateSystemTrayLabel();
		if (GPSManager.getManager().getRegistrationStatus() == true)
		{
			new ImageIcon(ResourceManager.getResourceManager().getResourceURL("com/weldazo/startup/resource/images/Ready.gif"));	
			StatusZoneUI.getStatusZoneUI().updateUIForStatusChange("com/weldazo/startup/resource/images/Ready.gif", (String) m_screenLabelsMap.get("no_connection_open"));
		}
	}
	
	/**
	 * Called when one connection closes. It refreshes the table and returns that connection's
	 * record and button to available with the "connect" text. Closing connection id 1 clears the
	 * primary id in the service manager. It then clears the record's state and the active
	 * connection and updates the tray.
	 */
	public void notifyConnectionClosed(int connId)
	{
		Map remaining_openPDPCtxs = m_connectionManager.getOpenPDPContexts();
		if(m_activeConnectionStatusPanel!=null)
		{
			m_activeConnectionStatusPanel.refreshTable(remaining_openPDPCtxs);
		}
		System.out.println("LaunchTab.notifyConnectionClosed() alex Before "+connId);
		System.out.println("LaunchTab.notifyConnectionClosed() "+m_CNMServiceManager.getPrimaryConnectionOpenID());
		if(connId == 1)
			m_CNMServiceManager.setPrimaryID(null);
		System.out.println("In LaunchTab, notifyConnectionClosed method, conID"+connId);
		
		ConnectionButton connButton = getConnectionIconButton(connId);
		ConnectionInfo uiInfo = getUIInfo(new Integer(connId));
		if ( uiInfo != null) {
			uiInfo.setButtonState("available");
			uiInfo.setPreText((String)m_screenLabelsMap.get("connect"));
		}
		if ( connButton != null) {
			connButton.setIcon("available");
			connButton.setPreText((String)m_screenLabelsMap.get("connect"));
			getLaunchTab().refreshButtonPanel();
		}
		
		m_connectionManager.isPrimaryPDPContextOpen();
		// For a VPN connection, the session's connection name is checked. If it is Ethernet, LAN
		// or WiFi, ignoring case, the shared isVPNActive flag is cleared.
		if(uiInfo.getConnectionType().equals("VPN"))
		{
			System.out.println( "Before getSessionInfo, in Launchtab.");
			String connectionName =  m_securityManager.getSessionInfo().getConnectionName().trim();
			System.out.println( "After getSessionInfo, in Launchtab.");
			if(connectionName.equalsIgnoreCase("Ethernet") || 
					connectionName.equalsIgnoreCase("LAN") ||
							connectionName.equalsIgnoreCase("WiFi"))
			{
				s_logController.addLogMsg("event","info","The deactivated connection is a VPN, enabling the functionality of the LaunchPad");
				ConnectionManager.isVPNActive = false;
			}
		}
		System.out.println( "Before updateSystemTrayLabel, in Launchtab.");
		uiInfo.setState(false);
		CNMServiceManager.getCNMServiceManagerInstance().setActiveConnectionInfo(null);
		updateSystemTrayLabel();
		System.out.println( "After updateSystemTrayLabel, in Launchtab.");
	}
	
	/**
	 * Counterpart of notifyConnectionClosed. It marks the record and button active with the
	 * "disconnect" text, refreshes the table and updates the tray. For a VPN connection over an
	 * Ethernet, LAN or WiFi session, it sets isVPNActive. It does not set the active connection,
	 * so the tray reflects whatever the service manager already holds.
	 */
	public void notifyConnectionOpened(int connId)
	{
		ConnectionButton connButton = getConnectionIconButton(connId);
		ConnectionInfo uiInfo = getUIInfo(new Integer(connId));
		if ( uiInfo != null) {
			uiInfo.setButtonState("active");
			uiInfo.setPreText((String)m_screenLabelsMap.get("disconnect"));
		}
		if ( connButton != null) {
			connButton.setIcon("active");
			connButton.setPreText((String)m_screenLabelsMap.get("disconnect"));
			refreshButtonPanel();
		}
		Map remaining_openPDPCtxs = m_connectionManager.getOpenPDPContexts();
		if(m_activeConnectionStatusPanel!=null)
		{
			m_activeConnectionStatusPanel.refreshTable(remaining_openPDPCtxs);
		}
		
		updateSystemTrayLabel();
		if(uiInfo.getConnectionType().equals("VPN"))
		{
			String connectionName =  m_securityManager.getSessionInfo().getConnectionName().trim();
			if(connectionName.equalsIgnoreCase("Ethernet") || 
					connectionName.equalsIgnoreCase("LAN") ||
							connectionName.equalsIgnoreCase("WiFi"))
			{
				s_logController.addLogMsg("event","info","The activated connection is a VPN, disabling the functionality of the LaunchPad");
				ConnectionManager.isVPNActive = true;
			}
		}
	}
	
	/**
	 * Chooses the status zone image and text, tray icon index and tray label. If an active
	 * connection exists, its QoS decides: "streaming" and "dedicated" both give the streaming
	 * image and index 2, "standard" gives index 1, and anything else gives Ready with index 0. The
	 * close-all menu item is then enabled. Without an active connection, the primary connection is
	 * used when a primary context is open, and the method returns early.
	 */
	public void updateSystemTrayLabel(){
		String actlabel = "";
		boolean streaming = false;
		boolean standard = false;
		boolean isSteamingVPN =  false;
		boolean isStandardVPN =  false;
		System.out.println("LaunchTab.updateSystemTrayLabel()----->>>>Called");
		ConnectionInfo m_objConInfo = CNMServiceManager.getCNMServiceManagerInstance().getActiveConnectionInfo();
		System.out.println("LaunchTab.updateSystemTrayLabel() Systray Systray Systray Systray Systray "+ m_objConInfo);
		if (m_objConInfo == null)
		{
			System.out.println("LaunchTab.updateSystemTrayLabel()"+CNMServiceManager.getCNMServiceManagerInstance().isDataConnectionOpened());
			System.out.println("LaunchTab.updateSystemTrayLabel()"+CNMServiceManager.getCNMServiceManagerInstance().isPrimaryPDPContextOpen());
			boolean m_objOpenVal = CNMServiceManager.getCNMServiceManagerInstance().isPrimaryPDPContextOpen();
			// With no primary context open, the close-all menu item is disabled and the Ready
			// image is shown. The status text is the launch pad's registered label when GPS
			// registration is set, and its pointing-mode label otherwise.
			if(!m_objOpenVal)
			{
				if (MenuZoneUI.menus.get("Close all Data Connections") != null)
				MenuZoneUI.menus.get("Close all Data Connections").setEnabled(false);
				new ImageIcon(ResourceManager.getResourceManager().getResourceURL("com/weldazo/startup/resource/images/Ready.gif"));
				String statusMsg = null;
				if (GPSManager.getManager().getRegistrationStatus() == true)
					statusMsg = LaunchPadUI.getLaunchPadUI().getLabelForLaunchpad("stsregistered");
				else
					statusMsg = LaunchPadUI.getLaunchPadUI().getLabelForLaunchpad("stspointingmode");
				StatusZoneUI.getStatusZoneUI().updateUIForStatusChange("com/weldazo/startup/resource/images/Ready.gif", statusMsg);
				SystemTrayManager.updateSystemTrayIcon(0);
				SystemTrayManager.updateSystemTrayLabel((String) m_screenLabelsMap.get("No_open_Connection"));
			}
			else
			{
				// When the primary context is open but no primary record exists, the Ready state
				// is shown as above. When the primary record's QoS is neither streaming nor
				// standard, nothing is updated in this branch.
				m_objConInfo = CNMServiceManager.getCNMServiceManagerInstance().getPrimaryConnectionInfo();
				if (m_objConInfo == null)
				{
					if (MenuZoneUI.menus.get("Close all Data Connections") != null)
						MenuZoneUI.menus.get("Close all Data Connections").setEnabled(false);
					new ImageIcon(ResourceManager.getResourceManager().getResourceURL("com/weldazo/startup/resource/images/Ready.gif"));
					StatusZoneUI.getStatusZoneUI().updateUIForStatusChange("com/weldazo/startup/resource/images/Ready.gif", (String) m_screenLabelsMap.get("no_connection_open"));
					SystemTrayManager.updateSystemTrayIcon(0);
					SystemTrayManager.updateSystemTrayLabel((String) m_screenLabelsMap.get("No_open_Connection"));
				}
				else if(m_objConInfo.getConnectionQOS().equalsIgnoreCase("streaming"))
				{
					System.out.println(" LaunchTab Alex Check it ------------ inside the Streaming Loop line 962");
					StatusZoneUI.getStatusZoneUI().updateUIForStatusChange("com/weldazo/startup/resource/images/Streaming.gif", (String) m_screenLabelsMap.get("streaming_open"));
					StatusZoneUI.getStatusZoneUI().updateUIForShowMoreInfoButton("More Info");
					SystemTrayManager.updateSystemTrayIcon(2);
					SystemTrayManager.updateSystemTrayLabel((String) m_screenLabelsMap.get("streaming_open"));
				}
				else if(m_objConInfo.getConnectionQOS().equalsIgnoreCase("standard"))
				{
					System.out.println("LaunchTab.updateSystemTrayLabel()");
					new ImageIcon(ResourceManager.getResourceManager().getResourceURL("com/weldazo/startup/resource/images/Standard.gif"));
					StatusZoneUI.getStatusZoneUI().updateUIForStatusChange("com/weldazo/startup/resource/images/Standard.gif", (String) m_screenLabelsMap.get("standard_open"));
					StatusZoneUI.getStatusZoneUI().updateUIForShowMoreInfoButton("More Info");
					SystemTrayManager.updateSystemTrayIcon(1);
					SystemTrayManager.updateSystemTrayLabel((String) m_screenLabelsMap.get("standard_open"));
				}
			}
			return;
		} 
		else if(m_objConInfo.getConnectionQOS().equalsIgnoreCase("streaming"))
		{
			System.out.println(" LaunchTab Alex Check it ------------ inside the Streaming Loop line 962");
			StatusZoneUI.getStatusZoneUI().updateUIForStatusChange("com/weldazo/startup/resource/images/Streaming.gif", (String) m_screenLabelsMap.get("streaming_open"));
			StatusZoneUI.getStatusZoneUI().updateUIForShowMoreInfoButton("More Info");
			SystemTrayManager.updateSystemTrayIcon(2);
			SystemTrayManager.updateSystemTrayLabel((String) m_screenLabelsMap.get("streaming_open"));
		}
		else if(m_objConInfo.getConnectionQOS().equalsIgnoreCase("standard"))
		{
			System.out.println("LaunchTab.updateSystemTrayLabel()");
			new ImageIcon(ResourceManager.getResourceManager().getResourceURL("com/weldazo/startup/resource/images/Standard.gif"));
			StatusZoneUI.getStatusZoneUI().updateUIForStatusChange("com/weldazo/startup/resource/images/Standard.gif", (String) m_screenLabelsMap.get("standard_open"));
			StatusZoneUI.getStatusZoneUI().updateUIForShowMoreInfoButton("More Info");
			SystemTrayManager.updateSystemTrayIcon(1);
			SystemTrayManager.updateSystemTrayLabel((String) m_screenLabelsMap.get("standard_open"));
		}
		else if(m_objConInfo.getConnectionQOS().equalsIgnoreCase("dedicated"))//Its a VPN of Dedicated
		{
			System.out.println(" LaunchTab Alex Check it ------------ inside the Streaming Loop line 962");
			StatusZoneUI.getStatusZoneUI().updateUIForStatusChange("com/weldazo/startup/resource/images/Streaming.gif", (String) m_screenLabelsMap.get("streaming_open"));
			StatusZoneUI.getStatusZoneUI().updateUIForShowMoreInfoButton("More Info");
			SystemTrayManager.updateSystemTrayIcon(2);
			SystemTrayManager.updateSystemTrayLabel((String) m_screenLabelsMap.get("streaming_open"));
		}
		
		else
		{
			new ImageIcon(ResourceManager.getResourceManager().getResourceURL("com/weldazo/startup/resource/images/Ready.gif"));
			StatusZoneUI.getStatusZoneUI().updateUIForStatusChange("com/weldazo/startup/resource/images/Ready.gif", (String) m_screenLabelsMap.get("no_connection_open"));
			SystemTrayManager.updateSystemTrayIcon(0);
			SystemTrayManager.updateSystemTrayLabel((String) m_screenLabelsMap.get("No_open_Connection"));
		}
		
		// Reached only when an active connection existed, including the fallback branch that shows
		// Ready.
		if (MenuZoneUI.menus.get("Close all Data Connections") != null)
		MenuZoneUI.menus.get("Close all Data Connections").setEnabled(true);
	}

	/**
	 * For each record whose rates pass isBitratesSupported, sets it and its button to available
	 * and enabled. If the record has a manual APN name, it also updates its APN and sets its state
	 * to true. Records that fail keep their state. Afterwards the icons are rebuilt from the
	 * records and the view-all button is re-enabled.
	 */
	public void notifyAllConnectionsAvailable() {
		System.out.println("In LaunchTab, notifyAllConnectionsAvailable,*********** ");
		List m_objList = m_CNMServiceManager.getDataList();
		System.out.println("LaunchTab.notifyAllConnectionsAvailable() m_objList.size()"+m_objList.size());
		for (int i = 0; i < m_objList.size(); i++) {
			ConnectionInfo connectionInfo = (ConnectionInfo) m_objList.get(i);
			boolean bitrateSupported = isBitratesSupported(connectionInfo);
			System.out.println("In LaunchTab, notifyAllCOnnAvail isBitratesSupported "+bitrateSupported);
			if(bitrateSupported)
			{
				connectionInfo.setButtonState("available");
				connectionInfo.setPreText("Connect");
				System.out.println("LaunchTab.notifyAllConnectionsAvailable() + "+connectionInfo.getConnectionId());
				System.out.println("LaunchTab.notifyAllConnectionsAvailable() ---- "+ m_CNMServiceManager.getUIConnectionMap().size());
				// Every id in the data list needs a button in the map here, which holds once
				// refreshIcons has drawn the current list.
				ConnectionButton connButton =  (ConnectionButton)m_CNMServiceManager.getUIConnectionMap().get(new Integer(connectionInfo.getConnectionId()));
					String m_strIconState = "available";
					connButton.setIcon(m_strIconState);
					connButton.setPreText((String)m_screenLabelsMap.get("connect"));	
					connButton.setEnabled(true);
					if (connectionInfo.getManualAPNName() != null) {
						connectionInfo.updateAPN( connectionInfo.getManualAPNName(), true);
						connectionInfo.setState(true);
					}
			}
			m_objList.set(i, connectionInfo);
		}
		m_CNMServiceManager.setDataList(m_objList);
		System.out.println("LaunchTab.notifyAllConnectionsAvailable() length "+m_CNMServiceManager.getDataList().size());
		refreshIcons();
		m_viewConnButton .setEnabled(true);
		m_viewConnButton.setBackground(new Color(237,237,237));
	}
	
	/**
	 * Marks every record and button unavailable and disabled, and switches back to the normal icon
	 * view. It disables the view-all button and shows it on a white background. The tray gets
	 * index 0 and the literal label "No open Connection" rather than a value from the labels map.
	 */
	public void notifyUTDetached() {
		// update all the connections to not available
		List m_objList = m_CNMServiceManager.getDataList();

		for (int i = 0; i < m_objList.size(); i++) {
			ConnectionInfo connectionInfo = (ConnectionInfo) m_objList.get(i);

			ConnectionButton connButton = (ConnectionButton)m_CNMServiceManager.getUIConnectionMap().get(new Integer(connectionInfo.getConnectionId()));
			connButton.setIcon("unavailable");
			connButton.setEnabled(false);
			connButton.setPreText((String)m_screenLabelsMap.get("connect"));
			connectionInfo.setButtonState("unavailable");
			connectionInfo.setPreText("Connect");
		}

		// back to the icon view and disable view all connections
		
		m_mainPanel.removeAll();
		m_mainPanel.repaint();
		addingForNormalView();
		m_mainPanel.repaint();
		m_mainPanel.revalidate();
		
		m_viewConnButton.setEnabled(false);
		m_viewConnButton.setBackground(Color.white);
		// tray shows that no connection is open
		SystemTrayManager.updateSystemTrayIcon(0);
		SystemTrayManager.updateSystemTrayLabel("No open Connection");
		
	}
	
	/**
	 * Disables every record except a VPN connection in the "available" state. For example, an
	 * available VPN stays usable, while an active VPN or any non-VPN connection is disabled. The
	 * advanced button is disabled when at least one record is disabled. The advanced button on the
	 * view-all panel is also disabled once the table view has been opened.
	 */
	public void notifyVPNActivated(){
		List m_objList = m_CNMServiceManager.getDataList();
		for (int i = 0; i < m_objList.size(); i++) {
			ConnectionInfo connectionInfo = (ConnectionInfo) m_objList.get(i);
			ConnectionButton connButton = (ConnectionButton)m_CNMServiceManager.getUIConnectionMap().get(new Integer(connectionInfo.getConnectionId()));
			if((!connectionInfo.getConnectionType().equalsIgnoreCase("vpn") || !connectionInfo.getButtonState().equalsIgnoreCase("available")))
			{
			connButton.setIcon("unavailable");
			connButton.setEnabled(false);
			connButton.setPreText((String)m_screenLabelsMap.get("connect"));
			connectionInfo.setButtonState(null);
			connectionInfo.setButtonState("unavailable");
			connectionInfo.setPreText("Connect");
			m_advButton.setEnabled(false);
			}
		}
		if(m_backToIconViewButtonPanel != null)
			m_viewAllButtonsPanel.getAdvButton().setEnabled(false);
	}
	
	/**
	 * Re-enables as available each record whose rates pass isBitratesSupported. The advanced
	 * button is enabled inside the loop, so an empty list leaves it unchanged. The view-all
	 * panel's advanced button is also enabled once the table view has been opened.
	 */
	public void notifyVPNDeactivated(){
		List m_objList = m_CNMServiceManager.getDataList();
		for (int i = 0, size = m_objList.size(); i < size; i++) {
			ConnectionInfo connectionInfo = (ConnectionInfo) m_objList.get(i);
			ConnectionButton connButton = (ConnectionButton)m_CNMServiceManager.getUIConnectionMap().get(new Integer(connectionInfo.getConnectionId()));
			boolean bitrateSupported = isBitratesSupported(connectionInfo);
			System.out.println("In LaunchTab, notifyAllCOnnAvail isBitratesSupported "+bitrateSupported);
			if(bitrateSupported)
			{
				connButton.setIcon("available");
				connButton.setEnabled(true);
				connButton.setPreText((String)m_screenLabelsMap.get("connect"));
				connectionInfo.setButtonState("available");
				connectionInfo.setPreText("Connect");
			}
			m_advButton.setEnabled(true);
		}
		if(m_backToIconViewButtonPanel != null)
			m_viewAllButtonsPanel.getAdvButton().setEnabled(true);
	}
	
	public LaunchTabListener getLaunchTabListener() {
		return m_launchTabListener;
	}
	
	/**
	 * Lets other screens enable or disable the view-all button and set its background.
	 */
	public void updatem_viewConnButton(boolean val,Color cc){
		m_viewConnButton.setEnabled(val);
		m_viewConnButton.setBackground(cc);
	}
	
	public JPanel getMainPanel()
	{
		return m_mainPanel;
	}
	
	public void setUiList(){}
	
	/**
	 * Standalone run of the panel. An empty list and an empty HashMap are installed in the service
	 * manager before getLaunchTab, so the constructor's refresh fills them. It then opens the
	 * connection with id 1 using that record's QoS, which therefore has to be configured. Each
	 * exception is printed, and the method continues to mark id 1 opened and shows the panel in a
	 * 700 by 300 frame.
	 */
	public static void main(String[] args) {
		
		CNMServiceManager m_CNMServiceManager = CNMServiceManager.getCNMServiceManagerInstance();
		List s_uiInfoList = new LinkedList();
		Map m_connectionIconMap =  new HashMap();
		m_CNMServiceManager.setUIConnectionMap(m_connectionIconMap);
		
		m_CNMServiceManager.setDataList(s_uiInfoList);
		
		LaunchTab launchTab = getLaunchTab();
		ConnectionInfo connectionInfo = getUIInfo(new Integer(1));
		m_CNMServiceManager.setCurrentConnectionInfo(connectionInfo);
		try {
			m_CNMServiceManager.setCurrentQos(m_CNMServiceManager.getQOS(connectionInfo.getConnectionQOS()));
		} catch (QoSConfigurationFileNotFoundException e) {
			e.printStackTrace();
		}
		
		try {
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
		launchTab.notifyConnectionOpened( m_CNMServiceManager.getCurrentConnectionInfo().getConnectionId());
		getLaunchTab().refreshButtonPanel();
		System.out.println("In LaunchTabListener: changing m_bDenyMultipleClicksOnConnIcon flag to false");
		// Resets the DisplayPDPStatus stop flag after the connection is marked opened.
		DisplayPDPStatus.setStopFlag(false);
		
		
		JFrame frame = new JFrame();
		frame.setSize(700, 300);
		frame.getContentPane().add(launchTab.getMainPanel());
		frame.setVisible(true);
		
	}
}
