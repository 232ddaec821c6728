/*
 * Checked BusinessException subclass for a file that was not found.
 */
package com.weldazo.exception;

public class FileNotFoundErrorException extends BusinessException
{
    public FileNotFoundErrorException(String message)
    {
        super(message);
    }
}
