package com.weldazo.cnm.service;

import com.weldazo.cif.exception.ConnectionException;
import com.weldazo.cif.service.InterfaceManager;
import com.weldazo.cif.service.ResponseProcessor;
import com.weldazo.cif.service.UTContext;
import com.weldazo.cif.service.UTState;
import com.weldazo.command.Response;
import com.weldazo.command.ut.addvalue.IAPPPCONNECT;
import com.weldazo.commonlib.FunctionHandler;
import com.weldazo.commonlib.UTResponse;
import com.weldazo.exception.TimeOutException;
import com.weldazo.exception.UTStateErrorException;
import com.weldazo.exception.UTStateFatalException;

public class AddValueIAPPPCONNECTFunctionHandler implements FunctionHandler
{
    private int m_nTimeOut              = 0; // timeout period
    private int m_nSleepPeriod          = 0; // sleep period
    public  AddValueIAPPPCONNECTFunctionHandler()
    {
        super();
    }
	/**
	 * Sends one IAPPPCONNECT command and waits for its reply. The timeout is reloaded each call
	 * and shared by the send and reply waits.
	 */
	public UTResponse processRequest(Object info) throws UTStateErrorException, UTStateFatalException, TimeOutException, ConnectionException 
	{
		UTResponse            utResponse   = null;
		IAPPPCONNECT         cmdIAPPCONNECT = new IAPPPCONNECT(); // object for executing command
		boolean               dataSent     = false;
		boolean               responseArrived = false; // flag set to true if response arrives...
		String     receivedData = "";            // incoming response
	    Response             response=null;
	    
	    String                         mode = "";			// set an read mode
	    
	    m_nSleepPeriod = InterfaceManager.getInstance().getWaitPeriod();
		// A timeout of zero or less skips both loops, so MMI_9012 is thrown without querying the
		// UT.
		m_nTimeOut = InterfaceManager.getInstance().getTimeOutPeriod("IAPPPCONNECT");
	    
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
				// One period is subtracted even when no sleep ran or it was interrupted. A period
				// of zero or less never lowers the budget.
				m_nTimeOut -= m_nSleepPeriod;
			}
			else
			{
				// Null info means read and anything else means set. This command's reply tag
				// starts with an underscore rather than a plus, and it is registered before
				// execute.
				if (info==null) {mode="read";} else {mode="set";}
				//register for response with the response processor
		        ResponseProcessor.register("_IAPPPCONNECT");
		        //check the set or read mode of the command and call appropriate method
		        cmdIAPPCONNECT.execute(mode, info,state);
		        dataSent = true;
		        break;
			}
	    }
	    
	  //check is the command could be sent
	    if(!dataSent)
	    {
	    	// Only a UT that never became idle leads here, so no command was sent.
	    	throw new TimeOutException("MMI_9012");
	    }
	    
	  //Wait for the response checking for it at regular intervals
	    while(m_nTimeOut > 0)
	    {
	    	boolean hasResponseCome = ResponseProcessor.hasResponseCome();
	        
	        // Example: a budget of 6000, a period of 1000 and two busy polls leave 4000, which
	        // gives four reply polls.
	        if(!hasResponseCome)
	        {
	        	try
	        	{
	        		Thread.sleep(m_nSleepPeriod);
	        	}
	        	catch(InterruptedException ie)
	        	{
	        		Thread.currentThread().interrupt(); // keep the interrupt status and stop waiting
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
		
	//processing the received response
    if(!responseArrived) // if the response was timed out...
    {
      // The command was sent and no reply arrived. The UT goes back to IDLE and the processor is
      // flagged before the exception.
      UTContext.notify("IDLE");      
      ResponseProcessor.responseTimedOut(true);
      throw new TimeOutException("MMI_9012");
    }
		// process the incoming response
	response=cmdIAPPCONNECT.processResponse(receivedData); 
		
	// check for output error from the UT
	if(response.hasErrors())
        {
            // Only one of result and error is set. getError must return a String or the cast
            // throws.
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
