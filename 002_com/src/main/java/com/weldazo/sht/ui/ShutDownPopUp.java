/*
 * A modal singleton dialog asking whether to close all data connections before exiting or leave
 * them open. init rebuilds the content on every call with close-all preselected, sizes and centers
 * the dialog, then shows it and blocks until it is disposed. The buttons go to ShutDownOKListner,
 * which reads the choice through getcloseallOpenandleave. Cancel and the window's close box both
 * set ShutdownManager's cancel flag.
 */
package com.weldazo.sht.ui;

import com.weldazo.commonlib.ConstantClass;
import com.weldazo.sht.service.ShutdownManager;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.border.TitledBorder;

public class ShutDownPopUp extends JDialog {

	private JPanel m_mainJPanel = new JPanel();

	/**
	 * Replaced by a new button on each createGUI call, so it refers to the button from the latest
	 * call.
	 */
	public static JButton m_okJButton;

	private ShutDownOKListner m_objShutDownOKListner = ShutDownOKListner
			.getInstance();

	private JRadioButton m_radioLeaveandExit;

	private JRadioButton m_closeallOpenandleave;

	private ButtonGroup buttongroup;

	private JButton m_cancelJButton;

	private final Font m_t2Font = ConstantClass.T2FONT;
	private static ShutDownPopUp m_objShutDownPopUp = null;
	
	public static ShutDownPopUp getInstance() {
		
		if (m_objShutDownPopUp == null) {
			m_objShutDownPopUp = new ShutDownPopUp();
		}
		return m_objShutDownPopUp;
	}

	/**
	 * Uses a null layout, so every component sits at its setBounds pixel values. Resizing the
	 * dialog means moving these by hand.
	 */
	private void createGUI() {
		
		TitledBorder titled = BorderFactory.createTitledBorder("");
		m_mainJPanel.setBorder(titled);
		m_mainJPanel.setLayout(null);
		m_mainJPanel.setBackground(Color.white);
		m_radioLeaveandExit = new JRadioButton(
				"Leave the Data Connections Open and Exit");
		
		m_radioLeaveandExit.setFont(m_t2Font);
		
		m_radioLeaveandExit.setBounds(30, 15, 275, 30);
		m_radioLeaveandExit.setBackground(Color.WHITE);
		
		m_mainJPanel.add(m_radioLeaveandExit);
		
		m_closeallOpenandleave = new JRadioButton(
				"Close All Data Connections and Exit ");

		m_closeallOpenandleave.setFont(m_t2Font);
			
		m_closeallOpenandleave.setBounds(30, 60, 275, 30);
		// Close-all is the default, so pressing OK without a change closes the connections.
		m_closeallOpenandleave.setSelected(true);
		
		m_closeallOpenandleave.setBackground(Color.WHITE);
		
		m_mainJPanel.add(m_closeallOpenandleave);

		m_okJButton = new JButton("OK");
				
		m_okJButton.setBackground(new Color(237,237,237));
		
		m_okJButton.setBounds(30, 115, 70, 25);
		m_okJButton.setActionCommand("ok");
		
		m_okJButton.setFont(m_t2Font);
		m_okJButton.addActionListener(m_objShutDownOKListner);

		// The group keeps the two choices mutually exclusive, so only one can be selected at a
		// time.
		buttongroup = new ButtonGroup();
		buttongroup.add(m_radioLeaveandExit);
		buttongroup.add(m_closeallOpenandleave);
		
		m_mainJPanel.add(m_okJButton);

		m_cancelJButton = new JButton("Cancel");
		m_cancelJButton.setBounds(150, 115, 80, 25);
		m_cancelJButton.setFont( m_t2Font);
		m_cancelJButton.setBackground(new Color(237,237,237));
		
		m_cancelJButton.setActionCommand("cancel");
		m_cancelJButton.addActionListener(m_objShutDownOKListner);
		
		m_mainJPanel.add(m_cancelJButton);
	
		getContentPane().add(m_mainJPanel);
	}

	private ShutDownPopUp() {
		// Registered once, since the constructor runs only for the singleton.
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent we) {
				System.out.println(".windowClosing() ------------>>>>>>>>>");
				ShutDownPopUp.this.dispose();
				ShutdownManager.getShutdownManager().cancelShutDown(true);
			}
		});
		
	}
	public void init() {
		
		// Clearing first keeps repeat calls from stacking a second set of components on the reused
		// panel. The fresh radio buttons also drop the previous selection.
		m_mainJPanel.removeAll();
		createGUI();
		// The close box does nothing by itself. The window listener added in the constructor treats it as Cancel.
		setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
		setTitle("Close Data Connections");
		setSize(325, 200);
		setModal(true);
		setResizable(false);
		// Centers using the default toolkit's screen size and integer division: a 1920x1080 screen
		// gives (1920-325)/2 = 797 and (1080-200)/2 = 440.
		Dimension d = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
		setLocation((d.width - this.getSize().width) / 2,
				(d.height - this.getSize().height) / 2);

		// Being modal, this call does not return until a handler disposes the dialog.
		setVisible(true);
	}
	public JRadioButton getcloseallOpenandleave()
	{
		return m_closeallOpenandleave; 
	}
	public JRadioButton getradioLeaveandExit()
	{
		return m_radioLeaveandExit; 
	}
	/**
	 * Shows the dialog on its own. Its buttons and close box still call into ShutdownManager.
	 */
	public static void main(String[] args) {

		ShutDownPopUp obj = ShutDownPopUp.getInstance();
		obj.init();
	}
}
