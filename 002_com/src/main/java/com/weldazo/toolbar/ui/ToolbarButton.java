/*
 * Draws a fixed 85 by 85 toolbar button whose image is picked from five resource paths by a string
 * state: "unavailable", "available", "active", or one of the rollover forms "availableRole" and
 * "activeRole". The state is stored in m_strIconState, and createIcon rebuilds the cached icon
 * whenever the state or the paths change. paintComponent draws that icon under the normal button
 * painting. A mouse listener swaps each plain state with its rollover form, and setEnabled
 * switches between the unavailable image and the "available" state.
 */
package com.weldazo.toolbar.ui;

import com.weldazo.commonlib.ConstantClass;
import com.weldazo.resourcemgt.ResourceManager;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;

public class ToolbarButton extends JButton
{

	private static final long serialVersionUID = 2155488397158371494L;
	
	
	private final Dimension SIZE = new Dimension(85,85);

	/**
	 * Any value other than the four states named in createIcon selects the available icon.
	 */
	private String m_strIconState = "unavailable";
	/**
	 * Null when the chosen path gives no resource URL; nothing is then drawn under the text.
	 */
	private Icon m_icon = null;
	
	private String m_strUnavailIcon = null;
	private String m_strAvailIcon = null;
	private String m_strAvailRollIcon = null;
	private String m_strActiveIcon = null;
	private String m_strActiveRollIcon = null;
	
	public ToolbarButton(String name, String strIconState, String strUnavailIcon, String strAvailIcon, 
			String strAvailRollIcon, String strActiveIcon, String strActiveRollIcon,AbstractAction action)
	{
		
		super(action);
		
		this.setText(name);
		this.setUI(new ToolbarButtonUI());
		m_strIconState = strIconState;
		m_strUnavailIcon = strUnavailIcon;
		m_strAvailIcon = strAvailIcon;
		m_strAvailRollIcon = strAvailRollIcon;
		m_strActiveIcon = strActiveIcon;
		m_strActiveRollIcon = strActiveRollIcon;
		m_icon = createIcon(m_strIconState);
		setFocusPainted(false);
		setBorder(BorderFactory.createEmptyBorder());
		setBackground(Color.white);
		setOpaque(false);
		setFont(ConstantClass.T2FONT);
		setMinimumSize(SIZE);
		setPreferredSize(SIZE);
		setMaximumSize(SIZE);
		addMouseListener(new ToolbarMouseListener());
		
	}
	
	/**
	 * Chooses the path from the m_strIconState field, not from the argument, so callers must set
	 * the field first. For example, "active" loads m_strActiveIcon, while "available" falls
	 * through to the last branch and loads m_strAvailIcon.
	 */
	private Icon createIcon(String strIconState)
	{
		Icon icon = null;
		ResourceManager resourceManager = ResourceManager.getResourceManager();
		if(m_strIconState.equals("availableRole"))
		{
			if(resourceManager.getResourceURL(m_strAvailRollIcon)!=null)
				icon = new ImageIcon(resourceManager.getResourceURL(m_strAvailRollIcon));
		}
		else if(m_strIconState.equals("active"))
		{
			if(resourceManager.getResourceURL(m_strActiveIcon)!=null)
				icon = new ImageIcon(resourceManager.getResourceURL(m_strActiveIcon));
		}
		else if(m_strIconState.equals("activeRole"))
		{
			if(resourceManager.getResourceURL(m_strActiveRollIcon)!=null)
				icon = new ImageIcon(resourceManager.getResourceURL(m_strActiveRollIcon));
		}
		else if(m_strIconState.equals("unavailable"))
		{
			if(resourceManager.getResourceURL(m_strUnavailIcon)!=null)
				icon = new ImageIcon(resourceManager.getResourceURL(m_strUnavailIcon));
		}
		else
		{
			System.out.println("ToolbarButton.createIcon() "+m_strAvailIcon);
			if(resourceManager.getResourceURL(m_strAvailIcon)!= null){
				icon = new ImageIcon(resourceManager.getResourceURL(m_strAvailIcon));
			}

			return icon;
		}
		
		return icon;
	}
	
	/* (non-Javadoc)
	 * @see javax.swing.JComponent#paintComponent(java.awt.Graphics)
	 */
	public void paintComponent(Graphics g)
	{
		if(m_icon!=null)
		{

			// Drawn before the superclass paints, so the button text appears on top of the image.
			m_icon.paintIcon(this, g, 1,1);
			
		}
		super.paintComponent(g);
	}
	
	/**
	 * Rebuilds the icon for the new state and asks for a repaint.
	 */
	public void setIconState(String strIconState)
	{
		m_strIconState = strIconState;
		m_icon = createIcon(m_strIconState);
		repaint();
	}
	
	public String getIconState()
	{
		return m_strIconState;
	}
	
