/*
 * Message-only business exception for failures in the contact system.
 */
package com.weldazo.contacts.exception;

import com.weldazo.exception.BusinessException;

public class ContactSystemException extends BusinessException {
	public ContactSystemException(String msg) {
		super(msg);
	}
}
