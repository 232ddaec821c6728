/*
 * Checked BusinessException subclass for a value missing from a property file.
 */
package com.weldazo.exception;

public class PropertyFileValueMissingException extends BusinessException
{
    public PropertyFileValueMissingException(String message)
    {
        super(message);
    }
}
