/*
 * Keeps one data-connection action, built on the first getDataConnectionUIAction call and reused
 * after that. It extends AbstractAction directly and copies every setEnabled value onto the
 * toolbar's data control. Triggering it only writes a line to standard output.
 */
package com.weldazo.toolbar.action;

import com.weldazo.toolbar.ui.ToolbarZoneUI;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

public class ShowDataConnectionUIAction extends AbstractAction
{
	private static final long serialVersionUID = 2653650458040472144L;
	private static ShowDataConnectionUIAction dataConnectionUIAction = null;

	private ShowDataConnectionUIAction()
	{
		super( );
	}

	public void actionPerformed(ActionEvent e)
	{
		System.out.println("ShowDataConnectionUIAction.actionPerformed()");
	}
	
	public static ShowDataConnectionUIAction getDataConnectionUIAction()
	{
		if (dataConnectionUIAction == null)
		{
			dataConnectionUIAction = new ShowDataConnectionUIAction();
		}

		return dataConnectionUIAction;
	}
	public void setEnabled(boolean b)
	{
		super.setEnabled(b);
		ToolbarZoneUI.getToolbarZoneUI().setDataEnabled(b);
	}

}
