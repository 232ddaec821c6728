/*
 * A non-opaque JPanel that fills its background as a rounded rectangle and draws a RoundBorder,
 * whose arc or colour can be chosen at construction. setLeftOpen and setRightOpen forward to the
 * border to open a side.
 */
package com.weldazo.commonlib;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.JPanel;

public class RoundPanelUI extends JPanel
{
	private static final long serialVersionUID = 2332439325104243072L;
	private RoundBorder m_roundBorder;

	public RoundPanelUI() {
		super();
		setOpaque(false);
		m_roundBorder = new RoundBorder(0, 0, 0, 0, 10);
		setBorder(m_roundBorder);
	}

	/**
	 * The arc width goes to the border only; paintComponent fills with arc 10.
	 */
	public RoundPanelUI(int a_nArcWidth) {
		super();
		setOpaque(false);
		m_roundBorder = new RoundBorder(0, 0, 0, 0, a_nArcWidth);
		setBorder(m_roundBorder);
	}

	public RoundPanelUI(Color a_color) {
		super();
		setOpaque(false);
		m_roundBorder = new RoundBorder(0, 0, 0, 0, 10, a_color);
		setBorder(m_roundBorder);
	}

	@Override
	public void paintComponent(Graphics a_g) {
		Graphics2D l_g = (Graphics2D)a_g;
		Color l_oldColor = l_g.getColor();
		Object l_oldAliasing = l_g.getRenderingHint(RenderingHints.KEY_ANTIALIASING);
		l_g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		l_g.setColor(getBackground());
		// super.paintComponent is not called, so this rounded fill is the whole background. Child
		// components are painted afterwards by Swing's normal paint sequence.
		l_g.fillRoundRect(0, 0, getWidth() - 1, getHeight() - 1, 10, 10);
		l_g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, l_oldAliasing);
		l_g.setColor(l_oldColor);
	}

	/**
	 * Opens the left side of the border; it cannot be closed again.
	 */
	public void setLeftOpen() {
		m_roundBorder.setLeftOpen();
	}

	public void setRightOpen() {
		m_roundBorder.setRightOpen();
	}
}
