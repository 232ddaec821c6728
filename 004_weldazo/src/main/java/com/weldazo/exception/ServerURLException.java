/*
 * Checked BusinessException subclass for problems with a server URL, message only.
 */
package com.weldazo.exception;

public class ServerURLException extends BusinessException
{
    public ServerURLException(String message)
    {
        super(message);
    }
}
