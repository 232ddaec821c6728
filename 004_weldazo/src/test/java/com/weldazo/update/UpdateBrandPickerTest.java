package com.weldazo.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.weldazo.bootstrap.StandInProgram;
import com.weldazo.security.service.SecurityManager;
import com.weldazo.startup.service.StartupManager;
import com.weldazo.update.service.UpdateManager;
import com.weldazo.update.ui.UpdateUIManager;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.SwingUtilities;

import org.junit.Test;

/** V4: with no terminal connected, the update check first asks for the terminal brand and sends its manufacturer. */
public class UpdateBrandPickerTest {

	private static Dialog picker() {
		for (Window w : Window.getWindows())
			if (w instanceof Dialog && w.isShowing() && "Terminal Type".equals(((Dialog) w).getTitle()))
				return (Dialog) w;
		return null;
	}

	private static <T extends Component> List<T> all(Container c, Class<T> type, List<T> found) {
		for (Component k : c.getComponents()) {
			if (type.isInstance(k)) found.add(type.cast(k));
			if (k instanceof Container) all((Container) k, type, found);
		}
		return found;
	}

	@Test
	public void brandsAreOfferedAndTheChosenOneIsChecked() throws Exception {
		SecurityManager.getSecurityManager().initSessionInfo();
		StartupManager.getStartupManager().loadUTBrandNameListProperties();
		Thread check = new Thread(() -> UpdateUIManager.getInstance());
		check.start();
		assertTrue(StandInProgram.waitFor(() -> picker() != null, 10000));
		JComboBox<?> brands = all(picker(), JComboBox.class, new ArrayList<JComboBox>()).get(0);
		// The placeholder and the ten brands of the brand list, without the list's own placeholder.
		assertEquals(11, brands.getItemCount());
		SwingUtilities.invokeAndWait(() -> brands.setSelectedItem("Hughes 9250"));
		for (AbstractButton b : all(picker(), AbstractButton.class, new ArrayList<AbstractButton>()))
			if ("Check".equals(b.getText())) SwingUtilities.invokeLater(b::doClick);
		check.join(10000);
		assertTrue(picker() == null);
		// The chosen terminal's manufacturer goes into the update request.
		assertEquals("HNS", UpdateManager.m_strUTName);
	}
}
