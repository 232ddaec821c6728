/*
 * Formats the current local date and time as day/month/year with a 24-hour clock.
 */
package com.weldazo.util.ui;

import java.text.SimpleDateFormat;
import java.util.Date;

public class SystemTime {

	/** The current local time, e.g. "17/12/2026 01:10:00". */
	public static String systemTime() {
		return new SimpleDateFormat("dd/MM/yyyy HH:mm:ss").format(new Date());
	}
}
