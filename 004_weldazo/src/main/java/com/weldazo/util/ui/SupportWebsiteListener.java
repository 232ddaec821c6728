/*
 * Makes the support website label act like a link and opens the support site when it is clicked.
 * Hovering turns the label blue with a hand cursor, and leaving restores the color saved at
 * construction. A click does anything only when GPSManager reports registration. It then opens the
 * site through DisplayWebPage if StartupManager reports a data connection, and otherwise asks
 * whether to open one. A NomailerFoundException is shown through MessageHandler.
 */
package com.weldazo.util.ui;

import com.weldazo.cnm.service.ConnectionManager;
import com.weldazo.commonlib.JOptionDialog;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.exception.NomailerFoundException;
import com.weldazo.gps.service.GPSManager;
import com.weldazo.startup.service.StartupManager;
import com.weldazo.startup.ui.LaunchPadUI;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JOptionPane;

public class SupportWebsiteListener implements MouseListener {
	SupportUI m_supportUI;
	Color color = null;
	ConnectionManager connHandler;

	public SupportWebsiteListener(SupportUI supportUI) {
		m_supportUI = supportUI;
		// The original foreground is saved once so that mouseExited can restore it after
		// mouseEntered sets it to blue.
		color = m_supportUI.getSupportWebsiteLabel().getForeground();
	}

	public void mousePressed(MouseEvent e) {
	}

	public void mouseReleased(MouseEvent e) {
	}

	public void mouseClicked(MouseEvent e) {
		// The address is read on each click, so any change in SupportUI takes effect at the next
		// click.
		String supportWebsite = m_supportUI.getSupportWebsite();

		// Each click stores a new ConnectionManager in connHandler, replacing the one from the
		// previous click.
		connHandler = ConnectionManager.newInstance();

			// There is no else branch, so a click while unregistered is ignored.
			if(GPSManager.getManager().getRegistrationStatus()) {
			int response = 0;
			if (!(StartupManager.getStartupManager().isConnectionAvailable())) {
				response = JOptionDialog.showConfirmDialog(LaunchPadUI
						.getLaunchPadUI().getMainFrame(),
						" No data connection open, do you want to open one?",
						"PDPStatus", JOptionPane.YES_NO_OPTION,
						JOptionPane.INFORMATION_MESSAGE);
				// Yes only opens the connection; the page is not shown until the user clicks
				// again.
				if (response == JOptionPane.YES_OPTION) {
					DisplayWebPage.getDisplayWebPage().openConnection();
				}
			} else {
				try {
					DisplayWebPage.BrowserDisplay(supportWebsite);
				} catch (NomailerFoundException nmfe) {
					MessageHandler.getMessageHandler().displayMessage(
							nmfe.getMessage());
				}
			}
		}
	}

	public void mouseEntered(MouseEvent e) {
		m_supportUI.getSupportWebsiteLabel().setCursor(
				new Cursor(Cursor.HAND_CURSOR));
		m_supportUI.getSupportWebsiteLabel().setForeground(Color.blue);
	}

	public void mouseExited(MouseEvent e) {
		m_supportUI.getSupportWebsiteLabel().setForeground(color);
		m_supportUI.getSupportWebsiteLabel().setCursor(
				new Cursor(Cursor.DEFAULT_CURSOR));
	}

}
