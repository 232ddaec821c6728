/*
 * Converts a string of hex digit pairs into text, one character per pair, keeping only pairs whose
 * value is at most 127 and trimming the result.
 */
package com.weldazo.util.service;

import com.weldazo.commonlib.MessageHandler;

public class HexToString {
	StringBuffer hexValue = null;

	public String hexToString(String inputHex) {
		System.out.println(inputHex);
		String returnString = new String("");
		hexValue = new StringBuffer(inputHex);
		try {
			System.out.println("" + hexValue.length());
			// An odd length gets a trailing f so the last digit forms a pair. Example: 414 becomes
			// 414f, which gives the pairs 0x41 and 0x4f.
			if (hexValue.length() % 2 != 0) {
				inputHex = inputHex + "f";
				hexValue = null;
				hexValue = new StringBuffer(inputHex);
			}
			for (int index = 0; index < hexValue.length(); index += 2) {
				String substring = hexValue.substring(index, index + 2);
				// skip values above 127 (non-ASCII)
				if (Integer.valueOf(substring, 16) <= 127) {
					returnString += new Character((char) Integer.valueOf(
							substring, 16).intValue()).toString();
				}
			}
			
			
		}catch(NumberFormatException e){
			// A pair that is not hex ends the conversion; a message is shown and the characters
			// gathered so far are returned.
			MessageHandler.getMessageHandler().displayMessage("MMI_9999");
		}

		// trim also removes control characters (code 32 or below) produced by low pairs at either
		// end.
		return returnString.trim();
	}

	/**
	 * Runs the conversion on a fixed sample and prints the result and its length.
	 */
	public static void main(String[] args) {
		String inputHex = "47454E5F554E53454C2E474946FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFF";
		HexToString hexToString = new HexToString();
		String trim = hexToString.hexToString(inputHex);
		System.out.println("The value of hex format " + trim.length() + "__++"
				+ trim);
	}
}
