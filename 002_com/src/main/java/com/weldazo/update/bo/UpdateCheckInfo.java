package com.weldazo.update.bo;

import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.update.ui.UpdateCheckScreen;

import java.io.FileNotFoundException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Map;
import java.util.TimeZone;

/**
 * This class holds the respective information for check updates.
 * <p>
 * This class contains information for:
 * <ul>
 * <li> Last check update date time.
 * <li> Next check update date time.
 * <li> Whether the user wants to check each update or not.
 * <li> Schedule on what day / time the update has to run.
 * </ul>
 *  
 */
public class UpdateCheckInfo
{
	/**
	 * Both date-time strings use the pattern yy/MM/dd HH:mm:ss, for example 12/02/10 14:30:00,
	 * with a two-digit year. m_strNextDateTime is rewritten in that same pattern by getNextDate.
	 */
	private String m_strLastDateTime;	
	private String m_strNextDateTime;
	private String m_strSchedule;
	private String m_strStatus;

	/**
	 * These flags only store the user's choices. Nothing in this class reads them.
	 */
	private boolean m_bChkLaunchPad;
	private boolean m_bChkBGAN;
	private boolean m_bChkTCPAcc;
	private boolean m_bChk3rdParty;
	private boolean m_bTerrCon;
	private boolean m_bSatCon;
	
	/**
	 * Default constructor.
	 *
	 */
	
	public UpdateCheckInfo() 
	{
		// All strings start null. setLastDateTime and setSchedule must be called before any of the
		// date methods, which parse the last date time and read the schedule.
		m_strLastDateTime = null;
		m_strNextDateTime = null;
		m_strSchedule     = null;
		m_strStatus       = null;

		m_bChkLaunchPad   = false;
		m_bChkBGAN        = false;
		m_bChkTCPAcc      = false;
		m_bChk3rdParty    = false;
		m_bTerrCon        = false;
		m_bSatCon         = false;
	}
	
	/**
	 * Constructor.
	 * <p>
	 * This constructor is used for initializing the last date time, next date time, schedule, check updates status, which version to check.
	 *
	 */
	
	public UpdateCheckInfo(String strLastDateTime, String strNextDateTime, String strSchedule, String strStatus, boolean bChkLaunchPad, boolean bChkBGAN, boolean bChkTCPAcc, boolean bChk3rdParty, boolean bTerrCon, boolean bSatCon)
	{
		m_strLastDateTime = strLastDateTime;
		m_strNextDateTime = strNextDateTime;
		m_strSchedule     = strSchedule;
		m_strStatus       = strStatus;

		m_bChkLaunchPad   = bChkLaunchPad;
		m_bChkBGAN        = bChkBGAN;
		m_bChkTCPAcc      = bChkTCPAcc;
		m_bChk3rdParty    = bChk3rdParty;
		m_bTerrCon	       = bTerrCon;
		m_bSatCon         = bSatCon;
	}
	
	/**
	 * Provides the last check update date time.
	 * 
	 * @return String It will return the last date time.
	 */	
	
	public String getLastDateTime()
	{
		return m_strLastDateTime;
	}

	/**
	 * Get the last date of the update check.
	 * <p>This method returns the last update check date in format dd MMM yy (eg, 10 Feb 12).
	 *
	 * @return String It will return the last date.
	 */	

	public String getLastDate()
	{
		// m_strLastDateTime must be non-null and match this pattern. With a ParsePosition, parse
		// returns null on a mismatch instead of throwing, and the format call below then fails.
		SimpleDateFormat objSimpleDate = new SimpleDateFormat("yy/MM/dd HH:mm:ss"); 
		String strLastDateTime   = m_strLastDateTime;
		Date objLastDateTime  = objSimpleDate.parse(strLastDateTime, new ParsePosition(0));  

		//Date for GUI display screen.
		SimpleDateFormat objGUIFormat = new SimpleDateFormat("dd MMM yy"); 
		// For example, 12/02/10 14:30:00 becomes 10 Feb 12. The month name follows the default
		// locale.
		return objGUIFormat.format(objLastDateTime);

	}
	
	/**
	 * Sets the last check updates date time.
	 * 
	 * @param strLastDateTime	Last date time.
	 */		
	
	public void setLastDateTime(String strLastDateTime)
	{
		m_strLastDateTime = strLastDateTime;
	}	    	
	
	/**
	 * Provides the next check update schedule date time.
	 * 
	 * @return String It will return the next date time.
	 */	
	
