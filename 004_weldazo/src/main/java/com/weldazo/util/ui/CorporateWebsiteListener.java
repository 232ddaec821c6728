package com.weldazo.util.ui;

import com.weldazo.cnm.service.CNMServiceManager;
import com.weldazo.cnm.service.ConnectionManager;
import com.weldazo.commonlib.JOptionDialog;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.exception.NomailerFoundException;
import com.weldazo.gps.service.GPSManager;
import com.weldazo.resourcemgt.ResourceManager;
import com.weldazo.startup.ui.LaunchPadUI;
import com.weldazo.update.service.UpdateUtils;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JOptionPane;

/**
 * <p>
 * Class Description: This class opens the corporate website in a browser
 * after clicking on the corporate website label. It implements mouse listener.
 * </p>
 * 
 */
public class CorporateWebsiteListener implements MouseListener
{
    /**
     * Reference to the UI i.e. SupportUI
     */
    SupportUI m_supportUI;
    
    /**
     * Original foreground color of the website label
     */
    Color color = null;
    
    ConnectionManager connHandler;
   
    /**
     * Constructor of CorporateWebsiteListener class
     * 
     * @param p_supportUI   reference of SupportUI
     */
    public CorporateWebsiteListener(SupportUI p_supportUI)
    { 
	m_supportUI = p_supportUI;
	// Captured once for mouseExited. The website label must already exist when this listener is
	// built.
	color = m_supportUI.getCorporateWebsiteLabel().getForeground();
    }

    /**
     * Called whenever the mouse is pressed
     * 
     * @param p_e
     *                mouse press event
     */
    public void mousePressed(MouseEvent p_e)
        
    {

    }

    /**
     * Called whenever the mouse is released
     * 
     * @param p_e
     *                mouse release event
     */
    public void mouseReleased(MouseEvent p_e)
       
    {

    }

    /**
     * Called whenever the mouse cursor is clicked on the component.
     * 
     * @param p_e
     *                mouse click event
     */
    public void mouseClicked(MouseEvent p_e)
        
    {

 
        
	String corporateWebsiteAddress 
	= m_supportUI.getCorporateWebsite(); 
	
	 // A new ConnectionManager instance replaces the field on every click.
	 connHandler = ConnectionManager.newInstance(); 
	 
	 
	   
         // Registered: the PDP context state decides the path. Not registered: an information
         // message is shown before the browser is tried.
         if(GPSManager.getManager().isRegistered()){ 
        	 
 	
 	// With the primary PDP context closed, the user is asked whether to open the connection first.
 	if (!(CNMServiceManager.getCNMServiceManagerInstance().isPrimaryPDPContextOpen())) { 
 		
 				int result = JOptionDialog
 						.showConfirmDialog(
 								LaunchPadUI.getLaunchPadUI().getMainFrame(),
 								(String) m_supportUI.mapping
 								.get("message1"),
 								(String) m_supportUI.mapping
 								.get("labelPDP"), // Title for the dialog
 								JOptionPane.YES_NO_OPTION, JOptionPane.INFORMATION_MESSAGE);

 				// Yes opens the connection on its own thread and
 				// returns, so the site is not opened on this click.
 				if (result == JOptionPane.YES_OPTION) {
 					Thread appLaunchThread; // Defines the Application launch thread.
 					 
 					appLaunchThread = new Thread(new Runnable() {
 						public void run() {

 							DisplayWebPage.getDisplayWebPage().openConnection();
 						}
 					});
 					appLaunchThread.start(); // Starts the application launch thread.
 					return;
 				} else {

 					// Any answer other than Yes opens the site only when the LAN is on; otherwise
 					// the click does nothing more.
 					if(UpdateUtils.isLANOn()){
 					try
 					{
 					    // The BrowserDisplay constructor opens the address and may throw
 					    // NomailerFoundException, which is shown as a message.
 					    new BrowserDisplay(corporateWebsiteAddress); // Opens the corporate website in the browser.
 					}
 					catch (NomailerFoundException e)
 					{
 						MessageHandler
 						.getMessageHandler()
 						.displayMessage(e.getMessage()); // Displays the error message.
 					}
 					}
 				}
	    }
	    else{
	    	// The context is already open, so the site is opened without the LAN check.
	    	try
	    	{
	    	    new BrowserDisplay(corporateWebsiteAddress); // Opens the corporate website in the browser.
	    	}
	    	catch (NomailerFoundException e)
	    	{
	    		MessageHandler
	    		.getMessageHandler()
	    		.displayMessage(e.getMessage()); // Displays the error message.
	    	}
	    }
         }else{
        	 // The message is shown first. The site is then opened only when the LAN is on.
        	 JOptionDialog.showMessageDialog(LaunchPadUI.getLaunchPadUI().getMainFrame(),
        			 (String) m_supportUI.mapping
  					.get("message2"), (String) m_supportUI.mapping
  					.get("labelPDP"),
					JOptionDialog.INFORMATION_CLOSE_MESSAGE,
					new ImageIcon(ResourceManager.getResourceManager().
							getResourceURL("com/weldazo/startup/resource/images/Info.gif")));
        		
        	 if(UpdateUtils.isLANOn()){
        		 try
        		 {
        			 new BrowserDisplay(corporateWebsiteAddress); // Opens the corporate website in the browser.
        		 }
        		 catch (NomailerFoundException e)
        		 {
        			 MessageHandler
        			 .getMessageHandler()
        			 .displayMessage(e.getMessage()); // Displays the error message.
        		 }
        	 }
         }
        
         
    }

    /**
     * Called whenever the mouse cursor enters the component.
     * 
     * @param p_e
     *                mouse event
     */
    public void mouseEntered(MouseEvent p_e)
      
    {
	
	// The cast assumes this listener is only added to a JLabel; any other component throws
	// ClassCastException here.
	JLabel label = (JLabel) p_e.getComponent();
	label.setCursor(new Cursor(Cursor.HAND_CURSOR));
	
	label.setForeground(Color.blue);
    }

    /**
     * Called whenever the mouse cursor leaves the component.
     * 
     * @param p_e
     *                mouse event
     */
    public void mouseExited(MouseEvent p_e)
       
    {
	JLabel label = (JLabel) p_e.getComponent();
	// This restores the color captured in the constructor.
	label.setForeground(color);
	
	label.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    }

}
