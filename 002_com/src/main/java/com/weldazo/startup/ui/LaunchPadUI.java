/*
 * Builds the launch window once, keeps it in static fields, and updates its menu bar, toolbar,
 * middle panel and status zone as the terminal connection changes. getLaunchPadUI creates the
 * instance on first call. The constructor loads the screen labels, builds the menu, toolbar and
 * status zones and the frame, and binds Ctrl+Shift+T. It then starts a thread that samples signal
 * strength every five seconds into the graph model and repaints the chart on the event thread. The
 * updateFor* methods swap the menu bar and toggle buttons and status text. The class is also
 * registered as an error actor and receives disconnect notifications.
 */
package com.weldazo.startup.ui;

import com.weldazo.cif.service.DisconnectNotification;
import com.weldazo.cnm.service.CNMServiceManager;
import com.weldazo.commonlib.BackgroundPanel;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.commonlib.RoundPanelUI;
import com.weldazo.exception.ErrorActor;
import com.weldazo.exception.ErrorMessageHolder;
import com.weldazo.exception.ErrorMessageNotifier;
import com.weldazo.exception.ErrorObject;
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
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.FileNotFoundException;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JMenuBar;
import javax.swing.JPanel;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;

/**
 * Displays the main UI of the Launchpad 
 */ 
public class LaunchPadUI implements ErrorActor,DisconnectNotification
{
	/**
	 * Fetched once when the class loads and shared by every instance and static method here.
	 */
	private static StartupManager startupManager = StartupManager.getStartupManager();
	
	/**
	 * stMenubarUI
	 */
	private static MenuZoneUI s_stMenuZone;
	

	/**
	 * stToolbarUI
	 */
	private static ToolbarZoneUI s_stToolbarZone;
	
	/**
	 * stStatusbarUI
	 */
	private static StatusZoneUI s_stStatusZone;
	
	/**
	 * s_stJFrame
	 */
	private static JFrame s_stJFrame;
	
	/**
	 * Control panel shown in the middle of the launchpad
	 */
	private static RoundPanelUI s_controlPanel;
	
	/**
	 * Holds the toolbar and, when the middle panel is required, s_controlPanel. updateUI and
	 * updateForUTDisconnection add or remove that panel at run time.
	 */
	private static JPanel roundPanel = null;
	 
	 /**
   	 * toolbarZonePanel
   	 */
	 private JPanel toolbarPanel;
	 
	 /**
    * launchpadUI
    */
	private static LaunchPadUI launchPadUI = null;
	 
	 /** Holds the labels for this screen from the Properties file */
	 private Map<String, String> screenResources = new HashMap<String, String>();
	 
	  /**
	   * Created when the class loads, before any frame exists. The sampling thread repaints it and
	   * getSignalGraph hands it out.
	   */
	  public static LineChartComponent chartComponent = new LineChartComponent();

