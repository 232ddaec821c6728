/*
 * Caps a styled text document at a fixed number of characters. An insert that would push the
 * length past the limit is refused whole, with a beep, never cut short.
 */
package com.weldazo.contacts.ui.screen;

import java.awt.Toolkit;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DefaultStyledDocument;

public class LimitedStyledDocument extends DefaultStyledDocument 
{

   int maxCharacters;

   public LimitedStyledDocument( int maxChars )
   {
      maxCharacters = maxChars;
   }

   public void insertString( int offs, String str, AttributeSet a ) throws BadLocationException
   {
      // With a limit of 10 and 8 characters present, a 2-character insert passes (10 <= 10) but a
      // 3-character paste is refused.
      if( ( getLength() + str.length() ) <= maxCharacters )
      {
         super.insertString( offs, str, a );
      }
      else 
      {
         Toolkit.getDefaultToolkit().beep();
      }
   }
}
