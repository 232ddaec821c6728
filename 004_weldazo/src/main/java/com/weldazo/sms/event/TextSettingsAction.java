/*
 * Supplies a single shared action, built eagerly behind a private constructor, that calls
 * SMSResourceManager.readMsgClassAndVP and then passes the same event to a new
 * ConfigureSMSListener on every action.
 */
package com.weldazo.sms.event;

import com.weldazo.sms.service.SMSResourceManager;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

public class TextSettingsAction extends AbstractAction
{
    private static TextSettingsAction textSettingAction = new TextSettingsAction();

    //Private Constructor
    private TextSettingsAction()
    {}

    public void actionPerformed(ActionEvent event)
    {
        SMSResourceManager.readMsgClassAndVP();
        new ConfigureSMSListener().actionPerformed(event);
    }

    public static TextSettingsAction getTextSettingsAction()
    {
        return textSettingAction;
    }
}
//end of class
