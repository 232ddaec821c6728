/*
 * Draws a fixed 14×14 button as a light rounded outline with a dark triangle pointing right.
 */
package com.weldazo.commonlib;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.JButton;

public class RightDeltaButton extends JButton
{
	public RightDeltaButton() {
		super();
		setOpaque(false);
		setBorder(new RoundBorder(0, 0, 0, 0, 5));
		// Equal minimum, preferred and maximum sizes keep layouts from stretching the button.
		Dimension l_size = new Dimension(14, 14);
		setMinimumSize(l_size);
		setPreferredSize(l_size);
		setMaximumSize(l_size);
	}

	@Override
	public void paintComponent(Graphics a_graphics) {
		Graphics2D l_graphics2d = (Graphics2D)a_graphics;

		Object l_oldAliasing = l_graphics2d.getRenderingHint(RenderingHints.KEY_ANTIALIASING);
		l_graphics2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		Color l_oldColor = l_graphics2d.getColor();
		l_graphics2d.setColor(new Color(200, 200, 200));
		l_graphics2d.drawRoundRect(1, 1, getWidth() - 2, getHeight() - 2, 5, 5);

		l_graphics2d.setColor(new Color(100, 100, 100));

		// The vertices (4,3), (4,11) and (10,7) put the apex at the right, centred on y=7 of the
		// 14-pixel height.
		int[] l_x = {4, 4,10};
		int[] l_y = {3, 11, 7};
		l_graphics2d.fillPolygon(l_x, l_y, 3);
		// The hint and colour are restored because the Graphics is shared with later painting.
		// super.paintComponent is never called, so no text or icon is drawn.
		l_graphics2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, l_oldAliasing);
		l_graphics2d.setColor(l_oldColor);
	}
}
