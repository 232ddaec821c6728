/*
 * Holds one uplink packet-filter record as strings: TFT name, filter fields with a destination
 * address/mask, a flow value, a secondary PDP id and an undefine flag. Every field starts as "",
 * but constructor arguments can replace that with null. Every getter except getSecondaryPDPId
 * turns null or any-case "null" into "" and stores it. Filter fields are set only by construction;
 * the PDP id also has a setter.
 */
package com.weldazo.cnm.bo;

public class TFTUplinkBO {
	
 
	private String m_strTFTName    	   				   = "";
	
	private String m_strPacketFilterIdentifier  	   = "";

	private String m_strEvaluationPrecedenceIndex      = "";

	private String m_strProtocolNumber 				   = "";

	private String m_strDestinationPortRange           = "";

	private String m_strSourcePortRange 			   = "";

	private String m_strIpsecSecurityParameterIndex    = "";

	private String m_strTOSAndMask 					   = "";

	private String m_strDestinationAddAndSubnetMask    = "";
	
	private String m_strFlowLevel 				 	   = "";
	
	/**
	 * Stays "" after the ten-argument constructor, whereas the downlink class leaves its PDP id
	 * null there.
	 */
	private String m_secondaryPDPId 				   = "";
	
	/**
	 * Set only by the two-argument constructor.
	 */
	private boolean isUndefine=false;
	
	private TFTUplinkBO(){
		;
	}
	
	/**
	 * Argument order puts the destination address/mask fourth, between the precedence index and
	 * the protocol number.
	 */
	public TFTUplinkBO(String strTFTName, String strPacketFilterIdentifier, String strEvaluationPrecedenceIndex, String strDestinationAddAndSubnetMask, 
	String strProtocolNumber, String strDestinationPortRange, String strSourcePortRange, String strIpsecSecurityParameterIndex, String strTOSAndMask, 
	String strFlowLevel){
		m_strTFTName = strTFTName;
		m_strPacketFilterIdentifier = strPacketFilterIdentifier;
		m_strEvaluationPrecedenceIndex = strEvaluationPrecedenceIndex;
		m_strProtocolNumber = strProtocolNumber;
		m_strDestinationPortRange = strDestinationPortRange;
		m_strSourcePortRange = strSourcePortRange;
		m_strIpsecSecurityParameterIndex = strIpsecSecurityParameterIndex;
		m_strTOSAndMask = strTOSAndMask;
		m_strDestinationAddAndSubnetMask = strDestinationAddAndSubnetMask;		
		m_strFlowLevel = strFlowLevel;
	}
	
	
	

	public String getTFTName(){	
		// Unlike the downlink getTFTName, this one normalises, so a null name is read back as "".
		if(m_strTFTName == null || m_strTFTName.equalsIgnoreCase("null")){ m_strTFTName = "";}
		return m_strTFTName;
	}

	public String getPacketFilterIdentifier(){		
		if(m_strPacketFilterIdentifier == null || m_strPacketFilterIdentifier.equalsIgnoreCase("null")){ m_strPacketFilterIdentifier = "";}
		return m_strPacketFilterIdentifier;
	}
	
	public String getEvaluationPrecedenceIndex(){		
		if(m_strEvaluationPrecedenceIndex == null || m_strEvaluationPrecedenceIndex.equalsIgnoreCase("null")){ m_strEvaluationPrecedenceIndex = "";}
		return m_strEvaluationPrecedenceIndex;
	}
	
	public String getProtocolNumber(){		
		if(m_strProtocolNumber == null || m_strProtocolNumber.equalsIgnoreCase("null")){ m_strProtocolNumber = "";}
		return m_strProtocolNumber;
	}
	
	public String getSourcePortRange(){		
		if(m_strSourcePortRange == null || m_strSourcePortRange.equalsIgnoreCase("null")){ m_strSourcePortRange = "";}
		return m_strSourcePortRange;
	}
	public String getDestinationPortRange(){		
		if(m_strDestinationPortRange == null || m_strDestinationPortRange.equalsIgnoreCase("null")){ m_strDestinationPortRange = "";}
		return m_strDestinationPortRange;
	}	
	public String getIpsecSecurityParameterIndex(){		
		if(m_strIpsecSecurityParameterIndex == null || m_strIpsecSecurityParameterIndex.equalsIgnoreCase("null")){ m_strIpsecSecurityParameterIndex = "";}
		return m_strIpsecSecurityParameterIndex;
	}
	public String getTOSAndMask(){		
		if(m_strTOSAndMask == null || m_strTOSAndMask.equalsIgnoreCase("null")){ m_strTOSAndMask = "";}
		return m_strTOSAndMask;
	}
	
	public String getDestinationAddAndSubnetMask(){		
		if(m_strDestinationAddAndSubnetMask == null || m_strDestinationAddAndSubnetMask.equalsIgnoreCase("null")){ m_strDestinationAddAndSubnetMask= "";}
		return m_strDestinationAddAndSubnetMask;
	}
	public String getFlowLevel(){		
		if(m_strFlowLevel == null || m_strFlowLevel.equalsIgnoreCase("null")){ m_strFlowLevel = "";}
		return m_strFlowLevel;
	}
	/**
	 * Not normalised; it returns null if null was passed to the setter or to the two-argument
	 * constructor.
	 */
	public String getSecondaryPDPId() {		
		return m_secondaryPDPId;
	}

	public void setSecondaryPDPId(String secondaryPDPId) {
		this.m_secondaryPDPId = secondaryPDPId;
	}


	/**
	 * Builds a marker entry whose filter fields keep their "" defaults, so every filter getter
	 * returns "" without needing to normalise.
	 */
	public TFTUplinkBO(String secondaryPDPId,boolean undefine){
		m_secondaryPDPId=secondaryPDPId;
		isUndefine=undefine;
	}
	public boolean isUndefine(){
		return isUndefine;
	}
	
}
