package com.weldazo.cif.service;

import com.weldazo.cif.service.connection.ConnectionFactory;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

/**
 *This class is used to send the command from GUI to device.
 */

public class LPTaskExecutor implements Callable<Boolean> {
	
	private String command = "";
	/**
	 * This is the wait in milliseconds when setTimeout is not called: 50000 ms is 50 s.
	 */
	private int nTimeout = 50000;

	/*
	 * This method is used for calling the LPTaskExecutor 
	 * and sends the command to device.
	 */
	public Boolean call() throws Exception {
		boolean bSetData= false;
		// The lock is taken before sending, so a fast reply's signal waits for the await below;
		// it is released here when nothing was sent.
		ConditionHandling.createConditionHandler().getLock().lock();
		try {
		bSetData = ConnectionFactory.getCurrentConnection().sendData(command);
		} finally {
			if (!bSetData)
				ConditionHandling.createConditionHandler().getLock().unlock();
		}
		// The result is false only when sendData fails, and no wait happens then.
		if(bSetData == false)
		{
			return false;
		}
		else
		{
			 try 
			 {	
				// The lock must be held before await. Await releases it while waiting and
				// reacquires it before returning, and the finally block releases it.
	        	ConditionHandling.createConditionHandler().getCondition().await(nTimeout, TimeUnit.MILLISECONDS);

			 } 	          
	        	catch (InterruptedException e) {
			System.out.println("MyTask.call() InterruptedException");
	        	} 
		    	catch (Exception e) {
			System.out.println("MyTask.call() Exception");
			System.out.println("Check Exception - problem");
	        	}
		    	finally{
		    		
		    		// Unlock the resources
		    		ConditionHandling.createConditionHandler().getLock().unlock();

		    }
		 
		}
		// True means only that the send succeeded. A signal, a timeout or an interruption all end
		// here.
		return true;
	}
	
	/*
	 * This method is used for setting the command
	 * that is sent to the device.
	 */
	
	public void setCommand(String input)
	{
		command = input;
	}
	
	/*
	 * This method is used to set the timeout
	 * when the particular command is executed.
	 */
	
	public void setTimeout(int input)
	{
		nTimeout = input;
	}	
}
