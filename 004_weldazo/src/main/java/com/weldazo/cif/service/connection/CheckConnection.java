package com.weldazo.cif.service.connection;

import com.weldazo.cif.service.ServiceRequestProcessor;

/**
 * The class which contains methods to check connections.
 *
 */
public class CheckConnection
{
	
	/**
	 * This method is used to check the connection of the UT.
	 * 
	 * @return Flag for connection status.
	 */
	public static boolean connectionStatus()
	{
		ServiceRequestProcessor processor = ServiceRequestProcessor.createRequestProcessor();
		// Only a return code of 0 counts as connected; any other value makes this return false.
		int ok = processor.processRequest("AT","AT",5000);
		System.out.println("CheckConnection.connectionStatus() Checking the status of UT-----successState------>"+ok);
		if(ok == 0)
		{
			return true;
		}
		else
		{
			return false;
		}
	}
}
