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

/**
 * Each call polls until the UT is idle, sends IHDEFCNT once, then polls for its reply. Both waits
 * draw on one shared timeout budget.
 */
public class HNSUTAutoContextFunctionHandler implements FunctionHandler {

	/**
	 * Stores the value for the time out
	 */
	private int m_nTimeOut = 0;

	/**
	 * Stores the value for the thread sleep period
	 */
	private int m_nSleepPeriod = 0;

	/**
	 * This method is used to execute the AT command to read or set the UT's
	 * auto context activation.
	 * 
	 * @param info
	 *            - null to read the setting, otherwise the value to set
	 * @return the UTResponse for the request
	 * @exception UTStateErrorException
	 *                UT is in error state or asleep
	 *            <p>
	 * @exception UTStateFatalException
	 *                UT is down
	 *            <p>
	 * @exception TimeOutException
	 *                Response from the interface to the request was not received
	 *                within the expected duration
	 *            <p>
	 * @exception ConnectionException
	 *                Exception encountered to connection interface
	 */
	public UTResponse processRequest(Object info) throws UTStateErrorException,
	        UTStateFatalException, TimeOutException, ConnectionException {
		UTResponse utResponse = null;
		IHDEFCNT cmdIHDEFCNT = new IHDEFCNT();
		boolean dataSent = false, responseArrived = false;
		String receivedData = "";
		Response response = null;
		String mode = "";

		// Both fields are reset on every call, so nothing carries over from an earlier request.
		// Each poll takes one sleep period off the budget. For example, a 5000 timeout with a 500
		// wait allows about 10 polls across both loops together.
		m_nSleepPeriod = InterfaceManager.getInstance().getWaitPeriod();
		m_nTimeOut = InterfaceManager.getInstance().getTimeOutPeriod(
		        "IHDEFCNT");
		while (m_nTimeOut > 0) {
			UTState state = UTContext.requestToSend();
			if (!state.isIdle()) {
				// A busy UT is waited out and tried again. Asleep, error and fatal states end the
				// request at once. A non-idle state that is none of these is retried without
				// sleeping.
				if (state.isBusy()) {
					try {
						Thread.sleep(m_nSleepPeriod);
					} catch (InterruptedException ie) {
						// An interrupt is printed and ends the wait; the interrupt flag is
						// kept.
						ie.printStackTrace();
						Thread.currentThread().interrupt();
						break;
					}
				}
				if (state.isAsleep()) {
					throw new UTStateErrorException("MMI_9020");
				} else if (state.isError()) {
					throw new UTStateErrorException("MMI_9010");
				} else if (state.isFatal()) {
					throw new UTStateFatalException("MMI_9011");
				}
			} else {
				// send request
				if (info == null) {
					mode = "read";
				} else {
					mode = "set";
				}
				// The registered name carries a leading underscore, unlike the timeout key above.
				// It is registered before the command goes out.
				ResponseProcessor.register("_IHDEFCNT");
				cmdIHDEFCNT.execute(mode, info, state);
				dataSent = true;
				break;
			}
			/* Decrease timeout */
			m_nTimeOut -= m_nSleepPeriod;
		}

		if (dataSent) {
			while (m_nTimeOut > 0) {
				// Listen for response
				boolean hasResponseCome = ResponseProcessor.hasResponseCome();
				if (!hasResponseCome) {
					try {
						Thread.sleep(m_nSleepPeriod);
					} catch (InterruptedException ie) {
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
				/* Decrease timeout */
				m_nTimeOut -= m_nSleepPeriod;
			}
		} else {
			// The budget ran out before the UT was ever idle, so nothing was sent.
			throw new TimeOutException("MMI_9012");
		}

		if (!responseArrived) {
			// Before throwing, the UT context is set back to IDLE and the processor is told that
			// the reply timed out.
			UTContext.notify("IDLE");
			ResponseProcessor.responseTimedOut(true);
			throw new TimeOutException("MMI_9012");
		}

		// Process response
		response = cmdIHDEFCNT.processResponse(receivedData);

		// Exactly one UTResponse slot is filled: the error text on failure, or the parsed data
		// otherwise.
		if (response.hasErrors()) {
			utResponse = new UTResponse(null, (String) response.getError());
		} else {
			utResponse = new UTResponse(response.getResponse(), null);
		}

		return utResponse;
	}

}
