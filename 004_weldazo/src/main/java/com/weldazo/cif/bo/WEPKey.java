package com.weldazo.cif.bo;

/**
 * One WEP key of the terminal's Wi-Fi settings, as read from WEP1..WEP4.
 */
public class WEPKey
{
	private String m_strKey = null;

	public WEPKey(String p_strKey)
	{
		this.m_strKey = p_strKey;
	}

	public String getKey()
	{
		return this.m_strKey;
	}
}
