/*
 * Checked BusinessException subclass for a response that could not be parsed.
 */
package com.weldazo.exception;

public class ResponseParseException extends BusinessException
{
    public ResponseParseException(String message)
    {
        super(message);
    }
}
