/*
 * Renders table cells as masked password text, restyling and returning this same field for every
 * cell.
 */
package com.weldazo.cnm.ui;

import java.awt.Component;

import javax.swing.JPasswordField;
import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.table.TableCellRenderer;

/**
 * Renders table cells as masked password fields.
 */
public class APNPasswordTableCellRenderer extends JPasswordField implements TableCellRenderer {

    /**
     * Static, so one one-pixel empty border is shared by every renderer and used for cells without
     * focus.
     */
    protected static Border normalBorder = new EmptyBorder(1, 1, 1, 1);

    public APNPasswordTableCellRenderer() {
    }

    /**
	 * Configures this password field to render the given cell.
	 */
    public Component getTableCellRendererComponent(JTable table, Object value,
                                                   boolean isSelected, boolean hasFocus, int row, int column) {
        // Selected cells take the table's selection colours and other cells take its normal
        // colours, so the field blends into the row highlighting.
        if (isSelected) {
            setForeground(table.getSelectionForeground());
            setBackground(table.getSelectionBackground());
        } else {
            setForeground(table.getForeground());
            setBackground(table.getBackground());
        }
        if (hasFocus) {
            setBorder(UIManager.getBorder("Table.focusCellHighlightBorder"));
        } else {
            setBorder(normalBorder);
        }
        // The cast requires the cell value to be a String or null; any other type throws
        // ClassCastException.
        this.setText((String) value);
        return this;
    }

}
