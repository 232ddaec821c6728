/*
 * Holds one predefined PDP context: its id, APN name, primary flag and a desired and minimum
 * QOSConfig. The values are fixed by a constructor and read back through getters, since the class
 * has no setters.
 */
package com.weldazo.cnm.bo;

import com.weldazo.cnm.service.QOSConfig;

public class PreDefinedPDPContextInfo {
	
	private String m_strPDPId;
	private String m_strAPNName;
	private boolean m_bIsPrimary;
    private QOSConfig m_DesQOSConfig;
    private QOSConfig m_MinQOSConfig;
	
	/**
	 * This constructor leaves the minimum QOSConfig null, so getM_MinQOSConfig returns null for
	 * objects built with it.
	 */
	public PreDefinedPDPContextInfo(String CID,String apn,boolean isPrimary,QOSConfig config)
	{
		m_strPDPId = CID;
		m_DesQOSConfig = config;
		m_strAPNName = apn;
		m_bIsPrimary = isPrimary;
	}
	
	public PreDefinedPDPContextInfo(String CID,String apn,boolean isPrimary,QOSConfig desQOSConfig,QOSConfig minQOSConfig)
	{
		m_strPDPId = CID;
		m_DesQOSConfig = desQOSConfig;
		m_MinQOSConfig = minQOSConfig;
		m_strAPNName = apn;
		m_bIsPrimary = isPrimary;
	}
	
	
	public String getPDPId()
	{
		return m_strPDPId;
	}
	
	public String getAPNName()
	{
		return m_strAPNName;
	}
	
	public boolean isPrimary()
	{
		return m_bIsPrimary;
	}

    public QOSConfig getM_DesQOSConfig() {
        return m_DesQOSConfig;
    }

    public QOSConfig getM_MinQOSConfig() {
        return m_MinQOSConfig;
    }
}
