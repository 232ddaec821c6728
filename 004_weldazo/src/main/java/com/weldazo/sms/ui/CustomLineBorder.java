/*
 * Swing border that draws just one line along the component's bottom pixel row, from x to x+width,
 * in the current Graphics color.
 */
package com.weldazo.sms.ui;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.border.AbstractBorder;

public class CustomLineBorder extends AbstractBorder
{

	public CustomLineBorder()
	{
	}

	public void paintBorder(Component component, Graphics g, int x, int y, int width, int height)
	{
		g.drawLine(x, (y + height) - 1, x + width, (y + height) - 1);
	}

	public Insets getBorderInsets()
	{
		return new Insets(0, 0, 0, 0);
	}
}
