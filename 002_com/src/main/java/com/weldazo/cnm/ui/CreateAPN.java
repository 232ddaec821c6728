package com.weldazo.cnm.ui;

import com.weldazo.commonlib.ConstantClass;
import com.weldazo.resourcemgt.ScreenResourceManager;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.io.FileNotFoundException;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.border.EtchedBorder;

/**
 * This class creates a panel which contains all the other jComponents like
 * labels ,textfields and buttons to show.
 */
public class CreateAPN extends JPanel {
	/** holds the 'APN' label. */
	private JLabel m_apnLabel;
	/** holds the 'Username' label. */
	private JLabel m_userNameLabel;
	/** holds the 'Password' label. */
	private JLabel m_passWordLabel;
	/** is a textfield to get the APN name. */
	private JTextField m_apnTextField;
	/** is a textfield to get the Username for the APN. */
	private JTextField m_userNameTextField;
	/** is a textfield to get the Password for the APN. */
	private JTextField m_passWordTextField;
	/**
	 * is the credentials checkbox.
	 */
	private JCheckBox m_promptCheckBox;
	/** is a checkbox which gets checked if user wants to use security. */
	private JCheckBox m_securityCheckBox;
	/** holds the other components. */
	private JPanel m_secPanel;
	/**
	 * holds the String values to be displayed on UI.
	 */
	private Map m_apnLabelMap;
	/**
	 * holds the instance of AddAPNTab.
	 */
	private AddAPNTab m_addAPNTab;

	/** default font. */
	Font m_t2Font = ConstantClass.T2FONT;

	/**
	 * This constructor creates this class instance.
	 * 
	 * @param addAPNTab
	 *            instance.
	 */
	public CreateAPN(AddAPNTab addAPNTab) {
		// Only FileNotFoundException is caught here. createGUI runs right after and reads the
		// label map.
		try {
			/** parses the xml file. */
			new ScreenResourceManager();
			m_apnLabelMap = ScreenResourceManager.getScreenElements("APNScreen");
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			m_apnLabelMap = new HashMap();
		}
		m_addAPNTab = addAPNTab;
		createGUI();
	}

	/** creates the UI components for this screen. */
	public void createGUI() {
		m_apnLabel = new JLabel((String) m_apnLabelMap.get("apn"));
		// The positions are absolute pixels because this panel uses a null layout.
		m_apnLabel.setBounds(10, 10, 60, 20);
		// The APN label and field start disabled and take no input until enabled through their
		// getters.
		m_apnLabel.setEnabled(false);
		m_apnLabel.setFont(m_t2Font);
		m_apnTextField = new JTextField();
		m_apnTextField.setBounds(80, 10, 275, 20);
		m_apnTextField.setEnabled(false);
		m_apnTextField.setFont(m_t2Font);
		// Apply and OK follow the APN text. A blank or whitespace-only APN disables both buttons.
		m_apnTextField.addKeyListener(new KeyAdapter() {
			public void keyReleased(KeyEvent ke) {
				/** if the m_apnTextField is empty. */
				if (m_apnTextField.getText().trim().equals("")) {
					m_addAPNTab.getApplyButton().setEnabled(false);
					m_addAPNTab.getOkButton().setEnabled(false);
				} else {
					m_addAPNTab.getApplyButton().setEnabled(true);
					m_addAPNTab.getOkButton().setEnabled(true);
				}
			}
		});

		m_secPanel = new JPanel();
		m_secPanel.setBounds(10, 40, 350, 100);
		// The security panel also uses a null layout, so its children rely on their own setBounds
		// calls.
		m_secPanel.setLayout(null);
		EtchedBorder etchedBorder = new EtchedBorder(EtchedBorder.LOWERED);
		m_secPanel.setBorder(etchedBorder);
		m_userNameLabel = new JLabel((String) m_apnLabelMap.get("username"));
		m_userNameLabel.setBounds(10, 10, 90, 20);
		m_secPanel.add(m_userNameLabel);
		m_userNameLabel.setFont(m_t2Font);
		m_userNameTextField = new JTextField();
		m_userNameTextField.setBounds(110, 10, 150, 20);
		m_secPanel.add(m_userNameTextField);
		m_userNameTextField.setFont(m_t2Font);
		// Typing in the user name field rechecks the APN field, not this one, so Apply and OK
		// depend only on the APN text.
		m_userNameTextField.addKeyListener(new KeyAdapter() {
			public void keyReleased(KeyEvent k) {
				/** if the m_apnTextField is empty. */
				if (m_apnTextField.getText().trim().equals("")) {
					m_addAPNTab.getApplyButton().setEnabled(false);
					m_addAPNTab.getOkButton().setEnabled(false);
				} else {
					m_addAPNTab.getApplyButton().setEnabled(true);
					m_addAPNTab.getOkButton().setEnabled(true);
				}
			}
		});
		m_passWordLabel = new JLabel((String) m_apnLabelMap.get("password"));
		m_passWordLabel.setBounds(10, 40, 90, 20);
		m_secPanel.add(m_passWordLabel);
		m_passWordLabel.setFont(m_t2Font);
		// A JPasswordField masks the input even though it is held in a JTextField variable.
		m_passWordTextField = new JPasswordField();
		m_passWordTextField.setBounds(110, 40, 150, 20);
		m_secPanel.add(m_passWordTextField);
		m_passWordTextField.setFont(m_t2Font);
		m_passWordTextField.addKeyListener(new KeyAdapter() {
			public void keyReleased(KeyEvent e) {
				System.out.println(".keyReleased()");
				// The password field applies the same APN-only rule as the other fields.
				if (m_apnTextField.getText().trim().equals("")) {
					m_addAPNTab.getApplyButton().setEnabled(false);
					m_addAPNTab.getOkButton().setEnabled(false);
				} else {
					m_addAPNTab.getApplyButton().setEnabled(true);
					m_addAPNTab.getOkButton().setEnabled(true);
				}
			}
		});
		// The checkbox sits at y=70, below the password row at y=40, inside the 100-pixel-high
		// security panel.
		m_promptCheckBox = new JCheckBox((String) m_apnLabelMap.get("credentials"));
		m_promptCheckBox.setBounds(10, 70, 180, 20);
		m_promptCheckBox.setFont(m_t2Font);
		m_secPanel.add(m_promptCheckBox);

		setLayout(null);
		add(m_apnLabel);
		add(m_apnTextField);
		add(m_secPanel);

		// The size must be set before setLocation, which centers using the current size.
		setSize(360, 240);
		setLocation(this);
		setVisible(true);
	}

