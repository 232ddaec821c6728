/*
 * Clears the response area and the command field of the given AT test screen, then returns
 * keyboard focus to the command field.
 */
package com.weldazo.plugin.event;

import com.weldazo.plugin.ui.ATCommandTestScreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ATResetListener implements ActionListener {
  ATCommandTestScreen atCommandScreen;

  public ATResetListener(ATCommandTestScreen atScreen) {
    atCommandScreen = atScreen;
  }

  public void actionPerformed(ActionEvent ae) {
      atCommandScreen.m_textAreaUp.setText("");
      atCommandScreen.m_ATSendTextField.setText("");
      atCommandScreen.m_ATSendTextField.grabFocus();
  }
}
