package com.weldazo.cnm.ui;

import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;

import javax.swing.AbstractButton;
import javax.swing.ButtonModel;
import javax.swing.JComponent;
import javax.swing.plaf.basic.BasicButtonUI;
import javax.swing.plaf.basic.BasicGraphicsUtils;

/**
 * Overrides the method to display text below the image
 *
 */
public class ConnectionIconButtonUI extends BasicButtonUI {

    /**
     * This method sets the x-co-ordinate to the string to be drawn
     */
    private int getXPos(final String strLabel, final FontMetrics fontMetrics) {
    	
        int l_iStringLength = 0;
        final int l_iLabelLength = strLabel.length();
        
        for(int i=0; i<l_iLabelLength; i++)
            l_iStringLength += fontMetrics.charWidth( strLabel.charAt(i) );
        // 80 is the width used for centering the text
        int iXPosVal = 80 - l_iStringLength;
        
        //iXPosVal is changed according to size of button of 85 approx. 
        if(l_iStringLength > 70)  
            iXPosVal = 10;
        
        iXPosVal /= 2;
        
        return iXPosVal;
    }
    
    /**
     * textRect is ignored. The single line is drawn with its baseline at y 66 under the image.
     */
    @Override
    protected void paintText(Graphics g, JComponent c, Rectangle textRect, String text) {

        AbstractButton b     = (AbstractButton) c;
        ButtonModel model    = b.getModel();
        FontMetrics fm       = g.getFontMetrics();
        
        final int l_textXPos = getXPos( text, fm );
        final int l_textYPos = 66;
        
        // Set the color for foreground
        // this color is derived from LookAndFeel color configuration panel
        if (model.isEnabled()) {
        	
            g.setColor(b.getForeground());
            BasicGraphicsUtils.drawString( g, text, model.getMnemonic(), l_textXPos, l_textYPos  );
        } else {
            // A disabled button is drawn embossed: a brighter pass, then a darker pass one pixel
            // up and left.
            g.setColor(b.getBackground().brighter());
            BasicGraphicsUtils.drawString( g, text, model.getMnemonic(), l_textXPos, l_textYPos  );

            g.setColor(b.getBackground().darker());
            BasicGraphicsUtils.drawString( g, text, model.getMnemonic(), l_textXPos-1, l_textYPos - 1  );
        }
    }

}
