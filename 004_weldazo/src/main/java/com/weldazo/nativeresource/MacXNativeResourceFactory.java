package com.weldazo.nativeresource;

import com.weldazo.nativeresource.macx.MacXBrowser;
import com.weldazo.nativeresource.macx.MacXContacts;
import com.weldazo.nativeresource.macx.MacXMailer;
import com.weldazo.nativeresource.macx.MacXRunApp;
import com.weldazo.nativeresource.macx.MacXSystemIcon;

import java.io.FileNotFoundException;

/**
 * Overrides all the factory method and returns the mac os supported
 * implementation
 *
 */
public class MacXNativeResourceFactory extends CommonNativeResourceFactory {

    /**
     * This method returns TCPPEP Object.
     *
     * @return TCPPEP object.
     */
    @Override
    public TCPPEP initializePEP() {
        // Only the PEP resource is null here, so callers must still handle a null TCPPEP on this
        // platform even though the other resources exist.
        return null;
    }

    /**
     * This method returns SystemIcon Object.
     *
     *  @throws FileNotFoundException Throws when files are not found.
     *
     * @return SystemIcon object.
     */
    @Override
    public SystemIcon initializeSystemIcon()
    throws FileNotFoundException {
        return new MacXSystemIcon();
    }

    /**
     * This method returns Contacts Object.
     *
     * @return Contacts object.
     */
    @Override
    public Contacts initializeContacts() {
        // Contacts comes from a shared instance through getInstance. The mailer, browser, run-app
        // and icon objects are created fresh on every call, so a caller that needs one object must
        // keep its reference.
        return MacXContacts.getInstance();
    }

     /**
     * This method returns MMIMailer object.
     *
     * @return MMIMailer object.
     */
    @Override
    public MMIMailer initializeMailing() {
        return new MacXMailer();
    }

     /**
     * This method returns MMIBrowser object.
     *
     * @return MMIBrowser object.
     */
    @Override
    public MMIBrowser initializeBrowser() {
        return new MacXBrowser();
    }

    /**
     * This method returns RunApp object.
     *
     * @return RunApp object
     */
     @Override
     public RunApp initializeRunApp() {
        return new MacXRunApp();
    }

}
