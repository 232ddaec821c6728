package com.weldazo.resourcemgt.exception;

import com.weldazo.exception.BusinessException;

/**
 * This exception will be thrown whenever no user with given login ID is
 * found
 */
public class NoSuchUserException extends BusinessException {

	/**
	 * 
	 * @param errorCode
	 *            :Message key to be passed to application to be displayed on
	 *            the screen.
	 */

	public NoSuchUserException(String errorCode) {

		// The error code is passed unchanged and is the message key shown on screen.
		super(errorCode);
	}

}
