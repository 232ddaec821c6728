/*
 * Pairs a software type name with its list of updates; the list reference is stored as given, not
 * copied, and may be null.
 */
package com.weldazo.update.bo;

import java.util.List;

public class CompUpgrade 
{
    private String m_strSwTypeName;
    private List m_lstUpdateList = null;
    public CompUpgrade(String swTypeName, List updateList)
    {
        m_lstUpdateList = updateList;
        m_strSwTypeName = swTypeName;
    }
    
    public String getSwType()
    {
        return m_strSwTypeName;
    }
    
    public List getUpdates()
    {
        return m_lstUpdateList;
    }
}
