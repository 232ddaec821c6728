/*
 * Drives InstallAnywhere action classes by name through RunAction and checks what they leave on
 * disk and in the variable map. The installation is faked under a temporary "programs" folder, and
 * the registry file is read back from under that folder. Many tests chain runs: a first run
 * installs and registers a version, and a later run upgrades, patches or uninstalls over it,
 * sharing files and sometimes the map. The system properties ia.answers and ppp.options steer
 * dialog answers and the options file. The registry tests set a static registry path, which lasts
 * for the rest of the JVM.
 */
package unnamed;

import static org.junit.Assert.*;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.weldazo.security.bo.MMISysInfo;
import com.weldazo.update.bo.MMIVersionInfo;
import com.weldazo.update.resource.UpdateResourceManager;

import standin.ia.RunAction;

/**
 * Each InstallAnywhere action as the installer (standin.ia.RunAction) runs it, on an installation
 * made in a temporary folder: the vendor's product folder under PROGRAMS_DIR. Dialogs need a
 * display (Xvfb) and are answered through the system property ia.answers.
 */
public class InstallerActionsTest {
	/**
	 * A new folder is made for each test and deleted after it, so installations never leak between
	 * tests.
	 */
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();
	/**
	 * programs plays PROGRAMS_DIR. inst is the product folder that installFiles and write fill,
	 * and one test points it at a lower-case folder instead.
	 */
	private File programs, inst;
	/**
	 * Stays null unless a test holds a port to make the program look like it is running.
	 */
	private ServerSocket busy;

	@Before
	public void setUp() throws Exception {
		programs = tmp.newFolder("programs");
		// Only the File object is made here; the folders appear once write() or an action creates
		// them.
		inst = new File(programs, "Inmarsat/FB");
		// System properties outlive a test in the same JVM, so answers left by an earlier test are
		// cleared.
		System.setProperty("ia.answers", "");
	}

	@After
	public void tearDown() throws IOException {
		// Frees the port so later tests do not see a running program.
		if (busy != null) busy.close();
	}

	/** Runs the actions in order in this one installer; returns the variables afterwards. */
	private Map<String, Object> run(String classes, String step, String... vars) throws Exception {
		// One map is shared by every action of a call, so a value one action sets is what the next
		// one reads.
		Map<String, Object> v = new TreeMap<String, Object>();
		// The install tests expect the actions to turn this into the product folder, as
		// freshInstall... asserts.
		v.put("USER_INSTALL_DIR", programs.getPath());
		v.put("PROGRAMS_DIR", programs.getPath());
		v.put("INSTALLER_LOCALE", "en");
		v.put("PRODUCT_NAME", "LaunchPad");
		v.put("IS_BASE_INSTALLER", "true");
		// Same dd-MMM-yyyy form that the MMIVersions release dates use.
		v.put("DATE_OF_INSTALLATION", "01-Dec-2026");
		// Each extra entry is split at its first '=' and overrides a default. For example,
		// "USER_INSTALL_DIR=/x" replaces the programs path, and a value may itself contain '='. An
		// entry with no '=' makes substring(0, -1) throw.
		for (String kv : vars) v.put(kv.substring(0, kv.indexOf('=')), kv.substring(kv.indexOf('=') + 1));
		// Actions run in list order with the same step name. An exception from one action stops
		// the rest and fails the test.
		for (String c : classes.split(",")) RunAction.run(c, step, v);
		return v;
	}

