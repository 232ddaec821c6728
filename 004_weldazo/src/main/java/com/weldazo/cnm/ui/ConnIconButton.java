/*
 * A fixed 94x70 button that paints its own icon, chosen from an icon state ("available" or
 * "unavailable"). The icon paths come from the constructor path, cut at its first underscore. It
 * uses a ConnectionIconButtonUI and stores a connection id and an order that callers set. getIcon
 * returns null, so the superclass sees no icon. paintComponent draws m_icon at (1,1) and then lets
 * the superclass paint the text on top.
 */
package com.weldazo.cnm.ui;

import com.weldazo.commonlib.ConstantClass;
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

public class ConnIconButton extends JButton {

	private final Dimension SIZE = new Dimension(94, 70);
	private int m_connectionId;
	private int m_order;
	private final Font m_t3Font = ConstantClass.T3FONT;
	private String m_strIconState = "available";
	private String m_strIconPath;
	private String m_strUnavailIcon = null;
	private String m_strAvailIcon = null;
	private Icon m_icon = null;
	
	public ConnIconButton(final String p_strIconPath) {
		super();
		setUI(new ConnectionIconButtonUI());
		// The path must contain "_", because indexOf gives -1 otherwise and substring throws. For
		// "img/sat_avail.gif", the prefix "img/sat" gives "img/sat_avail.gif" and
		// "img/sat_unavail.gif".
		String l_strIconPath = p_strIconPath.substring(0,p_strIconPath.indexOf("_"));
		m_strAvailIcon = l_strIconPath + "_avail.gif";
		m_strUnavailIcon = l_strIconPath + "_unavail.gif";
		m_strIconPath = p_strIconPath;
		// The initial state is "available", so the available icon is loaded first.
		m_icon = createIcon(m_strIconPath);
		this.setFocusPainted(false);
		this.setToolTipText("");
		this.setMargin(new Insets(0,0,0,0));
		this.setBorder(BorderFactory.createEmptyBorder());
		this.setBackground(Color.white);
		this.setOpaque(false);
		this.setFont(m_t3Font);
		this.setMinimumSize(SIZE);
		this.setPreferredSize(SIZE);
		this.setMaximumSize(SIZE);
	}

	/**
	 * The argument is a state, not a path; any value other than the two known states leaves m_icon
	 * null and no icon is drawn.
	 */
	public void setIcon(final String p_strIconPath) {
		m_strIconState = p_strIconPath;
		m_icon = createIcon(m_strIconState);
		this.repaint();
	}

	public String getIconState() {
		return this.m_strIconState;
	}
	
	public void setConnectionId(final int p_connectionId) {
		this.m_connectionId = p_connectionId;
	}

	public void setConnOrder(final int p_order) {
		this.m_order = p_order;
	}
	
	public String getIconPath() {
		return this.m_strIconPath;
	}

	public void setIconPath(final String p_strIconPath) {
		this.m_strIconPath = p_strIconPath;
	}

	public int getConnId() {
		return this.m_connectionId;
	}

	public int getOrder() {
		return this.m_order;
	}

	public void setPreText(final String p_strPreText) {
	}

    public void paintComponent(final Graphics p_graphics) {
    	if (m_icon != null) {
    		m_icon.paintIcon(this, p_graphics, 1, 1);
    	}
    	// The icon is painted before super, so the text ends up on top of it.
    	super.paintComponent(p_graphics);
    }
    
    /**
     * Stores the given icon directly, and leaves m_strIconState unchanged, so getIconState may not
     * match what is shown.
     */
    public void setIcon(final Icon p_icon) {
    	m_icon = p_icon;
    	this.repaint();
    }

    public Icon getIcon() {
    	return null;
    }
    
    // Picks the icon from the current icon state; the argument is not used
    public Icon createIcon(final String p_path) {
    	ImageIcon l_icon = null;
    	if(m_strIconState.equals("unavailable")) {
    		l_icon = new ImageIcon(ResourceManager.getResourceManager().getResourceURL(m_strUnavailIcon));
    	}else if(m_strIconState.equals("available")) {
    		l_icon = new ImageIcon(ResourceManager.getResourceManager().getResourceURL(m_strAvailIcon));
    	}
    	// Null for any unrecognised state.
    	return l_icon;
    }
}
