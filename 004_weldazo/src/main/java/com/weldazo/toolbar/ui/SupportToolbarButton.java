/*
 * Draws a fixed-size support button whose image is chosen by a string state from five stored
 * resource paths. The state changes through setIconState, through setEnabled, and through a mouse
 * listener that swaps between plain and "Role" rollover states. createIcon reads the shared state
 * field and path fields on each call, so a path or state must be stored before the icon is
 * rebuilt. Painting layers three things in order: the state icon, then a logo picked from the
 * launch pad's connection status, then the superclass paint.
 */
package com.weldazo.toolbar.ui;

import com.weldazo.commonlib.ConstantClass;
import com.weldazo.resourcemgt.ResourceManager;
import com.weldazo.startup.model.LaunchPadModel;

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

public class SupportToolbarButton extends JButton
{
	private static final long serialVersionUID = 2155488397158371494L;
	/**
	 * Used as the minimum, preferred and maximum size, so layouts keep the button at exactly 85 by
	 * 85 pixels.
	 */
	private final Dimension SIZE = new Dimension (85,85);
	
	/**
	 * Holds one of available, availableRole, unavailable, active or activeRole. createIcon reads
	 * it, and setEnabled and the mouse listener rewrite it.
	 */
	private String m_strIconState = "unavailable";
	private ImageIcon  m_icon = null;
	private Icon m_SupportIcon =null;
	private String m_strUnavailIcon = null;
	private String m_strAvailIcon = null;
	private String m_strAvailRollIcon = null;
	private String m_strActiveIcon = null;
	private String m_strActiveRollIcon = null;
	private ImageIcon logo= null;

	/**
	 * Button constructor:
	 * @param text the button text
	 * @param iconState (available, availableRole, unavailable, active, activeRole)
	 * @param action the button action
	 */
	public SupportToolbarButton(String text, String iconState,String unavailIcon, String availIcon, 
			String availRollIcon,String activeIcon, String activeRollIcon,AbstractAction action) 
	{
		super( action );
		
		setText(text);
		setUI(new ToolbarButtonUI());
	
		m_strIconState = iconState;
		m_strUnavailIcon = unavailIcon;
		m_strAvailIcon = availIcon;
		m_strAvailRollIcon = availRollIcon;
		m_strActiveIcon = activeIcon;
		m_strActiveRollIcon = activeRollIcon;
	
		
		//set button
		m_icon = createIcon(m_strIconState);
		setFocusPainted(false);
		setBorder(BorderFactory.createEmptyBorder());
		setBackground(Color.white );
		// Because the button is not opaque, the white background is not filled, and the images
		// drawn in paintComponent show through.
		setOpaque(false);
		setFont(ConstantClass.T3FONT);	
		
		setMinimumSize(SIZE);
		setPreferredSize(SIZE);
		setMaximumSize(SIZE);	

		addMouseListener(new ToolbarMouseListenerr());
	}

	/**
	 * createIcon: loads the icon for the current icon state
	 *
	 */	
	private ImageIcon createIcon(String iconState)
	{
		
		// The state field, not the argument, selects the path. The result stays null when the
		// resource manager gives no URL for that path.
		ImageIcon returnIcon = null;
		
		//load corresponding picture for every iconState
		ResourceManager resourceManager = ResourceManager.getResourceManager();

		// For example, activeRole loads the activeRollIcon path, while available and any
		// unrecognised state fall through to the available path.
		if(m_strIconState.equals("availableRole"))
		{
			if(resourceManager.getResourceURL(m_strAvailRollIcon) != null)
				returnIcon = new ImageIcon(resourceManager.getResourceURL(m_strAvailRollIcon));
		}
		else if(m_strIconState.equals("active"))
		{
			if(resourceManager.getResourceURL(m_strActiveIcon) != null)
				returnIcon = new ImageIcon(resourceManager.getResourceURL(m_strActiveIcon));
		}
		else if(m_strIconState.equals("activeRole"))
		{
			if(resourceManager.getResourceURL(m_strActiveRollIcon) != null)
				returnIcon = new ImageIcon(resourceManager.getResourceURL(m_strActiveRollIcon));
		}
		else if(m_strIconState.equals("unavailable"))
		{
			if(resourceManager.getResourceURL(m_strAvailIcon) != null)
				returnIcon = new ImageIcon(resourceManager.getResourceURL(m_strAvailIcon));
		}
		else
		{
			// "available" and any other state
			if(resourceManager.getResourceURL(m_strAvailIcon) != null)
				returnIcon = new ImageIcon(resourceManager.getResourceURL(m_strAvailIcon));
		}
		
		return returnIcon;
	}


