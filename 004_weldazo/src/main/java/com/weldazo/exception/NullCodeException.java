/*
 * Checked BusinessException subclass for a null code, carrying only a message.
 */
package com.weldazo.exception;

public class NullCodeException extends BusinessException
{
    public NullCodeException(String message)
    {
        super(message);
    }
}
