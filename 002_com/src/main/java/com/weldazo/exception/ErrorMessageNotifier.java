/*
 * Holds one shared list of ErrorActor listeners and calls notifyErrorOccured on each, in
 * registration order. Callers such as LPLoggerThread first store an ErrorObject in
 * ErrorMessageHolder and then call notifyActors.
 */
package com.weldazo.exception;

import java.util.Vector;

public class ErrorMessageNotifier
{
	private Vector<ErrorActor> actorList=new Vector<ErrorActor>();
	private static ErrorMessageNotifier messageNotifier=null;
	
	private ErrorMessageNotifier()
	{
		
	}
	
	public static ErrorMessageNotifier getNotifier()
	{
		if(messageNotifier==null)
			messageNotifier=new ErrorMessageNotifier();
		return messageNotifier;
	}
	
	public void registerActor(ErrorActor actor)
	{
		actorList.add(actor);
	}
	
	public void notifyActors()
	{
		// Vector.add also locks the list, so registerActor cannot change it during the loop.
		synchronized(actorList)
		{
			
			for(int i=0; i<actorList.size(); i++)
			{
				ErrorActor act=actorList.get(i);
				act.notifyErrorOccured();
			}
		 }
	}
}
