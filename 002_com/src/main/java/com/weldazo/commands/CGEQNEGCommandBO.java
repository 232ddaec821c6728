/*
 * Builds AT+CGEQNEG strings, with the set form listing the CIDs held in the shared CNMDataModel.
 * Parses each +CGEQNEG record of a reply into a thirteen-field CGEQNEGInfo and stores the
 * resulting list in the model. The shared command object from getInstance does the string building
 * and parsing. The public constructors and getters let an instance also carry one set of QoS
 * values. getQueryString chooses the string by command type.
 */
package com.weldazo.commands;

import com.weldazo.cnm.bo.CGEQNEGInfo;
import com.weldazo.cnm.model.CNMDataModel;
import com.weldazo.cnm.service.utility.StringUtilities;
import com.weldazo.model.CommandActionBO;
import com.weldazo.model.CommandBO;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Stack;
import java.util.StringTokenizer;

public class CGEQNEGCommandBO extends CommandBOImpl
{

    /**
     * Used by getInstance. Only this constructor sets the model reference that getSetCommandString
     * and processResponse use.
     */
    private CGEQNEGCommandBO(String commandName)
    {
        m_response = null;
        setCommandName(commandName);
        m_objCNMDataModel = CNMDataModel.getCNMDataModelInstance();
    }

    /**
     * Value-holder form: stores all thirteen QoS fields for the getters, and sets no command name
     * or model.
     */
    public CGEQNEGCommandBO(String strCID, int nQoS, int nMaxBitRateUpLink, int nMaxBitRateDownLink, int nGuaranteedBitRateUpLink, int nGuaranteedBitRateDownLink, int nDeliveryOrder, int nMaxSDUSize, 
    		String strSDUErrorRatio, String strResidualBitErrorRatio, int nDeliveryOfErroneousSDUs, int nTransferDelay, int nTrafficHandlingPriority)
    {
        m_response = null;
        m_strCID = strCID;
        m_nQoS = nQoS;
        m_nMaxBitRateUpLink = nMaxBitRateUpLink;
        m_nMaxBitRateDownLink = nMaxBitRateDownLink;
        m_nGuaranteedBitRateUpLink = nGuaranteedBitRateUpLink;
        m_nGuaranteedBitRateDownLink = nGuaranteedBitRateDownLink;
        m_nDeliveryOrder = nDeliveryOrder;
        m_nMaxSDUSize = nMaxSDUSize;
        m_strSDUErrorRatio = strSDUErrorRatio;
        m_strResidualBitErrorRatio = strResidualBitErrorRatio;
        m_nDeliveryOfErroneousSDUs = nDeliveryOfErroneousSDUs;
        m_nTransferDelay = nTransferDelay;
        m_nTrafficHandlingPriority = nTrafficHandlingPriority;
    }

    /**
     * Short form that sets only the id, QoS and maximum rates. The other numeric fields stay 0 and
     * the other strings stay null.
     */
    public CGEQNEGCommandBO(String strCID, int nQoS, int nMaxBitRateUpLink, int nMaxBitRateDownLink)
    {
        m_response = null;
        m_strCID = strCID;
        m_nQoS = nQoS;
        m_nMaxBitRateUpLink = nMaxBitRateUpLink;
        m_nMaxBitRateDownLink = nMaxBitRateDownLink;
    }

    public String getCID()
    {
        return m_strCID;
    }

    public int getQoS()
    {
        return m_nQoS;
    }

    public int getMaxBitRateUpLink()
    {
        return m_nMaxBitRateUpLink;
    }

    public int getMaxBitRateDownLink()
    {
        return m_nMaxBitRateDownLink;
    }

    public int getGuaranteedBitRateUpLink()
    {
        return m_nGuaranteedBitRateUpLink;
    }

    public int getGuaranteedBitRateDownLink()
    {
        return m_nGuaranteedBitRateDownLink;
    }

    public int getDeliveryOrder()
    {
        return m_nDeliveryOrder;
    }

    public int getMaxSDUSize()
    {
        return m_nMaxSDUSize;
    }

    public String getSDUErrorRatio()
    {
        return m_strSDUErrorRatio;
    }

    public String getResidualBitErrorRatio()
    {
        return m_strResidualBitErrorRatio;
    }

    public int getDeliveryOfErroneousSDUs()
    {
        return m_nDeliveryOfErroneousSDUs;
    }

    public int getTransferDelay()
    {
        return m_nTransferDelay;
    }

    public int getTrafficHandlingPriority()
    {
        return m_nTrafficHandlingPriority;
    }

    public String getRequestString()
    {
        return "AT+CGEQNEG?";
    }

    public String getTestString()
    {
        return "AT+CGEQNEG=?";
    }

