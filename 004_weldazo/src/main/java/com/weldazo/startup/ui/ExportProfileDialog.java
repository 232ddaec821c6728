/*
 * Shows a modal dialog where the user picks a profile and a target directory, then passes both to
 * the export action. A static accessor keeps one instance and builds a new one only when the old
 * one has no controls. The constructor reads the profile names and calls createGUI, which creates
 * the combo box, text field and buttons that actionPerformed reads later. Browse fills the text
 * field from a directory chooser, export checks the path and runs the export, and cancel closes
 * the dialog.
 */
package com.weldazo.startup.ui;

import com.weldazo.commonlib.ConstantClass;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.event.ExportProfileAction;
import com.weldazo.userprofiles.service.ProfileResourceManager;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileNotFoundException;
import java.util.List;
import java.util.Map;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;

/**
 *  This class is for Export profile dialog.
 *  
 *  
 */
public class ExportProfileDialog extends JDialog implements ActionListener{

	private JComboBox profileComboBox;
	private JTextField profileTextField;
	/**
	 * Last directory approved in the chooser; it survives later browse clicks, so cancelling the
	 * chooser puts this earlier choice back into the text field.
	 */
	private File selectedDir;

	private JButton browseButton,copyButton,cancelButton;
	private boolean isTextFieldValueSet = false;

	private static ExportProfileDialog exportProfileDialog = null;

	/**
	 * The dialog is built on the first call, and that same instance is returned afterwards unless it
	 * was built without controls, in which case it is built again. So the
	 * profile names, the chosen directory and the text field contents stay from earlier uses.
	 */
	public static ExportProfileDialog getExportProfileDialog(){

		// If construction threw before the main panel was added, the content pane is empty, so a
		// fresh dialog is built and the profile list is read again.
		if(exportProfileDialog != null && exportProfileDialog.getContentPane().getComponentCount() > 0) {
			return exportProfileDialog;
		}else {
			exportProfileDialog = new ExportProfileDialog();
			return exportProfileDialog;
		}
	}

	public ExportProfileDialog(){
		// The main frame is the owner, so the modal dialog blocks that frame and is centered over
		// it on the next line.
		super(LaunchPadUI.getLaunchPadUI().getMainFrame());
		// Being modal, setVisible(true) on this dialog does not return to its caller until dispose
		// is called from one of the buttons.
		setModal(true);
		this.setSize(410, 173);
		this.setLocationRelativeTo(LaunchPadUI.getLaunchPadUI().getMainFrame());
		this.setResizable(false);		

		try {
			createGUI(ProfileResourceManager.getManager().getAllUserNames());
		} catch (FileNotFoundException e) {
			// On failure the message is shown and the dialog stays without controls, which the
			// accessor above detects.
			MessageHandler.getMessageHandler().displayMessage(e.getMessage());
		}
	}

