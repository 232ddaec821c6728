package com.weldazo.cif.service;

import java.util.ArrayList;

/**
 * This class is used to fetch the parameters from the string list 
 * into a ArrayList. 
 */

public class ParameterExtractor 
{
	/**
	 * Parse state lives in fields, so one instance must not be used by two threads at once.
	 */
	private String m_strParameters;
	private ArrayList<String> m_List;
	private int m_nOldPosition ; 
	private int m_nStart;
	private int m_nPosition;
	/*
	 * This methode is used for getting the parameter from combined string.
	 */
	public ArrayList<String> getParameterList(String strParameters )
	{
		m_strParameters = strParameters;
		m_nOldPosition = -1; 
		m_nStart = 0;
		m_nPosition = 0;
		String strSingle = "";
		m_List = new ArrayList<String>();
		if( m_strParameters != null)
		{
			while(true)
			{
			m_nPosition = m_strParameters.indexOf(',', m_nStart );
			// A comma at the start or right after another comma yields null: "a,,b" gives ["a",
			// null, "b"]. A trailing comma yields "" instead, and null input gives an empty list.
			if( (m_nPosition - m_nOldPosition) == 1)
			{
				strSingle = null;
				m_List.add(strSingle);
			}
			else
			{
				if( m_nPosition == -1)
				{
					strSingle = m_strParameters.substring(m_nStart);
					m_List.add(strSingle);
					break;
				}

				strSingle = m_strParameters.substring(m_nStart, m_nPosition);
				m_List.add(strSingle);
				
			}
			m_nStart = m_nPosition + 1;
			m_nOldPosition = m_nPosition;
			}
			
		}
		return m_List;
	
	
	}
}
