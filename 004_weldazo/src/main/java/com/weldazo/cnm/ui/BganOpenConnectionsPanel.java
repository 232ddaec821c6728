package com.weldazo.cnm.ui;

import com.weldazo.cnm.service.CNMServiceManager;
import com.weldazo.commonlib.ConstantClass;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.ui.LaunchPadUI;

import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.FileNotFoundException;
import java.util.Map;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EtchedBorder;

public class BganOpenConnectionsPanel {

	private JPanel m_TitlePanel;
	private JPanel m_updateButtonPanel;
	private JLabel m_titleLabel;
	private JButton m_updateButton;
	private JButton m_exitAndLeaveButton;
	private JButton m_cancelButton;
	/**
	 * Static, so the last panel built decides which button getCloseAllConnButton returns and what
	 * refreshConnectionsStatus toggles.
	 */
	private static ClosePDPContextButton m_closeAllConnButton;
	
	private static CNMServiceManager m_CNMServiceManager;
	
	private Map m_openPDPContextInfoMap;
	
	private Map m_bganLabelMap;
	
	private UpdateConnectionListener m_updateConnListener;

	private CloseAllPDPListener m_closeAllPDPListener;

	/**
	 * Static and shared by all instances. The last dialog built is what bganConnectionDialog and
	 * getFrame return; it is null until the two-argument constructor has run.
	 */
	private static JDialog frame;
	
	private boolean m_bLaunchpadExitStatus; 

	private boolean m_bBganOpenConnectionsPanelOpen;
	
	private ActiveConnectionStatusPanel m_activeConnStatusPanel;
	private Container m_contentPane;
	private JPanel connParentPanel;
	
	// font used for the labels and buttons of the dialog
	Font m_t3Font = ConstantClass.T3FONT;
	private static BganOpenConnectionsPanel m_objBganOpenConnectionsPanel;
	
	/**
	 * Each call builds a new panel and replaces the stored one. The constructor shows a modal
	 * dialog, so this returns only after that dialog is closed.
	 */
	public static BganOpenConnectionsPanel getInstance(boolean launchPadExitStatus, Map openPDPContextInfoMap){
		m_objBganOpenConnectionsPanel = new BganOpenConnectionsPanel(launchPadExitStatus,openPDPContextInfoMap);		
		return m_objBganOpenConnectionsPanel;
	}
	/**
	 * Returns the last panel built. If there is none, it makes one through the no-argument
	 * constructor, which builds no dialog and only marks the panel as open.
	 */
	public static BganOpenConnectionsPanel getInstanceObject(){
		if(m_objBganOpenConnectionsPanel == null)
			m_objBganOpenConnectionsPanel = new BganOpenConnectionsPanel();
		return m_objBganOpenConnectionsPanel;
	}
	private BganOpenConnectionsPanel(){
		m_bBganOpenConnectionsPanelOpen = true;
	}
	/**
	 * The map argument is stored, but createGUI replaces it with the contexts read from
	 * CNMServiceManager before anything uses it.
	 */
	public BganOpenConnectionsPanel(boolean launchpadExitStatus, Map openPDPContextInfoMap){
		
		m_CNMServiceManager = CNMServiceManager.getCNMServiceManagerInstance();
		m_bBganOpenConnectionsPanelOpen = true;
		m_bLaunchpadExitStatus =launchpadExitStatus;
		m_closeAllPDPListener = new CloseAllPDPListener(this);
		m_openPDPContextInfoMap = openPDPContextInfoMap;
		createGUI();
		
	}
	
