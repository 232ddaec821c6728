package com.weldazo.startup.ui;

import com.weldazo.cif.service.DisconnectNotification;
import com.weldazo.cnm.service.CNMServiceManager;
import com.weldazo.cnm.service.ConnectionManager;
import com.weldazo.commonlib.BackgroundPanel;
import com.weldazo.commonlib.ConstantClass;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.commonlib.RoundPanelUI;
import com.weldazo.exception.ErrorActor;
import com.weldazo.exception.ErrorMessageHolder;
import com.weldazo.exception.ErrorMessageNotifier;
import com.weldazo.exception.ErrorObject;
import com.weldazo.log.service.LogController;
import com.weldazo.log.service.LogMessageDisplay;
import com.weldazo.menu.MenuZoneUI;
import com.weldazo.plugin.ui.ATCommandTestScreen;
import com.weldazo.resourcemgt.ResourceManager;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.sht.service.ShutdownManager;
import com.weldazo.startup.bo.SignalStrengthInfo;
import com.weldazo.startup.event.CancelSearchAction;
import com.weldazo.startup.event.ControlButtonsListener;
import com.weldazo.startup.event.SearchAgainAction;
import com.weldazo.startup.model.SignalStrengthGraphModel;
import com.weldazo.startup.service.StartupManager;
import com.weldazo.toolbar.ui.ToolbarZoneUI;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.KeyStroke;
import javax.swing.MenuElement;
import javax.swing.MenuSelectionManager;
import javax.swing.SwingUtilities;

/**
 * <P>
 * The LaunchPadUI class have all the UI rendered to the screen this primarily
 * have the main window and all the control frames.
 */
public class LaunchPadUI implements ErrorActor, DisconnectNotification 
{
	private static StartupManager startupManager = StartupManager.getStartupManager();
	
	private LogController logController = null;
	 
	/**
	 * Reference to Menu Zone panel.
	 */
	private static MenuZoneUI               s_stMenuZone;

	/**
	 * Reference to Toolbar Zone panel.
	 */
	private static ToolbarZoneUI            s_stToolbarZone;

	/**
	 * Reference to Status Zone panel.
	 */
	private static StatusZoneUI             s_stStatusZone;

	/**
	 * Main frame which acts as a container for other top level components.
	 */
	private static JFrame                   s_stJFrame;
	

	
	/**
	 * A common panel for all kinds of UI other than Connect window.
	 */
	private static RoundPanelUI s_controlPanel;
	
	/**
	 * Panel to hold both the Toolbar and the control panel, which is part of JFrame.
	 */
	private static JPanel						roundPanel = null;
	
	/**
	 * Panel to hold the Toolbar.
	 */
	private JPanel 							toolbarPanel;
	
	private static LaunchPadUI launchPadUI = null;
	
	private Map<String,String> screenResources = new HashMap<String,String>();
	
	public static LineChartComponent chartComponent = new LineChartComponent();

