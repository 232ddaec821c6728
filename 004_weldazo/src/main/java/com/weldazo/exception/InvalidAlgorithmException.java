/*
 * Checked BusinessException subclass for an invalid algorithm, holding only a message.
 */
package com.weldazo.exception;

public class InvalidAlgorithmException extends BusinessException {
    public InvalidAlgorithmException(String message) {super(message);}
}
