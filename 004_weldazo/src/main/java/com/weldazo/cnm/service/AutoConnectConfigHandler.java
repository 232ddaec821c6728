/*
 * Reads or sets the terminal's automatic connection setting (IHINIT) through CNMServiceManager
 * actions and CIFManager. When the connection type is null, it runs IHINITREAD and takes the "ACA"
 * value from CIFManager's IHINIT status map. It then sets the static flag
 * ConnectionHandlerHelper.s_bHNSTerminalAutoContextEnable and the auto connect screen's combo box
 * selection. Otherwise it hands the two values to CIFManager and runs IHINITSET.
 */
package com.weldazo.cnm.service;

import com.weldazo.cif.service.CIFManager;
import com.weldazo.cnm.ui.AutoConnectScreen;

import java.util.Map;
import java.util.Vector;

/** * Class AutoConnectConfigHandler reads or sets the terminal's automatic connection setting (IHINIT). */
public class AutoConnectConfigHandler {

    private AutoConnectScreen m_autoConnectScreen = AutoConnectScreen.getAutoConnectScreenInstance();
    private CNMServiceManager m_objCNMServiceManager = CNMServiceManager.getCNMServiceManagerInstance();

    /**
     * Reads IHINIT when no connection type is given, otherwise sets IHINIT with the given values.
     * @param szPDPConnectionType
     * @param szPDPConnection
     */

    public void handleConfiguration(String szPDPConnectionType,
        String szPDPConnection) {
        CIFManager cifManager = null;
        Vector vPDPCntArry = new Vector();
        Vector ihinitParam = null;

        // A null type selects the read path; any non-null type writes, even if szPDPConnection is
        // null.
        if (szPDPConnectionType == null) {
            System.out.println("AutoConnectConfigHandler.handleConfiguration() Alex Testting for IHINIT ");
            m_objCNMServiceManager.performAction("IHINITREAD");
            cifManager = CIFManager.getCIFManager();
            Map innitParamMap = cifManager.getIHINITStatus();
            String aca = (String) innitParamMap.get("ACA");

            // Mapping: ACA "1" sets the flag true and selects index 1, "2" sets it true and
            // selects index 2, and any other value sets it false and selects index 0.
            if (aca.equals("1")) { //enable automatic connection
                ConnectionHandlerHelper.s_bHNSTerminalAutoContextEnable = true;

                // The flag is set even when the combo box does not exist, so the auto-connect
                // state is kept without the screen.
                if (m_autoConnectScreen.getJComboBox1() != null) {
                    m_autoConnectScreen.getJComboBox1().setSelectedIndex(1);
                }
            } else if (aca.equals("2")) { //enable automatic connection

                ConnectionHandlerHelper.s_bHNSTerminalAutoContextEnable = true;

                if (m_autoConnectScreen.getJComboBox1() != null) {
                    m_autoConnectScreen.getJComboBox1().setSelectedIndex(2);
                }
            } else { //disable automatic connection
                ConnectionHandlerHelper.s_bHNSTerminalAutoContextEnable = false;

                if (m_autoConnectScreen.getJComboBox1() != null) {
                    m_autoConnectScreen.getJComboBox1().setSelectedIndex(0);
                }
            }

        } else {
            cifManager = CIFManager.getCIFManager();
            // The input data must be in place before IHINITSET runs, because the action is sent
            // with no arguments of its own.
            cifManager.setInputData(new String[] { szPDPConnectionType, szPDPConnection });
            m_objCNMServiceManager.performAction("IHINITSET");
        }
    }

    /**
     * Fetches the current UT name from the session info held by the security manager.
     */
    private String getCurrentUTName() {
        String szUTName = com.weldazo.security.service.SecurityManager.getSecurityManager()
                                         .getSessionInfo()
                                         .getUTName();
        return (szUTName);
    }
}
