/*
 * Builds and shows a modal dialog where the user picks a LAN or serial connection and enters an
 * IPv4 address and port, or a COM port name. Invoking the action, or calling display or createUI,
 * loads the label texts into mapping and builds the panels lazily through the get methods. It then
 * preselects a radio button from the session and launch pad settings, fills the fields from the
 * session's last IP and port, centres the dialog and blocks until it closes. Most components sit
 * in public static fields and are created only the first time their getter finds them null. The
 * value getters read what the user typed once the dialog has been built.
 */
package com.weldazo.cif.ui;

import com.weldazo.cif.event.ConnectionOKListener;
import com.weldazo.cif.event.InterfaceSelectionListener;
import com.weldazo.cif.event.LimitedLengthDocument;
import com.weldazo.commonlib.ConstantClass;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.security.bo.SessionInfo;
import com.weldazo.startup.model.LaunchPadModel;
import com.weldazo.startup.ui.LaunchPadUI;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Map;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;

public class ConnectionConfigScreen extends AbstractAction {
	private static final long serialVersionUID = 1L;

	private javax.swing.JPanel jContentPane = null;

	/**
	 * Label texts for this screen, keyed by names such as label2 and title1. createUI fills it,
	 * and every getter that sets a text reads it, so it must be loaded before the panels are first
	 * built.
	 */
	private Map mapping = null;

	private javax.swing.JPanel pnlUpper = null;

	private javax.swing.JPanel pnlBottom = null;

	private javax.swing.JPanel pnlHelp = null;

	private javax.swing.JPanel pnlOk = null;

	public javax.swing.JButton helpButton = null;

	/**
	 * Static, so all instances share one OK button; rbSelectionChanged enables it on every
	 * createUI.
	 */
	public static javax.swing.JButton s_OKButton = null;

	private EtchedBorder etchedBorder;

	private EmptyBorder emptyBorder;

	private CompoundBorder compoundBorder;
	
	public javax.swing.JButton cancelButton = null;

	private javax.swing.JLabel lblSelectConn = null;

	/**
	 * The LAN and serial radio buttons, shared by all instances; each joins buttonGroup when
	 * created, so selecting one clears the other.
	 */
	public static JRadioButton s_LANRadioButton = null;
	
	public static JRadioButton s_SerialRadioButton = null;

	public static javax.swing.JLabel lanPortLabel = null;

	public static javax.swing.JLabel portLabel = null;

	private javax.swing.JPanel pnlIPAddr = null;

	public static JLabel dotIP1 = null;

	/**
	 * These four fields hold the address octets, first to fourth, as getFirstIPOctet through
	 * getFourthIPOctet read them.
	 */
	public static javax.swing.JTextField s_PortTextField1;
	
	public static JTextField s_PortTextField2, s_PortTextField3,
			s_PortTextField4;
	
	public static JTextField s_ComPortTextField;
	
	public static JTextField s_PortAddTextField;

	public static JLabel dotIP2 = null;

	public static JLabel dotIP3 = null;

	private javax.swing.JPanel pnlPortAdrr = null;

	/**
	 * A single FlowLayout object shared by the IP and port panels, so a gap set on it applies to
	 * both.
	 */
	private java.awt.FlowLayout objFlowLayout = new java.awt.FlowLayout(
			java.awt.FlowLayout.LEFT);

	public static JLabel comPortLabel = null;

	private JPanel pnlCOMPort = null;

	/**
	 * Replaced by a new dialog on each createUI; disposeDialog closes the most recent one.
	 */
	private JDialog s_JDialog = null;

	/**
	 * The instance handed out by getScreen; main and any other direct constructor call make
	 * separate instances.
	 */
	private static ConnectionConfigScreen screen = null;

	public static boolean m_bIsCancelClicked = false;

	/**
	 * Instance initializers run at construction, so the security manager is looked up and the
	 * session info captured once per instance. rbSelectionChanged reads this captured sessionInfo,
	 * not the one createUI fetches.
	 */
	private com.weldazo.security.service.SecurityManager secManager = com.weldazo.security.service.SecurityManager.getSecurityManager();

