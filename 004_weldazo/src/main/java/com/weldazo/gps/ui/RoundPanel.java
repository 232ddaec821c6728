/*
 * A non-opaque panel that fills its whole area with a rounded rectangle in its current colour,
 * using a corner arc of 10, and is wrapped in the common library's rounded border. setColor only
 * stores the colour, so callers repaint to show a change, as PTabbedPane does after switching
 * tabs. The open-side setters pass through to that border.
 */
package com.weldazo.gps.ui;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.JPanel;

public class RoundPanel extends JPanel{
	
	private static final long serialVersionUID = -6297319913462405633L;
	private com.weldazo.commonlib.RoundBorder m_roundBorder;
	private Color m_color;
	
	public RoundPanel(Color color)
	{
		setOpaque(false);
		com.weldazo.commonlib.RoundBorder roundBorder = new com.weldazo.commonlib.RoundBorder(-3, 0 , 0, 0, 10);
		m_roundBorder = roundBorder;
		setBorder(m_roundBorder);
		m_color = color;
	}

	/**
	 * This form leaves m_color null until setColor is called.
	 */
	public RoundPanel(int top, int left, int bottom, int right, int arcWidth) {
		setOpaque(false);
		com.weldazo.commonlib.RoundBorder roundBorder = new com.weldazo.commonlib.RoundBorder(top, left, bottom, right, arcWidth);
		m_roundBorder = roundBorder;
		setBorder(m_roundBorder);
	}
	

	@Override
	public void paintComponent(Graphics graphics) {
		Graphics2D g2d = (Graphics2D) graphics;
		Object antiAliasing = g2d
				.getRenderingHint(RenderingHints.KEY_ANTIALIASING);
		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
				RenderingHints.VALUE_ANTIALIAS_ON);
		g2d.setColor(m_color);
		int arcWidth = 10;
		// Fills from (0,0) over the full size; the border is painted afterwards, on top of this
		// fill.
		g2d.fillRoundRect(0, 0, getWidth(), getHeight(), arcWidth, arcWidth);
		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, antiAliasing);
	}
	
	public void setColor(Color color)
	{
		m_color = color;
	}

	public void setLeftOpen() {
		m_roundBorder.setLeftOpen();
	}

	public void setRightOpen() {
		m_roundBorder.setRightOpen();
	}

	
}
