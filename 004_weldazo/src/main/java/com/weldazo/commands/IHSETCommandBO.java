/*
 * Builds AT_IHSET command strings for each command type, with key and value both quoted on SET.
 * processResponse requires a trailing OK for every type, accepts SET replies at that point, and
 * splits READ or TEST replies into "_IHSET:" entries stored as key/value pairs in the
 * CIFDataModelBO response map. getInstance shares one instance and overwrites its type on every
 * call.
 */
package com.weldazo.commands;

import com.weldazo.cif.bo.CIFDataModelBO;
import com.weldazo.cif.service.StringUtilities;
import com.weldazo.model.CommandActionBO;
import com.weldazo.model.CommandBO;

import java.util.ArrayList;

public class IHSETCommandBO extends CommandBOImpl {

    /**
     * The one instance shared by every caller; getInstance creates it on first use.
     */
    private static CommandBOImpl commandBO = null;

    private IHSETCommandBO(String commandName) {
        setCommandName(commandName);
    }

    public static CommandBO getInstance(CommandActionBO.CommandType commandType) {
        if (null == commandBO) {
            commandBO = new IHSETCommandBO("IHSET");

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
        strQueryRequestString.append("IHSET");
        strQueryRequestString.append("?");
        return strQueryRequestString.toString();
    }

    public String getTestString() {
        StringBuffer strTestString = new StringBuffer("AT_");
        strTestString.append("IHSET");
        strTestString.append("=");
        strTestString.append("?");
        return strTestString.toString();

    }

    public String getSetCommandString() {
        // Needs at least two input strings. ["K","V"] gives AT_IHSET="K","V", with both parts
        // quoted.
        ArrayList inputData = CIFDataModelBO.getCIFDataModelBO().getInputData();
        String strCommandCode = (String)inputData.get(0);
        String strEnableDisable = (String)inputData.get(1);
        StringBuffer strSetQuerystring = new StringBuffer("AT_");
        strSetQuerystring.append("IHSET");
        strSetQuerystring.append("=");

        strSetQuerystring.append("\"");
        strSetQuerystring.append(strCommandCode);
        strSetQuerystring.append("\"");

        strSetQuerystring.append(",");

        strSetQuerystring.append("\"");
        strSetQuerystring.append(strEnableDisable);
        strSetQuerystring.append("\"");

        return strSetQuerystring.toString();
    }

    public boolean processResponse(String response) {


        String tokenBuffer = "";
        String strCommand = "";
        String strCommandCode = "";
        String strEnableDisable = "";
        String strTempCommand = "";
        int intIndex = 0;
        int intFirstIndex = 0;
        int intLastIndex = 0;
        int intNextIndex = 0;
        boolean bIsLastFlag = false;
        String strSrc = "";
        String strDestination = "";

        response = StringUtilities.oldReplace(response, "\r\n", "").trim();
        // The OK is cut before the SET check, so even a SET response must contain OK. Without it,
        // the response is rejected.
        intLastIndex = response.lastIndexOf("OK");
        if (intLastIndex == -1) {
            return false;
        }
        response = response.substring(0,intLastIndex);
        if (CommandActionBO.CommandType.SET.equals(getCommandType())) {
            return true;
        }

        // Only non-SET replies reach this point, so a SET reply leaves the map untouched.
        CIFDataModelBO.getCIFDataModelBO().clearResponseMap();
        // A reply that was only OK clears the map and stores nothing.
        if (response.trim().length() == 0) {
            return true;
        }
        // Each entry has the form _IHSET: "KEY","VALUE"
        do {
            // Searching from 7 skips the 7-character "_IHSET:" that opens the current entry.
            intIndex = response.indexOf("_IHSET:",7);

            if (intIndex == -1) {

                strTempCommand = response;
                bIsLastFlag = true;
            } else {

                strTempCommand = response.substring(0, intIndex);
            }
            // intIndex is reused here for the colon position, so the loop finds the next entry's
            // start again below.
            intIndex = strTempCommand.indexOf(":");
            intNextIndex = strTempCommand.indexOf(",");
            // When either the colon or the comma is missing, strCommandCode keeps the previous
            // entry's key, or "" for the first entry.
            if(intIndex != -1  && intNextIndex != -1){
                strCommandCode = strTempCommand.substring(intIndex+2, intNextIndex);
            }
            // For `_IHSET: "K","V"` the slice is `"K"`, and cutting from 1 to the last quote gives
            // K. The value is handled the same way below.
            intLastIndex = strCommandCode.lastIndexOf('"');
            if(intLastIndex != -1){
                strCommandCode = strCommandCode.substring(1, intLastIndex);
            }
            // Without a comma, the value also keeps the previous entry's text.
            if(intNextIndex != -1){
                strEnableDisable = strTempCommand.substring(intNextIndex+1).trim();
            }
            intLastIndex = strEnableDisable.lastIndexOf('"');
            if(intLastIndex != -1)
                strEnableDisable = strEnableDisable.substring(1, intLastIndex);


            CIFDataModelBO.getCIFDataModelBO().addKeyValue(strCommandCode, strEnableDisable);
            if(bIsLastFlag){
                break;
            }
            // The search is repeated because intIndex now holds the colon position rather than the
            // next entry's start.
            response = response.substring(response.indexOf("_IHSET:",7));

        } while (true);

        return true;
    }

}
