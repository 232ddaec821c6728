/*
 * Keeps one feature list in a static field, so every instance and the static getter share it.
 */
package com.weldazo.cif.bo;

import java.util.ArrayList;

public class EthernetFeatureHolder
{
	private static ArrayList m_lfeatureList=null;
	
	public EthernetFeatureHolder()
	{
	}
	/**
	 * Each call replaces the shared list for all users; the argument must not be null.
	 */
	public EthernetFeatureHolder(ArrayList p_lfeatureList)
	{
		
		System.out.println("EthernetFeatureHolder.EthernetFeatureHolder()>>>>>>> seting feature list"+p_lfeatureList.size());
		m_lfeatureList=p_lfeatureList;
		
		
	}
	/**
	 * Needs the list constructor to have run, because the log line calls size() on the stored
	 * list.
	 */
	public static ArrayList getFeatureList()
	{
		System.out.println("EthernetFeatureHolder.getFeatureList()>>>>> getting feature list :: "+m_lfeatureList.size());
		return m_lfeatureList;
		
	}

	
}
