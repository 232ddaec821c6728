/*
 * Checked BusinessException subclass for fatal UT states, holding only a message.
 */
package com.weldazo.exception;

public class UTStateFatalException extends BusinessException {
    public UTStateFatalException(String message) {super(message);}
}
