package com.weldazo.cnm.service.utility;

import java.util.List;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Parses port range strings.
 */
public class RangeConverter {

	public RangeConverter() {
	}

	/**
	 * The Function to convert the Range to All Numbers for Example if the User
	 * Data is 22-25 it will convert it to 22,23,24,25.
	 * 
	 * @param strRange
	 *            The String value for the User Data.
	 * @return List : The List holding the String Values after conversion
	 */
	public static List rangeConverter(String strRange) {
		String strData = " ";
		String strPortLimit = " ";
		StringTokenizer tokens = new StringTokenizer(strRange, ",");
		List list = new Vector();
		String portNumberList = "";
		while (tokens.hasMoreTokens()) {
			strData = tokens.nextToken();
			// Tokens without a dash are added as given, untrimmed; a range whose high end is below
			// its low end adds nothing, and bounds such as " 22" throw NumberFormatException.
			int i = strData.indexOf("-");
			if (i == -1) {
				list.add(strData);
			} else {
				String low = strData.substring(0, i);
				String high = strData.substring(i + 1);
				int lo = Integer.parseInt(low);
				int hi = Integer.parseInt(high);
				while (lo <= hi) {
					list.add(lo + "");
					lo++;
				}
			}
		}
		return list;
	}

	public static void main(String[] args) {
	}

}
