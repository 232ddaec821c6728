/*
 * Builds the contacts screen as one lazily created shared panel. It has a search row, a tab strip
 * and a single table that shows all, SIM or terminal contacts, plus a row of action buttons. The
 * constructor reads the phonebook storage codes from ContactManager to set the SIM and terminal
 * support flags. createUI then uses those flags to decide which table models and tabs exist, so
 * modelList order matches tab order. Changing the contact set never builds a new table; setModel
 * and setSearchContacts plug in another model and fire a structure change. Button actions are
 * wired only when connected at construction; otherwise the controls are disabled.
 */
package com.weldazo.contacts.ui.screen;

import com.weldazo.commonlib.ConstantClass;
import com.weldazo.commonlib.RoundPanelUI;
import com.weldazo.contacts.bo.Contact;
import com.weldazo.contacts.event.AddListener;
import com.weldazo.contacts.event.DeleteListener;
import com.weldazo.contacts.event.EditListener;
import com.weldazo.contacts.event.ExportListener;
import com.weldazo.contacts.event.GoListener;
import com.weldazo.contacts.event.ImportListener;
import com.weldazo.contacts.event.ShowAllListener;
import com.weldazo.contacts.event.TableHandler;
import com.weldazo.contacts.service.AllList;
import com.weldazo.contacts.service.ContactManager;
import com.weldazo.contacts.service.ScreenLabelHandler;
import com.weldazo.contacts.service.SimList;
import com.weldazo.contacts.service.UTList;
import com.weldazo.contacts.ui.ContactsTableCellRenderer;
import com.weldazo.contacts.ui.ContactsUIHandler;
import com.weldazo.startup.model.LaunchPadModel;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ScrollPaneConstants;
import javax.swing.border.AbstractBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;
import javax.swing.table.TableModel;

/**
 * A private constructor plus getContactUI give a single shared panel. Several widgets and values
 * are public or public static, so other classes can read and change them directly instead of
 * calling methods.
 */
public class NewContactsUI extends RoundPanelUI {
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
    private ContactsRoundButton m_allButton = null;
    private ContactsRoundButton m_exportButton = null;
    private ContactsRoundButton m_importButton = null;
    public ContactsRoundButton m_deleteButton = null;
    public ContactsRoundButton m_editButton = null;
    public ContactsRoundButton m_addButton = null;
    private ContactsRoundButton m_closeButton = null;
    private ContactsRoundButton m_goButton = null;
    public static List m_simList = null;
    public static List m_utList = null;
    public static List m_dataList = null;
    public static JTextField m_searchField = null;
    /**
     * Label texts keyed by names such as SearchLabel, GoButton and AllTab, loaded from the
     * ContactsUI screen file in createUI. The three tab title keys must be present because their
     * values are trimmed.
     */
    private HashMap m_hmScreenLabels;
    private String m_strScreenFile = "ContactsUI";
    public static boolean importCheck = false;
    /**
     * Width in pixels that setNormalSize derives most sizes from. At 605, the button row and
     * tabbed pane get 597 and the tab panel's preferred width is 585.
     */
    private int m_availWidth = 605;
    /**
     * Trimmed tab titles set in createUI and used as the tab text in setNormalSize.
     */
    public static String strAll = "";
    public static String strSim = "";
    public static String strUT = "";
    public static int editCount = 0;
    public static Contact screenData = null;
    private JScrollPane m_oCmdTabScroll;
    /**
     * Single instance created on the first getContactUI call.
     */
    private static NewContactsUI obj = null;
    public static String m_strName = null;
    public static String m_strNumber = null;
    private JTable m_oCmdTable = null;
    private TableColumn column = null;
    private JTableHeader tableheader = null;
    private SimTableModel simModel = null;
    private AllTableModel allModel = null;
    private TerminalTableModel terminalModel = null;
    /**
     * Models for the tabs that exist, in tab order. With both SIM and terminal support it holds
     * all, SIM, terminal; with one of them it holds just that model. setModel indexes it by the
     * selected tab index.
     */
    ArrayList<MyModel> modelList = new ArrayList<MyModel>();

