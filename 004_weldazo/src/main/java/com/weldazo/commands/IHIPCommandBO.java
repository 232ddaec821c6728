/*
 * Builds AT_IHIP command strings for each command type and parses the device's replies. A READ
 * reply is split into "_IHIP:" entries, and each key/value pair is written to both the general
 * response map and the IHIP store in CIFDataModelBO. A TEST reply instead sets
 * StartupManager.isNetModeEnable according to whether the supported modes include "NAT|RELAY".
 * getInstance shares one instance and overwrites its type on every call, so that type selects both
 * the query format and the parsing path.
 */
package com.weldazo.commands;

import com.weldazo.cif.bo.CIFDataModelBO;
import com.weldazo.cif.service.StringUtilities;
import com.weldazo.model.CommandActionBO;
import com.weldazo.model.CommandBO;
import com.weldazo.startup.service.StartupManager;

import java.util.ArrayList;

public class IHIPCommandBO extends CommandBOImpl {

    /**
     * The one instance shared by every caller; getInstance creates it on first use.
     */
    private static CommandBOImpl commandBO = null;

    private IHIPCommandBO(String commandName) {
        setCommandName(commandName);
    }

    public static CommandBO getInstance(CommandActionBO.CommandType commandType) {
        if (null == commandBO) {
            commandBO = new IHIPCommandBO("IHIP");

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

        StringBuffer strQueryRequestString = new StringBuffer(
                "AT_");
        strQueryRequestString.append("IHIP");
        strQueryRequestString.append("?");
        return strQueryRequestString.toString();
    }

    public String getTestString() {
        StringBuffer strTestString = new StringBuffer("AT_");
        strTestString.append("IHIP");
        strTestString.append("=");
        strTestString.append("?");
        return strTestString.toString();

    }

    public String getSetCommandString() {
        // Needs at least two input strings. ["1","NAT"] gives AT_IHIP=1,"NAT", where only the
        // value is quoted, the opposite of IHINIT.
        ArrayList inputData = CIFDataModelBO.getCIFDataModelBO().getInputData();
        String strCommandCode = (String) inputData.get(0);
        String strEnableDisable = (String) inputData.get(1);
        StringBuffer strSetQuerystring = new StringBuffer("AT_");
        strSetQuerystring.append("IHIP");
        strSetQuerystring.append("=");

        strSetQuerystring.append(strCommandCode);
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
        if (CommandActionBO.CommandType.SET.equals(getCommandType())) {
            return true;
        } else {
            // intLastIndex keeps the OK position, which after the cut equals the trimmed reply's
            // length; the TEST branch uses it as its end index. The reply must contain OK, or
            // substring fails on -1.
            intLastIndex = response.lastIndexOf("OK");
            response = response.substring(0, intLastIndex);
        }
        // The map is cleared before the empty check, so an empty READ reply leaves it empty.
        CIFDataModelBO.getCIFDataModelBO().clearResponseMap();
        // An empty TEST reply is still parsed. With no colon, intFirstIndex is -1, substring(0,0)
        // gives "", and isNetModeEnable becomes false.
        if (response.trim().length() == 0 && !CommandActionBO.CommandType.TEST.equals(getCommandType())) {
            return true;
        }
        // Each entry has the form _IHIP: "KEY","VALUE"
        do {
            // Searching from 6 skips the 6-character "_IHIP:" that opens the current entry.
            intIndex = response.indexOf("_IHIP:", 6);

            if (intIndex == -1) {

                strTempCommand = response;
                bIsLastFlag = true;
            } else {

                strTempCommand = response.substring(0, intIndex);
            }
            intFirstIndex = strTempCommand.indexOf(":");

            // TEST reports the supported network modes
            if (CommandActionBO.CommandType.TEST.equals(getCommandType())) {
                // Takes everything after the first colon of the whole reply up to its end. It
                // returns on the first pass, so TEST never stores entries; for example `_IHIP:
                // (NAT|RELAY)` sets the flag to true.
                strEnableDisable = response
                        .substring(intFirstIndex + 1, intLastIndex);
                if (strEnableDisable.contains("NAT|RELAY")) {
                    StartupManager.isNetModeEnable = true;
                } else {
                    StartupManager.isNetModeEnable = false;
                }
                return true;
            }
            intNextIndex = strTempCommand.indexOf(",");

            // For `_IHIP: "MODE","NAT"` the colon is at 5 and the comma at 13. The key slice is
            // `"MODE"`, giving MODE, and the value `"NAT"` gives NAT. An entry with no comma
            // throws here, uncaught.
            strCommand = strTempCommand.substring(intFirstIndex + 2, intNextIndex);

            strEnableDisable = strTempCommand.substring(intNextIndex + 1)
                    .trim();

            intLastIndex = strCommand.lastIndexOf('"');
            if (intLastIndex != -1) {
                strCommand = strCommand.substring(1, intLastIndex);
            }
            intLastIndex = strEnableDisable.lastIndexOf('"');
            if (intLastIndex != -1) {
                strEnableDisable = strEnableDisable
                        .substring(1, intLastIndex);
            }
            CIFDataModelBO.getCIFDataModelBO().addKeyValue(strCommand,
                    strEnableDisable);

            // Each pair also goes to the separate IHIP store, in addition to the general map.
            CIFDataModelBO.getCIFDataModelBO().addIHIPValue(strCommand,
                    strEnableDisable);

            if (bIsLastFlag) {
                break;
            }
            // Moves on to the next "_IHIP:" entry found above.
            response = response.substring(intIndex);
        } while (true);

        return true;
    }

}
