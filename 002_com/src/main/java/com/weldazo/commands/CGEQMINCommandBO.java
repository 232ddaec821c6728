/*
 * Builds AT+CGEQMIN strings and parses read replies into a list of seven-field PDPConfig records,
 * which it stores back in the shared CNMDataModel. The set form is filled from the QOS and
 * connection settings of the PDP context held in that model. getQueryString chooses the string by
 * command type. The set builder derives the transfer delay and minimum bit rates and keeps them in
 * fields until the next build. Instances come only from getInstance, which shares one object.
 */
package com.weldazo.commands;

import com.weldazo.cnm.bo.PDPContext;
import com.weldazo.cnm.bo.QOS;
import com.weldazo.cnm.model.CNMDataModel;
import com.weldazo.cnm.service.PDPConfig;
import com.weldazo.cnm.service.utility.StringUtilities;
import com.weldazo.model.CommandActionBO;
import com.weldazo.model.CommandBO;
import com.weldazo.userprofiles.bo.ConnectionInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;
import java.util.Vector;

public class CGEQMINCommandBO extends CommandBOImpl
{

    /**
     * The model reference is fetched once here and reused by both the set builder and
     * processResponse. The defaults set here are overwritten on every set-string build.
     */
    private CGEQMINCommandBO(String commandName)
    {
        m_strTransferDelay = "500";
        m_strMinBitRateUL = "0";
        m_strMinBitRateDL = "0";
        setCommandName(commandName);
        m_objCNMDataModel = CNMDataModel.getCNMDataModelInstance();
    }

    public String getRequestString()
    {
        return "AT+CGEQMIN?";
    }

    public String getTestString()
    {
        return "AT+CGEQMIN=?";
    }

    /**
     * Uses the PDP context held in the model at call time. Context type "P" selects the primary
     * id, and any other value selects the secondary id.
     */
    public String getSetCommandString()
    {
        String strContextId = "";
        PDPContext pdpContext = m_objCNMDataModel.getPDPContext();
        QOS qos = pdpContext.getQOS();
        ConnectionInfo connectionInfo = pdpContext.getConnObject();
        if(pdpContext.getContextType().equals("P"))
            strContextId = pdpContext.getPrimaryPDPContextID();
        else
            strContextId = pdpContext.getSecondaryPDPContextID();
        // With error correction the transfer delay is 4000, otherwise 500.
        if(connectionInfo.getErrorCorrection())
            m_strTransferDelay = "4000";
        else
            m_strTransferDelay = "500";
        // Streaming or Dedicated connections take both minimum rates from the connection's single
        // minimum rate. Any other QoS class takes separate uplink and downlink values from the QOS
        // object.
        if(connectionInfo.getConnectionQOS().equalsIgnoreCase("Streaming") || connectionInfo.getConnectionQOS().equalsIgnoreCase("Dedicated"))
        {
            m_strMinBitRateDL = connectionInfo.getMinimumRate();
            m_strMinBitRateUL = connectionInfo.getMinimumRate();
        } else
        {
            m_strMinBitRateDL = qos.getMinBitRateDL();
            m_strMinBitRateUL = qos.getMinBitRateUL();
        }

        // The uplink/downlink pair is written twice in a row, and the two error ratios are quoted.
        // For example, context 1, traffic class 2 and rates 64 up and 128 down start
        // "1,2,64,128,64,128,", followed by delivery order, SDU size, both ratios, erroneous-SDU
        // delivery, delay and THP.
        String strParam = (new StringBuilder(String.valueOf(strContextId))).append(",").append(qos.getTrafficClass()).append(",").append(m_strMinBitRateUL).append(",").append(m_strMinBitRateDL).append(",").append(m_strMinBitRateUL).append(",").append(m_strMinBitRateDL).append(",").append(qos.getDeliveryOrder()).append(",").append(qos.getMaxSDUSize()).append(",\"").append(qos.getCGEQMINSDUErrorRatio()).append("\"").append(",\"").append(qos.getCGEQMINResidualBitErrorRatio()).append("\"").append(",").append(qos.getDeliveryOfErrorneousSDUs()).append(",").append(m_strTransferDelay).append(",").append(qos.getTHP()).toString();
        String strCommand = (new StringBuilder("AT+CGEQMIN=")).append(strParam).toString();
        System.out.println((new StringBuilder("Alex -------------------------- CGEQMIN ")).append(strParam).toString());
        return strCommand;
    }

