package com.weldazo.cnm.service;

import com.weldazo.resourcemgt.ScreenResourceManager;

import java.io.FileNotFoundException;
import java.util.Map;

/**
 * Used to return the map of the screen to be loaded based on the name
 * of the screen of the resource file
 */
public class MenuHandler
{	
	public MenuHandler()
	{
	}

	/**
	 * Returns null when the resource file is not found, so callers must check for null.
	 */
	public Map getScreenMap(String fileName)
	{
		Map map = null;
		try {
			ScreenResourceManager rm = new ScreenResourceManager();
			map = rm.getScreenElements(fileName);
			}catch(FileNotFoundException fn)
			{
				
			}
		return map;
	}

}
