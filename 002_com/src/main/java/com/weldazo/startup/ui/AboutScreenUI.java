/*
 * A single shared action that shows a modal About dialog over the launch pad main frame. Each time
 * it fires, actionPerformed rebuilds the dialog's content: a panel that paints the About image
 * with the version text on it and, while connected, the manufacturer icon, plus an Acknowledgement
 * button that opens a fresh AttributionScreen. The dialog object is created once and reused, so
 * its old content is removed before the new panel is added.
 */
package com.weldazo.startup.ui;

import com.weldazo.resourcemgt.ResourceManager;
import com.weldazo.startup.service.StartupManager;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractAction;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;

public class AboutScreenUI extends AbstractAction {

	private static final long serialVersionUID = 1L;

	private String versionNumber = ""; // initialised to blank, set later in actionPerformed()

	/**
	 * Supplies the version text that getVersionNumber returns.
	 */
	com.weldazo.security.service.SecurityManager secManager = com.weldazo.security.service.SecurityManager
			.getSecurityManager();

	/**
	 * Read at the start of each actionPerformed and used later by the painting panel, so the
	 * manufacturer icon reflects the connection state at the moment the dialog was opened.
	 */
	private boolean utConnectionStatus = false;
	private JButton showAttributionButton = null;

	/**
	 * Created once in the constructor and reused on every open; only its content pane is replaced.
	 */
	private JDialog m_objDialog = null;
	private static AboutScreenUI aboutScreenUI = null;

	/**
	 * Needs the launch pad main frame to exist already, because it becomes the owner of the
	 * dialog.
	 */
	private AboutScreenUI() {
		m_objDialog = new JDialog(LaunchPadUI.getLaunchPadUI().getMainFrame());
	}

	/**
	 * Creates the instance on the first call; later calls return the same one.
	 */
	public static AboutScreenUI getAboutScreenUI() {
		if (aboutScreenUI == null) {
			aboutScreenUI = new AboutScreenUI();
		}
		return aboutScreenUI;
	}

	/** Action Handler for About Screen */
	public void actionPerformed(ActionEvent e) {

		Container contentPane = m_objDialog.getContentPane();
		utConnectionStatus = StartupManager.getStartupManager().isConnectedToUT();
		final ImageIcon icon = new ImageIcon(ResourceManager.getResourceManager()
				.getResourceURL("com/weldazo/startup/resource/images/About_visual.gif"));

		// The dialog is the image size plus 60 pixels of height for the button row; a 400x250
		// image gives a 400x310 dialog.
		m_objDialog.setSize(icon.getIconWidth(), icon.getIconHeight() + 60);
		m_objDialog.setTitle("About LaunchPad");
		m_objDialog.setModal(true);
		m_objDialog.setResizable(false);
		// Must come after setSize, because the centering uses the dialog's current size.
		setLocation();
		final JPanel mainPanel = new JPanel();
		mainPanel.setLayout(new BorderLayout());
		final JPanel lowerPanel = new JPanel();
		lowerPanel.setLayout(new FlowLayout());

		final ImageIcon utIcon = StartupManager.getStartupManager().getUTManufactureIcon();

		// Version no. to display on the About screen
		versionNumber = getVersionNumber();

		showAttributionButton = new JButton("Acknowledgement");
		showAttributionButton.setBounds(icon.getIconWidth(), icon.getIconHeight(), 20, 15);
		showAttributionButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent event) {

				// A new attribution dialog is built on each click with the About dialog as its
				// parent, and it is centered after its constructor has set its size.
				AttributionScreen attributionScreen = new AttributionScreen(m_objDialog);
				attributionScreen.setLocation();
				attributionScreen.setResizable(false);
				attributionScreen.setVisible(true);

			}
		});
		lowerPanel.add(showAttributionButton);

		// Paints the About image at the origin and the version string at (305, 147) in 9-point
		// Dialog font. When connected and an icon exists, it also paints the manufacturer icon at
		// (10, 217).
		JPanel aPanel = new JPanel() {
			private static final long serialVersionUID = 1L;

			@Override
			public void paint(Graphics g) {
				Font oldFont = g.getFont();
				g.drawImage(icon.getImage(), 0, 0, null);
				g.setColor(Color.black);
				g.setFont(new Font("Dialog", Font.PLAIN, 9));
				if (utConnectionStatus && (utIcon != null)) {
					g.drawImage(utIcon.getImage(), 10, 217, null);
				}
				g.drawString(versionNumber, 305, 147);
				super.paintComponent(g);
				// Restores the caller's font so that later painting with the same Graphics is not
				// affected.
				g.setFont(oldFont);

			}
		};

		aPanel.setSize(new Dimension(icon.getIconWidth(), icon.getIconHeight() + 25));
		aPanel.setOpaque(false);

		mainPanel.add(aPanel, BorderLayout.CENTER);
		mainPanel.add(lowerPanel, BorderLayout.SOUTH);

		// Required because the dialog is reused; without it each open would stack another main
		// panel into the content pane.
		contentPane.removeAll();
		contentPane.add(mainPanel);
		// Blocks until the user closes the dialog, because it is modal.
		m_objDialog.setVisible(true);

	}

	/**
	 * Centers the dialog on the screen; a 1920x1080 screen with a 400x310 dialog gives x=760 and
	 * y=385.
	 */
	private void setLocation() {

		Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
		final int width = (int) d.getWidth();
		final int height = (int) d.getHeight();
		final int x = (width - (int) m_objDialog.getSize().getWidth()) / 2;
		final int y = (height - (int) m_objDialog.getSize().getHeight()) / 2;
		m_objDialog.setLocation(x, y);

	}

	/** To Get product Version Number. */
	public String getVersionNumber() {

		String versionNum;
		// Returns whatever the security manager reports, with no formatting.
		versionNum = secManager.getVersion();
		return versionNum;

	}
}
