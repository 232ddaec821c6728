/*
 * An action that, on any event, fetches the SelectUTScreen instance from getSelectUTScreen and
 * calls show on it, ignoring the event itself.
 */
package com.weldazo.cif.ui;

import com.weldazo.startup.ui.SelectUTScreen;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

public class ConnectionPropertiesScreen extends AbstractAction {

	private static final long serialVersionUID = 1L;

	@Override
	public void actionPerformed(ActionEvent ae) {
        init();
    }

    public void init() {
        SelectUTScreen scr = SelectUTScreen.getSelectUTScreen();  
        scr.show();
    }
}
