/*
 * Loads the label map for a named screen from the screen resource manager. On any failure it logs
 * the message as a fatal event, shows the logging error if logging also fails, and returns null.
 */
package com.weldazo.contacts.service;

import com.weldazo.commonlib.MessageHandler;
import com.weldazo.log.service.LogController;
import com.weldazo.resourcemgt.ScreenResourceManager;

import java.io.IOException;
import java.util.HashMap;

public class ScreenLabelHandler {
	public static HashMap getScreenLabels(String strScreenName)
	{
		String strErrorMessage="";
		HashMap hmScreenLabels = null;
		try
		{
			hmScreenLabels=(HashMap) ScreenResourceManager.getScreenElements(strScreenName);
			
		}
		catch (Exception fnfe)
		{
			strErrorMessage=fnfe.getMessage();
			try
			{
				LogController logController=LogController.getLogController();
				logController.addLogMsg("event","fatal",strErrorMessage);
			}
			catch(IOException e)
			{
				MessageHandler.getMessageHandler().displayMessage(e.getMessage());				
			}
		}
		
		return hmScreenLabels;
	}

}
