package com.weldazo.cnm.service;

import com.weldazo.cif.exception.ConnectionException;
import com.weldazo.cif.service.InterfaceManager;
import com.weldazo.cif.service.ResponseProcessor;
import com.weldazo.cif.service.UTContext;
import com.weldazo.cif.service.UTState;
import com.weldazo.command.Response;
import com.weldazo.command.inmarsat.ITFT;
import com.weldazo.commonlib.FunctionHandler;
import com.weldazo.commonlib.UTResponse;
import com.weldazo.exception.TimeOutException;
import com.weldazo.exception.UTStateErrorException;
import com.weldazo.exception.UTStateFatalException;

/**
 * Class which handles the request and forwards the piece of information required for
 * processing the command ITFT by calling the execute method of ITFT class
 * and then processing the results of the command execution.
 */
public class AddValueITFTFunctionHandler implements FunctionHandler
{
    private int m_nTimeOut              = 0; // timeout period
    private int m_nSleepPeriod          = 0; // sleep period
    public  AddValueITFTFunctionHandler()
    {
        super();
    }

	/**
	 * Sends one ITFT command through cmdCGEQREQ and waits for its reply. The timeout is reloaded
	 * per call and shared by both waits.
	 */
	public UTResponse processRequest(Object info) throws UTStateErrorException, UTStateFatalException, TimeOutException, ConnectionException
	{
		UTResponse            utResponse   = null;
		ITFT         cmdCGEQREQ = new ITFT(); // object for executing command
		boolean               dataSent     = false;
		boolean               responseArrived = false; // flag set to true if response arrives...
		String                receivedData = "";            // incoming response
	    Response             response=null;
	    String   mode = "";			// set an read mode
	    
	    m_nSleepPeriod = InterfaceManager.getInstance().getWaitPeriod();
		// A timeout of zero or less skips both loops and throws MMI_9012 without contacting the
		// UT.
		m_nTimeOut = InterfaceManager.getInstance().getTimeOutPeriod("ITFT");
	//Wait until command can be sent
	    while(m_nTimeOut > 0)
	    {
	    	UTState state = UTContext.requestToSend();
	    	
			// Only an idle UT takes the command. Busy sleeps one period, and asleep, error and
			// fatal throw with their own codes.
			if(!state.isIdle())
			{
				if(state.isBusy())
				{
					try
	        		{
	        			Thread.sleep(m_nSleepPeriod);
	        		}
	        		catch(InterruptedException ie)
	        		{
	        			ie.printStackTrace(); //handle interrupted exception
	        			Thread.currentThread().interrupt();
	        			break;
	        		}
				}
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
				// The period is charged even if no sleep happened. A period of zero or less leaves
				// the budget unchanged.
				m_nTimeOut -= m_nSleepPeriod;
			}
			else
			{
				// Null info is a read and any other value is a set. The +ITFT reply is registered
				// before execute.
				if (info==null) {mode="read";} else {mode="set";}
			    //register for response with the response processor
		        ResponseProcessor.register("+ITFT");
		        //check the set or read mode of the command and call appropriate method of class ITFT
		       cmdCGEQREQ.execute(mode, info,state);
		        dataSent = true;
		        break;
	
			}
	    }
	    
	  //check is the command could be sent
	    if(!dataSent)
	    {
	    	// The UT never became idle, so nothing was sent or registered.
	    	throw new TimeOutException("MMI_9012");
	    }
	    
	    //Wait for the response and check for it at regular intervals
	    while(m_nTimeOut > 0)
	    {
	    	boolean hasResponseCome = ResponseProcessor.hasResponseCome();
	        
	        // Example: a budget of 3000 and a period of 750 allow four reply polls when sending
	        // was immediate.
	        if(!hasResponseCome)
	        {
	        	try
	        	{
	        		Thread.sleep(m_nSleepPeriod);
	        	}
	        	catch(InterruptedException ie)
	        	{
	        		ie.printStackTrace(); //handle interrupted exception
	        		Thread.currentThread().interrupt();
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
			// Used only after a sent command times out. IDLE is restored and the processor is
			// flagged, in that order, before throwing.
			UTContext.notify("IDLE");      
	        ResponseProcessor.responseTimedOut(true);
	        throw new TimeOutException("MMI_9012");
	    }
		// process the incoming response
	response=cmdCGEQREQ.processResponse(receivedData); 
		
		// check for output error from the UT
	if(response.hasErrors())
        {
            // An error reply yields a null result and the error text. getError must return a
            // String for the cast.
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