	/**
	 * This class implements all the main level arrangements for the GUI screen.
	 * Creates the frame, tool bar, status bar and menus of all the available Commands
	 */
	private LaunchPadUI() 
	{
		// Loading Language property files
		try
		{
			// If the file is missing, screenResources stays the empty map, so every label lookup
			// later returns null.
			screenResources=ScreenResourceManager.getScreenElements("LaunchPad");
		} catch (FileNotFoundException e)
		{
			MessageHandler.getMessageHandler().displayMessage(e.getMessage(),"LaunchPad");
		}

		try 
		{
			logController = LogController.getLogController();
		} 
		catch (IOException e) 
		{
			e.printStackTrace();
		}

		// s_stMenuZone is set before createLaunchPadFrame runs, and that method calls
		// getLaunchPadUI() while launchPadUI is still null, so a second instance is constructed;
		// this check makes that instance return here instead of building another frame and
		// recursing.
		if (s_stMenuZone != null) 
		{
			return;
		}

		// Must stay ahead of createLaunchPadFrame, which builds its menu bar from s_stMenuZone;
		// the early return above also depends on it being non-null.
		s_stMenuZone = new MenuZoneUI();
		s_stToolbarZone = com.weldazo.toolbar.ui.ToolbarZoneUI.getToolbarZoneUI();
		s_stStatusZone = StatusZoneUI.getStatusZoneUI();
		s_stJFrame = createLaunchPadFrame();
		
		s_stJFrame.getRootPane().setFocusable(true);
		s_stJFrame.getRootPane().grabFocus();
		s_stJFrame.getRootPane().setFocusCycleRoot(true);
		// Ctrl+Shift+T opens the AT command test screen, but only while connected to the UT;
		// failures are printed, not shown to the user.
		s_stJFrame.getRootPane().getInputMap().put(
				KeyStroke.getKeyStroke(KeyEvent.VK_T, MouseEvent.CTRL_MASK | MouseEvent.SHIFT_MASK),
				"check");
		
		s_stJFrame.getRootPane().getActionMap().put("check",
				new AbstractAction() {
					private static final long serialVersionUID = 1L;

					public void actionPerformed(ActionEvent ae) {
						try {
							if (startupManager.isConnectedToUT()) {
								new ATCommandTestScreen().createGUI();

							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});
		
		chartComponent.setSize(600,250);
		
		// Polls the signal strength every 5 seconds and redraws the graph
		Thread thread = new Thread(new Runnable() 
		{
			
			public void run() 
			{
				// The loop never exits. Every 5 s it samples only once the first signal has
				// arrived, and it repaints only when getGraphics is non-null, which means the
				// chart is displayable.
				while (true)
				{
					try
					{
						Thread.sleep(5000);
					}
					catch (Exception e)
					{
						e.printStackTrace();
					}
					if (StartupManager.getStartupManager().receivedFirstSignal)
					{
						SignalStrengthInfo signalStrengthinfo =
								new SignalStrengthInfo(new Double(StartupManager.getStartupManager().getSignalStrength()));
						SignalStrengthGraphModel.getSignalStrengthGraphModel().addSignalStrength(signalStrengthinfo);
			
						SwingUtilities.invokeLater(new Runnable() {
							public void run() {
						Graphics g = chartComponent.getGraphics();
						if( g != null ){
							chartComponent.paint(g);
							g.dispose();
						}
							}
						});
			
					}					
				}
			}
		});
		thread.start();
	}

	
	/**
	 * Creates the main frame, which acts as a container to all the other top
	 * level components of main window like menu zone, toolbar zone etc.
	 * 
	 * @return JFrame which is being used as main container.
	 */
	private JFrame createLaunchPadFrame() 
	{
		s_stJFrame = new JFrame();
		
		s_stJFrame.setSize(ConstantClass.FRAME_WIDTH, ConstantClass.FRAME_HEIGHT);
		s_stJFrame.setTitle(com.weldazo.security.service.SecurityManager.getSecurityManager().getSoftwareName() + " "
				            + (startupManager.getVersion()));

		ImageIcon image = new ImageIcon(ResourceManager
				.getResourceManager().getResourceURL(
						"com/weldazo/startup/resource/images/SYSTRAY.gif"));
		s_stJFrame.setIconImage(image.getImage());

		// setLocation reads the frame's current size, so it must follow setSize; it runs before
		// pack(), so the centering uses 638x525.
		setLocation();
		s_stJFrame.setResizable(false);
		// Closing the window does nothing by itself; shutdown happens only through ShutdownManager
		// in the listener below.
		s_stJFrame.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);

		s_stJFrame.addWindowListener(new WindowAdapter() 
		{
			/**
			 * Shuts down the application when the window is closed.
			 */
			public void windowClosing(WindowEvent arg0) 
			{
				ShutdownManager.getShutdownManager().shutDown();
			}
		});

		JMenuBar jMenuBar = s_stMenuZone.createMenubar(false);
		s_stJFrame.setJMenuBar(jMenuBar);

		// Heavyweight popups let menus paint above AWT heavyweight components such as
		// LineChartComponent, a Canvas, which would otherwise cover lightweight popups.
		JPopupMenu.setDefaultLightWeightPopupEnabled(false);

		// Main panel in which all other panels will be added.
		// BackgroundPanel is provided to have background image for the JFrame.
		JPanel panel = new BackgroundPanel();
		s_stJFrame.getContentPane().add(panel);
		// Creating space on East and West
		panel.add(Box.createHorizontalStrut(6), BorderLayout.EAST);
		panel.add(Box.createHorizontalStrut(6), BorderLayout.WEST);
		// Creating space on South and North
		panel.add(Box.createVerticalStrut(6), BorderLayout.SOUTH);
		panel.add(Box.createVerticalStrut(6), BorderLayout.NORTH);

		toolbarPanel = s_stToolbarZone.createToolbarPanel();

		// Panel which holds the toolbar/control panel and the status bar
		JPanel mainPanel = new JPanel();
		mainPanel.setOpaque(false);
		mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.Y_AXIS));
		roundPanel = new RoundPanelUI();
		roundPanel.setLayout(new BoxLayout(roundPanel, BoxLayout.Y_AXIS));
		
		roundPanel.add(toolbarPanel);

		// Control panel
		createControlPanel();

		// The toolbar goes in first, and the control panel sits below it only when the startup
		// manager requires the middle panel.
		if(startupManager.isMiddlePanelRequired())
			roundPanel.add(s_controlPanel);

		mainPanel.add(roundPanel); // Adding both Toolbar and other UI panel

		mainPanel.add(Box.createVerticalStrut(6));

		// For Status Zone panel
		mainPanel.add(s_stStatusZone.createStatusBarPanel());

		panel.add(mainPanel, BorderLayout.CENTER);

		// Register as an error actor
		ErrorMessageNotifier.getNotifier().registerActor(getLaunchPadUI());

		s_stJFrame.addWindowFocusListener(new WindowAdapter() {
			public void windowLostFocus(WindowEvent e) {
				
				// Walks the open menu path and reapplies the look and feel to each menu item when
				// the frame loses focus; the mouse listener below does the same on mouse entry.
				MenuElement[] elements = MenuSelectionManager.defaultManager()
				.getSelectedPath();

				if (elements.length != 0) {
					for (int i = 0; i < elements.length; i++) {

						Component c = elements[i].getComponent();
						if (c instanceof JMenuItem) {
							JMenuItem mi = (JMenuItem) c;
							mi.updateUI();
						}
					}

				}
			}
		});

		s_stJFrame.addMouseListener(new MouseAdapter() {
			
			public void mouseEntered(MouseEvent e) {

				MenuElement[] elements = MenuSelectionManager.defaultManager()
						.getSelectedPath();

				if (elements.length != 0) {
					for (int i = 0; i < elements.length; i++) {

						Component c = elements[i].getComponent();
						if (c instanceof JMenuItem) {
							JMenuItem mi = (JMenuItem) c;
							mi.updateUI();
						}
					}

				}
				
			}
		});

		s_stJFrame.pack();

		return s_stJFrame;
	}

