/*
 * Describes one static-info item (request code, description, URL, file size, timestamp, checksum
 * and vendor name), set once in the constructor, and renders it as a StaticInfo element for the
 * request.
 */
package com.weldazo.update.bo;

public class StaticInfoBO 
{
	private String 	m_strRequestCode;
	private String 	m_strURL;
	private long  	m_lFileSize;
	private String 	m_strFileTimeStamp;
	private String 	m_strDesc;
	private String 	m_strCheckSum;
	private String 	m_strVendorName;
	
	
	/**
	 * The description comes second, before the URL, unlike the field order.
	 */
	public StaticInfoBO(String p_strRequestCode, 			
	        String p_strDesc,
			String p_strURL, 
			long  p_lFileSize,
			String p_strFileTimeStamp, 
			String p_strCheckSum, 
			String p_strVendorName)
	{	    
		m_strRequestCode = p_strRequestCode;
		m_strDesc = p_strDesc;
		m_strURL = p_strURL;
		m_lFileSize = p_lFileSize;
		m_strFileTimeStamp = p_strFileTimeStamp;
		m_strCheckSum = p_strCheckSum;
		m_strVendorName = p_strVendorName;
	}

	public String getDesc() {
		return m_strDesc;
	}

	public String getCheckSum() {
		return m_strCheckSum;
	}

	public String getRequestCode() {
		return m_strRequestCode;
	}

	public String getURL() {
		return m_strURL;
	}

	public long getFileSize() {
		return m_lFileSize;
	}

	public String getFileTimeStamp() {
		return m_strFileTimeStamp;
	}

	public String getVendorName() {
		return m_strVendorName;
	}
    
	/**
	 * The URL is written under the FileName tag, and the vendor name is not written at all. Null
	 * strings appear as "null", and the file size is written as a decimal number.
	 */
	public String toXMLString()
	{
	    StringBuffer buffer = new StringBuffer();
	    buffer.append("<StaticInfo>");
	    buffer.append("<RequestCode>"+m_strRequestCode+"</RequestCode>");
	    buffer.append("<desc>"+m_strDesc+"</desc>");
	    buffer.append("<FileName>"+m_strURL+"</FileName>");
	    buffer.append("<FileSize>"+m_lFileSize+"</FileSize>");
	    buffer.append("<FileTimeStamp>"+m_strFileTimeStamp+"</FileTimeStamp>");
	    buffer.append("<checkSum>"+m_strCheckSum+"</checkSum>");
	    buffer.append("</StaticInfo>");
	    return buffer.toString();
	}
	
}
