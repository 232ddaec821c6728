/*
 * Builds and shows the modal TCP PEP settings dialog when its action fires. actionPerformed calls
 * init, which loads the "ConfigureTCPPEPScreen" text map, fills the On/Off combo box in an order
 * based on the session's TCP PEP status, checks terminal details and driver state, and requests
 * version, connection and time values from PEPInterfaceManager. It then either calls createGUI or
 * disables the "TCP Accelerator" menu item. Most state lives in public static fields shared with
 * other classes: WINPEPResponseUpdate writes s_LabelText and s_Period1Text, which createGUI copies
 * into freshly made labels. Closing the window empties the shared combo box so the next init
 * starts without items.
 */
package com.weldazo.pep.ui;

import com.weldazo.commonlib.MessageHandler;
import com.weldazo.nativeresource.win.PEPIOWrapper;
import com.weldazo.pep.Debug;
import com.weldazo.pep.bo.TCPPEPConfig;
import com.weldazo.pep.event.WINTCPPEPListener;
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
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.LookAndFeel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

/**
 * Each action event runs init again, so every opening builds a new dialog.
 */
@SuppressWarnings("serial")
public class TCPPEPScreen extends AbstractAction
{

	/** @uml.property  name="m_Combostatus"*/
	private boolean m_Combostatus;

	/** @uml.property  name="m_PEPStateLabel"*/
	private JLabel m_PEPStateLabel;

	/** @uml.property  name="m_ConnCountLabel"*/
	private JLabel m_ConnCountLabel;

	/** @uml.property  name="m_ConnPeriodLabel"*/
	private JLabel m_ConnPeriodLabel;
	
	/** @uml.property  name="m_ConnPeriod2Label"*/
	private JLabel m_ConnPeriod2Label;
	
	public ImageIcon s_icon;
		
	/** @uml.property  name="m_StatusTitle"*/
	private String m_StatusTitle;

	/** @uml.property  name="m_HelpButton"*/
	private JButton m_HelpButton;

	/** @uml.property  name="m_OkButton"*/
	private JButton m_OkButton;

	/** @uml.property  name="m_CancelButton"*/
	private JButton m_CancelButton;

	
	/**
	 * Recreated on each createGUI call and given the current s_Period1Text.
	 */
	public static JLabel s_ConnPeriod1Label;
	
	/** @uml.property  name="s_ConnCount1Label"*/
	public static JLabel s_ConnCount1Label;

	/** 
     * m_JDialog variable used to display TCP pep settings info.
     * 
     * @uml.property  name="m_JDialog"
     */
    public static JDialog m_JDialog;

    
	public static JButton m_ApplyButton;
    
    /**
     * Stays null in testing mode unless an earlier load filled it, so comboText then falls back to
     * its literal text.
     */
    public static Map s_mapping=null;
    
    public static ImageIcon s_icons[] = new ImageIcon[4];
	
	/**
	 * Created once when the class loads and reused by every dialog, so items and listeners build
	 * up unless they are removed.
	 */
	public static JComboBox s_PEPStateCB = new JComboBox();
	
	/**
	 * Its enabled state is set from TCPPEPConfig each time createGUI runs.
	 */
	public static JTextField s_MemConfigTF = new JTextField(3);
	
	/**
	 * Stays "0" until updateActiveConnections writes the connection count.
	 */
	public static String s_LabelText="0";
	
	/**
	 * Stays "0" until updateTimeActive writes the active time.
	 */
	public static String s_Period1Text="0";
	
	/**
	 * Reset to true at the start of each init and set false when the text map is missing or empty;
	 * when false, init returns before any driver call.
	 */
	private static boolean s_screenReady = true;
	
	private static String s_errorCode;
	
	SetOSLookandFeel lookandfeel=new SetOSLookandFeel();
	
	PepLookAndFeel t_lookAndFeel=new PepLookAndFeel();
	
	LookAndFeel oldLookAndFeel = UIManager.getLookAndFeel();
	
	/** @uml.property  name="m_objTCPPEPScreen"*/
	private static TCPPEPScreen m_objTCPPEPScreen;
	
