/*
 * Builds the AT+CGDSCONT read, test and set strings and parses the modem's reply into a list that
 * it stores in the shared CNMDataModel. getQueryString chooses a builder by command type. Each
 * builder records a mode, and processResponse later reads that mode to choose between splitting
 * the reply into four-field PDPConfig records and handing it to TestCommandParser. Set strings are
 * built from the PDP context the model holds when the call is made. Because getInstance hands out
 * one shared object, a reply should be processed after the string for the same command was built
 * and before another one is built.
 */
package com.weldazo.commands;

import com.weldazo.cnm.bo.PDPContext;
import com.weldazo.cnm.bo.QOS;
import com.weldazo.cnm.model.CNMDataModel;
import com.weldazo.cnm.service.PDPConfig;
import com.weldazo.cnm.service.TestCommandParser;
import com.weldazo.cnm.service.utility.StringUtilities;
import com.weldazo.model.CommandActionBO;
import com.weldazo.model.CommandBO;
import com.weldazo.userprofiles.bo.ConnectionInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;
import java.util.Vector;

public class CGDSCONTCommandBO extends CommandBOImpl
{

    /**
     * Private so that instances come only from getInstance. The mode starts empty, so until a
     * string builder runs, processResponse takes the record-splitting path.
     */
    private CGDSCONTCommandBO(String commandName)
    {
        m_StrMode = "";
        tcp = new TestCommandParser();
        m_strErrorCode = "";
        setCommandName(commandName);
    }

    /**
     * Records "read" mode, so a following processResponse splits the reply into PDPConfig records.
     */
    public String getRequestString()
    {
        m_StrMode = "read";
        return "AT+CGDSCONT?";
    }

    /**
     * Records "test" mode, so the following reply goes to TestCommandParser instead of being split
     * into records.
     */
    public String getTestString()
    {
        m_StrMode = "test";
        return "AT+CGDSCONT=?";
    }

    /**
     * Reads the PDP context from the shared model on each call, so it reflects whatever context
     * was set last.
     */
    public String getSetCommandString()
    {
        m_StrMode = "set";
        m_objCNMDataModel = CNMDataModel.getCNMDataModelInstance();
        PDPContext pdpContext = m_objCNMDataModel.getPDPContext();
        String strCommand = null;
        // An undefine request sends only the secondary context id, e.g. "AT+CGDSCONT=2".
        if(pdpContext.isUndefinePDP())
            strCommand = (new StringBuilder("AT+CGDSCONT=")).append(pdpContext.getSecondaryPDPContextID()).toString();
        else
        {
            ConnectionInfo connectionInfo = pdpContext.getConnObject();
            QOS qos = pdpContext.getQOS();
            String strApnName = connectionInfo.getAPNName();
            if(strApnName == null)
                strApnName = "default";
            // Four fields in order: secondary id, primary id, data compression, header
            // compression; ids 2 and 1 with both compressions 0 give "AT+CGDSCONT=2,1,0,0".
            String strParam = (new StringBuilder(String.valueOf(pdpContext.getSecondaryPDPContextID()))).append(",").append(pdpContext.getPrimaryPDPContextID()).append(",").append(qos.getDataCompression()).append(",").append(qos.getHeaderCompression()).toString();
            strCommand = (new StringBuilder("AT+CGDSCONT=")).append(strParam).toString();
        }
        return strCommand;
    }

