/*
 * Serves the email, save and close buttons of the diagnostic report dialog by comparing the event
 * source with the buttons of a DiagnosticReportScreen created for each event. Email writes the
 * report to CSV and mails it. Save asks for a target file and writes the rows from
 * DiagnosticReportHelper as CSV. Close disposes the dialog. Failures are reported through
 * MessageHandler message codes.
 */
package com.weldazo.cif.event;

import com.weldazo.cif.bo.DiagReportBO;
import com.weldazo.cif.service.DiagnosticReportHelper;
import com.weldazo.cif.ui.DiagnosticReportScreen;
import com.weldazo.commonlib.Mailer;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.exception.NomailerFoundException;
import com.weldazo.util.service.StringUtilities;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileFilter;

public class DiagnosticReportListener implements ActionListener
{

	public void actionPerformed(ActionEvent evt)
	{
		
		Object obj = evt.getSource();

		DiagnosticReportScreen diagnosticReportScreen = new DiagnosticReportScreen(); 
		if(obj.equals(diagnosticReportScreen.getBtnEmail()))
		{
			System.out.println("\ns_emailButton");

			try
			{
				String reportPath = "report.csv";
				// report.csv is written first. Only the second file, diagnosticReport.csv, is
				// attached, by its absolute path.
				diagnosticReportScreen.writeToFile(reportPath);

				reportPath = "diagnosticReport.csv";
				File fileAbsPath = diagnosticReportScreen.writeToFile(reportPath);
				String absPath = fileAbsPath.getAbsolutePath();
				Set set = new HashSet();
				set.add(absPath);
				Mailer.sendMail("Diagnostic Report", null, set);

			}
			catch(NomailerFoundException nfex)
			{

				// Shown when no mail client is available. IO failures are shown below.
				MessageHandler.displayMessage(nfex.getMessage());
				
			}
			catch (IOException e1)
			{
				e1.printStackTrace();
				MessageHandler.displayMessage("MMI_9005");
			}

		}
		else if(obj.equals(diagnosticReportScreen.getBtnSave()))
		{
			System.out.println("\ns_saveButton");
			File SaveFile =null;
			MessageHandler messageHandlerObj = null;
			StringBuffer buffer = new StringBuffer();
			DiagnosticReportHelper diagnosticReportHelper = new DiagnosticReportHelper();
			JFileChooser jfc = new JFileChooser();

			MMIFileFilter csvFilter =  new MMIFileFilter("csv", "csv Files");
			jfc.addChoosableFileFilter(csvFilter);
			int returnValue = jfc.showSaveDialog(diagnosticReportScreen.getDialog());

			if (returnValue == JFileChooser.APPROVE_OPTION)
			{
				SaveFile = jfc.getSelectedFile();
				FileFilter fileFilter = jfc.getFileFilter();
				// The extension is added only when the chosen filter's description equals this
				// text. With any other filter the name stays as typed.
				if(fileFilter.getDescription().equalsIgnoreCase("csv Files (.csv)"))
				{
					SaveFile.getPath();

					SaveFile = StringUtilities.addFileExtension(SaveFile);

				}
			}
			// SaveFile is still null when the chooser was cancelled or closed, so nothing is
			// written.
			if(SaveFile == null)
			{
				return;
			}		
			try
			{
				int rows = 0;
				List list = diagnosticReportHelper.getReportList();
				rows = list.size();

				DiagReportBO diagReportBO=null;
				// Passing false truncates an existing file instead of appending to it.
				FileWriter fw = new FileWriter(SaveFile, false);
				try
				{
				for(int i=0;i< rows;i++)
				{
					// Each row becomes "name",info followed by CRLF, and only the name is quoted.
					// For example, row name Version with info 1.2 gives "Version",1.2. The buffer
					// is cleared after each write so earlier rows are not written again.
					diagReportBO = (DiagReportBO)list.get(i);
					buffer.append("\"");
					buffer.append(diagReportBO.getRowname()).append("\"").append(",");
					buffer.append(diagReportBO.getInfo()).append('\r').append('\n');
					fw.write(buffer.toString());
					buffer.delete(0,buffer.length());
				}
				}
				finally
				{
				// Closing in finally releases the file even when a write fails. That failure then
				// reaches the IOException handler.
				fw.close();
				}


			}catch(FileNotFoundException fnfex)
			{
				String filename=SaveFile.getName();

				messageHandlerObj =  MessageHandler.getMessageHandler();
				messageHandlerObj.displayMessage("MMI_9001",filename);
			}catch(IOException ioex)
			{
				String filename=SaveFile.getName();
				messageHandlerObj =  MessageHandler.getMessageHandler();
				messageHandlerObj.displayMessage("MMI_9005",filename);
			}

		}
		else if(obj.equals(diagnosticReportScreen.getBtnClose()))
		{
			System.out.println("\ns_closeButton");
			diagnosticReportScreen.disposeDialog();
		}
	}

}
