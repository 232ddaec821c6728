/*
 * Builds a tabbed pane of three call-history tables (missed, dialled and received), each in a
 * borderless scroll pane inside its own vertically laid-out panel, with tab titles read from the
 * "phoneNumUI" screen labels. One instance is created when the class loads and is reached through
 * getInstance. A change listener stores the selected tab index, which getTable uses to pick the
 * matching table, and each tab switch asks TelephonyTab to refresh its list buttons. refreshTable
 * fills in names on a list of call contacts, puts a new model on the table chosen by its type
 * string, restyles and resizes that table, then refreshes the buttons again.
 */
package com.weldazo.telephony.ui;

import com.weldazo.commonlib.ConstantClass;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.contacts.bo.Contact;
import com.weldazo.contacts.ui.screen.TabbedPaneBorder;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.sms.service.SMSManager;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Insets;
import java.io.FileNotFoundException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.MissingResourceException;

import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.border.EmptyBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;

public class PhoneNumbersUI extends JTabbedPane {

    /**
     * Holds the labels loaded in the constructor. The keys "missed", "dialled" and "received" give
     * the tab titles, and "notAvail" is both a marker and a replacement value in refreshTable. If
     * loading throws, this stays the empty HashMap made before the try, so every lookup returns
     * null.
     */
    private Map m_screenLabelsMap;

    private JTable s_missedCallsTable;

    private JTable s_dialledCallsTable;

    private JTable s_receivedCallsTable;

    private MissedCallsTableModel m_missedCallsTableModel;

    private DialledCallsTableModel m_dialledCallsTableModel;

    private ReceivedCallsTableModel m_receivedCallsTableModel;

    private JScrollPane m_missedCallsScrollPane;

    private JScrollPane m_receivedCallsScrollPane;

    private JScrollPane m_dialledCallsScrollPane;

    /**
     * Starts at 0, which is the missed tab because it is added first. Only the change listener
     * updates it, and getTable maps 0, 1 and 2 to the tables.
     */
    private int m_nTabIndex;

    /**
     * Created eagerly during class initialisation. Since the constructor is private, this is the
     * only instance, and loading the class also loads the screen labels.
     */
    private static PhoneNumbersUI m_phoneNumbersUI = new PhoneNumbersUI();

    /**
     * Rewritten by every refreshTable call, whatever its type. It becomes true when at least one
     * contact in that list has a blank phone number or one equal to the "notAvail" label.
     */
    private boolean notAvail;

