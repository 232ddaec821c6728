/*
 * Keeps one shared record of the latest GPS fix and network registration state, created on first
 * use by getGPSDataModel. setGpsInformation parses a comma-separated record into two-decimal
 * latitude and longitude, a GpsType, a GpsStatus and, when a date field is present, display and
 * diagnostic date/time strings; the getters return these. setCREGStatus also sets GPSManager's
 * registered flag from the status code. Month names come from the "GPSStatus" screen labels that
 * the constructor loads, so that load must have succeeded before a dated record is parsed.
 */
package com.weldazo.gps.model;

import com.weldazo.commonlib.MessageHandler;
import com.weldazo.commonlib.StringUtilities;
import com.weldazo.gps.service.GPSManager;
import com.weldazo.resourcemgt.ScreenResourceManager;

import java.io.FileNotFoundException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;

public class GPSDataModel 
{
	public enum GpsType
 	{
		_2D, _3D, ACQUIRING, STORED
 	}
 	
 	public enum  GpsStatus 
 	{
 		ALLOWED, BARRED, UNDETERMINED 
 	}
 	public enum  SatelliteVisible
 	{
 		INFO_UNAVAILABLE, NOT_VISIBLE, VISIBLE
 	}
 	
	/**
	 * Created by the first getGPSDataModel call and returned by every later call.
	 */
	private static GPSDataModel dataModel = null;
	/**
	 * -1 means no value has been set yet; the constructor sets all three int statuses to -1.
	 */
	private int m_nCREGStatus;
	private int m_nCREGSetStatus;
	private int m_nExitPointingStatus;
 	private GpsStatus m_objGpsStatus;
 	private GpsType m_objGpsType;
 	
 	private String m_strGpsDate; 
 	private String m_strGpsTime; 
 	private String m_strLatitude; 
 	private String m_strLongitude; 
 	private String m_strDiagnosticDt; 
 	/**
 	 * Screen labels used for month names; stays null if loading fails, because both catch blocks
 	 * only display the message.
 	 */
 	private Map m_screenLabelsHashMap;
 	
	public static GPSDataModel getGPSDataModel()
	{
		if(dataModel ==null)
		{
			dataModel  = new GPSDataModel();
		}
		return dataModel;
	}
	/**
	 * Constructor that accesses resource manager to get screen labels
	 * */
	private GPSDataModel()
	{
		// Int statuses start at -1 and the object and string fields start null until a setter or
		// setGpsInformation fills them.
		m_nCREGStatus =-1;
		m_nCREGSetStatus = -1;
		m_nExitPointingStatus = -1;
		m_objGpsStatus = null;
		m_objGpsType = null;
		m_strGpsDate =  null;
		m_strGpsTime =  null;
		m_strLatitude =  null;
		m_strLongitude =  null;
		m_strDiagnosticDt =  null;
		
		try
		{
			m_screenLabelsHashMap = ScreenResourceManager.getScreenElements("GPSStatus");
		}
		catch (FileNotFoundException E)
		{
			MessageHandler.getMessageHandler().displayMessage(E.getMessage());
		}
		catch (MissingResourceException E)
		{
			MessageHandler.getMessageHandler().displayMessage(E.getMessage());
		}
		
	}
	
	/**
	 * @return the cREGStatus
	 */
	public int getCREGStatus() 
	{
		return m_nCREGStatus;
	}
	
	/**
	 * Returns an English ordinal suffix with a trailing space, e.g. 22 gives "nd ", 31 gives "st
	 * ", and 11 or 12 fall to the default "th ".
	 */
	private String getDatePrefix(int day)
	{
		String dayPrefix = null;
		switch(day)
		{
			case 1 : 
			case 21 :
			case 31 : dayPrefix="st"; break;
			case 2 : 
			case 22 : dayPrefix="nd";break;
			case 3 :
			case 23 : dayPrefix="rd";break;
			default : dayPrefix="th";
		}
		return dayPrefix + " ";
	}
	
	public int getExitPointingStatus() 
	{
		return m_nExitPointingStatus;
	}
	
	public String getGpsDate() 
	{
		return m_strGpsDate;
	}


	public String getDiagnosticDate() 
	{
		return m_strDiagnosticDt;
	}


	/**
	 * @return the gpsStatus
	 */
	public GpsStatus getGpsStatus() 
	{
		return m_objGpsStatus;
	}

	public String getGpsTime() 
	{
		return m_strGpsTime;
	}


	public GpsType getGpsType() 
	{
		return m_objGpsType;
	}


	public String getLatitude() 
	{
		return m_strLatitude;
	}


	public String getLongitude() 
	{
		return m_strLongitude;
	}

	/**
	 * @param status the cREGStatus to set
	 */
	public void setCREGStatus(int status)
	{
		m_nCREGStatus = status;
		
		// Codes 0, 2, 3 and 4 mark the unit as not registered, 1 and 5 as registered; any other
		// code is stored but leaves GPSManager unchanged.
		switch(status)
		{
		case 0:
		case 2: 
		case 3: 
		case 4: GPSManager.getManager().setRegistered(false);break;
		case 1: 
		case 5: GPSManager.getManager().setRegistered(true);break;
		}
	}
	
