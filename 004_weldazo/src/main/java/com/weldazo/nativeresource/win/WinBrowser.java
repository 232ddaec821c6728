/*
 * Opens a URL in the Windows default handler by running rundll32 with url.dll's
 * FileProtocolHandler entry and the URL as its argument, and turns a failure to start the process
 * into NomailerFoundException.
 */
package com.weldazo.nativeresource.win;

import com.weldazo.exception.NomailerFoundException;
import com.weldazo.nativeresource.MMIBrowser;

import java.io.IOException;

/**
 * Windows implementation for $link com.weldazo.nativeresource.MMIBrowser$ interface
 */

public class WinBrowser implements MMIBrowser {
	
	private static final String WIN_ID = "Windows";
	private static final String WIN_PATH = "rundll32";
	private static final String WIN_FLAG = "url.dll,FileProtocolHandler";
	public WinBrowser()
	 {
		 
	 }

	@Override
	/*
	 * (non-Javadoc)
	 * @see com.weldazo.nativeresource.MMIBrowser#openBrowser(java.lang.String)
	 */
	public void openBrowser(String url) throws NomailerFoundException
	{
		Process process = null;
		try 
		{

				// Runtime.exec(String) splits on whitespace, so the URL stays one argument only if
				// it contains no spaces.
				String cmd = WIN_PATH + " " + WIN_FLAG + " " + url;
				Runtime.getRuntime().exec(cmd);
		} 
		catch (IOException e) 
		{
			throw new NomailerFoundException();
		} 
	} 
}