    /**
     * Constructor Declaration.
     */
    private PhoneNumbersUI() {
        // Gives the screen labels for component;
        m_screenLabelsMap = new HashMap();
        // Both failures are only shown through MessageHandler and not rethrown, so construction
        // goes on with the empty label map.
        try {
            m_screenLabelsMap = ScreenResourceManager.getScreenElements("phoneNumUI");
        } catch (FileNotFoundException e) {
            MessageHandler.getMessageHandler().displayMessage(e.getMessage());
        } catch (MissingResourceException e) {
            MessageHandler.getMessageHandler().displayMessage(e.getMessage());
        }

        this.s_missedCallsTable = new JTable();
        s_missedCallsTable.setPreferredScrollableViewportSize(new Dimension(1000, 270));
        s_missedCallsTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        s_missedCallsTable.setBackground(Color.white);
        s_missedCallsTable.getTableHeader().setReorderingAllowed(true);
        s_missedCallsTable.setRowSelectionAllowed(true);
        s_missedCallsTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        s_missedCallsTable.setShowHorizontalLines(false);
        s_missedCallsTable.setShowVerticalLines(false);
        s_missedCallsTable.setBackground(Color.white);
        // This empty model is kept in a field for the getM_ getters. refreshTable later installs a
        // new model on the table without updating this field.
        m_missedCallsTableModel = new MissedCallsTableModel();
        s_missedCallsTable.setModel(m_missedCallsTableModel);
        JTableHeader tableHeder = s_missedCallsTable.getTableHeader();
        // The same header was set reorderable just above; this later call wins, so the
        // missed-calls columns cannot be dragged into a new order.
        tableHeder.setReorderingAllowed(false);
        tableHeder.setFont(ConstantClass.T3FONT);

        m_dialledCallsTableModel = new DialledCallsTableModel();
        this.s_dialledCallsTable = new JTable();
        s_dialledCallsTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        s_dialledCallsTable.setPreferredScrollableViewportSize(new Dimension(1000, 270));
        s_dialledCallsTable.setBackground(Color.white);
        s_dialledCallsTable.getTableHeader().setReorderingAllowed(false);
        s_dialledCallsTable.setRowSelectionAllowed(true);
        s_dialledCallsTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        s_dialledCallsTable.setShowHorizontalLines(false);
        s_dialledCallsTable.setShowVerticalLines(false);
        s_dialledCallsTable.setBackground(Color.white);
        s_dialledCallsTable.setModel(m_dialledCallsTableModel);
        tableHeder = s_dialledCallsTable.getTableHeader();
        tableHeder.setReorderingAllowed(false);
        tableHeder.setFont(ConstantClass.T3FONT);
        

        m_receivedCallsTableModel = new ReceivedCallsTableModel();
        this.s_receivedCallsTable = new JTable();
        s_receivedCallsTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        s_receivedCallsTable.setPreferredScrollableViewportSize(new Dimension(1000, 270));
        s_receivedCallsTable.setBackground(Color.white);
        s_receivedCallsTable.getTableHeader().setReorderingAllowed(false);
        s_receivedCallsTable.setRowSelectionAllowed(true);
        s_receivedCallsTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        s_receivedCallsTable.setShowHorizontalLines(false);
        s_receivedCallsTable.setShowVerticalLines(false);
        s_receivedCallsTable.setBackground(Color.white);
        s_receivedCallsTable.setModel(m_receivedCallsTableModel);
        tableHeder = s_receivedCallsTable.getTableHeader();
        tableHeder.setReorderingAllowed(false);
        tableHeder.setFont(ConstantClass.T3FONT);

        // Each table has auto-resize off and the horizontal scroll bar is never shown, so the
        // fixed column widths (255 + 170 + 160 = 585 pixels) must fit the viewport or the last
        // columns are clipped.
        m_missedCallsScrollPane = new JScrollPane(s_missedCallsTable, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
                JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
        m_missedCallsScrollPane.getVerticalScrollBar().setBackground(Color.white);
        m_missedCallsScrollPane.getViewport().setBackground(Color.white);
        m_missedCallsScrollPane.setBackground(Color.white);

        m_receivedCallsScrollPane = new JScrollPane(s_receivedCallsTable, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
                JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
        m_receivedCallsScrollPane.getVerticalScrollBar().setBackground(Color.white);
        m_receivedCallsScrollPane.getViewport().setBackground(Color.white);
        m_receivedCallsScrollPane.setBackground(Color.white);

        m_dialledCallsScrollPane = new JScrollPane(s_dialledCallsTable, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
                JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
        m_dialledCallsScrollPane.getVerticalScrollBar().setBackground(Color.white);
        m_dialledCallsScrollPane.getViewport().setBackground(Color.white);
        m_dialledCallsScrollPane.setBackground(Color.white);

        // Must run after each setModel call above, because the JTable builds its columns from the
        // model and initColumnSizes reads columns 0 to 2 from the column model.
        initColumnSizes(s_missedCallsTable);
        initColumnSizes(s_receivedCallsTable);
        initColumnSizes(s_dialledCallsTable);

        JPanel missedCallPanel = new JPanel();
        missedCallPanel.setLayout(new BoxLayout(missedCallPanel, BoxLayout.Y_AXIS));
        missedCallPanel.add(m_missedCallsScrollPane);

        JPanel dialledCallPanel = new JPanel();
        dialledCallPanel.setLayout(new BoxLayout(dialledCallPanel, BoxLayout.Y_AXIS));
        dialledCallPanel.add(m_dialledCallsScrollPane);

        JPanel receivedCallPanel = new JPanel();
        receivedCallPanel.setLayout(new BoxLayout(receivedCallPanel, BoxLayout.Y_AXIS));
        receivedCallPanel.add(m_receivedCallsScrollPane);

        m_missedCallsScrollPane.setBorder(new EmptyBorder(new Insets(0, 0, 0, 0)));
        m_dialledCallsScrollPane.setBorder(new EmptyBorder(new Insets(0, 0, 0, 0)));
        m_receivedCallsScrollPane.setBorder(new EmptyBorder(new Insets(0, 0, 0, 0)));

        setBorder(new TabbedPaneBorder(false));
        setFont(ConstantClass.T3FONT_BOLD);
        
        // The add order fixes the tab indexes: missed is 0, dialled is 1 and received is 2.
        // getTable depends on that mapping. A missing label gives a null title.
        add(missedCallPanel, (String) m_screenLabelsMap.get("missed"));
        add(dialledCallPanel, (String) m_screenLabelsMap.get("dialled"));
        add(receivedCallPanel, (String) m_screenLabelsMap.get("received"));

        // Registered after the three tabs are added, so selecting the first tab during
        // construction does not reach TelephonyTab. Afterwards, each selection change stores the
        // index first and then refreshes the buttons, so the buttons see the new getTable result.
        addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent e) {
                m_nTabIndex = getSelectedIndex();
                System.out.println("SElectec tab indexs is" + m_nTabIndex);
                enableButtons();
            }
        });
        
        // Replaces the TabbedPaneBorder set earlier, so only this empty border is in effect once
        // construction finishes.
        setBorder(new EmptyBorder(new Insets(0,0,0,0)));
    }

