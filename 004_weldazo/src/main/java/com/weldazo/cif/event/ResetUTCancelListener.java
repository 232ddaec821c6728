/*
 * Disposes the shared reset screen's dialog on any action event, without sending any command.
 */
package com.weldazo.cif.event;

import com.weldazo.cif.ui.ResetUTScreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ResetUTCancelListener implements ActionListener
{
	public void actionPerformed(ActionEvent evt)
  {
		ResetUTScreen.getScreen().disposeDialog();
  } 
}
