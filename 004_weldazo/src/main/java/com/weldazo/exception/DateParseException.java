/*
 * Checked BusinessException subclass for date parsing failures, holding a message.
 */
package com.weldazo.exception;

public class DateParseException extends BusinessException
{
    public DateParseException(String message)
    {
        super(message);
    }
}
