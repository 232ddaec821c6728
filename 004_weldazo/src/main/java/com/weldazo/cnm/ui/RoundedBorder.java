/*
 * Paints a component's border as an antialiased rounded rectangle three pixels wide on every side.
 * paintBorder first outlines the full square edge in the parent's background so the square corners
 * blend with the parent, then draws the rounded outline. It restores each graphics setting it
 * changes.
 */
package com.weldazo.cnm.ui;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.RenderingHints;

import javax.swing.border.Border;

/**
 * Border drawn as an antialiased rounded rectangle.
 */
public class RoundedBorder
    implements
        Border
{

    /* (non-Javadoc)
     * @see javax.swing.border.Border#paintBorder(java.awt.Component, java.awt.Graphics, int, int, int, int)
     */
    public void paintBorder(Component c, Graphics g, int x, int y, int width, int height)
    {
    
        Graphics2D g2d = (Graphics2D) g;
       
        Color oldColor = g2d.getColor();

        // Moving the origin lets the shapes be drawn from (0,0); the move is undone before
        // returning.
        g2d.translate(x, y);
  
        // A component without a parent skips the square outline.
        if (c.getParent() != null)
        {
           
            g2d.setColor(c.getParent().getBackground());
                
            g2d.drawRect(0, 0, width - 1, height - 1);
          
        }
        // The existing antialiasing hint is saved so it can be restored, leaving the shared
        // Graphics as it was for later painting.
        Object currentRenderingHint = g2d.getRenderingHint (RenderingHints.KEY_ANTIALIASING);
       g2d.setRenderingHint (RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
      
        // The outline is one shade darker than the component's own background, drawn with 12-pixel
        // corner arcs.
        g2d.setColor(c.getBackground().darker());
     
       g2d.drawRoundRect(0, 0, width - 1, height - 1, 12, 12);
        
        g2d.setRenderingHint (RenderingHints.KEY_ANTIALIASING, currentRenderingHint);
        
        g2d.translate(-x, -y);
       
        g2d.setColor(oldColor);

    }

    /* (non-Javadoc)
     * @see javax.swing.border.Border#getBorderInsets(java.awt.Component)
     */
    public Insets getBorderInsets(Component c)
    {
        // A new Insets is allocated on each call, and the two-argument overload then sets it.
        return this.getBorderInsets(c, new Insets(0, 0, 0, 0));
    }

    /**
     * Sets all sides of the given insets to 3 and returns them.
     */
    public Insets getBorderInsets(Component c, Insets insets)
    {
        insets.right = 3;
        insets.bottom = 3;
        insets.left = 3;
        insets.top = 3;
        return insets;
    }

    /* (non-Javadoc)
     * @see javax.swing.border.Border#isBorderOpaque()
     */
    public boolean isBorderOpaque()
    {
        return true;
    }

}
