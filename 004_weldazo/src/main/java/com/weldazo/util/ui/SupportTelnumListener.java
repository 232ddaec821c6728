/*
 * Mouse listener for SupportUI's telephone-number label. A click opens a modal, non-resizable
 * "Make a call" dialog owned by the launch pad's main frame, at a fixed position and size. Hover
 * shows a hand cursor and blue text, and exit restores the colour read at construction.
 */
package com.weldazo.util.ui;

import com.weldazo.startup.ui.LaunchPadUI;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JDialog;

public class SupportTelnumListener implements MouseListener {

	private SupportUI m_supportUI;
	Color color=null;
	public SupportTelnumListener(SupportUI m_supportUI) {

		this.m_supportUI = m_supportUI;
		// Read once here; the label must exist before this listener is created.
		color = this.m_supportUI.getSupportTelnumLabel().getForeground();
	} 
	public void mousePressed( MouseEvent e ){}
    public void mouseReleased( MouseEvent e ){}  
    public void mouseClicked( MouseEvent e )
    {
    	JDialog jdlg =new JDialog(LaunchPadUI.getLaunchPadUI().getMainFrame());

    	 jdlg.setModal(true);
    	 jdlg.setResizable(false);
    	 jdlg.setTitle("Make a call");
    	 jdlg.setLocation(285,255);
    	 jdlg.setSize(new Dimension(264,100));
    	 jdlg.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
    	 // Being modal, this call blocks until the dialog closes; DISPOSE_ON_CLOSE then releases
    	 // it, so each click builds a new dialog.
    	 jdlg.setVisible(true);
    	
		
    }
    public void mouseEntered( MouseEvent e )
    {
        m_supportUI.getSupportTelnumLabel().setCursor(new Cursor(Cursor.HAND_CURSOR));
        m_supportUI.getSupportTelnumLabel().setForeground(Color.blue);
	}
    public void mouseExited( MouseEvent e )
    {  
		// Restores the original colour rather than a fixed one, so the label's initial styling
		// survives hovering.
		m_supportUI.getSupportTelnumLabel().setForeground(color);
		
		m_supportUI.getSupportTelnumLabel().setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
	}
	
	
	
}
