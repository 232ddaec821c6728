/*
 * Manages the network link to the unit as one shared instance, reused until it is lost or closed.
 * initialize opens the socket. doHandShake sends "AT" and waits on the shared condition until
 * notifyResponseArrived signals it or the timeout passes, then checks the held response for "OK".
 * Only a passing handshake marks the link live; sendData refuses to send while it is not live.
 * notifyDisconnect and closeConnection mark the link lost, so the next createLanConnection builds
 * a fresh instance.
 */
package com.weldazo.cif.service.connection;

import com.weldazo.cif.service.Actor;
import com.weldazo.cif.service.CommandRegistry;
import com.weldazo.cif.service.ConditionHandling;
import com.weldazo.cif.service.DisconnectNotification;
import com.weldazo.cif.service.RegisteredActor;
import com.weldazo.cif.service.ResponseHolder;
import com.weldazo.commonlib.TimeoutResourceManager;
import com.weldazo.log.service.LogController;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

public class LanConnection implements Actor,UTConnection,DisconnectNotification
{
	private LanSocket lanSocket = null;
	/**
	 * Starts true, so a new instance counts as closed until a handshake succeeds; isConnected and
	 * isClosed both read this flag.
	 */
	private volatile boolean connectionLost = true;
	private static LanConnection connection = null; 
	
	private LogController m_LogController=null;
	
	
	public static LanConnection createLanConnection(){
		
		// A live instance is returned as is, without registering it again with the
		// DisconnectManager.
		if(connection == null || connection.connectionLost){
			connection = new LanConnection();
			DisconnectManager.getDisconnectManager().registerActor(connection);
		}
		return connection;
	}
	
	private LanConnection(){
		
	}
	
	
	public boolean initialize(String ipAddress,String portNumber)
	{
		
		// An existing socket is reused; closeConnection nulls it, so the next initialize creates a
		// new one.
		if(lanSocket == null){
			lanSocket = LanSocket.createNewLanSocket();
		}
		
		if(!lanSocket.initialize(ipAddress,portNumber)){
			return false;
		}
		m_LogController=getLogger();
		return true;
	}
	
	/***********************************************************************
	* Description:Performs the initial Handshake with the UT
	* @throws InterruptedException
	************************************************************************/
	public boolean doHandShake()
    	throws InterruptedException
    {
		Thread.sleep(200);
		boolean success = false;
		boolean bResponse = false;
		
		// Registers the shared instance to receive the reply; notifyResponseArrived later removes
		// it and the "AT" command.
		RegisteredActor.getRegisteredActor().registerActor(connection);
		CommandRegistry.getCommandRegistry().register("AT");
		// The lock is taken before sending, so the reply's signal cannot come before the wait.
		ConditionHandling.createConditionHandler().getLock().lock();
		try
		{
			lanSocket.sendData("AT");
			// await releases the lock while waiting and returns when signalled or after the
			// timeout configured for "AT".
			bResponse = ConditionHandling.createConditionHandler().getCondition().await(TimeoutResourceManager.getTimeout("AT"),TimeUnit.MILLISECONDS);
		}
		catch(InterruptedException e)
		{
			System.out.println("LanConnection.doHandShake()---------InterruptedException----------"+e.toString());
			closeConnection();
			throw e;
		}
		catch(Exception e)
		{
			System.out.println("LanConnection.doHandShake()---------Exception---------------------"+e.toString());
		}
		finally
		{ 
			ConditionHandling.createConditionHandler().getLock().unlock();
		}

		// The outcome depends only on whether the held response contains "OK"; a reply without it
		// closes the link and returns false.
		String responseOK = ResponseHolder.getResponseHolder().getResponse();
		System.out.println("Response Received for Handshake----------->"+responseOK);
    	
    	if(responseOK.indexOf("OK") != -1){
    		System.out.println("LanConnection.doHandShake() succeeded");
    		success = true;
    		m_LogController.addLogMsg("event","info", "The handshake is complete");
    		// This is the only place the link becomes live.
    		connectionLost = false;
    	}
    	else{
    		System.out.println("LanConnection.doHandShake() failed");
    		closeConnection();
    		success = false;
    	}
    	
    	return success;
		
	}
	
	/** 
	 * This method is used to send data through a IP line interface present in the unit table.
	 * 
	 * @return false if the connection is lost, true otherwise
	 * 
	 */
	public boolean sendData(String data)
	{
		// Once the link is lost, nothing is sent and false is returned until a new connection is
		// made.
		if(connectionLost){
			return false;
		}
		lanSocket.sendData(data);
		return true;
	}
	
	public void closeConnection()
	{
		try
		{
			if(lanSocket != null){
				lanSocket.close();
			}
		}
		finally{
			// Done in finally, so the state resets even when closing the socket throws; clearing
			// the static field forces createLanConnection to build a new instance.
			lanSocket = null;
			connection = null;
			connectionLost = true;
		}
		
	}

	public boolean isConnected()
	{
		return !connectionLost;
	}
	
	public void notifyDisconnect() 
	{
		System.err.println("LanConnection.notifyDisconnect()");
		m_LogController.addLogMsg("event","error", "LanConnection.notifyDisconnect()");
		// Clears every registered response receiver, not only this connection.
		RegisteredActor.getRegisteredActor().clearRegisteredActors();
		connectionLost = true;
	}
	
	private LogController getLogger()
	   {
		 LogController logCon=null;
		try
		{
		  logCon= LogController.getLogController();
		}
		 catch(IOException ex)
		 {
		   System.out.println(ex.getMessage());
		 }

		return logCon;
	   } 

	public boolean isClosed() 
	{
		return connectionLost;
	}

	@Override
	public void notifyResponseArrived() {
		
		System.out.println("LanConnection.notifyResponseArrived()---------------------------------------------------");
		CommandRegistry.getCommandRegistry().unRegister("AT");
		CommandRegistry.getCommandRegistry().resetCommandRegistry();
		RegisteredActor.getRegisteredActor().unregisterActor(connection);
		
		/**Unblock the thread waiting for the handshake response*/
		try{
			ConditionHandling.createConditionHandler().getLock().lock();
			ConditionHandling.createConditionHandler().getCondition().signalAll();
		}finally{
			ConditionHandling.createConditionHandler().getLock().unlock();
		}
		
	}

}
