/*
 * Derives the current UT's software version from its revision text. The second line is split on
 * underscores, and everything after the fourth underscore is kept, cut short at the first "T".
 * When there is no UT info or the text has fewer than two non-empty lines, the preset default is
 * returned unchanged.
 */
package com.weldazo.cnm.service.utility;

import com.weldazo.log.service.LogController;
import com.weldazo.startup.bo.UTInfoObject;
import com.weldazo.startup.service.InfoHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

public class NeraSoftwareVersionUtility 
{
	public String getSoftwareVersion() throws java.io.IOException
	{
		// Default returned when the revision cannot be parsed.
		String swVersion = "11200";		
		UTInfoObject utInfo = InfoHandler.getCurrentUTInfo();
		if(utInfo != null)
		{
			String softwareVersion = utInfo.getRevision();
			List softwareVersionList = new ArrayList();
			 StringTokenizer stringTokenizer = new StringTokenizer(softwareVersion,"\r\n");
			 while(stringTokenizer.hasMoreTokens())
         	{
		 		String versionToken = stringTokenizer.nextToken();
		 		LogController.getLogController().addLogMsg("debug", "info", getClass().getName() +":"+"********************************* TOKEN "+versionToken);
		 		softwareVersionList.add(versionToken);
         	}// While hasMoreTokens ends.
			 // At least two lines are needed because the version is read from the second line.
			 if(softwareVersionList.size()>1)
			 {
			 	String version = (String)softwareVersionList.get(1);
			 	// the software version follows the fourth underscore
			 	int nera_index = version.indexOf("_");
			 	int cv_index = version.indexOf("_",nera_index+1);
			 	int idu_index = version.indexOf("_",cv_index+1);
			 	int odu_index = version.indexOf("_",idu_index+1);
			 	// For "X_Y_Z_W_12345T01" the underscores sit at 1, 3, 5 and 7, so this keeps
			 	// "12345T01".
			 	swVersion = version.substring(odu_index+1);
			 	LogController.getLogController().addLogMsg("debug", "info", getClass().getName() +":"+"SOFTWARE VERSION " +swVersion );
			 	// The text from the first "T" onward is dropped, so "12345T01" becomes "12345"; a
			 	// value with no "T" is kept whole.
			 	int testRelease_index = swVersion.indexOf("T");
			 	if(testRelease_index!=-1)
			 	  {
			 	  	swVersion = swVersion.substring(0,testRelease_index);
			 	  	LogController.getLogController().addLogMsg("debug", "info", getClass().getName() +":"+"SOFTWARE VERSION of test release " +swVersion );
			 	  }
			 }
		}
	return swVersion;
	
	}
	
public static void main(String[] args) throws Exception
{
	new NeraSoftwareVersionUtility().getSoftwareVersion();
}
}
