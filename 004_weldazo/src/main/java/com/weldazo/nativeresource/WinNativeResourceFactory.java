package com.weldazo.nativeresource;

import com.weldazo.nativeresource.win.PEPIOWrapper;
import com.weldazo.nativeresource.win.SystemTrayAccess;
import com.weldazo.nativeresource.win.WinBrowser;
import com.weldazo.nativeresource.win.WinContacts;
import com.weldazo.nativeresource.win.WinMailer;
import com.weldazo.nativeresource.win.WinRunApp;

import java.io.FileNotFoundException;

/**
 * Overrides all the factory method and returns the windows supported
 * implementation
 *
 */
public class WinNativeResourceFactory extends CommonNativeResourceFactory {

    /**
     * This method returns TCPPEP Object.
     *
     * @return TCPPEP object.
     */

    @Override
    public TCPPEP initializePEP() {
        // Only this factory supplies a real TCPPEP; both Mac factories return null for it.
        return new PEPIOWrapper();
    }

    /**
     * This method returns SystemIcon Object.
     *
     * @throws FileNotFoundException Throws when files are not found.
     * @return SystemIcon object.
     */
    @Override
    public SystemIcon initializeSystemIcon()
    throws FileNotFoundException {
        // SystemTrayAccess is constructed on every call, so each call yields a separate tray
        // object.
        System.out.println("WinNativeResourceFactory.initializeSystemIcon()");
        return new SystemTrayAccess();

    }

    /**
     * This method returns Contacts Object.
     *
     * @return Contacts object.
     */
    @Override
    public Contacts initializeContacts() {
        // Contacts is a shared instance from WinContacts.getInstance. The other resources are
        // newly constructed on every call, so callers that need a single object must keep the
        // reference.
        return WinContacts.getInstance();
    }

    /**
     * This method returns MMIMailer object.
     *
     * @return MMIMailer object.
     */
    @Override
    public MMIMailer initializeMailing() {
        return new WinMailer();
    }

    /**
     * This method returns MMIBrowser object.
     *
     * @return MMIBrowser object.
     */
    @Override
    public MMIBrowser initializeBrowser() {
        return new WinBrowser();
    }

    /**
     * This method returns RunApp object.
     *
     * @return RunApp object
     */
     @Override
     public RunApp initializeRunApp() {
        return new WinRunApp();
    }

}
