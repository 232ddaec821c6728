/*
 * Comparator that orders Message objects by time stamp (sort type 0) or by name (sort type 1). The
 * sort type and both direction flags are static, so all instances share them. Constructing with a
 * type stores it and flips that type's direction, while the no-argument constructor and
 * getComparator() reuse whatever state is left. Any other sort type makes every pair compare as
 * equal.
 */
package com.weldazo.sms.service;

import com.weldazo.log.service.LogController;
import com.weldazo.messaging.service.MessageController;
import com.weldazo.sms.bo.Message;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;

public class MessageListHelper implements Comparator
{

    /**
     * Last sort type given to the int constructor; read by compare() in every instance.
     */
    private static int m_nSortType = 0;

    private static boolean bNameAscending = false;

    private static boolean bDateAscending = false; // descending sort on
                                                    // message time

    public MessageListHelper()
    {
    }

    /**
     * Each construction with type 0 or 1 toggles that type's direction. Both flags start false, so
     * the first date sort and the first name sort are ascending, and the next ones descending.
     */
    public MessageListHelper(int nSortType)
    {
        m_nSortType = nSortType;
        switch (nSortType)
        {
            case 0:
                if (!bDateAscending)
                {
                    bDateAscending = true;
                } else
                {
                    bDateAscending = false;
                }
                break;
            case 1:
                if (!bNameAscending)
                {
                    bNameAscending = true;
                } else
                {
                    bNameAscending = false;
                }
                break;
            default:

        }
    }

    public int compare(Object o1, Object o2)
    {
        int compareValue = 0;
        Message c1 = (Message) o1;
        Message c2 = (Message) o2;

        try
        {
            if (m_nSortType == 0) // sort messages on the received date.
            {
                System.err.println(c1.getTime() + " " + c2.getTime());
                String s1 = c1.getTime();
                String s2 = c2.getTime();
               
                // Messages without a time compare as equal.
                if (s1.equals("") || s2.equals(""))
                {
                    
                }            
                else
                {    
                    // strip the zone offset before parsing
                    int pos = s1.indexOf("+");
                    // The date part uses only "/", "," and ":", so the first "+", or failing that
                    // the first "-", marks the zone offset. A stamp ending in "+22" or "-14" is
                    // cut just before the sign, and one with neither is parsed whole.
                    if( pos == -1 )
                    {	
                        pos = s1.indexOf("-");
                        if( pos != -1 )
                            s1 = s1.substring(0,pos);
                    }
                    else
                    {	
                        s1 = s1.substring(0,pos);
                    }
                    
                    pos = s2.indexOf("+");
                    if( pos == -1 )
                    {	
                        pos = s2.indexOf("-");
                        if( pos != -1 )
                            s2 = s2.substring(0,pos);
                    }
                    else
                    {	
                        s2 = s2.substring(0,pos);
                    }
                    
                    // With the offsets dropped, two stamps are compared by their clock fields
                    // alone.
                    SimpleDateFormat formatter = new SimpleDateFormat ("yy/MM/dd,HH:mm:ss");
                    Date d1 = formatter.parse(s1);
                    Date d2 = formatter.parse(s2);
                    // sort Date in descending order
                    if (!bDateAscending)
                    {

                        compareValue = d2.compareTo(d1);
                    }
                    // sort Date in ascending order
                    else
                    {
                        compareValue = d1.compareTo(d2);
                    }
                    System.err.println(bDateAscending + " " + compareValue);
                }
            } else if (m_nSortType == 1) // sort on contacts name only
            {
                // Names are compared with String.compareTo, which is case-sensitive, in the
                // direction set by bNameAscending.
                String s1 = c1.getName();
                String s2 = c2.getName();
                if (bNameAscending)
                {
                    compareValue = s1.compareTo(s2);
                } else
                {
                    compareValue = s2.compareTo(s1);
                }
            }
        } 
        catch (ParseException e)
        {
            // If either stamp cannot be parsed, compareValue stays 0 and the SMS_0023 text is
            // logged as an event error. Any failure while logging is ignored.
            try
            {
                String strErrorMessage = "";
                strErrorMessage = MessageController.getMessage("SMS_0023");
                LogController.getLogController().addLogMsg("event", "error", strErrorMessage);   
            } catch (Exception e1)
            {               
                                
            }  
        }
        return compareValue;
    }

    /**
     * Returns a fresh instance built without a sort type, so it uses the current shared type and
     * directions without toggling them.
     */
    public MessageListHelper getComparator()
    {
        return new MessageListHelper();
    }

}
