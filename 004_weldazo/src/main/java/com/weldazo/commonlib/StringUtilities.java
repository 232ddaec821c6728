package com.weldazo.commonlib;

import java.util.StringTokenizer;
import java.util.Vector;

public class StringUtilities {

    /**
     * Splits a string based on delimiters.
     *
     * @param strLine -- String to be split
     * @param strDelimiter --Delimiter to use to split string
     * @return strParts -- Array of split string
     */
    public static String[] split(String strLine, String strDelimiter) {
        StringTokenizer objToken = new StringTokenizer(strLine, strDelimiter);
        int i = 0;
        String[] strParts = new String[objToken.countTokens()];
        while (objToken.hasMoreTokens()) {
            strParts[i++] = (objToken.nextToken());
        }
        return strParts;
    }

    /**
     * Removes the initial and trailing double quotes from a string.
     */
    public static String removeQuotes(String strLine) {
        int intInitialPos = 0;
        int intFinalPos = 0;
        int intIsInitial = 0;
        int intIsFinal = 0;
        if (strLine.startsWith("\"")) {
            intInitialPos = strLine.indexOf("\"");
            intIsInitial = 1;
        }
        if (strLine.endsWith("\"")) {
            intFinalPos = strLine.lastIndexOf("\"");
            intIsFinal = 1;
        }
        if ((intIsInitial != 0) && (intIsFinal != 0) && (intFinalPos > intInitialPos)) {
            strLine = strLine.substring(intInitialPos + 1, intFinalPos);

        } else if ((intIsInitial != 0) && (intIsFinal == 0)) {
            strLine = strLine.substring(intInitialPos + 1, strLine.length());

        } else if ((intIsInitial == 0) && (intIsFinal != 0)) {
            strLine = strLine.substring(intInitialPos, intFinalPos);
        }
        return strLine;
    }

    public static String removeBeginNewLine(String strLine) {
        if (strLine.startsWith("\r\n")) {
            strLine = strLine.substring("\r\n".length());
        }
        return strLine;
    }

    public static String removeEndNewLine(String strLine) {
        int intEndPos = 0;
        int endOK = 0;
        if (strLine.endsWith("\r\n")) {
            endOK = 1;
            intEndPos = strLine.lastIndexOf("\r\n");
        } else {
            endOK = -1;
        }
        if (endOK != -1) {
            strLine = strLine.substring(0, intEndPos).trim();
        }
        return strLine;
    }

    /**
     * Removes the trailing \r\n and the String OK from the response of Modem
     *
     * @param strResponse String
     * @return returns the response obtained by removing OK at the end
     */
    public static String removeEndOK(String strResponse) {
        int intOKPos1 = strResponse.lastIndexOf("\r\n\r\nOK");
        int intOKPos2 = strResponse.lastIndexOf("\r\nOK");
        if (intOKPos1 != -1 || intOKPos2 != -1) {
            if (intOKPos1 != -1) {
                strResponse = strResponse.substring(0, intOKPos1).trim();
            } else if (intOKPos2 != -1) {
                strResponse = strResponse.substring(0, intOKPos2).trim();
            }
        }
        return strResponse;
    }

    public static String removeDoubleQuotes(String str) {
        int intStartPos;
        int intEndPos;
        if (str.startsWith("\"") && str.endsWith("\"")) {
            intStartPos = str.indexOf("\"");
            intEndPos = str.lastIndexOf("\"");
            if (intEndPos == 0) {
                return str;
            }
            str = str.substring(intStartPos + 1, intEndPos);
        }
        return str;
    }

