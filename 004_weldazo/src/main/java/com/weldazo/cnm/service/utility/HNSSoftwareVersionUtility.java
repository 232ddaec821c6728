/*
 * Reads the current UT's revision text, takes its first line and extracts the text between
 * "Software:" and the first comma, logging each step at debug level. The value is then trimmed and
 * its dots removed. The derived number is only logged, and getSoftwareVersion returns a fixed
 * string. Nothing is parsed when no UT info is present.
 */
package com.weldazo.cnm.service.utility;

import com.weldazo.log.service.LogController;
import com.weldazo.startup.bo.UTInfoObject;
import com.weldazo.startup.service.InfoHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

public class HNSSoftwareVersionUtility 
{
	public String getSoftwareVersion() throws java.io.IOException
	{
		UTInfoObject utInfo = InfoHandler.getCurrentUTInfo();
		if(utInfo != null)
		{
			String softwareVersion = utInfo.getRevision();
			List softwareVersionList = new ArrayList();
			 // Splitting on CR and LF characters drops empty lines, so the list holds only
			 // non-empty lines.
			 StringTokenizer stringTokenizer = new StringTokenizer(softwareVersion,"\r\n");
			 while(stringTokenizer.hasMoreTokens())
         	{
		 		String versionToken = stringTokenizer.nextToken();
		 		LogController.getLogController().addLogMsg("debug", "info", getClass().getName() +":"+"********************************* TOKEN "+versionToken);
		 		softwareVersionList.add(versionToken);
         	}// While hasMoreTokens ends.
			 // Only the first line is examined; any further lines are collected and logged but not
			 // used.
			 if(softwareVersionList.size()>0)
			 {
			 	// expected form: "Software: <version>, ..."
			 	String version = (String)softwareVersionList.get(0);
			 	LogController.getLogController().addLogMsg("debug", "info", getClass().getName() +":"+"********************************* version "+version);
			 	int software_index = version.indexOf("Software:");
			 	int comma_index = version.indexOf(",");
			 	LogController.getLogController().addLogMsg("debug", "info", getClass().getName() +":"+"**** software_index "+software_index + "  comma_index "+comma_index);
			 	// The offset of 9 is the length of "Software:". For "Software: 1.2.3, Build" this
			 	// gives indexes 0 and 15, so substring(9,15) is " 1.2.3".
			 	String swVersion = version.substring(software_index+9,comma_index);
			 	// get rid of surrounding spaces in the version 
			 	swVersion = swVersion.trim();
			 	LogController.getLogController().addLogMsg("debug", "info", getClass().getName() +":"+"SOFTWARE VERSION before replace " +swVersion );
			 	//get rid of '.' in the version
			 	 StringTokenizer stringTokenizer1 = new StringTokenizer(swVersion,".");
			 	 String versionNum = "";
				 while(stringTokenizer1 .hasMoreTokens())
		         {
				 		String versionToken = stringTokenizer1 .nextToken();
				 		versionNum += versionToken;
		         }
					LogController.getLogController().addLogMsg("debug", "info", getClass().getName() +":"+"SOFTWARE VERSION after replace " +versionNum.trim() );
			 }			
		}				

		return "version";
	}
	
	
/**
 * Runs the parse once from the command line; the returned value is discarded.
 */
public static void main(String[] args) throws Exception
{
	new HNSSoftwareVersionUtility().getSoftwareVersion();
}
}