	private SessionInfo sessionInfo = secManager.getSessionInfo();
	
	private ButtonGroup buttonGroup;

	private JPanel pnlserialPort = null;

	private JPanel pnlLanInterface=null;

	/**
	 * Creates the instance on the first call and returns the same one afterwards, so
	 * actionPerformed reuses its cached panels each time.
	 */
	public static ConnectionConfigScreen getScreen() {
		if (screen == null) {
			screen = new ConnectionConfigScreen();
		}
		return screen;
	}

	/**
	 * This method initializes pnlUpper
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getPnlUpper() {
		// Built on the first call only. Grid rows: row 0 holds the prompt across three columns;
		// row 1 the LAN radio, IP label and IP fields; row 2 the port label and port field; row 3
		// the serial radio with the COM port panel spanning columns 1 and 2.
		if (pnlUpper == null) {

			java.awt.GridBagConstraints gridBagSerialCombo = new java.awt.GridBagConstraints();
			gridBagSerialCombo.gridx = 1;
			gridBagSerialCombo.ipadx = 0;
			gridBagSerialCombo.gridwidth = 2;
			gridBagSerialCombo.anchor = GridBagConstraints.SOUTH;
			gridBagSerialCombo.insets = new java.awt.Insets(7, 5, 0, 0);
			gridBagSerialCombo.fill = java.awt.GridBagConstraints.BOTH;
			gridBagSerialCombo.gridy = 3;

			// comPortLabel must exist before getPnlserialPort runs below, because that panel adds
			// it.
			comPortLabel = new javax.swing.JLabel();
			gridBagSerialCombo.insets = new java.awt.Insets(7, 5, 0, 0);
			comPortLabel.setPreferredSize(new java.awt.Dimension(120, 20));
			// Wrapping in html makes Swing render the text as HTML, so a long label can break onto
			// more lines within its preferred width.
			comPortLabel.setText("<HTML>" + (String) mapping.get("label6") + "</HTML>");
			comPortLabel.setFont(ConstantClass.T3FONT);
			GridBagConstraints gridBagportAddrTxtField = new java.awt.GridBagConstraints();
			gridBagportAddrTxtField.gridx = 2;
			gridBagportAddrTxtField.insets = new java.awt.Insets(0, 7, 0, 5);
			gridBagportAddrTxtField.anchor = GridBagConstraints.WEST;
			gridBagportAddrTxtField.ipady = 6;
			gridBagportAddrTxtField.fill = java.awt.GridBagConstraints.BOTH;
			gridBagportAddrTxtField.gridy = 2;
			GridBagConstraints gridBagIPAddrTxtField = new java.awt.GridBagConstraints();
			gridBagIPAddrTxtField.gridx = 2;
			gridBagIPAddrTxtField.anchor = GridBagConstraints.WEST;
			gridBagIPAddrTxtField.insets = new java.awt.Insets(14, 8, 0, 5);
			gridBagIPAddrTxtField.ipady = 0;
			gridBagIPAddrTxtField.fill = java.awt.GridBagConstraints.HORIZONTAL;
			gridBagIPAddrTxtField.gridy = 1;
			GridBagConstraints portGridBagConstraints = new GridBagConstraints();
			portGridBagConstraints.gridx = 1;
			portGridBagConstraints.anchor = GridBagConstraints.WEST;
			portGridBagConstraints.insets = new Insets(0, 11, 0, 0);
			portGridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
			portGridBagConstraints.ipady = 5;
			portGridBagConstraints.gridy = 2;
			portLabel = new javax.swing.JLabel();
			portLabel.setText((String) mapping.get("label11"));
			portLabel.setFont(ConstantClass.T3FONT);
			portLabel.setPreferredSize(new java.awt.Dimension(120, 20));
			GridBagConstraints ipGridBagConstraints = new GridBagConstraints();
			ipGridBagConstraints.gridx = 1;
			ipGridBagConstraints.anchor = GridBagConstraints.WEST;
			ipGridBagConstraints.insets = new Insets(20, 11, 5, 0);
			ipGridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
			ipGridBagConstraints.ipady = 5;
			ipGridBagConstraints.gridy = 1;
			lanPortLabel = new javax.swing.JLabel();
			lanPortLabel.setText("<html>" + (String) mapping.get("label4") + "</html>");
			lanPortLabel.setFont(ConstantClass.T3FONT);
			lanPortLabel.setPreferredSize(new java.awt.Dimension(120, 20));
			GridBagConstraints usbRadioGridBagConstraints = new GridBagConstraints();
			usbRadioGridBagConstraints.gridx = 0;
			usbRadioGridBagConstraints.anchor = GridBagConstraints.WEST;
			usbRadioGridBagConstraints.insets = new Insets(0, 5, 0, 0);
			usbRadioGridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
			usbRadioGridBagConstraints.ipady = 5;
			
			usbRadioGridBagConstraints.weighty = 0.0D;
			usbRadioGridBagConstraints.gridy = 3;
			GridBagConstraints lanRadioGridBagConstraints = new GridBagConstraints();
			lanRadioGridBagConstraints.gridx = 0;
			lanRadioGridBagConstraints.anchor = GridBagConstraints.WEST;
			lanRadioGridBagConstraints.insets = new Insets(20, 5, 5, 0);
			lanRadioGridBagConstraints.ipadx = 0;
			lanRadioGridBagConstraints.ipady = 5;
			lanRadioGridBagConstraints.weighty = 0.0D;
			// Weight 1 on column 0 gives that column the spare horizontal width.
			lanRadioGridBagConstraints.weightx=1.0D;
			lanRadioGridBagConstraints.gridy = 1;
			GridBagConstraints lblSelectConnGridBagConstraints = new GridBagConstraints();
			lblSelectConnGridBagConstraints.gridx = 0;
			lblSelectConnGridBagConstraints.weightx = 1.0D;
			lblSelectConnGridBagConstraints.anchor = GridBagConstraints.WEST;
			lblSelectConnGridBagConstraints.insets = new java.awt.Insets(0, 5,
					0, 0);
			lblSelectConnGridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
			lblSelectConnGridBagConstraints.gridwidth = 3;
			lblSelectConnGridBagConstraints.ipadx = 0;
			lblSelectConnGridBagConstraints.ipady = 4;
			lblSelectConnGridBagConstraints.weighty = 0.0D;
			lblSelectConnGridBagConstraints.gridy = 0;
			lblSelectConn = new javax.swing.JLabel();
			lblSelectConn.setText((String) mapping.get("label2"));
			
			lblSelectConn.setFont(ConstantClass.T3FONT);

			pnlUpper = new javax.swing.JPanel();
			pnlUpper.setLayout(new GridBagLayout());
			pnlUpper.setBorder(BorderFactory.createCompoundBorder(
					javax.swing.BorderFactory.createEmptyBorder(2, 2, 0, 2),
					BorderFactory.createEtchedBorder(EtchedBorder.LOWERED)));
			
			emptyBorder = new EmptyBorder(10, 10, 10, 10);
			
			etchedBorder = new EtchedBorder(EtchedBorder.LOWERED);
			compoundBorder = new CompoundBorder(emptyBorder, etchedBorder);
			pnlUpper.add(lblSelectConn, lblSelectConnGridBagConstraints);
			
			// The group must exist before the radio getters run, because each adds its newly
			// created button to it.
			buttonGroup = new ButtonGroup();
			pnlUpper.add(getRbLanInterface(), lanRadioGridBagConstraints);
			pnlUpper.add(getRbSerialComPort(), usbRadioGridBagConstraints);
			pnlUpper.add(lanPortLabel, ipGridBagConstraints);
			pnlUpper.add(portLabel, portGridBagConstraints);
			pnlUpper.add(getPnlIPAddr(), gridBagIPAddrTxtField);
			pnlUpper.add(getPnlPortAdrr(), gridBagportAddrTxtField);

			pnlUpper.add(getPnlserialPort(), gridBagSerialCombo);
			
			// Default constraints place this empty panel at the next relative grid cell.
			pnlUpper.add(getPnlLanInterface(), new GridBagConstraints());
			
		}
		return pnlUpper;
	}

	/**
	 * This method initializes pnlBottom
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getPnlBottom() {
		if (pnlBottom == null) {

			pnlBottom = new javax.swing.JPanel();
			// Passing getPnlBottom() works because pnlBottom was assigned just before, so the
			// nested call returns the same panel instead of building again; BoxLayout must be
			// given the very panel it lays out.
			pnlBottom.setLayout(new javax.swing.BoxLayout(getPnlBottom(),
					javax.swing.BoxLayout.X_AXIS));
			pnlBottom.setPreferredSize(new java.awt.Dimension(516, 40));
			pnlBottom
					.setBorder(javax.swing.BorderFactory
							.createCompoundBorder(
									javax.swing.BorderFactory.createEmptyBorder(
											0, 2, 0, 2),
									javax.swing.BorderFactory
											.createEtchedBorder(javax.swing.border.EtchedBorder.LOWERED)));
			pnlBottom
					.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));

			// JButtons panel

			pnlBottom.add(getPnlHelp(), null);
			// Help sits in a left-aligned panel and OK and Cancel in a right-aligned one, side by
			// side along the X axis.
			pnlBottom.add(getPnlOk(), null);
		}
		return pnlBottom;
	}

	/**
	 * This method initializes pnlHelp
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getPnlHelp() {
		if (pnlHelp == null) {
			FlowLayout fl = new FlowLayout(FlowLayout.LEADING);
			pnlHelp = new JPanel();
			pnlHelp.setLayout(fl);
			fl.setHgap(1);
			fl.setVgap(5);
			pnlHelp.add(getHelpButton(), null);
		}
		return pnlHelp;
	}

	/**
	 * This method initializes pnlOk
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getPnlOk() {
		if (pnlOk == null) {
			FlowLayout fl = new FlowLayout(FlowLayout.TRAILING);
			pnlOk = new JPanel();
			pnlOk.setLayout(fl);
			fl.setHgap(1);
			fl.setAlignment(FlowLayout.RIGHT);
			fl.setVgap(5);
			pnlOk.add(getBtnOK(), null);
			pnlOk.add(getBtnCancel(), null);
		}
		return pnlOk;
	}

	/**
	 * This method initializes HelpButton
	 * 
	 * @return javax.swing.JButton
	 */
	private JButton getHelpButton() {
		if (helpButton == null) {
			helpButton = new JButton();
			helpButton.setText((String) mapping.get("label7"));

			helpButton.setFont(ConstantClass.T3FONT);
			// Help, OK and Cancel each get their own ConnectionOKListener; nothing here tells the
			// three apart, so any distinction lies with the listener.
			helpButton.addActionListener(new ConnectionOKListener());
		}
		return helpButton;
	}

