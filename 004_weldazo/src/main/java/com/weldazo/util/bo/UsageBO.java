/*
 * A read-only pair of counter and mode strings, set once in the constructor and exposed only
 * through getters.
 */
package com.weldazo.util.bo;

public class UsageBO {
    private String m_strCounter;
    private String m_strMode;

    public UsageBO(String p_strCounter, String p_strMode) {
        m_strCounter = p_strCounter;
        m_strMode = p_strMode;
    }

    public String getCounter() {
        return m_strCounter;
    }

    public String getMode() {
        return m_strMode;
    }
}
