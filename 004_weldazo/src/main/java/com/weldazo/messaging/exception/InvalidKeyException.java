package com.weldazo.messaging.exception;

import com.weldazo.exception.BusinessException;

/**
 * Raised when a code has no entry in its bundle. The message passed in is itself a code.
 */
public class InvalidKeyException  extends BusinessException{

	/**
	 * Constructor for the exception
	 * @param p_msg Message specified for the exception
	 */
	public InvalidKeyException(String p_msg) {
	  super(p_msg);
	}


}
