/*
 * Static holder for one shared JFrame; getFrame returns null until setFrame runs.
 */
package com.weldazo.sms.ui;

import javax.swing.JFrame;

public class FrameBean
{
	static JFrame s_jframe;

	public static void setFrame(JFrame jframe)
	{
		s_jframe = jframe;
	}

	public static JFrame getFrame()
	{
		return s_jframe;
	}
}
