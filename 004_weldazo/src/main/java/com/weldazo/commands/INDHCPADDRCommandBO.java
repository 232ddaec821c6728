/*
 * Builds the AT_INDHCPADDR requests and parses replies carrying a DHCP value, IP address, subnet
 * and gateway. The set request joins the first four entries of the input list in CIFDataModelBO
 * with commas. processResponse strips the reply and hands CIFManager a list whose shape depends on
 * the command type. getInstance returns one shared instance and sets that type, so a reply must be
 * processed under the type its request was sent with.
 */
package com.weldazo.commands;

import com.weldazo.cif.bo.CIFDataModelBO;
import com.weldazo.cif.service.CIFManager;
import com.weldazo.model.CommandActionBO;
import com.weldazo.model.CommandBO;
import com.weldazo.util.service.StringUtilities;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;
import java.util.Vector;

public class INDHCPADDRCommandBO extends CommandBOImpl {

	private INDHCPADDRCommandBO(String commandName){
		setCommandName(commandName);
	}
	
	private static CommandBOImpl commandBO = null;

    public static CommandBO getInstance(CommandActionBO.CommandType commandType){
		
		if( commandBO == null){
			commandBO = new INDHCPADDRCommandBO("INDHCPADDR");
		}
		commandBO.setCommandType(commandType);
		return commandBO;
	}

	@Override
	public String getQueryString() {
		
		String queryString = "AT_"+getCommandName();
		
		if( CommandActionBO.CommandType.EXEC.equals(getCommandType()) )
		{
			//Nothing to do
		
		}else if(CommandActionBO.CommandType.SET.equals(getCommandType()) ){
			
			return getSetCommandString();
			
		}else if(CommandActionBO.CommandType.TEST.equals(getCommandType()) ){
			//Test Command String
			return getTestString();
			
		}else if(CommandActionBO.CommandType.READ.equals(getCommandType()) ){
			//Read Command String

			return getRequestString(); 
		}
		
		return queryString;
	}

	public String getRequestString() {
		return "AT_INDHCPADDR?";
	}

	public String getTestString() {
		return "AT_INDHCPADDR=?";
	}

	/**
	 * This method handles the SET command String
	 */

	public String getSetCommandString(){
		
		CIFDataModelBO objCIFDataModelBO = CIFDataModelBO.getCIFDataModelBO();
		// The list must hold at least four entries, in the order value, IP address, subnet,
		// gateway.
		ArrayList resList = objCIFDataModelBO.getINDHCPADDRInputData();
		String strCommandString = "";
		String value = (String)resList.get(0);
		String ipaddrvalues = (String)resList.get(1);
		String subnet = (String)resList.get(2);
		String gateway = (String)resList.get(3);

		strCommandString = "AT_INDHCPADDR=" + value + "," + ipaddrvalues + "," + subnet + "," + gateway;

		return strCommandString;
	}

