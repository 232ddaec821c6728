/*
 * Shows an undecorated startup window centred on the screen. The window displays a background
 * image, nine lines of text read from the screen resource map, and an optional icon from
 * StartupManager. The constructor builds everything in createGUI and then makes the window
 * visible. All drawing happens in one anonymous panel's paint method, using strings captured into
 * fields beforehand.
 */
package com.weldazo.startup.ui;

import com.weldazo.commonlib.ConstantClass;
import com.weldazo.resourcemgt.ResourceManager;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.service.StartupManager;

import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Toolkit;
import java.io.FileNotFoundException;
import java.util.Map;

import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.JWindow;

/**
 * @Description This class creates StartupScreen which appears when the Toolkit
 *              starts.
 */

public class StartupScreen extends JWindow {

	/**
	 * 
	 * serialVersionUID
	 */
	private static final long serialVersionUID = 4812045810511318558L;
	/**
	 * Filled in createGUI. It stays null if the lookup failed.
	 */
	public Map mapping = null;

	private String m_strCopyright1 = "";

	private String m_strCopyright2 = "";

	private String m_strCopyright3 = "";

	private String m_strCopyright4 = "";

	private String m_strCopyright5 = "";

	private String m_strCopyright6 = "";

	private String m_strCopyright7 = "";

	private String m_strCopyright8 = "";

	private String m_strCopyright9 = "";

	/***************************************************************************
	 * Description: Constructor of the StartupScreen class creates the
	 * Screen.
	 */
	public StartupScreen() {

		createGUI();

		this.setVisible(true);

	}

	/**
	 * 
	 * Description : This method creates the GUI.
	 * 
	 */
	private void createGUI() {

		try {
			// On FileNotFoundException the trace is printed and mapping stays null. The labels
			// then keep their empty strings and the window still appears.
			mapping = ScreenResourceManager.getScreenElements("StartupScreen");
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		if (mapping != null) {
		// Keys label1 through label9 must all be present, because a missing key returns null and
		// toString then throws NullPointerException.
		m_strCopyright1 = mapping.get("label1").toString();
		m_strCopyright2 = mapping.get("label2").toString();
		m_strCopyright3 = mapping.get("label3").toString();
		m_strCopyright4 = mapping.get("label4").toString();
		m_strCopyright5 = mapping.get("label5").toString();
		m_strCopyright6 = mapping.get("label6").toString();
		m_strCopyright7 = mapping.get("label7").toString();
		m_strCopyright8 = mapping.get("label8").toString();
		m_strCopyright9 = mapping.get("label9").toString();
		}

		Container container = this.getContentPane();

		final ImageIcon icon = new ImageIcon(ResourceManager
				.getResourceManager().getResourceURL(
						"com/weldazo/startup/resource/images/Start up screen.gif"));
		// The window takes the background image's size, which setLocation needs, so sizing must
		// come first.
		setSize(icon.getIconWidth(), icon.getIconHeight());

		setLocation();

		final ImageIcon utIcon = StartupManager.getStartupManager()
				.getUTManufactureIcon();
		JPanel panel = new JPanel() {
			/**
			 * serialVersionUID
			 */
			private static final long serialVersionUID = -7956418293054405554L;

			// This overrides paint rather than paintComponent, so the whole panel is drawn here.
			// The caller's font is saved and restored at the end so the change does not leak into
			// later drawing.
			@Override
			public void paint(Graphics g) {
				Font font = g.getFont();
				g.drawImage(icon.getImage(), 0, 0, null);
				g.setColor(Color.black);
				g.setFont(ConstantClass.T4FONT);

				// Baselines are 12 pixels apart, running from y=130 to y=214. The last line sits
				// 14 pixels lower, at 228.
				g.drawString(m_strCopyright1, 258, 130);
				g.drawString(m_strCopyright2, 258, 142);
				g.drawString(m_strCopyright3, 258, 154);
				g.drawString(m_strCopyright4, 258, 166);
				g.drawString(m_strCopyright5, 258, 178);
				g.drawString(m_strCopyright6, 258, 190);
				g.drawString(m_strCopyright7, 258, 202);
				g.drawString(m_strCopyright8, 258, 214);
				g.drawString(m_strCopyright9, 258, 228);

				// The icon is optional and is skipped when StartupManager returns null.
				if (utIcon != null) {
					g.drawImage(utIcon.getImage(), 10, 305, null);
				}
				super.paintComponent(g);
				g.setFont(font);
			}
		};
		// A non-opaque panel keeps super.paintComponent from filling its background over the image
		// and text.
		panel.setOpaque(false);
		container.add(panel);

	}

	/**
	 * The window is centred using integer division. For example, a 1920x1080 screen and a 600x400
	 * window give (660, 340).
	 */
	private void setLocation() {
		Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
		int width = (int) dim.getWidth();
		int height = (int) dim.getHeight();
		this.setLocation((width - (int) this.getSize().getWidth()) / 2,
				(height - (int) this.getSize().getHeight()) / 2);
	}

	/**
	 * Entry point for showing the screen on its own.
	 */
	public static void main(String[] args) {
		StartupScreen s = new StartupScreen();
		s.setVisible(true);
	}
}
