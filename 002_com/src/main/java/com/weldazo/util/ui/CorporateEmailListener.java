package com.weldazo.util.ui;

import com.weldazo.cnm.service.ConnectionManager;
import com.weldazo.commonlib.Mailer;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.exception.NomailerFoundException;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

/**
 * This class is the mouse listener for corporate email field in Support UI.
 * On click on corporate email field, it displays the client's default mail application
 */
public class CorporateEmailListener implements MouseListener {
    private SupportUI m_supportUI;
    Color color;
    
    /** ConnectionManager to get PDP context */
    ConnectionManager connHandler;    
    /** 
     * Constructor for corporate email listener
     * @param supportUI SupportUI 
     */
    public CorporateEmailListener(SupportUI supportUI) {
        m_supportUI = supportUI;
        // The label's colour is read once here, before any hover, so mouseExited can restore it.
        // The label must already have its final colour when this listener is built.
        color = m_supportUI.getCorporateEmailLabel().getForeground();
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
     * This method will be invoked when corporate email field 
     * in SupportUI is clicked.
     * Sets corporate field Flag to true.
     * loads default mail application of the user addressed to the corporate email
     * @param e MouseEvent 
     * @see java.awt.event.MouseListener#mouseClicked(java.awt.event.MouseEvent)
     */
    public void mouseClicked(MouseEvent e) {
        Color color = null;
        // The corporate flag is set before the mail client is launched, so it stays set even when
        // no mail application is found.
        m_supportUI.setCorporateFlag(true);
        try {
            Mailer.sendMail(m_supportUI.getCorporateEmail());
        } catch(NomailerFoundException nmfe) {
            // A missing mail application is reported to the user with the exception's message and
            // is not thrown out of the event handler.
            MessageHandler.getMessageHandler().displayMessage(nmfe.getMessage());
        }
    }
    
    /**
     * This method will be invoked when mouse enter on corporate email
     * @param e MouseEvent 
     * @see java.awt.event.MouseListener#mouseEntered(java.awt.event.MouseEvent)
     */
    public void mouseEntered(MouseEvent e) {
        m_supportUI.getCorporateEmailLabel().setCursor(new Cursor(Cursor.HAND_CURSOR));
        m_supportUI.getCorporateEmailLabel().setForeground(Color.blue);
    }
    
    /**
     * This method will be invoked when mouse exit from corporate email
     * @param e MouseEvent 
     * @see java.awt.event.MouseListener#mouseExited(java.awt.event.MouseEvent)
     */
    public void mouseExited(MouseEvent e) {
        // Restores the colour saved in the constructor, undoing the blue set in mouseEntered.
        m_supportUI.getCorporateEmailLabel().setForeground(color);
        m_supportUI.getCorporateEmailLabel().setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    }
}