	/**
	 * This method centers the given panel on the screen.
	 * 
	 * @param dialog
	 */
	public void setLocation(JPanel dialog) {
		Toolkit toolkit = null;
		Dimension dimension = null;
		toolkit = Toolkit.getDefaultToolkit();
		dimension = toolkit.getScreenSize();
		int nScreenHeight = (int) dimension.getHeight();
		int nScreenWidth = (int) dimension.getWidth();
		int nFrameHeight = dialog.getHeight();
		int nFrameWidth = dialog.getWidth();
		// For example, a 1280x1024 screen and a 360x240 panel give (460, 392).
		dialog.setLocation((nScreenWidth - nFrameWidth) / 2,
				(nScreenHeight - nFrameHeight) / 2);
	}

	/**
	 * This method return the apn label instance.
	 * 
	 * @return m_apnLabel.
	 */
	public JLabel getApnLabel() {
		return m_apnLabel;
	}

	/**
	 * This method return the User name label instance.
	 * 
	 * @return m_userNameLabel.
	 */
	public JLabel getUserNameLabel() {
		return m_userNameLabel;
	}

	/**
	 * This method return the Password label instance.
	 * 
	 * @return m_passWordLabel.
	 */
	public JLabel getPassWordLabel() {
		return m_passWordLabel;
	}

	/**
	 * This method return the apn textfield instance.
	 * 
	 * @return m_apnTextField.
	 */
	public JTextField getApnTextField() {
		return m_apnTextField;
	}

	/**
	 * This method return the User name textfield instance.
	 * 
	 * @return m_userNameTextField.
	 */
	public JTextField getUserNameTextField() {
		return m_userNameTextField;
	}

	/**
	 * This method return the Password textfield instance.
	 * 
	 * @return m_passWordTextField.
	 */
	public JTextField getPassWordTextField() {
		return m_passWordTextField;
	}

	/**
	 * This method return the Prompt check box instance.
	 * 
	 * @return m_promptCheckBox.
	 */
	public JCheckBox getPromptCheckBox() {
		return m_promptCheckBox;
	}

	/**
	 * This method return the security check box instance.
	 * 
	 * @return m_securityCheckBox.
	 */
	public JCheckBox getSecurityCheckBox() {
		return m_securityCheckBox;
	}

	/**
	 * This method return the section panel.
	 * 
	 * @return m_secPanel.
	 */
	public JPanel getSectionPanel() {
		return m_secPanel;
	}
}
