/*
 * Holds one alarm as four strings fixed at construction, and picks which of its two texts to show.
 */
package com.weldazo.cif.bo;

public class ActiveAlarm
{
	/*
	 * The constants represent the values of the different alarm states.
	 */
	public static final String ALARM_ON = "1";
	public static final String ALARM_OFF = "2";
	public static final String WARNING = "3";
	
	private String m_strErrorCode=null;
	private String m_strUTErrorText=null;
	private String m_strErrorText=null;
	private String m_strAlarmStatus=null;
	
	/**
	 * Arguments are positional and all String, so swapping the two texts compiles silently; the
	 * last one is the status later returned by getAlarmType.
	 */
	public ActiveAlarm(String p_errorCode, String p_strUTErrorText,String p_strErrorText, String p_alarmStatus)
	{
		this.m_strErrorCode = p_errorCode;
		this.m_strUTErrorText= p_strUTErrorText;
		this.m_strErrorText= p_strErrorText;
		this.m_strAlarmStatus = p_alarmStatus;
	}
	
	public void displayInfo()
	{
	}
	
	public String getErrorCode()
	{
		return this.m_strErrorCode;
	}
	
	public String getErrorText()
	{
		return this.m_strErrorText;
	}
	
	public String getUTErrorText()
	{
		return this.m_strUTErrorText;
	}
	
	public String getAlarmType()
	{
		return this.m_strAlarmStatus;
	}
	
	/**
	 * Falls back to the UT text only when the error text is null; an empty error text is still
	 * returned. E.g. (code, "UT fault", null, "1") yields "UT fault".
	 */
	public String getAlarmMessage()
	{
		if(null == m_strErrorText)
		{
			return this.m_strUTErrorText;
		}
		return this.m_strErrorText;
	}
}
