/*
 * Extends JCheckBoxMenuItem with one constructor per superclass form, each forwarding its
 * arguments unchanged, so the class adds no state or behaviour of its own.
 */
package com.weldazo.menu;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JCheckBoxMenuItem;

public class MyJCheckboxMenuItem extends JCheckBoxMenuItem{

	private static final long serialVersionUID = 1844402528628934021L;

	public MyJCheckboxMenuItem(Action a) {
		super(a);
	}

	public MyJCheckboxMenuItem() {
		super();
	}
	

	public MyJCheckboxMenuItem(Icon icon) {
		super(icon);
	}

	public MyJCheckboxMenuItem(String text) {
		super(text);
	}
	

	public MyJCheckboxMenuItem(String text, Icon icon) {
		super(text, icon);
	}

	/**
	 * The boolean sets whether the item starts checked.
	 */
	public MyJCheckboxMenuItem(String text, boolean b) {
		super(text, b);
	}

	public MyJCheckboxMenuItem(String text, Icon icon, boolean selected) {
		super(text, icon, selected);
	}

	
}
