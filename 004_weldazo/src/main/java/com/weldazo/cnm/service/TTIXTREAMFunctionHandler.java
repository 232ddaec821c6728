/*
 * Sends the IXTREAM command to the UT and returns its parsed reply, using two polling loops that
 * share one time budget, read from InterfaceManager on each call. The first loop polls UTContext
 * until the state is idle, then registers with ResponseProcessor and executes the command. It uses
 * read mode when info is null and set mode otherwise. The second loop polls ResponseProcessor for
 * the reply, which IXTREAM turns into a UTResponse holding either the result or the error.
 */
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

/*
 * This class initialize  IXTREAM command, send query to IXTREAM AT command and return the result  
 *  
 */
public class TTIXTREAMFunctionHandler implements FunctionHandler
{
	/**
	 * Obtained once in the constructor; processRequest fetches the instance again itself for the
	 * timeout.
	 */
	InterfaceManager m_objInterfaceManager;
	/**
	 * Remaining wait budget, reset at the start of each processRequest call and reduced by the
	 * sleep period on each poll of either loop.
	 */
	private int m_nTimeOut;
	private int m_nSleepPeriod;
	
	public TTIXTREAMFunctionHandler()
	{
		m_objInterfaceManager = InterfaceManager.getInstance();
		m_nTimeOut = 0;
		// The poll interval is fixed at construction, while the timeout is read again on every
		// request.
		m_nSleepPeriod = m_objInterfaceManager.getWaitPeriod();
	}

	public UTResponse processRequest(Object info) throws UTStateErrorException, UTStateFatalException, TimeOutException, ConnectionException
	{
		UTResponse	objUTResponse = null;
		IXTREAM objIXTREAM = new IXTREAM();
		boolean bDataSent = false;
		boolean bResponseArrived = false;
		String strReceivedData = "";
		Response objResponse = null;
		boolean hasResponseCome;
		String mode = "";
		
		m_nTimeOut = InterfaceManager.getInstance().getTimeOutPeriod("IXTREAM");
		
		// The budget is shared by both loops, so time spent waiting for idle shortens the reply
		// wait; with timeout 3000 and sleep 500 there are at most six decrements in total.
		while(m_nTimeOut >0)
		{
			UTState objUTState= UTContext.requestToSend();
			if(! objUTState.isIdle())
			{
				if(objUTState.isBusy())
				{
					try
					{
						Thread.sleep(m_nSleepPeriod);
					}
					catch(InterruptedException ie)
					{
						LogController.addLogMsg("event","error",ie.getMessage());
						// The interrupt flag is restored before the loop is left; bDataSent stays
						// false, so the call ends in TimeOutException.
						Thread.currentThread().interrupt();
						break;
					}
				}//if(objUTState.isBusy())
				
				if(objUTState.isAsleep())
				{
					throw new UTStateErrorException("MMI_9010");
				}//if(objUTState.isAsleep())
				
				if(objUTState.isError())
                {
                    throw new UTStateErrorException("MMI_9010");
                }//if(objUTState.isError)
				if(objUTState.isFatal())
				{
					throw new UTStateFatalException("MMI_9011");
				}//if(objUTState.isFatal())
				// Charged whether or not a sleep happened, so the busy wait still counts toward
				// the timeout.
				m_nTimeOut -= m_nSleepPeriod;
				continue;
			}//if(!objUTState.isIdle())
			if(info == null)
				mode = "read";
			else
				mode = "set";
			// Registration comes before execute, so it is in place before any reply the command
			// triggers.
			ResponseProcessor.register("_IXTREAM");
			objIXTREAM.execute(mode,info,objUTState);
			bDataSent = true;
			break;
		} //while(m_nTimeOut >0)
	
		if(!bDataSent)
			throw new TimeOutException("MMI_9012");
		// Starts with whatever budget the send phase left over.
		while(m_nTimeOut  >0)
		{
			//hasResponseCome checks whether response has come from UT 
			hasResponseCome = ResponseProcessor.hasResponseCome();
			if(! hasResponseCome)
			{
				try
				{
					Thread.sleep(m_nSleepPeriod);
				}
				catch(InterruptedException ie)
				{
					LogController.addLogMsg("event","error",ie.getMessage());
					Thread.currentThread().interrupt();
					break;
				}
			}//if(! hasResponseCome)
			if(hasResponseCome)
			{
				strReceivedData = ResponseProcessor.getResponse();
				bResponseArrived = true;
				break;
			}//if(hasResponseCome)
			m_nTimeOut -= m_nSleepPeriod;
			}//while timeout
			
			if(!bResponseArrived)
			{
				// On timeout the context is set back to IDLE and the timed-out flag is set before
				// the exception, so later requests are not left waiting on this one.
				UTContext.notify("IDLE");
				//writing again value of responseTimedOut as true
				ResponseProcessor.responseTimedOut(true);
				throw new TimeOutException("MMI_9012");
			}
			else
			{
				objResponse = objIXTREAM.processResponse(strReceivedData);

				if(objResponse.hasErrors())
				{
					// Errors go in the second UTResponse slot with a null result; success fills
					// only the first slot.
					objUTResponse = new UTResponse(null, (String)objResponse.getError());
				}//if(objResponse.hasErrors())
				else
				{
					objUTResponse = new UTResponse(objResponse.getResponse(),null);
				}//if(objResponse.hasErrors())
			}//if(!bResponseArrived)
		return objUTResponse;
	}
}
