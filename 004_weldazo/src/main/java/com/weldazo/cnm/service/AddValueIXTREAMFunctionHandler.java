package com.weldazo.cnm.service;

import com.weldazo.cif.exception.ConnectionException;
import com.weldazo.cif.service.InterfaceManager;
import com.weldazo.cif.service.ResponseProcessor;
import com.weldazo.cif.service.UTContext;
import com.weldazo.cif.service.UTState;
import com.weldazo.command.Response;
import com.weldazo.command.inmarsat.IXTREAM;
import com.weldazo.commonlib.FunctionHandler;
import com.weldazo.commonlib.UTResponse;
import com.weldazo.exception.TimeOutException;
import com.weldazo.exception.UTStateErrorException;
import com.weldazo.exception.UTStateFatalException;
import com.weldazo.log.service.LogController;

/**
 * Class which handles the request and forwards the piece of information required for
 * processing the command IXTREAM by calling the execute method of IXTREAM class
 * and then processing the results of the command execution.
 */
public class AddValueIXTREAMFunctionHandler implements FunctionHandler {
	/**
	 * Field initializers run in declaration order, so the manager must be declared before
	 * m_nSleepPeriod, which reads it.
	 */
	InterfaceManager m_objInterfaceManager = InterfaceManager.getInstance();
	private int m_nTimeOut = 0; //timeout period
	/**
	 * The sleep period is fixed when the handler is built, while the timeout is reloaded on every
	 * call.
	 */
	private int m_nSleepPeriod = m_objInterfaceManager.getWaitPeriod(); // sleep period

	public AddValueIXTREAMFunctionHandler() {
		super();
	}

	public UTResponse processRequest(Object info) throws UTStateErrorException, UTStateFatalException, TimeOutException, ConnectionException {

		UTResponse objUTResponse = null;
		IXTREAM objIXTREAM = new IXTREAM(); // object for executing IXTREAM command
		boolean bDataSent = false;
		boolean bResponseArrived = false; // flag set to true if response arrives...
		String strReceivedData = ""; // incoming response
		Response objResponse = null; // Response object to process the incoming response data
		String mode = ""; //store set or read mode

		// A timeout of zero or less skips both loops and throws MMI_9012 without any state check.
		m_nTimeOut = InterfaceManager.getInstance().getTimeOutPeriod("IXTREAM");

		//Wait for the command to sent...
		while (m_nTimeOut > 0) {
			UTState objUTState = UTContext.requestToSend();

			// Null info selects read and any other value selects set. The underscore reply tag is
			// registered before execute.
			if (objUTState.isIdle()) {
				if (info == null) {
					mode = "read";
				} else {
					mode = "set";
				}
				//register for response with the response processor
				ResponseProcessor.register("_IXTREAM");
				//send command to sender
				objIXTREAM.execute(mode, info, objUTState);
				bDataSent = true;

				break;
			} else {
				if (objUTState.isBusy()) {
					try {
						Thread.sleep(m_nSleepPeriod);
					} catch (InterruptedException ie) {
						// An interrupted sleep is logged, the interrupt status is kept and the
						// send wait ends.
						LogController.addLogMsg("event", "error", ie.getMessage());
						Thread.currentThread().interrupt();
						break;
					}
				}
				// Asleep and error both report MMI_9010 in this handler.
				if (objUTState.isAsleep()) {
					throw new UTStateErrorException("MMI_9010");
				} else if (objUTState.isError()) {
					throw new UTStateErrorException("MMI_9010");
				} else if (objUTState.isFatal()) {
					throw new UTStateFatalException("MMI_9011");
				}
				// One period is subtracted even when no sleep ran. A period of zero or less never
				// lowers the budget.
				m_nTimeOut -= m_nSleepPeriod;
			}

		}

		//check is the command could be sent
		if (!bDataSent) {
			throw new TimeOutException("MMI_9012");
		}

		//Wait for the response checking for it at regular intervals
		while (m_nTimeOut > 0) {
			// The reply wait uses only what is left of the budget after the send wait. For
			// example, 5000 minus two busy polls of 500 leaves eight reply polls.
			boolean hasResponseCome = ResponseProcessor.hasResponseCome();

			if (!hasResponseCome) {
				try {
					Thread.sleep(m_nSleepPeriod);
				} catch (InterruptedException ie) {
					LogController.addLogMsg("event", "error", ie.getMessage());
					Thread.currentThread().interrupt();
					break;
				}
			}
			//check if response flag is set
			if (hasResponseCome) {
				strReceivedData = ResponseProcessor.getResponse();
				bResponseArrived = true;
				break;
			} else {
				m_nTimeOut -= m_nSleepPeriod;
			}
		}

		// processing the received response
		if (!bResponseArrived) // if the response was timed out...
		{
			// Reached only after the command was sent. IDLE is restored and the processor is
			// flagged before throwing.
			UTContext.notify("IDLE");
			ResponseProcessor.responseTimedOut(true);
			throw new TimeOutException("MMI_9012");
		}
		// process the incoming response
		objResponse = objIXTREAM.processResponse(strReceivedData);

		// check for output error from the UT
		if (objResponse.hasErrors()) {
			// Exactly one of result and error is set. getError must return a String or the cast
			// fails.
			objUTResponse = new UTResponse(null, (String)objResponse.getError());
		}
		//construct the utresponse object by taking the result from success response.
		else {
			objUTResponse = new UTResponse(objResponse.getResponse(), null);
		}

		return objUTResponse;
	}
}
