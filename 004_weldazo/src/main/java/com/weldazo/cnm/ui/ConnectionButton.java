package com.weldazo.cnm.ui;

import com.weldazo.commonlib.ConstantClass;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.SwingConstants;

/**
 * This class provides all the methods to handle the icons state change when 
 * a connection is selected by the user. 
 */
public class ConnectionButton extends JButton {
	
	/**
	 * Only the constructors that take icon paths set this. The methods here that delegate to it
	 * require one of those constructors.
	 */
	private ConnectionButtonDetails m_objConnectionButtonDetails = null;
	
	/**
	 * Minimum, preferred and maximum are all set to this size so that layouts never stretch the
	 * button. The UI delegates centre their text for a width of about 85.
	 */
	private final Dimension SIZE = new Dimension(85, 94);
	
	private final Font m_t3Font = ConstantClass.T3FONT;
	
	/**
	 * This sets the layout for connection button and sets the specific 
	 * dimension and font to the button.
	 * @param caption
	 * @param imagePath
	 * @param activeRollOver
	 */
	public ConnectionButton( String caption, String imagePath, Icon activeRollOver ) {
		
		super( caption );
		// The custom UI draws the caption at fixed offsets under the image instead of using the
		// normal text layout.
		setUI(new ConnectionButtonUI());						
		// The one image serves every state, so the rollover listener below has an icon to swap to.
		m_objConnectionButtonDetails = 
			new ConnectionButtonDetails( caption, "available", imagePath, imagePath, imagePath, imagePath, imagePath );
		this.setFocusPainted( false );
				
		setToolTipText(caption);
		setMargin( new Insets( 0, 0, 0, 0 ) );
		setBorder(BorderFactory.createEmptyBorder());
		setBackground(Color.white);
		// The button is not opaque, so no background is filled and only the icon and text are
		// drawn.
		setOpaque(false);
		setFont(m_t3Font);
		setVerticalTextPosition(SwingConstants.BOTTOM);
		setHorizontalTextPosition(SwingConstants.CENTER);
		
		setMinimumSize( SIZE );
		setPreferredSize( SIZE );
		setMaximumSize( SIZE );
		
		// This listener swaps the icon between the normal and rollover states as the mouse enters
		// and leaves.
		addMouseListener(new ToolbarMouseListener());
		
	}
	
	/**
	 * This sets the layout for connection button and sets the specific 
	 * dimension and font to the button.
	 * @param caption
	 * @param connectionId
	 */
	public ConnectionButton(final String caption, final int connectionId  ) {
		
		// This constructor creates no details object and adds no rollover listener.
		super( caption );
		setUI(new ConnectionButtonUI());						
		this.setFocusPainted( false );
				
		setToolTipText(caption);
		setMargin( new Insets( 0, 0, 0, 0 ) );
		setBorder(BorderFactory.createEmptyBorder());
		setBackground(Color.white);
		setOpaque(false);
		setFont(m_t3Font);
		setVerticalTextPosition(SwingConstants.BOTTOM);
		setHorizontalTextPosition(SwingConstants.CENTER);
		
		setMinimumSize( SIZE );
		setPreferredSize( SIZE );
		setMaximumSize( SIZE );
		
	}
	
	/**
	 * This method accepts the unavailable and available icons of the
	 * connection button, which starts in the available state.
	 * This sets the layout for connection button and sets the specific 
	 * dimension and font to the button.
	 * @param caption
	 * @param connectionId
	 * @param connectUnavailable
	 * @param connectAvailable
	 */
	public ConnectionButton(final String caption, final int connectionId, String connectUnavailable,
					     String connectAvailable ) {
		
		super( caption );
		setUI(new ConnectionButtonUI());
		
		// Only the unavailable and available paths are given here, and no rollover listener is
		// added.
		m_objConnectionButtonDetails = 
			new ConnectionButtonDetails( caption, "available", connectUnavailable, connectAvailable, null, null, null );						
		this.setFocusPainted( false );
				
		setToolTipText(caption);
		setMargin( new Insets( 0, 0, 0, 0 ) );
		setBorder(BorderFactory.createEmptyBorder());
		setBackground(Color.white);
		setOpaque(false);
		setFont(m_t3Font);
		setVerticalTextPosition(SwingConstants.BOTTOM);
		setHorizontalTextPosition(SwingConstants.CENTER);
				
		setMinimumSize( SIZE );
		setPreferredSize( SIZE );
		setMaximumSize( SIZE );
		
	}
	
