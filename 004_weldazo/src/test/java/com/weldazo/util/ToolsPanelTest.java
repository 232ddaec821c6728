/*
 * Parses a tools profile with SAXHandler, expects exactly one ToolButton and clicks it. The test
 * passes only if that click reaches Tool.execute, the only code here that sets the shared flag
 * ran.
 */
package com.weldazo.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.weldazo.util.bo.ToolButton;
import com.weldazo.util.event.ToolsListener;
import com.weldazo.util.service.SAXHandler;

import java.util.List;

import org.junit.Test;

/** Each tool of a tools profile becomes a Services panel button that runs its tool. */
public class ToolsPanelTest {

	/**
	 * Static so that a Tool instance built outside the test can report back; nothing resets it, so
	 * it stays true for the rest of the JVM.
	 */
	static boolean ran;

	public static class Tool implements ToolsListener {
		public boolean isInstalled() {
			return true;
		}

		public void execute() {
			ran = true;
		}
	}

	@Test
	public void toolButtonRunsItsTool() {
		@SuppressWarnings("unchecked")
		List<ToolButton> tools = new SAXHandler("com/weldazo/util/TestToolsProfile.xml").getMenuList();
		assertEquals(1, tools.size());
		tools.get(0).doClick();
		assertTrue(ran);
	}
}
