package com.weldazo.security;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.weldazo.commonlib.StaxUserProfileWriter;
import com.weldazo.menu.MenuZoneUI;
import com.weldazo.security.service.SecurityManager;
import com.weldazo.startup.service.CorporateLoginHandler;
import com.weldazo.userprofiles.bo.UserProfile;
import com.weldazo.userprofiles.service.ProfileResourceManager;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JMenuBar;
import javax.swing.JMenuItem;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * S4: Corporate edition (SysConfig written by the program's own writer), login password check,
 * remembered password and the PMed menu restrictions.
 */
public class CorporateLoginTest {

	private static final SecurityManager sm = SecurityManager.getSecurityManager();
	private static String sessionUser;

	private static void setEdition(String edition) throws Exception {
		Map<String, String> change = new HashMap<String, String>();
		change.put("Edition", edition);
		sm.updateSysConfigFile(change);
		sm.initMMISysInfo();
	}

	@BeforeClass
	public static void corporateUser() throws Exception {
		sessionUser = sm.getSessionInfo().getUserID();
		UserProfile profile = ProfileResourceManager.getManager().getUserProfile("Admin.xml");
		profile.getUser().setUserName("Operator");
		profile.setUserPassword(sm.getMessageDigest("op-pass"));
		profile.setRestrictionLevel("PMed");
		StaxUserProfileWriter.writeUserProfile(profile);
		setEdition("Corporate");
	}

	@AfterClass
	public static void restore() throws Exception {
		setEdition("Personal");
		new CorporateLoginHandler().removePassword("Operator");
		new File("com/weldazo/userprofiles/Operator.xml").delete();
		sm.getSessionInfo().setUserID(sessionUser);
		sm.saveSessionInfo();
		UserProfile.loadUserProfile();
	}

	@Test
	public void loginChecksPasswordAndRemembersIt() {
		assertEquals("Corporate", sm.getEdition());
		CorporateLoginHandler login = new CorporateLoginHandler();
		assertFalse(login.authenticate("Operator", "wrong", true));
		assertTrue(login.authenticate("Operator", "op-pass", true));
		login.savePassword("Operator", "op-pass");
		String remembered = login.getPassword("Operator");
		assertNotEquals("op-pass", remembered);
		assertTrue(login.authenticate("Operator", remembered, false));
	}

	@Test
	public void mediumRestrictionDisablesPMedItems() {
		assertTrue(new CorporateLoginHandler().authenticate("Operator", "op-pass", true));
		UserProfile.getUserProfile();
		UserProfile.loadUserProfile();
		JMenuBar bar = new MenuZoneUI().createMenubar(true);
		Map<String, JMenuItem> items = new HashMap<String, JMenuItem>();
		for (int i = 0; i < bar.getMenuCount(); i++)
			for (int j = 0; j < bar.getMenu(i).getItemCount(); j++)
				items.put(bar.getMenu(i).getItem(j).getText(), bar.getMenu(i).getItem(j));
		assertFalse(items.get("LaunchPad settings").isEnabled());
		assertTrue(items.get("Restart terminal").isEnabled());
		assertNotNull(items.get("Change Password"));
		assertNull(items.get("Change Admin Password"));
	}
}