	public String getNextDateTime()
	{
		return m_strNextDateTime;
	}
	
	/**
	 * Get the next schedule date of the update check.
	 * <p>This method returns the next update schedule date in format dd MMM yy (eg, 10 Feb 12).
	 * It also stores the next date time computed from the last date time and the schedule.
	 *
	 * @return String It will return the next date.
	 */
	
	public String getNextDate()
	{
		SimpleDateFormat objSimpleDate = new SimpleDateFormat("yy/MM/dd HH:mm:ss"); 
		String strLastDateTime   = m_strLastDateTime;
		Date objLastDateTime  = objSimpleDate.parse(strLastDateTime, new ParsePosition(0));  

		// The next date is the last date plus the schedule length. When the schedule matches no
		// label, getScheduleTime returns 0 and the next date equals the last date.
		Date objNextDate     = new Date(objLastDateTime.getTime()+getScheduleTime());

		//Date for GUI display screen.
		SimpleDateFormat objGUIFormat = new SimpleDateFormat("dd MMM yy"); 
		String strGUIDate    = objGUIFormat.format(objNextDate);

		// This getter also stores the next date time, in the parse pattern, so the value read back
		// by getNextDateTime matches the displayed date.
		m_strNextDateTime = objSimpleDate.format(objNextDate);

		return strGUIDate;

	}
	
	/**
	 * Sets the next date time.
	 * <p>The next check update operation will run based on this date time.
	 * 
	 * @param strNextDateTime	Next date time.
	 */	
	
	public void setNextDateTime(String strNextDateTime)
	{
		m_strNextDateTime = strNextDateTime;
	}	
	

	/**
	 *
	 *This method returns the time passed since the next scheduled update (negative while it is still ahead).
	 * @return long Time in milli seconds from the next update schedule to now.
	 */
	
	public long getElapsedTime()
	{
		// The time zone does not change the instant. Both sides are compared as epoch
		// milliseconds, and the parse uses the default zone as well.
		TimeZone objTimeZone = TimeZone.getDefault();
		GregorianCalendar objGregorianCalendar = new GregorianCalendar(objTimeZone);
		Date objToday = objGregorianCalendar.getTime();

		SimpleDateFormat objSimpleDate = new SimpleDateFormat("yy/MM/dd HH:mm:ss"); 
		String strLastDateTime   = m_strLastDateTime;
		Date objLastDateTime  = objSimpleDate.parse(strLastDateTime, new ParsePosition(0));  

		// This repeats the computation in getNextDate but does not store the result in
		// m_strNextDateTime.
		Date objNextDate     = new Date(objLastDateTime.getTime()+getScheduleTime());

		// For example, last 12/02/10 00:00:00 with a Weekly schedule gives a next date of 12/02/17
		// 00:00:00. At 12/02/18 00:00:00 this returns 86,400,000, one day overdue. Before the next
		// date the result is negative.
		return objToday.getTime()-objNextDate.getTime();
	}
	
	/**
	 * Provides the schedule on what day / time update has to run.
	 * <p>
	 * The string contains Daily, Weekly and monthly.
	 * @return String It contains on what day / time the update has to run.
	 */	
	
	public String getSchedule()
	{
		return m_strSchedule;
	}
	
	/**
	 *  Sets the check update schedule.
	 *  <p>
	 *  The update has to run based on this schedule. The string contains Daily, Weekly and monthly.
	 * 
	 * @param strSchedule
	 */	
	
	public void setSchedule(String strSchedule)
	{
		m_strSchedule = strSchedule;
	}	
	
	/**
	 * Provides the check status.
	 * 
	 * @return String It contains status.
	 */	
	
	public String getStatus()
	{
		return m_strStatus;
	}
	
	/**
	 *  Sets the check status.
	 * 
	 * @param strStatus
	 */	
	
	public void setStatus(String strStatus)
	{
		m_strStatus = strStatus;
	}

	/**
	 * A missing key yields "" rather than null, so the comparisons in getScheduleTime always get a
	 * non-null label. The cast assumes every value in the map is a String; a null updatesMap gives
	 * "" too.
	 */
	private String getMapValue(Map updatesMap, String key)
	{
		String value = (updatesMap == null) ? null : (String) updatesMap.get(key);
		if(value != null)
		{
			return value;
		}else
		{
			return "";
		}
	}
	
	/**
	 * Gives the schedule time in millisecond.
	 * 
	 * @return long Schedule time based on the input frequency.
	 */	
	
