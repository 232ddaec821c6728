/*
 * Keeps a single contacts action, created on the first getShowContactsUIAction call. Each
 * setEnabled value is copied onto the toolbar's contacts control, and performing the action does
 * nothing.
 */
package com.weldazo.toolbar.action;

import com.weldazo.toolbar.ui.ToolbarZoneUI;

import java.awt.event.ActionEvent;

public class ShowContactsUIAction extends ToolbarButtonAction
{
	private static final long serialVersionUID = -5121838429615752892L;
	static public ShowContactsUIAction showContactsUIAction = null;

	public void actionPerformed(ActionEvent e)
	{
		
	}

	public void setEnabled(boolean b)
	{
		super.setEnabled(b);
		ToolbarZoneUI.getToolbarZoneUI().setContactsEnabled(b);
	}
	public static ShowContactsUIAction getShowContactsUIAction()
	{
		if (showContactsUIAction == null)
		{
			showContactsUIAction = new ShowContactsUIAction();
		}

		return showContactsUIAction;
	}
}
