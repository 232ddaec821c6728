/*
 * Filters a directory listing to names starting with "cu.", the entries activateDUN takes from
 * /dev.
 */
package com.weldazo.cnm.service;

import java.io.File;
import java.io.FilenameFilter;

public class ModemFileSelector implements FilenameFilter
{
	public boolean accept(File dir, String name) 
	{				

		boolean isModem = false;

		if (name.startsWith("cu.")) {	
			isModem = true;
		}

		return isModem;

	}	

}
