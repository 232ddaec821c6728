/*
 * Mouse listener for SupportUI's network quick-start element. A click opens the "quickStart" help
 * topic in the main window. Hovering shows a hand cursor and blue text, and leaving restores the
 * colour saved on entry.
 */
package com.weldazo.util.ui;

import com.weldazo.help.service.IMDHelpBroker;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

public class QuickStartListener implements MouseListener {

	private SupportUI m_supportUI;
	BrowserDisplay browserDisplay=null;
	/**
	 * Foreground saved by mouseEntered for mouseExited to restore; it is null until the pointer
	 * has entered once.
	 */
	Color color;
	public QuickStartListener(SupportUI m_supportUI) {
		this.m_supportUI = m_supportUI;
	} 
	public void mousePressed( MouseEvent e ){}
    public void mouseReleased( MouseEvent e ){}  
    public void mouseClicked( MouseEvent e )
    {
    	BrowserDisplay browserDisplay=null; 
		IMDHelpBroker.getIMDHelpBroker().displayHelpInMainWindow("quickStart"); 
    }
    public void mouseEntered( MouseEvent e )
    {
    	color = m_supportUI.getNetworkQuickStart().getForeground();
    	m_supportUI.getNetworkQuickStart().setCursor(new Cursor(Cursor.HAND_CURSOR));
    	// Blue marks the element as clickable only while the pointer is over it.
    	m_supportUI.getNetworkQuickStart().setForeground(Color.blue);
	}
    public void mouseExited( MouseEvent e )
    {
        m_supportUI.getNetworkQuickStart().setForeground(color);
		
		m_supportUI.getNetworkQuickStart().setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
	}
}
