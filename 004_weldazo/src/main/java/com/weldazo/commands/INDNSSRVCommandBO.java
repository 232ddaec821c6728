/*
 * Builds the AT_INDNSSRV command text and parses the modem's reply about the DNS server and DHCP
 * setting. getInstance hands out one shared instance, and the command type from the latest call
 * decides both the query string and how processResponse reads the reply. The SET text comes from
 * two values held by CIFDataModelBO. Parsed replies go to CIFManager as a flat list for SET and
 * READ, or as two lists of range bounds for TEST. The string helpers at the end do the token
 * splitting for TEST replies.
 */
package com.weldazo.commands;

import com.weldazo.cif.bo.CIFDataModelBO;
import com.weldazo.cif.service.CIFManager;
import com.weldazo.model.CommandActionBO;
import com.weldazo.model.CommandBO;
import com.weldazo.util.service.StringUtilities;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;
import java.util.Vector;

public class INDNSSRVCommandBO extends CommandBOImpl{
	
	/**
	 * Shared by every caller, and getInstance overwrites its command type, so one caller's type
	 * replaces another's.
	 */
	private static CommandBOImpl commandBO = null;
	private INDNSSRVCommandBO(String s){
		setCommandName(s);
	}
	/**
	 * Creates the instance on first use only, then always overwrites its command type with the
	 * argument before returning it.
	 */
	public static CommandBO getInstance(CommandActionBO.CommandType commandType){
		if (commandBO==null){
			commandBO = new INDNSSRVCommandBO("INDNSSRV");
		}
		commandBO.setCommandType(commandType);
		return commandBO;
	}

	public String getQueryString() {
		// EXEC, and any type not matched below, sends the bare command name "AT_INDNSSRV".
		String queryString = "AT_" + getCommandName();
		if (!CommandActionBO.CommandType.EXEC.equals(getCommandType())) {
			if (CommandActionBO.CommandType.SET.equals(getCommandType())) {
				queryString = getSetCommandString();
			} else if (CommandActionBO.CommandType.TEST.equals(getCommandType())) {
				queryString = getTestString();
			} else if (CommandActionBO.CommandType.READ.equals(getCommandType())) {
				queryString = getRequestString();
			}
		}
		return queryString;
	}

	public String getRequestString() {
		return "AT_INDNSSRV?";
}

	public String getTestString() {
		 return "AT_INDNSSRV=?";
}

	public String getSetCommandString() {
		String queryString_set = "";
		String delim = ",";
		
	
		//Get the previously set input data
		String set_IP = "";
		String set_DHCP = "";
		String set_ENABLEDHCP = "";
		CIFDataModelBO cifDataModelBO = CIFDataModelBO.getCIFDataModelBO();
		ArrayList list = cifDataModelBO.getINDNSSRVInputData();
		set_IP = (String) list.get(0);
		set_DHCP = (String) list.get(1);
		 
		queryString_set = "AT_INDNSSRV=" + set_IP + delim + set_DHCP;
		return queryString_set;
}

