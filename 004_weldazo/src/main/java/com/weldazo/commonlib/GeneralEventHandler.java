/*
 * Receives unsolicited responses, logs them unless the command is _ISIG, and hands each one on a
 * newly started thread to the event handler that UnsolicEventHandlerFactory returns for the
 * command name. The class is a lazily created singleton, and its logger is a static field set once
 * when the class loads.
 */
package com.weldazo.commonlib;

import com.weldazo.log.service.LogController;

import java.io.IOException;

public class GeneralEventHandler {

	private static GeneralEventHandler handler = null;
	/**
	 * Null if the log controller can't be obtained at class load; the logging in handleUnsolic
	 * then throws.
	 */
	static LogController m_logController = getLogger();
	/*
	 * This method gets logger instance
	 */
	public static LogController getLogger(){
		LogController m_logController =null;
		try {
			m_logController = LogController.getLogController();
		} catch (IOException e) {
		}
		return m_logController;
	}
	
	private GeneralEventHandler(){
		
	}
	/*
	 * This method returns GeneralEventHandler instance 
	 * 
	 */
	public static GeneralEventHandler getHandler(){
		if(null ==handler){
			handler = new GeneralEventHandler();
		}
		return handler;
	}
	
	
	public void handleUnsolic (String response, String commandName){
		
		System.out.println("GeneralEventHandler.handleUnsolic() command name="+commandName);
		System.out.println("GeneralEventHandler.handleUnsolic() response="+response);
		if(!commandName.equalsIgnoreCase("_ISIG")){
			m_logController.addLogMsg("event", "info", "GeneralEventHandler.handleUnsolic() - Unsolic Response ="+response.trim());
			m_logController.addLogMsg("event", "info", "GeneralEventHandler.handleUnsolic() - Unsolic Commandname ="+commandName);
			m_logController.addLogMsg("Simulator","info","UNSOLIC : "+response);

		} 
		final String response1 = response;
		try {
			// The first character is dropped before lookup, so "_ISIG" asks the factory for
			// "ISIG". An empty command name throws here.
			// "+CME ERROR" becomes "CMEERROR".
			final EventHandler eventHandler = UnsolicEventHandlerFactory.getFactory().getEventHandler(commandName.substring(1).replace(" ", ""));
			// Each event runs on its own new thread, so handleUnsolic returns at once and several
			// responses may be processed concurrently and in any order.
			Thread eventhandlerThread = new Thread ( new Runnable(){
				@Override
				public void run(){		
					eventHandler.processEvent(response1.trim());
				}
			});
			eventhandlerThread.start();

		} catch (ClassNotFoundException e) {
			// With no handler class for the command, the response is only printed and then
			// dropped.
			System.out.println("GeneralEventHandler.handleUnsolic() - ClassNotFoundException occured");
			System.out.println(e.getLocalizedMessage());
		}

	}
}
