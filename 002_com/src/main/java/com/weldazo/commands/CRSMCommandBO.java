/*
 * Builds AT+CRSM SIM-access commands from the UtilBO held in UtilDataModel and publishes the data
 * part of each reply back to that model. getInstance lazily creates one shared instance and resets
 * its type. getQueryString returns the set, test or read string, or plain AT+CRSM for EXEC.
 * processResponse reads two status words and a data field from the reply. It publishes the data
 * only when those status words are accepted, and null otherwise.
 */
package com.weldazo.commands;

import com.weldazo.model.CommandActionBO;
import com.weldazo.model.CommandBO;
import com.weldazo.util.bo.UtilBO;
import com.weldazo.util.model.UtilDataModel;
import com.weldazo.util.service.HexToString;
import com.weldazo.util.service.StringUtilities;

import java.util.StringTokenizer;
import java.util.Vector;

public class CRSMCommandBO extends CommandBOImpl {
	/**
	 * Captured at construction; both builder and parser use this model.
	 */
	UtilDataModel m_objUtilModel;
	private String m_strMode;
	private String m_response;
	private boolean m_bSuccess = true;
	private String m_strErrorCode = "";
	
	StringTokenizer st = null;
	Vector vectorListCRSM = null;
	String sw1;
	String sw2;
	String m_sw1;
	String m_sw2;
	String data;
	HexToString hex = new HexToString();
	private static CommandBOImpl m_commandBO = null;

	private CRSMCommandBO(String commandName) {
		setCommandName(commandName);
		m_objUtilModel = UtilDataModel.getUTIlDataModelInstance();
	}
	/**
	 * Unlike getInstance, this constructor sets no command name.
	 */
	public CRSMCommandBO (){
		m_objUtilModel = UtilDataModel.getUTIlDataModelInstance();
	}
	public static CommandBO getInstance(CommandActionBO.CommandType commandType)
	{
		if(m_commandBO == null)
		{
			m_commandBO = new CRSMCommandBO("CRSM");
		}
		m_commandBO.setCommandType(commandType);
		return m_commandBO;

	}

	public String getSetCommandString()
	{
		String strCommand = null;
		UtilBO util = m_objUtilModel.getUtilInfo();
		System.out.println(new StringBuilder("CRSMCommandBO.getSetCommandString()").append(util).toString());

		strCommand =  util.getCommand();
		int location = util.getLocation();

		// Example: command 176, location 100, p1 0, p2 -1, p3 10 gives AT+CRSM=176,100,0,10. P1
		// and P2 are left out when -1, but P3 is always appended.
		strCommand = "AT+CRSM="+strCommand+","+location;

		int p1 = util.getP1();
		if(p1!=-1)
		{
			String strp1 = String.valueOf(p1);
			strCommand = strCommand+","+strp1;
		}

		int p2 = util.getP2();
		if(p2!=-1)
		{
			String strp2 = String.valueOf(p2);
			strCommand = strCommand+","+strp2;
		}

		int p3 = util.getP3();
		String strp3 = String.valueOf(p3);
		strCommand = strCommand+","+strp3;
		return strCommand;

	}
	
	public boolean processResponse(String response)
	{
		System.out.println(new StringBuilder("CRSM.processResponse() response=").append(response).toString());
		// Cleared first so that any reply that is not accepted publishes null.
		m_response = null;
		response = StringUtilities.removeBeginNewLine(response);
		response = StringUtilities.removeEndNewLine(response);
		response = StringUtilities.removeEndOK(response);
		// Keeps the text after the first colon; with no colon, indexOf gives -1 and the whole
		// string is kept.
		response = response.substring(response.indexOf(":")+1);
		System.out.println(new StringBuilder("CRSM.processResponse() response=").append(response).toString());

		
		// Elements 0, 1 and 2 are taken as sw1, sw2 and the data, after trimming and quote
		// removal.
		vectorListCRSM = StringUtilities.getGroupedList(response);
		if(!vectorListCRSM.isEmpty())
		{
			m_sw1 = (String)vectorListCRSM.get(0);
			m_sw1 = m_sw1.trim();
			m_sw1 = StringUtilities.removeQuotes(m_sw1);

			if(vectorListCRSM.size()>1)
			{
				m_sw2 = (String)vectorListCRSM.get(1);
				m_sw2 = m_sw2.trim();
				m_sw2 = StringUtilities.removeQuotes(m_sw2);
			}

			if(vectorListCRSM.size()>2)
			{
				data = (String)vectorListCRSM.get(2);
				data = data.trim();
				data = StringUtilities.removeQuotes(data);
				
				// An sw1 of 144 or 145 accepts the data whatever sw2 holds; otherwise both must be
				// "00". Fewer than three elements publish null.
				if(m_sw1.equals("144") || m_sw1.equals("145"))
				{
					m_response = data;
				}
				else
				{
					if(m_sw1.equals("00") && m_sw2.equals("00"))
					{
						m_response = data;
					}
				}
			}
		}
		// m_response is reset per call. A rejected reply publishes null.
		m_objUtilModel.setCRSMResponse(m_response);
		return true;
	}

	public String getRequestString()
	{
		String strCommand = new String();
		strCommand = "AT+CRSM?";
		return strCommand;
	}

	public String getTestString()
	{
		String strCommand = new String();
		strCommand = "AT+CRSM=?";
		return strCommand;
	}

	public String getQueryString() 
	{
		String queryStr = "AT+" +  getCommandName();
		if (CommandActionBO.CommandType.EXEC.equals(getCommandType())) 
		{
		} 
		else if ( CommandActionBO.CommandType.SET.equals(getCommandType())) 
		{ 
			return getSetCommandString();
		} 
		else if ( CommandActionBO.CommandType.TEST.equals(getCommandType())) 
		{
			return getTestString();
		} 
		else if ( CommandActionBO.CommandType.READ.equals(getCommandType())) 
		{
			return getRequestString();
		}
		return queryStr;
	}

	}
