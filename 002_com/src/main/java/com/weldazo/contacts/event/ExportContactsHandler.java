/*
 * Handles the buttons of the ChooseExportType dialog. "cancel" hides the dialog. Any other command
 * takes the dialog's selected contacts and exports them to a CSV file chosen in a save dialog, to
 * an address book through SelectAddressBook, or to both when both check boxes are ticked. File
 * writing goes through FileHelper in exportToFile. A success message is shown and the dialog
 * disposed only when writing succeeds.
 */
package com.weldazo.contacts.event;

import com.weldazo.commonlib.JOptionDialog;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.contacts.service.FileHelper;
import com.weldazo.contacts.ui.screen.ChooseExportType;
import com.weldazo.contacts.ui.screen.NewContactsUI;
import com.weldazo.contacts.ui.screen.SelectAddressBook;
import com.weldazo.log.service.LogController;
import com.weldazo.messaging.service.MessageController;
import com.weldazo.resourcemgt.ResourceManager;

import java.awt.event.ActionEvent;
import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.ImageIcon;
import javax.swing.JFileChooser;
import javax.swing.JFrame;

/**
 * Class to handle the export of contacts to file or addressbook
 */

public class ExportContactsHandler extends AbstractAction {

	private ChooseExportType m_exportDialog = null;

	private List m_lstExportData = null;

	public NewContactsUI m_parent;

	JFrame m_parentFrame = null;
	String iconPath = "";
	ImageIcon icon = null;

	String iconPath2 = "";
	ImageIcon icon2 = null;
	HashMap labels = null;

	public ExportContactsHandler(ChooseExportType dlg, NewContactsUI ui,
			JFrame parentFrame) {
		m_exportDialog = dlg;
		m_parent = ui;
		m_parentFrame = parentFrame;

		iconPath = "com/weldazo/startup/resource/images/Alert.gif";
		icon = new ImageIcon(ResourceManager.getResourceManager()
				.getResourceURL(iconPath));

		iconPath2 = "com/weldazo/startup/resource/images/Error.gif";
		icon2 = new ImageIcon(ResourceManager.getResourceManager()
				.getResourceURL(iconPath2));
		labels = m_parent.getScreenLabels();

	}

	public void actionPerformed(ActionEvent e) {
		if (e.getActionCommand().equals("cancel")) {
			m_exportDialog.setVisible(false);
		} else {
			m_lstExportData = m_exportDialog.getSelectedList();

			if (m_exportDialog.m_fileJCheckBox.isSelected()) {
				JFileChooser chooser = new JFileChooser();
				chooser.setSize(300, 200);
				chooser.setSelectedFile(new File(".csv"));

				// CSVFileFilter narrows the listing to .csv files; the name check below still
				// accepts a .txt name typed by hand.
				CSVFileFilter filter = new CSVFileFilter();
				filter.addExtension("csv");
				chooser.setFileFilter(filter);
				int nRetValue = chooser.showSaveDialog(m_parent);

				// Cancelling the chooser skips the file export, but the address book export below
				// still runs if its box is ticked.
				if (nRetValue == JFileChooser.APPROVE_OPTION) {

					File file = chooser.getSelectedFile();
					String strFile = file.getName();
					// Only the file name is checked: "list.csv" or "list.txt" is kept as is, while
					// "list" becomes "list.csv" and "list.doc" becomes "list.doc.csv".
					if (strFile.endsWith(".csv")
							|| strFile
									.endsWith(".txt")) {
						if (exportToFile(m_lstExportData, file
								.getAbsolutePath())) {
							JOptionDialog.showMessageDialog(m_exportDialog,
									getMessage("CTM_0014"),
									(String) labels.get("MessageLbl"),
									JOptionDialog.INFORMATION_CLOSE_MESSAGE);
							m_exportDialog.dispose();
						}
					} else {
						// Append the default extension when none was given
						String newFilepath = file.getAbsolutePath()
								+ ".csv";
						File newFile = new File(newFilepath);
						if (exportToFile(m_lstExportData, newFile
								.getAbsolutePath())) {
							JOptionDialog.showMessageDialog(m_exportDialog,
									getMessage("CTM_0014"),
									(String) labels.get("MessageLbl"),
									JOptionDialog.INFORMATION_CLOSE_MESSAGE);
							m_exportDialog.dispose();
						}
					}
				}

			}
			// This is not an else: with both boxes ticked, the file export runs first and then the
			// address book dialog opens, even after the export dialog was disposed.
			if (m_exportDialog.m_abJCheckBox.isSelected()) {
				SelectAddressBook sab = new SelectAddressBook(m_lstExportData,
						null, m_parent, false, m_parentFrame);
				sab.showGUI();

			}
		}
	}

	/**
	 * Writes the given contacts to the file.
	 * @param lstSelected
	 * @param strFile
	 * @return false if writing failed
	 */
	public boolean exportToFile(List lstSelected, String strFile) {
		// Returns true unless FileHelper.writeToFile throws an IOException. In that case the
		// message code CTM_0030 is passed to MessageHandler and false is returned, so the caller
		// keeps the dialog open.
		boolean bRetValue = true;
		FileHelper helper = new FileHelper(strFile);

		try {
			helper.writeToFile(lstSelected);

		} catch (IOException e) {
			bRetValue = false;
			MessageHandler.getMessageHandler().displayMessage("CTM_0030");
		}
		return bRetValue;
	}

	/**
	 * To get the message for the given message code
	 * 
	 * @param strMsgCode
	 * @return
	 */
	private String getMessage(String strMsgCode) {
		// On a failed lookup only CTM_0014 has a built-in fallback text; other codes return an
		// empty string.
		String strMsg = "";
		try {
			strMsg = MessageController.getMessage(strMsgCode);
		} catch (Exception ec) {
			try {
				LogController logController = LogController
						.getLogController();
				logController.addLogMsg("event", "error", ec.getMessage());
			} catch (IOException ioe) {
				MessageHandler.getMessageHandler().displayMessage(
						ioe.getMessage());
			}
			if (strMsgCode.equals("CTM_0014")) {
				strMsg = "Succesfully exported contacts to file !";
			}
		}
		return strMsg;
	}

}
