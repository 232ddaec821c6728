package com.weldazo.telephony.ui;

import com.weldazo.commonlib.MessageHandler;
import com.weldazo.contacts.bo.Contact;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.telephony.service.ListHelper;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.MissingResourceException;

import javax.swing.table.AbstractTableModel;

/**
 * Table model for received calls: one Contact per row, columns from, date and duration.
 */
public class ReceivedCallsTableModel extends AbstractTableModel {

    private List m_receivedCallsList;

    private Map m_screenLabelsHashMap;

    private int m_nNoOfCalls;

    List columnNames = new ArrayList();

    /**
     * Constructor Declaration.
     */
    public ReceivedCallsTableModel() {
        // No list: zero rows, and getreceivedCallsList returns null.
        init();
    }

    /**
     * Constructor Declaration.
     * @param receivedCallsList , receivedCallsList.
     */
    public ReceivedCallsTableModel(List receivedCallsList) {
        init();
        // The caller's list is kept, not copied, and sorted in place, so its order changes too.
        // The row count is taken once here; later changes to the list do not alter it.
        m_receivedCallsList = receivedCallsList;
        m_nNoOfCalls = m_receivedCallsList.size();
        // A one-element list is left unsorted; an empty one goes through sort with no effect.
        if (m_receivedCallsList.size() != 1) {
            sort(m_receivedCallsList);
        }
    }

    private void sort(List ls) {
        ListHelper listHelper = new ListHelper();
        Comparator c = listHelper.getComparator();
        Collections.sort(ls, c);

    }

    /**
     * Method Declaration.
     */
    private void init() {
        try {
            m_screenLabelsHashMap = ScreenResourceManager.getScreenElements("telCall");
        } catch (MissingResourceException e) {
            MessageHandler.getMessageHandler().displayMessage(e.getMessage());
        } catch (FileNotFoundException e) {
            MessageHandler.getMessageHandler().displayMessage(e.getMessage());
        }
        if (m_screenLabelsHashMap == null) {
            m_screenLabelsHashMap = Collections.EMPTY_MAP;
        }
        // Order added must match getValueAt: 0 from, 1 date, 2 duration.
        String date = (String) m_screenLabelsHashMap.get("date");
        String user = (String) m_screenLabelsHashMap.get("from");
        String time = (String) m_screenLabelsHashMap.get("duration");
        columnNames.add(user);
        columnNames.add(date);
        columnNames.add(time);
    }

    /**
     * Method Declaration, used to retrieve no.of Columns in a table.
     * @return int, gives no.of columns.
     */
    public int getColumnCount() {
        // Fixed at three to match columnNames and the column widths PhoneNumbersUI sets by index.
        return 3;
    }

    /**
     * Method Declaration, retrieves no.of rows in a table.
     * @return int, gives no.of rows.
     */
    public int getRowCount() {
        return m_nNoOfCalls;
    }

    /**
     * Method Declaration, retrieves value at specified row and column.
     * @param int, nRow.
     * @param int, nColumn.
     * @return Object.
     */
    public Object getValueAt(int nRow, int nColumn) {
        Contact contact = (Contact) m_receivedCallsList.get(nRow);
        String returnVal = null;

        // Any column other than 0 to 2 yields null.
        if (nColumn == 0) {
            returnVal = contact.getTelName();
        } else if (nColumn == 1) {
            returnVal = contact.getTime();
        } else if (nColumn == 2) {
            returnVal = contact.getDuration();
        }
        return returnVal;
    }

    /**
     * Method Declaration, retrieves coulmn name at a specified index.
     * @param int, col.
     * @return String.
     */
    public String getColumnName(int col) {
        return (String) columnNames.get(col);
    }

    /**
     * used to retrieve rows at a specified index.
     * @param index , index.
     * @return Object.
     */
    public Object getRowVal(int index) {
        return m_receivedCallsList.get(index);
    }

    /**
     * Getter Declaration to retrive received calls list.
     * @return List.
     */
    public List getreceivedCallsList() {
        return m_receivedCallsList;
    }
}