    /**
     * Each storage code is compared exactly: "SM" turns on SIM support and "ME" turns on terminal
     * support. This loop only sets the flags, never clears them. The flags must be set before
     * createUI, because it picks models and tabs from them.
     */
    private NewContactsUI() {
        // A null list leaves both ConstantClass flags at whatever values they already hold.
        if (ContactManager.getObj().getCPBSRespList() != null) {
            List m_RespList = ContactManager.getObj()
                    .getCPBSRespList();
            for (int i = 0; i < m_RespList.size(); i++) {
                System.out.println("NewContactsUI.NewContactsUI()"
                        + (String) m_RespList.get(i));
                if (((String) m_RespList.get(i)).equals("SM")) {
                    ConstantClass.supportSIM = true;
                }
                if (((String) m_RespList.get(i)).equals("ME")) {
                    ConstantClass.supportUT = true;
                }
            }
        }
        createUI();
    }

    /**
     * The first call builds the panel, reading the storage list and the connection state; later
     * calls return the same object. The support flags and attached listeners are therefore fixed
     * for the life of the panel.
     */
    public static NewContactsUI getContactUI() {

        if (obj == null) {
            obj = new NewContactsUI();
        }
        return obj;
    }

    /**
     * Draws a rounded outline in the component's foreground colour with 10-pixel corner arcs.
     * Width and height are reduced by 2 so the right and bottom strokes stay inside the given
     * area.
     */
    class CustomRoundBorder extends AbstractBorder {

        @Override
        public void paintBorder(Component c, Graphics g, int x, int y,
                int width, int height) {
            g.setColor(c.getForeground());
            g.drawRoundRect(x, y, width - 2, height - 2, 10, 10);
        }
    }

    /**
     * Sets all eight buttons to the same state, including Close. disableComponents differs: it
     * always disables Close and also locks the fields and tabs.
     */
    public void checkButtonsForPB(boolean pbStatus) {

        m_addButton.setEnabled(pbStatus);
        m_editButton.setEnabled(pbStatus);
        m_importButton.setEnabled(pbStatus);
        m_exportButton.setEnabled(pbStatus);
        m_deleteButton.setEnabled(pbStatus);
        m_closeButton.setEnabled(pbStatus);
        m_goButton.setEnabled(pbStatus);
        m_allButton.setEnabled(pbStatus);
    }

    public JTabbedPane getTabbedPane() {
        return m_mainTabbedPane;
    }

