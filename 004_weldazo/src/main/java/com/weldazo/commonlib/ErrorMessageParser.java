/*
 * Splits a terminal error response into a message-file name, a prefixed error code and, for the
 * vendor-tagged forms, the text after the first comma, and returns them as an MMIErrorInfo. The
 * parse result lives in static fields, so getErrorCode and getErrorTextUTSpecific report whatever
 * the most recent getErrorInfo call produced, and null before any call. Any open disconnecting
 * dialog is disposed before parsing starts.
 */
package com.weldazo.commonlib;

import com.weldazo.cnm.ui.DisconnectingAnimation;

public class ErrorMessageParser {

	//UTSpecific Error string.	
	private static String m_strErrorCode;
	private static String m_strFileName;
	private static String m_strErrorString;
	private static String m_strErrorTextUTSpecific;
	/**
	 * Remainder after the vendor tag, trimmed; the code is cut from it before the first comma and
	 * the text is taken after it.
	 */
	private static String m_strTempErrorCode;
	/**
	 * Position of the first comma in m_strTempErrorCode, or -1; with -1 the text slice starts at 0
	 * and so takes the whole remainder.
	 */
	private static int m_nbeginIndex;
	
	//Expected format: <prefix> <code>, <text>

	/** 
	 * Parses the received error code string and returns the Error Info Class
	 * 
	 * @param errorText  Error Code String
	 */

	public static MMIErrorInfo getErrorInfo(String errorText){
		
		MMIErrorInfo objMMIErrorInfo;
		
		if(DisconnectingAnimation.dialog!=null)
			DisconnectingAnimation.dispose();//to dispose if any disconnecting message is shown			
		// errorText must not be null, since trim is called on it; trimming first also keeps a
		// leading space from shifting the fixed-offset slices below.
		m_strErrorString = errorText.trim();	
		// Reset so that the 3GPP and general forms, which set no text, don't return the text of an
		// earlier call.
		m_strErrorTextUTSpecific = null;
		
		if((m_strErrorString.indexOf("+CME ERROR:") != -1) || (m_strErrorString.indexOf("+CMS ERROR:") != -1))
		{	
			if(m_strErrorString.indexOf("+CME ERROR:") != -1){
				// The slice starts at a fixed offset, so the prefix is expected at the very start:
				// "+CME ERROR: 30" leaves " 30", trimmed to "30", then "CME_30" in file
				// "ThreeGPPError".
				m_strErrorCode = m_strErrorString.substring("+CME ERROR:".length()).trim();
				m_strErrorCode = "CME_"+m_strErrorCode;
			}else if(m_strErrorString.indexOf("+CMS ERROR:") != -1){
				m_strErrorCode = m_strErrorString.substring("+CMS ERROR:".length()).trim();
				m_strErrorCode = "CMS_"+m_strErrorCode;
			}			
			m_strFileName = "ThreeGPPError";			
		
		}else if((m_strErrorString.indexOf("_IHERROR:") == -1) && (m_strErrorString.indexOf("_INERROR:") == -1) && (m_strErrorString.indexOf("_ITERROR:") == -1) && (m_strErrorString.indexOf("_IAERROR:") == -1)){
			if(m_strErrorString.indexOf("_IERROR:") == -1){
				m_strFileName = "GeneralError";
				m_strErrorCode = m_strErrorString;
			}else {
				m_strFileName = "InmarsatError";
				m_strTempErrorCode = m_strErrorString.substring("_IERROR:".length()).trim();
				
				m_nbeginIndex  = m_strTempErrorCode.indexOf(",");
				if (m_nbeginIndex != -1){
					m_strErrorCode = m_strTempErrorCode.substring(0,m_strTempErrorCode.indexOf(","));
				}else
					 m_strErrorCode = m_strTempErrorCode;

				m_strErrorCode = "IERROR_"+m_strErrorCode;					
				// For "_IERROR: 12,Link down" the remainder is "12,Link down" and the comma sits
				// at 2, so the code is "IERROR_12" and the text is "Link down"; with no comma the
				// text is the whole remainder.
				m_strErrorTextUTSpecific = m_strTempErrorCode.substring(m_nbeginIndex+(",").length()) ;
			}		
			
		}else{
			// The four tag checks are separate ifs, not else-ifs, so if one string held several
			// tags the last matching block in the order IH, IN, IA, IT sets the result.
			if(m_strErrorString.indexOf("_IHERROR:") != -1){
				m_strFileName = "HNSError";
				m_strTempErrorCode = m_strErrorString.substring("_IHERROR:".length()).trim();
		
				m_nbeginIndex  = m_strTempErrorCode.indexOf(",");				
				// Here and in the blocks below, without a comma the code is the whole remainder,
				// as in the Inmarsat block above.
				m_strErrorCode = (m_nbeginIndex != -1) ? m_strTempErrorCode.substring(0,m_nbeginIndex) : m_strTempErrorCode;
				m_strErrorCode = "IHERROR_"+m_strErrorCode;
				m_strErrorTextUTSpecific = m_strTempErrorCode.substring(m_nbeginIndex+(",").length()) ;				
			}
			if(m_strErrorString.indexOf("_INERROR:") != -1){			
				m_strFileName = "NeraError";
				m_strTempErrorCode = m_strErrorString.substring("_INERROR:".length()).trim();
				
				m_nbeginIndex  = m_strTempErrorCode.indexOf(",");
				m_strErrorCode = (m_nbeginIndex != -1) ? m_strTempErrorCode.substring(0,m_nbeginIndex) : m_strTempErrorCode;
				m_strErrorCode = "INERROR_"+m_strErrorCode;
				m_strErrorTextUTSpecific = m_strTempErrorCode.substring(m_nbeginIndex+(",").length()) ;
			}
			if(m_strErrorString.indexOf("_IAERROR:") != -1){
				m_strFileName = "AddValueError";
				m_strTempErrorCode = m_strErrorString.substring("_IAERROR:".length()).trim();
				
				m_nbeginIndex  = m_strTempErrorCode.indexOf(",");				
				m_strErrorCode = (m_nbeginIndex != -1) ? m_strTempErrorCode.substring(0,m_nbeginIndex) : m_strTempErrorCode;
				m_strErrorCode = "IAERROR_"+m_strErrorCode;
				m_strErrorTextUTSpecific = m_strTempErrorCode.substring(m_nbeginIndex+(",").length()) ;
			}
			if(m_strErrorString.indexOf("_ITERROR:") != -1){
				m_strFileName = "TTError";
				m_strTempErrorCode = m_strErrorString.substring("_IAERROR:".length()).trim();
				
				m_nbeginIndex  = m_strTempErrorCode.indexOf(",");				
				m_strErrorCode = (m_nbeginIndex != -1) ? m_strTempErrorCode.substring(0,m_nbeginIndex) : m_strTempErrorCode;
				m_strErrorCode = "ITERROR_"+m_strErrorCode;
				m_strErrorTextUTSpecific = m_strTempErrorCode.substring(m_nbeginIndex+(",").length()) ;
			}
		}
		objMMIErrorInfo = new MMIErrorInfo(m_strFileName,m_strErrorCode,m_strErrorTextUTSpecific);			
		return objMMIErrorInfo;

	}

	/**
	 * Returns the error code
	 */
	
	public static String getErrorCode(){
		return m_strErrorCode;
	}	

	public static String getErrorTextUTSpecific(){
		return m_strErrorTextUTSpecific;
	}
}
