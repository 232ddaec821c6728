/*
 * Holds data and call usage strings in static fields, so all instances share one pair.
 * Constructing an instance overwrites both values for every reader, including the static getters.
 */
package com.weldazo.util.bo;

public class UsageCounterBO {
    public static String m_strData;
    public static String m_strCall;

    public UsageCounterBO(String p_strData, String p_strCall) {
        m_strData = p_strData;
        m_strCall = p_strCall;
    }

    public static String getDataUsage() {
        return m_strData;
    }

    public static String getCallUsage() {
        return m_strCall;
    }
    
     public static void setDataUsage(String p_strdata) {
        m_strData=p_strdata;
    }

    public static void setCallUsage(String p_strcall) {
        m_strCall=p_strcall;
    }

}
