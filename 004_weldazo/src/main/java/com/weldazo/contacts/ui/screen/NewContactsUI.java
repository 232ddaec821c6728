/*
 * Builds and drives the contacts screen: a singleton Swing panel with a tabbed table of contacts,
 * a search row and a row of action buttons. The constructor reads the storage list from
 * ContactManager to decide which tabs exist. createUI and setNormalSize then assemble the panels
 * and attach the listeners; those listeners live in separate event classes and call back into the
 * public methods here. Each tab index maps to a table model in modelList, and setModel swaps that
 * model into the one shared JTable and recomputes which buttons are enabled. While rendering, the
 * three inner table models clear availability flags held by AllList, SimList and UTList, and
 * setModel later reads those flags.
 */
package com.weldazo.contacts.ui.screen;

import com.weldazo.bootstrap.LaunchPadMain;
import com.weldazo.commonlib.ConstantClass;
import com.weldazo.commonlib.RoundPanelUI;
import com.weldazo.contacts.bo.Contact;
import com.weldazo.contacts.event.AddListener;
import com.weldazo.contacts.event.DeleteListener;
import com.weldazo.contacts.event.EditListener;
import com.weldazo.contacts.event.ExportListener;
import com.weldazo.contacts.event.GoListener;
import com.weldazo.contacts.event.ImportListener;
import com.weldazo.contacts.event.RefreshListener;
import com.weldazo.contacts.event.ShowAllListener;
import com.weldazo.contacts.event.TableHandler;
import com.weldazo.contacts.service.AllList;
import com.weldazo.contacts.service.ContactManager;
import com.weldazo.contacts.service.ScreenLabelHandler;
import com.weldazo.contacts.service.SimList;
import com.weldazo.contacts.service.UTList;
import com.weldazo.contacts.ui.ContactsTableCellRenderer;
import com.weldazo.contacts.ui.ContactsUIHandler;
import com.weldazo.help.service.IMDHelpBroker;
import com.weldazo.startup.model.LaunchPadModel;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;
import javax.swing.table.TableModel;

/**
 * Singleton panel: callers reach it through getContactUI, and clearObject drops the instance so
 * the next call rebuilds the screen and re-reads the supported storages.
 */
public class NewContactsUI extends RoundPanelUI
{
	private JPanel m_LabelPanel = null;	
	private JPanel m_listPanel = null;
	private JTabbedPane m_mainTabbedPane = null;
	public JPanel m_tabPanel = null;
	private JPanel m_buttonPanel = null;
	private JPanel m_mainPanel = null;
	private JPanel m_textPanel = null;
	private JPanel m_namePanel = null;
	
	private JLabel m_nameLabel = null;
	public JTextField m_nameField = null;
	
	private JButton m_allButton = null;
	private JButton m_refreshButton = null;
	private JButton m_exportButton = null;
	private JButton m_importButton = null;
	public JButton m_deleteButton = null;
	public JButton m_editButton = null;
	public JButton m_addButton = null;
	private JButton m_closeButton = null;
	/**
	 * Static, so each construction of the panel replaces the Go button and search field seen by
	 * every caller of these fields.
	 */
	public static JButton m_goButton = null;
	public static JTextField m_searchField = null;
	private HashMap m_hmScreenLabels;
	private String m_strScreenFile = "ContactsUI";
	public static boolean importCheck = false;
	public boolean isNotAvailable = true;
	/**
	 * Width in pixels shared by the label row, button row, tabbed pane and main panel bounds in
	 * setNormalSize.
	 */
	private int m_availWidth = 598;	
	public static String strAll="";
	public static String strSim="";
	public static String strUT="";
	public static int editCount=0;
	public static Contact screenData = null;	
	private JScrollPane m_oCmdTabScroll ;	
	private static NewContactsUI obj= null;
	public static String m_strName = null;
	public static  String m_strNumber = null;
	private JTable m_oCmdTable = null;
	private TableColumn column = null;	
	private JTableHeader tableheader = null;
	private SimTableModel simModel = null;
	private AllTableModel allModel = null;
	private TerminalTableModel terminalModel = null;
	/**
	 * Filled in the same order as the tabs are added in setNormalSize (All, then SIM, then UT,
	 * each only if supported), so a tab index doubles as an index into this list in setModel.
	 */
	private ArrayList< MyModel > modelList = new ArrayList<MyModel>();
	private JPanel m_searchPanel;
	private JPanel m_viewBtnPanel;
	private String strName = null;
	private String strNumber = null;
	private Boolean status = true;
	Dimension btnminimumDimension = new Dimension(50,20);
	/**
	 * While true, clicks on the table header do not sort; the header listener checks it before
	 * calling ordersort.
	 */
	public static boolean isInSerachingMode = false ;
	private JButton m_helpButton= null;

