package com.weldazo.sms.service;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * This helper class prepare the local date and time of the mobile device 
 * compatible to be sent on network in SMS-SUBMIT message.
 *
 */
public class DateHelper {
	public DateHelper() {
	}

	/**
	 * This method prepares the local date and time of the mobile device
	 * 
	 * @return String Represents local date and time as yy/MM/dd,HH:mm:ssZZ
	 *         character format, where ZZ is time zone expressed in quarters of
	 *         an hour, between the local time and GMT. A '+' is added when the
	 *         local time is ahead of GMT; a negative value carries its '-' sign.
	 */
	public static String getCurrentDate() {
		Date today = new Date();
		SimpleDateFormat date_format = new SimpleDateFormat("yy/MM/dd,HH:mm:ss");
		String date_string = date_format.format(today);
		// Find the time zone of location
		Calendar cal = Calendar.getInstance();
		cal.setTime(today);
		// The offsets are in milliseconds, and dividing by 900000 gives quarter hours. For example,
		// +5:30 is 19800000 / 900000 = 22. Daylight saving is included.
		int val = ((cal.get(Calendar.ZONE_OFFSET) + cal.get(Calendar.DST_OFFSET)) / (1000 * 60 * (60 / 4)));
		// A zero offset is appended as plain 0, with no sign.
		if (val > 0) {
			date_string += "+";
		}
		date_string += (String.valueOf(val));
		return date_string;
	}
}
