/*
 * Builds the read query for the MSN list command and parses its replies into a list held by
 * CIFManager. getInstance keeps one shared instance and overwrites its command type on every call,
 * and getQueryString branches on that type: READ builds a query, while EXEC, SET and TEST throw.
 * processResponse strips surrounding newlines and treats a bare OK as success with the stored list
 * set to null. Each "_ITMSNLIST:" reply is grouped and appended as one inner list, so successive
 * replies pile up until an OK or a failure resets the list.
 */
package com.weldazo.commands;

import com.weldazo.cif.bo.CIFDataModelBO;
import com.weldazo.cif.service.CIFManager;
import com.weldazo.commands.exception.CommandTypeNotSupportedException;
import com.weldazo.model.CommandActionBO;
import com.weldazo.model.CommandBO;
import com.weldazo.util.service.StringUtilities;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 * This class ITMSNLIST performs
 * Read Command action and collects the MSN list responses.
 *
 */
public class ITMSNLISTCommandBO extends CommandBOImpl {

	private boolean m_bSuccess = true;
	private ArrayList<String> m_arlResponseList = null;
	Vector vectorListISDN = null;
    Vector vectorListMSN = null;
    private List respnseMSNlist= new ArrayList();
    private List vectorlist;

	/**
	 * The one shared instance, created on the first getInstance call and reused after that.
	 */
	private static CommandBOImpl commandBO = null;

	private ITMSNLISTCommandBO(final String commandName) {
		super();
		this.setCommandName(commandName);
		m_arlResponseList = new ArrayList<String>();
		m_bSuccess = true;
	}

	public static CommandBO getInstance(CommandActionBO.CommandType commandType) {
		if (commandBO == null) {
			commandBO = new ITMSNLISTCommandBO("ITMSNLIST");
		}
		// The type is replaced on every call, so the shared instance carries whatever type the
		// latest caller asked for.
		commandBO.setCommandType(commandType);
		return commandBO;
	}

	public String getQueryString() {
		final StringBuilder queryStr = new StringBuilder("AT_")
				.append(getCommandName());

		if (CommandActionBO.CommandType.EXEC.equals(getCommandType())) {
			throw new CommandTypeNotSupportedException();
		} else if (CommandActionBO.CommandType.SET.equals(getCommandType())) {
			throw new CommandTypeNotSupportedException();
		} else if (CommandActionBO.CommandType.TEST.equals(getCommandType())) {
			throw new CommandTypeNotSupportedException();
		} else if (CommandActionBO.CommandType.READ.equals(getCommandType())) {
			return getReadCommandString();
		}
		// Reached only when the type matches none of the four checks, such as a null type, giving
		// "AT_ITMSNLIST".
		return queryStr.toString();
	}

	private String getReadCommandString() {
		String strCommand = "";
		ArrayList<String> msnLIST = CIFDataModelBO.getCIFDataModelBO().getInputData();
        // The input data must hold at least five entries; entries 3 and 4, say "A" and "B", give
        // "AT_ITMSNLIST?A,B".
        String interfaceName =msnLIST.get(3);
        String codingName =msnLIST.get(4);
        strCommand = "AT_ITMSNLIST?"+interfaceName+","+codingName;
        
		return strCommand;
	}

	public boolean processResponse(String responseStr) {
		responseStr = StringUtilities.removeBeginNewLine(responseStr);
		responseStr = StringUtilities.removeEndNewLine(responseStr);

		// A null reply fails and sets the shared MSN list to null.
		if(responseStr == null){
			CIFManager.getCIFManager().setITMSNLISTresponse(null);
			return false;
		}
		if(responseStr.equalsIgnoreCase("ok")) {
			CIFManager.getCIFManager().setITMSNLISTresponse(null);
			return true;
		}
		if(!responseStr.startsWith("_ITMSNLIST:")) {
			CIFManager.getCIFManager().setITMSNLISTresponse(null);
			return false;
		} else {
			responseStr=StringUtilities.removeEndOK(responseStr);
			// Keeps everything after the first colon, so "_ITMSNLIST: x" becomes " x" before
			// grouping.
			responseStr=responseStr.substring(responseStr.indexOf(":") + 1);
			vectorListMSN = StringUtilities.getGroupedList(responseStr);
			respnseMSNlist = new ArrayList();
	        // Copies the grouped entries into a fresh list, so each reply becomes its own inner
	        // list in the shared result.
	        for (int i=0;i<vectorListMSN.size();i++){
	        	respnseMSNlist.add(vectorListMSN.get(i));
	        }
	        // Appends to the list already stored instead of replacing it, starting a new one when
	        // none exists.
	        List final_List = CIFManager.getCIFManager().getITMSNLISTresponse();
	        if(final_List==null)
	        	final_List = new ArrayList();
	        final_List.add(respnseMSNlist);
			CIFManager.getCIFManager().setITMSNLISTresponse(final_List);
			return true;
		}
	}	
}
