/*
 * Holds an error code, a message and the request text that caused it. Every field starts empty
 * rather than null.
 */
package com.weldazo.exception;

public class ErrorObject
{
    private String errorMessage = "";
    private String errorCode = "";
    private String requestString = "";

    public ErrorObject()
    {
    }

    public void setRequestString(String requestString)
    {
        this.requestString = requestString;
    }

    public void setErrorMessage(String errorMessage)
    {
        this.errorMessage = errorMessage;
    }

    public void setErrorCode(String errorCode)
    {
        this.errorCode = errorCode;
    }

    public String getErrorMessage()
    {
        // The request is appended with no separator: message "Failed: " plus request "AT+X" yields
        // "Failed: AT+X".
        if (requestString.length() > 0)
            return errorMessage + requestString;
        else
            return errorMessage;

    }

    public String getErrorCode()
    {
        return errorCode;
    }
}
