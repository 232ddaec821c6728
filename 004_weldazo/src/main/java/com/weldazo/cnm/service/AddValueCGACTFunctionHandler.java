/*
 * Sends one CGACT command to the terminal and waits for its reply, in two polling phases that
 * share one timeout budget. First it polls UTContext.requestToSend until the terminal is idle,
 * sleeping while busy and throwing on asleep, error or fatal states. Once idle it registers for
 * "+CGACT" replies and executes the command, in read mode for null info and set mode otherwise. It
 * then polls ResponseProcessor for the reply and wraps the parsed result as a UTResponse holding
 * either the response or the error.
 */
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

public class AddValueCGACTFunctionHandler implements FunctionHandler
{
	/**
	 * Both values are reloaded from InterfaceManager at the start of every call, and the single
	 * budget in m_nTimeOut is spent by both polling loops.
	 */
	private int m_nSleepPeriod = 0;
	private int m_nTimeOut =0;
	public UTResponse processRequest(Object info)
			throws UTStateErrorException, 
				UTStateFatalException, 
				TimeOutException, 
				ConnectionException
	{
		UTResponse utResponse = null;
		CGACT cmdCGACT = new CGACT();
		boolean dataSent = false;
		boolean responseArrived = false;
		String receivedData = "";
		Response response = null;
		String mode = "";
		m_nSleepPeriod = InterfaceManager.getInstance().getWaitPeriod();
		m_nTimeOut = InterfaceManager.getInstance().getTimeOutPeriod("CGACT");
		// Example: a CGACT timeout of 5000 with a wait period of 500 allows ten decrementing
		// passes in total across both loops before TimeOutException is thrown.
		while(m_nTimeOut>0)
		{
			UTState state = UTContext.requestToSend();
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
			
				m_nTimeOut = m_nTimeOut - m_nSleepPeriod;
				continue;
			}
			else // state IDLE
			{
				if(info==null)
				{
					mode = "read";
				}
				else
				{
					mode = "set";
				}
				ResponseProcessor.register("+CGACT");
				cmdCGACT.execute(mode,info,state);
				dataSent = true;
				break;
			}
		}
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
					ie.printStackTrace();
					// Restoring the interrupt flag and breaking out makes an interrupted wait end
					// as a timeout.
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
				m_nTimeOut = m_nTimeOut - m_nSleepPeriod;
			}
		}
		// The terminal is put back to IDLE and the processor told of the timeout before throwing,
		// so the next command is not blocked by this unanswered one.
		if(responseArrived==false)
		{
			// Set the state to IDLE
			UTContext.notify("IDLE");
			// Add response waiting collection in ResponseProcessor
			ResponseProcessor.responseTimedOut(true);
			throw new TimeOutException("MMI_9012");
		}
		response = cmdCGACT.processResponse(receivedData);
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
