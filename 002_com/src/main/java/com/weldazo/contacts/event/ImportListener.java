/*
 * Lets the user pick a contact file and passes its full path to the address-book selection dialog,
 * which performs the import. The chooser opens only when SIM or UT storage is supported; otherwise
 * a storage error is shown. A name not ending in .csv or .txt gets a notice, whose text getMessage
 * supplies, with an English fallback when the message lookup fails. Whatever the outcome, the
 * contacts screen's goClick runs at the end.
 */
package com.weldazo.contacts.event;

import com.weldazo.commonlib.ConstantClass;
import com.weldazo.commonlib.JOptionDialog;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.contacts.ui.screen.NewContactsUI;
import com.weldazo.contacts.ui.screen.SelectAddressBook;
import com.weldazo.log.service.LogController;
import com.weldazo.messaging.service.MessageController;
import com.weldazo.resourcemgt.ResourceManager;
import com.weldazo.sms.ui.FrameBean;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;
import java.util.HashMap;

import javax.swing.ImageIcon;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

/**
 * Class to perform operations when import button is pressed.
 */
public class ImportListener implements ActionListener {
	/**
	 * Parent window.
	 */

	NewContactsUI m_parent;

	JFrame parentFrame = null;

	String iconPath = "";

	ImageIcon icon = null;

	/**
	 * Screen labels of the parent, read once in the constructor; the keys AlertLable, ErrorLable
	 * and Storage give dialog titles and text.
	 */
	HashMap labels = null;

	/**
	 * constructor to initialize class variable.
	 * 
	 * 
	 * @param parent
	 *            Parent Frame.
	 */
	public ImportListener(NewContactsUI parent) {

		m_parent = parent;

		iconPath = "com/weldazo/startup/resource/images/Alert.gif";

		icon = new ImageIcon(ResourceManager.getResourceManager().getResourceURL(iconPath));

		labels = m_parent.getScreenLabels();
	}

	/**
	 * It performs operations on button click.
	 * 
	 * 
	 * @param e
	 *            Its Action event param.
	 */
	public void actionPerformed(ActionEvent e) {

		System.out.println("ImportListener.actionPerformed()");

		// Fetched on each click and passed on to the address-book dialog.
		parentFrame = FrameBean.getFrame();

		File file = null;

		if (ConstantClass.supportUT || ConstantClass.supportSIM) {
			JFileChooser chooser = new JFileChooser();

			chooser.setSize(300, 200);
			chooser.setSelectedFile(new File("."));
			// The filter is given only the csv extension, while the name check below also accepts
			// a typed .txt file.
			CSVFileFilter filter = new CSVFileFilter();
			filter.addExtension("csv");
			chooser.setFileFilter(filter);

			int nRetValue = chooser.showOpenDialog(m_parent);

			if (nRetValue == JFileChooser.APPROVE_OPTION) {

				file = chooser.getSelectedFile();

				String strFile = file.getName();

				// The suffix check is case sensitive, so a file named DATA.CSV gets the
				// unsupported-format notice.
				if (strFile.endsWith(".csv") || strFile.endsWith(".txt")) {

					SelectAddressBook sab = new SelectAddressBook(null,
							file.getAbsolutePath(), m_parent, true,
							parentFrame);

					sab.showGUI();
				} else {

					JOptionDialog.showMessageDialog(m_parent,
							getMessage("CTM_0032"), (String) labels
									.get("AlertLable"),
							JOptionPane.INFORMATION_MESSAGE, icon);
				}
			}

		} else {

			JOptionDialog.showMessageDialog(m_parent, (String) labels
					.get("Storage"), (String) labels.get("ErrorLable"),
					JOptionPane.ERROR_MESSAGE);
		}

		// Runs also when the chooser is cancelled or storage is unsupported.
		NewContactsUI.getContactUI().goClick();

	}

	// Private method to get the message from message controller. It also
	// catches the exception
	private String getMessage(String strMsgCode) {

		String strMsg = "";
		try {

			strMsg = MessageController.getMessage(strMsgCode);

		} catch (Exception ec) {

			try {

				LogController logController = LogController.getLogController();

				// A failure to write the log is itself shown through the message handler.
				logController.addLogMsg("event", "error", ec.getMessage());

			} catch (IOException ioe) {

				MessageHandler.getMessageHandler().displayMessage(
						ioe.getMessage());

			}

			// Only CTM_0032 has a fallback text; any other code returns an empty string when the
			// lookup fails.
			if (strMsgCode.equals("CTM_0032")) {

				strMsg = "Supports only .csv and .txt files to import contacts.";

			}

		}
		return strMsg;
	}

}
