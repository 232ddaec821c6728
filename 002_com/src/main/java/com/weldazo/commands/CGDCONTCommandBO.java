/*
 * Builds AT+CGDCONT commands that define PDP contexts and parses read and test replies into lists
 * stored in the shared CNMDataModel. getInstance returns one shared instance and overwrites its
 * command type; getQueryString then calls the read, test or set builder, and each builder records
 * its kind in m_StrMode. processResponse relies on that mode to choose between two paths: it
 * parses context definitions into PDPConfig entries, or it passes a test reply to
 * TestCommandParser. A builder must therefore run before the matching reply is parsed. The set
 * string draws the context, its QOS values and the current connection info from the data model.
 */
package com.weldazo.commands;

import com.weldazo.cnm.bo.PDPContext;
import com.weldazo.cnm.bo.QOS;
import com.weldazo.cnm.model.CNMDataModel;
import com.weldazo.cnm.service.PDPConfig;
import com.weldazo.cnm.service.TestCommandParser;
import com.weldazo.cnm.service.utility.StringUtilities;
import com.weldazo.model.CommandActionBO;
import com.weldazo.model.CommandBO;
import com.weldazo.userprofiles.bo.ConnectionInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class CGDCONTCommandBO extends CommandBOImpl {
	/**
	 * Parses test replies into the list of supported settings.
	 */
	TestCommandParser tcp = new TestCommandParser();
	List SuppPDPList;
	/**
	 * Holds "read", "test" or "set" after a builder runs; it starts as two spaces, which
	 * processResponse handles like read.
	 */
	String m_StrMode  = "  ";
	String m_strErrorCode = "";
	CNMDataModel m_objCNMDataModel;
	/**
	 * Shared instance, so its mode and command type carry over between callers.
	 */
	private static CommandBOImpl m_commandBO = null;

	/**
	 * Returns the Instance of the CommandBO
	 * 
	 * @return Instance of CommandBO
	 */
	public static CommandBO getInstance(CommandActionBO.CommandType commandType) {
		if (m_commandBO == null) {
			m_commandBO = new CGDCONTCommandBO("CGDCONT");
		}
		m_commandBO.setCommandType(commandType);

		return m_commandBO;
	}

	/**
	 * Constructor
	 * 
	 * @param commandName
	 */
	private CGDCONTCommandBO(String commandName) {
		this.setCommandName(commandName);
	}

	/**
	 * To make the PDP context definition Read command
	 * AT+CGDCONT?
	 */
	public String getRequestString() {
		m_StrMode = "read";
		return "AT+CGDCONT?";
	}

	/**
	 * To make the PDP context definition Test command
	 * AT+CGDCONT=?<CR>+CGDCONT: <range of supported <cid>s>,<PDP_type>,,,(list of values of
	 * <d_comp>s),(list of values of <h_comp>s),<pd1>,<pd2>, <pd3>, OK
	 */
	public String getTestString() {
		m_StrMode = "test";
		return "AT+CGDCONT=?";
	}

	/**
	 * To make the PDP context definition Set command
	 * AT+CGDCONT=<cid>[,"<PDP_type>","<APN>",["<PDP_addr>"],<d_comp>,<h_comp>[,"<pd1>"[,"<pd2>"]]]
	 */
	public String getSetCommandString() {
		m_StrMode = "set";
		m_objCNMDataModel = CNMDataModel.getCNMDataModelInstance();
		// The model must hold a PDP context, because its QOS is read before either branch.
		PDPContext pdpContext = m_objCNMDataModel.getPDPContext();
		String strCommand = "AT+CGDCONT=";
		ConnectionInfo connectionInfo=m_objCNMDataModel.getCurrentConnectionInfo();
		QOS qos = pdpContext.getQOS();
		/* Check if the BO is configuring the undefined PDP context. */
		if (pdpContext.isUndefinePDP() == true) {
			strCommand += pdpContext.getPrimaryPDPContextID();
		} else {
			String cid = pdpContext.getPrimaryPDPContextID();
			System.out.println("In CGDCONT, the passed CID IS " + cid);
			strCommand += cid + ",";
			String pdpType = pdpContext.getPDPType();
			strCommand += "\"" + pdpType +"\""+ "," ;
			// The APN is trimmed and quoted; connectionInfo must be non-null on this path.
			String apnNameValue = connectionInfo.getAPNName().trim();
			strCommand +=  "\"" + apnNameValue + "\"" + ",";
			
			// Example with dynamic IP, data compression set and header value "0":
			// AT+CGDCONT=1,"IP","internet",,0,0. Static mode with a blank address leaves the
			// address field empty.
			if(connectionInfo.getIPMode().equalsIgnoreCase("static"))
			{
				String pdpAddress =  connectionInfo.getStaticIPAddress();
				if(pdpAddress != null && !(pdpAddress.trim().equals("")) )
				{
					strCommand += "\"" + pdpAddress + "\"" + ",";
				}
				else
					strCommand += ",";
				
			}
			else
				strCommand +=  ",";
	
			/* Data Compression Parameter */
			{
				// Any non-null data compression value is sent as 0; null leaves the field empty
				// but keeps its comma.
				String dcp = qos.getDataCompression();
				if (dcp != null)
					strCommand += "0" + ",";
				else
					strCommand += ",";
			}

			/* Header Compression Parameter */
			String hcp;
			// The connection's header-compression flag chooses which QOS value is sent; a null
			// value leaves the field empty with no trailing comma, so the optional pd fields add
			// their own leading comma.
			if(connectionInfo.getHeaderCompression()){
				hcp = qos.getHeaderCompression();
			}
			else
			{
				hcp = qos.getHCNotRequired();
			}
			if (hcp != null)
				strCommand += hcp + "";
			else
				strCommand += "";

			String pd1 = connectionInfo.getPD1();
			String pd2 = connectionInfo.getPD2();
			boolean serialFlag = false; 

			System.out.println("The Command is  ----- >>> " + strCommand);
			// pd1 and pd2 are appended quoted only when they are neither null, empty nor the text
			// "null"; with pd1 "x", AT+CGDCONT=1,"IP","internet",,0,0 becomes
			// AT+CGDCONT=1,"IP","internet",,0,0,"x".
			if(pd1 != null && !(pd1.equals("")) && !(pd1.equalsIgnoreCase("null")))
			{
                            strCommand = strCommand + ",";
                            strCommand += "\"" +pd1+"\"";
			}
			/* Check for empty string. */
			if(pd2 != null && !(pd2.equals("")) && !(pd2.equalsIgnoreCase("null")))
			{
                            strCommand = strCommand + ",";
                            strCommand += "\"" +pd2+"\"";
			}
		}

		return strCommand.trim();

	}

	/**
	 * To parse the response string after the processing of the command.
	 */
	public boolean processResponse(String strReceivedData) {
		m_objCNMDataModel = CNMDataModel.getCNMDataModelInstance();
		String parsedResponse = "";
		List response = new ArrayList();
		int okIndex = 0;
		int quotesIndex = 0;
		String readResponse = " ";
		boolean endFlag = false;
		List readResponseList = new Vector();
		parsedResponse = StringUtilities.oldReplace(strReceivedData, "\r\n", "").trim();
		int startIndex = 0;

		int colonIndex = 0;

		int commaIndex = 0;

		String cid = "";
		String pdpType = "";
		String apnName = "";
		String pdpAddress = "";
		String dataCompression = "";
		String headerCompression = "";
		String pd1 = "";
		String pd2 = "";
		String pd3 = "";
		System.out.println(" $$$$$$$$$$$$$$$$$$$444Response "
				+ parsedResponse);
		// Replies not starting with +CGDCONT: skip both branches, and an empty list is stored; a
		// matching reply must contain OK, since the text is cut at its last occurrence.
		if (parsedResponse.startsWith("+CGDCONT:")) {
			okIndex = parsedResponse.lastIndexOf("OK");
			parsedResponse = parsedResponse.substring(0, okIndex);
			// Any mode other than "test" parses the reply as context definitions, one PDPConfig
			// per +CGDCONT: entry.
			if(m_StrMode != "test")
			{
				// If it is not a TEST command
				do {

					// Index 9 is the length of "+CGDCONT:", so this finds the entry after the
					// current one; colonIndex + 2 then skips ": " at the front.
					startIndex = parsedResponse.indexOf("+CGDCONT:", 9);
					colonIndex = parsedResponse.indexOf(":");

					if (startIndex == -1) {
						endFlag = true;
						readResponse = parsedResponse.substring(colonIndex + 2);

					} else {
						parsedResponse = parsedResponse.trim();
						readResponse = parsedResponse.substring(colonIndex + 2,
								startIndex);

					}

					// Fields are split on commas in order, and cid through data compression each
					// need a following comma. For +CGDCONT: 1,"IP","internet","",0,0 this gives
					// cid 1, type "IP" with its quotes, APN internet without quotes, and an
					// address of two quote characters. It also gives data compression 0 and, with
					// no comma left, header compression 0.
					commaIndex = readResponse.indexOf(",");

					cid = readResponse.substring(0, commaIndex);
					int tmpIndex = commaIndex + 1;
					commaIndex = readResponse.indexOf(",", commaIndex + 1);
					pdpType = readResponse.substring(tmpIndex, commaIndex);

					tmpIndex = commaIndex + 1;
					commaIndex = readResponse.indexOf(",", commaIndex +1);
					apnName = readResponse.substring(tmpIndex, commaIndex);
					tmpIndex = apnName.indexOf("\"");
					quotesIndex = apnName.lastIndexOf("\"");
					if(tmpIndex != -1 && quotesIndex !=-1)	{				
						apnName  = apnName.substring(tmpIndex + 1, quotesIndex);
					}
					tmpIndex = commaIndex + 1;
					commaIndex = readResponse.indexOf(",", commaIndex + 1);
					pdpAddress = readResponse.substring(tmpIndex, commaIndex);
					
					tmpIndex = commaIndex + 1;
					commaIndex = readResponse.indexOf(",", commaIndex + 1);
					dataCompression =readResponse.substring(tmpIndex, commaIndex);
					
					tmpIndex = commaIndex + 1;
					commaIndex = readResponse.indexOf(",", commaIndex + 1);
					System.out.println("In CGDCONT: the response string " + readResponse );
					System.out.println("In CGDCONT: the index of COMMA after header COMP" + commaIndex );
					pd1 = "";
					pd2 = "";
					pd3= "";
					// pd1, pd2 and pd3 are each optional; parsing stops at the first missing
					// comma, and the remaining ones stay empty strings.
					if(commaIndex == -1)
					{
						headerCompression =readResponse.substring(tmpIndex);
						System.out.println("In CGDCONT: header COMP" + headerCompression );
						pd1 = "";
					}
					else
					{
						headerCompression = readResponse.substring(tmpIndex, commaIndex);
						System.out.println("In CGDCONT: header COMP" + headerCompression );
						tmpIndex = commaIndex + 1;
						commaIndex = readResponse.indexOf(",", commaIndex + 1);

						if(commaIndex == -1)
						{
							pd1 = readResponse.substring(tmpIndex);
						}
						else
						{
							pd1 = readResponse.substring(tmpIndex, commaIndex);

							tmpIndex = commaIndex + 1;
							commaIndex = readResponse.indexOf(",", commaIndex + 1);
							if(commaIndex == -1)
							{
								pd2 = readResponse.substring(tmpIndex);
							}
							else
							{
								pd2 = readResponse.substring(tmpIndex,commaIndex);
								
								tmpIndex = commaIndex + 1;
								commaIndex = readResponse.indexOf(",",commaIndex + 1);
								if(commaIndex == -1)
								{
									pd3 =readResponse.substring(tmpIndex);
									System.out.println("In CGDCONT PD3 parameter " + pd3 );
								}
								else
								{
									System.out.println("In CGDCONT PD3 parameter response " + readResponse + " commaIndex " + commaIndex);
									pd3 =readResponse.substring(tmpIndex,commaIndex);
								}
								//+CGDCONT: 1,"IP","","",0,0,"",""OK
								quotesIndex = pd3.indexOf("\"");
								 // Only pd3 loses its surrounding quotes here; pd1 and pd2 are
								 // stored as received.
								 int lastquotesIndex = pd3.lastIndexOf("\"");
								 if(quotesIndex != -1 && quotesIndex != -1)
								 {
									pd3 = pd3.substring(quotesIndex + 1, lastquotesIndex);
								 }
							
							}
						
							
						}
						
					}
					System.out.println(" $$$$$$$$$$$$$$$$$$$444Response " + readResponse);
					System.out.println(" cid " + cid + " pdpType " + pdpType + " apnName "+ apnName +
							" pdpAddress " + pdpAddress+ " dataCompression " + dataCompression + " headerCompression " + headerCompression + 
							" pd1 " + pd1 + " pd2 " + pd2 + " pd3 " + pd3);
					PDPConfig pdpConfig =  new PDPConfig(cid, pdpType,apnName,pdpAddress,dataCompression,
													headerCompression,pd1,pd2,pd3);
					readResponseList.add(pdpConfig);
					if (endFlag) {
						response = readResponseList;
						break;
					} else {
						// Drops the consumed entry so the next one starts at index 0.
						parsedResponse = parsedResponse.substring(startIndex);

					}
				} while (true);
				m_objCNMDataModel.setCGDCONTResponse(response);
				return true;
			}
			else if(m_StrMode == "test")
			{
				// For test replies, the text after "+CGDCONT: " goes to TestCommandParser, and its
				// list becomes the stored response.
				System.out.println("CGDCONTCommandBO.processResponse()");
				// If it is a TEST command
				startIndex =parsedResponse.indexOf("+CGDCONT:", 9);
				colonIndex = parsedResponse.indexOf(":");
				parsedResponse = parsedResponse.substring(colonIndex + 2);
				SuppPDPList = tcp.parsedResponse(parsedResponse);
				System.out.println("The supportedPDPList "+SuppPDPList.size());
				response = SuppPDPList;
			}
		}
		m_objCNMDataModel.setCGDCONTResponse(response);
		return true;

	}

	@Override
	public String getQueryString() {
		String queryStr = "AT_" + getCommandName();
		if (CommandActionBO.CommandType.EXEC.equals(getCommandType())) {
			// EXEC keeps the default "AT_<name>" query string
		} else if (CommandActionBO.CommandType.SET.equals(getCommandType())) {
			queryStr = getSetCommandString();
		} else if (CommandActionBO.CommandType.TEST.equals(getCommandType())) {
			queryStr = getTestString();
		}else if (CommandActionBO.CommandType.READ.equals(getCommandType())) {
			queryStr = getRequestString();
		}
		return queryStr;
	}

	/**
	 * Manual check: getTestString sets the test mode, a sample test reply is parsed, and the
	 * stored response is printed; the constructor is called directly, bypassing the shared
	 * instance.
	 */
	public static void main(String args[]) {
		CGDCONTCommandBO objCGDCONTCommandBO = new CGDCONTCommandBO("CGDCONT");
		objCGDCONTCommandBO.getTestString();
		objCGDCONTCommandBO.processResponse("+CGDCONT: (1-11),(\"IP\", \"PPP\"),,,(0-3),(0-4),,,,OK");
		CNMDataModel viewModelObj = CNMDataModel.getCNMDataModelInstance();
		System.out.println("CGDCONTCommandBO.main()"+ viewModelObj.getCGDCONTResponse());
	}
}
