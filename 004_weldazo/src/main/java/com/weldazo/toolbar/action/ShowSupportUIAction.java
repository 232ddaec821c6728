/*
 * Keeps one support action, built on the first getShowSupportUIAction call and reused after that.
 * Every setEnabled value is applied to the action and to the toolbar's support control. Triggering
 * it does nothing, because actionPerformed is empty.
 */
package com.weldazo.toolbar.action;

import com.weldazo.toolbar.ui.ToolbarZoneUI;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

public class ShowSupportUIAction extends AbstractAction
{
	private static final long serialVersionUID = 4088317353756837767L;
	private static ShowSupportUIAction showSupportUIAction = null;

	private ShowSupportUIAction()
	{
		super( );
	}
	public void actionPerformed(ActionEvent e)
	{
	}
	static public ShowSupportUIAction getShowSupportUIAction()
	{
		if (showSupportUIAction == null)
		{
			showSupportUIAction = new ShowSupportUIAction();
		}
		
		return showSupportUIAction;
	}
	public void setEnabled(boolean b)
	{
		super.setEnabled(b);
		ToolbarZoneUI.getToolbarZoneUI().setSupportEnabled(b);
	}
}
