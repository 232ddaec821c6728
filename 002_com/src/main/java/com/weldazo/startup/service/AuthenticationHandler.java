package com.weldazo.startup.service;

import com.weldazo.security.ui.SimPinAuthenticationUI;
import com.weldazo.startup.ui.StatusZoneUI;

/**
 * This is the class which handles the Authenticator Modules and AT Commands.
 * This has the implementation for Authenticator Modules and AT Commands
 * communication.
 */
public class AuthenticationHandler {

    /**
     * Authentication flag, set whenever the PIN dialog is shown.
     */
    public static boolean authenticated = true;

    /**
     * Show the Pin Authentication Dialog.
     * 
     * @param strResponse
     *            for PIN.
     */
    public static void showPinAuthScreen(String strResponse) {
        // Builds the status text from the PIN type; for example "SIM PIN" gives "A SIM PIN is
        // required to connect to LaunchPad Unit".
        String strState = "A " + strResponse
                + " is required to connect to LaunchPad Unit";
        // Set to true every time the dialog is shown, before and regardless of what the user
        // enters.
        authenticated = true;
        // The status zone may not exist yet. In that case only the status update is skipped, and
        // the dialog is still shown.
        if (StatusZoneUI.getStatusZoneUI() != null) {
            StatusZoneUI.getStatusZoneUI().updateUIForStatusChange(
                    "com/weldazo/startup/resource/images/Alert.gif", strState);
        }
        System.out.println("In showPinAuthScreen " + strResponse);
        SimPinAuthenticationUI.getAuthenticationUI().showAuthenticationDialog(
                strResponse);
    }

    /**
     * Starts the authentication through the startup manager.
     */
    private static void getSimPinStatus() {
        StartupManager.getStartupManager().authenticate();
    }

    /**
     * To handle Phone PIN
     */
    public static void handleCMEError5() {
        // Each handleCME/CMS method maps one error code to the PIN type shown in the dialog.
        // Several codes share a label: CME 11 and CMS 311 both give "SIM PIN", and CME 12 and CMS
        // 316 both give "SIM PUK".
        String strPINType = "PH-SIM PIN";
        showPinAuthScreen(strPINType);
    }

    /**
     * To handleSimPadLock Phone PIN
     */
    public static void handleCMEError6() {
        String strPINType = "PH-FSIM PIN";
        showPinAuthScreen(strPINType);
    }

    /**
     * To handleSimPadLock Phone PUK
     */
    public static void handleCMEError7() {
        String strPINType = "PH-FSIM PUK";
        showPinAuthScreen(strPINType);
    }

    /**
     * To handle PIN PUK State.
     */

    public static void handleCMEError11() {
        String strPINType = null;
        strPINType = "SIM PIN";
        // The UT name is compared case-insensitively, and a match changes the prompt to "UT PIN".
        // A null UT name throws NullPointerException here.
        if (com.weldazo.security.service.SecurityManager.getSecurityManager().getSessionInfo()
                .getUTName()
                .equalsIgnoreCase("AddValue")) {
            strPINType = "UT PIN";
        }
        showPinAuthScreen(strPINType);
    }

    /**
     * To handle PUK PUK State.
     */
    public static void handleCMEError12() {
        String strPINType = "SIM PUK";
        showPinAuthScreen(strPINType);
    }

    /**
     * To handle PIN2 PUK State.
     */
    public static void handleCMEError17() {
        String strPINType = "SIM PIN2";
        showPinAuthScreen(strPINType);
    }

    /**
     * To handle PUK2 State.
     */
    public static void handleCMEError18() {
        String strPINType = "SIM PUK2";
        showPinAuthScreen(strPINType);
    }

    /**
     * To handle Network PIN State.
     */
    public static void handleCMEError40() {
        String strPINType = "PH-NET PIN";
        showPinAuthScreen(strPINType);
    }

    /**
     * To handle Network PUK State.
     */
    public static void handleCMEError41() {
        String strPINType = "PH-NET PUK";
        showPinAuthScreen(strPINType);
    }

    /**
     * To handle Network Subset PIN State.
     */
    public static void handleCMEError42() {
        String strPINType = "PH-NETSUB PIN";
        showPinAuthScreen(strPINType);
    }

    /**
     * To handle Network Subset PUK State.
     */
    public static void handleCMEError43() {
        String strPINType = "PH-NETSUB PUK";
        showPinAuthScreen(strPINType);
    }

    /**
     * To handle Service Provider PIN State.
     */
    public static void handleCMEError44() {
        String strPINType = "PH-SP PIN";
        showPinAuthScreen(strPINType);
    }

    /**
     * To handle Service Provider PUK State.
     */
    public static void handleCMEError45() {
        String strPINType = "PH-SP PUK";
        showPinAuthScreen(strPINType);
    }

    /**
     * To handle Phone PIN State.
     */
    public static void handleCMEError46() {
        String strPINType = "PH-CORP PIN";
        showPinAuthScreen(strPINType);
    }

    /**
     * To handle Phone PUK State.
     */
    public static void handleCMEError47() {
        String strPINType = "PH-CORP PUK";
        showPinAuthScreen(strPINType);
    }

    /**
     * To handle Incorrect Password State.
     */
    public static void handleCMEError16() {
        // An incorrect password does not open the PIN dialog; the startup manager runs
        // authentication again instead.
        StartupManager.getStartupManager().authenticate();
    }

    /**
     * Handles SIM PIN1 State.
     */
    public static void handleCMSError311() {
        String strPINType = "SIM PIN";
        showPinAuthScreen(strPINType);
    }

    /**
     * Handles PH-SIM PIN State.
     */
    public static void handleCMSError312() {
        String strPINType = "PH-SIM PIN";
        showPinAuthScreen(strPINType);
    }

    /**
     * Handles SIM PUK State.
     */
    public static void handleCMSError316() {
        String strPINType = "SIM PUK";
        showPinAuthScreen(strPINType);
    }

    /**
     * Handles SIM PIN2 State.
     */
    public static void handleCMSError317() {
        String strPINType = "SIM PIN2";
        showPinAuthScreen(strPINType);
    }

    /**
     * Handles SIM PUK2 State.
     */
    public static void handleCMSError318() {
        String strPINType = "SIM PUK2";
        showPinAuthScreen(strPINType);
    }
}
