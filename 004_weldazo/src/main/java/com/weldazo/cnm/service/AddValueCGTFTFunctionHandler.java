package com.weldazo.cnm.service;

import com.weldazo.cif.exception.ConnectionException;
import com.weldazo.cif.service.InterfaceManager;
import com.weldazo.cif.service.ResponseProcessor;
import com.weldazo.cif.service.UTContext;
import com.weldazo.cif.service.UTState;
import com.weldazo.command.Response;
import com.weldazo.command.at3gpp.CGTFT;
import com.weldazo.commonlib.FunctionHandler;
import com.weldazo.commonlib.UTResponse;
import com.weldazo.exception.TimeOutException;
import com.weldazo.exception.UTStateErrorException;
import com.weldazo.exception.UTStateFatalException;

/**
 * Class which handles the request and forwards the piece of information required for
 * processing the command CGTFT by calling the execute method of CGTFT class
 * and then processing the results of the command execution.
 */
public class AddValueCGTFTFunctionHandler implements FunctionHandler
{
    private int m_nTimeOut              = 0; // timeout period
    private int m_nSleepPeriod          = 0; // sleep period
    public  AddValueCGTFTFunctionHandler()
    {
        super();
    }

	/**
	 * Sends one CGTFT command and waits for its reply. Both fields are reset at each call, and the
	 * timeout is shared by the send and reply waits.
	 */
	public UTResponse processRequest(Object info)throws UTStateErrorException, UTStateFatalException, TimeOutException, ConnectionException  {
		
		UTResponse            utResponse   = null;
		CGTFT         cmdCGTFT = new CGTFT(); // object for executing CGTFT command
		boolean               dataSent     = false;
		boolean               responseArrived = false; // flag set to true if response arrives...
		String                receivedData = "";            // incoming response
	    Response             response=null;// to capture the reponse received from modem
	    String                         mode = "";			// set an read mode
	    m_nSleepPeriod = InterfaceManager.getInstance().getWaitPeriod();
		// A timeout of zero or less skips both loops and throws MMI_9012 without any state check.
		m_nTimeOut = InterfaceManager.getInstance().getTimeOutPeriod("CGTFT");
		
		//Check with UT
	    while(m_nTimeOut > 0)
	    {
	    	UTState state = UTContext.requestToSend();
			
			// The command is sent only when the UT is idle. Busy sleeps one period, and asleep,
			// error and fatal throw at once.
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
				// A period is charged even if the state was not busy and no sleep ran. A zero
				// period never lowers the budget.
				m_nTimeOut -= m_nSleepPeriod;
			}
			else
			{
				// Null info is a read and any other value is a set. The +CGTFT reply is registered
				// before the command goes out.
				if (info==null) {mode="read";} else {mode="set";}
			    //register for response with the response processor
		        ResponseProcessor.register("+CGTFT");
		        //Check the mode and pass info accordingly
		       cmdCGTFT.execute(mode, info,state);
		        dataSent = true;
		        break;
	
			}
	    }
	  //check is the command could be sent
	    if(!dataSent)
	    {
	    	// The UT never became idle, so nothing was sent.
	    	throw new TimeOutException("MMI_9012");
	    }
	  //Wait for the response checking for it at regular intervals
	    while(m_nTimeOut > 0)
	    {
	    	boolean hasResponseCome = ResponseProcessor.hasResponseCome();
	        
	        // Example: a budget of 2000 with a period of 500 allows four reply polls if sending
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
		if(!responseArrived) // if the response was timed out...
	    {
			// Reached only after the command was sent. IDLE is restored and the processor is
			// flagged before throwing.
			UTContext.notify("IDLE");      
	        ResponseProcessor.responseTimedOut(true);
	        throw new TimeOutException("MMI_9012");
	    }
	// process the incoming response
		
	response=cmdCGTFT.processResponse(receivedData);

	// check for output error from the UT
	if(response.hasErrors())
        {
            // An error reply gives a null result and the error text. getError must return a String
            // for the cast to work.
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
