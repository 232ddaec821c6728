package com.weldazo.nativeresource;

import java.io.FileNotFoundException;

/**
 * Creates the operating system's native resources (see NativeResourceManager).
 */
public interface NativeResourceFactory {

	TCPPEP initializePEP();

	SystemIcon initializeSystemIcon() throws FileNotFoundException;

	Contacts initializeContacts();

	MMIMailer initializeMailing();

	MMIBrowser initializeBrowser();

	RunApp initializeRunApp();
}
