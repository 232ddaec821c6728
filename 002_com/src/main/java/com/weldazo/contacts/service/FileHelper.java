/*
 * Reads and writes contacts as comma-separated name and number lines in one text file named at
 * construction. writeToFile writes each contact as "name",number followed by CRLF, the same shape
 * that readFromFile parses back into contacts.
 */
package com.weldazo.contacts.service;

import com.weldazo.contacts.bo.Contact;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class FileHelper {

	private String m_strFileName;

	/**
	 * readFromFile adds its results to this field and returns the field itself, so a second read
	 * on the same instance appends to the first.
	 */
	List<Contact> lstContactList = new ArrayList<Contact>();

	public FileHelper(String strFileName){
		m_strFileName = strFileName;
	}

	public List readFromFile() throws IOException {

			BufferedReader br = new BufferedReader(new FileReader(m_strFileName));
		String strRecord = "";
		String strFields1[] = null;
		Contact data = null;
		String[] fields = (String[]) null;

		try {
		while ((strRecord = br.readLine()) != null) {

			// The split drops empty fields, so ",,"-style gaps collapse; only lines with exactly
			// two fields are used, and all other lines are skipped.
			strFields1 = StringUtilities.split(strRecord, ",");
			fields = new String[strFields1.length];
			int k = 0;
			boolean numValid = true;
			if(strFields1.length == 2){
			String number = strFields1[1];
		    for (int z = 0; z < number.length(); z++) {
		        char ch = number.charAt(z);
		       System.out.println(ch + "");
		        // The number may hold only digits, *, # and +. The check runs before trimming, so
		        // a line such as "Bob", 123 with a space after the comma fails the check and is
		        // skipped.
		        if (!Character.isDigit(ch) && !((ch + "" ).equals("*")) && !((ch + "" ).equals("#")) && !( (ch + "" ).equals("+"))) {
		        	numValid = false;
		        	System.out.println(numValid + "");
		        	break;
		        }
		    }
			if(numValid){
			if (strFields1.length > 2) {
				lstContactList = null;
				break;
			} else {

				for (int j = 0; j < strFields1.length; j++) {
					strFields1[j] = strFields1[j].trim();
					fields[k] = new String(strFields1[j]);
					// When a field holds two or more double quotes, only the text between the
					// first and last quote is kept; for example, "Bob" becomes Bob.
					if (fields[k].indexOf('"') != fields[k].lastIndexOf('"')) {
						fields[k] = fields[k].substring(fields[k]
								.indexOf('"') + 1, fields[k].lastIndexOf('"'));
					} else {
						fields[k] = new String(strFields1[j]);
					}
					k++;
				}
			}
		
			if (lstContactList == null || fields.length < 2) {
				break;
			} else {
				    data = new Contact(fields[0], fields[1]);
				lstContactList.add(data);
			}

			}
			}
			
		}
		} finally {
		br.close();
		}
		return lstContactList;
	}

	public void writeToFile(List lstDataList) throws IOException
	{
		System.out.println("FileHelper.writeToFile()" + m_strFileName);
		FileWriter fw;

		// Passing false overwrites the file instead of appending to it.
		fw = new FileWriter(m_strFileName, false);
		StringBuffer sb = new StringBuffer();

		Contact data = null;
		for (int i = 0; i < lstDataList.size() ; i++) {
			data = (Contact)lstDataList.get(i);
			System.out.println("FileHelper.writeToFile()" + data.getNumber());
			sb.append("\"");
			sb.append(data.getName()).append("\"").append(",");
			sb.append(data.getNumber()).append('\r').append('\n');
			fw.write(sb.toString());
			sb.delete(0, sb.length());
		}
		fw.close();
	}
}
