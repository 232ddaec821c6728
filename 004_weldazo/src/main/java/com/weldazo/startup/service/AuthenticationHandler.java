/*
 * Turns PIN and PUK error conditions into an alert in the status zone. Every handleCMEError and
 * handleCMSError method except handleCMEError16 picks a label and passes it to showPinAuthScreen.
 * showPinAuthScreen appends the launch-pad text for "authenticateStatus", logs the result, sets
 * authenticated to true and, if a status zone exists, shows the message there with the Alert
 * image. handleCMEError12 first disposes the SimPinAuthenticationUI window, and handleCMEError16
 * does nothing but dispose it.
 */
package com.weldazo.startup.service;

import com.weldazo.security.service.SecurityManager;
import com.weldazo.security.ui.SimPinAuthenticationUI;
import com.weldazo.startup.ui.LaunchPadUI;
import com.weldazo.startup.ui.StatusZoneUI;

public class AuthenticationHandler {

	/**
	 * Public and static; nothing in this class ever sets it to false.
	 */
	public static boolean authenticated = true;

	/**
	 * For example, "SIM PUK" becomes "SIM PUK " followed by the localized label. When
	 * getStatusZoneUI returns null, the message is only printed to the console.
	 */
	public static void showPinAuthScreen(String s) {
String msg= s+" "+LaunchPadUI.getLaunchPadUI().getLabelForLaunchpad("authenticateStatus");
System.out.println("MSG = "+msg);
authenticated = true;
if(StatusZoneUI.getStatusZoneUI() != null){
StatusZoneUI.getStatusZoneUI().updateUIForStatusChange("com/weldazo/startup/resource/images/Alert.gif", msg);
}
		System.out.println("In showPinAuthScreen " + s);
	}
	
	 
	private static void getSimPinStatus() {
		StartupManager.getStartupManager().authenticate();
	}

	public static void handleCMEError5() {
		showPinAuthScreen("PH-SIM PIN");
	}

	public static void handleCMEError6() {
		showPinAuthScreen("PH-FSIM PIN");
	}

	public static void handleCMEError7() {
		showPinAuthScreen("PH-FSIM PUK");
	}

	public static void handleCMEError11() {
		SimPinAuthenticationUI simPinAuthenticationUI = null;
		String s = "SIM PIN";
		// The session's UT name must be non-null; when it equals "AddValue", ignoring case, the
		// label shown is "UT PIN" instead of "SIM PIN".
		if (SecurityManager.getSecurityManager().getSessionInfo().getUTName().equalsIgnoreCase("AddValue")) {
			s = "UT PIN";			
		}
		showPinAuthScreen(s);
	}

	public static void handleCMEError12() {
		String s = "SIM PUK";

		// The PIN window is disposed before the PUK status message is shown.
		SimPinAuthenticationUI.getAuthenticationUI().dispose();
		showPinAuthScreen(s);
	}

	public static void handleCMEError17() {
		showPinAuthScreen("SIM PIN2");
	}

	public static void handleCMEError18() {
		showPinAuthScreen("SIM PUK2");
	}

	public static void handleCMEError40() {
		showPinAuthScreen("PH-NET PIN");
	}

	public static void handleCMEError41() {
		showPinAuthScreen("PH-NET PUK");
	}

	public static void handleCMEError42() {
		showPinAuthScreen("PH-NETSUB PIN");
	}

	public static void handleCMEError43() {
		showPinAuthScreen("PH-NETSUB PUK");
	}

	public static void handleCMEError44() {
		showPinAuthScreen("PH-SP PIN");
	}

	public static void handleCMEError45() {
		showPinAuthScreen("PH-SP PUK");
	}

	public static void handleCMEError46() {
		showPinAuthScreen("PH-CORP PIN");
	}

	public static void handleCMEError47() {
		showPinAuthScreen("PH-CORP PUK");
	}

	/**
	 * Only closes the PIN window: it shows no status and leaves authenticated unchanged.
	 */
	public static void handleCMEError16() {
          SimPinAuthenticationUI.getAuthenticationUI().dispose();
	}

	// Handle all the CMS Errors

	public static void handleCMSError311() {
		showPinAuthScreen("SIM PIN");
	}

	public static void handleCMSError312() {
		showPinAuthScreen("PH-SIM PIN");
	}

	public static void handleCMSError316() {
		showPinAuthScreen("SIM PUK");
	}

	public static void handleCMSError317() {
		showPinAuthScreen("SIM PIN2");
	}

	public static void handleCMSError318() {
		showPinAuthScreen("SIM PUK2");
	}
}
