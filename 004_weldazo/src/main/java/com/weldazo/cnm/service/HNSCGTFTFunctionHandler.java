/*
 * Carries out one CGTFT request against the terminal and returns its parsed reply. It first loops
 * on UTContext until the terminal is idle, failing on asleep, error or fatal states. It then
 * registers "+CGTFT" with ResponseProcessor and sends the command. Finally it polls for the reply
 * on whatever remains of the budget read under "CGTFT". Running out of budget in either loop
 * raises TimeOutException with MMI_9012.
 */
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

public class HNSCGTFTFunctionHandler implements FunctionHandler {
	
	/**
	 * The shared budget, decremented by one wait period per unsuccessful pass in either loop.
	 */
	private int m_nTimeOut=0;
    private int m_nSleepPeriod=0;

	/**
	 * Null info means read mode; a non-null value is passed through to the command in set mode.
	 */
	public UTResponse processRequest(Object info)
			throws UTStateErrorException, UTStateFatalException,
			TimeOutException, ConnectionException {
		UTResponse utResponse=null;
		CGTFT cmdCGTFT=new CGTFT();
        boolean dataSent=false;
        boolean responseArrived=false;
        String receivedData="";
        Response response=null;
        String mode="";
        
        
        m_nSleepPeriod=InterfaceManager.getInstance().getWaitPeriod();
        m_nTimeOut=InterfaceManager.getInstance().getTimeOutPeriod("CGTFT");
        
        // wait until the terminal is idle, then send the command
        while(m_nTimeOut>0){
        	UTState state=UTContext.requestToSend();
        	 if (!state.isIdle()) {
        		 // Only a busy state sleeps. The state checks after it still run on the same
        		 // snapshot.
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
                 if (state.isAsleep()) {
                     throw new UTStateErrorException("MMI_9020");
                 }
                 if (state.isError()) {
                     throw new UTStateErrorException("MMI_9010");
                 }
                 if (state.isFatal()) {
                     throw new UTStateFatalException("MMI_9011");
                 }
                 // For example, 1000 minus 250 per pass ends the loop after four busy passes.
                 m_nTimeOut=m_nTimeOut-m_nSleepPeriod;
        	 }else {
        		 if (info == null) {
                     mode = "read";
                 }
                 else {
                     mode = "set";
                 }
        		 // Registration comes first, so ResponseProcessor already expects "+CGTFT" when
        		 // execute sends the command.
        		 ResponseProcessor.register("+CGTFT");
        		 cmdCGTFT.execute(mode, info, state);
                 dataSent=true;
                 break;
        	 }
        }
        // A zero or negative configured budget skips the loop and ends the call here.
        if(!dataSent){
        	throw new TimeOutException("MMI_9012");
        }
        // poll for the response within the remaining time
        while (m_nTimeOut > 0) {
            // For example, if sending used 500 of a 1000 budget, the reply loop has 500 left,
            // giving two checks at a 250 wait period.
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
            // The terminal is returned to idle and the timeout is flagged before the exception is
            // raised.
            UTContext.notify("IDLE");
            ResponseProcessor.responseTimedOut(true);
            throw new TimeOutException("MMI_9012");
        }
        response = cmdCGTFT.processResponse(receivedData);
        // The error object is cast to String for the error side; otherwise the parsed result is
        // returned.
        if (response.hasErrors()) {
            utResponse = new UTResponse(null, (String) response.getError());
        }
        else {
            utResponse = new UTResponse(response.getResponse(), null);
        }
		return utResponse;
	}

}
