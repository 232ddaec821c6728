package com.weldazo.commonlib;

import javax.swing.JPanel;

/**
 * A panel that a toolbar button shows in the middle of the main window (see ControlHandlers).
 */
public interface ComponentUIHandler {

	/** Builds the panel's UI into the control panel. */
	void createCompUI(JPanel controlPanel, boolean bUTConnected);

	void setShowUI(boolean showUI);

	boolean isMiddlePanelRequired();

	/** The toolbar command this panel answers, e.g. "register". */
	String getActionCommand();

	/** Link and VPN changes; a panel that shows terminal data overrides these. */
	default void notifyUTConnect() {
	}

	default void notifyUTDisconnect() {
	}

	default void notifyVPNActivated() {
	}

	default void notifyVPNDeactivated() {
	}
}
