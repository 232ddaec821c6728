/*
 * A border that keeps EmptyBorder's insets and also paints a rounded rectangle in one colour, gray
 * 150 unless another colour is given. setLeftOpen or setRightOpen makes paintBorder paint over
 * most of that side in white, leaving short stubs near the corners. The Graphics stroke, colour
 * and antialiasing hint are put back afterwards, so later painting is unaffected.
 */
package com.weldazo.startup.ui;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.Stroke;
import java.awt.geom.Line2D;

import javax.swing.border.EmptyBorder;

public class STTRoundBorder extends EmptyBorder
{

	private int m_nArcWidth = 10;
	private boolean m_bLeftOpen = false;
	private boolean m_bRightOpen = false;
    //varible to store the color of the border
    private Color m_borderColor = new Color(150, 150, 150);

	
	public STTRoundBorder(int offsetTop, int offsetLeft, int offsetBottom, int offsetRight, int nArcWidth)
	{
		super(offsetTop, offsetLeft, offsetBottom, offsetRight);
		m_nArcWidth = nArcWidth;
	}

	public STTRoundBorder(int offsetTop, int offsetLeft, int offsetBottom, int offsetRight, int nArcWidth,Color borderColor)
	{
		super(offsetTop, offsetLeft, offsetBottom, offsetRight);
		m_nArcWidth = nArcWidth;
		m_borderColor = borderColor;
	}

	/* (non-Javadoc)
	 * @see javax.swing.border.Border#paintBorder(java.awt.Component, java.awt.Graphics, int, int, int, int)
	 */
	public void paintBorder(Component c, Graphics g, int x, int y, int width, int height)
    {
		Graphics2D g2 = (Graphics2D)g;
		Stroke s = g2.getStroke();
		Color color = g2.getColor();
		Object oldAntialiasing = g2.getRenderingHint(RenderingHints.KEY_ANTIALIASING); 
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON); 

		g2.setColor(m_borderColor);
        // Using width-1 and height-1 keeps the right and bottom edges inside the painted area.
        g2.drawRoundRect(x, y, width-1, height-1, m_nArcWidth, m_nArcWidth);

		if(m_bRightOpen)
		{
			g2.setColor(Color.white);
			// Two white columns cover the edge line and the antialiased pixel beside it from y 4
			// to height-4. The stubs then redraw 4 to 16 and height-16 to height-4, so a 40 px
			// tall border stays open from 16 to 24.
			g2.drawLine(width-1,4,width-1,height-4);
			g2.drawLine(width-2,4,width-2,height-4);

			g2.setColor(m_borderColor);
	        g2.draw(new Line2D.Float(width-1.0f, 4.0f, width-1.0f, 16.f));
	        g2.draw(new Line2D.Float(width-1.0f, height-16.0f, width-1.0f, height-4.0f));
		}

		g2.setStroke(s);
		if(m_bLeftOpen)
		{
			g2.setColor(Color.white);
			g2.drawLine(x-1,4,x-1,height-4);
			g2.drawLine(x,4,x,height-4);

			g2.setColor(m_borderColor);
	        g2.draw(new Line2D.Float(0.0f, 4.0f, 0.0f, 16.0f));
	        g2.draw(new Line2D.Float(0.0f, height-16.0f, 0.0f, height-4.0f));
		}

		g2.setStroke(s);
		g2.setColor(color);
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, oldAntialiasing); 
    }


	/**
	 * Only sets the flag, which nothing clears, and it takes effect at the next paint.
	 */
	public void setLeftOpen()
	{
		m_bLeftOpen = true;
	}
	public void setRightOpen()
	{
		m_bRightOpen = true;
	}

}
