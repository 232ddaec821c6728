/*
 * Checked BusinessException subclass for a failed HTTP connection, message only.
 */
package com.weldazo.exception;

public class HTTPConnectionFailureException extends BusinessException
{
    public HTTPConnectionFailureException(String message)
    {
        super(message);
    }
}
