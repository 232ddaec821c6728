/*
 * Extracts every entry of a zip archive into a folder chosen by the current UT name, flattening
 * entry paths so that all files land directly in that folder. All the work happens in the
 * constructor, and IOExceptions are printed rather than rethrown.
 */
package com.weldazo.update.ui;

import com.weldazo.log.service.LogController;
import com.weldazo.update.service.UpdateUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.StringTokenizer;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class UnzipFile {
  
	 public UnzipFile (String  zipFileName) {
      
	boolean m_bDirExist =true;
	
	String strFolder="";
	
	// Only "hns" and "addvalue", in any letter case, select a target folder.
	if(UpdateUtils.strCurrentUTName.equalsIgnoreCase("hns"))
		strFolder="software/HNS";
	if(UpdateUtils.strCurrentUTName.equalsIgnoreCase("addvalue"))
		strFolder="software/ADDVALUE";
	
		
     ZipFile zf = null;
     try {
     try {
      Enumeration entries;
      zf = new ZipFile(zipFileName);
      LogController.getLogController().addLogMsg("debug", "info",getClass().getName()+":"+"Archive:  " + zipFileName);
       boolean exists = (new File(strFolder)).exists();
       
       if (exists) {
    	   m_bDirExist =true;
    	   
       } else {
       
        // mkdir creates a single level, so it fails when the parent software folder does not
        // exist.
        boolean success = (new File(strFolder)).mkdir();
        if (!success) {
        	m_bDirExist =false;
        } else
        	m_bDirExist =true;
         } 
				
    
      
      entries = zf.entries();
      
      while(entries.hasMoreElements()) {                                                  
       ZipEntry zipEntry = (ZipEntry) entries.nextElement(); 
      
       String zipEntryName = zipEntry.getName();        
              
       // only the last path element of the entry is kept, so all files land flat in strFolder
       StringTokenizer st = new StringTokenizer(zipEntryName,"/\\");
       
      // For example, entry "lib\x\a.jar" leaves "a.jar". Two entries with the same final name
      // write to the same file, and the later one replaces the earlier.
      while(st.hasMoreElements()) {
       zipEntryName=st.nextToken();                  
      }
            
               
       LogController.getLogController().addLogMsg("debug", "info",getClass().getName()+":"+"inflating: " + zipEntryName);

        OutputStream out = new FileOutputStream(new File(strFolder+"/"+zipEntryName)); 
        
        InputStream in = null;
        try {
        in = zf.getInputStream(zipEntry);

                 byte[] buf = new byte[1024];
                 int len;
        
        // Each chunk holds at most 1024 bytes; read returns -1 at the end of the entry, which ends
        // the loop.
        while ((len = in.read(buf)) > 0) {
                   out.write(buf, 0, len);
               }

        } finally {
        // The nested finally closes the output file first and still closes the entry stream if
        // that close throws.
        try {
        out.close();
        } finally {
              
        if (in != null) in.close();
        }
        }
      }
        
     }
     finally {
      // The archive is closed even when extraction fails partway.
      if (zf != null) zf.close();
     }
     }
     catch (IOException e) {
      e.printStackTrace();  
     }
    } 
   }
