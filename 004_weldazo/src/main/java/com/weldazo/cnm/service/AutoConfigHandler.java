package com.weldazo.cnm.service;

import com.weldazo.cnm.bo.IHDEFCNTInfo;
import com.weldazo.cnm.ui.AutoConnectScreen;

/** * Class AutoConfigHandler * Reads the terminal's default context setting (IHDEFCNT) and refreshes the auto connect screen. */
public class AutoConfigHandler {
    private AutoConnectScreen m_autoConnectScreen = AutoConnectScreen.getAutoConnectScreenInstance();
    private CNMServiceManager m_objCNMServiceManager = CNMServiceManager.getCNMServiceManagerInstance();

    /**
     * Reads IHDEFCNT from the terminal and refreshes the auto connect screen with the result.
     */

    public void handleConfiguration() {
        String contextID = "";
        String availiblePDPContextID = "";

        // The read action is issued before the response is fetched.
        m_objCNMServiceManager.performAction("IHDEFCNTREAD");
        IHDEFCNTInfo ihdefcntResponse = m_objCNMServiceManager.getIHDEFCNTResponse();

        // instanceof is false for null, so a missing response refreshes the screen without data.
        if ((ihdefcntResponse instanceof IHDEFCNTInfo)) {
            m_autoConnectScreen.refresh(ihdefcntResponse);
        } else {
            m_autoConnectScreen.refresh();
        }

    }

    private String getCurrentUTName() {
        String szUTName = com.weldazo.security.service.SecurityManager.getSecurityManager()
                                         .getSessionInfo()
                                         .getUTName();
        return (szUTName);
    }
}
