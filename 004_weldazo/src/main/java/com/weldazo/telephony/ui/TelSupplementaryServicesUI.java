package com.weldazo.telephony.ui;

/**
 * A tab of the supplementary services window; createGUI lays it out inside the window.
 */
public interface TelSupplementaryServicesUI {

	void createGUI(TelephonyWindow telWindow);
}
