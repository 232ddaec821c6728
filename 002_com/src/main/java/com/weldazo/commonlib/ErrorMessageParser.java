/*
 * Parses a raw error string into an MMIErrorInfo that holds a resource file name, a prefixed error
 * code and, for some formats, the text after the first comma. If a disconnecting dialog is open,
 * it is closed first. The string is then checked in turn against the 3GPP "+CME ERROR:" and "+CMS
 * ERROR:" prefixes, the four "_IHERROR:", "_INERROR:", "_ITERROR:" and "_IAERROR:" forms, then
 * "_IERROR:"; anything else is treated as a general code. Results stay in static fields, so
 * getErrorCode and getErrorTextUTSpecific return the values from the most recent getErrorInfo call
 * made by any caller.
 */
package com.weldazo.commonlib;

import com.weldazo.cnm.ui.DisconnectingAnimation;

/**
 * It parses error String and parse it in format of MMIErrorInfo.
 */
public class ErrorMessageParser 
{
	/**
	 * Set by every getErrorInfo call and read by getErrorCode.
	 */
	private static String m_strErrorCode;
	private static  String m_strFileName;
	private static String m_strErrorString;
	private static  String m_strErrorTextUTSpecific;
	private static  String m_strTempErrorCode;
	/**
	 * Index of the first comma in m_strTempErrorCode, or -1 when there is none.
	 */
	private static  int m_nbeginIndex;
	
