package com.weldazo.startup.event;

import com.weldazo.startup.ui.ProfileUI;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

public class ChangeUserPasswordAction extends AbstractAction {


	/**
	 * For serialization
	 */
	private static final long serialVersionUID = 6731793383386185736L;
	private final String user = "USER";

	@Override
	public void actionPerformed(ActionEvent e)
	{
		// Each action opens a new ProfileUI for USER.
		new ProfileUI(user).init();

	}

}
