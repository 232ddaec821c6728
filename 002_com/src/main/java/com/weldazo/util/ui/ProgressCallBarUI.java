/*
 * Progress-bar UI that paints a black rounded outline with corner arc 10, a white rounded interior
 * and one solid fill in the bar's foreground colour. The fill width comes from
 * BasicProgressBarUI.getAmountFull over the area inside the insets. Cell spacing is forced to 0 in
 * both installDefaults and getCellSpacing, so paint always takes its single-rectangle path. The
 * graphics colour and antialiasing hint are restored before paint returns.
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

/**
 * A ProgressBarUI that draws a rounded bar filled with the progress amount.
 * 
 */
class ProgressCallBarUI extends BasicProgressBarUI {

	
	
    /**
     * Constructs a new ProgressCallBarUI.
     */

    public ProgressCallBarUI() {
        
    }

    /**
     * Fixed preferred size, whatever the component's contents.
     */
    public Dimension getPreferredSize(JComponent c){
     return new Dimension(330,19);
    }
    /**
     * Always 0, so the fill test in paint depends only on amountFull.
     */
    protected int getCellSpacing() {
        return 0;
    }
    public void paint(Graphics graphics, JComponent c) {
    	
        Graphics2D g2d = (Graphics2D)graphics;
        
        progressBar.getModel();

        int barRectX      = 0;
        int barRectY      = 0;
        int barRectWidth  = progressBar.getWidth();
        int barRectHeight = progressBar.getHeight();

        Insets b = progressBar.getInsets();
        // Inset example: a 330-wide bar with insets of 2 on each side gives barRectX 2 and width
        // 330 - (2 + 2) = 326, because barRectX already holds the left inset.
        barRectX      += b.left;
        barRectY      += b.top;
        barRectWidth  -= (b.right + barRectX);
        barRectHeight -= (b.bottom + barRectY);

        // Save the old rendering hints
        Object oldHint = g2d.getRenderingHint(RenderingHints.KEY_ANTIALIASING);
        // Enable the antialiasing
        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
        Color oldColor = g2d.getColor();
        g2d.setColor(Color.black);
        int wid = c.getWidth();
        int hei = c.getHeight();
        // The outline uses the full component size, not the inset area.
        g2d.drawRoundRect(0, 0, wid - 1, hei - 1, 10, 10);
        g2d.setColor(Color.white);
        g2d.fillRoundRect(1, 1, wid - 2, hei - 2, 10, 10);
       
        int cellLength  = getCellLength();
        int cellSpacing = getCellSpacing();
        int increment   = cellLength + cellSpacing;

        // Fill the progress bar 
        int amountFull = getAmountFull(b, barRectWidth, barRectHeight);

        g2d.setColor(progressBar.getForeground());
        int fillX = barRectX;

        // Nothing is filled at zero progress. When there is progress, the fill reaches one pixel
        // past the inset area on every side.
        if(cellSpacing == 0 && amountFull > 0) {
            g2d.fillRect(fillX-1, barRectY-1, amountFull+2, barRectHeight+2);
        } 
        // Restores the colour and the antialiasing hint saved above, so the Graphics is handed
        // back as it came.
        g2d.setColor(oldColor);
        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, oldHint);
    }
   
    protected void installDefaults() { 
        super.installDefaults();
        // Keeps the inherited cell-spacing field at 0, in line with getCellSpacing.
        setCellSpacing(0);
    }
}
