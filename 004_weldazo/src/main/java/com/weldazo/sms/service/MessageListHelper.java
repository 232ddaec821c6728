package com.weldazo.sms.service;

import com.weldazo.log.service.LogController;
import com.weldazo.messaging.service.MessageController;
import com.weldazo.sms.bo.Message;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;

/**
 * Helper class to sort message list by date or by name.
 */
public class MessageListHelper implements Comparator {

	/**
	 * These fields are static, so the sort type and both directions are shared by every instance
	 * and persist between sorts.
	 */
	private static int m_nSortType = 0;
	private static boolean bNameAscending = false;
	private static boolean bDateAscending = false;

	/**
	 * Constructor
	 */
	public MessageListHelper() {

	}

	/**
	 * Sets the sort type and toggles its sort direction.
	 * @param sort 0 for date, 1 for name
	 */
	public MessageListHelper(int sort) {
		// Each construction flips the direction of the given type only. The first
		// MessageListHelper(0) makes date order ascending. Types other than 0 and 1 flip nothing,
		// and compare then returns 0.
		m_nSortType = sort;

		switch (m_nSortType) {
		case 0:
			if(!bDateAscending)
				bDateAscending = true;
			else
				bDateAscending = false;
			break;
		case 1:
			if(!bNameAscending)
				bNameAscending = true;
			else
				bNameAscending = false;
			break;
		}
	}

	public int compare(Object o1, Object o2) {
		int compare = 0;
		Message msg1 = (Message) o1;
		Message msg2 = (Message) o2;

		// Date order is asc if bDateAscending is true else desc
		try {
			if (m_nSortType == 0) {
				String date1 = msg1.getTime();
				String date2 = msg2.getTime();
				String offset1 = "";
				String offset2 = "";
				String sign = "";
				String quarters = "";
				String min = "";
				// An empty time sorts before any non-empty time; two empty times compare as equal.
				if (date1.equals("") || date2.equals("")) {
					compare = (date1.equals("") ? 0 : 1) - (date2.equals("") ? 0 : 1);
				} else {
					// Splits off the trailing quarter-hour offset, looking for '+' first and then
					// '-'.
					int index = date1.indexOf("+");
					if (index == -1) {
						index = date1.indexOf("-");
						if (index != -1) {
							offset1 = date1.substring(index);
							date1 = date1.substring(0, index);
						}
					} else {
						offset1 = date1.substring(index);
						date1 = date1.substring(0, index);
					}
					if (!offset1.equalsIgnoreCase("")) {
						if (offset1 != null) {
							sign = offset1.substring(0, 1);
							// Converts quarter hours into hhmm for the Z pattern. For example,
							// "+22" gives 5 hours and 30 minutes, so "+0530".
							int hours = Integer.parseInt(offset1.substring(1));
							int x = hours / 4;
							int y = (hours % 4) * 15;
							if (x < 10) {
								quarters = "0" + x;
							} else {
								quarters = "" + x;
							}
							if (y < 10) {
								min = "0" + y;
							} else {
								min = "" + y;
							}

						}
					}
					date1 += (sign + quarters + min);
					index = date2.indexOf("+");
					sign = quarters = min = offset2 = "";
					if (index == -1) {
						index = date2.indexOf("-");
						if (index != -1) {
							offset2 = date2.substring(index);
							date2 = date2.substring(0, index);
						}
					} else {
						offset2 = date2.substring(index);
						date2 = date2.substring(0, index);
					}
					if (!offset2.equalsIgnoreCase("")) {
						if (offset2 != null) {
							sign = offset2.substring(0, 1);
							int hours = Integer.parseInt(offset2.substring(1));
							int x = hours / 4;
							int y = (hours % 4) * 15;
							if (x < 10) {
								quarters = "0" + x;
							} else {
								quarters = "" + x;
							}
							if (y < 10) {
								min = "0" + y;
							} else {
								min = "" + y;
							}

						}
					}
					date2 += (sign + quarters + min);

					// The time text is in year/month/day order ahead of the offset, as the terminal
					// and DateHelper write it.
					SimpleDateFormat df = new SimpleDateFormat(
							"yy/MM/dd,HH:mm:ssZ");
					Date date_1 = df.parse(date1);
					Date date_2 = df.parse(date2);

					if (!bDateAscending) {
						compare = date_2.compareTo(date_1);
					} else {
						compare = date_1.compareTo(date_2);
					}
				}

			} else if (m_nSortType == 1) {

				String name1 = msg1.getName();
				String name2 = msg2.getName();

				if (bNameAscending) {
					// Name comparison is case-sensitive, and a null name throws
					// NullPointerException.
					compare = name1.compareTo(name2);
				} else {
					compare = name2.compareTo(name1);
				}

			}
		} catch (ParseException e) {
			// On a parse failure the error is logged and the pair compares as equal. A failure
			// while logging is dropped.
			try {
				String err = MessageController.getMessage("SMS_0023");
				LogController.getLogController().addLogMsg(
						"event", "error",
						err);
			} catch (Exception ex) {
				// Logging failures are ignored
			}
		}
		return compare;
	}

	/**
	 * Returns a comparator using the current sort settings.
	 * @return new MessageListHelper
	 */
	public MessageListHelper getComparator() {
		// Uses the no-argument constructor, which leaves the shared sort settings unchanged.
		return new MessageListHelper();
	}

}
