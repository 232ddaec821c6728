/*
 * A modal dialog with two radio choices, all users' connections or only this terminal's, plus OK
 * and Cancel. A single CloseSatelliteConnListener serves all four controls.
 * getInstanceCloseSatelliteConnections builds a new dialog on every call, and the caller must then
 * call init. init loads the labels before createGUI runs, because createGUI reads every caption
 * from that map. createGUI shows the dialog last, so the call blocks until the listener disposes
 * of it.
 */
package com.weldazo.cnm.ui;

import com.weldazo.commonlib.ConstantClass;
import com.weldazo.resourcemgt.ScreenResourceManager;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.io.FileNotFoundException;
import java.util.Map;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.border.EtchedBorder;

//Dialog for closing satellite data connections
public class CloseSatelliteConnections extends JDialog {
	private JRadioButton m_allDataConn;
	private JRadioButton m_myDataConn;
	private JButton m_cancelButton, m_okButton;
	private ButtonGroup buttnGroup;
	private Map m_bganLabelMap;
	private JPanel m_mainPanel, m_upperPanel;
	private CloseSatelliteConnListener m_closeSatelliteConnListener; 
	Font m_t3Font = ConstantClass.T3FONT;
	/**
	 * Overwritten on each factory call, so it holds the most recently created dialog.
	 */
	private static CloseSatelliteConnections m_objCloseSatelliteConnections;
	
	public static CloseSatelliteConnections getInstanceCloseSatelliteConnections(){
		m_objCloseSatelliteConnections = new CloseSatelliteConnections();
		return m_objCloseSatelliteConnections;
	}
	
	public void init(){
		try {
			ScreenResourceManager screenResMgr = new ScreenResourceManager();
			m_bganLabelMap = screenResMgr.getScreenElements("BGanConnectionsPanel");
		} catch (FileNotFoundException e) {
			// The failure is only printed, and createGUI still runs.
			e.printStackTrace();
		}
		createGUI();
	}
	
	private CloseSatelliteConnections() {
	}
	
	public void createGUI() {
		// One listener for all four controls; it tells them apart by action command.
		m_closeSatelliteConnListener = new CloseSatelliteConnListener(this);
		m_mainPanel = new JPanel();
		m_mainPanel.setBounds(0,0,380,180);
		// Null layouts place every child by the fixed bounds that follow: the radio panel spans y
		// 5 to 105, and the button strip spans y 105 to 135.
		m_mainPanel.setLayout(null);
		m_upperPanel = new JPanel();
		m_upperPanel.setBounds(5, 5, 330, 100);
		m_upperPanel.setLayout(null);
		EtchedBorder etchBorder = new EtchedBorder(EtchedBorder.LOWERED);
		m_upperPanel.setBorder(etchBorder);
		// Wrapping the caption in HTML lets Swing break long text across the 300-pixel width.
		m_allDataConn = new JRadioButton("<HTML>" + 
				(String) m_bganLabelMap.get("CloseConnections_for_allUsers") + 
				"</HTML>");
		m_allDataConn.setBounds(20, 10, 300, 30);
		m_allDataConn.setFont(m_t3Font);
		m_allDataConn.setActionCommand("allconn");
		// All users is the default choice, so pressing OK without a change closes every
		// connection.
		m_allDataConn.setSelected(true);
		m_allDataConn.addActionListener(m_closeSatelliteConnListener);
		m_upperPanel.add(m_allDataConn);
		m_myDataConn = new JRadioButton("<HTML>" +
				(String) m_bganLabelMap.get("CloseMyData_Connections") + 
				"</HTML>");
		m_myDataConn.setBounds(20, 50, 300, 30);
		m_myDataConn.setFont(m_t3Font);
		m_myDataConn.setActionCommand("myconn");
		m_myDataConn.addActionListener(m_closeSatelliteConnListener);
		m_upperPanel.add(m_myDataConn);
		JPanel pnlButton = new JPanel();
		pnlButton.setBounds(5, 105, 330, 30);
		pnlButton.setLayout(new BoxLayout(pnlButton, BoxLayout.X_AXIS));
		pnlButton.setBorder(new EtchedBorder());
		m_okButton = new JButton((String)m_bganLabelMap.get("ok"));
		m_okButton.setFont(m_t3Font);
		m_okButton.setActionCommand("ok");
		m_okButton.addActionListener(m_closeSatelliteConnListener);
		m_cancelButton = new JButton((String) m_bganLabelMap.get("cancel"));
		m_cancelButton.setActionCommand("cancel");
		m_cancelButton.setFont(m_t3Font);
		m_cancelButton.addActionListener(m_closeSatelliteConnListener);
		buttnGroup = new ButtonGroup();
		buttnGroup.add(m_allDataConn);
		buttnGroup.add(m_myDataConn);
		pnlButton.add(Box.createGlue());
		pnlButton.add(m_okButton);
		pnlButton.add(Box.createHorizontalStrut(1));
		pnlButton.add(m_cancelButton);
		pnlButton.add(Box.createHorizontalStrut(1));
		m_mainPanel.add(m_upperPanel);
		m_mainPanel.add(pnlButton);
		add(m_mainPanel);
		setSize(346, 170);
		// For a modal dialog, setVisible blocks until dispose, so it has to be the final step.
		setModal(true);
		setResizable(false);
		setTitle((String)m_bganLabelMap.get("satelliteconnections"));
		setFont(m_t3Font);
		// Centring uses the current size, so it must come after setSize.
		setLocation(this);
		setVisible(true);
	}
	// Centres the given dialog on the screen
	public void setLocation(JDialog _dialog) {
		Component l_comp = null, l_c;
		int l_intCompHeight, l_intScreenHeight;
		int l_intScreenWidth, l_intCompWidth;
		Dimension l_dim = Toolkit.getDefaultToolkit().getScreenSize();
		l_intScreenHeight = (int)l_dim.getHeight();
		l_intScreenWidth = (int)l_dim.getWidth();
		l_comp = _dialog;
		l_intCompHeight = l_comp.getHeight();
		l_intCompWidth = _dialog.getWidth(); 
		// On a 1024x768 screen, a 346x170 dialog is placed at ((1024-346)/2, (768-170)/2) = (339,
		// 299).
		l_comp.setLocation((l_intScreenWidth - l_intCompWidth)/2, (l_intScreenHeight - l_intCompHeight)/2);
		l_c = null;
		l_comp = null;
		l_dim = null;
	}
	public JRadioButton getAllDataConn() {
		return m_allDataConn;
	}
	public JRadioButton getMyDataConn() {
		return m_myDataConn;
	}
}
