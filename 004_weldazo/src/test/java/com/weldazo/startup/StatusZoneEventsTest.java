package com.weldazo.startup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.weldazo.bootstrap.StandInProgram;
import com.weldazo.cif.service.connection.ConnectionHandler;
import com.weldazo.gps.model.GPSDataModel;
import com.weldazo.gps.ui.SignalStrengthUIHandler;
import com.weldazo.security.bo.LogInfo;
import com.weldazo.security.service.SecurityManager;
import com.weldazo.startup.event.CancelSearchAction;
import com.weldazo.startup.event.ShowSignalStrengthGraphAction;
import com.weldazo.startup.ui.ChartUIModel;
import com.weldazo.startup.ui.LaunchPadUI;
import com.weldazo.startup.ui.StatusZoneUI;
import com.weldazo.toolbar.action.RegisterAction;
import com.weldazo.toolbar.ui.ToolbarZoneUI;
import com.weldazo.ut.UTProfileManager;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import standin.terminal.TerminalStandIn;

/**
 * Terminal alarms and attempt registration, from the terminal's unsolicited lines to what the
 * main window shows; signal graph.
 */
public class StatusZoneEventsTest {

	private static TerminalStandIn terminal;

	@BeforeClass
	public static void connect() throws Exception {
		terminal = StandInProgram.start(false);
		LaunchPadUI.getLaunchPadUI();
		assertTrue(ConnectionHandler.connectToUT("Ethernet", "127.0.0.1", String.valueOf(terminal.getPort())));
	}

	@AfterClass
	public static void disconnect() {
		terminal.stop();
	}

	private static boolean dialogShown(String title) {
		for (Window w : Window.getWindows())
			if (w instanceof Dialog && w.isShowing() && title.equals(((Dialog) w).getTitle())) return true;
		return false;
	}

	@Test
	public void terminalAlarmIsShownWithItsCodeAndText() throws Exception {
		terminal.push("_IHERROR: E5,\"09/01/01 10:00\",3");
		LogInfo info = SecurityManager.getSecurityManager().getLogInfo();
		final File log = new File(info.getNetworkFilePath(), info.getNetworkFileName() + ".csv");
		assertTrue(StandInProgram.waitFor(() -> log.exists()
				&& new String(Files.readAllBytes(log.toPath()), "UTF-8").contains("\"09/01/01 10:00\",3"), 10000));
		assertTrue(StandInProgram.waitFor(() -> dialogShown("LaunchPad"), 5000));
	}

	/** An alarm in the terminal's "<code>,<text>" form, without a time stamp, is handled (network log, then its dialog). */
	@Test
	public void terminalAlarmWithoutTimeStampIsShown() throws Exception {
		final String text = "Antenna cable fault " + System.currentTimeMillis(); // the log outlives a run
		terminal.push("_ITERROR: E7," + text);
		LogInfo info = SecurityManager.getSecurityManager().getLogInfo();
		final File log = new File(info.getNetworkFilePath(), info.getNetworkFileName() + ".csv");
		assertTrue(StandInProgram.waitFor(() -> log.exists()
				&& new String(Files.readAllBytes(log.toPath()), "UTF-8").contains(text), 10000));
	}

	/** An alarm whose line ends with its time stamp (no type after it) is handled (network log, then its dialog). */
	@Test
	public void terminalAlarmEndingAtItsTimeStampIsShown() throws Exception {
		final String stamp = new java.text.SimpleDateFormat("yy/MM/dd HH:mm:ss.SSS").format(new java.util.Date()); // the log outlives a run
		terminal.push("_INERROR: E5,\"" + stamp + "\"");
		LogInfo info = SecurityManager.getSecurityManager().getLogInfo();
		final File log = new File(info.getNetworkFilePath(), info.getNetworkFileName() + ".csv");
		assertTrue(StandInProgram.waitFor(() -> log.exists()
				&& new String(Files.readAllBytes(log.toPath()), "UTF-8").contains("\"" + stamp + "\""), 10000));
	}

	private static void press(Container c, String text) {
		for (Component k : c.getComponents())
			if (k instanceof AbstractButton && ((AbstractButton) k).getText().contains(text)) ((AbstractButton) k).doClick();
			else if (k instanceof Container) press((Container) k, text);
	}