    /**
     * Appends each CID from the model followed by a comma, then removes the last comma, so [1, 2]
     * gives "AT+CGEQNEG=1,2". An empty list leaves no comma to remove, so the bare "AT+CGEQNEG="
     * is returned.
     */
    public String getSetCommandString()
    {
        String command = "AT+CGEQNEG=";
        List cidList = m_objCNMDataModel.getCidListForCGEQNEG();
        for(Iterator it = cidList.iterator(); it.hasNext();)
            command = (new StringBuilder(String.valueOf(command))).append(it.next()).append(",").toString();
		int lastComma = command.lastIndexOf(",");
		if(lastComma != -1)
			command = command.substring(0, lastComma);
        return command;
    }

    /**
     * Removes CRLF pairs and then lone CRs before parsing. A reply not starting with "+CGEQNEG"
     * leaves m_response unchanged, so the model receives the list from the last parsed reply on
     * this instance, or null if there was none. Returns true whenever it completes.
     */
    public boolean processResponse(String response)
    {
        boolean endFlag;
        String parsedStr;
        int cgeqnegIndex;
        endFlag = false;
        parsedStr = null;
        List cgeqnegObjList =  new ArrayList();
        response = StringUtilities.oldReplace(response, "\r\n", "");
        response = StringUtilities.oldReplace(response, "\r", "");
        if(response.startsWith("+CGEQNEG"))
        {
            String status = null;
            int colonIndex = 0;
            int commaIndex = 0;
            int nextCommaIndex = 0;
            // The reply must contain OK: with none, lastIndexOf gives -1 and substring throws.
            int okIndex = response.lastIndexOf("OK");
            response = response.substring(0, okIndex);
            cgeqnegIndex = 0;
            do
            {
                // The text is not shortened before this search, so cgeqnegIndex is used directly
                // as the end of the current record and, below, as the start of the next one.
                cgeqnegIndex = response.indexOf("+CGEQNEG:", 9);
                if(cgeqnegIndex == -1)
                {
                    endFlag = true;
                    parsedStr = response;
                } else
                {
                    parsedStr = response.substring(0, cgeqnegIndex);
                }
                // Skips the colon and the space after it to reach the first field.
                int colIndex = parsedStr.indexOf(":");
                parsedStr = parsedStr.substring(colIndex + 2);
                StringTokenizer st =  new StringTokenizer(parsedStr, ",");
                Stack stack =  new Stack();
                Stack finalStack =  new Stack();
                while (st.hasMoreTokens()) 
                {
                	stack.push(st.nextToken());
                }
                // reverse so the fields pop off in response order
                while(stack.size() > 0)
                	finalStack.push(stack.pop());
                
                // Thirteen fields are consumed in reply order. The first (CID) and the ninth and
                // tenth (error ratios) stay strings; the rest go through Integer.parseInt after
                // trimming. Fewer fields make pop throw EmptyStackException, and a non-number
                // makes parseInt throw NumberFormatException; neither is caught here.
                CGEQNEGInfo info = new CGEQNEGInfo(finalStack.pop().toString().trim(), Integer.parseInt(finalStack.pop().toString().trim()), Integer.parseInt(finalStack.pop().toString().trim()), Integer.parseInt(finalStack.pop().toString().trim()), Integer.parseInt(finalStack.pop().toString().trim()), 
                		Integer.parseInt(finalStack.pop().toString().trim()), Integer.parseInt(finalStack.pop().toString().trim()), Integer.parseInt(finalStack.pop().toString().trim()), finalStack.pop().toString().trim(), finalStack.pop().toString().trim(), Integer.parseInt(finalStack.pop().toString().trim()), 
                		Integer.parseInt(finalStack.pop().toString().trim()), Integer.parseInt(finalStack.pop().toString().trim()));
                cgeqnegObjList.add(info);
                if(endFlag)
                {
                    m_response = cgeqnegObjList;
                    break;
                }
                // The next pass starts at the next header itself, and the search from 9 then skips
                // that header.
                response = response.substring(cgeqnegIndex);
            } while(true);
        }
        // Stores the list in the model even when it is null or left over from an earlier reply.
        m_objCNMDataModel.setCGEQNEGResponse(m_response);
        return true;
    }

    /**
     * SET, TEST and READ use their builders. EXEC and any other type give "AT_CGEQNEG".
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
            m_commandBO = new CGEQNEGCommandBO("CGEQNEG");
        m_commandBO.setCommandType(commandType);
        return m_commandBO;
    }

    CNMDataModel m_objCNMDataModel;
    /**
     * List from the last successful parse, kept across calls on the shared instance.
     */
    private List m_response;
    private int m_nCID;
    private int m_nTFT;
    private String m_strCID;
    private int m_nQoS;
    private int m_nMaxBitRateUpLink;
    private int m_nMaxBitRateDownLink;
    private int m_nGuaranteedBitRateUpLink;
    private int m_nGuaranteedBitRateDownLink;
    private int m_nDeliveryOrder;
    private int m_nMaxSDUSize;
    private String m_strSDUErrorRatio;
    private String m_strResidualBitErrorRatio;
    private int m_nDeliveryOfErroneousSDUs;
    private int m_nTransferDelay;
    private int m_nTrafficHandlingPriority;
    private String m_strErrorCode;
    private static CommandBOImpl m_commandBO = null;

}
