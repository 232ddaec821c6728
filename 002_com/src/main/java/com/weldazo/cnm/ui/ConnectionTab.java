package com.weldazo.cnm.ui;

import com.weldazo.commonlib.ConstantClass;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.help.service.IMDHelpBroker;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.ui.LaunchPadUI;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.util.Map;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;

/**
 * This class builds the connections dialog, which holds the connection panel
 * and the buttons below it.
 */
public class ConnectionTab {
	/**
	 * This is the dialog that shows the connections screen.
	 */
	private JDialog m_dialog;

	/**
	 * This panel holds the buttons at the bottom of the dialog.
	 */
	private JPanel m_bottomPanel;

	/**
	 * This is a help button.
	 */
	private JButton m_helpButton;

	/**
	 * This is a addNewButton.
	 */
	private JButton m_addNewButton;

	/**
	 * This is a close button.
	 */
	private JButton m_closeButton;
	
	private JButton m_cancelButton;
	
	/**
	 * This holds the String values to be displayed on UI.
	 */
	private Map m_connectionMap;
	
	private final Font m_t2Font = ConstantClass.T2FONT;
	
	private ConnectionPanel m_connPanel;
	
	private ConnectionTabListener m_connTabListener;
	
	private static ConnectionTab m_objConnectionTab;
	
	private String m_smyAliasName = "ConnectionTab";
	
	/**
	 * All callers share one lazily created instance. Creation is unsynchronized, so only one
	 * thread should make the first call.
	 */
	public static ConnectionTab getInstanceConnectionTab() {
		if(m_objConnectionTab == null) {
			m_objConnectionTab  = new ConnectionTab();
		}
		return m_objConnectionTab;
	}
	
	/**
	 * This is a Constructor.
	 */
	private ConnectionTab() {
	
	}
	
	/**
	 * Each call reloads the labels and builds a new JDialog, replacing m_dialog, then shows it.
	 */
	public void init() {
		try {
			/** parsing the XML file */
			new ScreenResourceManager();
			m_connectionMap = ScreenResourceManager
					.getScreenElements("connectionsTab");
		} catch (IOException e) {
			/** catching the exception */
			MessageHandler.getMessageHandler().displayMessage("MMI_9005");
			return;
		}
		createGUI();
		// Modal must be set before setVisible so that the call blocks until the dialog is closed.
		m_dialog.setModal(true);
		m_dialog.setVisible(true);
	}

