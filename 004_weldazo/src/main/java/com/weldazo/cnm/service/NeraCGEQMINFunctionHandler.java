package com.weldazo.cnm.service;

import com.weldazo.cif.exception.ConnectionException;
import com.weldazo.cif.service.InterfaceManager;
import com.weldazo.cif.service.ResponseProcessor;
import com.weldazo.cif.service.UTContext;
import com.weldazo.cif.service.UTState;
import com.weldazo.command.Response;
import com.weldazo.command.at3gpp.CGEQMIN;
import com.weldazo.commonlib.FunctionHandler;
import com.weldazo.commonlib.UTResponse;
import com.weldazo.exception.TimeOutException;
import com.weldazo.exception.UTStateErrorException;
import com.weldazo.exception.UTStateFatalException;

/**
 * Sends CGEQMIN when the UT becomes idle and polls for the reply, with one timeout read under
 * "CGEQMIN" covering both waits.
 */
public class NeraCGEQMINFunctionHandler implements FunctionHandler
{

	private int m_nTimeOut = 0;
	private int m_nSleepPeriod = 0;
	
	/**
	 * Function: processRequest
	 * Description: Method to initialize the command details and to send to the command processor
	 * Parameters: (Object) 
	 * Returns: Returns Object of type utResponse
	 * Exception: UTStateErrorException, UTStateFatalException, TimeOutException,ConnectionException
	 * */
	
	public UTResponse processRequest(Object info) throws UTStateErrorException, 
														UTStateFatalException, 
														TimeOutException,
														ConnectionException
	{	
		UTResponse utResponse = null;
		CGEQMIN cmdCGEQREQ = new CGEQMIN();

		//Initialize the variables for checking data sent and response
		//received from the controller.
		boolean dataSent 		= 	false;
		boolean responseArrived = 	false;
		String  receivedData 	= 	"";
		
		Response response = null;
		
		String mode = "";

		m_nSleepPeriod = InterfaceManager.getInstance().getWaitPeriod();
		// A timeout of 4000 and a wait of 1000 allow at most four charged periods across both
		// loops. A wait of 0 never reduces the budget.
		m_nTimeOut = InterfaceManager.getInstance().getTimeOutPeriod("CGEQMIN");

		//Check the state of the UT and while the UT is considered busy 
		//check again to see if it has become free. If it has then
		//send the command and set dataSent to true.
		
		while (m_nTimeOut > 0)
		{
			UTState state = UTContext.requestToSend();	
			if (!state.isIdle())
			{
				if (state.isBusy())
				{
					try
					{
						Thread.sleep(m_nSleepPeriod);
					}
				    catch (InterruptedException ie)
				    {
				      ie.printStackTrace();
				      Thread.currentThread().interrupt();
				      break;
				    }
				}
				// Other non-idle states are retried at once, without sleeping, and are still
				// charged a period.
				if (state.isAsleep())
					throw new UTStateErrorException("MMI_9020");

				else if (state.isError())
					throw new UTStateErrorException("MMI_9010");
				
				else if (state.isFatal())
					throw new UTStateFatalException("MMI_9011");

				m_nTimeOut -= m_nSleepPeriod;
				continue;
			}
			if(info == null)
				mode = "read";
			else
				mode = "set";
			// Registration comes before execute, so the "+CGEQMIN" prefix is in place before the
			// command is sent.
			ResponseProcessor.register("+CGEQMIN");
			cmdCGEQREQ.execute(mode,info,state);
			dataSent = true;
			break;
		}
		// Also reached when the timeout starts at zero or below.
		if (!dataSent)
		{
			throw new TimeOutException("MMI_9012");
		}

		//Keep checking for the response from the UT using 
		//the hasResponseCome method in ResponseProcessor and retrieve it using getResponse method
		while (m_nTimeOut > 0)
		{
			boolean hasResponseCome = ResponseProcessor.hasResponseCome();
			if (!hasResponseCome)
			{
				try
				{
					Thread.sleep(m_nSleepPeriod);
				} 
				catch (InterruptedException ie)
				{
					ie.printStackTrace();
					Thread.currentThread().interrupt();
					break;
				}
			}
			if (hasResponseCome)
			{
				receivedData = ResponseProcessor.getResponse();
				responseArrived = true;
				break;
			}
			m_nTimeOut -= m_nSleepPeriod;
		}

		if (!responseArrived)
		{
			UTContext.notify("IDLE");
			ResponseProcessor.responseTimedOut(true);
			throw new TimeOutException("MMI_9012");
		}

		//Let the command parse the received data
		
		response = cmdCGEQREQ.processResponse(receivedData);
			// Exactly one of result and error is set in the returned UTResponse; the other is
			// null.
			if (response.hasErrors())
		    {		        
		        utResponse = new UTResponse(null,(String) response.getError());
		    }
		    else
		    {
		    	utResponse = new UTResponse(response.getResponse(),null);
		    }
		    
		return utResponse;
	}
}
