package com.weldazo.pep.bo;

/**
 * Single shared holder of connection count, time active and alarm id. It exposes setters but no
 * getters.
 */
public class TCPPEPStatus {

    /**
     * All three values stay zero until their setter is called.
     */
    private int m_connectionCount = 0;

    private int m_timeActive = 0;

    private int m_alarmId = 0;

    private static TCPPEPStatus s_instanceRef = null;

    /**
     * Gets the singleton instance of TCPPEPStatus.
     */
    public static TCPPEPStatus getInstance() {
        // Created on the first call and reused afterwards. No private constructor is declared, so
        // `new` can still create separate instances outside this method.
        if (s_instanceRef != null) {
            return s_instanceRef;
        } else {
            s_instanceRef = new TCPPEPStatus();
            return s_instanceRef;
        }
    }

    /**
     * Sets Connection Count variable
     * 
     * @param connectionCount
     *        contains connection count updating value
     */
    public void setConnectionCount(int connectionCount) {
        this.m_connectionCount = connectionCount;
    }

    /**
     * Sets Time Active variable
     * 
     * @param timeActive
     *        contains timeActive variable updating value
     */
    public void setTimeActive(int timeActive) {
        this.m_timeActive = timeActive;
    }

    /**
     * Sets Alarm Id variable
     * 
     * @param alarmId
     *        contains Alarm Id variable updating value
     */
    public void setAlarmId(int alarmId) {
        this.m_alarmId = alarmId;
    }

    /**
     * @param args
     *        the command line arguments
     */
    public static void main(String[] args) {
    }
}
