package com.weldazo.cnm.service;

import com.weldazo.cif.exception.ConnectionException;
import com.weldazo.cif.service.InterfaceManager;
import com.weldazo.cif.service.ResponseProcessor;
import com.weldazo.cif.service.UTContext;
import com.weldazo.cif.service.UTState;
import com.weldazo.command.Response;
import com.weldazo.command.at3gpp.CGEQNEG;
import com.weldazo.commonlib.FunctionHandler;
import com.weldazo.commonlib.UTResponse;
import com.weldazo.exception.TimeOutException;
import com.weldazo.exception.UTStateErrorException;
import com.weldazo.exception.UTStateFatalException;

/**
 * This class initialize  CGEQNEG command, send query to CGEQNEG AT command and return the result  
 *  
 */
public class TTNegotiatedQoSFunctionHandler implements FunctionHandler {
	private int m_nTimeOut;
	private int m_nSleepPeriod;

	public TTNegotiatedQoSFunctionHandler() {
		m_nTimeOut = 0;
		m_nSleepPeriod = 0;
	}

	/**
	 * Sends CGEQNEG once the unit is idle and polls for its reply. The idle wait and the reply
	 * wait draw on one shared timeout budget.
	 */
	public UTResponse processRequest(Object info)
			throws UTStateErrorException, UTStateFatalException,
			TimeOutException, ConnectionException
	{
			UTResponse utResponse = null;
			CGEQNEG cmdCGEQNEG= new CGEQNEG();	
			boolean dataSent = false;
			boolean responseArrived = false;
			String receivedData = "";
			Response response = null;
			boolean hasResponseCome;
			String mode = "";
			// The wait period and timeout are read on every call, so changed settings apply from
			// the next request.
			m_nSleepPeriod = InterfaceManager.getInstance().getWaitPeriod();
			m_nTimeOut = InterfaceManager.getInstance().getTimeOutPeriod("CGEQNEG");
			while(m_nTimeOut > 0)
			{
				UTState state = UTContext.requestToSend();
				// If state is not idle then wait in loop until it becomes idle.
				if(!state.isIdle()) 
				{
					if(state.isBusy())
					{
						try
						{
							Thread.sleep(m_nSleepPeriod);
						}//try
						catch(InterruptedException ie)
						{
							// An interrupted sleep is printed and ends the wait; the interrupt
							// flag is kept.
							ie.printStackTrace();
							Thread.currentThread().interrupt();
							break;
						} //catch
					} //if(state.isBusy())
					
					if(state.isAsleep())
					{
						// Asleep is reported as MMI_9020. Error gets MMI_9010 and fatal gets
						// MMI_9011.
						throw new UTStateErrorException("MMI_9020");
					} //if(state.isAsleep())
					
					if(state.isError())
					{
						throw new UTStateErrorException("MMI_9010");
					} //if(state.isError())
					
					if(state.isFatal())
					{
						throw new UTStateFatalException("MMI_9011");
					} //if(state.isFatal())
					// A state that is not idle and is none of busy, asleep, error or fatal is
					// charged without sleeping. Such states use up the budget quickly.
					m_nTimeOut -= m_nSleepPeriod;
					continue;
				}//if(!state.isIdle()) 
				if(info == null)
					mode = "read";
				else
					mode = "set";
				
				ResponseProcessor.register("+CGEQNEG");
				cmdCGEQNEG.execute(mode, info, state);	// In case of set command mode will be set and get mode will be used for read
				dataSent = true;
				break;
			}//while timeout loop
			
			// If data was not sent within timeout period then throw TimeOutException
			if(!dataSent)
				throw new TimeOutException("MMI_9012");
			// Loop for response receiving till timeout period
			// If Response has no come, sleep for m_nSleepPeriod and wait till timeout period
			// On receiving response act accordingly
			while(m_nTimeOut > 0)
			{
				hasResponseCome = ResponseProcessor.hasResponseCome(); // Checks whether response has come from UT
				if(! hasResponseCome)
				{
					try
					{
						Thread.sleep(m_nSleepPeriod);
					}//try
					catch(InterruptedException ie)
					{
						ie.printStackTrace();
						Thread.currentThread().interrupt();
						break;
					}//catch
				}//if(! hasResponseCome)
				if(hasResponseCome)
				{
					receivedData = ResponseProcessor.getResponse();
					responseArrived = true;
					break;
				}//if(hasResponseCome)
				// The budget left after the idle wait bounds the reply wait. For example, 10000 ms
				// at 500 ms per poll allows 20 polls across both loops.
				m_nTimeOut -= m_nSleepPeriod;
			}//while timeout here
			
			// On timeout the unit is set back to IDLE and the processor is flagged as timed out,
			// and only then is the exception thrown.
			if(!responseArrived)
			{
				UTContext.notify("IDLE");
				//writing again value of responseTimedOut as true
				ResponseProcessor.responseTimedOut(true);
				throw new TimeOutException("MMI_9012");
			}//if(!responseArrived)
			else
			{
				response = cmdCGEQNEG.processResponse(receivedData);
				if(response.hasErrors())
					utResponse = new UTResponse(null, (String)response.getError());
				else
					utResponse = new UTResponse(response.getResponse(), null);
			}//else
		return utResponse;
	}//public UTResponse processRequest(Object info)throws 
}
