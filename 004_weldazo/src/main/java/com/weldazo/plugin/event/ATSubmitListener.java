/*
 * Sends the text in the AT test screen's command field to the AT service processor and appends the
 * resulting response to the screen. Empty input only shows an information dialog.
 */
package com.weldazo.plugin.event;

import com.weldazo.cif.service.ResponseHolder;
import com.weldazo.commonlib.JOptionDialog;
import com.weldazo.plugin.service.ATServiceProcessor;
import com.weldazo.plugin.ui.ATCommandTestScreen;
import com.weldazo.startup.ui.LaunchPadUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ATSubmitListener implements ActionListener {
  ATCommandTestScreen atTest;

  public ATSubmitListener(ATCommandTestScreen atScreen) {
    this.atTest = atScreen;
  }

  public void actionPerformed(ActionEvent ae) {
    String text="";
    text=atTest.m_ATSendTextField.getText();
    if(text.equals("")){
      JOptionDialog.showMessageDialog(LaunchPadUI.getLaunchPadUI().getMainFrame(),ATCommandTestScreen.s_strInvalid, "Information",JOptionDialog.INFORMATION_MESSAGE);
    }else {
      ATServiceProcessor.getProcessor().processRequest(text);
      // The response is read from the shared holder after processRequest returns; for some result
      // codes the processor resets it first.
      String response =ResponseHolder.getResponseHolder().getResponse();
      atTest.setResponse(response);
    }
    atTest.m_ATSendTextField.grabFocus();

  }
}
