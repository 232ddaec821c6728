package com.weldazo.sms.ui;

import com.weldazo.commonlib.JOptionDialog;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.log.service.LogController;
import com.weldazo.messaging.service.MessageController;
import com.weldazo.resourcemgt.ResourceManager;
import com.weldazo.sms.resource.MenuItem;
import com.weldazo.sms.service.SMSManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JMenuItem;

/**
 * This class notifies the user about the SMS State
 */
public class RefreshSMSMenu
{

    //-----------------------------------------------------------------------------
    // Instance variables
    //-----------------------------------------------------------------------------

    private static SMSMenubar menuBar;

    //-----------------------------------------------------------------------------
    // Public Methods
    //-----------------------------------------------------------------------------
    /**
     * Shows the message for the given key when the SMS State is 1 and keeps
     * a reference to the SMS menu bar
     */
    public static void notifySMS(boolean enable, String state)
    {
    	String code = "";
        ImageIcon icon = new ImageIcon(ResourceManager.getResourceManager()
                .getResourceURL("com/weldazo/startup/resource/images/Error.gif"));
        // A dialog appears only when st_SMSState is 1. In every other state nothing is shown and
        // menuBar is left unchanged.
        if (SMSManager.st_SMSState == 1)
        {
            String message;
            try
            {
                // state is used as a message key. If the lookup fails, the exception text is
                // logged and shown in its place, so the dialog still appears.
                message = MessageController
                        .getMessage(state);               
            }
            catch(Exception e)
            {
            	
            	try 
            	{
					LogController.getLogController().addLogMsg("event", "error", e.getMessage());					
				}
            	catch (IOException ex)
            	{
            		// This is reached only when logging itself fails. The logging error is then
            		// shown to the user.
            		MessageHandler mh =  MessageHandler.getMessageHandler();
            		MessageHandler.displayMessage(ex.getMessage());
				}
            	message = e.getMessage();
            	
            	
            }
            JOptionDialog.showMessageDialog(null, message, "",
                    JOptionDialog.WARNING_MESSAGE, icon);

            menuBar = InmarsatSMS.m_smsMenubar;
        }
    }

    /**
     * Gets the names of the menu items that require a connection
     * @param menuList
     *            List of menuItem objects
     * @return List list of disables menu item name
     */
    private static List getDisabledMenuObjects(List menuList)
    {
        // Keeps only the names of items that need a connection, in list order. An empty list
        // yields an empty result.
        List rObj = new ArrayList();
        for(int i=0; i < menuList.size(); i++)
        {
            MenuItem item = (MenuItem) menuList.get(i);
            if (item.isConnRequired())
                rObj.add(item.getMenuName());
        }
        return rObj;
    }// end getDisabledMenuObjects

    /**
     * Changes the state of menu items (enabled/disabled) to enabled/disabled
     * @param isEnable
     *            boolean
     * @param button
     *            JMenuItem
     * @param disableMenuLst
     *            List
     * @return List
     */
    private static List changeMenu(boolean isEnable, JMenuItem button,
            List disableMenuLst)
    {
        for (int i = 0; i < disableMenuLst.size(); i++)
        {

            String menuItemName = (String) disableMenuLst.get(i);
            if (menuItemName
                    .equals(button.getText()))
            {
                if (isEnable)
                    button.setEnabled(false);
                else
                    button.setEnabled(true);

                // This removes the matched name from the caller's list itself. The returned list
                // is that same object.
                disableMenuLst.remove(menuItemName);

            }

        }
        return disableMenuLst;
    }

}
