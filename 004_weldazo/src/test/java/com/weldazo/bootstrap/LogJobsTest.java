/*
 * Tests that share one Ethernet connection to a local terminal for the whole class. Local log
 * entries from LogController appear in their files some time after the call returns, so most tests
 * poll the file with StandInProgram.waitFor before checking it. Terminal logs go through
 * BGANLogHandler: list, fetch, the log dialog's Clear button and clear. Printing a one-line log
 * must fit one page, and a stopped print animation must leave the default cursor.
 */
package com.weldazo.bootstrap;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.weldazo.cif.service.connection.ConnectionHandler;
import com.weldazo.log.service.BGANLogHandler;
import com.weldazo.log.service.LPadLogHandler;
import com.weldazo.log.service.LogController;
import com.weldazo.log.ui.BGANLogDialog;
import com.weldazo.security.service.SecurityManager;

import java.awt.Window;
import java.io.File;
import java.nio.file.Files;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import standin.terminal.TerminalStandIn;

/** The program's own logs (list, save, delete) and the terminal's logs over ILOG (list, show, clear). */
public class LogJobsTest {

	private static TerminalStandIn terminal;

	@BeforeClass
	public static void connect() throws Exception {
		terminal = StandInProgram.start();
		assertTrue(ConnectionHandler.connectToUT("Ethernet", "127.0.0.1", String.valueOf(terminal.getPort())));
	}

	@AfterClass
	public static void disconnect() {
		terminal.stop();
	}

	/**
	 * A missing file reads as "", so a poll keeps waiting instead of throwing, and the check after
	 * deletion passes.
	 */
	private static String read(File f) throws Exception {
		return f.exists() ? new String(Files.readAllBytes(f.toPath()), "UTF-8") : "";
	}

	@Test
	public void localLogIsListedSavedAndDeleted() throws Exception {
		LogController.getLogController().addLogMsg("network", "info", "local log check");
		final LPadLogHandler logs = new LPadLogHandler("network");
		// The file name is the session log info's network name plus ".csv".
		final String name = SecurityManager.getSecurityManager().getLogInfo().getNetworkFileName() + ".csv";
		assertTrue(StandInProgram.waitFor(() -> read(logs.getLogFile(name)).contains("local log check"), 5000));
		assertTrue(logs.getLogFileNameList().contains(name));
		File copy = File.createTempFile("log", ".csv");
		logs.save(name, copy);
		assertTrue(read(copy).contains("local log check"));
		copy.delete();
		// After deletion the file is either gone or lacks the entry, and read() makes both cases
		// pass.
		assertTrue(logs.delete(name));
		assertFalse(read(logs.getLogFile(name)).contains("local log check"));
	}

	@Test
	public void debugLogIsListed() throws Exception {
		LogController.getLogController().addLogMsg("debug", "info", "debug log check");
		final LPadLogHandler logs = new LPadLogHandler("debug");
		// The debug log always has the fixed name DebugLogFile.csv.
		assertTrue(StandInProgram.waitFor(() -> read(logs.getLogFile("DebugLogFile.csv")).contains("debug log check"), 5000));
		assertTrue(logs.getLogFileNameList().contains("DebugLogFile.csv"));
	}

	@Test
	public void localLogIsEmailedWithTheFileAttached() throws Exception {
		String name = SecurityManager.getSecurityManager().getLogInfo().getEventFileName() + ".csv";
		File outbox = new File("Outbox");
		// Outbox names are taken before mailing so that only the newly written message is read.
		// With no Outbox directory the list starts empty.
		java.util.List<String> before = java.util.Arrays.asList(outbox.exists() ? outbox.list() : new String[0]);
		new LPadLogHandler("event").email(name);
		String mail = "";
		for (File m : outbox.listFiles())
			if (!before.contains(m.getName())) mail = read(m);
		// On failure the assertion message shows the mail text, which must carry an attachment
		// header and the log's name.
		assertTrue(mail, mail.contains("Attachment: ") && mail.contains(name));
	}

