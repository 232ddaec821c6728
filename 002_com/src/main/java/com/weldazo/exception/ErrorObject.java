/*
 * Carries an error code, a message and an optional request string, all starting empty.
 * getErrorMessage adds the request on a new line only when it is non-empty, e.g. "Timeout" and
 * "GET x" give "Timeout\r\nGET x".
 */
package com.weldazo.exception;

public class ErrorObject
{
	private String errorMessage="";
	private String errorCode="";
	private String requestString="";
	public ErrorObject()
	{
		
	}
	
	public void setRequestString(String request)
	{
		requestString=request;
	}
	public void setErrorMessage(String msg)
	{
		errorMessage=msg;
	}
	
	public void setErrorCode(String errCode)
	{
		errorCode=errCode;
	}
	
	public String getErrorMessage()
	{
		if(requestString.length()>0)
		return errorMessage+"\r\n"+requestString;
		else
			return errorMessage;
	}
	
	public String getErrorCode()
	{
		return errorCode;
	}
}
