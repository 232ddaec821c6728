/*
 * Holds one call forwarding setting as strings: reason, mode, number, number type, service class,
 * subaddress with its type, time and status. Each constructor fills its own subset of fields. Any
 * field a constructor leaves keeps its default, which is an empty string for reason, number, type
 * and time and null for the rest. Setters let each field change later, and TelephonyDataModelBo
 * overwrites the reason before filing an entry by getClassX.
 */
package com.weldazo.telephony.bo;

public class CCFCInfo 
{
	private String m_strReason = "";
	
	private String m_strMode;
	
	private String m_strNumber = "";
	
	private String m_strType = ""; 
	
	private String m_strClass;
	
	private String m_strSubAddress;
	
	private String m_strSaType; 
	
	private String m_strTime = "";
	
	private String m_strStatus;

	
	/**
	 * Leaves class, subaddress, subaddress type and status null, and type empty.
	 */
	public CCFCInfo(String strReason,String strMode,String strNumber, String strTime)
	{
		m_strReason = strReason;
		m_strMode = strMode;
		m_strNumber = strNumber;
		m_strTime = strTime;
	}
	
	/**
	 * Subaddress, subaddress type and status stay null.
	 */
	public CCFCInfo(String strReason,String strMode,String strNumber, String strType,
			String strClass, String strTime)
	{
		m_strReason = strReason;
		m_strMode = strMode;
		m_strClass = strClass;
		m_strNumber = strNumber;
		m_strTime = strTime;
		m_strType = strType;
	}
	
	/**
	 * The argument order differs from the other constructors: class comes second, and the first
	 * argument is stored as the status.
	 */
	public CCFCInfo(String strReason, String strClass, String strNumber, String strType,
					String strSubAddress, String strSaType, String strTime)
	{
		m_strReason = m_strReason;
		m_strMode = m_strMode;
		m_strClass = strClass;
		m_strNumber = strNumber;
		m_strTime = strTime;
		m_strSubAddress = strSubAddress;
		m_strStatus = strReason;
		m_strSaType = strSaType;
		m_strType = strType;
		
		System.out.println("in callforwardinfo constructor:status "+strReason+" classX:"+m_strClass+
				" m_strNumber "+m_strNumber+" m_strType "+m_strType);
		
	}
	
	public String getReason() {
		return m_strReason;
	}
	
	/**
	 * Called by TelephonyDataModelBo.setM_CCFCRespList to replace the reason a response carried
	 * with the reason currently set in the model.
	 */
	public void setReason(String strReason) {
		this.m_strReason = strReason;
	}
	
	public String getMode() {
		return m_strMode;
	}
	
	public String getNumber() {
		return m_strNumber;
	}
	
	public String getType() {
		return m_strType;
	}
	
	public String getTime() {
		return m_strTime;
	}
	
	public String getClassX()
	{
		return m_strClass;
	}
	
	public String getSubAddress() 
	{
		return m_strSubAddress;
	}
	
	public String getSaType() 
	{
		return m_strSaType;
	}
	
	public String getStatus() 
	{
		return m_strStatus;
	}
	
	public void setStatus(String status) 
	{
		m_strStatus = status;
	}
	
	public void setM_strClass(String strClass)
	{
		m_strClass = strClass;
	}

	public void setM_strMode(String strMode) {
		this.m_strMode = strMode;
	}

	public void setM_strNumber(String strNumber) {
		this.m_strNumber = strNumber;
	}

	public void setM_strType(String strType) {
		this.m_strType = strType;
	}

	public void setM_strSubAddress(String strSubAddress) {
		this.m_strSubAddress = strSubAddress;
	}

	public void setM_strSaType(String strSaType) {
		this.m_strSaType = strSaType;
	}

	public void setM_strTime(String strTime) {
		this.m_strTime = strTime;
	}

	public void setM_strStatus(String strStatus) {
		this.m_strStatus = strStatus;
	}
	
}
