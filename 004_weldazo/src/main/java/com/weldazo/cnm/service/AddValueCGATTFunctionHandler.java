/*
 * Runs a CGATT command against the terminal and returns its parsed reply. One timeout read from
 * InterfaceManager covers both waiting for the terminal to become idle and waiting for the reply.
 * A busy terminal is polled again after one wait period, while asleep, error and fatal states
 * raise exceptions at once. After sending, it polls ResponseProcessor for the "+CGATT" reply,
 * resets the terminal to IDLE on timeout, and turns the parsed reply into a UTResponse.
 */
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

public class AddValueCGATTFunctionHandler implements FunctionHandler
{
	/**
	 * Reloaded from InterfaceManager on every call; the CGATT timeout is one budget for waiting on
	 * an idle terminal and then on the reply.
	 */
	private int m_nTimeOut =0;
	private int m_nSleepPeriod = 0;

	public UTResponse processRequest(Object info)
			throws UTStateErrorException, 
				UTStateFatalException, 
				TimeOutException, 
				ConnectionException, 
				BusinessException
	{
		UTResponse utResponse = null;
		CGATT cmdCGATT = new CGATT();
		boolean dataSent = false;
		boolean responseArrived = false;
		String receivedData = "";
		Response response = null;
		String mode = "";
		m_nSleepPeriod = InterfaceManager.getInstance().getWaitPeriod();
		m_nTimeOut = InterfaceManager.getInstance().getTimeOutPeriod("CGATT");
		while(m_nTimeOut>0)
		{
			UTState state = UTContext.requestToSend();
			// Among non-idle states, busy sleeps one period; asleep, error and fatal throw at
			// once; any other state spends a period without sleeping.
			if(!state.isIdle())
			{
				if(state.isBusy())
				{
					try{
						Thread.sleep(m_nSleepPeriod);
					}
					catch(InterruptedException ie)
					{
						ie.printStackTrace();
					}
				}
				if(state.isAsleep())
				{
					throw new UTStateErrorException("MMI_9020");
				}
				if(state.isError())
				{
					throw new UTStateErrorException("MMI_9010");
				}
				if(state.isFatal())
				{
					throw new UTStateFatalException("MMI_9011");
				}
				// Decrement the remaining period by the sleep time slot.
				m_nTimeOut = m_nTimeOut - m_nSleepPeriod;
				continue;
			}
			else  // State is IDLE
			{
				// Null info selects read mode; any other object is passed to execute with set
				// mode.
				if(info==null)
				{
					mode = "read";
				}
				else
				{
					mode = "set";
				}
				// Register for the response processing.
				ResponseProcessor.register("+CGATT");
				cmdCGATT.execute(mode,info,state);
				dataSent = true;
				break;
			}
		}
		// If data is not sent.
		if(dataSent==false)
		{
			throw new TimeOutException("MMI_9012");
		}
		while(m_nTimeOut>0)
		{
			boolean hasResponseCome = ResponseProcessor.hasResponseCome();
			if(!hasResponseCome)
			{
				try{
					Thread.sleep(m_nSleepPeriod);
				}
				catch(InterruptedException ie)
				{
					// Restoring the interrupt flag and breaking out makes an interrupted wait end
					// as a timeout below.
					ie.printStackTrace();
					Thread.currentThread().interrupt();
					break;
				}
			}
			if(hasResponseCome)
			{
				receivedData = ResponseProcessor.getResponse();
				responseArrived = true;
				break;
			}
			else
			{
				// Decrement the remaining period after each wait.
				m_nTimeOut = m_nTimeOut - m_nSleepPeriod;
			}
		}
		if(responseArrived==false)
		{
			// Set the state to IDLE
			UTContext.notify("IDLE");
			// Add response waiting collection in ResponseProcessor
			ResponseProcessor.responseTimedOut(true);
			throw new TimeOutException("MMI_9012");
		}
		// The parsed reply becomes a UTResponse with either the response or its error set and the
		// other null.
		response = cmdCGATT.processResponse(receivedData);
		if(response.hasErrors())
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
