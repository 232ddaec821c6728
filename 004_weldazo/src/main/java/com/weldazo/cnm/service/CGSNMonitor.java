package com.weldazo.cnm.service;

import Serialio.SerInputStream;
import Serialio.SerialPortLocal;

import com.weldazo.cif.exception.ConnectionException;
import com.weldazo.cif.service.InterfaceManager;
import com.weldazo.cif.service.ResponseProcessor;
import com.weldazo.log.service.LogController;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;

/**
 * This thread reads the response data from the modem through the input stream 
 * and passes each complete response to the ModemFinder.
 */

public class CGSNMonitor  extends Thread
{
	/* Flag to controll thread */
	private volatile boolean stopThread;

	/* The modem finder receiving the data */
	private ModemFinder modemLocator;
	
	/* Reader wrapped around the input stream */
	private BufferedReader m_BufferedReader;
	
	/*Variable is used to count the <CR><LF> */
	private int crlfCount;
	
	/* Instance of Input stream */
	InputStream m_InputStream;
	
	/*Flag set once the data has been identified as unsolicited */
	private static boolean unsolicVerified=false;
	
	Thread t1;
	/**
	* Constructor which is having the parameters for creating an instance
	* without default one
	*/

	public CGSNMonitor(SerialPortLocal port,ModemFinder registryRef)throws ConnectionException
	{
		stopThread = false;
		crlfCount = 0;
		modemLocator = registryRef;
		
		try
		{
		
			// A failure to open the port stream is reported as ConnectionException CIF_0005.
			m_InputStream = new SerInputStream(port);
			m_BufferedReader=new BufferedReader(new InputStreamReader(m_InputStream));
			
		}
		catch(IOException ioe)
		{
			throw new ConnectionException("CIF_0005");
		}
	}
	
	/**
	 * Starts the monitor thread.
	 */
	
	public void startMonitor()
	{
		start();	
	}
	
	/**
	 * Overridden run method for receiving the response data from the modem. 
	 */

	public void run()
	{	
		int cnt=0; 
		// An IOException ends the thread quietly, dropping any partly read response.
		try
		{
			// Each outer pass collects one response in a fresh buffer; the inner loop reads one
			// character at a time and breaks once the response is complete.
			do
			{		
				StringBuffer sb=new StringBuffer();
				
				do
				{
					cnt=m_InputStream.read();
					if(cnt==-1)
					{
						continue;
					}
					sb.append((char)cnt);
					String tempStr = new String(sb);
					// A +CDS message is only complete at its second line feed, which crlfCount
					// tracks across reads.
					if(tempStr.trim().startsWith("+CDS:"))
					{
						if(cnt=='\n')
						{
							if((crlfCount==0)) 
							{
								crlfCount++;
							}
							else 
							{
								receiveData(tempStr);
								LogController.getLogController();
								LogController.addLogMsg("debug","info",this.getClass().getName()+":"+"The received data is: "+tempStr);
								tempStr="";
								crlfCount=0;
								break;
							}
						}
					}
					else if(((tempStr.trim().startsWith("+CME ERROR:"))||(tempStr.trim().startsWith("+CMS ERROR:"))||
					(tempStr.trim().startsWith("ERROR"))||(tempStr.trim().startsWith("_IERROR:"))|| (tempStr.trim().startsWith("_ITERROR:"))||
					(tempStr.trim().startsWith("_INERROR:"))||(tempStr.trim().startsWith("_IHERROR:"))|| (tempStr.trim().startsWith("_IAERROR:")))
					&& !ResponseProcessor.getCommandRegistry().contains("_ILOG"))
					{
						// Error replies end at their first line feed. While _ILOG is registered
						// they are not treated as errors here and fall through to the OK check
						// below.
						if(cnt=='\n')
						{
							receiveData(tempStr);
							LogController.getLogController();
							LogController.addLogMsg("debug","info",this.getClass().getName()+":"+"The received data is: "+tempStr);
							tempStr="";
							break;
						}
					}
					else
					{
						// A ">" prompt is delivered as soon as it appears, without waiting for a
						// line feed.
						if ((tempStr.trim().endsWith(">"))&& (!ResponseProcessor.getCommandRegistry().contains("_ILOG")))
						{
							receiveData(tempStr);
							LogController.getLogController();
							LogController.addLogMsg("debug","info",this.getClass().getName()+":"+"The received data is: "+tempStr);
							tempStr="";
							break;
						}
						else
						{
							
							// isUnsolicited latches a static flag, so after the first match the
							// rest of the response skips the list scan until delivery clears it.
							// The flag is shared by every monitor instance.
							if (isUnsolicited(tempStr.trim()) &&(! ResponseProcessor.getCommandRegistry().contains("_ILOG")))
							{
								// Unsolicited text that also holds the first registered command
								// waits for a trailing OK line, so the solicited reply is
								// delivered with it; otherwise it ends at the first line feed.
								if(isCompared(tempStr.trim()))
								{
									if((tempStr.trim().endsWith("OK"))&&(cnt=='\n'))
									{
										receiveData(tempStr);
										LogController.getLogController();
										LogController.addLogMsg("debug","info",this.getClass().getName()+":"+"The received data which is unsolicited and compared is: "+tempStr);
										tempStr="";
										unsolicVerified =false;
										break;
									}
									
								}
								else
								{
									if (cnt=='\n')
									{
										receiveData(tempStr);
										LogController.getLogController();
										LogController.addLogMsg("debug","info",this.getClass().getName()+":"+"The received data which is unsolicited and not compared is: "+tempStr);
										tempStr="";
										unsolicVerified=false;
										break;
									}
								}
							}
							else
							{
								// Everything else is complete when the trimmed buffer ends in OK
								// as a line feed is read, as after "OK\r\n".
								if ((tempStr.trim().endsWith("OK"))&&(cnt=='\n'))
								{
									{
										receiveData(tempStr);
										LogController.getLogController();
										LogController.addLogMsg("debug","info",this.getClass().getName()+":"+"The received data is: "+tempStr);
										tempStr="";
										unsolicVerified=false;
										break;
									}
								}
							}
						}
					}
				}
				while(! (this.stopThread));
			}
			while(!stopThread);
		}
		catch(IOException ioe)
		{
			
		}
	}
	
