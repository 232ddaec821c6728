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

/**
 * Sends one CGDSCONT command to the UT and waits for its reply. Both fields are reloaded at the
 * start of every call, so no budget carries over between requests.
 */
public class AddValueCGDSCONTFunctionHandler implements FunctionHandler {
    private int m_nTimeOut = 0; //timeout period
    private int m_nSleepPeriod = 0; // sleep period

    public AddValueCGDSCONTFunctionHandler() {
        super();
    }

    public UTResponse processRequest(Object info) throws UTStateErrorException,
            UTStateFatalException, TimeOutException, ConnectionException {

        UTResponse utResponse = null;
        CGDSCONT cmdCGDSCONT = new CGDSCONT(); // object for executing CGDSCONT command
        boolean dataSent = false;
        boolean responseArrived = false; // flag set to true if response arrives...
        String receivedData = ""; // incoming response
        Response response = null; // Response object to process the incoming response data
        String mode = ""; //store set or read mode

        // One budget covers both loops, so time spent waiting for an idle UT comes out of the
        // reply wait. A timeout of zero or less skips both loops and ends in MMI_9012 without
        // querying the UT.
        m_nSleepPeriod = InterfaceManager.getInstance().getWaitPeriod();
        m_nTimeOut = InterfaceManager.getInstance().getTimeOutPeriod("CGDSCONT");

        //Wait for the command to sent...
        while (m_nTimeOut > 0) {
            UTState state = UTContext.requestToSend();

            if (!state.isIdle()) {
                if (state.isBusy()) {
                    try {
                        Thread.sleep(m_nSleepPeriod);
                    } catch (InterruptedException ie) {
                        ie.printStackTrace(); //handle interrupted exception
                    }
                }
                if (state.isAsleep()) {
                    throw new UTStateErrorException("MMI_9020");
                } else if (state.isError()) {
                    throw new UTStateErrorException("MMI_9010");
                } else if (state.isFatal()) {
                    throw new UTStateFatalException("MMI_9011");
                }
                // The budget falls by a full period even when no sleep happened or the sleep was
                // interrupted. With a period of zero or less it never falls, and the loop runs
                // until the state changes.
                m_nTimeOut -= m_nSleepPeriod;

            } else {
                // A null info selects read mode and any other value selects set. Registration for
                // the +CGDSCONT reply is made before execute.
                if (info == null) {
                    mode = "read";
                } else {
                    mode = "set";
                }
                //register for response with the response processor
                ResponseProcessor.register("+CGDSCONT");
                //send command to sender
                cmdCGDSCONT.execute(mode, info, state);
                dataSent = true;
                break;
            }
        }

        //check is the command could be sent
        if (!dataSent) {
            // Reached only when the UT never became idle, so nothing was sent and no reply was
            // registered.
            throw new TimeOutException("MMI_9012");
        }

        //Wait for the response checking for it at regular intervals
        while (m_nTimeOut > 0) {
            // With a budget of 5000 and a period of 500, three busy polls leave 3500, which allows
            // seven reply polls.
            boolean hasResponseCome = ResponseProcessor.hasResponseCome();

            if (!hasResponseCome) {
                try {
                    Thread.sleep(m_nSleepPeriod);
                } catch (InterruptedException ie) {
                    ie.printStackTrace(); //handle interrupted exception
                    Thread.currentThread().interrupt();
                    break;
                }
            }
            //check if response flag is set
            if (hasResponseCome) {
                receivedData = ResponseProcessor.getResponse();
                responseArrived = true;
                break;
            } else {
                m_nTimeOut -= m_nSleepPeriod;
            }
        }

        // processing the received response
        if (!responseArrived) // if the response was timed out...
        {
            // The command went out but no reply came. The UT is set back to IDLE and the processor
            // is marked timed out before the exception is thrown.
            UTContext.notify("IDLE");
            ResponseProcessor.responseTimedOut(true);
            throw new TimeOutException("MMI_9012");
        }
        // process the incoming response
        response = cmdCGDSCONT.processResponse(receivedData);

        // check for output error from the UT
        if (response.hasErrors()) {
            // Exactly one of result and error is set. The cast throws ClassCastException if
            // getError returns anything other than a String.
            utResponse = new UTResponse(null, (String) response.getError());
        }
        //construct the utresponse object by taking the result from success response.
        else {
            utResponse = new UTResponse(response.getResponse()
                                        , null);
        }

        return utResponse;
    }
}
