/*
 * Keeps a shared list of actors waiting for a device response; notifyResponseArrived tells each
 * one and then empties the list, so every wait needs a fresh registration.
 */
package com.weldazo.cif.service;

import java.util.Vector;

public class RegisteredActor
{
	private Vector<Actor> actorList = new Vector<Actor>();
	private static RegisteredActor actor = new RegisteredActor();
	private boolean flag = false;
	private RegisteredActor()
	{
	}
	public static RegisteredActor getRegisteredActor()
	{
		return actor;
	}
	public void registerActor(Actor e)
	{
		actorList.add(e);
	}
	public void notifyResponseArrived()
	{
		synchronized(actorList)
		{
			for(int i=0;i<actorList.size();i++)
				actorList.get(i).notifyResponseArrived();
			actorList.clear();
			
		}
	}
	public void clearRegisteredActors()
	{
		actorList.clear();
	}
	public void unregisterActor(Actor ref)
	{
		flag = actorList.remove(ref);
	}
}
