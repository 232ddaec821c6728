/*
 * Drives the Manage Custom Locations screen and checks CustomCityInfo.properties, where a custom
 * location is stored under its name as latitude and longitude joined by a comma. It also checks
 * MapResourceManager's city list. The screen is opened on a new thread. Its dialogs are found by
 * title among the showing windows within 10 seconds, and their buttons are clicked on the event
 * thread without waiting. The properties file is saved before the first test; after the last, all
 * windows are disposed and the file is written back.
 */
package com.weldazo.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.weldazo.bootstrap.LaunchPadMain;
import com.weldazo.bootstrap.StandInProgram;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.security.service.SecurityManager;
import com.weldazo.util.ui.ManageCustomTag;
import com.weldazo.util.ui.ManageCustomTagUI;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Window;
import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import javax.swing.AbstractButton;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** A custom GPS location is added through the Manage screen and deleted again. */
public class CustomGpsTagTest {

	/**
	 * A relative path, resolved against the working directory.
	 */
	private static final File TAGS = new File("com/weldazo/resourcemgt/screen/CustomCityInfo.properties");
	private static byte[] shipped;

	@BeforeClass
	public static void load() throws Exception {
		// Loaded as the start would load them, before any screen is built.
		LaunchPadMain.commonValuesMap = ScreenResourceManager.getScreenElements("CommonValues");
		SecurityManager.getSecurityManager().initSessionInfo();
		shipped = Files.readAllBytes(TAGS.toPath());
	}

	@AfterClass
	public static void restore() throws Exception {
		for (Window w : Window.getWindows())
			w.dispose();
		Files.write(TAGS.toPath(), shipped);
	}

	private static Dialog dialog(String title) throws Exception {
		// The wait's result is ignored. The assertion after it fails with the title as its message
		// when the dialog never shows.
		StandInProgram.waitFor(() -> find(title) != null, 10000);
		assertTrue(title, find(title) != null);
		return find(title);
	}

	private static Dialog find(String title) {
		for (Window w : Window.getWindows())
			if (w instanceof Dialog && w.isShowing() && title.equals(((Dialog) w).getTitle()))
				return (Dialog) w;
		return null;
	}

	/**
	 * Collects showing components depth-first, so field indices follow the layout walk. Hidden
	 * containers are still searched.
	 */
	private static <T extends Component> List<T> all(Container c, Class<T> type, List<T> found) {
		for (Component k : c.getComponents()) {
			if (type.isInstance(k) && k.isShowing()) found.add(type.cast(k));
			if (k instanceof Container) all((Container) k, type, found);
		}
		return found;
	}

	private static void click(Dialog d, String text) {
		for (AbstractButton b : all(d, AbstractButton.class, new ArrayList<AbstractButton>()))
			if (text.equals(b.getText())) {
				// invokeLater does not wait, so a dialog opened by the click does not hold up the
				// test thread. Callers wait for the effect instead, and only the first match is
				// clicked.
				SwingUtilities.invokeLater(b::doClick);
				return;
			}
		throw new AssertionError("no button " + text);
	}

	private static Properties tags() throws Exception {
		Properties p = new Properties();
		// Read fresh each time, so the assertions see what the screen last wrote.
		try (FileInputStream in = new FileInputStream(TAGS)) {
			p.load(in);
		}
		return p;
	}

	@Test
	public void locationIsAddedAndDeleted() throws Exception {
		// A new thread, so the test thread stays free to find and drive the dialog.
		new Thread(() -> new ManageCustomTag().actionPerformed(null)).start();
		ManageCustomTagUI manage = (ManageCustomTagUI) dialog("Manage Custom Locations");
		click(manage, "Add...");
		Dialog add = dialog("Add Custom Location");
		List<JTextField> fields = all(add, JTextField.class, new ArrayList<JTextField>());
		// Fields are filled in order: name, latitude, longitude.
		fields.get(0).setText("Base camp");
		fields.get(1).setText("12.5");
		fields.get(2).setText("-3.25");
		click(add, "OK");
		StandInProgram.waitFor(() -> find("Add Custom Location") == null, 10000);
		assertEquals("12.5,-3.25", tags().getProperty("Base camp"));
		assertTrue(manage.getDataModel().contains("Base camp"));

		// false means the list is not scrolled to the selection.
		manage.m_serviceJList.setSelectedValue("Base camp", false);
		click(manage, "Delete");
		click(dialog("Delete Location"), "Yes");
		StandInProgram.waitFor(() -> !manage.getDataModel().contains("Base camp"), 10000);
		assertFalse(tags().containsKey("Base camp"));
	}

	@Test
	public void renamingOntoAnotherLocationKeepsThatLocation() throws Exception {
		for (Window w : Window.getWindows())
			w.dispose();
		// Two locations to start from, with all earlier windows already disposed.
		Files.write(TAGS.toPath(), "Alpha=1.5,2.5\nBeta=3.5,4.5\n".getBytes("ISO-8859-1"));
		new Thread(() -> new ManageCustomTag().actionPerformed(null)).start();
		ManageCustomTagUI manage = (ManageCustomTagUI) dialog("Manage Custom Locations");
		manage.m_serviceJList.setSelectedValue("Alpha", false);
		click(manage, "Edit...");
		Dialog edit = dialog("Edit Custom Location");
		// Renames Alpha to Beta, a name already in use.
		all(edit, JTextField.class, new ArrayList<JTextField>()).get(0).setText("Beta");
		click(edit, "OK");
		// The wait ends either when a Duplicate Location message appears or when the edit dialog
		// closes.
		StandInProgram.waitFor(() -> find("Duplicate Location") != null || find("Edit Custom Location") == null, 10000);
		Dialog duplicate = find("Duplicate Location");
		if (duplicate != null)
			SwingUtilities.invokeAndWait(duplicate::dispose);
		// Half a second for the list model to settle after that.
		Thread.sleep(500);
		int betas = 0;
		for (int i = 0; i < manage.getDataModel().size(); i++)
			if ("Beta".equals(manage.getDataModel().get(i))) betas++;
		for (Window w : Window.getWindows())
			w.dispose();
		// Both stored locations must be unchanged, and Beta must be listed once.
		assertEquals("3.5,4.5", tags().getProperty("Beta"));
		assertEquals("1.5,2.5", tags().getProperty("Alpha"));
		assertEquals(1, betas);
	}

	@Test
	public void cityListAfterARegionLookupHoldsOnlyCities() throws Exception {
		com.weldazo.gps.resource.MapResourceManager map = new com.weldazo.gps.resource.MapResourceManager();
		// getCityList is read after getAllCities(10, 10). It must hold London and not the entry
		// "1x1".
		map.getAllCities(10, 10);
		List<?> cities = map.getCityList();
		assertTrue(cities.toString(), cities.contains("London"));
		assertFalse(cities.toString(), cities.contains("1x1"));
	}
}
