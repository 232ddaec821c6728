package com.weldazo.nativeresource;

import com.weldazo.exception.NomailerFoundException;

/**
 * Opens a page in the desktop web browser.
 */
public interface MMIBrowser {

	void openBrowser(String url) throws NomailerFoundException;
}
