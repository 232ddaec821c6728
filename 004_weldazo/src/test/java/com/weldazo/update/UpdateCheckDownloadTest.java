/*
 * Exercises UpdateManager's update check, download, checksum failure, zip unpacking and error
 * reporting against an UpdateServerStandIn on port 8088. The server serves a temporary folder
 * holding one LaunchPad 1.1.0 image. The server, terminal, image and folder are shared by all
 * tests. start fills them, and stop stops them and writes the shipped versions file back. Each
 * test begins with shippedVersions, which rewrites MMIVersions.xml and re-initialises the
 * UpdateManager singleton. Tests that rewrite ServerURL.properties, change the served file or stop
 * the server undo this in finally, so later tests still reach the same server.
 */
package com.weldazo.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.weldazo.bootstrap.LaunchPadMain;
import com.weldazo.bootstrap.StandInProgram;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.service.StartupManager;
import com.weldazo.update.bo.CompInfoOptBO;
import com.weldazo.update.bo.CompUpgrade;
import com.weldazo.update.bo.UpgradeImage;
import com.weldazo.update.service.UpdateManager;
import com.weldazo.update.ui.UpdateUIManager;
import com.weldazo.update.ui.VersionsAndAvailabilityUI;
import com.weldazo.userprofiles.service.ProfileResourceManager;

import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Random;

import javax.swing.JDialog;
import javax.swing.JLabel;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import standin.terminal.TerminalStandIn;
import standin.update.UpdateServerStandIn;

/**
 * Check for the program's updates against the update server stand-in (port 8088 of
 * ServerURL.properties), download the newer version in chunks and verify its checksum.
 */
public class UpdateCheckDownloadTest {

	private static TerminalStandIn terminal;
	private static UpdateServerStandIn server;
	private static byte[] versions;
	/**
	 * The 150000 random bytes the server serves and a download must reproduce.
	 */
	private static byte[] image = new byte[150000];
	private static Path folder;

	@BeforeClass
	public static void start() throws Exception {
		terminal = StandInProgram.connect(false);
		folder = Files.createTempDirectory("updates");
		// Fixed seed 7, so every run serves the same bytes.
		new Random(7).nextBytes(image);
		// The folder and file name carry the version 1.1.0 that the check is expected to list.
		Files.createDirectories(folder.resolve("LaunchPad/1.1.0"));
		Files.write(folder.resolve("LaunchPad/1.1.0/LaunchPad_1.1.0.zip"), image);
		server = new UpdateServerStandIn(folder.toFile());
		server.start(8088);
		// Restored before the read, so versions holds the shipped content rather than a file left
		// by an interrupted run.
		StandInProgram.restoreShipped("com/weldazo/config/MMIVersions.xml");
		versions = Files.readAllBytes(new File("com/weldazo/config/MMIVersions.xml").toPath());
	}

	@AfterClass
	public static void stop() throws Exception {
		server.stop();
		terminal.stop();
		// Undoes records that downloads wrote into the versions file.
		shippedVersions();
	}

	/** A download records itself in the versions file; each check starts from the shipped one. */
	private static UpdateManager shippedVersions() throws Exception {
		Files.write(new File("com/weldazo/config/MMIVersions.xml").toPath(), versions);
		UpdateManager manager = UpdateManager.getInstance();
		// init is handed the UpdateUIManager instance before the manager is used.
		manager.init(UpdateUIManager.getInstance());
		return manager;
	}

	/** The newer program version the update check lists. */
	private static UpgradeImage newer(UpdateManager manager) throws Exception {
		// The check must succeed. The first update of the LaunchPad component in the response is
		// then taken, and a missing one fails the test.
		assertTrue(manager.checkForUpdatesNow(new CompInfoOptBO(false, true, false, false, false), null));
		UpgradeImage newer = null;
		for (Object c : manager.getResponseDetails().getComponents())
			if (((CompUpgrade) c).getSwType().equals("LaunchPad"))
				newer = (UpgradeImage) ((CompUpgrade) c).getUpdates().get(0);
		assertNotNull(newer);
		return newer;
	}