	/**
	 * Moving the JFrame to center of the screen.
	 * Here the resolution is calculated at run time.
	 * 
	 */

	private void setLocation() {
		Dimension dimension = Toolkit.getDefaultToolkit().getScreenSize();
		int width = (int) dimension.getWidth();
		int height = (int) dimension.getHeight();

		// For a 1024x768 screen and a 638x525 frame this gives x = 193 and y = 121, with integer
		// division dropping the half pixel.
		int xPosition = (width - (int) s_stJFrame.getSize().getWidth()) / 2;
		int yPosition = (height - (int) s_stJFrame.getSize().getHeight()) / 2;

		s_stJFrame.setLocation(xPosition, yPosition);
	}

	/**
	 * Creates the Control panel which will have separate panels for each
	 * tab(Call, Message, signal strength, terminal and Command Axis).
	 */
	private void createControlPanel() {
		s_controlPanel = new RoundPanelUI();
	}

	/**
	 * Adds or removes the middle control panel depending on whether it is
	 * required.
	 */
	public static void updateUI() {
		
		if ( startupManager.isMiddlePanelRequired()) {
			
			System.out.println("LaunchPadUI.updateUI() Adding middle panel >>>>>>>>>>>>>>>>>>>>>>>>>>");
			
			// Adding a component that already has a parent first removes it from that parent, so
			// repeated calls do not stack copies.
			roundPanel.add(s_controlPanel);
			
			s_controlPanel.paint(s_controlPanel.getGraphics());
			
			
			
			roundPanel.revalidate();
			
		} 
		else {
			
			System.out.println("LaunchPadUI.updateUI() Removing middle panel <<<<<<<<<<<<<<<<<<<<<<<<<<");
			
			
		
			// Clears the panel's children as well as detaching it, so its contents must be added
			// again before it is shown next time.
			s_controlPanel.removeAll();
			roundPanel.remove( s_controlPanel);
			
			roundPanel.revalidate();
			
			StatusZoneUI.m_moreButton.setIcon(new ImageIcon(ResourceManager.getResourceManager().getResourceURL("com/weldazo/startup/resource/images/More_info.gif")));
			
			
		}

		
		s_stJFrame.validate();

		// pack resizes the frame to fit the panel that was just added or removed.
		s_stJFrame.pack();

	}

