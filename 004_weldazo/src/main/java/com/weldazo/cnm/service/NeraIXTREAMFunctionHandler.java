package com.weldazo.cnm.service;

import com.weldazo.cif.exception.ConnectionException;
import com.weldazo.cif.service.InterfaceManager;
import com.weldazo.cif.service.ResponseProcessor;
import com.weldazo.cif.service.UTContext;
import com.weldazo.cif.service.UTState;
import com.weldazo.command.Response;
import com.weldazo.command.inmarsat.IXTREAM;
import com.weldazo.commonlib.FunctionHandler;
import com.weldazo.commonlib.UTResponse;
import com.weldazo.exception.TimeOutException;
import com.weldazo.exception.UTStateErrorException;
import com.weldazo.exception.UTStateFatalException;
import com.weldazo.log.service.LogController;

/**
 * Sends IXTREAM once the UT is idle and polls for its reply; both waits share one timeout read
 * under "IXTREAM".
 */
public class NeraIXTREAMFunctionHandler implements FunctionHandler
{
	
	InterfaceManager m_objInterfaceManager = InterfaceManager.getInstance();
	private int m_nTimeOut = 0;
	/**
	 * Read once when the handler is built, while the timeout is reloaded on every call.
	 */
	private int m_nSleepPeriod = m_objInterfaceManager.getWaitPeriod();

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
		UTResponse objUTResponse = null;
		IXTREAM objIXTREAM = new IXTREAM();

		//Initialize the variables for checking data sent and response
		//received from the controller.
		boolean bDataSent 			= 	false;
		boolean bResponseArrived 	= 	false;
		String  strReceivedData		= 	"";
		
		Response objResponse = null;
		
		String mode = "";

		// With a timeout of 5000 and a wait of 500, ten periods may be charged across both loops
		// together.
		m_nTimeOut = InterfaceManager.getInstance().getTimeOutPeriod("IXTREAM");

		//Check the state of the UT and while the UT is considered busy 
		//check again to see if it has become free. If it has then
		//send the command and set bDataSent to true.
		
		while (m_nTimeOut > 0)
		{
			UTState objUTState = UTContext.requestToSend();	
			if (!objUTState.isIdle())
			{
				if (objUTState.isBusy())
				{
					try
					{
						Thread.sleep(m_nSleepPeriod);
					}
				    catch (InterruptedException ie)
				    {
				    	LogController.addLogMsg("event", "error", ie.getMessage());
				    	Thread.currentThread().interrupt();
				    	break;
				    }
				}
				// Asleep and error both raise MMI_9010 here. Other non-idle states retry without
				// sleeping and are still charged a period.
				if (objUTState.isAsleep())
					throw new UTStateErrorException("MMI_9010");

				else if (objUTState.isError())
					throw new UTStateErrorException("MMI_9010");
				
				else if (objUTState.isFatal())
					throw new UTStateFatalException("MMI_9011");

				m_nTimeOut -= m_nSleepPeriod;
				continue;
			}
			if(info == null)
				mode = "read";
			else
				mode = "set";
			// The prefix is registered as "_IXTREAM", before execute, so it is in place before the
			// command goes out.
			ResponseProcessor.register("_IXTREAM");
			objIXTREAM.execute(mode,info,objUTState);
			bDataSent = true;
			break;
		}
		if (!bDataSent)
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
					LogController.addLogMsg("event", "error", ie.getMessage());
					Thread.currentThread().interrupt();
					break;
				}
			}
			if (hasResponseCome)
			{
				strReceivedData = ResponseProcessor.getResponse();
				bResponseArrived = true;
				break;
			}
			m_nTimeOut -= m_nSleepPeriod;
		}

		if (!bResponseArrived)
		{
			// IDLE is notified before throwing, since sending only goes ahead from an idle state.
			UTContext.notify("IDLE");
			ResponseProcessor.responseTimedOut(true);
			throw new TimeOutException("MMI_9012");
		}

		//Let the command parse the received data
		
		objResponse = objIXTREAM.processResponse(strReceivedData);
			if (objResponse.hasErrors())
		    {		        
		        objUTResponse = new UTResponse(null,(String) objResponse.getError());
		    }
		    else
		    {
		    	objUTResponse = new UTResponse(objResponse.getResponse(),null);
		    }
		    
		return objUTResponse;
	}
}
