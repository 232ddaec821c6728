/*
 * Checked BusinessException subclass for a failed remote service, message only.
 */
package com.weldazo.exception;

public class RemoteServiceFailureException extends BusinessException
{
    public RemoteServiceFailureException(String message)
    {
        super(message);
    }
}
