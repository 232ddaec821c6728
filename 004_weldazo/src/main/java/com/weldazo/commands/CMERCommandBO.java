/*
 * Handles AT+CMER. processResponse strips leading and trailing newlines and accepts only a reply
 * equal to OK, ignoring letter case. getQueryString throws CommandTypeNotSupportedException for
 * EXEC and returns getDefaultQueryString for SET, TEST and READ. getInstance shares one instance
 * and updates its command type on every call.
 */
package com.weldazo.commands;

import com.weldazo.commands.exception.CommandTypeNotSupportedException;
import com.weldazo.model.CommandActionBO;
import com.weldazo.model.CommandBO;
import com.weldazo.util.service.StringUtilities;

public class CMERCommandBO extends CommandBOImpl {

    private static CommandBOImpl m_objCommandBO = null;

    private CMERCommandBO(String name) {
        setCommandName(name);
    }

    public static CommandBO getInstance(CommandActionBO.CommandType commandType) {
        if (m_objCommandBO == null) {
            m_objCommandBO = new CMERCommandBO("CMER");
        }
        // The type is set on every call, so the shared object always carries the latest request.
        m_objCommandBO.setCommandType(commandType);
        return m_objCommandBO;
    }

    /**
     * @see com.weldazo.model.CommandBO#processResponse(java.lang.String)
     */
    @Override
    public boolean processResponse(String response) {
        String strResponse = StringUtilities.removeBeginNewLine(response);

        strResponse = StringUtilities.removeEndNewLine(strResponse);
        // For example "ok" and "OK" both pass, while "ERROR" returns false.
        if (strResponse.equalsIgnoreCase("OK")) {
            return true;
        }
        return false;
    }

    /**
     * @see com.weldazo.model.CommandBO#getQueryString()
     */
    @Override
    public String getQueryString() {
        StringBuilder queryString = new StringBuilder();
        queryString.append("AT+");
        queryString.append(getCommandName());

        if (CommandActionBO.CommandType.EXEC.equals(getCommandType())) {
            throw new CommandTypeNotSupportedException();
        } else if (CommandActionBO.CommandType.SET.equals(getCommandType())) {
            return getDefaultQueryString();
        } else if (CommandActionBO.CommandType.TEST.equals(getCommandType())) {
            return getDefaultQueryString();
        } else if (CommandActionBO.CommandType.READ.equals(getCommandType())) {

            return getDefaultQueryString();
        }

        // Reached only when the type matches none of the four branches, returning AT+CMER.
        return queryString.toString();
    }
}
