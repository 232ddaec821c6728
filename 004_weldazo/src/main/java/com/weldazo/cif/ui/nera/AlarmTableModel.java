/*
 * Supplies alarm rows to the table from a Vector of ActiveAlarm objects, with columns taken from
 * the header vector given to the constructor. Each mutator fires a full data-changed event, so the
 * table reloads every row. Cells are never editable.
 */
package com.weldazo.cif.ui.nera;

import com.weldazo.cif.bo.ActiveAlarm;

import java.util.Vector;

import javax.swing.table.AbstractTableModel;

class AlarmTableModel extends AbstractTableModel

{
	private Vector m_vectcolumnNames;
	
	private Vector m_vectTableData = new Vector(5);
	
	/**
	 * Only column 0 shows data in getValueAt.
	 */
	private static final int MESSAGE_CLM = 0;
	private static final int ERROR_CODE = 1;

	public AlarmTableModel(Vector tblHeader)
	{
		m_vectcolumnNames = tblHeader;
	}
	
	public void setData(Vector oVec)
	{
		// The given vector is stored by reference, so later row changes here also change the
		// caller's vector, such as the handler's data.
		m_vectTableData = oVec;
		fireTableDataChanged();
	}
	
	public Vector getData()
	{
		return m_vectTableData;
	}

	public void addNewRow(ActiveAlarm activeAlarm)
	{
		m_vectTableData.addElement(activeAlarm);
		fireTableDataChanged();
	}

    /**
     * This replaces the row at index: with [A,B,C], addRowAt(1,X) gives [A,X,B,C] and then
     * [A,X,C]. index must be below the row count.
     */
    public void addRowAt(int index, ActiveAlarm activeAlarm)
    {
        // Insert the new row, then drop the one it displaced
        m_vectTableData.add(index, activeAlarm);
        m_vectTableData.remove(index + 1);
		
		fireTableDataChanged();
	}

	public void deleteRow(int iRowNo)
	{
		m_vectTableData.removeElementAt(iRowNo);
		fireTableDataChanged();
	}

	public int getRowCount()
	{
		return m_vectTableData.size();
	}

	public int getColumnCount()
	{
		return m_vectcolumnNames.size();

	}

	public String getColumnName(int col)

	{

		return m_vectcolumnNames.get(col).toString();

	}

	public boolean isCellEditable(int iRow, int iColumn)
	{
		return false;
	}

	/**
	 * Column 0 returns the alarm message, and any other column, or a null message, returns "No
	 * Message".
	 */
	public Object getValueAt(int row, int col)
	{
		ActiveAlarm objAlarm = (ActiveAlarm) (m_vectTableData.elementAt(row));
		String strTemp = null;

		if (col == MESSAGE_CLM)
			strTemp = objAlarm.getAlarmMessage();

		if (strTemp == null)
			return "No Message";
		return strTemp;
	}

	public ActiveAlarm getRow(int row)
	{
		return (ActiveAlarm) m_vectTableData.get(row);
	}

	/**
	 * Unlike getValueAt, this returns the raw message, which may be null.
	 */
	public String getRowMessage(int row)
	{
		return ((ActiveAlarm) m_vectTableData.get(row)).getAlarmMessage();
	}
}
