/*
 * Builds the "ADD APN" form as a Swing panel with absolute positioning. An APN label and text
 * field sit at the top. Below them an etched inner panel holds the user name field, a masked
 * password field and a prompt check box. Label texts come from the "APNScreen" screen-resource
 * map, and the constructor loads that map before building anything. Callers read and change the
 * fields through the getters, and createGUI finishes by centring the panel on the screen.
 */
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
 * Class to display the UI elements on the  screen "ADD APN".
 * 
 * 
 */
public class CreateAPN extends JPanel {

	private JLabel m_apnLabel;
	private JLabel m_userNameLabel;
	private JLabel m_passWordLabel;

	private JTextField m_apnTextField;
	private JTextField m_userNameTextField;
	private JTextField m_passWordTextField;

	private JCheckBox m_promptCheckBox;
	private JCheckBox m_securityCheckBox;

	private JPanel m_secPanel;

	private Map m_apnLabelMap; // It is used to populate the labels with properties file
								// values

	private AddAPNTab m_addAPNTab;

	/**
	 * Font used for all labels and fields
	 */
	Font m_t3Font = ConstantClass.T3FONT;

	/**
	 * The map must be loaded before createGUI runs, because every label reads its text from it. If
	 * the resource file is missing, an empty map is used instead, so each lookup returns null and
	 * the components are built with no text rather than failing.
	 */
	public CreateAPN(AddAPNTab addAPNTab) {
		try {
			ScreenResourceManager screenResourceMgt = new ScreenResourceManager();
			m_apnLabelMap = screenResourceMgt.getScreenElements("APNScreen");
		} catch (FileNotFoundException fe) {
			fe.printStackTrace();
			m_apnLabelMap = new HashMap();
		}

		m_addAPNTab = addAPNTab;
		createGUI();
	}

	
	
	/**
	 * This method is used to create all UI elements and set values to that.  
	 */
	public void createGUI() {
		// The keys "apn", "username", "password" and "credentials" are looked up in the APNScreen
		// map; a key that is absent yields null label text.
		m_apnLabel = new JLabel((String) m_apnLabelMap.get("apn"));
		m_apnLabel.setBounds(10, 10, 60, 20);
		// The APN label and field start disabled and nothing in this class enables them, so a
		// caller must do it through getApnLabel and getApnTextField.
		m_apnLabel.setEnabled(false);
		m_apnLabel.setFont(m_t3Font);

		m_apnTextField = new JTextField();
		m_apnTextField.setBounds(80, 10, 275, 20);
		m_apnTextField.setEnabled(false);
		m_apnTextField.setFont(m_t3Font);
		m_apnTextField.addKeyListener(new KeyAdapter() {
			public void keyReleased(KeyEvent ke) {
				if (m_apnTextField.getText().trim().equals("")) {

				} else {
				}
			}
		});

		m_secPanel = new JPanel();
		m_secPanel.setBounds(10, 40, 350, 100);
		// A null layout is needed so the setBounds calls take effect. Child bounds are relative to
		// this inner panel: the user name field at (110,10) lands at (120,50) in the outer panel,
		// because the inner panel sits at (10,40).
		m_secPanel.setLayout(null);
		EtchedBorder coloredEtchedBorder = new EtchedBorder(
				EtchedBorder.LOWERED);
		m_secPanel.setBorder(coloredEtchedBorder);

		m_userNameLabel = new JLabel((String) m_apnLabelMap.get("username"));
		m_userNameLabel.setBounds(10, 10, 90, 20);
		m_secPanel.add(m_userNameLabel);
		m_userNameLabel.setFont(m_t3Font);

		m_userNameTextField = new JTextField();
		m_userNameTextField.setBounds(110, 10, 150, 20);
		m_secPanel.add(m_userNameTextField);
		m_userNameTextField.setFont(m_t3Font);
		m_userNameTextField.addKeyListener(new KeyAdapter() {
			public void keyReleased(KeyEvent ke) {
				if (m_apnTextField.getText().trim().equals("")) {

				} else {
				}
			}
		});

		m_passWordLabel = new JLabel((String) m_apnLabelMap.get("password"));
		m_passWordLabel.setBounds(10, 40, 90, 20);
		m_secPanel.add(m_passWordLabel);
		m_passWordLabel.setFont(m_t3Font);

		// The field holds a JPasswordField but is typed as JTextField, so a caller of
		// getPassWordTextField can cast it back to read the characters with getPassword.
		m_passWordTextField = new JPasswordField();
		m_passWordTextField.setBounds(110, 40, 150, 20);
		m_secPanel.add(m_passWordTextField);
		m_passWordTextField.setFont(m_t3Font);
		m_passWordTextField.addKeyListener(new KeyAdapter() {
			public void keyReleased(KeyEvent ke) {
				System.out.println(".keyReleased()");
				if (m_apnTextField.getText().trim().equals("")) {

				} else {
				}
			}
		});

		m_promptCheckBox = new JCheckBox((String) m_apnLabelMap.get("credentials"));
		m_promptCheckBox.setBounds(10, 70, 180, 20);
		m_promptCheckBox.setFont(m_t3Font);
		m_secPanel.add(m_promptCheckBox);

		// The outer panel also uses a null layout, so the bounds given to the APN label, the APN
		// field and the inner panel are kept as set.
		setLayout(null);
		add(m_apnLabel);
		add(m_apnTextField);
		add(m_secPanel);
		// setSize must come before setLocation(this), because the centring reads the current width
		// and height; a zero size would put the panel's corner at the screen centre.
		setSize(360, 240);
		setLocation(this);
		setVisible(true);;

	}

	
	/**
	 * This method is used to display the Add APN screen at the center of the page.
	 */
	public void setLocation(javax.swing.JPanel fra) {
		// Centres the given panel on the screen using its current size. For example, a 1280x800
		// screen and a 360x240 panel give left = (1280-360)/2 = 460 and top = (800-240)/2 = 280.
		Dimension dim = null;
		double height = 0.0, width = 0.0;
		int top = 0, left = 0;
		Toolkit toolkit = Toolkit.getDefaultToolkit();
		dim = toolkit.getScreenSize();
		height = (int) dim.getHeight();
		width = (int) dim.getWidth();
		int intheight = fra.getHeight();
		top = ((int) height - intheight) / 2;
		left = (int) (width - fra.getWidth()) / 2;
		fra.setLocation(left, top);

	}

	public JLabel getApnLabel() {
		return m_apnLabel;
	}

	public JLabel getUserNameLabel() {
		return m_userNameLabel;
	}

	public JLabel getPassWordLabel() {
		return m_passWordLabel;
	}

	public JTextField getApnTextField() {
		return m_apnTextField;
	}

	public JTextField getUserNameTextField() {
		return m_userNameTextField;
	}

	public JTextField getPassWordTextField() {
		return m_passWordTextField;
	}

	public JCheckBox getPromptCheckBox() {
		return m_promptCheckBox;
	}

	public JCheckBox getSecurityCheckBox() {
		return m_securityCheckBox;
	}

	public JPanel getSectionPanel() {
		return m_secPanel;
	}

}
