/*
 * Keeps one process-wide list of listeners to be told when the link to the unit drops. Connection
 * code clears the list and registers listeners, and on failure calls notifyAllActors, which tells
 * each listener and then empties the list.
 */
package com.weldazo.cif.service.connection;

import com.weldazo.cif.service.DisconnectNotification;

import java.util.Vector;

public class DisconnectManager {
	
	private static DisconnectManager manager = new DisconnectManager();
	
	private Vector<DisconnectNotification> registeredActor = new Vector<DisconnectNotification>();
	
	private DisconnectManager(){
		
	}
	
	public static DisconnectManager getDisconnectManager(){
		return manager;
	}
	
	public void resetActors(){
		
		synchronized(registeredActor)
		{
			registeredActor.clear();
		}
	}
	
	public void notifyAllActors()
	{
		synchronized(registeredActor)
		{
			for(int i=0;i<registeredActor.size();i++)
			{
				DisconnectNotification notifyer = registeredActor.get(i);
				notifyer.notifyDisconnect();
			}
			
			// The lock is re-entrant, so this nested call inside the same synchronized block does
			// not block.
			resetActors();
		}
	}
	
	public void  registerActor(DisconnectNotification notification){
		registeredActor.add(notification);
	}

	
	public void  unRegisterActor(DisconnectNotification notification){
		registeredActor.remove(notification);
	}

}
