/*
 * Holds three lists of calls, for missed, received and dialled calls, each set and read on its
 * own. The lists use raw List types, so element types are not checked, and each list stays null
 * until its setter runs.
 */
package com.weldazo.telephony.bo;

import java.util.List;

public class CallHistory 
{
	private List m_missedCallsList;
	private List m_receivedCallsList;
	private List m_dialledCallsList;
	
	public List getMissedCallsList()
	{
		return m_missedCallsList;
	}
	
	public List getReceivedCallsList()
	{
		return m_receivedCallsList;
	}
	
	public List getDialledCallsList()
	{
		return m_dialledCallsList;
	}
	
	public void setMissedCallsList(List missedList)
	{
		m_missedCallsList = missedList;
	}
	
	public void setDialledCallsList(List dialledList)
	{
		m_dialledCallsList = dialledList;
	}
	
	public void setReceivedCallsList(List receivedList)
	{
		m_receivedCallsList = receivedList;
	}
}
