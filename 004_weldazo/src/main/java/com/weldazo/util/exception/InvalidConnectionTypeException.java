/*
 * A BusinessException subtype that passes only its message string to the parent constructor.
 */
package com.weldazo.util.exception;

import com.weldazo.exception.BusinessException;

public class InvalidConnectionTypeException extends BusinessException {
	public InvalidConnectionTypeException(String message) {
		super(message);
	}
}
