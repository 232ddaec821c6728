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
import javax.swing.border.Border;

/**
 * 
 * This class is an implmentation of Toolbar button. This button shows an 
 * button with Image. There are 5 different states of the button and corresponding 
 * icons are set as follows:
 * 
 * 1. Available
 * 2. Available Roll over
 * 3. Active
 * 4. Active Roll over
 * 5. Unavailable
 * 
 * This class implements roll over logic. Do not override the mouseListener methods 
 * else there is a chance you may mess the ui of the button.
 * 
 * Clients can create button using constructor:
 * 
 * <pre>
 * ToolbarButton btn = new ToolbarButton("Toolbar", "available", unavailPath, 
 * 			availPath, availRollPath, activePath, activeRollPath, action);
 * </pre>
 *
 */
public class ToolbarButton extends JButton {
	private static final long serialVersionUID = 2155488397158371494L;

	// set button size
	private final Dimension SIZE = new Dimension(85,85);
	
	// icon state for the button
	private String m_strIconState = "unavailable";
	
	// icon for the button
	private Icon m_icon = null;
	
	// path representing the icon for button in unavailable state.
	private String m_strUnavailIcon = null;
	
	// path representing the icon for button in available state.
	private String m_strAvailIcon = null;
	
	// path representing the icon for button in available role over state.
	private String m_strAvailRollIcon = null;
	
	// path representing the icon for button in active state.
	private String m_strActiveIcon = null;
	
	// path representing the icon for button in active roll over state.
	private String m_strActiveRollIcon = null; 

	/**
	 * This constructor creates an button with image. The button supports 
	 * roll over functionality.
	 * @param text button text
	 * @param iconState icon state of the button
	 * @param unavIcon unavailable state icon
	 * @param avIcon available state icon
	 * @param avRollIcon available roll over state icon
	 * @param activeIcon active state icon
	 * @param activeRollIcon active roll over state icon
	 * @param action event to bind with the button
	 */
	public ToolbarButton(String text, String iconState, String unavIcon, String avIcon, 
							String avRollIcon, String activeIcon, String activeRollIcon,
									AbstractAction action) {
		// The action may supply text and state; the calls below run afterwards and override them.
		super(action);
		
		// set button text
		setText(text);

		// controls ui for this button
		setUI(new ToolbarButtonUI());
		
		m_strIconState = iconState;
		
		// path representing the icon for button in unavailable state.
		m_strUnavailIcon = unavIcon;
		
		// path representing the icon for button in available state.
		m_strAvailIcon = avIcon;
		
		// path representing the icon for button in available role over state.
		m_strAvailRollIcon = avRollIcon;
		
		// path representing the icon for button in active state.
		m_strActiveIcon = activeIcon;
		
		// path representing the icon for button in active roll over state.
		m_strActiveRollIcon = activeRollIcon; 
		
		// load default icon
		m_icon = createIcon(m_strIconState);
		
		// do not paint the focus indicator
		setFocusPainted(false);

		// set border of an empty border
        Border emptyBorder = BorderFactory.createEmptyBorder();
        setBorder(emptyBorder);
		
		// sets background color of this button
		setBackground(Color.white);
		
		// make button translucent
		setOpaque(false);
		// Setting minimum, preferred and maximum to the same size keeps layouts from resizing the
		// button away from the offsets the UI assumes.
		setFont(ConstantClass.T3FONT);
		setMinimumSize(SIZE);
		setPreferredSize(SIZE);
		setMaximumSize(SIZE);
		
		// add listener on this button
		addMouseListener(new ToolbarMouseListener());
	}
	
	/**
	 * Creates an icon for this button as per the current icon state of the button
	 * @param state not used; the current icon state decides the icon
	 * @return the icon, or null if the resource for the state is not found
	 */
	private Icon createIcon(String state) {
		ImageIcon icon = null;
		ResourceManager resMgr = ResourceManager.getResourceManager();		
		
		// createIcon reads m_strIconState, so a null state throws NullPointerException here. Only
		// "availableRole", "active", "activeRole" and "unavailable" pick their own icon;
		// "available" and any other string fall through to the available icon.
		if(m_strIconState.equals("availableRole")) {
			// icon from resource bundle
			if(resMgr.getResourceURL(m_strAvailRollIcon) != null) {
				icon = new ImageIcon(resMgr.getResourceURL(m_strAvailRollIcon));				
			}
			
		} else if(m_strIconState.equals("active")) {
			// icon from resource bundle			
			if(resMgr.getResourceURL(m_strActiveIcon) != null) {
				icon = new ImageIcon(resMgr.getResourceURL(m_strActiveIcon));				
			}
			
		} else if(m_strIconState.equals("activeRole")) {
			// icon from resource bundle
			if(resMgr.getResourceURL(m_strActiveRollIcon) != null) {
				icon = new ImageIcon(resMgr.getResourceURL(m_strActiveRollIcon));				
			}
			
		} else if(m_strIconState.equals("unavailable")) {
			// icon from resource bundle
			if(resMgr.getResourceURL(m_strUnavailIcon) != null) {
				icon = new ImageIcon(resMgr.getResourceURL(m_strUnavailIcon));				
			}
			
		} else { // by default all other states should consider as available
			
			// gets icon from the resource bundle
			if(resMgr.getResourceURL(m_strAvailIcon) != null) {
				icon = new ImageIcon(resMgr.getResourceURL(m_strAvailIcon));
				
			}			
		}
		// Null when the path has no resource URL; paintComponent then draws text only.
		return icon;
	}
	
