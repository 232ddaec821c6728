/*
 * Pairs a region's local-language name with its English name, both fixed at construction.
 */
package com.weldazo.cif.bo;

public class RegionNames
{
	private String m_strLocaleName;
	private String m_strEnglishName ;
	
	public RegionNames(String p_strLocaleName, String p_strEnglishName)
	{
		// Overwritten just below by the arguments, so a null argument leaves a null field.
		this.m_strLocaleName = "";
		this.m_strEnglishName = "";
		
		this.m_strLocaleName = p_strLocaleName;
		this.m_strEnglishName = p_strEnglishName;
	}
	
	public String getLocaleName()
	{
		return this.m_strLocaleName;
	}
	
	public String getEnglishName()
	{
		return this.m_strEnglishName;
	}
}
