/*
 * Builds AT_IANAT command strings and handles the modem's NAT reply. Besides storing the reported
 * mode in CIFManager, processResponse decides whether an IP renewal is needed. It combines that
 * mode with the NAT setting from UTDetails and the earlier IASETMODE response held by CIFManager,
 * then records the decision on the IPRenewal singleton. A reply without the _IANAT: prefix leaves
 * both the stored mode and the renewal flag unchanged.
 */
package com.weldazo.commands;

import com.weldazo.cif.bo.CIFDataModelBO;
import com.weldazo.cif.service.CIFManager;
import com.weldazo.cif.service.StringUtilities;
import com.weldazo.cnm.service.IPRenewal;
import com.weldazo.model.CommandActionBO;
import com.weldazo.model.CommandBO;
import com.weldazo.ut.UTDetails;

import java.util.ArrayList;

public class IANATCommandBO extends CommandBOImpl {

	private static CommandBOImpl m_commandBO = null; 
	
	public static CommandBO getInstance(CommandActionBO.CommandType commandType){
		if(m_commandBO == null){
			m_commandBO = new IANATCommandBO("IANAT");
		}
		m_commandBO.setCommandType(commandType);		
		return m_commandBO;
	}
	
	private IANATCommandBO(String commandName) {
		setCommandName(commandName);
	}
	
	public String getQueryString() {
		// EXEC, and any unlisted type, keeps "AT_IANAT".
		String status = "AT_" + getCommandName();		
		if (CommandActionBO.CommandType.EXEC.equals(this.getCommandType())) {

		} else if (CommandActionBO.CommandType.SET.equals(this.getCommandType())) {
			
			status = getSetCommandString();
		}else if (CommandActionBO.CommandType.TEST.equals(this.getCommandType())) {
			
			status =  getTestString();
			
		}else if(CommandActionBO.CommandType.READ.equals(this.getCommandType())) {
			
			status = getRequestString();		
		}
		return status;
	}
	
	private String getSetCommandString() {
		ArrayList inputData = null;
		String data = null;
		
		inputData = CIFDataModelBO.getCIFDataModelBO().getInputData();
		// The first input element is sent unquoted, so input "1" gives "AT_IANAT=1".
		data = (String)inputData.get(0);
		return "AT_IANAT="+data;
	}
	
	private String getTestString(){
		
		return "AT_IANAT=?";
	}
	
	private String getRequestString(){		
		return "AT_IANAT?";
	}
	
	
	
	public boolean processResponse(String m_strResponse) {	
		System.out.println("IANAT===processResponse");
		
		String IPaddress= "";
		int RTC= 0;
		int RCC= 0;
		int RSC= 0;
		int lqi = 0;
		int rxtxLoss = 0;
		String status = "";
		String mode = ""; 
		String modeString = ""; 
		
		m_strResponse = StringUtilities.oldReplace(m_strResponse, "\r\n", "");	
		m_strResponse = m_strResponse.trim();
		if(m_strResponse.startsWith("_IANAT:")){			
			// Takes the text after the first colon, cut at the last "OK" and trimmed; a prefixed
			// reply lacking OK throws StringIndexOutOfBoundsException.
			m_strResponse = m_strResponse.substring(m_strResponse.indexOf(":")+1);
			m_strResponse = m_strResponse.substring(0,m_strResponse.lastIndexOf("OK")).trim();
				if(m_strResponse.indexOf("\"")==0)
					m_strResponse=m_strResponse.substring(1);
				modeString = m_strResponse.trim();
				CIFManager.getCIFManager().setIANATresponse(modeString);
				System.out.println("============[ modeString ="+modeString+" ]");
				// Renewal is flagged only when UTDetails reports NAT mode "YES", the first
				// IASETMODE response element is "1" and the modem reports mode "0", each compared
				// ignoring case. For example, "yes", [1] and "_IANAT: 0\r\nOK" give true, while a
				// reported mode of 1 gives false. The IASETMODE response must have a first element
				// for get(0).
				if((UTDetails.getDetails().getNATMode().equalsIgnoreCase("YES")) &&
						(CIFManager.getCIFManager().getIASETMODEresponse().get(0).toString().equalsIgnoreCase("1"))
						&&modeString.equalsIgnoreCase("0"))
				{
					System.out.println("============[ IP RENEWAL ]=============");
					IPRenewal.getInstance().setIPRenewalStatus(true);
				}else {
					System.out.println("============[ NO IP RENEWAL ]=============");
					IPRenewal.getInstance().setIPRenewalStatus(false);
				}
			
		}
		return true;
	}

	
}
