/*
 * Loads contacts from a text file of name,number lines and writes a contact list back to that file
 * in the same quoted form. The path is fixed at construction and used by both methods.
 * readFromFile adds to the field lstContactList and returns it. That field is never cleared, so a
 * second read on the same instance appends to the first result.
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

	List<Contact> lstContactList = new ArrayList<Contact>();

	public FileHelper(String aFileName) {
		this.m_strFileName = aFileName;
	}

	/**
	 * Each line is split on commas, and only lines with exactly two fields are used. A line is
	 * skipped when its number field holds any character other than a digit, '*', '#' or '+'. For
	 * example, "Ann",+44*1 is kept, while "Bob",12-34 and a line with three fields are dropped.
	 */
	public List readFromFile(String bookType) throws IOException {
		BufferedReader reader = new BufferedReader(new FileReader(
				this.m_strFileName));
		String text = null;
		try {
		while ((text = reader.readLine()) != null) {

			String[] token = StringUtilities.split(text, ",");

			String[] phnNo = new String[token.length];
			int count = 0;
			boolean gotCon = true;
			if (token.length == 2) {
				String contactNo = token[1];

				for (int i = 0; i < contactNo.length(); i++) {
					char con = contactNo.charAt(i);
					System.out.println("" + con);
					if (Character.isDigit(con) || ("" + con).equals("*")
							|| ("" + con).equals("#")||("" + con).equals("+")) {
						continue;
					} else {
						gotCon = false;
						System.out.println("" + gotCon);
						break;
					}
				}

				if (gotCon) {
					if (token.length > 2) {
						lstContactList = null;
						break;
					}

					for (int i = 0; i < token.length; i++) {
						token[i] = token[i].trim();
						phnNo[count] = new String(token[i]);
						// Keeps only the text between the first and last quote, so "Home" becomes
						// Home. A single quote is kept as it is.
						if (phnNo[count].indexOf('"') != phnNo[count].lastIndexOf('"')) {
							phnNo[count] = phnNo[count].substring(phnNo[count]
									.indexOf('"') + 1, phnNo[count]
									.lastIndexOf('"'));
						} else {
							phnNo[count] = new String(token[i]);
						}
						count++;
					}
					if (lstContactList != null && phnNo.length >= 2) {
						Contact br = new Contact(phnNo[0], phnNo[1], bookType);
						lstContactList.add(br);
					} else {
						break;
					}
				} else {
					continue;
				}
			}
		}
		} finally {
		// The reader is closed even when reading throws.
		reader.close();
		}
		return lstContactList;
	}

	/**
	 * Truncates the file and writes each contact as a quoted name, a comma and the number, ending
	 * in CR LF. For example, Ann with 123 becomes "Ann",123, which readFromFile reads back as Ann
	 * and 123.
	 */
	public void writeToFile(List records) throws IOException {
		/** True = append file; false = truncate files */
		System.out.println("FileHelper.writeToFile()" + m_strFileName);
		FileWriter writer = new FileWriter(this.m_strFileName, false);
		StringBuffer fileRecord = new StringBuffer();
		String newLine = null;
		for (int i = 0; i < records.size(); i++) {
			Contact contact = (Contact) records.get(i);
			System.out.println("FileHelper.writeToFile()"
					+ contact.getNumber());

			fileRecord.append("\"");
			fileRecord.append(contact.getName()).append("\"").append(",");
			fileRecord.append(contact.getNumber()).append('\r').append('\n');
			writer.write(fileRecord.toString());
			// The buffer is emptied so that each write holds exactly one record.
			fileRecord.delete(0, fileRecord.length());
		}
		writer.close();
	}

}