	/**
	 * Creates the shared instance on first call and returns the same one afterwards.
	 */
	public static TCPPEPScreen getInstanceTCPPEPScreen()
	{
		if(m_objTCPPEPScreen==null)
		{
			m_objTCPPEPScreen= new TCPPEPScreen();	
		}
		return m_objTCPPEPScreen;
	}

	/**
	 * Constructor
	 */
	private TCPPEPScreen()
	{
		
	}
	
	/**
	 * 
	 * @return void
	 * This method is used to add all the GUI elements used in the TCP PEP.
	 * It is used to initialize the TCPPEPScreen.
	 * It checks whether the screen contains the mapping of all the elements and if empty then gives the message.
	 * No values are passed through this method and returns no values.
	 * If there is no files found for the designated path then it reports the error.
	 */
     public void init() {
    	 System.out.println("TCPPEPScreen.init()");
		String s="ConfigureTCPPEPScreen";
		s_screenReady = true;

		// Testing mode skips loading the text map, and createGUI then uses built-in English text.
		if (!Debug.TESTING)
		{
			System.out.println("TCPPEPScreen.init() == Debug.TESTING is false");
			ScreenResourceManager listAllScreenManager = new ScreenResourceManager();
			try
			{
				s_mapping=listAllScreenManager.getScreenElements(s);
			}
			catch(FileNotFoundException e)
			{
				s_screenReady = false;
				System.out.println("Resource file not found");
				s_errorCode = "PEP_0001";
				if (com.weldazo.pep.Debug.DEBUG)
				{                 
	                System.out.println("Screen messages file (ConfigureTCPPEPScreen) TCP PEP configuration is not found.");
				}
				
				MessageHandler messagehandler=MessageHandler.getMessageHandler();
				messagehandler.displayMessage(s_errorCode);
			}

			// The null check covers a first load that threw, where s_mapping was never set.
			if (s_mapping != null && s_mapping.isEmpty())
			{
				s_screenReady = false;
				s_errorCode = "PEP_0002";
				if (com.weldazo.pep.Debug.DEBUG)
				{                 
	                System.out.println("No map entries found for ConfigureTCPPEPScreen.");
				}
				
				MessageHandler messagehandler=MessageHandler.getMessageHandler();
				messagehandler.displayMessage(s_errorCode);
			}
		}
		else
		{
			System.out.println("TCPPEPScreen.init() == Debug.TESTING is true");
		}
	
		SessionInfo objSessionInfo = com.weldazo.security.service.SecurityManager.getSecurityManager().getSessionInfo();
		
		System.out.println("TCPPEPScreen.init() == Registered with network");

		// The session's current state is added first; an empty JComboBox selects its first added
		// item, so for example status true shows "On" selected.
		if(objSessionInfo.isTcpPepStatus() )
		{
			m_Combostatus=true;					
		}
		else
		{
			m_Combostatus=false;
		}
				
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

		// Without terminal details, the menu item is disabled and no dialog is built.
		if(UTDetails.getDetails() != null)
		{
			if(!PEPIOWrapper.dllstatusflag)
			{
				System.out.println("TCPPEPScreen.init() == PEPIOWrapper.dllstatusflag is false");
				// An init result of -1 disables the menu item instead of building the dialog.
				if (PEPInterfaceManager.initResult != -1 )
				{
					System.out.println("Driver status is " + PEPInterfaceManager.initResult);
					// Return if there are any errors occurred; the message was shown above
					if (s_screenReady==false)
					{
						// Leaves the combo items added above in place and shows no dialog.
						return;
					}
										
					// The dialog shows whatever s_LabelText and s_Period1Text hold when createGUI
					// runs.
					PEPInterfaceManager.getInstance().getMajorVersion();
					
					PEPInterfaceManager.getInstance().getMinorVersion();
					
					PEPInterfaceManager.getInstance().getActiveConnections();
					
					PEPInterfaceManager.getInstance().getTimeActive();
					
					// Without TCP PEP support, the combo is rebuilt as Off then On, whatever the
					// session status.
					if (UTDetails.getDetails().isTCPPEPSupport())
					{
						t_lookAndFeel.setNativeLookAndFeel();
						// The shared combo was created under an earlier look and feel, so its UI
						// is refreshed after switching to the native one.
						SwingUtilities.updateComponentTreeUI(s_PEPStateCB);
						createGUI();	
					}
					else
					{
						t_lookAndFeel.setNativeLookAndFeel();
						if (PEPInterfaceManager.initResult != -1 )
						{
							if(s_PEPStateCB != null)
							{
								s_PEPStateCB.removeAllItems();
							}
							
							s_PEPStateCB.addItem(comboText("off", "Off"));
							s_PEPStateCB.addItem(comboText("on", "On"));
							
							SwingUtilities.updateComponentTreeUI(s_PEPStateCB);
							
							createGUI();
						}
						else
						{
							com.weldazo.menu.MenuZoneUI.menus.get("TCP Accelerator").setEnabled(false);
						}
					}
				}
				else
				{
					System.out.println("Driver status is " + PEPInterfaceManager.initResult);					
					com.weldazo.menu.MenuZoneUI.menus.get("TCP Accelerator").setEnabled(false);
				}
			}
			else
			{
				System.out.println("TCPPEPScreen.init() == Set menu item disabled ");
				com.weldazo.menu.MenuZoneUI.menus.get("TCP Accelerator").setEnabled(false);
			}
		}
		else
		{
			System.out.println("TCPPEPScreen.init() == No UT Details Set menu item disabled ");
			com.weldazo.menu.MenuZoneUI.menus.get("TCP Accelerator").setEnabled(false);
			com.weldazo.menu.MenuZoneUI.menus.get("TCP Accelerator").setEnabled(false);
		}
	
}