	/**
	 * This method initializes OK Button
	 * 
	 * @return javax.swing.JButton
	 */
	private JButton getBtnOK() {
		// Because the button is static, a later instance reuses it with the label and listener set
		// at first creation.
		if (s_OKButton == null) {
			s_OKButton = new JButton();
			s_OKButton.setText((String) mapping.get("label8"));

			s_OKButton.setFont(ConstantClass.T3FONT);
			s_OKButton.addActionListener(new ConnectionOKListener());
		}
		return s_OKButton;
	}

	/**
	 * This method initializes CancelButton
	 * 
	 * @return javax.swing.JButton
	 */
	private JButton getBtnCancel() {
		if (cancelButton == null) {
			cancelButton = new JButton();
			cancelButton.setText((String) mapping.get("label9"));

			cancelButton.setFont(ConstantClass.T3FONT);
			cancelButton.addActionListener(new ConnectionOKListener());
		}
		return cancelButton;
	}

	/**
	 * This method initializes s_LANRadioButton
	 * 
	 * @return javax.swing.JRadioButton
	 */
	private JRadioButton getRbLanInterface() {
		if (s_LANRadioButton == null) {
			s_LANRadioButton = new JRadioButton();
			s_LANRadioButton.setText("<html>" + (String) mapping.get("lanChooserLabel") + "</html>");
			s_LANRadioButton.setFocusPainted(false);
			s_LANRadioButton.setPreferredSize(new java.awt.Dimension(110, 45));
			s_LANRadioButton.setFont(ConstantClass.T3FONT);
			// This is an action listener, so it runs on a user click or doClick, but not on
			// setSelected.
			s_LANRadioButton.addActionListener(new InterfaceSelectionListener());
			buttonGroup.add(s_LANRadioButton);
		}
		return s_LANRadioButton;
	}

