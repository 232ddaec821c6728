/*
 * A JMenuItem whose only constructor takes an AbstractAction and passes it unchanged to the
 * superclass.
 */
package com.weldazo.menu;

import javax.swing.AbstractAction;
import javax.swing.JMenuItem;

public class MyJMenuItem extends JMenuItem{

	public MyJMenuItem(AbstractAction a) {
		super(a);
	}
}
