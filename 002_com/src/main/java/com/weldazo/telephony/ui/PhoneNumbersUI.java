/*
 * Builds one tabbed pane of three call-log tables (missed, dialled and received), each a
 * fixed-width three-column JTable inside a borderless scroll pane; a single instance is made when
 * the class loads and is shared through getInstance. Tab titles come from the "phoneNumUI" screen
 * labels. Callers push call lists through refreshTable, which rewrites each Contact's display
 * fields, swaps in a new model for the named tab, reapplies renderers and column widths, then sets
 * TelephonyTab's list buttons from the shown tab's list. A tab change listener stores the selected
 * index for getTable and reruns the same button check.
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

/**
 * This class creates the call log panel with missed, dialled and received
 * call tabs.
 */
public class PhoneNumbersUI extends JTabbedPane {
    /**
     * Labels for tab titles and the "notAvail" text; left as an empty map if loading the resources
     * throws, so lookups then give null.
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
     * Written only by the tab change listener; it starts at 0, which matches the missed tab
     * selected when the first tab is added.
     */
    private int m_nTabIndex;
    /**
     * Made eagerly in the static block, so every getInstance call returns this same pane.
     */
    private static PhoneNumbersUI m_phoneNumbersUI;
    /**
     * Set by each refreshTable call, whatever the call type, so it describes only the list passed
     * in most recently.
     */
    private boolean notAvail;

    static {
        // Runs the private constructor once, when the class is first loaded.
        m_phoneNumbersUI = new PhoneNumbersUI();
    }

