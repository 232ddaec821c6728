/*
 * Groups the data for one PDP context: primary and secondary context ids, connection info, context
 * and PDP type, uplink and downlink TFT lists, QoS, PDP address, APN info and an undefine flag.
 * The values are fixed at construction because the class has no setters. Each of the five
 * constructors fills a different subset, so a getter returns null, or false for the flag, when the
 * constructor used did not take that value.
 */
package com.weldazo.cnm.bo;

import com.weldazo.userprofiles.bo.ConnectionInfo;

import java.util.List;

public class PDPContext 
{

	private String m_strPrimaryPDPContextId;
	private String m_strSecondaryPDPcontextId;	
	private ConnectionInfo m_ConnectionInfo;
	private String m_strContextType;	
	private String m_strPDPType;
	/**
	 * These are raw Lists, so their element type is not checked. Each list is stored by reference,
	 * and the getters return that same list, so changes made through either the caller's reference
	 * or the getter are visible to both.
	 */
	private List m_TFTUp;
	private List m_TFTDn;
	private QOS m_QOS;
	private String m_strPDPAddress;
	private APNInfo m_apnInfo;
	/**
	 * Only the two-id constructor with the boolean sets this flag. Every other constructor leaves
	 * it false.
	 */
	private boolean m_bUndefinePDP;

	
	
	
	/**
	 * This is the only constructor that takes a PDP address, so getPDPAddress returns null for
	 * objects built by any other one.
	 */
	public PDPContext(String strPrimaryPDPContextId, String strSecondaryPDPcontextId, ConnectionInfo connectionObject, String strContextType, String strPDPType, List TFTUp, QOS QOS, String strPDPAddress, List TFTDn)
	{
		this.m_strPrimaryPDPContextId	 	= strPrimaryPDPContextId;
		this.m_strSecondaryPDPcontextId	  	= strSecondaryPDPcontextId;
		this.m_ConnectionInfo 				= connectionObject;
		this.m_strContextType 				= strContextType;
		this.m_strPDPType  					= strPDPType;
		this.m_TFTUp 						= TFTUp;
		this.m_QOS 							= QOS;
		this.m_strPDPAddress 				= strPDPAddress;
		this.m_TFTDn 						= TFTDn;
	}
	/**
	 * Builds a context that carries only the two ids and the undefine flag. Connection, types,
	 * TFTs, QoS, address and APN info stay null.
	 */
	public PDPContext(String strPrimaryPDPContextId, String strSecondaryPDPcontextId, boolean bUndefinePDP)
	{
		this.m_strPrimaryPDPContextId	 	= strPrimaryPDPContextId;
		this.m_strSecondaryPDPcontextId	  	= strSecondaryPDPcontextId;
		this.m_bUndefinePDP					= bUndefinePDP;
	}
	
	/**
	 * Carries only the ids and connection info, and leaves the undefine flag false.
	 */
	public PDPContext(String strPrimaryPDPContextId, String strSecondaryPDPcontextId, ConnectionInfo connectionObject)
	{
		this.m_strPrimaryPDPContextId	 	= strPrimaryPDPContextId;
		this.m_strSecondaryPDPcontextId	  	= strSecondaryPDPcontextId;
		this.m_ConnectionInfo 				= connectionObject;
	}	
	
	public PDPContext(String strPrimaryPDPContextId, String strSecondaryPDPcontextId, ConnectionInfo connectionObject, String strContextType, String strPDPType, List TFTUp, QOS QOS, List TFTDn)
	{
		this.m_strPrimaryPDPContextId	 	= strPrimaryPDPContextId;
		this.m_strSecondaryPDPcontextId	  	= strSecondaryPDPcontextId;
		this.m_ConnectionInfo 				= connectionObject;
		this.m_strContextType 				= strContextType;
		this.m_strPDPType  					= strPDPType;
		this.m_TFTUp 						= TFTUp;
		this.m_QOS 							= QOS;
		this.m_TFTDn 						= TFTDn;
	}
	
	/**
	 * This is the only constructor that stores APN info, so getAPNInfo is non-null only for
	 * objects built here with a non-null argument.
	 */
	public PDPContext(String strPrimaryPDPContextId, String strSecondaryPDPcontextId, ConnectionInfo connectionObject, String strContextType, String strPDPType, List TFTUp, QOS QOS, List TFTDn, APNInfo apnInfo)
	{
		this.m_strPrimaryPDPContextId	 	= strPrimaryPDPContextId;
		this.m_strSecondaryPDPcontextId	  	= strSecondaryPDPcontextId;
		this.m_ConnectionInfo 				= connectionObject;
		this.m_strContextType 				= strContextType;
		this.m_strPDPType  					= strPDPType;
		this.m_TFTUp 						= TFTUp;
		this.m_QOS 							= QOS;
		this.m_TFTDn 						= TFTDn;
		this.m_apnInfo						= apnInfo;
	}
	

	public String getPrimaryPDPContextID()
	{
		return(this.m_strPrimaryPDPContextId);
	}

	public String getSecondaryPDPContextID()
	{
		return(this.m_strSecondaryPDPcontextId);
	}

	public ConnectionInfo getConnObject()
	{
		return(this.m_ConnectionInfo);
	}

	public List getUplinkTFT()
	{
		return(this.m_TFTUp);
	}
	
	public List getDownlinkTFT()
	{
		return(this.m_TFTDn);
	}

	public QOS getQOS()
	{
		return(this.m_QOS);
	}

	public String getContextType()
	{
		return(this.m_strContextType);
	}

	public String getPDPType()
	{
		return(this.m_strPDPType);
	}

	public String getPDPAddress()
	{
		return(this.m_strPDPAddress);
	}
	
	public APNInfo getAPNInfo()
	{
		return(this.m_apnInfo);
	}
	
	/**
	 * Returns true only when the matching constructor was called with true.
	 */
	public boolean isUndefinePDP()
	{
		return this.m_bUndefinePDP;
	}
	
}
