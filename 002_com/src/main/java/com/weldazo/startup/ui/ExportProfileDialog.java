/*
 * A modal dialog in which the user picks a user profile and a destination directory, then passes
 * both to ExportProfileAction. The constructor reads the user names from ProfileResourceManager
 * and builds a fixed pixel layout, with titles and labels taken from the "ExportProfile" screen
 * entries. actionPerformed handles the three buttons: Browse fills the path field from a directory
 * chooser, Export checks that the path is not empty before exporting and closing, and Cancel just
 * closes. getExportProfileDialog hands out one lazily created shared instance.
 */
package com.weldazo.startup.ui;

import com.weldazo.commonlib.MessageHandler;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.event.ExportProfileAction;
import com.weldazo.userprofiles.service.ProfileResourceManager;

import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileNotFoundException;
import java.util.List;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JTextField;

/**
 * Dialog to display Export Profile screen.
 */

public class ExportProfileDialog extends JDialog implements ActionListener {

	private JComboBox profileComboBox;

	private JTextField profileTextField;

	/**
	 * Kept across Browse clicks, so cancelling the chooser refills the field with the directory
	 * chosen earlier.
	 */
	private File selectedDir;

	private JButton browseButton, copyButton, cancelButton;

	private boolean isTextFieldValueSet = false;

	private static ExportProfileDialog exportProfileDialog = null;

	
	
	public static ExportProfileDialog getExportProfileDialog() {
		if (exportProfileDialog == null) {
			exportProfileDialog = new ExportProfileDialog();
		}
		return exportProfileDialog;
	}

	public ExportProfileDialog() {

		// The launch pad main frame owns the dialog, and the dialog is centered on that frame.
		super(LaunchPadUI.getLaunchPadUI().getMainFrame());

		getContentPane().setLayout(null);

		setModal(true);
		setSize(390, 150);
		setLocationRelativeTo(LaunchPadUI.getLaunchPadUI().getMainFrame());
		setResizable(false);

		// If loading the names or building the widgets throws FileNotFoundException, the exception
		// message is displayed and the GUI stays incomplete.
		try {
			ProfileResourceManager profileResourceManager = ProfileResourceManager
					.getManager();
			List m_userNamesList = profileResourceManager.getAllUserNames();
			createGUI(m_userNamesList);
		} catch (FileNotFoundException fnfEx) {
			MessageHandler.getMessageHandler().displayMessage(
					fnfEx.getMessage());
		}

	}

	/**
	 * The content pane has no layout manager, so each component is placed by its setBounds pixel
	 * rectangle inside the 390x150 dialog.
	 */
	private void createGUI(List usersProfileList) throws FileNotFoundException {

		String strProfileLbl = null;
		String strLocationLbl = null;
		new ScreenResourceManager();
		Map screenMap = ScreenResourceManager.getScreenElements("ExportProfile");
		setTitle((String) screenMap.get("title"));

		strProfileLbl = (String) screenMap.get("lblselectprofile");
		JLabel profileLabel = new JLabel(strProfileLbl);
		profileLabel.setBounds(20, 10, 100, 25);
		getContentPane().add(profileLabel);

		// The combo box items are the list's elements, and actionPerformed casts the selected item
		// to String, so the list must hold strings.
		profileComboBox = new JComboBox(usersProfileList.toArray());
		profileComboBox.setBounds(130, 10, 150, 25);
		getContentPane().add(profileComboBox);

		strLocationLbl = (String) screenMap.get("lblselectlocation");
		JLabel locationLabel = new JLabel(strLocationLbl);
		locationLabel.setBounds(20, 45, 110, 25);
		getContentPane().add(locationLabel);

		profileTextField = new JTextField();
		profileTextField.setBounds(130, 45, 150, 25);
		getContentPane().add(profileTextField);

		String strBrowseBtnName = (String) screenMap.get("btnbrowse");
		browseButton = new JButton(strBrowseBtnName);
		browseButton.setMargin(new Insets(0, 0, 0, 0));
		browseButton.addActionListener(this);
		browseButton.setBounds(290, 45, 70, 25);
		// The mnemonics let Alt+B, Alt+E and Alt+C activate Browse, Export and Cancel.
		browseButton.setMnemonic('B');
		getContentPane().add(browseButton);

		String strCopyBtnName = (String) screenMap.get("btncopy");
		copyButton = new JButton(strCopyBtnName);
		copyButton.setMnemonic('E');
		copyButton.addActionListener(this);
		copyButton.setBounds(150, 80, 70, 25);
		getContentPane().add(copyButton);
		
		String strCancelBtnName = (String) screenMap.get("btncancel");
		cancelButton = new JButton(strCancelBtnName);
		cancelButton.setMnemonic('C');
		cancelButton.addActionListener(this);
		cancelButton.setBounds(250, 80, 70, 25);
		getContentPane().add(cancelButton);

	}

	public void actionPerformed(ActionEvent actionEvent) {

		// Each block compares the event source with one button, so only the matching block runs.
		if (actionEvent.getSource().equals(browseButton)) {

			isTextFieldValueSet = false;

			JFileChooser jFileChooser = new JFileChooser();

			jFileChooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);

			int nfileChooserOption = jFileChooser.showOpenDialog(this);

			// A directory is taken only when the user approves and the chooser returns a file.
			if ((nfileChooserOption == JFileChooser.APPROVE_OPTION)
					&& (jFileChooser.getSelectedFile() != null)) {

				selectedDir = jFileChooser.getSelectedFile();

			}

			if (selectedDir != null) { // Assume path has been selected
				profileTextField.setText(selectedDir.getAbsolutePath());

			}
			
		}

		if (actionEvent.getSource().equals(copyButton)) {

			String strSelectedFile = (String) profileComboBox.getSelectedItem();

			String strSelectedPath = (String) profileTextField.getText();
			String strMsgCode = null;
			// An empty field shows message STT_0009 and returns with the dialog still open. A path
			// typed by hand is accepted without a check that it exists.
			if (strSelectedPath.length() == 0 || strSelectedPath.equals("")) {

				strMsgCode = "STT_0009"; // Message will be displayed for
											// Dest. Path
				MessageHandler.getMessageHandler().displayMessage(strMsgCode);
				return;
			}

			// The selected profile name and the raw path are passed as they are, and the dialog
			// closes after the export call returns.
			ExportProfileAction.getExportProfileAction().exportProfile(
					strSelectedFile, strSelectedPath);
			dispose();
		}
		
		// Cancel closes the dialog without exporting.
		if(actionEvent.getSource().equals(cancelButton)){
			dispose();
		}

	}

}