    /**
     * This cunstructor is used to create required tables and set required
     * properties to the tables. Table style is also declared here.
     */
    private PhoneNumbersUI() {
        // Fallback map, so later get calls still work when the resource load below throws.
        this.m_screenLabelsMap = new HashMap();
        try {
            // On a missing file or resource the error is shown to the user and construction goes
            // on with the empty map.
            this.m_screenLabelsMap = ScreenResourceManager
                    .getScreenElements("phoneNumUI");
        } catch (FileNotFoundException fnfe) {
            MessageHandler.getMessageHandler().displayMessage(
                    fnfe.getMessage());
        } catch (MissingResourceException mre) {
            MessageHandler.getMessageHandler().displayMessage(mre.getMessage());
        }
        s_missedCallsTable = new JTable();
        s_missedCallsTable.setPreferredScrollableViewportSize(new Dimension(
                1000, 270));
        // With auto-resize off, the table keeps the fixed column widths set by initColumnSizes,
        // and the scroll pane scrolls sideways instead of squeezing the columns.
        s_missedCallsTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        s_missedCallsTable.setBackground(Color.white);
        s_missedCallsTable.getTableHeader().setReorderingAllowed(true);
        s_missedCallsTable.setRowSelectionAllowed(true);
        s_missedCallsTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        s_missedCallsTable.setShowHorizontalLines(false);
        s_missedCallsTable.setShowVerticalLines(false);
        s_missedCallsTable.setBackground(Color.white);
        this.m_missedCallsTableModel = new MissedCallsTableModel();
        s_missedCallsTable.setModel(this.m_missedCallsTableModel);
        JTableHeader th = s_missedCallsTable.getTableHeader();
        th.setReorderingAllowed(false);
        th.setFont(ConstantClass.T2FONT);
        this.m_dialledCallsTableModel = new DialledCallsTableModel();
        s_dialledCallsTable = new JTable();
        s_dialledCallsTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        s_dialledCallsTable.setPreferredScrollableViewportSize(new Dimension(
                1000, 270));
        s_dialledCallsTable.setBackground(Color.white);
        s_dialledCallsTable.getTableHeader().setReorderingAllowed(false);
        s_dialledCallsTable.setRowSelectionAllowed(true);
        s_dialledCallsTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        s_dialledCallsTable.setShowHorizontalLines(false);
        s_dialledCallsTable.setShowVerticalLines(false);
        s_dialledCallsTable.setBackground(Color.white);
        s_dialledCallsTable.setModel(this.m_dialledCallsTableModel);
        th = s_dialledCallsTable.getTableHeader();
        th.setReorderingAllowed(false);
        th.setFont(ConstantClass.T2FONT);
        this.m_receivedCallsTableModel = new ReceivedCallsTableModel();
        s_receivedCallsTable = new JTable();
        s_receivedCallsTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        s_receivedCallsTable.setPreferredScrollableViewportSize(new Dimension(
                1000, 270));
        s_receivedCallsTable.setBackground(Color.white);
        s_receivedCallsTable.getTableHeader().setReorderingAllowed(false);
        s_receivedCallsTable.setRowSelectionAllowed(true);
        s_receivedCallsTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        s_receivedCallsTable.setShowHorizontalLines(false);
        s_receivedCallsTable.setShowVerticalLines(false);
        s_receivedCallsTable.setBackground(Color.white);
        s_receivedCallsTable.setModel(this.m_receivedCallsTableModel);
        th = s_receivedCallsTable.getTableHeader();
        th.setReorderingAllowed(false);
        th.setFont(ConstantClass.T2FONT);
        this.m_missedCallsScrollPane = new JScrollPane(s_missedCallsTable,
                JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        this.m_missedCallsScrollPane.getVerticalScrollBar().setBackground(Color.white);
        this.m_missedCallsScrollPane.getViewport().setBackground(Color.white);
        this.m_missedCallsScrollPane.setBackground(Color.white);
        this.m_receivedCallsScrollPane = new JScrollPane(s_receivedCallsTable,
                JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        this.m_receivedCallsScrollPane.getVerticalScrollBar().setBackground(Color.white);
        this.m_receivedCallsScrollPane.getViewport().setBackground(Color.white);
        this.m_receivedCallsScrollPane.setBackground(Color.white);
        this.m_dialledCallsScrollPane = new JScrollPane(s_dialledCallsTable,
                JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        this.m_dialledCallsScrollPane.getVerticalScrollBar().setBackground(Color.white);
        this.m_dialledCallsScrollPane.getViewport().setBackground(Color.white);
        this.m_dialledCallsScrollPane.setBackground(Color.white);
        System.out.println("PhoneNumbersUI.initColumnSizes()::::"+this.m_missedCallsScrollPane.getVerticalScrollBar().isVisible());
        // Widths are set here for the constructor's models, and refreshTable sets them again after
        // each new model, because setModel rebuilds the columns.
        initColumnSizes(s_missedCallsTable);
        initColumnSizes(s_receivedCallsTable);
        initColumnSizes(s_dialledCallsTable);
        JPanel MCpanel = new JPanel();
        MCpanel.setLayout(new BoxLayout(MCpanel, BoxLayout.Y_AXIS));
        MCpanel.add(this.m_missedCallsScrollPane);
        JPanel DCpanel = new JPanel();
        DCpanel.setLayout(new BoxLayout(DCpanel, BoxLayout.Y_AXIS));
        DCpanel.add(this.m_dialledCallsScrollPane);
        JPanel RCpanel = new JPanel();
        RCpanel.setLayout(new BoxLayout(RCpanel, BoxLayout.Y_AXIS));
        RCpanel.add(this.m_receivedCallsScrollPane);
        // The scroll panes lose their own border; the pane's border is set below.
        this.m_missedCallsScrollPane.setBorder(new EmptyBorder(new Insets(0,0,0,0)));
        this.m_dialledCallsScrollPane.setBorder(new EmptyBorder(new Insets(0,0,0,0)));
        this.m_receivedCallsScrollPane.setBorder(new EmptyBorder(new Insets(0,0,0,0)));
        this.setBorder(new TabbedPaneBorder(false));
        this.setFont(ConstantClass.T2FONT_BOLD);
        // Tab order fixes the indexes that enableButtons and getTable use: 0 missed, 1 dialled, 2
        // received.
        this.add(MCpanel, (String) this.m_screenLabelsMap.get("missed"));
        this.add(DCpanel, (String) this.m_screenLabelsMap.get("dialled"));
        this.add(RCpanel, (String) this.m_screenLabelsMap.get("received"));
        // Registered only after all three tabs exist, so the selection change made while adding
        // the first tab never reaches it. That matters because enableButtons calls getInstance(),
        // which stays null until this constructor returns.
        this.addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent evt) {
                m_nTabIndex = getSelectedIndex();
                System.out.println("SElectec tab indexs is"+m_nTabIndex);
                enableButtons(m_nTabIndex);
            }
        });
        // Replaces the TabbedPaneBorder set earlier, so the pane ends up with an empty border.
        this.setBorder(new EmptyBorder(new Insets(0,0,0,0)));
    }

