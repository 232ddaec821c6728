package com.weldazo.command;

import com.weldazo.cif.exception.ConnectionException;
import com.weldazo.cif.service.UTState;
import com.weldazo.cif.service.connection.ConnectionFactory;
import com.weldazo.cif.service.connection.UTConnection;

import java.util.ArrayList;
import java.util.List;

/**
 * One AT command of the older request layer: "read" sends AT<prefix>?, "test" AT<prefix>=? and
 * "set" AT<prefix>=<info> over the current connection.
 */
public abstract class ATCommand {

	private final String m_prefix;

	protected ATCommand(String prefix) {
		m_prefix = prefix;
	}

	public void execute(String mode, Object info, UTState state) throws ConnectionException {
		UTConnection connection = ConnectionFactory.getCurrentConnection();
		if (connection == null || connection.isClosed()) {
			throw new ConnectionException("CIF_0008");
		}
		String suffix = "read".equals(mode) ? "?" : "test".equals(mode) ? "=?" : "=" + info;
		connection.sendData("AT" + m_prefix + suffix);
	}

	public Response processResponse(String reply) {
		List<String> payload = new ArrayList<String>();
		for (String line : reply.split("\r\n")) {
			int error = line.indexOf("ERROR");
			if (error >= 0 && error <= 5) {
				return new Response(null, line.trim());
			}
			if (line.startsWith(m_prefix + ":")) {
				payload.add(line.substring(m_prefix.length() + 1).trim());
			}
		}
		return new Response(payload.isEmpty() ? (Object) "OK" : payload, null);
	}
}