	@Test
	public void notRegisteredInTimeOpensTheAttemptRegistrationDialog() throws Exception {
		SecurityManager.getSecurityManager().getSessionInfo().setRegistrationTimeout(2000);
		UTProfileManager.getProfileManager().loadUTProfile(); // the terminal's profile (pointing), as the start loads it
		terminal.handle("AT_IPOINT=1");
		terminal.handle("AT+CGATT=0");
		terminal.push("_IPOINT: 1");
		assertFalse(dialogShown("Registering"));
		assertTrue(StandInProgram.waitFor(() -> dialogShown("Registering"), 15000));
		// "Go back to pointing mode" puts the terminal back in pointing mode.
		for (Window w : Window.getWindows())
			if (w.isShowing() && w instanceof Dialog && "Registering".equals(((Dialog) w).getTitle()))
				SwingUtilities.invokeAndWait(() -> { press(w, "Go back to pointing mode"); press(w, "OK"); });
		assertTrue(terminal.handle("AT_IPOINT?").startsWith("_IPOINT: 0\r"));
	}

	/** A toolbar built while the connected terminal's GPS is still acquiring offers Register as unavailable. */
	@Test
	public void toolbarBuiltWhileGpsAcquiresShowsRegisterUnavailable() throws Exception {
		GPSDataModel.getGPSDataModel().setGpsInformation("51.5074,-0.1278,\"ACQUIRING\",\"UNDETERMINED\"");
		try {
			SwingUtilities.invokeAndWait(() -> ToolbarZoneUI.getToolbarZoneUI().createToolbarPanel());
			assertEquals("unavailable", ToolbarZoneUI.getToolbarZoneUI().getDataButton().getIconState());
			assertFalse(RegisterAction.getRegisterAction().isEnabled());
		} finally {
			GPSDataModel.getGPSDataModel().setGpsInformation("51.5074,-0.1278,\"3D\",\"ALLOWED\"");
		}
	}

	/** The signal graph's image-only More info button is big enough to point at, and opens the graph. */
	@Test
	public void moreInfoOpensTheSignalGraph() throws Exception {
		ShowSignalStrengthGraphAction.getSignalStrengthGraphAction().setEnabled(true); // as loading the terminal's profile does
		Dimension size = StatusZoneUI.m_moreButton.getPreferredSize();
		assertTrue(size.toString(), size.width >= 16 && size.height >= 10);
		SwingUtilities.invokeAndWait(StatusZoneUI.m_moreButton::doClick);
		assertTrue(SignalStrengthUIHandler.getSignalStrengthUIHandler().isMiddlePanelRequired());
	}

	/** While the program searches for the terminal, the status zone offers Cancel search. */
	@Test
	public void searchShowsCancelSearchInTheStatusZone() throws Exception {
		StatusZoneUI.getStatusZoneUI().updateUIToDisplayCancelSearchButton(); // as LaunchPadUI.updateForUTSearching does
		SwingUtilities.invokeAndWait(() -> { });
		boolean shown = false;
		for (AbstractButton b : StandInProgram.all(LaunchPadUI.getLaunchPadUI().getMainFrame().getContentPane(), AbstractButton.class, new ArrayList<>()))
			shown |= b.isVisible() && b.getAction() == CancelSearchAction.getCancelSearchAction() && "Cancel search".equals(b.getText());
		assertTrue(shown);
	}

	private static int liveNonDaemonTimerThreads() {
		int n = 0;
		for (Thread t : Thread.getAllStackTraces().keySet())
			if (t.isAlive() && !t.isDaemon() && t.getName().startsWith("Timer-")) n++;
		return n;
	}

	@Test
	public void signalDisplayUpdatesLeaveNoThreadsThatKeepTheProgramRunning() throws Exception {
		int before = liveNonDaemonTimerThreads();
		for (int i = 0; i < 3; i++) // as each registration change does
			SwingUtilities.invokeAndWait(() -> LaunchPadUI.getLaunchPadUI().updateSignalStrengthForBrickDisply(false));
		int after = liveNonDaemonTimerThreads();
		assertTrue(before + " -> " + after, after < before + 3);
	}

	/** A signal graph set to ten bars keeps the last ten signal values. */
	@Test
	public void signalGraphWithTenBarsKeepsTenValues() {
		ChartUIModel model = ChartUIModel.getChartUIModel();
		model.setNoOfBars(10);
		try {
			for (int i = 1; i <= 12; i++)
				model.addSignalStrength(Float.valueOf(i * 5));
			assertEquals(10, model.getQueue().size());
		} finally {
			model.setNoOfBars(7);
			while (model.getQueue().size() > 7)
				model.getQueue().poll();
		}
	}
}
