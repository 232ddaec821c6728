/*
 * Builds the AT_INIP command text and parses the modem's reply about IP address, subnet mask and
 * gateway. getInstance returns one shared instance, and the command type set on each call picks
 * both the outgoing string and the parsing branch. The SET text uses three values from
 * CIFDataModelBO. Parsed replies go to CIFManager.setINIPInputData as the raw remainder for SET,
 * three strings for READ, or three lists of range bounds for TEST. TEST parsing nests
 * IPaddressTokenizer, miniParser, replaceAll and split in that order.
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

public class INIPCommandBO extends CommandBOImpl {
	/**
	 * Shared by all callers; each getInstance call overwrites its command type.
	 */
	private static CommandBOImpl commandBO = null;

	private INIPCommandBO(String s) {
		setCommandName(s);
	}

	/**
	 * Returns the instance of INIPCommandBO.
	 */
	public static CommandBO getInstance(CommandActionBO.CommandType commandType) {
		if (commandBO == null) {
			commandBO = new INIPCommandBO("INIP");
		}
		commandBO.setCommandType(commandType);
		return commandBO;
	}

	public String getQueryString() {
		// EXEC and unmatched types send the bare "AT_INIP".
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
		return "AT_INIP?";
	}

	public String getTestString() {
		return "AT_INIP=?";
	}

	public String getSetCommandString() {
		String queryString_set = "";
		String delim = ",";

		// Get the previously set input data
		String set_IP = "";
		String set_SUBNETMASK = "";
		String set_GATEWAY = "";
		CIFDataModelBO cifDataModelBO = CIFDataModelBO.getCIFDataModelBO();
		ArrayList list = cifDataModelBO.getINIPResponseList();
		set_IP = (String) list.get(0);
		set_SUBNETMASK = (String) list.get(1);
		set_GATEWAY = (String) list.get(2);

		queryString_set = "AT_INIP=" + set_IP + delim + set_SUBNETMASK + delim + set_GATEWAY;
		return queryString_set;
	}

	public boolean processResponse(String resp) {
		String epName = "";
		String infoString = resp;
		String address = null;
		String subnet = "";
		String gateway = "";
		ArrayList rList = new ArrayList();

		// remove all double quote

		infoString = StringUtilities.removeDoubleQuotes(StringUtilities.removeEndOK(StringUtilities.removeEndNewLine(StringUtilities.removeBeginNewLine(infoString))));

		// Keeps only what follows "_INIP:"; a reply without that prefix is parsed whole.
		int colonIndex = infoString.indexOf("_INIP:");
		if (colonIndex != -1) {
			infoString = infoString.substring(colonIndex + "_INIP:".length());
		}
		if (CommandActionBO.CommandType.SET.equals(getCommandType())) {

			// SET stores the remaining reply as a single unsplit entry.
			rList.add(infoString);
			CIFManager.getCIFManager().setINIPInputData(rList);
		} else if (CommandActionBO.CommandType.READ.equals(getCommandType())) {

			Vector list = StringUtilities.getGroupedList(infoString);

			String info = "";
			// With no tokens, address stays null while subnet and gateway stay empty, and all
			// three are still stored.
			if (!list.isEmpty()) {
				// get the IP address
				address = (String) list.get(0);
				address = address.trim();
				address = StringUtilities.removeQuotes(address);

				if (list.size() > 1) {
					//get the subnet mask
					subnet = (String) list.get(1);
					subnet = subnet.trim();
					subnet = StringUtilities.removeQuotes(subnet);
				}
				if (list.size() > 2) {
					//get the gateway
					gateway = (String) list.get(2);
					gateway = gateway.trim();
					gateway = StringUtilities.removeQuotes(gateway);
				}
				info = address + subnet + gateway;
			}

			rList.add(address);
			rList.add(subnet);
			rList.add(gateway);
			CIFManager.getCIFManager().setINIPInputData(rList);

		}

		else if (CommandActionBO.CommandType.TEST.equals(getCommandType())) {
			Vector list = StringUtilities.getGroupedList(infoString);
			String delim = ",";
			String arr[];
			arr = split(infoString, delim);

			for (int i = 0; i < arr.length; i++) {
				// Comma tokens go in front of any grouped entries, so indexes 0 to 2 below are the
				// first three comma-separated fields.
				list.add(i, arr[i]);
			}

			String ipAddrstring = (String) list.get(0);
			String subnetmask = (String) list.get(1);
			String gatewayIp = (String) list.get(2);

			ArrayList ipAdressarray = null;
			ipAdressarray = new ArrayList();
			ipAdressarray = (ArrayList) IPaddressTokenizer(ipAddrstring);

			ArrayList subnetMarray = null;
			subnetMarray = new ArrayList();
			subnetMarray = (ArrayList) IPaddressTokenizer(subnetmask);

			ArrayList gatewayIParray = null;
			gatewayIParray = new ArrayList();
			gatewayIParray = (ArrayList) IPaddressTokenizer(gatewayIp);

			// Outer list order is fixed: 0 holds the IP ranges, 1 the subnet mask ranges and 2 the
			// gateway ranges.
			ArrayList localArray = new ArrayList();
			localArray.add(0, ipAdressarray);
			localArray.add(1, subnetMarray);
			localArray.add(2, gatewayIParray);

			CIFManager.getCIFManager().setINIPInputData(localArray);
		}
		return true;
	}

	/**
	 * StringTokenizer skips empty fields, so "a,,b" gives ["a","b"].
	 */
	public String[] split(String s, String delimiter) {
		StringTokenizer st = new StringTokenizer(s, delimiter);
		int i = st.countTokens();

		String strParsedArray[] = new String[i];
		for (int index = 0; index < i; index++) {
			strParsedArray[index] = st.nextToken();
		}
		return strParsedArray;
	}

	/**
	 * Flattens each dotted part into lower and upper values, so "(1-10).(0-255)" gives
	 * ["1","10","0","255"]. A part without "-" yields one value, and the next part's values
	 * follow it directly.
	 */
	private List IPaddressTokenizer(String str) {

		String stringParameters = str;
		StringTokenizer st = null;
		String delimiter = ".";
		String format = "";

		List array = new ArrayList();
		List<String> outputList = new ArrayList<String>();

		st = new StringTokenizer(str, delimiter);
		int i = st.countTokens();
		int j = i;

		for (int index = 0; index < i; index++) {
			array.add(index, st.nextToken());
		}
		int outputListIndex = 0;
		for (int index = 0; index < j; index++) {
			String num = (String) array.get(index);
			String[] carray = miniParser(num);
			if (carray != null && carray.length >= 1) {
				outputList.add(outputListIndex, carray[0]);
			}
			if (carray != null && carray.length >= 2) {
				outputList.add(outputListIndex + 1, carray[1]);
			}
			// Resuming at the list size keeps values in order whether a part added one entry or
			// two.
			outputListIndex = outputList.size();
		}
		return (List) outputList;
	}

	/**
	 * Removes parentheses and splits at "-": "(1-10)" gives ["1","10"], and "5" gives ["5"].
	 */
	private String[] miniParser(String str) {
		String delimit = "-";
		String arr[];
		ArrayList range = new ArrayList();
		String rangeText = str;
		rangeText = replaceAll(rangeText, "(", "");
		rangeText = replaceAll(rangeText, ")", "");

		arr = split(rangeText, delimit);
		return arr;
	}

	/**
	 * Token is a set of delimiter characters, and the pieces between them are joined with
	 * replaceToken. Runs of delimiters collapse and leading or trailing ones disappear, so
	 * replaceAll("(1-10)", "(", "") gives "1-10)".
	 */
	public String replaceAll(String str_old, String Token, String replaceToken) {
		String str = str_old;
		StringTokenizer strtok = new StringTokenizer(str, Token);
		int i = strtok.countTokens();

		StringBuffer buf = new StringBuffer();

		String TokenToReplace = strtok.nextToken();
		buf.append(TokenToReplace);

		for (int index = 1; index < i; index++) {
			TokenToReplace = strtok.nextToken();
			buf.append(replaceToken + TokenToReplace);
		}
		str = buf.toString();
		return str;
	}

}
