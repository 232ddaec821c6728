/*
 * Sends an IXTREAM command to the terminal and returns the parsed reply. It waits for UTContext to
 * report idle, registers "_IXTREAM" with ResponseProcessor, sends, then polls for the reply. A
 * timeout read from InterfaceManager under "IXTREAM" on every call is counted down across both
 * loops. The sleep period is read only once, when the handler is constructed. Interrupts are
 * written to LogController as error events instead of printed as stack traces.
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

public class HNSIXTREAMFunctionHandler implements FunctionHandler{
    
    /**
     * Taken when the instance is created and used only to set m_nSleepPeriod below.
     */
    InterfaceManager m_objInterfaceManager = InterfaceManager.getInstance();
    private int m_nTimeOut = 0;
    /**
     * Because this initializer runs at construction, a later change to the configured wait period
     * does not reach an existing handler.
     */
    private int m_nSleepPeriod = m_objInterfaceManager.getWaitPeriod();

     /**
      * A null info selects read mode and anything else selects set mode. The method throws on
      * asleep, error or fatal terminal states and when either stage runs out of budget.
      */
     public UTResponse processRequest(  Object info ) throws UTStateErrorException, UTStateFatalException, TimeOutException, ConnectionException
    {   
        UTResponse objUTResponse = null;
        IXTREAM objIXTREAM = new IXTREAM();
        boolean bDataSent = false;
        boolean bResponseArrived = false;
        String strReceivedData = "";
        Response objResponse = null;
        String mode = "";
        // Only the timeout is refreshed per call. The sleep period keeps its construction-time
        // value.
        m_nTimeOut = InterfaceManager.getInstance().getTimeOutPeriod("IXTREAM");
        // wait until the terminal is idle, then send the command
        while ( m_nTimeOut > 0 )
        {
            // A fresh state is fetched on each pass and reused by every check below, even after a
            // sleep.
            UTState objUTState = UTContext.requestToSend();
            if ( !objUTState.isIdle() )
            {
                if ( objUTState.isBusy() )
                {
                
                    try
                    {
                        Thread.sleep(m_nSleepPeriod);
                    }
                    catch ( InterruptedException ie )
                    {
                        // The interrupt is logged and ends the wait; the interrupt flag is kept.
                        LogController.addLogMsg("event","error",ie.getMessage());
                        Thread.currentThread().interrupt();
                        break;
                    }
                }
                
                // Here asleep and error both raise UTStateErrorException with "MMI_9010". Fatal
                // raises UTStateFatalException with "MMI_9011".
                if ( objUTState.isAsleep() )
                {
                    throw new UTStateErrorException("MMI_9010");
                }
                if ( objUTState.isError() )
                {
                    throw new UTStateErrorException("MMI_9010");
                }
                if ( objUTState.isFatal() )
                {
                    throw new UTStateFatalException("MMI_9011");
                }
                
                // For example, a budget of 1000 with a 250 wait period allows four busy passes
                // before the send is given up.
                m_nTimeOut = m_nTimeOut - m_nSleepPeriod;
            }
            else
            {
                
                if ( info == null )
                {
                    mode = "read";
                }
                else
                {
                    mode = "set";
                }
                // The prefix is registered before execute, so it is in place before the terminal
                // can answer.
                ResponseProcessor.register("_IXTREAM");
                objIXTREAM.execute(mode,info,objUTState);
                bDataSent = true;
                break;
            }
        }
        // This is reached when the budget ran out, was zero or negative from the start, or an
        // interrupt broke the wait.
        if ( !bDataSent )
        {
            throw new TimeOutException("MMI_9012");
        }
        // poll for the response within the remaining time
        while ( m_nTimeOut > 0 )
        {
            // Each check comes before a sleep. With 500 left and a 250 wait period there are two
            // checks.
            boolean hasResponseCome = ResponseProcessor.hasResponseCome();
            if ( !hasResponseCome )
            {
                try
                {
                    Thread.sleep(m_nSleepPeriod);
                }
                catch ( InterruptedException ie )
                {                
                    // Logged like the send-stage interrupt. The loop then ends with
                    // bResponseArrived false, which leads to the timeout path.
                    LogController.addLogMsg("event","error",ie.getMessage());
                    Thread.currentThread().interrupt();
                    break;
                }
            }
            
            if ( hasResponseCome )
            {
                strReceivedData = ResponseProcessor.getResponse();
                bResponseArrived = true;
                break;               
            }
            m_nTimeOut = m_nTimeOut - m_nSleepPeriod;
        }
        if ( !bResponseArrived )
        {
            // The terminal is marked idle and the timed-out flag is set before the
            // TimeOutException is thrown.
            UTContext.notify("IDLE");
            ResponseProcessor.responseTimedOut(true);
           throw new TimeOutException("MMI_9012");
        }
        objResponse = objIXTREAM.processResponse(strReceivedData);
        // With errors, the error text is cast to String and returned with a null result. Otherwise
        // the parsed result is returned with a null error.
        if ( objResponse.hasErrors() )
        {
            objUTResponse = new UTResponse(null,(String)(objResponse.getError()));
        }
        else
        {
            objUTResponse = new UTResponse(objResponse.getResponse(),null);
        }
        return objUTResponse;
    }
    
    
}
