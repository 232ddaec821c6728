package com.weldazo.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.weldazo.commands.ILOGCommandBO;
import com.weldazo.log.model.LogModel;
import com.weldazo.model.CommandActionBO;

import java.util.Arrays;

import org.junit.Test;

/** S10: the terminal's log file list (AT_ILOG?) as the terminal answers it, with and without files. */
public class TerminalLogListTest {

	@Test
	public void noLogFilesListNoName() {
		assertTrue(ILOGCommandBO.getInstance(CommandActionBO.CommandType.READ).processResponse("\r\nOK\r\n"));
		assertNull(LogModel.getLogModel().getTerminalLogFileNames());
	}

	@Test
	public void eachFileIsListedByName() {
		ILOGCommandBO.getInstance(CommandActionBO.CommandType.READ)
				.processResponse("_ILOG: \"system.log\"\r\n_ILOG: \"event.log\"\r\n\r\nOK\r\n");
		assertEquals(Arrays.asList("system.log", "event.log"), LogModel.getLogModel().getTerminalLogFileNames());
	}
}
