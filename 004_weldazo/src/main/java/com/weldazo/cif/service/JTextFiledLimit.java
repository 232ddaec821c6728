/*
 * Swing document that drops any insert which would push the total length past the limit given at
 * construction, so a text field using it holds at most that many characters.
 */
package com.weldazo.cif.service;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

public class JTextFiledLimit extends PlainDocument {

	private static final long serialVersionUID = 1L;
	
	private int limit;
	
    public JTextFiledLimit(int limit) {
      super();
      this.limit = limit;
    }
    
    public JTextFiledLimit(int limit, boolean upper) {
        super();
        this.limit = limit;
      }
    
    @Override
    public void insertString(int offset, String str, AttributeSet attr) throws BadLocationException {
        if (str == null)
          return;            

        // A paste that is too long is rejected whole, not cut short.
        if ((getLength() + str.length()) <= limit) {
          super.insertString(offset, str, attr);
        }
      }
}
