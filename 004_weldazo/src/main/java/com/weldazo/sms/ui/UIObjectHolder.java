package com.weldazo.sms.ui;

/**
 * Stores a shared reference of an instance of the InmarsatSMS class of
 * com.weldazo.sms.ui package.
 * 
 */

public class UIObjectHolder {

    /**
     * It holds the reference of an instance of InmarsatSMS class.
     * 
     */
    private static InmarsatSMS m_ui;

    /**
     * Sets the InmarsatSMS object in this object.
     * 
     * @param p_oInSMSBean the InmarsatSMS object
     */
    public void setUI(InmarsatSMS p_oInSMSBean) {
        // m_ui is static, so every UIObjectHolder shares it. getUI() returns null until the first
        // setUI().
        m_ui = p_oInSMSBean;
    }

    /**
     * Returns the InmarsatSMS object, which is stored in this object.
     * 
     * @return InmarsatSMS
     */
    public InmarsatSMS getUI() {
        return m_ui;
    }

}
