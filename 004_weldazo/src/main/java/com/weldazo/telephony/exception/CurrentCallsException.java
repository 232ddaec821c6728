package com.weldazo.telephony.exception;

import com.weldazo.exception.BusinessException;

/**
 * Exception to be thrown if problem occurs during a Current Call
 */
public class CurrentCallsException extends BusinessException {
	private String m_strErrorCode;

	public CurrentCallsException(String msgKey) {
		super(msgKey);
		m_strErrorCode = msgKey;
	}

	/**
	 * Returns the message key given to the constructor, not resolved message text.
	 */
	public String getMessage() {
		return m_strErrorCode;
	}

}
