/*
 * Exercises the pointing screen's download of the satellite configuration against an
 * UpdateServerStandIn serving a temporary folder, and checks the azimuth and elevation
 * calculation. Both download tests repeat the same start-up: versions file restored, session set,
 * Ethernet connection to the terminal's port, profile and GPS fix loaded, home panel built and its
 * download button found by label. The server is started on the port of UpdateServerURL in
 * ServerURL.properties, so the program's own request reaches it. Each test saves the local English
 * configuration first. Its finally block writes that file back and stops the server and terminal.
 */
package com.weldazo.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.weldazo.bootstrap.StandInProgram;
import com.weldazo.cif.service.connection.ConnectionHandler;
import com.weldazo.commonlib.ActionManager;
import com.weldazo.gps.bo.GPSInfo;
import com.weldazo.gps.service.AzimElevCalculation;
import com.weldazo.gps.ui.HomeTabPointingUIHandler;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.security.service.SecurityManager;
import com.weldazo.ut.UTProfileManager;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.MouseEvent;
import java.io.FileInputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Properties;

import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

import org.junit.Test;

import standin.terminal.TerminalStandIn;
import standin.update.UpdateServerStandIn;

/**
 * The pointing screen opens for the stand-in's terminal, and its button downloads the
 * satellite configuration from the update server over the local file.
 */
public class SatelliteConfigurationDownloadTest {

	/**
	 * Depth-first search for the first JButton whose text equals the label; returns null when none
	 * matches. A match inside a child container is searched for twice, once to test and once to
	 * return it.
	 */
	private static JButton button(Container c, Object text) {
		for (Component k : c.getComponents()) {
			if (k instanceof JButton && text.equals(((JButton) k).getText())) return (JButton) k;
			if (k instanceof Container && button((Container) k, text) != null) return button((Container) k, text);
		}
		return null;
	}

	@Test
	public void newerConfigurationReplacesTheLocalOne() throws Exception {
		TerminalStandIn terminal = StandInProgram.start(false);
		// Puts the versions file back to its shipped content before anything reads it.
		StandInProgram.restoreShipped("com/weldazo/config/MMIVersions.xml");
		SecurityManager.getSecurityManager().initSessionInfo();
		assertTrue(ConnectionHandler.connectToUT("Ethernet", "127.0.0.1", String.valueOf(terminal.getPort())));
		UTProfileManager.getProfileManager().loadUTProfile(); // the profile the terminal maps to, as the start loads it
		assertTrue(ActionManager.getActionManager().performAction("get_gps_info")); // the fix the start reads
		JPanel home = new JPanel();
		HomeTabPointingUIHandler.getHomeTabPointingUIHandler().createCompUI(home, true);
		// The label is the initialLabel3 text from the MainPointingScreen resources, so the lookup
		// follows any change to that text.
		JButton download = button(home, ScreenResourceManager.getScreenElements("MainPointingScreen").get("initialLabel3"));
		assertNotNull(download);
		Path folder = Files.createTempDirectory("updates");
		Files.createDirectories(folder.resolve("static/RLK"));
		// Content differs from the shipped file, so a byte comparison shows whether the download
		// replaced it.
		byte[] served = "FirstTime=false\nNumberofTabs=2\nDownloadButton=true\n".getBytes();
		// The English file under static/RLK in the served folder is what the download must fetch.
		Files.write(folder.resolve("static/RLK/SatelliteConfiguration_en.properties"), served);
		Properties urls = new Properties();
		urls.load(new FileInputStream("com/weldazo/config/ServerURL.properties"));
		UpdateServerStandIn server = new UpdateServerStandIn(folder.toFile());
		// Only the port is taken from the configured URL.
		server.start(new URL(urls.getProperty("UpdateServerURL")).getPort());
		Path local = Paths.get("com/weldazo/config/SatelliteConfiguration_en.properties");
		// Kept so the local file can be written back after the download overwrites it.
		byte[] shipped = Files.readAllBytes(local);
		try {
			// The program restarts once the user closes the "downloaded" message; the test stops before.
			download.dispatchEvent(new MouseEvent(download, MouseEvent.MOUSE_CLICKED, 0, 0, 1, 1, 1, false));
			// Polls for up to 30 seconds until the local file holds exactly the served bytes.
			assertTrue(StandInProgram.waitFor(() -> java.util.Arrays.equals(served, Files.readAllBytes(local)), 30000));
		} finally {
			// Written back even when an assertion fails, before the server and terminal stop.
			Files.write(local, shipped);
			server.stop();
			terminal.stop();
		}
	}

