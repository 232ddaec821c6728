package com.weldazo.cnm.service;

import com.weldazo.cif.exception.ConnectionException;
import com.weldazo.cif.service.InterfaceManager;
import com.weldazo.cif.service.ResponseProcessor;
import com.weldazo.cif.service.UTContext;
import com.weldazo.cif.service.UTState;
import com.weldazo.command.Response;
import com.weldazo.command.at3gpp.CGATT;
import com.weldazo.commonlib.FunctionHandler;
import com.weldazo.commonlib.UTResponse;
import com.weldazo.exception.BusinessException;
import com.weldazo.exception.TimeOutException;
import com.weldazo.exception.UTStateErrorException;
import com.weldazo.exception.UTStateFatalException;

/**
 * <b>Title:</b> NeraCGATTFunctionHandler<br> 
 * This class NeraCGATTFunctionHandler sends the +CGATT AT command to the UT
 * and returns its response
 */

public class NeraCGATTFunctionHandler implements FunctionHandler 
{
	/** a variable used to store the time period */
	private int m_nTimeOut;
	
	/** a variable defined to store the SleepPeriod */
	private int m_nSleepPeriod;

	/**
	 * Constructor
	 */
	public NeraCGATTFunctionHandler()
	{
		m_nTimeOut = 0;
		m_nSleepPeriod = 0;
	}
		
	/**
	 * This method sends and receives the response
	 * <br>
	 * 
	 * @param info used by the commands as input parameters
	 * @return a UTResponse object holding the response or the error
	 * @throws UTStateErrorException, UTStateFatalException, TimeOutException, ConnectionException,BusinessException
	 */

	public UTResponse processRequest(Object info) throws UTStateErrorException, UTStateFatalException, TimeOutException, ConnectionException, BusinessException
	{
		UTResponse utResponse = null;
		
		CGATT cmdCGATT = new CGATT();		
		
		boolean dataSent = false;
		boolean responseArrived = false;
		String receivedData = "";
		Response response = null;
		String mode = "";
		
		// The wait for an idle UT and the wait for the response share one timeout budget. Whatever
		// the first loop uses is no longer available to the second. A timeout of zero or less
		// throws MMI_9012 without sending.
		m_nSleepPeriod = (InterfaceManager.getInstance()).getWaitPeriod();
		m_nTimeOut = (InterfaceManager.getInstance()).getTimeOutPeriod("CGATT");

		/**
		 * Loop to get the correct UT State in order to send the data
		 */
		while(m_nTimeOut > 0)		//wait till data can be sent
		{
			UTState state = UTContext.requestToSend();
			
			// Asleep, error and fatal states abort at once. A busy state sleeps one wait period,
			// and every non-idle pass still reduces the budget.
			if(! state.isIdle())
			{
				//wait
				if(state.isBusy())
				{
					try
					{
						Thread.sleep(m_nSleepPeriod);
					}
					catch(InterruptedException ie)
					{
						ie.printStackTrace();
						Thread.currentThread().interrupt();
						break;
					}
				}
				
				if(state.isAsleep())			
					throw new UTStateErrorException("MMI_9020");
				else if(state.isError())
					throw new UTStateErrorException("MMI_9010");
				else if(state.isFatal())
					throw new UTStateFatalException("MMI_9011");		
				
				m_nTimeOut = m_nTimeOut - m_nSleepPeriod;
			}
			else
			{
				// A null info selects the read form of +CGATT; any other value selects the set
				// form.
				if(info == null)
					mode = "read";
				else
					mode = "set";
				
				// Registration has to happen before execute so that the +CGATT reply is captured
				// by ResponseProcessor.
				ResponseProcessor.register("+CGATT");
				
				cmdCGATT.execute(mode, info, state);		//execute the command				
				
				dataSent = true;
				
				break;
			}
		}
		
		if(! dataSent)
			throw new TimeOutException("MMI_9012");

		/**
		 * Loop to wait until response comes for the sent command
		 */
		while(m_nTimeOut > 0)		//wait till response comes
		{
			boolean hasResponseCome = ResponseProcessor.hasResponseCome();

			if(! hasResponseCome)
			{
				//wait
				try
				{
					Thread.sleep(m_nSleepPeriod);
				}
				catch(InterruptedException ie)
				{
					ie.printStackTrace();
					Thread.currentThread().interrupt();
					break;
				}
			}

			if(hasResponseCome)
			{
				receivedData = ResponseProcessor.getResponse();	//extract the response from the List
				
				responseArrived = true;
				break;
			}
			else
			{
				m_nTimeOut = m_nTimeOut - m_nSleepPeriod;
				continue;
			}
		}
		
		if(! responseArrived)
		{
			// The UT is put back to IDLE and the timeout is flagged before throwing, so later
			// commands can still be sent.
			UTContext.notify("IDLE");
			ResponseProcessor.responseTimedOut(true);
			throw new TimeOutException("MMI_9012");
		}
		
		response = cmdCGATT.processResponse(receivedData);
		
		if(response.hasErrors())
			utResponse = new UTResponse(null, (String)response.getError());
		else
			utResponse = new UTResponse(response.getResponse(), null);
		
		return utResponse;
	}
}