    /**
     * Builds every widget, then setNormalSize sizes them and assembles the tabs. The order matters
     * because setNormalSize uses the scroll pane, label panel and button panel created here.
     * Returns this panel itself.
     */
    private JPanel createUI() {

        m_hmScreenLabels = ScreenLabelHandler
                .getScreenLabels(m_strScreenFile);

        setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
        setSize(m_availWidth, 260);

        m_LabelPanel = new JPanel();
        m_LabelPanel.setLayout(new BoxLayout(m_LabelPanel, BoxLayout.X_AXIS));
        m_LabelPanel.setBackground(Color.white);

        JLabel m_searchLabel = new JLabel(
                (String) m_hmScreenLabels.get("SearchLabel"));
        // Static, so the one search field is reachable through the class without an instance.
        m_searchField = new JTextField();
        m_searchField.setBackground(Color.white);
        m_goButton = new ContactsRoundButton(
                (String) m_hmScreenLabels.get("GoButton"));
        m_allButton = new ContactsRoundButton("View All");

        m_LabelPanel.add(Box.createHorizontalStrut(5));
        m_LabelPanel.add(m_searchLabel);
        m_LabelPanel.add(Box.createHorizontalStrut(5));
        m_LabelPanel.add(m_searchField);
        m_LabelPanel.add(Box.createHorizontalStrut(5));
        m_LabelPanel.add(m_goButton);
        m_LabelPanel.add(Box.createHorizontalStrut(2));
        m_LabelPanel.add(Box.createGlue());
        m_LabelPanel.add(m_allButton);
        m_LabelPanel.add(Box.createHorizontalStrut(9));

        // All three models are built and bound to their ContactManager lists now, but only those
        // matching the support flags enter modelList. allModel enters only when both stores are
        // supported, so index 0 is always the first visible tab.
        simModel = new SimTableModel();
        allModel = new AllTableModel();
        terminalModel = new TerminalTableModel();

        if (ConstantClass.supportSIM && ConstantClass.supportUT) {
            modelList.add(allModel);
        }

        if (ConstantClass.supportSIM) {
            modelList.add(simModel);
        }
        if (ConstantClass.supportUT) {
            modelList.add(terminalModel);
        }

        m_oCmdTable = new JTable();
        // The table starts on allModel even when it is not in modelList, and JTable creates its
        // two columns from it. This must happen before the renderer lookup below, which needs
        // column 1 to exist.
        m_oCmdTable.setModel(allModel);

        m_oCmdTable.setBackground(Color.WHITE);

        m_oCmdTable.setShowHorizontalLines(false);
        m_oCmdTable.setShowVerticalLines(false);

        // Storage name read by AddContact; updateSelectedTabData later replaces it with the
        // selected tab's title.
        AddContact.m_storage = "All";

        int verticalScrollPolicy = ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED;
        int horizontalScrollPolicy = ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED;

        // The Number column uses the contacts cell renderer.
        column = m_oCmdTable.getColumnModel().getColumn(1);
        column.setCellRenderer(new ContactsTableCellRenderer());

        // Columns cannot be reordered by dragging the header.
        tableheader = m_oCmdTable.getTableHeader();
        tableheader.setReorderingAllowed(false);
        tableheader.setOpaque(true);

        m_oCmdTabScroll = new JScrollPane(m_oCmdTable, verticalScrollPolicy,
                horizontalScrollPolicy);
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
        m_namePanel.setBackground(Color.white);
        m_nameLabel = new JLabel(
                (String) m_hmScreenLabels.get("NameLabel"));

        m_nameLabel.setFont(ConstantClass.T2FONT);

        m_nameField = new JTextField();
        m_nameField.setColumns(20);
        m_nameField.setBorder(BorderFactory.createEmptyBorder());
        m_nameField.setFont(ConstantClass.T2FONT);
        // The name field starts read-only; disableComponents(true) later makes it editable.
        m_nameField.setEditable(false);
        m_nameField.setBackground(Color.white);

        m_namePanel.add(Box.createHorizontalStrut(10));
        m_namePanel.add(m_nameLabel);
        m_namePanel.add(Box.createHorizontalStrut(10));
        m_namePanel.add(m_nameField);

        m_tabPanel = new JPanel();
        m_tabPanel.setLayout(new BoxLayout(m_tabPanel, BoxLayout.Y_AXIS));
        m_tabPanel.setBackground(Color.white);
        m_tabPanel.setForeground(Color.WHITE);

        m_mainTabbedPane = new JTabbedPane();
        m_mainTabbedPane.setFont(ConstantClass.T2FONT_BOLD);
        m_mainTabbedPane.setAlignmentX(LEFT_ALIGNMENT);
        m_mainTabbedPane.setAlignmentY(TOP_ALIGNMENT);
        m_mainTabbedPane.setBackground(Color.WHITE);
        // Titles are trimmed here and again when read back from the tab pane, so the header click
        // handler compares the bare label text.
        strAll = ((String) m_hmScreenLabels.get("AllTab")).trim();
        strSim = ((String) m_hmScreenLabels.get("SimTab")).trim();
        strUT = ((String) m_hmScreenLabels.get("UtTab")).trim();

        m_buttonPanel = new JPanel();
        m_buttonPanel.setAlignmentX(LEFT_ALIGNMENT);
        m_buttonPanel.setBackground(Color.white);
        m_buttonPanel.setLayout(new BoxLayout(m_buttonPanel, BoxLayout.X_AXIS));
        m_exportButton = new ContactsRoundButton(
                (String) m_hmScreenLabels.get("ExportButton"));
        m_importButton = new ContactsRoundButton(
                (String) m_hmScreenLabels.get("ImportButton"));
        m_deleteButton = new ContactsRoundButton(
                (String) m_hmScreenLabels.get("DeleteButton"));
        m_editButton = new ContactsRoundButton(
                (String) m_hmScreenLabels.get("EditButton"));
        m_addButton = new ContactsRoundButton(
                (String) m_hmScreenLabels.get("AddButton"));
        m_closeButton = new ContactsRoundButton("Close");

        m_buttonPanel.add(Box.createHorizontalStrut(12));
        m_buttonPanel.add(m_addButton);
        m_buttonPanel.add(Box.createHorizontalStrut(9));
        m_buttonPanel.add(m_editButton);
        m_buttonPanel.add(Box.createHorizontalStrut(9));
        m_buttonPanel.add(m_deleteButton);
        m_buttonPanel.add(Box.createHorizontalStrut(9));
        m_buttonPanel.add(m_exportButton);
        m_buttonPanel.add(Box.createHorizontalStrut(9));
        m_buttonPanel.add(m_importButton);
        m_buttonPanel.add(Box.createHorizontalStrut(9));
        m_buttonPanel.add(Box.createHorizontalStrut(9));
        m_buttonPanel.add(Box.createGlue());
        m_buttonPanel.add(m_closeButton);
        m_buttonPanel.add(Box.createHorizontalStrut(9));

        m_mainPanel = new JPanel();
        m_mainPanel.setAlignmentX(LEFT_ALIGNMENT);
        m_mainPanel.setAlignmentY(TOP_ALIGNMENT);
        m_mainPanel.setLayout(new BoxLayout(m_mainPanel, BoxLayout.X_AXIS));
        m_mainPanel.setBackground(Color.WHITE);

        // Runs before this panel adds m_mainPanel, because setNormalSize is what fills m_mainPanel
        // with the tabbed pane and button row.
        setNormalSize();

        add(m_mainPanel);

        m_searchLabel.setFont(ConstantClass.T2FONT);
        m_searchField.setFont(ConstantClass.T2FONT);
        m_goButton.setFont(ConstantClass.T3FONT);
        m_allButton.setFont(ConstantClass.T3FONT);

        setVisible(true);

        // Clears the edit and new flags shared through ConstantClass each time the screen is
        // built.
        ConstantClass.m_editClicked = false;
        ConstantClass.m_newClicked = false;

        // Listeners are attached only if connected at construction. addListeners is called from
        // nowhere else, so a panel built while disconnected keeps controls with no handlers.
        if (LaunchPadModel.getLaunchPadModel().isConnectedToUT()) {
            addListeners();
        } else {
            disableComponents(false);
        }

        return this;

    }
    
