package com.weldazo.commands;

import com.weldazo.model.CommandActionBO;
import com.weldazo.model.CommandBO;
import com.weldazo.telephony.Model.TelephonyDataModelBo;
import com.weldazo.telephony.bo.ITFAXInfo;
import com.weldazo.telephony.service.utility.StringUtilities;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Builds AT_ITCSI queries and parses their replies. All callers share one instance, and each
 * getInstance call overwrites the command type.
 */
public class ITCSICommandBO extends CommandBOImpl
{
	/**
	 * Set by whichever query builder ran last and read by processResponse, so the query must be
	 * built before its reply is parsed. Only "test" selects the tuple parsing; "read" and "set"
	 * share the other branch.
	 */
	private String m_strMode;

	StringTokenizer st=null;
	Vector vectorListITCSI=null;

	private static CommandBOImpl m_commandBO = null;
	/**
	 * Assigns command indentifer to this command 
	 */
	private ITCSICommandBO(String commandName) 
	{
		setCommandName(commandName);
	}

	/**
	 * An Instance method of the Command Business Object.
	 * @param iCommandType specifies the type of command like GET, SET, TEST etc. 
	 */
	public static CommandBO getInstance(CommandActionBO.CommandType iCommandType)
	{
		// The single instance is created on first use. The command type set below then holds for
		// every later caller until the next getInstance call.
		if (m_commandBO == null)
		{
			m_commandBO = new ITCSICommandBO("ITCSI");
		}
		m_commandBO.setCommandType(iCommandType);
		return m_commandBO;
	}

	/**
	 * <p> This method will be called by the TELEPHONY command 
	 * base controller mechanism, from this method we will get the query string of the 
	 * command which has to be sent to the device. </p>
	 * @param None
	 * @return Query string which needs to be sent to device.
	 */
	public String getQueryString()
	{
		// prefix the command
		String strQueryString = "AT_" + getCommandName();

		// add the suffix for the command
		if (CommandActionBO.CommandType.EXEC.equals(getCommandType()))
		{
			// exec uses the plain command without suffix
			m_strMode = "exec";
		}
		else if (CommandActionBO.CommandType.SET.equals(getCommandType()))
		{
			strQueryString = getSetCommandString();
		}
		else if (CommandActionBO.CommandType.TEST.equals(getCommandType())) 
		{
			strQueryString = getTestString();
		}

		else if (CommandActionBO.CommandType.READ.equals(getCommandType())) 
		{
			strQueryString = getRequestString();
		}

		return strQueryString;
	}

	/**
	 * Method for forming the request string to be sent.
	 * @param None
	 * @return Request query for the command
	 */
	private  String getRequestString() 
	{
		m_strMode = "read";
		String str= "AT_ITCSI?";
		System.out.println("...Input data"+TelephonyDataModelBo.getTelphonyServiceBo().getInPutData());
		// For READ the input data is appended after "?" as is and cast to String, so it must be a
		// String here.
		return str+(String)TelephonyDataModelBo.getTelphonyServiceBo().getInPutData();
	}

	/**
	 * Method for forming the Test string to be sent.
	 * @param None
	 * @return Test query for the command
	 */
	private  String getTestString() 
	{
		m_strMode = "test";
		return "AT_ITCSI=?";
	} 


