/*
 * ComponentUIHandler that places the ServiceUI panel in the launch pad's control panel and
 * rebuilds it on connection and VPN events. createCompUI must run first, because it stores the
 * control panel the notify methods refill. It also sets the ServiceUI instance that
 * notifyUTDisconnect and notifyVPNDeactivated reuse. The disconnect and VPN-deactivate rebuilds
 * are followed by UtilServiceManager.sendUsageCommand. showUI, which setUI changes, is reported
 * through isMiddlePanelRequired.
 */
package com.weldazo.util.ui;

import com.weldazo.commonlib.ComponentUIHandler;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.startup.event.ControlButtonsListener;
import com.weldazo.startup.ui.LaunchPadUI;
import com.weldazo.util.service.UtilServiceManager;

import java.io.FileNotFoundException;

import javax.swing.JPanel;

/**
 * ServiceUIHandler class
 */



public class ServiceUIHandler implements ComponentUIHandler {

	private JPanel c_MainPanel;
	private JPanel usagePanel;
	private JPanel mainPanel;
	private boolean showUI = true;
	SetOSLookandFeel    lookandfeel = new SetOSLookandFeel();

	private ServiceUI usage = null;
	private UtilServiceManager m_objUtilServiceManager;

	
	/**
	 * Created eagerly with the private constructor, so getServiceUIHandler always returns this
	 * single instance.
	 */
	private static ServiceUIHandler m_UsageUIHandler = new ServiceUIHandler();

	private ServiceUIHandler(){}

	public void createCompUI(JPanel controlPanel, boolean bUTConnected){

		System.out.println("ServiceUIHandler.createCompUI()");
			
		// Each fresh build shows the middle panel again, even after setUI(false).
		showUI = true;

		try {
			// Uses the shared ServiceUI instance; notifyUTConnect replaces it with a new one.
			usage = ServiceUI.getInstanceServiceUI();
			usagePanel = usage.createUI();
			
		}
		catch (FileNotFoundException e) {			
			e.printStackTrace();
		}		
		finally{

			// Runs even when createUI throws, so the control-button action state is always reset.
			ControlButtonsListener.getControlButtonsListener().resetActionStarted();
		}
	
		// Stored for the notify methods, which rebuild into this panel and so need createCompUI to
		// have run first.
		mainPanel = controlPanel;
		controlPanel.removeAll();
		controlPanel.add(usagePanel);
		LaunchPadUI.setControlPanel(controlPanel);
		LaunchPadUI.updateUI();

	}


	public void notifyUTConnect(){
		
		// Builds a new ServiceUI here instead of using the singleton; later rebuilds use this
		// instance.
		usage = new ServiceUI();
		try {
			usagePanel = usage.createUI();
			mainPanel.removeAll();
			mainPanel.add(usagePanel);
			// The container's children changed, so it is revalidated and repainted to show the new
			// panel.
			mainPanel.revalidate();
			mainPanel.repaint();
		}

		catch (FileNotFoundException fe) {
			// The error is shown through MessageHandler by this message key.
			MessageHandler.getMessageHandler().displayMessage("MMI_9001");
		}
	}

	
	public void notifyUTDisconnect(){		
		
		try {
			// Reuses the ServiceUI kept from createCompUI or notifyUTConnect.
			usagePanel = usage.createUI();
			mainPanel.removeAll();
			mainPanel.add(usagePanel);
			mainPanel.revalidate();
			mainPanel.repaint();
			
			m_objUtilServiceManager  = UtilServiceManager.getUtilServiceManagerInstance();
			// The usage command is sent only after the panel has been rebuilt without error.
			m_objUtilServiceManager.sendUsageCommand();
						
          }

		catch (FileNotFoundException fe) {
			MessageHandler.getMessageHandler().displayMessage("MMI_9001");
		}
		
	}
	


	public void setUTRestarted(boolean b){
	}
    
	public void notifyVPNActivated(){
		
	}
	
	public void notifyVPNDeactivated(){
		
		try {

			// Same rebuild as on disconnect, followed by the usage command.
			usagePanel = usage.createUI();
			mainPanel.removeAll();
			mainPanel.add(usagePanel);
			mainPanel.revalidate();
			mainPanel.repaint();
			
			m_objUtilServiceManager  = UtilServiceManager.getUtilServiceManagerInstance();
			m_objUtilServiceManager.sendUsageCommand();
					
          }

		catch (FileNotFoundException fe) {

			MessageHandler.getMessageHandler().displayMessage("MMI_9001");
		}
		
	}

	public boolean isMiddlePanelRequired() {

		// Reflects the latest setUI or createCompUI call.
		return showUI;
	}

	public void setShowUI(boolean showUI) {
	}

	/**
	* Sets the flag to show the UI content at the middle panel.
	* @param showUI true if the UI has to be shown else false.
	*/
	public void setUI(boolean showUI) {
		
		// When hiding, the selected control button is also reset; the launch pad is refreshed in
		// both cases.
		this.showUI = showUI;
		if(!showUI){
			ControlButtonsListener.resetSelectedButton();
		}
		LaunchPadUI.updateUI();
	}

	public static ServiceUIHandler getServiceUIHandler() {
		System.out.println("UsageUIHandler.getUsageUIHandler() devuser inside the UsageUiHandler Function ");
		return m_UsageUIHandler;
	}

	public String getActionCommand() {

		// Command string that identifies this handler.
		return "services";
	}



}
