/*
 * Gathers everything sent in one update request (system information, a request mode, component
 * descriptions and static-info entries), and toXML turns them into one request document.
 */
package com.weldazo.update.bo;

import java.util.Iterator;
import java.util.List;

/**
 * Member values for request 
 *
 */


public class RequestBO 
{
	private SystemInfo m_objSysInfo = null;
	
	private int m_nRequestMode;
	
	private List m_lstComponentTO = null;
	
	private List m_lstStaticInfoBO = null;
	
	
	public RequestBO(SystemInfo p_objSysInfo, 
						int p_nRequestMode,			
						List p_lstComponentTO,
						List p_lstStaticInfoBO)
	{
		m_objSysInfo = p_objSysInfo;
		m_nRequestMode = p_nRequestMode;
		m_lstComponentTO = p_lstComponentTO;
		m_lstStaticInfoBO = p_lstStaticInfoBO;
	}
	
    public SystemInfo getSysInfo() 
    {
		return m_objSysInfo;
	}
	
	public int getRequestMode() 
	{
		return m_nRequestMode;
	}
	
	public List getComponents()
	{
		return m_lstComponentTO;
	}
	
	public List getStaticInfo()
	{
	    return m_lstStaticInfoBO;
	}
	
	
	
    /**
     * Builds the document in a fixed order: system_info, RequestMode, then each component and each
     * static-info entry in list order. The system info must not be null, as its toXMLString is
     * called without a check. Either list may be null and is then left out. Elements must be
     * ComponentTO and StaticInfoBO respectively, or the casts throw ClassCastException.
     */
    public String toXML()
	{
	    StringBuffer buffer = new StringBuffer();
	    buffer.append("<request>");
	    buffer.append(m_objSysInfo.toXMLString());
	    buffer.append("<RequestMode>"+m_nRequestMode+"</RequestMode>");
        
	    if(m_lstComponentTO != null)
	    {
		    Iterator iter = m_lstComponentTO.iterator();
		    
		    while(iter.hasNext())
		    	buffer.append(((ComponentTO)iter.next()).toXMLString());
	    }
	    
	    if(m_lstStaticInfoBO != null)
	    {
		    Iterator iter = m_lstStaticInfoBO.iterator();
		     
		    while(iter.hasNext())
		    	buffer.append(((StaticInfoBO)iter.next()).toXMLString());
	    }
	    
	    buffer.append("</request>");
	    
	    String xmlStr = buffer.toString();
	    // The escaping runs once, over the finished string. For example, "A&B" becomes "A&amp;B".
	    // The pieces must not escape themselves as well, or "&" would turn into "&amp;amp;". Only
	    // '&' is replaced.
	    xmlStr = xmlStr.replace("&", "&amp;");
	    
	    return xmlStr;
	}
	
}
