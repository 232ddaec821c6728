package com.weldazo.cnm.bo;

/**
 * Used while parsing response of AT+IHDEFCNT command uses context definition related information. 
 */
public class IHDEFCNTInfo{
	
	
	/* PDP Type Value : IP/IPV6/PPP */
	private String m_strPDPType 			= "";
	
	/* APN Name */
	private String m_strAPN 				= "";
	
	/* PDP Address */
	private String m_strPDPAddress 			= "";
	
	/* Data Compression info */
	private String m_strDataCompression 	= "";
	
	/* Header Compression info */
	private String m_strHeaderCompression 	= "";
	
	/* PD info 1
	 * if m_strPDPType = "PPP"
	 * password in case of PAP authentication
	 * challenge in case of CHAP authentication
	 * */
	private String m_strPD1 				= "";
	
	/* PD info 2
	 * if m_strPDPType= "PPP"
	 * user name in case of PAP or CHAP authentication
	 * */
	private String m_strPD2 				= "";
	
	/* PD info 3
	 * Primary DNS address, string type, IPv4 address format
	 * */
	private String m_strPD3 				= "";
	
	/* PD info 4
	 * Secondary DNS address, string type, IPv4 address format
	 * */
	private String m_strPD4 				= "";
	
	/* UMTS QOS min info 1
	 * 0 - Conversational
	 * 1 - Streaming
	 * 2 - Interactive
	 * 3 - Background
	 * */
	private String m_strTrafficClass 		= "";
	
	/* UMTS QOS min info 2
	 * 1-255 - for interactive traffic class
	 * */
	private String m_strMaxBitrateUplink    = "";

	/* UMTS QOS min info 3
	 * 1-255 - for interactive traffic class
	 * */
	private String m_strMaxBitrateDownlink 	= "";
	
	/* UMTS QOS min info 4
	 * 1 - 255 - for interactive traffic class
	 * */
	private String m_strGuaranteedBitrateUplink 	= "";
	
	/* UMTS QOS min info 5
	 * 1 - 255 - for interactive traffic class
	 * */
	private String m_strGuaranteedBitrateDownlink 	= "";
		
	/* EDGE QoS Delivery Order Requested info */
	private String m_strDeliveryOrder 		= "";
	
	/* EDGE QoS Maximum SDU size */
	private String m_strMaxSDUSize		 	= "";
	
	/* EDGE QoS SDU Error Ratio */
	private String m_strSDURatio         	= "";
	
	/* EDGE QoS Residual Bit Error Ratio */
	private String m_strResidualBitRatio 	= "";
	
	/* EDGE QoS Delivery of Erroneous SDUs */
	private String m_strDeliveryOfErrSDUs 	= "";
	
	/* EDGE QoS Transfer Delay */
	private String m_strTransferDelay    	= "";
	
