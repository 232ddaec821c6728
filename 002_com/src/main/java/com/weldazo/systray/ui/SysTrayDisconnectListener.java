/*
 * Reacts to system tray menu events. Selecting the menu item creates a CloseConnectionHandler and
 * asks it to close the connections, while icon clicks only print a trace line. Each of the four
 * exception types caught around the close is reported to the user through the shared
 * MessageHandler, using the exception's message as the error code, and the method then returns.
 * Any other exception propagates to the caller that delivered the event.
 */
package com.weldazo.systray.ui;

import com.weldazo.cif.exception.ConnectionException;
import com.weldazo.cnm.service.CloseConnectionHandler;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.exception.BusinessException;
import com.weldazo.exception.TimeOutException;
import com.weldazo.exception.UTStateFatalException;

import snoozesoft.systray4j.SysTrayMenuEvent;
import snoozesoft.systray4j.SysTrayMenuListener;

/*******************************************************************************
 * SysTrayDisconnectListener handles disconnection mode by calling close
 * connection handler.
 * 
 ******************************************************************************/
public class SysTrayDisconnectListener implements SysTrayMenuListener
{

    /**
     * This is set to true and never changed in this class, so every callback prints its trace line
     * to standard output.
     */
    private boolean DEBUG = true;

    /*
     * (non-Javadoc)
     * 
     * @see snoozesoft.systray4j.SysTrayMenuListener#menuItemSelected(snoozesoft.systray4j.SysTrayMenuEvent)
     */
    public void menuItemSelected(SysTrayMenuEvent e)
    {
        if (DEBUG)
        {
            System.out.println("From menuItemSelected");
        }
        try
        {
            // A new handler is built on each selection, so this listener keeps no connection state
            // between menu selections.
            CloseConnectionHandler cnctHdlr = new CloseConnectionHandler();
            cnctHdlr.closeMMIConnections();
        }
        catch (UTStateFatalException utse)
        {
            // The message text itself is passed to displayMessage as the error code. The other
            // three catch blocks follow the same pattern.
            String errCode = utse.getMessage();
            MessageHandler.getMessageHandler().displayMessage(errCode);
            return;
        }
        catch (TimeOutException toe)
        {
            String errCode = toe.getMessage();
            MessageHandler.getMessageHandler().displayMessage(errCode);
            return;
        }
        catch (ConnectionException ce)
        {
            String errCode = ce.getMessage();
            MessageHandler.getMessageHandler().displayMessage(errCode);
            return;
        }
        catch (BusinessException be)
        {
            String errCode = be.getMessage();
            MessageHandler.getMessageHandler().displayMessage(errCode);
            return;
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see snoozesoft.systray4j.SysTrayMenuListener#iconLeftClicked(snoozesoft.systray4j.SysTrayMenuEvent)
     */
    public void iconLeftClicked(SysTrayMenuEvent e)
    {
        if (DEBUG)
        {
            System.out.println("From menuItemLeftClicked");
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see snoozesoft.systray4j.SysTrayMenuListener#iconLeftDoubleClicked(snoozesoft.systray4j.SysTrayMenuEvent)
     */
    public void iconLeftDoubleClicked(SysTrayMenuEvent e)
    {
        if (DEBUG)
        {
            System.out.println("From menuItemLeftDoubleClicked");
        }
    }

    /**
     * SysTrayDisconnectListener
     */
    public SysTrayDisconnectListener()
    {
        // The constructor does nothing beyond Object's, so a listener has no setup to do before it
        // is registered.
        super();

    }

    /**
     * Main for testing
     * 
     * @param args
     */
    public static void main(String args[])
    {
        // This only constructs a listener without registering it anywhere, so it exercises nothing
        // beyond the constructor.
        SysTrayDisconnectListener listener = new SysTrayDisconnectListener();
    }

}
