/*
 * Draws a grey rounded outline around a component and reserves 2 px more than each requested
 * inset, so content does not overlap the stroke. Either vertical side can be marked open. An open
 * side is painted white along most of its length, and short stubs are then redrawn near its
 * corners. The antialiasing hint, colour and stroke are put back at the end.
 */
package com.weldazo.gps.ui;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.Stroke;
import java.awt.geom.Line2D;

import javax.swing.border.EmptyBorder;

public class RoundBorder extends EmptyBorder {

	private int m_nArcWidth = 10;
	private boolean m_bLeftOpen = false;
	private boolean m_bRightOpen = false;
	private Color m_borderColor = new Color(150, 150, 150);

	public RoundBorder(int top, int left, int bottom, int right, int arcWidth) {
		// Each requested inset grows by 2 px to leave room for the outline.
		super(top + 2, left + 2, bottom + 2, right + 2);
		m_nArcWidth = arcWidth;
	}

	public RoundBorder(int top, int left, int bottom, int right, int arcWidth,
			Color borderColor) {
		super(top + 2, left + 2, bottom + 2, right + 2);
		m_nArcWidth = arcWidth;
		m_borderColor = borderColor;
	}

	public void paintBorder(Component comp, Graphics graphics, int x, int y,
			int width, int height) {
		Graphics2D g2d = (Graphics2D) graphics;
		Stroke stroke = g2d.getStroke();

		Color c = g2d.getColor();

		Object antiAliasing = g2d
				.getRenderingHint(RenderingHints.KEY_ANTIALIASING);
		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
				RenderingHints.VALUE_ANTIALIAS_ON);

		g2d.setColor(m_borderColor);
		// width-1 and height-1 keep the right and bottom edges inside the painted area.
		g2d.drawRoundRect(x, y, width - 1, height - 1, m_nArcWidth, m_nArcWidth);

		if (m_bRightOpen) {

			g2d.setColor(Color.white);
			// Whitens columns width-1 and width-2 from y 4 to height-4, then grey stubs from 4 to
			// 16 and from height-16 to height-4 restore the ends; a height of 100 leaves 16 to 84
			// open, and at 32 or less the stubs meet.
			g2d.drawLine(width - 1, 4, width - 1, height - 4);
			g2d.drawLine(width - 2, 4, width - 2, height - 4);
			g2d.setColor(m_borderColor);

			g2d.draw(new Line2D.Float(width - 1f, 4, width - 1f, 16));
			g2d.draw(new Line2D.Float(width - 1f, height - 16, width - 1f,
					height - 4));

		}

		g2d.setStroke(stroke);

		if (m_bLeftOpen) {

			g2d.setColor(Color.white);
			// The left side whitens one column at x, and its stubs are drawn at x 0.
			g2d.drawLine(x, 4, x, height - 4);
			g2d.setColor(m_borderColor);

			g2d.draw(new Line2D.Float(0f, 4, 0f, 16));
			g2d.draw(new Line2D.Float(0f, height - 16, 0f, height - 4));

		}

		g2d.setStroke(stroke);
		g2d.setColor(c);
		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, antiAliasing);
	}

	/**
	 * Once set, an open side stays open; no method clears it.
	 */
	public void setLeftOpen() {
		m_bLeftOpen = true;
	}

	public void setRightOpen() {
		m_bRightOpen = true;
	}
}
