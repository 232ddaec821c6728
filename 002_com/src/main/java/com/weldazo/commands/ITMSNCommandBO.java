package com.weldazo.commands;

import com.weldazo.cif.bo.CIFDataModelBO;
import com.weldazo.cif.event.ConfigureISDNOKListener;
import com.weldazo.cif.service.CIFManager;
import com.weldazo.commands.exception.CommandTypeNotSupportedException;
import com.weldazo.model.CommandActionBO;
import com.weldazo.model.CommandBO;
import com.weldazo.util.service.StringUtilities;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 * Class for AT_ITMSN command, which reads and sets the MSN numbers of an ISDN
 * interface.
 */
public class ITMSNCommandBO extends CommandBOImpl {

	private boolean m_bSuccess = true;

	private ArrayList<String> m_arlResponseList = null;

	Vector vectorListISDN = null;

	/**
	 * Use for single element of CommandBO
	 */
	private static CommandBOImpl commandBO = null;

	/**
	 * Constructor to set command name
	 * 
	 * @param commandName
	 */
	private ITMSNCommandBO(String commandName) {
		setCommandName(commandName);
		m_arlResponseList = new ArrayList<String>();
		m_bSuccess = true;
	}

	/**
	 * Provides an instance of ITMSNCommandBO for a mention command type
	 * 
	 * @param commandType
	 *            specifies the command type for which ITMSNCommandBO instance is
	 *            required
	 * @return command
	 */

	public static CommandBO getInstance(CommandActionBO.CommandType commandType) {
		if (commandBO == null) {
			commandBO = new ITMSNCommandBO("ITMSN");
		}
		commandBO.setCommandType(commandType);
		return commandBO;
	}

	/**
	 * Prepares the Querystring to send the AT interface
	 * 
	 * @return queryStr
	 */
	public String getQueryString() {
		String queryStr = "AT_" + getCommandName();
		// Only SET and READ are supported. EXEC and TEST throw CommandTypeNotSupportedException.
		if (CommandActionBO.CommandType.EXEC.equals(getCommandType()))
			throw new CommandTypeNotSupportedException();
		else if (CommandActionBO.CommandType.SET.equals(getCommandType()))
			return getSetCommandString();
		else if (CommandActionBO.CommandType.TEST.equals(getCommandType()))
			throw new CommandTypeNotSupportedException();
		else if (CommandActionBO.CommandType.READ.equals(getCommandType()))
			return getReadCommandString();
		return queryStr;
	}

	/**
	 * Returns the Command query string for read type. ex:- AT_ITMSN?1
	 * 
	 * @return querystring for AT command
	 */
	private String getReadCommandString() {
		String strCommand = "";
		String isdnInterface = "";
		ArrayList<String> interfaceName = CIFDataModelBO
				.getCIFDataModelBO().getInputData();
		// The ISDN interface is read from index 3 of the input list, so the list needs at least
		// four entries.
		isdnInterface = (String) interfaceName.get(3);
		strCommand = "AT_ITMSN?" + isdnInterface;
		return strCommand;
	}

	/**
	 * Provides the prepared command query string to be send to AT interface for
	 * Set Command Type
	 * 
	 * @return querystring command query string
	 */
	private String getSetCommandString() {
		String strCommand = "";
		String isdnInterface = "";
		String msnSpeech = "";
		String msnAudio = "";
		String msnUDI = "";
		String msnRDI = "";
		ArrayList<String> interfaceName = CIFDataModelBO
				.getCIFDataModelBO().getInputData();
		isdnInterface = (String) interfaceName.get(3);
		
		System.err.println("MSNlISt------commandbo--------"+ConfigureISDNOKListener.msnNumbers);
		// The MSN list is a static field of the listener. It must be filled before a set is built
		// and hold four entries in order: speech, audio, UDI, RDI.
		List<String> msnlist = ConfigureISDNOKListener.msnNumbers;
		
		msnSpeech = msnlist.get(0);
		msnAudio = msnlist.get(1);
		msnUDI = msnlist.get(2);
		msnRDI = msnlist.get(3);

		// Example: interface "1" with MSNs 11, 22, 33 and 44 gives "AT_ITMSN=1,11,22,33,44". Empty
		// entries produce adjacent commas.
		strCommand = "AT_ITMSN=" + isdnInterface + ","
				+ msnSpeech + "," + msnAudio + "," + msnUDI + "," + msnRDI;

		return strCommand;
	}

	/**
	 * Parses the response string into the list of speech, audio, UDI and RDI
	 * MSN numbers and passes it to <code>CIFManager</code>.
	 * 
	 * @param responseStr
	 *            response string to be parsed
	 * @return <code>true</code> if the response is OK or parsed successfully,
	 *         otherwise <code>false</code>.
	 */
	public boolean processResponse(String responseStr) {
		responseStr = StringUtilities.removeBeginNewLine(responseStr);
		responseStr = StringUtilities.removeEndNewLine(responseStr);

		if (responseStr == null) {
			// A missing reply clears the stored MSN list and reports failure.
			CIFManager.getCIFManager().setITMSNResponse(null);
			return false;
		}
		if (responseStr.equalsIgnoreCase("ok")) {
			// A plain OK, the reply to a set, clears the stored list but counts as success.
			CIFManager.getCIFManager().setITMSNResponse(null);

			return true;
		} else if (responseStr.startsWith("_ITMSN:")) {
			responseStr = StringUtilities.removeEndOK(responseStr);
			// The text after the first colon must group into at least four entries, in the same
			// speech, audio, UDI, RDI order the set uses. Quotes are stripped from each.
			responseStr = responseStr.substring(responseStr.indexOf(":") + 1);
			vectorListISDN = StringUtilities.getGroupedList(responseStr);
			ArrayList<String> isdnCurrentMSNList = new ArrayList<String>();
			String msnSpeech = (String) vectorListISDN.get(0);
			msnSpeech = msnSpeech.trim();
			msnSpeech = StringUtilities.removeDoubleQuotes(msnSpeech);
			isdnCurrentMSNList.add(msnSpeech);

			String msnAudio = (String) vectorListISDN.get(1);
			msnAudio = msnAudio.trim();
			msnAudio = StringUtilities.removeDoubleQuotes(msnAudio);
			isdnCurrentMSNList.add(msnAudio);

			String msnUDI = (String) vectorListISDN.get(2);
			msnUDI = msnUDI.trim();
			msnUDI = StringUtilities.removeDoubleQuotes(msnUDI);
			isdnCurrentMSNList.add(msnUDI);

			String msnRDI = (String) vectorListISDN.get(3);
			msnRDI = msnRDI.trim();
			msnRDI = StringUtilities.removeDoubleQuotes(msnRDI);
			isdnCurrentMSNList.add(msnRDI);

			CIFManager.getCIFManager().setITMSNResponse(isdnCurrentMSNList);

		} else {
			// Any other reply, such as an error, clears the list and returns false.
			CIFManager.getCIFManager().setITMSNResponse(null);

			return false;
		}
		return true;
	}
}
