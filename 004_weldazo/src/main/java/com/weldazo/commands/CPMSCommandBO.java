/*
 * Builds the AT+CPMS commands for message storage and hands each parsed reply to SMSDataModel. One
 * shared instance is reused, and the mode recorded by the command builders decides how
 * processResponse reads the next reply. A read or set reply becomes one MessageStorageInfo holding
 * up to three storage names with their used and total counts. A test reply becomes up to three
 * arrays of offered storage names. A detected failure clears m_bSuccess and sets MMI_9999, and
 * SMSDataModel then receives null.
 */
package com.weldazo.commands;

import com.weldazo.commands.exception.CommandTypeNotSupportedException;
import com.weldazo.model.CommandActionBO;
import com.weldazo.model.CommandBO;
import com.weldazo.sms.bo.MessageStorageInfo;
import com.weldazo.sms.model.SMSDataModel;
import com.weldazo.sms.service.StringUtilities;

import java.util.ArrayList;
import java.util.List;

public class CPMSCommandBO extends CommandBOImpl {
	private static final String RESPONSE_PREFIX = "+CPMS:";
	private List m_lstResponseList;
	/**
	 * Name arrays for the groups of a test reply, filled in order. The first null slot is the next
	 * one to fill.
	 */
	private String[] mem1;
	private String[] mem2;
	private String[] mem3;
	private boolean m_bSuccess;
	/**
	 * Set by getTESTCommand and getSETCommand, and EXEC sends AT+CPMS without changing it.
	 * processResponse calls equals on it, so one of those builders must run before the first
	 * reply.
	 */
	private String m_strMode;
	private String m_strErrorCode;

	private static CommandBOImpl commandBO = null;
	private CPMSCommandBO(String strCommandName) {
		m_lstResponseList = new ArrayList();
		mem1 = null;
		mem2 = null;
		mem3 = null;
		m_bSuccess = true;
		setCommandName(strCommandName);
	}

	public String getTESTCommand() {
	m_strMode = "test";
		return "AT+CPMS=?";
	}

	public String getSETCommand() {
		m_strMode = "set";
		String mem = SMSDataModel.getObject().getM_Storage();
		return "AT+CPMS=" + mem;
	}

	public boolean processResponse(String respString) {
		boolean boolRetVal = true;
		respString = StringUtilities.removeBeginNewLine(respString);
		respString = StringUtilities.removeEndNewLine(respString);
		respString = StringUtilities.removeEndOK(respString);
		// The published response is cleared only while the list is still empty. A read or set
		// result replaces the list, and the storage names of a test reply go with it.
		if (m_lstResponseList.size() == 0)
			SMSDataModel.getObject().setM_CPMSResponse(null);
		// A read or set reply rebuilds the state from scratch: the flag, the list and all three
		// name arrays.
		if (m_strMode.equals("read") || m_strMode.equals("set")) {
			m_bSuccess = true;
			m_lstResponseList.clear();
			mem1 = null;
			mem2 = null;
			mem3 = null;
			MessageStorageInfo objInfo = parseMessageStorageInfo(respString);
			if (objInfo != null)
				m_lstResponseList.add(objInfo);
		}
		if (m_strMode.equals("test"))
			parseAllStorageTypes(respString);
		if (m_bSuccess)
			SMSDataModel.getObject().setM_CPMSResponse(m_lstResponseList);
		else
			SMSDataModel.getObject().setM_CPMSResponse(null);
		// Always true, so the outcome shows only in what SMSDataModel receives.
		return boolRetVal;
	}

	public static CommandBO getInstance(CommandActionBO.CommandType strCmdType) {
		if (commandBO == null)
			commandBO = new CPMSCommandBO("CPMS");
		commandBO.setCommandType(strCmdType);
		return commandBO;
	}

	public String getQueryString() {
		String query = "AT+" + getCommandName();
		if (CommandActionBO.CommandType.EXEC.equals(getCommandType()))
		;
		else if (CommandActionBO.CommandType.SET.equals(getCommandType()))
		query = getSETCommand();
		else if (CommandActionBO.CommandType.TEST.equals(getCommandType()))
		query = getTESTCommand();
		else if (CommandActionBO.CommandType.READ.equals(getCommandType()))
		throw new CommandTypeNotSupportedException();
		return query;
	}
	
