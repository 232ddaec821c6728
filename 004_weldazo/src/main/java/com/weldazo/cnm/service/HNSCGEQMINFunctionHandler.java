/*
 * Drives one CGEQMIN exchange with the terminal, from waiting for an idle state to returning the
 * parsed reply. One budget, read from InterfaceManager under "CGEQMIN", covers both loops. The
 * first loop asks UTContext for the state until it is idle, then sends. The second loop polls
 * ResponseProcessor until a reply is ready. The CGEQMIN object both builds the outgoing command
 * and parses the reply, which becomes a UTResponse.
 */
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

public class HNSCGEQMINFunctionHandler implements FunctionHandler {
	
	/**
	 * The budget that both loops decrement, reset from configuration at the start of each call.
	 */
	private int m_nTimeOut=0;
    private int m_nSleepPeriod=0;

	public UTResponse processRequest(Object info)
			throws UTStateErrorException, UTStateFatalException,
			TimeOutException, ConnectionException {
		UTResponse utResponse=null;
		CGEQMIN cmdCGEQREQ=new CGEQMIN();
        boolean dataSent=false;
        boolean responseArrived=false;
        String receivedData="";
        Response response=null;
        String mode="";
        
        
        // The wait and timeout values are read on every call, so configuration changes apply to
        // the next request.
        m_nSleepPeriod=InterfaceManager.getInstance().getWaitPeriod();
        m_nTimeOut=InterfaceManager.getInstance().getTimeOutPeriod("CGEQMIN");
        
        // wait until the terminal is idle, then send the command
        while(m_nTimeOut>0){
        	// A fresh state is fetched on each pass. The checks below use this snapshot even after
        	// the sleep.
        	UTState state=UTContext.requestToSend();
        	 if (!state.isIdle()) {
        		 if (state.isBusy()) {
                     
                     try {
                         Thread.sleep(m_nSleepPeriod);
                     }
                     catch (InterruptedException ie) {
                         ie.printStackTrace();
                         Thread.currentThread().interrupt();
                         break;
                     }
                 }
                 // Each of these states ends the call at once, whatever budget is left. Asleep
                 // gives MMI_9020, error gives MMI_9010 and fatal gives MMI_9011.
                 if (state.isAsleep()) {
                     throw new UTStateErrorException("MMI_9020");
                 }
                 if (state.isError()) {
                     throw new UTStateErrorException("MMI_9010");
                 }
                 if (state.isFatal()) {
                     throw new UTStateFatalException("MMI_9011");
                 }
                 // A non-idle state that matches none of the checks above still costs one wait
                 // period here, even though no sleep took place.
                 m_nTimeOut=m_nTimeOut-m_nSleepPeriod;
        	 }else {
        		 // The mode is chosen only from whether info is null. For example, null gives
        		 // "read" and any object gives "set".
        		 if (info == null) {
                     mode = "read";
                 }
                 else {
                     mode = "set";
                 }
        		 ResponseProcessor.register("+CGEQMIN");
        		 cmdCGEQREQ.execute(mode, info, state);
                 dataSent=true;
                 break;
        	 }
        }
        // Reached when the budget ran out, or when an interrupt broke the loop before the terminal
        // became idle.
        if(!dataSent){
        	throw new TimeOutException("MMI_9012");
        }
        // poll for the response within the remaining time
        while (m_nTimeOut > 0) {
            boolean hasResponseCome = ResponseProcessor.hasResponseCome();
            if (!hasResponseCome) {
                try {
                    Thread.sleep(m_nSleepPeriod);
                }
                catch (InterruptedException ie) {
                    ie.printStackTrace();
                    Thread.currentThread().interrupt();
                    break;
                }
            }
            if (hasResponseCome) {
                receivedData = ResponseProcessor.getResponse();
                responseArrived = true;
                break;
            }
            m_nTimeOut=m_nTimeOut-m_nSleepPeriod;
        }        
        // An interrupt during the reply sleep also lands here, because responseArrived is still
        // false.
        if (!responseArrived) {
            UTContext.notify("IDLE");
            ResponseProcessor.responseTimedOut(true);
            throw new TimeOutException("MMI_9012");
        }
        response = cmdCGEQREQ.processResponse(receivedData);
        // The result and the error are mutually exclusive in the UTResponse built here.
        if (response.hasErrors()) {
            utResponse = new UTResponse(null, (String) response.getError());
        }
        else {
            utResponse = new UTResponse(response.getResponse(), null);
        }
		return utResponse;
	}

}