	@Test
	public void newerVersionIsListedAndDownloaded() throws Exception {
		UpdateManager manager = shippedVersions();
		UpgradeImage newer = newer(manager);
		assertEquals("1.1.0", newer.getVersionNum());
		// The listed size must equal the served image, 150000 bytes.
		assertEquals(image.length, newer.getImageSize());

		assertTrue(manager.download(newer, null));
		// The saved file's name comes from LaunchPad's next-install info.
		File file = new File(manager.getComponent("LaunchPad").getNextInstallInfo().getFileName());
		assertTrue(java.util.Arrays.equals(image, Files.readAllBytes(file.toPath())));
		assertTrue(manager.getComponent("LaunchPad").getNextInstallInfo().isDownloaded());
		// Deleted so the downloaded file does not stay behind.
		file.delete();
	}

	/** With a connection open at the start, the start asks once whether to check for updates. */
	@Test
	public void startWithConnectionOpenPromptsOnce() throws Exception {
		shippedVersions();
		// An Admin profile and the common values are loaded as the start would load them.
		ProfileResourceManager.getManager().loadUserProfile("Admin", true);
		LaunchPadMain.commonValuesMap = ScreenResourceManager.getScreenElements("CommonValues"); // as the start loads it
		// These AT commands attach and activate a PDP context on the terminal, so a connection is
		// open when the start runs.
		for (String at : new String[] { "AT+CGATT=1", "AT+CGDCONT=1,\"IP\",\"bgan.inmarsat.com\"", "AT+CGACT=1,1" })
			terminal.handle(at);
		StartupManager.getStartupManager().updateMMIForSimPin(); // the start after the terminal is found
		// Waits up to 20 seconds for the first prompt. The 3 extra seconds give a second prompt
		// time to appear before the count is taken.
		assertTrue(StandInProgram.waitFor(() -> prompts() > 0, 20000));
		Thread.sleep(3000);
		assertEquals(1, prompts());
		// Disposed so later tests do not see these dialogs.
		for (Window w : Window.getWindows())
			w.dispose();
	}

	/**
	 * Counts the showing JDialogs titled Confirmation.
	 */
	private static int prompts() {
		int n = 0;
		for (Window w : Window.getWindows())
			if (w instanceof JDialog && w.isShowing() && "Confirmation".equals(((JDialog) w).getTitle())) n++;
		return n;
	}

	/** A check that finds no newer version shows its versions screen with "No updates available". */
	@Test
	public void noNewerVersionShowsNoUpdatesAvailable() throws Exception {
		UpdateManager manager = shippedVersions();
		// The server holds no TCP accelerator version.
		assertTrue(manager.checkForUpdatesNow(new CompInfoOptBO(false, false, true, false, false), null));
		Throwable[] failure = new Throwable[1];
		// display runs on its own thread while the test finds and closes the screen. A throwable
		// from it is kept in failure and asserted after the join.
		Thread screen = new Thread(() -> {
			try {
				new VersionsAndAvailabilityUI().display(manager.getResponseDetails());
			} catch (Throwable t) {
				failure[0] = t;
			}
		});
		screen.start();
		// Also stops waiting when the thread has ended, so a display that fails before showing
		// does not take the full 10 seconds.
		assertTrue(StandInProgram.waitFor(() -> versionsScreen() != null || !screen.isAlive(), 10000));
		JDialog dialog = versionsScreen();
		// Label texts are joined with "|" so the assertion message shows everything the screen
		// said.
		String texts = "";
		if (dialog != null) {
			for (JLabel l : StandInProgram.all(dialog, JLabel.class, new ArrayList<JLabel>()))
				texts += l.getText() + "|";
			// Disposed on the event thread, letting display return before the join.
			javax.swing.SwingUtilities.invokeAndWait(dialog::dispose);
		}
		screen.join(10000);
		// Checked before the text, so an exception in display is reported as such.
		assertNull(failure[0]);
		assertTrue(texts, texts.contains("No updates available"));
	}

	private static JDialog versionsScreen() {
		for (Window w : Window.getWindows())
			if (w instanceof JDialog && w.isShowing() && "Versions and Availability".equals(((JDialog) w).getTitle()))
				return (JDialog) w;
		return null;
	}

