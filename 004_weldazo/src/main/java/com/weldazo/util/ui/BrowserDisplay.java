package com.weldazo.util.ui;

import com.weldazo.exception.NomailerFoundException;
import com.weldazo.nativeresource.NativeResourceManager;

/**
 * Opens a page in the desktop web browser.
 */
public class BrowserDisplay {

	public BrowserDisplay() {
	}

	public BrowserDisplay(String url) throws NomailerFoundException {
		NativeResourceManager.getNativeResourceFactory().initializeBrowser().openBrowser(url);
	}
}