	public void setExitPointingStatus(int status)
	{
		m_nExitPointingStatus=status;	
	}
	/**
	 * Parses the incoming string and assigns the GPS information to various variables
	 * */
	public void setGpsInformation(String str)
	{ 	
		// Fields in order are latitude, longitude, type, status, then an optional yy/MM/dd date
		// and an HH:mm time, any of them possibly quoted; fewer than four fields throws
		// ArrayIndexOutOfBoundsException.
		String []temp=str.split(",");
		System.out.println("GPSDataModel.setGpsInformation()"+ temp[0] +"--"+ temp[1]);
		
		// UK symbols make the decimal separator '.', whatever the default locale; e.g. "51.5074"
		// becomes "51.51".
		DecimalFormat df  = new DecimalFormat("##0.00",	new DecimalFormatSymbols(Locale.UK));
		m_strLatitude = df.format(new Double(temp[0]));
		m_strLongitude = df.format(new Double(temp[1]));
		String gpsType = StringUtilities.removeDoubleQuotes(temp[2].trim());
		
		// Enum constants cannot start with a digit, so "2D" and "3D" become "_2D" and "_3D" before
		// valueOf; any other unknown type throws IllegalArgumentException.
		if(gpsType.equalsIgnoreCase("2D") || gpsType.equalsIgnoreCase("3D"))
		 gpsType="_"+gpsType;
		m_objGpsType = GpsType.valueOf(StringUtilities.removeDoubleQuotes(gpsType.toUpperCase().trim()));
		// The status text must match ALLOWED, BARRED or UNDETERMINED after upper-casing, or
		// valueOf throws.
		m_objGpsStatus = GpsStatus.valueOf(StringUtilities.removeDoubleQuotes(temp[3].toUpperCase().trim()));
		
		// A fifth field holding just a pair of quotes counts as no date, the same as a record with
		// only four fields.
		if(temp.length>4 && !temp[4].equalsIgnoreCase("\"\""))
		{
			temp[4]=StringUtilities.oldReplace(temp[4], "\"", "");
			SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yy/MM/dd");
			SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("dd MMM yyyy, HH:mm:ss");
			try 
			{
				Date d = simpleDateFormat.parse(temp[4]);
				m_strDiagnosticDt = simpleDateFormat.format(d);
				// Builds day, ordinal suffix in superscript markup, then month label; e.g. day 5
				// gives "5<sup>th </sup>" followed by the label for its month.
				m_strGpsDate = "" + d.getDate();
				m_strGpsDate =  m_strGpsDate + "<sup>" + getDatePrefix(d.getDate()) + "</sup>";
				// getMonth is zero-based, so 0 is January and 11 is December.
				switch (d.getMonth()) 
				{
					case 0: m_strGpsDate =  m_strGpsDate + (String)m_screenLabelsHashMap.get("jan");break;
					case 1: m_strGpsDate =  m_strGpsDate + (String)m_screenLabelsHashMap.get("feb");break;
					case 2: m_strGpsDate = m_strGpsDate + (String)m_screenLabelsHashMap.get("mar");break;
					case 3: m_strGpsDate = m_strGpsDate + (String)m_screenLabelsHashMap.get("apr");break;
					case 4: m_strGpsDate = m_strGpsDate + (String)m_screenLabelsHashMap.get("may");break;
					case 5: m_strGpsDate = m_strGpsDate + (String)m_screenLabelsHashMap.get("jun");break;
					case 6: m_strGpsDate = m_strGpsDate + (String)m_screenLabelsHashMap.get("jul");break;
					case 7: m_strGpsDate = m_strGpsDate + (String)m_screenLabelsHashMap.get("aug");break;
					case 8: m_strGpsDate = m_strGpsDate + (String)m_screenLabelsHashMap.get("sep");break;
					case 9: m_strGpsDate = m_strGpsDate + (String)m_screenLabelsHashMap.get("oct");break;
					case 10: m_strGpsDate = m_strGpsDate + (String)m_screenLabelsHashMap.get("nov");break;
					case 11: m_strGpsDate = m_strGpsDate + "December";break;
				}
			} 
			catch (ParseException e) 
			{
				// On a parse failure the trace is printed and the date strings keep their previous
				// values.
				e.printStackTrace();
			}
			
			// A present date means a sixth field is required; without one this throws
			// ArrayIndexOutOfBoundsException.
			temp[5]=StringUtilities.oldReplace(temp[5], "\"", "");
			SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
			try 
			{
				// Parsing then formatting normalises the time, e.g. "7:05" becomes "07:05", which
				// is then appended to the diagnostic date.
				m_strGpsTime = sdf.format(sdf.parse(temp[5]));
				m_strDiagnosticDt = m_strDiagnosticDt + " "+m_strGpsTime;
			} 
			catch (ParseException e) 
			{
				e.printStackTrace();
			}
		}
		else
		{
			// With no date, all three date/time strings are empty rather than null.
			m_strGpsDate = "";
			m_strGpsTime = "";
			m_strDiagnosticDt = "";
		}
	}
	/**
	 * @return the cREGSetStatus
	 */
	public int getCREGSetStatus() 
	{
		return m_nCREGSetStatus;
	}

	/**
	 * @param setstatus the cREGSetStatus to set
	 */
	public void setCREGSetStatus(int setstatus) 
	{
		m_nCREGSetStatus = setstatus;
	}
}
