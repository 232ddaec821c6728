package com.weldazo.util.ui;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

/**
 * Mouse listener for the offline help field, which is the getNetworkHelp label. Hovering
 * highlights it, and a click only writes a line to standard output.
 */
public class OfflineHelpListener implements MouseListener {
    private SupportUI m_supportUI;
    Color color;
    
    /** 
     * Constructor for offline help listener
     * @param supportUI SupportUI 
     */
    public OfflineHelpListener(SupportUI supportUI) {
        m_supportUI = supportUI;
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
     * This method will be invoked when offline help field 
     * in SupportUI is clicked.
     * Only prints a placeholder message.
     * @param e MouseEvent 
     * @see java.awt.event.MouseListener#mouseClicked(java.awt.event.MouseEvent)
     */
    public void mouseClicked(MouseEvent e) {
        Color color = null;
        
        // A click has no visible effect in the UI and only prints to the console.
        System.out.println("Help need to be provided by Rohan");
    }
    
    /**
     * This method will be invoked when mouse enters offline help field
     * @param e MouseEvent 
     * @see java.awt.event.MouseListener#mouseEntered(java.awt.event.MouseEvent)
     */
    public void mouseEntered(MouseEvent e) {
    	 // The colour is captured on each entry, so mouseExited restores whatever the label showed
    	 // just before this hover.
    	 color = m_supportUI.getNetworkHelp().getForeground();
        m_supportUI.getNetworkHelp().setCursor(
                new Cursor(Cursor.HAND_CURSOR));
        m_supportUI.getNetworkHelp().setForeground(Color.blue);
    }
    
    /**
     * This method will be invoked when mouse exit offline help field
     * @param e MouseEvent 
     * @see java.awt.event.MouseListener#mouseExited(java.awt.event.MouseEvent)
     */
    public void mouseExited(MouseEvent e) {
        // Before the first mouseEntered, color is still null here.
        m_supportUI.getNetworkHelp().setForeground(color);
        m_supportUI.getNetworkHelp().setCursor(
                new Cursor(Cursor.DEFAULT_CURSOR));
    }
}
