package com.weldazo.cnm.exception;

import com.weldazo.exception.BusinessException;

/**
 * This class provides the UnknownContextActiveException
 * 
 * 
 */
public class UnknownContextActiveException extends BusinessException {
	/**
	 * Parameterized Constructor of UnknownContextActiveException
	 * 
	 * @param strMessage
	 *            Message which should displayed
	 */
	private String m_strErrorCode;

	/**
	 * The message passed in is kept in this class's own field as well as handed to
	 * BusinessException.
	 */
	public UnknownContextActiveException(String strMessage) {
		super(strMessage);
		m_strErrorCode = strMessage;
	}

	/**
	 * Returns the error message
	 * 
	 * @return String Error message
	 */
	public String getMessage() {
		// Returns the string given to the constructor, read from this class's field, so null in
		// gives null out.
		return m_strErrorCode;
	}
}
