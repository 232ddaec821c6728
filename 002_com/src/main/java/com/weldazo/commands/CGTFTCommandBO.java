/*
 * Builds AT+CGTFT read, test and set strings and parses read replies into QOSConfig records on the
 * shared CNM data model. The set string is put together from the TFTDownlinkBO held by that model.
 * processResponse splits a reply that may hold several "+CGTFT:" records into one QOSConfig per
 * record. It then publishes the whole list, or an empty list when the reply does not start with
 * the prefix.
 */
package com.weldazo.commands;

import com.weldazo.cnm.bo.TFTDownlinkBO;
import com.weldazo.cnm.model.CNMDataModel;
import com.weldazo.cnm.service.QOSConfig;
import com.weldazo.cnm.service.utility.StringUtilities;
import com.weldazo.model.CommandActionBO.CommandType;
import com.weldazo.model.CommandBO;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;
import java.util.Vector;

public class CGTFTCommandBO extends CommandBOImpl {

	/**
	 * The model is looked up once in the constructor and reused for building set strings and for
	 * publishing parsed replies.
	 */
	CNMDataModel m_objCNMDataModel;
	private static CommandBOImpl m_commandBO = null;

	public static CommandBO getInstance(CommandType commandType) {
		if (m_commandBO == null) {
			m_commandBO = new CGTFTCommandBO("CGTFT");
		}
		m_commandBO.setCommandType(commandType);
		return m_commandBO;
	}

	private CGTFTCommandBO(String commandName) {
		setCommandName(commandName);
		m_objCNMDataModel = CNMDataModel.getCNMDataModelInstance();
	}

	public String getRequestString() {
		return ("AT+CGTFT?");
	}

	public String getTestString() {
		return ("AT+CGTFT=?");
	}

	public String getSetCommandString() {
		String strCommand = " ";
		String param = "";
		// Each of the nine fields is trimmed, so none of the getters may return null.
		TFTDownlinkBO tft = m_objCNMDataModel.getTFTDownlinkBO();
		System.out.println("CGTFTCommandBO.getSetCommandString()"
				+ tft.getSourceAddAndSubnetMask().trim());
		System.out.println("CGTFTCommandBO.getSetCommandString()"
				+ tft.getProtocolNumber().trim());
		System.out.println("CGTFTCommandBO.getSetCommandString()"
				+ tft.getIpsecSecurityParameterIndex().trim());
		System.out.println("CGTFTCommandBO.getSetCommandString()"
				+ tft.getTOSAndMask().trim());
		// Joins the nine trimmed fields with commas in this fixed order, so fields "1","2","3",...
		// produce "AT+CGTFT=1,2,3,..."; an empty field leaves two commas in a row.
		param = tft.getSecondaryPDPId().trim() + ","
				+ tft.getPacketFilterIdentifier().trim() + ","
				+ tft.getEvaluationPrecedenceIndex().trim() + ","
				+ tft.getSourceAddAndSubnetMask().trim() + ","
				+ tft.getProtocolNumber().trim() + ","
				+ tft.getDestinationPortRange().trim() + ","
				+ tft.getSourcePortRange().trim() + ","
				+ tft.getIpsecSecurityParameterIndex().trim() + ","
				+ tft.getTOSAndMask().trim();
		strCommand = "AT+CGTFT=" + param;
		return strCommand;
	}

	public boolean processResponse(String strReceivedData) {
		String parsedResponse = "";
		String okRemoved = "";
		String readResponse = " ";
		String errorCode = "";
		boolean stringEnd = false;
		List response = new ArrayList();
		List readResponseList = new Vector();
		List list = null;
		StringTokenizer st = null;
		int okIndex = 0;
		int cgtftIndex = 0;
		int colonIndex = 0;
		int commaIndex = 0;
		strReceivedData.indexOf("+CME ERROR");
		// Removing the CRLF pairs joins the records into one line, such as "+CGTFT: 1,...+CGTFT:
		// 2,...", which the loop then splits at each prefix.
		parsedResponse = StringUtilities.oldReplace(strReceivedData, "\r\n",
				"").trim();
		if (parsedResponse.startsWith("+CGTFT:")) {
			// The reply is expected to end with OK; without it lastIndexOf gives -1, and substring
			// throws StringIndexOutOfBoundsException.
			okIndex = parsedResponse.lastIndexOf("OK");
			parsedResponse = parsedResponse.substring(0, okIndex);
			while (true) {
				list = new Vector();
				// The search starts at index 7, just past this record's own "+CGTFT:", so it finds
				// the start of the next record or returns -1 on the last one.
				cgtftIndex = parsedResponse.indexOf("+CGTFT:", 7);
				colonIndex = parsedResponse.indexOf(":");
				// Cutting past ": " shifts the text. For a record starting "+CGTFT: " (8 chars),
				// the next record now starts at cgtftIndex - 8, so this record ends there and
				// the next one begins there.
				parsedResponse = parsedResponse.substring(colonIndex + 2);
				if (cgtftIndex == -1) {
					stringEnd = true;
					readResponse = parsedResponse;
				} else {
					readResponse = parsedResponse.substring(0, cgtftIndex - 8);
				}
				// StringTokenizer skips empty fields, so "1,,3" gives two tokens; each record
				// needs at least thirteen non-empty fields, or list.get throws
				// IndexOutOfBoundsException.
				st = new StringTokenizer(readResponse, ",");
				while (st.hasMoreTokens()) {
					String token = st.nextToken();
					list.add(token);
				}
				QOSConfig qosConfig = new QOSConfig(list.get(0).toString(),
						list.get(1).toString(), list.get(2).toString(),
						list.get(3).toString(), list.get(4).toString(),
						list.get(5).toString(), list.get(6).toString(),
						list.get(7).toString(), list.get(8).toString(),
						list.get(9).toString(), list.get(10).toString(),
						list.get(11).toString(), list.get(12).toString());
				readResponseList.add(qosConfig);
				if (stringEnd) {
					response = readResponseList;
					break;
				}
				parsedResponse = parsedResponse.substring(cgtftIndex - 8);
			}
		}
		// The list is empty unless the reply started with "+CGTFT:", and it holds every record in
		// reply order.
		m_objCNMDataModel.setCGTFTResponse(response);
		return true;
	}

	public String getQueryString() {
		String queryStr = "AT+" + getCommandName();

		// EXEC, and any type that matches no branch, returns the bare "AT+CGTFT".
		if (CommandType.EXEC.equals(getCommandType())) {
		} else if (CommandType.SET.equals(getCommandType())) {
			return getSetCommandString();
		} else if (CommandType.TEST.equals(getCommandType())) {
			return getTestString();
		} else if (CommandType.READ.equals(getCommandType())) {
			return getRequestString();

		}

		return queryStr;
	}

}
