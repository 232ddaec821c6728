package com.weldazo.cnm.service;

import java.util.List;

/**
 * This class is used for holding APN list in session.
 */

public class APNListHolder
{
	/**
	 * Variable of type List for holding APN list
	 */
	private static List s_APNList;
	
	/**
	 * method for setting the APN List in session
	 * @param p_APNList list of APNs
	 */
	public static void setAPNList(List p_APNList)
	{
		// There is one static slot for the whole JVM. The list is kept by reference, so a caller
		// changing it changes the held list. getAPNList returns null until this has been called.
		s_APNList = p_APNList;
	}
	/**
	 * method for fetching the APN list from session
	 * @return List
	 */
	public static List getAPNList()
	{
		return s_APNList;  
	}
}
