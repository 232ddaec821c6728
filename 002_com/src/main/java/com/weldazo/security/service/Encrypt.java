package com.weldazo.security.service;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * This class used for Encryption of Resource file.
 * 
 */
final class Encrypt {
	private static String s_ls_in;

	private static String s_ls_out;

	private static String s_ls_temp;

	private static String s_ls_concat;

	private static int s_li_ctr;

	private static int s_li_cnt;

	private static int s_li_temp;

	private static long s_ll_temp;

	private Encrypt() {
	}

	/**
	 * This method is used to encrypt the Password string.
	 * 
	 * @param p_pass -
	 *            password string which to be encrypt.
	 * @return - encrypted string of password string.
	 */
	static String encryptPass(String p_pass) {
		// Initialisation of variables
		s_ls_in = p_pass;

		long l = Math.round(Math.random() * 25) + 64;
		s_ls_in = (char)l + s_ls_in;
		l = Math.round(Math.random() * 25) + 64;
		s_ls_in = s_ls_in + (char)l;

		// padding of pasword
		s_li_cnt = s_ls_in.length();
		s_li_cnt = 3 - s_li_cnt % 3;
		s_ls_concat = "";
		for (int i = 0; i < s_li_cnt; i++) {
			s_ls_concat = s_ls_concat + " ";
		}

		s_ls_in = s_ls_in + s_ls_concat;

		// 1st level encryption using ASCII code.
		s_li_cnt = s_ls_in.length();
		s_ls_out = "";
		s_ls_temp = "";
		s_li_ctr = 0;

		for (; s_li_ctr < s_li_cnt; s_li_ctr++) {
			s_li_temp = (int) s_ls_in.charAt(s_li_ctr) - 31;
			if (s_li_temp < 10)
				s_ls_temp = "0" + s_li_temp;
			else
				s_ls_temp = String.valueOf(s_li_temp);

			s_ls_out = s_ls_temp.substring(0, 1) + s_ls_out;
			s_ls_out = s_ls_out + s_ls_temp.substring(1, 2);
		}

		// 2nd level encryption using Base 62 method.
		s_ls_in = s_ls_out;
		s_ls_out = "";
		s_li_cnt = s_ls_in.length();

		for (s_li_ctr = 1; s_li_ctr <= s_li_cnt; s_li_ctr++) {
			if (s_li_ctr % 6 == 1 || s_li_ctr == 1) {
				s_ll_temp = new Integer(s_ls_in.substring(s_li_ctr - 1,
						s_li_ctr + 5)).intValue();
				s_ls_temp = "";
				for (;;) {
					s_li_temp = (int) s_ll_temp % 62;
					s_ll_temp = s_ll_temp - s_li_temp;
					if (s_li_temp >= 0 && s_li_temp <= 9)
						s_li_temp = s_li_temp + 48;
					else if (s_li_temp >= 10 && s_li_temp <= 35)
						s_li_temp = s_li_temp + 55;
					else if (s_li_temp >= 36 && s_li_temp <= 62)
						s_li_temp = s_li_temp + 61;
					s_ls_temp = (char)s_li_temp + s_ls_temp;
					if (s_ll_temp == 0) {
						s_ls_concat = "";
						for (int i = 0; i < (4 - s_ls_temp.length()); i++) {
							s_ls_concat = s_ls_concat + "$";
						}
						s_ls_out = s_ls_out + s_ls_concat + s_ls_temp;
						break;
					}
					s_ll_temp = s_ll_temp / 62;
				}
			}
		}

		// result
		s_ls_out = "!" + s_ls_out;
		return s_ls_out;
	}

	/**
	 * This method is used to get security enabled password.
	 * 
	 * @param key -
	 *            the actual password.
	 * @return - security enabled password.
	 */
	static String getMessageDigest(String key) {
		try {
			MessageDigest md = MessageDigest.getInstance("SHA");
			md.reset();
			md.update(key.getBytes());
			return new String(md.digest(), java.nio.charset.Charset.forName("ISO-8859-1"));
		} catch (NoSuchAlgorithmException e) {
			return key;
		}
	}
}
