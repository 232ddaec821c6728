/*
 * Holds an AT command string, upper-cased once when it is constructed.
 */
package com.weldazo.plugin.bo;

public class InitAT {

  
    
    private String m_ATString="";
    public InitAT(String atstring)
    {
        m_ATString = atstring.toUpperCase();
    }
    
    public String getATCommand()
    {
        return m_ATString;
    }

}
