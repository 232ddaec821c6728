/*
 * Keeps one shared register-with-network action and copies its enabled state to the toolbar's
 * register control and to the "Register with network" menu entry when that entry exists. Enabling
 * depends on the launch pad and GPS state; disabling always goes through. Triggering the action
 * hands off to the GPS manager.
 */
package com.weldazo.toolbar.action;

import com.weldazo.gps.model.GPSDataModel;
import com.weldazo.gps.service.GPSManager;
import com.weldazo.menu.MenuZoneUI;
import com.weldazo.startup.model.LaunchPadModel;
import com.weldazo.toolbar.ui.ToolbarZoneUI;

import java.awt.event.ActionEvent;

public class RegisterAction extends ToolbarButtonAction
{


	private static final long serialVersionUID = -3981072471121815733L;

	private static RegisterAction registerAction = null;

	
	private RegisterAction()
	{
		super();
	}

	/**
	 * Created on the first call and reused after that, so every caller shares one enabled state.
	 */
	public static RegisterAction getRegisterAction()
	{
		if(registerAction == null)
			registerAction = new RegisterAction();
		
		return registerAction;
	}

	public void setEnabled(boolean isEnabled)
	{
		if(isEnabled == true)
		{
			// A request to enable is dropped, and all three controls stay as they were, unless the
			// unit is connected, a GPS type is known and that type is not ACQUIRING.
			if(LaunchPadModel.getLaunchPadModel().isConnectedToUT() && 
					GPSManager.getManager().getGpsType() != null &&
					!GPSDataModel.GpsType.ACQUIRING.equals(GPSManager.getManager().getGpsType()))
			{
				super.setEnabled(isEnabled);
				ToolbarZoneUI.getToolbarZoneUI().setRegisterEnabled(isEnabled);
				if(MenuZoneUI.menus.get("Register with network")!=null)
					MenuZoneUI.menus.get("Register with network").setEnabled(isEnabled);
			}
		}
		else
		{
			super.setEnabled(isEnabled);
			ToolbarZoneUI.getToolbarZoneUI().setRegisterEnabled(isEnabled);
			if(MenuZoneUI.menus.get("Register with network")!=null)
				MenuZoneUI.menus.get("Register with network").setEnabled(isEnabled);
		}
	}

	public void actionPerformed(ActionEvent e)
	{
		System.out.println("RegisterWithNetworkAction.actionPerformed() "+isEnabled());
		GPSManager.getManager().endExitPoiting();
	}

	
}
