/*
 * Another rounded JButton variant with five constructors. Each one makes the button non-opaque,
 * builds a RoundBorder from the button's current margin insets and sets a light grey (237, 237,
 * 237) background. paintComponent outlines and fills a rounded rectangle in the background colour
 * before the normal label painting. setEnabled switches between white when disabled and that grey
 * when enabled.
 */
package com.weldazo.telephony.ui;

import com.weldazo.commonlib.RoundBorder;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.RenderingHints;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JButton;

/**
 * 
 * Round Button class for tabs
 *
 */
public class TelephonyRoundButton extends JButton {

    private RoundBorder m_roundBorder;
    /**
     * TelephonyRoundButton Constructor
     * 
     * @param s
     */
    public TelephonyRoundButton(String s) {
        super(s);
        setOpaque(false);
        Insets temp = getMargin();
        // The border takes its four insets from the margin the look and feel gives the button at
        // construction time, so the padding matches a standard button, with 10 passed as the last
        // argument.
        m_roundBorder = new RoundBorder(temp.top, temp.left, temp.bottom, temp.right, 10);
        setBorder(m_roundBorder);

        setBackground(new Color(237, 237, 237));
    }
    /**
     * TelephonyRoundButton Constructor
     * 
     * @param icon
     */
    public TelephonyRoundButton(Icon icon) {
        super(icon);
        setOpaque(false);
        Insets temp = getMargin();
        m_roundBorder = new RoundBorder(temp.top, temp.left, temp.bottom, temp.right, 10);
        setBorder(m_roundBorder);

        setBackground(new Color(237, 237, 237));
    }
    /**
     * TelephonyRoundButton Constructor
     * 
     * @param s
     * @param icon
     */
    public TelephonyRoundButton(String s, Icon icon) {
        super(s, icon);
        setOpaque(false);
        Insets temp = getMargin();
        m_roundBorder = new RoundBorder(temp.top, temp.left, temp.bottom, temp.right, 10);
        setBorder(m_roundBorder);

        setBackground(new Color(237, 237, 237));
    }
    /**
     * TelephonyRoundButton Constructor
     * 
     * @param action
     */
    public TelephonyRoundButton(Action action) {
        super(action);
        setOpaque(false);
        Insets temp = getMargin();
        m_roundBorder = new RoundBorder(temp.top, temp.left, temp.bottom, temp.right, 10);
        setBorder(m_roundBorder);

        setBackground(new Color(237, 237, 237));
    }

    /**
     * TelephonyRoundButton Constructor
     */
    public TelephonyRoundButton() {

        // Uses the implicit no-argument JButton constructor, so the button starts with no text or
        // icon.
        setOpaque(false);
        Insets temp = getMargin();
        m_roundBorder = new RoundBorder(temp.top, temp.left, temp.bottom, temp.right, 10);
        setBorder(m_roundBorder);

        setBackground(new Color(237, 237, 237));
    }

    /**
     * Paints the rounded background of the button
     */
    public void paintComponent(Graphics g) {

        Graphics2D g2d = (Graphics2D) g;

        //backup color and rendring hints
        Color temp = g2d.getColor();
        Object previousRenderingHints = g2d.getRenderingHint(RenderingHints.KEY_ANTIALIASING);

        //set rendering hint for antialiasing
        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

        //fill the panel
        g2d.setColor(getBackground());
        int w = getWidth();
        int h = getHeight();
        // Outline and fill use the same colour; the outline reaches one pixel further right and
        // down. For a width of 100 the fill covers x 1 to 98 and the outline reaches x 99.
        g2d.drawRoundRect(1, 1, w - 2, h - 2, 10, 10);
        g2d.fillRoundRect(1, 1, w - 2, h - 2, 10, 10);

        //restore rendering hint and color
        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, previousRenderingHints);
        g2d.setColor(temp);

        // Since the button is not opaque, this draws the text and icon over the rounded shape
        // without clearing it.
        super.paintComponent(g2d);
    }

    /**
     * Method to enable or disable the button
     */
    public void setEnabled(boolean flag) {
        // Enabling always resets the grey, overriding any background set from outside.
        if (flag == false) {
            setBackground(Color.white);
        } else {
            setBackground(new Color(237, 237, 237));
        }

        super.setEnabled(flag);
    }
}
