package com.weldazo.pep;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.weldazo.menu.MenuZoneUI;
import com.weldazo.pep.service.PEPInterfaceManager;
import com.weldazo.pep.service.WINPEPResponseUpdate;

import org.junit.Test;

/**
 * The TCP Accelerator menu item follows the accelerator driver's answer to the spoofing
 * request (the driver reports through PEPInterfaceManager.updateSpoofing). No driver is loaded on
 * Linux, so the item starts disabled.
 */
public class TcpAcceleratorTest {

	private static boolean itemEnabled() {
		new MenuZoneUI().createMenubar(true);
		return MenuZoneUI.menus.get("TCP Accelerator").isEnabled();
	}

	@Test
	public void itemIsEnabledOnceTheDriverAcceptsSpoofing() {
		assertFalse(itemEnabled());
		PEPInterfaceManager.getInstance().updateSpoofing(1);
		assertEquals(1, WINPEPResponseUpdate.PEPInstalled);
		assertTrue(itemEnabled());
		PEPInterfaceManager.getInstance().updateSpoofing(-1);
		assertFalse(itemEnabled());
	}
}
