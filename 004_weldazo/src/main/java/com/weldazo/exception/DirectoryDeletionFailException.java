/*
 * Checked BusinessException subclass for a failed directory deletion, message only.
 */
package com.weldazo.exception;

public class DirectoryDeletionFailException extends BusinessException
{
    public DirectoryDeletionFailException(String message)
    {
        super(message);
    }
}
