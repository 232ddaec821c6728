/*
 * Applies the auto-connect option chosen on the auto-connect screen when Apply is pressed. The
 * option combo box index picks the path: index 0 turns auto connection off in the session, while
 * indexes 1 and 2 look up credentials for the selected APN and build an IHDEFCNTInfo. That info is
 * stored on the shared service manager and the "IHDEFCNTSET" action is run. Every handled index
 * then passes "ACA" and the index as text to AutoConnectConfigHandler. Afterwards OK is enabled
 * and Apply disabled.
 */
package com.weldazo.cnm.ui;

import com.weldazo.cnm.bo.APNCredInfo;
import com.weldazo.cnm.bo.APNInfo;
import com.weldazo.cnm.bo.IHDEFCNTInfo;
import com.weldazo.cnm.service.APNManager;
import com.weldazo.cnm.service.AutoConnectConfigHandler;
import com.weldazo.cnm.service.CNMServiceManager;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.log.service.LogController;
import com.weldazo.security.bo.SessionInfo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 * This class implements ActionListener to track user input for apply button events.
 *
 */

public class AutoConnectApplyListener implements ActionListener {


    /**
     * Screen singleton whose widgets supply the selected option, the APN and the radio button
     * state.
     */
    private AutoConnectScreen m_autoConnectScreen = AutoConnectScreen.getAutoConnectScreenInstance();

    private CNMServiceManager m_objCNMServiceManager = CNMServiceManager.getCNMServiceManagerInstance();


    com.weldazo.security.service.SecurityManager securityManager = com.weldazo.security.service.SecurityManager
            .getSecurityManager();
    /**
     * Session object captured once when the listener is built; case 0 updates this object, not one
     * fetched at click time.
     */
    com.weldazo.security.bo.SessionInfo sessionInfo = securityManager.getSessionInfo();

