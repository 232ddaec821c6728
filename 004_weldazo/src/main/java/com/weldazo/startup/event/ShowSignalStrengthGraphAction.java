/*
 * Toggles a signal-strength line chart in and out of the launch pad's control panel. All toggle
 * state is static: showUI says whether the chart is shown, and prevComponentPanel and
 * prevUIHandler remember what it displaced so the next toggle can restore it. Each action rebuilds
 * the wrapper panels around the one shared chart and decides from the control panel and active
 * handler whether to show or restore. It then swaps the control panel content and refreshes the
 * launch pad.
 */
package com.weldazo.startup.event;

import com.weldazo.commonlib.ComponentUIHandler;
import com.weldazo.commonlib.RoundPanelUI;
import com.weldazo.gps.service.GPSManager;
import com.weldazo.gps.ui.SignalStrengthUIHandler;
import com.weldazo.resourcemgt.ResourceManager;
import com.weldazo.sms.ui.SMSTabUIHandler;
import com.weldazo.startup.service.StartupManager;
import com.weldazo.startup.ui.ControlHandlers;
import com.weldazo.startup.ui.LaunchPadUI;
import com.weldazo.startup.ui.LineChartComponent;
import com.weldazo.startup.ui.StatusZoneUI;
import com.weldazo.toolbar.ui.ToolbarZoneUI;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JPanel;

public class ShowSignalStrengthGraphAction extends AbstractAction { 
	
	/**
	 * For serialization only.
	 */
	private static final long serialVersionUID = 4860572245863597969L;
	private static ShowSignalStrengthGraphAction signalStrengthGraphAction = new ShowSignalStrengthGraphAction();
	private static  Box box2 = null;
	private static JPanel boxPanel = null;
	/**
	 * One chart, taken from LaunchPadUI when the class loads, is reused in every wrapper panel
	 * createUI builds.
	 */
	private static LineChartComponent chartComponent = LaunchPadUI.getSignalGraph();
	private static JPanel prevComponentPanel=null;
	private static JPanel panel;
	private static boolean showUI = false;
	private static ControlHandlers controlHandlers = null;
	private static ComponentUIHandler compUIHandler = null;
	private ResourceManager manager = ResourceManager.getResourceManager();
	private static ComponentUIHandler prevUIHandler = null;
	private Thread thread;
	private boolean flag=true;
	private JFrame frame = null; 
	
	/**
	 * Constructor to initialize.
	 */
	private ShowSignalStrengthGraphAction() { 
		super(); 
		setEnabled(false);
	} 
		
@Override
public void actionPerformed(ActionEvent e) {
	 	// When the chart is hidden, any remembered panel is dropped so createUI records whatever
	 	// the control panel shows now.
	 	if(!showUI)
		 prevComponentPanel =null;
	createUI();	
}

   

 private void setLocation()
 {
	/* Get the Toolkit */
	Toolkit toolkit = Toolkit.getDefaultToolkit();
	
	/* Get the current screen size */
	Dimension screenSize = toolkit.getScreenSize();
	
	/* Calculate the frame location */
	int x = ( int )screenSize.getWidth();
	int y = ( int )screenSize.getHeight();
	
	
	// Centers the frame. For a 1920x1080 screen and a 600x400 frame the location is (660, 340).
	x = ( x - ( int )frame.getSize().getWidth() ) / 2;
	y = ( y - ( int )frame.getSize().getHeight() ) / 2;
	frame.setLocation(x , y);
		
 }
 

