/*
 * Carries a call transfer target: a number and a subaddress, each with an integer type, all fixed
 * at construction and read through getters.
 */
package com.weldazo.telephony.bo;

public class CallTransferInfo 
{
	private String m_strNumber;
	
	private int m_nType;
	
	private String m_strSubAddr;
	
	private int m_nSubType;
	
	public CallTransferInfo(String strNumber, int nType, String strSubAddr, int nSubType)
	{
		m_strNumber = strNumber;
		m_nType = nType;
		m_strSubAddr = strSubAddr;
		m_nSubType = nSubType;
	}
	
	public int getSubType()
	{
		return m_nSubType;
	}
	
	public int getType()
	{
		return m_nType;
	}
	
	public String getNumber()
	{
		return m_strNumber;
	}
	
	public String getSubAddr()
	{
		return m_strSubAddr;
	}
}
