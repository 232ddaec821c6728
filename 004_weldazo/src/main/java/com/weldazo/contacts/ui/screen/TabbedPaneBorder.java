/*
 * Paints a partial border whose lines start 23 pixels below the top: always the left edge, and
 * with the flag set also a right edge at width-2 and a line across at that height.
 */
package com.weldazo.contacts.ui.screen;

import java.awt.Component;
import java.awt.Graphics;

import javax.swing.border.AbstractBorder;

public class TabbedPaneBorder extends AbstractBorder
{
	public boolean telFlag; 

	public TabbedPaneBorder(boolean flag)
	{
		telFlag=flag;
	}
	
	public void paintBorder( Component comp, Graphics grphcs, int x, int y, int width, int height) 
	{
		
		grphcs.drawLine( x, y+23, x, y+height-1 );
		if(telFlag)
		{
			grphcs.drawLine( x+width-2, y+23, x+width-2, y+height-1);
			grphcs.drawLine(x, y+23, x+width, y+23);
		}	
		
   	} 
   
}