	/* Called when some resposne data comes from Modem */
	
	public void receiveData(String data)
	{
		modemLocator.receiveData(data);
	}
	
	/**
	 * Method is user to identify whether the given data is an unsolicited data of not.
	 */
	private boolean isUnsolicited(String data)
	{
		
		List unsolicCmdList=null;
		String command = "";
		String resp = "";
		int colonIndex = 0;		
		InterfaceManager im = InterfaceManager.getInstance();
		
		//get command details of the unsolicited commands	
		unsolicCmdList = im.getUnSolicitedCmdList();		
		if(unsolicCmdList != null && unsolicVerified == false)
		{
			for(int j=0; j<  unsolicCmdList.size(); j++)
			{	
				command =(String)unsolicCmdList.get(j);	  
				// The text before the first colon is matched, ignoring case, against each
				// configured unsolicited command.
				colonIndex = data.indexOf(":");		
				if(colonIndex != -1)
				{
					 resp = data.substring(0,colonIndex);
					
				}
				if(command.equalsIgnoreCase(resp))
				{				
				  unsolicVerified = true;	
				  break;		
				}				
			}
		}
	return unsolicVerified;
	}
	
	/**
	 * Checks whether the data contains the first registered command.
	 * @param data the received data
	 * @return true if the first registered command occurs in the data
	 */
	private boolean isCompared(String data)
	{ 		
		boolean compared = false;	
		String command = "";		
		int compareIndex =0;
		List registry = ResponseProcessor.getCommandRegistry();
		if(registry.size()>0)
		{
			// Only the head of the registry is checked, as a substring anywhere in the data.
			command =ResponseProcessor.getCommandRegistry().get(0);
			compareIndex = data.indexOf(command);
		
			if(compareIndex != -1)
			{
				compared= true;
			}
			else
			{
				compared= false;
			}
		}
	  return compared; 
	}	

	/**
	 * The flag is checked only after each read returns, so stopping takes effect once another
	 * character arrives or the stream fails.
	 */
	public void terminateThread(boolean stop)
	{
		stopThread=stop;
	}
}
