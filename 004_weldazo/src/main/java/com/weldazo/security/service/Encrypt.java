/*
 * Turns a string into a scrambled printable token, or separately into a raw SHA digest.
 * encryptPass wraps the input in two random letters and pads it to a multiple of three. It then
 * maps each character to two digits, reorders them, and packs each six-digit group into four
 * base-62 characters after a leading '!'. Its working values live in static fields that each call
 * overwrites.
 */
package com.weldazo.security.service;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

final class Encrypt {
	/** Local String input. **/
	private static String s_ls_in;
	/** Local String output. **/
	private static String s_ls_out;
	/** Local String temp. **/
	private static String s_ls_temp;
	/** Local String concat. **/
	private static String s_ls_concat;

	/** Local Integer for counter. **/
	private static int s_li_ctr;
	/** private variable. **/
	private static int s_li_cnt;
	/** private variable. **/
	private static int s_li_temp;

	/** private variable. **/
	private static long s_ll_temp;

	/**
	 * Default constructor.
	 *
	 */
	private Encrypt() {
		super();
	}

	/**
	 * This method returns the encrypted password.
	 * @param in input
	 * @return out encrypted String
	 */
	static String encryptPass(String in) {
		s_ls_in = in;

		// Math.round(random*25) yields 0 to 25, so each added character is between '@' (64) and
		// 'Y' (89), and the same input gives differing output.
		long ll_temp = 64 + Math.round(Math.random() * 25);
		s_ls_in = (char) ll_temp + s_ls_in;
		ll_temp = 64 + Math.round(Math.random() * 25);
		s_ls_in = s_ls_in + (char) ll_temp;

		s_li_cnt = s_ls_in.length();
		// Adds one to three spaces: a length of 6 gets three and 7 gets two. The length becomes a
		// multiple of three, so the digit string splits evenly into six-digit groups.
		s_li_cnt = 3 - s_li_cnt % 3;
		s_ls_concat = "";

		for (int i = 0; i < s_li_cnt; i++) {
			s_ls_concat = s_ls_concat + " ";
		}

		s_ls_in = s_ls_in + s_ls_concat;

		s_li_cnt = s_ls_in.length();

		s_ls_out = "";
		s_ls_temp = "";

		for (s_li_ctr = 0; s_li_ctr < s_li_cnt; s_li_ctr++) {
			s_li_temp = ((int) s_ls_in.charAt(s_li_ctr) - 31);

			if (s_li_temp < 10) {
				s_ls_temp = "0" + s_li_temp;
			} else {
				s_ls_temp = String.valueOf(s_li_temp);
			}

			// Tens digits are prepended and units digits appended, so codes 12 then 34 give
			// "1"+"2", then "3"+"12"+"4" = "3124".
			s_ls_out = (s_ls_temp.substring(0, 1) + s_ls_out);
			s_ls_out = s_ls_out + s_ls_temp.substring(1, 2);
		}

		s_ls_in = s_ls_out;
		s_ls_out = "";
		s_li_cnt = s_ls_in.length();

		for (s_li_ctr = 1; s_li_ctr <= s_li_cnt; s_li_ctr++) {
			if (((s_li_ctr % 6) == 1) || (s_li_ctr == 1)) {
				// At positions 1, 7, 13 and so on, six digits are read as a number and written in
				// base 62 using 0-9, A-Z, a-z. For example, 000123 = 1*62 + 61 gives "1z", padded
				// with '$' to "$$1z".
				s_ll_temp = new Integer(s_ls_in.substring(s_li_ctr - 1,
						s_li_ctr + 5)).intValue();
				s_ls_temp = "";

				for (;;) {
					s_li_temp = (int) (s_ll_temp % 62);

					s_ll_temp = s_ll_temp - s_li_temp;

					if ((s_li_temp >= 0) && (s_li_temp <= 9)) {
						s_li_temp = 48 + s_li_temp;
					} else if ((s_li_temp >= 10) && (s_li_temp <= 35)) {
						s_li_temp = 55 + s_li_temp;
					} else if ((s_li_temp >= 36) && (s_li_temp <= 62)) {
						s_li_temp = 61 + s_li_temp;
					}

					s_ls_temp = (char) (s_li_temp) + s_ls_temp;

					if (s_ll_temp == 0) {
						break;
					}
					s_ll_temp = s_ll_temp / 62;
				}

				s_ls_concat = "";

				
				for (int i = 0; i < (4 - s_ls_temp.length()); i++) {
					s_ls_concat = s_ls_concat + '$';
				}

				s_ls_out = s_ls_out + s_ls_concat + s_ls_temp;
			}
		}

		s_ls_out = '!' + s_ls_out;

		return s_ls_out;
	}
	static String getMessageDigest(String in ){
		
		String s_out=null;
		try {
			MessageDigest md = MessageDigest.getInstance( "SHA" );
			md.reset();
			md.update(in.getBytes());
			// ISO-8859-1 maps each digest byte to exactly one char. If the algorithm is
			// unavailable, the input is returned unchanged.
			s_out = new String( md.digest(), java.nio.charset.Charset.forName("ISO-8859-1") );
			return s_out;
		}catch (NoSuchAlgorithmException e) {
			return in;
		}

	}
}
