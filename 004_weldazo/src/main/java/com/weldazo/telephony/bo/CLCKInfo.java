/*
 * Holds one call barring request or response entry: facility, mode, password, service class and
 * status. A request fills every field but status. A response fills status and class, and its
 * facility is set later from the request through setFacility.
 */
package com.weldazo.telephony.bo;

public class CLCKInfo 
{
	private String m_strFacility;
	
	private String m_strMode;
	
	private String m_strPwd;
	
	private String m_strClass;
	
	private String m_strStatus = "";

	
	public CLCKInfo()
	{
		System.out.println("Empty constructor");
	}
	/**
	 * Facility, mode and password stay null.
	 */
	public CLCKInfo(String status, String classX)
	{
		m_strStatus = status;
		m_strClass = classX;
	}
	
	public CLCKInfo(String strFac , String strMode, String strPwd, String strClass)
	{
		m_strFacility = strFac;
		m_strMode = strMode;
		m_strPwd = strPwd;
		m_strClass = strClass;
	}
	
	public String getClassX()
	{
		return m_strClass;
	}
	
	public String getStatus() 
	{
		return m_strStatus;
	}
	
	public void setStatus(String status) 
	{
		m_strStatus = status;
	}
	
	public String getFacility() {
		return m_strFacility;
	}
	
	
	public void setFacility(String Facility) {
		m_strFacility = Facility;
	}
	
	public String getMode() {
		return m_strMode;
	}
	
	public String getPassword() {
		return m_strPwd;
	}
				
}
