/*
 * Keeps one tools action, created on the first getShowToolsUIAction call and returned after that.
 * It extends AbstractAction directly and mirrors each setEnabled value onto the toolbar's tools
 * control. Performing it only prints a line to standard output.
 */
package com.weldazo.toolbar.action;

import com.weldazo.toolbar.ui.ToolbarZoneUI;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

public class ShowToolsUIAction extends AbstractAction
{
	private static final long serialVersionUID = 4688351605693225122L;
	private static ShowToolsUIAction showToolsUIAction = null;

	private ShowToolsUIAction()
	{
		super( );
	}

	public void actionPerformed(ActionEvent e)
	{
		System.out.println("ShowToolsUIAction.actionPerformed()");
	}
	public static ShowToolsUIAction getShowToolsUIAction()
	{
		if (showToolsUIAction == null)
		{
			showToolsUIAction = new ShowToolsUIAction();
		}

		return showToolsUIAction;
	}
	public void setEnabled(boolean b)
	{
		super.setEnabled(b);
		ToolbarZoneUI.getToolbarZoneUI().setToolsEnabled(b);
	}
}
