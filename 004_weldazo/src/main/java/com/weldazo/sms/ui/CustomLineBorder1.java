/*
 * Swing border that draws two horizontal lines in the current Graphics color, one on the
 * component's top pixel row and one on its bottom row.
 */
package com.weldazo.sms.ui;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.border.AbstractBorder;

public class CustomLineBorder1 extends AbstractBorder
{

	public CustomLineBorder1()
	{
	}

	public void paintBorder(Component component, Graphics g, int x, int y, int width, int height)
	{
		g.drawLine(x , y + height -1, x + width, y + height -1);
		g.drawLine(x , y, x + width, y);
	}

	public Insets getBorderInsets()
	{
		return new Insets(0, 0, 0, 0);
	}
}
