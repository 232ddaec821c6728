/*
 * Each time the action fires, opens and initialises a new ProfileUI for the ADMIN role.
 */
package com.weldazo.startup.event;

import com.weldazo.startup.ui.ProfileUI;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

public class ChangeUserAdminPasswordAction extends AbstractAction {


	/**
	 * For serialization
	 */
	private static final long serialVersionUID = 8733544698262109157L;
	private final String admin = "ADMIN";

	@Override
	public void actionPerformed(ActionEvent e)
	{
		new ProfileUI(admin).init();
	}
}
