package com.weldazo.commands;

import com.weldazo.commands.exception.CommandTypeNotSupportedException;
import com.weldazo.commonlib.ConstantClass;
import com.weldazo.contacts.bo.Contact;
import com.weldazo.contacts.service.ContactManager;
import com.weldazo.contacts.service.StringUtilities;
import com.weldazo.model.CommandActionBO;
import com.weldazo.model.CommandBO;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * The Class CPBRCommandBO.
 */
public class CPBRCommandBO extends CommandBOImpl {

	/** The Constant RESPONSE_PREFIX. */
	private static final String RESPONSE_PREFIX = "+CPBR:";

	/** The mem. */
	private String mem = "";

	/** The m_str mode. */
	private String m_strMode;

	/** The m_arl response list. */
	private List m_arlResponseList = null;

	/** The m_b success. */
	private boolean m_bSuccess = true;

	/** The str error code. */
	private String strErrorCode = "";

	/** The st. */
	StringTokenizer st = null;

	/** The vector list cpbr. */
	Vector vectorListCPBR = null;

	/** The m_str storage. */
	private String m_strStorage = "";

	/** The command bo. */
	private static CommandBOImpl commandBO = null;

	/**
	 * Instantiates a new cPBR command bo.
	 * 
	 * @param aCommandName
	 *            the a command name
	 */
	private CPBRCommandBO(String aCommandName) {

		this.setCommandName(aCommandName);
		m_arlResponseList = new ArrayList();
	}

	/**
	 * Gets the single instance of CPBRCommandBO.
	 * 
	 * @param aCommandType
	 *            the a command type
	 * @return single instance of CPBRCommandBO
	 */
	public static CommandBO getInstance(CommandActionBO.CommandType aCommandType) {

		if (commandBO == null) {

			commandBO = new CPBRCommandBO("CPBR");
		}
		commandBO.setCommandType(aCommandType);
		return commandBO;
	}

	/**
	 * Gets the query string.
	 * 
	 * @return the query string
	 */
	@Override
	public String getQueryString() {

		StringBuilder queryString = new StringBuilder();
		String strPrepareCommand = "AT+" + this.getCommandName();
		if (!(CommandActionBO.CommandType.EXEC.equals(this.getCommandType()))) {
			if (CommandActionBO.CommandType.SET.equals(this.getCommandType()))
				strPrepareCommand = getSETCommandRequest();
			else if (CommandActionBO.CommandType.TEST.equals(this.getCommandType()))
				strPrepareCommand = getTESTCommand();
			else if (CommandActionBO.CommandType.READ.equals(this.getCommandType()))
				throw new CommandTypeNotSupportedException();

		}

		queryString.append(strPrepareCommand);

		return queryString.toString();
	}

	/**
	 * Gets the tEST command.
	 * 
	 * @return the tEST command
	 */
	public String getTESTCommand() {
		m_strMode = "test";
		return "AT+CPBR=?";
	}

	/**
	 * Gets the SET command request.
	 * 
	 * @return the SET command request
	 */
	public String getSETCommandRequest() {
		System.out.println("Calling CPBRCommandBo.getSetCommand()");
		m_strMode = "set";
		// The storage captured here is stamped on every Contact parsed from the reply. It must
		// match the storage in use when the request was sent.
		mem = StringUtilities.removeQuotes(ContactManager.getObj()
				.getM_Storage());
		List lstSetResponse = ContactManager.getObj().getCPBRRespList();
		StringBuilder commandToSend = new StringBuilder("AT").append(
				"+CPBR").append("=");
		// Elements 0 and 1 of the request list are the index bounds, so 1 and 10 give
		// "AT+CPBR=1,10". The list is cleared once read.
		commandToSend.append(lstSetResponse.get(0)).append(",")
				.append(lstSetResponse.get(1));
		ContactManager.getObj().clearCPBRRespList();
		return commandToSend.toString();
	}

	/**
	 * Processes the response.
	 * 
	 * @param aRespCmd
	 *            the a resp cmd
	 * @return true, if successful
	 */
	public boolean processResponse(String aRespCmd) {
		// processResponse needs getQueryString to have set the mode first. Otherwise m_strMode is
		// null and equals throws.
		ContactManager.getObj().clearCPBRRespList();
		m_bSuccess = true;
		aRespCmd = StringUtilities.removeBeginNewLine(aRespCmd);
		aRespCmd = StringUtilities.removeEndNewLine(aRespCmd);
		aRespCmd = StringUtilities.removeEndOK(aRespCmd);
		if (m_arlResponseList.size() != 0) {
			m_arlResponseList.clear();
		}

		// An empty reply skips parsing and publishes an empty list.
		if (!aRespCmd.equals("") && aRespCmd != null) {
			if (m_strMode.equals("test")) {
				parseIndexRange(aRespCmd);
			} else if (m_strMode.equals("set")) {
				parseContactList(aRespCmd);
			}
		}

		if (m_bSuccess) {
			ContactManager.getObj().setM_CPBRRespList(m_arlResponseList);
		} else {
			ContactManager.getObj().setM_CPBRRespList(null);
		}
		return true;
	}

