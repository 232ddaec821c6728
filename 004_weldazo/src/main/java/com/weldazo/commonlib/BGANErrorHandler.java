package com.weldazo.commonlib;

/**
 * Shows or logs an error of one message file; MessageHandler loads the implementation named
 * com.weldazo.commonlib.<file>Handler.
 */
public interface BGANErrorHandler
{
    void displayMessage(MMIErrorInfo errorInfo, int displayType);

    void displayMessage(MMIErrorInfo errorInfo, int displayType, String strUserText);
}
