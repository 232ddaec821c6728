package com.weldazo.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.weldazo.cif.event.AutoStartScreenListener;
import com.weldazo.help.service.IMDHelpBroker;
import com.weldazo.help.service.WebHelp_CSH;
import com.weldazo.security.service.SecurityManager;

import java.awt.event.ActionEvent;

import org.junit.Test;

/** A screen's Help opens the brand's help page at the topic its alias maps to. */
public class HelpTest {

	@Test
	public void helpButtonsOpenTheirTopics() throws Exception {
		SecurityManager.getSecurityManager().initSessionInfo();
		new AutoStartScreenListener().actionPerformed(new ActionEvent(this, 0, "Help"));
		assertTrue(WebHelp_CSH.lastHelpFile, WebHelp_CSH.lastHelpFile.endsWith("com/weldazo/help/resource/LaunchPad/ZZZ_LaunchPad.htm"));
		assertEquals(4, WebHelp_CSH.lastHelpId);
		// An alias with a space, as the network mode screen uses.
		IMDHelpBroker.getIMDHelpBroker().displayHelpInMainWindow("Setting_up_the_Network mode");
		assertEquals(63, WebHelp_CSH.lastHelpId);
	}
}
