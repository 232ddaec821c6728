/*
 * The same check runs on press and on release, because platforms differ in which event is the
 * popup trigger. The menu opens at the click point inside the clicked component.
 */
package com.weldazo.sms.event;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JPopupMenu;

/**
 * Shows the message list's popup menu where the user right-clicks.
 */
public class SMSPopupListener extends MouseAdapter {

	private JPopupMenu m_popup;

	public SMSPopupListener(JPopupMenu popup) {
		m_popup = popup;
	}

	public void mousePressed(MouseEvent e) {
		showPopup(e);
	}

	public void mouseReleased(MouseEvent e) {
		showPopup(e);
	}

	private void showPopup(MouseEvent e) {
		if (e.isPopupTrigger()) {
			m_popup.show(e.getComponent(), e.getX(), e.getY());
		}
	}
}
