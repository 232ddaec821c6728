// Stand-in for org.jdesktop.jdic.browser.WebBrowser (JDIC embedded native browser, not served by any registry):
// a plain Swing HTML view with only the members the program calls.
package org.jdesktop.jdic.browser;

import java.io.IOException;
import java.net.URL;

import javax.swing.JEditorPane;

public class WebBrowser extends JEditorPane
{
	public WebBrowser()
	{
		setEditable(false);
	}

	public WebBrowser(URL url)
	{
		this();
		setURL(url);
	}

	/** Shows the page at url; a page that cannot be read shows the error text. */
	public void setURL(URL url)
	{
		try
		{
			setPage(url);
		}
		catch (IOException e)
		{
			setContentType("text/plain");
			setText(url + ": " + e);
		}
	}
}
