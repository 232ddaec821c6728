package com.weldazo.sms.service;

import com.weldazo.resourcemgt.ResourceManager;
import com.weldazo.sms.bo.SCA;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.MissingResourceException;
import java.util.Properties;

/**
 * 
 * This class is responsible to add the SCA objects in the property file
 * 
 * 
 */
public class SCAListHelper {
	

	private String m_strFileName; // To hold the file name in which the SCA's are stored


	private String m_strPropFileName; // To hold the property
	// file name
	
	private String filepath;
	
	private static String m_locale;
	
	
	/**
	 * Static and shared. writeToFile(SCA) sets it to true when the number was added and false when
	 * it was already listed, so callers read it right after that call.
	 */
	public static boolean duplicateCheck=true;
	
	private HashMap m_hmScreenLabels;
	private String m_strScreenFile = "NewConfigureSMS";

	/**
	 * Loads the screen labels and builds the SCA list and property file names
	 */
	public SCAListHelper() throws IOException {
		m_locale = com.weldazo.security.service.SecurityManager.getSecurityManager().getLocale();
		m_hmScreenLabels = ScreenLabelHandler.getScreenLabels(m_strScreenFile);
		try {
			String fileSeparator = "/";
			String filePath = "com" + fileSeparator + "weldazo" + fileSeparator + "config" + fileSeparator;

			// Opened with FileReader and FileWriter as a path relative to the working directory,
			// not as a classpath resource.
			m_strFileName = filePath + "SCAList" + ".properties";
			
			// Loaded through ResourceManager by readPropFile and located with getResource by
			// writePropFile.
			m_strPropFileName = filePath + "ConfigProperty" + ".properties";

		} catch (MissingResourceException mre) {
			throw new FileNotFoundException("MMI_9001");
		}
	}

	/**
	 * 
	 * For reading the List from file
	 * 
	 * @return List
	 * @throws IOException
	 */
	public List readFromFile() throws IOException {
		// read the from property file into list
		// create a file reader
		BufferedReader bufferedReader = new BufferedReader(new FileReader(m_strFileName));

		String strDelim = ",";
		List sCAList = new ArrayList();
		String strNumber = null;
		String strName = "";
		String strTemp = "";
		int inCount = 0;
		String strSCANumber = "";
		String strSCAName = "";

		try {
			// Each line yields exactly one SCA. The loop below overwrites the number and name for
			// every token, so only the last "number:name" token of a line is kept.
			while ((strTemp = bufferedReader.readLine()) != null) {

				String[] strTokens = StringUtilities.split(strTemp, strDelim);

				String[] strFinal = new String[strTokens.length];
				int iCounter = 0;

				for (int i = 0; i < strTokens.length; i++) {
					strTokens[i] = strTokens[i].trim();

					strFinal[iCounter] = new String(strTokens[i]);
					iCounter++;
				}

				for (int len = 0; len < strFinal.length; len++) {
					strSCANumber = strFinal[len];
					// A token without ':' makes indexOf return -1, and substring throws
					// StringIndexOutOfBoundsException, which is not caught here. For example,
					// "+123:Op" gives number "+123" and name "Op".
					strTemp = strSCANumber.substring(0, strSCANumber
							.indexOf(":"));
					strSCANumber = strTemp;

					strSCAName = strFinal[len]
							.substring(strFinal[len].indexOf(":") + 1);
					strTemp = strSCAName;

					if (strTemp.equals("") || strTemp == null) {
						strTemp = "";
					} else {
						strSCAName = strTemp;
					}
				}

				if (sCAList == null) {
					break;
				} else {
					inCount = 0;
					SCA generalSCA = new SCA(strSCANumber, strSCAName);
					sCAList.add(generalSCA);
				}
			}
		} catch (IOException ioe) {
			com.weldazo.commonlib.MessageHandler.displayMessage("SMS_0040");
		} finally {
			// close the file
			bufferedReader.close();
		}
		return sCAList;
	}

	/**
	 * 
	 * For writing the List to a file
	 * 
	 * @param sCAList
	 *            List
	 * @return void
	 * @throws IOException
	 */
	public void writeToFile(List sCAList) throws IOException {

		// To write into file
		FileWriter fileWriter = new FileWriter(m_strFileName, false);
		StringBuffer stringBuffer = new StringBuffer();
		SCA generalSCA = null;
		try

		{
			for (int i = 0; i < sCAList.size(); i++) {
				generalSCA = (SCA) sCAList.get(i);
				stringBuffer.append(generalSCA.getNumber());

				stringBuffer.append(":");
				stringBuffer.append(generalSCA.getName());

				stringBuffer.append(",");
				// Each entry ends with a carriage return and no line feed, e.g. "+123:Op,\r".
				// readLine treats a lone CR as a line end, so readFromFile sees one entry per
				// line.
				stringBuffer.append((char) 13);

				fileWriter.write(stringBuffer.toString());

				// to delete the contents without creating new obj
				stringBuffer.delete(0, stringBuffer.length());
			}
		} catch (Exception e) {
			throw new IOException(e.toString());
		} finally {
			fileWriter.close();
		}
	}

