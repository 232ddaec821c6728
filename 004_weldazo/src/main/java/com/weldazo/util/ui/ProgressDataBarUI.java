/*
 * Draws a Swing progress bar as a white, black-outlined rounded box, with the finished portion
 * painted solid in the foreground colour. paint subtracts the insets from the bar's size, gets the
 * completed width from getAmountFull and fills from the left inset. It saves and restores the
 * Graphics colour and antialiasing hint around the drawing. Zero cell spacing, set in
 * installDefaults and returned by getCellSpacing, selects the solid fill. Its preferred height is
 * one pixel less than the call bar's.
 */
package com.weldazo.util.ui;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.RenderingHints;

import javax.swing.JComponent;
import javax.swing.plaf.basic.BasicProgressBarUI;

class ProgressDataBarUI extends BasicProgressBarUI
{
	public ProgressDataBarUI() {}

	/**
	 * @return Returns the preferredSize.
	 */
	@Override
	public Dimension getPreferredSize(JComponent c) {
		// Ignores the component; layouts using preferred size give 330 by 19 pixels.
		return new Dimension(330, 19);
	}
	
	
	
	@Override
    public void paint(Graphics g, JComponent c) {
        Graphics2D g2d = (Graphics2D) g;

        progressBar.getModel();
        int iXValue = 0;
        int iYValue = 0;

        int iNewWidth = progressBar.getWidth();
        int iNewheight = progressBar.getHeight();

        Insets i = progressBar.getInsets();
        iXValue += i.left;
        iYValue += i.top;
        // Example: height 19 with top and bottom insets of 1 leaves an inner height of 17 for the
        // fill.
        iNewWidth -= (i.right + iXValue);
        iNewheight -= (i.bottom + iYValue);
        
        Object rv = g2d.getRenderingHint(RenderingHints.KEY_ANTIALIASING);
        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        Color color = g2d.getColor();
        int nwd = c.getWidth();
        int nhd = c.getHeight();
        g2d.setColor(Color.black);
        // Outline at size minus one and fill at offset one keep both inside the component bounds
        // with a one-pixel border.
        g2d.drawRoundRect(0, 0, nwd - 1, nhd - 1, 10, 10);
        g2d.setColor(Color.white);
        g2d.fillRoundRect(1, 1, nwd - 2, nhd - 2, 10, 10);
        
        //each cell will be progress
        int cellLength  = getCellLength();
        int cellSpacing = getCellSpacing();
		int cellDelta   = cellLength + cellSpacing;

		// amountFull: number of pixels completed at current point of progress.
		int amountFull = getAmountFull(i, iNewWidth, iNewheight);
        g2d.setColor(progressBar.getForeground());
        if (cellSpacing==0 && amountFull>0 ) {
            g2d.fillRect(iXValue-1, iYValue-1, amountFull+2, iNewheight+2);
        }
        g2d.setColor(color);
        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, rv);
    }

	@Override
	protected void installDefaults() {
		super.installDefaults();
		setCellSpacing(0);
	}
	@Override
	protected int getCellSpacing() {
		return 0;
	}
}