	/**
	 * This Method is to frame the set query for ITCSI.
	 **/
	private  String getSetCommandString()
	{
		  m_strMode = "set";
		  String formedString = "AT_ITCSI=";
		  
		  ITFAXInfo itFaxInfo = null;
		  // For SET the input data must be an ITFAXInfo. The interface is always written. Each
		  // coding is added only when it is non-null and non-empty, so skipped codings close the
		  // gap: interface "1", codings "2", "", "4", null give "AT_ITCSI=1,2,4".
		  itFaxInfo = (ITFAXInfo)TelephonyDataModelBo.getTelphonyServiceBo().getInPutData(); 
		  String interfac1 = itFaxInfo.getInterface();
		  String coding1 = itFaxInfo.getCoding();
		  String coding2 = itFaxInfo.getIncomingCoding2();
		  String coding3 = itFaxInfo.getIncomingCoding3();
		  String coding4 = itFaxInfo.getIncomingCoding4();
		  	
		  //checking for the parameters and concatnated it
		  formedString = formedString+interfac1;
		  
		  //First Coding
		  if(null != coding1 && !(coding1.equals("")))
		  {
		        formedString = formedString+","+coding1;
		  }
		  //Second Coding
		  if(null != coding2 && !coding2.equals("")){
		        formedString = formedString+","+coding2;
		  }
		  //Third Coding
		  if(null != coding3 && !coding3.equals("")){
		        formedString = formedString+","+coding3;
		  }
		   //Fourth Coding
		  if(null != coding4 && !coding4.equals("")){
		        formedString = formedString+","+coding4;
		  }
		  return formedString;
	    		
	}


	/**
	 * This method will be called by the  command
	 * controller mechanism, from this method we will process the response string from Device and 
	 * by using equivalent response BO will populate the response string in the Response BO object. </p>
	 * @param response Response string from the device.
	 * @return success/failure status of the processing response from Command responsebuilder,
	 * if true indicates success or else failure.
	 */

