/*
 * Builds the AT+CPBR phone book read commands and turns the device's replies into data held by
 * ContactManager. One shared instance is used: getInstance sets the command type, getQueryString
 * picks the text to send and records a mode, and processResponse uses that mode to choose between
 * parsing an index range and parsing contact lines. The expected order is a TEST round first,
 * whose published list holds the first and last index at positions 0 and 1, then a SET round that
 * reads those two values back to request that whole range. Each parsed contact is tagged with the
 * storage name read from ContactManager when the SET command was built.
 */
package com.weldazo.commands;

import com.weldazo.commands.exception.CommandTypeNotSupportedException;
import com.weldazo.contacts.bo.Contact;
import com.weldazo.contacts.service.ContactManager;
import com.weldazo.contacts.service.StringUtilities;
import com.weldazo.model.CommandActionBO;
import com.weldazo.model.CommandBO;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;
import java.util.Vector;

public class CPBRCommandBO extends CommandBOImpl
{
	private static final String RESPONSE_PREFIX = "+CPBR:";
	/**
	 * Storage name with its quotes removed, taken when the SET command is built and copied into
	 * every Contact that parseContactList creates.
	 */
	private String mem = "";
    /**
     * Holds "test" or "set", written by getTESTCommand and getSETCommandRequest and read by
     * processResponse to pick a parser; an EXEC query leaves it unchanged.
     */
    private String m_strMode;

    /**
     * Results of the latest processResponse call: index range strings after a TEST reply, or
     * Contact objects after a SET reply. The same list object is passed to ContactManager on every
     * success.
     */
    private List m_arlResponseList = null;

    /**
     * Reset to true at the start of each processResponse; a failing branch in parseIndexRange sets
     * it false so that null is published instead of the list.
     */
    private boolean m_bSuccess = true;

    private String strErrorCode = "";

    StringTokenizer st = null;

    Vector vectorListCPBR = null;

    private String m_strStorage = "";

    private static CommandBOImpl commandBO = null;

    private CPBRCommandBO(final String commandName)
    {
        setCommandName(commandName);
        m_arlResponseList = new ArrayList();
    }