	/* EDGE QoS Traffic Handling Priority */
	private String m_strTrafficHandlingPriority 	= "";
	
	
	/**
	 * Constructor
	 * pdpType, APN, PDP address, DataComp,HeadComp,PD1,PD2, PD3,PD4,TrafficClass, Max Bit Rate Uplink, Max Bit Rate Downlink, Guaranteed Bit Rate Uplink, Guaranteed Bit Rate Downlink,Delivery Order, Maximum SDU Size, SDU Ratio, Residual Bit Rate, Delivery of Err SDUs, Transfer Delay, Traffic Handling Priority
	 * 
	 * @param pdpType PDP type/APN Name/PDP Address/DataCompression/HeaderCompression/PD1/PD2/PD3/PD4/ Traffic classes/Max Bit rate info
	 */
	public IHDEFCNTInfo(String pdpType, String APN,String pdpAddress, String dataCompression, String headerCompression, String pd1, String pd2,String pd3,String pd4,String trafficClass,String maxBitrateUplink,String maxBitrateDownlink,String guaranteedBitrateUplink,String guaranteedBitrateDownlink,String deliveryOrder,String maxSDUSize,String sduRatio,String residualBitRate,String deliveryOfErrSDUs,String transferDelay,String trafficHandlingPriority)
	{
		// All twenty-one values are positional strings, so swapping two arguments compiles and
		// silently moves data into the wrong field. A null argument replaces the empty-string
		// default of that field.
		this.m_strPDPType = pdpType;
		this.m_strAPN   = APN;
		this.m_strPDPAddress  = pdpAddress;
		this.m_strDataCompression  = dataCompression;
		this.m_strHeaderCompression = headerCompression;
		this.m_strPD1 = pd1;
		this.m_strPD2 = pd2;
		this.m_strPD3 = pd3;
		this.m_strPD4 = pd4;
		this.m_strTrafficClass 		  = trafficClass;
		this.m_strMaxBitrateUplink    = maxBitrateUplink;
		this.m_strMaxBitrateDownlink  = maxBitrateDownlink;
		this.m_strGuaranteedBitrateUplink    = guaranteedBitrateUplink;
		this.m_strGuaranteedBitrateDownlink  = guaranteedBitrateDownlink;
		this.m_strDeliveryOrder 	   = deliveryOrder;
		this.m_strMaxSDUSize           = maxSDUSize;
		this.m_strSDURatio 			   = sduRatio;
		this.m_strResidualBitRatio     = residualBitRate;
		this.m_strDeliveryOfErrSDUs    = deliveryOfErrSDUs;
		this.m_strTransferDelay 	   = transferDelay;
		this.m_strTrafficHandlingPriority = trafficHandlingPriority;
	}
	
	
	/**
	 * Constructor
	 * pdpType, APN, PDP address, DataComp,HeadComp,PD1,PD2
	 * 
	 * @param pdpType PDP type/APN Name/PDP Address/DataCompression/HeaderCompression/PD1/PD2
	 */
	public IHDEFCNTInfo(String pdpType, String APN,String pdpAddress, String dataCompression, String headerCompression, String pd1, String pd2)
	{
		// Fields from PD3 onward keep their empty-string defaults, so for example getPD3() and
		// getTrafficClass() return "" rather than null.
		this.m_strPDPType  = pdpType;
		this.m_strAPN      = APN;
		this.m_strPDPAddress  = pdpAddress;
		this.m_strDataCompression  = dataCompression;
		this.m_strHeaderCompression = headerCompression;
		this.m_strPD1 = pd1;
		this.m_strPD2 = pd2;
	}
	
	/**
	 * Constructor
	 * pdpType, APN
	 * @param pdpType PDP type/APN Name
	 */
	public IHDEFCNTInfo(String pdpType, String APN)
	{
		// Only the type and APN are set; every other getter returns "" for an object built here.
		this.m_strPDPType  = pdpType;
		this.m_strAPN      = APN;
	}
	
	/**
	 * Returns the eDGE PDP Type Value
	 */
	public String getPDPType()
	{
		return this.m_strPDPType;
	}

	/**
	 * Returns the eDGE APN Name
	 */
	public String getAPNName()
	{
		return this.m_strAPN ;
	}
	
	/**
	 * Returns the eDGE PDP Address
	 */
	public String getPDPAddress()
	{
		return this.m_strPDPAddress ;
	}
	
	/**
	 * Returns the eDGE Data Compression Value
	 */
	public String getDataCompression()
	{
		return this.m_strDataCompression ;
	}
	
	/**
	 * Returns the eDGE Header Compression Value
	 */
	public String getHeaderCompression()
	{
		return this.m_strHeaderCompression ;
	}
	
	/**
	 * Returns the eDGE PD1 Value
	 */
	public String getPD1()
	{
		return this.m_strPD1 ;
	}
	
	/**
	 * Returns the eDGE PD2 Value
	 */
	public String getPD2()
	{
		return this.m_strPD2 ;
	}
	
	/**
	 * Returns the eDGE PD3 Value
	 */
	public String getPD3()
	{
		return this.m_strPD3 ;
	}
	
	/**
	 * Returns the eDGE PD4 Value
	 */
	public String getPD4()
	{
		return this.m_strPD4 ;
	}
	
