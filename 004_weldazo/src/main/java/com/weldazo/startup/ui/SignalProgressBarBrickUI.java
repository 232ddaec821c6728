/*
 * Paints a fixed 163x14 progress bar as a rounded white frame holding green bricks, each 14 px
 * wide with 5 px gaps, with the brick count following the completed fraction.
 */
package com.weldazo.startup.ui;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.RenderingHints;

import javax.swing.BoundedRangeModel;
import javax.swing.JComponent;
import javax.swing.plaf.basic.BasicProgressBarUI;

/**
 * A progressbar ui which shows signal strength as simulated bricks.
 * 
 */
class SignalProgressBarBrickUI extends BasicProgressBarUI {

	public SignalProgressBarBrickUI() {
	}

	/**
	 * The same fixed size is returned for preferred, maximum and minimum, so layouts cannot
	 * stretch the bar.
	 */
	public Dimension getPreferredSize(JComponent c) {
		return new Dimension(163, 14);
	}

	public Dimension getMaximumSize(JComponent c) {
		return new Dimension(163, 14);
	}

	public Dimension getMinimumSize(JComponent c) {
		return new Dimension(163, 14);
	}

	public void paint(Graphics g, JComponent c) {
		Graphics2D g2 = (Graphics2D) g;
		BoundedRangeModel rangeModel = progressBar.getModel();
		int amountFull = 0;
		Insets b = progressBar.getInsets(); // area for border
		int barRectWidth = progressBar.getWidth();
		int barRectHeight = progressBar.getHeight();

		int x = amountFull + b.left;
		int y = amountFull + b.top;
		int width = barRectWidth - (b.right + 2);
		int height = barRectHeight - (b.bottom + y);

		Object hints = g2.getRenderingHint(RenderingHints.KEY_ANTIALIASING);
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
				RenderingHints.VALUE_ANTIALIAS_ON);
		Color oldColor = g2.getColor();
		g2.setColor(Color.black);
		int width1 = c.getWidth();
		int height1 = c.getHeight();
		int round = 10;
		g2.drawRoundRect(0, 0, width1 - 1, height1 - 1, round, round);
		g2.setColor(Color.white);
		g2.fillRoundRect(1, 1, width1 - 2, height1 - 2, round, round);
		int barLength = getCellLength();
		int stride = barLength + getCellSpacing();

		// Bricks cover the filled width, rounded up to whole 19 px strides. With zero insets the
		// width is 161, so at 50 % the filled width is round(80.5) = 81 and ceil(81 / 19) gives 5
		// bricks.
		int rotArea = getAmountFull(b, width, height);
		g2.setColor(progressBar.getForeground());
		int xStart = x;
		Rectangle oldClip = g2.getClipBounds();
		g2.setClip(x - 1, y - 1, width + 2, height + 2);

		int nCycle = (int) Math.ceil((double) rotArea / stride);
		g2.setColor(new Color(14, 177, 43));
		// Shifts the bricks one pixel left, matching the clip that starts one pixel before x.
		x--;

		while (nCycle-- > 0) {
			// Above 85 % the last brick drawn grows by 3 px; the clip trims any part beyond the
			// bar area.
			if ((nCycle == 0)
					&& (progressBar.getPercentComplete() > (0.850000000000000)))
				barLength = barLength + 3;
			g2.fillRect(x, y - 1, barLength, height + 2);
			x += stride;
		}
		// Restores clip, color and antialiasing so later painting with this Graphics is
		// unaffected.
		g2.setClip(oldClip);
		g2.setColor(oldColor);
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, hints);

	}

	protected int getCellSpacing() {
		return 5;
	}

	protected int getCellLength() {
		return 14;
	}

}
