package com.weldazo.cif.service;

import com.weldazo.cif.service.connection.ConnectionFactory;

/**
 * Tells the older request layer whether a command may be sent now.
 */
public class UTContext {

	private static UTState s_state = UTState.IDLE;

	private UTContext() {
	}

	/**
	 * ERROR without an open connection, BUSY while a request is pending, otherwise the state last
	 * given to notify.
	 */
	public static UTState requestToSend() {
		if (ConnectionFactory.getCurrentConnection() == null || ConnectionFactory.getCurrentConnection().isClosed()) {
			return UTState.ERROR;
		}
		if (ServiceRequestProcessor.createRequestProcessor().isBusyProcessingRequest()
				|| CommandRegistry.getCommandRegistry().getRegisteredCommand().length() > 0) {
			return UTState.BUSY;
		}
		return s_state;
	}

	public static void notify(String state) {
		s_state = UTState.valueOf(state.trim().toUpperCase());
	}
}
