/*
 * Builds AT+CMGD commands from parameters held in the shared SMSDataModel and publishes the parsed
 * reply back to it. getInstance returns one shared instance and updates its command type.
 * getQueryString yields the SET form, throws for TEST and READ, and returns AT+CMGD for EXEC. The
 * command builders record a mode string that processResponse reads to decide whether to parse an
 * index list. The response list and the success flag are fields, so their state persists across
 * calls on the shared instance.
 */
package com.weldazo.commands;

import com.weldazo.commands.exception.CommandTypeNotSupportedException;
import com.weldazo.model.CommandActionBO;
import com.weldazo.model.CommandBO;
import com.weldazo.sms.model.SMSDataModel;
import com.weldazo.sms.service.StringUtilities;

import java.util.ArrayList;
import java.util.List;

public class CMGDCommandBO extends CommandBOImpl {

    /**
     * Filled by parseIndexList and never cleared in this class, so entries from successive parsed
     * replies accumulate.
     */
    private List m_lstResponseList = new ArrayList();

    /**
     * Set to false only by parseIndexList and never set back to true here.
     */
    private boolean m_bSuccess = true;

    /**
     * Holds "set" or "test", written by the builders and read by processResponse.
     */
    private String m_strMode;

    private String m_strErrorCode;

    private final static String RESPONSE_PREFIX = "+CMGD:";

    private static CommandBOImpl commandBO = null;
    
    private CMGDCommandBO (String name)
    {
        setCommandName(name);
    }

    // Get AT command for TEST operation
    public String getTESTCommand() {
        m_strMode = "test";

        return "AT+CMGD=?";
    }

    // Get AT command for SET operation
    public String getSETCommand() {
        m_strMode = "set";
        String cmdString;
        String params = SMSDataModel.getObject().getCMGD_Params();

        // Parameters are appended verbatim, e.g. "2" yields AT+CMGD=2.
        cmdString = "AT+CMGD=" + params;

        return cmdString;
    }

    // Process the response of AT command
    public boolean processResponse(String strResponseString) {

        String strResponsePDU;

        strResponsePDU = StringUtilities.removeBeginNewLine(strResponseString);
        strResponsePDU = StringUtilities.removeEndNewLine(strResponsePDU);
        strResponsePDU = StringUtilities.removeEndOK(strResponsePDU);

        // A list left non-empty by an earlier reply first resets the model's response to null,
        // before it is set again below.
        if (m_lstResponseList.size() != 0) {
            SMSDataModel.getObject().setM_CMGDResponse(null);
        }

        // Only test mode triggers parsing; after SET the list is published as it stands.
        if ("test".equals(m_strMode)) {
            parseIndexList(strResponsePDU);
        }

        if ((this.m_bSuccess))
            SMSDataModel.getObject().setM_CMGDResponse(m_lstResponseList);
        else {
            SMSDataModel.getObject().setM_CMGDResponse(null);
        }

        return true;
    }

    // Private function to parse AT command response for TEST operation
    private void parseIndexList(String strResponse) {

        if (strResponse != null) {
            // The six-character +CMGD: prefix is dropped by position, so the reply must start with
            // it, e.g. "+CMGD: (1,2),(0-4)" becomes "(1,2),(0-4)".
            strResponse = strResponse.substring(RESPONSE_PREFIX.length());
            strResponse = strResponse.trim();

            if (strResponse != null) {
                String strIndexList[] = StringUtilities.split(strResponse, "()");

                for (int i = 0; i < strIndexList.length; i++) {
                    strIndexList[i] = strIndexList[i].trim();

                    // Pieces consisting of only a comma, the separator between groups, are
                    // skipped.
                    if (!strIndexList[i].equals(",")) {
                        m_lstResponseList.add(strIndexList[i]);
                    }
                }
            } else {
                m_strErrorCode = "MMI_9999";
                m_bSuccess = false;
                return;
            }
        } else {
            // A null reply records the error code and clears the success flag, so null is
            // published from then on.
            m_strErrorCode = "MMI_9999";
            m_bSuccess = false;
        }
    }

    public static CommandBO getInstance(CommandActionBO.CommandType commandType) {
        if (commandBO == null) {
            commandBO = new CMGDCommandBO("CMGD");
        }
        // The type is overwritten on each call because every caller shares this instance.
        commandBO.setCommandType(commandType);
        return commandBO;
    }

    /**
     * 
     * @return QueryString
     */
    @Override
    public String getQueryString() {
        String queryString = "AT+" + getCommandName();

        // EXEC returns the bare AT+CMGD; because TEST throws, getTESTCommand is never chosen here.
        if (CommandActionBO.CommandType.EXEC.equals(getCommandType())) {
        } else if (CommandActionBO.CommandType.SET.equals(getCommandType())) {
            return getSETCommand();

        } else if (CommandActionBO.CommandType.TEST.equals(getCommandType())) {
            throw new CommandTypeNotSupportedException();

        } else if (CommandActionBO.CommandType.READ.equals(getCommandType())) {
            throw new CommandTypeNotSupportedException();
        }
        return queryString;
    }
}
