/*
 * Checked BusinessException subclass for an operation that timed out, message only.
 */
package com.weldazo.exception;

public class TimeOutException extends BusinessException
{
    public TimeOutException(String message)
    {
        super(message);
    }
}
