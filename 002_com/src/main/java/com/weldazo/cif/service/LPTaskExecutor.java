package com.weldazo.cif.service;

import com.weldazo.cif.service.connection.LanConnection;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

/**
 * Sends one request over the LAN connection, then waits up to timeOut milliseconds for a signal on
 * the shared condition.
 */
public class LPTaskExecutor implements Callable
{
	private String requestString;
	private int timeOut;

	public LPTaskExecutor()
	{
		requestString ="";
		// Default wait of 50000 ms, that is 50 seconds.
		timeOut=50000;
	}

	public Boolean call() throws Exception
	{
		LanConnection lanObj = null;

		lanObj = LanConnection.createLanConnection();

		// Returns false only when sending fails. A signal, a timeout or an exception during the
		// wait all return true.
		// Take the lock before sending so a quick reply cannot signal before the wait begins.
		ConditionHandling.createConditionHandler().getLock().lock(); //get the lock
		boolean sent = false;
		try
		{
			sent = lanObj.sendData(requestString);
		}
		finally
		{
			if(!sent)
			{
				ConditionHandling.createConditionHandler().getLock().unlock(); //release lock
			}
		}
		if(!sent)
		{
			return false;
		}

		try
		{
	    	// The lock must be held before await. Await releases it while waiting and takes it
	    	// back before returning.

	    	ConditionHandling.createConditionHandler().getCondition().await(timeOut, TimeUnit.MILLISECONDS); //Wait till condition recieves signal
		}
		catch(InterruptedException intException)
		{
			System.out.println("MyTask.call() InterruptedException");
		}
		catch(Exception e)
		{
			System.out.println("MyTask.call() Exception");
			System.out.println("Check Exception - problem");
		}
		finally
		{
			ConditionHandling.createConditionHandler().getLock().unlock(); //release lock
		}

		return true;
	}

	public void setCommand(String command)
	{
		requestString  = command;
	}

	public void setTimeout(int timeout)
	{
		this.timeOut  = timeout;
	}
}
