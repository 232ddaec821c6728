/*
 * Uses a bound server socket as a single-instance lock for the application. isMMIRunning reads the
 * port from the "StartupPort" key of the "Startup" resource bundle and falls back to 21942 when
 * the key is missing or not a number. It then tries to bind that port. A successful bind returns
 * false and keeps the socket in a static field. A BindException or any other IOException returns
 * true.
 */
package com.weldazo.update.service;

import com.weldazo.commonlib.MessageHandler;
import com.weldazo.log.service.LogController;

import java.io.IOException;
import java.net.BindException;
import java.net.ServerSocket;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * MMIFinder is used to find out whether another instanace of LaunchPad application is running.       
 *
 */

public class MMIFinder {

    /**
     * Static so the bound socket lives as long as the class; closing it frees the port, and a
     * second instance could then bind it.
     */
    private static ServerSocket m_objLockSocket;

    /**
     * Method checks whether the currently application running in system is only the instance of 
     * LaunchPad application. Returns true if another instance is found or the port can not be opened.  
     */
	public boolean isMMIRunning() {
        LogController m_objLogController = null;
        String strPort;
        // Used when the resource bundle or key is missing, or when its value is not a valid
        // integer.
        int nPort = 21942;
       
        // The missing-resource and bad-number cases are ignored silently and keep the default
        // port; any other exception is shown, and the log controller lookup is retried.
        try {
            m_objLogController = LogController.getLogController();
            ResourceBundle objResBundle = ResourceBundle.getBundle("Startup");
            strPort = objResBundle.getString("StartupPort");
            nPort = Integer.parseInt(strPort);
        } catch(MissingResourceException mre) {
                        	           	
        } catch(NumberFormatException nfe) {
                            
        } catch (Exception objIOExp) {
        	MessageHandler.getMessageHandler().displayMessage(objIOExp.getMessage());
        	try {
                m_objLogController = LogController.getLogController();
            } catch (Exception objIOExp1) {
            	MessageHandler.getMessageHandler().displayMessage(objIOExp1.getMessage());
            }
        }
        
        try {
            // A backlog of 0 makes Java use its default backlog. Binding succeeds only if no other
            // process holds the port.
            m_objLockSocket = new ServerSocket(nPort, 0);            
            m_objLogController.addLogMsg("event", "info", "Update Functinality ::"
        				+ "Starting the instance of LaunchPad Application.");
             return false;
            
        } catch (BindException e) {
             

            // A bind failure is taken to mean another instance already holds the port, so true is
            // returned.
            String strMsg = "Can not open the Multiple instance of "
                            + "LaunchPad Application: " 
                            + "Closing Second instance of LaunchPad application.";
            System.err.println(strMsg);
            m_objLogController.addLogMsg("event", "error",
            		new StringBuilder("Update Functinality :: ").append(strMsg).toString());
            return true;

        } catch (IOException e) {
        	 // Any other socket error is also reported as an instance running, so startup stops
        	 // rather than continuing without the lock.
        	 String strMessage = new StringBuilder(
                    "IOException occured while opening a ServerSocket at port:  ")
                    .append(nPort).append(
                            " Closing instance of LaunchPad Application. Exception= ").append(
                            e.getMessage()).toString();

            System.err.println(strMessage);
           
            m_objLogController.addLogMsg("event", "error",
            		new StringBuilder("Update Functinality :: ").append(strMessage).toString());
            return true;
        }
       
    }
}