	/**
	 * Constructor
	 */
	private LaunchPadUI()
	{
	 try{
    	// If loading fails, the field keeps its empty map, so every getLabelForLaunchpad lookup
    	// and status label taken from it is null.
    	screenResources = ScreenResourceManager.getScreenElements("LaunchPad");
    }catch(FileNotFoundException fnfe){
    	MessageHandler.getMessageHandler().displayMessage(fnfe.getMessage(),"LaunchPad");
    }
	  // registerActor in createLaunchPadFrame calls getLaunchPadUI while the first instance is
	  // still being built, so launchPadUI is still null and a second instance is created. That
	  // second constructor loads its labels and returns here because s_stMenuZone is already set,
	  // so the frame and thread are built only once.
	  if(s_stMenuZone!=null){
          return;
     }
	 s_stMenuZone = new MenuZoneUI();
	 s_stToolbarZone =  ToolbarZoneUI.getToolbarZoneUI();
	 s_stStatusZone = StatusZoneUI.getStatusZoneUI();
	 s_stJFrame = createLaunchPadFrame();
	 // getInputMap() returns the WHEN_FOCUSED map, so the Ctrl+Shift+T binding below fires only
	 // while the root pane holds focus. That is why it is made focusable and given focus here.
	 s_stJFrame.getRootPane().setFocusable(true);
	 s_stJFrame.getRootPane().grabFocus();
	 s_stJFrame.getRootPane().setFocusCycleRoot(true);
	
	 // Ctrl+Shift+T opens the AT command test screen when connected
	 s_stJFrame.getRootPane().getInputMap().put(
	                 KeyStroke.getKeyStroke(KeyEvent.VK_T, InputEvent.SHIFT_MASK + InputEvent.CTRL_MASK), "check");
	 // The "check" key joins this action to the keystroke put in the input map just above.
	 s_stJFrame.getRootPane().getActionMap().put("check", new AbstractAction() {
             private static final long serialVersionUID = 1L;

             public void actionPerformed(ActionEvent e) {
            	     try {
            	    	 // When no terminal is connected the key press does nothing. Any exception
            	    	 // while opening the screen is printed rather than passed on.
            	    	 if(startupManager.isConnectedToUT()){
            						ATCommandTestScreen screen = new ATCommandTestScreen();
            						screen.createGUI();
            	    	 }                          
		    } catch (Exception ex) {
		              ex.printStackTrace();
		    }
             }
	  });
	 

	 chartComponent.setSize(600, 250);

	 // The loop condition is a constant true, so sampling continues for as long as this thread
	 // runs.
	 final boolean STOP_SKIN=true;
	 // Samples the signal strength every five seconds and repaints the graph
	 Thread thread = new Thread(new Runnable() {
		   public  void run() {
			   while(STOP_SKIN){
		    		try {
					Thread.sleep( 5000 );
		    		} catch (Exception e) {
		    			e.printStackTrace();
		    		}
		    	
		    		// Nothing is sampled until the first signal arrives. After that, each
		    		// five-second tick appends one reading to the shared graph model.
		    		if(StartupManager.getStartupManager().receivedFirstSignal){
		    			SignalStrengthInfo signalStrengthInfo = new SignalStrengthInfo(new Double(StartupManager.getStartupManager().getSignalStrength()));
		    			SignalStrengthGraphModel.getSignalStrengthGraphModel().addSignalStrength(signalStrengthInfo);
		    			// The repaint is queued on the event dispatch thread instead of drawing
		    			// from the sampling thread.
		    			SwingUtilities.invokeLater(new Runnable() {
		    				public void run() {
		    					java.awt.Graphics g = chartComponent.getGraphics();
		    					chartComponent.paint(g);
		    					if (g != null)
		    						g.dispose();
		    				}
		    			});
		    		}
		    	}
		    }
		  });
		  
		  thread.start();
		}
		