    /**
     * Only a reply beginning with "+CGEQMIN:" is parsed; any other reply stores an empty list.
     * Returns true whenever it completes.
     */
    public boolean processResponse(String strReceivedData)
    {
        String parsedResponse = "";
        List response = new ArrayList();
        int okIndex = 0;
        int cgeqminIndex = 0;
        int colonIndex = 0;
        int commaIndex = 0;
        String okRemoved = "";
        String readResponse = " ";
        String errorCode = "";
        boolean stringEnd = false;
        List readResponseList =  new Vector();
        List list = null;
        StringTokenizer st = null;
        parsedResponse = StringUtilities.oldReplace(strReceivedData, "\r\n", "").trim();
        if(parsedResponse.startsWith("+CGEQMIN:"))
        {
            // The reply must contain OK: the cut keeps the text before the last OK, and with none,
            // lastIndexOf gives -1 and substring throws.
            okIndex = parsedResponse.lastIndexOf("OK");
            parsedResponse = parsedResponse.substring(0, okIndex);
            do
            {
                list =  new Vector();
                // Searching from 9 skips the current header, so this finds the next record, or -1
                // at the last one.
                cgeqminIndex = parsedResponse.indexOf("+CGEQMIN:", 9);
                colonIndex = parsedResponse.indexOf(":");
                parsedResponse = parsedResponse.substring(colonIndex + 2);
                if(cgeqminIndex == -1)
                {
                    stringEnd = true;
                    readResponse = parsedResponse;
                } else
                {
                    // "+CGEQMIN: " is 10 characters and was cut off above, so cgeqminIndex - 10 is
                    // the next header in the shortened text: with "1,2,0,0,0" before a header at
                    // 19, 19 - 10 = 9 keeps exactly that record.
                    readResponse = parsedResponse.substring(0, cgeqminIndex - 10);
                }
                st = new StringTokenizer(readResponse, ",");
                do
                {
                    if(!st.hasMoreTokens())
                        break;
                    String token = st.nextToken();
                    list.add(token);
                } while(true);
                // Only the first seven fields are used. A record with fewer makes list.get throw,
                // which is not caught here and ends the parse.
                PDPConfig pdpConfig = new PDPConfig((String)list.get(0), (String)list.get(1), (String)list.get(2), (String)list.get(3), (String)list.get(4), (String)list.get(5), (String)list.get(6));
                readResponseList.add(pdpConfig);
                if(stringEnd)
                {
                    response = readResponseList;
                    break;
                }
                // Starts one character after the '+' of the next header, which sits at
                // cgeqminIndex - 10. The next pass looks only for the colon, so the missing '+'
                // does not change the cut, and the search from 9 still skips this header.
                parsedResponse = parsedResponse.substring(cgeqminIndex - 9);
            } while(true);
        }
        // The model receives the parsed list, or the empty list when the header was absent.
        m_objCNMDataModel.setCGEQMINResponse(response);
        return true;
    }

    /**
     * SET, TEST and READ use their builders. EXEC and any other type give "AT_CGEQMIN".
     */
    public String getQueryString()
    {
        String queryStr = (new StringBuilder("AT_")).append(getCommandName()).toString();
        if(CommandActionBO.CommandType.EXEC.equals(getCommandType()))
            return queryStr;
        if(CommandActionBO.CommandType.SET.equals(getCommandType()))
            return getSetCommandString();
        if(CommandActionBO.CommandType.TEST.equals(getCommandType()))
            return getTestString();
        if(CommandActionBO.CommandType.READ.equals(getCommandType()))
            return getRequestString();
        else
            return queryStr;
    }

    /**
     * Creates one shared instance lazily and sets the requested type on it, so every holder sees
     * the type from the latest call.
     */
    public static CommandBO getInstance(CommandActionBO.CommandType commandType)
    {
        if(m_commandBO == null)
            m_commandBO = new CGEQMINCommandBO("CGEQMIN");
        m_commandBO.setCommandType(commandType);
        return m_commandBO;
    }

    /**
     * Shared model, fetched once in the constructor.
     */
    CNMDataModel m_objCNMDataModel;
    /**
     * Values chosen by the last getSetCommandString call; they persist between calls.
     */
    String m_strTransferDelay;
    String m_strMinBitRateUL;
    String m_strMinBitRateDL;
    String m_strErrorCode;
    private static CommandBOImpl m_commandBO = null;

}
