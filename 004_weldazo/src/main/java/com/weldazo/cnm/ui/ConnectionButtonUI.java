package com.weldazo.cnm.ui;

import com.weldazo.resourcemgt.ScreenResourceManager;

import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.util.Map;

import javax.swing.AbstractButton;
import javax.swing.ButtonModel;
import javax.swing.JComponent;
import javax.swing.plaf.basic.BasicButtonUI;
import javax.swing.plaf.basic.BasicGraphicsUtils;

/**
 * Overrides the method to display text below the image
 *
 */
public class ConnectionButtonUI extends BasicButtonUI {

    /**
     * This text is drawn on a line above the caption. It starts as the "connect" label.
     */
    private String m_strPreText;
	public void setPreText( String t_preText ) {
		m_strPreText = t_preText;
	}
	
	private Map m_launchPadMap = null;
	/**
	 * Get the launchpad labels from the resource bundle.
	 *
	 */
	public ConnectionButtonUI() {
		
		try{
			new ScreenResourceManager();
			m_launchPadMap = ScreenResourceManager.getScreenElements( "LaunchPadAutoConnectScreen" );
    	}catch(Exception e){
    	}
    	m_strPreText = m_launchPadMap != null ? (String)m_launchPadMap.get( "connect" ) : ""; 
		
	}
	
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
     * textRect is ignored. The positions are fixed for the 85x94 button.
     */
    @Override
    protected void paintText(Graphics g, JComponent c, Rectangle textRect, String text) {

        AbstractButton b     = (AbstractButton) c;
        ButtonModel model    = b.getModel();
        FontMetrics fm       = g.getFontMetrics();
        
        final int l_preTextXPos = getXPos( m_strPreText, fm );
        final int l_textXPos    = getXPos( text, fm      );
        // The pre-text baseline is at y 66 and the caption is 15 pixels lower, at 81, inside the
        // 94-pixel height.
        final int l_preTextYPos = 66;
        final int l_textYPos    = l_preTextYPos + 15;
        
        // Set the color for foreground
        // this color is derived from LookAndFeel color configuration panel
        if (model.isEnabled()) {
            g.setColor(b.getForeground());
            BasicGraphicsUtils.drawString( g, m_strPreText, model.getMnemonic(), l_preTextXPos, l_preTextYPos  );
            BasicGraphicsUtils.drawString( g, text, model.getMnemonic(), l_textXPos, l_textYPos  );
        } else {
            // A disabled button is drawn embossed: a brighter pass, then a darker pass one pixel
            // up and left.
            g.setColor(b.getBackground().brighter());
            BasicGraphicsUtils.drawString( g, m_strPreText, model.getMnemonic(), l_preTextXPos, l_preTextYPos  );
            BasicGraphicsUtils.drawString( g, text, model.getMnemonic(), l_textXPos, l_textYPos  );

            g.setColor(b.getBackground().darker());
            BasicGraphicsUtils.drawString( g, m_strPreText, model.getMnemonic(), l_preTextXPos-1, l_preTextYPos - 1  );
            BasicGraphicsUtils.drawString( g, text, model.getMnemonic(), l_textXPos-1, l_textYPos - 1  );
        }
    }

}
