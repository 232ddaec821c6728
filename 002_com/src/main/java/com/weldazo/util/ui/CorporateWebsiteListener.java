package com.weldazo.util.ui;

import com.weldazo.cnm.service.ConnectionManager;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.exception.NomailerFoundException;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

/**
 * This class is the mouse listener for corporate website field in Support UI.
 * On click on corporate website field, it displays the corporate website
 */
public class CorporateWebsiteListener implements MouseListener {
    private SupportUI m_supportUI;
    Color color;
    
    /** ConnectionManager to get PDP context */
    ConnectionManager connHandler;
    
    /** 
     * Constructor for corporate website listener
     * @param supportUI SupportUI 
     */
    public CorporateWebsiteListener(SupportUI supportUI) {
        m_supportUI = supportUI;
        // The label's colour is read once here, before any hover, so mouseExited can restore it.
        // The label must already have its final colour when this listener is built.
        color = m_supportUI.getCorporateWebsiteLabel().getForeground();
    }
    
    /** 
     * This method will be invoked when mouse is pressed
     * @see java.awt.event.MouseListener#mousePressed(java.awt.event.MouseEvent)
     */
    public void mousePressed(MouseEvent e) {
    }
    
    /** 
     * This method will be invoked when mouse is released
     * @see java.awt.event.MouseListener#mouseReleased(java.awt.event.MouseEvent)
     */
    public void mouseReleased(MouseEvent e) {
    }
    
    /**
     * This method will be invoked when corporate website field 
     * in SupportUI is clicked.
     * Sets corporate field Flag to true.
     * Loads default corporate website of the user.
     * @param e MouseEvent 
     * @see java.awt.event.MouseListener#mouseClicked(java.awt.event.MouseEvent)
     */
    public void mouseClicked(MouseEvent e) {
        Color color = null;
        // The corporate flag is set before the browser is opened, so it stays set even if opening
        // fails.
        m_supportUI.setCorporateFlag(true);
        String corporateWebsite = m_supportUI.getCorporateWebsite();
        try{
			// Constructing a BrowserDisplay is what can raise NomailerFoundException. Its message
			// is shown to the user and is not thrown out of the event handler.
			new BrowserDisplay(corporateWebsite);
        } catch(NomailerFoundException nmfe) {
            MessageHandler.getMessageHandler().displayMessage(nmfe.getMessage());
        }
    }
    
    /**
     * This method will be invoked when mouse enters corporate website field
     * @param e MouseEvent 
     * @see java.awt.event.MouseListener#mouseEntered(java.awt.event.MouseEvent)
     */
    public void mouseEntered(MouseEvent e) {
        m_supportUI.getCorporateWebsiteLabel().setCursor(
                new Cursor(Cursor.HAND_CURSOR));
        m_supportUI.getCorporateWebsiteLabel().setForeground(Color.blue);
    }
    
    /**
     * This method will be invoked when mouse exit corporate website field
     * @param e MouseEvent 
     * @see java.awt.event.MouseListener#mouseExited(java.awt.event.MouseEvent)
     */
    public void mouseExited(MouseEvent e) {
        // Restores the colour saved in the constructor, undoing the blue set in mouseEntered.
        m_supportUI.getCorporateWebsiteLabel().setForeground(color);
        m_supportUI.getCorporateWebsiteLabel().setCursor(
                new Cursor(Cursor.DEFAULT_CURSOR));
    }
}
