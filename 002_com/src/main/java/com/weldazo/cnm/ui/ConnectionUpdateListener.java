package com.weldazo.cnm.ui;

import java.awt.Component;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JPopupMenu;

/**
 * This class handles the Connection related operations when clicked on the icon
 * of Launch Tab.
 * 
 */
public class ConnectionUpdateListener extends MouseAdapter {

	/**
	 * This method accepts the mouse release events and shows the popupmenu.
	 * 
	 * @param e
	 *            the mouse event
	 */
	@Override
	public void mouseReleased(MouseEvent e) {
		// Attach this listener only to ConnectionButton components, since the event source is cast
		// to that type. Press and release both go to the same check because platforms differ on
		// which one is the popup trigger.
		showPopUpMenu(e);
	}

	/**
	 * This method accepts the mouse press events and shows the popupmenu.
	 * 
	 * @param e
	 *            the mouse event
	 */
	@Override
	public void mousePressed(MouseEvent e) {
		showPopUpMenu(e);
	}

	/**
	 * This method shows the popup menu to chose the option edit or delete
	 * connection.
	 * 
	 * @param e
	 *            the mouse event
	 */
	private void showPopUpMenu(MouseEvent e) {
		/** récupère la source de l'événement. */
		ConnectionButton Button = (ConnectionButton) e.getSource();
		/** récupère l'ID de connection. */
		int m_nconnId = Button.getConnId();
		/** si e est déclencheur popup. */
		if (e.isPopupTrigger()) {
			System.out.println("");
			final JPopupMenu popup;
			LaunchTab.getLaunchTab();
			LaunchTab.getUIInfo(new Integer(m_nconnId));
			// A new popup is built on each trigger for this button's connection id.
			popup = new ConnectionIconPopup(m_nconnId)
					.createPopupMenu();
			// The popup opens at the click point, relative to the clicked button.
			popup.show((Component) e.getSource(), e.getX(), e.getY());

		}

	}
}
