package com.weldazo.util.ui;

import com.weldazo.commonlib.ComponentUIHandler;
import com.weldazo.commonlib.ConstantClass;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.startup.event.ControlButtonsListener;
import com.weldazo.startup.ui.ControlHandlers;
import com.weldazo.startup.ui.LaunchPadUI;
import com.weldazo.util.service.UtilServiceManager;

import java.io.FileNotFoundException;

import javax.swing.JPanel;

/**
 * Handler for the "services" control button. The static block creates its single instance.
 */
public class ServiceUIHandler implements ComponentUIHandler
{
    private JPanel c_MainPanel;
    private JPanel usagePanel;
    private JPanel mainPanel;
    
    
    private boolean showUI = true;
    
    
    SetOSLookandFeel lookandfeel = new SetOSLookandFeel();
    
    private ServiceUI usage = null;
    private  UtilServiceManager m_objUtilServiceManager;
    private static ServiceUIHandler m_UsageUIHandler;
    
    static
    {
        m_UsageUIHandler = new ServiceUIHandler();
    }

    
    private ServiceUIHandler()
    {
    }
    
    
    public void createCompUI( JPanel controlPanel, boolean showMainMenu )
    {
    	 
        /** This method is a callback method implemented by all the Handlers
         * used to create the UI or the components, add it to the given JPanel
         * and display it on the main frame.
         * 
         * The controlPanel will be the UI that will be set to the display frame
         * all the components should be added to this panel.
         * 
         *  showMainMenu will be true if the Main Menu is also to be displayed
         *  in the this.
         *  false if not required to be displayed.
         */
    	System.out.println("ServiceUIHandler.createCompUI()");
    	// Every call to createCompUI resets showUI, so isMiddlePanelRequired reports true after a
    	// rebuild.
    	showUI = true;
    	
    	//Added for IMeter
    	
    	if (ConstantClass.Check_IMETER_unsolic)
    	{
    		System.out.println("ConstantClass.Check_IMETER_unsolic :- "+ConstantClass.Check_IMETER_unsolic);
    		m_objUtilServiceManager = UtilServiceManager.getUtilServiceManagerInstance();
    		m_objUtilServiceManager.ImeterUnsolic("PS","1");
    			
    		m_objUtilServiceManager.ImeterUnsolic("CS","1");
    	}
	    
        
        try
        {
           usage = ServiceUI.getInstanceServiceUI();
           // The panel is rebuilt on every call, even though the ServiceUI instance is shared.
           usagePanel = usage.createUI();
        }
        catch (FileNotFoundException e)
        {
            e.printStackTrace();
            MessageHandler.getMessageHandler();
            MessageHandler.displayMessage("MMI_9001");
        }
        finally
        {
            // This runs whether or not the panel was built, so the control buttons can accept a
            // new action.
            ControlButtonsListener.getControlButtonsListener().resetActionStarted();
        }
    	
    	// If createUI threw, usagePanel keeps its previous value (null on first use), and that
    	// value is what gets added when it is not null.
    	controlPanel.removeAll();
    	// The notify methods rebuild their content into this panel.
    	mainPanel = controlPanel;
        
    	if (usagePanel != null)
    	{
    		controlPanel.add(usagePanel);
    	}
    	
    	
    	LaunchPadUI.setControlPanel(controlPanel);
    	LaunchPadUI.updateUI();
    }

    public void notifyUTConnect()
    {
        /** This method is call by the Launch pad after the connection is
         * opened.
         */
        
        usage = new ServiceUI();
        try
        {
            usagePanel = usage.createUI();
            mainPanel.removeAll();
            
            mainPanel.add(usagePanel);
            mainPanel.revalidate();
        	mainPanel.repaint();
        }
        catch(FileNotFoundException fe)
        {	
        	MessageHandler.getMessageHandler();
        	MessageHandler.displayMessage("MMI_9001");
        	
        }
    }

    public void notifyUTDisconnect()
    {
        /** This method is call by the Launch pad after the connection is
         * closed.
         */
        
        try
        {
            // This uses the ServiceUI from the last createCompUI or notifyUTConnect call. The
            // usage command is sent only after the panel swap, and is skipped if createUI throws.
            usagePanel = usage.createUI();
            mainPanel.removeAll();
            
            mainPanel.add(usagePanel);
            mainPanel.revalidate();
        	mainPanel.repaint();
        	m_objUtilServiceManager = UtilServiceManager.getUtilServiceManagerInstance();
        	m_objUtilServiceManager.sendUsageCommand();
            
        }
        catch(FileNotFoundException fe)
        {
        	MessageHandler.getMessageHandler();
        	MessageHandler.displayMessage("MMI_9001");
        	
        }
    }

    public void notifyVPNActivated()
    {
        /** This method is to be called by the Launch pad after the VPN Tunnel
         * is established.
         */
    }

    public void notifyVPNDeactivated()
    {
        /** This method is to be called by the Launch pad after the VPN Tunnel
         * is closed.
         */
        
    	try
        {
            // Same sequence as on disconnect: rebuild and swap the panel, then send the usage
            // command.
            usagePanel = usage.createUI();
            mainPanel.removeAll();
            
            mainPanel.add(usagePanel);
            mainPanel.revalidate();
        	mainPanel.repaint();
        	m_objUtilServiceManager = UtilServiceManager.getUtilServiceManagerInstance();
        	m_objUtilServiceManager.sendUsageCommand();
            
        }
        catch(FileNotFoundException fe)
        {
        	MessageHandler.getMessageHandler();
        	MessageHandler.displayMessage("MMI_9001");
        	
        }
    }

    public String getActionCommand()
    {
        /** This method is to be implemented by the implementing handler.
         * It should return the corresponding Control Button Action Command.
         * This will be used by the LaunchPadUI to set the highlight for the 
         * corresponding button.
         */
        return "services";
    }
    
    public boolean isMiddlePanelRequired() {
        return showUI;
    }
    
    /**
     * Same as setUI, but when hiding it also makes the home handler active, after the UI update.
     */
    public void setShowUI(boolean showUI) {
	    this.showUI = showUI;
	    if (!showUI) {
	        ControlButtonsListener.resetSelectedButton();
	    }
	    LaunchPadUI.updateUI();
	    
	    if(!showUI)
		{
		    ControlHandlers.getControlHandlers().setActiveComponentUIHandler(
				ControlHandlers.getControlHandlers().getHomeComponentUIHandler());
		}	  
	}
    /**
     * The close button in ServiceUI calls this and then switches to the home handler itself.
     */
    public void setUI(boolean showUI) {
	    this.showUI = showUI;
	    if (!showUI) {
	        ControlButtonsListener.resetSelectedButton();
	    }
	    LaunchPadUI.updateUI();
	}

    public void setUTRestarted(boolean utRestartedFlag)
    {
    }
    
    /**
     * Always returns the instance built in the static block, never null.
     */
    public static ServiceUIHandler getServiceUIHandler()
    {
        System.out.println("UsageUIHandler.getUsageUIHandler()  inside the UsageUiHandler Function ");
        return m_UsageUIHandler;
    }
}
