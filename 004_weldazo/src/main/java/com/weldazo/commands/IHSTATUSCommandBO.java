/*
 * Builds AT_IHSTATUS command strings for each command type, using the StringUtilities from the
 * sms.service package. A non-SET reply has CRLF pairs and an optional trailing OK removed and is
 * split into "_IHSTATUS:" entries. Each unquoted key/value pair goes into the IHSTATUS details
 * store in CIFDataModelBO rather than the general response map. getInstance shares one instance
 * whose type each call overwrites.
 */
package com.weldazo.commands;

import com.weldazo.cif.bo.CIFDataModelBO;
import com.weldazo.model.CommandActionBO;
import com.weldazo.model.CommandBO;
import com.weldazo.sms.service.StringUtilities;

import java.util.ArrayList;

public class IHSTATUSCommandBO extends CommandBOImpl {

    /**
     * The one instance shared by every caller; getInstance creates it on first use.
     */
    private static CommandBOImpl commandBO = null;

    private IHSTATUSCommandBO(String commandName) {
        setCommandName(commandName);
    }

    public static CommandBO getInstance(CommandActionBO.CommandType commandType) {
        if (null == commandBO) {
            commandBO = new IHSTATUSCommandBO("IHSTATUS");

        }
        commandBO.setCommandType(commandType);

        return commandBO;

    }

    public String getQueryString() {
        String returnString = "AT_" + getCommandName();
        if (CommandActionBO.CommandType.EXEC.equals(getCommandType())) {
            // EXEC sends the plain command
        } else if (CommandActionBO.CommandType.SET.equals(getCommandType())) {
            returnString = getSetCommandString();

        } else if (CommandActionBO.CommandType.TEST.equals(getCommandType())) {
            returnString = getTestString();
        } else if (CommandActionBO.CommandType.READ.equals(getCommandType())) {
            returnString = getRequestString();
        }
        return returnString;

    }

    public String getRequestString() {

        StringBuffer strQueryRequestString = new StringBuffer("AT_");
        strQueryRequestString.append("IHSTATUS");
        strQueryRequestString.append("?");
        return strQueryRequestString.toString();
    }

    public String getTestString() {
        StringBuffer strTestString = new StringBuffer("AT_");
        strTestString.append("IHSTATUS");
        strTestString.append("=");
        strTestString.append("?");
        return strTestString.toString();

    }

    public String getSetCommandString() {
        // Needs at least two input strings. ["K","1"] gives AT_IHSTATUS="K",1, with only the key
        // quoted.
        ArrayList inputData = CIFDataModelBO.getCIFDataModelBO().getInputData();
        String strCommandCode = (String)inputData.get(0);
        String strEnableDisable = (String)inputData.get(1);
        StringBuffer strSetQuerystring = new StringBuffer("AT_");
        strSetQuerystring.append("IHSTATUS");
        strSetQuerystring.append("=");
        strSetQuerystring.append("\"");
        strSetQuerystring.append(strCommandCode);
        strSetQuerystring.append("\"");
        strSetQuerystring.append(",");
        strSetQuerystring.append(strEnableDisable);
        return strSetQuerystring.toString();
    }

    public boolean processResponse(String response) {
        String strCommandCode = "";
        String strEnableDisable = "";
        String strTempCommand = "";
        int intIndex = 0;
        int intFirstIndex = 0;

        int intLastIndex = 0;
        boolean bIsLastFlag = false;

        // SET returns before any cleanup, so the details store keeps its earlier contents.
        if (CommandActionBO.CommandType.SET.equals(getCommandType())) {
            return true;
        }

        response = StringUtilities.oldReplace(response, "\r\n", "").trim();


        // Cleared before the empty check, so a bare OK reply leaves the store empty.
        CIFDataModelBO.getCIFDataModelBO().clearIHSTATUSDetailsMap();
        // Unlike IHINIT and IHIP, a missing OK is tolerated here and the whole reply is parsed.
        intIndex = response.lastIndexOf("OK");
        if(intIndex != -1)
             response = response.substring(0,intIndex);
        if (response.trim().length() == 0) {
            return true;
        }
        // Each entry has the form _IHSTATUS: "KEY","VALUE"
        do {

            // Searching from 11 passes the 10-character "_IHSTATUS:" tag at the entry's start.
            intIndex = response.indexOf("_IHSTATUS:",11);
            if (intIndex == -1) {

                strTempCommand = response;
                bIsLastFlag = true;
            } else {

                strTempCommand = response.substring(0, intIndex);
            }
            intFirstIndex = strTempCommand.indexOf(":");
            intLastIndex = strTempCommand.indexOf(",");
            // Every entry must contain a colon and a comma. Otherwise substring throws, and
            // nothing here catches it. For `_IHSTATUS: "K","V"` this gives `"K"`, and the value
            // slice gives `"V"`.
            strCommandCode = strTempCommand.substring(intFirstIndex+2, intLastIndex);

            strEnableDisable = strTempCommand.substring(intLastIndex+1).trim();

            // Drops the surrounding quotes by keeping the characters from index 1 up to the last
            // quote.
            intLastIndex = strCommandCode.lastIndexOf('"');
            if(intLastIndex != -1)
                strCommandCode = strCommandCode.substring(1, intLastIndex);

            intLastIndex = strEnableDisable.lastIndexOf('"');
            if(intLastIndex != -1)
                strEnableDisable = strEnableDisable.substring(1, intLastIndex);

            System.out.println(strCommandCode+" , "+strEnableDisable);
            CIFDataModelBO.getCIFDataModelBO().storeIHSTATUSDetails(strCommandCode, strEnableDisable);

            if (bIsLastFlag) {
                break;
            }
            // Moves on to the next "_IHSTATUS:" entry found at the top of the loop.
            response = response.substring(intIndex);

        } while (true);

        return true;
    }

}
