/*
 * Writes the +CGATT AT command once the terminal reports idle and turns the reply into a
 * UTResponse. A null argument selects read mode and anything else selects set mode. Waiting to
 * send and waiting for the reply draw down one countdown, so a long idle wait shortens the reply
 * wait. Terminal state problems and timeouts come out as exceptions, while an error reply is
 * returned inside the UTResponse.
 */
package com.weldazo.cnm.service;

import com.weldazo.cif.exception.ConnectionException;
import com.weldazo.cif.service.InterfaceManager;
import com.weldazo.cif.service.ResponseProcessor;
import com.weldazo.cif.service.UTContext;
import com.weldazo.cif.service.UTState;
import com.weldazo.command.Response;
import com.weldazo.command.at3gpp.CGATT;
import com.weldazo.commonlib.FunctionHandler;
import com.weldazo.commonlib.UTResponse;
import com.weldazo.exception.BusinessException;
import com.weldazo.exception.TimeOutException;
import com.weldazo.exception.UTStateErrorException;
import com.weldazo.exception.UTStateFatalException;

public class HNSCGATTFunctionHandler implements FunctionHandler {

    /**
     * Reloaded from the interface manager for CGATT on each call, then drained by both polling
     * loops.
     */
    private int m_nTimeOut = 0;
    private int m_nSleepPeriod = 0;

    public UTResponse processRequest(Object info) throws UTStateErrorException,
            UTStateFatalException, TimeOutException, ConnectionException, BusinessException {
        UTResponse utResponse = null;

        CGATT cmdCGATT = new CGATT();

        boolean dataSent = false;
        boolean responseArrived = false;

        UTState state;

        String receivedData = "";
        Response response = null;
        String mode = "";

        m_nSleepPeriod = InterfaceManager.getInstance().getWaitPeriod();
        m_nTimeOut = InterfaceManager.getInstance().getTimeOutPeriod("CGATT");

        // The send loop and the reply loop draw on one shared timeout budget. With a timeout of
        // 3000 and a wait period of 500, at most six polls happen. Busy states sleep and retry,
        // while asleep, error and fatal states throw at once. An interrupted sleep keeps the
        // interrupt flag and stops the wait.
        while (m_nTimeOut > 0) {

            state = UTContext.requestToSend();

            // Only an idle terminal gets the command; every other state either throws below or
            // spends one wait period and polls again.
            if (!state.isIdle()) {

                if (state.isBusy()) {
                    try {
                        Thread.sleep(m_nSleepPeriod);
                    }
                    catch (InterruptedException ie) {
                        // The interrupt is printed to standard error and the flag is restored,
                        // then the send loop is left with nothing sent, which ends as a timeout.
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
                if (info == null) {
                    mode = "read";
                }
                else {
                    mode = "set";
                }

                // The +CGATT prefix is registered before execute, so the reply processor is set up
                // for this reply before the command reaches the terminal.
                ResponseProcessor.register("+CGATT");
                cmdCGATT.execute(mode, info, state);
                dataSent = true;
                break;
            }
        }

        if (!dataSent) {
            throw new TimeOutException("MMI_9012");
        }

        //for retriving response
        while (m_nTimeOut > 0) {
            // The flag read here decides both the sleep and the pick-up, so a reply that arrives
            // mid-sleep waits for the next pass.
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

        // A reply timeout also resets the terminal state to IDLE and flags the timeout to the
        // reply processor; a send timeout does neither.
        if (!responseArrived) {
            UTContext.notify("IDLE");
            ResponseProcessor.responseTimedOut(true);
            throw new TimeOutException("MMI_9012");
        }

        response = cmdCGATT.processResponse(receivedData);

        // An erroneous reply is not thrown but returned as a UTResponse with a null payload and
        // the error text.
        if (response.hasErrors()) {
            utResponse = new UTResponse(null, (String) response.getError());
        }
        else {
            utResponse = new UTResponse(response.getResponse(), null);
        }

        return utResponse;
    }

}