	/**
	 * This method initializes s_SerialRadioButton
	 * 
	 * @return javax.swing.JRadioButton
	 */
	private JRadioButton getRbSerialComPort() {
		if (s_SerialRadioButton == null) {
			s_SerialRadioButton = new JRadioButton();
			s_SerialRadioButton.setFont(ConstantClass.T3FONT);
			s_SerialRadioButton.setText("<html>" + (String) mapping.get("serialChooserLabel") + "</html>");
			s_SerialRadioButton.setFocusPainted(false);
			s_SerialRadioButton.setPreferredSize(new java.awt.Dimension(110, 45));
			s_SerialRadioButton.addActionListener(new InterfaceSelectionListener());
			buttonGroup.add(s_SerialRadioButton);
		}
		return s_SerialRadioButton;
	}

	/**
	 * This method initializes pnlIPAddr
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getPnlIPAddr() {
		// Builds the address row as field, dot, field, dot, field, dot, field on the shared
		// left-aligned layout.
		if (pnlIPAddr == null) {

			dotIP3 = new javax.swing.JLabel();
			dotIP3.setText(".");

			dotIP2 = new javax.swing.JLabel();
			dotIP2.setText(".");

			dotIP1 = new javax.swing.JLabel();
			dotIP1.setText(".");

			pnlIPAddr = new javax.swing.JPanel();
			pnlIPAddr.setLayout(objFlowLayout);
			// vgap 0 replaces the 3 set in getJContentPane, on the layout object shared with the
			// port panel.
			objFlowLayout.setVgap(0);
			pnlIPAddr.add(getTxtIP1());

			pnlIPAddr.add(dotIP1);
			pnlIPAddr.add(getTxtIP2());
			pnlIPAddr.add(dotIP2);
			pnlIPAddr.add(getTxtIP3());
			pnlIPAddr.add(dotIP3);
			pnlIPAddr.add(getTxtIP4());
		}
		return pnlIPAddr;
	}

	/**
	 * This method initializes txtIP1
	 * 
	 * @return javax.swing.JTextField
	 */
	private JTextField getTxtIP1() {
		if (s_PortTextField1 == null) {
			s_PortTextField1 = new javax.swing.JTextField();
			s_PortTextField1.setFont(ConstantClass.T3FONT);
			s_PortTextField1.setPreferredSize(new java.awt.Dimension(45, 20));
			// A capacity of 3 suits one decimal octet, 0 to 255. setDocument swaps in a fresh
			// document, which loses nothing here because the field is still empty.
			s_PortTextField1.setDocument(new LimitedLengthDocument(3));
		}
		return s_PortTextField1;
	}

