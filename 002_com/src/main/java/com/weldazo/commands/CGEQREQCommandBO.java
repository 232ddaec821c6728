package com.weldazo.commands;

import com.weldazo.cnm.bo.PDPContext;
import com.weldazo.cnm.bo.QOS;
import com.weldazo.cnm.model.CNMDataModel;
import com.weldazo.cnm.service.QOSConfig;
import com.weldazo.cnm.service.utility.StringUtilities;
import com.weldazo.model.CommandActionBO;
import com.weldazo.model.CommandBO;
import com.weldazo.userprofiles.bo.ConnectionInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;
import java.util.Vector;

/**This class is responsible to handle the Set/Request/Test command of CGEQREQ.
 * 
 */
public class CGEQREQCommandBO extends CommandBOImpl {

	/**
	 * Data model fetched once when the shared instance is built; it supplies the PDP context, the
	 * connection info and receives parsed responses.
	 */
	private CNMDataModel m_objCNMDataModel;

	String m_StrMode;

	/**
	 * These fields live on the shared instance and keep their last values between calls, so they
	 * are not reset per command.
	 */
	String m_strTransferDelay = "500", m_strMaxBitRateUL = "0",
			m_strMaxBitRateDL = "0", m_strErrorCode;

	// Supported Test Values
	private List m_trafficClassSupportedValuesList;

	private String m_strSupportedMaximumBitRateUL;

	private String m_strSupportedMaximumBitRateDL;

	private String m_strSupportedMinimumBitRateUL;

	private String m_strSupportedMinimumBitRateDL;

	private List m_deliveryOrderSupportedValuesList;

	private List m_maxSDUSizeSupportedValuesList;

	private List m_SDUErrorRatioSupportedValesList;

	private List m_residualBitErrorRatioSupportedValesList;

	private List m_deliveryOfErrSDUSupportedValuesList;

	private List m_transferDelaySupportedValuesList;

	private static CommandBOImpl m_commandBO = null;

	/**
	 * This method is used to get an instance of this class.
	 * @param commandType command type
	 * @return CommandBO object
	 */
	public static CommandBO getInstance(CommandActionBO.CommandType commandType) {
		// Only one instance is ever built; each call overwrites its command type, so the most
		// recent caller's type is the one used.
		if (m_commandBO == null) {
			m_commandBO = new CGEQREQCommandBO("CGEQREQ");
		}

		m_commandBO.setCommandType(commandType);

		return m_commandBO;
	}

	private CGEQREQCommandBO(String commandName) {
		this.setCommandName(commandName);
		m_objCNMDataModel = CNMDataModel.getCNMDataModelInstance();
	}

	public String getRequestString() {
		return "AT+CGEQREQ?";
	}

	public String getTestString() {
		return "AT+CGEQREQ=?";
	}

	/**
	 * Method to get the set string
	 * @return set string
	 */
	public String getSetCommandString() {
		String strContextId = "";
		PDPContext pdpContext = m_objCNMDataModel.getPDPContext();

		System.out.println("CGEQREQCommandBO.getSetCommandString()"
				+ pdpContext.getQOS());

		QOS qos = pdpContext.getQOS();

		ConnectionInfo connectionInfo = m_objCNMDataModel
				.getCurrentConnectionInfo();

		// Only type "P" uses the primary context id; any other type uses the secondary id.
		if (pdpContext.getContextType().equals("P")) {
			strContextId = pdpContext.getPrimaryPDPContextID();
		} else {
			strContextId = pdpContext.getSecondaryPDPContextID();
		}

		// The transfer delay is "4000" with error correction and "500" without it.
		if (connectionInfo.getErrorCorrection())
			m_strTransferDelay = "4000";
		else
			m_strTransferDelay = "500";

		// "Standard" (any case) takes UL and DL rates from the QOS; otherwise the single desired
		// rate is used for both directions.
		if (connectionInfo.getConnectionQOS().equalsIgnoreCase("Standard")) {
			m_strMaxBitRateDL = qos.getMaxBitRateDL();
			m_strMaxBitRateUL = qos.getMaxBitRateUL();
		} else {
			m_strMaxBitRateDL = connectionInfo.getDesiredRate();
			m_strMaxBitRateUL = connectionInfo.getDesiredRate();
		}

		// Order is cid, traffic class, max UL, max DL, guaranteed UL, guaranteed DL (same as max),
		// delivery order, max SDU size, quoted SDU error ratio, quoted residual BER, delivery of
		// erroneous SDUs, transfer delay, THP. With cid "1", class "3" and rates 64/384 it starts
		// "AT+CGEQREQ=1,3,64,384,64,384,".
		String strParam = strContextId + "," + qos.getTrafficClass() + "," +
		// Maximum bit rate(UL)
				m_strMaxBitRateUL
				+ "," +
				// Maximum bit rate(DL)
				m_strMaxBitRateDL
				+ "," +

				// Guaranteed bit rate(UL)
				m_strMaxBitRateUL
				+ "," +
				// Guaranteed bit rate(DL)
				m_strMaxBitRateDL
				+ "," + qos.getDeliveryOrder() + "," + qos.getMaxSDUSize()
				+ ",\"" + qos.getSDUErrorRatio() + "\"" + ",\""
				+ qos.getResidualBitErrorRatio() + "\"" + ","
				+ qos.getDeliveryOfErrorneousSDUs() + "," + m_strTransferDelay
				+ "," +

				qos.getTHP();
		return "AT+CGEQREQ=" + strParam;
	}

