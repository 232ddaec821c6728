package com.weldazo.cif.service.connection;

import Serialio.SerInputStream;
import Serialio.SerialPortLocal;

import com.weldazo.cif.service.CommandRegistry;
import com.weldazo.cif.service.RecievedDataStorage;
import com.weldazo.cif.service.ResponseProcessor;
import com.weldazo.cif.service.ResponseReader;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.List;

/**
 * <pre>
 * Reads the serial port data for WIN32 type of serial port.
 * -startMonitor() starts the thread whose run method keeps reading the stream
 *  and passes every response on to the received data storage.
 * </pre>
 */
public class WINSerialReader extends Thread {
	Thread t1;
	private BufferedReader m_BufferedReader;
	private SerialPortLocal m_localPort;
	private SerInputStream serIPStream = null;
    private List commandReg = null;
    private static boolean unsolicVerified = false;
    private StringBuffer sb;
    private RecievedDataStorage storage = null;
    private SerialConnection serialConnection;

    /**
     * Returns the buffered Reader
     * @return BufferedReader
     */
    public BufferedReader getBufferedReader()
    {
        return m_BufferedReader;
    }

    /**
     * The reader is built around the given stream, but nothing is read until startMonitor() starts
     * this thread.
     */
    public WINSerialReader(SerInputStream serIPStream,SerialPortLocal localPort,SerialConnection sc)
    {
    	serialConnection = sc;
    	m_localPort = localPort;
    	this.serIPStream = serIPStream;
		m_BufferedReader = new BufferedReader(
							new InputStreamReader(serIPStream));
    }

    /**
     * Activate serial port monitoring
     */
    public void startMonitor(){
    	// Storage is initialized before the thread starts, so the first response already has
    	// somewhere to go.
    	storage = RecievedDataStorage.createRecievedDataStorage();
       	storage.initialize();
    	// A response reader that is still alive is asked to stop, then notified so a thread
    	// waiting on it wakes and can exit. notify() must be called while holding that object's
    	// monitor.
    	if((ResponseReader.createResponseReader() != null && ResponseReader.createResponseReader().isAlive()) ){
        	ResponseReader.createResponseReader().stopThread();
        	synchronized(ResponseReader.createResponseReader()){
        		ResponseReader.createResponseReader().notify();

        	}
    	}

    	ResponseReader rsp = ResponseReader.createNewResponseReader();
        rsp.initialize();
    	// A Thread can be started only once, so a second call to startMonitor() on the same reader
    	// throws IllegalThreadStateException.
    	this.start();
    }
    /**
     * Method responsible for shutting down serial port activities.
     * Called in case the same is disconnected
     */
    public void utDisconnected()   {
		try{
				if (m_localPort != null)
					m_localPort.close();
		}
		catch(Exception ex){

		}
	}
    public void clear()
    {
        sb.delete(0, sb.length());
    }
    /**
     * The main thread method that runs the monitoring activity
     */
    public void run()
    {
        int i = 0;
        Object runnableObj=null;
        int recordCount=0;
        try
        {
            while (true)
            {
                // Check if the thread monitor is on Pause and if YES, just sleep for 2000 ms
                synchronized(this)
                {
                    // While paused, the thread polls every 2000 ms and reads nothing from the
                    // port.
                    if(SerialReaderMode.s_pauseState)
                    {
                        try
                        {
                        	sleep(2000);
                        }catch (Exception ex){}
                        continue;
                    }
                }
                new StringBuilder();
                while(true)
                {
                	// One char is read first so that a bare '>' prompt, which has no line end, is
                	// recognized without blocking in readLine().
                	char data =(char) m_BufferedReader.read();
                	String strData = "";
                	// A lone '>' is the prompt of the UT and stands for "OK"
                	if(data=='>')
                	{
                		strData = "OK";
                		System.err.println("Single character output from UT -" +data+"-");
                		storage.dataReceieved(strData+"\r\n");
                	}else{
                		StringBuffer readLine=new StringBuffer();
                		readLine.append(new Character(data).toString());
                		// The first char is put back in front of the rest of the line. readLine()
                		// strips the line end, so "\r\n" is added again before storing.
                		String rest = m_BufferedReader.readLine();
                		// At the end of the stream rest is null, and so is strData.
                		strData = rest == null ? null : readLine.append(rest).toString();
                		// While a terminal log file read command is outstanding, lines go to the
                		// ILOG handler instead of to storage.
                		if(strData == null){
                		}else if(CommandRegistry.getCommandRegistry().isTerminalLogFileReadCommandSent()){
                			ResponseProcessor._handleILOGResponse(strData);
                			System.err.println("WinSerialReader.run()_handleILOGResponse:" + strData + ":end");
                		}else{

                				storage.dataReceieved(strData+"\r\n");
                		}
                	}
                	if (strData == null){
                		System.out.println("WinSerialReader.run() input:"+strData);
                		utDisconnected();
                		return;
                	}else{
                		System.out.println("\n############################################################################");
                		System.out.println("Response Recd:["+strData+"]");
                		System.out.println("############################################################################\n");
                	}
                }
            }
        }
        catch (Exception ex){
            ex.printStackTrace();
            if(m_localPort != null){
                try
                {
                	m_localPort.close();

                	m_localPort=null;
                } catch (Exception e)
                {
                }
            }
        }
    }

    public void receiveData(String data){
    	serialConnection.receiveData(data);
    }
}
