/*
 * Keeps one shared register action, built on the first getRegisterAction call and reused after
 * that. Its enabled state is kept in step with the toolbar's register control and with the menu
 * item stored under "Register with network". Disabling always goes through. Enabling is applied
 * only when the launch pad reports a UT connection and the GPS manager reports a type that is
 * neither null nor ACQUIRING.
 */
package com.weldazo.toolbar.action;

import com.weldazo.gps.model.GPSDataModel;
import com.weldazo.gps.service.GPSManager;
import com.weldazo.menu.MenuZoneUI;
import com.weldazo.startup.model.LaunchPadModel;
import com.weldazo.toolbar.ui.ToolbarZoneUI;

import java.awt.event.ActionEvent;

import javax.swing.JMenuItem;

public class RegisterAction extends ToolbarButtonAction
{
	private static final long serialVersionUID = -3981072471121815733L;
	private static RegisterAction registerAction = null;

	private RegisterAction()
	{
		super();
	}

	public static RegisterAction getRegisterAction()
	{
		if (registerAction == null)
		{
			registerAction = new RegisterAction();
		}

		return registerAction;
	}

	public void setEnabled(boolean b)
	{
		/**
		 * if we cannot get GPS 
		 * then Don't enable Register button
		 */
		if(b)
		{
			// If any check fails, the request is dropped with no message. For example, with the
			// GPS type ACQUIRING, setEnabled(true) leaves the action, the toolbar and the menu
			// exactly as they were.
			if(LaunchPadModel.getLaunchPadModel().isConnectedToUT())
			{
				if(GPSManager.getManager().getGpsType() != null)
				{
					if (!GPSDataModel.GpsType.ACQUIRING.equals(GPSManager.getManager().getGpsType()))
					{
						super.setEnabled(b);
						ToolbarZoneUI.getToolbarZoneUI().setRegisterEnabled(b);
						// The null check skips the menu step when no entry is stored under that
						// key.
						if(MenuZoneUI.menus.get("Register with network")!=null)
						{
							MenuZoneUI.menus.get("Register with network").setEnabled(b);
						}
					}
				}
			}
		}else
		{
			super.setEnabled(b);
			ToolbarZoneUI.getToolbarZoneUI().setRegisterEnabled(b);
			if(MenuZoneUI.menus.get("Register with network")!=null)
			{
				MenuZoneUI.menus.get("Register with network").setEnabled(b);
			}
		}
		
	}

	public void actionPerformed(ActionEvent e)
	{
		System.out.println("RegisterWithNetworkAction.actionPerformed() " + isEnabled());
		
		GPSManager manager = GPSManager.getManager();
		// Once registered, only the menu item is disabled, and the action and toolbar button keep
		// their state. Otherwise the manager's endExitPoiting is called.
		if(GPSManager.getManager().isRegistered())
		{
			if(MenuZoneUI.menus.get("Register with network")!=null)
			{
				MenuZoneUI.menus.get("Register with network").setEnabled(false);
			}
		}else
		{
			manager.endExitPoiting();
		}

	}

}
