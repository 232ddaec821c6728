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
 * Progress bar look with a border rounded by 20 pixels, a white fill and a fixed blue bar.
 * Preferred size is always 160 by 12.
 */
public class RoundProgressBar extends BasicProgressBarUI
{ 

	private int  m_nmaxXValue     	= 0;
	
	@Override
    public void paint(Graphics g, JComponent c) {
	     
        Graphics2D g2d = (Graphics2D) g;
        // The antialiasing hint and colour are saved before any drawing and restored at the end.
        Object rv = g2d.getRenderingHint(RenderingHints.KEY_ANTIALIASING);
        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        Color color = g2d.getColor();
        
        progressBar.getModel();
        int iXValue = 0;
        int iYValue = 0;

        int iNewWidth = progressBar.getWidth();
        System.out.println("****width of the progress bar " +iNewWidth);
        int iNewheight = progressBar.getHeight();
        System.out.println("****height of the progress bar " +iNewheight);

        Insets i = progressBar.getInsets();
        iXValue += i.left;  //position on x in insets
        iYValue += i.top;
        iNewWidth -= (i.right + iXValue);//its width acchording to inset
        iNewheight -= (i.bottom + iYValue);
        
        //now drawing the outer rounded rectangle
        int nwd = c.getWidth();  //returns the actual width of the progress bar
        System.out.println("****width of the progress bar " +nwd);
        int nhd = c.getHeight(); // returns the actual height of the progress bar
        g2d.setColor(Color.black);
        g2d.drawRoundRect(0, 0, nwd - 1, nhd - 1, 20, 20);
        g2d.setColor(Color.white);
        g2d.fillRoundRect(1, 1, nwd - 2, nhd - 2, 20, 20);
        
        //each cell will be progress
        int cellLength  = getCellLength();
        int cellSpacing = getCellSpacing();
		int cellDelta   = cellLength + cellSpacing;

		// amountFull: number of pixels completed at current point of progress.
		int amountFull = getAmountFull(i, iNewWidth, iNewheight);
        g2d.setColor(progressBar.getForeground());
        // Unlike the other bars, this one also draws when amountFull is zero, which leaves a strip
        // 2 pixels wide.
        if (cellSpacing==0 && amountFull >= 0 ) {
        	// This fixed colour replaces the foreground colour set just above.
        	g2d.setColor(new Color(64,104,164));
            g2d.fillRect(iXValue-1, iYValue-1, amountFull+2, iNewheight+2 );
            // Keeps the furthest right edge ever painted. For example, a left inset of 1 and 50
            // filled pixels give 51. The value never decreases.
            this.m_nmaxXValue = Math.max(this.m_nmaxXValue, iXValue + amountFull);
        }
		g2d.setColor(color);
        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, rv);
    }

	/**
	 * @return Returns the preferredSize.
	 */
	@Override
	public Dimension getPreferredSize(JComponent c) {
		return new Dimension(160, 12);
	}

	
	
}
