/*
 * Shows a context menu for a connection icon on a popup click, but only while the GPS manager
 * reports it is registered.
 */
package com.weldazo.cnm.ui;

import com.weldazo.gps.service.GPSManager;

import java.awt.Component;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * This class handles the creation of context menu for each connection icon
 *  
 *
 */
public class ConnectionUpdateListener extends MouseAdapter
{
  @Override
public void mouseReleased(MouseEvent e)
  {
      if(GPSManager.getManager().isRegistered()){
          showPopUpMenu(e);
      }
  }
    
  /**
   * Both press and release are handled because platforms differ on which one is the popup trigger;
   * isPopupTrigger screens out the other.
   */
  @Override
public void mousePressed(MouseEvent e)
  {
      if(GPSManager.getManager().isRegistered()){
          showPopUpMenu(e);
      }
  }
    
	private void showPopUpMenu(MouseEvent me)
	{
		// The source must be a ConnectionButton; its id is passed to LaunchTab.getUIInfo and to
		// the popup.
		int conId = ((ConnectionButton)me.getSource()).getConnId();

		if(me.isPopupTrigger())
		{
			System.out.println("");
			LaunchTab.getLaunchTab();
			LaunchTab.getUIInfo(new Integer(conId));
			new ConnectionIconPopup(conId).createPopupMenu().show(
						(Component) me.getSource(), me.getX(), me.getY());
		}
	}
}