	/**
	 * This method creates the UI components used to show a connection tab.
	 */
	public void createGUI() {

		/**
		 * getting the ConnectionPanel instance.
		 */
		m_connPanel = ConnectionPanel.getInstanceConnectionPanel();
		// The panel and listener are shared single instances. They are pointed back at this tab
		// every time the GUI is built.
		m_connPanel.setConnectionTab(this);
		m_connTabListener = ConnectionTabListener.getConnectionTabListener();
		m_connTabListener.setConnectionPanel(m_connPanel);
		m_connTabListener.setConnectionTab(this);
		System.out.println("ConnectionTab.createGUI()");
		// The launch pad main frame owns the dialog, so the dialog stays above that frame.
		m_dialog = new JDialog(LaunchPadUI.getLaunchPadUI().getMainFrame());
		/** instantiate the dialog to container object */
		Container c = m_dialog.getContentPane();

		final JPanel m_mainPanel = new JPanel();
		/** set the dimensions of main panel */
		m_mainPanel.setPreferredSize(new Dimension(600, 280));
		m_mainPanel.setMaximumSize(new Dimension(600, 280));
		/** set the layout to main panel */
		m_mainPanel.setLayout(new BoxLayout(m_mainPanel, BoxLayout.Y_AXIS));
		c.add(m_mainPanel);


		/** creating the bottompanel */
		m_bottomPanel = new JPanel();
		/** setting the dimension to bottom panel */
		m_bottomPanel.setPreferredSize(new Dimension(590, 40));
		m_bottomPanel.setMaximumSize(new Dimension(590, 40));

		/** a box layout is built here, but the bottom panel keeps its default layout */
		new BoxLayout(m_bottomPanel, BoxLayout.X_AXIS);
		
		m_helpButton = new JButton((String) m_connectionMap.get("help"));
		// The bottom panel keeps JPanel's default flow layout, so the struts act as fixed 25-pixel
		// gaps between buttons.
		m_bottomPanel.add(Box.createHorizontalStrut(25));
		m_bottomPanel.add(m_helpButton);
		m_bottomPanel.add(Box.createHorizontalStrut(25));
		m_helpButton.setFont(m_t2Font);
		// Help is created disabled. Its listener opens the help page keyed by m_smyAliasName.
		m_helpButton.setEnabled(false);
		m_helpButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
				IMDHelpBroker.getIMDHelpBroker().displayHelpInMainWindow(m_smyAliasName);
			}
		});
		

		/** this is a add new button */
		m_addNewButton = new JButton((String) m_connectionMap.get("Add_connection"));
		m_bottomPanel.add(m_addNewButton);
		m_bottomPanel.add(Box.createHorizontalStrut(25));
		// The action commands let the one shared listener tell the add and close buttons apart.
		m_addNewButton.setActionCommand("addNewConnection");
		m_addNewButton.setFont(m_t2Font);
		/** added the listener for add new button */
		m_addNewButton.addActionListener(m_connTabListener);
		m_closeButton = new JButton((String) m_connectionMap.get("close"));
		m_bottomPanel.add(m_closeButton);
		m_closeButton.setActionCommand("close");
		m_bottomPanel.add(Box.createHorizontalStrut(25));
		m_closeButton.setFont(m_t2Font);
		/** added the actionlistener fro close button */
		m_closeButton.addActionListener(m_connTabListener);
		/** adding the connection panel and the bottom panel to main panel */
		m_mainPanel.add(m_connPanel);
		m_mainPanel.add(m_bottomPanel);
		// The size must be set before setLocation, which centers using the dialog's current width
		// and height.
		m_dialog.setSize(new Dimension(600, 295));
		m_dialog.setTitle((String) m_connectionMap.get("title"));
		m_dialog.setFont(m_t2Font);
		/** set the isResizable property is set to false */
		m_dialog.setResizable(false);
		/** set the location of Connection Screen */
		setLocation(m_dialog);
	
	}

	/**
	 * This method sets the location of Connection Screen.
	 * @param dialog 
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
		// For example, a 1280x1024 screen and a 600x295 dialog give (340, 364). A dialog larger
		// than the screen gets negative coordinates.
		dialog.setLocation((nScreenWidth - nFrameWidth) / 2,
				(nScreenHeight - nFrameHeight) / 2);
	}

	/**
	 * This method return the connectionPanel instance.
	 * @return m_connPanel
	 */
	public ConnectionPanel getConnectionPanel() {
		return m_connPanel;
	}
	/**
	 * This method return the JDialog instance.
	 * @return m_dialog
	 */
	public JDialog getConnectionTabDialog() {
		return m_dialog;
	}
	/**
	 * This method returns the bottomPanel of ConnectionTab.
	 * @return m_bottomPanel
	 */
	public JPanel getBottomPanel() {
		return m_bottomPanel;
	}
	/**
	 * This method return the help button.
	 * @return m_helpButton
	 */
	public JButton getHelpButton() {
		return m_helpButton;
	}
	/**
	 * This method return the add new button.
	 * @return m_addNewButton
	 */
	public JButton getAddNewButton() {
		return m_addNewButton;
	}
	/**
	 * This method return the cancel button.
	 * @return m_cancelButton
	 */
	public JButton getCancelButton() {
		return m_cancelButton;
	}
	
	public void setConnectionPanel(ConnectionPanel m_obj) {
		m_connPanel = m_obj;
	}
	public void ConnectionTabListener(ConnectionTabListener m_obj) {
		m_connTabListener = m_obj;
	}
	public static void main(String[] args) {
		new ConnectionTab();
	}
}
