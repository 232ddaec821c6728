/*
 * Static string helpers for cleaning text fields: splitting on delimiter characters, removing one
 * pair of surrounding double quotes, and trimming leading or trailing CRLF pairs and a trailing OK
 * marker. None of them keeps state.
 */
package com.weldazo.contacts.service;

import java.util.StringTokenizer;

public class StringUtilities {

    /**
     * Each character of delimeter is its own delimiter and empty tokens are dropped, so splitting
     * a,,b on a comma gives two elements; counting the tokens first sizes the array exactly.
     */
    public static String[] split(String string, String delimeter) {
        StringTokenizer stTokenizer = new StringTokenizer(string, delimeter);
        String[] arrArray = new String[stTokenizer.countTokens()];
        int index = 0;
        while (stTokenizer.hasMoreTokens()) {
            arrArray[index++] = stTokenizer.nextToken();
        }
        return arrArray;
    }

    public static String removeQuotes(String contactsName) {
        int beginIndex = -1, endIndex = -1;
        if (contactsName.startsWith("\"")) {
            beginIndex = contactsName.indexOf("\"");
        }
        if (contactsName.endsWith("\"")) {
            endIndex = contactsName.lastIndexOf("\"");
        }
        // Needs a leading and a distinct trailing quote, so "Ann" becomes Ann while a lone quote
        // character is returned unchanged; a null argument throws.
        if (beginIndex != -1 && endIndex > beginIndex) {
            contactsName = contactsName.substring(beginIndex + 1, endIndex);
        }
        return contactsName;
    }

    public static String removeBeginNewLine(String name) {
        String dummy = name;
        if (dummy != null) {
            if (dummy.startsWith("\r\n")) {
                int index = dummy.indexOf("\r\n");
                if (index != -1) {
                    // Drops the leading CRLF pair and then trims all surrounding whitespace; input
                    // that does not start with CRLF is returned untrimmed.
                    name = dummy.substring(2, dummy.length()).trim();
                }
            }
        }
        return name;
    }

    public static String removeEndNewLine(String name) {
        String dummy = name;
        if (dummy != null) {
            int index = dummy.lastIndexOf("\r\n");
            if (index != -1) {
                // Cuts at the last CRLF anywhere in the text, not only at its end, so a CRLF b
                // gives a.
                name = dummy.substring(0, index).trim();
            }
        }

        return name;
    }

    public static String removeEndOK(String name) {
        String dummy = name;
        if (dummy != null) {
            if (dummy.endsWith("OK") || dummy.endsWith("ok")) {
                // Only exact OK or ok is cut; the loop then strips every trailing CRLF pair, so
                // Ann, two CRLFs and OK gives Ann.
                name = dummy.substring(0, dummy.length() - 2);
            }
            while (name.endsWith("\r\n")) {
                name = name.substring(0, name.length() - 2);
            }

        }
        return name;
    }
}
