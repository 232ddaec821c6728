package com.weldazo.telephony.bo;

/* Class X maps a supported telephony service name to its class value,
 * both set in the constructor.
 * getClassX returns the class value; toString returns the service name
 * for display.
 */
public class TELClassX
{
	private String m_strClassXName ;
	
	private String m_strClassXValue;
	
	/**
	 * The arguments come value first, then name, which is the reverse of the field order. Swapping
	 * them would show the class value in place of the name.
	 */
	public TELClassX(String strValue, String strName)
	{
		m_strClassXName = strName;
		m_strClassXValue = strValue;
	}

	public String getClassX()
	{
		return m_strClassXValue;
	}
	
	public String getClassXName()
	{
		return m_strClassXName;
	}
		
	@Override
	public String toString()
	{
		return m_strClassXName;
	}
	
}
