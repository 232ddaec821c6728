/*
 * Finds which serial modem belongs to the terminal by opening each candidate port, sending AT+CGSN
 * and comparing the reported serial number with the expected one. searchModem stores the expected
 * serial in cgsnID and the logger in logController, then calls connect for each port. connect,
 * sendData and close rely on that setup having run first. connect opens the port and its output
 * stream, starts a CGSNMonitor, and waits on this object until receiveData stores the reply in
 * m_strReply and notifies it. close releases the port that connect opened, tracked by isOpen.
 */
package com.weldazo.cnm.service;

import Serialio.SerOutputStream;
import Serialio.SerialConfig;
import Serialio.SerialPortLocal;

import com.weldazo.cif.exception.ConnectionException;
import com.weldazo.cif.service.InterfaceManager;
import com.weldazo.cif.service.PortNumber;
import com.weldazo.cif.service.ResponseProcessor;
import com.weldazo.commonlib.ActionManager;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.log.service.LogController;
import com.weldazo.startup.model.LaunchPadModel;
import com.weldazo.ut.UTDetails;

import java.io.IOException;
import java.io.PrintStream;
import java.util.Vector;

public class ModemFinder
{
	private SerialConfig serialConfig;
	private SerialPortLocal serialPortLocal;
	private SerOutputStream serOutputStream;
	private PrintStream printStream;
	private boolean isOpen;
	private LogController logController;
	/**
	 * Expected serial number, set by searchModem and compared with each reply in connect, ignoring
	 * case.
	 */
	private String cgsnID = "";
	/**
	 * Reply stored by receiveData on the monitor's thread and read by connect; it is reset to null
	 * before each probe.
	 */
	private String m_strReply;
	

