/*
 * Builds AT+CNMI read, test and set strings and parses the modem's reply into a list that it
 * publishes on SMSDataModel. Each builder records a mode that processResponse uses to choose a
 * parser, so a command must be built before its reply is processed; otherwise the null mode throws
 * NullPointerException. A set reply is stored whole, and a read reply is stored as the text after
 * "+CNMI:". A test reply is expanded into lists of Integer values, and its seventh piece also sets
 * SettingsManager's status report flag. Any parse failure leads to null being published in place
 * of the list.
 */
package com.weldazo.commands;

import com.weldazo.model.CommandActionBO;
import com.weldazo.model.CommandBO;
import com.weldazo.sms.model.SMSDataModel;
import com.weldazo.sms.service.SettingsManager;
import com.weldazo.sms.service.StringUtilities;

import java.util.ArrayList;
import java.util.List;

public class CNMICommandBO extends CommandBOImpl {
	private static final String RESPONSE_PREFIX = "+CNMI:";
	private static final String ERROR_PREFIX = "+CME ERROR:";
	private static final String CMS_ERROR = "+CMS ERROR";
	private static final String GENERIC_ERROR = "ERROR";

	private static final String ADDVALUE_ERROR = "IAERROR";

	private static final String TT_ERROR = "ITERROR";
	private static final String NERA_ERROR = "INERROR";
	private static final String HNS_ERROR = "IHERROR";
	private static final String INMARSAT_ERROR = "IERROR";

	private String m_strMode;
	private List m_arlResponseList;
	/**
	 * Reset to true at the start of each processResponse, so a failure affects only the reply that
	 * caused it.
	 */
	boolean m_bSuccess = true;
	private String m_strErrorCode;
	private static CommandBOImpl commandBO = null;

	private CNMICommandBO(String aCommandName) {
		this.setCommandName(aCommandName);
		m_arlResponseList= new ArrayList();
	}

	public static CommandBO getInstance(CommandActionBO.CommandType aCommandType) {

		if (commandBO == null) {
			commandBO = new CNMICommandBO("CNMI");
		}
		commandBO.setCommandType(aCommandType);
		return commandBO;
	}

	@Override
	public String getQueryString() {

		StringBuilder queryString = new StringBuilder();
		// EXEC and any type without its own branch send plain "AT+CNMI".
		String strPrepareCommand = "AT+"+this.getCommandName();
		if (!(CommandActionBO.CommandType.EXEC.equals(this.getCommandType()))) {
			if (CommandActionBO.CommandType.SET.equals(this.getCommandType()))
				strPrepareCommand = getSETCommand();
			else if (CommandActionBO.CommandType.TEST.equals(this.getCommandType()))
				strPrepareCommand = getTESTCommand();
			else if (CommandActionBO.CommandType.READ.equals(this.getCommandType()))
				strPrepareCommand = getREADCommand();
			
		}

		queryString.append(strPrepareCommand);

		return queryString.toString();
	}

	public String getREADCommand() {
		m_strMode = "read";
		return "AT+CNMI?";

	}

	public String getTESTCommand() {
		m_strMode = "test";
		return "AT+CNMI=?";

	}

	public String getSETCommand() {
		m_strMode = "set";
		// Example: parameters "2,1,0,0,0" give "AT+CNMI=2,1,0,0,0".
		String cnmi_Params = SMSDataModel.getObject()
				.getCNMI_Params();

		StringBuilder commandToSend = new StringBuilder("AT");
		commandToSend.append("+CNMI").append("=").append(cnmi_Params);
		return commandToSend.toString();

	}

	/**
	 * Adds the trimmed text after "+CNMI:" as one string. For example, "+CNMI: 2,1,0,0,0" adds
	 * "2,1,0,0,0". A null reply, or one without the prefix, marks failure.
	 */
	private void parseCurrentSettings(String aRespCmd) {
		if (aRespCmd != null) {
			int nIndex = aRespCmd.indexOf(RESPONSE_PREFIX);
			if (nIndex != -1) {
				aRespCmd = aRespCmd.substring(nIndex
						+ RESPONSE_PREFIX.length());
				if (aRespCmd != null) {

					aRespCmd = aRespCmd.trim();
					m_arlResponseList.add(aRespCmd);
				} else {
					m_bSuccess = false;
					m_strErrorCode = "MMI_9999";
				}
			} else {
				m_bSuccess = false;
				m_strErrorCode = "MMI_9999";
			}
		} else {
			m_bSuccess = false;
			m_strErrorCode = "MMI_9999";
		}
	}

	public boolean processResponse(String aRespCmd) {
		aRespCmd = StringUtilities.removeBeginNewLine(aRespCmd);		
		aRespCmd = StringUtilities.removeEndNewLine(aRespCmd);				
		aRespCmd = StringUtilities.removeEndOK(aRespCmd);		
		// Any previous result is first published as null and cleared, so stale entries never reach
		// the model alongside the new ones.
		if (m_arlResponseList.size() != 0) {
			SMSDataModel.getObject().setM_CNMIResponse(null);
			m_arlResponseList.clear();
		}
		m_bSuccess = true;
		if (m_strMode.equals("set")) {
			m_arlResponseList.add(aRespCmd);
		}
		if (m_strMode.equals("read")) {
			parseCurrentSettings(aRespCmd);
		}
		if (m_strMode.equals("test")) {
			parseAllSettings(aRespCmd);
		}

		if (m_bSuccess) {
			SMSDataModel.getObject().setM_CNMIResponse(m_arlResponseList);
		} else {
			SMSDataModel.getObject().setM_CNMIResponse(null);
		}

		return true;
	}