	/**
	 * This method initializes txtIP2
	 * 
	 * @return javax.swing.JTextField
	 */
	private JTextField getTxtIP2() {
		if (s_PortTextField2 == null) {
			s_PortTextField2 = new javax.swing.JTextField();
			s_PortTextField2.setFont(ConstantClass.T3FONT);
			s_PortTextField2.setDocument(new LimitedLengthDocument(3));
			s_PortTextField2.setPreferredSize(new java.awt.Dimension(45, 20));
		}
		return s_PortTextField2;
	}

	/**
	 * This method initializes txtIP3
	 * 
	 * @return javax.swing.JTextField
	 */
	private JTextField getTxtIP3() {
		if (s_PortTextField3 == null) {
			s_PortTextField3 = new javax.swing.JTextField();
			s_PortTextField3.setFont(ConstantClass.T3FONT);
			s_PortTextField3.setDocument(new LimitedLengthDocument(3));
			s_PortTextField3.setPreferredSize(new java.awt.Dimension(45, 20));

		}
		return s_PortTextField3;
	}

	/**
	 * This method initializes txtIP4
	 * 
	 * @return javax.swing.JTextField
	 */
	private JTextField getTxtIP4() {
		if (s_PortTextField4 == null) {
			s_PortTextField4 = new javax.swing.JTextField();
			s_PortTextField4.setFont(ConstantClass.T3FONT);
			s_PortTextField4.setPreferredSize(new java.awt.Dimension(45, 20));
			s_PortTextField4.setDocument(new LimitedLengthDocument(3));

		}
		return s_PortTextField4;
	}

