/*
 * Works out the time-zone offset for a key read from the classpath resource Offset.ini and adds
 * one hour to it while today falls inside that entry's daylight-saving period. getParamters loads
 * the properties, looks up the key's value and passes it to getTimeZoneList. That method splits
 * the value into country, offset and, when present, six daylight-saving fields, asks isDSTEnabled
 * whether the current date lies between the start and end dates, then builds a DayLightSettingData
 * from the result.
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

/**
 * Daylight setting business class
 */
public class DaylightSetting {
	/**
	 *  configuration parameters
	 */
	public void getParamters(String key) throws NullPointerException,FileNotFoundException,Exception {		
		String fileName = "com/weldazo/gps/resource/Offset.ini";
		String m_strValue="";		
		Properties prop = new Properties();
		InputStream fis = null;		
		ClassLoader classLoader = getClass().getClassLoader();
       		
			fis=classLoader.getResourceAsStream(fileName);
			// getResourceAsStream returns null when Offset.ini is not on the classpath, and
			// Properties.load then throws NullPointerException; the finally block closes the
			// stream only when one was opened.
			try {
     		prop.load(fis);
			} finally {
				if (fis != null) {
					fis.close();
				}
			}
     		// getProperty returns null when the key is not in the file.
     		m_strValue = prop.getProperty(key);
     		getTimeZoneList(m_strValue);
     		
     		
	}
	
	/**
	 *  This is used to get the off set and daylight savings start and end time
	 */
	private void getTimeZoneList(String value){
		List list= new ArrayList();
		Vector vectorListDST = null;
		String country = "";
		String offset = "";
		String endDate ="";
		String timeDiff1 = "";
		String startDate = "";
		String timeDiff2 = "";
		String endDSTTime = "";
		String timeDiff3 = "";
		boolean checkForDayLightSetting = false;
		// Index 0 is the country and index 1 the offset; entries 2 to 7 are read only when there
		// are more than 7 entries.
		vectorListDST = StringUtilities.getGroupedList(value);
		country = (String)vectorListDST.get(0);
		offset = (String)vectorListDST.get(1);
		
		list.add(country);
		if(vectorListDST.size() > 7){
			endDate = (String)vectorListDST.get(2);
			list.add(endDate);
			timeDiff1 = (String)vectorListDST.get(3);
			list.add(timeDiff1);
			startDate = (String)vectorListDST.get(4);
			list.add(startDate);
			timeDiff2 = (String)vectorListDST.get(5);
			list.add(timeDiff2);
			endDSTTime = (String)vectorListDST.get(6);
			list.add(endDSTTime);
			timeDiff3 = (String)vectorListDST.get(7);
			list.add(timeDiff3);		
						// The start date is entry 4 and the end date entry 6; entries 2 and 3 are
						// not used in this check.
						checkForDayLightSetting =  isDSTEnabled(startDate, endDSTTime);
					if(checkForDayLightSetting){
									    // The offset gains one hour: "5.5" becomes "6.5", and "2"
									    // becomes "3.0" because String.valueOf formats a double.
									    double offsetDSTAdjustment = Double.parseDouble(offset);
					     				offsetDSTAdjustment = offsetDSTAdjustment +1;
					     				offset = String.valueOf(offsetDSTAdjustment);
						
					}
			 
			 // Built with every DST field when the value has more than seven entries, and with
			 // only country and offset otherwise.
			 new DayLightSettingData(country,offset,endDate,timeDiff1,startDate,timeDiff2,endDSTTime,timeDiff3);	
		}else{
			 new DayLightSettingData(country,offset);	
			 checkForDayLightSetting = false;			
		}
		
		
		
	} 
	/**
	 *  This is used to check if DST is enabled.
	 */
	private boolean isDSTEnabled(String startDate, String endDate){
				boolean dayLightEnabled = false;
				Calendar rightNow=Calendar.getInstance();	
				// Dates in the file are written as day.month.two-digit year, for example
				// "30.03.24".
				SimpleDateFormat simpleDateFormat= new SimpleDateFormat("dd.MM.yy"); 				
				Date startDateFormat = simpleDateFormat.parse(startDate, new ParsePosition(0)); 
				Date endDateFormat = simpleDateFormat.parse(endDate, new ParsePosition(0)); 			
				Date systemDate = rightNow.getTime();
				int systemDay = systemDate.getDate();
				int systemMonth = (systemDate.getMonth()+1);
				// getYear counts from 1900, so 124 becomes 24 + 2000 = 2024.
				int systemYear = (systemDate.getYear()-100)+2000;				
				String sysChangedDate = String.valueOf(systemDay)+"."+String.valueOf(systemMonth)+"."+String.valueOf(systemYear);				
				// Rebuilding today as text and parsing it again sets the time to midnight, so only
				// the calendar date is compared.
				systemDate = simpleDateFormat.parse(sysChangedDate, new ParsePosition(0));				
				
				// Both comparisons are strict, so the start date itself and the end date both
				// count as outside daylight saving.
				if(systemDate.after(startDateFormat) && systemDate.before(endDateFormat)) {
					
					dayLightEnabled = true;
				}else{
					dayLightEnabled = false;
				}
				return dayLightEnabled;
	}
    
}