	public long getScheduleTime()
	{
		Map m_CheckUpdatesMap=null;
		try
		{
			ScreenResourceManager screenres = new ScreenResourceManager();
			// The labels are re-read from the screen resources on every call.
			m_CheckUpdatesMap = screenres.getScreenElements ("CheckForUpdates");
		}catch(FileNotFoundException e)
		{
			// On this path m_CheckUpdatesMap stays null, and getMapValue below gives "".
			e.printStackTrace();
		}
		// The labels are written into static fields of UpdateCheckScreen, so every call overwrites
		// values shared with that screen.
		UpdateCheckScreen.m_strDaily  = getMapValue(m_CheckUpdatesMap, "cbDaily");
		UpdateCheckScreen.m_strWeekly  = getMapValue(m_CheckUpdatesMap, "cbWeekly");
		// m_strSchedule must be non-null. It is matched case-insensitively against the screen
		// labels, so it has to hold one of those label texts.
		UpdateCheckScreen.m_strMonthly  = getMapValue(m_CheckUpdatesMap, "cbMonthly");
		//Days to milli seconds
		long lTime = 0;
		//The schedule labels come from the Check for Updates screen resources
		if(m_strSchedule.compareToIgnoreCase(UpdateCheckScreen.m_strDaily)==0)
		{
			//Daily
			lTime = 24 * 60 * 60 * 1000;
		}
		else if(m_strSchedule.compareToIgnoreCase(UpdateCheckScreen.m_strWeekly)==0)
		{
			//Weekly
			lTime = 7 * 24 * 60 * 60 * 1000;
		}
		else if(m_strSchedule.compareToIgnoreCase(UpdateCheckScreen.m_strMonthly)==0)
		{
			//Monthly
			lTime = 30L * (24 * 60 * 60 * 1000);
		}
		// Daily is 86,400,000 ms and Weekly is 604,800,000 ms, both within int range. Monthly is a
		// fixed 30 days, 2,592,000,000 ms, which exceeds the int maximum of 2,147,483,647, so that
		// product is widened with 30L. An unmatched schedule returns 0.
		return lTime;
	}
	
	/**
	 * Check for LaunchPad version.
	 *  <p>
	 * Verifies whether LaunchPad version is checked or not.
	 * @return Boolean value for check box
	 */	
	   
	   public boolean isLaunchPadChecked()
	   {
		   return m_bChkLaunchPad;
	   }
	   
	   public void setLaunchPadUpdate(boolean chkLaunchPad)
	   {
		   m_bChkLaunchPad = chkLaunchPad;
	   }
	   
	   /**
		 * Check for BGAN version.
		 *  <p>
		 * Verifies whether BGAN version is checked or not.
		 * @return Boolean value for check box
		 */	
	   public boolean isBGANChecked()
	   {
		   return m_bChkBGAN;
	   }
	   
	   public void setBGANUpdate(boolean chkBGAN)
	   {
		   m_bChkBGAN = chkBGAN;
	   }
	   
	   /**
		 * Check for TCP Accelerator version.
		 *  <p>
		 * Verifies whether TCP Accelerator version is checked or not.
		 * @return Boolean value for check box
		 */	
	   public boolean isTCPAcceleratorChecked()
	   {
		   return m_bChkTCPAcc;
	   }
	   
	   public void setTCPAcceleratorUpdate(boolean chkTCPAcc)
	   {
		   m_bChkTCPAcc = chkTCPAcc;
	   }
	   
	   /**
		 * Check for 3rd party version.
		 *  <p>
		 * Verifies whether 3rd party version is checked or not.
		 * @return Boolean value for check box
		 */	
	   public boolean is3rdPartyChecked()
	   {
		   return m_bChk3rdParty;
	   }
	   
	   public void set3rdPartyUpdate(boolean chk3rdParty)
	   {
		   m_bChk3rdParty = chk3rdParty;
	   }

	   	   
	   
	   /**
		 * Check whether terrestrial connection or not.
		 * @return Boolean value for terrestrial connection
		 */	
	   public boolean isTerrestrialConnection()
	   {
		   return m_bTerrCon;
	   }
	   
	   public void setTerrestrialConnection(boolean terrCon)
	   {
		   m_bTerrCon = terrCon;
	   }

	   /**
		 * Check whether satellite connection or not.
		 * @return Boolean value for satellite connection
		 */	
	   public boolean isSatelliteConnection()
	   {
		   return m_bSatCon;
	   }
	   
	   public void setSatelliteConnection(boolean satCon)
	   {
		   m_bSatCon = satCon;
	   }
}
