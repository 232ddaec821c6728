/*
 * Shows a modal dialog with two rows of four short text fields, filled with the dot-separated
 * segments of the DNS and DNS2 entries that CIFManager returns after readLanDetails. The single
 * shared instance comes from getScreen, and actionPerformed, init and createGUI run in that order,
 * rebuilding every component each time the dialog opens. Label texts come from the
 * LANConfigurationScreen resource map. Each field and button gets its own IPConfigListener. Other
 * code can reach the built rows, close the dialog and toggle Apply through the public accessors.
 */
package com.weldazo.cif.ui;

import com.weldazo.cif.event.IPConfigListener;
import com.weldazo.cif.event.LimitedLengthDocument;
import com.weldazo.cif.service.CIFManager;
import com.weldazo.commonlib.ConstantClass;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.ui.LaunchPadUI;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.io.FileNotFoundException;
import java.util.HashMap;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

/**
 * This class will provide the UI components for handling the LAN 
 * Configuration functionalities
 */
public class ConfigureLANScreen extends AbstractAction {
	/**
	 * Replaced by each createGUI call, so the shared instance refers only to the latest dialog
	 * built.
	 */
	private JDialog s_JDialog;

	/**
	 * The four primary fields each hold one dot-separated segment of the DNS entry, left to right;
	 * the secondary four do the same for DNS2.
	 */
	private JTextField s_PrimaryTextField1;

	private JTextField s_PrimaryTextField2;

	private JTextField s_PrimaryTextField3;

	private JTextField s_PrimaryTextField4;

	private JTextField s_SecondaryTextField1;

	private JTextField s_SecondaryTextField2;

	private JTextField s_SecondaryTextField3;

	private JTextField s_SecondaryTextField4;

	private JPanel s_PrimaryPanel;

	private JPanel s_SecondaryPanel;

	private JButton s_ApplyButton;

	private JLabel m_PrimaryLabel;

	private JLabel m_SecondaryLabel;

	private JButton m_HelpButton;

	private JButton m_cancelButton;

	private JButton m_OkButton;

	/**
	 * Six dot separators: indexes 0 to 2 sit between the primary fields and 3 to 5 between the
	 * secondary fields, three per row.
	 */
	private JLabel[] m_SeperatorLabels = new JLabel[6];

	private static ConfigureLANScreen screen = null;

	public static ConfigureLANScreen getScreen() {

		// Created on first request; later calls return the same object, so its fields carry over
		// between openings of the dialog.
		if (screen == null) {
			screen = new ConfigureLANScreen();
		}

		return screen;
	}

	public void actionPerformed(ActionEvent ae) {
		// Uses the shared instance rather than this, so the fields filled are the ones that
		// getPrimaryPanel and the other accessors read.
		getScreen().init();
	}

