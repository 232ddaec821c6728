package com.weldazo.commands;

import com.weldazo.cnm.bo.TFTDownlinkBO;
import com.weldazo.cnm.model.CNMDataModel;
import com.weldazo.cnm.service.utility.StringUtilities;
import com.weldazo.model.CommandActionBO.CommandType;
import com.weldazo.model.CommandBO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * CGTFTCommandBO class is used for getting the CGTFT command,
 * generating its query string,setting its parameters. This is a singleton
 * class and used for getting the TFT down link.
 * 
 */
public class CGTFTCommandBO extends CommandBOImpl {

	/*Contains instance of CNMDataModel*/
	CNMDataModel m_objCNMDataModel;
	
	private static CommandBOImpl m_commandBO = null;

	/**
	 * This method gives singleton instance of CGTFTCommandBO. 
	 * @param commandType command type
	 */
	public static CommandBO getInstance(final CommandType commandType) {
		// One shared instance. Each call replaces its command type before returning it.
		if (m_commandBO == null) {
			m_commandBO = new CGTFTCommandBO("CGTFT");
		}
		m_commandBO.setCommandType(commandType);
		return m_commandBO;
	}

	/**
	 * CGTFTCommandBO constructor is used to get instances of CNMDataModel.
	 * @param commandName command name
	 */
	public CGTFTCommandBO(final String commandName) {
		setCommandName(commandName);
		m_objCNMDataModel = CNMDataModel.getCNMDataModelInstance();
	}
	
	/**
	 * This method gives query string to read the parameters of CGTFT command.
	 * @return String command to read parameters
	 */
	public String getRequestString() {
		return "AT+CGTFT?";
	}

	/**
	 * This method gives query string to check the parameters of CGTFT command.
	 * @return String command to test parameters
	 */
	public String getTestString() {
		return "AT+CGTFT=?";
	}

	/**
	 * This method gives query string to set the parameters of CGTFT command.
	 * @return String command to set parameters
	 */
	public String getSetCommandString() {
		String parameterString = "";
		String queryString = "";
		final TFTDownlinkBO tft = m_objCNMDataModel.getTFTDownlinkBO();

		// An undefined TFT sends only the context id, for example "AT+CGTFT=1".
		if (tft.isUndefine()) {
			queryString = "AT+CGTFT=" + tft.getSecondaryPDPId();
		} else {
			System.out
					.println("CGTFTCommandBO.getSetCommandString()"
							+ tft.getSourceAddAndSubnetMask().trim());
			System.out.println("CGTFTCommandBO.getSetCommandString()"
					+ tft.getProtocolNumber().trim());
			System.out.println("CGTFTCommandBO.getSetCommandString()"
					+ tft.getIpsecSecurityParameterIndex().trim());
			System.out.println("CGTFTCommandBO.getSetCommandString()"
					+ tft.getTOSAndMask().trim());

			// The nine fields are joined in this fixed order. Every getter must return non-null,
			// because each value is trimmed.
			parameterString = tft.getSecondaryPDPId().trim() + ","
					+ tft.getPacketFilterIdentifier().trim() + ","
					+ tft.getEvaluationPrecedenceIndex().trim() + ","
					+ tft.getSourceAddAndSubnetMask().trim() + ","
					+ tft.getProtocolNumber().trim() + ","
					+ tft.getDestinationPortRange().trim() + ","
					+ tft.getSourcePortRange().trim() + ","
					+ tft.getIpsecSecurityParameterIndex().trim() + ","
					+ tft.getTOSAndMask().trim();

			queryString = "AT+CGTFT=" + parameterString;
		}

		return queryString;
	}

