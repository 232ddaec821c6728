/*
 * Table model that shows a list of Contact call records in three columns: caller name, time and
 * duration. The headers come from the "telCall" screen labels, with the first column using the
 * "from" label. The list constructor loads the headers, keeps the caller's list by reference,
 * records its size as the row count and sorts that same list in place with ListHelper's
 * comparator. The no-argument constructor leaves the list null and the row count zero.
 */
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

/**This class is used as tabel model for
 * all missed calls.
 */
public class MissedCallsTableModel extends AbstractTableModel {

	/**
	 * Initialized before either constructor body runs, so init can add the headers to it.
	 */
	List columnNames = new ArrayList();

	public MissedCallsTableModel() {

		init();

	}
	
	private List<Contact> m_missedCallsList;

	/**
	 * Stays zero for the no-argument constructor, so a table using that model shows no rows.
	 */
	private int m_nNoOfCalls = 0;
	private Map m_screenLabelsHashMap;

	
	/**Constructor
	 * @param missedCallsList_a
	 */
	public MissedCallsTableModel(List<Contact> missedCallsList_a) {
		init();
		this.m_missedCallsList = missedCallsList_a;
		// Fixed here; later changes to the list size do not change getRowCount.
		this.m_nNoOfCalls = missedCallsList_a.size();
		
		// A one-element list is left as it is; every other size, including empty, goes through
		// sort.
		if(this.m_missedCallsList.size() != 1) {
			sort(this.m_missedCallsList);
		}
	}

	/** Sorts the list given as input
	 * @param callsList_a
	 */
	private void sort(List callsList_a) {
		Collections.sort(callsList_a, (new ListHelper()).getComparator()); 
	}
	
	private void init() {
		try {
			m_screenLabelsHashMap = ScreenResourceManager
					.getScreenElements("telCall");
		} catch (MissingResourceException e) {
			MessageHandler.getMessageHandler().displayMessage(e.getMessage());
		} catch (FileNotFoundException e) {
			MessageHandler.getMessageHandler().displayMessage(e.getMessage());
		}
		// With no labels loaded, all three headers become null instead of the lookups failing.
		if (m_screenLabelsHashMap == null)
			m_screenLabelsHashMap = Collections.EMPTY_MAP;
		final String date = (String) m_screenLabelsHashMap
				.get("date");
		final String fromLabel = (String) m_screenLabelsHashMap
				.get("from");
		final String duration = (String) m_screenLabelsHashMap
		.get("duration");
		// Column order is name, time, duration, matching the indexes in getValueAt.
		columnNames.add(fromLabel);
		columnNames.add(date);
		columnNames.add(duration);
		
	}

	

	/* (non-Javadoc)
	 * @see javax.swing.table.TableModel#getColumnCount()
	 */
	public int getColumnCount() {
		return 3;
	}

	/* (non-Javadoc)
	 * @see javax.swing.table.TableModel#getRowCount()
	 */
	public int getRowCount() {
		return m_nNoOfCalls;
	}

	/* (non-Javadoc)
	 * @see javax.swing.table.TableModel#getValueAt(int, int)
	 */
	public Object getValueAt(int row_a, int col_a) {
		
		// A row outside the list throws; any column other than 0, 1 or 2 gives null.
		Contact callInfo = m_missedCallsList.get(row_a);
		
		String cellValue = null;
		
		if(col_a==0){
			cellValue = callInfo.getTelName();
		}
		else if (col_a == 1 ){
			cellValue = callInfo.getTime();
		}
		else if (col_a == 2) {
			cellValue = callInfo.getDuration();
		}
		
		return cellValue;
	}
	
	@Override
	public String getColumnName(int col_a) {
		// Prints on every header request, which Swing may make repeatedly while painting.
		System.out.println("In MissedCallsTableModel, the col is " + col_a + " No columns " + columnNames.size());
		// Any column above 2 throws because only three headers are stored.
		return (String)columnNames.get(col_a);
	}
	
	/**
	 * Returns the whole Contact behind a row.
	 */
	public Object getRowVal(int row_a) {
		return m_missedCallsList.get(row_a);
	}
	
	public List getMissedCallslist() {
		return m_missedCallsList;
	}

}
