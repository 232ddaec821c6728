/*
 * Checked BusinessException subclass for a wrong argument, carrying only a message.
 */
package com.weldazo.exception;

public class WrongArgumentException extends BusinessException
{
    public WrongArgumentException(String message)
    {
        super(message);
    }
}