	/**
	 * Parses the index range.
	 * 
	 * @param aRespCmd
	 *            the a resp cmd
	 */
	private void parseIndexRange(String aRespCmd) {
		String subString;
		String token;
		String[] arlStrings;
		String[] rangeStrings;
		int nIndexEnd = 0;

		// Turns "+CPBR: (1-250),20,14" into "1", "250", "20", "14". The range needs both bounds,
		// or the index 1 lookup throws. The two trailing length fields are optional.
		int nIndex = aRespCmd.indexOf(RESPONSE_PREFIX);
		if (nIndex != -1) {
			subString = aRespCmd.substring(nIndex + RESPONSE_PREFIX.length());
			if (subString != null) {
				arlStrings = StringUtilities.split(subString, ",");
				if (arlStrings.length == 0) {
					m_bSuccess = false;
					strErrorCode = "MMI_9999";
					return;
				}

				nIndex = arlStrings[0].indexOf("(");
				nIndexEnd = arlStrings[0].indexOf(")");
				if (nIndex != -1 && nIndexEnd != -1) {
					token = arlStrings[0].substring(nIndex + 1, nIndexEnd)
							.trim();

					if (token != null) {
						rangeStrings = StringUtilities.split(token, "-");
						m_arlResponseList.add(rangeStrings[0].trim());
						m_arlResponseList.add(rangeStrings[1].trim());

						if (arlStrings.length >= 2) {
							m_arlResponseList.add(arlStrings[1].trim());

							if (arlStrings.length == 3) {
								m_arlResponseList.add(arlStrings[2].trim());

							}

						}

					} else {
						m_bSuccess = false;
						strErrorCode = "MMI_9999";
					}
				} else {
					m_bSuccess = false;
					strErrorCode = "MMI_9999";
				}

			} else {
				m_bSuccess = false;
				strErrorCode = "MMI_9999";
			}
		} else {
			m_bSuccess = false;
			strErrorCode = "MMI_9999";
		}
	}

	/**
	 * Parses the contact list.
	 * 
	 * @param aRespCmd
	 *            the a resp cmd
	 */
	private void parseContactList(String aRespCmd) {
		int nIndexEnd = 0;
		String temp_name;

		if (aRespCmd != null) {
			String[] ContactList = StringUtilities.split(aRespCmd, "\r\n");
			// Each line must start with "+CPBR:", because its first six characters are dropped
			// without a check. Example: +CPBR: 1,"12345",129,"Name" gives index "1", number
			// "12345", type "129" and text "Name". The field variables are declared for each line, so
			// a line with fewer commas leaves its missing fields empty.
			for (int nListIndex = 0; nListIndex < ContactList.length; nListIndex++) {
				temp_name = ContactList[nListIndex];
				String nPhoneNumberStartIndex = "";
				String nPhoneNumber = "";
				String nPhoneNumberType = "";
				String nPhoneNumberEndIndex = "";
				temp_name = temp_name.substring(RESPONSE_PREFIX.length())
						.trim();
				int nIndexField = temp_name.indexOf(",");

				if (nIndexField != -1) {
					nPhoneNumberStartIndex = temp_name.substring(0,
							nIndexField);

					nIndexEnd = temp_name.indexOf(",", nIndexField + 1);

					if (nIndexEnd != -1) {
						nPhoneNumber = temp_name.substring(nIndexField + 1,
								nIndexEnd);
						nPhoneNumber = com.weldazo.util.service.StringUtilities.removeDoubleQuotes(nPhoneNumber);
						nPhoneNumber = nPhoneNumber.trim();

						nIndexField = temp_name.indexOf(",", nIndexEnd + 1);

						if (nIndexField != -1) {
							nPhoneNumberType = temp_name.substring(nIndexEnd + 1,
									nIndexField);

							// Commas inside the text field become spaces, so "Smith, J" becomes
							// "Smith  J".
							if(temp_name.indexOf(",", nIndexField + 1) != -1)
								nPhoneNumberEndIndex = temp_name.substring(nIndexField + 1)
								.replace(',', ' ');
							else
								nPhoneNumberEndIndex = temp_name.substring(nIndexField + 1);
							

						}
					}
				}
				// A number containing "F", or made of a lone quote, is shown as "Not available".
				if(nPhoneNumber.indexOf("F") != -1 || nPhoneNumber.equals("\""))
					nPhoneNumber = "Not available";
				
				// International numbers get a leading "+" unless they are empty, unavailable or
				// already prefixed.
				if (nPhoneNumberType.trim().equals(ConstantClass.INTERNATIONAL_TYPE) && !nPhoneNumber.equals(null)
						&& !nPhoneNumber.equals("")
						&& !nPhoneNumber.equalsIgnoreCase("Not available")
						&& !nPhoneNumber.startsWith("+")) {
					nPhoneNumber = "+" + nPhoneNumber;

				}
				
				nPhoneNumberEndIndex = com.weldazo.util.service.StringUtilities.removeDoubleQuotes(nPhoneNumberEndIndex.trim());
				Contact objContact = new Contact(nPhoneNumberStartIndex, nPhoneNumber, nPhoneNumberType, nPhoneNumberEndIndex, mem);
				m_arlResponseList.add(objContact);

			}
		}

	}

}
