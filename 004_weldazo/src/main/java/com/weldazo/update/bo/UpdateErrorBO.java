/*
 * Pairs an error code with its message text; both are set once in the constructor and only read
 * afterwards.
 */
package com.weldazo.update.bo;

public class UpdateErrorBO 
{
	private String m_strErrCode;
	private String m_strErrStr;
	
	public UpdateErrorBO(String p_strErrorCode, String p_strErrorString)
	{
		m_strErrCode = p_strErrorCode;
		m_strErrStr = p_strErrorString;
	}

	public String getErrorCode() {
		return m_strErrCode;
	}

	public String getErrorMsg() {
		return m_strErrStr;
	}
}
