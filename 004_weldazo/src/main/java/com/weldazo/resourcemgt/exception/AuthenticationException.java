package com.weldazo.resourcemgt.exception;

import com.weldazo.exception.BusinessException;

/**
 * This exception will be thrown in whenever any wrong login information given
 * by user
 * 
 * 
 */
public class AuthenticationException extends BusinessException {

	/**
	 * 
	 * @param errorCode
	 *            :Message key to be passed to application to be displayed on
	 *            the screen.
	 */
	public AuthenticationException(String errorCode) {

		// The error code is passed unchanged, so it can serve as the message key shown on screen.
		super(errorCode);
	}
}
