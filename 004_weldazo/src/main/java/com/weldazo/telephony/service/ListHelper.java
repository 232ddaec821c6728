/*
 * Orders Contact objects by their time strings, newest or oldest first, using a static direction
 * flag that every constructor call flips.
 */
package com.weldazo.telephony.service;

import com.weldazo.contacts.bo.Contact;
import com.weldazo.log.service.LogController;
import com.weldazo.messaging.service.MessageController;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;

public class ListHelper implements Comparator {
	private static boolean bDateAscending = false;

	/**
	 * The flag is static, so each new instance also reverses the order used by instances that
	 * already exist: first construction gives ascending, the second descending.
	 */
	public ListHelper() {
		if (!bDateAscending)
			bDateAscending = true;
		else
			bDateAscending = false;
	}

	@Override
	public int compare(Object To1Obj, Object To2Obj) {
		int iresult = 0;
		Contact l_obCnt1 = (Contact) To1Obj;
		Contact l_obCnt2 = (Contact) To2Obj;

		try {
			String l_strTime1 = l_obCnt1.getTime();
			String l_strTime2 = l_obCnt2.getTime();

			// If either time is empty, the pair compares as equal (0).
			if (!l_strTime1.equals("") && !l_strTime2.equals("")) {

				// Text from the first '+' on is dropped, or from the first '-' if there is no '+'.
				int i1 = l_strTime1.indexOf("+");

				if (i1 == -1) {
					i1 = l_strTime1.indexOf("-");
					if (i1 != -1)
						l_strTime1 = l_strTime1.substring(0, i1);
				} else
					l_strTime1 = l_strTime1.substring(0, i1);

				int i2 = l_strTime2.indexOf("+");

				if (i2 == -1) {
					i2 = l_strTime2.indexOf("-");
					if (i2 != -1)
						l_strTime2 = l_strTime2.substring(0, i2);
				} else
					l_strTime2 = l_strTime2.substring(0, i2);

				SimpleDateFormat format = new SimpleDateFormat(
						"yy/MM/dd,HH:mm:ss");
				Date d1 = format.parse(l_strTime1);
				Date d2 = format.parse(l_strTime2);

				// Descending (d2 first) puts newer times ahead.
				if (!bDateAscending) {
					iresult = d2.compareTo(d1);
				} else {
					iresult = d1.compareTo(d2);
				}
			}
		} catch (ParseException pe) {
			// A parse failure is logged and the pair compares as equal.
			try {
				String l_msg = MessageController.getMessage("SMS_0023");
				LogController.getLogController().addLogMsg("event", "error",
						l_msg);

			} catch (Exception le) {

			}
		}

		return iresult;

	}

	/**
	 * Constructing here also flips the shared flag.
	 */
	public ListHelper getComparator() {
		return new ListHelper();
	}
}