	/**
	 * 
	 * For writing the single SCA to the file
	 * 
	 * @param generalSCA
	 *            SCA
	 * @return void
	 * @throws IOException
	 */

	public void writeToFile(SCA generalSCA) throws IOException {
		SCA defaultSCA = new SCA("+870772001799");
		SCA generalsca = null;
		String strSCAName = "";
		String strSCANumber = "";
		List sCAList = new ArrayList();
		String strSCA = generalSCA.getNumber().trim();
		List duplicated=null;
		try {
			sCAList = readFromFile();
		} catch (FileNotFoundException e) {
			// no list saved yet: start a new one; a list that exists but cannot be opened is kept
			if (new File(m_strFileName).exists())
				throw e;
		}
		
		// collect the entries whose number differs from the new one
		duplicated=new ArrayList();
		// Collects the entries whose trimmed number differs from the new SCA's trimmed number.
		for(int i=0;i<sCAList.size();i++)
		{
			if(!strSCA.equals(((SCA) sCAList.get(i)).getNumber().trim()))
			{
				duplicated.add(sCAList.get(i));
			}
		}
		
		// Sizes match only when no entry has the same number. This includes an empty list or a
		// missing file.
		if(sCAList.size()==duplicated.size())
		{
			
			// An empty name becomes the DefaultOperator screen label only when the SCA equals the
			// reference SCA built above. Otherwise it stays empty.
			if(generalSCA.getName().equals("") && 
					!(generalSCA.getNumber().trim().equals(""))&& 
					generalSCA.equals(defaultSCA))
			{
				generalSCA.setName((String) m_hmScreenLabels.get("DefaultOperator"));
			}
			else if(generalSCA.getName().equals("") && 
					!(generalSCA.getNumber().trim().equals("")))
			{
				generalSCA.setName("");
			}	
			sCAList.add(generalSCA);
			duplicateCheck=true;
		}
		else if(sCAList.isEmpty())
		{
			if((generalSCA.getName()==null ||
					generalSCA.getName().equals(""))&&
					!(generalSCA.getNumber().trim().equals(""))&&
					generalSCA.equals(defaultSCA))
			{
				generalSCA.setName((String) m_hmScreenLabels.get("DefaultOperator"));
			}
			else
			{
				generalSCA.setName("");
			}
			System.out.println("VERY FIRST ENTRY IN SCALIST");
			sCAList.add(generalSCA);
			duplicateCheck=true;
		}
		
		else
		{
			// The number is already listed: the list is written back unchanged.
			duplicateCheck=false;
		}

		// Runs in every branch. If the file was missing, it is created with this single entry.
		writeToFile(sCAList);

	}
	
	/**
	 * Method to read properties from a properties file
	 * 
	 * @param void
	 * @return Properties the property object with the read contents
	 * @throws IOException
	 */
	public Properties readPropFile() throws IOException {
		
		InputStream in;
		in = ResourceManager.getResourceManager().getResourceStream(m_strPropFileName);
		
		Properties p = new Properties();
		try {
			p.load(in);
		} finally {
			in.close();
		}
		
		return p;
	}
	
	/**
	 * Method to read properties from a properties file
	 * 
	 * @param strPropFileName the properties file to read
	 * @return Properties the property object with the read contents
	 * @throws IOException
	 */
	public Properties readPropFile(String strPropFileName)throws IOException {
		
		InputStream in;
		in = ResourceManager.getResourceManager().getResourceStream(strPropFileName);
		
		Properties p = new Properties();
		try {
			p.load(in);
		} finally {
			in.close();
		}
		
		return p;
	}

	/**
	 * Method to write into a properties file
	 * 
	 * @param properties
	 *            object to store in the properties file
	 * @return void
	 * @throws IOException
	 */
	public void writePropFile(Properties properties) throws IOException {
		// If the resource is not found, u is null and NullPointerException leaves the method.
		// getFile returns a URL-encoded path, so "%20" must be decoded to a space before opening.
		URL u = getClass().getResource("/" + m_strPropFileName);
		String urlString = u.getFile();
		
		FileOutputStream out = null;
		try {
			String strFileName = (java.net.URLDecoder
					.decode(urlString, "UTF-8"));
						
			// The file holds only the keys in properties. Any other keys that were in it are not
			// kept.
			out = new FileOutputStream(strFileName);
			properties.store(out, null);
		} catch (IOException e) {
			e.printStackTrace();
			throw e;
		} finally {
			if (out != null)
				out.close();
		}	
	}
}
