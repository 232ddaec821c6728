/*
 * Progress-bar UI that paints a rounded outline and white interior with corner arc 20, then fills
 * the progress in a fixed blue, not the foreground colour. The fill width comes from getAmountFull
 * over the area inside the insets. The rightmost fill edge reached so far is kept across paints.
 * This class does not override getCellSpacing, so the fill depends on the inherited spacing being
 * 0. Each paint also prints the bar sizes to standard output.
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

public class RoundProgressBar extends BasicProgressBarUI {
	
	/**
	 * Largest right edge of the fill seen over all paints; it only ever grows.
	 */
	private int m_nmaxXValue = 0;
	
	 public void paint(Graphics graphics, JComponent c) {
		
		 Graphics2D g = (Graphics2D)graphics;
		 
	        // Save the old rendering hints
	        Object oldHint = g.getRenderingHint(RenderingHints.KEY_ANTIALIASING);
	        // Enable the antialiasing
	        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
	        Color oldColor = g.getColor();
	        
	        progressBar.getModel();

	        int barRectX      = 0;
	        int barRectY      = 0;
	        int barRectWidth  = progressBar.getWidth();
	        System.out.println("****width of the progress bar "+barRectWidth);
	        int barRectHeight = progressBar.getHeight();
	        System.out.println("****height of the progress bar "+barRectHeight);

	        Insets b = progressBar.getInsets();
	        barRectX      += b.left;
	        barRectY      += b.top;
	        // The right inset is taken off together with barRectX, which already includes the left
	        // inset. For example, width 160 with insets of 1 gives 160 - (1 + 1) = 158.
	        barRectWidth  -= (b.right + barRectX);
	        barRectHeight -= (b.bottom + barRectY);

	        
	        int wid = c.getWidth();
	        System.out.println("****width of the progress bar "+wid);
	        int hei = c.getHeight();
	        g.setColor(Color.black);
	        g.drawRoundRect(0, 0, wid - 1, hei - 1, 20, 20);
	        g.setColor(Color.white);
	        g.fillRoundRect(1, 1, wid - 2, hei - 2, 20, 20);
	       
	        int cellLength  = getCellLength();
	        int cellSpacing = getCellSpacing();
	        int increment   = cellLength + cellSpacing;

	        // Fill the progress bar 
	        int amountFull = getAmountFull(b, barRectWidth, barRectHeight);

	        g.setColor(progressBar.getForeground());
	        int fillX = barRectX;

	        // Uses >= 0, so an empty bar still gets a strip amountFull + 2 = 2 pixels wide.
	        if(cellSpacing == 0 && amountFull >= 0) {
	        	// Replaces the foreground colour set just above, so the fill is always this blue.
	        	g.setColor(new Color(64,104,164));
	            g.fillRect(fillX-1, barRectY-1, amountFull+2, barRectHeight+2);
	            int am_nmaxXValue = fillX + amountFull;
				// Example: fillX 2 and amountFull 50 give an edge of 52, which is kept only if it
				// is larger than the stored value.
				m_nmaxXValue = Math.max(m_nmaxXValue, am_nmaxXValue);
	        } 
	        g.setColor(oldColor);
	        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, oldHint);
	    }
	 
	 public Dimension getPreferredSize(JComponent c){
	     // Fixed preferred size, whatever the component.
	     return new Dimension(160,12);
	    }

}