	/** The program's files the actions read, as installed; user data tagged with tag. */
	private void installFiles(String tag) throws IOException {
		// RollbackStatus starts as true so the patch test can see the reboot action turn it to
		// false.
		write("com/weldazo/config/SysConfig.conf", "");
		write("com/RollbackStatus.properties", "LPROLLBACKSTATUS=true");
		// a port of its own, so that the program running on this machine does not count
		write("com/weldazo/startup/resource/Startup.properties", "StartupPort=" + freePort());
		// The user data files carry tag, so after an upgrade the test can tell restored old data
		// from freshly laid new files.
		write("com/weldazo/configfiles/apn.ini", "APN1=" + tag);
		write("com/weldazo/config/UserSession.conf", "LastIP=" + tag);
		write("com/weldazo/config/StoredPasswords.properties", "Operator=" + tag);
		write("com/weldazo/config/SCAList.properties", "+870772001799:" + tag + ",\r");
		write(LaunchpadRegistryConstants.SRCADMINXML, "<admin>" + tag + "</admin>");
		// A single LaunchPad component at 5.0.1, with is-installed false and only a
		// current-install block.
		write("com/weldazo/config/MMIVersions.xml", "<components><component><software-type>LaunchPad</software-type>"
				+ "<os>Linux</os><ut>Neutral</ut><language-id>English</language-id><copy-mode>0</copy-mode>"
				+ "<current-install><install-type>0</install-type><installer-path>x</installer-path>"
				+ "<version-number>5.0.1</version-number><is-installed>false</is-installed><is-downloaded>false</is-downloaded>"
				+ "<release-size>1000</release-size><prerequisite-version>0.0.0</prerequisite-version>"
				+ "<require-reboot>false</require-reboot><file-name>LaunchPad.zip</file-name><ftp-status>false</ftp-status>"
				+ "<release-desc>LaunchPad</release-desc><release-date>01-Dec-2026</release-date></current-install>"
				+ "</component></components>");
	}

	private void write(String path, String text) throws IOException {
		File f = new File(inst, path);
		f.getParentFile().mkdirs();
		// String.getBytes uses the default charset, which does not matter for these ASCII texts.
		Files.write(f.toPath(), text.getBytes());
	}

	private String read(File f) throws IOException {
		return new String(Files.readAllBytes(f.toPath()));
	}

	private static int freePort() throws IOException {
		// Port 0 lets the OS pick any free port. The socket is closed on return, so the port is
		// only likely to be free later.
		try (ServerSocket s = new ServerSocket(0)) {
			return s.getLocalPort();
		}
	}

	private Properties registry() throws IOException {
		Properties p = new Properties();
		// If the actions wrote no registry, FileNotFoundException fails the calling test.
		try (FileInputStream in = new FileInputStream(new File(programs, "Inmarsat/LaunchpadRegistry/MMI_registry.ini"))) {
			p.load(in);
		}
		return p;
	}

	@Test
	public void freshInstallPutsTheProgramInItsFolderAndRegistersIt() throws Exception {
		// The usual fresh-install chain: locate the folder, detect earlier versions, then
		// register.
		Map<String, Object> v = run("LocationPath,DetectLaunchpadVersionAction,RegisterLaunchpadVersionAction", "install",
				"MMI_VERSION=5.0.1");
		// The expected path has no trailing separator, unlike the patch test further down.
		assertEquals(inst.getPath(), v.get("USER_INSTALL_DIR"));
		assertEquals("5.0.1", registry().getProperty("LaunchpadVersion"));
		assertEquals(inst.getPath(), registry().getProperty("InstallationPath"));
	}

	@Test
	public void freshInstallInALanguageWithoutItsOwnTextsRegistersTheProgram() throws Exception {
		// A locale with no text files of its own must still let registration through.
		run("LocationPath,DetectLaunchpadVersionAction,RegisterLaunchpadVersionAction", "install", "MMI_VERSION=5.0.1",
				"INSTALLER_LOCALE=fr");
		assertEquals("5.0.1", registry().getProperty("LaunchpadVersion"));
	}