	/**
	 * This method initializes pnlPortAdrr
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getPnlPortAdrr() {
		if (pnlPortAdrr == null) {
			pnlPortAdrr = new javax.swing.JPanel();
			pnlPortAdrr.setLayout(objFlowLayout);
			objFlowLayout.setVgap(0);
			pnlPortAdrr.add(getTxtPort1());

		}
		return pnlPortAdrr;
	}

	/**
	 * This method initializes txtPort1
	 * 
	 * @return javax.swing.JTextField
	 */
	private JTextField getTxtPort1() {
		if (s_PortAddTextField == null) {
			s_PortAddTextField = new javax.swing.JTextField();
			s_PortAddTextField.setFont(ConstantClass.T3FONT);
			s_PortAddTextField.setPreferredSize(new java.awt.Dimension(60, 20));
			// A capacity of 5 suits the largest TCP or UDP port, 65535.
			s_PortAddTextField.setDocument(new LimitedLengthDocument(5));
		}
		return s_PortAddTextField;
	}

	/**
	 * This method initializes pnlCOMPort
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getPnlCOMPort() {
		if (pnlCOMPort == null) {
			FlowLayout fl = new FlowLayout(FlowLayout.LEFT);
			fl.setHgap(5);
			pnlCOMPort = new JPanel();
			pnlCOMPort.setLayout(fl);
			pnlCOMPort.add(getTxtCOMPort(), null);
		}
		return pnlCOMPort;
	}

	/**
	 * This method initializes txtCOMPort
	 * 
	 * @return javax.swing.JTextField
	 */
	private JTextField getTxtCOMPort() {
		if (s_ComPortTextField == null) {
			s_ComPortTextField = new javax.swing.JTextField();
			s_ComPortTextField.setFont(ConstantClass.T3FONT);
			// No document with a length limit is set on the COM port field.
			s_ComPortTextField.setPreferredSize(new java.awt.Dimension(105, 20));
		}
		return s_ComPortTextField;
	}

	/**
	 * This method initializes pnlserialPort
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getPnlserialPort() {
		if (pnlserialPort == null) {
			FlowLayout flowLayout3 = new FlowLayout(FlowLayout.LEADING);
			pnlserialPort = new JPanel();
			pnlserialPort.setLayout(flowLayout3);
			flowLayout3.setHgap(6);
			flowLayout3.setVgap(6);
			pnlserialPort.add(comPortLabel, null);
			pnlserialPort.add(getPnlCOMPort(), null);
			pnlserialPort.setPreferredSize(new java.awt.Dimension(372, 50));
		}
		return pnlserialPort;
	}
	
	/**
	 * An empty GridBagLayout panel, created once.
	 */
	private JPanel getPnlLanInterface() {
		if (pnlLanInterface == null) {
			pnlLanInterface = new JPanel();
			pnlLanInterface.setLayout(new GridBagLayout());
		
		}
		return pnlLanInterface;
	}
	
	/**
	 * This is the main method which creates the UI.
	 * 
	 * @param args
	 */
	public static void main(String args[]) {
		// Builds a separate instance rather than the one getScreen holds; static components that
		// already exist are reused.
		ConnectionConfigScreen cfgscr = new ConnectionConfigScreen();
		cfgscr.createUI();
	}

	public void display() {
		createUI();
	}

