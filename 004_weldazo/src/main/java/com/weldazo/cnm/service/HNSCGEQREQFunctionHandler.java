/*
 * Sends a CGEQREQ command once the terminal reports idle, then waits for and parses its reply. A
 * single budget from InterfaceManager, keyed "CGEQREQ", is shared by the send loop and the reply
 * loop. The send loop polls UTContext and the reply loop polls ResponseProcessor, each sleeping
 * one configured wait period between checks. A reply turns into a UTResponse through the command's
 * processResponse.
 */
package com.weldazo.cnm.service;

import com.weldazo.cif.exception.ConnectionException;
import com.weldazo.cif.service.InterfaceManager;
import com.weldazo.cif.service.ResponseProcessor;
import com.weldazo.cif.service.UTContext;
import com.weldazo.cif.service.UTState;
import com.weldazo.command.Response;
import com.weldazo.command.at3gpp.CGEQREQ;
import com.weldazo.commonlib.FunctionHandler;
import com.weldazo.commonlib.UTResponse;
import com.weldazo.exception.TimeOutException;
import com.weldazo.exception.UTStateErrorException;
import com.weldazo.exception.UTStateFatalException;

public class HNSCGEQREQFunctionHandler implements FunctionHandler {
	
	/**
	 * These fields hold per-call values but live on the instance. The second loop reuses whatever
	 * budget the first loop leaves.
	 */
	private int m_nTimeOut=0;
    private int m_nSleepPeriod=0;

	/**
	 * Passing null requests a read; anything else is handed to the command unchanged in set mode.
	 */
	public UTResponse processRequest(Object info)
			throws UTStateErrorException, UTStateFatalException,
			TimeOutException, ConnectionException {
		UTResponse utResponse=null;
		CGEQREQ cmdCGEQREQ=new CGEQREQ();
        boolean dataSent=false;
        boolean responseArrived=false;
        String receivedData="";
        Response response=null;
        String mode="";
        
        
        m_nSleepPeriod=InterfaceManager.getInstance().getWaitPeriod();
        m_nTimeOut=InterfaceManager.getInstance().getTimeOutPeriod("CGEQREQ");
        
        // wait until the terminal is idle, then send the command
        while(m_nTimeOut>0){
        	UTState state=UTContext.requestToSend();
        	 if (!state.isIdle()) {
        		 if (state.isBusy()) {
                     
                     try {
                         Thread.sleep(m_nSleepPeriod);
                     }
                     catch (InterruptedException ie) {
                         // The interrupt flag is set again after the trace is printed, and the
                         // loop ends. The send is then reported as a timeout.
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
                 // For example, a budget of 900 with a 300 wait period allows three busy passes
                 // before sending is given up.
                 m_nTimeOut=m_nTimeOut-m_nSleepPeriod;
        	 }else {
        		 if (info == null) {
                     mode = "read";
                 }
                 else {
                     mode = "set";
                 }
        		 // The "+CGEQREQ" prefix is registered before the command goes out, so the reply
        		 // can be matched to it.
        		 ResponseProcessor.register("+CGEQREQ");
        		 cmdCGEQREQ.execute(mode, info, state);
                 dataSent=true;
                 break;
        	 }
        }
        if(!dataSent){
        	throw new TimeOutException("MMI_9012");
        }
        // poll for the response within the remaining time
        while (m_nTimeOut > 0) {
            // The reply is checked before each sleep. With 300 left and a 300 wait period there is
            // one check, then the loop ends.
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
            // This order matters: the idle notification and the timed-out flag are set before the
            // exception leaves the method.
            UTContext.notify("IDLE");
            ResponseProcessor.responseTimedOut(true);
            throw new TimeOutException("MMI_9012");
        }
        response = cmdCGEQREQ.processResponse(receivedData);
        // If there are errors, only the error text is returned. Otherwise only the parsed result
        // is returned.
        if (response.hasErrors()) {
            utResponse = new UTResponse(null, (String) response.getError());
        }
        else {
            utResponse = new UTResponse(response.getResponse(), null);
        }
		return utResponse;
	}

}
