/*
 * Passes the exit action straight to the shared SMSManager instance's exit method. The listener
 * keeps no state of its own.
 */
package com.weldazo.sms.event;

import com.weldazo.sms.service.SMSManager;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ExitSMSListener implements ActionListener
{
    public ExitSMSListener()
    {
    }

    public void actionPerformed(ActionEvent actionevent)
    {
        SMSManager.getObj().exit();
    }
}
