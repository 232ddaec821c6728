package com.weldazo.cnm.service;

import com.weldazo.cif.exception.ConnectionException;
import com.weldazo.cif.service.InterfaceManager;
import com.weldazo.cif.service.ResponseProcessor;
import com.weldazo.cif.service.UTContext;
import com.weldazo.cif.service.UTState;
import com.weldazo.command.Response;
import com.weldazo.command.at3gpp.CGDSCONT;
import com.weldazo.commonlib.FunctionHandler;
import com.weldazo.commonlib.UTResponse;
import com.weldazo.exception.TimeOutException;
import com.weldazo.exception.UTStateErrorException;
import com.weldazo.exception.UTStateFatalException;

/**
 * Sends CGDSCONT once the UT is idle and polls for its reply; both waits spend one timeout read
 * under "CGDSCONT".
 */
public class NeraCGDSCONTFunctionHandler implements FunctionHandler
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
		CGDSCONT cmdCGDSCONT = new CGDSCONT();

		//Initialize the variables for checking data sent and response
		//received from the controller.
		boolean dataSent 		= 	false;
		boolean responseArrived = 	false;
		String  receivedData 	= 	"";
		
		Response response = null;
		
		String mode = "";

		m_nSleepPeriod = InterfaceManager.getInstance().getWaitPeriod();
		// The budget is shared: with a timeout of 3000 and a wait of 300, ten periods may be
		// charged across both loops together.
		m_nTimeOut = InterfaceManager.getInstance().getTimeOutPeriod("CGDSCONT");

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
				      // An interrupted sleep keeps the interrupt status and ends the wait.
				      ie.printStackTrace();
				      Thread.currentThread().interrupt();
				      break;
				    }
				}
				// Asleep, error and fatal abort at once; another non-idle state loops again
				// without sleeping but still costs a period.
				if (state.isAsleep())
					throw new UTStateErrorException("MMI_9020");

				else if (state.isError())
					throw new UTStateErrorException("MMI_9010");
				
				else if (state.isFatal())
					throw new UTStateFatalException("MMI_9011");

				m_nTimeOut -= m_nSleepPeriod;
				continue;
			}
			// A null info selects "read" mode; any other value selects "set" and is handed to the
			// command.
			if(info == null)
				mode = "read";
			else
				mode = "set";
			ResponseProcessor.register("+CGDSCONT");
			cmdCGDSCONT.execute(mode,info,state);
			dataSent = true;
			break;
		}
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
			// IDLE is notified and the timeout flagged before throwing; the send loop above only
			// goes ahead on an idle state.
			UTContext.notify("IDLE");
			ResponseProcessor.responseTimedOut(true);
			throw new TimeOutException("MMI_9012");
		}

		//Let the command parse the received data
		
		response = cmdCGDSCONT.processResponse(receivedData);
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
