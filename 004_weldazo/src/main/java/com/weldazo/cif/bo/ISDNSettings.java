/*
 * Holds ISDN settings: a status flag, dual and power mode flags, a number list and an interface
 * name. Each constructor sets only its own subset; untouched fields keep false, an empty name, or
 * a null list. No setters exist, so values are fixed once built.
 */
package com.weldazo.cif.bo;

import java.util.List;

public class ISDNSettings 
{

	private boolean m_bStatus = false;
	private boolean m_bDualMode = false;
	private boolean m_bPowerMode = false;
	private List<String> m_numberLst;
	private String m_strISDNInterfaceName = "";
	
	
	public ISDNSettings()
	{
		
	}
	
	/**
	 * A single boolean sets the status; the two-boolean overload below sets dual and power mode
	 * instead.
	 */
	public ISDNSettings(boolean p_bStatus)
	{
		this.m_bStatus = p_bStatus;
	}
	
	public ISDNSettings(String strISDNInterfaceName)
	{
		this.m_strISDNInterfaceName = strISDNInterfaceName;
	}
	
	
	public ISDNSettings(boolean p_dualmode, boolean p_power)
	{
		this.m_bDualMode = p_dualmode;
		this.m_bPowerMode = p_power;
	}
	
	/**
	 * Stores the caller's list itself, so later changes to it show through getMSNList.
	 */
	public ISDNSettings(List<String> p_msnLst)
	{
		this.m_numberLst = p_msnLst;
	}

	public ISDNSettings(boolean p_bStatus,	boolean p_bDualmode, 
					    boolean p_power, 	List<String> p_strNumberLst,
					    String p_strISDNInterfaceName)
	{
		this.m_bStatus = p_bStatus;
		this.m_bDualMode = p_bDualmode;
		this.m_bPowerMode = p_power;
		this.m_numberLst = p_strNumberLst;
		this.m_strISDNInterfaceName = p_strISDNInterfaceName;
	}
	
	public boolean getStatus()
	{
		return this.m_bStatus;
	}
	
	public boolean isDualMode()
	{
		return this.m_bDualMode;
	}
	
	public boolean isPowerMode()
	{
		return this.m_bPowerMode;
	}
	
	public List<String> getMSNList()
	{
		return this.m_numberLst;
	}
	
	public String getISDNInterfaceName()
	{
		return this.m_strISDNInterfaceName;
	}

	
}
