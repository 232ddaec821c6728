/*
 * Builds the AT_INIS command text and parses its reply, a list of quoted names each followed by a
 * comma and a value. processResponse clears the CIFDataModelBO response map, then adds each name
 * and value to it. It also collects the pairs as InterfaceConfig objects, which go to both
 * TelephonyDataModelBo and CIFDataModelBO. A reply of just OK is passed to TelephonyDataModelBo as
 * a string. getInstance hands out one shared instance whose command type is reset on every call.
 */
package com.weldazo.commands;

import com.weldazo.cif.bo.CIFDataModelBO;
import com.weldazo.cif.service.StringUtilities;
import com.weldazo.model.CommandActionBO;
import com.weldazo.model.CommandBO;
import com.weldazo.telephony.Model.TelephonyDataModelBo;
import com.weldazo.telephony.bo.InterfaceConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class INISCommandBO extends CommandBOImpl {
	private static CommandBOImpl commandBO = null;

	private INISCommandBO(String s) {
		setCommandName(s);
	}

	/**
	 * Returns the instance of INISCommandBO.
	 */
	public static CommandBO getInstance(CommandActionBO.CommandType commandType) {
		if (commandBO == null) {
			commandBO = new INISCommandBO("INIS");
		}
		commandBO.setCommandType(commandType);
		return commandBO;
	}

	public String getQueryString() {
		// EXEC and unmatched types send the bare "AT_INIS", the same text getExecString returns.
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
		return "AT_INIS?";
	}

	public String getTestString() {
		return "AT_INIS=?";
	}

	public String getSetCommandString() {
		String queryString_set = "";
		String set_ep = "";
		String set_val = "";

		// Get the previously set input data
		CIFDataModelBO cifDataModelBO = CIFDataModelBO.getCIFDataModelBO();
		ArrayList list = cifDataModelBO.getInputData();
		set_ep = (String) list.get(0);
		set_val = (String) list.get(1);

		// The first entry is quoted and the second is not, so "x" and "1" give AT_INIS="x",1.
		queryString_set = "AT_INIS=" + "\"" + set_ep + "\"" + "," + set_val;
		return queryString_set;
	}

	public String getExecString() {
		return "AT_INIS";
	}

	

	public boolean processResponse(String resp) {
		String epNumber = "";
		int token_len = 0;
		int infoString_index = 0;
		int k = 0;
		int end_length = 0;
		String infoString = "";
		String epLongName = "";
		String epEnabled = "";
		int i = 0;
		List list = new Vector();

		// remove all line breaks

		infoString = resp;
		// Line breaks are removed before the prefix checks, so entries on separate lines run
		// together.
		infoString = StringUtilities.oldReplace(infoString, "\r\n", "").trim();

		// The map is cleared before the prefix check, so this also happens for an OK reply or an
		// unrecognized one.
		CIFDataModelBO.getCIFDataModelBO().clearResponseMap();

		if (infoString.startsWith("_INIS")) { 

			// Cuts at the last "OK", dropping the trailing status.
			infoString = infoString.substring(0, infoString.lastIndexOf("OK"));

			// Starts the search past the first "_INIS:" header, which is six characters long, so
			// nextPtr finds the following header.
			int currentPtr = 6;
			
			while (true) {
				int nextPtr = infoString.indexOf("_INIS:", currentPtr);
				
				String subInfoStr;
				// the last entry takes the rest of the response
				if (nextPtr == -1) {
					// Marks this as the final entry so the loop ends after storing it.
					i = 1;
					subInfoStr = infoString;
				} else {
					subInfoStr = infoString.substring(0, nextPtr);
				}

				int startIdx = subInfoStr.indexOf(":");
				int commaIdx = subInfoStr.indexOf(",");
				// Skips the colon and one following character; for `_INIS: "a",1` the key is
				// `"a"`, which the quote check below reduces to a.
				String key = subInfoStr.substring(startIdx + 2, commaIdx);
				if (key.lastIndexOf('\"')!=-1) {
					key = key.substring(1, key.lastIndexOf('\"'));
				}
				
				String value = subInfoStr.substring(commaIdx + 1);
				value=value.trim();
				
				CIFDataModelBO.getCIFDataModelBO().addKeyValue(key, value);
				list.add(new InterfaceConfig(key, value));
				
				if (i != 0) {
					break;
				}
				// Advance to the next "_INIS:" header, whatever the value length.
				// `_INIS: "a",1_INIS: "b",2` yields a=1 and b=2.
				infoString = infoString.substring(nextPtr);

			}

			

			TelephonyDataModelBo _tmBo = TelephonyDataModelBo.getTelphonyServiceBo();
			
			//Use this to store data
			_tmBo.setCommandResp(list);
			
			CIFDataModelBO.getCIFDataModelBO().setINISResponseList(list);

		} else if (infoString.startsWith("OK")) {

			TelephonyDataModelBo tmBo = TelephonyDataModelBo.getTelphonyServiceBo();
			tmBo.setCommandResp(infoString);

		}

		return true;
	}

}
