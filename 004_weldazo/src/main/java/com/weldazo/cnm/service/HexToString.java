package com.weldazo.cnm.service;

/***
 * This Class is used for Hex to String Conversion
 * 
 * 
 * 
 **/
public class HexToString {

	/** Converts a hex string into an ASCII string of characters **/
	public static String hexToString(String hexNumber) {
	
		StringBuffer hexBuf = new StringBuffer(hexNumber);
		String temp = "";
		String result = new String("");
		
		// Each pair of hex digits becomes one character, e.g. "4142" gives "AB". An odd length or
		// a non-hex digit throws.
		for (int i = 0; i < hexBuf.length(); i = i+2) {
			
			temp = hexBuf.substring(i, i+2);
			Integer decInt = Integer.valueOf(temp, 16);
			Character decChar = Character.valueOf((char) (decInt.intValue()));
			result = result + decChar.toString();
			
		}// for
		
		return result;

	}// end hexToString
	
}
