/*
 * Static helpers split and clean command strings: they split on delimiters, strip quotes, strip
 * leading or trailing CRLF and a trailing OK, and break comma lists that keep parenthesised groups
 * whole. Beside them sit an instance method that loads a properties resource and a helper that
 * forces a .csv extension on file names.
 */
package com.weldazo.util.service;

import com.weldazo.exception.FileReadErrorException;
import com.weldazo.exception.PropertyFileValueMissingException;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * 
 * This StringUtilities classes contains static operation whose functionality
 * relates to the string functionalities.
 */

public class StringUtilities {

	/**
	 * StringTokenizer treats each character of the delimiter as a separator and drops empty
	 * tokens. Example: split of a,,b on a comma gives {a, b}.
	 */
	public static String[] split(String strString, String strDelimiter) {

		StringTokenizer objTokens = new StringTokenizer(strString,
				strDelimiter);

		String[] tArray = new String[objTokens.countTokens()];

		int i = 0;

		while (objTokens.hasMoreTokens()) {

			tArray[i++] = objTokens.nextToken();

		}

		return tArray;
	}

	/**
	 * A string that starts with a quote always has its first quote at index 0, so nStartIndex is 0
	 * in every branch. Example: "abc gives abc, and abc" gives abc. A lone quote is left unchanged
	 * because the end index does not exceed the start.
	 */
	public static String removeQuotes(String strToken) {

		int nStartIndex = 0;

		int nEndIndex = 0;

		boolean startQuote = false;
		boolean endQuote = false;

		if (strToken.startsWith("\"")) {

			nStartIndex = strToken.indexOf("\"");
			startQuote = true;
		}

		if (strToken.endsWith("\"")) {

			nEndIndex = strToken.lastIndexOf("\"");
			endQuote = true;
		}

		if (startQuote && endQuote && nEndIndex > nStartIndex) {
			strToken = strToken.substring(nStartIndex + 1, nEndIndex);
		} else if (startQuote && !endQuote) {
			strToken = strToken.substring(nStartIndex + 1, strToken.length());
		} else if (!startQuote && endQuote) {
			strToken = strToken.substring(nStartIndex, nEndIndex);
		}

		return strToken;
	}

	public static String removeBeginNewLine(String strCommand) {
		if (strCommand.startsWith("\r\n")) {
			strCommand = strCommand.substring("\r\n".length());
		}

		return strCommand;
	}

	/**
	 * 
	 * Removes the trailing CRLF from the string and trims the result.
	 */
	public static String removeEndNewLine(String strCommand) {
		// Only a string ending in CRLF is changed, and the rest is trimmed. Example: space x space
		// CRLF becomes x.
		int nEndIndex = -1;

		if (strCommand.endsWith("\r\n")) {
			nEndIndex = strCommand.lastIndexOf("\r\n");
		}
		if (nEndIndex != -1) {
			strCommand = strCommand.substring(0, nEndIndex).trim();
		}

		return strCommand;
	}

	/**
	 * 
	 * This method removes OK from the end of the string.
	 */
	public static String removeEndOK(String strCommand) {
		int nEndIndex = -1;
		int nEndIndex1 = -1;
		// Both searches find the last match anywhere, not just at the end, and anything after it
		// is dropped. The double-CRLF form is preferred. Example: +X: 1 CRLF CRLF OK gives index
		// 5, so the result is +X: 1.
		nEndIndex = strCommand.lastIndexOf("\r\n\r\nOK");
		nEndIndex1 = strCommand.lastIndexOf("\r\nOK");

		if (nEndIndex != -1 || nEndIndex1 != -1) {
			if (nEndIndex != -1) {
				strCommand = strCommand.substring(0, nEndIndex).trim();
			} else if (nEndIndex1 != -1) {
				strCommand = strCommand.substring(0, nEndIndex1).trim();
			}
		}
		return strCommand;
	}

	public static String removeDoubleQuotes(String strToken) {

		int nStartIndex = 0;

		int nEndIndex = 0;

		if (strToken.startsWith("\"") && strToken.endsWith("\"")) {

			nStartIndex = strToken.indexOf("\"");
			nEndIndex = strToken.lastIndexOf("\"");

		} else {

			return strToken;

		}

		// A string that is a single quote both starts and ends with it, so lastIndexOf gives 0 and
		// the string is returned as is.
		if (nEndIndex == 0) {

			return strToken;

		}

		strToken = strToken.substring(nStartIndex + 1, nEndIndex);

		return strToken;
	}

