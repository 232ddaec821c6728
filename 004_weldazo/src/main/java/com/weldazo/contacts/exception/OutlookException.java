/*
 * Message-only business exception, built and used the same way as ContactSystemException.
 */
package com.weldazo.contacts.exception;

import com.weldazo.exception.BusinessException;

public class OutlookException  extends BusinessException{
	public OutlookException(String msg) {
		super(msg);
	}

}
