/*
 * Switches the system config to the Corporate edition and, before any test, writes a user profile
 * named Operator with a digested password and the PMed restriction level. The tests then check
 * login, remembered passwords, the restricted menu, the admin-password dialog and profile export
 * for that user. They share the SecurityManager singleton and the saved session. The class
 * teardown therefore restores the Personal edition, removes the user's stored password and profile
 * file, and puts back the session user recorded at setup.
 */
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
import com.weldazo.startup.event.ChangeUserAdminPasswordAction;
import com.weldazo.startup.event.ExportProfileAction;
import com.weldazo.startup.service.CorporateLoginHandler;
import com.weldazo.startup.ui.LaunchPadUI;
import com.weldazo.userprofiles.bo.UserProfile;
import com.weldazo.userprofiles.service.ProfileResourceManager;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPasswordField;
import javax.swing.SwingUtilities;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Corporate edition (SysConfig written by the program's own writer), login password check,
 * remembered password and the PMed menu restrictions; Change Admin Password and Export User
 * Profile for that user.
 */
public class CorporateLoginTest {

	private static final SecurityManager sm = SecurityManager.getSecurityManager();
	private static String sessionUser;

	/**
	 * Writes only the Edition key through the config writer, then rereads system info so that
	 * getEdition reports the new value in this run.
	 */
	private static void setEdition(String edition) throws Exception {
		Map<String, String> change = new HashMap<String, String>();
		change.put("Edition", edition);
		sm.updateSysConfigFile(change);
		sm.initMMISysInfo();
	}

	@BeforeClass
	public static void corporateUser() throws Exception {
		// Recorded so the teardown can restore the session user.
		sessionUser = sm.getSessionInfo().getUserID();
		// Starts from the profile loaded from Admin.xml and renames it, so the writer stores a
		// separate Operator profile that the teardown deletes; the password is kept as a message
		// digest.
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
		// The remembered value must differ from the plain password, and authenticate with false as
		// its last argument must accept that stored form.
		login.savePassword("Operator", "op-pass");
		String remembered = login.getPassword("Operator");
		assertNotEquals("op-pass", remembered);
		assertTrue(login.authenticate("Operator", remembered, false));
	}

	@Test
	public void mediumRestrictionDisablesPMedItems() {
		assertTrue(new CorporateLoginHandler().authenticate("Operator", "op-pass", true));
		// The profile is reloaded after login and before the bar is built, so the menu reflects
		// the Operator's restriction level.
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

	/**
	 * Depth-first list of every descendant component, each parent listed before its children.
	 */
	private static List<Component> all(Container root) {
		List<Component> list = new ArrayList<Component>();
		for (Component c : root.getComponents()) {
			list.add(c);
			if (c instanceof Container) list.addAll(all((Container) c));
		}
		return list;
	}

	@Test
	public void adminPasswordChanges() throws Exception {
		sm.getSessionInfo().setUserID("Operator");
		LaunchPadUI.getLaunchPadUI();
		// The dialog opens later on the event thread, leaving this thread free to poll up to 100
		// times at 100 ms for a showing dialog; the four controls found are expected in component
		// order as old, new and repeated password, then the ok button.
		SwingUtilities.invokeLater(() -> new ChangeUserAdminPasswordAction().actionPerformed(null));
		final List<Component> fields = new ArrayList<Component>();
		for (int i = 0; i < 100 && fields.isEmpty(); i++, Thread.sleep(100))
			for (Window w : Window.getWindows())
				if (w instanceof JDialog && w.isShowing())
					for (Component c : all(w))
						if (c instanceof JPasswordField || c instanceof JButton && "ok".equals(((JButton) c).getActionCommand()))
							fields.add(c);
		assertEquals(4, fields.size());
		SwingUtilities.invokeLater(() -> {
			((JPasswordField) fields.get(0)).setText("admin");
			((JPasswordField) fields.get(1)).setText("new-admin");
			((JPasswordField) fields.get(2)).setText("new-admin");
			((JButton) fields.get(3)).doClick();
		});
		ProfileResourceManager profiles = ProfileResourceManager.getManager();
		// Waits up to about ten seconds for the stored admin digest to change, then disposes every
		// window; the user's login digest must be unchanged.
		for (int i = 0; i < 100 && !sm.getMessageDigest("new-admin").equals(profiles.getUserAdminPass("Operator")); i++)
			Thread.sleep(100);
		for (Window w : Window.getWindows())
			w.dispose();
		assertEquals(sm.getMessageDigest("new-admin"), profiles.getUserAdminPass("Operator"));
		assertEquals(sm.getMessageDigest("op-pass"), profiles.getUserPassword("Operator"));
	}

	@Test
	public void userProfileIsExportedIntoTheChosenFolder() throws Exception {
		// Deleting the exported file and then the fresh temp folder proves the file was written
		// exactly there and nothing else was left in it.
		File folder = Files.createTempDirectory("export").toFile();
		assertTrue(ExportProfileAction.getExportProfileAction().exportProfile("Operator", folder.getPath()));
		assertTrue(new File(folder, "Operator.xml").delete());
		assertTrue(folder.delete());
	}
}
