/*
 * Reacts to the submit button of the AT test dialog: empty input brings up an information message,
 * and any other text goes to the shared AT processor, after which the response read from the
 * holder is appended to the dialog.
 */
package com.weldazo.plugin.event;

import com.weldazo.cif.service.ResponseHolder;
import com.weldazo.commonlib.JOptionDialog;
import com.weldazo.plugin.service.ATServiceProcessor;
import com.weldazo.plugin.ui.ATCommandTestScreen;
import com.weldazo.startup.ui.LaunchPadUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

/**
 * 
 * This class implements ActionListener, and is registered to submit button.
 */
public class ATSubmitListener implements ActionListener {
	ATCommandTestScreen atTest;

	public ATSubmitListener(ATCommandTestScreen screen) {
		atTest = screen;
	}

	public void actionPerformed(ActionEvent ae) {
		String text = "";
		text = atTest.m_ATSendTextField.getText();
		if (text.equals("")) {
			JOptionDialog.showMessageDialog(LaunchPadUI.getLaunchPadUI()
					.getMainFrame(), ATCommandTestScreen.s_strInvalid,
					"Information", JOptionPane.INFORMATION_MESSAGE);
		} else {
			ATServiceProcessor.getProcessor().processRequest(text);
			String response = ResponseHolder.getResponseHolder().getResponse();
			ATCommandTestScreen.setResponse(response);
		}
		// Focus returns to the send field in both branches, so the next command can be typed at
		// once.
		atTest.m_ATSendTextField.grabFocus();
	}

}
