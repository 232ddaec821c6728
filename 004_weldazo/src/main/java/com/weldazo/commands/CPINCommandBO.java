/*
 * Issues AT+CPIN requests for SIM PIN handling and stores the reply as the SIM PIN status in
 * SecurityModel. getInstance always returns one shared instance and only changes its command type.
 * SET builds its arguments from SecurityModel's input data, READ asks for the current status, and
 * EXEC and TEST are refused.
 */
package com.weldazo.commands;

import com.weldazo.commands.exception.CommandTypeNotSupportedException;
import com.weldazo.commonlib.StringUtilities;
import com.weldazo.model.CommandActionBO;
import com.weldazo.model.CommandBO;
import com.weldazo.security.model.SecurityModel;

import java.util.ArrayList;

public class CPINCommandBO extends CommandBOImpl {

    private static CommandBOImpl m_objCommandBO = null;

    private CPINCommandBO(String strCommandName) {
        setCommandName(strCommandName);
    }

    /**
     * Returns false only for a null or empty reply. Otherwise line breaks, OK, quotes and the
     * '+CPIN:' tag are removed, so '+CPIN: READY' is stored as READY and true is returned.
     */
    public boolean processResponse(String strResponse) {
		if (strResponse == null || strResponse.equals("")) {
		    return false;
        }
		strResponse = StringUtilities.removeBeginNewLine(strResponse);
		strResponse = StringUtilities.removeEndNewLine(strResponse);
		strResponse = StringUtilities.removeEndOK(strResponse);
		strResponse = StringUtilities.removeDoubleQuotes(strResponse);
		String strRecvResponse = StringUtilities.oldReplace(strResponse,"+CPIN:", "");
		strRecvResponse = strRecvResponse.trim();
        SecurityModel.getSecurityModel().setSimPinStatus(strRecvResponse);
        return true;
    }

    public static CommandBO getInstance(CommandActionBO.CommandType strCmdType) {
        if (m_objCommandBO == null) {
            m_objCommandBO = new CPINCommandBO("CPIN");
        }
        m_objCommandBO.setCommandType(strCmdType);
        return m_objCommandBO;
    }

    public String getQueryString() {
		SecurityModel seModel;
        ArrayList lstData;
		StringBuilder query = new StringBuilder("AT+").append(getCommandName());
		if (CommandActionBO.CommandType.EXEC.equals(getCommandType()))
            throw new CommandTypeNotSupportedException();
		else if (CommandActionBO.CommandType.SET.equals(getCommandType())) {
            seModel = SecurityModel.getSecurityModel();
            lstData = seModel.getInputData();
            // The first input item is required, because get(0) throws on an empty list. A second
            // item, if present, is appended quoted, so items a and b give AT+CPIN="a","b", and
            // items past the second are ignored.
            String mem = "=\"" + (String)lstData.get(0) + "\"";
            if (lstData.size() > 1) {
                mem = mem + "," + "\"" + (String)lstData.get(1) + "\"";
            }
			query.append(mem);
		} else if (CommandActionBO.CommandType.TEST.equals(getCommandType()))
            throw new CommandTypeNotSupportedException();
		else if (CommandActionBO.CommandType.READ.equals(getCommandType())) {
            query.append("?");
        }
		return query.toString();
	}
}
