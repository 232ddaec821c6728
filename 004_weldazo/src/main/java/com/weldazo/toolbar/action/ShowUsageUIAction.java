/*
 * Keeps one usage action, built on the first getShowUsageUIAction call and reused after that. Each
 * setEnabled value goes both to the action and to the toolbar's usage control. Performing it only
 * writes a line to standard output.
 */
package com.weldazo.toolbar.action;

import com.weldazo.toolbar.ui.ToolbarZoneUI;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

public class ShowUsageUIAction extends AbstractAction
{
	private static final long serialVersionUID = -809001980978764387L;
	private static ShowUsageUIAction showUsageUIAction = null;

	private ShowUsageUIAction()
	{
		super( );
	}

	public void actionPerformed(ActionEvent e)
	{
		System.out.println("ShowDataConnectionUIAction.actionPerformed()");
	}
	public static ShowUsageUIAction getShowUsageUIAction()
	{
		if (showUsageUIAction == null)
		{
			showUsageUIAction = new ShowUsageUIAction();
		}

		return showUsageUIAction;
	}
	public void setEnabled(boolean b)
	{
		super.setEnabled(b);
		ToolbarZoneUI.getToolbarZoneUI().setUsageEnabled(b);
	}
}
