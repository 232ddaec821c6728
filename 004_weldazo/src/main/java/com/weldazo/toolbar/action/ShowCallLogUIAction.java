/*
 * Hands out one call-log action, built on the first getShowCallLogUIAction call and returned after
 * that. Its setEnabled gives the action's own flag and the toolbar's call-log control the same
 * value. Performing the action only prints a line to standard output.
 */
package com.weldazo.toolbar.action;

import com.weldazo.toolbar.ui.ToolbarZoneUI;

import java.awt.event.ActionEvent;

public class ShowCallLogUIAction extends ToolbarButtonAction
{
	private ShowCallLogUIAction()
	{
		super( );
	}

	private static final long serialVersionUID = 2131833602645610664L;
	private static ShowCallLogUIAction showCallLogUIAction = null;

	public void actionPerformed(ActionEvent e)
	{
		System.out.println("ShowCallLogUIAction.actionPerformed()");
	}

	public static ShowCallLogUIAction getShowCallLogUIAction()
	{
		if (showCallLogUIAction == null)
		{
			showCallLogUIAction = new ShowCallLogUIAction();
		}

		return showCallLogUIAction;
	}
	public void setEnabled(boolean b)
	{
		super.setEnabled(b);
		ToolbarZoneUI.getToolbarZoneUI().setCallLogEnabled(b);
	}
}
