/*
 * Paints a rounded rectangle border in a given colour, with optional "open" sides. On an open side
 * the straight middle part of the edge is painted white and only short segments near the corners
 * are redrawn. Component classes build it from their insets and call its setters to change colour
 * or open a side.
 */
package com.weldazo.commonlib;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.Stroke;
import java.awt.geom.Line2D;

import javax.swing.border.EmptyBorder;

public class RoundBorder extends EmptyBorder
{
	private static final long serialVersionUID = -3509958187513848853L;
	private int m_nArcWidth = 10;
	private boolean m_bLeftOpen = false;
	private boolean m_bRightOpen = false;
	private Color m_borderColor = new Color(150, 150, 150);

	public RoundBorder(int a_nTop, int a_nLeft, int a_nBottom, int a_nRight, int a_nArcWidth) {
		// Each inset is 2 pixels larger than requested, so content clears the drawn outline;
		// RoundBorder(0,0,0,0,5) gives insets of 2 on every side.
		super(a_nTop + 2, a_nLeft + 2, a_nBottom + 2, a_nRight + 2);
		m_nArcWidth = a_nArcWidth;
	}

	public RoundBorder(int a_nTop, int a_nLeft, int a_nBottom, int a_nRight, int a_nArcWidth, Color a_color) {
		super(a_nTop + 2, a_nLeft + 2, a_nBottom + 2, a_nRight + 2);
		m_nArcWidth = a_nArcWidth;
		m_borderColor = a_color;
	}

	@Override
	public void paintBorder(Component a_component, Graphics a_graphics, int a_nX, int a_nY, int a_nWidth, int a_nHeight) {
		Graphics2D l_graphics2d = (Graphics2D)a_graphics;
		Stroke l_oldStroke= l_graphics2d.getStroke();
		Color l_oldColor = l_graphics2d.getColor();
		Object l_oldAliasing = l_graphics2d.getRenderingHint(RenderingHints.KEY_ANTIALIASING);
		l_graphics2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		l_graphics2d.setColor(m_borderColor);
		// Width and height are reduced by 1 so the outline's right and bottom lines fall inside
		// the component.
		l_graphics2d.drawRoundRect(a_nX, a_nY, a_nWidth - 1, a_nHeight - 1, m_nArcWidth, m_nArcWidth);

		// The white lines from y=4 to height-4 cover the right edge, two pixels wide. Redrawing
		// 4..16 and height-16..height-4 in the border colour leaves only the corner ends, so the
		// panel can look joined to a neighbour.
		if(m_bRightOpen) {
			l_graphics2d.setColor(Color.white);
			l_graphics2d.drawLine(a_nWidth - 1, 4, a_nWidth - 1, a_nHeight - 4);
			l_graphics2d.drawLine(a_nWidth - 2, 4, a_nWidth - 2, a_nHeight - 4);

			l_graphics2d.setColor(m_borderColor);
			float x = a_nWidth - 1.0f;
			l_graphics2d.draw(new Line2D.Float(x, 4.0f, x, 16.0f));
			l_graphics2d.draw(new Line2D.Float(x, a_nHeight - 16.0f, x, a_nHeight - 4.0f));
		}
		l_graphics2d.setStroke(l_oldStroke);

		// Like the right side, but only one pixel is whitened at a_nX, and the short segments are
		// drawn at x=0.
		if(m_bLeftOpen) {
			l_graphics2d.setColor(Color.white);
			l_graphics2d.drawLine(a_nX, 4, a_nX, a_nHeight - 4);

			l_graphics2d.setColor(m_borderColor);
			float x = 0.0f;
			l_graphics2d.draw(new Line2D.Float(x, 4.0f, x, 16.0f));
			l_graphics2d.draw(new Line2D.Float(x, a_nHeight - 16.0f, x, a_nHeight - 4.0f));
		}
		l_graphics2d.setStroke(l_oldStroke);

		l_graphics2d.setColor(l_oldColor);
		l_graphics2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, l_oldAliasing);
	}

	/**
	 * The flag can only be set; no method clears it.
	 */
	public void setLeftOpen() {
		m_bLeftOpen = true;
	}

	public void setRightOpen() {
		m_bRightOpen = true;
	}

	public void setBorderColor(Color a_color) {
		m_borderColor = a_color;
	}
}