	@Test
	public void upgradeUninstallsTheOldVersionKeepingItsUserDataAndRestoresIt() throws Exception {
		installFiles("old");
		run("LocationPath,DetectLaunchpadVersionAction,RegisterLaunchpadVersionAction", "install", "MMI_VERSION=5.0.1");
		System.setProperty("ia.answers", "0,0"); // uninstall the earlier version; keep the user data
		// Run without registration. The answers given make the detect action remove the old
		// program and registry and move the user data aside.
		run("LocationPath,DetectLaunchpadVersionAction", "install", "MMI_VERSION=5.1.0");
		assertFalse("old program removed", new File(inst, "com").exists());
		assertFalse("registry removed", new File(programs, "Inmarsat/LaunchpadRegistry").exists());
		// The moved copy sits beside the product folder under a capitalised name, Apn.ini.
		assertEquals("APN1=old", read(new File(programs, "Inmarsat/FBLaunchpadUserData/Apn.ini")));
		// Lays down the new release over the removed one. Restore must then overwrite these "new"
		// files with the "old" ones.
		installFiles("new");
		run("LocationPath,RestoreBackupData,RegisterLaunchpadVersionAction", "install", "MMI_VERSION=5.1.0");
		assertTrue(read(new File(inst, "com/weldazo/configfiles/apn.ini")).contains("APN1=old"));
		assertTrue(read(new File(inst, "com/weldazo/config/UserSession.conf")).contains("LastIP=old"));
		assertEquals("Operator=old", read(new File(inst, "com/weldazo/config/StoredPasswords.properties")));
		// Compared exactly, so the trailing carriage return must survive the round trip.
		assertEquals("+870772001799:old,\r", read(new File(inst, "com/weldazo/config/SCAList.properties")));
		assertEquals("<admin>old</admin>", read(new File(inst, LaunchpadRegistryConstants.SRCADMINXML)));
		assertEquals("5.1.0", registry().getProperty("LaunchpadVersion"));
	}

	@Test
	public void upgradeOfAnInstallInALowerCaseFolderKeepsItsUserData() throws Exception {
		// The default USER_INSTALL_DIR would not point here, so each run passes this folder
		// explicitly.
		inst = new File(programs, "inmarsat/fb");
		installFiles("old");
		run("LocationPath,DetectLaunchpadVersionAction,RegisterLaunchpadVersionAction", "install", "MMI_VERSION=5.0.1",
				"USER_INSTALL_DIR=" + inst);
		System.setProperty("ia.answers", "0,0");
		run("LocationPath,DetectLaunchpadVersionAction", "install", "MMI_VERSION=5.1.0", "USER_INSTALL_DIR=" + inst);
		// The backup goes next to the lower-case vendor folder, not to an "Inmarsat" one.
		assertEquals("APN1=old", read(new File(programs, "inmarsat/FBLaunchpadUserData/Apn.ini")));
	}

