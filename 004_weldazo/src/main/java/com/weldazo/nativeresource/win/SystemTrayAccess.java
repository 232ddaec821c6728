/*
 * Shows connection state as a tray icon, created only when the security manager's system tray
 * setting asks for it; otherwise trayIcon stays null and each public method returns at once.
 * updateSystemTrayIcon keeps a Disconnect popup item for any nonzero state, sets a fixed image and
 * tooltip for states other than 2, and for state 2 starts a thread running run to flash two
 * images. m_lastState ties calls together, so that thread starts once on entering state 2 and is
 * interrupted and joined on leaving it.
 */
package com.weldazo.nativeresource.win;

import com.weldazo.nativeresource.SystemIcon;
import com.weldazo.systray.ui.SysTrayDisconnectListener;
import com.weldazo.systray.ui.SysTrayIconListener;

import java.awt.AWTException;
import java.awt.Image;
import java.awt.MenuItem;
import java.awt.PopupMenu;
import java.awt.SystemTray;
import java.awt.TrayIcon;
import java.net.URL;

import javax.swing.ImageIcon;

/**
 * Implements SystemIcon interface for windows platform.
 * Handles the indications that need to be displayed in the system tray.
 */

public class SystemTrayAccess implements Runnable,SystemIcon
{
	private static final String resourcePath = "/com/weldazo/startup/resource/";
	private boolean m_sysTrayIconReqd = false;
	private PopupMenu popup = new PopupMenu();
	private MenuItem disconnectItem = null;
	
	private boolean m_menuItemAdded = false;
	
	public Thread m_flashIconThr = null;
	
	private TrayIcon trayIcon = null ;
	private int m_lastState = 0 ;
	
	final SystemTray tray = SystemTray.getSystemTray();
	/**
	 * Entries 2 and 3 are the two frames of the streaming flash.
	 */
	private String iconFiles[] = {"noconnect.gif", "background.gif","streaming.gif","streaming1.gif" };
	private String iconTitles[] = {"No connections open", "Connections open - Background Class","Connections open - Streaming Class","Connections open - Streaming Class" };
	
	public SystemTrayAccess()
	{
		checkSystemTrayConfig();
		
		if (!m_sysTrayIconReqd)
			return;
	
		String iconName = resourcePath+iconFiles[0];
		
		trayIcon = new TrayIcon(loadImage(iconName));
		trayIcon.setToolTip(iconTitles[0]);
		
		trayIcon.addActionListener(new SysTrayIconListener());
			
		try 
		{
			tray.add(trayIcon);
		}
		catch (AWTException e)
		{
			e.printStackTrace();
		}
		
		disconnectItem = new MenuItem("Disconnect");		
		disconnectItem.addActionListener(new SysTrayDisconnectListener());
		
	}
	
	private void checkSystemTrayConfig()
	{
		m_sysTrayIconReqd = com.weldazo.security.service.SecurityManager.getSecurityManager().getSystemTrayStatus();		
	}
	
	/**
	 * A missing resource is reported on standard error and yields null.
	 */
	private static Image loadImage( String path ) {
	    URL imgURL = SystemTrayAccess.class.getResource( path );
	    if ( imgURL != null )
	      return ( new ImageIcon( imgURL ).getImage() );
	    else {
	      System.err.println( "Resource not found: "
	                          + path );
	      return null;
	    }
	  }
	
	public void updateSystemTrayIcon(int iconIndex)
	{
		if (!m_sysTrayIconReqd)
			return;
		
		if (iconIndex == 0)
		{
			if(popup.getItemCount() > 0)
			{
				popup.remove(disconnectItem);
			}
			m_menuItemAdded = false;
			System.out.println("Removed the popup menu");
		}
		else
		{ 
			if (!m_menuItemAdded)
			{
				popup.add(disconnectItem);
				m_menuItemAdded = true;
				trayIcon.setPopupMenu(popup);
				System.out.println("popup added");				
			}
		}
		
		// the streaming state flashes the icon from a separate thread
		if (iconIndex == 2)
		{
			// Repeated calls with 2 keep the one flasher that is already running.
			if (m_lastState != 2)
			{
				m_flashIconThr = new Thread ( this);		
				m_flashIconThr.start();
			}
		}
		else
		{
			if (m_flashIconThr!=null)
			{
				if(m_lastState == 2)
				{
					m_flashIconThr.interrupt();
					try
					{
						// Waiting for the flasher to end stops it from overwriting the image set
						// below.
						m_flashIconThr.join();
					}
					catch (InterruptedException e)
					{
						Thread.currentThread().interrupt();
					}
				}
			}
			// Reached for every index but 2, which must lie in 0 to 3; 1, for example, shows
			// background.gif with its tooltip.
			String iconName = resourcePath+iconFiles[iconIndex];
			trayIcon.setImage(loadImage(iconName));
			trayIcon.setToolTip(iconTitles[iconIndex]);
		}
		m_lastState = iconIndex;
	}
	
	public void updateSystemTrayLabel(String newLabel)
	{
		if (!m_sysTrayIconReqd)
			return;
		
		trayIcon.setToolTip(newLabel);
	}

	public void run() 
	{
		try {
			
			while (true)
			{
				String iconName = resourcePath+iconFiles[2];
				trayIcon.setImage(loadImage(iconName));
				trayIcon.setToolTip(iconTitles[2]);

				// Each cycle shows streaming.gif for 2000 ms, then streaming1.gif for 100 ms; an
				// interrupt during a sleep ends the thread.
				Thread.sleep(2000);
				
				iconName = resourcePath+iconFiles[3];
				trayIcon.setImage(loadImage(iconName));
				trayIcon.setToolTip(iconTitles[3]);
				Thread.sleep(100);				
			}
		} 
		catch (InterruptedException e) 
		{
			e.printStackTrace();
		}
		
	}
	
	public static void main(String s[])
	{
		
	}
}