	/**
	 * paintComponent
	 *
	 */	
	public void paintComponent(Graphics g)
	{
		ResourceManager resourceManager = ResourceManager.getResourceManager();
		// The state icon is drawn first at (1,1) at its natural size, so the logo drawn next sits
		// on top of it.
		g.drawImage(m_icon.getImage (), 1,1,this);	
		// The logo path is recomputed and stored on every paint. While connected, a path
		// containing _ServiceLogo is kept and any other path becomes the unselected support image.
		// While not connected, the unavailable support image is always used.
		if(LaunchPadModel.getLaunchPadModel().isConnectedToUT())
		{
			if(!m_strUnavailIcon.contains("_ServiceLogo"))
			{
				m_strUnavailIcon = "com/weldazo/startup/resource/images/Sup_unsel.gif";
			}
		}
			else
			{
				m_strUnavailIcon = "com/weldazo/startup/resource/images/Sup_unavail.gif";
			}
		logo = new ImageIcon(resourceManager.getResourceURL(m_strUnavailIcon));
		// The logo is scaled into a 60 by 50 box whose corner is at (10,6).
		g.drawImage(logo.getImage(), 10, 6, 60, 50, this);		
		// This call comes last, so whatever the installed UI delegate paints, such as the text,
		// lands over both images.
		super.paintComponent(g);	
		
	}

	/**
	 * setIconState
	 * @param state
	 */	
	public void setIconState( String state )
	{
		m_strIconState = state;
		m_icon = createIcon(m_strIconState);
		repaint();
	}
	
	/**
	 * getIconState
	 * @return the current icon state
	 */	
	public String getIconState(  )
	{
		return m_strIconState;
	}
	
	/**
	 * setIconsPath
	 */	
	public void setIconsPath(String strAvailIcon, String strAvailRollIcon,
			String strActiveIcon,String strActiveRollIcon,String strUnavailIcon )
	{
		m_strAvailIcon = strAvailIcon;
		m_strAvailRollIcon = strAvailRollIcon;
		m_strActiveIcon = strActiveIcon;
		m_strActiveRollIcon = strActiveRollIcon;
		m_strUnavailIcon = strUnavailIcon;
		
		m_icon = createIcon(m_strIconState);

		repaint();
	}
	
	/**
	 * setEnabled
	 * @param b
	 */	
	public void setEnabled(boolean b)
	{
		// The null checks matter when this runs before the fields are assigned, for example while
		// the JButton(Action) constructor copies the action's enabled flag. Enabling always resets
		// the state to available, so an active state is lost once the button is re-enabled.
		if (b)
		{
			if (m_strIconState!=null)
			{
				m_strIconState = "available";
				m_icon = createIcon(m_strIconState);

			}	
		}
		else
		{
			if(m_strUnavailIcon != null)
			{
				m_strIconState = "unavailable";
				m_icon = createIcon(m_strIconState);

			}

		}
		super.setEnabled(b);
	}

	/**
	 * mouseAdapter that switches the icon to and from its rollover state
	 *
	 */
	class ToolbarMouseListenerr extends MouseAdapter
	{
		public void mouseExited(MouseEvent e)
		{
			// Only rollover states change here: activeRole returns to active, and availableRole
			// returns to available. A disabled button keeps its state.
			if(isEnabled())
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

			// Entering turns active into activeRole and available into availableRole. Both checks
			// cannot match, because the first result is never available.
			if(isEnabled())
			{
				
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
	 * updateButton
	 *
	 */	
	public void updateButton(String text, String iconState,String unavailIcon, String availIcon,
			String availRollIcon,String activeIcon, String activeRollIcon)
	{
		setText(text);
	
		m_strIconState = iconState;
		m_strUnavailIcon = unavailIcon;
		m_strAvailIcon = availIcon;
		m_strAvailRollIcon = availRollIcon;
		m_strActiveIcon = activeIcon;
		m_strActiveRollIcon = activeRollIcon;
	
		
		//set button
		m_SupportIcon = createIcon(m_strIconState);
		System.out.println("SupportToolbarButton.updateButton()------m_SupportIcon ::: "+m_SupportIcon);
		// If the given paths yield no image, they are replaced by the unselected image and the
		// ConstantClass support icons, and the icon is built again.
		if(m_SupportIcon==null)
		{
			m_strUnavailIcon = "com/weldazo/startup/resource/images/Sup_unsel.gif";
			m_strAvailIcon = ConstantClass.SUPPORT_UNSEL_ICON;
			m_strAvailRollIcon = ConstantClass.SUPPORT_ROLL_ICON;
			m_strActiveIcon = ConstantClass.SUPPORT_ACTIVE_ICON;
			m_strActiveRollIcon =ConstantClass.SUPPORT_ACTIVE_ROLL_ICON;
			m_SupportIcon = createIcon(m_strIconState);
			repaint();
		}
		
		// Repeats the constructor's styling and the fixed 85 by 85 size, so an updated button
		// looks the same as a new one.
		setFocusPainted(false);
		setBorder(BorderFactory.createEmptyBorder());
		setBackground(Color.white );
		setOpaque(false);
		setFont(ConstantClass.T3FONT);	
		
		setMinimumSize(SIZE);
		setPreferredSize(SIZE);
		setMaximumSize(SIZE);	

	}
	
}
