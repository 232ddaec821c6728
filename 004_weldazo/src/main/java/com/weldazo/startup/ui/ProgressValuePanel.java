/*
 * A fixed 168 by 13 white strip that draws two numbers, a value and a WM value, each at an x
 * position scaled from the number itself and nudged so the two do not overlap.
 */
package com.weldazo.startup.ui;

import com.weldazo.commonlib.ConstantClass;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.JPanel;

public class ProgressValuePanel extends JPanel {

	private int m_nStartOffset = 8;
	private int m_nWidth;
	private int m_nBaseWidth;
	private String m_strValue = "";
	private int m_nWMWidth;
	private String m_strWMValue = "";

	boolean m_bBrickDisplay = false;

	public ProgressValuePanel()
	{
		Dimension panelDimension = new Dimension(168,13);

		setPreferredSize(panelDimension);
		setMaximumSize(panelDimension);
		setMinimumSize(panelDimension);

		setBackground(Color.white);
	}

	public void paintComponent(Graphics g)
	{
		super.paintComponent(g);

		g.setColor(new Color(17, 67, 100));
		g.setFont(ConstantClass.T4FONT);

		g.drawString(m_strValue,m_nWidth,8);
		g.drawString(m_strWMValue,m_nWMWidth-2,10);
	}

	public void setWidth(int nWidth)
	{
		if(m_bBrickDisplay == false)
		{
			// Scales at 1.5 px per unit from offset 8, less 5: 40 gives 8 + 60 - 5 = 63, and 0
			// gives 3, which is raised to 8; the unshifted x is kept in m_nBaseWidth.
			m_nWidth = m_nStartOffset + Math.round(1.5f*nWidth)-5;
			if(m_nWidth<m_nStartOffset)
				m_nWidth = m_nStartOffset;
			m_nBaseWidth = m_nWidth;

			m_strValue = ""+nWidth;

			// If the WM label sits less than 10 px to the right, the value moves 5 px left; equal
			// texts show only the WM value.
			if(m_nWMWidth - m_nWidth < 10)
				m_nWidth -= 5;
			
			if(m_strValue.equals(m_strWMValue))
				m_strValue = "";
			
			repaint();
		}
	}

	public void setWMWidth(int nWMWidth)
	{
		m_nWMWidth = m_nStartOffset + Math.round(1.5f*nWMWidth)-5;
		if(m_nWMWidth<m_nStartOffset)
			m_nWMWidth = m_nStartOffset;

		m_strWMValue = ""+nWMWidth;
		// Starts again from the unshifted x, so the nudge is worked out afresh against the new WM
		// position.
		m_nWidth = m_nBaseWidth;

		if(m_nWMWidth - m_nWidth < 10)
			m_nWidth -= 5;
		if(m_strValue.equals(m_strWMValue))
			m_strValue = "";

		repaint();
	}

	public void setBrickDisplay(boolean bBrickDisplay)
	{
		m_strValue = "";
		m_strWMValue = "";
		m_bBrickDisplay = bBrickDisplay;
		repaint();
	}

}
