/*
 * Holds either a list of call numbers or a single number, depending on the constructor, and the
 * other getter returns null.
 */
package com.weldazo.telephony.bo;

import java.util.List;

public class CHLDInfo 
{
	private List m_callNumber;
	private String m_strNumber;
	
	public CHLDInfo(List callNumbers)
	{
		m_callNumber = callNumbers;
	}
	
	public CHLDInfo(String strNumber)
	{
		m_strNumber = strNumber;
	}
	
	public List getCallNumbers()
	{
		return m_callNumber;
	}
	
	public String getNumber()
	{
		return m_strNumber;
	}
}
