package com.weldazo.util.ui;

import java.awt.BorderLayout;
import java.awt.Color;

import javax.swing.JPanel;
import javax.swing.JTabbedPane;

/**
 * Builds the Support panel's tab pane: one tab holding the service (support contacts) panel.
 */
public class createTabbedPane
{
	/** Set by SupportUI.createUI when the Support panel is (re)built. */
	public static boolean flag = false;

	/**
	 * Puts the service panel into the top-level panel and returns a tab pane with it as its tab.
	 */
	public JTabbedPane createTabPane(JPanel service, JPanel top)
	{
		top.setLayout(new BorderLayout());
		top.setBackground(Color.white);
		top.add(service, BorderLayout.CENTER);
		JTabbedPane tabPane = new JTabbedPane();
		tabPane.addTab(null, top);
		return tabPane;
	}
}
