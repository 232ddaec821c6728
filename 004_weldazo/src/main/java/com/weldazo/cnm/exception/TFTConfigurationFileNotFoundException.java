package com.weldazo.cnm.exception;

import com.weldazo.exception.BusinessException;

/**
 * This class defines TFTConfigurationFileNotFoundException, this exception will
 * be thrown when TFT configuration file is not present
 * 
 * 
 */
public class TFTConfigurationFileNotFoundException extends BusinessException {

	/**
	 * Parms constructor
	 * 
	 * @param strErrorCode
	 *            Error code
	 */
	private String m_strErrorCode;

	/**
	 * The error code serves as the message, both for BusinessException and for this class's own
	 * field.
	 */
	public TFTConfigurationFileNotFoundException(String strErrorCode) {
		super(strErrorCode);
		m_strErrorCode = strErrorCode;

	}

	/**
	 * String representation of error message
	 * 
	 * @return String Error Message
	 */
	public String getMessage() {
		// Returns the error code given to the constructor, so a caller reading the message gets
		// that code.
		return m_strErrorCode;
	}

}