    //below functions called for enabling and disabling the respective buttons
    // at evry tab change event.
    private void enableButtons(int tabIndex) {
        // Indexes outside 0 to 2 fall to default and change nothing. Each case reads the list from
        // the table's current model, which after refreshTable is the model built there, not the
        // one held in the m_ fields.
        switch(tabIndex) {
            case 0:
                MissedCallsTableModel mt = (MissedCallsTableModel)getInstance().getMissedCallsTable().getModel();
                List list = mt.getMissedCallslist();
                // A null list leaves the buttons as they were; the no-argument
                // ReceivedCallsTableModel leaves its list null until refreshTable supplies one.
                if(list == null) return;
                // An empty list disables the list buttons.
                if(list.size() == 0){
                    TelephonyTab.getInstance().enableListButtons(false);
                }else{
                    // Only a one-entry list is checked for a usable number. For example, a single
                    // contact whose phone1 is "NOT AVAILABLE" or "" disables the buttons, while
                    // two such contacts leave them enabled.
                    if(list.size()==1){
                        Contact contact = (Contact)list.get(0);
                        // Matches "not Available" in any letter case, which differs from the
                        // "notAvail" label text that refreshTable writes.
                        if((contact.getPhone1().equalsIgnoreCase("not Available")) || (contact.getPhone1().equals(""))){
                            TelephonyTab.getInstance().enableListButtons(false);
                        }else{
                            TelephonyTab.getInstance().enableListButtons(true);
                        }
                    }else{
                        // Two or more entries always enable the buttons, whatever their numbers
                        // are.
                        TelephonyTab.getInstance().enableListButtons(true);
                    }
                }
                    break;
            case 1:
                DialledCallsTableModel dt = (DialledCallsTableModel)getInstance().getDialledCallsTable().getModel();
                list = dt.getdialledcallsList();
                if(list == null) return;
                if(list.size() == 0){
                    TelephonyTab.getInstance().enableListButtons(false);
                }else{
                    if(list.size()==1){
                        Contact contact = (Contact)list.get(0);
                        if((contact.getPhone1().equalsIgnoreCase("not Available")) || (contact.getPhone1().equals(""))){
                            TelephonyTab.getInstance().enableListButtons(false);
                        }else{
                            TelephonyTab.getInstance().enableListButtons(true);
                        }
                    }else{
                        TelephonyTab.getInstance().enableListButtons(true);
                    }
                }
                break;
            case 2:
                ReceivedCallsTableModel rt = (ReceivedCallsTableModel)getInstance().getReceivedCallsTable().getModel();
                list = rt.getreceivedCallsList();
                if(list == null) return;
                if(list.size() == 0){
                    TelephonyTab.getInstance().enableListButtons(false);
                }else{
                    if(list.size()==1){
                        Contact contact = (Contact)list.get(0);
                        if((contact.getPhone1().equalsIgnoreCase("not Available")) || (contact.getPhone1().equals(""))){
                            TelephonyTab.getInstance().enableListButtons(false);
                        }else{
                            TelephonyTab.getInstance().enableListButtons(true);
                        }
                    }else{
                        TelephonyTab.getInstance().enableListButtons(true);
                    }
                }
                break;
            default:
                break;
        }

    }

    /**
     * @return the missed calls table.
     */
    public JTable getMissedCallsTable() {
        return s_missedCallsTable;
    }

    public JTable getDialledCallsTable() {
        return s_dialledCallsTable;
    }

    public JTable getReceivedCallsTable() {
        return s_receivedCallsTable;
    }

