package com.weldazo.cif.event;

import java.awt.Toolkit;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * Text Field data validation for input fields
 * 
 * 
 */
public class LimitedLengthDocument extends PlainDocument
{

	/**
	 * serialVersionUID for serializable 
	 */
	private static final long	serialVersionUID	= 1L;
	/**
	 * variable to hold the value of Max Length for input fields
	 */
	private int					maxLength;

	/**
	 * Constructor to set the max length of input fields
	 * 
	 * @param maxLen
	 *            integer value to validate the input fields
	 */
	public LimitedLengthDocument(int maxLen)
	{
		// Zero or a negative value makes every non-empty insert fail.
		maxLength = maxLen;
	}

	/**
	 * default constructor
	 */
	public LimitedLengthDocument()
	{
		maxLength = 3;
	}

	/**
	 * Method to set the maximum length for input fields
	 * 
	 * @param maxLen
	 *            integer value for maximum length
	 */
	void setMaxLength(int maxLen)
	{
		maxLength = maxLen;
	}

	/**
	 * insert the characters in the input field based on maxLength
	 * if  the  length should be exceed, program doesn't allow to write
	 */
	public void insertString(int offset, String s, AttributeSet attr) throws BadLocationException
	{
		// An insert that would pass the limit is rejected whole, not cut: pasting "1234" into an
		// empty field of length 3 beeps and adds nothing.
		if ((getLength() + s.length()) <= maxLength)
		{
			super.insertString(offset, s, attr);
		}
		else
		{
			Toolkit.getDefaultToolkit().beep();
		}
	}
}
