package com.weldazo.exception;

/**
 * No mail program or browser could be started. The message is the error code callers hand to
 * MessageHandler.displayMessage.
 */
public class NomailerFoundException extends Exception
{
    public NomailerFoundException()
    {
        this("NRM_0001");
    }

    public NomailerFoundException(String message)
    {
        super(message);
    }
}
