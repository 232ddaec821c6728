/*
 * Checked BusinessException subclass for a failed file download, with a message.
 */
package com.weldazo.exception;

public class FileDownloadFailureException extends BusinessException
{
    public FileDownloadFailureException(String message)
    {
        super(message);
    }
}