	public static LaunchPadUI getLaunchPadUI() {
		if (launchPadUI == null) {
			launchPadUI = new LaunchPadUI();
		}
		return launchPadUI;
	}

	/**
	 * make the LaunchPad screen visible.
	 */
	public void show() {
		s_stJFrame.setVisible(true);
	}

	/**
	 * Hide the LaunchPad screen.
	 */
	public void dispose() {
		s_stJFrame.setVisible(false);
	}

	/**
	 * Returns the main frame.
	 * @return the main JFrame.
	 */
	public JFrame getMainFrame() {
		return s_stJFrame;
	}

	/**
	 * Update the status strip and tool strip in connected data state.
	 */
	public void updateUIToDisplyDataTab(){
		SwingUtilities.invokeLater(new Runnable(){
			public void run(){
				s_stToolbarZone.showConnectDataButton(true);
				roundPanel.validate();
			}
		});
	}
	/**
	 * This method updates the UT connected UI tool bar and menu it should be invoked only once after connectivity
	 */

	public void updateForUTConnection() 
	{

		// The bar is rebuilt with true here, and with false at startup and on disconnection; the
		// satellite item is disabled while no data connection is open.
		JMenuBar jMenuBar = s_stMenuZone.createMenubar(true);
		
		if(!CNMServiceManager.getCNMServiceManagerInstance().isDataConnectionOpened())
		{
			if(MenuZoneUI.menus.get("Close all satellite connections")!=null)
			{
				MenuZoneUI.menus.get("Close all satellite connections").setEnabled(false);
			}
		}
		s_stJFrame.setJMenuBar(null);
		s_stJFrame.setJMenuBar(jMenuBar);
		s_stJFrame.validate();
		s_stToolbarZone.enableButtons(true);

		s_stStatusZone.updateUIForUTConnection();
		
	}

	/**
	 * Update UI to inform user that the application is searching for Satellite.
	 */
	public void updateForUTSearching() 
	{
		// Starts from the disconnected layout and then switches the status to searching. Search
		// Again is disabled and Cancel Search is enabled, so cancelling is the only action
		// offered.
		updateForUTDisconnection();
		// Setting the searching status image.
		String status = "com/weldazo/startup/resource/images/Searching_term.gif";
		
		SearchAgainAction.getSearchAgainAction().setEnabled(false);
		CancelSearchAction.getCancelSearchAction().setEnabled(true);

		s_stStatusZone.updateUIToDisplaySearchButton();
		s_stStatusZone.updateUIForStatusChange(status,
				screenResources.get("searchingTerminal"));
		s_stStatusZone.updateUIToDisplayCancelSearchButton();

	}

	/**
	 * Show the Select UT screen if user cancels searching Satellite and cancel dialog is visible. 
	 */
	public void updateForCancelUTSearching(){
		SelectUTScreen.getSelectUTScreen().show();
	}
	/**
	 * This method updates the UI tool bar and menu based on disconnection of UT
	 */
	public void updateForUTDisconnection() 
	{
		ToolbarZoneUI.getToolbarZoneUI().showRegisterButton(false);
		ToolbarZoneUI.getToolbarZoneUI().enableButtons(false);
		ControlButtonsListener.resetSelectedButton();

		JMenuBar jMenuBar = s_stMenuZone.createMenubar(false);

		s_stJFrame.setJMenuBar(null);
		s_stJFrame.setJMenuBar(jMenuBar);
		s_stToolbarZone.enableButtons(false);
		
		s_stJFrame.validate();
		
		// Hides the active handler's UI; the control panel is detached only when that handler does
		// not need the middle panel.
		ControlHandlers.getControlHandlers().getActiveComponentUIHandler().setShowUI(false);
		
		if(!ControlHandlers.getControlHandlers().getActiveComponentUIHandler().isMiddlePanelRequired())
		{
			roundPanel.remove(s_controlPanel);
			roundPanel.revalidate();
		}
		
		s_stJFrame.validate();
		
		s_stJFrame.pack();
		
		s_stStatusZone.updateUIForUTDisconnection();
		
		updateSignalStrengthForBrickDisply(false);
		
		// Setting the disconnected status image.
		String status = "com/weldazo/startup/resource/images/Error.gif";

		s_stStatusZone.updateUIForStatusChange(status,
				screenResources.get("bgannotconnected"));
		
		StatusZoneUI.m_moreButton.setIcon(new ImageIcon(ResourceManager.getResourceManager().getResourceURL("com/weldazo/startup/resource/images/More_info.gif")));
		
	}

