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
 * This class is used to transmit the request for AddValueNegotiatedQos command and 
 * to receive the response for the same through the UT state machine.
 */
public class AddValueNegotiatedQoSFunctionHandler implements FunctionHandler
{
   

    /** This int is used to store the timeout value */
    private int m_nTimeOut = 0;
    
    /** This int is used to store the Sleep period value */
    private int m_nSleepPeriod = 0;
    
    /**
         * This method processes the client request and returns the
         * UTResponse.               
         * @param  info       The information transferred from the screen.
         * @return UTResponse The response returned by the UT.
         * @exception UTStateErrorException Exception while transmitting command .
         * @exception UTStateFatalException Exception while transmitting command .
         * @exception TimeOutException Exception while transmitting command .
         * @exception ConnectionException Exception  when an unexpected error is thrown by the UT.
         */
    public UTResponse processRequest(Object info)
                    throws UTStateErrorException, UTStateFatalException,
                                    TimeOutException, ConnectionException
    {
        
      
                    
        UTResponse utResponse = null;
        
        boolean dataSent = false;
        
        boolean responseArrived = false;
        
        String receivedData = "";
        
        Response response = null;
        
        CGEQNEG cmdCGEQNEG = new CGEQNEG();
        
        String mode = "";
        // Obtain the wait period.
        m_nSleepPeriod = InterfaceManager.getInstance().getWaitPeriod();
       
        // Obtain the timeout value for command CGEQNEG
        m_nTimeOut = InterfaceManager.getInstance().getTimeOutPeriod("CGEQNEG");

        // Polls the UT state until it is idle, spending the timeout budget by one sleep period per
        // non-idle pass. The same budget carries into the response wait below, so with a timeout
        // of 5000 and a wait period of 500 both phases share at most ten passes.
        while(m_nTimeOut > 0)
        {
            UTState state = UTContext.requestToSend();

            if(!state.isIdle())
            {
                // Only a busy UT is waited on; asleep, error and fatal states abort at once. Any
                // other non-idle state is charged a sleep period without sleeping.
                if(state.isBusy())
                    try
                    {
                        Thread.sleep(m_nSleepPeriod);
                    }
                    catch(InterruptedException ie)
                    {
                        ie.printStackTrace();
                    }

                if(state.isAsleep())
                    throw new UTStateErrorException("MMI_9020");
                if(state.isError())
                    throw new UTStateErrorException("MMI_9010");
                if(state.isFatal())
                    throw new UTStateFatalException("MMI_9011");

                m_nTimeOut = m_nTimeOut - m_nSleepPeriod;
            }
            
            else
            {
                
                // A null info sends CGEQNEG as a read; any other value sends it as a set carrying
                // that info.
                if(info == null)
                {
                    mode = "read";
                }
                else
                {
                    mode = "set";
                }
                
                // Registered before execute so the registration is already in place when the reply
                // comes in.
                ResponseProcessor.register("+CGEQNEG");
                
                cmdCGEQNEG.execute(mode, info, state);
                dataSent = true;
                break;
            }

        }
        
        if(!dataSent)
            throw new TimeOutException("MMI_9012");
            
        // Uses whatever budget the send phase left; if none is left, this goes straight to the
        // timeout handling.
        while(m_nTimeOut > 0)
        {
            boolean hasResponseCome = ResponseProcessor.hasResponseCome();

            if(!hasResponseCome)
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
            
            // Tests the value taken before the sleep, so a reply that lands during the sleep is
            // picked up on the next pass.
            if(hasResponseCome)
            {
                receivedData = ResponseProcessor.getResponse();
                
                responseArrived = true;
                break; 
            }
            
            m_nTimeOut = m_nTimeOut - m_nSleepPeriod;
            
        }
        
        
        // On timeout the UT is put back to IDLE and the response processor is told of the timeout
        // before the exception is thrown.
        if(!responseArrived)
        {
            UTContext.notify("IDLE");
            
            ResponseProcessor.responseTimedOut(true);
            
            throw new TimeOutException("MMI_9012");
        }
        else
        {
           response = cmdCGEQNEG.processResponse(receivedData);
           
           // Command errors come back inside the UTResponse rather than as an exception.
           if(response.hasErrors())
           {
               utResponse = new UTResponse(null, (String)response.getError());
           }
           else
           {
               utResponse = new UTResponse(response.getResponse(), null);
           }
              
        }
                              
        return utResponse;
        
    }
}
