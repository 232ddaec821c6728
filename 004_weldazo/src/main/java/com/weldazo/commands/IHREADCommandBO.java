/*
 * Sends only AT_IHREAD="SYS" (the SET type), sends the plain command for EXEC, and throws
 * CommandTypeNotSupportedException for TEST and READ. From the reply it strips newlines, the
 * trailing OK and quotes, and stores the second comma-separated field in LaunchPadModel as the
 * software number, or "NA" when that field is missing. getInstance shares one instance whose type
 * each call overwrites.
 */
package com.weldazo.commands;

import com.weldazo.commands.exception.CommandTypeNotSupportedException;
import com.weldazo.commonlib.StringUtilities;
import com.weldazo.model.CommandActionBO;
import com.weldazo.model.CommandBO;
import com.weldazo.startup.model.LaunchPadModel;

import java.util.StringTokenizer;

public class IHREADCommandBO extends CommandBOImpl {

    private static CommandBOImpl m_objCommandBO = null;

    private IHREADCommandBO(String strCommand) {
        setCommandName(strCommand);
    }

    public boolean processResponse(String response) {
        String strResponse = "";
        String Str = "NA";

        // Accepts only a non-null reply that contains OK; any other reply gives false and nothing
        // is stored.
        if (response == null || !response.contains("OK"))
            return false;
        strResponse = StringUtilities.removeBeginNewLine(response);

        strResponse = StringUtilities.removeEndNewLine(strResponse);

        strResponse = StringUtilities.removeEndOK(strResponse);

        strResponse = StringUtilities.removeDoubleQuotes(strResponse);

        StringTokenizer st = new StringTokenizer(strResponse, ",");

        // The software number is the second comma-separated field
        try {
            // The first token is discarded. If fewer than two tokens exist, the exception is
            // swallowed and Str keeps "NA", so a reply "A,B" stores B and a reply "A" stores NA.
            st.nextToken();
            Str = st.nextToken();
            if(Str == null)
                Str = "NA";
        } catch (Exception e) {
            e.getMessage();
        }
        System.out.println("IHREADCommandBO.processResponse() Str:" + Str + ":end");
        // The value is always stored, so a short reply overwrites any earlier number with "NA".
        LaunchPadModel.getLaunchPadModel().setUtSoftwareNumber(Str);
        return true;
    }


    public static CommandBO getInstance(CommandActionBO.CommandType commandType) {
        if (null == m_objCommandBO) {
            m_objCommandBO = new IHREADCommandBO("IHREAD");
        }
        m_objCommandBO.setCommandType(commandType);

        return m_objCommandBO;

    }

    public String getQueryString() {
        StringBuilder strQueryString = new StringBuilder("AT_");

        strQueryString.append(getCommandName());

        // Every type returns after "AT_IHREAD"; only SET adds ="SYS", and TEST and READ throw.
        if (CommandActionBO.CommandType.EXEC.equals(getCommandType())) {
            // EXEC sends the plain command
        }
        else if (CommandActionBO.CommandType.SET.equals(getCommandType())) {
            strQueryString.append("=");
            strQueryString.append("\"");
            strQueryString.append("SYS");
            strQueryString.append("\"");
            System.out.println("IHREADCommandBO.getQueryString() builder:"+strQueryString);
        }
        else if (CommandActionBO.CommandType.TEST.equals(getCommandType())) {
            throw new CommandTypeNotSupportedException();
        }else if (CommandActionBO.CommandType.READ.equals(getCommandType())) {
            throw new CommandTypeNotSupportedException();
        }
        return strQueryString.toString();
    }

}
