package com.weldazo.telephony.ui;

import com.weldazo.commonlib.MessageHandler;
import com.weldazo.contacts.bo.Contact;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.telephony.service.ListHelper;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.MissingResourceException;

import javax.swing.table.AbstractTableModel;

/**
 * This class is used to create the table model for the received calls tab.
 * Header of the table is taken from the "telCall" screen resources.
 */
public class ReceivedCallsTableModel extends AbstractTableModel {
    /**
     * Null for the no-argument constructor. In that case the row count is 0 and
     * getreceivedCallsList() returns null.
     */
    private List m_receivedCallsList;
    private Map m_screenLabelsHashMap;
    /**
     * Captured at construction. A later change in the list's size is not seen until a new model is
     * built.
     */
    private int m_nNoOfCalls;
    List columnNames = new ArrayList();

    /**
     * This constructor used for the class initialisation process.
     * If there are no data object available, then 'blanks' appears
     * in the table.
     */
    public ReceivedCallsTableModel() {
        init();
    }

    /**
     * This constructor which takes the list and it is added as the
     * element to the table.
     *
     * @param m_receivedCallsList   List.
     */
    public ReceivedCallsTableModel(List m_receivedCallsList) {
        this.init();
        this.m_receivedCallsList = m_receivedCallsList;
        this.m_nNoOfCalls = m_receivedCallsList.size();
        if(m_receivedCallsList.size() != 1)
      sort(m_receivedCallsList);
    }
    private void sort(List callsList) {
        Collections.sort(callsList, new ListHelper().getComparator());
      }
    /**
     * Appends the three headers in the order of the getValueAt columns: from, date, duration. It
     * runs once per constructor, so columnNames always has exactly three entries.
     */
    private void init() {
    	try {
            this.m_screenLabelsHashMap = ScreenResourceManager
                    .getScreenElements("telCall");
        } catch (MissingResourceException mre) {
            MessageHandler.getMessageHandler().displayMessage(
                    mre.getMessage());
        } catch (FileNotFoundException fnfe) {
            MessageHandler.getMessageHandler().displayMessage(
                    fnfe.getMessage());
        }
        if (this.m_screenLabelsHashMap == null) {
            this.m_screenLabelsHashMap = Collections.EMPTY_MAP;
        }
        String date = (String) this.m_screenLabelsHashMap.get("date");
        String fromLabel = (String) this.m_screenLabelsHashMap.get("from");
        String duration = (String) this.m_screenLabelsHashMap.get("duration");
        columnNames.add(fromLabel);
        columnNames.add(date);
        columnNames.add(duration);
    }

    public int getColumnCount() {
        return 3;
    }

    public int getRowCount() {
        return this.m_nNoOfCalls;
    }

    public Object getValueAt(int row, int col) {
        Contact callInfo = (Contact) this.m_receivedCallsList.get(row);
        String cellValue = null;
        if (col == 0)
            cellValue = callInfo.getTelName();
        else if (col == 1)
            cellValue = callInfo.getTime();
        else if (col == 2)
            cellValue = callInfo.getDuration();
        return cellValue;
    }

    @Override
    public String getColumnName(int col) {
        return (String) columnNames.get(col);
    }

    public Object getRowVal(int row) {
        return m_receivedCallsList.get(row);
    }
    public List getreceivedCallsList() {
        return m_receivedCallsList;
    }
}
