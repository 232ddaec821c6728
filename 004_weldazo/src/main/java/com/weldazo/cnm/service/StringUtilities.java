/*
 * Trims quotes, line breaks and a final OK from response strings.
 */
package com.weldazo.cnm.service;

public class StringUtilities {
    public static String removeQuotes(String str) {
        int firstIndex = -1;
        int lastIndex = 0;

        if (str.startsWith("\"")) {
            firstIndex = str.indexOf("\"");
        }

        if (str.endsWith("\"")) {
            lastIndex = str.lastIndexOf("\"");
        }

        // A value quoted at both ends, such as "abc" with its quotes, loses them. A single quote
        // character leaves lastIndex at 0 and is returned unchanged.
        if (!((firstIndex + 1 == 0) || (lastIndex == 0))) {
            str = str.substring(firstIndex + 1, lastIndex);
        }

        return str;
    }

    public static String removeBeginNewLine(String str) {
        return str.substring(("\r\n").length());
    }

    public static String removeEndNewLine(String str) {
        // Throws when the string holds no CRLF, because lastIndexOf returns -1.
        return str.substring(0, str.lastIndexOf("\r\n")).trim();
    }

    public static String removeEndOK(String str) {
        int index = str.lastIndexOf("\r\n\r\nOK");

        if (index != -1) {
            str = str.substring(0, index).trim();
        }

        return str;
    }
}
