package com.weldazo.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.weldazo.bootstrap.StandInProgram;
import com.weldazo.util.ui.SupportUI;

import org.junit.Test;

import standin.terminal.TerminalStandIn;

/** U3: the Support panel shows the service provider's e-mail, website and telephone read from the SIM. */
public class SupportPanelTest {

	@Test
	public void supportDataIsReadFromTheSim() throws Exception {
		TerminalStandIn terminal = StandInProgram.connect(true);
		SupportUI support = SupportUI.getInstanceSupportUI();
		support.createUI();
		assertTrue(StandInProgram.waitFor(() -> "support@example.com".equals(support.getSupportEmail()), 20000));
		assertEquals("http://127.0.0.1/", support.getSupportWebsite());
		assertEquals("+870772001234", support.getSupportTelnum());
		terminal.stop();
	}
}