	/**
	 * Parses a response of the form +CGEQREQ: <values> (one or more entries)
	 * into QOSConfig objects and stores the list in the CNM data model.
	 * Outside test mode every entry is parsed; in test mode or for any other
	 * response an empty list is stored.
	 * 
	 * @param strReceivedData The response string from the modem
	 * @return always true
	 */
	public boolean processResponse(String strReceivedData) {

		// Server response string
		String parsedResponse = "";

		// Holds the data, generated from each command
		List m_arlResponseList = new ArrayList();

		// store index of various characters
		int okIndex = 0, colonIndex = 0, nextPrefixIndex = 0;

		// holds the values of a single entry of the response
		String str = " ";

		// stop the inserting string into the list if it reaches the end of the
		// whole respponse string
		boolean m_blnEndOfString = false;

		List tempArrayList = new Vector();
		List listCGEQREQResponse = null;
		
		StringTokenizer st = null;
		
		// Setting the response string
		parsedResponse = StringUtilities.oldReplace(strReceivedData, "\r\n", "");
		// Line breaks are removed before trimming, so several entries end up on one line and are
		// split by their prefix below.
		parsedResponse = parsedResponse.trim();

		// If response string from server is of the form +CGEQREQ:<value>

		if (parsedResponse.startsWith("+CGEQREQ:")) {
			// cuts off the trailing OK of the response string
			okIndex = parsedResponse.lastIndexOf("OK");
			// Everything from the last "OK" onward is dropped.
			parsedResponse = parsedResponse.substring(0, okIndex);
			// In test mode no entry is parsed and an empty list is stored.
			if (!CommandActionBO.CommandType.TEST.equals(getCommandType())) {
				while (true) {
					listCGEQREQResponse = new Vector();

					// finds for another "CGEQREQ" string in the whole response
					nextPrefixIndex = parsedResponse.indexOf("+CGEQREQ:", 9);
					// finds location of ":" character in the whole response
					// string.
					colonIndex = parsedResponse.indexOf(":");
					// deletes the part before ":" and ":" in the response
					parsedResponse = parsedResponse.substring(colonIndex + 2);
					if (nextPrefixIndex == -1) {
						m_blnEndOfString = true;
						str = parsedResponse;
					} else {
						str = parsedResponse.substring(0, nextPrefixIndex - colonIndex - 2);
					}

					// generates the information of "," values from the response
					// string
					st = new StringTokenizer(str, ",", true);
					// Delimiters are returned so that empty fields are kept as empty strings.
					String prevToken = ",";
					while (st.hasMoreTokens()) {
						String tempString = st.nextToken();
						if (!tempString.equals(",")) {
							listCGEQREQResponse.add(tempString);
						} else if (prevToken.equals(",")) {
							listCGEQREQResponse.add("");
						}
						prevToken = tempString;
					}
					if (prevToken.equals(",")) {
						listCGEQREQResponse.add("");
					}

					// Omitted trailing values are stored as empty strings, and tokens past 13 are
					// ignored.
					while (listCGEQREQResponse.size() < 13) {
						listCGEQREQResponse.add("");
					}
					QOSConfig qosConfig = new QOSConfig(
							(String) listCGEQREQResponse.get(0),
							(String) listCGEQREQResponse.get(1),
							(String) listCGEQREQResponse.get(2),
							(String) listCGEQREQResponse.get(3),
							(String) listCGEQREQResponse.get(4),
							(String) listCGEQREQResponse.get(5),
							(String) listCGEQREQResponse.get(6),
							(String) listCGEQREQResponse.get(7),
							(String) listCGEQREQResponse.get(8),
							(String) listCGEQREQResponse.get(9),
							(String) listCGEQREQResponse.get(10),
							(String) listCGEQREQResponse.get(11),
							(String) listCGEQREQResponse.get(12));

					tempArrayList.add(qosConfig);

					if (m_blnEndOfString) {
						m_arlResponseList = tempArrayList;
						break;
					} else {
						parsedResponse = parsedResponse.substring(nextPrefixIndex - colonIndex - 2);
					}
				}
			}
		}
		
		// Always stored, so a response without the prefix replaces any earlier list with an empty
		// one.
		m_objCNMDataModel.setCGEQREQResponse(m_arlResponseList);
		
		return true;
	}

