package com.weldazo.menu;

import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractAction;

/**
 * This class represents the menu element which is placed in menu profile.
 * 
 */
public class MenuBO implements Comparable{	
	private static final long serialVersionUID = 1L;
	private String id = null;
	/**
	 * Sort key for compareTo; defaults to 0 and must not be set to null, since comparing a null
	 * order throws NullPointerException.
	 */
	private Integer displayOrder = 0;
	private String displayName = null;
	private AbstractAction menuAction = null;
	/**
	 * The value "menu-zone" marks a top-level menu; any other value must be the id of a top-level
	 * item, as MenuBuilder attaches children only one level deep.
	 */
	private String parentId = null;
	private List<MenuBO> childElements = null;
	private boolean isLeaf = false;
	/**
	 * Compared with "Mnemonics" after trimming and ignoring case; any other value makes the hot
	 * key value accelerator text. Must not be null, because MenuZoneUI trims it.
	 */
	private String hotkeyType = null;
	private String hotKeyValue;
	private boolean isUtSpecific = false;
	private boolean connectionRequired = false;
	private boolean isCheckboxEnabled = false;
	private String restrictionLevel = null; 
	
	public MenuBO(){
		// Created here so addChildMenu never meets a null list.
		childElements = new ArrayList<MenuBO>();
	}
	
	/**
	 * @return the restrictionLevel
	 */
	public String getRestrictionLevel() {
		return restrictionLevel;
	}

	/**
	 * @param restrictionLevel the restrictionLevel to set
	 */
	public void setRestrictionLevel(String restrictionLevel) {
		this.restrictionLevel = restrictionLevel;
	}

	/**
	 * @return the menuAction
	 */
	public AbstractAction getMenuAction(){
		return this.menuAction;
	}
	
	/**
	 * @param menuAction the menuAction to set
	 */
	public void setMenuAction(AbstractAction menuAction){
		this.menuAction = menuAction;
	}
	
	/**
	 * @return the id
	 */
	public String getMenuId(){
		return this.id;
	}
	
	/**
	 * @param menuId the id to set
	 */
	public void setMenuId(String menuId){
		this.id = menuId;
	}
	
	/**
	 * @return the menu childElements list having menu of the child 
	 * module.
	 */
	public List<MenuBO> getChildElements(){
		// Returns the live list, not a copy; MenuBuilder.getMenuItems sorts it in place.
		return this.childElements;
	}
	
	/**
	 * @return the parentId
	 */
	public String getParentId(){
		return this.parentId;
	}
	
	/**
	 * @param parentId the parentId to set
	 */
	public void setParentId(String parentId){
		this.parentId = parentId;
	}
		
	/**
	 * @return <code>true</code> if the element is leaf element
	 * of the profile otherwise <code>false</code>
	 */
	public boolean isLeaf(){
		return this.isLeaf;
	}
	
	/**
	 * @param isLeaf the isLeaf to set
	 */
	public void setLeaf(boolean isLeaf){
		this.isLeaf = isLeaf;
	}
		
	/**
	 * @return <code>true</code> if the menu item requires connection otherwise <code>
	 * false</code>
	 */
	public boolean isConnectionRequired(){
		return this.connectionRequired;
	}
	
	/**
	 * @param connectionRequired the connectionRequired to set
	 */
	public void setConnectionRequired(boolean connectionRequired){
		this.connectionRequired = connectionRequired;
	}
	
	/**
	 * @return the menu hot key. 
	 */
	public String getHotKeyValue(){
		return this.hotKeyValue;
	}
	
	/**
	 * @param hotKeyValue the hotKeyValue to set
	 */
	public void setHotKeyValue(String hotKeyValue){
		this.hotKeyValue = hotKeyValue;
	}
	
	/**
	 * @return the hotkey type. If the value is 
	 * <code>Mnemonics</code> then the hotkey is a mnemonic of the
	 * specific character, otherwise the hotkey is a keyboard
	 * shortcut. 
	 */
	public String getHotkeyType(){
		return this.hotkeyType;
	}
	
	/**
	 * @param hotkeyType the hotkeyType to set
	 */
	public void setHotkeyType(String hotkeyType){
		this.hotkeyType = hotkeyType;
	}
	
	/**
	 * @return <code>true</code> if the menu item appears checkbox
	 * otherwise <code>false</code>
	 */
	public boolean isCheckboxEnabled(){
		return this.isCheckboxEnabled;
	}
	
	/**
	 * @param isCheckboxEnabled the isCheckboxEnabled to set
	 */
	public void setCheckboxEnabled(boolean isCheckboxEnabled){
		this.isCheckboxEnabled = isCheckboxEnabled;
	}
	
	/**
	 * @return <code>true</code> if the menu item is UT specific
	 * otherwise <code>false</code>
	 */
	public boolean isUtSpecific(){
		return this.isUtSpecific;
	}
	
	/**
	 * @param isUtSpecific flag defining whether menu belongs to
	 * specific UT or not.
	 */
	public void setUtSpecific(boolean isUtSpecific){
		this.isUtSpecific = isUtSpecific;
	}
	
	/**
	 * @param menu the menu item object to add 
	 * to the child elements list of parent.
	 */
	public void addChildMenu(MenuBO menu){
		this.childElements.add(menu);
	}
	
	/**
	 * @return the display order of the menu.
	 */
	public Integer getDisplayOrder(){
		return displayOrder;
	}
	
	/**
	 * @param displayOrder the displayOrder to set
	 */
	public void setDisplayOrder(Integer displayOrder){
		this.displayOrder = displayOrder;
	}
	
	/**
	 * @return the display name of the menu
	 */
	public String getDisplayName(){
		return displayName;
	}
	
	/**
	 * @param displayName the displayName to set
	 */
	public void setDisplanyName(String displayName){
		this.displayName = displayName;
	}

	/* (non-Javadoc)
	 * @see java.lang.Comparable#compareTo(java.lang.Object)
	 */
	@Override
	public int compareTo(Object obj) {
		if(obj instanceof MenuBO){
			MenuBO menuElement = (MenuBO)obj;
			// Ascending by display order. Collections.sort is stable, so items with equal orders
			// keep their previous relative order.
			return this.displayOrder.compareTo(menuElement.getDisplayOrder());
		}else{
			// Objects that are not MenuBO compare as equal to this one.
			return 0;
		}
	}
}
