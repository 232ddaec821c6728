/*
 * Holds a MAC filter setting in one of two forms: a filter status plus ten MAC address strings, or
 * a single list. The getter returns only the list, which stays null when the eleven-string
 * constructor is used; the string fields keep empty strings unless that constructor sets them.
 */
package com.weldazo.cif.bo;

import java.util.List;

public class WhiteListSetting
{
	private String m_strFilterStatus = "";
	
	private String m_strMAC1 = "";
	private String m_strMAC2 = "";
	private String m_strMAC3 = "";
	private String m_strMAC4 = "";
	private String m_strMAC5 = "";
	private String m_strMAC6 = "";
	private String m_strMAC7 = "";
	private String m_strMAC8 = "";
	private String m_strMAC9 = "";
	private String m_strMAC10 = "";
	
	private List m_whiteList = null;
	
	/**
	 * Arguments are positional: filter status first, then MAC1 to MAC10 in order.
	 */
	public WhiteListSetting(String p_strFilterStatus, String p_strMAC1, String p_strMAC2, String p_strMAC3, String p_strMAC4, String p_strMAC5, String p_strMAC6, String p_strMAC7, String p_strMAC8, String p_strMAC9, String p_strMAC10)
	{
		this.m_strFilterStatus = p_strFilterStatus;
		
		this.m_strMAC1 = p_strMAC1;
		this.m_strMAC2 = p_strMAC2;
		this.m_strMAC3 = p_strMAC3;
		this.m_strMAC4 = p_strMAC4;
		this.m_strMAC5 = p_strMAC5;
		this.m_strMAC6 = p_strMAC6;
		this.m_strMAC7 = p_strMAC7;
		this.m_strMAC8 = p_strMAC8;
		this.m_strMAC9 = p_strMAC9;
		this.m_strMAC10 = p_strMAC10;
	}
	
	public WhiteListSetting(List whiteListArgument)
	{
		this.m_whiteList = whiteListArgument;
	}
	
	public List getWiteListSetting()
	{
		return this.m_whiteList;
	}
	
}
