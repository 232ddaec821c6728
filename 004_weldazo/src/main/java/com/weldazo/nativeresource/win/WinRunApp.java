/*
 * Passes the command to the Windows shell's start command. A launch failure is printed, not
 * rethrown.
 */
package com.weldazo.nativeresource.win;

import com.weldazo.nativeresource.RunApp;

import java.io.IOException;

/**
 * Starts an application on Windows.
 */
public class WinRunApp implements RunApp {

	public void runApplication(String command) {
		try {
			// The empty string fills start's window-title argument, so a quoted command is not
			// taken as the title.
			Runtime.getRuntime().exec(new String[] { "cmd", "/c", "start", "", command });
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