	public static void setControlPanel(JPanel controlPanel){
		// Only a RoundPanelUI is accepted; any other JPanel throws ClassCastException here.
		s_controlPanel = (RoundPanelUI)controlPanel;
	}

	/**
	 * returns s_controlPanel object.
	 * @return the control panel.
	 */
	public static JPanel getControlPanel(){
		return (JPanel)s_controlPanel;
	}

	/**
	 * Update the Battery strength to UI. Update the status bar battery icon
	 * according to battery strength.
	 */
	public void updateBatteryStrength(int strength) {
		s_stStatusZone.updateUIForBatteryStatus();
	}

	/**
	 * Updates the message count of unread mails
	 */	
	public void updateForMessageCount(int messageCount)
	{
		ToolbarZoneUI.getToolbarZoneUI().updaetUnreadMessageCount(
				messageCount);

	}
	/**
	 * Interface method to notify an error is logged in the error object holder. Methods implementing this
	 * interface method are to retrieve this error holder and construct error pop up and display
	 */
	public void notifyErrorOccured() 
	{
		System.out.println("LaunchPadUI.notifyErrorOccured()");
		
		// stop the message display stack as error occured
		LogMessageDisplay.setStopFlag(true);
		
		Vector errorObjectList = ErrorMessageHolder.getHolder().getErrorObject();
		
		// An empty list returns before locking. Otherwise each held error is shown in order while
		// the list's lock is held, and the list is not cleared here.
		if(errorObjectList.size() == 0)
			return;
			
		synchronized(errorObjectList)
		{
			for(int i=0; i < errorObjectList.size(); i++)
				MessageHandler.getMessageHandler().displayMessage(((ErrorObject)errorObjectList.get(i)));
		}
	}
	
	public void notifyDisconnect()
	{
		s_stJFrame.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
		
		// Owned dialogs are disposed before the UT is marked disconnected.
		disposeChildWindows();
		
		SelectUTScreen.setVisible(false);
		
		System.err.println("LaunchPadUI.notifyDisconnect()");
		
		StartupManager.getStartupManager().setUTDisconnected(true);
		
		ConnectionManager.newInstance().notifyAllConnectionsClosed();
		
		// The message is shown on its own thread, so notifyDisconnect returns without waiting on
		// displayMessage.
		new Thread(new Runnable() {

			public void run() {
				
				MessageHandler.getMessageHandler().displayMessage("CIF_0010","");				
			}
		}).start();
		
		logController.addLogMsg("event", "error", "LaunchPadUI.notifyDisconnect()");	
	}
	/**
	 * Method to get the label string for the launchpad
	 * @param code
	 * @return the label for the given code
	 */
	public String getLabelForLaunchpad(String code)
	{
		return screenResources.get(code);
	}
	
	public void updateSignalStrengthForBrickDisply(boolean brickSupported)
	{
		s_stStatusZone.updateSignalStrengthDisply(brickSupported);
	}

	public static LineChartComponent getSignalGraph()
	{
		return chartComponent;
	}
	
	/**
	 * Method to get the battery source as INTERNAL or EXTERNAL
	 * @param source battery source (0 internal, 1 external)
	 */
	public String getBatteryInterface(int source)
	{
		String interfaceName = "";
		
		// 0 maps to the "internal" label and 1 to "external"; any other source returns an empty
		// string, and a missing key returns null.
		switch(source)
		{
			case 0:interfaceName = screenResources.get("internal");
					break;
			case 1:interfaceName = screenResources.get("external");
					break;
			default:
					break;
		}
		
		return interfaceName;
	}
	
	private void disposeChildWindows()
	{
		// Disposes every window owned by the main frame, logging one line per window.
		Window[] windows = s_stJFrame.getOwnedWindows();
		
		for(Window window : windows)
		{
			System.out.println("LaunchPadUI.disposeChildWindows()");
			window.dispose();
		}
	}
}