    /**
     * Refreshes the button state on the telephony tab.
     */
    private void enableButtons() {
        // Delegates to the TelephonyTab singleton, which updates its buttons for the newly
        // selected tab.
        TelephonyTab.getInstance().enableListButtons();
    }

    /**
     * Getter Declaration for missed calls table.
     * @return JTable for MissedCallTable.
     */
    public JTable getMissedCallsTable() {
        return s_missedCallsTable;
    }

    /**
     * Getter Declaration for Dialled calls table.
     * @return JTable for DialledCallTable.
     */
    public JTable getDialledCallsTable() {
        return s_dialledCallsTable;
    }

    /**
     * Getter Declaration for received calls table.
     * @return JTable for ReceivedCallTable.
     */
    public JTable getReceivedCallsTable() {
        return s_receivedCallsTable;
    }

    /**
     * @return the table of the selected tab, or null if no known tab is selected.
     */
    public JTable getTable() {
        // Returns null for any index outside 0 to 2, so callers must check before use.
        JTable table = null;
        System.out.println("TAB INDEX IS" + this.m_nTabIndex);
        if (this.m_nTabIndex == 0) {
            table = s_missedCallsTable;
        } else if (this.m_nTabIndex == 1) {
            System.out.println("dialled selected");
            table = s_dialledCallsTable;
        } else if (this.m_nTabIndex == 2) {
            table = s_receivedCallsTable;
        }
        return table;
    }

