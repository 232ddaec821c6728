/*
 * Feeds raw error replies to ErrorMessageParser, which yields a resource file name and an error
 * code built from the reply's prefix and number. It hands the result to the matching handler and
 * polls the session's event log for the expected text. The last test builds and disposes a message
 * dialog, then sends a space key through the focus manager to check that the dialog's default
 * button no longer fires.
 */
package com.weldazo.messaging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.weldazo.commonlib.ErrorMessageParser;
import com.weldazo.commonlib.HNSErrorHandler;
import com.weldazo.commonlib.InmarsatErrorHandler;
import com.weldazo.commonlib.MMIErrorInfo;
import com.weldazo.commonlib.MessageHandlerUI;
import com.weldazo.commonlib.ThreeGPPErrorHandler;
import com.weldazo.security.bo.LogInfo;
import com.weldazo.security.service.SecurityManager;

import java.awt.KeyboardFocusManager;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicInteger;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.Test;

/** Error replies are parsed, mapped to a display pattern and shown or logged with their text. */
public class ErrorDisplayTest {

	/**
	 * Polls the event log CSV named by the session's LogInfo up to 50 times, 100 ms apart, so
	 * logging gets about five seconds to show up; returns false if the file never exists or never
	 * contains the text.
	 */
	private static boolean eventLogContains(String text) throws Exception {
		LogInfo info = SecurityManager.getSecurityManager().getLogInfo();
		File log = new File(info.getEventFilePath(), info.getEventFileName() + ".csv");
		for (int i = 0; i < 50; i++) {
			if (log.exists() && new String(Files.readAllBytes(log.toPath()), "UTF-8").contains(text)) return true;
			Thread.sleep(100);
		}
		return false;
	}

	@Test
	public void errorReplyIsLoggedWithItsText() throws Exception {
		// The handler looks up its text for CME_30 and logs it with the third argument appended
		// directly, giving the exact string checked below.
		MMIErrorInfo info = ErrorMessageParser.getErrorInfo("+CME ERROR: 30");
		assertEquals("ThreeGPPError", info.getFileName());
		assertEquals("CME_30", info.getErrorCode());
		new ThreeGPPErrorHandler().displayMessage(info, 3, " (test 1)");
		assertTrue(eventLogContains("No network service. (test 1)"));
	}

	@Test
	public void unknownTerminalCodeShowsTheTerminalText() throws Exception {
		// The terminal's own text after the comma travels with the parsed code, and it is that
		// text the log must show.
		MMIErrorInfo info = ErrorMessageParser.getErrorInfo("_IHERROR: 77,Antenna cable fault");
		assertEquals("HNSError", info.getFileName());
		assertEquals("IHERROR_77", info.getErrorCode());
		new HNSErrorHandler().displayMessage(info, 3, "");
		assertTrue(eventLogContains("Antenna cable fault"));
	}

	@Test
	public void terminalErrorWithOnlyACodeIsParsed() {
		MMIErrorInfo info = ErrorMessageParser.getErrorInfo("_IAERROR: 12");
		assertEquals("AddValueError", info.getFileName());
		assertEquals("IAERROR_12", info.getErrorCode());
	}

	@Test
	public void unknownInmarsatCodeLogsTheGivenTextNotNull() throws Exception {
		MMIErrorInfo info = ErrorMessageParser.getErrorInfo("_IERROR: 99");
		assertEquals("InmarsatError", info.getFileName());
		assertEquals("IERROR_99", info.getErrorCode());
		// A nanoTime stamp keeps this run's text apart from earlier lines in the same log, and the
		// leading comma in the check requires the text to start a CSV field.
		String text = "Terminal error 99 (test " + System.nanoTime() + ")";
		new InmarsatErrorHandler().displayMessage(info, 3, text);
		assertTrue(eventLogContains("," + text));
	}

	/** A closed message dialog no longer answers a space pressed in another window. */
	@Test
	public void closedMessageDialogIgnoresALaterSpace() throws Exception {
		// A one-element array and an AtomicInteger let the event-thread runnables pass the dialog
		// and the click count back to the test thread.
		final MessageHandlerUI[] dialog = new MessageHandlerUI[1];
		final AtomicInteger closeClicks = new AtomicInteger();
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				try {
					dialog[0] = new MessageHandlerUI((JFrame) null, "com/weldazo/startup/resource/images/Error.gif", "CME_30");
				} catch (java.io.FileNotFoundException e) {
					throw new RuntimeException(e);
				}
				dialog[0].pack();
				dialog[0].getRootPane().getDefaultButton().addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						closeClicks.incrementAndGet();
					}
				});
				dialog[0].dispose();
			}
		});
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				KeyboardFocusManager.getCurrentKeyboardFocusManager().dispatchEvent(new KeyEvent(new JButton(),
						KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, KeyEvent.VK_SPACE, ' '));
			}
		});
		assertEquals(0, closeClicks.get());
	}
}
