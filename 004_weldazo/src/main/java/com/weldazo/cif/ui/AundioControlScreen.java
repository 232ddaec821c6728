/*
 * Each time the action fires it opens a fresh audio dialog.
 */
package com.weldazo.cif.ui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

public class AundioControlScreen extends AbstractAction 
{
	public void actionPerformed(ActionEvent e)
	{
		// The instance is not kept; its constructor builds and shows the dialog.
		AudioScreen audioScreen = new AudioScreen();
	}
}
