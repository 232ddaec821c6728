/*
 * Paints two small numeric labels, a value and a WM value, in a fixed 300x12 white strip so they
 * can sit above a horizontal bar at the x position that matches each percentage. Both setters
 * share the position fields and re-check for overlap, so calling either one repositions the value
 * label. While brick display is on, setWidth does nothing but setWMWidth still updates.
 */
package com.weldazo.startup.ui;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;

import javax.swing.JPanel;

/**
 * 
 * Displays value above the horizontal progress bar 
 *
 */
public class ProgressValuePanel extends JPanel {
	private int m_nStartOffset = 20;
	
	private int m_nWidth;
	private int m_nBaseWidth;
	private String m_strValue = "";
	
	private int m_nWMWidth;
	private String m_strWMValue = "";
	
	boolean m_bBrickDisplay = false;
	
	//Constructor to initialize size
	public ProgressValuePanel(){
		Dimension d = new Dimension(300,12);
		this.setPreferredSize(d);
        this.setMaximumSize(d);
        this.setMinimumSize(d);
        setBackground(Color.white);
	}
	
	@Override
	public void paintComponent(Graphics g) {
		super.paintComponent(g);
		g.setColor(new Color(155, 204, 146));
		
		g.setFont(new Font("Arial", Font.PLAIN, 8));
		System.out.println("ProgressValuePanel.paintComponent() Signal Strength " + m_strWMValue);
    	g.drawString(m_strValue, m_nWidth, 8);
    	g.drawString(m_strWMValue, m_nWMWidth, 8);
	}
	
	//This method will set the value which will be displayed above progress bar
	public void setWidth(int nPerValue){
		if (!m_bBrickDisplay){
			// Maps a percentage to an x offset, for example 40 gives 20 + 60 - 5 = 75, while 0
			// gives 15 and is clamped up to the 20 px start offset.
			m_nWidth = m_nStartOffset + Math.round(1.5f* nPerValue) - 5;
			if (m_nWidth < m_nStartOffset){
				m_nWidth = m_nStartOffset;
			}
			// The unshifted position is kept so that setWMWidth can recompute the overlap shift
			// without adding 5 px again on each call.
			m_nBaseWidth = m_nWidth;
			m_strValue = "" + nPerValue;
			
			
			// When the WM label starts less than 10 px to the right of the value label, or
			// anywhere to its left, the value label moves 5 px left.
			if ((m_nWMWidth - m_nWidth) < 10){
				m_nWidth -= 5;
			}
			// When both numbers are equal, only the WM label is drawn, so the same text is not
			// printed twice.
			if (m_strValue.equals(m_strWMValue)){
				m_strValue = "";
			}
			repaint();
		}
    }
	
	//This method will set the percent which will be displayed above progress bar
	public void setWMWidth(int nPerValue){
		m_nWMWidth = m_nStartOffset + Math.round(1.5f* nPerValue) - 5;
    	if (m_nWMWidth < m_nStartOffset){
    		m_nWMWidth = m_nStartOffset;
		}
    	m_strWMValue = "" + nPerValue;
    	// Restores the base position first, so that a new WM position can remove a shift that an
    	// earlier one caused.
    	m_nWidth = m_nBaseWidth;
    	
    	
    	if ((m_nWMWidth - m_nWidth) < 10){
    		m_nWidth -= 5;
    	}
    	if (m_strValue.equals(m_strWMValue)){
    		m_strValue = "";
    	}
    	repaint();
    }
	
	public void setBrickDisplay(boolean bValue){
		m_strValue = "";
		m_strWMValue = "";
		
		// Both labels are cleared whichever way the flag is set, so the next setter call has to
		// supply new text.
		m_bBrickDisplay = bValue;
		repaint();
	}
}
