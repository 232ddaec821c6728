package com.weldazo.cnm.ui;

import com.weldazo.resourcemgt.ResourceManager;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * This class provides the appropriate details for rendering the Connection Buttons
 *
 */
public class ConnectionButtonDetails {
	
	private int          m_connectionId = 0;
	private int 		 m_order		= 0;
	private String 		 m_strIconPath  = null;
	
	/**
	 * This default is always replaced by the constructor argument.
	 */
	private String m_strIconState     = "unavailable";
	private Icon   m_icon			  = null;
	
	private String m_strUnavailIcon   = null;
	private String m_strAvailIcon     = null;
	private String m_strAvailRollIcon = null;
	private String m_strActiveIcon    = null;
	private String m_strActiveRollIcon= null;
	
	/**
	 * This method accepts the connection button specific attributes like 
	 * iconState and the icon paths for each state.
	 * @param caption
	 * @param iconState
	 * @param unavailIcon
	 * @param availIcon
	 * @param availRollIcon
	 * @param activeIcon
	 * @param activeRollIcon
	 */
	public ConnectionButtonDetails( String caption, final String iconState, String unavailIcon,
			                        String availIcon, String availRollIcon, 
			                        String activeIcon, String activeRollIcon ) {
	
		// iconState, unavailIcon and availIcon must not be null, because trim dereferences them.
		m_strIconState    	= iconState.trim();
		
		m_strUnavailIcon    = unavailIcon.trim();
		m_strAvailIcon      = availIcon.trim();
		// the rollover and active icons may be omitted
		m_strAvailRollIcon  = availRollIcon == null ? null : availRollIcon.trim();
		m_strActiveIcon     = activeIcon == null ? null : activeIcon.trim();
		m_strActiveRollIcon = activeRollIcon == null ? null : activeRollIcon.trim();
		
				
		// This runs last because createIcon reads the path fields set above.
		m_icon				= createIcon( m_strIconState );
	}
	
	
	/**
	 * This method returns the icon state.
	 * States being unavailable, available, availableRole, active, activeRole
	 * @return
	 */
	public String getIconState() {
		return m_strIconState;
	}
	
	/**
	 * This method sets the connection id.
	 */
	public void setConnectionId( final int connectionId ) {
		this.m_connectionId = connectionId;
	}
	
	/**
	 * This method sets the connection order.
	 */
	public void setConnOrder( final int connOrder ) {
		this.m_order = connOrder;
	}
	
	/**
	 * This method returns the path of the icon.
	 */
	public String getIconPath() {
		return m_strIconPath;
	}
	
	/**
	 * This method sets the path of the icon.
	 */
	public void setIconPath( String iconPath ) {
		m_strIconPath = iconPath;
	}
	
	/**
	 * This method returns the connection id.
	 */
	public int getConnId() {
		return m_connectionId;
	}
	
	/**
	 * This method returns the order of the connection.
	 */
	public int getOrder() {
		return m_order;
	}
	
	/**
	 * This method creates the icon for connection button
	 * from the current icon state.
	 * @param iconState
	 * @return
	 */
	public Icon createIcon( final String iconState ) {
		
		ImageIcon imageIcon = null;
		
		// The image is chosen by the field m_strIconState, so callers set the field first, as
		// setIcon(String) does.
		if( m_strIconState.equals( "unavailable" ) ) {
		     imageIcon = new ImageIcon( ResourceManager.getResourceManager()
		    		                          .getResourceURL( m_strUnavailIcon ) );
		}
		else if( m_strIconState.equals( "available" ) ) {
			 imageIcon = new ImageIcon( ResourceManager.getResourceManager()
           		                              .getResourceURL( m_strAvailIcon ) );
	    }	
		else if( m_strIconState.equals( "availableRole" ) ) {
			imageIcon = new ImageIcon( ResourceManager.getResourceManager()
           		                             .getResourceURL( m_strAvailRollIcon ) );
	    }
		else if( m_strIconState.equals( "active" ) ) {
			imageIcon = new ImageIcon( ResourceManager.getResourceManager()
		       	                             .getResourceURL( m_strActiveIcon ) );
	    }
		else if( m_strIconState.equals( "activeRole" ) ) {
			imageIcon = new ImageIcon( ResourceManager.getResourceManager()
					                             .getResourceURL( m_strActiveRollIcon ) );
		}
	    
		// This is null for any state not listed, and then paintComponent draws no icon.
		return imageIcon;
	}
	
	/** 
	 * This method sets the icon
	 */
	public void setIcon(Icon icon) {
		// This replaces the image without changing the state. The next setIcon(String) rebuilds
		// the image from the state.
		m_icon = icon;
	}
	
	/**
	 * This method reset the icon
	 */
	public void setIcon(String iconState) {
		// The state must be assigned before createIcon, which reads it.
		m_strIconState = iconState;
		m_icon         = createIcon( m_strIconState );
	}
	
	/**
	 * This method returns icon.
	 */
	public Icon getIcon() {
		return m_icon;
	}
	
}
