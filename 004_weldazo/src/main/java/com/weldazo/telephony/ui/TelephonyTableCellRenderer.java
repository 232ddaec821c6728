/*
 * Reuses one JLabel for every cell: the lookup stores the selection flag and sets the text with
 * two leading spaces, and paint fills the background before the label draws its text.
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
 * This class provides the classes and methods for telephony table cell renderer.
 *
 */
public class TelephonyTableCellRenderer extends JLabel implements TableCellRenderer
{

	@Override
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column)
	{
		this.isSelected = isSelected;
		this.hasFocus = hasFocus;
		setText("  " +value.toString());		
		setFont(ConstantClass.T3FONT);
		return this;
	}

	boolean isSelected;
	boolean hasFocus;

	@Override
	public void paint(Graphics g)
	{
		Color bgColor;

		if (isSelected)
		{
			// Selected cells are filled with RGB 49, 106, 197, and all others with white.
			bgColor = new Color(49, 106, 197);
		} else
		{
			bgColor = Color.white;
		}

		g.setColor(bgColor);
		g.fillRect(0, 0, getWidth(), getHeight());

		// Called after the fill so the text is drawn on top of the background.
		super.paint(g);

	}

}
