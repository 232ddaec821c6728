package com.weldazo.commonlib;

/**
 * The result of a FunctionHandler: either a response or an error.
 */
public class UTResponse {

	private final Object m_response;

	private final String m_error;

	public UTResponse(Object response, String error) {
		m_response = response;
		m_error = error;
	}

	public Object getResponse() {
		return m_response;
	}

	public String getError() {
		return m_error;
	}

	public boolean hasErrors() {
		return m_error != null;
	}
}
