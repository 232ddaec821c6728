package com.weldazo.commands;

import com.weldazo.commands.exception.CommandTypeNotSupportedException;
import com.weldazo.contacts.service.ContactManager;
import com.weldazo.contacts.service.StringUtilities;
import com.weldazo.model.CommandActionBO;
import com.weldazo.model.CommandBO;

import java.util.ArrayList;
import java.util.List;

/**
 * This class models the following AT command:
 * 
 * <pre>
 *                    
 *                    AT+CPBW      - This represents the EXEC command defined by GSM/GPRS.
 *                    AT+CPBW=?    - This represents the TEST command defined by GSM/GPRS, it
 *                                   CANNOT be executed.
 *                    AT+CPBW=     - This represents the SET read command defined by GSM/GPRS,
 *                                   by this command will write phone book entry in location 
 *                                   number index in the current phone book memory storage.                      
 *                    AT+CPBW?     - This represents the READ command defined by GSM/GPRS, 
 *                                   it CANNOT be executed. 
 * </pre>
 */
public class CPBWCommandBO extends CommandBOImpl
{
    // We define the response prefix.

    private static final String RESPONSE_PREFIX = "+CPBW:";

    // Handle error case

    private static final String ERROR_PREFIX = "+CME ERROR:";

    private static final String CMS_ERROR = "+CMS ERROR";

    private static final String GENERIC_ERROR = "ERROR";

    private static final String ADDVALUE_ERROR = "IAERROR";

    private static final String TT_ERROR = "ITERROR";

    private static final String NERA_ERROR = "INERROR";

    private static final String HNS_ERROR = "IHERROR";

    private static final String INMARSAT_ERROR = "IERROR";

    private List m_arlResponseList = null;

    private String m_strMode;// We create a variable to know which command has
                                // been executed

    private boolean m_bSuccess = true;

    private String strErrorCode = "";

    String mem = "";

    private static CommandBOImpl commandBO = null;

    private CPBWCommandBO(final String commandName)
    {
        setCommandName(commandName);
        m_arlResponseList = new ArrayList();
    }

    /**
     * This method returns the Test read command of CPBW to check the location
     * range that can be written in the memory storage
     * 
     * @return
     */

    public String getTESTCommand()
    {
        m_strMode = "test";
        return "AT+CPBW=?";
    }

    /**
     * This method returns the Set command of CPBW to write/modify the contact
     * entry into the memory storage
     * 
     * @return
     */

    public String getSETCommand()
    {
        m_strMode = "set";
        // Everything after "=" comes from ContactManager unchanged, so ContactManager must put the
        // arguments in AT+CPBW order.
        mem = ContactManager.getObj().getCPBWParams();
        return "AT+CPBW=" + mem;

    }

    /**
     * This method processes the response sequence received after AT command is
     * executed on the device. Complete processing is done here, the result is
     * stored in the ContactManager.
     * 
     * @param strResponse
     *            response sequence
     * @return true
     */
    public boolean processResponse(String strResponse)
    {
        strResponse = StringUtilities.removeBeginNewLine(strResponse);
        strResponse = StringUtilities.removeEndNewLine(strResponse);
        strResponse = StringUtilities.removeEndOK(strResponse);
        m_bSuccess = true;
        if (m_arlResponseList.size() != 0)
        {
            // Withdraws the earlier published list before new results are stored.
            ContactManager.getObj().setM_CPBWRespList(null);
            m_arlResponseList = new ArrayList();
        }

        // Parse the response & store the values in the list.
        if ("test".equals(m_strMode))
        {
            parseLocationRange(strResponse);
        }
        if ("set".equals(m_strMode))
        {
            if (strResponse != null)
            {
                // The reply is stored after the trailing OK has been removed. An empty reply still
                // counts as success.
                m_arlResponseList.add(strResponse);
            }
            else
            {
                m_bSuccess = false;
                strErrorCode = "MMI_9999";
            }
        }
        if (m_bSuccess)
        {
            ContactManager.getObj().setM_CPBWRespList(m_arlResponseList);
        }
        else
        {
            ContactManager.getObj().setM_CPBWRespList(null);
        }

        // Always true. Failure is reported only by publishing null.
        return true;

    }

    /**
     * 
     * @param commandType
     * @return
     */
    public static CommandBO getInstance(final CommandActionBO.CommandType commandType)
    {
        // One instance is created lazily and then reused. Each call overwrites its command type,
        // which getQueryString reads.
        if (commandBO == null)
        {
            commandBO = new CPBWCommandBO("CPBW");
        }
        commandBO.setCommandType(commandType);
        return commandBO;
    }

