package com.weldazo.sms.service;

import com.weldazo.sms.bo.Message;

import java.util.Comparator;

/**
 * Helper class to sort DraftSMS list according to the composed status:
 * messages with both address and text come first.
 */
public class DraftListHelper implements Comparator{
    /**
     * Returns -1 when only the first message has both address and text, 1 when only the second has
     * them, and 0 otherwise. Address and text must be non-null.
     */
    public int compare(Object o1, Object o2){
        Message msg1 = (Message) o1;
        Message msg2 = (Message) o2;
        int compare = 0;
        
        String addr1 = msg1.getAddress();
        String addr2 = msg2.getAddress();
        String text1 = msg1.getText();
        String text2 = msg2.getText();
        
        int compose1 = (addr1.equals("") || text1.equals("")) ? 1 : 2;
        int compose2 = (addr2.equals("") || text2.equals("")) ? 1 : 2;
        
        if(compose1 > compose2)
            compare = -1;
        else if(compose1 < compose2)
            compare = 1;        

        return compare;
    }
}
