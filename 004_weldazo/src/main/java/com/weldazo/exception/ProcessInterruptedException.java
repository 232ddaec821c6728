/*
 * Checked BusinessException subclass for an interrupted process, carrying only a message.
 */
package com.weldazo.exception;

public class ProcessInterruptedException extends BusinessException
{
    public ProcessInterruptedException(String message)
    {
        super(message);
    }
}