	/**
	 * This method would build the GUI for open bgan connections
	 */
	private void createGUI(){
		try{
			
			new ScreenResourceManager();
			m_bganLabelMap = ScreenResourceManager.getScreenElements("BGanConnectionsPanel");
			
		}catch(FileNotFoundException fnfe){
			fnfe.printStackTrace();
		}
		m_updateConnListener = new UpdateConnectionListener(this);		
		
		// Owned by the launchpad main frame, so the dialog stays tied to that window.
		frame = new JDialog(LaunchPadUI.getLaunchPadUI().getMainFrame());
		
		
		// Initial location of the dialog; it is centered on the screen later
		Point point = new Point(150, 200);
		frame.setLocation(point);
		frame.setSize(new Dimension(800,225));
		m_contentPane = frame.getContentPane();
		// windowClosed fires after dispose, so the Cancel button clears the open flag through this
		// listener.
		frame.addWindowListener(new WindowAdapter(){
			public void windowClosed(WindowEvent e){
				m_bBganOpenConnectionsPanelOpen = false;
			}
		});
		
		m_titleLabel = new JLabel((String)m_bganLabelMap.get("bgan_title"));
		// titlePanel would contain the Title of the dialog
		m_TitlePanel = new JPanel();
		m_titleLabel.setFont(m_t3Font);
		m_TitlePanel.add(m_titleLabel);
		m_TitlePanel.setLayout(new BoxLayout(m_TitlePanel, BoxLayout.X_AXIS));
		m_TitlePanel.setPreferredSize(new Dimension(780, 20));
		m_TitlePanel.setMaximumSize(new Dimension(780, 20));
		m_TitlePanel.setMinimumSize(new Dimension(780, 20));
		m_TitlePanel.setBackground(Color.white);
		
		/*
		 * this panel would contain the buttons namely
		 * 1. Update button
		 * 2. Exit And Leave(Show if Launchpad exit status is set)
		 * 3. Close all connections(Show if Launchpad exit status is set)
		 * 4. Cancel
		 */
		m_updateButtonPanel = new JPanel();
		m_updateButtonPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
		m_updateButtonPanel.setPreferredSize(new Dimension(780, 25));
		m_updateButtonPanel.setMaximumSize(new Dimension(780, 25));
		m_updateButtonPanel.setMinimumSize(new Dimension(780, 25));
		m_updateButtonPanel.setBackground(Color.white);
		
		m_updateButton = new JButton((String)m_bganLabelMap.get("update_buttn"));
		m_updateButton.setBackground(new Color(237,237,237));
		m_updateButton.setFont(m_t3Font);
		m_updateButton.setPreferredSize(new Dimension(90, 20));
		m_updateButton.setMaximumSize(new Dimension(90, 20));
		m_updateButton.setMinimumSize(new Dimension(90, 20));
		m_updateButton.addActionListener(m_updateConnListener);
		m_updateButtonPanel.add(m_updateButton);
		m_updateButtonPanel.add(Box.createHorizontalGlue());
		
		m_exitAndLeaveButton = new JButton((String)m_bganLabelMap.get("Exit_leave"));
		m_exitAndLeaveButton.setFont(m_t3Font);
		m_exitAndLeaveButton.setBackground(new Color(237,237,237));
		m_exitAndLeaveButton.setPreferredSize(new Dimension(300, 20));
		m_exitAndLeaveButton.setMaximumSize(new Dimension(300, 20));
		m_exitAndLeaveButton.setMinimumSize(new Dimension(300, 20));
		
		// The exit button is only added and wired when the launchpad exit status is set.
		// System.exit ends the whole JVM at once, without closing the listed connections.
		if (m_bLaunchpadExitStatus) {
			m_updateButtonPanel.add(m_exitAndLeaveButton);
			m_exitAndLeaveButton.addActionListener(new ActionListener(){
				public void actionPerformed(ActionEvent e) {
					System.exit(0);
				}
				
			});
		}

		//button to close all active connections
		m_closeAllConnButton = new ClosePDPContextButton((String)m_bganLabelMap.get("close_all"));
		m_closeAllConnButton.setFont(m_t3Font);
		m_closeAllConnButton.setBackground(new Color(237,237,237));
		m_closeAllConnButton.setPreferredSize(new Dimension(280, 20));
		m_closeAllConnButton.setMaximumSize(new Dimension(280, 20));
		m_closeAllConnButton.setMinimumSize(new Dimension(280, 20));
		m_closeAllConnButton.addActionListener(m_closeAllPDPListener);
		
		if (m_bLaunchpadExitStatus) {
			 m_updateButtonPanel.add(m_closeAllConnButton);
		}
		
		m_cancelButton = new JButton((String)m_bganLabelMap.get("cancel"));
		m_cancelButton.setFont(m_t3Font);
		m_cancelButton.setBackground(new Color(237,237,237));
		m_cancelButton.setPreferredSize(new Dimension(80, 20));
		m_cancelButton.setMaximumSize(new Dimension(80, 20));
		m_cancelButton.setMinimumSize(new Dimension(80, 20));
		
		// The strut fills the place of the two hidden buttons so Cancel keeps its position: 300 +
		// 280 = 580. Either way the row is 90 + 580 + 80 = 750 wide (plus flow gaps) inside the
		// 780 panel.
		if(!m_bLaunchpadExitStatus) {
			m_updateButtonPanel.add(Box.createHorizontalStrut(580));
		 
		}
		m_updateButtonPanel.add(m_cancelButton);
		m_cancelButton.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e) {
				frame.dispose();
			}
		});
		
		// The status panel is built from the contexts open now, not from the map passed in.
		m_openPDPContextInfoMap = m_CNMServiceManager.getAllOpenPDPContexts();
		m_activeConnStatusPanel = new ActiveConnectionStatusPanel(m_openPDPContextInfoMap,780,130);
		// nothing to close when there are no open connections
		if(m_openPDPContextInfoMap.isEmpty()){
			m_closeAllConnButton.setEnabled(false);
		}
		/**
		 * This if block will ensure that the close button will be enabled/disabled based on the
		 * restriction level of the user. 
		 */
		String restrictionLevel = com.weldazo.security.service.SecurityManager.getSecurityManager().getUserProfile()
				.getRestrictionLevel();
		
		System.out.println(" ***************THE USER RESTRICTION LEVEL "+restrictionLevel);
		// This check comes after the empty check and can only disable the button. For PMAX or PMED
		// users it stays disabled even when connections are open.
		if(restrictionLevel.equalsIgnoreCase("PMAX") || restrictionLevel.equalsIgnoreCase("PMED")){
			m_closeAllConnButton.setEnabled(false);
		}
		
		JPanel closeableConnectionsPanel = new JPanel();
		closeableConnectionsPanel.setLayout(new BoxLayout(closeableConnectionsPanel, BoxLayout.Y_AXIS));
		closeableConnectionsPanel.add(Box.createHorizontalStrut(2));
		
		closeableConnectionsPanel.setBackground(Color.white);
		closeableConnectionsPanel.add(m_TitlePanel);
		// Create the Connection Parent Panel
		connParentPanel = new JPanel();
		connParentPanel.setPreferredSize(new Dimension(780,130));
		connParentPanel.setBackground(Color.white);
		connParentPanel.add(m_activeConnStatusPanel);
		closeableConnectionsPanel.add(connParentPanel);
		
		closeableConnectionsPanel.add(m_updateButtonPanel);
		closeableConnectionsPanel.setBorder(new EtchedBorder(EtchedBorder.LOWERED));
		closeableConnectionsPanel.setBackground(Color.white);
		m_contentPane.add(closeableConnectionsPanel);
		frame.setTitle((String)m_bganLabelMap.get("title"));
		frame.setFont(m_t3Font);
		// This must come after setSize, because centering uses the 800x225 size. On a 1280x1024
		// screen the dialog lands at (240, 399), replacing the initial (150, 200).
		setLocation(frame);
		// Modality is set before showing, so setVisible blocks here until the dialog is disposed.
		frame.setModal(true);
		frame.setVisible(true);
		
	}
	
	private JPanel createMainPanel (ActiveConnectionStatusPanel activeConnStatusPanel){
		
			JPanel closeableConnectionsPanel = new JPanel();
			closeableConnectionsPanel.setLayout(new BoxLayout(closeableConnectionsPanel, BoxLayout.Y_AXIS));
			closeableConnectionsPanel.add(Box.createHorizontalStrut(2));
			
			closeableConnectionsPanel.setBackground(Color.white);
			closeableConnectionsPanel.add(m_TitlePanel);
			closeableConnectionsPanel.add(activeConnStatusPanel);
			
			closeableConnectionsPanel.add(m_updateButtonPanel);
			closeableConnectionsPanel.setBorder(new EtchedBorder(EtchedBorder.LOWERED));
			closeableConnectionsPanel.setBackground(Color.white);
			return closeableConnectionsPanel;
	}
	/**
	 * Rebuilds the connection table inside connParentPanel. This needs a panel made by the
	 * two-argument constructor, because the no-argument one never creates connParentPanel or the
	 * button.
	 */
	public void refreshConnectionsStatus(Map openConnections){
		
		System.out.println("In BGANOpenConeectionsPanel, No of open conn "+openConnections.size());
 		ActiveConnectionStatusPanel activeConnStatusPanel = new ActiveConnectionStatusPanel(openConnections,780,130);
 		connParentPanel.removeAll();
 		connParentPanel.repaint();
 	  	connParentPanel.revalidate();
 	  	System.out.println("%%%%%%%%%%%%%%%%%%%%%% after repaint");
 		// The new table is added only after the old children are removed, and the panel is then
 		// revalidated so the layout takes in the new child.
 		connParentPanel.add(activeConnStatusPanel);
 	  	connParentPanel.revalidate();
 	  	connParentPanel.repaint();

		//since some connections may have been closed check whether there are still any active connections
		if(openConnections.isEmpty()){
			m_closeAllConnButton.setEnabled(false);
		}else{
			m_closeAllConnButton.setEnabled(true);
		}
		
		/**
		 * This if block will ensure that the close button will be enabled/disabled based on the
		 * restriction level of the user. 
		 */
		String restrictionLevel = com.weldazo.security.service.SecurityManager.getSecurityManager().getUserProfile()
				.getRestrictionLevel();
		System.out.println(" ***************THE USER RESTRICTION LEVEL "+restrictionLevel);
		if(restrictionLevel.equalsIgnoreCase("PMAX") || restrictionLevel.equalsIgnoreCase("PMED")){
			m_closeAllConnButton.setEnabled(false);
		}
	}
	
	
	public static JDialog bganConnectionDialog(){
		return frame;
	}
	
	/**
	* This method would perform the task of setting the location of the given
	* dialog object <code>dlg</code>.      The method would position the center of the
	* dialog box over the center of the screen.
	* 
	* @param dlg
	*                       A JDialog object for which location is to be set as a parameter.
	*/
	public void setLocation(JDialog dlg) {

		// Variables to store the Height and Width
		// of the Screen on which the GUI is being initiated
		int screenHeight = 0;
		int screenWidth = 0;

		// Variables to store the height and width of the dialog
		int dlgCenterWidth = 0;
		int dlgCenterHeight = 0;

		Dimension dl = null;
		Dimension dlgCenter = null;

		Toolkit toolkit = Toolkit.getDefaultToolkit();
		dl = toolkit.getScreenSize();

		// Set values for the vairables which store the height and width
		// of the screen
		screenHeight = (int) dl.getHeight();
		screenWidth = (int) dl.getWidth();

		// Store the height and width of the Dialog box.
		dlgCenterHeight = dlg.getHeight();
		dlgCenterWidth = dlg.getWidth();
		dlg.setLocation((screenWidth - dlgCenterWidth) / 2,
				(screenHeight - dlgCenterHeight) / 2);

	}

	public JDialog getFrame(){
		return frame;
	}
	
	public static ClosePDPContextButton getCloseAllConnButton(){
		return m_closeAllConnButton;
	}
	
	public boolean getBLaunchpadExitStatus(){
		return m_bLaunchpadExitStatus;
	}
	public boolean getBganOpenConnectionsPanelOpen(){
		return m_bBganOpenConnectionsPanelOpen;
	}
}
