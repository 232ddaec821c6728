package com.weldazo.cnm.ui;

import com.weldazo.resourcemgt.ResourceManager;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;

/**
 * 
 * Button that shows a connection icon in its available or unavailable state.
 *
 */

public class ConnIconButton extends JButton {

	/** Represents dimension reference for JButton */
	private final Dimension SIZE = new Dimension(90, 70);

	/** Represents the Connection Id */
	private int m_connectionId;

	/** Represents the Order of the connections */
	private int m_order;

	/** Represents the Font used for displaying text */
	private final Font m_t3Font = new Font("Tahoma", Font.PLAIN, 12);

	/** Represents the status of the icon button.(available, unavailable) */
	private String m_strIconState = "available";

	/** Represents the icon Path */
	private String m_strIconPath;

	/** Represents the unavailable icon */
	private String m_strUnavailIcon = null;

	/** Represents the available icon */
	private String m_strAvailIcon = null;

	/** Represents the component icon */
	private Icon m_icon = null;

	/***
	 * Constructs the style and size information for the JButton.
	 * 
	 * @param str --
	 *            Represents the icon path
	 */
	public ConnIconButton(String str) {
		// str must contain "_", or substring gets -1 and throws. For example, "img/conn_x.gif"
		// gives "img/conn_avail.gif" and "img/conn_unavail.gif".
		setUI(new ConnectionIconButtonUI());
		String temp = str.substring(0, str.indexOf("_"));
		m_strAvailIcon = temp + "_avail.gif";
		m_strUnavailIcon = temp + "_unavail.gif";
		m_strIconPath = str;
		// createIcon ignores its argument and chooses by state, which starts as "available". The
		// path passed in is therefore not itself loaded.
		m_icon = createIcon(m_strIconPath);
		this.setFocusPainted(false);
		this.setToolTipText("");
		this.setMargin(new Insets(0, 0, 0, 0));
		this.setBorder(BorderFactory.createEmptyBorder());
		this.setBackground(Color.white);
		this.setOpaque(false);
		setFont(m_t3Font);
		// Minimum, preferred and maximum are all 90x70, so layouts cannot resize the button.
		this.setMinimumSize(SIZE);
		this.setPreferredSize(SIZE);
		this.setMaximumSize(SIZE);
	}

	/**
	 * Sets the icon state and updates the icon.
	 * 
	 * @param s --
	 *            Represents the icon state.
	 */
	public void setIcon(String s) {
		// Any state other than "available" or "unavailable" gives a null icon, and nothing is
		// drawn.
		m_strIconState = s;
		m_icon = createIcon(m_strIconState);
		repaint();
	}

	/**
	 * Returns the Icon State
	 * 
	 * @return -- Represents the icon state
	 */
	public String getIconState() {
		return m_strIconState;
	}

	/**
	 * Sets the connection id.
	 * 
	 * @param i --
	 *            Represents the connection id.
	 */
	public void setConnectionId(int i) {
		m_connectionId = i;
	}

	/**
	 * Sets the connection order.
	 * 
	 * @param i --
	 *            Repesents the connection order.
	 */
	public void setConnOrder(int i) {
		m_order = i;
	}

	/**
	 * Returns the Icon Path.
	 * 
	 * @return -- Represents the icon path.
	 */
	public String getIconPath() {
		return m_strIconPath;
	}

	/**
	 * Sets the icon path.
	 * 
	 * @param s --
	 *            Represents the icon path
	 */
	public void setIconPath(String s) {
		m_strIconPath = s;
	}

	/**
	 * Returns the connection id
	 * 
	 * @return Represents the connection id
	 */
	public int getConnId() {
		return m_connectionId;
	}

	/**
	 * Returns the connection order
	 * @return Represents the connection order.
	 */
	public int getOrder() {
		return m_order;
	}

	/**
	 * Accepts a text for the top of the icon.
	 * NOTE: This method is empty.
	 * @param s --
	 *            Represents the Pretext
	 */
	public void setPreText(String s) {
	
	}

	public void paintComponent(Graphics g) {
		if (m_icon != null)
			m_icon.paintIcon(this, g, 1, 1);
		super.paintComponent(g);
	}

	/**
	 * Stores the icon only in m_icon, never in the superclass.
	 */
	public void setIcon(Icon icon2) {
		m_icon = icon2;
		repaint();
	}

	public Icon getIcon() {
		// Always null, so inherited painting never draws an icon; it appears only through
		// paintComponent.
		return null;
	}

	public Icon createIcon(String s) {
		ImageIcon icon = null;
		if (m_strIconState.equals("unavailable"))
			icon = new ImageIcon(ResourceManager.getResourceManager().getResourceURL(m_strUnavailIcon));
		else if (m_strIconState.equals("available"))
			icon = new ImageIcon(ResourceManager.getResourceManager().getResourceURL(m_strAvailIcon));
		return icon;
	}
}
