/*
 * Opens one shared link to the unit, over the network or a serial port, and keeps it in a static
 * field so every instance and static method sees the same link. Each opening path closes any open
 * link and logs the attempt. It then creates and initializes the connection object, and only if
 * that succeeds does it register three disconnect listeners and run the handshake. The link is
 * returned only after a successful handshake; otherwise the launch pad model is marked not
 * connected and null is returned. closeConnection and getCurrentConnection work on that same
 * field, and getAllPorts lists the serial port names.
 */
package com.weldazo.cif.service.connection;

import Serialio.SerialPortLocal;

import com.weldazo.cif.exception.ConnectionException;
import com.weldazo.cif.service.ServiceRequestProcessor;
import com.weldazo.cnm.service.IPRenewal;
import com.weldazo.log.service.LogController;
import com.weldazo.startup.model.LaunchPadModel;
import com.weldazo.startup.ui.LaunchPadUI;

import java.io.IOException;
import java.util.List;
import java.util.Vector;

/**
 * The class that creates the interface.
 *
 *
 */
public class ConnectionFactory
{
    public LogController m_LogController;
	/**
	 * Null means no link; getConnection sets it, and closeConnection and every failure path clear
	 * it.
	 */
	private static UTConnection connection = null;
	private static String sConnectionInterface=null;
	
    /** 
	 * This method is used to get an IP line interface from the unit table.
	 * 
	 * @return UTConnection
	 * 
	 */
	public UTConnection getConnection(String ipAddress,String portNumber)
		throws com.weldazo.cif.exception.ConnectionException
	{
		boolean handshake = false;
		
		// Clears the listeners of any earlier link, so only those registered for this attempt are
		// told of a drop.
		DisconnectManager.getDisconnectManager().resetActors();
		if(connection != null && ! connection.isClosed())
        {
            connection.closeConnection();
            connection=null;
        }
        m_LogController=getLogger();
        m_LogController.addLogMsg("event","info", "Attempting to connect at IP: "+ipAddress+" and port: "+portNumber);
        // Returns the existing LanConnection unless it is null or lost, in which case a new one is
        // built and registered as a disconnect listener.
        connection = LanConnection.createLanConnection();

        boolean initialize = connection.initialize(ipAddress,portNumber);
        System.out.println("ConnectionFactory.getConnection() handshake = "+initialize);
		// The handshake is attempted only when initialize succeeded; otherwise handshake stays
		// false and the method returns null.
		if(initialize)
		{
			try
			{
                DisconnectManager.getDisconnectManager().registerActor(LaunchPadUI.getLaunchPadUI());
                DisconnectManager.getDisconnectManager().registerActor(ServiceRequestProcessor.createRequestProcessor());
                DisconnectManager.getDisconnectManager().registerActor(IPRenewal.getInstance());
			    handshake = connection.doHandShake();
				
			}catch(Exception e)
			{
                m_LogController.addLogMsg("Exception while handshake : ",e);
				// Any handshake failure, including an interrupt, reaches the caller as a
				// ConnectionException carrying the original exception's text.
				throw new ConnectionException(e.toString());
				
			}
		}
		else
        {
            DisconnectManager.getDisconnectManager().resetActors();
            connection.closeConnection();
            connection = null;
        }
		// ConnectionHandler.connectToUT treats the null return as failure and notifies all
		// registered listeners.
		if(handshake){
			return connection;
		}
		else{
			LaunchPadModel.getLaunchPadModel().setConnectedToUT(false);
			connection=null;
			return connection;
		}
		
	}
	
	private LogController getLogger()
	{
		LogController logCon=null;
		try {
			logCon= LogController.getLogController();
		} catch (IOException e) {
		}
		return logCon;
	}
	
	
	/** 
	 * This method is used to close connection.
	 * 
	 * 
	 */
	public static void closeConnection(){
		try {
			if(connection!=null){
			connection.closeConnection();
			}
		} catch (ConnectionException e) 
		{
			e.printStackTrace();
		} finally{
			// The field is cleared in finally, so it is null even when closing throws.
			connection = null;
			}
	}
	
	/** 
	 * This method is used to get an Serial line interface from the unit table.
	 *  
	 * @return UTConnection
	 * 
	 */
	public UTConnection getConnection(String portNumber)
		throws com.weldazo.cif.exception.ConnectionException
	{
		boolean handshake = false;
		
		if(connection != null && ! connection.isClosed()){
			connection.closeConnection();
			connection = null;
		}
		
        m_LogController=getLogger();
        m_LogController.addLogMsg("event","info", "Attempting to connect at port: "+portNumber);
  
		connection = SerialConnection.createSerialnConnection();
	    // The serial path passes null for the address, so only the port is used.
	    boolean initialize = connection.initialize(null,portNumber);
	    System.out.println("ConnectionFactory.getConnection() handshake = "+initialize);
		if(initialize)
		{
			try {
				DisconnectManager.getDisconnectManager().registerActor(LaunchPadUI.getLaunchPadUI());
                DisconnectManager.getDisconnectManager().registerActor(ServiceRequestProcessor.createRequestProcessor());
                DisconnectManager.getDisconnectManager().registerActor(IPRenewal.getInstance());
				handshake = connection.doHandShake();
		    } catch (InterruptedException e) {
		    	e.printStackTrace();
		    }
		
		}
		 else
		    {
			 	connection.closeConnection();
		    	connection = null;
		    	
		    }
		if(handshake){
			return connection;
		}
		else{
			LaunchPadModel.getLaunchPadModel().setConnectedToUT(false);
    		connection=null;
    		return connection;
    	}
	}
	
	/**
	 * Null when no link is open or the last attempt failed.
	 */
	public static UTConnection getCurrentConnection(){
		return connection;
	}
	
	
	/** 
	 * This method is used to get ports of the UT. 
	 * 
	 * @return List containing ports of the UT. 
	 * 
	 */
	public static List getAllPorts(){
		List ports = new Vector();
		String port = "";
		 try
		   {
			  // If listing the ports throws, the error is printed and the list returned is empty.
			  String[] portNames=SerialPortLocal.getPortList();
			  for(int i=0; i<portNames.length;i++)
		      {
			  	ports.add(portNames[i]);
		      }
		   }
		    catch(Exception e)
		    {
		    	e.printStackTrace();
		    }
		return ports;
	}
}
