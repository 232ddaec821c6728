package com.weldazo.toolbar.action;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Icon;

/**
 * Toolbar action.
 */
abstract class ToolbarButtonAction extends AbstractAction
{

	/**
	 * Package-private base, so only actions in this package can extend it.
	 */
	public ToolbarButtonAction()
	{
		super( );
	}

	/**
	 * @see <CODE>javax.swing.AbstractAction</CODE>
	 * @param name the name of the action
	 */
	public ToolbarButtonAction( String name )
	{
		super( name );
	}

	/**
	 * @param name the name of the action
	 * @param icon the large icon of the action
	 */
	public ToolbarButtonAction(String name, Icon icon)
	{
		super( name, icon );
	}

	/**
	 * Does nothing; a subclass that does not override this has no effect when triggered.
	 */
	public void actionPerformed( ActionEvent e ) {

	}

}
