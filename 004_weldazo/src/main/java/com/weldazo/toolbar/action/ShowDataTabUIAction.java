/*
 * Keeps one data-tab action, created on the first getDataTabUIAction call and returned on every
 * later call. It extends AbstractAction directly and mirrors each setEnabled value onto the
 * toolbar's data-tab control. Performing it only prints a line.
 */
package com.weldazo.toolbar.action;

import com.weldazo.toolbar.ui.ToolbarZoneUI;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

public class ShowDataTabUIAction extends AbstractAction
{
	private static final long serialVersionUID = 2653650458040472144L;
	private static ShowDataTabUIAction dataTabUIAction = null;

	private ShowDataTabUIAction()
	{
		super( );
	}

	public void actionPerformed(ActionEvent e)
	{
		System.out.println("ShowDataConnectionUIAction.actionPerformed()");
	}
	
	public static ShowDataTabUIAction getDataTabUIAction()
	{
		if (dataTabUIAction == null)
		{
			dataTabUIAction = new ShowDataTabUIAction();
		}

		return dataTabUIAction;
	}
	public void setEnabled(boolean b)
	{
		super.setEnabled(b);
		ToolbarZoneUI.getToolbarZoneUI().setDataTabEnabled(b);
	}

}
