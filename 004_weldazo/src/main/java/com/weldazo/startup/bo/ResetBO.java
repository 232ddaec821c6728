package com.weldazo.startup.bo;

/**
 * This class is a Business Object for a single reset item.
 * 
 */
public class ResetBO {

		
			
	private String m_strFunctionality;
	private String m_strResetParameter;
	
	
	/**
	 * Both values are stored exactly as given, with no check, so either may be null and its getter
	 * returns it unchanged.
	 */
	public ResetBO(String strFunctionality, String strResetParameter) {
		m_strFunctionality = strFunctionality;
		m_strResetParameter = strResetParameter;
	}
	
	/**
	 * This method gives the functionality description.
	 * @return Functionality.
	 */
	public String getFunctionality() {		
		return m_strFunctionality;
	}

	/**
	 * This method gives the reset parameter.
	 * @return Reset parameter.
	 */
	public String getResetParameter() {
		return m_strResetParameter;
	}	
}
