package com.weldazo.commonlib;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.JPanel;

/**
 * This class is used to represent a background panel painted with a
 * diagonal line pattern
 *
 */
public class BackgroundPanel extends JPanel {
	private static final long serialVersionUID = 6674027062461409960L;
  	
/**
	 * Constructor
	 */
	public BackgroundPanel() {		
		// Set the background to plain white
		setBackground(new Color(255, 255, 255));
		// Set the foreground to a marble-gray color
		setForeground(new Color(150, 150, 150));
		// Set the layout
		setLayout(new BorderLayout());
		
	}
	
	
	
	/**
	 * Paint diagonal lines over the panel
	 * 
	 * @param g
	 */
	@Override
	public void paintComponent(Graphics g) {
		// Clears to the white background before the lines are drawn.
		super.paintComponent(g);

		// Save the current color
		Color savedColor = g.getColor();
		// Get the panel's width and height
		Dimension size = getSize();
		// Set the color to the foreground
		g.setColor(getForeground());

		// Paint the background pattern
		// Draw lines starting from the right edge
		for (int x = 0; x < (size.height - 1); x += 3)
		{
			// Lines run at 45 degrees, 3 pixels apart, from the right edge to the bottom. On a
			// 100x50 panel the first goes from (100,0) to (51,49).
			g.drawLine(size.width, x, size.width - (size.height - 1 - x),
					size.height - 1);
		}

		// Draw lines starting from the top edge
		for (int x = size.width - 3; x > 0; x -= 3)
		{
			// Fills the top-left corner with the same slope, starting 3 pixels in from the right
			// edge.
			g.drawLine(x, 0, 0, x);
		}

		// Restore the color
		g.setColor(savedColor);
	}
	
}
