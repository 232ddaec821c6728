/*
 * Swing button that paints its own rounded, light-grey background under the normal button drawing
 * and turns white when disabled. Every constructor makes the button non-opaque, installs a
 * RoundBorder and sets the grey (237, 237, 237) background. paintComponent then fills a rounded
 * rectangle in the current background colour, restores the graphics state, and lets JButton draw
 * the text and icon on top.
 */
package com.weldazo.sms.ui;

import com.weldazo.commonlib.ConstantClass;
import com.weldazo.commonlib.RoundBorder;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.RenderingHints;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JButton;

/**
 * Represents the SMSRoundButton object
 */
public class SMSRoundButton extends JButton
{
	// Instance variable
	private RoundBorder m_roundBorder;
	
	private Font m_tahomaRegularFont;
	
    String strTitle;
    

    /**
     * Constructor
     * @param strTitle
     */
    public SMSRoundButton(String strTitle)
    {
        super(strTitle);
        this.strTitle = strTitle;
        // Non-opaque, so the rounded shape painted in paintComponent is the only background.
        setOpaque(false);
        Insets insets = getMargin();
        // Only this text constructor passes 2 as the third RoundBorder argument; the other
        // constructors pass all zeros.
        m_roundBorder = new RoundBorder(0, 0, 2, 0, 10);
        this.setBorder(m_roundBorder);
        setBackground(new Color(237, 237, 237));
    }

    /**
     * Constructor
     * @param icon
     */
    public SMSRoundButton(Icon icon)
    {
        super(icon);
        setOpaque(false);
        Insets insets = getMargin();
        m_roundBorder = new RoundBorder(0, 0, 0, 0, 10);
        this.setBorder(m_roundBorder);
        setBackground(new Color(237, 237, 237));
    }

    /**
     * Constructor 
     * @param text
     * @param icon
     */
    public SMSRoundButton(String text, Icon icon)
    {
        super(text, icon);
        setOpaque(false);
        Insets insets = getMargin();
        m_roundBorder = new RoundBorder(0, 0, 0, 0, 10);
        this.setBorder(m_roundBorder);
        setBackground(new Color(237, 237, 237));
    }

    /**
     * Constructor
     * @param a
     */
    public SMSRoundButton(Action a)
    {
        super(a);
       setOpaque(false);
       Insets insets = getMargin();
       m_roundBorder = new RoundBorder(0, 0, 0, 0, 10);
       this.setBorder(m_roundBorder);
       setBackground(new Color(237, 237, 237));
    }
    
    public SMSRoundButton()
    {
        setOpaque(false);
        Insets insets = getMargin();
        m_roundBorder = new RoundBorder(0, 0, 0, 0, 10);
        this.setBorder(m_roundBorder);
        setBackground(new Color(237, 237, 237));
    }

   /**
    * Paints the rounded background before the button itself
    */
    public void paintComponent(Graphics g)
    {
        Graphics2D g2 = (Graphics2D) g;
        Color oldColor = g2.getColor();

        // Saves the existing antialiasing hint so it can be put back once the fill is drawn,
        // leaving the shared Graphics as it was for later painting.
        Object o = g2.getRenderingHint(RenderingHints.KEY_ANTIALIASING);
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                RenderingHints.VALUE_ANTIALIAS_ON);
        int arcSize = 10;
        g2.setColor(this.getBackground());
        int x = 1;
        int y = 1;
        // The shape is inset by one pixel on each side. For example, a 75x20 button gets a
        // rectangle at (1,1) that is 73x18, so the rounded edge stays inside the bounds.
        int width = getWidth() - 2;
        int height = getHeight() - 2;
        g2.drawRoundRect(x, y, width, height, arcSize, arcSize);
        g2.fillRoundRect(x, y, width, height, arcSize, arcSize);
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, o);
        g2.setFont (ConstantClass.T2FONT);
        // Puts back the caller's colour before JButton paints its content.
        g2.setColor(oldColor);
        super.paintComponent(g2);

    }
    
    /**
     * Enables or disables the button, switching the background colour
     * @param enabled
     */
    public void setEnabled(boolean enabled)
    {
    	
       if(!enabled)
       {
            // Disabled buttons get a white background. Enabling restores the same grey the
            // constructors set.
            setBackground(Color.white); 
       }
       else
       {
           setBackground(new Color(237, 237, 237)); 
       }
       super.setEnabled (enabled);
       

    }
}
