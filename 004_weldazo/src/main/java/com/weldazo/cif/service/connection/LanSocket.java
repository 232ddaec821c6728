/*
 * Keeps one TCP link to the UT and a thread that reads its replies. initialize() pings the host
 * and opens the socket and its streams. startMonitor() then prepares RecievedDataStorage and a
 * fresh ResponseReader and starts the shared lanSock thread. run() turns incoming characters into
 * lines and hands each one to storage or, while a log-file read is pending, to ResponseProcessor;
 * sendData() writes commands on the same socket. When reading fails, run() clears storage and the
 * command registry, wakes waiters on the ConditionHandling condition, and either reports a
 * disconnect to DisconnectManager or only prints it, depending on IP renewal and on whether this
 * link is still current.
 */
package com.weldazo.cif.service.connection;

import com.weldazo.cif.service.CommandRegistry;
import com.weldazo.cif.service.ConditionHandling;
import com.weldazo.cif.service.RecievedDataStorage;
import com.weldazo.cif.service.ResponseProcessor;
import com.weldazo.cif.service.ResponseReader;
import com.weldazo.cif.service.TestPinging;
import com.weldazo.cnm.service.IPRenewal;
import com.weldazo.commonlib.MessageHandlerUI;
import com.weldazo.log.service.LogController;
import com.weldazo.ut.UTDetails;
import com.weldazo.util.service.HeartBeat;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.Socket;
import java.net.SocketException;

