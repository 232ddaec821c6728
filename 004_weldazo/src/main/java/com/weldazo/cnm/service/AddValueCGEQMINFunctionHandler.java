package com.weldazo.cnm.service;

import com.weldazo.cif.exception.ConnectionException;
import com.weldazo.cif.service.InterfaceManager;
import com.weldazo.cif.service.ResponseProcessor;
import com.weldazo.cif.service.UTContext;
import com.weldazo.cif.service.UTState;
import com.weldazo.command.Response;
import com.weldazo.command.at3gpp.CGEQMIN;
import com.weldazo.commonlib.FunctionHandler;
import com.weldazo.commonlib.UTResponse;
import com.weldazo.exception.TimeOutException;
import com.weldazo.exception.UTStateErrorException;
import com.weldazo.exception.UTStateFatalException;

/**
 * Class which handles the request and forwards the piece of information required for
 * processing the command CGEQMIN by calling the execute method of CGEQMIN class
 * and then processing the results of the command execution.
 */
public class AddValueCGEQMINFunctionHandler implements FunctionHandler
{
    private int m_nTimeOut              = 0; // timeout period
    private int m_nSleepPeriod          = 0; // sleep period
    public  AddValueCGEQMINFunctionHandler()
    {
        super();
    }

	/**
	 * Sends one CGEQMIN command and waits for its reply. The timeout is reloaded on every call and
	 * shared by the send and reply waits.
	 */
	public UTResponse processRequest(Object info) throws UTStateErrorException, UTStateFatalException, TimeOutException, ConnectionException {
		
		UTResponse            utResponse   = null;
		CGEQMIN         cmdCGEQREQ = new CGEQMIN(); // object for executing command
		boolean               dataSent     = false;
		boolean               responseArrived = false; // flag set to true if response arrives...
		String                receivedData = "";            // incoming response
	    Response             response=null;
	    String                         mode = "";			// set an read mode
	    
	    m_nSleepPeriod = InterfaceManager.getInstance().getWaitPeriod();
		// A timeout of zero or less skips both loops and throws MMI_9012 without asking the UT for
		// its state.
		m_nTimeOut = InterfaceManager.getInstance().getTimeOutPeriod("CGEQMIN");
    //Wait for the command to sent...
    while(m_nTimeOut > 0)
    {
    	UTState state = UTContext.requestToSend();
		
		// Only an idle UT takes the command. Busy waits one period, while asleep, error and fatal
		// each end the call with their own code.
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
			// One period is charged even if no sleep took place. A period of zero or less leaves
			// the budget unchanged.
			m_nTimeOut -= m_nSleepPeriod;
		}
		else
		{
			// Null info means read, anything else means set. The +CGEQMIN reply is registered
			// before the command is sent.
			if (info==null) {mode="read";} else {mode="set";}
		    //register for response with the response processor
	        ResponseProcessor.register("+CGEQMIN");
	        //send command to sender
	       cmdCGEQREQ.execute(mode,info,state);
	        dataSent = true;
	        break;
		}
    }
    //check is the command could be sent
    if(!dataSent)
    {
    	// No command was sent, so the UT state is left as it is.
    	throw new TimeOutException("MMI_9012");
    }
    //Wait for the response checking for it at regular intervals
    while(m_nTimeOut > 0)
    {
    	boolean hasResponseCome = ResponseProcessor.hasResponseCome();
        
        // Example: a budget of 3000 and a period of 1000 give three reply polls if the UT was idle
        // at once.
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
		// Used only after a sent command times out. The UT returns to IDLE and the processor is
		// flagged before the exception is raised.
		UTContext.notify("IDLE");      
        ResponseProcessor.responseTimedOut(true);
        throw new TimeOutException("MMI_9012");
    }
		// process the incoming response
	response=cmdCGEQREQ.processResponse(receivedData); 
		
		// check for output error from the UT
	if(response.hasErrors())
        {
            // A reply with errors yields a null result and the error text. getError must return a
            // String or the cast fails.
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
