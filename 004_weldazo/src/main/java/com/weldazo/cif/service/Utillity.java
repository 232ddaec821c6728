/*
 * File helpers for settings files. writeToPropFile loads a properties file from a filesystem path,
 * overlays entries from a map and writes the whole file back. copy duplicates a file after
 * checking source, destination and directory, and asks on the console before overwriting. main
 * writes five network settings to a relative path as a sample call.
 */
package com.weldazo.cif.service;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

public class Utillity {

	public void writeToPropFile(String groupName, Map<String, String> matchingPrpoertyMap){

		
		Properties properties = new Properties();
		Object targetObject=null;
		Object changesObject=null;

		String propFileJ="";
		String absolutePath="";
		String backupPath="";
		FileInputStream fis = null;
		FileOutputStream fos = null;
		try{


			// groupName is used directly as a file path, resolved against the working directory
			// when relative. If the file is missing, the FileNotFoundException is printed and
			// nothing is written.
			propFileJ = groupName;
			absolutePath=propFileJ;
			File ff=new File(absolutePath);
			fis=new FileInputStream(ff);
			properties.load(fis);

			Set s = matchingPrpoertyMap.keySet();


			Iterator it = s.iterator();
			while (it.hasNext()) {

				String key = (String)it.next();
				String value = matchingPrpoertyMap.get(key);

				System.out.println(key +" = "+value);
				// Map entries override keys already in the file and add new ones, while other keys
				// keep their loaded values. A null value makes setProperty throw
				// NullPointerException, which the catches here do not cover.
				properties.setProperty(key, value);
			}


			fos = new FileOutputStream(absolutePath);
			// store rewrites the whole file, so earlier comments and key order are not kept, and a
			// timestamp line follows the "stored" header.
			properties.store(fos, "stored");
			fis.close();
			fos.close();
		}catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			// The streams may already be closed above; closing them again is harmless, and errors
			// from it are ignored.
			if (fis != null)
				try {fis.close();} catch (IOException ex){}
			if (fos != null)
				try {fos.close();} catch (IOException ex){}
		}

	}

	public void copy(String srFile, String dtFile) throws IOException {    FileInputStream  fis  = null;    FileOutputStream fos = null;

	try {         
		// Declare and construct the file objects         
		File inputFile = new File(srFile);         
		File outputFile = new File(dtFile);
		// In case srFile/dtFile was a directory         
		if (!inputFile.exists())             throw new IOException("FileCopy: no such source file: "
				+ srFile);  
		if (!inputFile.isFile())             throw new IOException("FileCopy: can't copy directory: "                 + srFile);         
		if (!inputFile.canRead()) 
			throw new IOException("FileCopy: source file is unreadable: " +srFile);          
		// A directory destination means copying into it under the source's file name, e.g.
		// copy("a/x.txt", "b") writes b/x.txt.
		if (outputFile.isDirectory()) 
			outputFile = new File(outputFile, inputFile.getName());          
		if (outputFile.exists()) {             
			if (!outputFile.canWrite())                 
				throw new IOException("FileCopy: destination file is unwriteable: " + dtFile);             
			System.out.print("Overwrite existing file " + outputFile.getName() + "? (Y/N): ");                 
			System.out.flush();             
			BufferedReader in = new BufferedReader(new InputStreamReader(System.in));              
			String response = in.readLine();              
			// Only "Y" or "y" from standard input lets an existing file be overwritten; any other
			// answer throws IOException.
			if (!response.equals("Y") && !response.equals("y"))                  
				throw new IOException("FileCopy: existing file was not overwritten.");         
		} else {             
			String parent = outputFile.getParent();              
			// A bare relative name such as "out.txt" has no parent, so the working directory is
			// checked instead.
			if (parent == null)                  
				parent = System.getProperty("user.dir");              
			File dir = new File(parent);              
			if (!dir.exists())                  
				throw new IOException("FileCopy: destination directory doesn't exist: " + parent);              
			if (dir.isFile())                  
				throw new IOException("FileCopy: destination is not a directory: " + parent);              
			if (!dir.canWrite())                  
				throw new IOException("FileCopy: destination directory is unwriteable: " + parent);         
		}


		fis = new FileInputStream(inputFile);         
		fos = new FileOutputStream(outputFile);         
		byte [] buf = new byte[4096];       
		int i = 0;         
		// Copies in 4096-byte chunks, writing only the i bytes each read returned.
		while((i = fis.read(buf)) != -1) {             
			fos.write(buf, 0, i); 
		}    
	}finally {             
		if (fis != null)                 
			try {fis.close();} catch (IOException ex){}             
		if (fos != null)                 
			try {fos.close();} catch (IOException ex){}    
	} 
	}


	public static void main(String args[]) {
		// Resolved against the working directory, not the classpath.
		String propFileJ = "com/weldazo/cif/resource/netmode.properties";
		Map basicSettings=new HashMap();
		basicSettings.put("NetMode", "Relay");
		basicSettings.put("TerminalIPAddr", "192.168.128.101");
		basicSettings.put("DHCPServerStatus", "on");
		basicSettings.put("DHCPAddrFrom", "192.168.128.1");
		basicSettings.put("DHCPAddrTo", "192.168.128.50");
		
		new Utillity().writeToPropFile(propFileJ, basicSettings);
		}
}
