package com.weldazo.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.weldazo.bootstrap.LaunchPadMain;
import com.weldazo.bootstrap.StandInProgram;
import com.weldazo.commonlib.ActionManager;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.util.ui.SupportUI;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import org.junit.Test;

import standin.terminal.TerminalStandIn;

/** The Support panel shows the service provider's e-mail, website and telephone read from the SIM; its e-mail link mails, the corporate links ask first too. */
public class SupportPanelTest {

	/** The showing "No" button in a window of the program. */
	private static AbstractButton no(Container c) {
		for (Component k : c.getComponents()) {
			if (k instanceof AbstractButton && k.isShowing() && "No".equals(((AbstractButton) k).getText())) return (AbstractButton) k;
			if (k instanceof Container) {
				AbstractButton found = no((Container) k);
				if (found != null) return found;
			}
		}
		return null;
	}

	private static AbstractButton no() {
		for (Window w : Window.getWindows())
			if (w.isShowing() && no(w) != null) return no(w);
		return null;
	}

	@Test
	public void supportDataIsReadFromTheSim() throws Exception {
		LaunchPadMain.commonValuesMap = ScreenResourceManager.getScreenElements("CommonValues"); // as the start loads it
		TerminalStandIn terminal = StandInProgram.connect(false); // the e-mail link's question is answered below
		SupportUI support = SupportUI.getInstanceSupportUI();
		support.createUI();
		assertTrue(StandInProgram.waitFor(() -> "support@example.com".equals(support.getSupportEmail()), 20000));
		assertEquals("http://127.0.0.1/", support.getSupportWebsite());
		assertEquals("+870772001234", support.getSupportTelnum());

		// The first click on the e-mail link, registered with no data connection: asked to open one, No, the mail opens.
		assertTrue(ActionManager.getActionManager().performAction("attach_network"));
		assertTrue(ActionManager.getActionManager().performAction("get_registration_status"));
		File outbox = new File("Outbox");
		List<String> before = Arrays.asList(outbox.exists() ? outbox.list() : new String[0]);
		clickAndAnswerNo(support.getSupportEmailLabel());
		String mail = "";
		for (File m : outbox.listFiles())
			if (!before.contains(m.getName())) mail += new String(Files.readAllBytes(m.toPath()));
		assertTrue(mail, mail.contains("support@example.com"));
		// The profile's corporate links (shown in the Corporate edition) ask the same question on their first click.
		clickAndAnswerNo(support.getCorporateEmailLabel());
		assertEquals(before.size() + 2, outbox.list().length);
		clickAndAnswerNo(support.getCorporateWebsiteLabel());
		terminal.stop();
	}

	/** Opening the Support screen a second time shows the provider's logo and its panels once, not the old beside the new. */
	@Test
	public void supportLogoShownOnceWhenOpenedAgain() throws Exception {
		LaunchPadMain.commonValuesMap = ScreenResourceManager.getScreenElements("CommonValues");
		TerminalStandIn terminal = StandInProgram.connect(false);
		SupportUI support = SupportUI.getInstanceSupportUI();
		support.createUI();
		JPanel panel = support.createUI();
		SwingUtilities.invokeAndWait(() -> { }); // the tabs are added on the event thread
		int logos = 0;
		for (JLabel l : StandInProgram.all(panel, JLabel.class, new ArrayList<JLabel>()))
			if (l.getIcon() instanceof ImageIcon && String.valueOf(((ImageIcon) l.getIcon()).getDescription()).contains("util/resource/"))
				logos++;
		assertEquals(1, logos);
		// The first opening's panels are gone too: an old, emptied one would cover the new.
		int closeButtons = 0;
		for (AbstractButton b : StandInProgram.all(panel, AbstractButton.class, new ArrayList<AbstractButton>()))
			if ("Close".equals(b.getText())) closeButtons++;
		assertEquals(1, closeButtons);
		terminal.stop();
	}

	private static void clickAndAnswerNo(JLabel link) throws Exception {
		Thread click = new Thread(() -> {
			for (MouseListener l : link.getMouseListeners())
				l.mouseClicked(new MouseEvent(link, MouseEvent.MOUSE_CLICKED, 0, 0, 1, 1, 1, false));
		});
		click.start();
		assertTrue(StandInProgram.waitFor(() -> no() != null, 10000));
		no().doClick();
		click.join(10000);
	}
}
