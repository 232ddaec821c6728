package com.weldazo.cnm.ui;

import com.weldazo.commonlib.ConstantClass;
import com.weldazo.resourcemgt.ScreenResourceManager;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.io.FileNotFoundException;
import java.util.Map;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.border.EtchedBorder;

/**
 * This dialog lets the user choose which satellite data connections to close
 */
public class CloseSatelliteConnections extends JDialog {

	/** Represents a radio button instance **/
	private JRadioButton m_allDataConn;

	/** Represents a radio button instance **/
	private JRadioButton m_myDataConn;

	/** Represents a JButton instance **/
	private JButton m_cancelButton;

	/** Represents a JButton instance **/
	private JButton m_okButton;

	/** Represents a radio button group **/
	private ButtonGroup buttnGroup;

	/** Represents the screen labels **/

	private Map m_bganLabelMap;

	private JPanel m_mainPanel;

	private CloseSatelliteConnListener m_closeSatelliteConnListener;

	Font m_t2Font = ConstantClass.T2FONT;
	
	/**
	 * One shared dialog. It is created on first request and never cleared, so every caller gets
	 * the same object.
	 */
	private static CloseSatelliteConnections m_objCloseSatelliteConnections;
	
	/**
	 * This function returns the object of CloseSatelliteConnections class.
	 */
	public static CloseSatelliteConnections getInstanceCloseSatelliteConnections() {
		if(null == m_objCloseSatelliteConnections) {
			m_objCloseSatelliteConnections = new CloseSatelliteConnections();
		}
		return m_objCloseSatelliteConnections;
	}

	/**
	 * Labels must be loaded before createGUI, because every text is read from the map. Each call
	 * adds a fresh set of components and a new listener to the same content pane.
	 */
	public void init()
	{
		try {

			new ScreenResourceManager();
			m_bganLabelMap = ScreenResourceManager.getScreenElements("BGanConnectionsPanel");
		}
		catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		createGUI();
	}
	
	/**
	 * Constructor for CloseSatelliteConnections class.
	 */
	private CloseSatelliteConnections() {
		
	}

	/**
	 * This method creates the screen components of the dialog
	 */
	public void createGUI() {
		m_closeSatelliteConnListener = new CloseSatelliteConnListener(this);

		Container c = getContentPane();
		// With a null layout, every component is placed by setBounds in absolute pixels.
		c.setLayout(null);

		m_mainPanel = new JPanel();
		// The panel spans x 10 to 340 inside the 350-wide dialog. It ends at y 105, above the
		// buttons at y 112.
		m_mainPanel.setBounds(10, 5, 330, 100);
		m_mainPanel.setLayout(null);
		EtchedBorder etchedBorder = new EtchedBorder(EtchedBorder.LOWERED);
		m_mainPanel.setBorder(etchedBorder);

		m_allDataConn = new JRadioButton((String)m_bganLabelMap.get("CloseConnections_for_allUsers"));
		m_allDataConn.setBounds(20, 20, 300, 20);
		m_allDataConn.setFont(m_t2Font);
		// The listener does not handle this command; the selection is read from the group when OK
		// is pressed.
		m_allDataConn.setActionCommand("allconn");
		m_allDataConn.addActionListener(m_closeSatelliteConnListener);
		m_allDataConn.setSelected(true);
		
		m_mainPanel.add(m_allDataConn);

		m_myDataConn = new JRadioButton((String)m_bganLabelMap.get("CloseMyData_Connections"));
		m_myDataConn.setBounds(20, 60, 300, 20);
		m_myDataConn.setFont(m_t2Font);
		m_myDataConn.setActionCommand("myconn");
		m_myDataConn.addActionListener(m_closeSatelliteConnListener);
		m_mainPanel.add(m_myDataConn);
	

		m_okButton = new JButton((String)m_bganLabelMap.get("ok"));
		m_okButton.setBounds(80, 112, 80, 20);
		m_okButton.setFont(m_t2Font);
		m_okButton.setActionCommand("ok");
		m_okButton.addActionListener(m_closeSatelliteConnListener);

		m_cancelButton = new JButton((String)m_bganLabelMap.get("cancel"));
		m_cancelButton.setBounds(170, 112, 80, 20);
		m_cancelButton.setActionCommand("cancel");
		m_cancelButton.setFont(m_t2Font);
		m_cancelButton.addActionListener(m_closeSatelliteConnListener);

		// The group makes the two choices exclusive, with all data connections selected by
		// default.
		buttnGroup = new ButtonGroup();
		buttnGroup.add(m_allDataConn);
		buttnGroup.add(m_myDataConn);

	
		c.add(m_mainPanel);
		c.add(m_okButton);
		c.add(m_cancelButton);

		// The size must be set before setLocation, because centring uses getWidth and getHeight.
		setSize(350, 180);
		// Because the dialog is modal, setVisible(true) blocks the caller until the dialog is
		// disposed.
		setModal(true);
		setResizable(false);
		setTitle((String)m_bganLabelMap.get("satelliteconnections"));
		setFont(m_t2Font);
		setLocation(this);
		setVisible(true);
	}// createGUI ends
	
	/**
	 * This method is used to set the location.
	 */
	public void setLocation(JDialog dialog) {
		Toolkit toolkit = null;
		Dimension dimension = null;
		toolkit = Toolkit.getDefaultToolkit();
		dimension = toolkit.getScreenSize();
		int nScreenHeight = (int) dimension.getHeight();
		int nScreenWidth = (int) dimension.getWidth();
		int nFrameHeight = dialog.getHeight();
		int nFrameWidth = dialog.getWidth();
		// Centres with integer division. For example, a 1024x768 screen and a 350x180 dialog give
		// the position (337, 294).
		dialog.setLocation((nScreenWidth - nFrameWidth) / 2, (nScreenHeight - nFrameHeight) / 2);
	}
	
	/**
	 * This method is used to return the reference to allDataconn.
	 */
	public JRadioButton getAllDataConn()
	{
		return m_allDataConn;
	}
	
	/**
	 * This method is used to return the reference to myDataconn.
	 */
	public JRadioButton getMyDataConn()
	{
		return m_myDataConn;
	}


}
