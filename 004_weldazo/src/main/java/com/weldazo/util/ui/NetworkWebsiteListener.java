/*
 * Mouse listener for the support screen's network website link. A click opens that site in a
 * browser when the primary PDP context is open, asks the user to open the connection when it is
 * not, or shows the exit-pointing check screen when GPS is not registered. The click sets the
 * support screen's network flag before anything else. OpenPDPConnectionListener reads that flag to
 * know which site to open once the prompt is answered. Hovering turns the label blue with a hand
 * cursor, and leaving restores its colour.
 */
package com.weldazo.util.ui;

import com.weldazo.cnm.service.ConnectionManager;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.exception.NomailerFoundException;
import com.weldazo.gps.service.GPSManager;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.FileNotFoundException;

//****************************************************************************************
// Name         : NetworkWebsiteListener
// Description  : Handles the event for the network website clicked
//****************************************************************************************

public class NetworkWebsiteListener implements MouseListener
{
    private SupportUI m_supportUI;
    /**
     * Foreground saved by mouseEntered and put back by mouseExited; it is null until the pointer
     * has entered at least once.
     */
    Color color;
    ConnectionManager connHandler;
    boolean bConnectionStatus = true;


    public NetworkWebsiteListener(SupportUI supportUI)
    {
        m_supportUI = supportUI;
    }

    public void mousePressed(MouseEvent aevent)
    {
    }

    public void mouseReleased(MouseEvent aevent)
    {
    }

    public void mouseClicked(MouseEvent aevent)
    {
        BrowserDisplay t_dispBrowserObj = null;
        // Set first so that, if the connection prompt appears, its listener sees the network flag
        // and opens the network site after the answer; on the other two paths the flag stays set.
        m_supportUI.setNetworkFlag(true);
        String t_strNetworkWebSite = m_supportUI.getNetworkWebsite();
        connHandler = ConnectionManager.newInstance();
        boolean bprimaryPDPConnectionStatus = connHandler.isPrimaryPDPContextOpen();
        // Outcomes: registered with the PDP context open opens the browser directly; registered
        // without it shows the prompt; not registered shows the exit-pointing check screen.
        if(GPSManager.getManager().isRegistered())
        {
            if(!bprimaryPDPConnectionStatus)
            {
                try
                {
                    // If the prompt's screen resources cannot be loaded, its constructor throws
                    // FileNotFoundException and the "MMI_9001" message is shown instead.
                    OpenPDPConnectionMessageUI connOpen = new OpenPDPConnectionMessageUI();
                    connOpen.start();
                }
                catch (FileNotFoundException e)
                {
                    MessageHandler m_MsgHandlerObj = MessageHandler.getMessageHandler();
                    MessageHandler.displayMessage("MMI_9001");
                }
            }
            else
            {
                try
                {
                    // Only the construction matters here and the object is not used afterwards; a
                    // NomailerFoundException is reported by showing its message.
                    t_dispBrowserObj = new BrowserDisplay(t_strNetworkWebSite);
                }
                catch(com.weldazo.exception.NomailerFoundException bae)
                {
                    MessageHandler m_MsgHandlerObj = MessageHandler.getMessageHandler();
                    MessageHandler.displayMessage(bae.getMessage());
                }
            }
        }
        else
        {
        try
               {
                       ExitPointingCheckScreen exitUI = new ExitPointingCheckScreen();
                       exitUI.start();
               }
               catch (FileNotFoundException e)
               {
                       MessageHandler m_MsgHandlerObj = MessageHandler.getMessageHandler();
                              MessageHandler.displayMessage("MMI_9001");
               }

        }
    }

    public void mouseEntered(MouseEvent aevent)
    {
        // The colour is saved from the network website label. mouseExited
        // then puts that colour back on the network label.
        color = m_supportUI.getNetworkWebsiteLabel().getForeground();
        m_supportUI.getNetworkWebsiteLabel().setCursor(
            new Cursor(Cursor.HAND_CURSOR));
        m_supportUI.getNetworkWebsiteLabel().setForeground(Color.blue);
    }

    public void mouseExited(MouseEvent aevent)
    {
        m_supportUI.getNetworkWebsiteLabel().setForeground(color);
        m_supportUI.getNetworkWebsiteLabel().setCursor(
            new Cursor(Cursor.DEFAULT_CURSOR));
    }

}