	public void createUI()  {
		boolean isEthernet = false;
		try {
			// If the resource file is missing, the stack trace is printed and mapping keeps its
			// earlier value, which is null on a first call.
			mapping = ScreenResourceManager.getScreenElements("ConnectionConfigScreen");
		} catch (FileNotFoundException fnfe) {
			fnfe.printStackTrace();
		}
		// These locals shadow the fields; only interfaceType is read from them, while
		// rbSelectionChanged uses the field captured at construction.
		com.weldazo.security.service.SecurityManager secManager = com.weldazo.security.service.SecurityManager.getSecurityManager();
		SessionInfo sessionInfo = secManager.getSessionInfo();
		// Each call makes a new dialog owned by the launch pad frame, and the cached content pane
		// is placed into it.
		s_JDialog = new JDialog(LaunchPadUI.getLaunchPadUI().getMainFrame());
		s_JDialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);

		// getJContentPane returns the panel built on the first call, so label texts set then are
		// not refreshed from a reloaded mapping.
		s_JDialog.setContentPane(getJContentPane());
		
		s_JDialog.setTitle((String) mapping.get("title1"));
		

		s_JDialog.setResizable(false);
		// Modal, so setVisible(true) at the end blocks the caller until the dialog is closed or
		// disposed.
		s_JDialog.setModal(true);
		// The size is fixed before setLocation, which centres the dialog using getWidth and
		// getHeight.
		s_JDialog.setSize(new java.awt.Dimension(522, 282));
		String interfaceType = sessionInfo.getInterfaceType();
		String selectInterfacetype =LaunchPadModel.getLaunchPadModel().getSelectedInterfaceName(); 
		// Both interface strings must be non-null, since equalsIgnoreCase is called on them.
		// isEthernet follows the launch pad's chosen interface, not the session's type.
		if (selectInterfacetype.equalsIgnoreCase("Ethernet")||selectInterfacetype.equalsIgnoreCase("WiFi")||selectInterfacetype.equalsIgnoreCase("LAN")) {
			isEthernet = true; 
		}
		
		// Ethernet, WiFi and LAN all count as LAN here, as they do for the launch pad choice above.
		// doClick fires InterfaceSelectionListener.
		if (interfaceType.equalsIgnoreCase("Ethernet")||interfaceType.equalsIgnoreCase("WiFi")||interfaceType.equalsIgnoreCase("LAN")) {
			s_LANRadioButton.doClick();
		} else {
			s_SerialRadioButton.doClick();
		}
		