	/**
	 * This method accepts the connection button specific attributes like 
	 * iconState and the icons for each state.
	 * This sets the layout for connection button and sets the specific 
	 * dimension and font to the button.
	 * @param caption
	 * @param iconState
	 * @param connectUnavailable
	 * @param connectAvailable
	 * @param connectActiveRollOver
	 * @param connectActive
	 * @param connectNegotiating
	 */
	public ConnectionButton(final String caption,  final String iconState,
					     String connectUnavailable,
					     String connectAvailable, String connectActiveRollOver, String connectActive,
						 String connectNegotiating) {
		
		super( caption );
		setUI(new ConnectionButtonUI());
		// The arguments map by position. connectActiveRollOver becomes the available-rollover
		// path, connectActive the active path, and connectNegotiating the active-rollover path.
		m_objConnectionButtonDetails = 
			new ConnectionButtonDetails( caption, iconState, connectUnavailable, connectAvailable, connectActiveRollOver,
									     connectActive, connectNegotiating );
		
		// Removes border
		setFocusPainted( false );
		setMargin( new Insets( 0, 0, 0, 0 ) );
		setBorder(BorderFactory.createEmptyBorder());
		
		// Sets the background color
		setBackground(Color.white);
		setOpaque(false);
		setFont(m_t3Font);
		// Sets the size of button		
		setMinimumSize( SIZE );
		setPreferredSize( SIZE );
		setMaximumSize( SIZE );
				
		//Add mouse listener to button
		addMouseListener(new ToolbarMouseListener());
			
	}
	
	/**
	 * This method returns the icon state.
	 * States being unavailable, available, availableRole, active, activeRole.
	 * @return
	 */
	public String getIconState() {
		return m_objConnectionButtonDetails.getIconState();
	}
	
	/**
	 * This method sets the connection Id.
	 */
	public void setConnectionId( final int connectionId ) {
		m_objConnectionButtonDetails.setConnectionId( connectionId );
	}
	
	/**
	 * This method sets the connection order.
	 */
	public void setConnOrder( final int connOrder ) {
		m_objConnectionButtonDetails.setConnOrder( connOrder );
	}
	
	/**
	 * This method returns the path of the icon.
	 */
	public String getIconPath() {
		return m_objConnectionButtonDetails.getIconPath();
	}
	
	/**
	 * This method sets the path of the icon.
	 */
	public void setIconPath( String iconPath ) {
		m_objConnectionButtonDetails.setIconPath( iconPath );
	}
	
	/**
	 * This method returns the connection Id.
	 */
	public int getConnId() {
		return m_objConnectionButtonDetails.getConnId();
	}
	
	/**
	 * This method returns the order of the connection.
	 */
	public int getOrder() {
		return m_objConnectionButtonDetails.getOrder();
	}
	
	/**
	 * This method sets the pre-text of button.
	 * @param t_preText
	 */
	public void setPreText( String t_preText ) {
		
		((ConnectionButtonUI)this.getUI()).setPreText( t_preText );
	}

	/* 
	 * Overrides the corresponding method
	 */
	@Override
	public void paintComponent( Graphics g ) {
				
		// The icon is painted at (1,1) before super so that the caption drawn by the UI lands on
		// top of it.
		if( m_objConnectionButtonDetails.getIcon() != null )
		   m_objConnectionButtonDetails.getIcon().paintIcon( this, g, 1, 1 );

		super.paintComponent( g );
	}
	
	/* 
	 * Overrides the corresponding method
	 */
	@Override
	public void setIcon( Icon icon ) {
		
		// The icon is stored in the details, not in JButton, and paintComponent draws it from
		// there. A repaint is needed to show it.
		m_objConnectionButtonDetails.setIcon( icon );
		repaint();
		
	}
	
	/* 
	 * Changes the icon to the one of the given state
	 */
	public void setIcon(String iconState) {
		// This switches the state and reloads the image for that state.
		m_objConnectionButtonDetails.setIcon( iconState );
		repaint();
	}
	
	/* 
	 * Overrides the corresponding method
	 */
	@Override
	public Icon getIcon() {
		// This always returns null, so the look and feel never paints the icon a second time; only
		// paintComponent draws it.
		return null;
	}

	/**
	 * This class provides the rollover implementation 
	 * for connection buttons
	 */
	class ToolbarMouseListener extends MouseAdapter {
		/**
		 * This method changes the icons 
		 */
		@Override
		public void mouseExited( MouseEvent evt ) {
			// The rollover states are stored as the current state, so both the plain and rollover
			// names must be matched here.
			if( m_objConnectionButtonDetails.getIconState().equals("activeRole") ||
			    m_objConnectionButtonDetails.getIconState().equals("active") )
			   setIcon("active");
			else if( m_objConnectionButtonDetails.getIconState().equals("availableRole") ||
					 m_objConnectionButtonDetails.getIconState().equals("available") )
 			   ConnectionButton.this.setIcon("available");
		}
		
		/**
		 * This method changes the icons 
		 */
		@Override
		public void mouseEntered( MouseEvent evt ) {
			if( m_objConnectionButtonDetails.getIconState().equals("activeRole") ||
				m_objConnectionButtonDetails.getIconState().equals("active") )
				setIcon("activeRole");
			else if( m_objConnectionButtonDetails.getIconState().equals("availableRole") ||
					 m_objConnectionButtonDetails.getIconState().equals("available") )
				 ConnectionButton.this.setIcon("availableRole");
			else
				ConnectionButton.this.setIcon("unavailable");
		}
		
	}
}
