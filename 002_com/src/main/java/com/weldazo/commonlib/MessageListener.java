package com.weldazo.commonlib;

import com.weldazo.exception.NomailerFoundException;
import com.weldazo.security.bo.LogInfo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.HashSet;
import java.util.Set;

/**
 * Listens for an action performed in the message Handler.
 * 
 *
 */
public class MessageListener implements ActionListener{

	public static String s_strEmail="Email";
	public static String s_strHelp="Help";
	public MessageHandlerUI m_msgHandlerUI;
	public String helpID="Q5";
    public MessageListener()
    {
    }

	/**
	 * Constructor of MessageListener
	 * 
	 * 
	 * @param msgUI 
	 *              the message handler UI this listener belongs to
	 * 
	 * 
	 */
	
    public MessageListener(MessageHandlerUI msgUI)
	{
		this.m_msgHandlerUI = msgUI;
	}
	/**
	 * Function to send event to other listener module
	 * 
	 * Description :-
	 * This function used for whenever action performed = Email 
     * then it sends an error report with the log files attached
	 * 
	 * @param evt 
	 *              ActionEvent that caused this method to be called
     *                       
	 * @return none           
	 * 
	 */

	public void actionPerformed(ActionEvent evt)
	{
		String strValue = evt.getActionCommand();
		
		// Only the Email command is handled. Help and any other command do nothing here.
		if(s_strEmail.equals(strValue))
		{
			String subject = "Error Report";
			// The static text areas on MessageHandlerUI must be filled before Email fires.
			String msg = "Error Code: " + MessageHandlerUI.s_errorCode.getText()+"\n";
			msg = msg + "Error Message :" + MessageHandlerUI.s_errorMessage.getText();
			// A set, so two identical log paths are attached only once.
			Set attatchments = new HashSet();
			com.weldazo.security.service.SecurityManager securityManager = com.weldazo.security.service.SecurityManager.getSecurityManager();
			LogInfo logInfo = securityManager.getLogInfo();
			// The paths are relative to the working directory. Example: user.dir "/app", path
			// "logs", name "net" gives "/app/logs/net.csv".
			String attachment1 = System.getProperty( "user.dir")+"/"+logInfo.getNetworkFilePath()+"/"+logInfo.getNetworkFileName()+".csv";
			String attachment2 = System.getProperty( "user.dir")+"/"+logInfo.getEventFilePath()+"/"+logInfo.getEventFileName()+".csv";
			attatchments.add(attachment1);
			attatchments.add(attachment2);
			
			try {
				Mailer.sendMail(subject, msg, attatchments);
			} catch (NomailerFoundException nmfe) {
				// A missing mailer is reported to the user instead of being thrown out of the
				// event handler.
				MessageHandler.getMessageHandler().displayMessage(nmfe.getMessage());
			}
			
		}
	}
}
