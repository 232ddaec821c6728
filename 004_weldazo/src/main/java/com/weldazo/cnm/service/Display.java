package com.weldazo.cnm.service;

import java.util.List;

public class Display {

    /**
     * Display objects to store Message open Connection for both the Primary and
     * Secondary Ports.
     */

    private java.util.List m_OpenPrConn;

    private java.util.List m_OpenSrConn;

    /**
     * The given lists are kept without copying, so later changes by the caller show through the
     * getters.
     */
    public Display(java.util.List lPr, java.util.List lSr) {
        m_OpenPrConn = lPr;
        m_OpenSrConn =  lSr;
    }

    /**
     * Getter methods for the open connection lists.
     */

    public List getOpenPrConn() {
        return m_OpenPrConn;
    }

    public List getOpenSrConn() {
        return m_OpenSrConn;
    }

}
