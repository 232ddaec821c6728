/*
 * Supplies a comparator that orders messages by their time text, compared as case-insensitive
 * strings rather than parsed dates, so time-zone suffixes also count as text.
 */
package com.weldazo.sms.service;

import com.weldazo.sms.bo.Message;

import java.util.Comparator;

/**
 * Helper class for InboxList order
 */
public class InboxListOrderHelper {

    class InboxListOrderComparator implements Comparator{
        public int compare(Object o1, Object o2){
            Message msg1 = (Message) o1;
            Message msg2 = (Message) o2;

            String time1 = msg1.getTime();
            String time2 = msg2.getTime();
            
            // Negating time2-versus-time1 gives ascending order: for time1 "21/05/01" and time2
            // "22/05/01" the inner result is positive, so this returns negative and msg1 sorts
            // first.
            return -time2.compareToIgnoreCase(time1);           
        }
    }

    public Comparator getComparator() {
        return new InboxListOrderComparator();
    }
}