	/**
	 * This method gives parsing of the response of command CGTFT. This
	 * response string parse and according to DataModel instances initialized
	 * to store DownLink
	 * parameters.
	 * 
	 * @param response CGTFT command's response
	 * 
	 * @return true
	 * 
	 */
	public boolean processResponse(final String response) {

		/*
		 * CGTFT Command Response Syntax
		 * 
		 * For define case
		 * 
		 * +CGTFT: <cid>, <PF_Id>, <Eval_P_I>, <S_A_S_M>, <Prot_No>,
		 * <D_P_Range>, <S_P_Range>, <IPSec_SPI>, <TOS_M> OK
		 * 
		 * For Unspecify Case
		 * 
		 * +CGTFT: <cid> The can be given in any order
		 */

		final int readLength = 10;

		Vector lst2;

		lst2 = null;

		Map<String, TFTDownlinkBO> tft_ResponseMap = new HashMap<String, TFTDownlinkBO>();

		int nErrorIndex = response.indexOf("+CME ERROR");

		String responseString = StringUtilities.oldReplace(response, "\r\n", "");
		responseString = responseString.trim();

		if (responseString.startsWith("+CGTFT:")) {

			// The response must contain "OK" after the +CGTFT data. Without it, lastIndexOf gives
			// -1 and substring throws.
			responseString = responseString.substring(0, responseString
					.lastIndexOf("OK"));

			lst2 = new Vector();

			int nEndIndex = responseString.indexOf("+CGTFT:", 7);

			// Skips the first prefix's colon and one following space, so exactly one space is
			// expected after the colon.
			responseString = responseString.substring(responseString
					.indexOf(":") + 2);

			/*
			 * Check if the command response is blank- then not to process
			 * further
			 */

			if (responseString.trim().length() == 0) {
				// A blank body returns before the model is touched, so the previously stored map
				// stays in place.
				System.out
						.println("CGTFTCommandBO.processResponse()-----------CGTFT command response is blank");
				return true;
			}

			// The delimiter argument is a set of single characters (+, C, G, T, F, :), not the
			// whole prefix. Entries are split at any of these characters.
			final StringTokenizer st = new StringTokenizer(responseString,
					"+CGTFT:");

			String[] LearnProtocolListS = null;

			while (st.hasMoreTokens()) {
				String tft_Name = null;
				LearnProtocolListS = st.nextToken().split(",");
				List LearnProtocolList = new ArrayList(readLength);
				// Each entry is padded to ten fields; fields past the end of the split become "".
				// For example, "1,2,3" yields "1", "2", "3" and seven empty strings.
				for (int nCount = 0; nCount < readLength; nCount++) {
					try {
						LearnProtocolList.add(LearnProtocolListS[nCount]
								.trim());
					} catch (final Exception e) {
						LearnProtocolList.add("");
					}

				}

				// Enum values are checked in declaration order and the first match wins. For
				// example, index 8 gives RealMedia and index 27 gives Quicklink.
				for (final TFT tft : TFT.values()) {

					// Field 2, the evaluation precedence index, is looked up only when present.
					// A non-numeric value throws NumberFormatException.
					if (!((String) LearnProtocolList.get(2)).isEmpty()
							&& tft.getEvaluationPrecedenceIndex().contains(
									Integer.valueOf((String) LearnProtocolList
											.get(2)))) {

						switch (tft) {
						case FTP:
							tft_Name = "FTP";
							break;
						case winmedia:
							tft_Name = "winmedia";
							break;
						case RealMedia:
							tft_Name = "RealMedia";
							break;
						case Quicktime:
							tft_Name = "Quicktime";
							break;
						case Quicklink:
							tft_Name = "Quicklink";
							break;
						case Streambox:
							tft_Name = "Streambox";
							break;
						}

						System.out.println("TFTName-------------" + tft_Name);
						break;
					}
				}

				final TFTDownlinkBO tftObj = new TFTDownlinkBO(
						(String) LearnProtocolList.get(0),
						(String) LearnProtocolList.get(1),
						(String) LearnProtocolList.get(2),
						(String) LearnProtocolList.get(3),
						(String) LearnProtocolList.get(4),
						(String) LearnProtocolList.get(5),
						(String) LearnProtocolList.get(6),
						(String) LearnProtocolList.get(7),
						(String) LearnProtocolList.get(8),
						(String) LearnProtocolList.get(9), tft_Name);

				// Keyed by cid, so a later entry with the same cid replaces the earlier one.
				tft_ResponseMap.put((String) LearnProtocolList.get(0), tftObj);

			}

		}

		System.out
				.println("CGTFTCommandBO.processResponse()-------------------------"
						+ tft_ResponseMap);

		// The stored map is replaced even when the response did not start with +CGTFT. In that
		// case it is set to an empty map.
		m_objCNMDataModel.setCGTFTResponseMap(tft_ResponseMap);

		return true;

	}

	/**
	 * This method will return the query string to be sent to the modem based on
	 * command method type.
	 */
	public String getQueryString() {
		String value = "AT_" + getCommandName();
		if (CommandType.EXEC.equals(getCommandType())) {

		} else if (CommandType.SET.equals(getCommandType())) {
			value = getSetCommandString();
		} else if (CommandType.TEST.equals(getCommandType())) {
			value = getTestString();
		} else if (CommandType.READ.equals(getCommandType())) {
			value = getRequestString();
		}
		return value;
	}

	/**
	 * Known TFTs, each identified by the evaluation precedence indices that
	 * belong to it.
	 */
	enum TFT {

		/**
		 * Each evaluation precedence index should appear under one TFT only, because lookup stops
		 * at the first match.
		 */
		FTP(1), winmedia(2, 3, 4, 5, 6), RealMedia(7, 8, 9), Quicktime(10, 11,
				12), Quicklink(13, 14, 15, 16, 17, 18, 19, 20, 21, 26, 27, 28,
				29, 30), Streambox(22, 23, 24, 25);

		// Arraylist to store the Eval precedence Index
		List<Integer> lstEvaluationPrecedenceIndex = new ArrayList<Integer>();

		/**
		 * Private TFT constructor add array of TFT parameters to
		 * lstEvaluationPrecedenceIndex
		 * Collection.
		 */
		private TFT(Integer... nIndex) {
			for (final Integer nEvalulationIndex : nIndex) {
				lstEvaluationPrecedenceIndex.add(nEvalulationIndex);
			}
		}

		/**
		 * This method return the parameter of TFT.
		 * 
		 */
		List<Integer> getEvaluationPrecedenceIndex() {
			return lstEvaluationPrecedenceIndex;
		}
	}

}