    /**
     * This method implements the abstract method of CommandBO. It returns the
     * command query string which will be executed(EXEC/TEST/SET/READ)
     * 
     * @return command
     */
    public String getQueryString()
    {
        String queryStr = "AT+" + getCommandName();

        if (CommandActionBO.CommandType.EXEC.equals(getCommandType()))
        {
            // EXEC uses the plain query string
        }
        else if (CommandActionBO.CommandType.SET.equals(getCommandType()))
        {
            // Only EXEC and SET produce a command. TEST and READ both throw.
            return getSETCommand();
        }
        else if (CommandActionBO.CommandType.TEST.equals(getCommandType()))
        {
            throw new CommandTypeNotSupportedException();
        }
        else if (CommandActionBO.CommandType.READ.equals(getCommandType()))
        {
            throw new CommandTypeNotSupportedException();
        }

        return queryStr;
    }

    /*
	 * This method parses the response when command[AT+CPBW=?] is executed. It
	 * stores the Index Range in the response list.
	 */
    private void parseLocationRange(String strResponse)
    {
        if (strResponse != null)
        {
            // Expects "+CPBW: (first-last),...". Only the first comma field is searched for
            // parentheses. For example, "+CPBW: (1-250),40,18" gives [1, 250].
            int startOffset = strResponse.indexOf(RESPONSE_PREFIX);
            int pos = 0;
            if (startOffset != -1)
            {
                // jump prefix
                strResponse = strResponse.substring(startOffset + RESPONSE_PREFIX.length());
                if (strResponse != null)
                {
                    String[] splittedValues = StringUtilities.split(strResponse, ",");

                    startOffset = splittedValues[0].indexOf("(");
                    pos = splittedValues[0].indexOf(")");

                    if (startOffset != -1 && pos != -1)
                    {
                        strResponse = splittedValues[0].substring(startOffset + 1, pos).trim();

                        if (strResponse != null)
                        {
                            splittedValues = StringUtilities.split(strResponse, "-");

                            // The range must split into exactly two parts on "-". Anything else is
                            // treated as a failure.
                            if (splittedValues.length == 2)
                            {
                                m_arlResponseList.add(splittedValues[0].trim());
                                m_arlResponseList.add(splittedValues[1].trim());
                            }
                            else
                            {
                                m_bSuccess = false;
                                strErrorCode = "MMI_9999";
                            }
                        }
                        else
                        {
                            m_bSuccess = false;
                            strErrorCode = "MMI_9999";
                        }
                    }
                    else
                    {
                        m_bSuccess = false;
                        strErrorCode = "MMI_9999";
                    }
                }
                else
                {
                    m_bSuccess = false;
                    strErrorCode = "MMI_9999";
                }
            }
            else
            {
                m_bSuccess = false;
                strErrorCode = "MMI_9999";
            }

        }
        else
        {
            m_bSuccess = false;
            strErrorCode = "MMI_9999";
        }
    }

    /**
     * Every marker contains "ERROR", so the specific markers must be tested before GENERIC_ERROR
     * or they would never match.
     */
    private boolean findErrorPattern(final String resStr)
    {
        if (resStr != null)
        {
            if (resStr.indexOf(ERROR_PREFIX) != -1)
            {
                m_bSuccess = false;
                // For a specific marker, the whole reply becomes the error code. A plain ERROR
                // maps to MMI_9999.
                strErrorCode = resStr;
            }
            else if (resStr.indexOf(CMS_ERROR) != -1)
            {
                m_bSuccess = false;
                strErrorCode = resStr;
            }
            else if (resStr.indexOf(ADDVALUE_ERROR) != -1)
            {
                m_bSuccess = false;
                strErrorCode = resStr;
            }
            else if (resStr.indexOf(NERA_ERROR) != -1)
            {
                m_bSuccess = false;
                strErrorCode = resStr;
            }
            else if (resStr.indexOf(TT_ERROR) != -1)
            {
                m_bSuccess = false;
                strErrorCode = resStr;
            }
            else if (resStr.indexOf(HNS_ERROR) != -1)
            {
                m_bSuccess = false;
                strErrorCode = resStr;
            }
            else if (resStr.indexOf(INMARSAT_ERROR) != -1)
            {
                m_bSuccess = false;
                strErrorCode = resStr;
            }
            else if (resStr.indexOf(GENERIC_ERROR) != -1)
            {
                m_bSuccess = false;
                strErrorCode = "MMI_9999";
            }
        }
        else
        {
            m_bSuccess = false;
            strErrorCode = "MMI_9999";
        }
        // Returns the current flag. This method only ever clears it and never sets it back to
        // true.
        return m_bSuccess;
    }

}
