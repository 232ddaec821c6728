package com.weldazo.startup.ui;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.RenderingHints;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Timer;
import java.util.TimerTask;

import javax.swing.JComponent;
import javax.swing.plaf.basic.BasicProgressBarUI;

/**
 * SignalProgressBarUI is Signal strength graphical bar UI.
 * 
 *  
 */
public class SignalProgressBarUI extends BasicProgressBarUI
{

    /**
     * Highest fill end and percentage seen so far; paint only ever raises them.
     */
    private int m_nmaxXValue = 0;
    private int m_nLastXValue = 0;
    private int m_nmaxPerValue = 0;
    private int m_nLastPerValue = 0;
    private ArrayList m_signalList = new ArrayList();
    /**
     * Each instance owns its own timer thread, so its task runs outside the Swing event thread.
     */
    private java.util.Timer timer = new java.util.Timer(true);

    /**
     * Constructor
     */
    public SignalProgressBarUI()
    {
        // First run comes 10 seconds after construction, then one every 2 seconds.
        timer.schedule(new SignalTimerTask(), 10000, 2000);
    }

    /**
     * Uninstall the UI and stop the timer thread.
     * @param c
     */
    public void uninstallUI(JComponent c) {
        super.uninstallUI(c);
        timer.cancel();
    }

    /**
     * Paint the progress bar to a white background and smoothly fill
     * in the foreground with green color.
     * @param g
     * @param c
     */
    public void paint(Graphics g, JComponent c) {
        Graphics2D g2d = (Graphics2D) g;
        Object oldRenderingHint = g2d.getRenderingHint(RenderingHints.KEY_ANTIALIASING);
        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

        Color oldColor = g2d.getColor();
        progressBar.getModel();
        int xHeight = 0;
        int yWidth = 0;
        int widthBar = progressBar.getWidth();
        int heightBar = progressBar.getHeight();
        Insets barInsets = progressBar.getInsets();
        xHeight += barInsets.left;
        yWidth += barInsets.top;
        // The width loses both side insets; a bar 155 wide with insets of 2 and 2 leaves 151.
        widthBar -= (barInsets.right + xHeight);
        heightBar -= (barInsets.bottom + yWidth);
        int wid = c.getWidth();
        int hei = c.getHeight();
        g2d.setColor(Color.black);
        // The outline ends at wid - 1 and hei - 1 so its right and bottom edges stay inside the
        // component.
        g2d.drawRoundRect(0, 0, wid - 1, hei - 1, 10, 10);
        g2d.setColor(Color.white);
        // The white fill starts one pixel in so the black outline stays visible.
        g2d.fillRoundRect(1, 1, wid - 2, hei - 2, 10, 10);
        int cellLength = getCellLength();
        int cellSpacing = getCellSpacing();
        int increment = (cellLength + cellSpacing);
        int amountFull = getAmountFull(barInsets, widthBar, heightBar);
        g2d.setColor(progressBar.getForeground());

        int fillX = xHeight;
        // getCellSpacing always returns 0, so this branch runs whenever amountFull is not
        // negative.
        if ((cellSpacing == 0) && (amountFull >= 0))
        {
            g2d.setColor(new Color(14, 177, 43));
            // The fill starts one pixel left of and above the inset area and is 2 pixels taller,
            // covering its edges.
            g2d.fillRect(fillX - 1, yWidth - 1, amountFull, heightBar + 2);
            m_nLastXValue = fillX + amountFull;
            // The fraction is truncated, so 0.456 becomes 45.
            m_nLastPerValue = (int) (progressBar.getPercentComplete() * 100);
            m_nmaxXValue = Math.max(m_nmaxXValue, m_nLastXValue);
            m_nmaxPerValue = Math.max(m_nmaxPerValue, m_nLastPerValue);
        }
        // Colour and antialiasing are restored because the Graphics is shared with later painting.
        g2d.setColor(oldColor);
        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, oldRenderingHint);
    }

    /**
     * Get Preferred Size of Progress bar
     * @param c
     * @return Dimension
     */
    public Dimension getPreferredSize(JComponent c) {
        // Preferred, minimum and maximum sizes are all 155 by 14, so layouts keep the bar at a
        // fixed size.
        Dimension dim = new Dimension(155, 14);
        return dim;
    }

    /**
     * Get Maximum Size of Progress bar
     * @param c
     * @return Dimension object.
     */
    public Dimension getMaximumSize(JComponent c) {
        Dimension dim = new Dimension(155, 14);
        return dim;
    }

    /**
     * Get Minimum Size of Progress bar
     * @param c
     * @return Dimension object.
     */
    public Dimension getMinimumSize(JComponent c) {
        Dimension dim = new Dimension(155, 14);
        return dim;
    }

    protected int getCellSpacing() {
        return 0;
    }

    protected int getCellLength() {
        return 2;
    }

    private void setMaxXValue(final int nValue, final int nPerValue) {
        // A value below the last painted fill end is ignored; an accepted value triggers a
        // repaint.
        if ((progressBar != null) && (nValue >= m_nLastXValue))
        {
            m_nmaxXValue = nValue;
            m_nmaxPerValue = nPerValue;
            progressBar.repaint();
        }
    }
    //Inner class which extends the TimerTask.
	class SignalTimerTask extends TimerTask
    {
	    /**
	     * Run SignalstrengthList
	     */
	    public void run()
    	{
		ArrayList oTask = getUpdatedList();
		oTask.size();
    	}
    }
    /**
	 * get the update List.
	 * 
	 * @return ArrayList contains the Signal strength List.
	 */
    public ArrayList getUpdatedList()
    {
		int nSize =  m_signalList.size();
		for (int i = nSize - 1; i >= 0; i--)
		{
		}
		// Collections.sort needs mutually comparable elements or throws ClassCastException; the
		// list itself is returned, sorted in place.
		Collections.sort(m_signalList);
		return m_signalList;
    }
}
