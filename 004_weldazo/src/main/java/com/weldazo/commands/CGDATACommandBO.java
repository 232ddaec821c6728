/*
 * Builds the AT+CGDATA command and checks its reply through one shared instance, whose command
 * type from the latest getInstance call decides the string. For SET it reads the PDP type and
 * context ID from the PDP context held by the CNMDataModel singleton, so that context must be set
 * before the string is built.
 */
package com.weldazo.commands;

import com.weldazo.cnm.model.CNMDataModel;
import com.weldazo.commands.exception.CommandTypeNotSupportedException;
import com.weldazo.model.CommandActionBO;
import com.weldazo.model.CommandBO;

public class CGDATACommandBO extends CommandBOImpl {

	private static CommandBOImpl m_objCommandBO = null;

	private CGDATACommandBO(String strCommandName) {
		super();
		super.setCommandName(strCommandName);
	}

	public boolean processResponse(String strResponseLine) {
		// Success means the line contains OK anywhere; any other line gives false.
		if (strResponseLine.contains("OK")) {
			return true;
		}
		return false;
	}

	public static CommandBO getInstance(CommandActionBO.CommandType commandType) {
		if (m_objCommandBO == null) {
			m_objCommandBO = new CGDATACommandBO("CGDATA");
		}
		m_objCommandBO.setCommandType(commandType);
		return m_objCommandBO;
	}

	@Override
	public String getQueryString() {
		StringBuilder strCommand = new StringBuilder("AT").append("+")
				.append(getCommandName());
		if (CommandActionBO.CommandType.EXEC.equals(getCommandType())) {

		} else if (CommandActionBO.CommandType.SET.equals(getCommandType())) {

			String cid = CNMDataModel.getCNMDataModelInstance().getPDPContext()
					.getPrimaryPDPContextID();

			String PDPType = CNMDataModel.getCNMDataModelInstance()
					.getPDPContext().getPDPType();
			// E.g. type IP with context 1 gives AT+CGDATA="IP",1; TEST and READ throw
			// CommandTypeNotSupportedException instead.
			strCommand.append("=" + "\"" + PDPType + "\"" + "," + cid);

		} else if (CommandActionBO.CommandType.TEST.equals(getCommandType())) {
			throw new CommandTypeNotSupportedException();
		} else if (CommandActionBO.CommandType.READ.equals(getCommandType())) {
			throw new CommandTypeNotSupportedException();
		}
		return strCommand.toString();
	}
}
