/*
 * Carries a component's software type, OS id, language id and installed version, each settable
 * after creation, and renders them as one component element for the update request built by
 * RequestBO.toXML.
 */
package com.weldazo.update.bo;

public class ComponentTO 
{
    private String m_strSwType;
    
    private String m_strOSId;
    
    private String m_strLangId;
	
    private String m_strVersionNum;	
	
	public ComponentTO(String p_strSwType, String p_strOSId, String p_strLangId, String p_strVerionNumber)
	{
	    m_strSwType = p_strSwType;
	    m_strOSId = p_strOSId;
	    m_strLangId = p_strLangId;
	    m_strVersionNum = p_strVerionNumber;
	}
	
	public String getSwType()
	{
	    return m_strSwType;
	}
	
	public String getOSId()
	{
	    return m_strOSId;
	}
	
	public String getLangId()
	{
	    return m_strLangId;
	}
	
	public String getVersionNum()
	{
	    return m_strVersionNum;
	}
	
	
	public void setSwType(String p_strSWTYpe)
	{
	    m_strSwType = p_strSWTYpe;
	}
	
	public void setOSId(String p_strOsId)
	{
	    m_strOSId = p_strOsId;
	}
	
	public void setLangId(String p_strLangId)
	{
	    m_strLangId = p_strLangId;
	}
	
	public void setVersionNum(String p_strVersion)
	{
	    m_strVersionNum = p_strVersion;
	}
	
	/**
	 * Writes name, installed_version, language_id and os_id in that order; a null field appears as
	 * the text "null" through string concatenation. Values are not escaped here, because
	 * RequestBO.toXML replaces '&' over the whole finished request.
	 */
	public String toXMLString()
	{
	    StringBuffer buffer = new StringBuffer();
	    
	    buffer.append("<component>");
	    buffer.append("<name>"+m_strSwType+"</name>");
	    buffer.append("<installed_version>"+m_strVersionNum+"</installed_version>");
	    buffer.append("<language_id>"+m_strLangId+"</language_id>");
	    buffer.append("<os_id>"+m_strOSId+"</os_id>");
	    buffer.append("</component>");
	    
	    return buffer.toString();
	}
	
}