	@Test
	public void satelliteOverheadAndDueSouth() throws Exception {
		SecurityManager.getSecurityManager().initSessionInfo();
		// Below the 25 E satellite on the equator it is straight up; north of it, due south.
		GPSInfo below = new AzimElevCalculation().getAzimElevCalculation("0", "25", "");
		assertEquals("EMEA", below.getSat1());
		assertEquals("90", below.getElevation1());
		GPSInfo north = new AzimElevCalculation().getAzimElevCalculation("51.5", "25", "");
		assertEquals("EMEA", north.getSat1());
		// An azimuth of "180" is due south.
		assertEquals("180", north.getAzimuth1());
	}

	@Test
	public void configurationOfAnotherLanguageIsNotTaken() throws Exception {
		TerminalStandIn terminal = StandInProgram.start(false);
		StandInProgram.restoreShipped("com/weldazo/config/MMIVersions.xml");
		SecurityManager.getSecurityManager().initSessionInfo();
		assertTrue(ConnectionHandler.connectToUT("Ethernet", "127.0.0.1", String.valueOf(terminal.getPort())));
		UTProfileManager.getProfileManager().loadUTProfile();
		assertTrue(ActionManager.getActionManager().performAction("get_gps_info"));
		JPanel home = new JPanel();
		HomeTabPointingUIHandler.getHomeTabPointingUIHandler().createCompUI(home, true);
		// Found by the same label as in the first download test.
		JButton download = button(home, ScreenResourceManager.getScreenElements("MainPointingScreen").get("initialLabel3"));
		Path folder = Files.createTempDirectory("updates");
		Files.createDirectories(folder.resolve("static/RLK"));
		// The server holds only the French configuration; the session is English.
		Files.write(folder.resolve("static/RLK/SatelliteConfiguration_fr.properties"), "FirstTime=false\nNumberofTabs=2\n".getBytes());
		Properties urls = new Properties();
		urls.load(new FileInputStream("com/weldazo/config/ServerURL.properties"));
		UpdateServerStandIn server = new UpdateServerStandIn(folder.toFile());
		server.start(new URL(urls.getProperty("UpdateServerURL")).getPort());
		Path local = Paths.get("com/weldazo/config/SatelliteConfiguration_en.properties");
		byte[] shipped = Files.readAllBytes(local);
		// The up-to-date text comes from the SatelliteConfigurationDownloader resources, so the
		// wait compares the exact message shown.
		String upToDate = ScreenResourceManager.getScreenElements("SatelliteConfigurationDownloader").get("message1");
		try {
			download.dispatchEvent(new MouseEvent(download, MouseEvent.MOUSE_CLICKED, 0, 0, 1, 1, 1, false));
			// Passes once any showing window holds a JOptionPane with that message, polling for up
			// to 30 seconds.
			assertTrue(StandInProgram.waitFor(() -> {
				for (java.awt.Window w : java.awt.Window.getWindows())
					for (JOptionPane o : StandInProgram.all(w, JOptionPane.class, new java.util.ArrayList<>()))
						if (w.isShowing() && upToDate.equals(o.getMessage())) return true;
				return false;
			}, 30000));
			// The local English file must be unchanged byte for byte.
			assertTrue(java.util.Arrays.equals(shipped, Files.readAllBytes(local)));
		} finally {
			Files.write(local, shipped);
			server.stop();
			terminal.stop();
		}
	}
}