		// This selects the button matching isEthernet with setSelected, which fires no action
		// event. The launch pad choice therefore decides the final selection and field states,
		// while the session type only decides which click the listener saw. For example, session
		// Serial with launch pad WiFi clicks serial, then selects LAN and enables the IP fields.
		rbSelectionChanged(isEthernet);
		setLocation(s_JDialog);
		s_JDialog.setVisible(true);

	}

	/**
	 * This method initializes jContentPane
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJContentPane() {
		if (jContentPane == null) {
			// Net effect is hgap 5 and vgap 3, until getPnlIPAddr and getPnlPortAdrr set vgap back
			// to 0 on this shared layout.
			objFlowLayout.setVgap(0);
			objFlowLayout.setHgap(5);
			objFlowLayout.setVgap(3);
			objFlowLayout.setHgap(5);
			jContentPane = new JPanel();
			// As in getPnlBottom, the nested call returns the panel assigned just above; the upper
			// panel stacks above the button bar.
			jContentPane.setLayout(new javax.swing.BoxLayout(getJContentPane(),
					javax.swing.BoxLayout.Y_AXIS));
			jContentPane.add(getPnlUpper(), null);
			jContentPane.add(getPnlBottom(), null);
		}
		return jContentPane;
	}

	/**
	 * Centres the dialog on the screen. With a 1920 by 1080 screen and the 522 by 282 dialog, left
	 * = (1920-522)/2 = 699 and top = (1080-282)/2 = 399. Integer division drops a half pixel, and
	 * a dialog wider or taller than the screen gets negative coordinates.
	 */
	public void setLocation(JDialog dialog) {
		int top = 0;
		int left = 0;
		// Get the screen width and height
		Toolkit kit = Toolkit.getDefaultToolkit();
		Dimension screenSize = kit.getScreenSize();
		int heightOfScreen = (int) screenSize.getHeight();
		int widthOfScreen = (int) screenSize.getWidth();
		int heightOfDialog = dialog.getHeight();
		int widthOfDialog = dialog.getWidth();
		left = (widthOfScreen - widthOfDialog) / 2;
		top = (heightOfScreen - heightOfDialog) / 2;
		dialog.setLocation(left, top);
		return;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// Uses the shared instance, so each trigger reuses its panels and static fields but gets a
		// new dialog.
		getScreen().createUI();
	}

	/**
	 * These return the raw field text, possibly empty and unparsed. They work only after createUI
	 * has built the fields, which start out null.
	 */
	public String getPortNumber() {
		return s_PortAddTextField.getText();
	}

	public String getFirstIPOctet() {
		return s_PortTextField1.getText();
	}

	public String getSecondIPOctet() {
		return s_PortTextField2.getText();
	}

	public String getThirdIPOctet() {
		return s_PortTextField3.getText();
	}

	public String getFourthIPOctet() {
		return s_PortTextField4.getText();
	}

	/**
	 * Closes the dialog from the latest createUI; because the dialog is modal, this also ends the
	 * blocking setVisible call there.
	 */
	public void disposeDialog() {
		s_JDialog.dispose();
	}

	/**
	 * Sets label colours, enabled states and prefilled values from the session's last connection.
	 */
	private void rbSelectionChanged(boolean isEthernet) {
		String iPAddress = sessionInfo.getLastIP();
		String iPPort = sessionInfo.getLastIPPort();
		String comPort=null;
		String ipElement = null;
		java.util.List ipElements=new ArrayList();
		String serialPort="";
		if(iPAddress!=null && !iPAddress.equals("")){
			
			java.util.StringTokenizer stk = new java.util.StringTokenizer(
					iPAddress, ".");
			while (stk.hasMoreTokens()) {
				ipElement = stk.nextToken();
				System.out.println("The ipElement is: " + ipElement);
				ipElements.add(ipElement);
				
			}
		}
		
		// LAN shows the address and port labels in black and the COM label in grey; serial
		// reverses the colours.
		if (isEthernet) {
			System.err.println("-------LAN SELECTED---------"+isEthernet);
			lanPortLabel.setForeground(Color.BLACK);
			portLabel.setForeground(Color.BLACK);
			comPortLabel.setForeground(Color.GRAY);
			s_LANRadioButton.setSelected(true);
			
		} else {
			System.err.println("-------USB SELECTED---------"+isEthernet);
			lanPortLabel.setForeground(Color.GRAY);
			portLabel.setForeground(Color.GRAY);
			comPortLabel.setForeground(Color.BLACK);
			s_SerialRadioButton.setSelected(true);			
		}

		s_PortTextField1.setEnabled(isEthernet);
		s_PortTextField2.setEnabled(isEthernet);
		s_PortTextField3.setEnabled(isEthernet);
		s_PortTextField4.setEnabled(isEthernet);

		dotIP1.setEnabled(isEthernet);
		dotIP2.setEnabled(isEthernet);
		dotIP3.setEnabled(isEthernet);
		// A non-empty last port overwrites the field; otherwise the static field keeps whatever
		// text it held from an earlier opening.
		if(iPPort!=null && !iPPort.equals(""))
		s_PortAddTextField.setText(iPPort);		
		// Needs at least four parts in the stored address; any parts beyond the fourth are
		// ignored.
		if(iPAddress!=null && !iPAddress.equals("")){
			
			s_PortTextField1.setText((String)(ipElements.get(0)));
			s_PortTextField2.setText((String)ipElements.get(1));
			s_PortTextField3.setText((String)ipElements.get(2));
			s_PortTextField4.setText((String)ipElements.get(3));
		}

		// Only one of the port field and the COM port field is enabled at a time.
		s_PortAddTextField.setEnabled(isEthernet);
		s_ComPortTextField.setEnabled(!isEthernet);
		// OK is enabled whichever interface is chosen.
		s_OKButton.setEnabled(true);
	}

	/**
	 * The COM port text as typed, with no checks here.
	 */
	public String getSerialPort(){
		return s_ComPortTextField.getText();
	}


}