	/**
	 * Private so that instances are created only through getContactUI.
	 */
	private NewContactsUI()
	{
		super();
		
		// Scans the storage responses before createUI runs, because createUI and setNormalSize
		// build modelList and the tabs from the supportSIM and supportUT flags set here. "SM" sets
		// supportSIM and "ME" sets supportUT; this loop only ever sets the flags to true, and
		// clearObject is what resets them.
		if(ContactManager.getObj().getCPBSRespList() != null)
		{
			List list = ContactManager.getObj().getCPBSRespList();
			for (int i = 0; i < list.size();i++)
			{
				System.out.println("NewContactsUI.NewContactsUI()"+(String)list.get(i));
				if(((String)list.get(i)).equals("SM"))
				{
					ConstantClass.supportSIM = true;
				}
				if(((String)list.get(i)).equals("ME"))
				{
					ConstantClass.supportUT = true;
				}
			}
		}	

		createUI();
	}
	
	/**
	 * Lazily creates the single instance on first call; later calls return the same panel until
	 * clearObject sets it back to null.
	 */
	public static NewContactsUI getContactUI()
	{
		if ( obj == null )
		{
			obj = new NewContactsUI();
		}
		return obj;
	}
	/**
	 * Empties and drops the main panel and resets both support flags, so the next getContactUI
	 * call runs the constructor again with fresh flags instead of reusing the old tab layout.
	 */
	public void clearObject(){
		if(m_mainPanel != null ){
			m_mainPanel.removeAll();
			m_mainPanel = null;
		}
		ConstantClass.supportSIM = false;
		ConstantClass.supportUT = false;
		obj= null;
	}
	/**
	 * 
	 * @param bEnable to enable or disable buttons according to PB initialization status
	 */
	public void checkButtonsForPB(boolean bEnable) {
		// Unlike disableComponents, this also switches Close and Help to the given state, so after
		// a call with true every button listed here is usable.
		m_addButton.setEnabled(bEnable);
		m_editButton.setEnabled(bEnable);
		m_importButton.setEnabled(bEnable);
		m_exportButton.setEnabled(bEnable);
		m_deleteButton.setEnabled(bEnable);
		m_closeButton.setEnabled(bEnable);
		m_goButton.setEnabled(bEnable);
		m_allButton.setEnabled(bEnable);
		m_refreshButton.setEnabled(bEnable);
		m_helpButton.setEnabled(bEnable);
	}

	public JTabbedPane getTabbedPane ()
	{
		return m_mainTabbedPane;
	}
	/**
	 * 
	 * This method created the UI and called form the constructor
	 * 
	 */
	
