/*
 * Holds a shared list of ErrorActor listeners and, on notifyActors, calls notifyErrorOccured on
 * each in the order they were registered, once per registration.
 */
package com.weldazo.exception;

import java.util.Vector;

public class ErrorMessageNotifier
{

    private Vector<ErrorActor> actorList = new Vector<ErrorActor>();
    private static ErrorMessageNotifier messageNotifier = null;
    private ErrorMessageNotifier()
    {
    }

    public static ErrorMessageNotifier getNotifier()
    {
        if (messageNotifier == null)
        {
            messageNotifier = new ErrorMessageNotifier();
        }
        return messageNotifier;
    }

    public void registerActor(ErrorActor actor)
    {
        actorList.add(actor);    
    }
    
    public void notifyActors()
    {
        // Locking the Vector holds off registerActor, since Vector.add takes the same lock, so the
        // list cannot grow while the loop runs.
        synchronized(actorList)
        {
            for(int i=0;i<actorList.size();i++)
            {
                actorList.get(i).notifyErrorOccured();
            }
        }
    }
    
}
