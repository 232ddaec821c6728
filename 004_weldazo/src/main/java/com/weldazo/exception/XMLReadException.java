/*
 * Checked BusinessException subclass for failures while reading XML, message only.
 */
package com.weldazo.exception;

public class XMLReadException extends BusinessException
{
    public XMLReadException(String message)
    {
        super(message);
    }
}
