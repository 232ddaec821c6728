package com.weldazo.menu;

import com.weldazo.commonlib.ConstantClass;
import com.weldazo.pep.service.WINPEPResponseUpdate;
import com.weldazo.security.service.SecurityManager;
import com.weldazo.startup.event.LanguageSelectionHandler;
import com.weldazo.userprofiles.bo.User;
import com.weldazo.userprofiles.bo.UserProfile;
import com.weldazo.userprofiles.service.ProfileResourceManager;

import java.awt.event.InputEvent;
import java.io.FileNotFoundException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.AbstractAction;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

public class MenuZoneUI {
	private String[] m_arrStrCorporateMenu = {"Export User Profile","Change Password","Change Admin Password"};
	
	private User m_user = null;
	public Map map=null;
	/**
	 * Static and shared by every instance, keyed by menu id; a later build replaces the entries
	 * for the same ids.
	 */
	public static Map<String,JMenuItem> menus=new HashMap<String,JMenuItem>();
	public MenuZoneUI() {
		m_user = ProfileResourceManager.getManager().getCurrentUser();
		try{
			
			// createMenubar reads the "conversionON" entry of this map and needs it to be present.
			map=LanguageSelectionHandler.LoadPropertiesFile("LanguageConversion");
		}
		catch(FileNotFoundException e){
			
			e.printStackTrace();
		}
	}
	
	/**
	 * Creates the menu bar object for the application from the menu profile.
	 * @param connectStatus whether a connection is available; items requiring
	 * a connection are disabled otherwise
	 * @return the menu bar
	 */
	public JMenuBar createMenubar(boolean connectStatus) {
		JMenuBar menuBar = new JMenuBar();
		
		MenuBuilder menuBuilder = new MenuBuilder();
		menuBuilder.buildMenuProfile();
		
		List<MenuBO> topLevelMenu = menuBuilder.getMenuItems();
		
		List<String> supportedMenuItems = SecurityManager.getSecurityManager().
												getUTDetails().getSupportedMenuItems();
		
		for (MenuBO menuBO : topLevelMenu) {
			JMenu topMenu = new JMenu();
			AbstractAction fileAction = menuBO.getMenuAction();
			topMenu.setAction(fileAction);
			topMenu.setText(menuBO.getDisplayName());
			
			topMenu.setFont(ConstantClass.T3FONT);
			
			// The type must be non-null, and for mnemonics the value must be non-empty, since its
			// first character is read.
			String hotkeyType = menuBO.getHotkeyType().trim();
			String hotkeyValue = menuBO.getHotKeyValue();
			
			if (hotkeyType.equalsIgnoreCase("Mnemonics"))
				topMenu.setMnemonic(hotkeyValue.charAt(0));
			else
				setAccelerator(topMenu, hotkeyValue);
			
			
			List<MenuBO> childMenus = menuBO.getChildElements();

			for (MenuBO subMenuBO : childMenus) {
				JMenuItem item = null;
				boolean display = true;
				boolean isUTSpecific = subMenuBO.isUtSpecific();
				String menuId = subMenuBO.getMenuId();
				
				
				//Remove Change Admin menu for users other than admin 
				if(!(SecurityManager.getSecurityManager().getSessionInfo().getUserID().equalsIgnoreCase("Admin"))){
					
					if(menuId.equalsIgnoreCase("Change Admin Password"))
						display = false;
				}
			
				// "Error Message" stays hidden unless conversionON parses as "true", ignoring
				// case.
				if(!(Boolean.parseBoolean(map.get("conversionON").toString())))
				{	
					if(menuId.equalsIgnoreCase("Error Message"))
						display = false;
				}
				// A UT-specific item shows only if it is listed and no earlier check hid it; the
				// Personal edition check below runs afterwards and still hides.
				if (isUTSpecific) {
					if (supportedMenuItems != null) {
						display = display && supportedMenuItems.contains(subMenuBO.getMenuId());
					} else {
						display = false;
					}
				}
				
				//Hide corporate-only menu items for Personal Edition
				if(SecurityManager.getSecurityManager().getEdition().equalsIgnoreCase("Personal")){
					for (int i= 0; i < m_arrStrCorporateMenu.length ; i++)
					{
						if(menuId.equalsIgnoreCase(m_arrStrCorporateMenu[i]))
							display = false;
					}
				}
				
				if (display) {
						
						if(subMenuBO.isCheckboxEnabled())
						{
							item = new JCheckBoxMenuItem(subMenuBO.getMenuAction());	
							item.setText(subMenuBO.getDisplayName());
							// Checkbox items always start selected.
							item.setSelected(true);
							item.setFont(ConstantClass.T3FONT);
							
						}
						else
						{
							
							item = new JMenuItem(subMenuBO.getMenuAction());
							
							item.setText(subMenuBO.getDisplayName());
							item.setFont(ConstantClass.T3FONT);
							
						}
					
					hotkeyType = subMenuBO.getHotkeyType().trim();
					hotkeyValue = subMenuBO.getHotKeyValue();
					
					if (hotkeyType.equalsIgnoreCase("Mnemonics"))
						item.setMnemonic(hotkeyValue.charAt(0));
					else
						setAccelerator(item, hotkeyValue);
					
					
					// Restriction, connection and TCP Accelerator rules apply only to items with
					// an action; items without one stay enabled.
					if(item.getAction() != null)
					{
						if(SecurityManager.getSecurityManager().getEdition()
								.equalsIgnoreCase("Corporate"))
						{
							applyRestrictionLebel(item,subMenuBO.getRestrictionLevel());
						}
						if (subMenuBO.isConnectionRequired()) {
							if (!connectStatus) {
								item.setEnabled(false);
							}
						}
						
						// Decided only by PEPInstalled being 1, which overrides the connection
						// check above.
						if(subMenuBO.getMenuId().equalsIgnoreCase("TCP Accelerator"))
						{
							
								if(WINPEPResponseUpdate.PEPInstalled == 1){
									item.setEnabled(true);
								}else{
									item.setEnabled(false);
								}
						}
						
					}
					//Keep all menu items in a map so they can be looked up by menu id
					menus.put(subMenuBO.getMenuId(),item);
					
					topMenu.add(item);
				}
				
				// Runs once per child. Adding the same JMenu again moves it instead of duplicating
				// it, so the bar still follows topLevelMenu's order. A top menu with no children
				// is never added.
				menuBar.add(topMenu);
			}
		}
		return menuBar;
	}

