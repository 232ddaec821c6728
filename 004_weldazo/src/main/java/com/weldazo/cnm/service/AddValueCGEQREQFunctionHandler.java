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
 * Class which handles the request and forwards the piece of information required for
 * processing the command CGEQREQ by calling the execute method of CGEQREQ class
 * and then processing the results of the command execution.
 */
public class AddValueCGEQREQFunctionHandler implements FunctionHandler
{
    private int m_nTimeOut              = 0; // timeout period
    private int m_nSleepPeriod          = 0; // sleep period
   public  AddValueCGEQREQFunctionHandler()
    {
        super();
    }
	/**
	 * Sends one CGEQREQ command and polls for its reply. The timeout is read afresh on each call
	 * and shared by the send and reply loops.
	 */
	public UTResponse processRequest(Object info) throws UTStateErrorException, UTStateFatalException, TimeOutException, ConnectionException {
		
		UTResponse            utResponse   = null;
		CGEQREQ         cmdCGEQREQ = new CGEQREQ(); // object for executing command
		boolean               dataSent     = false;
		boolean               responseArrived = false; // flag set to true if response arrives...
		String                receivedData = "";            // incoming response
	    Response             response=null;
	    
	    String                         mode = "";			// set an read mode
	    
	    m_nSleepPeriod = InterfaceManager.getInstance().getWaitPeriod();
		// A configured timeout of zero or less makes both loops skip, so the call throws MMI_9012
		// without contacting the UT.
		m_nTimeOut = InterfaceManager.getInstance().getTimeOutPeriod("CGEQREQ");
	    
	    //Wait for the command to sent...
	    while(m_nTimeOut > 0)
	    {
	    	//check with UTState
	    	UTState state = UTContext.requestToSend();
			if(!state.isIdle())
			{
				//if the UT is busy, then wait for the period of time
				if(state.isBusy())
				{
					try
	        		{
	        			Thread.sleep(m_nSleepPeriod);
	        		}
	        		catch(InterruptedException ie)
	        		{
	        			ie.printStackTrace(); //handle interrupted exception
	        		}
				}
				//if the UT is asleep or in error or fatal state then throw error exception
				if(state.isAsleep())
				{
					throw new UTStateErrorException("MMI_9020");
				}
				else if(state.isError())
				{
					throw new UTStateErrorException("MMI_9010");
				}
				else if(state.isFatal())
				{
					throw new UTStateFatalException("MMI_9011");
				}
				// The full period is subtracted whether or not a sleep ran or was interrupted. A
				// period of zero or less never reduces the budget.
				m_nTimeOut -= m_nSleepPeriod;
			}
			else
			{
				// A null info selects read and any other object selects set. The +CGEQREQ reply
				// tag is registered before execute.
				if (info==null) {mode="read";} else {mode="set";}
				
				//register for response with the response processor
		        ResponseProcessor.register("+CGEQREQ");
		        //check the set or read mode of the command and
		        //send command to sender
		        cmdCGEQREQ.execute(mode, info,state);
		        dataSent = true;
		        
		        break;
			}
	    }
	    
	  //check is the command could be sent
	    if(!dataSent)
	    {
	    	// Only a UT that never became idle leads here, so no command or reply registration
	    	// exists.
	    	throw new TimeOutException("MMI_9012");
	    }
	    
	  //Wait for the response checking for it at regular intervals
	    while(m_nTimeOut > 0)
	    {
	    	boolean hasResponseCome = ResponseProcessor.hasResponseCome();
	        
	        // Example: a budget of 4000 and a period of 1000, with one busy poll, leave 3000,
	        // enough for three reply polls.
	        if(!hasResponseCome)
	        {
	        	try
	        	{
	        		Thread.sleep(m_nSleepPeriod);
	        	}
	        	catch(InterruptedException ie)
	        	{
	        		ie.printStackTrace(); //handle interrupted exception
	        		Thread.currentThread().interrupt(); // keep the interrupt status for the caller
	        		break;
	        	}
	        }
	        //check if response flag is set
	        if(hasResponseCome)
	        {
	        	receivedData = ResponseProcessor.getResponse();
	        	responseArrived = true;
	        	break;
	        }
	        else
	        {
	            m_nTimeOut -= m_nSleepPeriod;
	        }
	    }
		// processing the received response
		if(!responseArrived) // if the response was timed out...
	    {
			// The command was sent and its reply timed out or the wait was interrupted. IDLE is restored and the processor is
			// flagged before throwing, and this happens on this path only.
			UTContext.notify("IDLE");      
	        ResponseProcessor.responseTimedOut(true);
	        throw new TimeOutException("MMI_9012");
	    }
		// process the incoming response
		response=cmdCGEQREQ.processResponse(receivedData);
		// check for output error from the UT
		if(response.hasErrors())
        {
            // Exactly one of result and error is set. getError must return a String for the cast
            // to succeed.
            utResponse = new UTResponse(null, (String)response.getError());
        }
    	//construct the utresponse object by taking the result from success response.
        else
        {
            utResponse =  new UTResponse(response.getResponse(),null);
        }
	    		
	return utResponse;
	    
	}
}