	private JPanel createUI()
	{
		// Name and number labels are read first because the table models built below copy them
		// into their column headers when they are constructed.
		m_hmScreenLabels = ScreenLabelHandler.getScreenLabels(m_strScreenFile);
		strName = (String)m_hmScreenLabels.get("NameLabel");
		strNumber = (String)m_hmScreenLabels.get("TelLabel");
		// This sets the layout of the panel and adds other subpanels in it
		
		setLayout ( new BoxLayout ( this, BoxLayout.X_AXIS ));	
		
		setSize(m_availWidth,260);
		
		/**
		 * This panel will contain 'search' button
		 */
		
		m_LabelPanel = new JPanel();	
		m_LabelPanel.setLayout ( new BoxLayout ( m_LabelPanel, BoxLayout.X_AXIS ));
		
		JLabel searchLabel = new JLabel((String)m_hmScreenLabels.get("SearchLabel"));
		
		FlowLayout fl = new FlowLayout(FlowLayout.LEADING);
		fl.setHgap(1);
		fl.setVgap(1);
		
		m_searchPanel = new JPanel();
		m_searchPanel.setLayout(fl);
		
		m_viewBtnPanel = new JPanel();
		FlowLayout fl1 = new FlowLayout(FlowLayout.TRAILING);
		fl1.setHgap(0);
		fl1.setVgap(1);
		m_viewBtnPanel.setLayout(fl1);
		
		m_searchPanel.setBackground(Color.white);
		m_viewBtnPanel.setBackground(Color.white);
		m_searchField = new JTextField();
		
		m_searchField.setBackground(Color.white);
		m_goButton = new JButton ( (String)m_hmScreenLabels.get("GoButton") );
		m_goButton.setMinimumSize(new Dimension(50,20));
		m_goButton.setEnabled ( false );
		
		m_refreshButton = new JButton ( (String)m_hmScreenLabels.get("RefreshButton") );
		m_refreshButton.setMinimumSize(new Dimension(50,20));
		
		m_allButton =  new JButton ( (String)m_hmScreenLabels.get("ViewAll") );
		m_allButton.setMinimumSize(new Dimension(50,20));
		m_searchPanel.add(searchLabel);
		m_searchPanel.add(m_searchField);
		m_searchPanel.add(m_goButton);
		m_searchPanel.add(m_allButton);
		m_viewBtnPanel.add(m_refreshButton);		
		m_LabelPanel.add(m_searchPanel);
		m_LabelPanel.add(m_viewBtnPanel);
		
		// All three models are always created, but only those for supported storages go into
		// modelList; with both storages the list is All, SIM, UT, and with one it holds just that
		// one model.
		simModel = new SimTableModel();
		allModel=new AllTableModel();
		terminalModel=new TerminalTableModel();
		
		if (ConstantClass.supportSIM && ConstantClass.supportUT)
		{
			modelList.add(allModel);
		}
		if (ConstantClass.supportSIM)
		{
			modelList.add(simModel);
		}
		if (ConstantClass.supportUT)
		{
			modelList.add(terminalModel);
			
		}
		
		// The table starts on the All model whatever is supported; setModel or refreshContacts
		// later swap in the model that matches the selected tab.
		m_oCmdTable=new JTable();
		m_oCmdTable.setModel(allModel);	
		m_oCmdTable.setBackground(Color.WHITE);
		m_oCmdTable.setShowHorizontalLines(false);
	
		m_oCmdTable.setShowVerticalLines(false);
		
	// AddContact.m_storage holds the title of the storage new contacts go to;
	// updateSelectedTabData overwrites it with the selected tab title.
	AddContact.m_storage = (String)m_hmScreenLabels.get("AllTab"); //initial storage is the All tab
		
		// These are the JScrollPane policy constants for vertical scrollbar as needed (20) and
		// horizontal scrollbar as needed (30).
		int verticalScrlBarPolicy = 20;
		int horizontalScrlBarPolicy = 30;
		
		// Column 0 receives String arrays from getValueAt, so it needs ContactsTableCellRenderer
		// to draw them; this renderer must be set again after every model swap.
		column = m_oCmdTable.getColumnModel().getColumn(0);		
		column.setCellRenderer(new ContactsTableCellRenderer());
		tableheader = m_oCmdTable.getTableHeader();
		tableheader.setReorderingAllowed(false);
		tableheader.setOpaque(true);
		m_oCmdTabScroll = new JScrollPane(m_oCmdTable, verticalScrlBarPolicy, horizontalScrlBarPolicy);	
		m_oCmdTabScroll.getViewport().setBackground(Color.white);
		m_oCmdTabScroll.setBackground(Color.WHITE);
		
		m_listPanel = new JPanel();
		m_listPanel.setLayout(new BoxLayout(m_listPanel, BoxLayout.X_AXIS));	
		m_listPanel.setBackground(Color.white);

		m_textPanel = new JPanel();
		m_textPanel.setLayout(new BoxLayout(m_textPanel, BoxLayout.Y_AXIS));	
		m_textPanel.setBackground(Color.white);
	
		m_textPanel.setAlignmentY(TOP_ALIGNMENT);		
		
		m_namePanel = new JPanel();
		m_namePanel.setLayout(new BoxLayout(m_namePanel, BoxLayout.X_AXIS));
		m_namePanel.add(Box.createHorizontalStrut(0));
		m_namePanel.setBackground(Color.white);
		
		m_nameLabel = new JLabel((String)m_hmScreenLabels.get("NameLabel"));
	
		m_nameLabel.setFont(ConstantClass.T3FONT);
		
		m_nameField = new JTextField();
		m_nameField.setColumns(20);
		m_nameField.setBorder(BorderFactory.createEmptyBorder());
		m_nameField.setFont(ConstantClass.T3FONT);
		m_nameField.setEditable(false);
		m_nameField.setBackground(Color.white);

		m_namePanel.add(m_nameLabel);
		m_namePanel.add(Box.createVerticalStrut(5));
		m_namePanel.add(m_nameField);

		
		m_tabPanel = new JPanel();
		m_tabPanel.setLayout(new BoxLayout(m_tabPanel, BoxLayout.Y_AXIS));	
		m_tabPanel.setBackground(Color.white);
		
		m_tabPanel.setForeground(Color.WHITE);
		
		// Small Tabbed Panel for containing tabs of Contacts
		
		m_mainTabbedPane = new JTabbedPane ();
	
		m_mainTabbedPane.setFont(ConstantClass.T3FONT_BOLD);
	    
		m_mainTabbedPane.setAlignmentX(LEFT_ALIGNMENT);
		m_mainTabbedPane.setAlignmentY(TOP_ALIGNMENT);
		
		m_mainTabbedPane.setBackground(Color.WHITE);
		
		m_mainTabbedPane.addMouseListener(new MouseAdapter() 
		{
		    public void mouseClicked(MouseEvent me) 
		    {			    	
		    	System.out.println(".mouseClicked()-----------------"+m_mainTabbedPane.getSelectedIndex());
			}
		    
		});
		
		// These titles must be set before setNormalSize runs below, because it uses them as tab
		// names. The label map must therefore hold AllTab, SimTab and UtTab entries.
		strAll=((String)m_hmScreenLabels.get("AllTab")).trim();
		strSim=((String)m_hmScreenLabels.get("SimTab")).trim();
		strUT=((String)m_hmScreenLabels.get("UtTab")).trim();
		
		m_buttonPanel = new JPanel();
		m_buttonPanel.setAlignmentX(LEFT_ALIGNMENT);
		m_buttonPanel.setBackground(Color.white);
		m_buttonPanel.setLayout(new BoxLayout(m_buttonPanel, BoxLayout.X_AXIS));	
		m_buttonPanel.setAlignmentY(TOP_ALIGNMENT);
		
		m_exportButton = new JButton((String)m_hmScreenLabels.get("ExportButton"));
		m_importButton = new JButton((String)m_hmScreenLabels.get("ImportButton"));
		m_importButton.setMinimumSize(btnminimumDimension);
		m_deleteButton = new JButton((String)m_hmScreenLabels.get("DeleteButton"));
		m_deleteButton.setMinimumSize(btnminimumDimension);
		m_editButton = new JButton((String)m_hmScreenLabels.get("EditButton"));
		m_editButton.setMinimumSize(btnminimumDimension);
		m_addButton = new JButton((String)m_hmScreenLabels.get("AddButton"));
		m_addButton.setMinimumSize(btnminimumDimension);
		m_addButton.setFont ( ConstantClass.T3FONT);
		m_addButton.setActionCommand("New");
		m_exportButton.setFont ( ConstantClass.T3FONT);
		m_exportButton.setMinimumSize(btnminimumDimension);
		m_importButton.setFont ( ConstantClass.T3FONT);
		m_importButton.setMinimumSize(btnminimumDimension);
		m_deleteButton.setFont ( ConstantClass.T3FONT);
		m_deleteButton.setMinimumSize(btnminimumDimension);
		m_editButton.setFont ( ConstantClass.T3FONT);
		m_editButton.setMinimumSize(btnminimumDimension);

		m_helpButton = new  JButton(LaunchPadMain.commonValuesMap.get("help"));
		m_helpButton.setMinimumSize(btnminimumDimension);
		m_helpButton.setFont ( ConstantClass.T3FONT);
		m_closeButton = new JButton((String)m_hmScreenLabels.get("Close"));

		m_goButton.setMargin(ConstantClass.toolbarInsets);
		m_refreshButton.setMargin(ConstantClass.toolbarInsets);
		m_allButton.setMargin(ConstantClass.toolbarInsets);
		m_exportButton.setMargin(ConstantClass.toolbarInsets);
		m_importButton.setMargin(ConstantClass.toolbarInsets);
		m_deleteButton.setMargin(ConstantClass.toolbarInsets);
		m_editButton.setMargin(ConstantClass.toolbarInsets);
		m_addButton.setMargin(ConstantClass.toolbarInsets);			
		
		m_helpButton.setMargin(ConstantClass.toolbarInsets);

		m_closeButton.setMargin(ConstantClass.toolbarInsets);
		m_closeButton.setMinimumSize(btnminimumDimension);
		m_closeButton.setFont ( ConstantClass.T3FONT);
		
		JPanel buttonPanel = new JPanel();
		buttonPanel.setLayout(new BoxLayout(buttonPanel, BoxLayout.X_AXIS));
		buttonPanel.setBackground(Color.white);
		
		FlowLayout flow = new FlowLayout(FlowLayout.LEADING);
		flow.setHgap(1);
		flow.setVgap(9);
		
		JPanel actionButtonPanel = new JPanel();
		actionButtonPanel.setLayout(flow);
		
		actionButtonPanel.add(m_addButton);
		actionButtonPanel.add(m_editButton);
		actionButtonPanel.add(m_deleteButton);
		actionButtonPanel.add(m_exportButton);
		actionButtonPanel.add(m_importButton);	
		
		FlowLayout helpCloseFlow = new FlowLayout(FlowLayout.RIGHT);
		helpCloseFlow.setHgap(1);
		helpCloseFlow.setVgap(9);
		
		JPanel helpClosePanel = new JPanel();
		helpClosePanel.setLayout(helpCloseFlow);
		helpClosePanel.add(m_helpButton);
		helpClosePanel.add(m_closeButton);
		actionButtonPanel.setBackground(Color.white);
		
		helpClosePanel.setAlignmentX(FlowLayout.TRAILING);
		helpClosePanel.setBackground(Color.white);
		m_buttonPanel.add(actionButtonPanel);
		m_buttonPanel.add(helpClosePanel);	
				
		m_mainPanel = new JPanel();
		m_mainPanel.setAlignmentX(LEFT_ALIGNMENT);
		m_mainPanel.setAlignmentY(TOP_ALIGNMENT);
	
	
		m_mainPanel.setLayout(new BoxLayout(m_mainPanel, BoxLayout.X_AXIS));	
		
		m_mainPanel.setBackground(Color.white);		
		
		// Lays out the tabbed pane and button row and adds them to m_mainPanel; it relies on every
		// panel and field created above already existing.
		setNormalSize();		
	
		this.add(m_mainPanel);
		searchLabel.setFont(ConstantClass.T3FONT);
		m_searchField.setFont(ConstantClass.T3FONT);
		m_goButton.setFont(ConstantClass.T3FONT);
		m_allButton.setFont(ConstantClass.T3FONT);
		m_refreshButton.setFont(ConstantClass.T3FONT);
	
		this.setVisible(true);  
		// Resets the shared edit and new flags so that a freshly built screen starts outside any
		// add or edit flow.
		ConstantClass.m_editClicked = false;
		ConstantClass.m_newClicked = false;
		LaunchPadModel aLaunchPadModel = LaunchPadModel.getLaunchPadModel();
		// Listeners are attached only here, so a screen built while not connected gets none and
		// starts with its controls disabled.
		if(aLaunchPadModel.isConnectedToUT())
		{
			addListeners ();
		}
		else
		{
			disableComponents (false);
		}
		return this;
	}
	