	/**
	 * Method to get the suported traffic classes
	 * @return supported traffic classes
	 */
	public List getSupportedTrafficClasses() {
		return m_trafficClassSupportedValuesList;
	}
	
	/**
	 * Method to get the supported uploading rate
	 * @return supported uploading rate
	 */
	public String getSupportedMaximumBitRateUL() {
		return m_strSupportedMaximumBitRateUL;
	}
	
	/**
	 * Method to get the supported downloading rate
	 * @return supported downloading rate
	 */
	public String getSupportedMaximumBitRateDL() {
		return m_strSupportedMaximumBitRateDL;
	}
	
	/**
	 * Method to get the supported miminum uploading rate
	 * @return supported miminum uploading rate
	 */
	public String getSupportedMinimumBitRateUL() {
		return m_strSupportedMinimumBitRateUL;
	}
	
	/**
	 * Method to get the supported miminum downloading rate
	 * @return supported miminum downloading rate
	 */
	public String getSupportedMinimumBitRateDL() {
		return m_strSupportedMinimumBitRateDL;
	}
	
	/**
	 * Method to get the supported delivery order
	 * @return supported delivery order
	 */
	public List getDeliveryOrderSupportedValues() {
		return m_deliveryOrderSupportedValuesList;
	}
	
	/**
	 * Method to get the supported max SDU Size
	 * @return supported max value
	 */
	public List getMaxSDUSizeSupportedValuesList() {
		return m_maxSDUSizeSupportedValuesList;
	}
	
	/**
	 * Method to get the supported SDU error ratio
	 * @return supported SDU error ratio
	 */
	public List getSDUErrorRatioSupportedValesList() {
		return m_SDUErrorRatioSupportedValesList;
	}
	
	/**
	 * Method to get the supported residual bit Error ratio
	 * @return supported residual bit Error ratio
	 */
	public List getResidualBitErrorRatioSupportedValesList() {
		return m_residualBitErrorRatioSupportedValesList;
	}
	
	/**
	 * Method to get the supported delivery of Erroneous SDUs
	 * @return supported delivery of Erroneous SDUs
	 */
	public List getDeliveryOfErrSDUSupportedValuesList() {
		return m_deliveryOfErrSDUSupportedValuesList;
	}
	
	/**
	 * Method to get the supported transfer delay
	 * @return supported transfer delay
	 */
	public List getTransferDelaySupportedValuesList() {
		return m_transferDelaySupportedValuesList;
	}

	public String getQueryString() {

		String queryStr = "AT_" + getCommandName();
		// EXEC, or a type that matches none of these, returns "AT_" plus the name, not an "AT+"
		// string.
		if (!CommandActionBO.CommandType.EXEC.equals(getCommandType())) {
			if (CommandActionBO.CommandType.SET.equals(getCommandType())) {
				return getSetCommandString();
			} else if (CommandActionBO.CommandType.TEST.equals(getCommandType())) {
				return getTestString();
			} else if (CommandActionBO.CommandType.READ.equals(getCommandType())) {
				return getRequestString();
			}
		}
		return queryStr;

	}

}
