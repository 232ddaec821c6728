package com.weldazo.startup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.weldazo.bootstrap.StandInProgram;
import com.weldazo.startup.ui.ProfileFetcherUI;

import java.awt.Component;
import java.awt.Point;
import java.io.File;
import java.io.IOException;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Stream;

import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import standin.terminal.TerminalStandIn;

/**
 * The whole start, run as the installed program runs (its own process,
 * working directory = a copy of the classes folder), against the terminal stand-in. A profile for
 * the stand-in's model is dropped into Software/UTProfiles and the shipped mapping for it is
 * removed, so the start can only find the terminal through the imported profile.
 */
public class StartupJobsTest {

	private static Path dir;
	private static TerminalStandIn terminal;
	/** What the user sees after the start, after opening Text, and after registering again. */
	private static String[] run;

	@BeforeClass
	public static void start() throws Exception {
		dir = copyOfClasses();
		Path mapping = dir.resolve("com/weldazo/utprofiles/mapping/UTMapping.xml");
		Files.write(mapping, "<?xml version=\"1.0\" encoding=\"UTF-8\"?><UT-MAP></UT-MAP>".getBytes());
		String bgan = new String(Files.readAllBytes(dir.resolve("com/weldazo/utprofiles/BGAN.xml")), StandardCharsets.UTF_8);
		Files.createDirectories(dir.resolve("Software/UTProfiles"));
		Files.write(dir.resolve("Software/UTProfiles/new terminal.xml"),
				bgan.replace("<BRAND-NAME>BGAN</BRAND-NAME>", "<BRAND-NAME>Dropped</BRAND-NAME>").getBytes(StandardCharsets.UTF_8));
		terminal = new TerminalStandIn(0);
		terminal.start();
		// The start leaves the terminal (one with pointing) in pointing mode; the user opens Text, then
		// clicks Register.
		run = probe(dir, null, terminal.getPort(), "click:sms", "click:register", "await:Registered").split(StartupProbe.END_OF_STEP);
	}

	@AfterClass
	public static void stop() throws IOException {
		terminal.stop();
		delete(dir);
	}

	@Test
	public void mainWindowWithMenusToolbarAndStatus() {
		assertTrue(run[0], has(run[0], "TITLE=BGAN LaunchPad 5.0.0"));
		assertTrue(run[0], has(run[0], "MENU=File") && has(run[0], "MENU=Help"));
		assertTrue(run[0], has(run[0], "BUTTON=data,") && has(run[0], "BUTTON=sms,"));
	}

	@Test
	public void secondInstanceIsRefused() throws Exception {
		Path copy = copyOfClasses();
		try (ServerSocket first = new ServerSocket(0)) {
			lockPort(copy, first.getLocalPort());
			Process p = java(copy, "com.weldazo.bootstrap.LaunchPadMain");
			assertTrue(p.waitFor(60, TimeUnit.SECONDS));
			assertEquals(1, p.exitValue());
			assertTrue(output(copy).contains("Can not open the Multiple instance"));
		} finally {
			delete(copy);
		}
	}

	@Test
	public void autoSearchConnectsToTheLastTerminalAndLoadsItsProfile() {
		// "Connected to" shows the brand of the profile matched from the terminal's CGMI/CGMM.
		assertTrue(run[0], has(run[0], "LABEL=Dropped"));
	}

	@Test
	public void statusZoneReachesRegistered() {
		assertTrue(run[0], has(run[0], "LABEL=Pointing mode"));
		assertTrue(run[0], has(run[0], "LABEL=GPS: Ready") && has(run[0], "LABEL=80 %"));
		assertTrue(run[1], has(run[1], "LABEL=Registered"));
	}

	@Test
	public void registerButtonRegistersWithTheNetwork() {
		assertTrue(run[0], has(run[0], "BUTTON=register,true"));
		assertTrue(run[1], has(run[1], "LABEL=Registered"));
		assertTrue(terminal.handle("AT+CGATT?").contains("+CGATT: 1"));
	}

	@Test
	public void toolbarButtonOpensItsPanel() {
		assertTrue(run[0], has(run[0], "BUTTON=sms,true"));
		assertTrue(run[1], has(run[1], "PANEL=com.weldazo.sms.", ",true"));
	}

