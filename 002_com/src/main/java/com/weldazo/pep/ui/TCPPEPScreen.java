/*
 * Shows a modal dialog that turns TCP PEP on or off and displays its active connection count and
 * active time. A single shared instance, reached through getInstanceTCPPEPScreen, acts as a Swing
 * action. Each actionPerformed calls init, which loads the screen's text mapping, fills the shared
 * state combo box and checks driver and user-type support. init then builds the dialog in
 * createGUI, stops with an error message, or disables the "TCP accelerator" menu item. Most
 * widgets and texts are static, so they outlive each dialog, and the window-closing handler
 * empties the combo box so the next opening refills it.
 */
package com.weldazo.pep.ui;

import com.weldazo.commonlib.MessageHandler;
import com.weldazo.gps.service.GPSManager;
import com.weldazo.menu.MenuZoneUI;
import com.weldazo.nativeresource.win.PEPIOWrapper;
import com.weldazo.pep.Debug;
import com.weldazo.pep.bo.TCPPEPConfig;
import com.weldazo.pep.event.TCPPEPListener;
import com.weldazo.pep.service.PEPInterfaceManager;
import com.weldazo.pep.service.PepLookAndFeel;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.security.bo.SessionInfo;
import com.weldazo.startup.ui.LaunchPadUI;
import com.weldazo.ut.UTDetails;
import com.weldazo.util.ui.SetOSLookandFeel;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.FileNotFoundException;
import java.util.Map;

import javax.swing.AbstractAction;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.LookAndFeel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

public class TCPPEPScreen extends AbstractAction
{
	/**
	 * Mirrors the session's TCP PEP status and decides which option init adds first, and therefore
	 * which one the combo box shows as selected.
	 */
	private boolean m_Combostatus;

	private JLabel m_PEPStateLabel;

	private JLabel m_MemConfigLabel;

	private JLabel m_MemRangeLabel;

	private JLabel m_MemConfig1Label;

	private JLabel m_ConnCountLabel;

	private JLabel m_ConnPeriodLabel;

	private JLabel m_ConnPeriod2Label;

	public ImageIcon s_icon;

	private String m_StatusTitle;

	private JButton m_HelpButton;

	private JButton m_OkButton;

	private JButton m_CancelButton;
			
	/**
	 * These value labels are rebuilt in every createGUI call from s_Period1Text and s_LabelText,
	 * so those strings, not the labels, carry the shown numbers from one opening to the next.
	 */
	public static JLabel s_ConnPeriod1Label;

	public static JLabel s_ConnCount1Label;

	public static JDialog m_JDialog;

	public static JButton m_ApplyButton;

	/**
	 * Screen text keyed by element name and loaded in init. It stays null when Debug.TESTING is
	 * set and no earlier load happened, which makes comboText fall back to literal texts.
	 */
	public static Map s_mapping = null;

	public static ImageIcon[] s_icons = new ImageIcon[4];

	/**
	 * Shared across openings. init appends items and the window-closing handler clears them, so
	 * each opening must start from an empty list to avoid duplicate entries.
	 */
	public static JComboBox s_PEPStateCB = new JComboBox();

	public static JTextField s_MemConfigTF = new JTextField(3);
	
	public static String s_LabelText = "0";
	
	public static String s_Period1Text = "0";

	/**
	 * Cleared when the text mapping is missing or empty; init then shows s_errorCode and returns
	 * before any dialog is built.
	 */
	private static boolean s_screenReady = true;

	private static String s_errorCode;

	SetOSLookandFeel lookandfeel = new SetOSLookandFeel();

	PepLookAndFeel t_lookAndFeel = new PepLookAndFeel();

	LookAndFeel oldLookAndFeel = UIManager.getLookAndFeel();

	private static TCPPEPScreen m_objTCPPEPScreen;

