package com.weldazo.nativeresource;

/**
 * The program's system tray icon.
 */
public interface SystemIcon {

	void updateSystemTrayIcon(int iconIndex);

	void updateSystemTrayLabel(String label);
}
