/*
 * Closes the AT test dialog when its action fires, by disposing the dialog of the screen given at
 * construction.
 */
package com.weldazo.plugin.event;

import com.weldazo.plugin.ui.ATCommandTestScreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ATQuitListener implements ActionListener {
  ATCommandTestScreen atTestScreen;

  public ATQuitListener(ATCommandTestScreen atScreen) {
    atTestScreen = atScreen;
  }

  public void actionPerformed(ActionEvent ae) {
    atTestScreen.m_JDialog.dispose();
  }
}
