package com.weldazo.commands;

import com.weldazo.cnm.bo.TFTUplinkBO;
import com.weldazo.cnm.model.CNMDataModel;
import com.weldazo.cnm.service.utility.StringUtilities;
import com.weldazo.model.CommandActionBO;
import com.weldazo.model.CommandBO;

/**
 * AT_ITFT command. The set parameters are read from the uplink TFT settings in the CNM data model,
 * and the reply is stored there too.
 */
public class ITFTCommandBO extends CommandBOImpl {

	private static CommandBOImpl m_commandBO = null;
	CNMDataModel m_objCNMDataModel;

	/**
	 * Provides an instance of <code>ITFTCommandBO</code> for a mention command
	 * type
	 * 
	 * @param strCommandType
	 *            specifies the command type for which <code>ITFTCommandBO</code>
	 *            instance is required
	 * @return command
	 */

	public static CommandBO getInstance(CommandActionBO.CommandType strCommandType) {
		if (m_commandBO == null) {
			m_commandBO = new ITFTCommandBO("ITFT");
		}
		m_commandBO.setCommandType(strCommandType);
		return m_commandBO;
	}

	private ITFTCommandBO(String strCommandName) {
		this.setCommandName(strCommandName);
		// The data model instance is fetched once, and every later call uses it.
		m_objCNMDataModel = CNMDataModel.getCNMDataModelInstance();

	}

	public String getRequestString() {
		return "AT_ITFT?";
	}

	public String getTestString() {
		return "AT_ITFT=?";
	}

	public String getSetCommandString() {
		String strCommand = " ";
		String param = "";
		// Parameters come from the uplink TFT settings held in the data model
		TFTUplinkBO tft = m_objCNMDataModel.getTFTUplinkBO();
		// The nine fields are joined in a fixed order, and the device reads them by position. A
		// null getter value becomes the text "null".
		param = tft.getSecondaryPDPId()+ ","+ tft.getPacketFilterIdentifier() + "," + tft.getEvaluationPrecedenceIndex() + 
			 		","+ tft.getDestinationAddAndSubnetMask() + "," + tft.getProtocolNumber() + "," + 
			 		tft.getDestinationPortRange() + "," + tft.getSourcePortRange() + "," + tft.getIpsecSecurityParameterIndex() + 
			 		","+ tft.getTOSAndMask();
		strCommand = "AT_ITFT=" + param;
		return strCommand;
	}

	public boolean processResponse(String strReceivedData) {
		String parsedResponse = "";
		String strErrorCode = "";
		int nColonIndex = 0;

		// CRLF is replaced by a space, not removed, so the lines of a multi-line reply stay
		// separated. The reply is stored without parsing.
		parsedResponse = StringUtilities.oldReplace(strReceivedData, "\r\n", " ").trim();
		m_objCNMDataModel.setITFTResponse(parsedResponse);
		return true;
	}

	/**
	 * Prepare the query string based on the command type. The prepared
	 * querystring will be sent to AT interface.
	 * 
	 * @return queryString Prepared query string The prepared querystring will
	 *         be sent to AT interface.
	 */

	public String getQueryString() {
		// EXEC, or an unmatched type, sends the bare "AT_ITFT".
		String queryStr = "AT_" + getCommandName();

		if(!CommandActionBO.CommandType.EXEC.equals(getCommandType())) {
			if(CommandActionBO.CommandType.SET.equals(getCommandType())) {
				return getSetCommandString();
			} else if(CommandActionBO.CommandType.TEST.equals(getCommandType())) {
				return getTestString();
			} else if(CommandActionBO.CommandType.READ.equals(getCommandType())) {
				return getRequestString();
			}
		}
		return queryStr;
	}
}