	@Test
	public void cancelOnAnInstalledVersionEndsTheInstaller() throws Exception {
		run("LocationPath,DetectLaunchpadVersionAction,RegisterLaunchpadVersionAction", "install", "MMI_VERSION=5.0.1");
		// Runs in a separate JVM because Cancel ends the whole process. With answer 1 the exit
		// status must be 1, and the registry must stay at 5.0.1.
		Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-Dia.answers=1", "-cp",
				System.getProperty("java.class.path"), "standin.ia.RunAction", "DetectLaunchpadVersionAction", "install",
				"USER_INSTALL_DIR=" + inst, "PROGRAMS_DIR=" + programs, "INSTALLER_LOCALE=en", "MMI_VERSION=5.0.1")
				.inheritIO().start();
		assertEquals(1, p.waitFor());
		assertEquals("5.0.1", registry().getProperty("LaunchpadVersion"));
	}

	@Test
	public void configInfoIsWrittenAsTheProgramReadsIt() throws Exception {
		// installed into the working directory, which is on the class path, as the program runs
		File conf = new File("com/weldazo/config/SysConfig.conf");
		conf.getParentFile().mkdirs();
		Files.write(conf.toPath(), new byte[0]);
		// The version carries a "T2" suffix, and SOFTWARE_VERSION names the edition.
		run("UpdateConfigInfo", "install", "USER_INSTALL_DIR=" + new File("").getAbsolutePath(), "MMI_VERSION=5.1.0T2",
				"SOFTWARE_VERSION=LaunchPad Corporate", "SYSTEM_TRAY_STATUS=true");
		// The constructor is not public, so it is opened by reflection to read the config the
		// program's own way.
		Constructor<com.weldazo.security.service.SecurityResourceManager> c =
				com.weldazo.security.service.SecurityResourceManager.class.getDeclaredConstructor();
		c.setAccessible(true);
		MMISysInfo info = c.newInstance().readMMISysInfo();
		conf.delete();
		assertEquals("Corporate", info.getEdition());
		assertEquals("5.1.0T2", info.getVersion());
		// The update version is expected without the "T2" suffix.
		assertEquals("5.1.0", info.getUpdateVersion());
		assertEquals("en", info.getLocale());
	}

	@Test
	public void patchInstallRecordsThePatchInMMIVersionsAndItsRebootFlag() throws Exception {
		installFiles("new");
		// Only a patch installer (IS_BASE_INSTALLER=false) is expected to add patch info to the
		// current-install.
		Map<String, Object> v = run("UpdateMMIVersion,RequireReboot", "install", "USER_INSTALL_DIR=" + inst,
				"IS_BASE_INSTALLER=false", "MMI_VERSION=5.0.2");
		String file = new File(inst, "com/weldazo/config/MMIVersions.xml").getPath();
		MMIVersionInfo lp = (MMIVersionInfo) new UpdateResourceManager().ReadMMIVersionInfoXML(file).get(0);
		assertEquals("5.0.2", lp.getCurrentInfo().getVersionNumber());
		assertEquals("5.0.2", lp.getCurrentInfo().getobjPatchInfo().getVersionNumber());
		assertTrue(lp.getCurrentInfo().isInstalled());
		// The flag is stored as the String "false", matching require-reboot in the installed
		// MMIVersions.
		assertEquals("false", v.get("REQ_REBOOT"));
		// The rollback status written by installFiles as true must now read false.
		assertTrue(read(new File(inst, "com/RollbackStatus.properties")).contains("LPROLLBACKSTATUS=false"));
	}

	@Test
	public void aComponentWithoutAPreviousInstallReadsNoneFromTheOneBefore() throws Exception {
		// %s is filled with the software type, so both components share the same head.
		String head = "<component><software-type>%s</software-type><os>Linux</os><ut>Neutral</ut>"
				+ "<language-id>English</language-id><copy-mode>0</copy-mode>";
		String block = "<install-type>0</install-type><installer-path>x</installer-path><version-number>5.0.1</version-number>"
				+ "<is-installed>true</is-installed><is-downloaded>true</is-downloaded><release-size>1000</release-size>"
				+ "<prerequisite-version>0.0.0</prerequisite-version><require-reboot>false</require-reboot>"
				+ "<file-name>a.zip</file-name><ftp-status>false</ftp-status><release-desc>a</release-desc>"
				+ "<release-date>01-Dec-2026</release-date>";
		File file = tmp.newFile("MMIVersions.xml");
		// The first component has both current and previous blocks; the second has only a current
		// block.
		Files.write(file.toPath(), ("<components>" + String.format(head, "TerminalSoftware") + "<current-install>" + block
				+ "</current-install><previous-install>" + block + "</previous-install></component>"
				+ String.format(head, "LaunchPad") + "<current-install>" + block + "</current-install></component>"
				+ "</components>").getBytes());
		// Index 1 is the LaunchPad component. Its previousInfo must be null and must not carry
		// over from the component read before it.
		MMIVersionInfo lp = (MMIVersionInfo) new UpdateResourceManager().ReadMMIVersionInfoXML(file.getPath()).get(1);
		assertNotNull(lp.getCurrentInfo());
		assertNull(lp.getPreviousInfo());
	}

	@Test
	public void runningProgramIsFoundOnThePortOfItsStartupProperties() throws Exception {
		installFiles("new");
		// With the port free, the check returns normally and the uninstall goes on.
		run("DetectLaunchpadRunning", "uninstall", "USER_INSTALL_DIR=" + inst); // not running: goes on
		// The rule step leaves its Boolean result under RULE.
		assertEquals(false, run("LaunchpadRunningRule", "rule").get("RULE"));
		Properties p = new Properties();
		// Reads back the random port that installFiles wrote.
		p.load(new FileInputStream(new File(inst, "com/weldazo/startup/resource/Startup.properties")));
		// Binding that port is what makes the rule report the program as running.
		busy = new ServerSocket(Integer.parseInt(p.getProperty("StartupPort")));
		assertEquals(true, run("LaunchpadRunningRule", "rule").get("RULE"));
	}

	@Test
	public void uninstallerInAnotherLanguageStillChecksForTheRunningProgram() throws Exception {
		installFiles("new");
		// No assertion; the test passes as long as the French uninstall check does not throw or
		// stop.
		run("MacDetectLaunchpadRunning", "uninstall", "USER_INSTALL_DIR=" + inst, "INSTALLER_LOCALE=fr"); // not running: goes on
	}

	@Test
	public void optionsFileGetsNoauthOnce() throws Exception {
		File options = tmp.newFile("options");
		System.setProperty("ppp.options", options.getPath());
		// Each pair is {file before, file after}. noauth is appended only when it is missing, so
		// "lock" becomes "lock noauth" and "noauth lock" stays as it is. trim drops any line end
		// the action adds.
		String[][] cases = { { "lock", "lock noauth" }, { "noauth lock", "noauth lock" }, { "lock noauth", "lock noauth" },
				{ "lock noauth crtscts", "lock noauth crtscts" } };
		for (String[] c : cases) {
			Files.write(options.toPath(), c[0].getBytes());
			run("CreateOptionsFile", "install");
			assertEquals(c[1], read(options).trim());
		}
		// With no options file at all, one is created holding exactly "noauth".
		options.delete();
		run("CreateOptionsFile", "install");
		assertEquals("noauth", read(options));
	}

	@Test
	public void optionsFileWithNoauthOnALineOfItsOwnIsLeftAlone() throws Exception {
		File options = tmp.newFile("options");
		System.setProperty("ppp.options", options.getPath());
		// noauth on its own line also counts as present, and the file must stay byte for byte the
		// same.
		Files.write(options.toPath(), "lock\nnoauth\n".getBytes());
		run("CreateOptionsFile", "install");
		assertEquals("lock\nnoauth\n", read(options));
	}

	@Test
	public void deleteActionsRemoveTheirFiles() throws Exception {
		installFiles("new");
		run("LocationPath,DetectLaunchpadVersionAction,RegisterLaunchpadVersionAction", "install", "MMI_VERSION=5.0.1");
		// Files for each delete action. Only listresource.properties must survive DeleteXMLFiles.
		write("com.zip", "z");
		write("a.jar", "j");
		write("com/weldazo/cnm/resource/xml/apn.xml", "<x/>");
		write("com/weldazo/cnm/resource/xml/listresource.properties", "k=v");
		write("com/backup/Apn.ini", "a");
		run("DeleteComZip,DeleteXMLFiles", "install", "USER_INSTALL_DIR=" + inst);
		// These three run in the uninstall step, unlike the two install-step deletes above.
		run("DeleteJarFiles,DeleteBackupFolder,LinuxDeleteLaunchpadRegistryAction", "uninstall", "USER_INSTALL_DIR=" + inst);
		assertFalse(new File(inst, "com.zip").exists());
		assertFalse(new File(inst, "a.jar").exists());
		assertFalse(new File(inst, "com/weldazo/cnm/resource/xml/apn.xml").exists());
		assertTrue(new File(inst, "com/weldazo/cnm/resource/xml/listresource.properties").exists());
		assertFalse(new File(inst, "com/backup").exists());
		assertFalse(new File(programs, "Inmarsat/LaunchpadRegistry").exists());
	}

	@Test
	public void patchRunsOnlyOverTheBaseVersionItWasMadeFor() throws Exception {
		run("LocationPath,DetectLaunchpadVersionAction,RegisterLaunchpadVersionAction", "install", "MMI_VERSION=5.0.1");
		// A bare map built without run(), so USER_INSTALL_DIR has no default. The patch actions
		// must find the installation on their own.
		Map<String, Object> v = new TreeMap<String, Object>();
		v.put("PROGRAMS_DIR", programs.getPath());
		v.put("IS_BASE_INSTALLER", "false");
		v.put("MMI_VERSION", "5.0.2");
		v.put("PREVIOUS_MMI_VERSION", "5.0.1");
		// A null aborted means validation let the patch go on.
		assertNull(RunAction.run("ValidatePreviousversion", "install", v).aborted);
		RunAction.run("RunPatch", "install", v);
		RunAction.run("RegisterPatchLaunchpadVersionAction", "install", v);
		// Unlike the base install, the path the patch finds ends with a separator.
		assertEquals(inst.getPath() + File.separator, v.get("USER_INSTALL_DIR"));
		assertEquals("5.0.2", registry().getProperty("LaunchpadVersion"));
		v.put("MMI_VERSION", "5.0.4");
		v.put("PREVIOUS_MMI_VERSION", "5.0.3");
		// The installed version is now 5.0.2, so a patch built for 5.0.3 aborts with status 0.
		assertEquals(Integer.valueOf(0), RunAction.run("ValidatePreviousversion", "install", v).aborted);
	}

	@Test
	public void pcConfigStoresTheScreenSize() throws Exception {
		Map<String, Object> v = run("PCConfigAction", "install");
		// The sizes are stored as Integer values.
		assertTrue((Integer) v.get("SCREEN_WIDTH") > 0 && (Integer) v.get("SCREEN_HEIGHT") > 0);
	}

	@Test
	public void versionsCompareByTheirDigits() {
		assertTrue(CustomUtils.getVersion("5.0.1") < CustomUtils.getVersion("5.1.0"));
		// A leading "T" is ignored, and delta 0 demands an exact match.
		assertEquals(CustomUtils.getVersion("T5.1.0"), CustomUtils.getVersion("5.1.0"), 0);
	}

	@Test
	public void registryIsReadFromTheNewPlaceElseTheOldOne() throws Exception {
		// A static setting that later tests inherit, which is why each registry test sets it
		// first.
		LaunchpadRegistryConstants.setLaunchPadRegistrypath(programs.getPath());
		// No registry file exists yet, so the finder returns null.
		assertNull(new LinuxLaunchpadVersionFindHandler().getLaunchpadVersionInfo());
		// A file only at the old Linux location is read (4.0.0). Once the new location from
		// getLinuxRegFilePath exists, that one wins (5.0.0).
		File old = new File(LaunchpadRegistryConstants.s_strLinuxLaunchpadRegFile);
		old.getParentFile().mkdirs();
		Files.write(old.toPath(), "LaunchpadVersion=4.0.0".getBytes());
		assertEquals("4.0.0", ((LaunchpadVersionInfo) new LinuxLaunchpadVersionFindHandler().getLaunchpadVersionInfo()).getLaunchpadVersion());
		File now = new File(CustomUtils.getLinuxRegFilePath());
		now.getParentFile().mkdirs();
		Files.write(now.toPath(), "LaunchpadVersion=5.0.0".getBytes());
		assertEquals("5.0.0", ((LaunchpadVersionInfo) new LinuxLaunchpadVersionFindHandler().getLaunchpadVersionInfo()).getLaunchpadVersion());
	}

	@Test
	public void macRegistryKeepsTheUninstallersAbsolutePath() throws Exception {
		LaunchpadRegistryConstants.setLaunchPadRegistrypath(programs.getPath());
		MacLaunchpadVersionRegisterHandler register = new MacLaunchpadVersionRegisterHandler();
		register.createVersionDir();
		// The path is registered as ".../Uninstall_BGAN_LaunchPad", but it is expected back inside
		// the "Uninstall_BGAN_Launchpad.app" bundle, spelt with a lower-case p.
		register.createLaunchpadRegistry(new LaunchpadVersionInfo("5.0.1", "01-Dec-2026",
				inst + "/UninstallerData/Uninstall_BGAN_LaunchPad", inst.getPath()));
		assertEquals(inst + "/UninstallerData/Uninstall_BGAN_Launchpad.app/Contents/MacOS/Uninstall_BGAN_LaunchPad",
				((LaunchpadVersionInfo) new MacLaunchpadVersionFindHandler().getLaunchpadVersionInfo()).getUninstallerPath());
	}

	@Test
	public void windowsRegistryIsReadFromTheOldPlaceWhenTheNewOneIsMissing() throws Exception {
		LaunchpadRegistryConstants.setLaunchPadRegistrypath(programs.getPath());
		// Only the old Windows file exists, so the finder must fall back to it.
		File old = new File(LaunchpadRegistryConstants.s_strWinLaunchpadRegFile);
		old.getParentFile().mkdirs();
		Files.write(old.toPath(), "LaunchpadVersion=4.0.0".getBytes());
		assertEquals("4.0.0", ((LaunchpadVersionInfo) new WinLaunchpadVersionFindHandler().getLaunchpadVersionInfo()).getLaunchpadVersion());
	}
}
