package com.weldazo.commonlib;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.Stroke;
import java.awt.geom.Line2D;

import javax.swing.border.EmptyBorder;

/**
 * 
 * Border with rounded corners
 *  
 */
public class RoundBorder extends EmptyBorder
{

	private static final long serialVersionUID = -3509958187513848853L;
	/**
	 * Defaults for the 10 px corner arc and grey border colour. The constructors may override the
	 * arc and colour.
	 */
	private int m_nArcWidth = 10;
	private boolean m_bLeftOpen = false;
	private boolean m_bRightOpen = false;
	private Color m_borderColor = new Color(0x96, 0x96, 0x96);
	/**
	 * Constructor of RoundBorder
	 * Description :
	 * Creates a round border with the given insets and arc width
	 * @param top
	 * @param left
	 * @param bottom
	 * @param right
	 * @param arcWidth
	 * 
	 */

	public RoundBorder(int top, int left, int bottom, int right, int arcWidth)
	{
		// Each inset grows by 2 to leave room for the drawn outline. Example: margins 2,14,2,14
		// become insets 4,16,4,16.
		super(top + 2, left + 2, bottom + 2, right + 2);
		this.m_nArcWidth = arcWidth;
	}

	public RoundBorder(int top, int left, int bottom, int right, int arcWidth, Color color)
	{
		super(top + 2, left + 2, bottom + 2, right + 2);
		this.m_nArcWidth = arcWidth;
		this.m_borderColor = color;
	}
	
	/**
	 * Function to paint the Round border using Graphic API
	 * Description :
	 * This function used for paint the Round border 
	 * @param c
	 * @param g
	 * @param x
	 * @param y
	 * @param width
	 * @param height
	 * @return none
	 * 
	 */

	public void paintBorder(Component c, Graphics g, int x, int y, int width, int height)
	{
		Graphics2D g2d = (Graphics2D)g;
		Stroke oldStroke = g2d.getStroke();
		Color oldColor = g2d.getColor();
		Object oldHint = g2d.getRenderingHint(RenderingHints.KEY_ANTIALIASING);
		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING , RenderingHints.VALUE_ANTIALIAS_ON);
		
		// Draw the border
		g2d.setColor(m_borderColor);
		// Using width - 1 and height - 1 keeps the 1 px outline inside the component's bounds.
		g2d.drawRoundRect(x, y, width - 1, height - 1, m_nArcWidth, m_nArcWidth);
		
		// If Right Open, Don't Draw the right side of the border.  We Draw a line
		if(m_bRightOpen)
		{
			// An open right side is painted over in white from y=4 to height-4, two pixels wide.
			// Short grey stubs are then redrawn at each end so the edge still looks closed at the
			// corners.
			g2d.setColor(Color.white);
			g2d.drawLine(width - 1, 4, width - 1, height - 4);
			g2d.drawLine(width - 2, 4, width - 2, height - 4);
			
			// Draw this brokwn line for end clue
			g2d.setColor(m_borderColor);
			float fX2 = width - 1;
			g2d.draw(new Line2D.Float(fX2, 4, fX2, 16));
			g2d.draw(new Line2D.Float(fX2, height - 16, fX2, height - 4));
		}
		g2d.setStroke(oldStroke);
		// If Left Open, Don't Draw the Left side of the border.  We Draw a line
		if(m_bLeftOpen)
		{
			// Same as the right side, but only one pixel wide at the left edge.
			g2d.setColor(Color.white);
			g2d.drawLine(x, 4, x, height - 4);
			
			// Draw this brokwn line for end clue
			g2d.setColor(m_borderColor);
			float fX2 = 0;
			g2d.draw(new Line2D.Float(fX2, 4, fX2, 16));
			g2d.draw(new Line2D.Float(fX2, height - 16, fX2, height - 4));
		}
		g2d.setStroke(oldStroke);
		g2d.setColor(oldColor);
		// Colour and antialiasing are restored so later painting with this Graphics is unaffected.
		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING , oldHint);
	}
	
	/**
	 * Function to set open Left side of Round Border 
	 * Description :
	 * This function used for set open Left side of Round Border 
	 * @return none
	 * 
	 */
	public void setLeftOpen()
	{
		// An open side can only be switched on. There is no way to close it again.
		m_bLeftOpen = true;
	}
	
	/**
	 * Function to set open Right side of Round Border 
	 * Description :
	 * This function used for set open Right side of Round Border 
	 * @return none
	 * 
	 */
	public void setRightOpen()
	{
		m_bRightOpen = true;
	}
}