	/**
	 * This method extracts the error code and the property file name
	 * from the given error string.
	 * @param errorString -string from which error code and property file name will be extracted.
	 * @return mmiErrorInfo -object of <code>MMIErrorInfo</code> contains extracted error information.
	 */
	public static MMIErrorInfo getErrorInfo(String errorString)
	{
		if(DisconnectingAnimation.dialog != null)
		{
			DisconnectingAnimation.dispose();
		}
		
		// errorString must not be null. Trimming first means leading spaces before the prefix do
		// not shift the offsets used below.
		m_strErrorString = errorString.trim();
		// Reset on each call so that the 3GPP and general branches, which set no extra text, do
		// not return text left over from an earlier parse.
		m_strErrorTextUTSpecific = null;
		
		if(m_strErrorString.indexOf("+CME ERROR:")!=-1 || m_strErrorString.indexOf("+CMS ERROR:")!=-1)
		{
			if(m_strErrorString.indexOf("+CME ERROR:")!=-1)
			{
				// The code is cut at the prefix length, not where indexOf found the prefix, so the
				// prefix is expected at the start. For example, "+CME ERROR: 16" gives
				// substring(11) = " 16", which is trimmed to "16" and stored as "CME_16".
				m_strErrorCode = m_strErrorString.substring(("+CME ERROR:").length()).trim();
				m_strErrorCode = "CME_" + m_strErrorCode;
			}
			else if(m_strErrorString.indexOf("+CMS ERROR:")!=-1)
			{
				m_strErrorCode = m_strErrorString.substring(("+CMS ERROR:").length()).trim();
				m_strErrorCode = "CMS_" + m_strErrorCode;
			}
			m_strFileName = "ThreeGPPError";
		}	
		else if(m_strErrorString.indexOf("_IHERROR:")!=-1 || m_strErrorString.indexOf("_INERROR:")!=-1|| m_strErrorString.indexOf("_ITERROR:")!=-1|| m_strErrorString.indexOf("_IAERROR:")!=-1)
		{
			if(m_strErrorString.indexOf("_IHERROR:")!=-1)
			{
				m_strFileName = "HNSError";
				m_strTempErrorCode = m_strErrorString.substring(("_IHERROR:").length()).trim();
				m_nbeginIndex = m_strTempErrorCode.indexOf(",");
				if(m_nbeginIndex!=-1)
				{
					m_strErrorCode = m_strTempErrorCode.substring(0,m_strTempErrorCode.indexOf(","));
				}
				else
				{
					m_strErrorCode = m_strTempErrorCode;
				}
				m_strErrorCode = "IHERROR"+"_"+ m_strErrorCode;
				// With no comma the index is -1, so substring(0) keeps the whole remainder.
				// "_IHERROR:12" gives code "IHERROR_12" and text "12"; "_IHERROR:12,Link down"
				// gives "IHERROR_12" and "Link down".
				m_strErrorTextUTSpecific = m_strTempErrorCode.substring(m_nbeginIndex+",".length());
			}
			else if(m_strErrorString.indexOf("_INERROR:")!=-1)
			{
				m_strFileName = "NeraError";
				m_strTempErrorCode = m_strErrorString.substring(("_INERROR:").length()).trim();
				m_nbeginIndex = m_strTempErrorCode.indexOf(",");
				// This is the same split as the IH branch, written as one expression; the two
				// branches below differ from it only in file name and code prefix.
				m_strErrorCode = "INERROR_" + (m_nbeginIndex!=-1 ? m_strTempErrorCode.substring(0,m_nbeginIndex) : m_strTempErrorCode);
				m_strErrorTextUTSpecific = m_strTempErrorCode.substring(m_nbeginIndex+",".length());
			}
			else if(m_strErrorString.indexOf("_ITERROR:")!=-1)
			{
				m_strFileName = "TTError";
				m_strTempErrorCode = m_strErrorString.substring(("_ITERROR:").length()).trim();
				m_nbeginIndex = m_strTempErrorCode.indexOf(",");
				m_strErrorCode = "ITERROR_" + (m_nbeginIndex!=-1 ? m_strTempErrorCode.substring(0,m_nbeginIndex) : m_strTempErrorCode);
				m_strErrorTextUTSpecific = m_strTempErrorCode.substring(m_nbeginIndex+",".length());
			}
			else if(m_strErrorString.indexOf("_IAERROR:")!=-1)
			{
				m_strFileName = "AddValueError";
				m_strTempErrorCode = m_strErrorString.substring(("_IAERROR:").length()).trim();
				m_nbeginIndex = m_strTempErrorCode.indexOf(",");
				m_strErrorCode = "IAERROR_" + (m_nbeginIndex!=-1 ? m_strTempErrorCode.substring(0,m_nbeginIndex) : m_strTempErrorCode);
				m_strErrorTextUTSpecific = m_strTempErrorCode.substring(m_nbeginIndex+",".length());
			}
		}
		else
		{
			//for example _IERROR:NN+,AIN+SD B+000A,MIN-SD B+000A
			if(m_strErrorString.indexOf("_IERROR:")!=-1)
			{
				m_strFileName = "InmarsatError";
				m_strTempErrorCode = m_strErrorString.substring(("_IERROR:").length()).trim();				
				m_nbeginIndex = m_strTempErrorCode.indexOf(",");
				if(m_nbeginIndex!=-1)
				{
					m_strErrorCode = m_strTempErrorCode.substring(0,m_strTempErrorCode.indexOf(","));
				}
				else
				{
					m_strErrorCode = m_strTempErrorCode;
				}
				m_strErrorCode = "IERROR"+"_"+ m_strErrorCode;
				// For the example above, the remainder is "NN+,AIN+SD B+000A,MIN-SD B+000A" and
				// its first comma is at index 3. So the code is "IERROR_NN+" and the text is
				// "AIN+SD B+000A,MIN-SD B+000A"; only the first comma splits.
				m_strErrorTextUTSpecific = m_strTempErrorCode.substring(m_nbeginIndex+",".length());
			}
			else
			{
				// Any unrecognised string becomes the code as it is. The UT-specific text stays
				// null.
				m_strFileName = "GeneralError";
				m_strErrorCode=m_strErrorString;
			}
		}
		// The returned object carries the same three values that stay in the static fields until
		// the next call.
		return new MMIErrorInfo(m_strFileName,m_strErrorCode,m_strErrorTextUTSpecific);
	}
	
	/**
	 * Returns the code from the last getErrorInfo call, or null if none has run yet.
	 */
	public static String getErrorCode()
	{
		return m_strErrorCode;
	}
	
	public static String getErrorTextUTSpecific()
	{
		return m_strErrorTextUTSpecific;
	}
}
