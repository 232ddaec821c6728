/*
 * Makes the support email label act like a link and sends mail to the support address when it is
 * clicked. Hovering turns the label blue with a hand cursor, and leaving restores the color saved
 * at construction. When GPSManager reports registration, a click sends mail through Mailer only if
 * StartupManager reports a data connection; otherwise it asks whether to open one. A
 * NomailerFoundException from Mailer is shown through MessageHandler.
 */
package com.weldazo.util.ui;

import com.weldazo.cnm.service.CNMServiceManager;
import com.weldazo.cnm.service.ConnectionManager;
import com.weldazo.commonlib.JOptionDialog;
import com.weldazo.commonlib.Mailer;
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

public class SupportEmailListener implements MouseListener {
	private SupportUI m_supportUI;
	ConnectionManager connHandler;
	Color color = null;

	public SupportEmailListener(SupportUI supportUI) {
		m_supportUI = supportUI;
		// The label's own foreground is saved once so that mouseExited can undo the blue set by
		// mouseEntered; the label must already exist when this listener is built.
		color = m_supportUI.getSupportEmailLabel().getForeground();
	}

	public void mousePressed(MouseEvent e) {
	}

	public void mouseReleased(MouseEvent e) {
	}

	public void mouseClicked(MouseEvent e) {
		// The result is discarded, so the branch below depends only on registration and connection
		// status.
		CNMServiceManager.getCNMServiceManagerInstance().isPrimaryPDPContextOpen();
		int response;
		// Registered: mail goes out only when a data connection exists. Not registered: mail goes
		// out with no connection check.
		if(GPSManager.getManager().getRegistrationStatus()) {

			if (!(StartupManager.getStartupManager().isConnectionAvailable())) {
				response = JOptionDialog.showConfirmDialog(LaunchPadUI
						.getLaunchPadUI().getMainFrame(),
						" No data connection open, do you want to open one?",
						"PDPStatus", JOptionPane.YES_NO_OPTION,
						JOptionPane.INFORMATION_MESSAGE);
				// Answering yes only opens the connection; no mail is sent on this click, so the
				// user has to click again.
				if (response == JOptionPane.YES_OPTION) {
					DisplayWebPage.getDisplayWebPage().openConnection();
				}
			} else {
				try {
					Mailer.sendMail(m_supportUI.getSupportEmail());
				} catch (NomailerFoundException nmfe) {
					MessageHandler.getMessageHandler().displayMessage(
							nmfe.getMessage());
				}
			}
		}else{
			try { // call mailer API irrespective of connection
				Mailer.sendMail(m_supportUI.getSupportEmail());
				} catch (NomailerFoundException nmfe) {
					MessageHandler.getMessageHandler().displayMessage(
							nmfe.getMessage());
				}
		}

	}

	public void mouseEntered(MouseEvent e) {
		System.out.println("Mouse Entered and color is " + color);
		m_supportUI.getSupportEmailLabel().setCursor(
				new Cursor(Cursor.HAND_CURSOR));
		m_supportUI.getSupportEmailLabel().setForeground(Color.blue);
	}

	public void mouseExited(MouseEvent e) {
		m_supportUI.getSupportEmailLabel().setForeground(color);
		System.out.println("Mouse Exited and color is " + color);
		m_supportUI.getSupportEmailLabel().setCursor(
				new Cursor(Cursor.DEFAULT_CURSOR));
	}
}
