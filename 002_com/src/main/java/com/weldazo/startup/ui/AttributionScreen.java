/*
 * A dialog that shows the bundled Attributions.html resource in a read-only editor pane inside a
 * scroll pane, owned by the About dialog. It is sized 400x400 and disposed on close. If the
 * resource cannot be read, an error naming the URL is printed and the dialog opens without that
 * content.
 */
package com.weldazo.startup.ui;

import com.weldazo.commonlib.ConstantClass;
import com.weldazo.resourcemgt.ResourceManager;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.io.IOException;
import java.net.URL;

import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JScrollPane;

class AttributionScreen extends JDialog {

	private static final long serialVersionUID = 1L;

	AttributionScreen(JDialog parent) {

		super(parent);
		setTitle("Acknowledgements");
		URL url = null;
		try {
			url = ResourceManager.getResourceManager().getResourceURL("com/weldazo/help/Attributions.html");
			JEditorPane htmlPane = new JEditorPane(url);
			getContentPane().add(new JScrollPane(htmlPane));
			htmlPane.setFont(ConstantClass.T1FONT);
			htmlPane = new JEditorPane(url);
			htmlPane.setEditable(false);
			JScrollPane scrollPane = new JScrollPane(htmlPane);
			getContentPane().add(scrollPane, BorderLayout.CENTER);
		} catch (IOException ioe) {
			System.err.println("Error displaying " + url);
		}
		// AboutScreenUI builds a new instance on every click, so disposing on close releases each
		// one.
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		setSize(400, 400);
	}

	/**
	 * Centers on the screen from the current size, so call it after the constructor has set
	 * 400x400.
	 */
	void setLocation() {

		Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
		final int width = (int) d.getWidth();
		final int height = (int) d.getHeight();
		final int x = (width - (int) getSize().getWidth()) / 2;
		final int y = (height - (int) getSize().getHeight()) / 2;
		setLocation(x, y);
	}

}
