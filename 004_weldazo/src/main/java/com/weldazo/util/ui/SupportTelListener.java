/*
 * Mouse listener built with a SupportUI; click, press and release do nothing, and enter and exit
 * only print a line to standard output.
 */
package com.weldazo.util.ui;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

public class SupportTelListener implements MouseListener{
	private SupportUI m_SupportUI;
	
	public SupportTelListener(SupportUI m_SupportUI) {

		this.m_SupportUI = m_SupportUI;			
	} 
	

	public void mouseClicked(MouseEvent e) {
	   
	}

	public void mouseEntered(MouseEvent e) {
	   System.out.println("SupportTelListener.mouseEntered() do nothing........... jdoe");
	}

	public void mouseExited(MouseEvent e) {
		System.out.println("SupportTelListener.mouseExited() do nothing ...........  jdoe");

	}

	public void mousePressed(MouseEvent e) {

	}

	public void mouseReleased(MouseEvent e) {

	}

}
