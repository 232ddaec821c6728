package com.weldazo.nativeresource.macx;

import com.weldazo.nativeresource.RunApp;

import java.io.IOException;

/**
 * Starts an application on Mac OS X.
 */
public class MacXRunApp implements RunApp {

	public void runApplication(String command) {
		try {
			Runtime.getRuntime().exec(new String[] { "open", command });
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
