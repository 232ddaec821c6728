/*
 * Runs install4j script bodies by ID through RunScript contexts that hold installer variables. The
 * tests check the fake installation under tmp/LP and the scripts' fixed /InmarsatData folder.
 * Upgrade tests run the before-install script and then the after-install script on one context, so
 * the variables the first one sets reach the second. Dialog answers come from i4j.answers, which
 * setUp clears. tearDown closes any held port and removes /InmarsatData when it did not exist
 * before.
 */
import static org.junit.Assert.*;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.BindException;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Properties;

import org.junit.After;
import org.junit.Assume;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.weldazo.update.bo.MMIVersionInfo;
import com.weldazo.update.resource.UpdateResourceManager;

import standin.i4j.RunScript;

/**
 * The install4j scripts as the installer (standin.i4j.RunScript) runs them, on an installation in
 * a temporary folder. The scripts' own fixed data folder at the file system root is used (as
 * root) and removed again when it was not there before. The screen checks need a display (Xvfb).
 */
public class InstallScriptsTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();
	/**
	 * JUnit makes a new instance for each test, so this is checked before every test, ahead of
	 * anything it writes.
	 */
	private final boolean hadDataFolder = new File("/InmarsatData").exists();
	private File inst;
	private ServerSocket busy;

	@Before
	public void setUp() throws IOException {
		// Only a File object; write() creates the folders. One test replaces it with the temporary
		// root.
		inst = new File(tmp.getRoot(), "LP");
		System.setProperty("i4j.answers", "");
	}

	@After
	public void tearDown() throws IOException {
		if (busy != null) busy.close();
		// Removes the whole folder, backup and registry included, so no test sees another test's
		// leftovers.
		if (!hadDataFolder) unnamed.CustomUtils.deleteDir(new File("/InmarsatData"));
	}

	private RunScript context(String... vars) {
		// Each call starts a new context, so variables carry over only when a test reuses the same
		// one.
		RunScript ctx = new RunScript();
		ctx.setVariable("sys.installationDir", inst.getPath());
		// Each entry is split at its first '=' into a variable name and a value.
		for (String kv : vars) ctx.setVariable(kv.substring(0, kv.indexOf('=')), kv.substring(kv.indexOf('=') + 1));
		return ctx;
	}

	private void installFiles(String version, String tag) throws IOException {
		write("com/weldazo/config/SysConfig.conf", "");
		write("com/weldazo/configfiles/apn.ini", "APN1=" + tag);
		// An old prompt date, so the upgrade test can see it replaced with today's date.
		write("com/weldazo/update/resource/config/checkUpdates.properties", "LastCheckPromptDate=01/01/2020");
		// version becomes the current-install version, which lets a test fake either the old or
		// the new release.
		write("com/weldazo/config/MMIVersions.xml", "<components><component><software-type>LaunchPad</software-type>"
				+ "<os>Linux</os><ut>Neutral</ut><language-id>English</language-id><copy-mode>0</copy-mode>"
				+ "<current-install><install-type>0</install-type><installer-path>x</installer-path>"
				+ "<version-number>" + version + "</version-number><is-installed>true</is-installed><is-downloaded>true</is-downloaded>"
				+ "<release-size>1000</release-size><prerequisite-version>0.0.0</prerequisite-version>"
				+ "<require-reboot>false</require-reboot><file-name>LaunchPad.zip</file-name><ftp-status>false</ftp-status>"
				+ "<release-desc>LaunchPad</release-desc><release-date>01-Dec-2026</release-date></current-install>"
				+ "</component></components>");
	}

	private void write(String path, String text) throws IOException {
		File f = new File(inst, path);
		f.getParentFile().mkdirs();
		Files.write(f.toPath(), text.getBytes());
	}

	private String read(String path) throws IOException {
		return new String(Files.readAllBytes(new File(inst, path).toPath()));
	}

	/** Holds the program's port, unless the program on this machine already does. */
	private void programRunning() throws IOException {
		try {
			// If a running program already holds the port, BindException is ignored and busy stays
			// null. The port counts as taken either way.
			busy = new ServerSocket(21942);
		} catch (BindException e) {
		}
	}

	private static boolean programPortFree() {
		// true only if the port can be bound; the socket is closed again at once.
		try (ServerSocket s = new ServerSocket(21942)) {
			return true;
		} catch (IOException e) {
			return false;
		}
	}

	@Test
	public void upgradeKeepsTheUserDataAndRecordsTheNewRelease() throws Exception {
		installFiles("5.0.1", "old");
		System.setProperty("i4j.answers", "0,0"); // uninstall the lower version; retain the user data
		RunScript ctx = context("sys.version=5.1.0", "installed=5.0.1");
		// A true result lets the installer go on.
		assertEquals(true, ctx.run("I4jScript_Internal_1"));
		assertEquals("false", ctx.getVariable("FIRST_TIME"));
		assertEquals("5.0.1", ctx.getVariable("PREV_INST_VER"));
		assertEquals("1", ctx.getVariable("0"));
		// The backup keeps the file's own lower-case name, apn.ini.
		assertTrue(new File("/InmarsatData/Backup/apn.ini").exists());

		installFiles("5.1.0", "new"); // the installer lays down the new files
		File media = tmp.newFile("setup.sh");
		// 1234 bytes, because the recorded release size is expected to equal the media file's
		// length.
		Files.write(media.toPath(), new byte[1234]);
		// The key is literally "${installer:sys.version}". As the edition test shows, 1 picks
		// Corporate and 0 picks Personal.
		ctx.setVariable("${installer:sys.version}", 1);
		ctx.setVariable("sys.fullName", "LaunchPad");
		ctx.setVariable("sys.mediaFile", media.getPath());
		ctx.setVariable("installed", "5.1.0");
		assertEquals(true, ctx.run("I4jScript_Internal_13"));
		assertEquals("APN1=old", read("com/weldazo/configfiles/apn.ini"));
		Properties sys = new Properties();
		sys.load(new FileInputStream(new File(inst, "com/weldazo/config/SysConfig.conf")));
		// The rewritten SysConfig.conf must hold exactly five keys.
		assertEquals(5, sys.size());
		Properties reg = new Properties();
		reg.load(new FileInputStream("/InmarsatData/LaunchpadRegistry/MMI_registry.ini"));
		assertEquals("5.1.0", reg.getProperty("LaunchpadVersion"));
		MMIVersionInfo lp = (MMIVersionInfo) new UpdateResourceManager()
				.ReadMMIVersionInfoXML(new File(inst, "com/weldazo/config/MMIVersions.xml").getPath()).get(0);
		assertEquals("5.1.0", lp.getCurrentInfo().getVersionNumber());
		assertEquals(1234, lp.getCurrentInfo().getReleaseSize());
		// 5.1.0 differs from 5.0.1, so the replaced release becomes previous-install.
		assertEquals("5.0.1", lp.getPreviousInfo().getVersionNumber());
		assertTrue(read("com/weldazo/update/resource/config/checkUpdates.properties")
				.contains(new SimpleDateFormat("dd/MM/yyyy").format(new Date())));
		// The after-install script removes the backup folder once it has restored it.
		assertFalse(new File("/InmarsatData/Backup").exists());
	}

	@Test
	public void firstInstallAndDeclinedUninstall() throws Exception {
		RunScript ctx = context("sys.version=5.1.0");
		assertEquals(true, ctx.run("I4jScript_Internal_1"));
		assertEquals("true", ctx.getVariable("FIRST_TIME"));
		System.setProperty("i4j.answers", "1");
		// Answer 1 on the same-version question declines, so the script returns false and the
		// install stops.
		assertEquals(false, context("sys.version=5.1.0", "installed=5.1.0").run("I4jScript_Internal_1"));
	}

	@Test
	public void installDirectoryEndsInLPAndEditionFollowsTheChoice() throws Exception {
		// The root itself is chosen, so the expected INST_DIR is the root with LP appended.
		inst = tmp.getRoot();
		RunScript ctx = context();
		ctx.setVariable("${installer:sys.version}", 0);
		assertEquals(true, ctx.run("I4jScript_Internal_7"));
		assertEquals(new File(tmp.getRoot(), "LP").getPath(), ctx.getVariable("INST_DIR"));
		assertEquals("Personal", ctx.getVariable("EDITION"));
		ctx.setVariable("${installer:sys.version}", 1);
		ctx.run("I4jScript_Internal_7");
		assertEquals(new File(tmp.getRoot(), "LP").getPath(), ctx.getVariable("INST_DIR"));
		assertEquals("Corporate", ctx.getVariable("EDITION"));
	}

	@Test
	public void runningProgramStopsInstallAndUninstallUntilClosed() throws Exception {
		// If the real program holds the port, the first two checks cannot pass, so the test is
		// skipped.
		Assume.assumeTrue("the program runs on this machine", programPortFree());
		assertEquals(true, context().run("I4jScript_Internal_9"));
		assertEquals(true, context().run("I4jScript_Internal_14"));
		programRunning();
		System.setProperty("i4j.answers", "0,1"); // OK while still running, then Cancel
		assertEquals(false, context().run("I4jScript_Internal_9"));
		System.setProperty("i4j.answers", "1");
		assertEquals(false, context().run("I4jScript_Internal_14"));
	}

	@Test
	public void screenOfAtLeast800x600IsAccepted() throws Exception {
		// Needs a display; it passes only on a screen of at least 800 x 600.
		assertEquals(true, context().run("I4jScript_Internal_8"));
	}

	@Test
	public void optionsFileGetsNoauthOnce() throws Exception {
		File options = tmp.newFile("options");
		System.setProperty("ppp.options", options.getPath());
		Files.write(options.toPath(), "noauth lock".getBytes());
		context().run("I4jScript_Internal_10");
		// No trailing newline is added here, so the comparison is exact, with no trim.
		assertEquals("noauth lock", new String(Files.readAllBytes(options.toPath())));
		Files.write(options.toPath(), "lock".getBytes());
		context().run("I4jScript_Internal_10");
		assertEquals("lock noauth", new String(Files.readAllBytes(options.toPath())));
	}

	@Test
	public void desktopIconChoiceAndAttendedInstall() throws Exception {
		RunScript ctx = context();
		// After script 4 the icon option reads true. Setting i4j.newValue to false through script
		// 6 turns it off, and the property is cleared again so later tests do not pick it up.
		ctx.run("I4jScript_Internal_4");
		assertEquals(true, ctx.run("I4jScript_Internal_12"));
		System.setProperty("i4j.newValue", "false");
		ctx.run("I4jScript_Internal_6");
		System.clearProperty("i4j.newValue");
		assertEquals(false, ctx.run("I4jScript_Internal_12"));
		assertEquals(true, ctx.run("I4jScript_Internal_5"));
		// With a response file set, script 5 returns false; without one it returns true.
		ctx.setVariable("sys.responseFile", "answers.varfile");
		assertEquals(false, ctx.run("I4jScript_Internal_5"));
	}

	@Test
	public void upgradeWithTheRetainQuestionClosedKeepsNoData() throws Exception {
		installFiles("5.0.1", "old");
		System.setProperty("i4j.answers", "0,-1"); // uninstall the lower version; close the retain question
		RunScript ctx = context("sys.version=5.1.0", "installed=5.0.1");
		assertEquals(true, ctx.run("I4jScript_Internal_1"));
		installFiles("5.1.0", "new");
		File media = tmp.newFile("setup.sh");
		ctx.setVariable("${installer:sys.version}", 1);
		ctx.setVariable("sys.fullName", "LaunchPad");
		ctx.setVariable("sys.mediaFile", media.getPath());
		ctx.setVariable("installed", "5.1.0");
		assertEquals(true, ctx.run("I4jScript_Internal_13"));
		// Closing the retain question keeps nothing, so the new file stays as laid down.
		assertEquals("APN1=new", read("com/weldazo/configfiles/apn.ini"));
	}

	@Test
	public void firstInstallOnAFrenchSystemRecordsTheRelease() throws Exception {
		Locale before = Locale.getDefault();
		// The default locale is French only inside the try; finally puts it back for the other
		// tests.
		Locale.setDefault(Locale.FRENCH);
		try {
			installFiles("5.1.0", "new");
			// These values stand in for what the before-install script would have set on a first
			// install.
			RunScript ctx = context("CURR_INST_VER=5.1.0", "FIRST_TIME=true", "sys.fullName=LaunchPad", "installed=5.1.0");
			ctx.setVariable("${installer:sys.version}", 0);
			ctx.setVariable("sys.mediaFile", tmp.newFile("setup.sh").getPath());
			assertEquals(true, ctx.run("I4jScript_Internal_13"));
		} finally {
			Locale.setDefault(before);
		}
		MMIVersionInfo lp = (MMIVersionInfo) new UpdateResourceManager()
				.ReadMMIVersionInfoXML(new File(inst, "com/weldazo/config/MMIVersions.xml").getPath()).get(0);
		// The release must be recorded even though the default locale is not English.
		assertEquals("5.1.0", lp.getCurrentInfo().getVersionNumber());
	}
}
