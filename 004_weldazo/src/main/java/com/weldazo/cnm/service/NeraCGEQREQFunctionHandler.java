package com.weldazo.cnm.service;

import com.weldazo.cif.exception.ConnectionException;
import com.weldazo.cif.service.InterfaceManager;
import com.weldazo.cif.service.ResponseProcessor;
import com.weldazo.cif.service.UTContext;
import com.weldazo.cif.service.UTState;
import com.weldazo.command.Response;
import com.weldazo.command.at3gpp.CGEQREQ;
import com.weldazo.commonlib.FunctionHandler;
import com.weldazo.commonlib.UTResponse;
import com.weldazo.exception.TimeOutException;
import com.weldazo.exception.UTStateErrorException;
import com.weldazo.exception.UTStateFatalException;

/**
 * Sends CGEQREQ once the UT is idle, then polls for its reply; both steps share one timeout read
 * under "CGEQREQ".
 */
public class NeraCGEQREQFunctionHandler implements FunctionHandler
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
		CGEQREQ cmdCGEQREQ = new CGEQREQ();

		//Initialize the variables for checking data sent and response
		//received from the controller.
		boolean dataSent 		= 	false;
		boolean responseArrived = 	false;
		String  receivedData 	= 	"";
		
		Response response = null;
		
		String mode = "";

		m_nSleepPeriod = InterfaceManager.getInstance().getWaitPeriod();
		// Time spent waiting to send is lost to the reply wait: a timeout of 6000 and a wait of
		// 500 allow twelve charged periods in total.
		m_nTimeOut = InterfaceManager.getInstance().getTimeOutPeriod("CGEQREQ");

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
				// Only asleep, error and fatal end the wait early; any other non-idle state
				// retries without sleeping but still costs a period.
				if (state.isAsleep())
					throw new UTStateErrorException("MMI_9020");

				else if (state.isError())
					throw new UTStateErrorException("MMI_9010");
				
				else if (state.isFatal())
					throw new UTStateFatalException("MMI_9011");

				m_nTimeOut -= m_nSleepPeriod;
				continue;
			}
			// A null info means "read" mode; any non-null value means "set" and goes to the
			// command as it is.
			if(info == null)
				mode = "read";
			else
				mode = "set";
			ResponseProcessor.register("+CGEQREQ");
			cmdCGEQREQ.execute(mode,info,state);
			dataSent = true;
			break;
		}
		// Also thrown at once if the timeout is zero or negative, since the loop above then never
		// runs.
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
			// IDLE is notified before throwing, as sending only goes ahead from an idle state.
			UTContext.notify("IDLE");
			ResponseProcessor.responseTimedOut(true);
			throw new TimeOutException("MMI_9012");
		}

		//Let the command parse the received data
		
		response = cmdCGEQREQ.processResponse(receivedData);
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