public class LanSocket extends Thread {
	//any data from socket should come here.
	private Socket						sock 				= null;
	private BufferedReader				m_bufferedReader	= null;
	/**
	 * Created when the class loads. close() sets it to null, and createNewLanSocket() or
	 * startMonitor() then builds a new instance, so a closed link is no longer lanSock.
	 */
	private static LanSocket			lanSock 			= new LanSocket();
	private RecievedDataStorage 		storage				= null;
	private PrintStream					m_PrintStream		= null;
	private static LogController 		logController 		= null;
	private UTDetails utDetails = null;
	private IPRenewal ipRenewal = null;
	public static LanSocket createNewLanSocket(){
		try {
			// Returns the shared instance and builds a new one only when close() has cleared it.
			// The process exits if the logger cannot be obtained, because sendData() and run() log
			// through it.
			logController 		= LogController.getLogController();
		} catch (IOException e) {
			System.out.println("LanSocket.createNewLanSocket() Unable to get the instance of Logger. Exiting system");
			System.exit(0);
		}if(lanSock == null){
			lanSock = new LanSocket();
		}
		return lanSock;
	}
	private LanSocket(){
		
	}
	public void sendData(String command){
		// "AT" commands, in any letter case, are sent but not logged; command must not be null.
		if(!command.equalsIgnoreCase("AT")){
			logController.addLogMsg("event", "info", "LanSocket.sendData() ="+command);
			logController.addLogMsg("Simulator", "info", "COMMAND : "+command);
		}
		// Blank or whitespace-only commands are logged but never written. m_PrintStream exists
		// only after a successful initialize(), and each command ends with a bare carriage return.
		if(command.trim().length()>0){
			m_PrintStream.print(command+"\r");
			System.out.println("\n****************************************************************************");
			System.out.println("Command Sent:["+command+"]");
			System.out.println("****************************************************************************\n");
		}
	}
	public void close(){
		try
		{
			// Stops the response reader first, then closes the socket, which makes the blocked
			// read in run() fail.
			if(ResponseReader.createResponseReader()!=null){
				ResponseReader.createResponseReader().stopThread();
			}
			if(sock != null){
				sock.close();
				if(m_PrintStream!=null)
					m_PrintStream.close();
			}
			sock = null;
			m_bufferedReader = null;
			m_PrintStream=null;
			// With lanSock null, the failure handlers treat this link as replaced whenever
			// ConnectionFactory reports a current connection, and the next createNewLanSocket()
			// builds a new instance.
			lanSock = null;
		}catch(IOException ex){
			ex.printStackTrace();
		}
	}
	public boolean initialize(String host, String port){
		boolean isConnected = false;
		// The socket is opened only when pingTest returns 0; any other result returns false and
		// leaves the fields unchanged.
		if(new TestPinging().pingTest(host) == 0 ) {
			InputStream inputStream = null;
			try{
				sock = new Socket(host ,Integer.parseInt(port));
				m_PrintStream 	= new PrintStream(sock.getOutputStream());
				inputStream 	= sock.getInputStream();
			}catch(IOException e){
				// A connection that cannot be opened returns false before startMonitor(), so no
				// reader thread is started for it.
				System.err.println("LanSocket.initialize() ------ "+e.getMessage());
				return false;
			}
			// The reader must exist before startMonitor() starts the thread, because run() reads
			// from it at once.
			m_bufferedReader 	= new BufferedReader(new InputStreamReader(inputStream));
			startMonitor();
			isConnected = true;
		}
		return isConnected;
	}
	public void run(){
		System.out.println("LanSocket.run()------------------started");
		String response = "";
		char ch;
		try{
			while(true){
				ch = (char)m_bufferedReader.read();
				// A lone '?' is printed and dropped; it never reaches storage.
				if(ch == '?'){
					System.err.println("Character ?");
				}else if(ch == '>'
							&& !UTDetails.getDetails()
								.getUtIdentification().getManufactureName()
									.equalsIgnoreCase("JRC")){
					System.err.println("\n############################################################################");
					System.err.println("Response Recd:["+ch+"]");
					System.err.println("############################################################################\n");
					// For manufacturers other than the one checked, a single '>' prompt is stored
					// as "OK\r\n".
					response = "OK";
					System.err.println("Single character output from UT -"+ch+"-");
					storage.dataReceieved(response+"\r\n");
				}
				else{
					// Any other character starts a line and is joined to the rest read by
					// readLine(), so 'O' followed by "K" becomes "OK". "\r\n" is added back on
					// storing because readLine() strips the terminator.
					response = new Character(ch).toString();
					String line = m_bufferedReader.readLine();
					if(line == null){
						// end of stream: the connection has been closed
						throw new SocketException();
					}
					response += line;
					// While a log-file read command is pending, each line goes to
					// _handleILOGResponse and bypasses storage.
					if(CommandRegistry.getCommandRegistry().isTerminalLogFileReadCommandSent()){
						ResponseProcessor._handleILOGResponse(response);
						System.err.println("LanSocket.run()_handleILOGResponse:"+response+":end");
					}
					else{
						storage.dataReceieved(response+"\r\n");
					}
					System.out.println("\n############################################################################");
					System.out.println("Response Recd:["+response+"]");
					System.out.println("############################################################################\n");
				}
			}
		}catch(SocketException	e){
			System.err.println("\n***************SocketException***************");
			System.err.println(e.toString());
			System.err.println("***************######***************\n");
			// Every failure path disposes the message dialog, empties storage and resets the
			// command registry before deciding whether to report a disconnect; a replaced link
			// leaves storage and the registry to the current link, whose replies they hold.
			if(MessageHandlerUI.getMessageHandlerUI()!=null){
				MessageHandlerUI.getMessageHandlerUI().dispose();
				}
			if (ConnectionFactory.getCurrentConnection() == null || lanSock == this) {
			if (storage!=null) {
				storage.clearAllData();
				}
			CommandRegistry.getCommandRegistry().resetCommandRegistry();
			}
			logController.addLogMsg("event", "error", "LanSocket.run() - Socket excpetion occured");
			logController.addLogMsg("LanSocket.run() - ", e);
			exceptionHandling(e);
		}catch(IOException e){
			System.err.println("\n***************IOException***************");
			System.err.println(e.toString());
			System.err.println("***************######***************\n");
			// Wakes every thread waiting on the shared condition, so a sender waiting for a reply
			// stops waiting now instead of at its timeout.
			sendSignal();
			if(MessageHandlerUI.getMessageHandlerUI()!=null){
				MessageHandlerUI.getMessageHandlerUI().dispose();
				}
			// Unlike the other two handlers, an IOException clears storage and the registry and
			// reports a disconnect whichever link is current.
			if (storage!=null) {
				storage.clearAllData();
				}
			CommandRegistry.getCommandRegistry().resetCommandRegistry();
			logController.addLogMsg("event", "error", "LanSocket.run() - IOException occured");
			logController.addLogMsg("LanSocket.run() - ", e);
			HeartBeat.createInstance().stopHeartBeat();
			(DisconnectManager.getDisconnectManager()).notifyAllActors();
		}catch(NullPointerException e){
			System.err.println("\n***************NullPointerException***************");
			System.err.println(e.toString());
			System.err.println("***************######***************\n");
			// A NullPointerException can come from m_bufferedReader being set to null by close()
			// while this loop runs.
			sendSignal();
			if(MessageHandlerUI.getMessageHandlerUI()!=null){
				MessageHandlerUI.getMessageHandlerUI().dispose();
				}
			if (ConnectionFactory.getCurrentConnection() == null || lanSock == this) {
			if (storage!=null) {
				storage.clearAllData();
				}
			CommandRegistry.getCommandRegistry().resetCommandRegistry();
			}
			// During IP renewal the exception is only logged; the heartbeat keeps running and no
			// disconnect is reported.
			if (IPRenewal.getInstance().getIPRenewalProgressStatus()){
					System.out.println("LanSocket.run()  if IPRenewalProgress && Null Pointer exception  ---    "+e.getMessage());
					logController.addLogMsg("event", "error", "LanSocket.run()  if IPRenewalProgress && Null Pointer exception  ---    "+e.getMessage());
			}else if (ConnectionFactory.getCurrentConnection() != null && lanSock != this) {
				// Closed by close() while another link became current: as in exceptionHandling.
				System.out.println("LanSocket.run() disconnect of a replaced link  ---    "+e.getMessage());
			}else {
			logController.addLogMsg("event", "error", "LanSocket.run() - NullPointerException occured");
			logController.addLogMsg("LanSocket.run() - ", e);
			HeartBeat.createInstance().stopHeartBeat();
			(DisconnectManager.getDisconnectManager()).notifyAllActors();
			}
		} 
	}
	/**
	 * Decides whether a SocketException counts as a UT disconnect. For the brand checked here,
	 * with IP renewal not activated, it is only printed. During IP renewal the end of the stream
	 * (no message) and the three messages listed below are taken as part of the renewal. A socket
	 * replaced by another current link is only printed. Anything else stops the heartbeat and
	 * notifies all disconnect actors.
	 */
	private void exceptionHandling(SocketException	e) {
		// Both fields are fetched again from their singletons on each call, so the checks below
		// see the current state.
		this.utDetails = UTDetails.getDetails();
		this.ipRenewal= IPRenewal.getInstance();
		if(utDetails.getBrandName()!=null && utDetails.getBrandName().equalsIgnoreCase("Sabre 1") && !this.ipRenewal.isIPRenewalActivated()){
			System.out.println("AV-BRIDGE MODE-LAN Disconnect" );
			
		}
		else {
		// A null message is the end-of-stream case thrown from run().
		if (this.ipRenewal.getIPRenewalProgressStatus() && (e.getMessage() == null || "socket closed".equalsIgnoreCase(e.getMessage()))){
				System.out.println("LanSocket.run()  if IPRenewalProgress && socket closed exception  ---    "+e.getMessage());
			}else
			if (this.ipRenewal.getIPRenewalProgressStatus() && "Connection Reset".equalsIgnoreCase(e.getMessage())){
				System.out.println("LanSocket.run()  if IPRenewalProgress && Connection Reset exception  ---    "+e.getMessage());
			}else if (this.ipRenewal.getIPRenewalProgressStatus() && "Software caused connection abort: recv failed".equalsIgnoreCase(e.getMessage())){
				System.out.println("LanSocket.run()  if IPRenewalProgress && Software caused connection abort: recv failed  ---    "+e.getMessage());
			
			}else if (ConnectionFactory.getCurrentConnection() != null && lanSock != this) {
				// This socket was closed and another link is current (e.g. Select terminal > a serial
				// link): the old link's disconnect must not close the current one.
				System.out.println("LanSocket.run() disconnect of a replaced link  ---    "+e.getMessage());
			}else {
			System.err.println("LanSocket.run() exception and IPRenewalProgress is false  ---    "+e.getMessage());
			HeartBeat.createInstance().stopHeartBeat();
			(DisconnectManager.getDisconnectManager()).notifyAllActors();
			}
		}
		
	}
	private void startMonitor(){
		System.out.println("LanSocket.startMonitor()");
		// Storage is initialized on each connect, before the thread can store the first reply.
		storage 	= RecievedDataStorage.createRecievedDataStorage();
		storage.initialize();
		// A ResponseReader still alive from an earlier link is stopped before
		// createNewResponseReader() builds and initializes a new one.
		if(ResponseReader.createResponseReader() != null){
			if(ResponseReader.createResponseReader().isAlive()){
				System.err.println("LanSocket.startMonitor() ResponseReader is not null and is Alive so stop thread");
				ResponseReader.createResponseReader().stopThread();
			}
		}
		ResponseReader.createNewResponseReader().initialize();
		if(lanSock == null){
			lanSock = new LanSocket();
		}
		// Thread.start() may be called only once per instance, so the thread is started only when
		// it is not already running.
		if(!lanSock.isAlive()){
			lanSock.start();
		}
	}
	
	private void sendSignal()
	{
		try
		{
			
			// signalAll() needs the lock held; unlock() runs in finally so the lock is not left
			// taken.
			ConditionHandling.createConditionHandler().getLock().lock();
			ConditionHandling.createConditionHandler().getCondition().signalAll();
		} 
		finally { 
			ConditionHandling.createConditionHandler().getLock().unlock();
		}
	}
}
