/*
 * Sends one CGDSCONT command to the terminal and waits for its reply, all within one time budget.
 * The budget is read from InterfaceManager under "CGDSCONT". It is spent first while UTContext
 * reports the terminal as not idle, then while ResponseProcessor is polled. Any time spent waiting
 * to send is therefore lost from the wait for the reply. The reply text is parsed by the CGDSCONT
 * object and wrapped in a UTResponse.
 */
package com.weldazo.cnm.service;

import com.weldazo.cif.exception.ConnectionException;
import com.weldazo.cif.service.InterfaceManager;
import com.weldazo.cif.service.ResponseProcessor;
import com.weldazo.cif.service.UTContext;
import com.weldazo.cif.service.UTState;
import com.weldazo.command.Response;
import com.weldazo.command.at3gpp.CGDSCONT;
import com.weldazo.commonlib.FunctionHandler;
import com.weldazo.commonlib.UTResponse;
import com.weldazo.exception.TimeOutException;
import com.weldazo.exception.UTStateErrorException;
import com.weldazo.exception.UTStateFatalException;

public class HNSCGDSCONTFunctionHandler implements FunctionHandler {
	
	/**
	 * These are instance fields, so every call to processRequest overwrites both. Both loops count
	 * down m_nTimeOut.
	 */
	private int m_nTimeOut=0;
    private int m_nSleepPeriod=0;

	/**
	 * A null info reads the setting, and any other value is sent as a set request. The method
	 * throws if the terminal state is asleep, error or fatal, or if either stage runs out of
	 * budget.
	 */
	public UTResponse processRequest(Object info)
			throws UTStateErrorException, UTStateFatalException,
			TimeOutException, ConnectionException {
		UTResponse utResponse=null;
		CGDSCONT cmdCGDSCONT=new CGDSCONT();
        boolean dataSent=false;
        boolean responseArrived=false;
        String receivedData="";
        Response response=null;
        String mode="";
        
        
        m_nSleepPeriod=InterfaceManager.getInstance().getWaitPeriod();
        m_nTimeOut=InterfaceManager.getInstance().getTimeOutPeriod("CGDSCONT");
        
        // wait until the terminal is idle, then send the command
        while(m_nTimeOut>0){
        	UTState state=UTContext.requestToSend();
        	 if (!state.isIdle()) {
        		 if (state.isBusy()) {
                     
                     try {
                         Thread.sleep(m_nSleepPeriod);
                     }
                     catch (InterruptedException ie) {
                         // On interrupt the flag is restored and the loop ends early. dataSent
                         // stays false, so the TimeOutException below follows.
                         ie.printStackTrace();
                         Thread.currentThread().interrupt();
                         break;
                     }
                 }
                 if (state.isAsleep()) {
                     throw new UTStateErrorException("MMI_9020");
                 }
                 if (state.isError()) {
                     throw new UTStateErrorException("MMI_9010");
                 }
                 if (state.isFatal()) {
                     throw new UTStateFatalException("MMI_9011");
                 }
                 // With a budget of 1000 and a wait period of 200, five busy passes bring the
                 // budget to 0 and end the loop without sending.
                 m_nTimeOut=m_nTimeOut-m_nSleepPeriod;
        	 }else {
        		 if (info == null) {
                     mode = "read";
                 }
                 else {
                     mode = "set";
                 }
        		 // The prefix is registered before execute, so it is already in place when the
        		 // reply can come back.
        		 ResponseProcessor.register("+CGDSCONT");
        		 cmdCGDSCONT.execute(mode, info, state);
                 dataSent=true;
                 break;
        	 }
        }
        // This is also reached at once when the configured budget is zero or negative, because the
        // loop body never runs.
        if(!dataSent){
        	throw new TimeOutException("MMI_9012");
        }
        // poll for the response within the remaining time
        while (m_nTimeOut > 0) {
            // Polling continues on the budget left after sending. If two busy passes used 400 of
            // 1000, three checks remain, each followed by a 200 sleep.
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
        if (!responseArrived) {
            // Before throwing, the terminal is marked idle again and the processor is told the
            // reply timed out.
            UTContext.notify("IDLE");
            ResponseProcessor.responseTimedOut(true);
            throw new TimeOutException("MMI_9012");
        }
        response = cmdCGDSCONT.processResponse(receivedData);
        if (response.hasErrors()) {
            // The error object is cast to String and passed with a null result. On success the
            // parsed result is passed with a null error.
            utResponse = new UTResponse(null, (String) response.getError());
        }
        else {
            utResponse = new UTResponse(response.getResponse(), null);
        }
		return utResponse;
	}

}