	@Test
	public void terminalLogIsListedShownAndCleared() throws Exception {
		// Terminal logs are listed over the connection. getLogFile writes the fetched log to a
		// local file, which the test deletes at the end.
		BGANLogHandler logs = new BGANLogHandler();
		assertTrue(logs.getLogFileNameList().contains("system.log"));
		File shown = logs.getLogFile("system.log");
		assertTrue(read(shown).contains("terminal started"));
		// The log screen offers Clear for it (the dialog is taken once built; the fixture closes it).
		new Thread(() -> logs.actionPerformed(null)).start();
		BGANLogDialog[] d = new BGANLogDialog[1];
		assertTrue(StandInProgram.waitFor(() -> {
			for (Window w : Window.getWindows())
				if (w instanceof BGANLogDialog && ((BGANLogDialog) w).getAllLineCheckBox() != null) d[0] = (BGANLogDialog) w;
			return d[0] != null;
		}, 10000));
		assertTrue(d[0].getClearButton().isEnabled());
		// After clearing, a fresh fetch of system.log no longer holds the start entry.
		assertTrue(logs.clear("system.log"));
		assertFalse(read(logs.getLogFile("system.log")).contains("terminal started"));
		shown.delete();
	}

	@Test
	public void exceptionLogEntryHasItsTime() throws Exception {
		// The timestamp makes the message unique, so the match cannot hit an entry from an earlier
		// run.
		String msg = "exception log check " + System.currentTimeMillis();
		LogController.getLogController().addLogMsg(msg, new Exception("log check"));
		String name = SecurityManager.getSecurityManager().getLogInfo().getEventFileName() + ".csv";
		String log = read(new LPadLogHandler("event").getLogFile(name));
		// (?s) lets .* cross line breaks. The entry must read INFO, then a dd/dd/dd hh:mm:ss UTC
		// time, then the message, and it is read at once without polling.
		assertTrue(log.matches("(?s).*INFO,\\d\\d/\\d\\d/\\d\\d \\d\\d:\\d\\d:\\d\\d UTC," + msg + ".*"));
	}

	@Test
	public void logWithOneLongLinePrintsOnOnePage() throws Exception {
		StringBuilder line = new StringBuilder("INFO,");
		// 3000 repeats of the 14-character phrase plus "INFO," make a single line of 42005
		// characters.
		for (int i = 0; i < 3000; i++) line.append("long log line ");
		File f = File.createTempFile("log", ".csv");
		Files.write(f.toPath(), line.toString().getBytes("UTF-8"));
		com.weldazo.log.ui.PrintLogPanel panel = new com.weldazo.log.ui.PrintLogPanel(f);
		// A 612 by 792 image, a letter page in points, to draw with the default PageFormat.
		java.awt.Graphics g = new java.awt.image.BufferedImage(612, 792, java.awt.image.BufferedImage.TYPE_INT_RGB).getGraphics();
		int pages = 0;
		// Pages are counted until print stops returning PAGE_EXISTS, capped at 10, and exactly one
		// page is expected.
		while (pages < 10 && panel.print(g, new java.awt.print.PageFormat(), pages) == java.awt.print.Printable.PAGE_EXISTS)
			pages++;
		f.delete();
		assertTrue("pages: " + pages, pages == 1);
	}

	@Test
	public void printAnimationStoppedBeforeItRunsLeavesNoWaitCursor() throws Exception {
		// The print worker can finish before the animation thread runs.
		com.weldazo.log.service.LogMessageDisplay display = new com.weldazo.log.service.LogMessageDisplay();
		// The stop flag is set before the thread starts. It must still end within 10 s and leave
		// the main frame with the default cursor.
		com.weldazo.log.service.LogMessageDisplay.setStopFlag(true);
		display.start();
		display.join(10000);
		assertFalse(display.isAlive());
		assertTrue(com.weldazo.startup.ui.LaunchPadUI.getLaunchPadUI().getMainFrame().getCursor().getType() == java.awt.Cursor.DEFAULT_CURSOR);
	}
}
