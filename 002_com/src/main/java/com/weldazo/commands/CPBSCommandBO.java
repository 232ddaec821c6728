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
 *               AT+CPBS      - This represents the EXEC command defined by GSM/GPRS.
 *               AT+CPBS=     - This represents the SET command defined by GSM/GPRS, 
 *                              it selects the phone book memory storage.                      
 *               AT+CPBS=?    - This represents the TEST read command defined by GSM/GPRS,
 *                              by this command will find out the preferred memory storage of phone book. 
 *               AT+CPBS?     - This represents the READ command defined by GSM/GPRS, 
 *                              it CANNOT be executed.                   
 * </pre>
 */
public class CPBSCommandBO extends CommandBOImpl
{
    // We define the response prefix.

    private static final String RESPONSE_PREFIX = "+CPBS:";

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

    /**
     * Filled from the current-storage reply along with m_strUsed and m_strTotal. Only the storage
     * name is published to ContactManager.
     */
    private String m_strStorage;

    private String m_strTotal;

    private String m_strUsed;

    /**
     * The parsers run for "test" and "read". For "set", the raw reply is stored.
     */
    private String m_strMode;// We create a variable to know which command has
    // been executed

    private boolean m_bSuccess = true;

    private String strErrorCode;

    String mem = "";

    private static CommandBOImpl commandBO = null;

    private CPBSCommandBO(final String commandName)
    {
        setCommandName(commandName);
        m_arlResponseList = new ArrayList();
        m_bSuccess = true;
    }

    /**
     * This method returns the Test read command of CPBS to check the storage
     * list in the phone that it supports
     * 
     * @return
     */

    public String getTESTCommand()
    {
        m_strMode = "test";
        return "AT+CPBS=?";
    }

    /**
     * This method returns the Set command of CPBS to set the storage type such
     * as SM,ME,SR etc in the phone from which memory contact entries should
     * read.
     * 
     * @return
     */

    public String getSETCommandRequest()
    {
        m_strMode = "set";
        // The storage name is sent exactly as ContactManager holds it. CPBRCommandBO strips quotes
        // from the same value before using it.
        mem = ContactManager.getObj().getM_Storage();


        return "AT+CPBS=" + mem;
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
        m_bSuccess = true;
        // A list left over from an earlier reply is withdrawn from ContactManager and emptied
        // before this reply is handled.
        if (m_arlResponseList.size() != 0)
        {
            ContactManager.getObj().setM_CPBSRespList(null);
            m_arlResponseList.clear();
        }
        if (m_strMode.equals("set"))
        {
            if (strResponse != null)
            {
                // The reply is added before removeEndOK runs below, so a stored SET reply still
                // carries any trailing OK.
                m_arlResponseList.add(strResponse);;
            }
            else
            {
                m_bSuccess = false;
                strErrorCode = "MMI_9999";
            }
        }
        // Removing the OK after the SET branch keeps the SET reply raw while the parsers get the
        // trimmed text.
        strResponse = StringUtilities.removeEndOK(strResponse);
        // Parse the response & store the values in the list.
        if (m_strMode.equals("test"))
        {
            parseStorageList(strResponse);
        }
        if (m_strMode.equals("read"))
        {
            parseStorageInfo(strResponse);
        }
        if (m_bSuccess)
        {
            // In SET mode an empty reply still counts as success. Only a null reply fails.
            ContactManager.getObj().setM_CPBSRespList(m_arlResponseList);
        }
        else
        {
            System.out.println("In the else block of cpbs Command");
            ContactManager.getObj().setM_CPBSRespList(null);
        }

        // Always true. Callers learn of failure only through the null list.
        return true;
    }

    /**
     * 
     * @param commandType
     * @return
     */
    public static CommandBO getInstance(final CommandActionBO.CommandType commandType)
    {
        if (commandBO == null)
        {
            commandBO = new CPBSCommandBO("CPBS");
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
            m_strMode = "exec";
        }
        else if (CommandActionBO.CommandType.SET.equals(getCommandType()))
        {
            return getSETCommandRequest();
        }
        else if (CommandActionBO.CommandType.TEST.equals(getCommandType()))
        {
            return getTESTCommand();
        }
        else if (CommandActionBO.CommandType.READ.equals(getCommandType()))
        {
            throw new CommandTypeNotSupportedException();
        }

        return queryStr;
    }