	/**
	 * Lazily creates the single instance on the first call. Later calls return the same object, so
	 * fields such as the buttons are reused and replaced by each createGUI.
	 */
	public static TCPPEPScreen getInstanceTCPPEPScreen()
	{
		if (m_objTCPPEPScreen == null)
			m_objTCPPEPScreen = new TCPPEPScreen();
		return m_objTCPPEPScreen;
	}

	private TCPPEPScreen()
	{
	}

	/**
	 * Runs on every activation of the action. Text loading and combo filling happen before the
	 * driver and support checks decide whether a dialog appears.
	 */
	public void init()
	{


		String screenName = "ConfigureTCPPEPScreen";
		s_screenReady = true;
		if (!Debug.TESTING)// if testing is true //messages not read
		{
			ScreenResourceManager mgr = new ScreenResourceManager();
			try
			{
				s_mapping = mgr.getScreenElements(screenName);
			}
			catch (FileNotFoundException ex)
			{
				// A missing resource file marks the screen unusable and shows PEP_0001. The combo
				// box is still filled below, but the dialog is not built later.
				s_screenReady = false;
				System.out.println("Resource file not found");
				s_errorCode = "PEP_0001";
				if (Debug.DEBUG)
				{
					System.out.println(
							"Screen messages file (ConfigureTCPPEPScreen) TCP PEP configuration is not found.");
				}
				MessageHandler.getMessageHandler().displayMessage(s_errorCode);
			}

			// A mapping that loaded but holds no entries also counts as unusable and is reported
			// as PEP_0002.
			if (s_mapping != null && s_mapping.isEmpty())
			{
				s_screenReady = false;
				s_errorCode = "PEP_0002";
				if (Debug.DEBUG)
				{
					System.out.println("No map entries found for ConfigureTCPPEPScreen.");
				}
				MessageHandler.getMessageHandler().displayMessage(s_errorCode);
			}
		}

		SessionInfo sessionInfo = com.weldazo.security.service.SecurityManager.getSecurityManager().getSessionInfo();
		// Combo items are added here only when GPS registration is active; otherwise createGUI
		// adds a single disabled off entry.
		if (GPSManager.getManager().getRegistrationStatus())
		{

			if(sessionInfo.isTcpPepStatus())
			{
				m_Combostatus = true;
			}
			else
			{
				m_Combostatus = false;
			}
			
			// A JComboBox selects the first item added to an empty list. Listing the current state
			// first makes the dialog open showing it, e.g. status on gives [On, Off] with On
			// selected.
			if (m_Combostatus)
			{
				s_PEPStateCB.addItem(comboText("on", "On"));
				s_PEPStateCB.addItem(comboText("off", "Off"));
			}
			else
			{
				s_PEPStateCB.addItem(comboText("off", "Off"));
				s_PEPStateCB.addItem(comboText("on", "On"));
			}
		}


		// The dialog is offered only when user-type details exist, the native flag is unset and
		// the driver init result is not -1. Every other path disables the TCP accelerator menu
		// item.
		if (UTDetails.getDetails() != null && !PEPIOWrapper.dllstatusflag)
		{
			if(PEPInterfaceManager.initResult!=-1){
				System.out.println("Driver status is "+PEPInterfaceManager.initResult);
				// A failed text load stops here after showing the stored error code again, before
				// the driver queries or any window.
				if (s_screenReady != true)
				{
					MessageHandler.getMessageHandler().displayMessage(s_errorCode);
					return;
				}
				PEPInterfaceManager.getInstance().getMajorVersion();
				PEPInterfaceManager.getInstance().getMinorVersion();
				PEPInterfaceManager.getInstance().getActiveConnections();
				PEPInterfaceManager.getInstance().getTimeActive();
				
				// With TCP PEP support the combo keeps the order chosen above. Without it the list
				// is reset to Off then On, so Off is selected whatever the session status.
				if (UTDetails.getDetails().isTCPPEPSupport())
				{
					// if user type has(strategy), onlyscreen will be enabled
					t_lookAndFeel.setNativeLookAndFeel();
					SwingUtilities.updateComponentTreeUI(s_PEPStateCB);
					createGUI();
				}
				else
				{
					t_lookAndFeel.setNativeLookAndFeel();
					if(PEPInterfaceManager.initResult!=-1){
						if (s_PEPStateCB != null)
						{
							s_PEPStateCB.removeAllItems();
						}
	
						s_PEPStateCB.addItem(comboText("off", "Off"));
						s_PEPStateCB.addItem(comboText("on", "On"));
						SwingUtilities.updateComponentTreeUI(s_PEPStateCB);
						createGUI();
					}else{
						((JMenuItem) MenuZoneUI.menus.get("TCP accelerator")).setEnabled(false);
					}
				}
			}else{
				System.out.println("Driver status is "+PEPInterfaceManager.initResult);
				((JMenuItem) MenuZoneUI.menus.get("TCP accelerator")).setEnabled(false);
			}
		}
		else
		{
			((JMenuItem) MenuZoneUI.menus.get("TCP accelerator")).setEnabled(false);
		}
	}

