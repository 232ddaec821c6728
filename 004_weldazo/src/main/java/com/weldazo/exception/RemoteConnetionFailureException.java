/*
 * Checked BusinessException subclass for a failed remote connection, message only.
 */
package com.weldazo.exception;

public class RemoteConnetionFailureException extends BusinessException
{
    public RemoteConnetionFailureException(String message)
    {
        super(message);
    }
}
