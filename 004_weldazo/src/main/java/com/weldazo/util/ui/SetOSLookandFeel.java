package com.weldazo.util.ui;

import javax.swing.UIManager;

/**
 * Switches Swing to the operating system's look and feel.
 */
public class SetOSLookandFeel {

	public void SetOSLook() {
		try {
			UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