	/**
	 * Reads contacts from the device only when connected; any exception from the read is printed
	 * and not rethrown, so callers never see a failure.
	 */
	public static void retrieveDataFromUT()
	{
		System.out.println("NewContactsUI.retrieveDataFromUT() "+LaunchPadModel.getLaunchPadModel().isConnectedToUT());
		if(LaunchPadModel.getLaunchPadModel().isConnectedToUT())
		{
			try {
				ContactManager.getObj().readContactListFromUT();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Besides fixing sizes, this adds the search row and the table scroll pane to m_tabPanel and
	 * creates the tabs, so calling it a second time would add these components again.
	 */
	public void setNormalSize()
	{		
		
		m_LabelPanel.setMaximumSize(new Dimension(m_availWidth,35));
		m_LabelPanel.setPreferredSize(new Dimension(m_availWidth,35));

		m_namePanel.setMaximumSize(new Dimension(170,20));
		m_namePanel.setPreferredSize(new Dimension(170,20));		
		
		m_nameField.setMaximumSize(new Dimension(100,20));
		m_nameField.setPreferredSize(new Dimension(100,20));	
		
		m_buttonPanel.setMaximumSize(new Dimension(m_availWidth,40));
		m_buttonPanel.setPreferredSize(new Dimension(m_availWidth,40));	
		m_buttonPanel.setMinimumSize( new Dimension(m_availWidth,40));
	
		m_searchField.setPreferredSize(new Dimension (220, 22));
		m_searchField.setMaximumSize(new Dimension (220, 22));
		System.out.println("NewContactsUI.setNormalSize()======Alex===========");
		
		// Preferred and maximum heights of 216 keep the tabbed pane fixed under BoxLayout, leaving
		// the rest of the 260-pixel panel height for the button row.
		m_mainTabbedPane.setPreferredSize (new Dimension (m_availWidth, 216));	

		m_listPanel.setMaximumSize(new Dimension(m_availWidth,115));
		m_textPanel.setMaximumSize(new Dimension(170,112));
		m_tabPanel.setMaximumSize(new Dimension(m_availWidth,140));
		m_mainTabbedPane.setMaximumSize(new Dimension (m_availWidth, 216));
		m_mainPanel.setBounds(3,10,m_availWidth,260 );
		m_tabPanel.add(m_LabelPanel);
		m_tabPanel.add(Box.createVerticalStrut(1));
		m_tabPanel.add(Box.createHorizontalStrut(0));
		m_tabPanel.add(m_oCmdTabScroll);
		ClassLoader classLoader = this.getClass().getClassLoader();
		ImageIcon simIcon = new ImageIcon (classLoader.getResource("com/weldazo/contacts/resource/SIM.gif"));
		ImageIcon terminalIcon = new ImageIcon (classLoader.getResource("com/weldazo/contacts/resource/UT.gif"));
		// With both storages, only the All tab holds m_tabPanel; the SIM and UT tabs get null
		// content and use the same table through setModel. With one storage, that single tab holds
		// the panel.
		if(ConstantClass.supportSIM && ConstantClass.supportUT){
			m_mainTabbedPane.addTab(strAll, null, m_tabPanel);
			m_mainTabbedPane.addTab(strSim, simIcon, null);
			m_mainTabbedPane.addTab(strUT, terminalIcon, null);	
		}
		else{
			
			if(ConstantClass.supportSIM){
				m_mainTabbedPane.addTab(strSim, simIcon, m_tabPanel);
			}
			if(ConstantClass.supportUT){
		
				m_mainTabbedPane.addTab(strUT, terminalIcon, m_tabPanel);
			}
		}
	
		JPanel m_mainTabbedPanel = new JPanel();
		
		m_mainTabbedPanel.setBackground(Color.WHITE);		
		m_mainTabbedPanel.setLayout(new BoxLayout(m_mainTabbedPanel, BoxLayout.Y_AXIS));
		m_mainTabbedPanel.add(m_mainTabbedPane);
		m_mainTabbedPanel.add(Box.createVerticalStrut(0));
		
		m_mainTabbedPanel.add(m_buttonPanel);
				
		m_mainPanel.add(m_mainTabbedPanel);
	}
	/**
	 * to disable/enable all the components of the screen
	 * @param bFlag
	 */
	public void disableComponents(boolean bFlag)
	{
		
		m_addButton.setEnabled(bFlag);
		m_editButton.setEnabled(bFlag);
		m_importButton.setEnabled(bFlag);
		m_exportButton.setEnabled(bFlag);
		m_deleteButton.setEnabled(bFlag);
		m_goButton.setEnabled(bFlag);
		m_allButton.setEnabled(bFlag);
		m_refreshButton.setEnabled(bFlag);
		m_nameField.setEditable(bFlag);
		m_searchField.setEditable(bFlag);
		m_mainTabbedPane.setEnabled(bFlag);	
	
		// Close and Help are disabled whatever bFlag is, so even a call with true leaves them off.
		m_closeButton.setEnabled(false);
		m_helpButton.setEnabled(false);
	}

	private void addListeners ()
	{
		m_searchField.addKeyListener
		(
			new KeyAdapter()
			{			
				public void keyReleased ( KeyEvent koe )
				{
					// Go is enabled only for non-blank text, for example "ab" enables it and "   "
					// trims to length 0 and keeps it disabled.
					if ( m_searchField.getText().trim().length() > 0  )
					{
						m_goButton.setEnabled ( true );
					}
					else
					{
						m_goButton.setEnabled ( false );
					}
				}
			}	
		);
		
		// Each listener gets this panel so it can call back into methods such as setModel,
		// setSearchContacts and refreshContacts.
		m_goButton.addActionListener(new GoListener(this));
		m_allButton.addActionListener(new ShowAllListener(this));	
		m_refreshButton.addActionListener(new RefreshListener(this));
		m_addButton.addActionListener(new AddListener(this));
		m_editButton.addActionListener(new EditListener(this));
		m_deleteButton.addActionListener(new DeleteListener(this));
		m_exportButton.addActionListener(new ExportListener(this));
		m_importButton.addActionListener(new ImportListener(this));
		m_helpButton.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e) {	
				 IMDHelpBroker.getIMDHelpBroker().displayHelpInMainWindow("CONTACTS", true);
			}
		 });

		m_closeButton.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e) {		
				 ContactsUIHandler.getContactsUIHandler().setShowUI(false);
			}
		 });
	
	
		// TableHandler reacts to tab switches, where the model for the new tab index is chosen.
		m_mainTabbedPane.addChangeListener(new TableHandler(this));
	
		tableheader.addMouseListener(new MouseAdapter() {
			
			 public void mouseClicked(MouseEvent me) {
				 // Sorts the list behind the current tab when the first column header is clicked,
				 // then refreshes the table.
				 int index = getTabbedPane().getSelectedIndex();
				 String tabName = getTabbedPane().getTitleAt(index).trim();
				 int clickedColumn = tableheader.getColumnModel().getColumnIndexAtX(me.getX());;
				 System.out.println("column"+clickedColumn);
				 System.out.println("isInSerachingMode : "+isInSerachingMode);
				 // Only a click on column 0 sorts, and only outside search mode, because a search
				 // model holds a separate result list that the shared lists' ordersort would not
				 // reach.
				 if(clickedColumn == 0 && !isInSerachingMode)
				 {
					 if(tabName.equalsIgnoreCase(strAll))
					 {
						 AllList.getInstance().ordersort();
					 }
					 else if(tabName.equalsIgnoreCase( "SIM"))
					 {
						if(ConstantClass.supportSIM){ 
							SimList.getInstance().ordersort();
							
						}
						}
					 else
					 {
						if(ConstantClass.supportUT){ 
							UTList.getInstance().ordersort();
						}
					 }
					// The structure-changed event makes the JTable rebuild its columns, so
					// setModel runs next to restore the model, the column 0 renderer and the
					// button states.
					fireDataStructureChanged();
					NewContactsUI.getContactUI().setModel(index);
				 }
			 } 
		});
	
	}
	
	public HashMap getScreenLabels ()
	{
		return m_hmScreenLabels;
	}

	/**
	 * Turns off the five storage actions but leaves Go, View All, Refresh, Help and Close as they
	 * were.
	 */
	public void disableButtons()
	{    
		m_addButton.setEnabled(false);				
		m_deleteButton.setEnabled(false);
		m_importButton.setEnabled(false);
		m_editButton.setEnabled(false);				
		m_exportButton.setEnabled(false);	
		
	}
	
	
	/**
	 * Add and Import are not touched, so a list that holds only a placeholder contact still allows
	 * adding or importing entries.
	 */
	public void disableButtonsExceptNew()
	{ 			
		m_deleteButton.setEnabled(false);
		m_editButton.setEnabled(false);				
		m_exportButton.setEnabled(false);	
	}
	
	/**
	 * requestFocus at the end moves keyboard focus to this panel after the buttons are re-enabled.
	 */
	public void enableButtons()
	{
		m_addButton.setEnabled(true);				
		m_deleteButton.setEnabled(true);
		if(m_importButton != null)
			m_importButton.setEnabled(true);
		m_editButton.setEnabled(true);				
		m_exportButton.setEnabled(true);
		requestFocus();
		
	}
	/**
	 * Needs selectedTabIndex to be a valid index into modelList, which holds because modelList is
	 * filled in tab order; with no supported storage the list is empty and no index is valid.
	 */
	public void setModel(int selectedTabIndex){
		TableModel model = (TableModel) modelList.get(selectedTabIndex);
		m_oCmdTable.setModel(model);
		column = m_oCmdTable.getColumnModel().getColumn(0);		
		column.setCellRenderer(new ContactsTableCellRenderer());
		
		// First pass: the buttons are enabled while the selected tab's availability flag is still
		// set. The models clear that flag when they render the not-available placeholder as a
		// name.
		int index = getContactUI().getTabbedPane().getSelectedIndex();
		String tabName = getContactUI().getTabbedPane().getTitleAt(index);
		if(tabName.equalsIgnoreCase(strAll) && AllList.isALLNotAvailable)
		{
			enableButtons();
		}
		else if(tabName.equalsIgnoreCase( "SIM") && SimList.getInstance().isSIMNotAvailable)
		{
			enableButtons();
		}
		else if(tabName.equalsIgnoreCase(  (String)m_hmScreenLabels.get("UtTab")) && UTList.getInstance().isUTNotAvailable)
		{
			enableButtons();
		}
		else
		{
			disableButtonsExceptNew();
			
		}	
		// Second pass, which decides the final state in most cases. When the selected tab's list
		// has exactly one contact and its name or number equals ContactManager.strNotAvailable,
		// Delete, Edit and Export are disabled; for example, an All list holding only that
		// placeholder leaves just Add and Import as set.
		if(AllList.getInstance().getList().size() == 1 && tabName.equalsIgnoreCase(strAll))
		{
			Contact contactData = AllList.getInstance().getList().get(0);
			if(contactData.getName().equalsIgnoreCase(ContactManager.strNotAvailable) || contactData.getNumber().equalsIgnoreCase(ContactManager.strNotAvailable))
			{
				disableButtonsExceptNew();
			}
			else
			{
				enableButtons();
			}
		}	
		else if(UTList.getInstance().getList().size() == 1  && tabName.equalsIgnoreCase( (String)m_hmScreenLabels.get("UtTab")))
		{
			// For UT and SIM, a single real contact leaves the first pass's result in place, while
			// the All branch above enables the buttons outright.
			Contact contactData = UTList.getInstance().getList().get(0);
			if(contactData.getName().equalsIgnoreCase(ContactManager.strNotAvailable) || contactData.getNumber().equalsIgnoreCase(ContactManager.strNotAvailable))
			{
				disableButtonsExceptNew();
			}				
		}
		else if(SimList.getInstance().getList().size() == 1 && tabName.equalsIgnoreCase("SIM") )
		{
			Contact contactData = SimList.getInstance().getList().get(0);
			if(contactData.getName().equalsIgnoreCase(ContactManager.strNotAvailable) || contactData.getNumber().equalsIgnoreCase(ContactManager.strNotAvailable))
			{
				disableButtonsExceptNew();
			}				
		}
		else
		{
			// Any other case, including lists with zero or several contacts, enables all five
			// action buttons.
			enableButtons();
		}
		
		
	}
	
	/**
	 * Works for whichever model is installed, including search models, because all three model
	 * classes implement MyModel.
	 */
	public void fireDataStructureChanged(){
		
		((MyModel)m_oCmdTable.getModel()).dataModified();
		
	}
	
	public int getSelectedIndexofTable(){
		return m_oCmdTable.getSelectedRow();
		
	} 
	
	public int getRowCount(){
	
		return m_oCmdTable.getRowCount();
		
	} 
	
	public int[] getSelectedIndicesofTable(){
		
		return m_oCmdTable.getSelectedRows();
	}
	
	public JTable getJTable(){
		return m_oCmdTable;
	}
	
	/**
	 * type 0 builds an All model, 1 a SIM model, and any other value a terminal model around the
	 * given search results. The model is not stored in modelList, so the next setModel call
	 * returns to the full list.
	 */
	public void setSearchContacts(List contactList,int type){
		MyModel model = null;
		
		if(type == 0){
			 model=new AllTableModel(contactList);
			
		}
		else if(type == 1){
			 model=new SimTableModel(contactList);
			 
		}
		else{
			model = new TerminalTableModel(contactList);
			
		}	
		// setModel rebuilds the columns from the new model, which drops the custom renderer, so
		// the renderer is set again after the swap.
		m_oCmdTable.setModel((TableModel)model);
		model.dataModified();
		column = m_oCmdTable.getColumnModel().getColumn(0);		
		column.setCellRenderer(new ContactsTableCellRenderer());		
	}
	/**
	 * Builds a new model over the current ContactManager list for the selected tab. Titles are
	 * matched ignoring case and spaces, and any title that is neither All nor SIM falls through to
	 * the terminal list.
	 */
	public void refreshContacts(){
		List allList = ContactManager.getObj().getAllContactList();
		List simList = ContactManager.getObj().getSimContactList();
		List terminalList = ContactManager.getObj().getTerminalContactList();
		
		int index = getTabbedPane().getSelectedIndex();
		String tabName = getTabbedPane().getTitleAt(index).trim();
		MyModel model=null;
		if(tabName.equalsIgnoreCase(strAll.trim())){
			 model=new AllTableModel(allList);
			 
		}
		else if(tabName.equalsIgnoreCase(strSim.trim())){
			 model=new SimTableModel(simList);
			 
		}
		else{
			 model=new TerminalTableModel(terminalList);
			 
		}
		m_oCmdTable.setModel((TableModel)model);
		model.dataModified();
		column = m_oCmdTable.getColumnModel().getColumn(0);		
		column.setCellRenderer(new ContactsTableCellRenderer());
	}
	/**
	 * Records the selected tab title as the storage for new contacts before setModel swaps the
	 * table and button states to that tab.
	 */
	public void updateSelectedTabData(){
		int tabSelected = m_mainTabbedPane.getSelectedIndex();				
		System.err.println("index-----------"+tabSelected);				
		AddContact.m_storage = m_mainTabbedPane.getTitleAt(tabSelected).trim();
		setModel(tabSelected);
	}
	/**
	 * Reuses the View All button's listener by clicking it in code, so it does nothing if
	 * addListeners never ran.
	 */
	public void goClick(){
		m_allButton.doClick();
	
	}

	/**
	 * Table model over the combined contact list; column 0 also carries each contact's book type
	 * so the renderer can tell SIM and device entries apart.
	 */
	class AllTableModel extends AbstractTableModel implements MyModel
	{
		private static final long serialVersionUID = 1L;
		/**
		 * Copied from strName and strNumber when the model is created, so createUI must load those
		 * labels before constructing any model.
		 */
		final String[] colheads = {strName, strNumber};
		List<Contact> data = null;
		
	
		public AllTableModel(List<Contact> dataList){
			data=dataList;
		}
		
		public AllTableModel(){
			data = ContactManager.getObj().getAllContactList();
		}
		
		public int getColumnCount()
		{
			return colheads.length;
		}
		
		public int getRowCount()
		{
			
			return data.size();
		}
		
		/**
		 * Column 0 returns a two-element String array {name text, book type} for
		 * ContactsTableCellRenderer; other columns return the contact's plain getData value.
		 */
		public Object getValueAt(int row, int col)
		{
			Object value = null;
			Contact tableData = data.get(row);
			
			if(col == 0){
				String[] str = new String[2];
				Contact aContact = data.get(row);
				String strData = aContact.getData(col);
				String bookType = aContact.getBookType();
				str[0] = strData;
				str[1] = bookType;	
				// Rendering the placeholder text clears AllList.isALLNotAvailable, which setModel
				// later reads when choosing button states.
				if(str[0].equalsIgnoreCase(ContactManager.strNotAvailable))
				{
					AllList.isALLNotAvailable = false;
				}
				value = str;
			}
			else{
				value = tableData.getData(col);
			}
			return value;
		}
		/**
		 * Always false, so edits happen only through the Edit button and not in the table.
		 */
		public boolean isCellEditable ( int iRow, int iCol )
		{
			return false;
		}
		
		
		public String getColumnName(int col)
		{
			return colheads[col];
		}
		/**
		 * Fires a structure change rather than a data change, so the JTable rebuilds its columns;
		 * callers then reapply the column 0 renderer.
		 */
		public void dataModified(){
			fireTableStructureChanged();	
		}		
	}
	/**
	 * Shared refresh hook that lets the outer class fire a change on whichever of the three models
	 * is currently installed.
	 */
	interface MyModel {
		void dataModified();
	}
	/**
	 * Same two columns as the All model, backed by the SIM contact list by default or by a given
	 * search result list.
	 */
	class SimTableModel extends AbstractTableModel implements MyModel
	{
		private static final long serialVersionUID = 1L;
		final String[] colheads = {strName, strNumber};
		List<Contact> data = null;
		
		SimTableModel(){
			data = ContactManager.getObj().getSimContactList();
			
		}
		
		public SimTableModel(List simList){
			data=simList;
		}
		
		public int getColumnCount()
		{
			return colheads.length;
		}
		
		public int getRowCount()
		{
			
			return data.size();
		}
		
		public Object getValueAt(int row, int col)
		{
			Object value = null;
			Contact tableData = data.get(row);
			
			if(col == 0){
				String[] str = new String[2];
				str[0] = data.get(row).getData(col);
				// No book type is passed for SIM rows, so the second slot of the array is always
				// empty.
				str[1] = "";
				// A placeholder row clears both the SIM and the All availability flags that
				// setModel checks.
				if(str[0].equalsIgnoreCase(ContactManager.strNotAvailable))
				{
					SimList.getInstance().isSIMNotAvailable= false;
					AllList.getInstance().isALLNotAvailable = false;
				}
				value = str;
			}
			else{
				value = tableData.getData(col);
			}
			return value;
		}
		public boolean isCellEditable ( int iRow, int iCol )
		{
			return false;
		}
		
		
		public String getColumnName(int col)
		{
			return colheads[col];
		}

		public void dataModified(){
			fireTableStructureChanged();	
		}		
	}
	/**
	 * Model over the device contact list, or over a search result list; its raw List needs a cast
	 * to Contact on every read.
	 */
	class TerminalTableModel extends AbstractTableModel implements MyModel
	{
		final String[] colheads = {strName, strNumber};
		List data = null;
		
		TerminalTableModel(){			
			data = ContactManager.getObj().getTerminalContactList();
		}
		
		public TerminalTableModel(List terminalList){			
			data = terminalList;
		}
		public int getColumnCount()
		{
			return colheads.length;
		}
		
		public int getRowCount()
		{			
			return data.size();
		}
		
		/**
		 * Column 0 yields {name text, ""} like the SIM model; other columns return getData
		 * directly.
		 */
		public Object getValueAt(int row, int col)
		{
			Object value = null;
			Contact tableData = (Contact)data.get(row);
			
			if(col == 0){
				String[] str = new String[2];
				str[0] = ((Contact)data.get(row)).getData(col);
				str[1] = "";
				// A placeholder name clears the UT and All availability flags, which leaves
				// Delete, Edit and Export disabled in setModel's first pass.
				if(str[0].equalsIgnoreCase(ContactManager.strNotAvailable))
				{
					UTList.getInstance().isUTNotAvailable = false;
					
					AllList.getInstance().isALLNotAvailable = false;
				}
				value = str;
			}
			else{
				value = tableData.getData(col);
			}
			return value;
		}
		public boolean isCellEditable ( int iRow, int iCol )
		{
			return false;
		}
		
		
		public String getColumnName(int col)
		{
			return colheads[col];
		}

	
		/**
		 * Triggers a full column rebuild in the JTable, just as the other two models do.
		 */
		public void dataModified(){
			fireTableStructureChanged();	
		}		
	}
	
}
