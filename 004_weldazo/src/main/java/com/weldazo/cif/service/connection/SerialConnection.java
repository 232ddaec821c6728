/*
 * Drives a serial-port link to the UT through the Serialio classes. initialize() builds the port
 * configuration from the UT's baud rate, opens the port and its streams, and starts a
 * WINSerialReader on the input stream with this connection. receiveData() passes each non-empty
 * reply to ResponseProcessor. doHandShake() sends "AT" and waits on the shared ConditionHandling
 * condition until notifyResponseArrived() signals it or the timeout ends, then checks the stored
 * reply for OK. utDisconnected() closes the port and marks the link lost, so
 * createSerialnConnection() builds a fresh instance next time.
 */
package com.weldazo.cif.service.connection;

import Serialio.SerInputStream;
import Serialio.SerOutputStream;
import Serialio.SerialConfig;
import Serialio.SerialPortLocal;

import com.weldazo.cif.exception.ConnectionException;
import com.weldazo.cif.service.Actor;
import com.weldazo.cif.service.CommandRegistry;
import com.weldazo.cif.service.ConditionHandling;
import com.weldazo.cif.service.DisconnectNotification;
import com.weldazo.cif.service.InterfaceManager;
import com.weldazo.cif.service.RegisteredActor;
import com.weldazo.cif.service.ResponseHolder;
import com.weldazo.cif.service.ResponseProcessor;
import com.weldazo.commonlib.ConstantClass;
import com.weldazo.commonlib.TimeoutResourceManager;
import com.weldazo.log.service.LogController;
import com.weldazo.ut.UTDetails;

import java.io.IOException;
import java.io.PrintStream;
import java.util.concurrent.TimeUnit;

public class SerialConnection implements Actor , UTConnection, DisconnectNotification {
	
	private SerialConfig 				serialConfig;
	private SerialPortLocal 			serialPortLocal;
	private SerOutputStream 			serOutputStream;
	private SerInputStream 				serInputStream;
	private PrintStream 				m_PrintStream;
	/**
	 * Set once the port object is created in initialize() and cleared by a successful close();
	 * both close methods return at once while it is false.
	 */
	private boolean 					m_bIsOpen;
	private WINSerialReader 			reader_win 			= null;
	
	private static SerialConnection 	connection 			= null;
	/**
	 * Marks the link as lost for createSerialnConnection(). It is volatile, so a change made on
	 * one thread is seen by the thread that next reads it.
	 */
	private volatile boolean			connectionLost 		= false;
		
	public static SerialConnection createSerialnConnection(){
		// A new instance replaces the stored one only when none exists or the old one was marked
		// lost. A port closed by close() alone is not lost, so the same instance is returned. Each
		// new instance is registered with DisconnectManager.
		if(connection==null||connection.isClosed()){
			connection = new SerialConnection();
			DisconnectManager.getDisconnectManager().registerActor(connection);
		}
		return connection;
	}
	
	public SerialPortLocal getSerialPortLocalReference(){
		return this.serialPortLocal;
	}
	public void clearData(){
		// reader_win exists only after initialize(), so this must follow it.
		reader_win.clear();
	}
	
	public PrintStream getPrintStream() {
		return m_PrintStream;
	}
	
	public WINSerialReader getWINSerialReader() {
		return reader_win;
	}
	
	public SerOutputStream getSerOutputStream(){
		return this.serOutputStream;
	}
	