	@Test
	public void droppedProfileIsImported() throws IOException {
		assertTrue(Files.exists(dir.resolve("com/weldazo/utprofiles/Dropped.xml")));
		assertFalse(Files.exists(dir.resolve("Software/UTProfiles/new terminal.xml")));
		String map = new String(Files.readAllBytes(dir.resolve("com/weldazo/utprofiles/mapping/UTMapping.xml")));
		assertTrue(map, map.contains("<MODEL>BGAN Terminal</MODEL>") && map.contains("<UT-PROFILE-FILE>Dropped</UT-PROFILE-FILE>"));
		assertTrue(new String(Files.readAllBytes(dir.resolve("com/weldazo/config/UTBrandNameList.properties"))).contains("=Dropped"));
	}

	@Test
	public void noMatchingProfileOpensTheProfileFetcherToPickOne() throws Exception {
		Path copy = copyOfClasses();
		TerminalStandIn other = new TerminalStandIn(0);
		try {
			Files.write(copy.resolve("com/weldazo/utprofiles/mapping/UTMapping.xml"), "<UT-MAP></UT-MAP>".getBytes());
			other.start();
			Path picked = copy.resolve("picked.xml");
			Files.write(picked, new String(Files.readAllBytes(copy.resolve("com/weldazo/utprofiles/BGAN.xml")), StandardCharsets.UTF_8)
					.replace("<BRAND-NAME>BGAN</BRAND-NAME>", "<BRAND-NAME>Picked</BRAND-NAME>")
					.replace("<SUPPORT-POINTING-MODE>true", "<SUPPORT-POINTING-MODE>false") // so the start ends registered
					.replaceAll("<PORT>\\d+</PORT>", "<PORT>" + other.getPort() + "</PORT>").getBytes(StandardCharsets.UTF_8));
			// The user picks the terminal's profile in the fetcher; the program searches again with it.
			String[] out = probe(copy, null, other.getPort(), "click:Select profile", "choose:" + picked, "await:Registered")
					.split(StartupProbe.END_OF_STEP);
			assertTrue(out[0], has(out[0], "DIALOG=Terminal profile not found"));
			assertFalse(out[0], has(out[0], "LABEL=Registered"));
			assertTrue(out[1], has(out[1], "LABEL=Picked") && has(out[1], "LABEL=Registered"));
		} finally {
			other.stop();
			delete(copy);
		}
	}

	@Test
	public void fileThatIsNoProfileIsReported() throws Exception {
		Path copy = copyOfClasses();
		try {
			Files.createDirectories(copy.resolve("Software/UTProfiles"));
			Files.write(copy.resolve("Software/UTProfiles/notes.txt"), "no profile".getBytes());
			String out = probe(copy, null, terminal.getPort());
			// STT_0010's text in the program's message box
			assertTrue(out, has(out, "TEXT=Please select a valid profile file."));
			assertFalse(Files.exists(copy.resolve("Software/UTProfiles/notes.txt")));
		} finally {
			delete(copy);
		}
	}

	/** When the profile file the mapping names for the terminal is not there, the user picks one. */
	@Test
	public void missingProfileOfTheTerminalOpensTheProfileFetcher() throws Exception {
		Path copy = copyOfClasses();
		TerminalStandIn other = new TerminalStandIn(0);
		try {
			// the shipped mapping, naming a profile file that is not installed
			Path mapping = copy.resolve("com/weldazo/utprofiles/mapping/UTMapping.xml");
			Files.write(mapping, new String(Files.readAllBytes(mapping), StandardCharsets.UTF_8)
					.replace("<UT-PROFILE-FILE>BGAN<", "<UT-PROFILE-FILE>Removed<").getBytes(StandardCharsets.UTF_8));
			other.start();
			String out = probe(copy, null, other.getPort());
			assertTrue(out, has(out, "DIALOG=Terminal profile not found"));
		} finally {
			other.stop();
			delete(copy);
		}
	}

	/** Shown a second time (the next search again finds no profile), the fetcher shows the terminal it found. */
	@Test
	public void profileFetcherShownAgainShowsTheTerminal() throws Exception {
		ProfileFetcherUI fetcher = ProfileFetcherUI.getProfileFetcherUI();
		for (int showing = 1; showing <= 2; showing++) {
			// as the start does: off the event thread, the modal dialog waits for the user
			Thread start = new Thread(() -> fetcher.showProfileFetcherUI("Weldazo", "Ethernet", "BGAN Terminal"));
			start.setDaemon(true);
			start.start();
			assertTrue(StandInProgram.waitFor(fetcher::isShowing, 20000));
			if (showing == 1) {
				// the user cancels the profile choice: the dialog is hidden
				SwingUtilities.invokeAndWait(() -> fetcher.setVisible(false));
				start.join(20000);
			}
		}
		boolean[] seen = new boolean[1];
		SwingUtilities.invokeAndWait(() -> {
			for (JLabel label : StandInProgram.all(fetcher.getContentPane(), JLabel.class, new ArrayList<JLabel>()))
				if ("Weldazo".equals(label.getText())) {
					// what is on top where the manufacturer is written
					Point p = SwingUtilities.convertPoint(label, label.getWidth() / 2, label.getHeight() / 2, fetcher.getContentPane());
					Component top = SwingUtilities.getDeepestComponentAt(fetcher.getContentPane(), p.x, p.y);
					seen[0] |= top == label;
				}
			fetcher.setVisible(false);
		});
		assertTrue("the manufacturer is hidden under the first showing's panels", seen[0]);
	}