	/**
	 * Does not repaint, so the new image appears only on the next paint.
	 */
	public void setIconsPath(String strAvailIcon, String strAvailRollIcon, String strActiveIcon, String strActiveRollIcon, String strUnavailIcon)
	{
		m_strAvailIcon = strAvailIcon;
		m_strAvailRollIcon = strAvailRollIcon;
		m_strActiveIcon = strActiveIcon;
		m_strActiveRollIcon = strActiveRollIcon;
		m_strUnavailIcon = strUnavailIcon;
		m_icon = createIcon(m_strIconState);
	}
	
	
	/**
	 * Entering the button turns "active" into "activeRole" and "available" into "availableRole";
	 * leaving it reverses this. Both are skipped while the button is disabled, so the unavailable
	 * image stays in place.
	 */
	class ToolbarMouseListener extends MouseAdapter
	{
		public void mouseExited(MouseEvent e)
		{
			if(isEnabled()==true)
			{
				if(m_strIconState.equals("activeRole"))
				{
					m_strIconState = "active";
					setIconState(m_strIconState);
				}
				if(m_strIconState.equals("availableRole"))
				{
					m_strIconState = "available";
					setIconState(m_strIconState);
				}
			}
		}
		
		public void mouseEntered(MouseEvent e)
		{
			if(isEnabled()==true)
			{
				System.out.println("ToolbarMouseListener.mouseEntered() "+m_strIconState);
				if(m_strIconState.equals("active"))
				{
					m_strIconState = "activeRole";
					setIconState(m_strIconState);
				}
				if(m_strIconState.equals("available"))
				{
					m_strIconState = "availableRole";
					setIconState(m_strIconState);
				}
			}
		}
	}

	/**
	 * Enabling resets the state to "available", whatever it was before, so a button that was
	 * "active" loses that state. Disabling keeps the state string and swaps only the icon. The
	 * null checks matter if Swing calls this while the JButton constructor applies the action,
	 * before this class's fields are set.
	 */
	public void setEnabled(boolean b)
	{
		if(b == true)
		{
			if(m_strIconState != null)
			{
				m_strIconState = "available";
				m_icon = createIcon(m_strIconState);
			}
		}
		else
		{
			if(m_strUnavailIcon != null)
			{
				m_icon = null;
				if(ResourceManager.getResourceManager().getResourceURL(m_strUnavailIcon)!=null)
					m_icon = new ImageIcon(ResourceManager.getResourceManager().getResourceURL(m_strUnavailIcon));
			}
		}
		
		super.setEnabled(b);
	}
	
	public void updateButton(String name, String strIconState, String strUnavailIcon, String strAvailIcon, 
			String strAvailRollIcon, String strActiveIcon, String strActiveRollIcon)
	{
		this.setText(name);
		m_strIconState = strIconState;
		m_strUnavailIcon = strUnavailIcon;
		m_strAvailIcon = strAvailIcon;
		m_strAvailRollIcon = strAvailRollIcon;
		m_strActiveIcon = strActiveIcon;
		m_strActiveRollIcon = strActiveRollIcon;
		m_icon = createIcon(m_strIconState);
		// The fallback writes the default support paths into the shared ConstantClass fields, so
		// any other code that reads them afterwards also sees the defaults.
		if(m_icon == null){
			System.out.println("ToolbarButton.updateButton() Support icons not available. Setting to defaults.....");
			// Revert the support icons to the default ones
			ConstantClass.SUPPORT_ICON_UNAVAIL = "com/weldazo/startup/resource/images/Sup_unavail.gif";
			ConstantClass.SUPPORT_ICON = "com/weldazo/startup/resource/images/Sup_unsel.gif";
			ConstantClass.SUPPORT_ROLL_ICON = "com/weldazo/startup/resource/images/Sup_roll.gif";
			ConstantClass.SUPPORT_ACTIVE_ICON = "com/weldazo/startup/resource/images/Sup_active.gif";
			ConstantClass.SUPPORT_ACTIVE_ROLL_ICON = "com/weldazo/startup/resource/images/Sup_active_roll.gif";
			m_strUnavailIcon = ConstantClass.SUPPORT_ICON_UNAVAIL;
			m_strAvailIcon = ConstantClass.SUPPORT_ICON;
			m_strAvailRollIcon = ConstantClass.SUPPORT_ROLL_ICON;
			m_strActiveIcon = ConstantClass.SUPPORT_ACTIVE_ICON;
			m_strActiveRollIcon = ConstantClass.SUPPORT_ACTIVE_ROLL_ICON;
			m_icon = createIcon(m_strIconState);
			repaint();
		}
		setFocusPainted(false);
		setBorder(BorderFactory.createEmptyBorder());
		setBackground(Color.white);
		setOpaque(false);
		setFont(ConstantClass.T2FONT);
		setMinimumSize(SIZE);
		setPreferredSize(SIZE);
		setMaximumSize(SIZE);
	}
}
