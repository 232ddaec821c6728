/*
 * Keeps one connection icon marked as selected on the predefined contexts screen: a click clears
 * the previous icon's border and gives the clicked one a rounded border. The clicked button is
 * stored in the screen's m_lastSelectedButton, which the ok and edit handling read.
 */
package com.weldazo.cnm.ui;

import com.weldazo.log.service.LogController;

import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;

import javax.swing.border.EmptyBorder;

public class PreDefinedPDPIconListener implements ActionListener
{
	private PreDefinedContextsScreen m_confPreDefPDPScreen;
	
     public PreDefinedPDPIconListener(
             PreDefinedContextsScreen confPreDefPDP)
     {
	 m_confPreDefPDPScreen = confPreDefPDP;
     }
     
	public void actionPerformed(ActionEvent ev) 
	{		
		
		// The event source must be a ConnectionButton, or the cast throws ClassCastException.
		ConnectionButton selectedIconButton = 
			(ConnectionButton)ev.getSource();
		
		if(m_confPreDefPDPScreen.m_lastSelectedButton != null)
		{
			try {
					LogController.getLogController().addLogMsg("debug", "info", getClass().getName()+":"+"Removing the border of last connected ICON");
			} catch (IOException e) {
				e.printStackTrace();
			}
			 
			
			m_confPreDefPDPScreen.m_lastSelectedButton.setBorder(
			new EmptyBorder(new Insets(0, 0, 0, 0)));
		}
		
	  	selectedIconButton.setBorder(new RoundedBorder());
		
		m_confPreDefPDPScreen.m_lastSelectedButton = 
			selectedIconButton;
    }
}
