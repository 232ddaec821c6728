/*
 * String helpers for parsing: a replace-all for substrings, a comma split that keeps parenthesised
 * groups whole, and a trim that keeps only the text between the outermost double quotes.
 */
package com.weldazo.cif.service;

import java.util.StringTokenizer;
import java.util.Vector;

public class StringUtilities {

	/**
	 * Replaces every non-overlapping match, scanning left to right. strReplace must not be empty,
	 * since an empty match never moves position forward.
	 */
	public static String oldReplace(String source, String strReplace,
			String strRep) {
		StringBuffer buffer = new StringBuffer();
		int index = 0, position = 0;
		while ((index = source.indexOf(strReplace, position)) >= 0) {
			buffer.append(source.substring(position, index));
			buffer.append(strRep);
			position = index + strReplace.length();
		}
		buffer.append(source.substring(position));
		return buffer.toString();
	}

	/**
	 * Splits on commas but keeps each "(...)" group as a single element. Example: "a,(b,c),d"
	 * gives [a, (b,c), d]. Groups are matched by the first "(" and the first ")" after it, so
	 * nesting is not handled.
	 */
	public static Vector getGroupedList(String strngValue) {

		// One pass turns ",,," into ", ,,", because the scan resumes after the replaced match; the
		// second pass gives ", , ,". The padding keeps empty fields, which StringTokenizer would
		// otherwise skip, as "" after trimming.
		strngValue = oldReplace(strngValue, ",,", ", ,").trim();

		strngValue = oldReplace(strngValue, ",,", ", ,").trim();

		
		int begin = 0;
		int end = 0;
		Vector vct = new Vector();
		StringBuffer buffer = new StringBuffer(strngValue);

		if (strngValue.indexOf("(") != -1
				&& strngValue.indexOf(")") != -1
				&& strngValue.indexOf(",") != -1) {

			if (new String(buffer).indexOf(String.valueOf(",")) != -1) {

				// Replace each parenthesised group with a "#" placeholder
				while (new String(buffer).indexOf(String.valueOf("(")) != -1) {
					begin = 0;
					end = 0;
					begin = new String(buffer).indexOf(String.valueOf("("),
							0);
					end = new String(buffer).indexOf(")", begin);
					if (end == -1)
						break;

					vct.add(buffer.substring(begin, end + 1));
					buffer = buffer.replace(begin, end + 1, "#");
				}
			}
		}

		StringTokenizer tokenBuffer = new StringTokenizer(buffer.toString(),
				",");
		int i = 0;
		int j = 0;
		Vector vector = new Vector();
		while (tokenBuffer.hasMoreTokens()) {
			String s1 = tokenBuffer.nextToken().trim();
			// Placeholders are swapped back in the order the groups were found, so the j-th "#"
			// gets the j-th group.
			if (s1.equals("#")) {
				vector.add(vct.get(j));
				j++;
			} else
				vector.add(s1);
			i++;
		}

		return vector;
	}
	
	
	public static String removeDoubleQuotes(String s){
		String returnString = s;
		if(returnString==null)
			return "";
		returnString = returnString.trim();
		if(returnString.equals(""))
			return returnString;		

		int doubleQuotLocation = returnString.indexOf("\"");
		int lastIndex = returnString.lastIndexOf("\"");
		if(doubleQuotLocation != -1 && lastIndex != -1){
			// Returns the text between the first and last quote, e.g. ' x"ab"y ' gives "ab". A
			// single quote gives "", and no quote gives the trimmed input.
			returnString = doubleQuotLocation == lastIndex ? "" : returnString.substring(doubleQuotLocation+1, lastIndex);
		}
		return returnString;
	}

}
