/*
 * A JButton that paints its own rounded background instead of the usual rectangle. Each
 * constructor makes the button non-opaque, installs a RoundBorder and sets a background colour.
 * paintComponent fills a rounded rectangle in that colour and then lets Swing draw the label and
 * icon on top. setEnabled switches the background to white when disabled and to light grey (237,
 * 237, 237) when enabled.
 */
package com.weldazo.telephony.ui;

import com.weldazo.commonlib.RoundBorder;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.Icon;
import javax.swing.JButton;

/**
 * Application Interface for the round button
 *
 */
public class TelRoundButton extends JButton {

    private RoundBorder m_roundBorder;
    private Color m_backgroundColor = Color.white;

    public TelRoundButton(String text, Color backgroundColor) {
        super(text);
        // Non-opaque so Swing does not fill the whole rectangle; the corners outside the rounded
        // fill stay transparent.
        setOpaque(false);
        m_roundBorder = new RoundBorder(0, 0, 0, 0, 10);
        setBorder(m_roundBorder);

        if (backgroundColor != null) {
            m_backgroundColor = backgroundColor;
        }

        // A null colour leaves m_backgroundColor white, but the visible background still becomes
        // the default grey.
        setBackground(backgroundColor != null ? m_backgroundColor : new Color(237, 237, 237));
    }

    public TelRoundButton() {
        setOpaque(false);
        m_roundBorder = new RoundBorder(0, 0, 0, 0, 10);
        setBorder(m_roundBorder);

        setBackground(new Color(237, 237, 237));
    }

    public TelRoundButton(Icon icon) {
        super(icon);
        setOpaque(false);
        m_roundBorder = new RoundBorder(0, 0, 0, 0, 10);
        setBorder(m_roundBorder);

        setBackground(new Color(237, 237, 237));
    }

    public TelRoundButton(String text) {
        super(text);
        setOpaque(false);
        m_roundBorder = new RoundBorder(0, 0, 0, 0, 10);
        setBorder(m_roundBorder);

        setBackground(new Color(237, 237, 237));
    }

    public void paintComponent(Graphics g) {

        Graphics2D g2d = (Graphics2D) g;

        // backup color and rendering hints
        Color temp = g2d.getColor();
        // The Graphics object is shared with the rest of the painting, so the antialiasing hint
        // and colour are saved here and restored after the fill.
        Object previousRenderingHints = g2d.getRenderingHint(RenderingHints.KEY_ANTIALIASING);

        // set rendering hint for antialiasing
        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

        // fill the panel
        g2d.setColor(getBackground());
        // Inset one pixel on each side: an 80x30 button is filled from (1,1) with size 78x28 and
        // corner arcs of 10.
        g2d.fillRoundRect(1, 1, getWidth() - 2, getHeight() - 2, 10, 10);

        // restore rendering hint and color
        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, previousRenderingHints);
        g2d.setColor(temp);

        // Called after the fill, so the text and icon are drawn over the rounded background.
        super.paintComponent(g);
    }

    public void setEnabled(boolean flag) {
        if (flag == false) {
            setBackground(Color.white);
        } else {
            // Enabling always restores the default grey, even when the button was built with
            // another colour.
            setBackground(new Color(237, 237, 237));
        }
        super.setEnabled(flag);
    }
}
