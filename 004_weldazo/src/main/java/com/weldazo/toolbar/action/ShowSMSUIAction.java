/*
 * Keeps a single SMS action: the first getShowSMSUIAction call builds it, and later calls return
 * the same object. setEnabled applies the flag to the action and to the toolbar's SMS control.
 * actionPerformed is empty.
 */
package com.weldazo.toolbar.action;

import com.weldazo.toolbar.ui.ToolbarZoneUI;

import java.awt.event.ActionEvent;

public class ShowSMSUIAction extends ToolbarButtonAction
{
	private static final long serialVersionUID = -1933972591286130719L;
	private static ShowSMSUIAction showSMSUIAction = null;

	private ShowSMSUIAction()
	{
		super( );
	}
	public void actionPerformed(ActionEvent e)
	{
	}
	static public ShowSMSUIAction getShowSMSUIAction()
	{
		if (showSMSUIAction == null)
		{
			showSMSUIAction = new ShowSMSUIAction();
		}
		
		return showSMSUIAction;
	}
	public void setEnabled(boolean b)
	{
		super.setEnabled(b);
		ToolbarZoneUI.getToolbarZoneUI().setSmsEnabled(b);
	}
}
