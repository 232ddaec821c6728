package com.weldazo.nativeresource.macx;

import com.weldazo.exception.NomailerFoundException;
import com.weldazo.nativeresource.MMIBrowser;

public class MacXBrowser
    implements MMIBrowser {
    /**
     * Opens the MAC Application Browser with the specified URL.
     * @param url String object that holds URL.
     * @throws NomailerFoundException
     */
    @Override
    public void openBrowser(String url)    throws NomailerFoundException {
        try {
            // The array form passes the URL to open as a single argument, with no shell parsing.
            // Any launch failure is reported as NomailerFoundException.
            Runtime.getRuntime().exec(new String[]{"open", url});
        } catch (Exception e) {
            throw new NomailerFoundException();
        }
    }
}
