package com.weldazo.startup.event;

import com.weldazo.startup.ui.LaunchPadUI;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * This class is used to update the launch pad to display the data tab.
 *
 * @see com.weldazo.startup.event.ChangeSatelliteAction
 *
 */
public class ChangeSatelliteAction extends AbstractAction {

    /**
     * Single shared instance. The constructor is private, so callers must use
     * getChangeSatelliteAction.
     */
    private static ChangeSatelliteAction changeSatelliteAction = new ChangeSatelliteAction();	

	/**
	 * For Serializable
	 */
	private static final long serialVersionUID = -7678606140422722908L;

	private ChangeSatelliteAction()
	{
	
	}
	/**
	 * This performs the action when the satellite is changed by user.
	 *
	 */
	public void actionPerformed(ActionEvent ae) {

		System.out.println("ChangeSatelliteAction.actionPerformed()");
		// Only switches the launch pad to its data tab. Nothing is read from the event.
		LaunchPadUI.getLaunchPadUI().updateUIToDisplyDataTab();
	}
	
	public static ChangeSatelliteAction getChangeSatelliteAction()
	{		
		return changeSatelliteAction;
	}

}