	private void createGUI(List list) throws FileNotFoundException{
		JPanel mainPanel = new JPanel();
		mainPanel.setPreferredSize(new Dimension(380, 100));
		mainPanel.setBorder(new CompoundBorder(new EmptyBorder(2, 2, 0, 1), new EtchedBorder()));

		mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.X_AXIS));
		mainPanel.setFont(ConstantClass.T3FONT);

		ScreenResourceManager screenResources = new ScreenResourceManager();
		Map screenElements= ScreenResourceManager.getScreenElements("ExportProfile");

		setTitle((String)screenElements.get("title"));	

		// Panel for Labels
		JPanel panelLabels = new JPanel();
		panelLabels.setLayout(new BoxLayout(panelLabels, BoxLayout.Y_AXIS));

		// Panel for ComboBox 
		JPanel panelCombo = new JPanel();
		panelCombo.setLayout(new BoxLayout(panelCombo, BoxLayout.Y_AXIS));

		// Panel for Buttons
		JPanel panelButton = new JPanel();
		panelButton.setLayout(new BoxLayout(panelButton, BoxLayout.Y_AXIS));

		String lblselectprofilestring=   (String)screenElements.get("lblselectprofile");
		JLabel lblselectprofile = new JLabel(lblselectprofilestring);
		lblselectprofile.setBounds(20,20,100,25);
		lblselectprofile.setFont(ConstantClass.T3FONT);
		panelLabels.add(Box.createVerticalGlue());
		panelLabels.add(lblselectprofile);
		panelLabels.add(Box.createVerticalGlue());

		// The combo box copies the names once, so while this instance is reused, profiles created
		// later are not listed.
		profileComboBox = new JComboBox(list.toArray());
		profileComboBox.setPreferredSize(new Dimension(150, 20));
		// BoxLayout stretches children up to their maximum size, so capping it keeps the combo box
		// at 150 by 20 within the taller column.
		profileComboBox.setMaximumSize(new Dimension(150, 20));
		profileComboBox.setMinimumSize(new Dimension(100, 20));

		panelCombo.add(Box.createVerticalGlue());
		panelCombo.add(profileComboBox);
		panelCombo.add(Box.createVerticalGlue());

		String lblselectlocationstring=   (String)screenElements.get("lblselectlocation");
		JLabel lblselectlocation = new JLabel(lblselectlocationstring);
		lblselectlocation.setBounds(20,55,110,25);
		lblselectlocation.setFont(ConstantClass.T3FONT);
		panelLabels.add(lblselectlocation);
		panelLabels.add(Box.createGlue());

		profileTextField = new JTextField();
		profileTextField.setPreferredSize(new Dimension(150, 20));
		profileTextField.setMaximumSize(new Dimension(150, 20));
		profileTextField.setMinimumSize(new Dimension(150, 20));
		profileTextField.setFont(ConstantClass.T3FONT);		
		panelCombo.add(profileTextField);
		panelCombo.add(Box.createGlue());

		String btnbrowseString= (String)screenElements.get("btnbrowse");
		browseButton= new JButton(btnbrowseString);
		browseButton.addActionListener(this);
		browseButton.setFont(ConstantClass.T3FONT);
		browseButton.setMnemonic('B');
		panelButton.add(Box.createVerticalGlue());
		panelButton.add(browseButton);
		panelButton.add(Box.createVerticalStrut(16));

		mainPanel.add(Box.createHorizontalStrut(5));
		mainPanel.add(panelLabels);
		mainPanel.add(Box.createHorizontalGlue());
		mainPanel.add(panelCombo);
		mainPanel.add(Box.createGlue());
		mainPanel.add(panelButton);
		mainPanel.add(Box.createHorizontalStrut(0));

		// Fields and browse button go in the north region and the export and cancel buttons in the
		// south region of the content pane's BorderLayout.
		getContentPane().add(mainPanel, BorderLayout.NORTH);

		JPanel buttonPanel= new JPanel();
		// left, top, right, bottom
		buttonPanel.setBorder(new CompoundBorder(new EmptyBorder(0, 2, 1, 1), new EtchedBorder()));
		buttonPanel.setPreferredSize(new Dimension(380, 40));
		buttonPanel.setLayout(new BoxLayout(buttonPanel, BoxLayout.X_AXIS));

		String btnCopyButtonString= (String)screenElements.get("btncopy");
		copyButton= new JButton(btnCopyButtonString);
		copyButton.setMnemonic('E');
		copyButton.setFont(ConstantClass.T3FONT);
		copyButton.addActionListener(this);
		buttonPanel.add(Box.createGlue());
		buttonPanel.add(copyButton);

		String btnCancelButtonString= (String)screenElements.get("btncancel");
		cancelButton= new JButton(btnCancelButtonString);
		cancelButton.setMnemonic('C');
		cancelButton.setFont(ConstantClass.T3FONT);
		cancelButton.addActionListener(this);
		buttonPanel.add(Box.createHorizontalStrut(1));
		buttonPanel.add(cancelButton);
		buttonPanel.add(Box.createHorizontalStrut(2));

		getContentPane().add(buttonPanel,BorderLayout.SOUTH);
	}


	public void actionPerformed(ActionEvent e){

		// Each button is checked in its own if against the event source, and any other source does
		// nothing.
		if(e.getSource().equals(browseButton)){
			isTextFieldValueSet = false;
			JFileChooser chooser = new JFileChooser();
			chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
			int returnVal = chooser.showOpenDialog(this);
			// Only an approved choice with a file updates selectedDir, and cancelling leaves the
			// previous value.
			if(returnVal == JFileChooser.APPROVE_OPTION && chooser.getSelectedFile() != null) {
				selectedDir = chooser.getSelectedFile();
			}

			// For example, if the user approves a directory and later opens the chooser and
			// cancels, the text field is reset to the approved directory's absolute path,
			// replacing any text typed since.
			if(selectedDir != null){
				profileTextField.setText(selectedDir.getAbsolutePath());
			}
		}
		if(e.getSource().equals(copyButton)){
			String strProfile = (String) profileComboBox.getSelectedItem();
			// The path may be typed by hand as well as browsed, and it is passed on as entered
			// with no check here that the directory exists.
			String exportPath = profileTextField.getText();

			if(exportPath.length() == 0 || exportPath.equals("")){
				System.out.println("ExportProfileDialog.actionPerformed()=== Export path BLANK");
				// An empty path only shows the message, and the dialog stays open so the user can
				// fill it in.
				MessageHandler.getMessageHandler().displayMessage("STT_0009");
			}else{
				System.out.println("ExportProfileDialog.actionPerformed()=== Export path ="+exportPath);
				ExportProfileAction.getExportProfileAction().exportProfile(strProfile, exportPath);
				// After dispose the content pane still holds its controls, so the accessor returns
				// this same instance next time.
				this.dispose();
			}

		}

		if(e.getSource().equals(cancelButton)){
			this.dispose();
		}

	}
}
