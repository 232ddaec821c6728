/*
 * Draws each contacts-table cell as a label with two leading spaces in a common font, over a light
 * blue background for selected rows and white otherwise.
 */
package com.weldazo.contacts.ui;

import com.weldazo.commonlib.ConstantClass;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

public class ContactsTableCellRenderer extends JLabel implements TableCellRenderer {
		
		/**
		 * Saved for paint, because the same label is reused for every cell.
		 */
		boolean isSelected;
		boolean hasFocus;
		
		public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
			this.isSelected = isSelected;
			this.hasFocus = hasFocus;
			setText("  "+value.toString());
			setFont(ConstantClass.T2FONT);
			return this;
		}
		
		@Override
		public void paint(Graphics g) {
			Color bColor = null;
			if(isSelected)
				bColor = new Color(204,204,255);
			else
				bColor = Color.white;
			
			g.setColor(bColor);
			// Filled by hand, since a JLabel is not opaque by default and would not paint a
			// background itself.
			g.fillRect(0,0,getWidth(),getHeight());
			super.paint(g);
		}
	}
