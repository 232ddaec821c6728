package com.weldazo.commonlib;

import com.weldazo.log.service.LogController;

import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * This handler dispatches unsolicited responses to their event handlers.
 *
 */
public class GeneralEventHandler
{
	/**
	 * Created on the first getHandler call. The null check is not synchronized.
	 */
	private static GeneralEventHandler handler = null;
	private EventHandler m_eventHandler;
	/**
	 * Set during class initialisation and may be null if the logger could not be created.
	 */
	static LogController m_logController = getLogger();
	
	/**
	 * This method gets the LogController instance
	 * @return LogController instance, or null if it could not be created
	 */
	public static LogController getLogger()
	{
		LogController logCont = null;
		try
		{
			logCont = LogController.getLogController();
		}
		catch(IOException ie)
		{
		}
		return logCont;
	}
	
	/**
	 * Private constructor
	 * 
	 */
	private GeneralEventHandler()
	{
		
	}
	/**
	 * This method gets an isntance of GeneralEventHandler
	 * @return GeneralEventHandler handler
	 */
	public static GeneralEventHandler getHandler()
	{
		if(handler == null)
		{
			handler = new GeneralEventHandler();
		}

		return handler;
	}
	/**
	 * This method looks up the handler for the command
	 * and sends the response to it for processing.
	 * 
	 * @param response String
	 * @param unsolicCommandName String
	 */
	public void handleUnsolic(String response, String unsolicCommandName)
	{
		System.out.println("GeneralEventHandler.handleUnsolic() command name="+unsolicCommandName);
		System.out.println("GeneralEventHandler.handleUnsolic() response="+response);
		
		try
		{
			// The first character of the command name is dropped before the handler lookup, so an
			// empty name throws. The response is trimmed before it is processed.
			m_eventHandler = UnsolicEventHandlerFactory.getFactory().getEventHandler(unsolicCommandName.substring(1));
			m_eventHandler.processEvent(response.trim());
		}	
		catch(java.lang.ClassNotFoundException fetchHandlerEx)
		{
			System.out.println("GeneralEventHandler.handleUnsolic() - ClassNotFoundException occured");
			System.out.println(fetchHandlerEx.getLocalizedMessage());
		}
		catch(FileNotFoundException fne)
		{
			System.out.println("GeneralEventHandler.handleUnsolic() - FileNotFoundException occured");
			System.out.println(fne.getLocalizedMessage());
		}
		catch(IOException io)      
		{
			System.out.println("GeneralEventHandler.handleUnsolic() - IOException occured");
			System.out.println(io.getLocalizedMessage());
		}
	}
		
}