	/**
	 * Method to create the main LaunchPad window
	 */
	private JFrame createLaunchPadFrame()
	{
		// The frame is sized before setLocation so centring uses 638x525. For a 1280x1024 screen
		// the frame is placed at x=(1280-638)/2=321, y=(1024-525)/2=249. The later pack() changes
		// the size but keeps that location.
		s_stJFrame = new JFrame();		
		s_stJFrame.setSize(638,525);
		
		s_stJFrame.setTitle("FleetBroadband LaunchPad "+startupManager.getVersion());
		
		ImageIcon launchIcon = new ImageIcon(
				ResourceManager.getResourceManager().getResourceURL(
				"com/weldazo/startup/resource/images/SYSTRAY.gif"));
		
		s_stJFrame.setIconImage(launchIcon.getImage());
             
		setLocation();
		  
		  s_stJFrame.setResizable(false);
		  // Closing the window does not dispose the frame itself. It goes through the window
		  // listener to ShutdownManager.
		  s_stJFrame.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
		  s_stJFrame.addWindowListener(new WindowAdapter()
		{
			public void windowClosing(WindowEvent we)
			{
				ShutdownManager.getShutdownManager().shutDown();
			}
		});
		
		JMenuBar menubar;
		
		// Builds the menu with false, the same argument updateForUTDisconnection uses, while
		// updateForUTConnection passes true.
		menubar = s_stMenuZone.createMenubar(false);
		
		s_stJFrame.setJMenuBar(menubar);
		JPanel contentPane=new BackgroundPanel();
		
		s_stJFrame.getContentPane().add(contentPane);
		
		// Struts on all four borders leave a 5-pixel margin around the main panel.
		contentPane.add(Box.createHorizontalStrut(5),BorderLayout.EAST);
		contentPane.add(Box.createHorizontalStrut(5),BorderLayout.WEST);
		contentPane.add(Box.createVerticalStrut(5),BorderLayout.SOUTH);
		contentPane.add(Box.createVerticalStrut(5),BorderLayout.NORTH);
		
		toolbarPanel = s_stToolbarZone.createToolbarPanel();

		JPanel mainPanel = new JPanel();
		mainPanel.setOpaque(false);
		mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.Y_AXIS));
		
		roundPanel = new RoundPanelUI();
		roundPanel.setLayout(new BoxLayout(roundPanel, BoxLayout.Y_AXIS));
		roundPanel.setBorder(new STTRoundBorder(0, 0, 0, 0, 10));

		roundPanel.add(toolbarPanel);
		
		// The control panel is always created so updateUI can add it later, but it is only placed
		// now if the middle panel is required.
		createControlPanel();
		if(startupManager.isMiddlePanelRequired()){
			roundPanel.add(s_controlPanel);
		}
		
		mainPanel.add(roundPanel);
		mainPanel.add(Box.createVerticalStrut(10));	
		JPanel statusPanel = s_stStatusZone.createStatusBarPanel();
		
		mainPanel.add(statusPanel);

		contentPane.add(mainPanel,BorderLayout.CENTER);
		//Register this class as Error notifier
		ErrorMessageNotifier.getNotifier().registerActor(getLaunchPadUI());
		// pack resizes the frame to the preferred size of its contents but keeps the centred
		// location set earlier.
		s_stJFrame.pack();
		return s_stJFrame;
	 }
	
	 
	 /**
	  * Centres the frame using its current size, with integer division. For example, on a 1366x768
	  * screen a 638x525 frame lands at x=(1366-638)/2=364, y=(768-525)/2=121, the half pixel from
	  * 243 being dropped.
	  */
	 private void setLocation(){
		 Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
	   	int SCREEN_WIDTH = (int) d.getWidth();
	   	int SCREEN_HEIGHT = (int) d.getHeight();
	    
	   	int XposMaxPos = (SCREEN_WIDTH - (int) s_stJFrame.getSize().getWidth()) / 2;
	    
	   	int Yposition = (SCREEN_HEIGHT - (int) s_stJFrame.getSize().getHeight()) / 2;

	   	s_stJFrame.setLocation(XposMaxPos,Yposition);
		 
	 }
	 
	 /**
	 * This method creates control panel
	 */
	private void createControlPanel()
	{
		s_controlPanel = new RoundPanelUI();		
	}
	
	/**
	 * Adds or removes the middle panel to match StartupManager. It then validates and packs so the
	 * frame grows or shrinks to fit, which setResizable(false) does not prevent.
	 */
	public static void updateUI()
	{
		//Remove all controls if not required
		if(startupManager.isMiddlePanelRequired()){
			System.out.println("LaunchPadUI.updateUI() Adding middle panel >>>>>>>>>>>>>>>>>>>>>>>>>>");
			roundPanel.add(s_controlPanel);
			s_controlPanel.paint(s_controlPanel.getGraphics());
			roundPanel.revalidate();
	    	}
		  else{
			  System.out.println("LaunchPadUI.updateUI() Removing middle panel <<<<<<<<<<<<<<<<<<<<<<<<<<");
			  // On removal the panel's children are cleared too. The More button and Data button
			  // icons are reset to their default images.
			  s_controlPanel.removeAll();
			  roundPanel.remove(s_controlPanel);
			  roundPanel.revalidate();
	    	   
			  StatusZoneUI.m_moreButton.setIcon(new ImageIcon(
						ResourceManager.getResourceManager().getResourceURL(
								"com/weldazo/startup/resource/images/More_info.gif")));//updating the more button image
			  ToolbarZoneUI.getToolbarZoneUI().getDataButton().setIconsPath(
					"com/weldazo/startup/resource/images/Data_unsel.gif",
					"com/weldazo/startup/resource/images/Data_roll.gif",
					"com/weldazo/startup/resource/images/Data_active.gif",
					"com/weldazo/startup/resource/images/Data_active_roll.gif",
					"com/weldazo/startup/resource/images/Data_unavail.gif");
		
	    }
		
    	s_stJFrame.validate();
    	s_stJFrame.pack();
	}
	
	/**
	 * Creates the instance only on the first call and returns the same field afterwards.
	 */
	public static LaunchPadUI getLaunchPadUI() {
		if (launchPadUI == null)
			launchPadUI = new LaunchPadUI();
		 return launchPadUI;
	}
	 
	 public void show() {
		 s_stJFrame.setVisible(true);
	 }
  
	  /**
	   * Only hides the frame. The frame and the sampling thread stay alive, so show can display it
	   * again.
	   */
	  public void dispose() {
 	  s_stJFrame.setVisible(false);
	}
	  
	  public JFrame getMainFrame() {
  	return s_stJFrame;
    }
	  
	  public void updateUIToDisplyDataTab() {
	    	// Queued on the event dispatch thread, so callers on other threads can use it.
	    	SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					s_stToolbarZone.showConnectDataButton(true);
					roundPanel.validate();
				}
	    	});
	    }
	  
	    public void updateForUTConnection(){
	    	JMenuBar menubar;
			// The connected menu is rebuilt each time. "Close all Data Connections" is disabled
			// when no data connection is open, and only if that menu item exists.
			menubar = s_stMenuZone.createMenubar(true);
			if (!CNMServiceManager.getCNMServiceManagerInstance().isDataConnectionOpened()) {
				if(MenuZoneUI.menus.get("Close all Data Connections")!=null)
				MenuZoneUI.menus.get("Close all Data Connections").setEnabled(false);
				}
				// The old bar is cleared first, and validate then lays out the frame with the new
				// one.
				s_stJFrame.setJMenuBar(null);
				s_stJFrame.setJMenuBar(menubar);
				s_stJFrame.validate();
				
				s_stToolbarZone.enableButtons(true);
			
				s_stStatusZone.updateUIForUTConnection();
	    }
	    
		public void updateForUTSearching()
		{
			String imageIconPath = "com/weldazo/startup/resource/images/Searching_term.gif";
			// Search Again is disabled and Cancel Search enabled while the search runs. The status
			// icon and text then switch to the searching label.
			SearchAgainAction.getSearchAgainAction().setEnabled(false);      
			CancelSearchAction.getCancelSearchAction().setEnabled(true);
			s_stStatusZone.updateUIToDisplaySearchButton();
			
			s_stStatusZone.updateUIForStatusChange(imageIconPath, screenResources.get("searchingTerminal"));
			s_stStatusZone.updateUIToDisplayCancelSearchButton();//Enables Cancel and disables the Search Button
			
		}
		
		public void updateForCancelUTSearching()
		{
			SelectUTScreen.getSelectUTScreen().show();
   }	
		
		public void updateForUTDisconnection()
		{			 
			
			 // Resets the toolbar: the register button is hidden, all buttons are disabled and the
			 // selected control button is cleared. The menu is then rebuilt in its disconnected
			 // form.
			 ToolbarZoneUI.getToolbarZoneUI().showRegisterButton(false);
			 ToolbarZoneUI.getToolbarZoneUI().enableButtons(false);
			 ControlButtonsListener.resetSelectedButton();
				JMenuBar menubar;
				menubar = s_stMenuZone.createMenubar(false);
				
				s_stJFrame.setJMenuBar(null);
				s_stJFrame.setJMenuBar(menubar);
			     
			     s_stToolbarZone.enableButtons(false);//disable all the buttons
			     s_stJFrame.validate();
			  // The active handler's UI is hidden. The middle panel is dropped only when that
			  // handler says it does not need it.
			  ControlHandlers.getControlHandlers().getActiveComponentUIHandler().setShowUI(false);
			  if(ControlHandlers.getControlHandlers().getActiveComponentUIHandler().isMiddlePanelRequired()==false){
				  roundPanel.remove(s_controlPanel);
				  roundPanel.revalidate();
			  }
			     
			    // The frame is packed after any panel removal so its size matches the remaining
			    // content. Then the status zone switches to the error icon and the not-connected
			    // label.
			    s_stJFrame.validate();
			    s_stJFrame.pack();
			    s_stStatusZone.updateUIForUTDisconnection();
		
			    updateSignalStrengthForBrickDisply(false);
			    
		        s_stStatusZone.updateUIForStatusChange("com/weldazo/startup/resource/images/Error.gif",
				    		screenResources.get("bgannotconnected"));
			    StatusZoneUI.m_moreButton.setIcon(new ImageIcon(
			    				ResourceManager.getResourceManager().getResourceURL(
				    			"com/weldazo/startup/resource/images/More_info.gif")));//updating the more button image				
		         				
	}
		
		public static void setControlPanel(JPanel panel)
		{
			// Any panel that is not a RoundPanelUI causes a ClassCastException here.
			s_controlPanel =(RoundPanelUI)panel;
		}
		
		public static JPanel getControlPanel()
		{
			return s_controlPanel;
		}
		
		public void updateBatteryStrength(int batteryStrength){
			s_stStatusZone.updateUIForBatteryStatus();
		}
		
		public void updateForMessageCount(int unreadMessage){
			ToolbarZoneUI.getToolbarZoneUI().updaetUnreadMessageCount(unreadMessage);
		}

                   @Override
                   public void notifyErrorOccured() {
                       System.out.println("LaunchPadUI.notifyErrorOccured()");
                       // The log display's stop flag is set before the held errors are shown.
                       LogMessageDisplay.setStopFlag(true);
                       Vector<ErrorObject> errObj = ErrorMessageHolder.getHolder().getErrorObject();
                       // Returns early when no errors are held. Otherwise each error is displayed
                       // in order while holding the Vector's own lock, so other synchronized
                       // Vector calls wait until the loop ends.
                       if (errObj.size() == 0)
                           return ;
                       synchronized (errObj) {
                           for (int i = 0; i < errObj.size(); i++) {
                               MessageHandler.getMessageHandler().displayMessage(errObj.get(i));
                           }
                           
                       }
                       
                   }

			public void notifyDisconnect() {
				// Reacts only if a terminal was connected. It marks the terminal as disconnected
				// and shows the message for key CIF_0010.
				if(startupManager.isConnectedToUT()){
					System.err.println("LaunchPadUI.notifyDisconnect()");	
					StartupManager.getStartupManager().setUTDisconnected(true);
					MessageHandler.getMessageHandler().displayMessage("CIF_0010","");
				}
			}
			
			
			 /**
			  * Returns null when the key is absent or the labels failed to load.
			  */
			 public String getLabelForLaunchpad(String key) {
				        return screenResources.get(key);
		         }
			 
			 public void updateSignalStrengthForBrickDisply(boolean display){
				 s_stStatusZone.updateSignalStrengthDisply(display);
			 }
			 
			 /**
			  * Returns the same chart that the sampling thread repaints.
			  */
			 public static LineChartComponent getSignalGraph() {
					return chartComponent;
			}
			 
}
