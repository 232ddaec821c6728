package com.weldazo.util.ui;

import com.weldazo.cnm.service.CNMServiceManager;
import com.weldazo.cnm.service.ConnectionManager;
import com.weldazo.commonlib.JOptionDialog;
import com.weldazo.commonlib.Mailer;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.exception.NomailerFoundException;
import com.weldazo.gps.service.GPSManager;
import com.weldazo.startup.ui.LaunchPadUI;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JLabel;
import javax.swing.JOptionPane;

/**
 * <p>
 * Class Description: This class is available to display the email window after
 * clicking on the corporate email label. It implements mouse listener.
 * </p>
 * 
 */
public class CorporateEmailListener implements MouseListener
{   
   
    /**
     * Reference to the UI i.e. SupportUI
     */
    private SupportUI m_supportUI;
    
    ConnectionManager connHandler;

    Color color = null;

    /**
     * Constructor of CorporateEmailListener class
     * 
     * @param p_supportUI
     *                reference of SupportUI holding the corporate email label
     */
    public CorporateEmailListener(SupportUI p_supportUI)
    {
	m_supportUI = p_supportUI;
	// Captured once, so mouseExited can restore this color after mouseEntered turns the label
	// blue. The email label must already exist when this listener is built.
	color = m_supportUI.getCorporateEmailLabel().getForeground();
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
     * Called whenever the mouse is released or released on to the component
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
	
	CNMServiceManager.getCNMServiceManagerInstance().isPrimaryPDPContextOpen();
	
	// The connection prompt is only offered when registered with the GPS manager; otherwise the
	// mail is composed straight away.
	if(GPSManager.getManager().isRegistered()){
	    


	    // With the primary PDP context closed, the user is asked whether to open the connection
	    // before mailing.
	    if (!(CNMServiceManager.getCNMServiceManagerInstance().isPrimaryPDPContextOpen())) {

	    	int result = JOptionDialog
	    			.showConfirmDialog(
	    					LaunchPadUI.getLaunchPadUI().getMainFrame(),
	    					(String) m_supportUI.mapping
	    					.get("message1"),
	    					(String) m_supportUI.mapping
	    					.get("labelPDP"), // Title for the dialog
	    					JOptionPane.YES_NO_OPTION, JOptionPane.INFORMATION_MESSAGE);
	    	System.out.println("m_supportUI.getCorporateEmail() :: "+m_supportUI.getCorporateEmail());
	    	// Yes opens the connection on a separate thread so the
	    	// click handler returns at once. No mail is sent on this click, so the user must click
	    	// again. Any other answer, including closing the dialog, goes on to send the mail
	    	// without a connection.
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

	    		try
	    		{
	    			// NomailerFoundException means no mail client is available; its message is
	    			// shown instead.
	    			Mailer.sendMail(m_supportUI.getCorporateEmail()); // Sends a mail to the corporate address.
	    		}
	    		catch (NomailerFoundException e)
	    		{
	    			MessageHandler
	    			.getMessageHandler()
	    			.displayMessage(e.getMessage()); /*
													  * Displays Error Message if there is no mail
													  * client.
													  */
	    		}
	    	}
	    }
	    else{
	    	// The context is already open, so the mail is sent directly.
	    	try
	    	{
	    		Mailer.sendMail(m_supportUI.getCorporateEmail()); // Sends a mail to the corporate address.
	    	}
	    	catch (NomailerFoundException e)
	    	{
	    		MessageHandler
	    		.getMessageHandler()
	    		.displayMessage(e.getMessage()); /*
												  * Displays Error Message if there is no mail
												  * client.
												  */
	    	}
	    }
	}
	else
		try
    	{
    		// Not registered with the GPS manager, so the mail is sent without checking the
    		// connection.
    		Mailer.sendMail(m_supportUI.getCorporateEmail()); // Sends a mail to the corporate address.
    	}
    	catch (NomailerFoundException e)
    	{
    		MessageHandler
    		.getMessageHandler()
    		.displayMessage(e.getMessage()); /*
											  * Displays Error Message if there is no mail
											  * client.
											  */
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
	System.err.println("Selectre label :::::::::::::::::::::::::::::: " + label.getText() );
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
	// This restores the color captured in the constructor, not whatever color the label had just
	// before the hover.
	label.setForeground(color);
	System.out.println("Mouse Exited and color is "+ color );
	label.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    }

}
