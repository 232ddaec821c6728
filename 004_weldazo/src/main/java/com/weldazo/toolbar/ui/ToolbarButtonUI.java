package com.weldazo.toolbar.ui;

import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;

import javax.swing.AbstractButton;
import javax.swing.ButtonModel;
import javax.swing.JComponent;
import javax.swing.plaf.basic.BasicButtonUI;
import javax.swing.plaf.basic.BasicGraphicsUtils;

/**
 * This class represent the UI of Toolar Button.
 *
 */
public class ToolbarButtonUI extends BasicButtonUI {

	public ToolbarButtonUI() {
		super();
	}

	/**
	 * Computes the position of the text line in the middle of the 
	 * allocated space when the left and right insets are the same.
	 * Text wider than 70 pixels starts at a fixed position.
	 * @param txt text for which the position to be found
	 * @param fm font metrics for the text
	 * @return x position in pixel for the text
	 */
	private int getXPos(String txt, FontMetrics fm) {
		 int w = txt.length();
		 int textWidth = 0;
		 for (int i = 0; i < w; i++) { 
		 	textWidth = textWidth + fm.charWidth(txt.charAt(i)); 
		 }
		 // This centres the text in 80 pixels. For example, a width of 40 gives (80-40)/2 = 20.
		 int x = 80 - textWidth;
		 
		 // Wider text is clamped to x = 5. A width of exactly 70 also gives (80-70)/2 = 5, so the
		 // clamp meets the centring formula there.
		 if(textWidth > 70) {
		 	x = 10;
		 }
		 
		 x = x / 2;
		
		return x; 
		
	}
	
	/* (non-Javadoc)
	 * @see javax.swing.plaf.basic.BasicButtonUI#paintText(java.awt.Graphics, javax.swing.JComponent, java.awt.Rectangle, java.lang.String)
	 */
	@Override
	protected void paintText(Graphics g, JComponent c, Rectangle textRect, String text) {	
		AbstractButton b = (AbstractButton) c;
		ButtonModel model = b.getModel();

		FontMetrics fm = g.getFontMetrics();

		int xPos = getXPos(text, fm);
		// This is a fixed baseline. textRect is ignored.
		int yPos = 66;

		if (model.isEnabled()) {
			g.setColor(b.getForeground());
			BasicGraphicsUtils.drawString(g, text, model.getMnemonic(), xPos, yPos);
		} else {
			// Disabled text is drawn twice for an embossed look: a lighter copy, then a darker one
			// shifted up and left by one pixel on top.
			g.setColor(b.getBackground().brighter());
			BasicGraphicsUtils.drawString(g, text, model.getMnemonic(), xPos, yPos);
			g.setColor(b.getBackground().darker());
			BasicGraphicsUtils.drawString(g, text, model.getMnemonic(), xPos - 1, yPos - 1);
		}
	}
}