	public SerInputStream getSerInputStream(){
		return this.serInputStream;
	}
	/**
	* This method will be called when the disconnect manager
	* comes to know about the UT disconnection.
	* This will call the close method of SerialConnection.
	*/
	public void utDisconnected(){
			// A failing close() is only logged. The finally block still tells the reader and marks
			// the link lost, so the next createSerialnConnection() starts over.
			try{
				close();
			}
			catch(Exception exception){
				System.out.println(exception.getLocalizedMessage());
				try{
					LogController.getLogController().addLogMsg("debug", "info", this.getClass().getName() + ":" + exception.getLocalizedMessage());
				}
				catch (IOException e) {
					e.printStackTrace();
				}
			}finally{
				this.reader_win.utDisconnected();
				this.connectionLost = true;
			}
	}
	/**
	 * Registration and the response reset come before "AT" is sent, so the reply is matched and no
	 * older response is read as it. Returns true when the reply contains OK; on failure
	 * ConstantClass.bIsMACHandshakeDone stays unset and the port is closed.
	 */
	public boolean doHandShake() {
		
		boolean hasResponseCome = false;
		
		// Registers the static connection, the one createSerialnConnection() returns, as the actor
		// that notifyResponseArrived() later unregisters.
		RegisteredActor.getRegisteredActor().registerActor(connection);
		CommandRegistry.getCommandRegistry().register("AT");
		ResponseHolder.getResponseHolder().resetResponse();
		
		// The lock is taken before sending, so the reply's signal cannot come before the wait.
		ConditionHandling.createConditionHandler().getLock().lock();
		try {
			// sendData() either returns true or throws. When it throws, hasResponseCome stays
			// false and the lock is released in the else branch below.
			hasResponseCome = sendData("AT");
		} catch (ConnectionException e2) {
			try {
				LogController.getLogController().addLogMsg("1. InterruptedException in Connect method :\n ",e2 );
			} catch (IOException e) {
				e.printStackTrace();
			}
			e2.printStackTrace();
		}
		try {
			// The lock is held, so a reply that comes during this sleep is signalled only once the
			// await below waits. The "OK" check reads the stored response.
			java.lang.Thread.sleep(800);
		} catch (InterruptedException e1) {
			try {
				LogController.getLogController().addLogMsg("1. InterruptedException in Connect method :\n ",e1 );
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		
		if(hasResponseCome){
			try{
				   			// await() releases the lock while waiting up to the "AT" timeout. Its
				   			// boolean result is not used, so a timeout goes on to the OK check
				   			// just as a signal does.
				   			ConditionHandling.createConditionHandler().getCondition().await(TimeoutResourceManager.getTimeout("AT"), TimeUnit.MILLISECONDS);
	    	}
	    	catch(InterruptedException exception)
	    	{
	    		System.out.println("SerialConncetion.doHandShake()---------InterruptedException----------"+exception.toString());
	    	}
	    	catch(Exception exception)
	    	{
	    		System.out.println("SerialConncetion.doHandShake()---------Exception---------------------"+exception.toString());
	    	}
	    	finally{
	    		ConditionHandling.createConditionHandler().getLock().unlock();
	    	}	    	
		}
		else
		{
			ConditionHandling.createConditionHandler().getLock().unlock();
		}
		if(hasResponseCome){
	    	// A reply containing "OK" anywhere counts as success. A reply such as "ERROR" sets
	    	// hasResponseCome back to false, which closes the port below.
	    	if(ResponseHolder.getResponseHolder().getResponse().indexOf("OK")!=-1){
				System.out.println("The handshake is complete");
				ConstantClass.bIsMACHandshakeDone = true;
				
				try {
					LogController.getLogController().addLogMsg("debug", "info", this.getClass().getName() + ":" + "The handshake is complete");
					LogController.getLogController().addLogMsg("event", "info", "16 The handshake is complete");
				} catch (IOException e) {
					e.printStackTrace();
				}
			}else{
				hasResponseCome = false;
				try {
					LogController.getLogController().addLogMsg("event", "info", "16 Response does not contain OK: setting hasResponseCome to false");
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		if(!hasResponseCome) {
			System.out.println("UT not connected");
			try {
				LogController.getLogController().addLogMsg("debug", "info", this.getClass().getName() + ":" + "UT not connected");
			} catch (IOException e1) {
				e1.printStackTrace();
			}
			try {
				// A close failure is only printed; the method still returns false.
				close();
			} catch (ConnectionException e) {
				e.printStackTrace();
			}
		}
		return hasResponseCome;
	}
	
	public boolean sendData(String strToSend) throws ConnectionException {
		System.out.println("SerialConnection.sendData()");
		// m_PrintStream is set only by initialize(), so sending before that throws
		// ConnectionException CIF_0008.
		if(m_PrintStream == null){
			try {
				LogController.getLogController().addLogMsg("event", "info", "B. Throwing connectionexception CIF_0008 ");
			} catch (IOException e) {
				e.printStackTrace();
			}
			throw new ConnectionException("CIF_0008");
		}
		else{
			try {
				// Each write is preceded by a 100 ms pause; an interrupt only ends the pause
				// early.
				java.lang.Thread.sleep(100);
			} catch (InterruptedException e) {
			}
			try{
				// If the 1000 ms write timeout cannot be set, the error is ignored and the write
				// goes ahead.
				serOutputStream.setWriteTimeout(1000);
			}
			catch(Exception e){
			}
			// Serial commands end in CR LF. PrintStream does not throw on write errors but records
			// them for checkError(), which is only printed and logged here, so the method returns
			// true whenever m_PrintStream exists.
			m_PrintStream.print(strToSend+"\r\n");
			System.out.println("\n****************************************************************************");
			System.out.println("Command Sent:["+strToSend+"]");
			System.out.println("****************************************************************************\n");
			if(serialPortLocal!=null){
				System.out.println("**************** serialPortLocal.isOpen()"+serialPortLocal.isOpen());
				try {
					LogController.getLogController().addLogMsg("debug", "info", this.getClass().getName() + ":" + "**************** serialPortLocal.isOpen()"+serialPortLocal.isOpen());
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			System.out.println("In SerialConnection.java, m_PrintStream.checkError() is : "+ m_PrintStream.checkError());
			
			// write out any pending data immediately
			m_PrintStream.flush();
			try {
				LogController.getLogController().addLogMsg("debug", "info", this.getClass().getName() + ":" + "In SerialConnection.java, m_PrintStream.checkError() is : "+ m_PrintStream.checkError());
				System.out.println("Data sent : " +strToSend);
				LogController.getLogController().addLogMsg("debug", "info", this.getClass().getName() + ":" + "Data sent : " +strToSend);
				LogController.getLogController().addLogMsg("event", "info", "F Command sent: " +strToSend);
				LogController.getLogController().addLogMsg("Simulator", "info", "SERIAL SEND : "+strToSend);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return true;
	}
	
	public void close() throws ConnectionException {
		
		try {
			if (!m_bIsOpen){
				return;
			}
			// The port is closed before the reader is stopped and the streams are closed. If any
			// step throws, m_bIsOpen stays true and CIF_0009 is thrown, so a later call repeats
			// the whole sequence.
			serialPortLocal.close();
			reader_win.stop();
			reader_win.getBufferedReader().close();
			serInputStream.close();
			serOutputStream.close();
			m_PrintStream.close();
			m_bIsOpen = false;
		} catch (Exception e) {
			throw new ConnectionException("CIF_0009");
		}
	}
	
	 
	private LogController getLogger(){
		// Returns null when the logger cannot be obtained, instead of passing the exception on.
		LogController logController = null;
		try{
			logController = LogController.getLogController();
		}catch(Exception e){}
		return logController;
	}
	
	
	/**
	* Receives a response from the UT and passes it on to the ResponseProcessor.
	* 
	* @param receivedData - Response received from serial port
	* 
	*/
	public void receiveData(String receivedData){
		try {
			LogController.getLogController().addLogMsg("event", "info", "In receiveData method");
		} catch (IOException e1) {
			e1.printStackTrace();
		}
		
		// Null or empty reads are only printed and logged; anything else goes to
		// ResponseProcessor.updateResponse() first.
		if ( receivedData != null && !receivedData.equals("")){
			try {
				LogController.getLogController().addLogMsg("event", "info", "In receiveData method:  receivedData = " + receivedData);
				LogController.getLogController().addLogMsg("event", "info", "In receiveData method: calling updateResponse method of  ResponseProcessor");
			} catch (IOException e) {
				e.printStackTrace();
			}
			ResponseProcessor.updateResponse(receivedData);
			try {
				LogController.getLogController().addLogMsg("event", "info", "In receiveData method: After calling updateResponse method ");
			} catch (IOException e) {
				e.printStackTrace();
			}
			
		}
		System.out.println("Response recd:["+receivedData+"]");
		try {
			LogController.getLogController().addLogMsg("Simulator", "info", "Response recd : "+receivedData);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Runs the same steps as close() and throws the same CIF_0009 on failure.
	 */
	public void closeConnection() throws ConnectionException {
		try {
			if (!m_bIsOpen){
				return;
			}
			serialPortLocal.close();
			reader_win.stop();
			reader_win.getBufferedReader().close();
			serInputStream.close();
			serOutputStream.close();
			m_PrintStream.close();
			m_bIsOpen = false;
		} catch (Exception e) {
			throw new ConnectionException("CIF_0009");
		}
		
	}

	public boolean initialize(String p1, String p2) throws ConnectionException {
		
		System.out.println("SerialConnection.initialize(): port # = "+p2);
		String parity ="";
		// p2 is the port name handed to SerialConfig, such as COM1.
		String port = p2;			//port number (COM1/COM2)
		String baudRate=null;
			
		try{
			LogController.getLogController().addLogMsg("event", "info", "Serial Port = "+port);
			serialConfig = new SerialConfig(port);
			if (serialConfig == null)
				System.out.println("serialConfig NULL");
			else
				System.out.println("serialConfig created");
			InterfaceManager.getInstance();
			
			UTDetails general = UTDetails.getDetails();
			System.out.println("UT details = "+general.getBaudRate());
			if(general!=null){
				System.out.println("Entering if =========");
				// The baud rate is matched as text against the listed rates and mapped to the
				// index that setBitRate() takes; for example "9600" sets 7 and "115200" sets 11. A
				// rate not in the list leaves the bit rate as SerialConfig set it.
				baudRate = String.valueOf(general.getBaudRate());
					if(baudRate.equals("110"))
						serialConfig.setBitRate(0);
					else if(baudRate.equals("115200")) {
						System.out.println("Entering 115200====");
						serialConfig.setBitRate(11);
					} else if(baudRate.equals("1200"))
						serialConfig.setBitRate(4);
					else if(baudRate.equals("150"))
						serialConfig.setBitRate(1);
					else if(baudRate.equals("19200"))
						serialConfig.setBitRate(8);
					else if(baudRate.equals("230400"))
						serialConfig.setBitRate(12);
					else if(baudRate.equals("2400"))
						serialConfig.setBitRate(5);
					else if(baudRate.equals("300"))
						serialConfig.setBitRate(2);
					else if(baudRate.equals("38400"))
						serialConfig.setBitRate(9);
					else if(baudRate.equals("460800"))
						serialConfig.setBitRate(13);
					else if(baudRate.equals("4800"))
						serialConfig.setBitRate(6);
					else if(baudRate.equals("57600"))
						serialConfig.setBitRate(10);
					else if(baudRate.equals("600"))
						serialConfig.setBitRate(3);
					else if(baudRate.equals("9600"))
						serialConfig.setBitRate(7);
				
			}else{
				System.out.println("General NULL");
				serialConfig.setBitRate(11);
			}
			
			LogController.getLogController().addLogMsg("event", "info", "3.After setting baud rate ");
			System.out.println("B4 Serial Port ");
				// m_bIsOpen becomes true once SerialPortLocal is built; any exception in this
				// block ends in ConnectionException CIF_0002.
				serialPortLocal = new SerialPortLocal(serialConfig);
			if(serialPortLocal==null){
				System.out.println("Serial Port NULL");
				LogController.getLogController().addLogMsg("debug", "info",  "Serial Port NULL");
			}else{
				System.out.println("Serial port created");
			}
			m_bIsOpen = true;
		}
		catch(Exception e){
			System.out.println("EXCEPTION: "+e.getLocalizedMessage());
			throw new ConnectionException("CIF_0002");
		}
		
		try{
			serOutputStream 	= new SerOutputStream(serialPortLocal);
			serInputStream 		= new SerInputStream(serialPortLocal);
			m_PrintStream 		= new PrintStream(serOutputStream);
		}
		catch(Exception ioExc){
			// If the streams cannot be built, the port is closed and m_bIsOpen is reset before
			// CIF_0005 is thrown, so the close methods return early instead of touching the
			// streams.
			ioExc.printStackTrace();
			try {
				serialPortLocal.close();
			} catch (Exception closeExc) {
				closeExc.printStackTrace();
			}
			m_bIsOpen = false;
			try {
				LogController.getLogController().addLogMsg("event", "info", " Throwing ConnectionException  CIF_0005 ");
			} catch (IOException e) {
				e.printStackTrace();
			}
			throw new ConnectionException("CIF_0005");
		}
				
			// The reader is created and started only after the input, output and print streams all
			// exist.
			reader_win = new WINSerialReader(serInputStream,serialPortLocal,this);
		reader_win.startMonitor();
		System.out.println("Returning from serial init");
		return true;
	}

	public boolean isClosed() {
		
		// Reports whether a disconnect marked the link lost, not whether the port is open, which
		// m_bIsOpen tracks.
		return this.connectionLost;
	}

	public void notifyDisconnect() {
		System.err.println("SerialConnection.notifyDisconnect()");
		// Clears every registered actor and marks the link lost, so createSerialnConnection() will
		// build a new instance; it does not close the port.
		RegisteredActor.getRegisteredActor().clearRegisteredActors();
		connectionLost = true;
		try {
			LogController.getLogController().addLogMsg("event", "error", "SerialConnection.notifyDisconnect()");
		} catch (IOException e1) {
			e1.printStackTrace();
		}
	}
	public void notifyResponseArrived() {
		System.out.println("SerialConnection.notifyResponseArrived()---------------------------------------------------");
		
		// Undoes the "AT" registration, resets the registry and unregisters the actor that
		// doHandShake() added, then wakes its await.
		CommandRegistry.getCommandRegistry().unRegister("AT");
		CommandRegistry.getCommandRegistry().resetCommandRegistry();
		RegisteredActor.getRegisteredActor().unregisterActor(connection);
		
		try
		{
			// lock() blocks while doHandShake() holds the lock through its sleep and succeeds once
			// await() releases it, so the signal reaches the waiting thread.
			ConditionHandling.createConditionHandler().getLock().lock();
			ConditionHandling.createConditionHandler().getCondition().signalAll();
		} 
		finally { 
	      ConditionHandling.createConditionHandler().getLock().unlock();
		}
		
	}
	
}
