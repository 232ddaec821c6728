package com.weldazo.command;

import com.weldazo.cif.exception.ConnectionException;
import com.weldazo.cif.service.UTState;
import com.weldazo.cif.service.connection.ConnectionFactory;
import com.weldazo.cif.service.connection.UTConnection;
import com.weldazo.cnm.bo.PDPContext;
import com.weldazo.cnm.model.CNMDataModel;
import com.weldazo.model.CommandActionBO;

import java.util.ArrayList;
import java.util.List;

/**
 * One AT command of the older request layer: "read" sends AT<prefix>?, "test" AT<prefix>=? and
 * "set" AT<prefix>=<info> over the current connection. Commands whose handlers pass typed
 * information or read typed replies build and parse them through their CommandBO instead.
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
		connection.sendData(queryString(mode, info));
	}

	/** The AT string for the mode; a String info is sent as it is. */
	protected String queryString(String mode, Object info) {
		String suffix = "read".equals(mode) ? "?" : "test".equals(mode) ? "=?" : "=" + info;
		return "AT" + m_prefix + suffix;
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
		return new Response(payload.isEmpty() ? (Object) "OK" : parse(reply, payload), null);
	}

	/** The content of a reply that has payload lines: the lines, or what the CommandBO parses. */
	protected Object parse(String reply, List<String> payload) {
		return payload;
	}

	protected static CommandActionBO.CommandType type(String mode) {
		return "read".equals(mode) ? CommandActionBO.CommandType.READ
				: "test".equals(mode) ? CommandActionBO.CommandType.TEST : CommandActionBO.CommandType.SET;
	}

	protected static CNMDataModel model() {
		return CNMDataModel.getCNMDataModelInstance();
	}

	/** Leaves the context where the CommandBOs read it, its connection as the current one. */
	protected static void putContext(PDPContext context) {
		model().setPDPContext(context);
		if (context.getConnObject() != null) {
			model().setCurrentConnectionInfo(context.getConnObject());
		}
	}
}
