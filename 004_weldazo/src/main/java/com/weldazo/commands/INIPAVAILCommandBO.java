/*
 * Builds the AT_INIPAVAIL command text and decodes the reply, a number whose low four bits flag
 * DHCP, NAT and DNS server support. processResponse extracts the number, turns it into a binary
 * string and passes it to binaryDecoder. binaryDecoder records the three support flags on the
 * shared instance and sets the IP renewal status from the NAT bit. getInstance returns one shared
 * instance whose command type is overwritten on each call.
 */
package com.weldazo.commands;

import com.weldazo.cif.bo.CIFDataModelBO;
import com.weldazo.cif.bo.EthernetFeatureHolder;
import com.weldazo.cnm.service.IPRenewal;
import com.weldazo.log.service.LogController;
import com.weldazo.model.CommandActionBO;
import com.weldazo.model.CommandBO;
import com.weldazo.util.service.StringUtilities;

import java.io.IOException;
import java.util.ArrayList;

public class INIPAVAILCommandBO extends CommandBOImpl {
	private static CommandBOImpl commandBO = null;
	/**
	 * Three-entry feature list from the last decoded reply.
	 */
	private ArrayList funList = null;
	private boolean dhcpSupport = false;
	private boolean natSupport = false;
	private boolean dnsserverSupport = false;

	private INIPAVAILCommandBO(String s) {
		setCommandName(s);
	}

	/**
	 * Returns the instance of INIPAVAILCommandBO.
	 */
	public static CommandBO getInstance(CommandActionBO.CommandType commandType) {
		if (commandBO == null) {
			commandBO = new INIPAVAILCommandBO("INIPAVAIL");
		}
		commandBO.setCommandType(commandType);
		return commandBO;
	}

	public String getQueryString() {
		// EXEC and unmatched types send the bare "AT_INIPAVAIL".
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
		return "AT_INIPAVAIL?";
	}

	public String getTestString() {
		return "AT_INIPAVAIL=?";
	}

	public String getSetCommandString() {
		String queryString_set = "";
		String set_mask = "";
		CIFDataModelBO cifDataModelBO = CIFDataModelBO.getCIFDataModelBO();
		// Only the first entry is used, as the mask value after "=".
		ArrayList list = cifDataModelBO.getINIPAVAILResponseList();
		set_mask = (String) list.get(0);
		queryString_set = "AT_INIPAVAIL=" + set_mask;
		return queryString_set;
	}

	public boolean processResponse(String resp) {
		boolean retVal = false;
		String response = "";
		String mask = "";
		funList = new ArrayList();
		int maskVal = 0;
		response = resp;
		response = StringUtilities
				.removeEndNewLine(StringUtilities.removeBeginNewLine(response));
		// A reply without the "_INIPAVAIL:" prefix is taken as the mask itself, without removing
		// OK or quotes.
		if (response.startsWith("_INIPAVAIL:")) {
			response = StringUtilities.removeDoubleQuotes(StringUtilities
					.removeEndOK(response));
			mask = parseResponse(response);
		}

		else {
			mask = response;
		}

		if (mask != null) {
			try {
				// Integer.toBinaryString below turns this into digits, e.g. 13 becomes "1101".
				maskVal = Integer.parseInt(mask);
			} catch (NumberFormatException e) {
				// a non-numeric mask is treated as 0
				maskVal = 0;
			}
			funList = binaryDecoder(Integer.toBinaryString(maskVal));
			EthernetFeatureHolder efh = new EthernetFeatureHolder(funList); 	
	
		} else {
			// log the missing response
			try {
				LogController.getLogController().addLogMsg("debug", "info", this.getClass().getName() + ":" +"No response");
			} catch (IOException e) {
				e.printStackTrace();
			}
			dhcpSupport = false;
		}
		retVal = true;

		return retVal;
	}

	/**
	 * Takes the text after "_INIPAVAIL:", but if a comma occurs anywhere it takes the text after
	 * the first comma instead; both "_INIPAVAIL: 1,13" and "_INIPAVAIL: 13" give "13".
	 */
	private String parseResponse(String response) {
		String delimiters = null;
		String infoString = "";

		int colonIndex = response.indexOf("_INIPAVAIL:");
		if (colonIndex != -1)
			infoString = response.substring(colonIndex + "_INIPAVAIL:".length());
		delimiters = ",";
		colonIndex = response.indexOf(delimiters);
		if (colonIndex != -1)
			infoString = response.substring(colonIndex + delimiters.length());
		infoString = infoString.trim();
		return infoString;
	}

	public ArrayList binaryDecoder(String mask1) {
		String mask = "";
		String dhcpLowBit = "";
		String dhcpHighBit = "";
		String natBit = "";
		String dnsBit = "";
		mask = mask1;
		ArrayList funcList = new ArrayList();
		int lengthOfStr = mask.length();

		// Pads to four digits so the fixed positions below exist; for longer strings only the
		// lowest four bits are read.
		if (lengthOfStr == 1) {
			mask = "000" + mask;
		} else if (lengthOfStr == 2) {
			mask = "00" + mask;
		} else if (lengthOfStr == 3) {
			mask = "0" + mask;
		}
		int length = mask.length();
		String strFull = "";
		dhcpLowBit = mask.substring(length - 1);
		dhcpHighBit = mask.substring(length - 2, length - 1);
		natBit = mask.substring(length - 3, length - 2);
		dnsBit = mask.substring(length - 4, length - 3);

		// The two low bits form the DHCP field, and only "10" and "11" count as DHCP support.
		strFull = strFull + dhcpHighBit + dhcpLowBit;

		// The list always gets exactly three entries, with " " for an absent feature; mask 13 =
		// "1101" gives [" ", "nat", "dns"].
		if (strFull.equals("00") || strFull.equals("01")) {
			funcList.add(0, " ");
			dhcpSupport = false;
		} else {
			funcList.add(0, "dhcp");
			dhcpSupport = true;
		}
		// NAT support turns IP renewal off, and its absence turns it on.
		if (natBit.equals("1")) {
			funcList.add(1, "nat");
			natSupport = true;
			IPRenewal.getInstance(). setIPRenewalStatus(false);
		} else {
			funcList.add(1, " ");
			natSupport = false;
			IPRenewal.getInstance().setIPRenewalStatus(true);
		}
		if (dnsBit.equals("1")) {
			funcList.add(2, "dns");
			dnsserverSupport = true;
		} else {
			funcList.add(2, " ");
			dnsserverSupport = false;
		}

		return funcList;
	}

	/**
	 * Prints the same bit split for a fixed value. 19 is "10011", five digits, so there is no
	 * padding; reading from the right prints dhcp = 11, nat = 0, dns = 0, and each digit is also
	 * echoed to standard error.
	 */
	public static void main(String[] args) {
		int i = 19;
		String binNum = Integer.toBinaryString(i);
		int n = binNum.length();

		for (int j = 0; j < 4 - n; j++) {
			binNum = "0" + binNum;
		}

		System.out.println(binNum);
		int len = binNum.length();
		String s1 = "";
		for (int a = 1; a <= len; a++) {
			char c = binNum.charAt(len - a);
			System.err.println(c);
			if (a == 1 || a == 2) {
				s1 = s1 + String.valueOf(c);
			} else if (a == 3) {
				System.out.println("dhcp = " + new StringBuffer(s1).reverse());
				String s2 = String.valueOf(c);
				System.out.println("nat = " + s2);
			}
			if (a == 4) {
				String s2 = String.valueOf(c);
				System.out.println("dns = " + s2);
			}
		}
	}
}