	/**
	 * Returns the UMTS QOS Min Traffic Class
	 */
	public String getTrafficClass()
	{
		return this.m_strTrafficClass;
	}

	/**
	 * Returns the UMTS QOS Min Traffic UPLink Bit Rate
	 */
	public String getMaxBitrateUPLink()
	{
		return this.m_strMaxBitrateUplink;
	}
	
	/**
	 * Returns the UMTS QOS Min Traffic DownLink Bit Rate
	 */
	public String getMaxBitrateDownLink()
	{
		return this.m_strMaxBitrateDownlink;
	}
	
	/**
	 * Returns the GPRS QOS Min Traffic UPLink Gaurenteed Bit Rate
	 */
	public String getGaurenteedBitrateUPLink()
	{
		// The getter names spell Gaurenteed while the matching setters spell Guaranteed, so search
		// for both spellings when tracing this value.
		return this.m_strGuaranteedBitrateUplink ;
	}
	
	/**
	 * Returns the GPRS QOS Min Traffic DownLink GaurenteedBit Rate
	 */
	public String getGaurenteedBitrateDownLink()
	{
		return this.m_strGuaranteedBitrateDownlink ;
	}
	
	/**
	 * Returns the eDGE Delivery Order
	 */
	public String getDelivaryOrder()
	{
		// The getter is spelled Delivary, while the field and constructor argument use Delivery.
		return this.m_strDeliveryOrder ;
	}
	
	
	/**
	 * Returns the eDGE Maximum SDU Size
	 */
	public String getMaxSDUSize()
	{
		return this.m_strMaxSDUSize ;
	}
	
	/**
	 * Returns the eDGE SDU Error Ratio
	 */
	public String getSDUErrorRatio()
	{
		return this.m_strSDURatio ;
	}
	
	/**
	 * Returns the eDGE Residual Bit Ratio
	 */
	public String getResidualBitRatio()
	{
		return this.m_strResidualBitRatio ;
	}
	
	/**
	 * Returns the eDGE Delivery of Erroneous SDUs
	 */
	public String getDeliveryOfErrSDUs()
	{
		return this.m_strDeliveryOfErrSDUs ;
	}
	
	/**
	 * Returns the eDGE Transfer Delay
	 */
	public String getTransferDelay()
	{
		return this.m_strTransferDelay ;
	}
	
	/**
	 * Returns the eDGE Trafic Handling Priority
	 */
	public String getTrafficHandlingPriority()
	{
		return this.m_strTrafficHandlingPriority ;
	}
	
	/**
	 * Sets the UMTS QOS Min Traffic Class
	 */
	public void setTrafficClass(String trafficClass)
	{
		// Only the traffic class and the four bit-rate fields have setters, so they can be
		// adjusted after construction while every other field stays as built.
		this.m_strTrafficClass = trafficClass;
	}
	
	/**
	 * Sets the UMTS QOS Min Traffic UPLink Bit Rate
	 */
	public void setMaxBitrateUPLink(String maxBitrateUplink)
	{
		this.m_strMaxBitrateUplink = maxBitrateUplink;
	}
	
	/**
	 * Sets the UMTS QOS Min Traffic DownLink Bit Rate
	 */
	public void setMaxBitrateDownLink(String maxBitrateDownlink)
	{
		this.m_strMaxBitrateDownlink = maxBitrateDownlink;
	}
	
	/**
	 * Sets the GPRS QOS Min Traffic UPLink GuaranteedBit Rate
	 */
	public void setGuaranteedBitrateUPLink(String guaranteedBitrateUplink)
	{
		this.m_strGuaranteedBitrateUplink  = guaranteedBitrateUplink;
	}
	
	/**
	 * Sets the GPRS QOS Min Traffic DownLink GuaranteedBit Rate
	 */
	public void setGuaranteedBitrateDownLink(String guaranteedBitrateDownlink)
	{
		this.m_strGuaranteedBitrateDownlink  = guaranteedBitrateDownlink;
	}
}
