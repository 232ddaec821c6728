/*
 * Pairs an interface name with its status string, both fixed at construction and read through
 * getters.
 */
package com.weldazo.telephony.bo;

public class InterfaceConfig 
{
	private String m_InterfaceName;
	private String m_Status;
	
	public InterfaceConfig(String interfaceName, String status)
	{
		m_InterfaceName = interfaceName;
		m_Status = status;
	}
	
	public String getInterface()
	{
		return m_InterfaceName;
	}
	
	public String getStatus()
	{
		return m_Status;
	}
}