	/* (non-Javadoc)
	 * @see javax.swing.JComponent#paintComponent(java.awt.Graphics)
	 */
	@Override
	public void paintComponent(Graphics g) {
		if (m_icon != null) { 
			// The icon is drawn before super.paintComponent so the UI's text lands on top of it.
			// The button is not opaque, so no background is filled over the icon.
			m_icon.paintIcon(this, g, 1, 1); 
		}
		
		// Let the UI delegate draw the text
		super.paintComponent(g);
	}

	/**
	 * Sets an icon as per the specified icon state passed as an argument.
	 * @param strIconState 
	 */
	public void setIconState(String strIconState) {
		m_strIconState = strIconState;	
		// The icon is reloaded on every call, even when the state is unchanged.
		m_icon = createIcon(m_strIconState);		
		repaint();		
	}
	
	/**
	 * Gets the current state of the icon for this button.
	 */
	public String getIconState() {		
		return m_strIconState;
	}

	/**
	 * Sets an icon of the button from the path supplied
	 * @param availPath path of available icon
	 * @param availRollPath path for available roll over icon
	 * @param activePath path for active icon
	 * @param activeRollPath path for active roll over icon
	 * @param unavailPath path for unavailable icon
	 */
	public void setIconsPath(String availPath, String availRollPath, String activePath,
							 String activeRollPath, String unavailPath) {
		
		// path representing the icon for button in available state.
		m_strAvailIcon = availPath;
		
		// path representing the icon for button in available roll over state.
		m_strAvailRollIcon = availRollPath;
		
		// path representing the icon for button in active state.
		m_strActiveIcon = activePath;
		
		// path representing the icon for button in active roll over state.
		m_strActiveRollIcon = activeRollPath;
		
		// path representing the icon for button in unavailable state.
		m_strUnavailIcon = unavailPath;
		
		// sets the current icon
		m_icon = createIcon(m_strIconState);		
		repaint();		
	}
	
	/**
	 * overrides the setEnables method of JButton. It loads the icon as 
	 * per the new state of the button passed in the argument.
	 */
	@Override
	public void setEnabled(boolean isEnable) {
		
		// Enabling always resets the state to "available", so an "active" button comes back as
		// "available".
		if(isEnable) {
			
			// if the current icon state is not null change it to available state
			if(m_strIconState != null) {
				m_strIconState = "available";
				m_icon = createIcon(m_strIconState);		
			}
		} else {
			
			// if the path for unavailable icon is not set then default to the current icon
			if(m_strUnavailIcon != null) {
				m_icon = null;
				if(ResourceManager.getResourceManager().getResourceURL(m_strUnavailIcon) != null) {
					m_icon = new ImageIcon(ResourceManager.getResourceManager().getResourceURL(m_strUnavailIcon));
				}
			}
		}
		
		// Runs after the icon change, so the repaint the enable change triggers shows the new
		// icon.
		super.setEnabled(isEnable);
	}	
	
	/**
	 * This class implements mouse event listeners for this button.
	 * When the user moves mouse over the button, this listener will 
	 * make the state of the button to roll over state and at the same time
	 * roll over icon will be set. This class also takes care of setting back 
	 * the icon to normal state when the cursor exits this button.
	 *
	 */
	class ToolbarMouseListener extends MouseAdapter {

		@Override
		public void mouseExited(MouseEvent e) {
		
			// Rollover only runs while enabled, so a disabled button's state is never swapped.
			// "unavailable" is never swapped either.
			if(isEnabled()) {
				
				// Each state changes at most once per event: "active" is not a source state of the
				// second check, so the order of the two checks does not matter.
				if(m_strIconState.equals("activeRole")) {
					m_strIconState = "active";
					setIconState(m_strIconState);
				}			

				if(m_strIconState.equals("availableRole")) {				
					m_strIconState = "available";
					setIconState(m_strIconState);
				}			
			}		
		
		}

		@Override
		public void mouseEntered(MouseEvent e) {
			
			if(isEnabled()) {
				// Only "active" and "available" gain a roll-over form; mouseExited maps them back.
				if(m_strIconState.equals("active")) {
					m_strIconState = "activeRole";
					setIconState(m_strIconState);
				}	
				
				if(m_strIconState.equals("available")) {				
					m_strIconState = "availableRole";
					setIconState(m_strIconState);
				}	
				
			}
		}			
	}
}
