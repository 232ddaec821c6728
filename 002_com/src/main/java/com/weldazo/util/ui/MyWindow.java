package com.weldazo.util.ui;

import java.awt.BorderLayout;
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.Toolkit;

import javax.swing.JPanel;

/**
 * This class is used to display the help in a new window
 */

public class MyWindow extends Canvas
{
	/**
	 * Resize calls reach the native control only while m_hWnd is non-zero.
	 */
	int 	m_hWnd  = 0;
	String 	m_strURL = "";
	int f_width;
	int f_height;

	public MyWindow(int width, int height, String m_url)
	{  	
		// The constructor uses the URL given by the caller.
		m_strURL = m_url;
		f_width=width;
		f_height=height;
		System.out.println("URL in the MyWindow"+ m_strURL);
	}
    
	/**
	 * This native method initializes the browser
	 * @param hWnd
	 * @param url
	 */
	public native void initialize(int hWnd, String url);
	
	/**
	 * Sets the help window size 
	 * @param hWnd
	 * @param width
	 * @param height
	 */
	public native void resizeControl(int hWnd, int width, int height);
	
	/**
	 * Invoked when the myWindow is displayed
	 * @see java.awt.Component#addNotify()
	 */
	public void addNotify()
	{
		// The component's peer must exist before the native browser is attached, so
		// super.addNotify() runs first.
		super.addNotify();	
		initialize(m_hWnd,m_strURL);	
		return;
	}
	/**
	 * @return panel holding this window
	 */
    public JPanel getFrame()
    {
        // Wraps this canvas in a BorderLayout panel at (0, 0), sized to the width and height given
        // to the constructor.
        JPanel f = new JPanel();
        f.setLayout(new BorderLayout());
        String strURLInfo= "URL:"+m_strURL;

        f.add(this, BorderLayout.CENTER);
    
		System.out.println("Inside main method");
    	f.setBounds(0,0,f_width,f_height);
		
        f.setVisible(true);
		f.setBackground(Color.white);
        return f;
    }

	/**
	 * Sets the size of the help window
	 * @see java.awt.Component#setSize(int, int)
	 * @param width
	 * @param height
	 */
	public void setSize(int width, int height)
	{
		super.setSize(width, height);
		System.out.println("Inside SetSize Method");
		// A zero handle means there is no native control yet. The Java size still changes, but the
		// native side is left alone.
		if (m_hWnd != 0)
			resizeControl(m_hWnd, width, height);
	}
	
	public void setSize(Dimension d)
	{
		super.setSize(d);
		if (m_hWnd != 0)
			resizeControl(m_hWnd, d.width, d.height);
	}

	/**
	 * 
	 * @see java.awt.Component#setBounds(int, int, int, int)
	 * @param width
	 * @param height
	 */
	public void setBounds(int x, int y, int width, int height)
	{
		super.setBounds(x, y, width, height);
		System.out.println("Inside SetBounds method");
		if (m_hWnd != 0)
			resizeControl(m_hWnd, width, height);
	}

	public void setBounds(Rectangle r)
	{
		super.setBounds(r);
		if (m_hWnd != 0)
			resizeControl(m_hWnd, r.width, r.height);
	}


   /**
    * Centres the frame on the screen, using the same arithmetic as the dialog version: half of the
    * screen size minus the frame size.
    */
   public void setLocation(Frame dialog){
        Toolkit            toolkit           = null;    // Used to get the size of the screen
        Dimension          dimension 		 = null;	  // Used to get screen/frame height,width
       
        
        // Get the size of the screen                    
        toolkit = Toolkit.getDefaultToolkit();                    
        dimension = toolkit.getScreenSize();
        
        // Get the size of the screen max width,max height
        int  nScreenHeight      =  (int)dimension.getHeight();                                               
        int  nScreenWidth       =  (int)dimension.getWidth();
       
        // Get the size of the frame
        int nFrameHeight        =  dialog.getHeight(); 
        int nFrameWidth         =  dialog.getWidth(); 
                   
        // Center the frame on the screen.
        dialog.setLocation((nScreenWidth - nFrameWidth)/2,(nScreenHeight - nFrameHeight)/2);
         
    }
    
	/**
	 * The native "MyWindow" library is loaded when the class initializes, before any native method
	 * can run. If it is missing, class loading fails with UnsatisfiedLinkError.
	 */
	static
	{
		System.loadLibrary("MyWindow" );
	}
	
}
