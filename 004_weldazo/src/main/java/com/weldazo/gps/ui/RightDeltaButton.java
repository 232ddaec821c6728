/*
 * Paints its own button: a rounded fill in the background colour, with the label in black at a
 * fixed baseline of 14, in place of JButton's own look. One constructor sets the size hints to 20
 * x 20 and draws a small right-pointing triangle after the label. The other draws only the label,
 * starting at an x the caller chooses. Each paint also sets the background of PointingMainUI's
 * register network button to grey when that button is enabled and white when it is not.
 */
package com.weldazo.gps.ui;

import com.weldazo.commonlib.ConstantClass;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.RenderingHints;

import javax.swing.JButton;

public class RightDeltaButton extends JButton {
	private static final long serialVersionUID = 8338906487607650851L;


	/**
	 * The text paintComponent draws; JButton's own text is not used for drawing.
	 */
	private String m_strButtonLabel = "";
	
	private boolean m_bPolygonReqCheck = false;
	
	private com.weldazo.commonlib.RoundBorder m_roundBorder;
	
	/**
	 * Left x of the label in the plain form; the triangle form always draws the label at x 7.
	 */
	private int m_nXLocation =0;

	public RightDeltaButton(String strButtonLabel,
			boolean bPolygonReqCheck) {

		super();
		setOpaque(false);
		setBackground(new Color(237, 237, 237));
		Insets insets = getMargin();
		m_roundBorder = new com.weldazo.commonlib.RoundBorder(insets.top, insets.left,
				insets.bottom, insets.right, 10);

		setBorder(m_roundBorder);
		// Left null when bPolygonReqCheck is false; a null size hint makes Swing ask the UI for
		// that size.
		Dimension size = null;

		if (bPolygonReqCheck) {
			size = new Dimension(20, 20);
		}

		setMinimumSize(size);
		setPreferredSize(size);
		setMaximumSize(size);
		m_strButtonLabel = strButtonLabel;
		m_bPolygonReqCheck = bPolygonReqCheck;
	}
	
	
	public RightDeltaButton(String strButtonLabel,
			int iXLocation) {

		super();
		setOpaque(false);
		m_nXLocation = iXLocation;
		setBackground(new Color(237, 237, 237));
		Insets insets = getMargin();
		m_roundBorder = new com.weldazo.commonlib.RoundBorder(insets.top, insets.left,
				insets.bottom, insets.right, 10);
		Dimension size = null;

		setBorder(m_roundBorder);
		setMinimumSize(size);
		setPreferredSize(size);
		setMaximumSize(size);
		m_strButtonLabel = strButtonLabel;
	}

	/**
	 * Keeps the text for paintComponent instead of handing it to JButton, then schedules a
	 * repaint.
	 */
	public void setText(String strButtonLabel) {
		m_strButtonLabel = strButtonLabel;
		repaint();
	}

	public void paintComponent(Graphics graphics) {
		Graphics2D g2d = (Graphics2D) graphics;
		Object antiAliasing = g2d.getRenderingHint(RenderingHints.KEY_ANTIALIASING);
		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

		Color c = g2d.getColor();
		g2d.setColor(getBackground());

		int nWidth = getWidth();
		int nHeight = getHeight();
		
		if (m_bPolygonReqCheck) {
			
			// The fill is inset by 1 px on each side and uses a corner arc of 10.
			g2d.drawRoundRect(1, 1, nWidth - 2, nHeight - 2, 10, 10);
			g2d.fillRoundRect( 1, 1, nWidth - 2, nHeight - 2, 10, 10);
			
		} else {
			g2d.drawRoundRect(1, 1, nWidth - 2, nHeight - 2, 10, 10);
			g2d.fillRoundRect(1, 1, nWidth - 2, nHeight - 2, 10, 10);
		}
		if(PointingMainUI.m_RegisterNetworkButton.isEnabled()){
			PointingMainUI.m_RegisterNetworkButton.setBackground(new Color(237, 237, 237));
		}
		else{
			PointingMainUI.m_RegisterNetworkButton.setBackground(Color.white);
		}

		g2d.setColor(Color.black);
		g2d.setFont(ConstantClass.T3FONT);
		if (m_bPolygonReqCheck) {
			
			g2d.drawString(m_strButtonLabel, 7, 14);
			
			int nPolygonX[] = { 45, 45, 53 };
			int nPolygonY[] = { 6, 14, 10 };
			// Points (45,6), (45,14) and (53,10) give a triangle with its tip to the right,
			// centred on y 10.
			g2d.fillPolygon(nPolygonX, nPolygonY, 3);
		} else {
			g2d.drawString(m_strButtonLabel, m_nXLocation, 14);
		}
		// Antialiasing and colour are restored because the same Graphics goes on to paint the
		// border and children.
		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, antiAliasing);
		g2d.setColor(c);
	}
}
