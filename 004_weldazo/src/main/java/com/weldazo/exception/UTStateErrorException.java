/*
 * Checked BusinessException subclass for UT state errors, holding only a message.
 */
package com.weldazo.exception;

public class UTStateErrorException extends BusinessException {
    public UTStateErrorException(String message) {super(message);}
}
