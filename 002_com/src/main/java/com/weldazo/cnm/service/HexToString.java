package com.weldazo.cnm.service;

/**
 * converts hex value to ASCII
 */
public class HexToString {

	/**
	 * method to convert hex to String
	 * 
	 * @param str
	 * @return String
	 */
	public static String hexToString(String str) {
		// Each pair of hex digits becomes one character, for example "4142" gives "AB". An odd
		// length throws at the last pair.
		StringBuffer hexValue = new StringBuffer(str);
		String sTemp = "";
		String sHexToString = new String("");

		for (int i = 0; i < hexValue.length(); i = i + 2) {
			sTemp = hexValue.substring(i, i + 2);

			sHexToString = sHexToString
					+ new Character((char) Integer.valueOf(sTemp, 16)
							.intValue()).toString();
		}
		return sHexToString;
	}

}