    /**
     * The instance is created on the first call only; later calls reuse it and overwrite its
     * command type, so the type from the most recent call decides what getQueryString builds.
     */
    public static CommandBO getInstance(final CommandActionBO.CommandType commandType)
    {
        if (commandBO == null)
        {
            commandBO = new CPBRCommandBO("CPBR");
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
        // EXEC falls through and sends "AT+CPBR" with no suffix, without changing the mode.
        if (CommandActionBO.CommandType.EXEC.equals(getCommandType()))
        {
            // EXEC uses the plain query string
        }
        else if (CommandActionBO.CommandType.SET.equals(getCommandType()))
        {
            return getSETCommandRequest();
        }
        else if (CommandActionBO.CommandType.TEST.equals(getCommandType()))
        {
            // command is like AT+CPBR=?
            return getTESTCommand();
        }
        else if (CommandActionBO.CommandType.READ.equals(getCommandType()))
        {
            // READ ("AT+CPBR?") is rejected by throwing.
            throw new CommandTypeNotSupportedException();
        }
        return queryStr;
    }

    /**
     * This method returns the Test read command of CPBR to check the Index
     * range of Contacts that can be read in the memory storage
     * 
     * @return
     */
    public String getTESTCommand()
    {
        m_strMode = "test";
        return "AT+CPBR=?";
    }

    /*
	 * This method returns the Set command of CPBR to read all the contacts from
	 * memory storage
	 * 
	 * @return
	 */
    public String getSETCommandRequest()
    {
    	System.out.println("Calling CPBRCommandBo.getSetCommand()");
        m_strMode = "set";
        mem = ContactManager.getObj().getM_Storage();
        mem = StringUtilities.removeQuotes(mem);
        List vResp = ContactManager.getObj().getCPBRRespList();
        // Precondition: ContactManager's CPBR list must hold at least two entries, which a
        // successful TEST round leaves as first and last index; for a range of (1-250) this builds
        // "AT+CPBR=1,250".
        String command = "AT+CPBR=" + vResp.get(0) + "," + vResp.get(1);
        // The range is cleared once used, so a later SET needs a fresh TEST round first.
        ContactManager.getObj().clearCPBRRespList();
        return command;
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
        // The previously published list is cleared first; below it is replaced by either the new
        // list or null.
        ContactManager.getObj().clearCPBRRespList();
        strResponse = StringUtilities.removeBeginNewLine(strResponse);
        strResponse = StringUtilities.removeEndNewLine(strResponse);
        // After the leading and trailing line breaks and the trailing OK are stripped, only the
        // "+CPBR:" lines remain to parse.
        strResponse = StringUtilities.removeEndOK(strResponse);

        if (m_arlResponseList.size() != 0)
        {
            m_arlResponseList.clear();
        }
        m_bSuccess = true;
        System.out.println("RESPONSE of CPBR is OK : " + strResponse);

        // An empty reply skips parsing, so an empty list is still published as a success.
        if (!strResponse.equals("") && strResponse != null)
        {
            if (m_strMode.equals("test"))
            {
                parseIndexRange(strResponse);
            }
            else if (m_strMode.equals("set"))
            {
                parseContactList(strResponse);
            }
        }
        // The method returns true in every case, so callers learn about a failed parse only
        // through the null list.
        if (m_bSuccess)
        {
            System.out.println("Before Setting the Resp in MODEL FOR CPBR"
                    + m_arlResponseList);
            ContactManager.getObj().setM_CPBRRespList(m_arlResponseList);

        }
        else
        {
            ContactManager.getObj().setM_CPBRRespList(null);
        }

        return true;
    }

    /*
	 * This method parses the response when command[AT+CPBR=?] is executed. It
	 * stores the Index Range in the response list.
	 */
    private void parseIndexRange(String str)
    {
        // Example: "+CPBR: (1-250),40,16" yields the list "1", "250", "40", "16";
        // getSETCommandRequest uses only the first two, and the extra fields are added only when
        // present.
        int pos = str.indexOf(RESPONSE_PREFIX);
        int start = 0;
        int end = 0;
        String[] data;
        String[] indexes;
        if (pos != -1)
        {
            // jump prefix
            str = str.substring(pos + RESPONSE_PREFIX.length());
            if (str != null)
            {
                data = StringUtilities.split(str, ",");
                if (data.length != 0)
                {
                    start = data[0].indexOf("(");
                    end = data[0].indexOf(")");
                    if (start != -1 && end != -1)
                    {
                        str = data[0].substring(start + 1, end);
                        str = str.trim();

                        if (str != null)
                        {
                            // The text inside the parentheses must contain "-"; the part before it
                            // is stored first and the part after it second.
                            indexes = StringUtilities.split(str, "-");
                            m_arlResponseList.add(indexes[0].trim());
                            m_arlResponseList.add(indexes[1].trim());
                            if (data.length >= 2)
                            {
                                m_arlResponseList.add(data[1].trim());
                                if (data.length == 3)
                                {
                                    m_arlResponseList.add(data[2].trim());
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
            // A reply without the "+CPBR:" prefix, like each other failure branch here, marks the
            // round failed with the generic code "MMI_9999".
            m_bSuccess = false;
            strErrorCode = "MMI_9999";
        }

    }

    /*
	 * This method parses the response when command (AT+CPBR=first,last) is
	 * executed and the response contains the contact entries in the memory
	 * storage. It adds a Contact (index,number,type,name,memory) to the
	 * response list for every entry.
	 */
    private void parseContactList(String strResponse)
    {
        System.out.println("IN CPBR, parseContactList method **********************");
        int nFieldIndex = 0;
        String index = "";
        String number = "";
        String ton = "";
        String name = "";
        String time = "";
    
        String strContactEntries[], resString;
        int firstCommaIndex, nextCommaIndex; 
            
        if (strResponse != null)
        {
            // Each CRLF-separated line is one entry and must start with "+CPBR:", because the
            // prefix length is cut off without checking the text.
            strContactEntries = StringUtilities.split(strResponse, "\r\n");
            for (int i = 0; i < strContactEntries.length; i++)
            {
                System.out.println("response prefix is..." + RESPONSE_PREFIX);
                resString = strContactEntries[i]
                        .substring(RESPONSE_PREFIX.length()).trim();

                // Fields are found by walking commas: index, quoted number, type, then the rest as
                // name. Example: 3,"12345",129,"Bob" gives index "3", number 12345, type 129 and
                // name Bob.
                firstCommaIndex = resString.indexOf(",");
                if (firstCommaIndex != -1)
                {
                    index = resString.substring(0, firstCommaIndex);
                    nextCommaIndex = resString.indexOf(",",
                            firstCommaIndex + 1);
                    if (nextCommaIndex != -1)
                    {
                        number = resString.substring(firstCommaIndex + 1,
                                nextCommaIndex);
                        number = com.weldazo.util.service.StringUtilities
                                .removeDoubleQuotes(number);
                        number = number.trim();

                        firstCommaIndex = resString.indexOf(",",
                                nextCommaIndex + 1);
                        if (firstCommaIndex != -1)
                        {
                            ton = resString.substring(nextCommaIndex + 1,
                                    firstCommaIndex);
                            nextCommaIndex = resString.indexOf(",",
                                    firstCommaIndex + 1);
                            // A fourth comma means the name itself contains commas; everything
                            // after the third comma is kept and its commas become spaces, so "A,B"
                            // becomes "A B" once the quotes are removed.
                            if (nextCommaIndex != -1)
                            {
                                time = resString.substring(firstCommaIndex + 1);
                                name = time.replace(',', ' ');
                            }
                            else
                            {
                                name = resString.substring(firstCommaIndex + 1);
                            }
                        }
                    }
                }
                // A number equal to "0", one containing F, or a lone quote is replaced by the text
                // "Not available", which the type check below then leaves alone.
                if (number.equals("0") || number.indexOf("F") != -1 || number.equals("\""))
                {
                    number = "Not available";
                }
                System.out.println("The number type ************" + ton);
                // type 145 is an international number
                if (ton.trim().equals("145"))
                {
                    // Only real numbers get the "+" prefix, and only when they lack it; e.g. 44123
                    // with type 145 becomes +44123, while +44123 stays as it is.
                    if (!(number.equals(null) || number.equals("") || number.equalsIgnoreCase("Not available")))
                    {
                        if (!number.startsWith("+"))
                        {
                            number = "+" + number;
                        }
                    }
                }
                name = name.trim();
                name = com.weldazo.util.service.StringUtilities
                        .removeDoubleQuotes(name);

                System.out.println("index: " + index + " number " + number
                        + " type " + ton + " name " + name);
                
                // add this contact (index/number/type/name and memory) to the list.
                Contact contact = new Contact(index, number, ton, name, mem);
                
                // Each line adds one Contact, in reply order, carrying the storage name saved by
                // the last SET request.
                m_arlResponseList.add(contact);
                
                nFieldIndex = 0;
            }
        }
    }
}
