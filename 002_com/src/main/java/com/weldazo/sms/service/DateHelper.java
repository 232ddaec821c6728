/*
 * Builds a timestamp for the current moment in yy/MM/dd,HH:mm:ss form, followed by the signed zone
 * offset.
 */
package com.weldazo.sms.service;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateHelper
{

    public DateHelper() 
    { 
    }
    
    /** Returns the current date and time followed by the zone offset in quarter hours. */
    public static String getCurrentDate()
    {
        Date today = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat("yy/MM/dd,HH:mm:ss"); 
        String strToday = formatter.format(today);
        Calendar cal = Calendar.getInstance();
        cal.setTime(today);
        // Zone plus daylight offset in ms, divided by 900000. For example, +5:30 gives
        // 19800000/900000 = 22, appended as "+22", and -3:30 gives -14. Negative values carry
        // their own minus from valueOf, and zero gets no sign.
        int nZoneOffsetMs = (cal.get(Calendar.ZONE_OFFSET) + cal.get(Calendar.DST_OFFSET))/(1000*60*15);
        if(nZoneOffsetMs > 0)
            strToday += "+";
        strToday += String.valueOf(nZoneOffsetMs); 
         
        return strToday;
    }
}
