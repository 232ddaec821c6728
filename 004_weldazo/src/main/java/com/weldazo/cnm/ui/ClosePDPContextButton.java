/*
 * A JButton drawn as a rounded, filled rectangle in its background colour, with a RoundBorder
 * built from its default margin. It also holds an OpenPDPContextInfo that callers set and read
 * back. Every constructor repeats the same setup: it turns off opacity so Swing paints no square
 * background, and it replaces the border. paintComponent draws the rounded shape first and then
 * lets the superclass paint the text and icon on top.
 */
package com.weldazo.cnm.ui;

import com.weldazo.cnm.bo.OpenPDPContextInfo;
import com.weldazo.commonlib.RoundBorder;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.RenderingHints;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JButton;

public class ClosePDPContextButton extends JButton {

	private OpenPDPContextInfo m_openPDPContextInfo;
	private RoundBorder m_roundBorder ;
	
	public ClosePDPContextButton(final String text) {
		super(text);
		this.setOpaque(false);
		Insets insets = this.getMargin();
		// The border is built from the margin insets that the superclass has just set, so it must
		// come after the super call.
		m_roundBorder = new RoundBorder(insets.top,insets.left,insets.bottom,insets.right,10);		
		setBorder(m_roundBorder);
	}

	public ClosePDPContextButton(final Icon icon) {
		super(icon);
		this.setOpaque(false);
		Insets insets = this.getMargin();
		m_roundBorder = new RoundBorder(insets.top,insets.left,insets.bottom,insets.right,10);
		setBorder(m_roundBorder);
	}

	public ClosePDPContextButton(final String text, final Icon icon) {
		super(text, icon);
		this.setOpaque(false);
		Insets insets = this.getMargin();
		m_roundBorder = new RoundBorder(insets.top,insets.left,insets.bottom,insets.right,10);
		setBorder(m_roundBorder);
	}

	public ClosePDPContextButton(final Action action) {
		super(action);
		this.setOpaque(false);
		Insets insets = this.getMargin();
		m_roundBorder = new RoundBorder(insets.top,insets.left,insets.bottom,insets.right,10);
		setBorder(m_roundBorder);
	}

	public ClosePDPContextButton() {
		this.setOpaque(false);
		Insets insets = this.getMargin();
		m_roundBorder = new RoundBorder(insets.top,insets.left,insets.bottom,insets.right,10);
		setBorder(m_roundBorder);
	}

    /**
     * The caller's colour and antialias hint are saved and restored around the drawing, so
     * painting that later uses the same Graphics is not affected.
     */
    public void paintComponent(Graphics _graphics) {
    	Graphics2D l_g2 = (Graphics2D) _graphics;
    	Color l_color = l_g2.getColor();
    	Object l_aaHint = l_g2.getRenderingHint(RenderingHints.KEY_ANTIALIASING);
    	l_g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    	l_g2.setColor(this.getBackground());
    	int l_nWidth = this.getWidth();
    	int l_nHeight = this.getHeight();
    	// Drawn one pixel in from the edges, with corner arcs of 10; for an 80x24 button the shape
    	// covers (1,1) to (79,23).
    	l_g2.drawRoundRect(1, 1, l_nWidth - 2, l_nHeight - 2, 10, 10);
    	l_g2.fillRoundRect(1, 1, l_nWidth - 2, l_nHeight - 2, 10, 10);
		l_g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, l_aaHint);
		l_g2.setColor(l_color);
    	super.paintComponent(l_g2);
    }

	public OpenPDPContextInfo getPDPContextInfo() {
		return m_openPDPContextInfo;
	}

	/**
	 * The parameter has the same name as the field, so the assignment needs this.
	 */
	public void setPDPContextInfo(OpenPDPContextInfo m_openPDPContextInfo) {
		this.m_openPDPContextInfo = m_openPDPContextInfo;
	}
	
	
}
