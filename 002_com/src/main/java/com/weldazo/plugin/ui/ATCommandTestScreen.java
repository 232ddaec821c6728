/*
 * Builds and shows the modal AT command test dialog when the action fires, with texts taken from
 * the "ATCommandTestScreen" screen resource map. Commands typed into the send field reach the
 * shared AT processor through either the submit listener or the Enter key handler. Their responses
 * are appended to a read-only text area. The text area and the last response are static, so a
 * newly built dialog starts with the last response stored by setResponse.
 */
package com.weldazo.plugin.ui;

import com.weldazo.cif.service.ResponseHolder;
import com.weldazo.commonlib.JOptionDialog;
import com.weldazo.plugin.event.ATQuitListener;
import com.weldazo.plugin.event.ATResetListener;
import com.weldazo.plugin.event.ATSubmitListener;
import com.weldazo.plugin.service.ATServiceProcessor;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.ui.LaunchPadUI;

import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.io.FileNotFoundException;
import java.util.Map;

import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.EmptyBorder;

/**
 * 
 * 
 * This class is responsible for displaying AT Command Test Screen.
 * Also responsible for generating request for AT Request and processing respective
 * response.
 */

public class ATCommandTestScreen extends AbstractAction {
	public JDialog m_JDialog;

	private JPanel m_JPanel;

	private JLabel m_ATSendLabel;

	public JTextField m_ATSendTextField;

	/**
	 * Message shown when an empty command is sent; reloaded from the "label6" entry on every
	 * createGUI call.
	 */
	public static String s_strInvalid;

	public static JTextField s_ATReceiveTextField;

	private JLabel m_ReceiveString;

	private JButton m_SubmitButton;

	private JButton m_ResetButton;

	private JButton m_QuitButton;

	/**
	 * Static so that setResponse can append to it without an instance; each createGUI call
	 * replaces it with a new area.
	 */
	public static JTextArea m_textAreaUp;

	public JScrollPane m_JScrollPane;

	Map mapping = null;

	/**
	 * Last response stored by setResponse and replayed into a rebuilt dialog; the Enter-key path
	 * does not update it.
	 */
	static String str_response = "";

	/**
	 * This is the actionPerformed method
	 * @param e- contains an event
	 */
	public void actionPerformed(ActionEvent e) {
		try {
			// Because the dialog is modal, createGUI returns only after the user closes it.
			createGUI();
		} catch (FileNotFoundException fnfe) {
			System.out.println(fnfe.toString());
		}
	}

