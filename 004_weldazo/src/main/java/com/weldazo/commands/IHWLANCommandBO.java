/*
 * Builds AT_IHWLAN command strings for each command type, with neither part quoted on SET. A
 * non-SET reply has CRLF pairs and an optional trailing OK removed and is split into "_IHWLAN:"
 * entries. Each unquoted key/value pair is passed to CIFDataModelBO.storeWIFIDetails. getInstance
 * shares one instance and overwrites its type on every call.
 */
package com.weldazo.commands;

import com.weldazo.cif.bo.CIFDataModelBO;
import com.weldazo.cif.service.StringUtilities;
import com.weldazo.model.CommandActionBO;
import com.weldazo.model.CommandBO;

import java.util.ArrayList;

public class IHWLANCommandBO extends CommandBOImpl {

    /**
     * The one instance shared by every caller; getInstance creates it on first use.
     */
    private static CommandBOImpl commandBO = null;

    private IHWLANCommandBO(String commandName) {
        setCommandName(commandName);
    }

    public static CommandBO getInstance(CommandActionBO.CommandType commandType) {
        if (null == commandBO) {
            commandBO = new IHWLANCommandBO("IHWLAN");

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
        strQueryRequestString.append("IHWLAN");
        strQueryRequestString.append("?");
        return strQueryRequestString.toString();
    }

    public String getTestString() {
        StringBuffer strTestString = new StringBuffer("AT_");
        strTestString.append("IHWLAN");
        strTestString.append("=");
        strTestString.append("?");
        return strTestString.toString();

    }

    public String getSetCommandString() {
        // Needs at least two input strings. ["K","V"] gives AT_IHWLAN=K,V with no quotes.
        ArrayList inputData = CIFDataModelBO.getCIFDataModelBO().getInputData();
        String strSetQuerystring = "";
        String strCommandCode = "";
        String strEnableDisable = (String)inputData.get(1);
        strCommandCode = (String)inputData.get(0);
        strSetQuerystring = "AT_" + "IHWLAN" + "=" + strCommandCode +
                "," + strEnableDisable;
        return strSetQuerystring;
    }

    public boolean processResponse(String response) {
        String strCommandCode = "";
        String strEnableDisable = "";
        int intFirstIndex = 0;
        int intIndex = 0;
        int intLastIndex = 0;
        boolean bIsLastFlag = false;

        // SET returns before any cleanup or parsing.
        if (CommandActionBO.CommandType.SET.equals(getCommandType())) {
            return true;
        }

        response = StringUtilities.oldReplace(response, "\r\n", "").trim();
        intLastIndex = response.lastIndexOf("OK");
        if(intLastIndex != -1)
            response = response.substring(0,intLastIndex);

        // The general response map is cleared, while the parsed entries go to the WiFi store
        // below.
        CIFDataModelBO.getCIFDataModelBO().clearResponseMap();
        if (response.trim().length() == 0) {
            return true;
        }
        // Each entry has the form _IHWLAN: "KEY","VALUE"
        do {
            // Searching from 9 passes the 8-character "_IHWLAN:" tag at the entry's start.
            intIndex = response.indexOf("_IHWLAN:",9);
            if (intIndex == -1) {

                // strEnableDisable first holds the whole entry and is then reused for its value.
                strEnableDisable = response;
                bIsLastFlag = true;
            } else {
                strEnableDisable = response.substring(0, intIndex);
            }
            intFirstIndex = strEnableDisable.indexOf(":");
            intLastIndex = strEnableDisable.indexOf(",");
            // For `_IHWLAN: "SSID","V"` the colon is at 7 and the comma at 15. This gives `"SSID"`
            // and `"V"`, which become SSID and V once the quotes are stripped. An entry with no
            // comma throws here, uncaught.
            strCommandCode = strEnableDisable.substring(intFirstIndex + 2, intLastIndex);
            strEnableDisable = strEnableDisable.substring(intLastIndex + 1).trim();

            // intFirstIndex is reused to hold the last quote position for stripping.
            intFirstIndex =strCommandCode.lastIndexOf('"');
            if(intFirstIndex != -1)
                strCommandCode = strCommandCode.substring(1, intFirstIndex);

            intFirstIndex = strEnableDisable.lastIndexOf('"');
            if(intFirstIndex != -1)
                strEnableDisable = strEnableDisable.substring(1, intFirstIndex);

            CIFDataModelBO.getCIFDataModelBO().storeWIFIDetails(strCommandCode, strEnableDisable);
            if(bIsLastFlag){
                break;
            }
            // Moves on to the next "_IHWLAN:" entry found at the top of the loop.
            response = response.substring(intIndex);


        } while (true);

        return true;
    }

}
