/*
 * Keeps one modem name in a static field shared across the process, empty until setModemName is
 * called.
 */
package com.weldazo.cnm.service;

public class ModemHolder 
{
	private static String s_strModemName = "";
	public static void setModemName(String strModemName) 
	{
		s_strModemName = strModemName;
	}

	public static String getModemName()
	{
		return s_strModemName;
	}

}
