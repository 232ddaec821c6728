/*
 * A JButton that paints its background as a filled rounded rectangle and uses a RoundBorder with
 * arc 10 whose insets come from the button's margin. Every constructor repeats the same setup
 * after the matching JButton constructor. setBorderColor forwards to that border.
 */
package com.weldazo.commonlib;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.RenderingHints;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JButton;

public class RoundButton extends JButton
{
	private static final long serialVersionUID = -170258327606466916L;
	private RoundBorder m_roundBorder;

	public RoundButton(String t) {
		super(t);
		setOpaque(false);

		// The margin from the current look and feel becomes the border insets, which RoundBorder
		// enlarges by 2 on each side.
		Insets l_insets = getMargin();
		m_roundBorder = new RoundBorder(l_insets.top, l_insets.left, l_insets.bottom, l_insets.right, 10);
		setBorder(m_roundBorder);
	}

  	public RoundButton(Icon i) {
  		super(i);
		setOpaque(false);

		Insets l_insets = getMargin();
		m_roundBorder = new RoundBorder(l_insets.top, l_insets.left, l_insets.bottom, l_insets.right, 10);
		setBorder(m_roundBorder);
  	}

  	public RoundButton(String t, Icon i) {
  		super(t, i);
		setOpaque(false);

		Insets l_insets = getMargin();
		m_roundBorder = new RoundBorder(l_insets.top, l_insets.left, l_insets.bottom, l_insets.right, 10);
		setBorder(m_roundBorder);
  	}

  	public RoundButton(Action a) {
  		super(a);
		setOpaque(false);

		Insets l_insets = getMargin();
		m_roundBorder = new RoundBorder(l_insets.top, l_insets.left, l_insets.bottom, l_insets.right, 10);
		setBorder(m_roundBorder);
  	}

  	/**
  	 * Only the no-argument constructor also makes the button unfocusable.
  	 */
  	public RoundButton() {
  		super();
		setFocusable(false);
		setOpaque(false);

		Insets l_insets = getMargin();
		m_roundBorder = new RoundBorder(l_insets.top, l_insets.left, l_insets.bottom, l_insets.right, 10);
		setBorder(m_roundBorder);
  	}
  	public RoundButton(String t,AbstractAction action) {

        // The text is set after the action is installed, so t replaces any name the action
        // supplied.
        super(action);
		setOpaque(false);
		setText(t);
		Insets l_insets = getMargin();
		m_roundBorder = new RoundBorder(l_insets.top, l_insets.left, l_insets.bottom, l_insets.right, 10);
		setBorder(m_roundBorder);
  	}

 @Override
 public void paintComponent(Graphics a_g) {
		Graphics2D l_g = (Graphics2D)a_g;
		Color l_oldColor = l_g.getColor();
		Object l_oldAliasing = l_g.getRenderingHint(RenderingHints.KEY_ANTIALIASING);
		l_g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		// With opaque false, Swing paints no rectangular background. This rounded fill in the
		// background colour is the only background, and super.paintComponent then draws the text
		// and icon on top.
		l_g.setColor(getBackground());
		int l_nW = getWidth();
		int l_nH = getHeight();
		l_g.drawRoundRect(1, 1, l_nW - 2, l_nH - 2, 10, 10);
		l_g.fillRoundRect(1, 1, l_nW - 2, l_nH - 2, 10, 10);
		l_g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, l_oldAliasing);
		l_g.setColor(l_oldColor);
		super.paintComponent(l_g);
	}

	/**
	 * Works on the border created in the constructor, so a border later set with setBorder is not
	 * affected.
	 */
	public void setBorderColor(Color a_color) {
		m_roundBorder.setBorderColor(a_color);
	}
}
