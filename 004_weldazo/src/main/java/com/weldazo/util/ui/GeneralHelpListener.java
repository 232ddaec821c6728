package com.weldazo.util.ui;

import com.weldazo.help.service.IMDHelpBroker;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

/**
 * This class is responsible for handling The Mouse listener operations on Genaral Help 
 * that opens the support help.
 */
public class GeneralHelpListener implements MouseListener {	

	/** The supportUI */
	private SupportUI m_supportUI;

	/** The foreground color saved when the mouse enters the help label */
	Color color;
    
    private BrowserDisplay browserDisplay= null;
	/**
	 * Constructor
	 * 
	 * @param supportUI
	 *            the support UI holding the help label
	 */
	public GeneralHelpListener(SupportUI supportUI) {
		m_supportUI = supportUI;
	}

	/**
	 * Called when the mouse is pressed
	 * 
	 * @param event
	 *            MouseEvent
	 */
	public void mousePressed(MouseEvent event) {

	}

	/**
	 * Called when the mouse is released
	 * 
	 * @param event
	 *            MouseEvent
	 */
	public void mouseReleased(MouseEvent event) {

	}

	/**
	 * Called when the mouse is clicked
	 * 
	 * @param event
	 *            MouseEvent
	 */
	public void mouseClicked(MouseEvent event) {
		String m_strFileTitle=null;
		String help = "com/weldazo/help/Start up.html";
		// Any click opens the "support" topic in the main help window.
		IMDHelpBroker
		.getIMDHelpBroker().displayHelpInMainWindow("support");
	
	}

	public void mouseEntered(MouseEvent e) {
		// Saved so mouseExited can restore the colour the label had before hovering turned it
		// blue.
		color=m_supportUI.getNetworkGeneralHelp().getForeground();
		m_supportUI.getNetworkGeneralHelp().setCursor(new Cursor(Cursor.HAND_CURSOR));
		m_supportUI.getNetworkGeneralHelp().setForeground(Color.blue);
	
	
	}

	public void mouseExited(MouseEvent e) {
		// Relies on mouseEntered having run first; before that, color is still null.
		m_supportUI.getNetworkGeneralHelp().setForeground(color);	
		m_supportUI.getNetworkGeneralHelp().setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
	
	}

}
