/*
 * Checked BusinessException subclass for a process whose execution failed.
 */
package com.weldazo.exception;

public class ProcessExecutionFailureException extends BusinessException
{
    public ProcessExecutionFailureException(String message)
    {
        super(message);
    }
}