    /**
     * @param m_phValueList list of call contacts to show.
     * @param type :to identify the table m_strType.
     */
    public void refreshTable(List m_phValueList, String type) {
        // Works in two passes. First it edits each Contact in the caller's list in place. Then it
        // rebuilds only the table named by type. Every element must be a Contact with a non-null
        // phone1.
        Object objRetval = null;
        notAvail = false;
        for (int i = 0; i < m_phValueList.size(); i++) {
            Contact contact = (Contact) m_phValueList.get(i);
            String m_strPhNo = contact.getPhone1().trim();
            // For example, "  " trims to "", so this branch is taken and notAvail is set, but the
            // contact is left unchanged. A number equal to the "notAvail" label also takes this
            // branch and has its name, phone, time and duration overwritten with that label. If
            // the map has no "notAvail" entry, equals(null) is false and only blank numbers take
            // the branch.
            if (m_strPhNo.equals("") || m_strPhNo.equals((String) m_screenLabelsMap.get("notAvail"))) {
                if (!m_strPhNo.equals("")) {
                    contact.setName((String) m_screenLabelsMap.get("notAvail"));
                    contact.setPhone1((String) m_screenLabelsMap.get("notAvail"));
                    objRetval = m_screenLabelsMap.get("notAvail");
                    contact.setM_strTime((String) objRetval);
                    contact.setM_strDuration((String)m_screenLabelsMap.get("notAvail"));
                }
                notAvail = true;
            } else {
                // Any other number is looked up through SMSManager, and the result replaces the
                // contact's name.
                objRetval = SMSManager.getObj().getPhoneName(m_strPhNo);
                contact.setName((String) objRetval);
            }
        }

        // type must be exactly "missed", "dialled" or "received". Any other value still edits the
        // contacts and refreshes the buttons, but leaves every table as it was.
        if (type.equals("missed")) {
            // A new model is built from the edited list on each call. That model sorts the list
            // itself when the list does not have exactly one element.
            this.s_missedCallsTable.setModel(new MissedCallsTableModel(m_phValueList));
            this.s_missedCallsTable.getTableHeader().setDefaultRenderer(new TelephonyTableHeaderRenderer());
            this.s_missedCallsTable.getTableHeader().setBackground(Color.white);
            // The header's column model is the table's own column model, so these renderers draw
            // the table cells. They must be set after setModel, because the model swap rebuilds
            // the columns and drops renderers set on the old ones.
            this.s_missedCallsTable.getTableHeader().getColumnModel().getColumn(0).setCellRenderer(
                    new TelephonyTableCellRenderer());
            this.s_missedCallsTable.getTableHeader().getColumnModel().getColumn(1).setCellRenderer(
                    new TelephonyTableCellRenderer());
            this.s_missedCallsTable.getTableHeader().getColumnModel().getColumn(2).setCellRenderer(
            		new TelephonyTableCellRenderer());
            // Uses the two-argument overload so the last column can shrink when the pane's
            // vertical scroll bar is showing.
            initColumnSizes(this.s_missedCallsTable,m_missedCallsScrollPane);
            this.s_missedCallsTable.getTableHeader().setFont(ConstantClass.T3FONT_BOLD);
        } else if (type.equals("dialled")) {

            this.s_dialledCallsTable.setModel(new DialledCallsTableModel(m_phValueList));
            this.s_dialledCallsTable.getTableHeader().setDefaultRenderer(new TelephonyTableHeaderRenderer());
            this.s_dialledCallsTable.getTableHeader().setBackground(Color.white);
            this.s_dialledCallsTable.getTableHeader().getColumnModel().getColumn(0).setCellRenderer(
                    new TelephonyTableCellRenderer());
            this.s_dialledCallsTable.getTableHeader().getColumnModel().getColumn(1).setCellRenderer(
                    new TelephonyTableCellRenderer());
            this.s_dialledCallsTable.getTableHeader().getColumnModel().getColumn(2).setCellRenderer(
                    new TelephonyTableCellRenderer());
            initColumnSizes(this.s_dialledCallsTable,m_dialledCallsScrollPane);
            this.s_dialledCallsTable.getTableHeader().setFont(ConstantClass.T3FONT_BOLD);
            
        } else if (type.equals("received")) {
            this.s_receivedCallsTable.setModel(new ReceivedCallsTableModel(m_phValueList));
            this.s_receivedCallsTable.getTableHeader().setDefaultRenderer(new TelephonyTableHeaderRenderer());
            this.s_receivedCallsTable.getTableHeader().setBackground(Color.white);
            this.s_receivedCallsTable.getTableHeader().getColumnModel().getColumn(0).setCellRenderer(
                    new TelephonyTableCellRenderer());
            this.s_receivedCallsTable.getTableHeader().getColumnModel().getColumn(1).setCellRenderer(
                    new TelephonyTableCellRenderer());
            this.s_receivedCallsTable.getTableHeader().getColumnModel().getColumn(2).setCellRenderer(
            		new TelephonyTableCellRenderer());
            initColumnSizes(this.s_receivedCallsTable,m_receivedCallsScrollPane);
            this.s_receivedCallsTable.getTableHeader().setFont(ConstantClass.T3FONT_BOLD);
        }
        // Runs after every call, even when type matched no table.
        TelephonyTab.getInstance().enableListButtons();
    }

    /**
     * This is to create a panel for viewing.
     * @param tableHeader1 table Header String.
     * @param tableHeader2 table Header String.
     * @return JPanel.
     */
    public JPanel getHeaderPanel(String tableHeader1, String tableHeader2) {
        // Uses absolute positions: the first label at x 8 and the second at x 125, each 50 by 20
        // pixels, inside a 260 by 25 white panel. Text wider than 50 pixels is cut off.
        JLabel jLabNumber = new JLabel(tableHeader1);
        jLabNumber.setFont(ConstantClass.T3FONT_BOLD);
        jLabNumber.setBounds(8, 0, 50, 20);
        JLabel jName = new JLabel(tableHeader2);
        
        jName.setFont(ConstantClass.T3FONT_BOLD);
        jName.setBounds(125, 0, 50, 20);
        JPanel headerPanel = new JPanel();
        headerPanel.setLayout(null);
        headerPanel.add(jLabNumber);
        headerPanel.add(jName);
        headerPanel.setMinimumSize(new Dimension(260, 25));
        headerPanel.setPreferredSize(new Dimension(260, 25));
        headerPanel.setBackground(Color.white);
        return headerPanel;
    }

