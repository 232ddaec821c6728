/*
 * Builds the AT_ITNAT command string for the current command type and parses the modem's reply
 * into the NAT response list of the shared CIFDataModelBO. When the reply carries a single name
 * and code pair, it also sets the IPRenewal status. getInstance hands out one shared object and
 * overwrites its command type on every call, so getQueryString and processResponse act on whatever
 * type was set last. EXEC throws; SET, TEST and READ each have their own builder.
 */
package com.weldazo.commands;

import com.weldazo.cif.bo.CIFDataModelBO;
import com.weldazo.cif.service.ParameterExtractor;
import com.weldazo.cif.service.StringUtilities;
import com.weldazo.cnm.service.IPRenewal;
import com.weldazo.commands.exception.CommandTypeNotSupportedException;
import com.weldazo.model.CommandActionBO;
import com.weldazo.model.CommandBO;
import com.weldazo.ut.UTDetails;

import java.util.ArrayList;

public class ITNATCommandBO extends CommandBOImpl {
	/**
	 * Created on the first getInstance call and reused afterwards; each later call only changes
	 * its command type.
	 */
	private static CommandBOImpl commandBO = null;

	private ITNATCommandBO(final String commandName) {
		setCommandName(commandName);
	}
	
	public static CommandBO getInstance(final CommandActionBO.CommandType commandType) {
		if (commandBO == null) {
			commandBO = new ITNATCommandBO("ITNAT");
		}
		
		commandBO.setCommandType(commandType);
		return commandBO;
	}
	
	@Override
	public String getQueryString() {
		// Returned unchanged only when the type matches none of the four branches, for example a
		// null type.
		String queryString = "AT_" + getCommandName();
		if (CommandActionBO.CommandType.EXEC.equals(getCommandType())) {
			throw new CommandTypeNotSupportedException();
		} else if (CommandActionBO.CommandType.SET.equals(getCommandType())) {
			queryString = getSetCommandString();
		} else if (CommandActionBO.CommandType.TEST.equals(getCommandType())) {
			queryString = getTestString();
		} else if (CommandActionBO.CommandType.READ.equals(getCommandType())) {
			queryString = getRequestString();
		}
		return queryString;
	}

	public String getRequestString() {

		String subParam = "";
		// The mode is compared without regard to case, so "yes" gives "AT_ITNAT?eth" and any other
		// value gives "AT_ITNAT?".
		if (UTDetails.getDetails().getNATMode().equalsIgnoreCase("YES")) {
			subParam = "eth";
		}
		return "AT_ITNAT?" + subParam;
		
	}
	
	
	public String getTestString() {
		return "AT_ITNAT=?";

	}

	public String getSetCommandString() {
		CIFDataModelBO modelBO = CIFDataModelBO.getCIFDataModelBO();

		// Precondition: the input data must hold at least two items. For example, ["1", "0"] gives
		// "AT_ITNAT=1,0".
		ArrayList parameterList = modelBO.getInputData();

		String strValueForFirstParam = parameterList.get(0).toString();
		String strValueForSecondParam = parameterList.get(1).toString();

		return "AT_ITNAT=" + strValueForFirstParam + "," + strValueForSecondParam;

	}
	
	@Override
	public boolean processResponse(String strMessage) {
		String strVendorCode = "";
		String strVendorName = "";
		String strNATMode = "";
		String strTemp = "";
		int index = 0;
		int indexOfParanthesis = 0;
		int indexOfFirstParanthesis = 0;
		int indexOfSecondParanthesis = 0;
		int indexOfComma = 0;
		int indexOfCommaFirst = 0;
		int indexOfFirstDoubleCoats = 0;
		boolean bHasParanthesis = false;
		boolean bIsITNATResponse = false;
				
		ParameterExtractor extractor = new ParameterExtractor();
		ArrayList parameterList = null;
        ArrayList lstNATData = null;
		
		// get the "+CME ERROR" index
		index = strMessage.indexOf("+CME ERROR");		
		// Removing CR/LF pairs lets a reply such as "\r\n_ITNAT: ..." pass the prefix check below.
		strMessage = StringUtilities.oldReplace(strMessage, "\r\n", "").trim();
		
		if (index == -1) {
			
			if (strMessage.startsWith("_ITNAT:")) {
				bIsITNATResponse = true;
			}
			
			if (bIsITNATResponse) {
				// The reply must contain "OK"; otherwise lastIndexOf gives -1 and substring
				// throws.
				strMessage = strMessage.substring(0, strMessage.lastIndexOf("OK"));
				indexOfParanthesis = strMessage.indexOf("(");
				if (indexOfParanthesis != -1) {
					bHasParanthesis = true;
					
				}
			}
			
			if (bIsITNATResponse && bHasParanthesis) {
				// strTemp starts at the first parenthesised group
				strTemp = strMessage.substring(indexOfParanthesis);
				indexOfFirstParanthesis = strTemp.indexOf(")");
				
				// Example "_ITNAT: (a,b),(c,d)": strTemp is "(a,b),(c,d)" and the first ")" is at
				// 4, so "a,b" is extracted. The +2 then skips ")" and ",", leaving "(c,d)", from
				// which "c,d" is extracted. Both groups' parameters end up in one list.
				parameterList = extractor.getParameterList(strTemp.substring(1, indexOfFirstParanthesis));
				strTemp = strTemp.substring(indexOfFirstParanthesis + 2);
				indexOfSecondParanthesis = strTemp.indexOf(")");			
				parameterList.addAll(extractor.getParameterList(strTemp.substring(1, indexOfSecondParanthesis)));
				CIFDataModelBO.getCIFDataModelBO().setNATResponseList(parameterList);
			}
			
			if (bIsITNATResponse && !bHasParanthesis) {
				//get vendor name
				indexOfCommaFirst = strMessage.indexOf(":");
				indexOfComma = strMessage.indexOf(",");
				// Example "_ITNAT: \"eth\",0": the name starts two characters after the colon,
				// which skips the space, and gives "\"eth\"". The quote strip below turns it into
				// "eth", and the code is "0".
				strVendorName = strMessage.substring(indexOfCommaFirst + 2, indexOfComma);
				indexOfFirstDoubleCoats = strVendorName.lastIndexOf('\"');
				if (indexOfFirstDoubleCoats != -1) {
					strVendorName = strVendorName.substring(1, indexOfFirstDoubleCoats);
				}
				
				lstNATData = new ArrayList();
				lstNATData.add(strVendorName);
				strVendorCode = strMessage.substring(indexOfComma + 1);
				strVendorCode = StringUtilities.oldReplace(strVendorCode, "\r\n", "").trim();
				lstNATData.add(strVendorCode);
				CIFDataModelBO.getCIFDataModelBO().setNATResponseList(lstNATData);
				
				// Renewal is turned on only for the pair eth and 0, compared without regard to
				// case; every other pair turns it off.
				if (strVendorName.equalsIgnoreCase("eth") && strVendorCode.equalsIgnoreCase("0")){
					IPRenewal.getInstance().setIPRenewalStatus(true);
				} else {
					IPRenewal.getInstance().setIPRenewalStatus(false);
				}
				
			}			
			
		}

		// Always true, even for error replies or replies that do not match.
		return true;
	}

}
