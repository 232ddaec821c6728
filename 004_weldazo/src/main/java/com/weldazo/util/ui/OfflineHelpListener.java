/*
 * Mouse listener for the support screen's help label: hovering gives it a blue colour and a hand
 * cursor like the other support links, while a click only prints a line to standard output.
 */
package com.weldazo.util.ui;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

//****************************************************************************************
// Name         : OfflineHelpListener
// Description  : Handles the event for the help clicked
//****************************************************************************************

public class OfflineHelpListener implements MouseListener
{
    private SupportUI m_supportUI;
    /**
     * Colour captured on enter and restored on exit; null until the first enter.
     */
    Color color;

    public OfflineHelpListener(SupportUI supportUI)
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
        System.out.println("Help need to be provided by Alex");
    }

    public void mouseEntered(MouseEvent aevent)
    {
        // Saves the label's current colour before turning it blue, so mouseExited puts back
        // whatever colour it had.
        color = m_supportUI.getNetworkHelp().getForeground();
        m_supportUI.getNetworkHelp().setCursor(
            new Cursor(Cursor.HAND_CURSOR));
        m_supportUI.getNetworkHelp().setForeground(Color.blue);
    }

    public void mouseExited(MouseEvent aevent)
    {
        m_supportUI.getNetworkHelp().setForeground(color);
        m_supportUI.getNetworkHelp().setCursor(
            new Cursor(Cursor.DEFAULT_CURSOR));
    }
}
