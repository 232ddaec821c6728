/*
 * Holds the answer to an update request: the list of component upgrades, the request mode and the
 * static-info entries, each of which can be replaced through a setter.
 */
package com.weldazo.update.bo;

import java.util.List;

public class ResponseTO 
{
    /**
     * The two lists have package access, so classes in this package can reach them directly as
     * well as through the getters.
     */
    List m_lstCompUpgrade = null;
    
    private int m_nRequestMode;
    
    List m_lstStaticInfo = null;
    
    public ResponseTO(List p_lstCompUpgrade,int p_nRequestMode,List p_lstStaticInfo)
    {
        m_lstCompUpgrade = p_lstCompUpgrade;
        m_nRequestMode = p_nRequestMode;
        m_lstStaticInfo = p_lstStaticInfo;
    }
    
    
    public List getComponents()
    {
        return m_lstCompUpgrade;
    }
    
    /**
     * Mode 1 gives true and mode 0 gives false. Any other mode also gives false, since the flag
     * keeps its initial value.
     */
    public boolean isStaticInfoRequested()
	{
	    boolean isStaticInfoRqsted = false;
	    if(0 == m_nRequestMode)
	    {
	        isStaticInfoRqsted = false;
	    }
	    else if(1 == m_nRequestMode)
	    {
	        isStaticInfoRqsted = true;
	    }
	    
	    return isStaticInfoRqsted;
	}
    
    public List getStaticInfo()
	{
	    return m_lstStaticInfo;
	}
    
    public void setComponents(List p_lstCompUpgrade)
	{
	     m_lstCompUpgrade = p_lstCompUpgrade;
	}
    
    public void setRequestMode(int p_nRequestMode)
	{
	    this.m_nRequestMode = p_nRequestMode;
	}
    
    public void setStaticInfo(List p_lstStaticInfo)
	{
	    this.m_lstStaticInfo = p_lstStaticInfo;
	}
}