	private void createGUI()
	{
		JPanel mainPanel = new JPanel();
		// Fixed sizes keep BoxLayout from stretching these panels; the dialog itself is set to the
		// same 420 by 150 further down.
		mainPanel.setPreferredSize(new Dimension(420, 150));
		mainPanel.setMaximumSize(new Dimension(420, 150));
		mainPanel.setMinimumSize(new Dimension(420, 150));

		JPanel getPanel = new JPanel();
		getPanel.setPreferredSize(new Dimension(200, 100));
		getPanel.setMaximumSize(new Dimension(200, 100));
		getPanel.setMinimumSize(new Dimension(200, 100));

		JPanel setPanel = new JPanel();
		setPanel.setPreferredSize(new Dimension(200, 100));
		setPanel.setMaximumSize(new Dimension(200, 100));
		setPanel.setMinimumSize(new Dimension(200, 100));

		s_ConnCount1Label = new JLabel("0");
		s_ConnCount1Label.setText(s_LabelText);
		s_ConnPeriod1Label = new JLabel("0");
		s_ConnPeriod1Label.setText(s_Period1Text);

		JPanel statePanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
		statePanel.setPreferredSize(new Dimension(430, 40));

		JPanel commonPanel = new JPanel();
		commonPanel.setPreferredSize(new Dimension(420, 100));
		commonPanel.setMaximumSize(new Dimension(420, 100));
		commonPanel.setMinimumSize(new Dimension(420, 100));

		JPanel actionPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
		actionPanel.setPreferredSize(new Dimension(420, 50));
		actionPanel.setMaximumSize(new Dimension(420, 50));
		actionPanel.setMinimumSize(new Dimension(420, 50));

		JPanel connectionPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
		connectionPanel.setPreferredSize(new Dimension(40, 40));

		JPanel activePanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
		activePanel.setPreferredSize(new Dimension(40, 40));


		t_lookAndFeel.setNativeLookAndFeel();
		m_JDialog = new JDialog(LaunchPadUI.getLaunchPadUI().getMainFrame());
		setPanel.setLayout(new BoxLayout(setPanel, BoxLayout.Y_AXIS));
		getPanel.setLayout(new BoxLayout(getPanel, BoxLayout.Y_AXIS));
		actionPanel.setLayout(new BoxLayout(actionPanel, BoxLayout.X_AXIS));
		commonPanel.setLayout(new BoxLayout(commonPanel, BoxLayout.X_AXIS));

		mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.Y_AXIS));

		s_MemConfigTF.setEnabled(TCPPEPConfig.getInstance().getEnabled());

		// Outside testing every visible text comes from s_mapping by element key; in testing,
		// literal English texts are used instead.
		if (!Debug.TESTING)
		{
			m_JDialog.setTitle((String) s_mapping.get("title1"));
			m_PEPStateLabel = new JLabel((String) s_mapping.get("state"));
			m_ConnCountLabel = new JLabel((String) s_mapping.get("connections"));
			m_ConnPeriodLabel = new JLabel(((String) s_mapping.get("active")).trim());
			m_ConnPeriod2Label = new JLabel((String) s_mapping.get("minutes"));

			m_HelpButton = new JButton((String) s_mapping.get("help"));
			m_OkButton = new JButton((String) s_mapping.get("ok"));
			m_CancelButton = new JButton((String) s_mapping.get("cancel"));
			m_ApplyButton = new JButton((String) s_mapping.get("apply"));

			m_StatusTitle = (String) s_mapping.get("status");
		}
		else
		{
			m_JDialog.setTitle("TCP PEP");
			m_PEPStateLabel = new JLabel("TCP PEP State :");
			m_ConnCountLabel = new JLabel("Active Connections :");
			m_ConnPeriodLabel = new JLabel("Active For :");
			m_ConnPeriod2Label = new JLabel("Minutes");

			m_HelpButton = new JButton("?");
			m_OkButton = new JButton("OK");
			m_CancelButton = new JButton("Cancel");
			m_ApplyButton = new JButton("Apply");

			m_StatusTitle = "Status";
		}

		m_HelpButton.setPreferredSize(new Dimension(80, 25));
		m_HelpButton.setMaximumSize(new Dimension(80, 25));

		m_OkButton.setPreferredSize(new Dimension(80, 25));
		m_OkButton.setMaximumSize(new Dimension(80, 25));

		m_CancelButton.setPreferredSize(new Dimension(80, 25));
		m_CancelButton.setMaximumSize(new Dimension(80, 25));

		m_ApplyButton.setPreferredSize(new Dimension(80, 25));
		m_ApplyButton.setMaximumSize(new Dimension(80, 25));

		m_HelpButton.setActionCommand("help");
		m_OkButton.setActionCommand("ok");
		m_CancelButton.setActionCommand("cancel");
		m_ApplyButton.setActionCommand("apply");

		// Apply starts disabled, then the registration check below enables it together with OK and
		// the combo box.
		m_ApplyButton.setEnabled(false);
		m_JDialog.setResizable(false);
		// Modal, so setVisible(true) at the end blocks this call until the dialog is closed.
		m_JDialog.setModal(true);
		m_JDialog.setSize(new Dimension(420, 150));

		// Centring runs after setSize and before pack, so it uses 420 by 150: on a 1920 by 1080
		// screen the corner goes to (750, 465).
		setLocation(m_JDialog);

		EtchedBorder etchedBorder = new EtchedBorder(EtchedBorder.LOWERED);
		TitledBorder StatusBorder = new TitledBorder(etchedBorder, m_StatusTitle,
				TitledBorder.LEFT, TitledBorder.TOP);

		getPanel.setBorder(StatusBorder);

		connectionPanel.add(m_ConnCountLabel);
		connectionPanel.add(s_ConnCount1Label);
		activePanel.add(m_ConnPeriodLabel);
		activePanel.add(s_ConnPeriod1Label);
		activePanel.add(m_ConnPeriod2Label);
		
		if(GPSManager.getManager().getRegistrationStatus())
		{
			s_PEPStateCB.setEnabled(true);
			m_OkButton.setEnabled(true);
			m_ApplyButton.setEnabled(true);
		}
		else
		{
			// Unregistered users see a disabled entry taken from the mapping's off key, with OK
			// and Apply switched off so nothing can be changed.
			s_PEPStateCB.addItem((String) s_mapping.get("off"));
			s_PEPStateCB.setEnabled(false);
			m_OkButton.setEnabled(false);
			m_ApplyButton.setEnabled(false);
		}

		statePanel.add(m_PEPStateLabel);
		statePanel.add(s_PEPStateCB);

		actionPanel.add(Box.createHorizontalStrut(20));
		actionPanel.add(m_HelpButton);
		m_HelpButton.setEnabled(false);
		actionPanel.add(Box.createHorizontalStrut(20));
		actionPanel.add(m_OkButton);
		actionPanel.add(Box.createHorizontalStrut(20));
		actionPanel.add(m_CancelButton);
		actionPanel.add(Box.createHorizontalStrut(20));
		actionPanel.add(m_ApplyButton);
		actionPanel.add(Box.createGlue());

		SwingUtilities.updateComponentTreeUI(mainPanel);

		// Each button gets its own listener object; the action commands set above identify which
		// button fired.
		m_OkButton.addActionListener(new TCPPEPListener());
		m_CancelButton.addActionListener(new TCPPEPListener());
		m_HelpButton.addActionListener(new TCPPEPListener());
		m_ApplyButton.addActionListener(new TCPPEPListener());
		// Any ComboListener left from an earlier opening is removed first, because the combo box
		// is static and would otherwise carry one extra listener per past opening.
		ActionListener[] comboListeners = s_PEPStateCB.getActionListeners();
		for (int i = 0; i < comboListeners.length; i++)
		{
			if (comboListeners[i] instanceof ComboListener)
			{
				s_PEPStateCB.removeActionListener(comboListeners[i]);
			}
		}
		s_PEPStateCB.addActionListener(new ComboListener());

		addWindowClosingHandler();


		getPanel.add(connectionPanel);
		getPanel.add(Box.createVerticalStrut(5));
		getPanel.add(activePanel);

		setPanel.add(Box.createVerticalStrut(10));
		setPanel.add(statePanel);
		setPanel.add(Box.createVerticalStrut(35));
		setPanel.add(actionPanel);

		commonPanel.add(getPanel);
		commonPanel.add(setPanel);

		mainPanel.add(commonPanel);
		mainPanel.add(Box.createVerticalStrut(5));
		// Adding actionPanel here moves it out of setPanel, since a Swing component has only one
		// parent; the buttons end up below commonPanel.
		mainPanel.add(actionPanel);

		m_JDialog.getContentPane().add(mainPanel);
		// pack resizes the dialog to its panels' preferred sizes after it was already centred with
		// the fixed size.
		m_JDialog.pack();
		
		m_JDialog.toFront();

		m_JDialog.setVisible(true);
	}
	/**
	 * Returns the mapped text for key, or fallback when no mapping was loaded; a loaded mapping
	 * that lacks key gives null.
	 */
	private static String comboText(String key, String fallback)
	{
		return s_mapping != null ? (String) s_mapping.get(key) : fallback;
	}

	/**
	 * Centres the dialog using its current size: each offset is half the spare space, e.g. (1366 -
	 * 420) / 2 = 473 for the left edge.
	 */
	private void setLocation(JDialog aDialog)
	{		
		Toolkit t=null;
		Dimension d=null;
		t=Toolkit.getDefaultToolkit();
		d=t.getScreenSize();
		int nScreenHeight=(int)d.getHeight();
		int nScreenWidth=(int)d.getWidth();
		
		int nFrameHeight=aDialog.getHeight();
		int nFrameWidth=aDialog.getWidth();		
		
		aDialog.setLocation((nScreenWidth-nFrameWidth)/2, (nScreenHeight-nFrameHeight)/2);	
		
	}
	/**
	 * Closing from the title bar empties the shared combo box, so the next init starts from an
	 * empty list, and then disposes the dialog.
	 */
	private void addWindowClosingHandler()
	{
		m_JDialog.addWindowListener(new WindowAdapter()
		{public void windowClosing(WindowEvent we)
			{
				s_PEPStateCB.removeAllItems();
				m_JDialog.dispose();
			} 
		});
	}

	/**
	 * Standalone entry point that builds an instance, asks the interface manager for alarms once
	 * and exits the JVM.
	 */
	public static void main(String args[])
	{
		new TCPPEPScreen();
		PEPInterfaceManager pepIntMgr = PEPInterfaceManager.getInstance();
		pepIntMgr.getAlarms();
		System.exit(0);
	}

	/**
	 * Every activation runs init again, which may build and show a new dialog.
	 */
	public void actionPerformed(ActionEvent e)
	{
		init();

	}

}
