/*
 * Keeps one process-wide list of ErrorObject entries that callers add to, read and remove from
 * through the shared instance that getHolder hands out.
 */
package com.weldazo.exception;

import java.util.Vector;

public class ErrorMessageHolder
{

    private Vector<ErrorObject> errorObjectList = new Vector<ErrorObject>();
    private static ErrorMessageHolder messageHolder = null;
    private ErrorMessageHolder()
    {
    }

    /**
     * Creates the instance on the first call and returns that same one afterwards.
     */
    public static ErrorMessageHolder getHolder()
    {
        if (messageHolder == null)
        {
            messageHolder = new ErrorMessageHolder();
        }
        return messageHolder;
    }

    /**
     * Returns the list itself rather than a copy, so any change a caller makes shows up here.
     */
    public Vector<ErrorObject> getErrorObject()
    {
        return errorObjectList;
    }

    public void addErrorObject(ErrorObject object)
    {
        errorObjectList.add(object);    
    }
    
    public void removeErrorObject(ErrorObject object)
    {
        // Vector.remove drops the first entry equal to the argument, which for ErrorObject means
        // the same instance, and the printed boolean shows whether one was found.
        System.out.println("ErrorMessageHolder.removeErrorObject() " +errorObjectList.remove(object));    
    }
}
