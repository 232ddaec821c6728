/*
 * Builds the right-click menu for one connection button. The constructor looks up that button's
 * ConnectionInfo through LaunchTab by index and creates one PopupListener, which every menu item
 * shares. createPopupMenu loads the screen labels, then adds edit, delete and arrange-icons items,
 * plus a default item for Standard or Streaming QOS, each tagged with an action command the
 * listener receives. Which items are enabled depends on the button state, the user's restriction
 * level and the default connection id held by PopupListener.
 */
package com.weldazo.cnm.ui;

import com.weldazo.cnm.service.CNMServiceManager;
import com.weldazo.commonlib.ConstantClass;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.userprofiles.bo.ConnectionInfo;

import java.awt.Font;
import java.io.FileNotFoundException;
import java.util.Map;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

/**
 * This class provides popup behavior when user right clicks the connection button.
 *
 */
public class ConnectionIconPopup {

	private ConnectionInfo 		   m_uiInfo;

	private Map  			       m_screenLabelsHashMap;	
	private PopupListener          m_popupListener;
	
	private LaunchTab              m_launchTab;

	Font m_t3Font = ConstantClass.T3FONT;
	private CNMServiceManager m_CNMServiceManager;

	/**
	 * @param buttonIndex -  Index of the button which was right clicked by the user.
	 */
	public ConnectionIconPopup( final int buttonIndex){
		
		m_launchTab = LaunchTab.getLaunchTab();
		m_uiInfo    = LaunchTab.getUIInfo( new Integer( buttonIndex ) );
		
		m_popupListener = new PopupListener( m_uiInfo );
	}
	
	
	/**
	 * This methods creates popup and returns the JPopUpMenu object.
	 * @return JPopUpMenu
	 */
	public JPopupMenu createPopupMenu(){
		
		try{
			new ScreenResourceManager();
			m_screenLabelsHashMap = ScreenResourceManager.getScreenElements("LaunchPadAutoConnectScreen");
		} catch (FileNotFoundException fe) {
			fe.printStackTrace();
			// If the label file cannot be found, a menu with no items is returned instead of items
			// without text.
			return new JPopupMenu();
		}
		
		// Edit, delete and default start enabled only when the button state is exactly
		// "available"; any other state leaves them disabled.
		boolean enable = false; 
		if((m_uiInfo.getButtonState().equals("available")))
			enable = true;		
			
		// When the listener's flag is set, an empty menu is returned before any item is built.
		if((m_launchTab.getLaunchTabListener()).m_bDenyMultipleClicksOnConnIcon )
				return new JPopupMenu();
		
		JPopupMenu popup = new JPopupMenu();
		
		// Added edit menu item to the popup menu		
		JMenuItem editItem = new JMenuItem((String)m_screenLabelsHashMap.get("m_edit"));
		editItem.setFont( m_t3Font );
		popup.add(editItem);
		editItem.setActionCommand("edit");
		editItem.setEnabled(enable);		
		String t_restrictionLevel =  com.weldazo.security.service.SecurityManager.getSecurityManager().getUserProfile().getRestrictionLevel();				
		// PMAX and PMED restriction levels, compared without case, disable edit whatever the
		// button state.
		if( t_restrictionLevel.equalsIgnoreCase( "PMAX" ) || t_restrictionLevel.equalsIgnoreCase( "PMED" ) )
		{
			editItem.setEnabled(false);
		}
		editItem.addActionListener(m_popupListener);
		
		// Added delete menu item to the popup menu		
		JMenuItem deleteItem = new JMenuItem((String)m_screenLabelsHashMap.get("m_delete"));
		deleteItem.setFont( m_t3Font );
		popup.add(deleteItem);
		deleteItem.setActionCommand("delete");
		// Connection id 1 and the current default connection can never be deleted; other
		// connections follow the available state.
		if(m_uiInfo.getConnectionId() == 1 || PopupListener.m_defaultConnectionId == m_uiInfo.getConnectionId())
			deleteItem.setEnabled(false);
		else
			deleteItem.setEnabled(enable);		
		// The level is read again here and also reused below for arrange icons.
		t_restrictionLevel =  com.weldazo.security.service.SecurityManager.getSecurityManager().getUserProfile().getRestrictionLevel();				
		if( t_restrictionLevel.equalsIgnoreCase( "PMAX" ) || t_restrictionLevel.equalsIgnoreCase( "PMED" ) )
		{
			deleteItem.setEnabled(false);
		}
		deleteItem.addActionListener(m_popupListener);
		
		// Added Arrange icon as a menu item to the popup menu		
		JMenuItem arrangeIconsMenu = new JMenuItem((String)m_screenLabelsHashMap.get("m_arrangeicons"));
		popup.add(arrangeIconsMenu);
		arrangeIconsMenu.setFont( m_t3Font );
		arrangeIconsMenu.setActionCommand("arrangeicons");
		arrangeIconsMenu.addActionListener(m_popupListener);
		// Arrange icons ignores the button state, so only these restriction levels turn it off.
		if( t_restrictionLevel.equalsIgnoreCase( "PMAX" ) || t_restrictionLevel.equalsIgnoreCase( "PMED" ) )
			arrangeIconsMenu.setEnabled(false);
				
		// Added default menu item to the popup menu	
		if(m_uiInfo.getConnectionQOS().equalsIgnoreCase("Standard") ||
		   m_uiInfo.getConnectionQOS().equalsIgnoreCase("Streaming") )
		{
			JMenuItem defaultItem = new JMenuItem((String)m_screenLabelsHashMap.get("m_default"));
			defaultItem.setFont( m_t3Font );
			popup.add(defaultItem);
			defaultItem.setActionCommand("default");
			// The connection already marked as default gets a disabled default item.
			if(PopupListener.m_defaultConnectionId == m_uiInfo.getConnectionId())
				defaultItem.setEnabled(false);
			else
				defaultItem.setEnabled(enable);				
			defaultItem.addActionListener(m_popupListener);
		}
		
		return popup;
	}
}
