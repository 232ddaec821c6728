/*
 * Renders a table cell as a label in the shared T2 font, with two leading spaces before the
 * value's text. The cell is painted on a light blue background when selected and on white
 * otherwise.
 */
package com.weldazo.telephony.ui;

import com.weldazo.commonlib.ConstantClass;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

/**
 * Cell renderer for telephony tables
 */
public class TelephonyTableCellRenderer extends JLabel implements TableCellRenderer {
	/**
	 * Selection state saved by getTableCellRendererComponent and read later by paint. One renderer
	 * instance serves many cells, so paint reflects the cell configured last.
	 */
	boolean  isSelected,hasFocus;
		//Constructor
    /**
     * 
     * Construct default renderer
     */
	public TelephonyTableCellRenderer() {
		super();
    }
		//Method to return render component
    public Component getTableCellRendererComponent(JTable table, Object value,boolean isSelected, boolean hasFocus, int row, int column) {
        this.isSelected = isSelected;
        this.hasFocus = hasFocus;

        setText("  "+value.toString());
        setFont(ConstantClass.T2FONT);

        return this;
    }
		//Method to paint component
    public void paint(Graphics g) {
        Color bColor;
        if(isSelected) {
            bColor = new Color(204, 204, 255);
        }
        else {
            bColor = Color.white;
        }

        // The background is filled by hand before super.paint draws the text on top of it.
        g.setColor(bColor);
        g.fillRect(0, 0, getWidth(), getHeight());

        super.paint(g);

    }
}
