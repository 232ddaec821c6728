/*
 * Business exception carrying an error code: the constructor's argument replaces the field's
 * default, and getMessage returns that code.
 */
package com.weldazo.pep.exception;

import com.weldazo.exception.BusinessException;

public class MacPEPAlarmListeningSocketFailException extends BusinessException
{
	
	String m_errorCode = "TCP_PEP_103";	
	public MacPEPAlarmListeningSocketFailException(String errorcode)
	{
		super(errorcode);
		m_errorCode = errorcode;
	
	}
	
	public String getMessage(){
		
		return m_errorCode;
	}

}
