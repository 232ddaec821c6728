package com.weldazo.cnm.bo;

/**
 * Used while parsing response of AT+CGREG command uses network registration related information. 
 */
public class CGREGInfo {
	private String m_strMode;
	
	/**	 
	 * Constructor
	 * @param mode value
	 */
	public CGREGInfo(String mode)
	{
		m_strMode=mode;
	}



	public String getMode() {
		return m_strMode;
	}
}