	/**
	 * For '+CPMS: "SM",3,50' the first piece is not all digits, so it becomes the first storage
	 * name, with 3 used and 50 total. For '+CPMS: 3,50,1,20,0,10' no piece is a name, index moves
	 * only over numbers, and all three pairs are filled because there are exactly six pieces. Any
	 * exception, such as a non-numeric count or too few pieces, is caught, marks failure and
	 * leaves null as the result.
	 */
	private MessageStorageInfo parseMessageStorageInfo(String strInput)
	{
		MessageStorageInfo objMessageStorageInfo = null;
		String str1_Mem_type = "";
		String str2_Mem_type = "";
		String str3_Mem_type = "";
		int n1_Used = 0;
		int n1_Total = 0;
		int n2_Used = 0;
		int n2_Total = 0;
		int n3_Used = 0;
		int n3_Total = 0;
		int index = 0;
		if (strInput != null)
		{
			try
			{
				int i = strInput.indexOf("+CPMS: ");
				if (i != -1)
				{
					// The prefix is removed by its length from the start of the string, so the
					// reply is expected to begin with it.
					strInput = strInput.substring("+CPMS: ".length()).trim();
					System.out.println("In the CPMS Command class the response recieved is " + strInput);
					if (strInput != null) 
					{
						String[] strMessageInfo = StringUtilities.split(strInput, ",");
						if(!hasOnlyDigits(strMessageInfo[index]))
							str1_Mem_type = strMessageInfo[index++];
						
						if (strMessageInfo.length > 1)
						{
							n1_Used = Integer.parseInt(strMessageInfo[index++]);
							n1_Total = Integer.parseInt(strMessageInfo[index++]);
						}
						// A second group needs at least four pieces and a third needs exactly six.
						// Groups that are not read keep empty names and zero counts.
						if (strMessageInfo.length >= 4) 
						{
							if(!hasOnlyDigits(strMessageInfo[index]))
								str2_Mem_type = strMessageInfo[index++];
							
							n2_Used = Integer.parseInt(strMessageInfo[index++]);
							n2_Total = Integer.parseInt(strMessageInfo[index++]);
							if (strMessageInfo.length == 6) 
							{
								if(!hasOnlyDigits(strMessageInfo[index]))
									str3_Mem_type = strMessageInfo[index++];
								
								n3_Used = Integer.parseInt(strMessageInfo[index++]);
								n3_Total = Integer.parseInt(strMessageInfo[index]);
							}
						}
						objMessageStorageInfo = new MessageStorageInfo(str1_Mem_type,
										n1_Used,
										n1_Total,
										str2_Mem_type,
										n2_Used,
										n2_Total,
										str3_Mem_type,
										n3_Used,
										n3_Total);
					}
					else 
					{
						m_bSuccess = false;
						m_strErrorCode = "MMI_9999";
					}
				}
				else
				{
					m_bSuccess = false;
					m_strErrorCode = "MMI_9999";
				}
			}
			catch(Exception exception)
			{
				System.out.println("The response was as not as expected by the MMI "+ strInput );
				m_bSuccess = false;
				m_strErrorCode = "MMI_9999";
			}
			
		} 
		else 
		{
				m_bSuccess = false;
				m_strErrorCode = "MMI_9999";
		}
		return objMessageStorageInfo;
       }
	
	
	/**
	 * An empty string counts as all digits because the loop never runs. A null piece marks failure
	 * but still returns true, so the caller then reads it as a number.
	 */
	private boolean hasOnlyDigits(String strInfo)
	{
		boolean boolRetVal = true;
		if (strInfo != null) 
        {
			int nLength = strInfo.length();
			for (int nCount = 0; nCount < nLength; ++nCount)
				if (!(Character.isDigit(strInfo.charAt(nCount))))
			    {
				    boolRetVal = false;
                    break;
                }
        }
        else
        {
		    m_bSuccess = false;
            m_strErrorCode = "MMI_9999";
        }
		return boolRetVal;
	}
	
	/**
	 * The text after the prefix is split with "()", pieces that are just ',' are skipped, and
	 * every other piece is split on commas. Each item is then cut between its first and last
	 * quotes, so '"ME"' becomes ME. Each resulting array fills the next free slot, so at most
	 * three groups are kept.
	 */
	private void parseAllStorageTypes(String strInput) {
		if (m_lstResponseList.size() != 0) 
        {
			m_lstResponseList.clear();
			m_bSuccess = true;
			mem1 = null;
			mem2 = null;
			mem3 = null;
        }
		if (strInput != null) 
        {
			try {
				// Removed by length, so the reply must begin with the prefix. A reply shorter than
				// the prefix throws and reaches the catch below.
				strInput = strInput.substring(RESPONSE_PREFIX.length()).trim();
				if (strInput != null) 
                {
					String[] strStorageList = StringUtilities.split(strInput,"()");
					for (int i = 0; i < strStorageList.length; ++i)
					{
                    
						if (!(strStorageList[i].equals(","))) 
                        {
							String[] strStorage = null;
							strStorage = StringUtilities.split(strStorageList[i],
									",");
							for (int j = 0; j < strStorage.length; ++j) 
                            {
								// An item with no quote gives substring(0, -1), which throws.
								int quoteStart = strStorage[j].indexOf("\"");

								int quoteEnd = strStorage[j].lastIndexOf("\"");

								strStorage[j] = strStorage[j].substring(quoteStart + 1,
										quoteEnd).trim();
                            }

							if (mem1 == null) 
                            {
								mem1 = strStorage;
								m_lstResponseList.add(mem1);
                            }
							else if (mem2 == null) 
                            {
								mem2 = strStorage;
								m_lstResponseList.add(mem2);
                            }
							else if (mem3 == null) 
                            {
								mem3 = strStorage;
								m_lstResponseList.add(mem3);
                            }
                        }
                    }
                }
				else 
                {
					m_bSuccess = false;
					m_strErrorCode = "MMI_9999";
                }
            }
            catch(Exception exception)
			{
				// The exception is only logged and m_bSuccess is left as it was, so any groups
				// stored before it are still published.
				System.out.println("The response for the command is not as expected by the MMI "+ strInput  );
			}
        }
		else 
        {
			m_bSuccess = false;
			m_strErrorCode = "MMI_9999";
        }
    }

   }
