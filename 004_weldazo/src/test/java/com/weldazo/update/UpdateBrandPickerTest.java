package com.weldazo.update;

import static com.weldazo.bootstrap.StandInProgram.all;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.weldazo.bootstrap.StandInProgram;
import com.weldazo.security.service.SecurityManager;
import com.weldazo.startup.service.StartupManager;
import com.weldazo.update.service.UpdateManager;
import com.weldazo.update.ui.CheckForUpdatesUIListener;
import com.weldazo.update.ui.UpdateUIManager;

import java.awt.Dialog;
import java.awt.Window;
import java.util.ArrayList;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * With no terminal connected, each update check first asks for the terminal brand and sends its
 * manufacturer; Download and Install of its versions screen use that brand without asking again.
 */
public class UpdateBrandPickerTest {

	private static Dialog picker() {
		for (Window w : Window.getWindows())
			if (w instanceof Dialog && w.isShowing() && "Terminal Type".equals(((Dialog) w).getTitle()))
				return (Dialog) w;
		return null;
	}

	@Test
	public void brandsAreOfferedAndTheChosenOneIsChecked() throws Exception {
		StandInProgram.restoreShipped("com/weldazo/config/MMIVersions.xml"); // an earlier test's JVM may have ended while writing it
		SecurityManager.getSecurityManager().initSessionInfo();
		StartupManager.getStartupManager().loadUTBrandNameListProperties();
		Thread check = check();
		JComboBox<?> brands = all(picker(), JComboBox.class, new ArrayList<JComboBox>()).get(0);
		// The placeholder and the ten brands of the brand list, without the list's own placeholder.
		assertEquals(11, brands.getItemCount());
		SwingUtilities.invokeAndWait(() -> brands.setSelectedItem("Hughes 9250"));
		click("Check");
		// The user closes the check's screen.
		while (check.isAlive()) {
			for (Window w : Window.getWindows())
				if (w instanceof Dialog && w != picker()) SwingUtilities.invokeLater(() -> w.setVisible(false));
			check.join(500);
		}
		// The chosen terminal's manufacturer goes into the update request.
		assertEquals("HNS", UpdateManager.m_strUTName);
		// Download and Install fetch the update manager again: no second question.
		Thread install = new Thread(() -> UpdateUIManager.getInstance());
		install.start();
		install.join(5000);
		assertTrue(picker() == null);
		// The next check asks again, and its Cancel ends it.
		check = check();
		click("Cancel");
		check.join(10000);
		assertFalse(check.isAlive());
	}

	/** Tools > Check for updates, up to the brand picker. */
	private static Thread check() throws Exception {
		Thread check = new Thread(() -> new CheckForUpdatesUIListener().actionPerformed(null));
		check.start();
		assertTrue(StandInProgram.waitFor(() -> picker() != null, 10000));
		return check;
	}

	private static void click(String text) {
		for (AbstractButton b : all(picker(), AbstractButton.class, new ArrayList<AbstractButton>()))
			if (text.equals(b.getText())) SwingUtilities.invokeLater(b::doClick);
	}
}
