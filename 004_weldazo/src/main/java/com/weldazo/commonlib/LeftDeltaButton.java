/*
 * Paints a fixed 14 by 14 button as a light grey rounded outline with a dark grey left-pointing
 * triangle; paintComponent draws everything itself and restores the anti-aliasing hint and colour
 * it changed.
 */
package com.weldazo.commonlib;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.JButton;
import javax.swing.border.Border;

public class LeftDeltaButton extends JButton {

	public LeftDeltaButton() {

		setOpaque(false);
		Border border = new RoundBorder(0, 0, 0, 0, 5);
		setBorder(border);

		Dimension d = new Dimension(14, 14);
		setMinimumSize(d);
		setPreferredSize(d);
		setMaximumSize(d);

	}

	@Override
	public void paintComponent(Graphics g) {

		Graphics2D g2 = (Graphics2D) g;

		Object oldAntiAliasing = g2
				.getRenderingHint(RenderingHints.KEY_ANTIALIASING);
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
				RenderingHints.VALUE_ANTIALIAS_ON);

		Color oldColor = g2.getColor();

		g2.setColor(new Color(200,200,200));
		g2.drawRoundRect(1, 1, getWidth() - 2, getHeight() - 2, 5, 5);

		g2.setColor(new Color(100,100,100));

		// The vertical edge runs at x = 10 from y = 3 to y = 11 and the tip sits at (4, 7), so the
		// triangle points left.
		int x[] = { 10, 10, 4 };
		int y[] = { 3, 11, 7 };

		g2.fillPolygon(x, y, 3);

		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, oldAntiAliasing);
		g2.setColor(oldColor);

	}
}