    /**
     * Line breaks are removed first, and only a reply beginning with "+CGDSCONT:" is parsed. Any
     * other reply, such as an error, leaves the empty list, which is still stored in the model.
     * Returns true whenever it completes.
     */
    public boolean processResponse(String strReceivedData)
    {
        m_objCNMDataModel = CNMDataModel.getCNMDataModelInstance();
        String parsedResponse = "";
        List response =  new ArrayList();
        int okIndex = 0;
        int cgdscontIndex = 0;
        int colonIndex = 0;
        int commaIndex = 0;
        String okRemoved = "";
        String readResponse = " ";
        String errorCode = "";
        boolean stringEnd = false;
        List readResponseList =  new Vector();
        List list = null;
        List vect = new Vector();
        StringTokenizer st = null;
        int strindex = strReceivedData.indexOf("+CME ERROR");
        parsedResponse = StringUtilities.oldReplace(strReceivedData, "\r\n", "").trim();
        if(parsedResponse.startsWith("+CGDSCONT:"))
        {
            // Keeps only the text before the last OK. The reply must contain OK: with none,
            // lastIndexOf gives -1 and substring throws.
            okIndex = parsedResponse.lastIndexOf("OK");
            parsedResponse = parsedResponse.substring(0, okIndex);
            // Read and set replies are split record by record. The mode comes from whichever
            // string builder ran last on this shared instance.
            if(m_StrMode != "test")
                do
                {
                    list =  new Vector();
                    // Searching from 9 skips the header at the start of the current text, so this
                    // finds the next record's header, or -1 at the last record.
                    cgdscontIndex = parsedResponse.indexOf("+CGDSCONT:", 9);
                    colonIndex = parsedResponse.indexOf(":");
                    // Cuts the header and the space after it, leaving the record's fields at the
                    // front.
                    parsedResponse = parsedResponse.substring(colonIndex + 2);
                    if(cgdscontIndex == -1)
                    {
                        stringEnd = true;
                        readResponse = parsedResponse;
                    } else
                    {
                        // cgdscontIndex was measured before the 11-character cut above, hence the
                        // offset: in "+CGDSCONT: 2,1,0,0+CGDSCONT: 3,1,0,0" the next header is at
                        // 18, and 18 - 11 = 7 yields "2,1,0,0".
                        readResponse = parsedResponse.substring(0, cgdscontIndex - 11);
                    }
                    Vector v = StringUtilities.getGroupedList(readResponse);
                    String param1 = "";
                    String param2 = "";
                    String param3 = "";
                    String param4 = "";
                    // Vector.get throws ArrayIndexOutOfBoundsException past the end. That
                    // exception is caught, so a record with fewer than four fields keeps empty
                    // strings for the missing ones.
                    try
                    {
                        param1 = (String)v.get(0);
                        param2 = (String)v.get(1);
                        param3 = (String)v.get(2);
                        param4 = (String)v.get(3);
                    }
                    catch(ArrayIndexOutOfBoundsException e) { }
                    if(param1.equals(""))
                        param1 = "";
                    if(param2.equals(""))
                        param2 = "";
                    if(param2.equals(""))
                        param2 = "";
                    if(param3.equals(""))
                        param3 = "";
                    if(param4.equals(""))
                        param4 = "";
                    PDPConfig pdpConfig = new PDPConfig(param1, param2, param3, param4);
                    readResponseList.add(pdpConfig);
                    if(stringEnd)
                    {
                        response = readResponseList;
                        break;
                    }
                    // Restarts at the next header, which sits at cgdscontIndex - 11 in the
                    // shortened text. The next pass therefore again finds that header's colon
                    // first.
                    parsedResponse = parsedResponse.substring(cgdscontIndex - 11);
                } while(true);
            else
            {
                // The test reply is handed on whole after its first "+CGDSCONT: "; cgdscontIndex is
                // not used in this branch.
                cgdscontIndex = parsedResponse.indexOf("+CGDSCONT:", 9);
                colonIndex = parsedResponse.indexOf(":");
                parsedResponse = parsedResponse.substring(colonIndex + 2);
                // The test reply, minus its header, is parsed by TestCommandParser. The result is
                // kept in SuppPDPList and is also the list stored in the model.
                SuppPDPList = tcp.parsedResponse(parsedResponse);
                response = SuppPDPList;
            }
        } 
        m_objCNMDataModel.setCGDSCONTResponse(response);
        return true;
    }

    /**
     * SET, TEST and READ use their builders, which also set the parse mode. EXEC and any other
     * type give "AT_CGDSCONT".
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
     * Creates one shared instance lazily and sets the requested type on it, so every holder of the
     * instance sees the type from the latest call.
     */
    public static CommandBO getInstance(CommandActionBO.CommandType commandType)
    {
        if(m_commandBO == null)
            m_commandBO = new CGDSCONTCommandBO("CGDSCONT");
        m_commandBO.setCommandType(commandType);
        return m_commandBO;
    }

    private CNMDataModel m_objCNMDataModel;
    /**
     * Mode recorded by the last string builder; processResponse reads it to choose how to parse.
     */
    private String m_StrMode;
    TestCommandParser tcp;
    /**
     * List produced from the last test reply.
     */
    private List SuppPDPList;
    private String m_strErrorCode;
    private static CommandBOImpl m_commandBO = null;

}
