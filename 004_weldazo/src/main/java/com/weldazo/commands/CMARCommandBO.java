/*
 * Builds the AT+CMAR command and treats a plain OK reply as the signal to close the connection.
 * getInstance hands out one shared instance and sets its command type on each call, and
 * getQueryString then chooses the READ, TEST or SET form. The SET form wraps the first input value
 * from the CIF data model in quotes. processResponse strips leading and trailing newlines and
 * closes the connection through ConnectionFactory when exactly OK remains.
 */
package com.weldazo.commands;

import com.weldazo.cif.bo.CIFDataModelBO;
import com.weldazo.cif.service.connection.ConnectionFactory;
import com.weldazo.model.CommandActionBO;
import com.weldazo.model.CommandBO;
import com.weldazo.util.service.StringUtilities;

public class CMARCommandBO extends CommandBOImpl {

    private static CMARCommandBO commandBO = null;

    private CMARCommandBO(String name) {
        setCommandName(name);
    }

    public static CommandBO getInstance(CommandActionBO.CommandType commandType) {
        if (commandBO == null) {
            commandBO = new CMARCommandBO("CMAR");
        }

        // Overwritten on every call, so the shared instance carries the latest caller's type.
        commandBO.setCommandType(commandType);
        return commandBO;
   }

    public String getQueryString() {

         //AT+CMAR
        String queryString = "AT+" + getCommandName();

        // EXEC and unmatched types return the bare AT+CMAR.
        if (CommandActionBO.CommandType.EXEC.equals(getCommandType())) {

        } else if (CommandActionBO.CommandType.SET.equals(getCommandType())) {
            return getSetCommandString();
        } else if (CommandActionBO.CommandType.TEST.equals(getCommandType())) {
            return getTestString();
        } else if (CommandActionBO.CommandType.READ.equals(getCommandType())) {
            return getRequestString();
        }

        return queryString;
    }
 

    /**
     * Static function to return AT command for READ operation
     *
     * @return String
     */
    public String getRequestString() {
        return "AT+CMAR?";
    }

    /**
     * Static function to return AT command for TEST operation
     *
     * @return String
     */
    public String getTestString() {
        return "AT+CMAR=?";
    }

    public String getSetCommandString() {

        // Only the first input value is used; an empty list makes get(0) throw
        // IndexOutOfBoundsException.
        String input = CIFDataModelBO.getCIFDataModelBO().getInputData().get(0);

        // An input of abc produces AT+CMAR="abc".
        return "AT+CMAR=" + "\"" + input + "\"";
    }

    public boolean processResponse(String response) {

        response = StringUtilities.removeBeginNewLine(response);
        response = StringUtilities.removeEndNewLine(response);
        // Any reply other than exactly OK, such as an error line, leaves the connection open, yet
        // true is still returned.
        if (response.equals("OK")) {

            ConnectionFactory.closeConnection();

        }
        return true;
    }
}
