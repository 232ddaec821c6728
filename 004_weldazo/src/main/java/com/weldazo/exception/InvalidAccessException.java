/*
 * Checked BusinessException subclass for invalid access, holding only a message.
 */
package com.weldazo.exception;

public class InvalidAccessException extends BusinessException {
    public InvalidAccessException(String message) {super(message);}
}