	/**
	 * This method handles the response  of the different 
	 * INDHCPADDRValues Responses and parse them based on "," delimiter.
	 */
	public boolean processResponse(String strResponse) {
		
		String strIdentificationValue = "";
		String dhcpvalue = "" ;
		String ipaddrvalue = "" ;
		String subnetvalue = "" ;
		String gatewayvalue = "" ;
		ArrayList resList =  new ArrayList();

		strResponse = StringUtilities.removeBeginNewLine(strResponse);
		strResponse = StringUtilities.removeEndNewLine(strResponse);
		strResponse = StringUtilities.removeEndOK(strResponse);
		strResponse = StringUtilities.removeDoubleQuotes(strResponse);
		
		strIdentificationValue = strResponse;
		int indx2= strResponse.indexOf("_INDHCPADDR:");
		if (indx2 != -1) {
			strIdentificationValue= strResponse.substring(indx2 + "_INDHCPADDR:".length());
		}


			if(CommandActionBO.CommandType.SET.equals(getCommandType()) ){

				resList.add(strIdentificationValue);
				
				CIFManager.getCIFManager().setINDHCPAddrResponseList(resList);
			}else if(CommandActionBO.CommandType.READ.equals(getCommandType()) ){

				Vector ipaddrList =StringUtilities.getGroupedList(strIdentificationValue);
				

				// Fields missing from the grouped list stay empty strings, so READ always stores
				// exactly four entries.
				if(ipaddrList.isEmpty() == false){

					if(ipaddrList.size() >= 0)
					{	
						dhcpvalue = (String)ipaddrList.get(0);
						dhcpvalue = StringUtilities.removeQuotes(dhcpvalue.trim());
					}
					if(ipaddrList.size()>1){
						ipaddrvalue = (String)ipaddrList.get(1);
						ipaddrvalue = StringUtilities.removeQuotes(ipaddrvalue.trim());
					}
					if(ipaddrList.size()>2){
						subnetvalue = (String)ipaddrList.get(2);
						subnetvalue = StringUtilities.removeQuotes(subnetvalue.trim());
					}
					if(ipaddrList.size()>3){
						gatewayvalue = (String)ipaddrList.get(3);
						gatewayvalue = StringUtilities.removeQuotes(gatewayvalue.trim());
					}
				}
				resList.add(dhcpvalue);
				resList.add(ipaddrvalue);
				resList.add(subnetvalue);
				resList.add(gatewayvalue);
				CIFManager.getCIFManager().setINDHCPAddrResponseList(resList);

			}else if(CommandActionBO.CommandType.TEST.equals(getCommandType()) ){

				String str_values[] = null;
				String detectvalues = strIdentificationValue;
				String strvalues = "";


				Vector respList =StringUtilities.getGroupedList(detectvalues);

				// The comma-split values are inserted from position 0 onward, ahead of whatever
				// getGroupedList returned, so the four reads below take the first four
				// comma-separated fields.
				str_values = split(detectvalues, ",");
				
				for (int i = 0; i < str_values.length; i++) {
					strvalues = str_values[i];
					respList.add(i, strvalues);
				}

				dhcpvalue = (String)respList.get(0);
				ipaddrvalue = (String)respList.get(1);
				subnetvalue = (String)respList.get(2);
				gatewayvalue = (String)respList.get(3);

				
				List dhcpList = new ArrayList(); 
				List ipaddrList = new ArrayList();
				List subnetList = new ArrayList();
				List gatewayList = new ArrayList();

				// Each field becomes a flat list of low and high bounds, two per dot-separated
				// part.
				dhcpList = IPaddressTokenizer(dhcpvalue);
				ipaddrList = IPaddressTokenizer(ipaddrvalue);
				subnetList = IPaddressTokenizer(subnetvalue);
				gatewayList = IPaddressTokenizer(gatewayvalue);


				resList.add(dhcpList);
				resList.add(ipaddrList);
				resList.add(subnetList);
				resList.add(gatewayList);

				CIFManager.getCIFManager().setINDHCPAddrResponseList(resList);
			}

		
		return true;
	}

	/**
	 * This method tokenize the IP address with "." delimiter 
	 * @param respString
	 * @return List
	 */
	private List IPaddressTokenizer(String respString){
		
		// Splits on dots, strips parentheses from each part and splits it at "-", appending both
		// bounds in order. For "(0-255).(1-10)" the result is [0, 255, 1, 10].
		String respIPString = respString;
		StringTokenizer strTokenizer = new StringTokenizer(respString,".");
		String IPaddressString = "";
		List IPaddressList = new ArrayList();
		List respIPaddressList = new ArrayList();

		int IPaddresslength = strTokenizer.countTokens();

		for(int tokens = 0;tokens < IPaddresslength;tokens++)

		{
			IPaddressList.add(tokens,strTokenizer.nextToken());				

		}
	    int tokens1 = 0;
		for(int tokens = 0;tokens < IPaddresslength;tokens++){
			IPaddressString = (String )IPaddressList.get(tokens);
			List tempvalues = new ArrayList();
			
			String splitediphost =IPaddressString;
			// Each pattern character is a separate delimiter, so "\\(" removes backslashes and
			// opening parentheses.
			splitediphost = replaceAll(splitediphost,"\\(", "");
			splitediphost = replaceAll(splitediphost,"\\)", "");
			
			
			// each part is a "low-high" range
			String ipvalues[] = split(splitediphost,"-");
			
			respIPaddressList.add(tokens1, ipvalues[0]);
			respIPaddressList.add(tokens1+1, ipvalues[1]);
			tokens1 = tokens1+ 2;

		}
		
			return respIPaddressList;
	}

	/**
	 * Uses StringTokenizer, so every character of pattern is a delimiter, runs of delimiters count
	 * as one, and leading or trailing ones vanish. The tokens are rejoined with replacement
	 * between them, so replaceAll("(1-5)", "\\(", "") gives "1-5)".
	 */
	public String replaceAll(String source, String pattern, String replacement) {      
		StringTokenizer tokenizer = new StringTokenizer(source, pattern);
		int noOfTokens = tokenizer.countTokens();
		String replace = tokenizer.nextToken() ;
		
		for(int i=1;i<noOfTokens;i++) {
			replace += replacement+tokenizer.nextToken();	
		}
		
		return replace;       
	}  

	/**
	 * Empty fields are dropped, because StringTokenizer skips adjacent delimiters: "a,,b" gives
	 * two elements.
	 */
	public String[] split(String strInput, String token) 
	{ 
		
		StringTokenizer st = new StringTokenizer(strInput, token); 
		int numTokens = st.countTokens(); 
		String[] arrToken = new String[numTokens]; 
		for (int i = 0; i < numTokens; i++) { 
			arrToken[i] = st.nextToken(); 
		
		}
		return arrToken;
	}

}
