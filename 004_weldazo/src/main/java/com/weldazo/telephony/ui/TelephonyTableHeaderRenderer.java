/*
 * Renders each header cell as a new opaque JLabel with an etched border, the shared T3FONT and one
 * leading space before the value's text.
 */
package com.weldazo.telephony.ui;

import com.weldazo.commonlib.ConstantClass;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.border.EtchedBorder;
import javax.swing.table.TableCellRenderer;

public class TelephonyTableHeaderRenderer implements TableCellRenderer
{

	/* (non-Javadoc)
	 * @see javax.swing.table.TableCellRenderer#getTableCellRendererComponent(javax.swing.JTable, java.lang.Object, boolean, boolean, int, int)
	 */
	@Override
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column)
	{
		JLabel lbl = new JLabel(" " + value.toString());
		lbl.setBorder(new EtchedBorder());
		lbl.setFont(ConstantClass.T3FONT);
		// The label is opaque so it paints its own background across the header cell.
		lbl.setOpaque(true);
		return lbl;
	}

}