	/**
	 * Applies restriction level on menu item based on the property applied on it.
	 * @param item - menu item
	 * @param restrictionLevel - restriction level
	 */
	private void applyRestrictionLebel(JMenuItem item,String restrictionLevel){
		// Replaces the user read in the constructor with the current profile's user.
		m_user = UserProfile.getUserProfile().getUser();
		
		String userRole = m_user.getSetting();
		
		// Admins and users with no setting are never restricted.
		if (!(m_user.isAdmin()) && userRole != null) {
			// PMed users lose only items marked PMed; PMax users lose every item not marked None.
			// restrictionLevel must be non-null here.
			if (userRole.equalsIgnoreCase("PMed")
					&& restrictionLevel.equalsIgnoreCase("PMed"))
			{
				System.out.println("Restriction applied on PMax menu item = "+item.getText());
				item.setEnabled(false);
				// Disabling the shared action also disables any other component bound to it.
				item.getAction().setEnabled(false);
			}
			if (userRole.equalsIgnoreCase("PMax")
					&& !(restrictionLevel.equalsIgnoreCase("None")))
			{
				System.out.println("Restriction applied on PMax & PMed menu item = "+item.getText());
				item.setEnabled(false);
				item.getAction().setEnabled(false);
			}
		}

	}
	
	/**
	 * Sets the keyboard accelerator described by the given text, e.g. "Ctrl+Shift+X";
	 * the last character is the key.
	 * @param item menu item
	 * @param keyStroke accelerator description
	 */
	private void setAccelerator(JMenuItem item, String keyStroke) {
		int multipleModifier = 0;
		int singleModifier = 0;
		int modifier = 0;
	
		// Text shorter than 5 characters sets no accelerator; "Alt+X" is exactly 5 and is
		// accepted.
		if(keyStroke.length() < 5)
		{
			return;
		}
		
		// Modifiers are found as substrings anywhere in the text: "Ctrl+Alt+Shift+S" gives
		// CTRL_MASK 2 + ALT_MASK 8 + SHIFT_MASK 1 = 11. The bits are distinct, so adding them
		// equals OR.
		if(keyStroke.indexOf("Ctrl") != -1)
		{
			multipleModifier = InputEvent.CTRL_MASK;
		}		
		if(keyStroke.indexOf("Alt") != -1)
		{
			multipleModifier = multipleModifier + InputEvent.ALT_MASK;
		}
		if(keyStroke.indexOf("Shift") != -1)
		{
			singleModifier = InputEvent.SHIFT_MASK;
		}
		modifier = multipleModifier + singleModifier;
		// The char widens to int and is used as a key code: 'S' is 83, which equals VK_S. Letters
		// must therefore be upper case.
		item.setAccelerator(KeyStroke.getKeyStroke(keyStroke.charAt(keyStroke.length() - 1 ), modifier));	
	}
}