	public boolean processResponse(String resp) {
		String epName = "";
		String response = resp;
		String extractedString = null;
		String delimiters = "";
		String command = "";
		String line = "";
		ArrayList rList = new ArrayList();

		// remove all double quote

		response = StringUtilities.removeDoubleQuotes(StringUtilities.removeEndOK(
				StringUtilities.removeEndNewLine(
				StringUtilities.removeBeginNewLine(response))));

		// Keeps only the text after the "_INDNSSRV:" prefix; without the prefix the cleaned reply
		// is used as it is.
		int colonIndex = response.indexOf("_INDNSSRV:");
		if (colonIndex != -1)
		response = response.substring(colonIndex + "_INDNSSRV:".length());
		
		if (CommandActionBO.CommandType.SET.equals(getCommandType())) {
			// SET stores the whole remaining reply as one entry, unsplit.
			rList.add (response);
			
			// set the response in respect to the command
			CIFManager.getCIFManager().setINDNSSRVResponseList(rList);
		}
		else if (CommandActionBO.CommandType.READ.equals(getCommandType())) {

			// extract the comma separated tokens
			Vector list =  StringUtilities.getGroupedList(response);

			// An empty token list leaves ip null and dhcp empty, and both are still stored, so the
			// READ list always has two entries.
			String ip = null;
			String dhcp = "";
			if(!list.isEmpty())
			{
				//get the IP
				ip = (String)list.get(0);
				ip = ip.trim();
				ip = StringUtilities.removeQuotes(ip);
				
				if(list.size()>1)
				{
					//get the DHCP
					dhcp = (String)list.get(1);
					dhcp = dhcp.trim();
					dhcp = StringUtilities.removeQuotes(dhcp);
				}
				
			}

			rList.add (ip);
			rList.add (dhcp);
			
			// set the response
			CIFManager.getCIFManager().setINDNSSRVResponseList(rList);
		}

		else if (CommandActionBO.CommandType.TEST.equals(getCommandType())) {
			Vector list =  StringUtilities.getGroupedList(response);
			 delimiters = ",";
			 String arr[];
			 arr = split(response,delimiters);
			 
			 for (int i=0;i<arr.length;i++)
			 {
				 // Inserts the comma tokens at the front, ahead of any grouped entries, so indexes
				 // 0 and 1 below are the first two comma-separated fields.
				 list.add(i, arr[i]);
			 }
			 
			 String dnsIPPattern = (String) list.get(0);
			 String dhcpPattern = (String) list.get(1);
			 
			 ArrayList dnsIParray = null;
			 dnsIParray = new ArrayList();
			// test shows a range of DNS IP pattern, the range is separated by "-"
			 
			 dnsIParray = (ArrayList)IPaddressTokenizer(dnsIPPattern);
			 
			 ArrayList dhcpArray = null;
			 dhcpArray = new ArrayList();
			// test shows a range of DHCP, the range is separated by "-"
			dhcpArray =  (ArrayList)IPaddressTokenizer(dhcpPattern);
			
			// Outer list order is fixed: index 0 holds the DNS range values and index 1 the DHCP
			// range values.
			ArrayList localArray = new ArrayList();
			localArray.add(dnsIParray);
			localArray.add(dhcpArray);
			
			// set the response
			CIFManager.getCIFManager().setINDNSSRVResponseList(localArray);
		}
		return true;
		}
	
	/**
	 * Splits on "." and turns each bracketed range into its low and high bound, so "(0-255).(1-9)"
	 * gives ["0","255","1","9"]; each part is expected to contain "-".
	 */
	private List IPaddressTokenizer(String str)
	{
		
		String stringParameters = str;
		StringTokenizer st = null;
		String delimiter = ".";
		String format = "";
		
		List array = new ArrayList();
		List<String> outputList = new ArrayList<String> ();

			 
			 st =  new StringTokenizer(str, delimiter);
			 int i = st.countTokens();
			 int j = i;			 
			 for(int index =0;index<i;index++)
			 {
				 array.add(index, st.nextToken());
			 }
			 int outputListIndex = 0;
			 for(int index=0;index<j;index++)
			 {
				 String num = (String) array.get(index);
				 ArrayList output;
				 output = new ArrayList();
			
				// strip the brackets and split the range at "-"
				String carray[];
				// The delimiter "\\(" is read as the character set backslash and "(", not as a
				// pattern, so both characters are removed.
				carray = split(replaceAll(replaceAll(num,"\\(",""),"\\)",""),"-");
				outputList.add(outputListIndex,carray[0]);
				outputList.add(outputListIndex+1,carray[1]);
				outputListIndex = outputListIndex + 2;
			 }
		
			 return (List)outputList;
	}

	/**
	 * Token is a set of delimiter characters. The string is cut at any of them and the pieces are
	 * rejoined with replaceToken, so runs of delimiters collapse and leading or trailing ones
	 * vanish; replaceAll("(1-2)", "(", "") gives "1-2)".
	 */
	public String replaceAll(String str_old, String Token, String replaceToken)
	{
		String str = str_old;
		StringTokenizer strtok = new StringTokenizer(str, Token);
		int i = strtok.countTokens();
		
		StringBuffer buf = new StringBuffer();
				
		String TokenToReplace = strtok.nextToken();		
		buf.append(TokenToReplace);
		
		for (int index=1;index < i;index++)
		{
			TokenToReplace = strtok.nextToken();
			buf.append(replaceToken + TokenToReplace);
		}
		str = buf.toString();
		return str; 
	}
	 /**
	  * Empty fields are dropped because StringTokenizer skips consecutive delimiters, so "a,,b"
	  * gives ["a","b"].
	  */
	 public String[] split (String s, String delimiter) 
	 {
		 StringTokenizer st = new StringTokenizer(s,delimiter);
		 int i = st.countTokens();
		 
		 String strParsedArray[] = new String[i];
		 for(int index =0;index<i;index++)
		 {
			 strParsedArray[index] = st.nextToken();
		 }
		 return strParsedArray;
	}
	 
}
