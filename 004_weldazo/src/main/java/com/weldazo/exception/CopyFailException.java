/*
 * Checked BusinessException subclass for copy failures, carrying only a message.
 */
package com.weldazo.exception;

public class CopyFailException extends BusinessException
{
    public CopyFailException(String message)
    {
        super(message);
    }
}
