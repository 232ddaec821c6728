package com.weldazo.util.ui;

import com.weldazo.cnm.service.ConnectionManager;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.exception.NomailerFoundException;
import com.weldazo.gps.service.GPSManager;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.FileNotFoundException;

/**
 * This class is the mouse listener for network website field in Support UI.
 * On click on network website field, it displays the network website
 */
public class NetworkWebsiteListener implements MouseListener {

    private SupportUI m_supportUI;

    Color color;

    /** ConnectionManager to get PDP context */
    ConnectionManager connHandler;

	boolean bConnectionStatus = true;

    /**
     * Constructor for network website listener
     * 
     * @param aSupportUI
     *            SupportUI
     */
    public NetworkWebsiteListener(SupportUI aSupportUI) {
        m_supportUI = aSupportUI;
    }

    /**
     * This method will be invoked when mouse is pressed
     * 
     * @see java.awt.event.MouseListener#mousePressed(java.awt.event.MouseEvent)
     */
    @Override
	public void mousePressed(MouseEvent e) {
    }

    /**
     * This method will be invoked when mouse is released
     * 
     * @see java.awt.event.MouseListener#mouseReleased(java.awt.event.MouseEvent)
     */
    @Override
	public void mouseReleased(MouseEvent e) {
    }

    /**
     * This method will be invoked when network website field in SupportUI is
     * clicked. Sets network field Flag to true. Load default network website of
     * the user.
     * @param e
     *            MouseEvent
     * @see java.awt.event.MouseListener#mouseClicked(java.awt.event.MouseEvent)
     */
    @Override
	public void mouseClicked(MouseEvent e) {
        Color color = null;
        // The network flag is set first, whichever of the three outcomes below follows.
        m_supportUI.setNetworkFlag(true);
        String networkWebsite = m_supportUI.getNetworkWebsite();
		// A new ConnectionManager is obtained on every click and kept in connHandler.
		connHandler = ConnectionManager.newInstance();
		
        // The primary PDP state is read even when the registration check below then fails.
        boolean isPDPOpen = connHandler.isPrimaryPDPContextOpen();

        // Not registered shows the exit pointing check screen. Registered without a primary PDP
        // context prompts to open one. Registered with the context open opens the network website.
        if (GPSManager.getManager().getRegistrationStatus() == true) {
			
	        	if ( !(isPDPOpen) ) {
		        	
	        		try{
	        		OpenPDPConnectionMessageUI openConn = new OpenPDPConnectionMessageUI();
					openConn.start();	
					}catch(FileNotFoundException t)
					{
						// Missing screen resources for the prompt are reported as MMI_9001.
						MessageHandler.getMessageHandler().displayMessage("MMI_9001");
					} 
		
			}
			else {
				try{
					    new BrowserDisplay(networkWebsite);
				} catch (NomailerFoundException nmfe) {
					MessageHandler.getMessageHandler().displayMessage(
							nmfe.getMessage());
				}
	        }
		}
		else {
			try{
			ExitPointingCheckScreen exitPointing = new ExitPointingCheckScreen();
			exitPointing.start();
			}catch(FileNotFoundException r)
			{
			MessageHandler.getMessageHandler().displayMessage("MMI_9001");
			}
		}
	}


    /**
     * This method will be invoked when mouse enters network website field
     * 
     * @param e
     *            MouseEvent
     * @see java.awt.event.MouseListener#mouseEntered(java.awt.event.MouseEvent)
     */
    @Override
	public void mouseEntered(MouseEvent e) {
        // The colour is captured on each entry, so mouseExited restores whatever the label showed
        // just before this hover.
        color = m_supportUI.getNetworkWebsiteLabel().getForeground();
        m_supportUI.getNetworkWebsiteLabel().setCursor(
                new Cursor(Cursor.HAND_CURSOR));
        m_supportUI.getNetworkWebsiteLabel().setForeground(Color.blue);
    }

    /**
     * This method will be invoked when mouse exit network website field
     * 
     * @param e
     *            MouseEvent
     * @see java.awt.event.MouseListener#mouseExited(java.awt.event.MouseEvent)
     */
    @Override
	public void mouseExited(MouseEvent e) {
        
        // Before the first mouseEntered, color is still null here.
        m_supportUI.getNetworkWebsiteLabel().setForeground(color);
        m_supportUI.getNetworkWebsiteLabel().setCursor(
                new Cursor(Cursor.DEFAULT_CURSOR));
    }
}