	/**
	 * 
	 * @return void
	 * Window component is created for TCP Active connection.
	 * Used to show all the information accordingly.
	 * It returns no values and no values are passed through this method.
	 * It basically brings the view of connections.
	 */
	
	private void createGUI()
	{
		
		JPanel mainPanel = new JPanel();
		
		mainPanel.setPreferredSize(new Dimension(300,100));
		mainPanel.setMaximumSize(new Dimension(300,100));
		mainPanel.setMinimumSize(new Dimension(300,100));
		
		JPanel activesPanel = new JPanel();
		activesPanel.setPreferredSize(new Dimension(200,100));
		activesPanel.setMaximumSize(new Dimension(200,100));
		activesPanel.setMinimumSize(new Dimension(200,100));
		
		JPanel bottomPanel = new JPanel();
		bottomPanel.setPreferredSize(new Dimension(300,100));
		bottomPanel.setMaximumSize(new Dimension(300,100));
		bottomPanel.setMinimumSize(new Dimension(300,100));
		
		// New labels are made on every call, holding the latest shared text values.
		s_ConnCount1Label = new JLabel("0");
		s_ConnCount1Label.setFont(com.weldazo.commonlib.ConstantClass.T3FONT);
	    s_ConnCount1Label.setText(s_LabelText);	    
	    
	    s_ConnPeriod1Label = new JLabel("0");
	    s_ConnPeriod1Label.setText(s_Period1Text);
	    
		JPanel statePanel = new JPanel(new FlowLayout(FlowLayout.LEFT,15,15));
		statePanel.setPreferredSize(new Dimension(430,120));
		statePanel.setBorder(new CompoundBorder(new EmptyBorder(0,1,0,0), new EtchedBorder()));
		
		JPanel parameterPanel = new JPanel();
		parameterPanel.setPreferredSize(new Dimension(420,60));
		parameterPanel.setMaximumSize(new Dimension(420,60));
		parameterPanel.setMinimumSize(new Dimension(420,60));
		
		JPanel buttonPanel = new JPanel();
		buttonPanel.setPreferredSize(new Dimension(420,40));
		buttonPanel.setMaximumSize(new Dimension(420,40));
		buttonPanel.setMinimumSize(new Dimension(420,40));
		buttonPanel.setBorder(new CompoundBorder(new EmptyBorder(0,1,1,0), new EtchedBorder()));
		
		JPanel activeCntPanel = new JPanel(new FlowLayout(FlowLayout.LEFT ));
		activeCntPanel.setPreferredSize(new Dimension(40,40));
		
		JPanel activesIcPanel = new JPanel(new FlowLayout(FlowLayout.LEFT ));
		activesIcPanel.setPreferredSize(new Dimension(40,40));
		//		 by default choose one native look and feel for TCP PEP
		t_lookAndFeel.setNativeLookAndFeel();
		
		// A new dialog owned by the launch pad's main frame is made on each call, and the static
		// field points to it.
		m_JDialog = new JDialog(LaunchPadUI.getLaunchPadUI().getMainFrame());
		
		bottomPanel.setLayout(new BoxLayout(bottomPanel,BoxLayout.Y_AXIS));
		buttonPanel.setLayout(new BoxLayout(buttonPanel,BoxLayout.X_AXIS));
		parameterPanel.setLayout(new BoxLayout(parameterPanel,BoxLayout.X_AXIS));
  	   	mainPanel.setLayout(new BoxLayout(mainPanel,BoxLayout.Y_AXIS));
		s_MemConfigTF.setEnabled(TCPPEPConfig.getInstance().getEnabled());
		
		// Outside testing mode, each label and button text comes from s_mapping by key.
		if(!Debug.TESTING)
	    {
			m_JDialog.setTitle((String)s_mapping.get("title1"));
			m_PEPStateLabel = new JLabel("<html>"+(String)s_mapping.get("state")+"</html>");
			m_ConnCountLabel= new JLabel((String)s_mapping.get("connections"));
			m_ConnPeriodLabel= new JLabel(((String)s_mapping.get("active")).trim());
			m_ConnPeriod2Label= new JLabel((String)s_mapping.get("minutes"));
			m_HelpButton = new JButton((String)s_mapping.get("help"));
			m_OkButton = new JButton((String)s_mapping.get("ok"));
			m_CancelButton = new JButton((String)s_mapping.get("cancel"));
			m_ApplyButton = new JButton((String)s_mapping.get("apply"));
			m_StatusTitle = (String)s_mapping.get("status");
	    }
		else
		{
			m_JDialog.setTitle("TCP PEP");
			m_PEPStateLabel = new JLabel("TCP PEP State :");
			m_ConnCountLabel= new JLabel("Active Connections :");
			m_ConnPeriodLabel= new JLabel("Active For :");
			m_ConnPeriod2Label= new JLabel("Minutes");
			m_HelpButton = new JButton("?");
			m_OkButton = new JButton("OK");
			m_CancelButton = new JButton("Cancel");
			m_ApplyButton = new JButton("Apply");
			m_StatusTitle = "Status";
		}

		// Forcibly setting the common font on all labels and buttons
		m_PEPStateLabel.setFont(com.weldazo.commonlib.ConstantClass.T3FONT);
		m_ConnCountLabel.setFont(com.weldazo.commonlib.ConstantClass.T3FONT);
		m_ConnPeriodLabel.setFont(com.weldazo.commonlib.ConstantClass.T3FONT);
		m_ConnPeriod2Label.setFont(com.weldazo.commonlib.ConstantClass.T3FONT);
		m_HelpButton.setFont(com.weldazo.commonlib.ConstantClass.T3FONT);
		m_OkButton.setFont(com.weldazo.commonlib.ConstantClass.T3FONT);
		m_CancelButton.setFont(com.weldazo.commonlib.ConstantClass.T3FONT);
		m_ApplyButton.setFont(com.weldazo.commonlib.ConstantClass.T3FONT);
		// Setting the Action String for help, OK and Cancel Buttons
		m_HelpButton.setActionCommand("help");
		m_OkButton.setActionCommand("ok");
		m_CancelButton.setActionCommand("cancel");

		m_JDialog.setResizable(false);
		// Make other screens / windows non editable while this screen is displayed.
		m_JDialog.setModal(true);
		// Centering below uses this 420 by 110 size, because pack runs later; on a 1920 by 1080
		// screen the dialog is placed at (750, 485).
		m_JDialog.setSize(new Dimension(420,110));
                
                // Set position of the dialog window
                setLocation(m_JDialog);
                EtchedBorder devicePropsEtchedBorder = new EtchedBorder(EtchedBorder.LOWERED);
                TitledBorder deviceTitleBorder = new TitledBorder(devicePropsEtchedBorder, this.m_StatusTitle, TitledBorder.LEFT, TitledBorder.TOP);
	    
		activeCntPanel.add(m_ConnCountLabel);
		activeCntPanel.add(s_ConnCount1Label);
		activesIcPanel.add(m_ConnPeriodLabel);
		activesIcPanel.add(s_ConnPeriod1Label);
		activesIcPanel.add(m_ConnPeriod2Label);
		
		s_PEPStateCB.setEnabled(true);
		m_OkButton.setEnabled(true);
			    
		statePanel.add(m_PEPStateLabel);
		statePanel.add(s_PEPStateCB);

		
		buttonPanel.add(Box.createHorizontalStrut(3));
		buttonPanel.add(m_HelpButton);
		buttonPanel.add(Box.createGlue());
		buttonPanel.add(m_OkButton);
		buttonPanel.add(Box.createHorizontalStrut(3));
		buttonPanel.add(m_CancelButton);
		buttonPanel.add(Box.createHorizontalStrut(3));
		SwingUtilities.updateComponentTreeUI(mainPanel);

		// Each button gets its own WINTCPPEPListener instance.
		m_OkButton.addActionListener(new WINTCPPEPListener());
		m_CancelButton.addActionListener(new WINTCPPEPListener());
		m_HelpButton.addActionListener(new WINTCPPEPListener());
		// The combo box outlives each dialog, so an earlier ComboListener is removed first;
		// otherwise each opening would add one more.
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
		
		bottomPanel.add(Box.createVerticalStrut(1));
		bottomPanel.add(statePanel);
				
		bottomPanel.add(Box.createVerticalStrut(0));
		parameterPanel.add(bottomPanel);
		mainPanel.add(parameterPanel);
		
		
		mainPanel.add(Box.createVerticalStrut(1));
		mainPanel.add(buttonPanel);
		m_JDialog.getContentPane().add(mainPanel);
		// pack resizes the dialog to its preferred size after centering, so the 420 by 110 size
		// set earlier does not last.
		m_JDialog.pack();
		m_JDialog.toFront();
		// Because the dialog is modal, this call blocks until the dialog is closed.
		m_JDialog.setVisible(true);
		// Runs only after the modal dialog closes and switches back to the OS look and feel.
		lookandfeel.SetOSLook();
	}
	/**
	 * Returns the mapped text when a map is loaded, so a loaded map without the key gives a null
	 * item; without a map it returns the fallback literal.
	 */
	private static String comboText(String key, String fallback)
	{
		return s_mapping != null ? (String) s_mapping.get(key) : fallback;
	}
    
