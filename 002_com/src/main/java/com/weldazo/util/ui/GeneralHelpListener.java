package com.weldazo.util.ui;

import com.weldazo.help.service.IMDHelpBroker;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

/**
 * Mouse listener for the general help field in SupportUI. Hovering highlights the field, and a
 * click opens the "support" help topic.
 */
public class GeneralHelpListener implements MouseListener {
    private SupportUI m_supportUI;
    Color color;
    private BrowserDisplay browserDisplay = null;    
    /** 
     * Constructor for general help listener
     * @param supportUI SupportUI 
     */
    public GeneralHelpListener(SupportUI supportUI) {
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
     * This method will be invoked when general help field 
     * in SupportUI is clicked.
     * Displays the support help in the main help window.
     * @param e MouseEvent 
     * @see java.awt.event.MouseListener#mouseClicked(java.awt.event.MouseEvent)
     */
    public void mouseClicked(MouseEvent e) {
        Color color = null;

        
        String helpPath="com/weldazo/help/Start up.html";
        
        IMDHelpBroker helpBroker = IMDHelpBroker.getIMDHelpBroker();
        // The help broker opens the "support" topic in the main help window.
        helpBroker.displayHelpInMainWindow("support");
    }
    
    /**
     * This method will be invoked when mouse enters general help field
     * @param e MouseEvent 
     * @see java.awt.event.MouseListener#mouseEntered(java.awt.event.MouseEvent)
     */
    public void mouseEntered(MouseEvent e) {
    	 // The colour is captured on each entry, so mouseExited restores whatever the label showed
    	 // just before this hover.
    	 color = m_supportUI.getNetworkGeneralHelp().getForeground();
        m_supportUI.getNetworkGeneralHelp().setCursor(
                new Cursor(Cursor.HAND_CURSOR));
        m_supportUI.getNetworkGeneralHelp().setForeground(Color.blue);
    }
    
    /**
     * This method will be invoked when mouse exit general help field
     * @param e MouseEvent 
     * @see java.awt.event.MouseListener#mouseExited(java.awt.event.MouseEvent)
     */
    public void mouseExited(MouseEvent e) {
        // Before the first mouseEntered, color is still null here.
        m_supportUI.getNetworkGeneralHelp().setForeground(color);
        m_supportUI.getNetworkGeneralHelp().setCursor(
                new Cursor(Cursor.DEFAULT_CURSOR));
    }
}