    /**
     * Converts a comma separated string into a vector.
     * It also takes care of separating most possible group
     * values within a comma separated string where the group will be
     * indicated within parentheses. This method will identify groups
     * with in parentheses and returns then as single vector elements.
     * @param strLine String to convert to vector
     * @return Vector with split strings
     */
    public static Vector<String> getGroupedList(String strLine) {
        /*
         * Initializing the required variables.
         */
        strLine = oldReplace(strLine, ",,", ", ,").trim();
        strLine = oldReplace(strLine, ",,", ", ,").trim();
        Vector vecTemp = new Vector();
        int intPos1 = 0;
        int intPos2 = 0;
        StringBuffer strVal = new StringBuffer(strLine);
        String strDelimiter = ",";
        /*
         * whether group exists or not.
         */
        boolean blngroupExists = false;
        /*
         * checking if ( and ( ) exists in string or not.
         */
        if (((strLine.indexOf("(") != -1) && (strLine.indexOf(")") != -1)) && (strLine.indexOf(",") != -1)) {
            /*
             * making the flag true if the group exists
             */
            blngroupExists = true;
            intPos1 = new String(strVal).indexOf(String.valueOf(","), 0);
            /*
             * checking if group exists or not.
             */
            if (intPos1 != -1) {
                while (new String(strVal).indexOf(String.valueOf("("), 0) != -1) {
                    intPos1 = 0;
                    int intPos3 = strVal.length();
                    /*
                     * finding token boundaries.
                     */
                    intPos1 = new String(strVal).indexOf(String.valueOf("("), intPos1);
                    intPos2 = new String(strVal).indexOf(")", intPos1);
                    if (intPos2 == -1)
                        break;

                    /*
                     * adding the token to vector.
                     *
                     */
                    vecTemp.add(strVal.substring(intPos1, intPos2 + 1));
                    /*
                     * replacing the token from string with #
                     */
                    strVal = strVal.replace(intPos1, intPos2 + 1, "#");
                }
                intPos1 = 0;
                intPos1 = new String(strVal).indexOf(String.valueOf("##"), intPos1);
                if (intPos1 >= 0) {
                    /*
                     * replacing ## with #,# as we are separating values
                     * based on the delimiter.
                     */
                    strVal.replace(intPos1, intPos1 + 2, "#,#");
                }
            }
        } else {
            blngroupExists = false;
        }
        /*
         * Creating the tokenizer for the values; each # is replaced by
         * the next collected group.
         */
        int intIndex = 0;
        int intCtr = 0;
        Vector vecResult = new Vector<String>();
        for (StringTokenizer objToken = new StringTokenizer(strVal.toString(), strDelimiter); objToken.hasMoreTokens();) {
            intCtr++;
            String strBuf = objToken.nextToken().trim();
            if (strBuf.equals("#")) {
                vecResult.add(vecTemp.get(intIndex));
                intIndex++;
            } else {
                vecResult.add(strBuf);
            }
        }
        return vecResult;
    }

    /**
     * Returns a Vector of substrings of the input string which are separated by comma symbols.
     * @param strLine String to be split into substrings
     * @return Vector of substrings
     */
    public static Vector<String> getParts(String strLine) {
        Vector vecTemp = new Vector();
        String strDelimiter = ",";
        for (StringTokenizer objToken = new StringTokenizer(strLine, strDelimiter); objToken.hasMoreTokens();) {
            vecTemp.add(objToken.nextToken());
        }
        return vecTemp;
    }

    public static String oldReplace(String src, String from, String to) {
        int from_len = from.length();
        StringBuffer sb = new StringBuffer();
        int ls_pos = 0, ns_pos = 0;
        /*
         * A null src gives an empty string instead of "null".
         */
        if (src != null) {
            while ((ns_pos = src.indexOf(from, ls_pos)) >= 0) {
                sb.append(src.substring(ls_pos, ns_pos));
                sb.append(to);
                ls_pos = (ns_pos + from_len);
            }
            sb.append(src.substring(ls_pos));
        }

        return sb.toString();
    }

    public static String ltrim(String src) {
        return src.replaceAll("^\\s+", "");
    }

    public static String rtrim(String src) {
        return src.replaceAll("\\s+$", "");
    }

    public static String removeSpaces(String src) {
        return (ltrim(rtrim(src)));
    }
}