    /**
     * Picks the table from the index stored by the tab listener and returns null for any other
     * index. Before the first tab change it is 0, the missed table.
     */
    public JTable getTable() {
        JTable table = null;
        System.out.println("TAB INDEX IS"+this.m_nTabIndex);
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
     * This method is used to create new instance of all three lists
     *
     * @param callList   List of type Contact;
     * @param callType   whether that is missed/dialled/received call.
     */
    public void refreshTable(List callList, String callType) {
        // Works in place on the caller's list: Contact fields are overwritten here, and the
        // received model's constructor sorts the list itself unless it holds exactly one entry.
        Contact listContact = null;
        String phoneNo = null;
        // Reset first, so that the flag reports only this list.
        notAvail = false ;
        // phone1 must not be null for any entry, because it is trimmed at once.
        for (int i = 0; i < callList.size(); i++) {
            listContact = (Contact) callList.get(i);
            phoneNo = listContact.getPhone1().trim();
            // An entry counts as unavailable when its trimmed number is empty or equals the
            // "notAvail" label; any other number gets its display name from
            // SMSManager.getPhoneName.
            if((phoneNo.equals("")) || (phoneNo.equals(m_screenLabelsMap.get("notAvail")))){
            	// Only an entry already holding the label text has its name, number, time and
            	// duration all set to that label; entries with an empty number keep their fields
            	// and only set the flag.
            	if(!phoneNo.equals("")){
            	    listContact.setName((String) m_screenLabelsMap.get("notAvail"));
                	listContact.setPhone1((String) m_screenLabelsMap.get("notAvail"));
                	listContact.setM_strTime((String) m_screenLabelsMap.get("notAvail"));
                	listContact.setM_strDuration((String) m_screenLabelsMap.get("notAvail"));
            	}
            	
            	notAvail = true;
            }else  
            listContact.setName(SMSManager.getObj().getPhoneName(phoneNo));
        }
        // An unknown callType changes no table, although the contacts above have already been
        // rewritten and the buttons are still refreshed below.
        if (callType.equals("missed")) {
            // setModel makes the table create new columns from the model, so every renderer and
            // width set on the old columns is lost; the lines that follow apply them again.
            s_missedCallsTable.setModel(new MissedCallsTableModel(callList));
            s_missedCallsTable.getTableHeader().setDefaultRenderer(new TelephonyTableHeaderRenderer());
            s_missedCallsTable.getTableHeader().setBackground(Color.white);
            // The header's column model is the table's own, so these renderers apply to the cells
            // of columns 0 to 2.
            s_missedCallsTable.getTableHeader().getColumnModel().getColumn(0).setCellRenderer(new TelephonyTableCellRenderer());
            s_missedCallsTable.getTableHeader().getColumnModel().getColumn(1).setCellRenderer(new TelephonyTableCellRenderer());           
            s_missedCallsTable.getTableHeader().getColumnModel().getColumn(2).setCellRenderer(new TelephonyTableCellRenderer());
            // Chooses the third column's width from whether this tab's vertical scroll bar is
            // showing.
            initColumnSizes(s_missedCallsTable,m_missedCallsScrollPane);
            s_missedCallsTable.getTableHeader().setFont(ConstantClass.T2FONT_BOLD);
        }
        else if (callType.equals("dialled")) {
            s_dialledCallsTable.setModel(new DialledCallsTableModel(callList));
            s_dialledCallsTable.getTableHeader().setDefaultRenderer(new TelephonyTableHeaderRenderer());
            s_dialledCallsTable.getTableHeader().setBackground(Color.white);
            s_dialledCallsTable.getTableHeader().getColumnModel().getColumn(0).setCellRenderer(new TelephonyTableCellRenderer());
            s_dialledCallsTable.getTableHeader().getColumnModel().getColumn(1).setCellRenderer(new TelephonyTableCellRenderer());           
            s_dialledCallsTable.getTableHeader().getColumnModel().getColumn(2).setCellRenderer(new TelephonyTableCellRenderer());
            initColumnSizes(s_dialledCallsTable,m_dialledCallsScrollPane);
            s_dialledCallsTable.getTableHeader().setFont(ConstantClass.T2FONT_BOLD);
        }
        else if(callType.equals("received")){
            // The received model sorts callList in place with the ListHelper comparator when it
            // holds other than one entry.
            s_receivedCallsTable.setModel(new ReceivedCallsTableModel(callList));
            s_receivedCallsTable.getTableHeader().setDefaultRenderer(new TelephonyTableHeaderRenderer());
            s_receivedCallsTable.getTableHeader().setBackground(Color.white);
            s_receivedCallsTable.getTableHeader().getColumnModel().getColumn(0).setCellRenderer(new TelephonyTableCellRenderer());
            s_receivedCallsTable.getTableHeader().getColumnModel().getColumn(1).setCellRenderer(new TelephonyTableCellRenderer());           
            s_receivedCallsTable.getTableHeader().getColumnModel().getColumn(2).setCellRenderer(new TelephonyTableCellRenderer());
            initColumnSizes(s_receivedCallsTable,m_receivedCallsScrollPane);
            s_receivedCallsTable.getTableHeader().setFont(ConstantClass.T2FONT_BOLD);

        }
        // The buttons follow the list of the tab on show, as on a tab change, whichever list was
        // refreshed.
        enableButtons(getSelectedIndex());
    }
  
    class PhoneNumSelectionListener implements ListSelectionListener {

        /**
         * Ignores events sent while the selection is still being adjusted and acts only once it
         * settles.
         */
        public void valueChanged(ListSelectionEvent e) {
            if (e.getValueIsAdjusting()) {
                return;
            }
            getTable().getSelectedRow();
            getTable().getSelectedColumn();
        }
    }

    /**
     * This method is used to set the Header text, keeping into the panel.
     *
     * @return headerPanel as JPanel
     */
    public JPanel getHeaderPanel(String number, String destination) {
        // Absolute placement: both labels are 50 by 20 pixels, at x 8 and x 125, inside a white
        // panel with a fixed 260 by 25 size.
        JLabel nameLabel = new JLabel(number);
        nameLabel.setFont(ConstantClass.T3FONT_BOLD);
        nameLabel.setBounds(8, 0, 50, 20);
        JLabel fromLabel = new JLabel(destination);
        fromLabel.setFont(ConstantClass.T3FONT_BOLD);
        fromLabel.setBounds(125, 0, 50, 20);
        JPanel headerPanel = new JPanel();
        // A null layout keeps the setBounds positions above; without it the panel's layout manager
        // would place the labels.
        headerPanel.setLayout(null);
        headerPanel.add(nameLabel);
        headerPanel.add(fromLabel);
        headerPanel.setMinimumSize(new Dimension(260, 25));
        headerPanel.setPreferredSize(new Dimension(260, 25));
        headerPanel.setBackground(Color.white);
        return headerPanel;
    }

    public JPanel getLinePanel() {
        // Returned with a null layout, so the caller must set bounds on anything it adds.
        JPanel missedCallsPanel = new TelNumbersDisplayPanel();
        missedCallsPanel.setLayout(null);
        return missedCallsPanel;
    }

    /**
     * Setting min, preferred and max to one value locks each column, giving 160 + 250 + 175 = 585
     * pixels in all.
     */
    private void initColumnSizes(JTable table) {
        TableColumn column = null;
        column = table.getColumnModel().getColumn(0);
        column.setMinWidth(160);
        column.setPreferredWidth(160);
        column.setMaxWidth(160);

        column = table.getColumnModel().getColumn(1);
        column.setMinWidth(250);
        column.setPreferredWidth(250);
        column.setMaxWidth(250);

        column = table.getColumnModel().getColumn(2);
        column.setMinWidth(175);
        column.setPreferredWidth(175);
        column.setMaxWidth(175);
    }
    
    // The last column is narrowed when the vertical scroll bar is showing.
    private void initColumnSizes(JTable table, JScrollPane scroll_pane) {
        // Same widths as the one-argument version, except column 2, which depends on the scroll
        // bar check below.
        TableColumn column = null;
        column = table.getColumnModel().getColumn(0);
        column.setMinWidth(160);
        column.setPreferredWidth(160);
        column.setMaxWidth(160);

        column = table.getColumnModel().getColumn(1);
        column.setMinWidth(250);
        column.setPreferredWidth(250);
        column.setMaxWidth(250);

        System.out.println("PhoneNumbersUI.initColumnSizes()"+table.getColumnName(0)+scroll_pane.getVerticalScrollBar().isVisible());
        // When the bar shows, column 2 shrinks from 175 to 150, so the total falls from 585 to 560
        // pixels.
        if(!scroll_pane.getVerticalScrollBar().isVisible()){
	        column = table.getColumnModel().getColumn(2);
	        column.setMinWidth(175);
	        column.setPreferredWidth(175);
	        column.setMaxWidth(175);
        }else{
	        column = table.getColumnModel().getColumn(2);
	        column.setMinWidth(150);
	        column.setPreferredWidth(150);
	        column.setMaxWidth(150);
        }
    }

    /**
     * Never null once the class has loaded, since the static block sets it.
     */
    public static PhoneNumbersUI getInstance() {
        return m_phoneNumbersUI;
    }

	/**
	 * True when the last list given to refreshTable had at least one entry with an empty number or
	 * the "notAvail" label.
	 */
	public boolean isNotAvail() {
		return notAvail;
	}

	/**
	 * @return the m_missedCallsTableModel
	 */
	public MissedCallsTableModel getM_missedCallsTableModel() {
		// The model made in the constructor; refreshTable installs new models without updating
		// this field, so the live rows come from getMissedCallsTable().getModel().
		return m_missedCallsTableModel;
	}

	/**
	 * @return the m_dialledCallsTableModel
	 */
	public DialledCallsTableModel getM_dialledCallsTableModel() {
		return m_dialledCallsTableModel;
	}

	/**
	 * @return the m_receivedCallsTableModel
	 */
	public ReceivedCallsTableModel getM_receivedCallsTableModel() {
		// Like the other two getters, it returns the constructor's model, whose list stays null.
		return m_receivedCallsTableModel;
	}
}
