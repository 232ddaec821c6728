/*
 * Builds a Swing menu bar from the sorted two-level tree that MenuBuilder produces, turning each
 * top-level item into a JMenu and each child into a JMenuItem or JCheckBoxMenuItem. A child can be
 * dropped: by the supported-items list from UTDetails when it is flagged isUtSpecific, or by its
 * display name in the Personal edition. Each child that is kept gets its hotkey. In the Corporate
 * edition it also gets a restriction level that depends on the current user. Its enabled state
 * follows connectionAvailable when it needs a connection. Every added item is also recorded in the
 * static menus map.
 */
package com.weldazo.menu;

import com.weldazo.commonlib.ConstantClass;
import com.weldazo.userprofiles.bo.User;
import com.weldazo.userprofiles.bo.UserProfile;
import com.weldazo.userprofiles.service.ProfileResourceManager;
import com.weldazo.ut.UTDetails;

import java.awt.event.InputEvent;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

public class MenuZoneUI
{
	/**
	 * Display names, compared ignoring case, that are left out of the menu bar in the Personal
	 * edition.
	 */
	private String m_arrStrCorporateMenu[] =
	{"Export User Profile", "Change Password", "Change Admin Password"};
	private User m_user = null;

	public MenuZoneUI()
	{
		super();
		ProfileResourceManager resourceManager = ProfileResourceManager
				.getManager();
		// applyRestrictionLebel replaces this user with the one read from UserProfile.
		m_user = resourceManager.getCurrentUser();
	}

	/**
	 * Shared by all instances and keyed by display text, so a later item with the same text
	 * replaces the earlier entry; it holds only items that passed the filters.
	 */
	public static Map<String, JMenuItem> menus = new HashMap<String, JMenuItem>();

	public JMenuBar createMenubar(boolean connectionAvailable)
	{
		JMenuBar menubar = new JMenuBar();
		MenuBuilder builder = new MenuBuilder();
		builder.buildMenuProfile();
		
		List<MenuBO> menuItems = builder.getMenuItems();
		
		com.weldazo.security.service.SecurityManager securityMananger = com.weldazo.security.service.SecurityManager
		.getSecurityManager();
		UTDetails uTDetails = securityMananger.getUTDetails();
		// May be null; then every child flagged by isUtSpecific is left out below.
		List supportedMenuItems = uTDetails.getSupportedMenuItems();
		
		Iterator<MenuBO> supportedMenuIterator = menuItems.iterator();

		String menuName = "";
		
		while (supportedMenuIterator.hasNext())
		{
			MenuBO menuBO = supportedMenuIterator.next();
			JMenu jmenu = new JMenu();
			// setAction runs before setText because it copies the action's name into the text; the
			// display name set next overrides it.
			jmenu.setAction(menuBO.getMenuAction());
			menuName = menuBO.getDisplayName();
			jmenu.setText(menuName);
			jmenu.setFont(ConstantClass.T3FONT);
			
			String strHotKeyType = menuBO.getHotkeyType().trim();
			String hotKeyValue = menuBO.getHotKeyValue();
			
			// The hotkey type is matched ignoring case and surrounding spaces; a Mnemonics value
			// must be non-empty for charAt(0), and any other type is handed to setAccelerator.
			if(strHotKeyType.equalsIgnoreCase("Mnemonics"))
			{
			  jmenu.setMnemonic(hotKeyValue.charAt(0));
			}
			else
			{
			  setAccelerator(jmenu, hotKeyValue);
			}
			
			List<MenuBO> subMenuList = menuBO.getChildElements();
			Iterator<MenuBO> subIterator = subMenuList.iterator();
			
			while (subIterator.hasNext())
			{
			  MenuBO subMenuBO = subIterator.next();
			
				JMenuItem jmenuitem = null;
			  	boolean bUTSpecific = subMenuBO.isUtSpecific();
				String menuItem = subMenuBO.getDisplayName();
							
				// An item starts included and each filter below can only exclude it, so failing
				// either the UT-specific check or the edition check drops it.
				boolean bAdd = true;
				
				if (bUTSpecific)
				{
					if(supportedMenuItems != null)
					{
						bAdd = supportedMenuItems.contains(subMenuBO.getMenuId());
					}
					else
					{
						bAdd = false;
					}					
				}
				if(com.weldazo.security.service.SecurityManager
						.getSecurityManager().getEdition().equalsIgnoreCase("Personal"))
				{
					for(int k=0;k<m_arrStrCorporateMenu.length;k++)
					{
						if(menuItem.equalsIgnoreCase(m_arrStrCorporateMenu[k]))
						{
							bAdd = false;
						}	
					}
					
				}
				if (bAdd)
				{
				    
				  if(subMenuBO.isCheckboxEnabled())	
				  {
				    jmenuitem = new JCheckBoxMenuItem();
				    jmenuitem.setAction(subMenuBO.getMenuAction());
				    jmenuitem.setText(menuItem);
				    // Checkbox items always start checked.
				    jmenuitem.setSelected(true);
				    jmenuitem.setFont(ConstantClass.T3FONT);
				  }
				  else
				  {
				    jmenuitem = new JMenuItem();
		            jmenuitem.setAction(subMenuBO.getMenuAction());
		            jmenuitem.setText(menuItem);
		            jmenuitem.setFont(ConstantClass.T3FONT);
				  }
				  
				  strHotKeyType = subMenuBO.getHotkeyType().trim();
				  hotKeyValue = subMenuBO.getHotKeyValue();
				  
				  if(strHotKeyType.equalsIgnoreCase("Mnemonics"))
				  {
				    jmenuitem.setMnemonic(hotKeyValue.charAt(0));
				  }
				  else
				  {
				    setAccelerator(jmenuitem, hotKeyValue);
				  }
					
				  // Restriction levels apply only in the Corporate edition; in other editions the
				  // item keeps whatever state the connection check below gives it.
				  String menuLevel = com.weldazo.security.service.SecurityManager
				  .getSecurityManager().getEdition();
				  /**
				   *if edition is in restricted mode then apply restricted
				   *settings to the menu nodes.
				   */
				  if (menuLevel.equalsIgnoreCase("Corporate"))
				  {
				    String strRestrictionLevel = subMenuBO.getRestrictionLevel();
				    applyRestrictionLebel(jmenuitem, strRestrictionLevel);
				  }
				  
				  //if connection required menu items are set enabled or disabled at the start of the System.
				  if(subMenuBO.isConnectionRequired()){
				    
				    // After enabling, the restriction level is applied again, because
				    // setEnabled(true) would otherwise undo a restriction applied above; when
				    // offline, both the action and the item are disabled whatever their level.
				    if(connectionAvailable){
				      
				      //enable
				      if(jmenuitem.getAction() != null) 				       
				        jmenuitem.getAction().setEnabled(true);
				      
				      jmenuitem.setEnabled(true);
				      
				      if (menuLevel.equalsIgnoreCase("Corporate"))
				      {
				        applyRestrictionLebel(jmenuitem, subMenuBO.getRestrictionLevel());
				      }
				      
				    }else{
				      
				      //disbale
				      if(jmenuitem.getAction() != null)
				        jmenuitem.getAction().setEnabled(false);
				      
				      jmenuitem.setEnabled(false);
				      
				    }
				  }
					
					menus.put(jmenuitem.getText(), jmenuitem);
					jmenu.add(jmenuitem);
				}
				menubar.add(jmenu);
			}
		}
		return menubar;
	}