    /**
     * This method is responsible for parsing the response received from AT
     * command AT+CPBS=?. To get the no of storages in Phone
     */

    void parseStorageList(final String str)
    {
        if (str != null)
        {
            // Expects "+CPBS: (...)" listing storages. The content between the first "(" and the
            // last ")" is split on commas, and each item is added with quotes stripped.
            int pos = str.indexOf(RESPONSE_PREFIX);
            int endPos = 0;
            String strInitial;
            String[] testArray;
            if (pos != -1)
            {
                strInitial = str.substring(pos + RESPONSE_PREFIX.length());
                if (strInitial != null)
                {
                    strInitial = strInitial.trim();
                    pos = strInitial.indexOf("(");
                    endPos = strInitial.lastIndexOf(")");
                    if (pos != -1 && endPos != -1)
                    {
                        strInitial = strInitial.substring(pos + 1, endPos);
                        if (strInitial != null)
                        {
                            strInitial = strInitial.trim();
                            testArray = StringUtilities.split(strInitial, ",");
                            for (int i = 0; i < testArray.length; i++)
                            {
                                if (testArray[i] != null)
                                {
                                    testArray[i] = testArray[i].trim();
                                    pos = -1;
                                    endPos = 0;
                                    if (testArray[i].startsWith("\""))
                                    {
                                        pos = testArray[i].indexOf("\"");
                                    }
                                    if (testArray[i].endsWith("\""))
                                    {
                                        endPos = testArray[i].lastIndexOf("\"");
                                    }
                                    // For a quoted item "SM", pos is 0 and endPos is 3, so
                                    // substring(1, 3) gives SM.
                                    if (pos + 1 != 0 && endPos != 0)
                                    {
                                        strInitial = testArray[i].substring(pos + 1, endPos);
                                        testArray[i] = strInitial;
                                    }
                                    m_arlResponseList.add(testArray[i]);
                                }
                                else
                                {
                                    m_bSuccess = false;
                                    strErrorCode = "MMI_9999";
                                    // Items added before a failing item stay in the list, but
                                    // processResponse publishes null because m_bSuccess is false.
                                    return;
                                }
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
     * This method is responsible for parsing the response received from AT
     * command AT+CPBS? To get the current memory storage of the phone
     */

    void parseStorageInfo(final String str)
    {
        System.out.println("CPBSCommandBO.parseStorageInfo()::::::::::::::::::::::::::::MMMMMMMMMMMMMMMMMMMMohammed");
        if (str != null)
        {
            // to get the string after prefix
            int pos = str.indexOf(RESPONSE_PREFIX);
            int endPos = 0;
            String[] testArray;
            String newStr;
            if (pos != -1)
            {
                newStr = str.substring(pos + RESPONSE_PREFIX.length());
                if (newStr != null)
                {
                    // store the values into string Array from the newStr
                    newStr = newStr.trim();
                    testArray = StringUtilities.split(newStr, ",");

                    for (int i = 0; i < testArray.length; i++)
                    {
                        if (testArray[i] != null)
                        {
                            testArray[i] = testArray[i].trim();
                            if (testArray[i].startsWith("\""))
                            {
                                pos = testArray[i].indexOf("\"");

                            }
                            if (testArray[i].endsWith("\""))
                            {
                                endPos = testArray[i].lastIndexOf("\"");
                            }
                            if (pos + 1 != 0 && endPos != 0)
                            {
                                testArray[i] = testArray[i].substring(pos + 1, endPos);
                                // The offsets are reset after each quoted field. Without this, an
                                // unquoted field such as 12 would be cut using the previous
                                // field's quote positions.
                                pos = 0;
                                endPos = 0;
                            }
                            if (i == 0)
                            {
                                m_strStorage = testArray[i];
                            }
                            else if (i == 1)
                            {
                                m_strUsed = testArray[i];
                            }
                            else if (i == 2)
                            {
                                m_strTotal = testArray[i];
                            }

                        }
                        else
                        {
                            m_bSuccess = false;
                            strErrorCode = "MMI_9999";
                            return;
                        }
                    }
                    // Only the storage name goes into the published list. Used and total stay in
                    // the fields above.
                    m_arlResponseList.add(m_strStorage);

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

}
