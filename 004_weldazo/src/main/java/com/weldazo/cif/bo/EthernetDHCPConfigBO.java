/*
 * Carries one DHCP server setup as five strings: server status, start and end of the address
 * range, and two DNS servers. Values are set only through the five-argument constructor, in that
 * positional order; there are no setters.
 */
package com.weldazo.cif.bo;

public class EthernetDHCPConfigBO {

	/**
	 * Holds a String despite its prefix; it stays null under the no-argument constructor, while
	 * the four other fields default to empty strings.
	 */
	String m_bDHCPServerStatus;
	String m_strDHCPAddRangeFrom = "";
	String m_strDHCPAddRangeTo = "";
	String m_strDNSServerI = "";
	String m_strDNSServerII = "";
	
	public EthernetDHCPConfigBO()
	{
		
	}
	public EthernetDHCPConfigBO( String p_bDHCPServerStatus,
								  String p_strDHCPAddRangeFrom, String p_strDHCPAddRangeTo,
								  String p_strDNSServerI, String p_strDNSServerII
								)
	{
		this.m_bDHCPServerStatus = p_bDHCPServerStatus;
		this.m_strDHCPAddRangeFrom = p_strDHCPAddRangeFrom;
		this.m_strDHCPAddRangeTo = p_strDHCPAddRangeTo;
		this.m_strDNSServerI = p_strDNSServerI;
		this.m_strDNSServerII = p_strDNSServerII;
	}
	public String getDHCPSreverStatus()
	{
		
		return this.m_bDHCPServerStatus;
		
		
	}
	public String getDHCPAddRangeFrom()
	{
		
		return this.m_strDHCPAddRangeFrom;
	}
	public String getDHCPAddRangeTo()
	{
		
		return this.m_strDHCPAddRangeTo;
	}
	public String getDNSServerI()
	{
		
		return this.m_strDNSServerI;
	}
	public String getDNSServerII()
	{
		
		return this.m_strDNSServerII;
	}
}
