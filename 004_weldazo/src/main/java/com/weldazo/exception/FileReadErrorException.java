/*
 * Checked BusinessException subclass for errors while reading a file.
 */
package com.weldazo.exception;

public class FileReadErrorException extends BusinessException
{
    public FileReadErrorException(String message)
    {
        super(message);
    }
}
