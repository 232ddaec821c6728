package com.weldazo.startup.service;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

public class ProfileSave 
{
  private  File targetFile;
  // true only once the copy to the target ran without an error
  private  boolean saved;
  public ProfileSave(String sourceFilename,String utName)
  {
	  try{
		  File sourceFile = new File(sourceFilename);
		  int s = (int)sourceFile.length();
		  byte buf[] = new byte[s];
		  targetFile = new File("com/weldazo/utprofiles/"+utName);
		  
		  // get a stream of data for the source file
		  try (FileInputStream data = new FileInputStream(sourceFile)) {
			  data.read(buf,0,s);
			  // get a stream for writing the target file; both streams are closed after copying
			  try (FileOutputStream out = new FileOutputStream(targetFile)) {
				  //write the data to the target file
				  out.write(buf);
			  }
			  saved = true;
		  }
	  }catch(Exception e)
	  {
		  e.printStackTrace();
	  }
  }
  public void setFileName(String utName)
  { 
	 targetFile.renameTo(new File("com/weldazo/utprofiles/"+utName+".xml"));
  }
  public void deleteFile()
  {
	  targetFile.delete();
  }
  public boolean isSaved()
  {
	  return saved;
  }
}