    /* Holds the UTName */
    String m_strUTName = "";
    /**
     * @param evt
     *            the action event.
     */
    public void actionPerformed(ActionEvent evt) {
        // Stays null if the log controller cannot be obtained; a message is shown but processing
        // continues, and the later log calls check for null.
        LogController lc = null;
        try {
            lc = LogController.getLogController();
        } catch (IOException e) {
            MessageHandler.getMessageHandler().displayMessage(
                    "MMI_9005");
        }

        // Only 0, 1 and 2 match a case; any other value, such as -1 with no selection, skips the
        // switch but still toggles the buttons.
        int index = m_autoConnectScreen.getJComboBox1().getSelectedIndex();


        // Auto connection is switched off when the first option is selected

        if (index == 0) {
            // Only the off option changes the session status here; indexes 1 and 2 leave it as it
            // was.
            sessionInfo.setAutoConnectionStatus(false);
        }

        // Set for every index, including ones the switch does not handle.
        m_autoConnectScreen.setIHDEFCNTFlag(true);

        Vector statusFlagDB1;
        switch (index) {
            case 0:
                String liteTechFile = "ACA";
                statusFlagDB1 = new Vector();
                AutoConnectConfigHandler autoObj = new AutoConnectConfigHandler();
                // The index is passed as text, so "" + 0 gives "0".
                autoObj.handleConfiguration(
                        liteTechFile, "" + 0);
                break;

            case 1:
                APNInfo obj = (APNInfo) m_autoConnectScreen.getJComboBox().getSelectedItem();
                String dispName = obj.getDisplayName();
                String apnName =  obj.getApnName();
                String userName = "";
                String userPas = "";
                List<APNCredInfo> credList = new ArrayList<APNCredInfo>();

                try {
                    // On failure this logs, shows CNM_0560 and returns before any configuration is
                    // written or any button state changes.
                    credList = new APNManager().getCredInfoDispName(dispName);
                } catch (IOException e) {
                    if (lc != null)
                    lc.addLogMsg("event", "info",
                            "The User Name and Password associated with the APN need to read from the APN Configuration file,"
                                    + "but The APN configuration file is missing or currupted.");
                    MessageHandler.getMessageHandler().displayMessage(
                            "CNM_0560");
                    return;
                }
                if (credList != null) {
                    // Each entry overwrites the previous one, so the last entry's user and
                    // password win; a null or empty list leaves both as empty strings.
                    for (APNCredInfo credInfoObj : credList) {
                        userName = credInfoObj.getApnUser().getUserName();
                        userPas = credInfoObj.getApnUser().getUserPass();
                    }
                }
                // Wraps the APN in double quotes, so internet becomes "internet", matching the
                // quoted "IP" type passed below.
                apnName = "\"" + apnName + "\"";
                m_strUTName = getCurrentUTName();
                IHDEFCNTInfo cntInfo;
                System.out.println("APNNNNNNNNNNNNNNNNNNNN "+apnName);
                boolean isSelected = m_autoConnectScreen.getManualAPNRadioButton().isSelected();
                // With manual APN selected, the quoted APN, three empty fields and the credentials
                // go into the seven-argument form; otherwise only the type and an empty string are
                // passed.
                if (isSelected) {
                    cntInfo = new IHDEFCNTInfo("\"IP\"", apnName, "",
                            "", "", userName, userPas);
                } else {
                    cntInfo = new IHDEFCNTInfo("\"IP\"", "");
                }

                // The info is stored on the shared service manager before the IHDEFCNTSET action
                // is requested.
                m_objCNMServiceManager.setIHDEFCNTInfo(cntInfo);
                m_objCNMServiceManager.performAction("IHDEFCNTSET");

                String liteTechFile1 = "ACA";
                statusFlagDB1 = new Vector();
                AutoConnectConfigHandler autoObj1 = new AutoConnectConfigHandler();
                // Writes "1" for this option.
                autoObj1.handleConfiguration(liteTechFile1, "" + 1);
                break;

            // Same steps as case 1; only the value given to the configuration handler differs.
            case 2:
                APNInfo obj1 = (APNInfo) m_autoConnectScreen.getJComboBox().getSelectedItem();
                String dispName1 = obj1.getDisplayName();
                String apnName1 =  obj1.getApnName();
                String userName1 = "";
                String userPas1 = "";
                List<APNCredInfo> credList1 = new ArrayList<APNCredInfo>();

                try {
                    credList1 = new APNManager().getCredInfoDispName(dispName1);
                } catch (IOException e) {
                    if (lc != null)
                    lc.addLogMsg("event", "info",
                            "The User Name and Password associated with the APN need to read from the APN Configuration file,"
                                    + "but The APN configuration file is missing or currupted.");
                    MessageHandler.getMessageHandler().displayMessage(
                            "CNM_0560");
                    return;
                }
                if (credList1 != null) {
                    for (APNCredInfo credInfoObj1 : credList1) {
                        userName1 = credInfoObj1.getApnUser().getUserName();
                        userPas1 = credInfoObj1.getApnUser().getUserPass();
                    }
                }
                apnName1 = "\"" + apnName1 + "\"";
                m_strUTName = getCurrentUTName();
                IHDEFCNTInfo cntInfo1;
                System.out.println("APNNNNNNNNNNNNNNNNNNNN "+apnName1);
                boolean isSelected1 = m_autoConnectScreen.getManualAPNRadioButton().isSelected();
                if (isSelected1) {
                    cntInfo1 = new IHDEFCNTInfo("\"IP\"", apnName1, "",
                            "", "", userName1, userPas1);
                } else {
                    cntInfo1 = new IHDEFCNTInfo("\"IP\"", "");
                }

                m_objCNMServiceManager.setIHDEFCNTInfo(cntInfo1);
                m_objCNMServiceManager.performAction("IHDEFCNTSET");

                String liteTechFile2 = "ACA";
                statusFlagDB1 = new Vector();
                AutoConnectConfigHandler autoObj2 = new AutoConnectConfigHandler();
                // Writes "2" for this option.
                autoObj2.handleConfiguration(liteTechFile2, "" + 2);
                break;
        }

        // Reached by every path that does not return early, so after a handled apply OK becomes
        // usable and Apply is greyed out.
        if (m_autoConnectScreen.getM_OkButton() != null) {

            m_autoConnectScreen.getM_OkButton().setEnabled(true);
            m_autoConnectScreen.getM_applyButton().setEnabled(false);
        }
    }


    /**
     * This method returns the current UT name.
     *
     * @return String
     */

    private String getCurrentUTName() {
        // Reads the session anew on each call, unlike the sessionInfo field captured at
        // construction.
        return com.weldazo.security.service.SecurityManager.getSecurityManager().getSessionInfo().getUTName();
    }
}