	public boolean processResponse(String response)
	{


		List inoutlist = new ArrayList();
		String deviceStatus = null;
		String IOpara = null;
		List temp = new ArrayList(); 
		// CRLF pairs are removed entirely, not replaced by a space, so consecutive lines are
		// joined directly.
		String responseString = StringUtilities.oldReplace(response,"\r\n","");
		responseString = responseString.trim();
		responseString = responseString.trim();
		if(responseString.startsWith("_ITCSI:"))
		{
			int OkIndex = 0;
			int index = 0;
			int index1 = 0;
			int lastOkIndex = 0;
			String unParsedString = null;
			ArrayList tempITSCIList = new ArrayList (); 
			lastOkIndex =0;
			// The reply must contain "OK"; only the text before the last "OK" is parsed.
			unParsedString = responseString.substring(0,responseString.lastIndexOf("OK"));
			if(m_strMode.equals("test"))
			{
				// only the first _ITCSI: entry is used
				index = unParsedString.indexOf("_ITCSI:",7);
			  
			    // The search starts at 7, the length of "_ITCSI:", so it skips the leading prefix.
			    // -1 means the reply holds a single entry.
			    if (index == -1)
				{
					OkIndex=1;
					tempITSCIList.add(unParsedString);
				}
				else
				{
					String strITSCI = unParsedString.substring(0,index);
					tempITSCIList.add(strITSCI);
				}

				String firstModeMetaString = (String)tempITSCIList.get(0);
				// The first parenthesised group fills inoutlist and the last fills temp. For
				// "_ITCSI: (0,1),(2,3)" they give [0,1] and [2,3]. With only one group, both lists
				// get the same values.
				String strList1 = firstModeMetaString.substring(firstModeMetaString.indexOf("(")+1,firstModeMetaString.indexOf(")"));
				StringTokenizer st = new StringTokenizer(strList1,",");
				while (st.hasMoreTokens())
				{
					inoutlist.add(StringUtilities.removeDoubleQuotes(st.nextToken()));
				}
				
				//To get the second tuple from string
				String firstModeMetaString1 = (String)tempITSCIList.get(0);
				index1 = firstModeMetaString1.lastIndexOf("(");
				int lastIndex = firstModeMetaString1.lastIndexOf(")");
				String strList2 = firstModeMetaString1.substring(index1+1,lastIndex);
				st = new StringTokenizer(strList2,",");
				while (st.hasMoreTokens())
				{
					temp.add(StringUtilities.removeDoubleQuotes(st.nextToken()));			
				}  

			TelephonyDataModelBo.getTelphonyServiceBo().setCommandResp(new ITFAXInfo (inoutlist,temp));
			}
			else
			{

				String tempStringCIDListMeta = null;
				// only the first _ITCSI: entry is used
				index = unParsedString.indexOf("_ITCSI:",7);
			  
			    if (index == -1)
				{
					OkIndex=1;
					tempStringCIDListMeta = unParsedString;
				}
				else
				{
					tempStringCIDListMeta = unParsedString.substring(0, index);
					
				}
			    // IOpara starts at index+2 to skip the colon and the following space. For "_ITCSI:
			    // 1,(2,3)" it is "1", and the list becomes [2,3].
			    index = tempStringCIDListMeta.indexOf(":");
				
			    IOpara =null;
			    int starOfList = -1;
			  	int endOfList =-1;
			    int indexOfComma = tempStringCIDListMeta.indexOf(",");
			    //Interfac para contains only single data i.e. String 
			    if(indexOfComma != -1)
			    {
			    	IOpara = StringUtilities.removeDoubleQuotes(tempStringCIDListMeta.substring(index+2,indexOfComma));
			    	starOfList = tempStringCIDListMeta.indexOf("(");
			    	endOfList = tempStringCIDListMeta.indexOf(")");
			    	// handling the case when coding is absent
			    	if(starOfList == -1 || endOfList == -1)
			    	{
			    		String indicatingCoding1="";
			    		String indicatingCoding2="";
			    		vectorListITCSI = StringUtilities.getGroupedList(tempStringCIDListMeta);
			    		System.out.println("In the ITCSI command, size of the vector "+vectorListITCSI.size());
			    		System.out.println("In the ITCSI command, parsed string "+tempStringCIDListMeta);
			    		int totalListsize = vectorListITCSI.size();
    					if(totalListsize>0)
    					{
    						String temp2 = (String)vectorListITCSI.get(0);
    						temp2=StringUtilities.removeDoubleQuotes(tempStringCIDListMeta.substring(index+2,indexOfComma).trim());
    						IOpara = temp2;
    						System.out.println("In the ITCSI command :***********"+IOpara);
    						// The first grouped item is skipped. IOpara is taken from the text
    						// before the first comma instead.
    						for(int totalListcounter=1;totalListcounter<totalListsize;totalListcounter++)
    						{
    							inoutlist.add(StringUtilities.removeDoubleQuotes(((String)vectorListITCSI.get(totalListcounter)).trim()));
    						}
    					}
			    	}
			    	else
			    	{
			    	String strList2 = tempStringCIDListMeta.substring(starOfList+1,endOfList);
			    	StringTokenizer st = new StringTokenizer(strList2,",");
			    	while (st.hasMoreTokens())
			    	{
			    		inoutlist.add(StringUtilities.removeDoubleQuotes(st.nextToken()));
			    	}
			    	}
			    }
			    //if data is absent e.g. Not supported In/Out status in such case TA gives ERROR, but for jbot its only need to return 
			    //List with size zero
			    else if(unParsedString.length()>7)
			    {
			    	// Without a comma, everything after "_ITCSI:" is the single value and the list
			    	// stays empty.
			    	IOpara = unParsedString.substring(7,unParsedString.length()).trim();

			    	IOpara = StringUtilities.removeDoubleQuotes(IOpara);
			    }
				
				
			   
				
				// IOpara stays null when the reply has no comma and nothing follows the prefix.
				TelephonyDataModelBo.getTelphonyServiceBo().setCommandResp(new ITFAXInfo (IOpara,inoutlist));
				return true;
			}
		}
		else
		{
			// Any other reply, such as ERROR, is stored as the raw trimmed string, and the method
			// still returns true.
			TelephonyDataModelBo.getTelphonyServiceBo().setCommandResp(responseString);
		}
		return true;
	}	

}