    /**
     * Centers the dialog on the screen by halving the difference between screen size and the
     * dialog's current size.
     */
    private void setLocation(JDialog jdiag) 
    {
        int currFrameX, currFrameY;
        int initXLoc;
        int initYLoc;
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        initYLoc = (int) screenSize.getHeight();
        initXLoc = (int) screenSize.getWidth();
        currFrameX = (initXLoc - jdiag.getWidth()) / 2;
        currFrameY = (initYLoc - jdiag.getHeight()) / 2;        
        jdiag.setLocation(currFrameX, currFrameY);
        
    }
	/**
	 * 
	 * @return void
	 * Adds a window listener that clears the state combo box and disposes
	 * the dialog when the window is closed.
	 * No return type and no values are passed through this method.
	 */
    private void addWindowClosingHandler()
    {
            m_JDialog.addWindowListener(new WindowAdapter()
            {
                public void windowClosing(WindowEvent e) {
                    // Emptying the shared combo box stops the next init from adding a second set
                    // of On/Off items.
                    s_PEPStateCB.removeAllItems();
                    m_JDialog.dispose();
                }
            });
    }

	/**
	 * Creates an instance without running init, requests alarms and exits.
	 */
	public static void main(String[] args) 
	{	
		new TCPPEPScreen();
		PEPInterfaceManager.getInstance().getAlarms();
		System.exit(0);
	}

/**
 * Every action event rebuilds and shows the dialog through init.
 */
public void actionPerformed(ActionEvent actionEvent) 
{
    init();
}
	
}
