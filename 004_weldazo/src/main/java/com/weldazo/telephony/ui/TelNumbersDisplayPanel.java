package com.weldazo.telephony.ui;

import java.awt.Graphics;

import javax.swing.JPanel;

/**
 * Panel that paints a single horizontal line along its top edge.
 *
 **/
public class TelNumbersDisplayPanel extends JPanel {
    @Override
    public void paint(Graphics graphics) {
        // super.paint is not called, so only this line is drawn. It always spans x 0 to 255,
        // whatever the panel's width.
        graphics.drawLine(0, 0, 255, 0);
    }
}
