/*
 * Presents a list of DiagReportBO rows as a read-only two-column Swing table, with the row name in
 * the first column and the info text in the second. The list is held by reference, so callers that
 * change it then call dataModified to make the table rebuild.
 */
package com.weldazo.cif.ui;

import com.weldazo.cif.bo.DiagReportBO;

import java.util.List;

import javax.swing.table.AbstractTableModel;

class AllTableModel extends AbstractTableModel
{
	private static final long serialVersionUID = 1L;

	/**
	 * Both headers are blank; the array's length alone fixes the column count at two.
	 */
	static final String[] colheads = { " ",
		" "};
		
        List data = null;
        public AllTableModel(List diagReportDataBOList)
        {
                data = diagReportDataBOList;
                
        }
        public int getColumnCount()
        {
                return colheads.length;
        }
        public int getRowCount()
        {
                return data.size();
        }
        public String getValueAt(int aRowIndex, int aColumnIndex)
        {
        	String status  =null;
        	// Each list element must be a DiagReportBO, or the cast throws ClassCastException.
        	DiagReportBO diagReportBO = (DiagReportBO)data.get(aRowIndex);
        	if(aColumnIndex == 0)
			{
				status = diagReportBO.getRowname();
			}else if(aColumnIndex == 1)
			{
				status = diagReportBO.getInfo();
			}
        	// Any column index other than 0 or 1 leaves status null.
        	return status;
        }
        public boolean isCellEditable(int aRowIndex, int aColumnIndex)
        {
        	return false;
        }
        public String getColumnName(int aColumnIndex)
        {
                return colheads[aColumnIndex];
        }
        public void dataModified()
        {
        	 // A structure change makes a JTable rebuild its columns as well as reread every row.
        	 fireTableStructureChanged();
        }
   }
