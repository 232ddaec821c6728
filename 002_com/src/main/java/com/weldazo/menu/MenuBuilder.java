/*
 * Reads the localized menu profile XML into a flat map of MenuBO items, then arranges it as a
 * two-level tree. Items whose parent id is "menu-zone" become top-level entries, and every other
 * item is attached as a child of its parent. buildMenuProfile must run before getMenuItems.
 * getMenuItems returns the top-level items, with their children, sorted by MenuBO's natural
 * ordering.
 */
package com.weldazo.menu;

import com.weldazo.commonlib.JOptionDialog;
import com.weldazo.commonlib.StaxMenuProfileReader;
import com.weldazo.resourcemgt.ResourceManager;
import com.weldazo.startup.ui.LaunchPadUI;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

public class MenuBuilder {

  private Map<String, MenuBO> menuItems = null;
  
  private SortedMap<String, MenuBO> topLevelMenuItems = null;
  
  public void buildMenuProfile(){
    // A TreeMap keeps top-level items ordered by menu id; it is recreated on each build, so a
    // repeated call drops earlier entries.
    topLevelMenuItems = new TreeMap<String, MenuBO>();
    
    InputStream inputStream = ResourceManager.getResourceManager().getLocalizedResourceAsStream("com/weldazo/menu/MenuProfile_<LAN>.xml");
    
    // Without the profile no menu can be built, so the user is told and the JVM exits with status
    // 1.
    if(inputStream == null){
      JOptionDialog.showMessageDialog(LaunchPadUI.getLaunchPadUI().getMainFrame(), "Unable to load Menu Profile. Please reinstall LaunchPad.", "Alert",
          4);
      System.exit(1);
    }
    
    menuItems = StaxMenuProfileReader.parseMenuProfileXML(inputStream);
    
    Set<String> menuKeys = menuItems.keySet();
    
    Iterator<String> iterator = menuKeys.iterator();
    
    String parentId = null;
    
    while(iterator.hasNext()){
      
      String key = iterator.next();
      MenuBO menuItem = menuItems.get(key);
      parentId = menuItem.getParentId();
      if(parentId.equals("menu-zone")){
        topLevelMenuItems.put(key, menuItem);
      }
    }
    
    // A second pass is needed because a child may come before its parent in the map's iteration
    // order, so all parents are registered first; each child's parent id must name a top-level
    // item, which limits the tree to two levels.
    iterator = menuKeys.iterator();
    
    while(iterator.hasNext()){
      String key = iterator.next();
      MenuBO menuItem = menuItems.get(key);
      parentId = menuItem.getParentId();
      if(!parentId.equals("menu-zone")){
        topLevelMenuItems.get(parentId).addChildMenu(menuItem);
      }
    }
    
    // The flat map is only needed while building; afterwards the tree in topLevelMenuItems holds
    // every item.
    menuItems = null;
  }
  
  public List<MenuBO> getMenuItems(){
    
    List<MenuBO> menuItems = new ArrayList<MenuBO>();
    
    Iterator<String> iterator = topLevelMenuItems.keySet().iterator();
    String key = null;
    MenuBO menuBO = null;
    while(iterator.hasNext()){
      key = iterator.next();
      menuBO = topLevelMenuItems.get(key);
      List<MenuBO> subMenus = menuBO.getChildElements();
      
      // Sorts, in place, the child list returned by getChildElements before its parent is
      // collected; the parents are sorted after the loop.
      Collections.sort(subMenus);
      
      menuItems.add(menuBO);
    }
    
    Collections.sort(menuItems);
    
    return menuItems;
  }
}