	/**
	 * 
	 * This method applies the restriction level
	 * of menu item seted in menuProfile to menu
	 * item.
	 * @param menuItem
	 * JMenuItem
	 * @param menuRestrictionLevel
	 * String
	 *
	 */
	private void applyRestrictionLebel(JMenuItem menuItem,
	  String menuRestrictionLevel){
		
		// Re-reads the user on each call, so restrictions follow the profile's current user rather
		// than the one taken in the constructor.
		m_user = UserProfile.getUserProfile().getUser();
		String userRestrictionLevel = m_user.getSetting();
		boolean bAdmin = m_user.isAdmin();
		
		// Admins are never restricted. A PMed user loses only items at PMed. A PMax user loses
		// every item whose level is not "None": an item at PMed is disabled, while one at None
		// stays enabled.
		if(!bAdmin)
		{
		  //is this menuItem has restriction level = PMed ?
			if(userRestrictionLevel.equalsIgnoreCase("PMed") && 
				menuRestrictionLevel.equalsIgnoreCase("PMed")){
				System.out.println("Restriction applied on PMax menu item = " +
				  menuItem.getText());
				menuItem.setEnabled(false);
				// The item and its action are both disabled, so the item must carry a non-null
				// action here.
				menuItem.getAction().setEnabled(false);
			}
			
			//is this menuItem restriction level = PMed and PMax
			if(userRestrictionLevel.equalsIgnoreCase("PMax")
				&& !menuRestrictionLevel.equalsIgnoreCase("None")){
				System.out.println(
						"Restriction applied on PMax & PMed menu item = " +
				menuItem.getText());
				menuItem.setEnabled(false);
				menuItem.getAction().setEnabled(false);
			}
		}
	}

	/**
	 *
	 *this method create accelerator
	 *key for menu items
	 *
	 */
	private void setAccelerator(JMenuItem menuItem, String hotKey)
	  {
	    int modifier = 0;
	    
	    int ctrl = 0;
	    int alt = 0;
	    int shift = 0;
	    
	    // Strings shorter than five characters set no accelerator, so "F5" is ignored while
	    // "Alt+X" is applied.
	    if(hotKey.length() < 5)return;
	    
	    // Modifiers are found as substrings anywhere in the string, not by position.
	    if(hotKey.indexOf("Ctrl") != -1){
	      ctrl = InputEvent.CTRL_MASK;
	    }
	    
	    if(hotKey.indexOf("Alt") != -1){
	      alt = InputEvent.ALT_MASK;
	    }
	    
	    if(hotKey.indexOf("Shift") != -1){
	      shift = InputEvent.SHIFT_MASK;
	    }
	    
	    // The key is the last character; as a char it widens to int, so
	    // KeyStroke.getKeyStroke(int, int) receives it as a key code.
	    char charAt = hotKey.charAt(hotKey.length() -1);
	    
	    // The masks are distinct bits, so adding them equals OR-ing them; "Ctrl+Shift+S" gives
	    // CTRL_MASK plus SHIFT_MASK with key 'S'.
	    modifier = ctrl + alt + shift;
	    
	    KeyStroke key = KeyStroke.getKeyStroke(charAt, modifier);
	    
	    menuItem.setAccelerator(key);
	    
	  }
}
