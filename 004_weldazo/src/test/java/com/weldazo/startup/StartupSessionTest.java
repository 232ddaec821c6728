/*
 * These tests check how StartupManager maps the last session's brand and interface type to the
 * entries preselected on the select-terminal screen. Both tests change the shared session object.
 * restore then puts back the values captured when the test instance was created.
 */
package com.weldazo.startup;

import static org.junit.Assert.assertEquals;

import com.weldazo.security.bo.SessionInfo;
import com.weldazo.security.service.SecurityManager;
import com.weldazo.startup.service.StartupManager;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The select-terminal screen preselects brand and interface from the last session
 * (UserSession.conf): branches for the Neutral brand and a serial link.
 */
public class StartupSessionTest {

	private static final SessionInfo session = SecurityManager.getSecurityManager().getSessionInfo();
	private static final StartupManager manager = StartupManager.getStartupManager();
	/**
	 * These are instance fields, and JUnit creates a new instance for each test, so they hold the
	 * session values from just before that test.
	 */
	private final String brand = session.getBrandName();
	private final String type = session.getInterfaceType();

	@BeforeClass
	public static void loadLists() {
		// The brand and interface lists are loaded once for the whole class, before any lookup
		// runs.
		manager.loadUTBrandNameListProperties();
		manager.loadUTInterfaceListProperties();
	}

	@After
	public void restore() {
		session.setBrandName(brand);
		session.setInterfaceType(type);
	}

	@Test
	public void lastBrandIsPreselectedAndNeutralAsksToSelect() {
		session.setBrandName("EXPLORER 300");
		assertEquals("EXPLORER 300", manager.getSelectedBrandFromPreviousSession());
		// The test expects EXPLORER 300 at position 3 of the loaded brand list.
		assertEquals(3, manager.getSelectedBrandIndexFromPreviousSession());
		session.setBrandName("Neutral");
		assertEquals("Select Terminal", manager.getSelectedBrandFromPreviousSession());
	}

	@Test
	public void serialSessionSelectsTheUsbEntry() {
		session.setInterfaceType("Serial");
		// A serial session maps to the USB entry, while Ethernet maps to itself.
		assertEquals("USB", manager.getSelectedInterfaceFromPreviousSession());
		session.setInterfaceType("Ethernet");
		assertEquals("Ethernet", manager.getSelectedInterfaceFromPreviousSession());
	}
}
