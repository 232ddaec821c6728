/*
 * Closes connections when a menu item fires. Each action event creates a new
 * CloseConnectionHandler, calls closeMMIConnections on it and catches six checked exception types,
 * showing each one's message through MessageHandler. Nothing is kept between events except the
 * debug flag.
 */
package com.weldazo.systray.ui;

import com.weldazo.cif.exception.ConnectionException;
import com.weldazo.cnm.service.CloseConnectionHandler;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.exception.BusinessException;
import com.weldazo.exception.TimeOutException;
import com.weldazo.exception.UTStateFatalException;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;

/**
 * A menu item listener to do close connections(MMI to CMC, UT to UTA)
 */
public class SysTrayDisconnectListener implements ActionListener
{
    /**
     * Set to true and not changed in this class, so every event prints the trace line to standard
     * output.
     */
    private boolean DEBUG = true;

    /**
     * Constructor
     */
    public SysTrayDisconnectListener()
    {
    }

    /**
     * Overriden method to perform the action of closing connections on item selection
     * @param e
     */
    public void actionPerformed(ActionEvent e) 
    {
        if (DEBUG)
        {
            System.out.println("From menuItemSelected");
        }

        // A new handler is built on every event; no handler is reused between clicks.
        CloseConnectionHandler closeHandler = new CloseConnectionHandler();
        try
        {
            // Every listed exception is caught and shown, never rethrown, so actionPerformed
            // returns normally to the caller whatever the outcome.
            closeHandler.closeMMIConnections();
        }
        catch (UTStateFatalException e1)
        {
            MessageHandler.displayMessage(e1.getMessage());
        }
        catch (TimeOutException e1)
        {
            MessageHandler.displayMessage(e1.getMessage());
        }
        catch (ConnectionException e1)
        {
            MessageHandler.displayMessage(e1.getMessage());
        }
        catch (BusinessException e1)
        {
            MessageHandler.displayMessage(e1.getMessage());
        } 
        catch (InterruptedException e1)
        {
            MessageHandler.displayMessage(e1.getMessage());
		}
        catch (IOException e1)
        {
            MessageHandler.displayMessage(e1.getMessage());
		}
	} 
}
