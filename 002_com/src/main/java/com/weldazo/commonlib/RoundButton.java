package com.weldazo.commonlib;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.RenderingHints;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JButton;

/**
 * Basic Class for Button which have round corner
 * 
 *
 */
public class RoundButton extends JButton
{

	private static final long serialVersionUID = -170258327606466916L;
	private RoundBorder m_roundBorder;

	/**
	 * Constructer of RoundButton
	 * 
	 *  
	 * @param strTitle 
	 *              String Information of strTitle
	 * 
	 */
	public RoundButton(String strTitle)
	{
		super(strTitle);
		// Not opaque, so Swing does not fill the rectangular background; paintComponent paints a
		// rounded one instead.
		this.setOpaque(false);
		
		// The margin is read after super so it holds the look and feel default, which feeds the
		// border insets.
		Insets inset = this.getMargin();
		// Set the Border
		m_roundBorder = new RoundBorder(inset.top, inset.left, inset.bottom, inset.right, 10);
		this.setBorder(m_roundBorder);
	}

	/**
	 * Constructer of RoundButton
	 * 
	 *  
	 * @param icon 
	 *           Icon value with icon.
	 * 
	 */
	
	public RoundButton(Icon icon)
	{
		super(icon);
		this.setOpaque(false);
		
		Insets inset = this.getMargin();
		// Set the Border
		m_roundBorder = new RoundBorder(inset.top, inset.left, inset.bottom, inset.right, 10);
		this.setBorder(m_roundBorder);
	}
	
	/**
	 * Constructer instance of RoundButton
	 * 
	 *  
	 * @param text 
	 *             String Information of text
	 * @param icon 
	 *             icon value of button      
	 * 
	 */

	public RoundButton(String text, Icon icon)
	{
		super(text, icon);
		this.setOpaque(false);
		
		Insets inset = this.getMargin();
		// Set the Border
		m_roundBorder = new RoundBorder(inset.top, inset.left, inset.bottom, inset.right, 10);
		this.setBorder(m_roundBorder);
	}
	
	/**
	 * Constructer instance of RoundButton
	 * 
	 * 
	 * @param action 
	 *           Action value
	 *      
	 */
	
	public RoundButton(Action action)
	{
		super(action);
		this.setOpaque(false);
		Insets inset = this.getMargin();
		// Set the Border
		m_roundBorder = new RoundBorder(inset.top, inset.left, inset.bottom, inset.right, 10);
		this.setBorder(m_roundBorder);
	}

	/**
	 * Default Constructer instance of RoundButton
	 * 
	 */
	
	public RoundButton()
	{
		// The implicit super() has already set the default margin.
		this.setOpaque(false);
		Insets inset = this.getMargin();
		// Set the Border
		m_roundBorder = new RoundBorder(inset.top, inset.left, inset.bottom, inset.right, 10);
		this.setBorder(m_roundBorder);
	}

	/**
	 * Constructer instance of RoundButton
	 * 
	 * @param text 
	 *         String Information 
	 * @param action 
	 *         AbstractAction object
	 *      
	 */
	
	public RoundButton(String text, AbstractAction action)
	{
		// The text is set after the action because the action configures the button's text.
		// setText then overrides it with the given text.
		super(action);
		this.setOpaque(false);
		this.setText(text);
		
		Insets inset = this.getMargin();
		// Set the Border
		m_roundBorder = new RoundBorder(inset.top, inset.left, inset.bottom, inset.right, 10);
		this.setBorder(m_roundBorder);
	}

	/**
	 * function to set paint componant
	 * 
	 * 
	 * @param graphics
	 *            graphics interface for allow to use java graphic assets
	 * 
	 * @return none
	 * 
	 * 
	 */
	
	public void paintComponent(Graphics graphics)
	{
		Graphics2D g2d = (Graphics2D) graphics;
		Color oldColor = g2d.getColor();
		Object oldHint = g2d.getRenderingHint(RenderingHints.KEY_ANTIALIASING);
		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING , RenderingHints.VALUE_ANTIALIAS_ON);
		g2d.setColor(this.getBackground());
		int width = this.getWidth();
		int height = this.getHeight();

		int nt = 1;
		int rw = 10;
		// The 1 px offset and width - 2 keep the fill inside the border's outline. The arc of 10
		// matches the border's arc.
		g2d.drawRoundRect(nt, nt, width - 2, height - 2, rw, rw);
		g2d.fillRoundRect(nt, nt, width - 2, height - 2, rw, rw);
		
		// The original hint and colour are restored before the label and icon are painted.
		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING , oldHint);
		g2d.setColor(oldColor);
		
		// Called last so text and icon are drawn on top of the rounded background.
		super.paintComponent(g2d);
	}
}
