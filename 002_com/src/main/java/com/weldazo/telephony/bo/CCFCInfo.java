/*
 * Holds one call-forwarding entry as strings: reason, mode, number, number type, class code, time,
 * subaddress, subaddress type and status. The three constructors fill different subsets. Reason,
 * number, type and time start empty, and the other fields start null.
 */
package com.weldazo.telephony.bo;

public class CCFCInfo {
	private String m_strReason = "",  m_strMode ;
	private String m_strNumber = "", m_strType = "" , m_strSubAddress ,m_strTime = "" , m_strSaType ;
	private String  m_strClass;
	private String m_strStatus ;
	
	/**
	 * Leaves class and status null. TelephonyDataModelBo builds one with empty reason, number and
	 * time and a null mode as a placeholder before setting its class.
	 */
	public CCFCInfo(String reason, String strMode, String strNumber,
			String strTime) {
		super();
		m_strReason= reason;
		m_strMode = strMode;
		m_strNumber = strNumber;
		m_strTime = strTime;
		
	}

	public CCFCInfo(String reason, String strMode, String strNumber,String strType,
			String strClass, String strTime) {
		super();
		m_strReason= reason;
		m_strMode = strMode;
		m_strClass= strClass;
		m_strNumber = strNumber;
		m_strTime = strTime;
		this.m_strType= strType;
	}
	/**
	 * Used when status and class are known. Reason keeps its empty default and mode stays null, so
	 * setReason (as setM_CCFCRespList calls) and setM_strMode supply them.
	 */
	public CCFCInfo(String status, String nClass, String strNumber,String strType,  String strSubAddress,
			String strSaType,String strTime) {
		super();
		m_strReason= m_strReason;
		m_strMode = m_strMode;
		m_strClass= nClass;
		m_strNumber = strNumber;
		m_strTime = strTime;
		this.m_strSubAddress=strSubAddress;
		m_strStatus =status;
		m_strSaType= strSaType;
		m_strType = strType;
		System.out.println("in callforwardinfo constructor:status "+status+" classX:"+nClass+" m_strNumber "+strNumber+" m_strType "+strType);
	}

	public String getReason() {
		return m_strReason;
	}
	public void setReason(String reason) {
		m_strReason = reason;
	}
	public String getMode(){
		return m_strMode ;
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
	/**
	 * TelephonyDataModelBo compares this code with 1, 2, 4, 7, 8 and 15; a null here makes that
	 * comparison throw.
	 */
	public String getClassX() {
		return  m_strClass;
		
	}
	public String getSubAddress() {
		
		return m_strSubAddress;
		
	}
	public String getSaType(){ 
		return m_strSaType;
	}
	public String getStatus() {
		return m_strStatus;
	}


	public void setStatus(String status) {
		this.m_strStatus = status;
	}

	public void setM_strClass(String string) {
		m_strClass=string;
	}

	public void setM_strMode(String strMode) {
		m_strMode =strMode;
		
	}

	public void setM_strNumber(String strNumber) {
		m_strNumber= strNumber;
	}

	public void setM_strType(String strType) {
		m_strType = strType;
		
	}

	public void setM_strSubAddress(String strsubAddress) {
		m_strSubAddress = strsubAddress;
		
	}

	public void setM_strSaType(String strSaType) {
		m_strSaType= strSaType;
		
	}

	public void setM_strTime(String strTime) {
		m_strTime = strTime;
		
	}

	public void setM_strStatus(String strstatus) {
		m_strStatus  = strstatus;
		
	}

}
