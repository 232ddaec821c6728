/*
 * Wraps a list of numbers given at construction and returns that same list object from its getter.
 */
package com.weldazo.cif.bo;

import java.util.List;

public class MSNNumbers 
{
	private List<String> currentLst;

	
	public MSNNumbers(List<String> p_currentLst)
	{
		this.currentLst = p_currentLst;
	}
	
	public List<String> getCurrentMSNList()
	{
		return this.currentLst;
	}
}
