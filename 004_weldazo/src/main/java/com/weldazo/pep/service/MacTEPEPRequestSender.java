/*
 * Opens the UDP sockets used to talk to the local PEP server: one on a free port for sending SET
 * and GET requests to port 60000, and two bound to ports 50000 and 50019 that receive responses
 * and alarms, each read by its own MacTEPEPResponseProcessor thread. The sockets live in static
 * fields, so sendRequest and closeAllPEPSockets act on whatever the latest constructor opened.
 * Each socket opens independently; a failure is logged and the others still open.
 */
package com.weldazo.pep.service;

import com.weldazo.commonlib.MessageHandler;
import com.weldazo.log.service.LogController;
import com.weldazo.pep.exception.TCPPEPConnectionException;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;
import java.net.UnknownHostException;

import javax.swing.JOptionPane;

public class MacTEPEPRequestSender
{
/**
 * Requests go to this port on the local host; the two ports below are bound locally for incoming
 * datagrams.
 */
public int m_nServerPort = 60000;
public int m_alarmport=50019;
public int m_receivePort=50000;
	
	/**
	 * Static, so a second instance reassigns these fields and the static close method sees only
	 * the latest sockets.
	 */
	private static DatagramSocket m_datagramSocket;
	private static DatagramSocket m_alarmSocket;
	private static DatagramSocket m_receiveSocket; 
	private static LogController m_logController; 
	
	public MacTEPEPRequestSender(){
		try {
			// Every socket step below logs through this controller, so it is fetched first.
			m_logController = LogController.getLogController();	
		}
		catch (Exception e) {
			MessageHandler.displayMessage("PEP_0001");
		}	
		
		try {
			// socket used for sending SET and GET requests
			System.out.println("Creating sockets&&&&&&&&&&&&&&&&&&&&&&&&&&");
			// Bound to any free local port; it only sends, so its port number does not matter.
			m_datagramSocket = new DatagramSocket();
			m_logController.addLogMsg("network", "info", " A Datagram socket has been opened to send the SET and GET requests");
		}catch (SocketException e) {			
			e.printStackTrace();
			m_logController.addLogMsg("network", "info", "SocketException, Failed to open the Datagram socket to TCP PEP server " +
					"on port number "+m_nServerPort+" to send the SET and GET requests");
		}	
		
		try {
			// socket for the responses to the SET and GET requests
			m_receiveSocket = new DatagramSocket(m_receivePort);
			m_logController.addLogMsg("network", "info", " A Datagram socket has been opened to TCP PEP server " +
					"on port number "+m_receivePort+" to listen for the SET and GET responses");
			
			// The reader thread starts right after binding so responses are picked up as they
			// arrive; if binding fails no reader runs and the user sees TCP_PEP_102.
			new MacTEPEPResponseProcessor(m_receiveSocket).start();
		}catch (SocketException e) {
			m_logController.addLogMsg("network", "info", "SocketException, Failed to open the Datagram socket to TCP PEP server " +
					"on port number "+m_receivePort+" to listen for the SET and GET responses");
			MessageHandler.displayMessage("TCP_PEP_102");
		}

		try {			
			 //Socket for alarms for the TCP PEP	
			m_alarmSocket = new DatagramSocket(m_alarmport);						
			m_logController.addLogMsg("network", "info", " A Datagram socket has been opened to TCP PEP server " +
					"on port number "+m_alarmport+" to listen for the ALARMs");		
				
			new MacTEPEPResponseProcessor(m_alarmSocket).start();
			 
			
		} catch (SocketException e) {
		    m_logController.addLogMsg("network", "info", "SocketException, Failed to open the Datagram socket to TCP PEP server " +
					"on port number "+m_alarmport+" to listen for the ALARMs");
		    
		    MessageHandler.displayMessage("TCP_PEP_103");
		   
		}
		
	}
	
	/**
	 * Sends the whole array as one datagram to the local host; if the send socket never opened,
	 * the request is dropped without an error. Both failure paths raise TCPPEPConnectionException
	 * with code TCP_PEP_101.
	 */
	public void sendRequest(byte[] requestData) throws TCPPEPConnectionException
	{
		try
		{	
			System.out.println("In MacTEPEPRequestSender, Before send on DATAGRAM SOCKET**************REQUESTDATA "+requestData );
			System.out.println("request length="+requestData.length);
			System.out.println("The datagram socket is not null? "+m_datagramSocket);

			if(m_datagramSocket != null){
				m_datagramSocket.send(new DatagramPacket(requestData,requestData.length,InetAddress.getLocalHost(), m_nServerPort));
			}
			
		}
		catch (UnknownHostException e)
		{
			throw new TCPPEPConnectionException("TCP_PEP_101");
		}
		catch (IOException e)
		{
			throw new TCPPEPConnectionException("TCP_PEP_101");
		}
	}
	
	/**
	 * Closing a socket makes a thread blocked in receive on it get a SocketException, which ends
	 * that processor's loop.
	 */
	public static void closeAllPEPSockets(){
		
		if(m_datagramSocket != null){
		    m_datagramSocket.close();		   
		}
		
		if(m_alarmSocket != null){
		    m_alarmSocket.close();
		    
		}
		if(m_receiveSocket != null){
			  m_receiveSocket.close();
		
		}	
		
	}
	/**
	 * Manual check: binds the response and alarm ports, waits ten seconds, prints the sockets, and
	 * closes them once the dialog is confirmed.
	 */
	public static void main(String[] args){
		
		try{
			try {
				m_receiveSocket = new DatagramSocket(50000);
				Thread.sleep(10000);
				// getPort reports the connected remote port, so this unconnected socket prints -1.
				int port=m_receiveSocket.getPort(); 
				
				System.out.println("m_receiveSocket "+m_receiveSocket+" PORT NUM "+port);
				
			}catch (SocketException e) {			
				e.printStackTrace();
				
			}	
			
			try {			
				
				m_alarmSocket = new DatagramSocket(50019);						
								
				System.out.println("m_alarmSocket "+m_alarmSocket);
				
			} catch (SocketException e) {
				e.printStackTrace();
			}
			
			JOptionPane.showMessageDialog(null,"Click OK to close all the PEP SOckets");
		
			
			closeAllPEPSockets();
			
		}catch (Exception e){
			e.printStackTrace();
		}
		
	}

}
