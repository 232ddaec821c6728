/*
 * Shows help in the main window for the topic named by the public field m_smyAliasName, which
 * starts as "SMSHelpListener" and is read anew on every action.
 */
package com.weldazo.sms.event;

import com.weldazo.help.service.IMDHelpBroker;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class SMSHelpListener implements ActionListener
{
    public String m_smyAliasName ="SMSHelpListener";

    /**
     * Invoked when an action occurs.
     */
    public void actionPerformed(ActionEvent e)
    {
        IMDHelpBroker.getIMDHelpBroker().displayHelpInMainWindow( m_smyAliasName );

    }
}
