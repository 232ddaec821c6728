/*
 * Builds AT+CMGF commands and publishes the parsed reply in SMSDataModel. getInstance shares one
 * instance and updates its type on every call. getQueryString returns the SET or READ form, throws
 * for TEST, and gives AT+CMGF for EXEC. Each builder records a mode that processResponse reads
 * later: a READ reply yields the current mode value, a TEST reply yields two Booleans for modes 0
 * and 1, and after a SET reply the list is published without parsing. A non-empty error code makes
 * the published response null.
 */
package com.weldazo.commands;

import com.weldazo.commands.exception.CommandTypeNotSupportedException;
import com.weldazo.model.CommandActionBO;
import com.weldazo.model.CommandBO;
import com.weldazo.sms.model.SMSDataModel;
import com.weldazo.sms.service.StringUtilities;

import java.util.ArrayList;
import java.util.List;

public class CMGFCommandBO extends CommandBOImpl {

    // parsed values of the command response
    private List m_lstResponseList = new ArrayList();

    /**
     * Written by the builders and read by processResponse, so a builder must run before its reply
     * is processed.
     */
    private String m_strMode = "";

    /**
     * Cleared at the start of every processResponse call and set only when a parser receives a
     * null reply.
     */
    private String m_strErrorCode = "";

    /**
     * This lacks the plus sign, so indexOf finds it inside "+CMGF:" and the value begins just
     * after the colon.
     */
    private final static String RESPONSE_PREFIX = "CMGF:";
    private static CommandBOImpl commandBO = null;

    private CMGFCommandBO(String name) {
        setCommandName(name);

    }

    // Get AT command for READ operation
    public String getREADCommand() {
        m_strMode = "read";
        return "AT+CMGF?";
    }

    // Get AT command for TEST operation
    public String getTESTCommand() {
        m_strMode = "test";
        return "AT+CMGF=?";
    }

    // Get AT command for SET operation
    public String getSETCommand() {
        m_strMode = "set";

        String cmdString;
        String cmgf_Mode = SMSDataModel.getObject().getCMGF_Params();

        // A parameter of 1 gives AT+CMGF=1.
        cmdString = "AT+CMGF=" + cmgf_Mode;
        return cmdString;
    }

    // Process the response of AT command
    public boolean processResponse(String strResponseString) {

        String strResponsePDU = null;

        strResponsePDU = StringUtilities.removeBeginNewLine(strResponseString);
        strResponsePDU = StringUtilities.removeEndNewLine(strResponsePDU);
        strResponsePDU = StringUtilities.removeEndOK(strResponsePDU);

        // A list holding entries from an earlier reply first resets the model's response to null.
        if (m_lstResponseList.size() != 0) {
            SMSDataModel.getObject().setM_CMGFResponse(null);
        }

        // Only READ and TEST replies are parsed, and after SET the list is published as it stands.
        // READ and TEST start from a new list, so entries do not add up across calls.
        m_strErrorCode = "";
        if (m_strMode.equals("read")) {
            m_lstResponseList = new ArrayList();
            parseCurrentMode(strResponsePDU);
        }
        if (m_strMode.equals("test")) {
            m_lstResponseList = new ArrayList();
            parseSupportedModes(strResponsePDU);

        }

        // m_strErrorCode is reset for each reply, so only a failed reply publishes null.
        if (m_strErrorCode.equals(""))
            SMSDataModel.getObject().setM_CMGFResponse(m_lstResponseList);
        else {
            SMSDataModel.getObject().setM_CMGFResponse(null);
        }

        return true;
    }

    private void parseCurrentMode(String strResponse) {

        int ErrorIndex = -1;
        String strMode = "";

        if (strResponse!= null) {
            // For "+CMGF: 1" the trimmed remainder "1" becomes the only entry; a reply without the
            // prefix adds nothing and sets no error, so an empty list is published.
            ErrorIndex = strResponse.indexOf(RESPONSE_PREFIX);

            if (ErrorIndex != -1) {
                strMode = strResponse.substring(ErrorIndex + RESPONSE_PREFIX.length());
                strMode = strMode.trim();
                m_lstResponseList.add(strMode);
            }

        } else {
            // A null reply sets the error code, so null is published.
            m_strErrorCode = "MMI_9999";
        }
    }

    private void parseSupportedModes(String strResponse) {

        int Error_Index = -1;
        boolean isPDUSupported = false;
        boolean isTextSupported = false;

        if (strResponse != null) {
            // For example "+CMGF: (0,1)" sets both flags and "+CMGF: (0)" sets only the PDU flag,
            // since each character is searched for anywhere in the text.
            Error_Index = strResponse.indexOf(RESPONSE_PREFIX);

            if (Error_Index != -1) {
                strResponse = strResponse.substring(Error_Index+ RESPONSE_PREFIX.length());
                if (strResponse != null) {
                    strResponse = strResponse.trim();
                    // mode 0 is PDU, mode 1 is text
                    if (strResponse.indexOf('0') != -1) {
                        isPDUSupported = true;
                    }
                    if (strResponse.indexOf('1') != -1) {
                        isTextSupported = true;
                    }
                }
            }
            // Both flags are added, PDU first and text second, whenever the reply is non-null; a
            // reply without the prefix gives [false, false].
            m_lstResponseList.add(new Boolean(isPDUSupported));
            m_lstResponseList.add(new Boolean(isTextSupported));
        }
    }

    public static CommandBO getInstance(CommandActionBO.CommandType commandType) {
         if (commandBO == null) {
                commandBO = new CMGFCommandBO("CMGF");
            }
            // The type is refreshed on every call to the shared instance.
            commandBO.setCommandType(commandType);
            return commandBO;
    }

    @Override
    public String getQueryString() {
        String queryString = "AT+" + getCommandName();

        if (CommandActionBO.CommandType.EXEC.equals(getCommandType())) {
        } else if (CommandActionBO.CommandType.SET.equals(getCommandType())) {
            return getSETCommand();
        } else if (CommandActionBO.CommandType.TEST.equals(getCommandType())) {
            // TEST throws here, so this method never selects getTESTCommand.
            throw new CommandTypeNotSupportedException();
        } else if (CommandActionBO.CommandType.READ.equals(getCommandType())) {
            return getREADCommand();
        }

        // EXEC and unmatched types return AT+CMGF without touching the mode field.
        return queryString;
    }
}
