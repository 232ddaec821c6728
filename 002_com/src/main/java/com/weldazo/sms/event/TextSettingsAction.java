/*
 * Singleton Swing action that starts the SMS manager and then passes the same event to a new
 * ConfigureSMSListener, so configuration runs after SMSManager.start().
 */
package com.weldazo.sms.event;

import com.weldazo.sms.service.SMSManager;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

public class TextSettingsAction extends AbstractAction
{
    private static TextSettingsAction textSettingAction = new TextSettingsAction();
    
    private TextSettingsAction() 
    {
        super();
    }
    
    public void actionPerformed(ActionEvent event)
    {
        SMSManager.getObj().start();
        new ConfigureSMSListener().actionPerformed(event);
    }
    
    public static TextSettingsAction getTextSettingsAction()
    {
        return textSettingAction;
    }
}
