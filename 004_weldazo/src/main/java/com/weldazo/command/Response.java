package com.weldazo.command;

/**
 * A parsed terminal reply: the payload (the lines as a List of String, or what the command's
 * CommandBO parses from them; "OK" when the reply has none) or the error line.
 */
public class Response {

	private final Object m_response;

	private final Object m_error;

	public Response(Object response, Object error) {
		m_response = response;
		m_error = error;
	}

	public Object getResponse() {
		return m_response;
	}

	public Object getError() {
		return m_error;
	}

	public boolean hasErrors() {
		return m_error != null;
	}
}