    /**
     * This is to create a line panel for viewing.
     * @return JPanel.
     */
    public JPanel getLinePanel() {
        // The null layout means any component added to this panel needs explicit bounds, or it
        // will not be shown.
        JPanel jLinePanel = new TelNumbersDisplayPanel();
        jLinePanel.setLayout(null);
        return jLinePanel;
    }

    /**
     * @param table table whose column widths are set.
     */
    private void initColumnSizes(JTable table) {
        // Setting min, preferred and max to the same value fixes each width. setResizable(true)
        // therefore has no effect, because the user cannot drag a column outside its min and max.
        TableColumn column = null;

        column = table.getColumnModel().getColumn(0);
        column.setMinWidth(255);
        column.setPreferredWidth(255);
        column.setMaxWidth(255);
        column.setResizable(true);

        column = table.getColumnModel().getColumn(1);
        column.setMinWidth(170);
        column.setPreferredWidth(170);
        column.setMaxWidth(170);
        column.setResizable(true);

        column = table.getColumnModel().getColumn(2);
        column.setMinWidth(160);
        column.setPreferredWidth(160);
        column.setMaxWidth(160);
        column.setResizable(true);
    }

    /**
     * Sets the column widths, narrowing the last column when the vertical scroll bar is shown.
     * @param table table whose column widths are set.
     * @param pane scroll pane holding the table.
     */
    private void initColumnSizes(JTable table , JScrollPane pane) {
        // Uses the same fixed widths as the one-argument version for columns 0 and 1.
        TableColumn column = null;

        column = table.getColumnModel().getColumn(0);
        column.setMinWidth(255);
        column.setPreferredWidth(255);
        column.setMaxWidth(255);
        column.setResizable(true);

        column = table.getColumnModel().getColumn(1);
        column.setMinWidth(170);
        column.setPreferredWidth(170);
        column.setMaxWidth(170);
        column.setResizable(true);
        System.out.println("PhoneNumbersUI.initColumnSizes()"+table.getColumnName(0)+ pane.getVerticalScrollBar().isVisible());
        // With the vertical bar hidden, column 2 is 160 pixels wide (585 in total). With it shown,
        // column 2 is 145 pixels (570 in total), which leaves room for the bar.
        if(!pane.getVerticalScrollBar().isVisible()){
        column = table.getColumnModel().getColumn(2);
        column.setMinWidth(160);
        column.setPreferredWidth(160);
        column.setMaxWidth(160);
        column.setResizable(true);
        }else {
        	column = table.getColumnModel().getColumn(2);
            column.setMinWidth(145);
            column.setPreferredWidth(145);
            column.setMaxWidth(145);
            column.setResizable(true);
        }
    }

    /**
     * List selection listener for the call tables.
     */
    class PhoneNumSelectionListener implements ListSelectionListener {

        public void valueChanged(ListSelectionEvent e) {
            // Skips the intermediate events fired while a selection is still changing and acts
            // only on the final one. It reads from whichever table getTable returns for the
            // current tab.
            if (!e.getValueIsAdjusting()) {
                int Row = getTable().getSelectedRow();
                int col = getTable().getSelectedColumn();

            }
        }

    }

    /**
     * @return Returns the m_phoneNumbersUI.
     */
    public static PhoneNumbersUI getInstance() {
        // Always returns the single instance created when the class loaded.
        return m_phoneNumbersUI;
    }

    /**
     * @return Returns the notAvail.
     */
    public boolean isNotAvail() {
        // Reflects only the most recent refreshTable call, whichever table that call rebuilt.
        return notAvail;
    }

    /**
     * @return the m_missedCallsTableModel
     */
    public MissedCallsTableModel getM_missedCallsTableModel() {
        // Returns the model made in the constructor, which is not the one installed by
        // refreshTable.
        return m_missedCallsTableModel;
    }

    /**
     * @return the m_dialledCallsTableModel
     */
    public DialledCallsTableModel getM_dialledCallsTableModel() {
        // Returns the model made in the constructor, which is not the one installed by
        // refreshTable.
        return m_dialledCallsTableModel;
    }

    /**
     * @return the m_receivedCallsTableModel
     */
    public ReceivedCallsTableModel getM_receivedCallsTableModel() {
        // Returns the model made in the constructor, which is not the one installed by
        // refreshTable.
        return m_receivedCallsTableModel;
    }
}