    /**
     * Asks ContactManager to read contacts from the terminal, but only when connected. Any
     * exception is printed and swallowed, so callers get no signal of failure.
     */
    public void retrieveDataFromUT(){
    	System.out.println("NewContactsUI.retrieveDataFromUT() "+ LaunchPadModel.getLaunchPadModel().isConnectedToUT());
	    if (LaunchPadModel.getLaunchPadModel().isConnectedToUT()) {
    		try {
    			ContactManager.getObj().readContactListFromUT();
    		} catch (Exception e) {
    			e.printStackTrace();
    		}
	    }
    }

    /**
     * Sizes every widget from m_availWidth, then assembles the layout. The search row and table go
     * into m_tabPanel, tabs are added, and the tabbed pane and button row go into m_mainPanel.
     * Each run adds components and tabs, so a second run would add them again.
     */
    public void setNormalSize() {

        m_LabelPanel.setMaximumSize(new Dimension(m_availWidth, 25));
        m_LabelPanel.setPreferredSize(new Dimension(m_availWidth, 25));
        m_namePanel.setMaximumSize(new Dimension(170, 20));
        m_namePanel.setPreferredSize(new Dimension(170, 20));
        m_nameField.setMaximumSize(new Dimension(100, 20));
        m_nameField.setPreferredSize(new Dimension(100, 20));
        m_buttonPanel.setMaximumSize(new Dimension(m_availWidth - 8, 40));
        m_buttonPanel.setPreferredSize(new Dimension(m_availWidth - 8, 40));
        m_buttonPanel.setMinimumSize(new Dimension(m_availWidth - 8, 35));
        m_exportButton.setMaximumSize(new Dimension(60, 21));
        m_exportButton.setPreferredSize(new Dimension(60, 21));
        m_importButton.setMaximumSize(new Dimension(60, 21));
        m_importButton.setPreferredSize(new Dimension(60, 21));
        m_deleteButton.setMaximumSize(new Dimension(60, 21));
        m_deleteButton.setPreferredSize(new Dimension(60, 21));
        m_editButton.setMaximumSize(new Dimension(60, 21));
        m_editButton.setPreferredSize(new Dimension(60, 21));
        m_addButton.setMaximumSize(new Dimension(60, 21));
        m_addButton.setPreferredSize(new Dimension(60, 21));
        m_closeButton.setMaximumSize(new Dimension(60, 21));
        m_closeButton.setPreferredSize(new Dimension(60, 21));
        m_searchField.setPreferredSize(new Dimension(220, 17));
        m_goButton.setPreferredSize(new Dimension(30, 16));
        m_allButton.setPreferredSize(new Dimension(50, 16));

        // The branches differ only in the Go button's maximum width: 35 here, 30 when the width is
        // 310. With the 605 width set in this class, the first branch runs.
        if (m_availWidth != 310) {
            m_searchField.setMaximumSize(new Dimension(220, 17));
            m_goButton.setMaximumSize(new Dimension(35, 16));
            m_allButton.setMaximumSize(new Dimension(50, 16));
        } else {
            m_searchField.setMaximumSize(new Dimension(220, 17));
            m_goButton.setMaximumSize(new Dimension(30, 16));
            m_allButton.setMaximumSize(new Dimension(50, 16));
        }
        System.out.println("NewContactsUI.setNormalSize()======Sam===========");
        m_listPanel.setPreferredSize(new Dimension(m_availWidth, 135));
        m_textPanel.setPreferredSize(new Dimension(170, 132));
        // For width 605: tab panel preferred size 585 x 160, tabbed pane 597 x 220, and main panel
        // bounds starting at 10,10 with width 585.
        m_tabPanel.setPreferredSize(new Dimension(m_availWidth - 20, 160));
        m_mainTabbedPane.setPreferredSize(new Dimension(m_availWidth - 8, 220));
        m_listPanel.setMaximumSize(new Dimension(m_availWidth, 115));
        m_textPanel.setMaximumSize(new Dimension(170, 112));
        m_tabPanel.setMaximumSize(new Dimension(m_availWidth, 140));
        m_mainTabbedPane.setMaximumSize(new Dimension(m_availWidth - 8, 220));
        m_mainPanel.setBounds(10, 10, m_availWidth - 20, 260);

        m_tabPanel.add(m_LabelPanel);
        m_tabPanel.add(Box.createVerticalStrut(1));
        m_tabPanel.add(m_oCmdTabScroll);

        m_buttonPanel.setBorder(new EtchedBorder());

        // With both stores supported, the shared table panel sits under the All tab and the SIM
        // and UT tabs get no component of their own. The table is shared, and setModel changes
        // which contacts it shows. With one store, that store's tab holds the table panel; with
        // neither, no tab is added.
        if (ConstantClass.supportSIM && ConstantClass.supportUT) {
            m_mainTabbedPane.addTab(strAll, null, m_tabPanel);
            m_mainTabbedPane.addTab(strSim, loadIcon(
                    "com/weldazo/contacts/resource/SIM.gif"), null);
            m_mainTabbedPane.addTab(strUT, loadIcon(
                    "com/weldazo/contacts/resource/UT.gif"), null);
        } else {
            if (ConstantClass.supportSIM)
                m_mainTabbedPane.addTab(strSim, loadIcon(
                        "com/weldazo/contacts/resource/SIM.gif"), m_tabPanel);
            if (ConstantClass.supportUT)
                m_mainTabbedPane.addTab(strUT, loadIcon(
                        "com/weldazo/contacts/resource/UT.gif"), m_tabPanel);
        }

        JPanel middlePanel = new JPanel();
        middlePanel.setBackground(Color.WHITE);
        middlePanel.setLayout(new BoxLayout(middlePanel, BoxLayout.Y_AXIS));
        middlePanel.add(m_mainTabbedPane);
        middlePanel.add(m_buttonPanel);

        m_mainPanel.add(new JLabel("  "));
        m_mainPanel.add(middlePanel);
        m_mainPanel.add(new JLabel("  "));

    }

