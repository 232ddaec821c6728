/*
 * Splits, rewrites and checks short strings. getGroupedList pads empty comma fields with
 * oldReplace and swaps each parenthesised group for a "#" placeholder kept in a Vector. It then
 * splits the rest with getTokens and puts the saved groups back in order. validate and
 * validateNumeric check characters one by one.
 */
package com.weldazo.cnm.service.utility;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

public class StringUtilities {

	public StringUtilities() {

	}

	/**
	 * Copies the text between non-overlapping matches found left to right, so replacing ",," with
	 * ", ," in "a,,,b" gives "a, ,,b" after one pass.
	 */
	public static String oldReplace(String source, String os, String ns) {
		StringBuffer dest = new StringBuffer();
		int i = 0;
		int lastPos = 0;
		while ((i = source.indexOf(os, i)) >= 0) {
			dest.append(source.substring(lastPos, i));
			dest.append(ns);
			i += os.length();
			lastPos = i;
		}
		dest.append(source.substring(lastPos));
		return dest.toString();
	}

	public static Vector getGroupedList(String singleSearchString) {
		/*
		 * Splits the search list at commas; a token consisting only of a
		 * parenthesised group is kept whole.
		 */
		singleSearchString = oldReplace(singleSearchString, ",,", ", ,").trim();
		// The second pass catches the commas the first one left adjacent, turning "a, ,,b" into
		// "a, , ,b".
		singleSearchString = oldReplace(singleSearchString, ",,", ", ,").trim();
		singleSearchString = singleSearchString.trim();
		StringBuffer sbuff = null;
		Vector v = new Vector();
		sbuff = new StringBuffer(singleSearchString);
		int i = 0;
		int j = 0;
		int a = 0;
		int k = 0;
		if ((singleSearchString).indexOf("(") != -1
				&& (singleSearchString).indexOf(")") != -1
				&& (singleSearchString).indexOf(",") != -1) {
			int p = new String(sbuff).indexOf(String.valueOf(","));
			// Replace each parenthesised group with a "#" placeholder
			while (p != -1) {
				i = 0;
				j = 0;
				// Each pass takes the first "(" and the first ")" after it: "a,(b,c),d" becomes
				// "a,#,d" with "(b,c)" saved in v.
				i = new String(sbuff).indexOf(String.valueOf("("), i);
				j = new String(sbuff).indexOf(")", i);
				if (j == -1)
					break;

				v.add(sbuff.substring(i, j + 1));
				// Replacing the group shortens sbuff, so each pass searches again from the start
				// rather than reusing old indexes.
				sbuff = sbuff.replace(i, j + 1, "#");

				p = new String(sbuff).indexOf(String.valueOf("("));
			}
		}
		a = 0;
		System.out.println("Before " + sbuff);
		Vector rv = new Vector();
		String tmp;
		for (Iterator ii = StringUtilities.getTokens(sbuff.toString(), ",")
				.iterator(); ii.hasNext();) {
			tmp = ((String) ii.next()).trim();
			if (tmp.equals("#")) {
				// Placeholders are restored in the order their groups were removed, tracked by the
				// counter a.
				tmp = (String) v.get(a);
				a++;
				rv.add(tmp);
			} else {
				rv.add(tmp);
			}
		}
		return rv;

	}

	/**
	 * Returns true only for a non-empty name under 20 characters made of ASCII letters and
	 * underscores; an empty string stays false because the loop never runs.
	 */
	public static boolean validate(String strNamefromApps) {
		boolean isValidAlphabet = false;
		boolean notAlphabet = false;
		if ((strNamefromApps.length()) < 20) {

			for (int i = 0; i < strNamefromApps.length(); i++) {
				char charAt_i = strNamefromApps.charAt(i);
				if (!(charAt_i >= 'A' && charAt_i <= 'Z')
						&& !(charAt_i >= 'a' && charAt_i <= 'z')
						&& !(charAt_i == '_')) {
					notAlphabet = true;
					break;
				} else
					isValidAlphabet = true;
			}
			if (notAlphabet)
				isValidAlphabet = false;
		}
		return isValidAlphabet;
	}

	/**
	 * Checks that the String is non-empty, shorter than the given length and
	 * made of digits only
	 */
	public static boolean validateNumeric(String strprefix, int length) {
		boolean isValidInt = false;
		boolean notValidInt = false;
		if ((strprefix.length()) < length) {
			for (int i = 0; i < strprefix.length(); i++) {
				char charAt_i = strprefix.charAt(i);
				if (!(charAt_i >= '0' && charAt_i <= '9')) {
					notValidInt = true;
					break;
				} else
					isValidInt = true;
			}
			if (notValidInt)
				isValidInt = false;
		}
		return isValidInt;
	}

	/**
	 * Unlike StringTokenizer, keeps empty tokens: "a,,b" gives "a", "", "b", and a trailing
	 * separator adds a final empty string. Advancing by one assumes a single-character separator.
	 */
	private static List getTokens(String sbuff, String seperator) {
		int j = 0;
		int i = 0;
		int a = 0;
		List tv = new ArrayList();
		while ((a = sbuff.indexOf(seperator, i)) != -1) {
			tv.add(sbuff.substring(i, a));
			i = a + 1;
		}
		tv.add(sbuff.substring(i));
		return tv;
	}

}
