/*
 * Sends an IHDEFCNT command to the terminal and turns its reply into a UTResponse. A budget read
 * from InterfaceManager under "IHDEFCNT" is spent in two stages. First the handler waits for
 * UTContext to report idle, then it sends. Next it polls ResponseProcessor for the reply, counting
 * down the same budget. The reply prefix registered here is "_IHDEFCNT", with an underscore rather
 * than a plus sign. Errors from the parsed reply are returned inside the UTResponse rather than
 * thrown.
 */
package com.weldazo.cnm.service;

import com.weldazo.cif.exception.ConnectionException;
import com.weldazo.cif.service.InterfaceManager;
import com.weldazo.cif.service.ResponseProcessor;
import com.weldazo.cif.service.UTContext;
import com.weldazo.cif.service.UTState;
import com.weldazo.command.Response;
import com.weldazo.command.ut.hns.IHDEFCNT;
import com.weldazo.commonlib.FunctionHandler;
import com.weldazo.commonlib.UTResponse;
import com.weldazo.exception.TimeOutException;
import com.weldazo.exception.UTStateErrorException;
import com.weldazo.exception.UTStateFatalException;

public class HNSIHDEFCNTFunctionHandler  implements FunctionHandler{
	/**
	 * Instance fields rewritten at the start of every processRequest call. The response loop
	 * continues from the budget value the send loop left.
	 */
	private int m_nTimeOut=0;
    private int m_nSleepPeriod=0;

    /**
     * A null info selects read mode, and a non-null info selects set mode. The method throws on
     * asleep, error or fatal terminal states and on timeouts in either stage.
     */
    public UTResponse processRequest(Object info) throws UTStateErrorException, UTStateFatalException, TimeOutException, ConnectionException {
        UTResponse utResponse=null;
        IHDEFCNT cmdIHDEFCNT=new IHDEFCNT();
        boolean dataSent=false;
        boolean responseArrived=false;
        String receivedData="";
        Response response=null;
        String mode="";
        
        m_nSleepPeriod=InterfaceManager.getInstance().getWaitPeriod();
        m_nTimeOut=InterfaceManager.getInstance().getTimeOutPeriod("IHDEFCNT");
        
        // wait until the terminal is idle, then send the command
        while(m_nTimeOut>0){
            // The state is requested again on each pass. All later checks in this pass use this
            // same object.
            UTState state=UTContext.requestToSend();
            
            if(!state.isIdle()){
                if(state.isBusy()){
                    
                    try{
                        Thread.sleep(m_nSleepPeriod);
                    }catch(InterruptedException ie){
                        // After the trace is printed the interrupt flag is restored and waiting
                        // stops. dataSent stays false, so a TimeOutException follows.
                        ie.printStackTrace();
                        Thread.currentThread().interrupt();
                        break;
                    }
                }
                // Asleep and error raise UTStateErrorException with MMI_9020 and MMI_9010. Fatal
                // raises UTStateFatalException with MMI_9011.
                if(state.isAsleep()){
                    throw new UTStateErrorException("MMI_9020");
                }
                if(state.isError()){
                    
                    throw new UTStateErrorException("MMI_9010");
                }
                if(state.isFatal()){
                    
                    throw new UTStateFatalException("MMI_9011");
                }
                
                // For example, a budget of 1200 with a 400 wait period allows three busy passes
                // before the loop ends without sending.
                m_nTimeOut=m_nTimeOut-m_nSleepPeriod;
               
            }
            else
            {
                
                if(info==null)
                {
                    mode = "read";
                }
                else
                {
                    mode="set";
                }
                
               // Registering before execute means "_IHDEFCNT" is expected before the command
               // leaves.
               ResponseProcessor.register("_IHDEFCNT");
               cmdIHDEFCNT.execute(mode,info,state);
               dataSent=true;
               break;
            }
        }
        
        if(!dataSent){
            throw new TimeOutException("MMI_9012");
        }
        
        // poll for the response within the remaining time
        while(m_nTimeOut>0){
            // The reply is checked before each sleep. With 800 left and a 400 wait period there
            // are two checks.
            boolean hasResponseCome=ResponseProcessor.hasResponseCome();
            
            if(!hasResponseCome){
                try{
                    Thread.sleep(m_nSleepPeriod);
                }catch(InterruptedException ie){
                    
                    ie.printStackTrace();
                    Thread.currentThread().interrupt();
                    break;
                }
            }
            
            if(hasResponseCome){
                
                receivedData=ResponseProcessor.getResponse();
                responseArrived=true;
                break;
            }
            m_nTimeOut=m_nTimeOut-m_nSleepPeriod;
        }
        
        if((!responseArrived)){
            // The terminal goes back to idle and the timeout is flagged first, then the exception
            // is thrown. An interrupt in this loop takes the same path.
            UTContext.notify("IDLE");
            ResponseProcessor.responseTimedOut(true);
        
            throw new TimeOutException("MMI_9012");
        }
        
         response=cmdIHDEFCNT.processResponse(receivedData);

           // Only one side of the UTResponse is given: the error text, or the parsed result.
           if(response.hasErrors()){
               
               utResponse=new UTResponse(null,(String)response.getError());
           }else{
               
                utResponse=new UTResponse(response.getResponse(),null);
           }
        
        
        return utResponse;
        
    }

}
