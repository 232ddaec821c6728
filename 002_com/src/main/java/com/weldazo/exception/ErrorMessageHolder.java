/*
 * Keeps one process-wide list of ErrorObject entries. getHolder creates the single holder on first
 * call. Callers add to, remove from or read the shared Vector directly.
 */
package com.weldazo.exception;

import java.util.Vector;

public class ErrorMessageHolder
{
	private Vector<ErrorObject> errorObjectList=new Vector<ErrorObject>();
	private static ErrorMessageHolder messageHolder=null;
	
	private ErrorMessageHolder()
	{
		
	}
	
	public static ErrorMessageHolder getHolder()
	{
		if(messageHolder==null)
			messageHolder=new ErrorMessageHolder();
		return messageHolder;
	}
	
	public Vector<ErrorObject> getErrorObject()
	{
		return errorObjectList;
	}
	
	public void addErrorObject(ErrorObject errObject)
	{
		errorObjectList.add(errObject);
	}
	
	public void removeErrorObject(ErrorObject errObject)
	{
		// Prints whether a match was removed. ErrorObject does not override equals, so only the
		// same instance matches.
		System.out.println("ErrorMessageHolder.removeErrorObject() "+errorObjectList.remove(errObject));
	}
}
