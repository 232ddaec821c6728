package com.weldazo.cif.event;

import com.weldazo.cif.ui.DiagnosticReportInterface;
import com.weldazo.cif.ui.DiagnosticReportScreen;
import com.weldazo.cif.ui.PrintReportPanel;
import com.weldazo.commonlib.Mailer;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.exception.NomailerFoundException;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import javax.swing.JFileChooser;

/**
 * This class is responsible for invoking business operations
 * if corresponding buttons are pressed in the Diagnostic report screen. 
 *
 */
public class DiagnosticReportListener implements ActionListener {
 
	/**
	 * Method ActionPerformed.
	 * @param actionEvent ActionEvent
	 */
	public void actionPerformed(ActionEvent actionEvent) {
		
		// One listener serves all four buttons, and the event source picks the action. An event
		// from any other source does nothing.
		DiagnosticReportInterface sdrrElements = DiagnosticReportScreen.getDiagnosticReportInterface();
		Object source = actionEvent.getSource();
		actionEvent.getActionCommand();
		// Holds the message sent for printing
		String strText = sdrrElements.getTextArea().getText();
		
		// if e-mail button is pressed send the report by mail
		if (source.equals(sdrrElements.getEmailButton())) {
			
			System.out.println("\ns_emailButton");
			try{
				// If no mailer is found, its message is displayed and the report is not sent.
				Mailer.sendMail("Diagnostic Report", strText, null);
			}
			catch(NomailerFoundException nmfe)
			{
				MessageHandler.getMessageHandler().displayMessage(nmfe.getMessage());
			}
		} // end if e-mail button is pressed.
		// if print button is pressed then print the diagnostic report
		else if (source.equals(sdrrElements.getPrintButton())) {

			System.out.println("\ns_printButton");
			PrinterJob printerJob = PrinterJob.getPrinterJob();
			// Display Print-Dialog
			if (printerJob.printDialog()) {
				try {
					// Create Print Report Panel
					PrintReportPanel printReportPanel = new PrintReportPanel(strText);
					// Set the Printable type to Print-Job
					printerJob.setPrintable(printReportPanel);
					// Initiate Printing
					printerJob.print();
				} catch (PrinterException ptrnEx) {
					// A print failure shows MMI_9001 without a file name.
					MessageHandler.getMessageHandler().displayMessage(
					"MMI_9001");
				}//Inner Catch Block
			}//IF Block
			// end if print button is pressed then print the diagnostic
			// report.
		}//Else IF Block
		// if save button is pressed then save the diagnostic report to text file
		else if (source.equals(sdrrElements.getSaveButton())) {

			System.out.println("\ns_saveButton");
			File newFile = null;
			JFileChooser jFileChooser = new JFileChooser();
			// Prepare the text file filter to be used in JFileChooser.
			MMIFileFilter objTextFileFilter = new MMIFileFilter("txt",
					"Text Files");
			// Add the filters
			jFileChooser.addChoosableFileFilter(objTextFileFilter);
			int nOption = jFileChooser.showSaveDialog(sdrrElements.getDialog());
			if (nOption == JFileChooser.APPROVE_OPTION) {
				newFile = jFileChooser.getSelectedFile();
				String strDescription = jFileChooser.getFileFilter()
						.getDescription();
				// Depends on the filter describing itself exactly as "Text Files (.txt)". The
				// extension is added only when the whole path has no dot. Example: C:\reports\run
				// becomes run.txt, but C:\my.dir\run gets no extension.
				if (strDescription.equalsIgnoreCase("Text Files (.txt)")) {
					String strFilePathName = newFile.getPath();
					// Append a .txt extension to the file name.
					int nIndex = strFilePathName.lastIndexOf(".");
					if (nIndex == -1)
						newFile = new File((strFilePathName + ".txt"));
				}
			}
			// newFile is set only on approval, so cancelling the chooser returns here.
			if (newFile == null)
				return;
			try {

				FileOutputStream fileOutputStream = new FileOutputStream(
						newFile);

				// The text is encoded in the platform default charset, and an existing file is
				// overwritten.
				try {
					fileOutputStream.write(strText.getBytes());
				} finally {
					fileOutputStream.close();
				}
			}//Try Block
			catch (FileNotFoundException fnfEx) {
				// Get the name of the file
				String strNewName = newFile.getName();
				// Display the error message
				MessageHandler.getMessageHandler().displayMessage("MMI_9001",
						strNewName);

			}//First Inner Catch Block 
			catch (IOException ioEx) {
				// Get the name of the file
				String strNewName = newFile.getName();
				// Display the error message
				MessageHandler.getMessageHandler().displayMessage("MMI_9005",
						strNewName);
			}//Second Inner Catch Block
		}
		// end if save button is pressed then save the diagnostic report to
		// text file.
		// if close button is pressed then close the diagnostic report screen
		else if (source.equals(sdrrElements.getCloseButton())) {
			System.out.println("\ns_closeButton");
			// Closes the report dialog without saving or sending anything.
			sdrrElements.getDialog().dispose();
		}
		// end if close button is pressed then close the diagnostic report screen.
	}
}//End Of DiagnosticReportListener Class
