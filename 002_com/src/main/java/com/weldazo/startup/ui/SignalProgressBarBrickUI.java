/*
 * Progress bar look with a fixed 155x14 size that paints a black rounded border, a white rounded
 * background, and then a row of green cells for the filled part. paint saves the clip, colour and
 * antialiasing hint before drawing and restores them afterwards, so the Graphics object goes back
 * to its caller unchanged. Cell size and spacing come from getCellLength and getCellSpacing, so
 * overriding them changes how many cells appear.
 */
package com.weldazo.startup.ui;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.RenderingHints;

import javax.swing.JComponent;
import javax.swing.plaf.basic.BasicProgressBarUI;

class SignalProgressBarBrickUI extends BasicProgressBarUI {
        
        public SignalProgressBarBrickUI() {
        	   			
           	super();
        }
        
        /**
         * @see BasicProgressBarUI#getPreferredSize(JComponent)
         */
        public Dimension getPreferredSize(JComponent c) {
            // The preferred, minimum and maximum sizes are all the same, so layouts cannot stretch
            // or shrink the bar.
            Dimension d = new Dimension(155,14);
            return d;
        }
 
        
        
        /**
         * @see BasicProgressBarUI#getMaximumSize(JComponent)
         */
        public Dimension getMaximumSize(JComponent c) {
            Dimension d = new Dimension(155,14);
            return d;
        }
        
        /**
         * @see BasicProgressBarUI#getMinimumSize(JComponent)
         */
        public Dimension getMinimumSize(JComponent c) {
            Dimension d = new Dimension(155,14);
            return d;
        }
        

        /**
         * @see BasicProgressBarUI#paint(Graphics, JComponent)
         */
        public void paint(Graphics graphics, JComponent c) {
        	Graphics2D g2d = (Graphics2D)graphics;
            progressBar.getModel();
            
            // Paint the bar.
            int barRectWidth = 0;
            int barRectHeight = 0;
            int barRectX = 0;
            int barRectY = 0;
            barRectWidth = progressBar.getWidth();
            barRectHeight = progressBar.getHeight();
            
            // The bar area does not include the border area.
            Insets b = progressBar.getInsets(); // area for border
            barRectX += b.left;
            barRectY += b.top;
            // At this point barRectX equals b.left, so both side insets are removed, for example a
            // width of 155 with 1 px insets gives 153.
            barRectWidth -= (b.right + barRectX);
            barRectHeight -= (b.bottom + barRectY);
            Object oldHint =
    			g2d.getRenderingHint(RenderingHints.KEY_ANTIALIASING);
    		
    		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
			Color oldColor = g2d.getColor();
			
            g2d.setColor(Color.black);                
    		int wid = c.getWidth();
    		int hei = c.getHeight();
    		
    		// draw border
    		g2d.drawRoundRect(0,0,wid-1,hei-1, 10, 10);
    		
                // draw background
        	g2d.setColor(Color.white);        
        	g2d.fillRoundRect(1, 1, wid-2, hei-2, 10, 10);        
        	int cellLength = getCellLength();
            int cellSpacing = getCellSpacing();
            int increment = cellLength + cellSpacing;
            // The filled length comes from the base class for the inner bar width, so 0 percent
            // gives 0 and no cells are drawn.
            int amountFull = getAmountFull(b, barRectWidth, barRectHeight);
            
            /* Render the progress bar */
            g2d.setColor(progressBar.getForeground());
            int fillX = barRectX;
         	Rectangle oldClip = g2d.getClipBounds();
         				
         	// The clip is the bar area grown by 1 px on each side, so cells can cover the inset
         	// edge but are cut off at the right end.
         	g2d.setClip(barRectX-1, barRectY-1, barRectWidth+2, barRectHeight+2);
         	// Each cell takes 15 + 4 = 19 px, so a filled length of 76 gives ceil(76 / 19) = 4
         	// cells, and a partial remainder still draws a whole cell.
         	int numCells = (int)Math.ceil((double)amountFull/increment);
         	
         	
         	g2d.setColor(new Color(14,177,43));
         	
         	// The first cell starts 1 px left of the bar so that it meets the border, and each
         	// later cell starts 19 px further on.
         	int current = (fillX - 1);
         	while(numCells-- > 0) {
         		// widen the last cell when the bar is nearly full
         		if(numCells==0 && progressBar.getPercentComplete()>0.85){
         			cellLength+=3;
         		}
         		
         		// Each cell is 2 px taller than the bar and starts 1 px above it, so it fills the
         		// clipped height.
         		g2d.fillRect(current, barRectY-1, cellLength, barRectHeight+2);
         		
         		current+=increment;               		            			
         	}
         	g2d.setClip(oldClip);
             
         	g2d.setColor(oldColor);
            g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, oldHint);
        }
        
        
       
        protected int getCellSpacing() {
            return 4;
        }        
        
        
        
        protected int getCellLength() {
        	return 15;
        }
}
