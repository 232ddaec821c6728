/*
 * Carries one facility request: a request type, a facility name, and old and new passwords. All
 * four are fixed in the constructor and read back through getters, with no setters.
 */
package com.weldazo.security.bo;

public class FacilityRequest
{
    /**
     * These are the two request-type strings. The constructor stores whatever type it is given and
     * does not check it against them.
     */
    public static final String CHANGE_FACILITY_PASSWORD = "Change Facility Password";
    public static final String GET_ALL_FACILTIES = "Get All Facilities";
    
    private String m_strRequestType;
    private String m_strFaciltyName;
    
    private String m_strOldFaciltyPwd;
    private String m_strNewFaciltyPwd;
    
    
    public FacilityRequest(String strRequestType,
                           String strFacilityName, 
                           String strOldPassword, 
                           String strNewPassword)
    {
        m_strRequestType=strRequestType;
        m_strFaciltyName=strFacilityName;
        m_strOldFaciltyPwd = strOldPassword;
        m_strNewFaciltyPwd = strNewPassword;
    }
    
    public String getRequestType()
    {
        return m_strRequestType;
    }
    
    public String getFacilityName()
    {
        return m_strFaciltyName;
    }
    
    public String getOldFaciltyPwd()
    {
        return m_strOldFaciltyPwd;
    }
    
    public String getNewFaciltyPwd()
    {
        return m_strNewFaciltyPwd;
    }
}