    /**
     * Looks the path up on the classpath with a leading slash. If that finds nothing, the same
     * string is passed to ImageIcon as a file path.
     */
    private ImageIcon loadIcon(String path) {
        java.net.URL url = NewContactsUI.class.getResource("/" + path);
        return url != null ? new ImageIcon(url) : new ImageIcon(path);
    }

    /**
     * Despite its name, passing true enables every control and passing false disables them all,
     * including making both text fields and the tab strip inert. createUI calls it with false when
     * not connected.
     */
    public void disableComponents(boolean utStatus) {

        m_addButton.setEnabled(utStatus);
        m_editButton.setEnabled(utStatus);
        m_importButton.setEnabled(utStatus);
        m_exportButton.setEnabled(utStatus);
        m_deleteButton.setEnabled(utStatus);
        m_goButton.setEnabled(utStatus);
        m_allButton.setEnabled(utStatus);
        m_nameField.setEditable(utStatus);
        m_searchField.setEditable(utStatus);
        m_mainTabbedPane.setEnabled(utStatus);
        // Close is disabled whether utStatus is true or false.
        m_closeButton.setEnabled(false);
    }

    /**
     * Wires each button to its listener class, which receives this panel. Close hides the screen
     * through ContactsUIHandler, and mouse clicks on the tab strip go to TableHandler.
     */
    private void addListeners() {

        m_goButton.addActionListener(new GoListener(this));
        m_allButton.addActionListener(new ShowAllListener(this));

        m_addButton.addActionListener(new AddListener(this));

        m_editButton.addActionListener(new EditListener(this));
        m_deleteButton.addActionListener(new DeleteListener(this));
        m_exportButton.addActionListener(new ExportListener(this));
        m_importButton.addActionListener(new ImportListener(this));

        m_closeButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                ContactsUIHandler.getContactsUIHandler().setShowUI(false);
            }
        });

        m_mainTabbedPane.addMouseListener(new TableHandler(this));

        // Header clicks sort only when they land on column 0 (Name). getColumnIndexAtX gives -1
        // outside the columns, which also returns early.
        tableheader.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent e) {
                // The list to sort is chosen by the text of the currently selected tab.
                int index = getTabbedPane().getSelectedIndex();
                String tabTitle = getTabbedPane().getTitleAt(index).trim();
                int vColIndex = ((JTableHeader) e.getSource()).getColumnModel()
                        .getColumnIndexAtX(e.getX());

                System.out.println("column"+vColIndex);
                if (vColIndex != 0) {
                    return;
                }
                // Titles are compared, ignoring case, with "ALL" and "Sim". Any other title, such
                // as a differently worded label, calls ordersort on the UT list, and only when
                // terminal support is on. The All branch runs without checking support flags.
                if (tabTitle.equalsIgnoreCase("ALL")) {
                    AllList.getInstance().ordersort();
                } else if (tabTitle.equalsIgnoreCase("Sim")) {
                    if (ConstantClass.supportSIM) {
                        SimList.getInstance().ordersort();
                    }
                } else {
                    if (ConstantClass.supportUT) {
                        UTList.getInstance().ordersort();
                    }
                }
                // Fires a structure change on the model now showing, so the table re-reads its
                // list after the sort.
                fireDataStructureChanged();
            }
        });
    }

    /**
     * Returns the map held by this panel, so callers read the same labels the screen was built
     * with.
     */
    public HashMap getScreenLabels() {
        return m_hmScreenLabels;
    }

    /**
     * Turns off the five edit-related buttons; Go, View All and Close keep their state.
     * enableButtons reverses this and also requests focus for the panel.
     */
    public void disableButtons() {
        m_addButton.setEnabled(false);
        m_deleteButton.setEnabled(false);
        m_importButton.setEnabled(false);
        m_editButton.setEnabled(false);
        m_exportButton.setEnabled(false);
    }

    public void enableButtons() {
        m_addButton.setEnabled(true);
        m_deleteButton.setEnabled(true);
        if (m_importButton != null) {

            m_importButton.setEnabled(true);
        }
        m_editButton.setEnabled(true);
        m_exportButton.setEnabled(true);
        requestFocus();
    }

    /**
     * index is a tab index used to pick from modelList, so it must be below the number of tabs.
     * For example, with only SIM support, 0 is the only valid value and 1 throws. The chosen model
     * then fires a structure change so the table rebuilds columns and rows from its list.
     */
    public void setModel(int index) {
        System.out.println(" 1. NewContactsUI.setModel() Chris index=" + index);
        MyModel model = modelList.get(index);
        TableModel tmodel = (TableModel) model;
        System.out.println("2. NewContactsUI.setModel() row count=" + tmodel.getRowCount());
        m_oCmdTable.setModel((TableModel) model);
        model.dataModified();
    }

    /**
     * The cast holds because the table only ever receives the inner models from this class, and
     * each implements MyModel. Refreshes whichever model is showing, including a search-result
     * model.
     */
    public void fireDataStructureChanged() {
        MyModel allmodel = (MyModel) m_oCmdTable.getModel();
        allmodel.dataModified();
    }
    
    /**
     * Common refresh hook, so setModel, setSearchContacts and fireDataStructureChanged can notify
     * any of the three models without knowing which one it is.
     */
    interface MyModel {
        public void dataModified();
    }

    /**
     * Read-only two-column model (Name, Number) over a list of Contact objects. Row count and
     * values are read from the held list on every call. The no-argument constructor binds the
     * ContactManager all-contacts list; the other wraps a given list such as search results.
     */
    class AllTableModel extends AbstractTableModel implements MyModel {

        private String compName;
        final String[] colheads = { "Name", "Number" };
        List data = null;

        public AllTableModel() {
            data = ContactManager.getObj().getAllContactList();
        }

        public AllTableModel(List alldata) {
            data = alldata;
        }

        public int getColumnCount() {
            return colheads.length;
        }

        public int getRowCount() {
            return data.size();
        }

        /**
         * The column index goes straight to Contact.getData, so colheads order must match what
         * getData returns for 0 and 1.
         */
        public Object getValueAt(int row, int col) {
            Contact contact = (Contact) data.get(row);
            return contact.getData(col);
        }

        public boolean isCellEditable(int row, int col) {
            return false;
        }

        public String getColumnName(int col) {
            return colheads[col];
        }

        /**
         * Fires a structure change rather than a data change, so JTable recreates its columns from
         * the model as well as re-reading the rows.
         */
        public void dataModified() {
            fireTableStructureChanged();
        }

    }

    /**
     * Same behaviour as AllTableModel, but the no-argument constructor binds the SIM contacts list
     * from ContactManager.
     */
    class SimTableModel extends AbstractTableModel implements MyModel {

        private String compName;
        final String[] colheads = { "Name", "Number" };
        List data = null;

        SimTableModel() {
            data = ContactManager.getObj().getSimContactList();
        }

        public SimTableModel(List alldata) {
            data = alldata;
        }

        public int getColumnCount() {
            return colheads.length;
        }

        public int getRowCount() {
            return data.size();
        }

        public Object getValueAt(int row, int col) {
            Contact contact = (Contact) data.get(row);
            return contact.getData(col);
        }

        public boolean isCellEditable(int row, int col) {
            return false;
        }

        public String getColumnName(int col) {
            return colheads[col];
        }

        public void dataModified() {
            fireTableStructureChanged();
        }
    }

    /**
     * Same behaviour as AllTableModel, but the no-argument constructor binds the terminal contacts
     * list from ContactManager.
     */
    class TerminalTableModel extends AbstractTableModel implements MyModel {

        private String compName;
        final String[] colheads = { "Name", "Number" };
        List data = null;

        TerminalTableModel() {
            data = ContactManager.getObj().getTerminalContactList();
        }

        public TerminalTableModel(List alldata) {
            data = alldata;
        }

        public int getColumnCount() {
            return colheads.length;
        }

        public int getRowCount() {
            return data.size();
        }

        public Object getValueAt(int row, int col) {
            Contact contact = (Contact) data.get(row);
            return contact.getData(col);
        }

        public boolean isCellEditable(int row, int col) {
            return false;
        }

        public String getColumnName(int col) {
            return colheads[col];
        }

        public void dataModified() {
            fireTableStructureChanged();
        }
    }

    /**
     * Row of the selection, -1 when nothing is selected. This class installs no sorter, so the
     * value is the index into the current model's list.
     */
    public int getSelectedIndexofTable() {
        return m_oCmdTable.getSelectedRow();
    }

    public int getRowCount() {
        return m_oCmdTable.getRowCount();
    }

    /**
     * Returns an empty array when nothing is selected.
     */
    public int[] getSelectedIndicesofTable() {
        return m_oCmdTable.getSelectedRows();
    }

    public JTable getJTable() {
        return m_oCmdTable;
    }

    /**
     * Shows a given list, such as search results, in a new model chosen by a fixed index: 0 all, 1
     * SIM, anything else terminal. This mapping does not depend on which tabs exist. The model is
     * not stored in modelList, so the next setModel returns to the full list.
     */
    public void setSearchContacts(List srchList, int index) {
        MyModel model;
        if (index == 0)
            model = new AllTableModel(srchList);
        else if (index == 1)
            model = new SimTableModel(srchList);
        else
            model = new TerminalTableModel(srchList);

        m_oCmdTable.setModel((TableModel) model);
        model.dataModified();
    }

    /**
     * Records the trimmed title of the selected tab as AddContact's storage and swaps in that
     * tab's model. When no tab is selected, the index is -1 and getTitleAt throws.
     */
    public void updateSelectedTabData() {
        int index = m_mainTabbedPane.getSelectedIndex();
        System.err.println("index-----------" + index);
        String tabTitle = m_mainTabbedPane.getTitleAt(index).trim();
        AddContact.m_storage = tabTitle;
        NewContactsUI.getContactUI().setModel(index);

        // Only when terminal support is off: tab index 2 disables the edit buttons, and any other
        // index enables them.
        if (!ConstantClass.supportUT) {
            if (index == 2) {
                NewContactsUI.getContactUI().disableButtons();
            } else {
                NewContactsUI.getContactUI().enableButtons();
            }
        }
    }

    /**
     * Clicks View All in code, so its ShowAllListener runs as if the user had pressed it. On a
     * panel built while disconnected, no listener is attached and nothing runs.
     */
    public void goClick() {
        m_allButton.doClick();
    }
}
