/*
 * Checked BusinessException subclass for a class that could not be found.
 */
package com.weldazo.exception;

public class NoClassFoundException extends BusinessException
{
    public NoClassFoundException(String message)
    {
        super(message);
    }
}
