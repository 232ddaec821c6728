// Stand-in for WebHelp_CSH (the RoboHelp WebHelp context-sensitive help call that asks the desktop
// browser to open a help page at a topic id). Here it only records and prints the request.
package com.weldazo.help.service;

public class WebHelp_CSH {

	/** The last page and topic id asked for (null / -1 before any request). */
	public static String lastHelpFile;
	public static int lastHelpId = -1;

	public void RH_ShowHelp(int hParent, String helpFile, int command, int helpId) {
		lastHelpFile = helpFile;
		lastHelpId = helpId;
		System.out.println("Help page " + helpFile + " topic " + helpId);
	}
}
