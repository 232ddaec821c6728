package com.weldazo.sms.service;

import com.weldazo.sms.bo.Message;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * This class is responsible to read the List from File object and MMI format
 * 
 * 
 */
public class SMSFileHelper {

	String fileName;

	/**
	 * The record separator is the single character with code 255, written after each message's
	 * text. Records are split on it rather than on line ends, so message text may span lines.
	 */
	static char[] cDelim = { 255 };

	/**
	 * 
	 * For getting filename
	 * 
	 * @param filename
	 * @return void
	 */
	public SMSFileHelper(String fileName) {
		this.fileName = fileName;
	}

	/**
	 * 
	 * For reading the List from file
	 * 
	 * @return List
	 * @throws IOException
	 * @throws ClassNotFoundException
	 */
	public List readFromFile() throws IOException, ClassNotFoundException {

		BufferedReader bufferedReader = new BufferedReader(new FileReader(
				fileName));

		String strDelim = new String(cDelim);
		List listReadFromFile = new ArrayList();
		String strTemp = null;
		String strTemp1 = null;
		String[] strTokens;
		int inCount = 0;

		StringBuffer strBuffer = new StringBuffer();
		// readLine drops line terminators. Re-joining with '\n' keeps multi-line text and turns
		// CR-LF into LF.
		try {
			while ((strTemp = bufferedReader.readLine()) != null) {
				strBuffer.append(strTemp);
				strBuffer.append('\n');
			}
		} finally {
			bufferedReader.close();
		}
		strTokens = StringUtilities.split(strBuffer.toString(), strDelim);

		// Trimming removes the '\n' that writeToFile puts after each separator.
		for (int i = 0; i < strTokens.length; i++) {
			strTokens[i] = strTokens[i].trim();
		}

		// The last token, which is the text after the final separator, is never parsed as a
		// record.
		for (int iParamCount = 0; iParamCount < strTokens.length - 1; iParamCount++) {
			CSV csv = new CSV();
			// parse returns its shared list, so the fields are copied into strFinal before the
			// next parse clears it.
			List listParsedList = csv.parse(strTokens[iParamCount]);
			String[] strFinal = new String[listParsedList.size()];
			int iCounter = 0;
			for (Iterator iterator = listParsedList.iterator(); iterator
					.hasNext();) {
				strFinal[iCounter] = (String) iterator.next();
				iCounter++;
			}
			if (listReadFromFile == null) {
				break;
			} else {
				inCount = 0;
				// A record with fewer than eight fields or a non-numeric first field is skipped, and
				// reading goes on with the next one.
				try {
					Message message = new Message(
							new Integer(strFinal[0]).intValue(),
							strFinal[1],
							strFinal[2], strFinal[3], strFinal[4], strFinal[5],
							strFinal[6], strFinal[7]);
					listReadFromFile.add(message);
				} catch (Exception e) {
					continue;
				}
			}
		}

		return listReadFromFile;
	}

	/**
	 * 
	 * For writing the List to a file
	 * 
	 * @param listToFile
	 *            List
	 * @return void
	 * @throws IOException
	 */
	public void writeToFile(List listToFile) throws IOException {

		FileWriter fileWriter = new FileWriter(fileName, false);
		try {

		StringBuffer pBuffer = new StringBuffer();
		Message message = null;
		for (int i = 0; i < listToFile.size(); i++) {
			message = (Message) listToFile.get(i);
			// Each field is quoted and followed by a comma. The text is followed by char 255 and a
			// newline instead of a comma. Double quotes are removed from the storage type before
			// it is written; in the other fields a quote is doubled, as the CSV reader expects.
			pBuffer.append("\"");
			pBuffer.append(message.getStorageIndex()).append("\"").append(",");

			pBuffer.append("\"");
			// The status is stored as text, e.g. "1" is written as "REC READ".
			pBuffer.append(escape(MessageStatus(message.getStatus()))).
			append("\"").append(",");

			pBuffer.append("\"");
			pBuffer.append(escape(message.getAddress())).
			append("\"").append(",");

			pBuffer.append("\"");
			pBuffer.append(escape(message.getName())).
			append("\"").append(",");

			pBuffer.append("\"");
			pBuffer.append(escape(message.getTime())).
			append("\"").append(",");

			pBuffer.append("\"");
			pBuffer.append(StringUtilities.
					removeDoubleQuotes(message.getStorageType())).
					append("\"").append(",");

			pBuffer.append("\"");
			pBuffer.append(escape(message.getBoxType())).append("\"").append(",");

			pBuffer.append("\"");
			pBuffer.append(escape(message.getText())).append("\"").append(cDelim);

			pBuffer.append('\n');

			fileWriter.write(pBuffer.toString());

			// to delete the contents without creating new obj
			pBuffer.delete(0, pBuffer.length());
		}
		} finally {
			fileWriter.close();
		}
	}

