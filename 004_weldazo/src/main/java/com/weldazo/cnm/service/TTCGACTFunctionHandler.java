package com.weldazo.cnm.service;

import com.weldazo.cif.exception.ConnectionException;
import com.weldazo.cif.service.InterfaceManager;
import com.weldazo.cif.service.ResponseProcessor;
import com.weldazo.cif.service.UTContext;
import com.weldazo.cif.service.UTState;
import com.weldazo.command.Response;
import com.weldazo.command.at3gpp.CGACT;
import com.weldazo.commonlib.FunctionHandler;
import com.weldazo.commonlib.UTResponse;
import com.weldazo.exception.TimeOutException;
import com.weldazo.exception.UTStateErrorException;
import com.weldazo.exception.UTStateFatalException;

/**
 * This class is responsible for executing Function handling methods to activate
 * primary PDP and close primary PDP. It prepares the command
 * object, sends the request to be executed and puts all to sleep mode/time out.
 * When response is received, it gets the parsed response object.
 * 
 * @see com.weldazo.cif.service.InterfaceManager
 * @see com.weldazo.cif.exception.ConnectionException
 * @see com.weldazo.cif.service.ResponseProcessor
 * @see com.weldazo.cif.service.UTContext
 * @see com.weldazo.cif.service.UTState
 * @see com.weldazo.command.Response
 * @see com.weldazo.command.at3gpp.CGACT
 * @see com.weldazo.commonlib.FunctionHandler
 * @see com.weldazo.commonlib.UTResponse
 * @see com.weldazo.exception.TimeOutException
 * @see com.weldazo.exception.UTStateErrorException
 * @see com.weldazo.exception.UTStateFatalException
 */
public class TTCGACTFunctionHandler implements FunctionHandler {

	/**
	 * Both fields are reloaded at the start of every processRequest, so overlapping calls on one
	 * instance share them.
	 */
	private int m_nTimeOut = 0;

	private int m_nSleepPeriod = 0;

	/**
	 * This method is responsible for executing Function handling methods to
	 * activate primary PDP and close primary PDP. It
	 * prepares the command object, sends the request to be executed and puts
	 * all to sleep mode/time out. When response is received, it gets the parsed
	 * response object.
	 * 
	 * @param info
	 *            List of parameters to be in the command.
	 * @return The response received from UT.
	 * @throws UTStateErrorException
	 * @throws UTStateFatalException
	 * @throws ConnectionException
	 * @throws TimeOutException
	 */
	public UTResponse processRequest(Object info) throws UTStateErrorException,
			UTStateFatalException, TimeOutException, ConnectionException {

		UTResponse utResponse = null;
		CGACT cmdCGACT = new CGACT();
		boolean dataSent = false;
		boolean responseArrived = false;
		String receivedData = "";
		Response response = null;
		String mode = "";

		// Fetch the sleep period information
		m_nSleepPeriod = InterfaceManager.getInstance().getWaitPeriod();

		// Fetch time out period information
		m_nTimeOut = InterfaceManager.getInstance().getTimeOutPeriod("CGACT");

		// One timeout budget covers both sending and waiting, and each busy cycle or empty poll
		// subtracts one wait period. A timeout of 5000 with a wait of 500 allows at most 10 checks
		// across both loops.
		while (m_nTimeOut > 0) {

			UTState state = UTContext.requestToSend();

			if (!state.isIdle()) {

				// A busy UT sleeps and retries, while asleep, error or fatal states throw at once.
				// Any other non-idle state is charged against the budget without sleeping.
				if (state.isBusy()) {

					// Put to sleep based on the period information
					try {
						Thread.sleep(m_nSleepPeriod);
					} catch (InterruptedException ie) {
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
				continue;
			}

			// Check for set or read command
			if (info == null) {

				mode = "read";

			} else {

				mode = "set";

			}

			// Before invoking the execute method, as a good practice, make sure
			// that response handler has been registered before hand.
			ResponseProcessor.register("+CGACT");

			// Execute.
			cmdCGACT.execute(mode, info, state);

			dataSent = true;
			break;
		}

		// The command could not be sent within the time out period.
		if (!dataSent) {

			throw new TimeOutException("MMI_9012");
		}

		// If sending used up the whole budget, this loop never runs and the timeout below is
		// thrown.
		while (m_nTimeOut > 0) {

			boolean hasResponseCome = ResponseProcessor.hasResponseCome();

			if (!hasResponseCome) {

				// Put to sleep based on the period information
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

			m_nTimeOut -= m_nSleepPeriod;
		}// End of while

		// Send and receive timeouts both report MMI_9012.
		if (!responseArrived) {

			// Force IDLE state.
			UTContext.notify("IDLE");

			// Indicate the response processor that the response has been timed
			// out.
			ResponseProcessor.responseTimedOut(true);

			throw new TimeOutException("MMI_9012");
		}

		// Parse the received data.
		response = cmdCGACT.processResponse(receivedData);

		// Exactly one of response and error is non-null in the result.
		if (response.hasErrors()) {

			utResponse = new UTResponse(null, (String) response.getError());

		} else {

			utResponse = new UTResponse(response.getResponse(), null);
		}

		return utResponse;
	}
}
