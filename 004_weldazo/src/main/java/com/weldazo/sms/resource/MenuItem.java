package com.weldazo.sms.resource;

/**
 * One entry of the SMS menu bar: a menu (isLeaf false) or an item, its parent menu name
 * ("menu-zone" for the bar itself), mnemonic, listener class and whether it needs the terminal.
 */
public class MenuItem {

	private String m_strMenuName;
	private String m_strDisplayName;
	private String m_strHotkey;
	private String m_strMenuClass;
	private String m_strParent;
	private boolean m_bLeaf;
	private boolean m_bConnRequired;

	public MenuItem(String menuName, String displayName, String hotkey, String menuClass,
			String parent, boolean leaf, boolean connRequired) {
		m_strMenuName = menuName;
		m_strDisplayName = displayName;
		m_strHotkey = hotkey;
		m_strMenuClass = menuClass;
		m_strParent = parent;
		m_bLeaf = leaf;
		m_bConnRequired = connRequired;
	}

	public String getMenuName() {
		return m_strMenuName;
	}

	public String getMenuDisplayName() {
		return m_strDisplayName;
	}

	public String getHotkeyValue() {
		return m_strHotkey;
	}

	public String getMenuClass() {
		return m_strMenuClass;
	}

	public String getParent() {
		return m_strParent;
	}

	public boolean isLeaf() {
		return m_bLeaf;
	}

	public boolean isConnRequired() {
		return m_bConnRequired;
	}
}
