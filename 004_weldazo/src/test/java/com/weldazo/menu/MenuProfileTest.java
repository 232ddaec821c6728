/*
 * Checks the menu profile and the menu bar built from it. One test parses the profile resource and
 * requires an action on every item outside the top-level zone. Two tests build the bar in
 * connected and disconnected state. They look items up by label to check each item's action class,
 * its shared singleton actions and whether it is enabled.
 */
package com.weldazo.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.weldazo.commonlib.StaxMenuProfileReader;
import com.weldazo.startup.event.CancelSearchAction;

import java.util.HashMap;
import java.util.Map;

import javax.swing.JMenuBar;
import javax.swing.JMenuItem;

import org.junit.Test;

/** The menu bar is built from MenuProfile_en.xml, each item bound to the action class it names. */
public class MenuProfileTest {

	/**
	 * Flattens the direct items of each top-level menu into a map keyed by label, without
	 * descending into submenus; when two items share a label, the one read later replaces the
	 * earlier one.
	 */
	private static Map<String, JMenuItem> items(JMenuBar bar) {
		Map<String, JMenuItem> m = new HashMap<String, JMenuItem>();
		for (int i = 0; i < bar.getMenuCount(); i++)
			for (int j = 0; j < bar.getMenu(i).getItemCount(); j++)
				m.put(bar.getMenu(i).getItem(j).getText(), bar.getMenu(i).getItem(j));
		return m;
	}

	@Test
	public void everyItemNamesAnAction() {
		Map<String, MenuBO> profile = StaxMenuProfileReader.parseMenuProfileXML(
				getClass().getClassLoader().getResourceAsStream("com/weldazo/menu/MenuProfile_en.xml"));
		// Items whose parent id is menu-zone are skipped; every other item must name an action,
		// and an assertion failure reports that item's menu id.
		for (MenuBO item : profile.values())
			if (!"menu-zone".equals(item.getParentId()))
				assertNotNull(item.getMenuId(), item.getMenuAction());
	}

	@Test
	public void connectedMenuOpensScreensAndSharesSingletons() {
		Map<String, JMenuItem> m = items(new MenuZoneUI().createMenubar(true));
		assertEquals("com.weldazo.log.service.BGANLogHandler", m.get("Terminal log").getAction().getClass().getName());
		assertEquals("com.weldazo.startup.ui.RestartTerminalUI", m.get("Restart terminal").getAction().getClass().getName());
		assertSame(CancelSearchAction.getCancelSearchAction(), m.get("Cancel search").getAction());
		assertTrue(m.get("Restart terminal").isEnabled());
		// Personal edition: the corporate items are left out.
		assertNull(m.get("Change Password"));
	}

	@Test
	public void itemsNeedingTheTerminalAreDisabledWhileDisconnected() {
		Map<String, JMenuItem> m = items(new MenuZoneUI().createMenubar(false));
		assertFalse(m.get("Restart terminal").isEnabled());
		assertTrue(m.get("LaunchPad Event Log").isEnabled());
	}
}
