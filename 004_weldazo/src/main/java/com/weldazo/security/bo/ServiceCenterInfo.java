/*
 * Holds contact details for a service centre: name, company, two address lines, city, zip,
 * country, email, website, and SMS, telephone and fax numbers. The constructor sets all twelve
 * fields. Only the email has a setter, so it is the single field that can change later.
 */
package com.weldazo.security.bo;

public class ServiceCenterInfo 
{
	private String m_strName;
	private String m_strCompany;
	private String m_strAddress1;
	private String m_strAddress2;
	private String m_strCity;
	private String m_strZip;
	private String m_strCountry;
	private String m_strEmailAddress;
	private String m_strWebsite;
	private String m_strSMSNumber;
	private String m_strTelephoneNumber;
	private String m_strFaxNumber;
	
	/**
	 * Arguments are taken in field order, and the second one fills the company field. The numbers
	 * and the zip are plain strings, so leading zeros, '+' signs and spaces are kept exactly as
	 * passed.
	 */
	public ServiceCenterInfo(String strName, 
							 String strCompayName, 
							 String strAddr1, 
							 String strAddr2, 
							 String strCity, 
							 String strZip,
							 String strCountry,
							 String strEmailID,
							 String strWebsite,
							 String strSMSNumber,
							 String strTelNo,
							 String strFaxNo)
	{
	   m_strName=strName; 
	   m_strCompany=strCompayName;
	   m_strAddress1= strAddr1;
	   m_strAddress2=strAddr2;
	   m_strCity=strCity;
	   m_strZip=strZip;
	   m_strCountry=strCountry;
	   m_strEmailAddress=strEmailID;
	   m_strWebsite=strWebsite;
	   m_strSMSNumber=strSMSNumber;
	   m_strTelephoneNumber=strTelNo;
	   m_strFaxNumber=strFaxNo;
	}
	
	
	public String getName()
	{
		return m_strName;
	}
	
	public String getCompany()
	{
		return m_strCompany;
	}
	
	public String getAddress1()
	{
		return m_strAddress1;
	}
	
	public String getAddress2()
	{
		return m_strAddress2;
	}
	
	public String getCity()
	{
		return m_strCity;
	}
	
	public String getZip()
	{
		return m_strZip;
	}
	
	public String getCountry()
	{
		return m_strCountry;
	}
	
	public String getEmailAddress()
	{
		return m_strEmailAddress;
	}
	
	public String getWebsite()
	{
		return m_strWebsite;
	}
	
	public String getSMSNumber()
	{
		return m_strSMSNumber;
	}
	
	
	public String getTelephoneNumber()
	{
		return m_strTelephoneNumber;
	}
	
	public String getFaxNumber()
	{
		return m_strFaxNumber;
	}
	
	/**
	 * Replaces the email with no format check; a null is stored as is.
	 */
	public void setEmailAddress(String strNewEmailID)
	{
		m_strEmailAddress=strNewEmailID;
	}
}
