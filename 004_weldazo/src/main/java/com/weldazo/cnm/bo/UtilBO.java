/*
 * Holds a location string and a command string fixed at construction, with no setters and no
 * checks on either value.
 */
package com.weldazo.cnm.bo;

public class UtilBO {
	
	private String m_strLocation;
	private String m_strCommand;
	
	public UtilBO(String strLocation, String strCommand){
		m_strLocation = strLocation;
		m_strCommand = strCommand;
	}
	
	public String getLocation(){
		return m_strLocation;
	}
	public String getCommand(){
		return m_strCommand;
	}
}
