/*
 * Builds AT_IHIPADDR read and test queries and rejects EXEC and SET with
 * CommandTypeNotSupportedException. For a READ reply it strips newlines, the trailing OK and
 * double quotes, takes the text after the first colon as the address, marks the command as
 * supported and hands the address to a new LPSettingsNATUIListener. getInstance shares one
 * instance whose type is overwritten on each call.
 */
package com.weldazo.commands;

import com.weldazo.commands.exception.CommandTypeNotSupportedException;
import com.weldazo.commonlib.ConstantClass;
import com.weldazo.commonlib.StringUtilities;
import com.weldazo.model.CommandActionBO;
import com.weldazo.model.CommandBO;
import com.weldazo.startup.event.LPSettingsNATUIListener;

public class IHIPADDRCommandBO extends CommandBOImpl {

    private static CommandBOImpl m_objCommandBO = null;
    private IHIPADDRCommandBO(String strCommand) {
        setCommandName(strCommand);
    }

    public boolean processResponse(String response) {
        String strResponse = "";
        String strTokenBuffer = "";

        // Only a null or empty reply gives false; every other reply returns true, even when
        // passing on the address fails.
        if (response == null || response.equals(""))
            return false;
        strResponse = StringUtilities.removeBeginNewLine(response);

        strResponse = StringUtilities.removeEndNewLine(strResponse);

        strResponse = StringUtilities.removeEndOK(strResponse);
        strResponse = StringUtilities.removeDoubleQuotes(strResponse);
        strTokenBuffer = strResponse.substring(strResponse.indexOf(":")+1);
        strTokenBuffer = strTokenBuffer.trim();

        // Reads the type from the shared instance, which is the same object this method runs on.
        if (m_objCommandBO.getCommandType().equals(CommandActionBO.CommandType.READ)) {
            try {
                // The flag is set before setIPAddress, so it stays true even if that call throws.
                ConstantClass.bIsIHIPADDRSupported = true;
                new LPSettingsNATUIListener(null).setIPAddress(strTokenBuffer);
            } catch(Exception ex){
                ex.printStackTrace();
            }
        }
        return true;
    }

    public static CommandBO getInstance(CommandActionBO.CommandType commandType) {
        if (null == m_objCommandBO) {
            m_objCommandBO = new IHIPADDRCommandBO("IHIPADDR");
        }
        m_objCommandBO.setCommandType(commandType);
        return m_objCommandBO;
    }

    public String getQueryString() {
        StringBuffer strQueryString = new StringBuffer("AT_");

        strQueryString.append(getCommandName());
        if (CommandActionBO.CommandType.EXEC.equals(getCommandType())) {
            // EXEC and SET are refused; an unlisted type returns just "AT_IHIPADDR".
            throw new CommandTypeNotSupportedException();
        } else if (CommandActionBO.CommandType.SET.equals(getCommandType())) {
            throw new CommandTypeNotSupportedException();
        } else if (CommandActionBO.CommandType.TEST.equals(getCommandType())) {
            strQueryString.append("=");
            strQueryString.append("?");
        }else if (CommandActionBO.CommandType.READ.equals(getCommandType())) {
            strQueryString.append("?");
        }
        return strQueryString.toString();
    }
}