	/**
	 * Doubles every quote, so the CSV reader gives the value back unchanged
	 */
	private static String escape(String value) {
		return String.valueOf(value).replaceAll("\"", "\"\"");
	}

	/**
	 * for formatting the text in required format
	 * 
	 * @param messageStatus
	 *            String
	 * @return String
	 */
	private static String MessageStatus(String messageStatus) {
		System.out.println("SMSFileHelper.MessageStatus()");
		System.out.println(messageStatus);
		int status;
		String result = "";
		try {
			// Codes 0–4 map to names, and other numbers give "". Non-numeric input is returned
			// unchanged, so a list that already holds "REC READ" is rewritten as it is.
			status = Integer.valueOf(messageStatus).intValue();
			switch (status) {
			case 0:
				result = "REC UNREAD";
				break;
			case 1:
				result = "REC READ";
				break;
			case 2:
				result = "STO UNSENT";
				break;
			case 3:
				result = "STO SENT";
				break;
			case 4:
				result = "ALL";
				break;
			}
		} catch (Exception e) {
			result = messageStatus;
		}

		return result;
	}

	/**
	 * 
	 * To format the data in CSV format
	 * 
	 * 
	 */
	class CSV {

		/** The default field separator is comma */
        public static final char DEFAULT_SEP = ',';

        /** The current field separator. */
        protected char fieldSep;


        /** The field list. */
		protected List list = new ArrayList();

 
        /**
         * 
         * For building new CSV object
         */
        public CSV() {
            this(DEFAULT_SEP);
        }

        /** 
         * Construct a CSV parser, with the given field separator.
         * @param sep 	char
         */
        public CSV(char sep) {
            fieldSep = sep;
        }

        /** 
         * Parse a line into its fields.
         *
         * @param line  	String
         * @return List   //	A List of Strings
         */
        public List parse(String line) {
            
            // A Buffer to use over and over.
            StringBuffer buffer = new StringBuffer();     
            
            // Clear CSV list.
            list.clear();

            // position in the line
            int i = 0;

            // Zero-length line
            if (line.length() == 0) {
                
                // Add as single blank field.
                list.add(line);
                
                // return the list of fields
                return list;
            }

            // After each field, i points at the separator or the line end, and i++ skips it. So
            // "a," gives just ["a"], without a trailing empty field.
            do {
                // Parsing a field
                buffer.setLength(0);
                if (i < line.length() && line.charAt(i) == '\"') {

                    i++;            // skip quote
                    
                    // Parse Quoted String
                    i = advQuoted(line, buffer, i);
                } else {
                    
                    // Parse Unquoted String
                    i = advPlain(line, buffer, i);
                }
                
                // Adds to the field list, which parse clears at the start of every call.
                list.add(buffer.toString());
                
                i++;
            } while (i < line.length());

            // Return the List
            return list;
        }

        /** 
         * Parse a quoted field.
         * @param line		String
         * @return The index of the next list field.
         */
        protected int advQuoted(String line, StringBuffer buffer, int i) {
            
        	int len = line.length();
            
        	char ch;

            for (; i < len; i++) {
            	ch = line.charAt(i);
                // A doubled quote gives one quote, and a quote followed by the separator ends the
                // field. A quote before any other character is kept as text. For example, "a""b",x
                // gives a"b and then x.
                if (ch == '\"'  && i+1 < len){
                	if (line.charAt(i+1) == '\"') {
                        
                		// Doubled quote ("") => single ";
                        i++;       
                        
                        // SKIP the first quote.
                    } else if (line.charAt(i+1) == fieldSep) { 
                        
                        // Terminating quote: return the separator position.
                        return i + 1;
                    } 
                }else if (ch == '\"' && i+1 == len){// just for the last field with trailing "
                	// A quote as the last character ends the field without being added. An
                	// unclosed quoted field runs to the end of the line.
                	break;
                }
                
                // Accumulate a normal character.
                buffer.append(line.charAt(i)); 
            }
            
            // Return the index for the next field.
            return i;
        } 

        /** 
         * Parse a plain field (no quotes).
         *
         * @param line		String
         * @param buffer	The output buffer.
         * @param i		The index where the field starts.
         * @return The index of the next list field.
         */

        protected int advPlain(String line, StringBuffer buffer, int i) {
            
        	// Returns the separator index, or the line length for the last field.
        	int nextComma = line.indexOf(fieldSep, i);
            
        	if (nextComma == -1) { // last field in line
                buffer.append(line.substring(i));
                i = line.length();
            } else {                    // normal case
                buffer.append(line.substring(i, nextComma));
                i = nextComma;
            }
            
        	return i;
        }
		
	}
}
