/*
 * Shows a modal Swing dialog that asks for the SIM PIN or PUK code named by a response string.
 * There is one shared instance: getAuthenticationUI builds it lazily, and dispose clears it. The
 * constructor loads the screen texts once. showAuthenticationDialog builds the layout from those
 * texts and then blocks until the dialog is hidden. When the response contains "PUK", a second
 * field for a replacement PIN is shown, and OK stays hidden until that field has text. OK goes to
 * SimPinOKAction. Cancel and the window close button go to PINCancelScreen.
 */
package com.weldazo.security.ui;

import com.weldazo.commonlib.MessageHandler;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.security.event.SimPinOKAction;
import com.weldazo.startup.ui.LaunchPadUI;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.FileNotFoundException;
import java.util.HashMap;
import java.util.Map;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

public class SimPinAuthenticationUI extends JDialog implements ActionListener
 {
	/**
	 * Null until the first getAuthenticationUI call, and null again after dispose.
	 */
	private static SimPinAuthenticationUI authenticationUI = null;
	/**
	 * Holds screen texts under keys such as "title", "label1", "btn_ok" and SIM codes like
	 * "simpin". When it is empty, every lookup returns null, so labels read "null".
	 */
	private Map m_screenMap = null;
	private Box m_verticalBox;
	private JLabel m_pinLabel;
	private JPasswordField m_jPasswardField = null;
	private Box m_replacementBox;
	private JPasswordField m_replPasswardField = null;
	private String m_strResponse;
	private JButton okButton;
	
	/**
	 * Set in showAuthenticationDialog from the response string and exposed through
	 * isBShowReplacementPin.
	 */
	private boolean bShowReplacementPin =false;

	private SimPinAuthenticationUI() {
		
		super(LaunchPadUI.getLaunchPadUI().getMainFrame());
		try {
			m_screenMap = ScreenResourceManager
					.getScreenElements("SimPinLogin");
		} catch (FileNotFoundException e) {
			// On failure m_screenMap is left empty.
			m_screenMap = new HashMap();
			MessageHandler.getMessageHandler().displayMessage(e.getMessage(),
					"SimPinLogin_en.properties");
		}
	}

	/**
	 * Builds every component on each call. Because the dialog is modal, the final setVisible(true)
	 * does not return until the dialog is hidden or disposed.
	 */
	public void showAuthenticationDialog(String strResponse) {
		System.out.println("SimPinAuthenticationUI >>>>>><<<<<<< Setting null");
		this.setModal(true);
		setSize(300, 130);
		this.setLocationRelativeTo(LaunchPadUI.getLaunchPadUI().getMainFrame());
		this.setResizable(false);
		this.m_strResponse = strResponse;
		// Calls the overridden setTitle. For example, "SIM PIN" gives the map's "title" text, a
		// space, then the text under "simpin".
		setTitle(this.m_strResponse);
		Container cPane = getContentPane();

		m_verticalBox = Box.createVerticalBox();
		Box fieldHBox = Box.createHorizontalBox();
		String pinLabelText = (String) m_screenMap.get("label1");
		String message = getScreenElement(m_strResponse);
		m_pinLabel = new JLabel(pinLabelText + " " + message);
		m_jPasswardField = new JPasswordField(8);
		Dimension fixedSize = new Dimension(100, 20);
		m_jPasswardField.setPreferredSize(fixedSize);
		m_jPasswardField.setMaximumSize(fixedSize);
		m_jPasswardField.setText(null);
		// Replaces the field's document so that at most 8 characters can be entered. The 8 passed
		// to the constructor above only sets the visible width.
		m_jPasswardField.setDocument(new FixedSizePlainDocument(8));
		fieldHBox.add(Box.createHorizontalStrut(20));
		fieldHBox.add(m_pinLabel);
		fieldHBox.add(Box.createHorizontalGlue());
		fieldHBox.add(m_jPasswardField);
		fieldHBox.add(Box.createHorizontalStrut(20));
		m_verticalBox.add(Box.createVerticalStrut(5));
		m_verticalBox.add(fieldHBox);

		m_replacementBox = Box.createHorizontalBox();
		String replacementLabelText = (String) m_screenMap.get("label2");
		JLabel lblPin = new JLabel("<html>" + replacementLabelText + "</html>");
		// The replacement field gets no length cap, unlike the main field.
		m_replPasswardField = new JPasswordField();
		m_replPasswardField.setText(null);
		m_replPasswardField.setPreferredSize(fixedSize);
		m_replPasswardField.setMaximumSize(fixedSize);
		
		// OK is only offered once a replacement PIN has been entered
		m_replPasswardField.addKeyListener(new KeyAdapter() {
			int count = 0;

			// The text is checked on keyTyped and again on keyReleased, so the OK button's
			// visibility follows the field once an edit such as deleting the last character has
			// reached it.
			public void keyTyped(KeyEvent ke) {
				if (m_replPasswardField.getText().length() != 0) {
					okButton.setVisible(true);
				} else {
					okButton.setVisible(false);
				}

			}

			public void keyReleased(KeyEvent ke) {
				if (m_replPasswardField.getText().length() != 0) {
					okButton.setVisible(true);
				} else {
					okButton.setVisible(false);
				}
			}
		});
		
		

		m_replacementBox.add(Box.createHorizontalStrut(20));
		System.out.println(replacementLabelText);
		m_replacementBox.add(lblPin);
		m_replacementBox.add(Box.createHorizontalGlue());
		m_replacementBox.add(m_replPasswardField);
		m_replacementBox.add(Box.createHorizontalStrut(20));
		m_verticalBox.add(m_replacementBox);

		FlowLayout flow = new FlowLayout(FlowLayout.TRAILING);
		JPanel btnPanel = new JPanel(flow);
		flow.setHgap(15);
		btnPanel.setBounds(25, 30, 80, 30);

		String okValue = (String) m_screenMap.get("btn_ok");
		okButton = new JButton(okValue);
		okButton.setMnemonic(KeyEvent.VK_O);
		okButton.setActionCommand("OK");
		// Starts hidden. It is shown either by the key listener or just below, when no replacement
		// PIN is needed.
		okButton.setVisible(false);
		SimPinOKAction simPinLoginAction = SimPinOKAction.getSimPinOKAction();
		okButton.addActionListener(simPinLoginAction);
		
		// "SIM PUK" gives true, so OK waits for a replacement PIN. "SIM PIN" gives false, so the
		// replacement row is hidden and OK is visible at once.
		bShowReplacementPin = shouldDisplayReplacementOption(m_strResponse);
		
		if(!bShowReplacementPin){
			m_replacementBox.setVisible(false);
			okButton.setVisible(true);
		}

		String cancelValue = (String) m_screenMap.get("btn_cancel");//capture string "Cancel" from map
		final JButton cancelButton = new JButton(cancelValue);
		cancelButton.setMnemonic(KeyEvent.VK_C);
		cancelButton.setActionCommand("Cancel");
		cancelButton.addActionListener(this);
		
		btnPanel.add(okButton);
		btnPanel.add(cancelButton);
		m_verticalBox.add(Box.createVerticalGlue());
		m_verticalBox.add(btnPanel);
		m_verticalBox.add(Box.createVerticalStrut(5));
		cPane.add(m_verticalBox);

		// Closing the window is routed through cancelButton.doClick, so it takes exactly the
		// Cancel path.
		setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
		addWindowListener(new WindowAdapter(){
			public void windowClosing(WindowEvent e){
				cancelButton.doClick();
		    }
		});
		
		setVisible(true);

	}

	/**
	 * Overrides JDialog.setTitle to prefix the map's "title" text and translate the code through
	 * getScreenElement. It relies on m_screenMap, which the constructor sets.
	 */
	public void setTitle(String strTitle) {
		String labelTitle = (String) m_screenMap.get("title");
		String msgTitle = getScreenElement(strTitle);
		super.setTitle(labelTitle + " " + msgTitle);
	}

	/**
	 * The test is a case-sensitive substring match, so "sim puk" returns false even though
	 * getScreenElement accepts it.
	 */
	public boolean shouldDisplayReplacementOption(String strTitle) {

		if (strTitle.contains("PUK"))
			return true;
		else
			return false;

	}

	/**
	 * Matches the response ignoring case and maps it to a resource key. An unknown response is
	 * logged and returns "". A known key that is absent from the map returns null.
	 */
	private String getScreenElement(String message) {
		String simReqCode = null;
		String strMessage = "";
		if (message.equalsIgnoreCase("UT PIN")) {
			simReqCode = "utpin";
		} else if (message.equalsIgnoreCase("SIM PIN")) {
			simReqCode = "simpin";
		} else if (message.equalsIgnoreCase("SIM PUK")) {
			simReqCode = "simpuk";
		} else if (message.equalsIgnoreCase("PH-SIM PIN")) {
			simReqCode = "phsimpin";
		} else if (message.equalsIgnoreCase("PH-FSIM PIN")) {
			simReqCode = "phfsimpin";
		} else if (message.equalsIgnoreCase("PH-FSIM PUK")) {
			simReqCode = "phfsimpuk";
		} else if (message.equalsIgnoreCase("SIM PIN2")) {
			simReqCode = "simpin2";
		} else if (message.equalsIgnoreCase("SIM PUK2")) {
			simReqCode = "simpuk2";
		} else if (message.equalsIgnoreCase("PH-NET PIN")) {
			simReqCode = "phnetpin";
		} else if (message.equalsIgnoreCase("PH-NET PUK")) {
			simReqCode = "phnetpuk";
		} else if (message.equalsIgnoreCase("PH-NETSUB PIN")) {
			simReqCode = "phnetsubpin";
		} else if (message.equalsIgnoreCase("PH-NETSUB PUK")) {
			simReqCode = "phnetsubpuk";
		} else if (message.equalsIgnoreCase("PH-SP PIN")) {
			simReqCode = "phsppin";
		} else if (message.equalsIgnoreCase("PH-SP PUK")) {
			simReqCode = "phsppuk";
		} else if (message.equalsIgnoreCase("PH-CORP PIN")) {
			simReqCode = "phcorppin";
		} else if (message.equalsIgnoreCase("PH-CORP PUK")) {
			simReqCode = "phcorppuk";
		} else {
			System.out.println("m_strResponse= " + message + message.length());
		}
		if (simReqCode != null)
			strMessage = (String) m_screenMap.get(simReqCode);
		return strMessage;
	}

	/**
	 * Creates the dialog on the first call, or on the first call after dispose. Otherwise it
	 * returns the same instance.
	 */
	public static SimPinAuthenticationUI getAuthenticationUI() {
		if (authenticationUI == null) {
			authenticationUI = new SimPinAuthenticationUI();
		}
		return authenticationUI;
	}

	public void dispose() {
		super.dispose();
		// Clearing the reference makes the next getAuthenticationUI build a fresh dialog with new
		// fields.
		authenticationUI = null;
	}

	public JPasswordField getPassward() {
		return m_jPasswardField;
	}

	public JPasswordField getRevisedPINPassward() {
		return m_replPasswardField;
	}



	public boolean isBShowReplacementPin() {
		return bShowReplacementPin;
	}

	/**
	 * Only the Cancel button registers this listener, so every event here means cancel. It hands
	 * the shared instance and the current response to PINCancelScreen.
	 */
	public void actionPerformed(ActionEvent evt) {

		PINCancelScreen.getPINCancelScreen(
				SimPinAuthenticationUI.getAuthenticationUI(), m_strResponse)
				.showPinCancelScreen();

	}

	/**
	 * A plain document that refuses any insert which would push its length past maxSize.
	 */
	class FixedSizePlainDocument extends PlainDocument {
		private static final long serialVersionUID = -7708804360208706676L;
		int maxSize;

		public FixedSizePlainDocument(int maxSize) {
			this.maxSize = maxSize;
		}

		public void insertString(int offs, String str, AttributeSet a)
				throws BadLocationException {
			// With 6 characters present, inserting "123" would make 9, which is over 8. The whole
			// insert is then refused with BadLocationException, and no part of it is kept.
			if ((getLength() + str.length()) <= maxSize)
				super.insertString(offs, str, a);
			else
				throw new BadLocationException(
						"Insertion exceeds max size of document", offs);
		}
	}

}
