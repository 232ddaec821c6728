package com.weldazo.cnm.bo;

/**
 * Used while parsing response of AT+CGEREP command uses notification start up GPRS related information. 
 */
public class CGEREPInfo {
	private String m_strMode;
	private String m_strBuffer;

	
	/**
	 * Constructor
	 * @param mode value, bufferedResults buffered values
	 */
	public CGEREPInfo(String mode, String bufferedResults)
	{
		this.m_strMode = mode;
		this.m_strBuffer = bufferedResults;
	}
			
	
	public String getMode() {
		return m_strMode;
	}


	public String getBuffer() {
		return m_strBuffer;
	}
	
}
