/*
 * A Canvas that hosts a native control. The class loads the "MyWindow" native library when it is
 * initialised, calls the native initialize with its handle and URL once the canvas has a peer, and
 * forwards every size change to the native resizeControl. getFrame wraps the canvas in a white
 * BorderLayout panel sized to the width and height given to the constructor.
 */
package com.weldazo.util.ui;

import java.awt.BorderLayout;
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.Toolkit;

import javax.swing.JPanel;

public class MyWindow
    extends Canvas
{
    /**
     * Handle passed to the native methods; it starts at 0, and no Java code here assigns it, so
     * the resize calls run only if it becomes non-zero.
     */
    int m_hWnd = 0;
    String m_strURL = "";
    int f_width;
    int f_height;


    static
    {
        // Runs once, when the class is first initialised; if the library is not on
        // java.library.path this throws UnsatisfiedLinkError.
        System.loadLibrary("MyWindow");
    }


    public MyWindow(int f_width, int f_height, String strURL)
    {
        m_strURL = strURL;
        this.f_width = f_width;
        this.f_height = f_height;

        System.out.println("URL in the MyWindow"+m_strURL);


    }

    public native void initialize(int hWnd, String strURL);
    public native void resizeControl(int hWnd, int width, int height);

    /**
     * addNotify runs when the canvas gets its native peer, such as on being added to a displayed
     * container. super must come first so the peer exists before initialize runs.
     */
    public void addNotify()
    {
        super.addNotify();
        initialize(m_hWnd, m_strURL);
    }

    public JPanel getFrame()
    {
        JPanel f = new JPanel();
        f.setLayout(new BorderLayout());
        String s = "URL:" + m_strURL;
        f.add(this, BorderLayout.CENTER);
        System.out.println("Inside main method");
        f.setBounds(0, 0, f_width, f_height);
        f.setVisible(true);
        f.setBackground(Color.white);
        return f;
    }

    /**
     * This and each of the other setSize and setBounds overloads lets AWT apply the new size
     * first, then passes the width and height on to the native control while the handle is
     * non-zero.
     */
    public void setSize(int width, int height)
    {
        super.setSize(width, height);
        System.out.println("Inside SetSize Method");
        if (m_hWnd != 0)
        {
            resizeControl(m_hWnd, width, height);
        }
    }

    public void setSize(Dimension d)
    {
        super.setSize(d);
        if (m_hWnd != 0)
        {
            resizeControl(m_hWnd, d.width, d.height);
        }
    }

    public void setBounds(int x, int y, int width, int height)
    {
        super.setBounds(x, y, width, height);
        System.out.println("Inside SetBounds method");
        if (m_hWnd != 0)
        {
            resizeControl(m_hWnd, width, height);
        }
    }

    public void setBounds(Rectangle r)
    {
        super.setBounds(r);
        if (m_hWnd != 0)
        {
            resizeControl(m_hWnd, r.width, r.height);
        }
    }

    /**
     * Centres the given frame, not this canvas, using its current size; for example, an 800 by 600
     * frame on a 1920 by 1080 screen goes to (560, 240).
     */
    public void setLocation(Frame frame)
    {
        Dimension dim = null;
        Dimension t_dim = null;
        dim = Toolkit.getDefaultToolkit().getScreenSize();
        int height = (int) dim.getHeight();
        int width = (int) dim.getWidth();

        int wh = frame.getHeight();
        frame.setLocation( (width - frame.getWidth()) / 2,
                          (height - wh) / 2);
    }




}
