package com.weldazo.cnm.service;

import com.weldazo.cif.exception.ConnectionException;
import com.weldazo.cif.service.InterfaceManager;
import com.weldazo.cif.service.ResponseProcessor;
import com.weldazo.cif.service.UTContext;
import com.weldazo.cif.service.UTState;
import com.weldazo.command.Response;
import com.weldazo.command.at3gpp.CGACT;
import com.weldazo.commonlib.FunctionHandler;
import com.weldazo.commonlib.UTResponse;
import com.weldazo.exception.TimeOutException;
import com.weldazo.exception.UTStateErrorException;
import com.weldazo.exception.UTStateFatalException;

/**
 * <b>Title:</b> NeraCGACTFunctionHandler<br> 
 * This class NeraCGACTFunctionHandler sends the +CGACT AT command to the UT
 * and returns its response
 */
public class NeraCGACTFunctionHandler implements FunctionHandler 
{
	/** a variable which holds the time-out period */
	private int m_nTimeOut;
	
	/** a variable holds the Sleep Period */
	private int m_nSleepPeriod;

	/**
	 * Constructor
	 */
	public NeraCGACTFunctionHandler()
	{
		m_nTimeOut = 0;
		m_nSleepPeriod = 0;
	}
	
	/**
	 * This method is used to send +CGACT AT command to the UT and waits for response of this command.
	 * <br>
	 * 
	 * @param info Contains data to be transferred
	 * @return a UTResponse object
	 * @throws UTStateErrorException
	 * @throws UTStateFatalException
	 * @throws TimeOutException
	 * @throws ConnectionException
	 */

	public UTResponse processRequest(Object info) throws UTStateErrorException, UTStateFatalException, TimeOutException, ConnectionException
	{
		UTResponse utResponse = null;
		
		CGACT cmdCGACT = new CGACT();		
		
		boolean dataSent = false;
		boolean responseArrived = false;
		String receivedData = "";
		Response response = null;
		String mode = "";
		
		// One time budget covers both loops. For example, with a 5000 ms timeout and a 500 ms
		// wait, three busy polls (1500 ms) leave 3500 ms to wait for the response. A timeout of
		// zero or less sends nothing and throws MMI_9012.
		m_nSleepPeriod = (InterfaceManager.getInstance()).getWaitPeriod();
		m_nTimeOut = (InterfaceManager.getInstance()).getTimeOutPeriod("CGACT");
				
		/**
		 * Loop to get the correct UT State in order to send the data
		 */		
		while(m_nTimeOut > 0)		//wait till data can be sent
		{
			UTState state = UTContext.requestToSend();
			
			// Asleep, error and fatal states throw at once. Only a busy state sleeps, but every
			// non-idle pass still uses up one wait period.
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
				// A null info reads the current +CGACT state; any other value is passed to the set
				// form.
				if(info == null)
					mode = "read";
				else
					mode = "set";
				
				// Registration comes before execute so that the reply to this command is routed to
				// ResponseProcessor.
				ResponseProcessor.register("+CGACT");
				
				cmdCGACT.execute(mode, info, state);		//execute the command				
				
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
			// The UT is reset to IDLE and ResponseProcessor is told of the timeout before
			// throwing, so the next command is not blocked by this one.
			UTContext.notify("IDLE");
			ResponseProcessor.responseTimedOut(true);
			throw new TimeOutException("MMI_9012");
		}
		
		response = cmdCGACT.processResponse(receivedData);
		
		if(response.hasErrors())
			utResponse = new UTResponse(null, (String)response.getError());
		else
			utResponse = new UTResponse(response.getResponse(), null);
		
		return utResponse;
	}
}
