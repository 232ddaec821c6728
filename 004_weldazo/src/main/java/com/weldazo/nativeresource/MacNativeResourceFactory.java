package com.weldazo.nativeresource;

import java.io.FileNotFoundException;

/**
 * Overrides all the factory method and just returns null.
 *
 */

public class MacNativeResourceFactory extends CommonNativeResourceFactory {

    /**
     * This method returns TCPPEP Object.
     *
     * @return TCPPEP object.
     */
    @Override
    public TCPPEP initializePEP() {
        // Every method in this factory returns null, so callers must check each resource for null
        // before use when the OS tag resolves to this class.
        return null;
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
        // FileNotFoundException is declared only to match the overridden signature; this body
        // never throws it.
        return null;
    }

    /**
     * This method returns Contacts Object.
     *
     * @return Contacts object.
     */
    @Override
    public Contacts initializeContacts() {
        return null;
    }

    /**
     * This method returns MMIMailer object.
     *
     * @return MMIMailer object.
     */
    @Override
    public MMIMailer initializeMailing() {
        return null;
    }

     /**
     * This method returns MMIBrowser object.
     *
     * @return MMIBrowser object.
     */
    @Override
    public MMIBrowser initializeBrowser() {
        return null;
    }

    /**
     * This method returns RunApp object.
     *
     * @return RunApp object
     */
     @Override
     public RunApp initializeRunApp() {
        return null;
    }

}
