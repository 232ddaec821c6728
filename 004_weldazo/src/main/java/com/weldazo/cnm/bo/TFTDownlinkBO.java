/*
 * Holds one downlink packet-filter record as strings: a TFT name, the filter fields with a source
 * address/mask, a secondary PDP id and an undefine flag. Filter values are set only through the
 * constructors. Each filter getter lazily turns null or any-case "null" into "" and stores that,
 * so once read a filter field is never null again. The TFT name and secondary PDP id are returned
 * as held and may be null.
 */
package com.weldazo.cnm.bo;

public class TFTDownlinkBO {

	private String m_strTFTName = null;
	private String m_strPacketFilterIdentifier = null;
    private String m_strEvaluationPrecedenceIndex = null;
	private String m_strProtocolNumber = null;
    private String m_strDestinationPortRange = null;
    private String m_strSourcePortRange = null;
	private String m_strIpsecSecurityParameterIndex = null;
	private String m_strTOSAndMask = null;
	private String m_strFlowLabel = null;
    private String m_strSourceAddAndSubnetMask = null;
    /**
     * Left null by the first public constructor; only the other two constructors and the setter
     * assign it.
     */
    private String m_secondaryPDPId;
    /**
     * True only when the two-argument constructor is given true; that constructor leaves every
     * filter field null, so each filter getter then yields "".
     */
    private boolean isUndefine=false;
	
    private TFTDownlinkBO(){
    	;
    }
    
	/**
	 * Argument order puts the source address/mask fourth, between the precedence index and the
	 * protocol number. This constructor leaves the secondary PDP id null.
	 */
	public TFTDownlinkBO(String strTFTName, String strPacketFilterIdentifier, String strEvaluationPrecedenceIndex, String strSourceAddAndSubnetMask, 
	String strProtocolNumber, String strDestinationPortRange, String strSourcePortRange, String strIpsecSecurityParameterIndex, String strTOSAndMask, 
	String strFlowLabel){
		m_strTFTName = strTFTName;
		m_strPacketFilterIdentifier = strPacketFilterIdentifier;
		m_strEvaluationPrecedenceIndex = strEvaluationPrecedenceIndex;
		m_strProtocolNumber = strProtocolNumber;
		m_strDestinationPortRange = strDestinationPortRange;
		m_strSourcePortRange = strSourcePortRange;
		m_strIpsecSecurityParameterIndex = strIpsecSecurityParameterIndex;
		m_strTOSAndMask = strTOSAndMask;
		m_strSourceAddAndSubnetMask = strSourceAddAndSubnetMask;		
		m_strFlowLabel = strFlowLabel;
	}
	
	/**
	 * Takes the same filter values but with the secondary PDP id first and the TFT name last; at
	 * eleven arguments it is chosen by count, so no overload clash with the ten-argument form.
	 */
	public TFTDownlinkBO(String secondaryPDPId,String strPacketFilterIdentifier, String strEvaluationPrecedenceIndex, String strSourceAddAndSubnetMask, 
	String strProtocolNumber, String strDestinationPortRange, String strSourcePortRange, String strIpsecSecurityParameterIndex, String strTOSAndMask, 
	String strFlowLabel,String strTFTName){
		m_secondaryPDPId=secondaryPDPId;
		m_strPacketFilterIdentifier = strPacketFilterIdentifier;
		m_strEvaluationPrecedenceIndex = strEvaluationPrecedenceIndex;
		m_strSourceAddAndSubnetMask = strSourceAddAndSubnetMask;	
		m_strProtocolNumber = strProtocolNumber;
		m_strDestinationPortRange = strDestinationPortRange;
		m_strSourcePortRange = strSourcePortRange;
		m_strIpsecSecurityParameterIndex = strIpsecSecurityParameterIndex;
		m_strTOSAndMask = strTOSAndMask;
		m_strFlowLabel = strFlowLabel;
		m_strTFTName = strTFTName;
	}
	
	/**
	 * Builds an entry carrying only the secondary PDP id and the undefine flag; the TFT name stays
	 * null.
	 */
	public TFTDownlinkBO(String secondaryPDPId,boolean undefine){
		m_secondaryPDPId=secondaryPDPId;
		isUndefine=undefine;
	}
	
	/**
	 * Unlike the filter getters this does no normalising, so a null name passes straight through.
	 */
	public String getTFTName(){
 		return m_strTFTName;
	}	
    public boolean isUndefine(){
		return isUndefine;
	}
	
	public String getPacketFilterIdentifier(){
		// Normalises and writes back: a field holding null or "NULL" becomes "" and stays "" for
		// later calls. The getters below follow the same rule.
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
	
	public String getSourceAddAndSubnetMask(){
		if(m_strSourceAddAndSubnetMask == null || m_strSourceAddAndSubnetMask.equalsIgnoreCase("null")){ m_strSourceAddAndSubnetMask = "";}
		return m_strSourceAddAndSubnetMask;
	}
		
	public String getFlowLabel(){
		if(m_strFlowLabel == null || m_strFlowLabel.equalsIgnoreCase("null")){ m_strFlowLabel = "";}
		return m_strFlowLabel;
	}
    /**
     * Not normalised; null after the first public constructor unless the setter was called.
     */
    public String getSecondaryPDPId() {
		return m_secondaryPDPId;
	}

	public void setSecondaryPDPId(String secondaryPDPId) {
		this.m_secondaryPDPId = secondaryPDPId;
	}
}
