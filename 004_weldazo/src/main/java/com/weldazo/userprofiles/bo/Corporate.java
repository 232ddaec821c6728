package com.weldazo.userprofiles.bo;

/**
 * 
 *  This class contains all Support Information.
 */

public class Corporate 
{
	private boolean m_bTelephone;
	private boolean m_bWebURL;
	private boolean m_bEmailID;
	private String m_strTelephone;
	private String m_strWebURL;
	private String m_strEmailID;
	
	public Corporate()
	{
		
	}
	
	public Corporate(String tel,String email,String webURL)
	{
		m_strTelephone = tel ;
		m_strEmailID= email;
		m_strWebURL=webURL;		
		m_bTelephone = tel != null;
		m_bEmailID = email != null;
		m_bWebURL = webURL != null;
	}
	
	public String getWebURL(){ return m_strWebURL; }
	
	public String getTelnum() { return m_strTelephone; }
	
	public String getEmailID() { return m_strEmailID; }
	
	public boolean isTelephoneAvailable() { return m_bTelephone; }
	
	public boolean isWebURLAvailable() { return m_bWebURL; }
	
	public boolean isEmailIDAvailable() { return m_bEmailID; }
	
	public void addSupportInfo(String type,String data)
	{
		// Type matching is exact and case-sensitive; unrecognised types are ignored. A null type
		// throws NullPointerException.
		if(type.equals("email"))
		{
			// Here the availability flag is set whenever the type matches; the three-argument
			// constructor sets each flag only for a non-null value.
			m_bEmailID = true;
			m_strEmailID = data;
		}
		
		if(type.equals("website"))
		{
			m_bWebURL = true;
			m_strWebURL = data;
		}
		
		if(type.equals("telephone"))
		{
			m_bTelephone = true;
			m_strTelephone = data;
		}
		
	}
	
}
