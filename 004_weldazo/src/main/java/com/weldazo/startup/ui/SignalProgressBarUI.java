/*
 * Paints a fixed 163x14 progress bar as a rounded white frame with one continuous green fill,
 * recording the last and the largest filled x position and percentage on each paint. A daemon
 * timer made per instance runs SignalTimerTask every 2 s, which sorts the signal list through
 * getUpdatedList. uninstallUI cancels that timer.
 */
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

import javax.swing.BoundedRangeModel;
import javax.swing.JComponent;
import javax.swing.plaf.basic.BasicProgressBarUI;

/**
 * Signal progressbar
 * 
 */

public class SignalProgressBarUI extends BasicProgressBarUI {

	/**
	 * Largest filled x and percentage seen so far; raised by paint and replaced by setMaxXValue.
	 */
	private int m_nmaxXValue = 0;
	/**
	 * x and percentage of the latest paint; setMaxXValue accepts only values at or beyond this x.
	 */
	private int m_nLastXValue = 0;
	private int m_nmaxPerValue = 0;
	private int m_nLastPerValue = 0;
	/**
	 * Raw list sorted in place by getUpdatedList; its elements must be mutually Comparable or the
	 * sort throws ClassCastException.
	 */
	private ArrayList m_signalList = new ArrayList();
	private Timer timer;

	/**
	 * Constructor creates new instance of SignalProgressBarUI
	 */
	public SignalProgressBarUI() {
		timer = new Timer(true);
		// First run after 10 s, then every 2 s, on the timer's own thread rather than the Swing
		// event thread. Each instance starts its own daemon timer thread, cancelled when the UI is
		// uninstalled.
		timer.schedule(new SignalTimerTask(), 10000, 2000);
	}

	public void uninstallUI(JComponent c) {
		super.uninstallUI(c);
		// Stops the timer thread once the bar loses this UI.
		timer.cancel();
	}

	
	public void paint(Graphics g, JComponent c) {
		Graphics2D g2 = (Graphics2D) g;
		Object hints = g2.getRenderingHint(RenderingHints.KEY_ANTIALIASING);
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
				RenderingHints.VALUE_ANTIALIAS_ON);
		Color oldColor = g2.getColor();
		BoundedRangeModel rangeModel = progressBar.getModel();
		int amountFull = 0;
		int bRound = 10;
		Insets b = progressBar.getInsets(); // area for border
		int barRectWidth = progressBar.getWidth();
		int barRectHeight = progressBar.getHeight();

		int x = amountFull + b.left;
		int y = amountFull + b.top;
		int width = barRectWidth - b.right;
		int height = barRectHeight - (b.bottom + y);
		int width1 = c.getWidth();
		int height1 = c.getHeight();

		g2.setColor(Color.black);
		g2.drawRoundRect(0, 0, width1 - 1, height1 - 1, bRound, bRound);
		g2.setColor(Color.white);
		g2.fillRoundRect(1, 1, width1 - 2, height1 - 2, bRound, bRound);
		int barLength = getCellLength();
		int spaceLength = getCellSpacing();
		int stride = barLength + spaceLength;

		// For a 163 px wide bar with zero insets, 40 % gives round(65.2) = 65. The fill then spans
		// 65 px from x -1, the last x becomes 65 and the last percentage 40.
		int rotArea = getAmountFull(b, width, height);
		g2.setColor(progressBar.getForeground());
		int xStart = x;
		// Continuous bar; also tracks the last and maximum filled position
		if (spaceLength == 0 && rotArea >= 0) {
			g2.setColor(new Color(14, 177, 43));
			g2.fillRect(xStart - 1, y - 1, rotArea, height + 2);
			m_nLastXValue = xStart + rotArea;
			m_nLastPerValue = (int) (progressBar.getPercentComplete() * 100.0);
			m_nmaxXValue = Math.max(m_nmaxXValue, m_nLastXValue);
			m_nmaxPerValue = Math.max(m_nmaxPerValue, m_nLastPerValue);
		}

		g2.setColor(oldColor);
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, hints);

	}

	@Override
	public Dimension getPreferredSize(JComponent c) {
		return new Dimension(163, 14);
	}

	@Override
	public Dimension getMaximumSize(JComponent c) {
		return new Dimension(163, 14);
	}

	@Override
	public Dimension getMinimumSize(JComponent c) {
		return new Dimension(163, 14);
	}

	@Override
	protected int getCellSpacing() {
		return 0;
	}

	protected int getCellLength() {
		return 2;
	}

	private void setMaxXValue(int nMaxValue, int nMaxPerValue) {
		// Ignored when no bar is installed or the value lies before the last painted x; otherwise
		// both maxima are stored and the bar repaints.
		if (progressBar != null && nMaxValue >= m_nLastXValue) {
			m_nmaxXValue = nMaxValue;
			m_nmaxPerValue = nMaxPerValue;
			progressBar.repaint();
		}
	}

	/**
	 * Timer task which runs at given intervals of time.
	 * 
	 */
	class SignalTimerTask extends TimerTask {

		public void run() {
			// Runs on the timer thread, not the Swing event thread.
			if (getUpdatedList().size() > 0)
				;
		}
	}

	public ArrayList getUpdatedList() {
		int nSize = m_signalList.size();
		for (int i = (nSize - 1); i >= 0; i--) {
		}

		// Sorts in natural order and returns the same list object, not a copy.
		Collections.sort(m_signalList);
		return m_signalList;
	}
}