	/**
	 * Splits a comma list but keeps each parenthesised group as one element. Example: 1,(2,3),4
	 * stores (2,3), rewrites the text to 1,#,4, and returns 1, (2,3), 4.
	 */
	public static Vector getGroupedList(String command) {

		// oldReplace does not rescan what it inserts, so a second pass is needed for runs of three
		// commas. Example: ,,, becomes , ,, and then , , ,. The padded empty fields trim to empty
		// strings instead of being dropped.
		command = oldReplace(command, ",,", ", ,");
		command = command.trim();

		command = oldReplace(command, ",,", ", ,");
		command = command.trim();

		Vector vec = new Vector<String>();

		int nStartIndex = 0, nEndIndex = 0;
		boolean bGroup = true;
		StringBuffer str = new StringBuffer(command);
		String augmentedCommand = "";

		// To Skip the Empty Grouops if there is an extra comma in the Command
		if (command.indexOf("(") != -1 && command.indexOf(")") != -1
				&& command.indexOf(",") != -1) {
			bGroup = true;
		} else {
			bGroup = false;
		}
		// Extracts the groups from the command and places it in vector
		if (bGroup) {
			if (new String(str).indexOf(String.valueOf(",")) != -1) {

				while (new String(str).indexOf(String.valueOf("(")) != -1) {

					nStartIndex = 0;
					nEndIndex = 0;
					nStartIndex = new String(str).indexOf(String.valueOf("("),
							0);
					// An opening parenthesis with no closing one after it ends group extraction,
					// and the rest stays as plain fields.
					nEndIndex = new String(str).indexOf(")", nStartIndex);
					if (nEndIndex == -1)
						break;

					vec.add(str.substring(nStartIndex, nEndIndex + 1));
					// Each group becomes a # placeholder; tokens equal to # are later swapped back
					// for the stored groups, in order.
					str = str.replace(nStartIndex, nEndIndex + 1, "#");

				}

			}
		}

		// Saves the Final AugmentedCommand
		augmentedCommand = str.toString();
		StringTokenizer st = new StringTokenizer(augmentedCommand, ",");
		int strInx = 0;
		int j = 0;
		Vector stockArr = new Vector();

		while (st.hasMoreTokens()) {
			j++;
			String strReplace = st.nextToken().trim();
			if (strReplace.equals("#")) {
				stockArr.add(vec.get(strInx));
				strInx++;
			} else {
				stockArr.add(strReplace);
			}
		}

		return stockArr;
	}

	/**
	 * Tokens are not trimmed, and empty fields between commas are dropped.
	 */
	public static Vector getParts(String command) {
		Vector tempVec = new Vector();
		StringTokenizer st = new StringTokenizer(command, ",");

		while (st.hasMoreTokens()) {
			tempVec.add(st.nextToken());
		}
		return tempVec;
	}

	/**
	 * Replaces matches one after another from left to right without overlap. A null source gives
	 * an empty string.
	 */
	public static String oldReplace(String sourceString, String stringToFind,
			String stringToReplace) {
		StringBuffer dest = new StringBuffer();
		int nStartIndex = 0;
		int find = 0;

		if (sourceString != null) {

			while ((find = sourceString.indexOf(stringToFind, nStartIndex)) >= 0) {

				dest.append(sourceString.substring(nStartIndex, find));
				dest.append(stringToReplace);
				nStartIndex = find + stringToFind.length();

			}
			dest.append(sourceString.substring(nStartIndex));
		}

		return (dest.toString());
	}

	public Properties readPropertyFile(String strfileName)
			throws FileReadErrorException,
			PropertyFileValueMissingException {
		InputStream fis = null;
		Properties prop = null;
		try {
			prop = new Properties();
			ClassLoader classLoader = ClassLoader.getSystemClassLoader();
			fis = classLoader.getResourceAsStream(strfileName);
			// Properties.load throws NullPointerException when the resource is missing, so a
			// missing file ends up as PropertyFileValueMissingException and a read failure as
			// FileReadErrorException.
			prop.load(fis);

		} catch (IOException ioException) {
			throw (new FileReadErrorException(
					"FileReadErrorException"));
		} catch (NullPointerException nullpointerException) {
			throw (new PropertyFileValueMissingException(
					"PropertyFileValueMissingException"));

		} finally {
			if (fis != null) {
				try {
					fis.close();
				} catch (IOException closeException) {
				}
			}
			fis = null;
		}
		return prop;
	}

	/**
	 * Used to add extension if file name doesn't have file extension
	 *
	 * @param objFile
	 * @return objFile
	 */
	public static File addFileExtension(File objFile) {

		String strFileName = objFile.getName();
		File objNewFile = objFile;
		String strPath = objFile.getParent();
		String strFilePathName = objFile.getAbsolutePath().substring(0,
				objFile.getAbsolutePath().length() - 4);

		System.out.println("----strFileName-----" + strFileName);

		// Names that contain .csv or .txt anywhere are kept as they are. Otherwise everything from
		// the first dot onward is dropped and .csv is added. Example: data.xls becomes data.csv,
		// and report becomes report.csv.
		if (!strFileName.contains(".csv") && !strFileName.contains(".txt")) {
			if (strFileName.contains(".")) {

				strFileName = strFileName.substring(0, strFileName.indexOf("."));
				objNewFile = new File(strPath, strFileName
						+ ".csv");
			} else {

				objNewFile = new File(strPath, strFileName
						+ ".csv");
			}
		}

		return objNewFile;
	}
}
