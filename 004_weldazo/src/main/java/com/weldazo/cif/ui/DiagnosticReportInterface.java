package com.weldazo.cif.ui;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JTextArea;

/**
 * A diagnostic report screen: a dialog with the report text and its e-mail, print, save and close buttons.
 */
public interface DiagnosticReportInterface
{
	void init();

	JDialog getDialog();

	JTextArea getTextArea();

	JButton getEmailButton();

	JButton getPrintButton();

	JButton getSaveButton();

	JButton getCloseButton();
}
