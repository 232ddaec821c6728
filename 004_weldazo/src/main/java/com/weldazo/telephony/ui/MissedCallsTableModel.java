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
 * Read-only table of missed calls with three columns: name, time and duration.
 */
public class MissedCallsTableModel extends AbstractTableModel {
	private List<Contact> m_missedCallsList;
	private int m_nNoOfCalls;
	private Map m_screenLabelsHashMap;
	List columnNames = new ArrayList();  //Contains all the column names to be displayed

	/**
	 * Calls <code>init()</code> of this class 
	 */
	public MissedCallsTableModel() {
		init();
		// Leaves the list null with zero rows, so a table never asks this model for values.
		m_nNoOfCalls = 0;
	}
	
	/**
	 * Instantiates this Table Model object and invokes <code> sort() </code> with 
	 * <code>missedCalllsList </code> if its size is not one
	 * @param missedCalllsList
	 */
	public MissedCallsTableModel(List<Contact> missedCalllsList) {
		init();
		this.m_missedCallsList = missedCalllsList;
		// The row count is fixed here, so later changes to the list are not shown. The sort
		// reorders the caller's own list in place, and a single-entry list is left as it is.
		m_nNoOfCalls = missedCalllsList.size();
		if(m_missedCallsList.size()!=1)
			sort(m_missedCallsList);		
	}
	
	/**
	 * 
	 * @param list - The list of missed calls to be sorted
	 */
	 	private void sort(List list)
	 	{	 		
	 		Collections.sort(list,new ListHelper().getComparator());	 		
	 	}
	 	
	/**
	 * Reads the screen labels for this screen and adds the "from", "date"
	 * and "duration" titles to the <code>columnNames</code> so that they will be added to 
	 * the table header
	 */
	private void init() {
		try{
			m_screenLabelsHashMap = ScreenResourceManager.getScreenElements("telCall");
		}catch(MissingResourceException mre)
		{
			MessageHandler.getMessageHandler().displayMessage(mre.getMessage());
		}catch(FileNotFoundException fne)
		{
			MessageHandler.getMessageHandler().displayMessage(fne.getMessage());
		}
		if (m_screenLabelsHashMap == null)
			m_screenLabelsHashMap = Collections.EMPTY_MAP;
		String date = (String) m_screenLabelsHashMap.get("date");
		String from = (String) m_screenLabelsHashMap.get("from");
		String duration = (String) m_screenLabelsHashMap.get("duration");
		// This order must match getValueAt: index 0 holds "from", 1 holds "date" and 2 holds
		// "duration".
		columnNames.add(from);
		columnNames.add(date);
		columnNames.add(duration);
	}

	/**
	 * Returns the number of columns in the table that is three always
	 */
	public int getColumnCount() {
		return 3;
	}

	/**
	 * Returns the number of rows in the table
	 */
	public int getRowCount() {
		return m_nNoOfCalls;
	}

	/**
	 * Any column outside 0–2 yields null.
	 */
	public Object getValueAt(int row, int col) {
		Contact contact = m_missedCallsList.get(row);
		String value = null;

		if (col == 0)
			value = contact.getTelName();
		else if (col == 1)
			value = contact.getTime();
		else if (col == 2)
			value = contact.getDuration();
		return value;
	}
	
	/**
	 * 
	 * @param column  - The column index
	 * @return the name of the column specified by the index
	 */
	public String getColumnName(int column) {
		return (String)columnNames.get(column);
	}
	
	public Object getRowVal(int row) {
		return m_missedCallsList.get(row);
	}

	public List getMissedCallslist() {
		return m_missedCallsList;
	}	
}
