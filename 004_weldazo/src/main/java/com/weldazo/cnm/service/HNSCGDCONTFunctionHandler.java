package com.weldazo.cnm.service;

import com.weldazo.cif.exception.ConnectionException;
import com.weldazo.cif.service.InterfaceManager;
import com.weldazo.cif.service.ResponseProcessor;
import com.weldazo.cif.service.UTContext;
import com.weldazo.cif.service.UTState;
import com.weldazo.command.Response;
import com.weldazo.command.at3gpp.CGDCONT;
import com.weldazo.commonlib.FunctionHandler;
import com.weldazo.commonlib.UTResponse;
import com.weldazo.exception.TimeOutException;
import com.weldazo.exception.UTStateErrorException;
import com.weldazo.exception.UTStateFatalException;

/**
 * This class is used for executing and parsing the response of +CGDCONT - define
 * PDP context command.Writes the +CGDCONT command using CGDCONT Command class of
 * CommandLib
 * 
 */

public class HNSCGDCONTFunctionHandler implements FunctionHandler {
    /**
     * Both values are reloaded from InterfaceManager on every call.
     */
    private int m_nTimeOut = 0;
    private int m_nSleepPeriod = 0;

    public UTResponse processRequest(Object info)
            throws UTStateErrorException, UTStateFatalException, TimeOutException,
            ConnectionException {

        UTResponse utResponse = null;

        CGDCONT cmdCGDCONT = new CGDCONT();

        boolean dataSent = false;
        boolean responseArrived = false;

        UTState state;

        String receivedData = "";
        Response response = null;

        String mode = "";

        m_nSleepPeriod = InterfaceManager.getInstance().getWaitPeriod();
        m_nTimeOut = InterfaceManager.getInstance().getTimeOutPeriod("CGDCONT");

        // The wait for an idle terminal and the wait for the reply share one budget. With a
        // timeout of 3000 and a wait period of 500, there are at most six polls across both. Busy
        // states sleep and retry. Asleep, error and fatal states throw at once. An interrupted
        // sleep is printed and ends the wait, keeping the interrupt flag.
        while (m_nTimeOut > 0) {
            state = UTContext.requestToSend();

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
                if (state.isAsleep()) {
                    throw new UTStateErrorException("MMI_9020");
                }
                if (state.isError()) {
                    throw new UTStateErrorException("MMI_9010");
                }
                if (state.isFatal()) {
                    throw new UTStateFatalException("MMI_9011");
                }

                m_nTimeOut -= m_nSleepPeriod;

            }
            else {
                // A null info issues the read form, which lists defined contexts. Any other value
                // issues the set form, which defines one.
                if (info == null) {
                    mode = "read";
                }
                else {
                    mode = "set";
                }

                // The +CGDCONT prefix is registered with the processor before the command is
                // written.
                ResponseProcessor.register("+CGDCONT");
                cmdCGDCONT.execute(mode, info, state);
                dataSent = true;
                break;
            }
        }

        // Timing out before sending leaves the terminal state untouched.
        if (!dataSent) {
            throw new TimeOutException("MMI_9012");
        }
        //for retriving response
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

            m_nTimeOut -= m_nSleepPeriod;

        }

        // On a reply timeout, the terminal is returned to IDLE and the processor is marked timed
        // out before throwing.
        if (!responseArrived) {
            UTContext.notify("IDLE");
            ResponseProcessor.responseTimedOut(true);
            throw new TimeOutException("MMI_9012");
        }

        response = cmdCGDCONT.processResponse(receivedData);

        // A command error is returned in UTResponse, so callers must check hasErrors.
        if (response.hasErrors()) {
            utResponse = new UTResponse(null, (String) response.getError());
        }
        else {
            utResponse = new UTResponse(response.getResponse(), null);
        }

        return utResponse;
    }
}
