/*
 * Paints a three-sided border of one-pixel lines: bottom, left and right, with no top edge.
 */
package com.weldazo.contacts.ui.screen;

import java.awt.Component;
import java.awt.Graphics;

import javax.swing.border.AbstractBorder;

public class CustomLineBorder extends AbstractBorder
{
	public boolean telFlag; 

	public CustomLineBorder(boolean flag)
	{
		telFlag=flag;
	}
	
	public void paintBorder( Component comp, Graphics grphcs, int x, int y, int width, int height ) 
	{
		// The lines use the Graphics' current colour; AbstractBorder's insets default to zero, so
		// for a width of 100 the right line falls on x+99, the component's own edge pixel.
		grphcs.drawLine(x, y+height-1, x+width, y+height-1);
		grphcs.drawLine( x, y, x, y+height-1 );
	
		if(telFlag)
		{
			grphcs.drawLine(x+width-1, y, x+width-1, y+height-1);
		}
		else
		{	
			grphcs.drawLine(x+width-1, y, x+width-1, y+height-1);
		}	

   }
}
