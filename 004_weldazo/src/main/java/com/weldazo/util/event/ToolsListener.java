package com.weldazo.util.event;

/**
 * A tool of the Services panel (a ToolsProfile.xml entry): the button runs it when it is installed.
 */
public interface ToolsListener
{
	boolean isInstalled();

	void execute();
}
