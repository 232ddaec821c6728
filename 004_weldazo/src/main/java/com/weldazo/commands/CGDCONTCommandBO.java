/*
 * Builds the AT+CGDCONT set, read and test strings and parses the modem's +CGDCONT reply into the
 * CNMDataModel singleton. Each string builder records a mode on the shared instance that
 * processResponse reads, so a command's string must be built before its reply is parsed: a test
 * reply yields the supported list and sets the static hCompCGDCONT flag, and any other reply is
 * split into PDPConfig entries. The set string draws on the model's PDP context, its QoS and the
 * current connection info, and a flag cleared by an earlier test reply makes it send the
 * not-required header compression value.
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
import com.weldazo.ut.UTDetails;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class CGDCONTCommandBO extends CommandBOImpl {
	TestCommandParser tcp = new TestCommandParser();

	List SuppPDPList;
	/**
	 * Starts as two spaces, so a reply parsed before any command string is built takes the
	 * entry-parsing path.
	 */
	String m_StrMode = "  "; //Mode for working on the response.
	String m_strErrorCode = "";
	CNMDataModel m_objCNMDataModel;
	private static CommandBOImpl m_commandBO = null;

	/**
	 * Static, so one value is shared: a test reply sets it and the set string reads it.
	 */
	public static boolean hCompCGDCONT = true; //To check the Value of Header Compression

	/**
	 * Only the first call creates the instance; later calls reuse it, overwrite its command type
	 * and keep its mode and fields.
	 */
	public static CommandBO getInstance(CommandActionBO.CommandType commandType) {
		if (m_commandBO == null) {
			m_commandBO = new CGDCONTCommandBO("CGDCONT");
		}
		m_commandBO.setCommandType(commandType);
		return m_commandBO;
	}

	private CGDCONTCommandBO(String strCommandName) {
		super();
		super.setCommandName(strCommandName);
	}

	public String getRequestString() {

		m_StrMode = "read";
		return "AT+CGDCONT?";
	}

	public String getTestString() {

		m_StrMode = "test";
		return "AT+CGDCONT=?";
	}

	public String getSetCommandString() {
		
		m_StrMode = "set";

		m_objCNMDataModel = CNMDataModel.getCNMDataModelInstance();

		PDPContext pdpContextObject = m_objCNMDataModel.getPDPContext();

		String STR_CGDCONT_SET = "AT+CGDCONT=";

		StringBuffer strCommand = new StringBuffer();
		strCommand.append(STR_CGDCONT_SET);
		ConnectionInfo connObject=m_objCNMDataModel.getCurrentConnectionInfo();
		QOS QoS=pdpContextObject.getQOS();

		// Undefining a context sends just its ID, e.g. AT+CGDCONT=3.
		if (pdpContextObject.isUndefinePDP()) {

			String CID = pdpContextObject.getPrimaryPDPContextID();
			strCommand.append(CID);
		}

		else {
			String strPrimaryCID = pdpContextObject.getPrimaryPDPContextID();
			System.out.println("In CGDCONT, the passed CID IS "+strPrimaryCID);
			// The fields follow in order: ID, quoted PDP type, quoted APN, address, data
			// compression and header compression, then the optional PD1 and PD2.
			strCommand.append(strPrimaryCID + ",");
			
			String pdpType = pdpContextObject.getPDPType();
			strCommand.append("\"").append(pdpType).append("\"")
					.append(",");
			
			// ------------APN-------------------

			String apn=connObject.getAPNName().trim();
			strCommand.append("\"").append(apn).append("\"")
					.append(",");

			// ------------IPAddress Mode-------------------
			String ipMode=connObject.getIPMode();
			// Only static mode with a non-blank address fills the address field; every other case
			// leaves it empty, and a null mode makes equalsIgnoreCase throw.
			if (ipMode.equalsIgnoreCase("static"))
			{
				String ipAddress=connObject.getStaticIPAddress();
				if(ipAddress!=null && !ipAddress.trim().equals(""))
					strCommand.append("\"").append(ipAddress).append("\"").append(",");
				else
					strCommand.append(",");
			}
			else
			strCommand.append(",");

			// ------------Data Compression-------------------
			if(QoS.getDataCompression()!=null)
			{
				// Any non-null data compression value sends 0; the value itself is not read.
				strCommand.append("0").append(",");
			}
			else
			{
				strCommand.append(",");
			}

			// ------------Header Compression(Single 1/0/)-------------------
			
			String headCompress=null;
			
			/* Nera and Furuno terminals never request header compression */
			if(!com.weldazo.ut.UTDetails.getDetails().getUtIdentification().getManufactureName().equalsIgnoreCase("Nera") && !com.weldazo.ut.UTDetails.getDetails().getUtIdentification().getManufactureName().equalsIgnoreCase("Furuno"))
			{
				// The QoS header compression value is used only when the connection asks for it
				// and hCompCGDCONT is still true from the last test reply; otherwise, and always
				// for the two manufacturers checked above, the not-required value is sent.
				if(connObject.getHeaderCompression() && hCompCGDCONT)
				{
					headCompress = QoS.getHeaderCompression();
					System.err.println("Header Compression------------QoS.getHeaderCompression()--------CGDCONT--------->"+headCompress);
				}
				else
				{
					headCompress = QoS.getHCNotRequired();
					System.err.println("Header Compression------------QoS.getHCNotRequired()---------CGDCONT------------>"+headCompress);
				}
			}
			else
			{
				headCompress = QoS.getHCNotRequired();
				System.err.println("Header Compression----NERA/TT ONLY--------QoS.getHCNotRequired()--------CGDCONT------------->"+headCompress);
			}
			
			// A non-null value is appended with no comma after it, while a null one adds just a
			// comma; PD1 and PD2 below bring their own leading comma.
			if(headCompress!=null)
				strCommand.append(headCompress);
			else
				strCommand.append(",");

				
			// ------------PD1 and PD2-------------------
            String PD1=connObject.getPD1();
            String PD2=connObject.getPD2();
            
            // PD1 and PD2 are skipped when null, empty or the text "null" in any case. Each is
            // checked on its own, and PD1 keeps an empty placeholder when only PD2 is set.
            boolean hasPD2 = PD2!=null && !PD2.equals("") && !PD2.equalsIgnoreCase("null");
            if(PD1!=null && !PD1.equals("") && !PD1.equalsIgnoreCase("null"))
            {
                strCommand.append(",");
                strCommand.append("\"").append(PD1).append("\"");
            }
            else if(hasPD2)
            {
                strCommand.append(",");
            }
            
            // E.g. PD1 a with PD2 b ends the string with ,"a","b", and an empty PD1 with PD2 b
            // ends it with ,,"b".
            if(hasPD2)
            {
                strCommand.append(",");
                strCommand.append("\"").append(PD2).append("\"");
            }

		}
		// trim removes only surrounding spaces, so trailing commas left by empty fields stay.
		return strCommand.toString().trim();
	}

	/* AT+CGDCONT parsing */

	@Override
	public boolean processResponse(String response) {
		m_objCNMDataModel = CNMDataModel.getCNMDataModelInstance();

		String strResponse = "";
		List readResponseList = new ArrayList();
		String PD3;
		boolean blnError = false; //set once the last entry is reached
		

		Vector PDPList = new Vector();

		response = StringUtilities.oldReplace(response, "\r\n", "");
		response = response.trim();

		// -------------- response from the phone
		if (response.startsWith("+CGDCONT:")) {

			// Text from the last OK onward is dropped; a reply with no OK makes substring throw.
			String strCGDCONTResponse = response.substring(0,
					response.lastIndexOf("OK"));
			// Searching from 9, the length of +CGDCONT:, skips the header that starts the
			// remaining text and finds the next entry, or -1 on the last.
			int fromIndex = 9;

			while (true) {
				// != compares references, which matches here because getTestString assigns the
				// same interned literal test.
				if (m_StrMode != "test") {
					System.out.println("CGDCONTCommandBO.processResponse()-------------------" + strCGDCONTResponse);
				}
				int fromIndex1 = strCGDCONTResponse.indexOf("+CGDCONT:", fromIndex); //To check if there is any other response starting with the keyword
				int colon = strCGDCONTResponse.indexOf(":");
				String strModify;
				if (m_StrMode != "test") { //To check if the command is sent in SET || READ mode or TEST mode
					int comma = -1;
					if (fromIndex1 == -1) { //check if no response available after that .(not available)
						strModify = strCGDCONTResponse.substring(colon + 2);
						blnError = true; //no reponse available after that then last response.
					} else {
						strCGDCONTResponse = strCGDCONTResponse.trim();
						strModify = strCGDCONTResponse.substring(colon + 2,
								fromIndex1);
					}

					System.out.println("CGDCONTCommandBO.processResponse()-------------------" + strModify);

					// ------------Primary PDP id-------------------

					comma = strModify.indexOf(",");
					String strPrimaryPDPID = strModify.substring(0, comma);
					System.out.println("CGDCONTCommandBO.processResponse()--------cid-----------" + strPrimaryPDPID);
					
					System.out.println("CGDCONTCommandBO.processResponse()-------------------" + strModify);


					// ------------PDP Type-------------------
					
					int comma1 = strModify.indexOf(",", comma + 1);
					String PdpType = strModify.substring(comma + 1,
							comma1);

					// ------------APN-------------------
					int comma2 = strModify.indexOf(",", comma1 + 1);

					

					String strAPN = strModify.substring(comma1 + 1, comma2);

					// Only the APN and PD3 lose their quotes, by taking the text between the first
					// and last quote; the PDP type and address keep theirs.
					int index = strAPN.indexOf("\"");
					if (index != -1) { 				//sometimes it refuese to give "
						int index2 = strAPN.lastIndexOf("\"");
						if (index != -1 && index2 != -1) {
							strAPN = strAPN
									.substring(index + 1, index2);
						}
					}

					// ------------IPAddress-------------------
					int comma3 = strModify.indexOf(",", comma2 + 1);
					String strIPAdress = strModify.substring(comma2 + 1,
							comma3);

					// ------------D_Comp-------------------
					int comma4 = strModify.indexOf(",", comma3 + 1);
					String strD_Comp = strModify.substring(comma3 + 1,
							comma4);

					// ------------H_Comp---------------Single(0/1)
					
					int comma5 = strModify.indexOf(",", comma4 + 1);

					
					// Without a sixth comma the rest becomes strCGDCONTStatus, and PD1, PD2 and
					// PD3 stay empty.
					if (comma5 == -1) {
						String strCGDCONTStatus = "";
						String PD1 = "";
						String PD2 = "";
						PD3 = "";
						strCGDCONTStatus = strModify.substring(comma4 + 1);

						PDPList.add(new PDPConfig(strPrimaryPDPID,
								PdpType, strAPN, strIPAdress, strD_Comp,
								strCGDCONTStatus, PD1, PD2,
								PD3));
					} else {
						String strCGDCONTStatus = strModify.substring(comma4 + 1,
								comma5);
						String PD1 = "";
						String PD2 = "";
						PD3 = "";

						// Each PD field is read only when a comma follows it, except PD3, which
						// may run to the end: 1,"IP","apn","",0,0,"a","b","c" gives PD1 "a", PD2
						// "b" and PD3 c, while 1,"IP","apn","",0,0,"a" leaves PD1 empty.
						int comma6 = strModify.indexOf(",", comma5 + 1);
						if (comma6 != -1) {
							PD1 = strModify.substring(comma5 + 1,
									comma6);

							int comma7 = strModify
									.indexOf(",", comma6 + 1);
							if (comma7 != -1) {
								PD2 = strModify.substring(comma6 + 1,
										comma7);

								int comma8 = strModify.indexOf(",", comma7 + 1);
								if (comma8 != -1) {
									PD3 = strModify.substring(comma7 + 1,
											comma8);
								} else {
									PD3 = strModify.substring(comma7 + 1);
								}

								index = PD3.indexOf("\"");
								if (index != -1) 	//sometimes it refuese to give "
								{
									int index2 = PD3.lastIndexOf("\"");
									if (index != -1 && index != -1) {
										PD3 = PD3.substring(index + 1,
												index2);
									}
								}

							}

						}

						PDPList.add(new PDPConfig(strPrimaryPDPID,
								PdpType, strAPN, strIPAdress, strD_Comp,
								strCGDCONTStatus, PD1, PD2,
								PD3));

					}

					// The Vector becomes the result only after the last entry is added; before
					// that the loop moves on to the next header.
					if (blnError) {
						System.out.println("CGDCONTCommandBO.processResponse()-------------------readResponseList--------------------" + PDPList.size());
						readResponseList = PDPList;
						break;
					}
					strCGDCONTResponse = strCGDCONTResponse.substring(fromIndex1); //continue with the next entry

				} else { //To check if the command is sent in TEST mode

					strResponse = strCGDCONTResponse.substring(colon + 2);
					// The sixth group of the test reply is taken as the header compression range;
					// (0) or 0 turn hCompCGDCONT off for later set strings, and any other value
					// turns it on.
					String CompressionValue = (String) StringUtilities
							.getGroupedList(strResponse).get(5);
					if (CompressionValue.equals("(0)")
							|| CompressionValue.equals("0")) { //Header Compression is not Supported.
						hCompCGDCONT = false;
						System.out.println("In CGDCONTCommandBO Value of HeaderCompression is---" + hCompCGDCONT);
					} else {
						hCompCGDCONT = true;
						System.out.println("In CGDCONTCommandBO Value of HeaderCompression is---" + hCompCGDCONT);
					}

					// The supported-type list from TestCommandParser becomes the result, and the
					// loop ends after this single pass.
					SuppPDPList = tcp.parsedResponse(strResponse);
					System.out.println("CGDCONTCommandBO.processResponse()-------------------------SuppPDPList---------------------------------- "+SuppPDPList.size());
					readResponseList = SuppPDPList;

					break;
				}
			}

		}

		
		// A reply not starting with +CGDCONT: stores an empty list, and true is returned in every
		// case.
		System.out.println("CGDCONTCommandBO.processResponse()----------response-----------------------------"+ readResponseList.size());
		m_objCNMDataModel.setCGDCONTResponse(readResponseList);
		return true;

	}

	@Override
	public String getQueryString() {
		// EXEC and any unmatched type keep AT_ plus the command name and leave m_StrMode as it
		// was; the other types set it through their builders.
		String strCommand = "AT_" + getCommandName();
		if (CommandActionBO.CommandType.EXEC.equals(getCommandType())) {

		} else if (CommandActionBO.CommandType.SET.equals(getCommandType())) {
			strCommand = getSetCommandString();
		} else if (CommandActionBO.CommandType.TEST.equals(getCommandType())) {
			strCommand = getTestString();
		} else if (CommandActionBO.CommandType.READ.equals(getCommandType())) {
			strCommand = getRequestString();
		}

		return strCommand;
	}

}