	/**
	 * Returns the first device name whose port answers with the expected serial. It returns an
	 * empty string when none does or the vector is empty. A device whose port lookup is blank is
	 * skipped, and a ConnectionException on one device is logged before the loop moves on.
	 */
	public String searchModem(Vector vDialDevices, String strSerial) 
	{
		
		System.out.println("ModemFinder.searchModem()");
		String strMDName = "";
		cgsnID = strSerial;
		boolean cgsnHasMatched = false;
		logController=getLogger();
		for(int i=0;i<vDialDevices.size();i++)
		{
			try
			{
			strMDName = (String) vDialDevices.get(i);
			System.out.println("modem =" + strMDName);
			String strPort = PortNumber.getPortNumberObject().getComPortNumber(strMDName).trim();
			
			if(!strPort.equals(""))
			{
				cgsnHasMatched = connect(strPort);
				if(cgsnHasMatched)
				{
					break;
					
				}
			}
			}
			catch (ConnectionException e)
			{
				e.printStackTrace();
				logController.addLogMsg("1. Cannot activate DUN using modem ",new Throwable());	
				
			}	
		}
		if(!cgsnHasMatched)
		{
			// Without this, the last device tried would be returned even though it did not match.
			strMDName = "";
		}
		System.out.println("ModemFinder.searchModem()--- returning");
		return strMDName;
	}
	
	
	/**
	 * Opens the port, sends AT+CGSN on it and compares the serial number in the reply with cgsnID
	 * ignoring case. The port is closed before returning.
	 */
	public boolean connect(String storedMDName) throws ConnectionException {
		String strComPort = "";
		boolean boolCGSNHasMatched = false;
		String mdName = storedMDName;
		try {
			// An IOException while configuring or opening the port shows message MMI_9029 and is
			// rethrown as ConnectionException CIF_0002.
			serialConfig = new SerialConfig(mdName);
			
			// Sets the baud rate from the UT Details configuration file
			InterfaceManager im= InterfaceManager.getInstance();
			UTDetails utDetails = UTDetails.getDetails();
			System.out.println("UT details = "+utDetails.getBaudRate());
			if(utDetails!= null )
			{
				String utBaudRate = String.valueOf(utDetails.getBaudRate());
				if (utBaudRate.equals("110")) 
				{
					// Each known rate string maps to a fixed index for setBitRate; for example
					// "9600" gives 7 and "115200" gives 11. A rate not listed makes no setBitRate
					// call.
					serialConfig.setBitRate  (0);
				}
				else if (utBaudRate.equals("115200")) 
				{
					serialConfig.setBitRate  (11);
				}
				else if (utBaudRate.equals("1200")) 
				{
					serialConfig.setBitRate  (4);
				}
				else if (utBaudRate.equals("150")) 
				{
					serialConfig.setBitRate  (1);
				}
				else if (utBaudRate.equals("19200")) 
				{
					serialConfig.setBitRate  (8);
				}
				else if (utBaudRate.equals("230400")) 
				{
					serialConfig.setBitRate  (12);
				}
				else if (utBaudRate.equals("2400")) 
				{
					serialConfig.setBitRate  (5);
				}
				else if (utBaudRate.equals("300")) 
				{
					serialConfig.setBitRate  (2);
				}
				else if (utBaudRate.equals("38400")) 
				{
					serialConfig.setBitRate  (9);
				}
				else if (utBaudRate.equals("460800")) 
				{
					serialConfig.setBitRate  (13);
				}
				else if (utBaudRate.equals("4800")) 
				{
					serialConfig.setBitRate  (6);
				}
				else if (utBaudRate.equals("57600")) 
				{
					serialConfig.setBitRate  (10);
				}
				else if (utBaudRate.equals("600")) 
				{
					serialConfig.setBitRate  (3);
				}
				else if (utBaudRate.equals("9600")) 
				{
					serialConfig.setBitRate  (7);
				}
			}
			else
			{
				// With no UT details, the index used for "115200" is applied.
				serialConfig.setBitRate(11);
			}
			serialPortLocal = new SerialPortLocal(serialConfig);
			isOpen = true;
		} catch (IOException e) {
			e.printStackTrace();
			MessageHandler.displayMessage("MMI_9029");
			logController.addLogMsg(" ModemFinder.connect() >>> IOExceotion occurred >>> ", new Throwable());			
			throw new ConnectionException("CIF_0002");
		}

		try {
			// Receive and transmit timeouts are set before the streams are built. On failure the
			// port is closed and isOpen cleared before ConnectionException CIF_0005 is thrown.
			serialPortLocal.setTimeoutRx(30);
			serialPortLocal.setTimeoutTx(50);
			serOutputStream = new SerOutputStream(serialPortLocal);
			printStream = new PrintStream(serOutputStream);
		} catch(IOException e) {
			e.printStackTrace();
			try {
				serialPortLocal.close();
			} catch (Exception ex) {
				ex.printStackTrace();
			}
			isOpen = false;
			throw new ConnectionException("CIF_0005");
		}
		// The serial number is asked on the port just opened; CGSNMonitor hands the reply to
		// receiveData.
		CGSNMonitor monitor = new CGSNMonitor(serialPortLocal, this);
		// Cleared before the monitor starts so a reply left from an earlier port cannot count as
		// this port's answer.
		m_strReply = null;
		monitor.startMonitor();
		sendData("AT+CGSN");
		synchronized (this) {
			try {
				// The null check under the lock covers a reply that arrived before this point.
				// Otherwise the wait ends on notifyAll from receiveData or after 5 seconds.
				if (m_strReply == null) {
					wait(5000);
				}
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		// The monitor is stopped whether or not a reply came.
		monitor.terminateThread(true);
		// For example, a reply "+CGSN: 12345 OK" becomes "12345"; no reply gives an empty string.
		String strUTSerial = m_strReply == null ? "" : m_strReply.replace("+CGSN:", "").replace("OK", "").trim();
		System.out.println("cgsnID Passed = " + cgsnID + " strUTSerial = " + strUTSerial);
		System.out.println("UTDetails (Ser #) = " + UTDetails.getDetails().getUtIdentification().getSerialNumber());
		if(strUTSerial.equalsIgnoreCase(cgsnID))
		{
			boolCGSNHasMatched = true;
		}
		else
		{
			boolCGSNHasMatched = false;
		}
		close();
		System.out.println("cgsnHasMatched = " + boolCGSNHasMatched);
		return boolCGSNHasMatched;
	}


	

	/**
	 * Throws CIF_0008 when connect has not built the print stream. Otherwise it waits 100 ms and
	 * sets a 100 ms write timeout, only printing a failure. It then writes the command followed by
	 * a carriage return, which ends an AT command line.
	 */
	public void sendData(String data) throws ConnectionException {

		if (printStream == null) {
			throw new ConnectionException("CIF_0008");
		}
		try {
			Thread.sleep(100);
		} catch (InterruptedException ex) {
			ex.printStackTrace();
		}
		try {
			serOutputStream.setWriteTimeout(100);
		} catch (Exception ex){
			ex.printStackTrace();
		}
		printStream.print(data + "\r");
		printStream.checkError();
		printStream.flush();
		logController.addLogMsg("event", "info", "Modem finder: Command sent: " + data);
	}


	
	/**
	 * Does nothing when no port is open. It closes the output stream and then the port, even if
	 * the stream close fails, and clears isOpen only after both succeed. An IOException is logged
	 * and rethrown as CIF_0009.
	 */
	public void close() throws ConnectionException 
	{
		try 
		{
			if (!isOpen)
				return;

			try
			{
				serOutputStream.close();
			}
			finally
			{
				serialPortLocal.close();
			}
			isOpen = false;
		} 
		catch (IOException ex)
		{
			logController.addLogMsg("event", "info"
					, "Failed to close the serial IO, ERROR message  " + ex.getMessage());
			throw new ConnectionException("CIF_0009");
		}
	}

	/**
	 * Returns null when getLogController throws IOException, after printing the stack trace.
	 */
	private LogController getLogger(){
		LogController logControllerInstance=null;
		try {
			logControllerInstance = LogController.getLogController();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return logControllerInstance;
	}	

/**
 * Runs on the monitor's thread. A later non-empty reply replaces an earlier one and wakes the
 * thread waiting in connect.
 */
public void receiveData(String data){
		
logController.addLogMsg("event", "info", "In receiveData method:  receivedData = "+data);
		
		// Null or empty data is logged but not kept.
		if(data!=null && !data.equals("")){
			
			synchronized (this) {
				m_strReply = data;
				notifyAll();
			}
			
		}	
	}

}
