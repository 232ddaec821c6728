/*
 * Plugs the telephony screen into the launch pad's control panel as a ComponentUIHandler and
 * reacts to UT and VPN connection events. createCompUI installs the single TelephonyTab. Both
 * createCompUI and notifyUTConnect start a background thread that loads contacts and call history,
 * and that thread resets the control buttons' action-started state when it ends. createCompUI sets
 * the tab and parent-panel fields, so the notify methods rely on it having run first. showUI tells
 * the launch pad whether to show the middle panel, and the tab's close button clears it.
 */
package com.weldazo.telephony.ui;

import com.weldazo.commonlib.ComponentUIHandler;
import com.weldazo.startup.event.ControlButtonsListener;
import com.weldazo.startup.ui.ControlHandlers;
import com.weldazo.startup.ui.LaunchPadUI;
import com.weldazo.ut.UTDetails;

import java.awt.Color;
import java.awt.Cursor;

import javax.swing.JPanel;

public class TelephonyUIHandler implements ComponentUIHandler{

	/**
	 * Reset to true on every call to createCompUI, and read through isMiddlePanelRequired.
	 */
	private  boolean showUI = true;
	
	private static TelephonyUIHandler telephonyUIHandler = new TelephonyUIHandler();
	private JPanel m_parentPanel;
	private boolean m_bUTRestarted;
	private TelephonyTab m_telephonyTab;
	
	TelephonyUIHandler(){
	}

	/* (non-Javadoc)
	 * @see com.weldazo.commonlib.ComponentUIHandler#createCompUI(javax.swing.JPanel)
	 */
	public void createCompUI(final JPanel controlPanel,boolean bUTConnected) {
		

		 showUI = true;
		  controlPanel.removeAll();

	        // Fetching the singleton runs its constructor on first use, which creates clearListBtn
	        // before the visibility check below touches it.
	        m_telephonyTab = TelephonyTab.getInstance();
	        

	        //Disable Clear List button for TT UT -START

	        if(!(com.weldazo.ut.UTDetails.getDetails().
		               getUtIdentification().getManufactureName()).equalsIgnoreCase("Thrane & Thrane"))
	        {
	        	// The clear button stays visible unless the UT manufacturer name equals one
	        	// particular name, compared ignoring case.
	        	TelephonyTab.clearListBtn.setVisible(true);
	        }
	        else
	        {
	        	TelephonyTab.clearListBtn.setVisible(false);

	        }
	        //Disable Clear List button for TT UT -END
	        
	        controlPanel.setBackground(Color.white);
	        controlPanel.add(m_telephonyTab);
	        
	        m_parentPanel=controlPanel;
	        LaunchPadUI.setControlPanel(controlPanel);
	        LaunchPadUI.updateUI();

	        
	        
	        // disabling the buttons unless UT connects
	        m_telephonyTab.enableListButtons(false);
	        //Disabling the advanced button when telephony is not supported
			if (!UTDetails.getDetails().getSupportedMenuItems().contains("Telephony"))
				m_telephonyTab.getAdvancedBtn().setEnabled(false);

	        // Loading runs on a new thread so that createCompUI returns at once. The list buttons
	        // were just disabled, and this method does not re-enable them.
	        Thread t1= new Thread() 
	        {
                  public void run() 
                  {
                	  startDataCollection();
                  }
            };
			t1.start();
	        
	}
	private void startDataCollection()
    {
    	try
    	{
    	// The wait cursor is set back only if refreshPhoneContacts returns, and it does so for any
    	// Exception because it catches them. The finally block resets the action-started flag in
    	// every case.
    	LaunchPadUI.getLaunchPadUI().getMainFrame().setCursor(new Cursor(Cursor.WAIT_CURSOR));
    	 m_telephonyTab.refreshPhoneContacts();
    	 
    	 LaunchPadUI.getLaunchPadUI().getMainFrame().setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    	} 
    	finally
    	{
    		ControlButtonsListener.getControlButtonsListener()
			.resetActionStarted();
    	}
    }

	/* (non-Javadoc)
	 * @see com.weldazo.commonlib.ComponentUIHandler#notifyUTConnect()
	 */
	public void notifyUTConnect(){ 
         
		 
		System.out.println("In TelephonyUIHandler class notifyUTConnect() method *****");
    	m_telephonyTab = TelephonyTab.getInstance();
    	
		// Data loading starts before the panel is rebuilt, so the thread may already be running
		// while the tab is re-added. m_parentPanel must have been set earlier by createCompUI.
		Thread t2= new Thread() 
        {
              public void run() 
              {
            	  startDataCollection();
              }
        };
		t2.start();
    	m_parentPanel.removeAll();
        m_telephonyTab.notifyUTConnected(true);
        m_parentPanel.add(m_telephonyTab);

	}
	
	/* (non-Javadoc)
	 * @see com.weldazo.commonlib.ComponentUIHandler#notifyUTDisconnect()
	 */
	public void notifyUTDisconnect(){
		m_telephonyTab.notifyUTConnected(false);
	}
	
	public void setUTRestarted(boolean bUTRestarted)
    {
        // This value is only stored, and no method here reads it.
        this.m_bUTRestarted = bUTRestarted;
        System.out.println("In TelephoneUIHandler , setUTRestarted");
    }

	public void notifyVPNActivated() {
		m_telephonyTab.notifyUTConnected(false);
		
	}

	public void notifyVPNDeactivated() {
		// Reloads contacts and history on the calling thread before enabling the advanced button.
		m_telephonyTab.getPhoneNumbers();
		 m_telephonyTab.notifyUTConnected(true);
		
	}

	public String getActionCommand() {
		return "telephony";
	}

	/* (non-Javadoc)
	 * @see com.weldazo.commonlib.ComponentUIHandler#isMiddlePanelRequired()
	 */
	public boolean isMiddlePanelRequired() {
		return showUI;
	}
	
	public void setShowUI(boolean showUI){
		this.showUI = showUI;
		// Each if guards only the one statement after it. updateUI runs for both values, while
		// resetting the selected button and switching to the home handler happen only when hiding.
		if(!showUI)
		 ControlButtonsListener.resetSelectedButton();
		 LaunchPadUI.updateUI();
		 if(!showUI)
		ControlHandlers.getControlHandlers().setActiveComponentUIHandler(ControlHandlers.getControlHandlers().getHomeComponentUIHandler());
	}

	public static TelephonyUIHandler getTelephonyUIHandler() {
		return telephonyUIHandler;
	}

}
