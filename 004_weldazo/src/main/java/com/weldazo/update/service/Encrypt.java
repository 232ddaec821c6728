package com.weldazo.update.service;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.nio.charset.Charset;

/**
 * This class contains encryption logic
 */
final class Encrypt {

	/** Input */
	private static String input;
	/** Output */
	private static String output;
	/** Temporary String */
	private static String temp;
	/** Pad String */
	private static String pad;
	/** counter */
	private static int cnter;
	/** count */
	private static int cnt;
	/** temp int */
	private static int tmpInt;
	/** temp long */
	private static long tmpLong;

	/**
	 * Private Constructor
	 */
	private Encrypt() {
	}

	/**
	 * This method encrypts passed string messageDigest: Sal being added(1
	 * character at start and end)
	 * @param str means input
	 * @return String
	 */
	static String encryptPass(String str) {
		
		input = str;
		output = "";
		long saltFirst = Math.round(Math.random() * 25) + 64;
		long saltLast = Math.round(Math.random() * 25) + 64;
		

		input = (char) saltFirst + input + (char) saltLast;

		cnt = input.length();
		// pad space to next mod of 3
		cnt = 3 - (cnt % 3);
		pad = "";
		for (int i = 0; i < cnt; i++) {
			pad = pad + " ";
		}
		input = input + pad;

		cnt = input.length();
		output = "";
		temp = "";
		// encrypt two by two spaced characters and save it temporary
		for (cnter = 0; cnter <= (cnt - 1); cnter++) {
			tmpInt = input.charAt(cnter) - 31;

			if (tmpInt < 10) {
				temp = "0" + tmpInt;
			} else {
				temp = String.valueOf(tmpInt);
			}

			output = temp.substring(0, 1) + output;
			output = output + temp.substring(1, 2);
		}

		input = output;
		output = "";

		cnt = input.length();
		// encrypt six digits at a time using mod 62 arithmetic and save
		// encrypted characters in form of 0-9, A-Z and a-z
		for (cnter = 1; cnter <= cnt; cnter++) {
			String dSt = "";
			if (cnter % 6 == 1 || cnter == 1) {
				tmpLong = new Integer(input.substring((cnter) - 1, (cnter) + 5))
						.intValue();

				while (true) {
					tmpInt = (int) tmpLong % 62;
					tmpLong = tmpLong - tmpInt;
					if (tmpInt >= 0 && tmpInt <= 9) {
						tmpInt = tmpInt + 48;
					} else if (tmpInt >= 10 && tmpInt <= 35) {
						tmpInt = tmpInt + 55;
					} else if (tmpInt >= 36 && tmpInt <= 62) {
						tmpInt = tmpInt + 61;
					}
					dSt = (char) tmpInt + dSt;
					if (tmpLong == 0) {
						break;
					}
					tmpLong = tmpLong / 62;
				}

				pad = "";
				for (int i2 = 0; i2 < 4 - dSt.length(); i2++) {
					pad = pad + "$";
				}

				output = output + pad + dSt;
			}
		}

		output = "!" + output;
		return output;
	}

	/**
	 * This method returns message digest for string convert
	 * @param msg
	 * @return str means (String)
	 */
	static String getMessageDigest(String msg) {
		String str = null;
		try {
			MessageDigest md = MessageDigest.getInstance("SHA");
			md.reset();
			md.update(msg.getBytes());
			str = new String(md.digest(), Charset.forName("ISO-8859-1"));
		} catch (NoSuchAlgorithmException e) {
			str = msg;
		}
		return str;

	}

}