	/**
	 * This method creates GUI for AT Command Test
	 */
	public void createGUI() throws FileNotFoundException {
		try {
			mapping = ScreenResourceManager
					.getScreenElements("ATCommandTestScreen");
		} catch (FileNotFoundException fnfe) {
			System.out.println(fnfe.toString());
			// Rethrown, so actionPerformed logs it a second time and no dialog is built.
			throw fnfe;
		}
		// An empty map is only logged, and the lookups below then yield null texts.
		if (mapping.isEmpty()) {
			System.out.println("No map entries found");
		}
		s_strInvalid = (String) mapping.get("label6");
		m_JDialog = new JDialog(LaunchPadUI.getLaunchPadUI().getMainFrame());
		m_JDialog.setTitle((String) mapping.get("title1"));
		m_JDialog.setSize(new Dimension(420, 300));
		m_JDialog.setResizable(false);
		m_JDialog.setModal(true);
		// The size is set first because the centering reads the dialog's width and height.
		setLocation(m_JDialog);

		JPanel mainPanel = new JPanel();
		// With a null layout, every component below is placed by explicit pixel bounds.
		mainPanel.setLayout(null);
		mainPanel.setBorder(new EmptyBorder(10, 10, 10, 10));

		m_textAreaUp = new JTextArea();
		m_JScrollPane = new JScrollPane(m_textAreaUp);
		
		m_ATSendLabel = new JLabel((String) mapping.get("label1"));
		m_ATSendLabel.setBounds(20, 170, 150, 20);
		mainPanel.add(m_ATSendLabel);

		m_ATSendTextField = new JTextField();
		m_ATSendTextField.setBounds(200, 170, 150, 20);
		m_ATSendTextField.setVisible(true);
		mainPanel.add(m_ATSendTextField);

		m_ATSendTextField.setFocusable(true);
		m_ATSendTextField.grabFocus();

		// Enter repeats the submit logic, but it appends the response directly, without storing it
		// in str_response or calling grabFocus.
		m_ATSendTextField.addKeyListener(new KeyAdapter() {
			String text;

			public void keyPressed(KeyEvent event) {
				int keyEvent = event.getKeyCode();
				if (keyEvent == KeyEvent.VK_ENTER) {
					text = m_ATSendTextField.getText();
					if (text.equals("")) {
						JOptionDialog.showMessageDialog(LaunchPadUI
								.getLaunchPadUI().getMainFrame(),
								s_strInvalid, "Information",
								JOptionPane.INFORMATION_MESSAGE);
					} else {
						ATServiceProcessor.getProcessor().processRequest(text);
						String response = ResponseHolder.getResponseHolder()
								.getResponse();
						m_textAreaUp.append(response);
					}
				}
			}
		});

		m_SubmitButton = new JButton((String) mapping.get("label3"));
		m_SubmitButton.setBounds(20, 220, 80, 25);
		m_SubmitButton.setEnabled(true);
		m_SubmitButton.addActionListener(new ATSubmitListener(this));
		mainPanel.add(m_SubmitButton);

		m_ResetButton = new JButton((String) mapping.get("label4"));
		m_ResetButton.setBounds(170, 220, 80, 25);
		m_ResetButton.setEnabled(true);
		m_ResetButton.addActionListener(new ATResetListener(this));
		mainPanel.add(m_ResetButton);

		m_QuitButton = new JButton((String) mapping.get("label5"));
		m_QuitButton.setBounds(320, 220, 80, 25);
		m_QuitButton.setEnabled(true);
		m_QuitButton.addActionListener(new ATQuitListener(this));
		mainPanel.add(m_QuitButton);

		// Shows the response kept from an earlier opening in the fresh text area.
		m_textAreaUp.append(str_response);
		m_textAreaUp.setEditable(false);
		m_JScrollPane
				.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
		m_JScrollPane
				.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
		
		m_JScrollPane.setBorder(new EmptyBorder(new Insets(0, 0, 0, 0)));
		m_JScrollPane.setBounds(20, 20, 380, 120);
		mainPanel.add(m_JScrollPane);
		
		m_JDialog.getContentPane().add(mainPanel);
		// Shown last, because a modal dialog blocks here until closed.
		m_JDialog.setVisible(true);
	}

	/**
	 * Centers the dialog on the screen. For a 1280x1024 screen and the 420x300 dialog, the
	 * top-left corner lands at (430, 362).
	 */
	public void setLocation(JDialog dialog) {
		Toolkit toolkit = null;
		Dimension dimension = null;
		toolkit = Toolkit.getDefaultToolkit();
		dimension = toolkit.getScreenSize();

		int nScreenHeight = (int) dimension.getHeight();
		int nScreenWidth = (int) dimension.getWidth();

		int nFrameHeight = m_JDialog.getHeight();
		int nFrameWidth = m_JDialog.getWidth();

		m_JDialog.setLocation((nScreenWidth - nFrameWidth) / 2,
				(nScreenHeight - nFrameHeight) / 2);
	}

	/**
	 * This method is to append response into JDialog.
	 * @param response- response received corresponding to send data. 
	 */
	public static void setResponse(String response) {
		// The text area must already exist, so createGUI has to have run before this is called.
		str_response = response;
		m_textAreaUp.append(str_response);
	}
}
