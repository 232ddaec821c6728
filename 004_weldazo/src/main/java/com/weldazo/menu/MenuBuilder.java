package com.weldazo.menu;

import com.weldazo.commonlib.MessageHandler;
import com.weldazo.commonlib.StaxMenuProfileReader;
import com.weldazo.resourcemgt.ResourceManager;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * This class builds menu items from the menu profile and ships them
 * to the JMenuBar class.
 */
public class MenuBuilder {

	private Map<String, MenuBO> menuItems = null;
	private SortedMap<String, MenuBO> topLevelMenuItems = null;

	/**
	 * This method uses the stax parser to parse the menu profile xml and builds in memory structure for the
	 * menu items.
	 */
	public void buildMenuProfile() {
		// A new TreeMap on each build, keyed by menu id, so iteration runs in id order until
		// getMenuItems sorts by display order.
		topLevelMenuItems = new TreeMap<String, MenuBO>();
		
		InputStream inputStream = ResourceManager.getResourceManager()
		.getLocalizedResourceAsStream("com/weldazo/menu/MenuProfile_<LAN>.xml");
		
		if (inputStream == null) {
			System.err.println("MenuBuilder.buildMenuProfile()---> MenuProfile.xml inputstream is null");
			MessageHandler.displayMessage("MMI_9026");
			// The JVM exits here, so no menu bar is built without a profile.
			System.exit(1);
		}

		menuItems = StaxMenuProfileReader.parseMenuProfileXML(inputStream);

		Set<String> keySet = menuItems.keySet();
		Iterator<String> keys = keySet.iterator();

		// Top-level items are collected first so the second pass finds every parent, whatever the
		// map's order.
		while (keys.hasNext()) {
			String key = keys.next();
			MenuBO menuBO = menuItems.get(key);
			if (menuBO.getParentId().equals("menu-zone")) {
				topLevelMenuItems.put(key, menuBO);
			}
		}

		keys = keySet.iterator();
		while (keys.hasNext()) {
			String key = keys.next();
			MenuBO menuBO = menuItems.get(key);
			String parentId = menuBO.getParentId();
			if (!parentId.equals("menu-zone")) {
				// The parent must be a top-level item; an item whose parent is itself a child gets
				// null here and throws.
				topLevelMenuItems.get(parentId).addChildMenu(menuBO);
			}
		}

		menuItems = null;	
	}

	/**
	 * @return the menu items which in turn contains menu bean objects i.e
	 * MenuBO.
	 */
	public List<MenuBO> getMenuItems() {

		List<MenuBO> topLevelMenu = new ArrayList<MenuBO>();
		
		for (String menuKey: topLevelMenuItems.keySet()) {
			MenuBO menuBO = topLevelMenuItems.get(menuKey);
			Collections.sort(menuBO.getChildElements());
			topLevelMenu.add(menuBO);
		}
		
		// Stable sort by display order, so ties keep menu-id order.
		Collections.sort(topLevelMenu);
		return topLevelMenu;
	}
}
