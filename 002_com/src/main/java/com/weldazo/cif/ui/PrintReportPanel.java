/*
 * Prints report text as a Printable. The text is split into lines once at construction, and each
 * print call draws as many lines as fit on the page, wrapping lines that are too wide. Progress is
 * kept in fields across calls: m_nLineIndex is the next line to draw and m_nPrevLineIndex is where
 * the current page began. Pages must therefore be requested in order, and a repeated request for
 * the same page redraws it from its start.
 */
package com.weldazo.cif.ui;

import com.weldazo.util.service.StringUtilities;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.util.Vector;

/**
 * This Class will take the report text and will print it to the printer.
 * 
 */
public class PrintReportPanel implements Printable
{
    private String[] m_strLines;

    private Font m_font = new Font("Helvetica", Font.PLAIN, 10);

    private int m_nLineIndex = 0;

    private int m_nPrevLineIndex = 0;

    /**
     * Starts at -1 so the first call, for page 0, is not treated as a repeat.
     */
    private int m_nPageIndex = -1;

    public PrintReportPanel(String strText)
    {
        initLineArray(strText);
    }

    private void initLineArray(String strText)
    {
        String strTempText = null;

        // CR LF line breaks are replaced by commas before grouping; the elements of the resulting
        // Vector become the printed lines.
        strTempText = StringUtilities.oldReplace(strText, "\r\n", ",");
        Vector vector = null;
        vector = StringUtilities.getGroupedList(strTempText);
        m_strLines = new String[vector.size()];
        m_strLines = (String[])vector.toArray(m_strLines);
    }

    public void printPage(Graphics g, PageFormat pageFormat)
    {
        // Text starts 10 points inside the imageable area, and the usable width keeps a 25-point
        // right margin.
        int x = (int)pageFormat.getImageableX() + 10;
        int y = (int)pageFormat.getImageableY() + 10;
        int nImageableWidth = (int)pageFormat.getImageableWidth() - 25;
        // This is the bottom edge's y coordinate minus 25, not a height: with imageableY 72 and
        // imageableHeight 648, lines may extend down to y 695.
        int nImageableHeight = (int)(pageFormat.getImageableY() + pageFormat.getImageableHeight()) - 25;
        FontMetrics fontMetrics = g.getFontMetrics(m_font);
        int nLineHeight = fontMetrics.getHeight();
        // Saved so print can rewind here if the same page is requested again.
        m_nPrevLineIndex = m_nLineIndex;

        while(y + nLineHeight <= nImageableHeight)
        {
            if(m_nLineIndex >= m_strLines.length)
                return;

            String line = m_strLines[m_nLineIndex];
            int nStrWidth = fontMetrics.stringWidth(line);

            if(nStrWidth > nImageableWidth)
            {
                double nRatio = (nStrWidth * 1.0) / nImageableWidth;
                int nlinesAfterWordWrap = (int)Math.ceil(nRatio);
                // If the wrapped rows would run past the page, the method stops without advancing
                // m_nLineIndex, so the whole line starts the next page.
                if(y + (nlinesAfterWordWrap * nLineHeight) > nImageableHeight)
                    return;

                int nPartLineLength = (int)(line.length() / nRatio);

                //for loop for continuing printing of line when a partial (large) line does
                // not fit into the page
                for(; line.length() > nPartLineLength; line = line
                    .substring(nPartLineLength))
                {
                    String strWrappedLine = line.substring(0, nPartLineLength);
                    g.drawString(strWrappedLine, x, y);
                    y += nLineHeight;
                }
            }

            // Draws the whole line, or for a wrapped line its last piece; in the 100-character
            // example, the loop prints the first 50 characters and this call prints the remaining
            // 50.
            g.drawString(line, x, y);
            y += nLineHeight;
            m_nLineIndex++;
        }
    }

    /**
     * Returns NO_SUCH_PAGE once every line has been drawn, which for empty text is already true on
     * page 0.
     */
    public int print(Graphics graphics, PageFormat pageFormat, int pageIndex)
        throws PrinterException
    {
        System.out.println("pageIndex = " + pageIndex);
        graphics.setColor(Color.black);
        graphics.setFont(m_font);

        // A repeated call for the same page starts again from that page's first line
        if(m_nPageIndex == pageIndex)
            m_nLineIndex = m_nPrevLineIndex;

        m_nPageIndex = pageIndex;

        if(m_nLineIndex >= m_strLines.length)
            return NO_SUCH_PAGE;

        printPage(graphics, pageFormat);
        return PAGE_EXISTS;
    }
}