	@Test
	public void simPinRequiredStopsBeforeRegistration() throws Exception {
		Path copy = copyOfClasses();
		TerminalStandIn other = new TerminalStandIn(0);
		try {
			assertTrue(other.handle("AT+CLCK=\"SC\",1,\"1234\"").contains("OK"));
			other.handle("AT+CFUN=1,1");
			other.start();
			String out = probe(copy, null, other.getPort());
			assertTrue(out, has(out, "DIALOG=", "PIN"));
			assertFalse(out, has(out, "LABEL=Registered"));
			assertFalse(other.handle("AT+CGATT?").contains("+CGATT: 1"));
		} finally {
			other.stop();
			delete(copy);
		}
	}

	/**
	 * Runs StartupProbe with the steps in its own process in the given folder and returns what it
	 * printed; afterFirstPanel (if any) runs once the probe has opened its first panel.
	 */
	private static String probe(Path folder, Runnable afterFirstPanel, int port, String... steps) throws Exception {
		try (ServerSocket free = new ServerSocket(0)) {
			lockPort(folder, free.getLocalPort());
		}
		List<String> args = new ArrayList<String>();
		args.add(StartupProbe.class.getName());
		args.add("" + port);
		args.addAll(java.util.Arrays.asList(steps));
		Process p = java(folder, args.toArray(new String[0]));
		while (afterFirstPanel != null && p.isAlive() && !output(folder).contains("PANEL=")) {
			Thread.sleep(200);
		}
		if (afterFirstPanel != null) afterFirstPanel.run();
		assertTrue("probe did not end", p.waitFor(180, TimeUnit.SECONDS));
		return output(folder);
	}

	/** Whether a printed line starts with prefix and contains each part. */
	private static boolean has(String out, String prefix, String... parts) {
		for (String line : out.split("\\R")) {
			boolean all = line.startsWith(prefix);
			for (String part : parts) all &= line.contains(part);
			if (all) return true;
		}
		return false;
	}

	private static String output(Path folder) throws IOException {
		return new String(Files.readAllBytes(folder.resolve("out.log")), StandardCharsets.UTF_8);
	}

	/** The single-instance port, read by the program from Startup.properties. */
	private static void lockPort(Path folder, int port) throws IOException {
		Path props = folder.resolve("com/weldazo/startup/resource/Startup.properties");
		Files.createDirectories(props.getParent());
		Files.write(props, ("StartupPort=" + port + "\n").getBytes());
	}

	private static Process java(Path folder, String... mainAndArgs) throws IOException {
		List<String> cmd = new ArrayList<String>();
		cmd.add(Paths.get(System.getProperty("java.home"), "bin", "java").toString());
		cmd.add("-cp");
		cmd.add(folder + File.pathSeparator + System.getProperty("java.class.path"));
		for (String s : mainAndArgs) cmd.add(s);
		ProcessBuilder b = new ProcessBuilder(cmd).directory(folder.toFile()).redirectErrorStream(true);
		b.redirectOutput(folder.resolve("out.log").toFile());
		return b.start();
	}

	/** The working directory of the tests is the classes folder; the program runs in a copy of it. */
	private static Path copyOfClasses() throws IOException {
		Path from = Paths.get("").toAbsolutePath();
		Path to = Files.createTempDirectory("startup");
		try (Stream<Path> s = Files.walk(from)) {
			for (Path p : (Iterable<Path>) s::iterator) {
				Path q = to.resolve(from.relativize(p).toString());
				if (Files.isDirectory(p)) Files.createDirectories(q);
				else Files.copy(p, q);
			}
		}
		return to;
	}

	private static void delete(Path p) throws IOException {
		try (Stream<Path> s = Files.walk(p)) {
			s.sorted(Comparator.reverseOrder()).forEach(f -> f.toFile().delete());
		}
	}
}
