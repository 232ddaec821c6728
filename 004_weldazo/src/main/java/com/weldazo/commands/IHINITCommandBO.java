/*
 * Builds AT_IHINIT command strings for each command type and parses the device's reply into the
 * shared CIFDataModelBO response map, then sets global flags from what it parsed. getInstance
 * hands out one shared instance and overwrites its command type on every call, so the type set by
 * the most recent caller decides both what getQueryString builds and how processResponse treats
 * the reply. For a READ reply, processResponse first saves the NETMODE entry left by an earlier
 * response, clears the map, and stores each "_IHINIT:" entry. After the last entry it sets
 * ConstantClass.ACAMODE, ConstantClass.UNDEFINE_PDPID and the IPRenewal status.
 */
package com.weldazo.commands;

import com.weldazo.cif.bo.CIFDataModelBO;
import com.weldazo.cif.service.StringUtilities;
import com.weldazo.cnm.service.IPRenewal;
import com.weldazo.commonlib.ConstantClass;
import com.weldazo.model.CommandActionBO;
import com.weldazo.model.CommandBO;

import java.util.ArrayList;

public class IHINITCommandBO extends CommandBOImpl {

    /**
     * The one instance shared by every caller; getInstance creates it on first use.
     */
    private static CommandBOImpl commandBO = null;

    private IHINITCommandBO(String commandName) {
        setCommandName(commandName);
    }

    public static CommandBO getInstance(CommandActionBO.CommandType commandType) {
        if (null == commandBO) {
            commandBO = new IHINITCommandBO("IHINIT");

        }
        // The type is replaced on each call, so any reference obtained earlier now carries this
        // caller's type too.
        commandBO.setCommandType(commandType);

        return commandBO;

    }

    public String getQueryString() {
        String returnString = "AT_" + getCommandName();
        // EXEC keeps the plain "AT_IHINIT", and so does any type not listed below; SET, TEST and
        // READ each delegate to their own builder.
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
        strQueryRequestString.append("IHINIT");
        strQueryRequestString.append("?");
        return strQueryRequestString.toString();
    }

    public String getTestString() {
        StringBuffer strTestString = new StringBuffer("AT_");
        strTestString.append("IHINIT");
        strTestString.append("=");
        strTestString.append("?");
        return strTestString.toString();

    }

    public String getSetCommandString() {
        // The input list must hold at least two strings, the key at index 0 and the value at index
        // 1. For example, ["ACA","1"] gives AT_IHINIT="ACA",1, with only the key quoted.
        ArrayList inputData = CIFDataModelBO.getCIFDataModelBO().getInputData();
        String strCommandCode =
            (String)inputData.get(0);
        String strEnableDisable =
            (String)inputData.get(1);
        StringBuffer strSetQuerystring = new StringBuffer("AT_");
        strSetQuerystring.append("IHINIT");
        strSetQuerystring.append("=");
        strSetQuerystring.append("\"");
        strSetQuerystring.append(strCommandCode);
        strSetQuerystring.append("\"");
        strSetQuerystring.append(",");
        strSetQuerystring.append(strEnableDisable);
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
        int intBackIndex = 0;
        boolean bIsLastFlag = false;
        String strSrc = "";
        String strDestination = "";

        // CRLF pairs are removed before the type check, but a SET reply is then accepted without
        // being parsed.
        response = StringUtilities.oldReplace(response, "\r\n", "").trim();
        if (CommandActionBO.CommandType.SET.equals(getCommandType())) {
            return true;
        }
        // The reply must contain OK, because everything from its last occurrence onward is cut off
        // here, outside the try block.
        response = response.substring(0, response.lastIndexOf("OK"));

        try{

            // NETMODE is read before the map is cleared, because the clear would wipe it and it
            // comes from an earlier response, not this one.
            String strNetMode=CIFDataModelBO.getCIFDataModelBO().getResponseMap().get("NETMODE");
            CIFDataModelBO.getCIFDataModelBO().clearResponseMap();

            // Each entry has the form _IHINIT: "KEY",VALUE
            do {
                // Searching from 8 skips the 8-character "_IHINIT:" that opens the current entry.
                // In `_IHINIT: "ACA",1_IHINIT: "DHCP",0` the next entry is found at 16.
                intIndex = response.indexOf("_IHINIT:", 8);

                if (intIndex == -1) {

                    bIsLastFlag = true;
                    strTempCommand = response;
                } else {

                    strTempCommand = response.substring(0, intIndex);
                }
                intFirstIndex = strTempCommand.indexOf(":");

                // An entry without a comma makes this -1, so the substring below throws. The catch
                // then leaves the map partly filled and the flags unchanged.
                intBackIndex = strTempCommand.indexOf(",");
                // For `_IHINIT: "ACA",1` the colon is at 7 and the comma at 14. substring(9,14)
                // gives `"ACA"`, which the quote strip below turns into ACA, and the value becomes
                // "1".
                strCommand = strTempCommand.substring(intFirstIndex + 2, intBackIndex);
                intLastIndex = strCommand.lastIndexOf('"');

                if(intLastIndex != -1){
                    strCommand = strCommand.substring(1, intLastIndex);
                }
                strEnableDisable = strTempCommand.substring(intBackIndex + 1).trim();

                CIFDataModelBO.getCIFDataModelBO().addKeyValue(strCommand, strEnableDisable);

                if(bIsLastFlag){

                    // DHCP and ACA are read from the map just filled, so they reflect this reply.
                    String strDtype = CIFDataModelBO.getCIFDataModelBO().getResponseMap().get("DHCP");
                    ConstantClass.ACAMODE = CIFDataModelBO.getCIFDataModelBO().getResponseMap().get("ACA");
                    com.weldazo.security.service.SecurityManager.getSecurityManager().getSessionInfo();


                    // A missing ACA entry leaves ACAMODE null, which is treated as not "1".
                    if("1".equalsIgnoreCase(ConstantClass.ACAMODE)){
                        ConstantClass.UNDEFINE_PDPID = false;
                    }
                    else{
                        ConstantClass.UNDEFINE_PDPID = true;
                    }

                    // IP renewal is switched on only when the earlier NETMODE was RELAY and this
                    // reply's DHCP is "1", both compared ignoring case. Otherwise it is switched
                    // off.
                    if((strNetMode != null && strNetMode.equalsIgnoreCase("RELAY")) &&
                        (strDtype != null && strDtype.equalsIgnoreCase("1"))){
                        IPRenewal.getInstance().setIPRenewalStatus(true);
                    }else{
                        IPRenewal.getInstance().setIPRenewalStatus(false);
                    }
                    break;
                }
                // Moves the reply to the start of the next "_IHINIT:" entry so the loop parses it
                // next.
                response = response.substring(intIndex);
            } while (true);
        } catch (Exception e) {

            // Any parse failure is reported here, and the method still returns true.
            e.printStackTrace();
            System.out.println("Exception occured while parsing the IHINIT response, may not display proper UI");
        }
        return true;
    }



}
