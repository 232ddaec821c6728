package com.weldazo.util.ui;

/**
 * DateSeperators Class to get Local and Call Date
 * 
 */
public class DateSeperators
{

	/**
	 * getDataDate returns the Local date
	 * 
	 * @param date
	 *            date in the format [Local Date, Call Center Date] Date
	 * @return localdate
	 */
	public static String getDataDate(String date)
	{
		// Returns the text before the first comma, so "L,C" gives "L". With no comma this throws
		// StringIndexOutOfBoundsException.
		return date.substring(0, date.indexOf(","));
	}

	/**
	 * getCallDate returns the Call Center date
	 * 
	 * @param date
	 *            date in the format [Local Date, Call Center Date] Date
	 * @return callcenterdate
	 */
	public static String getCallDate(String date)
	{
		// Returns the text after the first comma. With no comma the whole string comes back.
		return date.substring(date.indexOf(",") + ",".length());
	}
}
