package com.weldazo.commands;

import com.weldazo.commands.exception.CommandTypeNotSupportedException;
import com.weldazo.commonlib.StringUtilities;
import com.weldazo.model.CommandActionBO;
import com.weldazo.model.CommandBO;
import com.weldazo.security.model.SecurityModel;

/**
 * This class models the following AT command:
 * 
 * <pre>
 * +CPIN: &lt;code&gt;
 *  
 *  READ Command:
 *  AT+CPIN? Syntax: AT+CPIN? Reason: 3GPP TS[ES 27 007 4.6] Possible
 *  values: &lt;code&gt; <br> Response: +CPIN: code Can READT be used? YES
 *  
 *  SET Command:
 *  AT+CPIN= Syntax: AT+CPIN=&lt;pin&gt; Reason: 3GPP TS[ES 27 007 4.6] Possible
 *  values: &lt;pin&gt; <br> Response: +CPIN: code Can SETT be used? YES
 *  
 *  TEST Command:
 *  AT+CPIN=? Syntax: AT+CPIN=? Reason: 3GPP TS[ES 27 007 4.6] Possible
 *  values: NULL Response: ERROR Can TEST be used? NO
 *  
 *  EXEC Command:
 *  AT+CPIN Syntax: AT+CPIN Reason: 3GPP TS 27.007 4.6] Possible values:
 *  NULL Response: ERROR Can EXEC be used? NO 
 * </pre>
 * 
 */
public class CPINCommandBO extends CommandBOImpl
{

    private static CommandBOImpl m_objCommandBO = null;

    private CPINCommandBO(final String commandName)
    {
        setCommandName(commandName);

    }

    /**
     * This method implements the abstract method of CommandBO. It returns the
     * command query string which will be executed(EXEC/TEST/SET/READ)
     * 
     * @return command
     */
    public String getQueryString()
    {

        // Supports SET and READ. EXEC and TEST throw, as the class description marks them
        // unusable.
        final StringBuilder command = new StringBuilder("AT+").append(getCommandName());

        if (CommandActionBO.CommandType.EXEC.equals(getCommandType()))
        {
            throw new CommandTypeNotSupportedException();

        }
        else if (CommandActionBO.CommandType.SET.equals(getCommandType()))
        {

            command.append("=");
            // The PIN from SecurityModel is wrapped in quotes. For example, PIN 1234 gives
            // AT+CPIN="1234".
            command.append("\"" + SecurityModel.getSecurityModel().getSimPin()
                    + "\"");

        }
        else if (CommandActionBO.CommandType.TEST.equals(getCommandType()))
        {
            throw new CommandTypeNotSupportedException();
        }
        else if (CommandActionBO.CommandType.READ.equals(getCommandType()))
        {

            command.append("?");
        }

        return command.toString();
    }

    public boolean processResponse(String responseStr)
    {
        // A null or empty reply is rejected before any trimming, so the stored SIM PIN status
        // stays unchanged.
        if (responseStr == null || responseStr.equals(""))
        {
            return false;
        }

        responseStr = StringUtilities.removeBeginNewLine(responseStr);
        responseStr = StringUtilities.removeEndNewLine(responseStr);
        responseStr = StringUtilities.removeEndOK(responseStr);
        responseStr = StringUtilities.removeDoubleQuotes(responseStr);
        // Only the status word is kept once prefix, quotes and OK are gone. For example, "+CPIN:
        // READY" leaves READY.
        responseStr = StringUtilities.oldReplace(responseStr, "+CPIN:", "");
        responseStr = responseStr.trim();

        // Security model instance
        final SecurityModel model = SecurityModel.getSecurityModel();
        model.setSimPinStatus(responseStr);

        return true;
    }

    /**
     * 
     * @param commandType
     * @return
     */
    public static CommandBO getInstance(final CommandActionBO.CommandType commandType)
    {

        // One instance is created lazily and then reused. The command type is overwritten on every
        // call.
        if (m_objCommandBO == null)
        {
            m_objCommandBO = new CPINCommandBO("CPIN");

        }

        m_objCommandBO.setCommandType(commandType);
        return m_objCommandBO;

    }

}
