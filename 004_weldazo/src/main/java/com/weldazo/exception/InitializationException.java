/*
 * Checked BusinessException subclass for failures during initialization, carrying a message.
 */
package com.weldazo.exception;

public class InitializationException extends BusinessException
{
    public InitializationException(String message)
    {
        super(message);
    }
}