	@Test
	public void badChecksumSaysTheDownloadFailed() throws Exception {
		UpdateManager manager = shippedVersions();
		UpgradeImage newer = newer(manager);
		// The file changes on the server after the check, so the download's checksum fails.
		Path file = folder.resolve("LaunchPad/1.1.0/LaunchPad_1.1.0.zip");
		// Zeros of the same length keep the listed size right, so only the checksum can fail.
		Files.write(file, new byte[image.length]);
		try {
			assertFalse(manager.download(newer, null));
			assertEquals("The download failed.", manager.getErrorStat().getErrorMsg());
		} finally {
			// The real image is put back for the tests after.
			Files.write(file, image);
		}
	}

	/** The server address in ServerURL.properties written without "?wsdl" is checked as well. */
	@Test
	public void serverAddressWithoutWsdlQueryListsTheNewerVersion() throws Exception {
		// Points at the same server on 8088, without the "?wsdl" query.
		Files.write(new File("com/weldazo/config/ServerURL.properties").toPath(),
				"UpdateServerURL=http://127.0.0.1:8088/UpgradeWeb/services/LPUpgradeService\n".getBytes("ISO-8859-1"));
		try {
			assertEquals("1.1.0", newer(shippedVersions()).getVersionNum());
		} finally {
			StandInProgram.restoreShipped("com/weldazo/config/ServerURL.properties");
		}
	}

	/** A downloaded help zip with a folder in it is unpacked whole, the files after the folder too. */
	@Test
	public void zipWithAFolderIsUnpackedWhole() throws Exception {
		Path zip = folder.resolve("Help_EN.zip");
		try (java.util.zip.ZipOutputStream out = new java.util.zip.ZipOutputStream(Files.newOutputStream(zip))) {
			// A folder entry comes first, then one file inside it and one after it, so unpacking
			// must go on past the folder.
			out.putNextEntry(new java.util.zip.ZipEntry("images/"));
			out.putNextEntry(new java.util.zip.ZipEntry("images/logo.gif"));
			out.write(1);
			out.putNextEntry(new java.util.zip.ZipEntry("Help.pdf"));
			out.write(2);
		}
		File unpacked = new File("C:/InmarsatData/Inmarsat/Software/Help_EN");
		try {
			// Three entries are expected, the folder counted as one.
			assertEquals(3, shippedVersions().getZipFiles(zip.toString()).size());
			assertTrue(new File(unpacked, "images/logo.gif").isFile());
			assertTrue(new File(unpacked, "Help.pdf").isFile());
		} finally {
			// Files are deleted before their folders, since File.delete does not remove a
			// non-empty folder.
			new File(unpacked, "images/logo.gif").delete();
			new File(unpacked, "images").delete();
			new File(unpacked, "Help.pdf").delete();
			unpacked.delete();
		}
	}

	@Test
	public void serverDownIsReported() throws Exception {
		// Stopped so the check fails. The finally block restarts it on 8088 for later tests.
		server.stop();
		try {
			UpdateManager manager = shippedVersions();
			assertFalse(manager.checkForUpdatesNow(new CompInfoOptBO(false, true, false, false, false), null));
			assertEquals("UPD_006", manager.getErrorStat().getErrorCode());
		} finally {
			server.start(8088);
		}
	}

	/** A server that takes the connection but never answers fails the check instead of hanging it. */
	@Test(timeout = 90000)
	public void serverThatNeverAnswersIsReported() throws Exception {
		// Port 0 takes any free port, with a backlog of 5. Connections queue in the backlog, but
		// nothing accepts, reads or replies.
		try (java.net.ServerSocket silent = new java.net.ServerSocket(0, 5, java.net.InetAddress.getByName("127.0.0.1"))) {
			Files.write(new File("com/weldazo/config/ServerURL.properties").toPath(), ("UpdateServerURL=http://127.0.0.1:"
					+ silent.getLocalPort() + "/UpgradeWeb/services/LPUpgradeService?wsdl\n").getBytes("ISO-8859-1"));
			UpdateManager manager = shippedVersions();
			// Must fail with the same code as a stopped server, within the 90 second timeout.
			assertFalse(manager.checkForUpdatesNow(new CompInfoOptBO(false, true, false, false, false), null));
			assertEquals("UPD_006", manager.getErrorStat().getErrorCode());
		} finally {
			// Runs after the socket is closed and restores the shipped server address.
			StandInProgram.restoreShipped("com/weldazo/config/ServerURL.properties");
		}
	}
}
