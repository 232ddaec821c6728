/*
 * Draws a button with a rounded, anti-aliased background in its background colour, then lets
 * JButton paint the text and icon on top in ConstantClass.T3FONT. Every constructor turns off
 * opacity, sets a RoundBorder and uses a light grey background. setEnabled swaps that grey for
 * white while the button is disabled.
 */
package com.weldazo.contacts.ui.screen;

import com.weldazo.commonlib.ConstantClass;
import com.weldazo.commonlib.RoundBorder;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.RenderingHints;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JButton;

public class ContactsRoundButton extends JButton
{
   private RoundBorder m_roundBorder;
   String strTitle;

   public ContactsRoundButton(String text)
   {
      super(text);
      strTitle = text;
      // Non-opaque, so JButton's UI does not fill a rectangle over the rounded corners; the fill
      // comes from paintComponent.
      setOpaque(false);
      
	  m_roundBorder = new RoundBorder(0,0,2,0, 10);
      // The text-only button's border takes fixed values 0,3,0,0 instead of the margin used by the
      // other constructors, with the same 10 that paintComponent uses as arc size.
      setBorder(new RoundBorder(0,3,0, 0, 10));
      setBackground(new Color(237,237,237)); 
   }

   public ContactsRoundButton(Icon icon)
   {
      super(icon);
      setOpaque(false);
      // The button's default margin is passed to the RoundBorder along with 10.
      Insets insets = getMargin();
      m_roundBorder = new RoundBorder(insets.top, insets.left, insets.bottom, insets.right, 10);
      setBorder(m_roundBorder);
      setBackground(new Color(237,237,237)); 
   }

   public ContactsRoundButton(String text, Icon icon)
   {
      super(text, icon);
      setOpaque(false);
      Insets insets = getMargin();
      m_roundBorder = new RoundBorder(insets.top, insets.left, insets.bottom, insets.right, 10);
      setBorder(m_roundBorder);
      setBackground(new Color(237,237,237)); 
   }

   public ContactsRoundButton(Action action)
   {
      super(action);
      setOpaque(false);
      Insets insets = getMargin();
      m_roundBorder = new RoundBorder(insets.top, insets.left, insets.bottom, insets.right, 10);
      setBorder(m_roundBorder);
      setBackground(new Color(237,237,237)); 
   }

   public ContactsRoundButton()
   {
      setOpaque(false);
      Insets insets = getMargin();
      m_roundBorder = new RoundBorder(insets.top, insets.left, insets.bottom, insets.right, 10);
      setBorder(m_roundBorder);
      setBackground(new Color(237,237,237));
   }

   public void paintComponent(Graphics g)
   {
      Graphics2D g2 = (Graphics2D) g;                  
      Color tempColor = g2.getColor();
      
      
      
      // The previous antialias hint is saved and put back after the shape is drawn, so the text
      // painted by super runs with the caller's setting.
      Object hint_obj = g2.getRenderingHint(RenderingHints.KEY_ANTIALIASING);
      g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
	  
      
      g2.setColor(getBackground());
      
      int w = getWidth();
      int h = getHeight();

      // Starts at (1,1) with size w-2 by h-2: for an 80x24 button the shape spans x 1..79 and y
      // 1..23, with arcs 10 wide and high.
      g2.drawRoundRect(1, 1, w - 2, h - 2, 10, 10);
      g2.fillRoundRect(1, 1, w - 2, h - 2, 10, 10);
      
      g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, hint_obj);
      
      //Assigning the font here
      g2.setFont(ConstantClass.T3FONT);

      // paint the text
      g2.setColor( tempColor );
      super.paintComponent(g2);

   }
   
   public void setEnabled(boolean b)
   {
      // Disabled buttons get white and enabled ones the constructors' grey (237,237,237); the
      // colour is set before super.setEnabled so the repaint shows it.
      if(b==false)
      {
         this.setBackground(Color.white);
      }
      else
      {
         this.setBackground(new Color(237,237,237));
      }
      super.setEnabled(b);
   }

}
