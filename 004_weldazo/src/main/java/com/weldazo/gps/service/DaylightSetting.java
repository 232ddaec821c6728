/*
 * Looks up a location's entry in the classpath resource Offset.ini and splits it into tags:
 * location, offset and, when present, daylight-saving start and end fields. getParamters loads the
 * properties and hands the entry for the given key to getTimeZoneList. That method asks
 * isDSTEnabled whether today falls inside the saving window; if it does, one hour is added to the
 * offset before a DayLightSettingData is built.
 */
package com.weldazo.gps.service;

import com.weldazo.gps.bo.DayLightSettingData;
import com.weldazo.util.service.StringUtilities;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Properties;
import java.util.Vector;

public class DaylightSetting 
{
	
	public void getParamters(String selectedLieu) throws NullPointerException, FileNotFoundException,Exception
	{
		String OFFSET_FILEPATH = "com/weldazo/gps/resource/Offset.ini";
		String seleTimeZone = "";	
		Properties p = new Properties();
		InputStream in = null;
		in = this.getClass().getClassLoader().getResourceAsStream(OFFSET_FILEPATH);
		// If the resource is absent the stream is null and load throws NullPointerException; an
		// unknown key leaves seleTimeZone null.
		p.load(in);
		in.close();
		seleTimeZone = p.getProperty(selectedLieu);			
		this.getTimeZoneList( seleTimeZone );
	}
	
	private void getTimeZoneList( String selectedLieuStr ) 
	{
		List timeZoneList = new ArrayList(); 
		  DayLightSettingData tzData = null; 
		  int runningInd = 0; 
		  String lieu = "";  
		  String timeOffSet = "";  
		  String dstStartMonth = "";  
		  String dstStartDay = "";  
		  String dstStartTime = "";   
		  String dstEndMonth = "";   
		  String dstEndTime = "";     
		  String dstEndDay = "";    

		  // Tags are read by position, so the field order of each entry is fixed.
		  Vector vector = StringUtilities.getGroupedList(selectedLieuStr);     
		  // Getting tz related TAG values    
		  int tagRt = 0;  
		  lieu   = (String) vector.get(tagRt);  //Lieu is Tag number zero  
		  timeZoneList.add(lieu);   
		  tagRt++;
		  timeOffSet = (String) vector.get(tagRt);  //Offset is Tag number one


		  // With seven or fewer tags, only location and offset are used and no saving window is
		  // considered.
		  if(vector.size() > 7)
		  {   
			// Tag 1 (the offset) was read above, so tags 2 to 7 are start month, start day, start
			// time, end month, end time and end day.
			tagRt++;
		  dstStartMonth   = (String) vector.get(tagRt);
		  timeZoneList.add(dstStartMonth); 
		  
		  tagRt++;
		  dstStartDay     = (String) vector.get(tagRt); 
		  timeZoneList.add(dstStartDay); 
		  
		  tagRt++;
		  dstStartTime    = (String) vector.get(tagRt);  
		  timeZoneList.add(dstStartTime);
		  
		  tagRt++;
		  dstEndMonth     = (String) vector.get(tagRt); 
		  timeZoneList.add(dstEndMonth);
		  
		  tagRt++;
		  dstEndTime      = (String) vector.get(tagRt); 
		  timeZoneList.add(dstEndTime);
		  
		  tagRt++;
		  dstEndDay	      = (String) vector.get(tagRt); 
		  timeZoneList.add(dstEndDay);
		  
		  // The start and end time tags are the values tested as dd.MM.yy dates; inside the window
		  // an offset of 1 becomes "2.0", because String.valueOf of a Double keeps a decimal part.
		  if( (isDSTEnabled(dstStartTime,dstEndTime))==true )  
		  {
			Double todouble = new Double(timeOffSet);
			Double todoubleNew = new Double( todouble.doubleValue()+1.0 );
			timeOffSet = String.valueOf(todoubleNew);
		  }
			
			
		  tzData = new DayLightSettingData( 
		 			lieu, timeOffSet, 
		 			dstStartMonth, dstStartDay, 
		 			dstStartTime, dstEndMonth, 
		 			dstEndTime, dstEndDay); 
		  }
		  else
		  {
		  	tzData = new DayLightSettingData( 
		 			lieu, timeOffSet ); 
		 			
		  	runningInd++; 
		  }
	   }
	private boolean isDSTEnabled( String strStartDate, String strEndDate )
	{
		int dststart, dstend;
		dststart = 0;
		dstend = 0;
		boolean dstdependent = false;
		
		Calendar calster = Calendar.getInstance();
		SimpleDateFormat frmt = new SimpleDateFormat("dd.MM.yy");
		
		Date dtStrtDate = frmt.parse(strStartDate, new ParsePosition(0));
		Date dtEndDate = frmt.parse(strEndDate, new ParsePosition(0));
		Date calDetheDate = calster.getTime();
			
		// Today's date is rebuilt as day.month.year and reparsed so the time of day is dropped;
		// getYear counts from 1900, so subtracting 100 and adding 2000 gives the full year.
		int intDate = calDetheDate.getDate();
		int intMonth = calDetheDate.getMonth()+1;
		int intYear = calDetheDate.getYear()-100+2000;
		
		calDetheDate = frmt.parse(String.valueOf(intDate)+"."+String.valueOf(intMonth)+"."+String.valueOf(intYear), new ParsePosition(0));
		
		// Both comparisons are strict, so the start and end days themselves count as outside the
		// window. An unparsable tag makes parse return null, and after or before then throws
		// NullPointerException.
		if( calDetheDate.after(dtStrtDate) && calDetheDate.before(dtEndDate) )
			dstdependent = true;
		else
			dstdependent = false;
		
		return dstdependent;
	}	
}