 private void createUI() { 
	 
	// Panel to show the signal info received from the UT.		
		panel=new JPanel(); 
		boxPanel = new RoundPanelUI();
		panel.setPreferredSize(new Dimension(603, 260));
		panel.setLayout(new BorderLayout());
		
		boxPanel.setBackground(Color.WHITE);
		boxPanel.setName("signal");
		boxPanel.setLayout(new BoxLayout(boxPanel,BoxLayout.X_AXIS));
		chartComponent.setSize(582, 0);
		// The glue on both sides keeps the chart centred in the white rounded row.
		boxPanel.add(Box.createHorizontalGlue());
		boxPanel.add(chartComponent);
		boxPanel.add(Box.createHorizontalGlue());
		
		panel.removeAll();
		
		controlHandlers = ControlHandlers.getControlHandlers();
		compUIHandler = controlHandlers.getSignalStrengthUIHandler();
		
		// Hidden: remember the current panel and handler, if any, and show. Shown while another
		// handler is active: remember that one and show again. Shown with the chart's handler
		// active and a panel remembered: restore it and hide. Other cases go to checkControlZone.
		// The non-short-circuit & evaluates both operands.
		if(!showUI)
		{
			if(LaunchPadUI.getControlPanel().getComponentCount()!=0)
			{	
				prevComponentPanel = (JPanel)LaunchPadUI.getControlPanel().getComponent(0);
			    prevUIHandler= controlHandlers.getActiveComponentUIHandler();
			}
				showUI = true;							
			
			    System.err.println("-0-");
			
		}
		else if(LaunchPadUI.getControlPanel().getComponentCount()!=0 & prevComponentPanel==null &
					controlHandlers.getActiveComponentUIHandler()!=compUIHandler){
			System.err.println("1");	
			prevComponentPanel = (JPanel)LaunchPadUI.getControlPanel().getComponent(0);
			prevUIHandler= controlHandlers.getActiveComponentUIHandler();
			showUI = true;
		}
		else if(LaunchPadUI.getControlPanel().getComponentCount()!=0 & prevComponentPanel!=null)
		{
				if(controlHandlers.getActiveComponentUIHandler()!=compUIHandler)
				{				  
						System.err.println("2");
						prevComponentPanel = (JPanel)LaunchPadUI.getControlPanel().getComponent(0);
						prevUIHandler= controlHandlers.getActiveComponentUIHandler();
						showUI = true;						
				}
				else
				{
					System.err.println("3");	
					// Example: with an SMS tab visible, the first click saves the SMS panel and
					// handler and shows the chart. The second click lands here, puts the SMS panel
					// back, reactivates its handler below and re-enables import/export.
					panel  = prevComponentPanel;
					prevComponentPanel=null;
					showUI=false;
					StatusZoneUI.m_moreButton.setIcon(new ImageIcon(manager.getResourceURL("com/weldazo/startup/resource/images/More_info.gif")));
					compUIHandler.setShowUI(false);
				}
		}
		else{
			System.err.println("4");	
			checkControlZone();
		}
		// Emptied in every case. What goes back is either the new panel wrapping the chart or the
		// restored previous panel.
		LaunchPadUI.getControlPanel().removeAll();
			 
		// Showing makes the chart's handler active and sets the More button icon to
		// More_info_min.gif. It offers the connect-data button only when GPS is registered and
		// disables import/export.
		if(showUI){
			System.out.println("ShowSignalStrengthGraphAction.createUI().....");
			
			 
			 controlHandlers.setActiveComponentUIHandler(compUIHandler);
			((SignalStrengthUIHandler)compUIHandler).setShowUI(true);
			StatusZoneUI.m_moreButton.setIcon(new ImageIcon(manager.getResourceURL("com/weldazo/startup/resource/images/More_info_min.gif")));
			compUIHandler.setShowUI(true);
			if((GPSManager.getManager()).isRegistered()){
				ToolbarZoneUI.getToolbarZoneUI().showConnectDataButton(true);			
			}
			StartupManager.disableImportExportMenuOption();
			panel.add(boxPanel);
		}
		else
		{
			controlHandlers.setActiveComponentUIHandler(prevUIHandler);
			if(prevUIHandler instanceof SMSTabUIHandler)
				StartupManager.enableImportExportMenuOption();
		}
		// panel is null when hiding with nothing remembered, for instance after the chart was
		// first shown over an empty control panel. Then nothing is added and the handler is told
		// the chart is hidden.
		if(panel!=null)
			LaunchPadUI.getControlPanel().add(panel);
		else
			((SignalStrengthUIHandler)compUIHandler).setShowUI(false);
		LaunchPadUI.updateUI();
	} 



	/**
	 * In createUI this runs only while the chart is shown. Either condition hides the chart,
	 * leaving panel null and the chart's handler as the one reactivated. Otherwise the chart is
	 * shown with nothing to restore later.
	 */
	public void checkControlZone() {
			if(LaunchPadUI.getControlPanel().getComponentCount() != 0 ||
					controlHandlers.getActiveComponentUIHandler()==compUIHandler)
			{		
				 System.out.println("ShowSignalStrengthGraphAction.checkControlZone()-----else block");
			    panel  = prevComponentPanel;
			    prevComponentPanel=null;
			    prevUIHandler=compUIHandler;
				showUI=false;
				StatusZoneUI.m_moreButton.setIcon(new ImageIcon(manager.getResourceURL("com/weldazo/startup/resource/images/More_info.gif")));
				
			}
				else
					{
				 	System.err.println("NO Component");			
				 
						((SignalStrengthUIHandler)compUIHandler).setShowUI(true);
				 		panel.add(boxPanel);
				 	showUI=true;
				 	prevComponentPanel=null;
				 	prevUIHandler=null;
			 	}
		

	}

	
	public boolean checkIfSignalStrengthFrameOpen() {
		if(frame == null)		
			return false;
		else
			return true;
	
	}



	/**
	 * Method to return Singleton class instance.
	 * 
	 * @return ShowSignalStrengthGraphAction instance
	 */
	public static ShowSignalStrengthGraphAction getSignalStrengthGraphAction() {

		return signalStrengthGraphAction;
	}

	/**
	 * True while the chart occupies the control panel.
	 */
	public boolean getShowUI()
	{
		return showUI;
	}
}