	private void parseAllSettings(String aResponseCommand) {
		String subString;
		String[] arlStrings;
		ArrayList mode = null, mt = null, bm = null, ds = null;
		List arlStringObjectList = new ArrayList();
		
		final int ARRAY_FIRST_ELEMENT = 0;
		
		if (aResponseCommand != null) {
			int nIndex = aResponseCommand.indexOf(RESPONSE_PREFIX);
			if (nIndex != -1) {
				subString = aResponseCommand.substring(nIndex
						+ RESPONSE_PREFIX.length());
				subString = subString.trim();
				if (subString != null) {
					// Each piece from the split is checked for a '-' range or a comma pair, and
					// the expanded values are added to the response list as one list per piece.
					arlStrings = StringUtilities.split(subString, "()");

					for (int i = 0; i < arlStrings.length; i++) {

						arlStrings[i] = arlStrings[i].trim();

						// A range such as "0-3" expands to Integers 0, 1, 2 and 3.
						int nIndexField = arlStrings[i].indexOf('-');
						if (nIndexField != -1)
							arlStringObjectList = getList(arlStrings[i], "-");
						else {
							// A lone "," between two groups adds nothing. A piece such as "0,2" is
							// read as two bounds, so it gives 0, 1 and 2.
							if (!arlStrings[i].equals(",")) {
								nIndexField = arlStrings[i].indexOf(",");
								if (nIndexField != -1) {
									arlStringObjectList = getList(
											arlStrings[i], ",");
								}
							}
						}
						
						if (0 != arlStringObjectList.size() && null != arlStringObjectList) {
							if (mode != null) {
								mode = new ArrayList(arlStringObjectList);
								m_arlResponseList.add(mode);
							} else if (mt != null) {
								mt = new ArrayList(arlStringObjectList);
								m_arlResponseList.add(mt);
							} else if (bm != null) {
								bm = new ArrayList(arlStringObjectList);
								m_arlResponseList.add(bm);
							} else if (ds != null) {
								ds = new ArrayList(arlStringObjectList);
								m_arlResponseList.add(ds);
							} else {
								ArrayList arlList = new ArrayList(
										arlStringObjectList);
								m_arlResponseList.add(arlList);
								// Cleared after being copied, so the same values are not added
								// again for a piece that produces no new list.
								arlStringObjectList.clear();
							}
						}
					}
					// Needs at least seven pieces; a shorter split throws
					// ArrayIndexOutOfBoundsException.
					List arlListField = new ArrayList();

					// the seventh field carries the status report setting
					if (arlStrings[6].indexOf('-') != -1)
						arlListField = getList(arlStrings[6], "-");
					else {
						if (!arlStrings[6].equals(",")
								&& arlStrings[6].indexOf(",") != -1)
							arlListField = getList(arlStrings[6], ",");
						else
							arlListField.add(arlStrings[6]);
					}

					// The flag is true only when the seventh piece is the plain string "0". The
					// range and comma paths return Integer objects, which never equal "0", so a
					// piece such as "0-1" sets it false.
					if (arlListField.size() == 1
							&& arlListField.get(ARRAY_FIRST_ELEMENT).equals("0")) {

						System.out
								.println("Value of Status report is true");
						
						SettingsManager.setStatusReportFlag(true);
					} else {
						
						System.out
								.println("Value of Status report is False");
						
						SettingsManager.setStatusReportFlag(false);
					}

				} else {
					m_bSuccess = false;
					m_strErrorCode = "MMI_9999";
				}
			} else {
				m_bSuccess = false;
				m_strErrorCode = "MMI_9999";
			}

		} else {
			m_bSuccess = false;
			m_strErrorCode = "MMI_9999";
		}
	}

	/**
	 * Parses the first two parts as bounds and returns every integer between them, both ends
	 * included. If the start is greater than the end, the list is empty and no failure is set. A
	 * non-numeric bound, or fewer than two parts, is caught as a failure, and the method returns
	 * an empty list.
	 */
	private List getList(String aResponseCommand, String aDelimeter) {
		final int MAX_NUMBER_ARRAY_SIZE=2;
		String[] arlStrings;
		List arlList = new ArrayList();
		int nStartIndex;
		int nEndIndex;

		if (aResponseCommand != null) {
			arlStrings = StringUtilities.split(aResponseCommand, aDelimeter);
			try {
				nStartIndex = Integer.parseInt(arlStrings[0]);
				nEndIndex = Integer.parseInt(arlStrings[MAX_NUMBER_ARRAY_SIZE-1]);

				for (int i = nStartIndex; i <= nEndIndex; i++) {
					arlList.add(new Integer(i));
				}

			} catch (Exception ex) {
				m_bSuccess = false;
				m_strErrorCode = "MMI_9999";
			}

		} else {
			m_bSuccess = false;
			m_strErrorCode = "MMI_9999";
		}

		return arlList;

	}
}
