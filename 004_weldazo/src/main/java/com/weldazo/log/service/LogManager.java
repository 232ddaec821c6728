package com.weldazo.log.service;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;

/**
 * <code>LogManager</code> performs following operations on log files.
 * <li> Getting log file.
 * <li> Saving log file.
 * <li> Deleting log file.
 */

public class LogManager {
	
    /*
    * getLogFileNameList()
    * 
    * @param String
    * 
    * @return List
    */
    public List getLogFileNameList(String p_strType) 
    {
        // The parameter is a folder path. Returns bare names of every entry, subfolders included.
        // The list is empty when the path is missing or not a directory, since listFiles then
        // returns null.
        File[] l_fileListOfLogFiles;
        List l_listAllLogFiles = new ArrayList();
        
        l_fileListOfLogFiles = new File(p_strType).listFiles();
        
        if (l_fileListOfLogFiles != null)        
        {
	        for(int i = 0; i < l_fileListOfLogFiles.length; i++)
	        {
	            l_listAllLogFiles.add(l_fileListOfLogFiles[i].getName());
	        }
        }
        
        return l_listAllLogFiles;
    }
    
    /*
    * delete()
    * 
    * Deletes the file and leaves an empty file in its place.
    * 
    * @param File
    * 
    * @param String
    * 
    * @return boolean
    */
    public boolean delete(File p_fileToBeDeleted, String p_strType) 
    {
    	// The success path is truncation, not removal. After delete(), opening with "rwd"
    	// recreates the file, so the name stays listed but empty.
    	boolean if_deleted = false;
    	
    	p_fileToBeDeleted.delete();

		RandomAccessFile l_objRandomAccessFile = null;
		try
		{
			l_objRandomAccessFile = new RandomAccessFile( p_fileToBeDeleted, "rwd" );
			l_objRandomAccessFile.setLength( 0 );
			l_objRandomAccessFile.close();
			if_deleted = true;
		} catch ( FileNotFoundException fine ) {} catch ( IOException fine ) {
		}
		
    	// A plain delete is attempted only when the file could not be opened. Any type other than
    	// "network" takes the event path.
    	if ( !if_deleted )
    	{
    		try 
    		{
    		    // This may create the controller and start its logger thread. Any exception here
    		    // just yields false.
    		    LogController logController = LogController.getLogController();
    		    if(p_strType.equals("network"))
    		    {    		    
    		    	if_deleted = logController.deleteNetworkLogFile(p_fileToBeDeleted);
    		    }
    		    else
    		    {
    		    	if_deleted = logController.deleteEventLogFile(p_fileToBeDeleted);
    		    }
    		} catch (Exception e) {}
    	}
    	return if_deleted;
    }

    /*
    * save()
    * 
    * @param File
    * 
    * @param File
    * 
    * @throws IOException
    */
	public void save(File sourceFile, File destinationFile) throws IOException
    {
	    // Copies one byte at a time, unbuffered. The destination is created or overwritten, and a
	    // FileNotFoundException from either open propagates before anything is written.
	    FileInputStream fis  = new FileInputStream(sourceFile);
	    FileOutputStream fos = null;
	    try {
	    fos = new FileOutputStream(destinationFile);
	    int l = -1;
	    while ((l = fis.read())!=-1) {
	        fos.write(l); 
	    }
	    } finally {
	        try {
	        fis.close();
	        } finally {
	        if (fos != null) fos.close();
	        }
	    }
    }

    /*
    * getLogFile()
    * 
    * @param String
    * 
    * @param String
    * 
    * @return File
    */
    public File getLogFile(String p_strNameOfLogFile, String p_strType) 
    {
    	// With a null folder, the file is resolved from the name alone.
    	return new File(p_strType, p_strNameOfLogFile);
    }
}