	public void init() {

		// A FileNotFoundException from createGUI is only printed; the method still returns
		// normally, and the dialog may not have been shown.
		try {
			createGUI();

		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
	}

	public void createGUI() throws FileNotFoundException {
		String labelName = null;

		Map<String, String> screenElements = ScreenResourceManager.getScreenElements("LANConfigurationScreen");

		// An empty map is only reported. Construction continues, and each lookup below returns
		// null, so the components get no text.
		if (screenElements.isEmpty()) {
			System.out.println("No map entries found");
		}

		s_JDialog = new JDialog(LaunchPadUI.getLaunchPadUI().getMainFrame());
		s_JDialog.setTitle(screenElements.get("title1"));
		s_JDialog.setResizable(false);
		s_JDialog.setModal(true);
		s_JDialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		// The size must be set before setLocation, which centres the dialog from its current width
		// and height.
		s_JDialog.setSize(new Dimension(360, 172));
		this.setLocation(s_JDialog);

		
		JPanel diplayPanel = new JPanel();
		// Null layout: every child below is placed by explicit setBounds, so any change of size
		// means recomputing these coordinates by hand.
		diplayPanel.setLayout(null);

		for (int index = 0; index < m_SeperatorLabels.length; index++) {
			JLabel sLabel = new JLabel(".");
			sLabel.setFont(sLabel.getFont().deriveFont(Font.BOLD));
			m_SeperatorLabels[index] = sLabel;
		}

		//Panel for holding the two sub panels
		EtchedBorder border = new EtchedBorder(EtchedBorder.LOWERED);
		JPanel containerPanel = new JPanel();
		containerPanel.setLayout(null);
		containerPanel.setBorder(new TitledBorder(border, screenElements.get("title3"), TitledBorder.LEFT,
				TitledBorder.TOP));

		//Panel 1
		s_PrimaryPanel = new JPanel();
		s_PrimaryPanel.setLayout(null);

		labelName = screenElements.get("label1");
		m_PrimaryLabel = new JLabel(labelName);
		m_PrimaryLabel.setFont(ConstantClass.T3FONT);
		m_PrimaryLabel.setBounds(10 + 5, 10, 130, 20);
		s_PrimaryPanel.add(m_PrimaryLabel);

		// primary text field 1
		s_PrimaryTextField1 = new JTextField(new LimitedLengthDocument(3), null,
				3);
		// Each field is built on a LimitedLengthDocument(3) with no initial text and 3 columns,
		// and gets its own IPConfigListener for caret moves.
		s_PrimaryTextField1.addCaretListener(new IPConfigListener());

		// Fields are 35 px wide at x 175, 215, 253 and 291, with a 3 px dot label in each gap; for
		// example, the first field ends at 210 and its dot sits at 211.
		s_PrimaryTextField1.setBounds(10 + 165, 10, 35, 20);
		s_PrimaryTextField1.setFont(ConstantClass.T3FONT);
		s_PrimaryPanel.add(s_PrimaryTextField1);

		m_SeperatorLabels[0].setBounds(10 + 201, 10, 3, 20);
		s_PrimaryPanel.add(m_SeperatorLabels[0]);

		s_PrimaryTextField2 = new JTextField(new LimitedLengthDocument(3), null,
				3);
		s_PrimaryTextField2.addCaretListener(new IPConfigListener());
		s_PrimaryTextField2.setBounds(10 + 205, 10, 35, 20);
		s_PrimaryTextField2.setFont(ConstantClass.T3FONT);
		s_PrimaryPanel.add(s_PrimaryTextField2);

		m_SeperatorLabels[1].setBounds(10 + 239, 10, 3, 20);
		s_PrimaryPanel.add(m_SeperatorLabels[1]);

		// primary text field 3
		s_PrimaryTextField3 = new JTextField(new LimitedLengthDocument(
				3), null, 3);
		s_PrimaryTextField3.addCaretListener(new IPConfigListener());
		s_PrimaryTextField3.setBounds(10 + 243, 10, 35, 20);
		s_PrimaryTextField3.setFont(ConstantClass.T3FONT);
		s_PrimaryPanel.add(s_PrimaryTextField3);

		m_SeperatorLabels[2].setBounds(10 + 277, 10, 3, 20);
		s_PrimaryPanel.add(m_SeperatorLabels[2]);

		// primary text field 4
		s_PrimaryTextField4 = new JTextField(new LimitedLengthDocument(
				3), null, 3);

		s_PrimaryTextField4.addCaretListener(new IPConfigListener());

		s_PrimaryTextField4.setBounds(10 + 281, 10, 35, 20);
		s_PrimaryTextField4.setFont(ConstantClass.T3FONT);
		s_PrimaryPanel.add(s_PrimaryTextField4);

		//Panel 2
		s_SecondaryPanel = new JPanel();
		s_SecondaryPanel.setLayout(null);

		labelName = screenElements.get("label2");
		m_SecondaryLabel = new JLabel(labelName);
		m_SecondaryLabel.setFont(ConstantClass.T3FONT);
		m_SecondaryLabel.setBounds(10 + 5, 10, 150, 20);
		s_SecondaryPanel.add(m_SecondaryLabel);

		// secondary text field 1
		s_SecondaryTextField1 = new JTextField(new LimitedLengthDocument(
				3), null, 3);

		s_SecondaryTextField1.addCaretListener(new IPConfigListener());

		// Same x positions as the primary row, so the two rows line up column by column.
		s_SecondaryTextField1.setBounds(10 + 165, 10, 35, 20);
		s_SecondaryTextField1.setFont(ConstantClass.T3FONT);
		s_SecondaryPanel.add(s_SecondaryTextField1);

		m_SeperatorLabels[3].setBounds(10 + 201, 10, 3, 20);
		s_SecondaryPanel.add(m_SeperatorLabels[3]);

		// secondary text field 2
		s_SecondaryTextField2 = new JTextField(new LimitedLengthDocument(
				3), null, 3);

		s_SecondaryTextField2.addCaretListener(new IPConfigListener());

		s_SecondaryTextField2.setBounds(10 + 205, 10, 35, 20);
		s_SecondaryTextField2.setFont(ConstantClass.T3FONT);
		s_SecondaryPanel.add(s_SecondaryTextField2);

		m_SeperatorLabels[4].setBounds(10 + 239, 10, 3, 20);
		s_SecondaryPanel.add(m_SeperatorLabels[4]);

		// secondary text field3
		s_SecondaryTextField3 = new JTextField(new LimitedLengthDocument(
				3), null, 3);
		s_SecondaryTextField3.addCaretListener(new IPConfigListener());

		s_SecondaryTextField3.setBounds(10 + 243, 10, 35, 20);
		s_SecondaryTextField3.setFont(ConstantClass.T3FONT);
		s_SecondaryPanel.add(s_SecondaryTextField3);
		m_SeperatorLabels[5].setBounds(10 + 277, 10, 3, 20);
		s_SecondaryPanel.add(m_SeperatorLabels[5]);

		// secondary text field 4
		s_SecondaryTextField4 = new JTextField(new LimitedLengthDocument(
				3), null, 3);
		s_SecondaryTextField4.addCaretListener(new IPConfigListener());

		s_SecondaryTextField4.setBounds(10 + 281, 10, 35, 20);
		s_SecondaryTextField4.setFont(ConstantClass.T3FONT);
		s_SecondaryPanel.add(s_SecondaryTextField4);

		JPanel okCancelPanel = new JPanel();

		okCancelPanel.setLayout(new BoxLayout(okCancelPanel, BoxLayout.X_AXIS));
		okCancelPanel.setBorder(new CompoundBorder(new EmptyBorder(2, 2, 0, 2), new EtchedBorder()));

		m_HelpButton = new JButton(screenElements.get("label5"));

		m_HelpButton.setFont(ConstantClass.T3FONT);
		m_HelpButton.addActionListener(new IPConfigListener());

		m_OkButton = new JButton(screenElements.get("label6"));

		m_OkButton.setFont(ConstantClass.T3FONT);
		// The action commands OK, Cancel and Apply tell the buttons apart inside the shared
		// listener type; Help sets none, so its command defaults to its label text.
		m_OkButton.setActionCommand("OK");
		m_OkButton.addActionListener(new IPConfigListener());

		m_cancelButton = new JButton(screenElements.get("label7"));

		m_cancelButton.setFont(ConstantClass.T3FONT);
		m_cancelButton.setActionCommand("Cancel");
		m_cancelButton.addActionListener(new IPConfigListener());

		s_ApplyButton = new JButton(screenElements.get("label8"));

		s_ApplyButton.setFont(ConstantClass.T3FONT);
		s_ApplyButton.setActionCommand("Apply");
		s_ApplyButton.addActionListener(new IPConfigListener());

		// The glue after Help pushes OK, Cancel and Apply to the right edge; the zero-width struts
		// add no spacing.
		okCancelPanel.add(Box.createHorizontalStrut(0));
		okCancelPanel.add(m_HelpButton);
		okCancelPanel.add(Box.createGlue());
		okCancelPanel.add(m_OkButton);
		okCancelPanel.add(Box.createHorizontalStrut(0));

		okCancelPanel.add(m_cancelButton);
		okCancelPanel.add(Box.createHorizontalStrut(0));

		okCancelPanel.add(s_ApplyButton);
		okCancelPanel.add(Box.createHorizontalStrut(1));

		// The container spans y 2 to 97 and the button bar starts at 97, so the two stack with no
		// gap; the row panels sit at y 15 and 45 inside the container.
		containerPanel.setBounds(3, 2, 349, 95);
		s_PrimaryPanel.setBounds(5, 15, 330, 30);
		s_SecondaryPanel.setBounds(5, 45, 330, 30);
		containerPanel.add(s_PrimaryPanel);
		containerPanel.add(s_SecondaryPanel);

		okCancelPanel.setBounds(3, 97, 349, 39);
		diplayPanel.add(containerPanel);
		diplayPanel.add(okCancelPanel);

		// The read must come before the update, and both must follow field creation, because the
		// update writes into the text fields.
		retrieveDataFromUT();
		updateUIWithDataFromUT();

		s_JDialog.getContentPane().add(diplayPanel);
		// Kept last: the dialog is modal, so this call blocks until it closes, and anything added
		// after it would be missing while the user edits.
		s_JDialog.setVisible(true);
	}

	/**
	 * This method will retrieve the necessary data from UT by invoking
	 * corresponding CIFManager methods
	 */
	private void retrieveDataFromUT() {
		 // Only triggers the read; the results are fetched separately through getIPConfigDetails
		 // in updateUIWithDataFromUT.
		 CIFManager.getCIFManager().readLanDetails();	
	}

	/**
	 * This method will update the UI with data retrieved from UT
	 */
	private void updateUIWithDataFromUT() {
		HashMap<String, String> ipConfigDetails = CIFManager.getCIFManager().getIPConfigDetails();
		String dnsAddress = ipConfigDetails.get("DNS");
		if(dnsAddress==null){
			dnsAddress="0.0.0.0";
		}
		// Splits on dots; StringTokenizer drops empty segments, so 10..0.1 yields three tokens.
		StringTokenizer primaryTokenizer = new StringTokenizer(dnsAddress,".");
		Vector<String> singleOctetList = new Vector<String>();
		while(primaryTokenizer.hasMoreTokens()) {
			String octet = primaryTokenizer.nextToken();
			singleOctetList.add(octet);
		}
		// Fields are filled only when at least four segments exist. With fewer, as in 10.0.0, they
		// stay empty; with more than four, only the first four are shown.
		if(singleOctetList.size()>3) {
			s_PrimaryTextField1.setText(singleOctetList.get(0));
			s_PrimaryTextField2.setText(singleOctetList.get(1));
			s_PrimaryTextField3.setText(singleOctetList.get(2));
			s_PrimaryTextField4.setText(singleOctetList.get(3));
		}
		String dns2Address = ipConfigDetails.get("DNS2");
		if(dns2Address==null){
			dns2Address="0.0.0.0";
		}
		StringTokenizer secondaryTokenizer = new StringTokenizer(dns2Address,".");
		// The same list is reused for DNS2, so it has to be cleared first, or the primary segments
		// would be shown again.
		singleOctetList.clear();
		while(secondaryTokenizer.hasMoreTokens()) {
			String octet = secondaryTokenizer.nextToken();
			singleOctetList.add(octet);
		}
		if(singleOctetList.size()>3) {
			s_SecondaryTextField1.setText(singleOctetList.get(0));
			s_SecondaryTextField2.setText(singleOctetList.get(1));
			s_SecondaryTextField3.setText(singleOctetList.get(2));
			s_SecondaryTextField4.setText(singleOctetList.get(3));
		}
		
	}
	
	/**
	 * Centres the dialog on the screen: for a 1920 by 1080 screen and the 360 by 172 dialog, the
	 * corner lands at (780, 454).
	 */
	public void setLocation(JDialog dialog) {
		int y=0;
		int x=0;
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		y = (int) screenSize.getHeight();
		x = (int) screenSize.getWidth();
		int dialogHeight = dialog.getHeight();
		dialog.setLocation((x-dialog.getWidth())/2, (y-dialogHeight)/2);
	}

	/**
	 * Exposes the row panels so code outside this class can reach the fields; both are null until
	 * createGUI has run.
	 */
	public JPanel getPrimaryPanel() {
		return s_PrimaryPanel;
	}

	public JPanel getSecondaryPanel() {
		return s_SecondaryPanel;
	}

	/**
	 * Needs createGUI to have run at least once, because s_JDialog is null before that.
	 */
	public void disposeDialog() {
		this.s_JDialog.dispose();
	}

	/**
	 * Enables or disables the Apply button of the latest dialog built; like disposeDialog, it
	 * needs createGUI to have run.
	 */
	public void setApplyStatus(boolean status) {
		this.s_ApplyButton.setEnabled(status);

	}

}
