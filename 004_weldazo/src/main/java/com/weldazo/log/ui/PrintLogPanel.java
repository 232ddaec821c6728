/*
 * Loads a text file's lines once and prints them as pages through the Java Printable interface.
 * Each print call resumes from a shared line cursor, and printPage advances that cursor as it
 * draws rows, so pages come out right only when the print system asks for them in ascending order.
 * A repeated request for the same page rewinds the cursor to where that page began. Lines wider
 * than the printable width are split into equal-length chunks on consecutive rows.
 */
package com.weldazo.log.ui;

import com.weldazo.commonlib.ConstantClass;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PrintLogPanel implements Printable {
    private String[] m_strLines;
    private Font m_font = ConstantClass.T3FONT;
    /**
     * Index of the next line to draw; it carries over from one page to the next.
     */
    private int m_nLineIndex = 0;
    private int m_nPrevLineIndex = 0;
    /**
     * Page last handed to print, -1 before the first call, used to detect repeat requests.
     */
    private int m_nPageIndex = -1;
    
    public PrintLogPanel(File file) throws IOException {
        initLineArray(file);
    }
  
    private void initLineArray(File file) throws IOException {
        List lines = new ArrayList();
        try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
            String line = null;
            while ((line = reader.readLine()) != null)
                lines.add(line);
        }
        m_strLines = new String[lines.size()];
        m_strLines = (String[]) lines.toArray(m_strLines);
    }
    
    public void printPage(Graphics g, PageFormat pf) {
        int startX = (int) pf.getImageableX() + 10;
        int curY = (int) pf.getImageableY() + 10;
        int width = (int) pf.getImageableWidth() - 25;
        int height = (int) pf.getImageableHeight() - 25;
        FontMetrics fontInfo = g.getFontMetrics(m_font);
        int fontHeight = fontInfo.getHeight();
        
        String line = null;
        
        // remember where this page started so it can be printed again
        m_nPrevLineIndex = m_nLineIndex;
        while (curY + fontHeight <= height) {
            if (m_nLineIndex >= m_strLines.length)
                return;
            line = m_strLines[m_nLineIndex];
            
            int strWidth = fontInfo.stringWidth(line);
            if (strWidth > width) {
                // wrap the line into chunks; leave it for the next page if it doesn't fit here,
                // unless it is the first line of this page
                double exCount = strWidth * 1.0 / width;
                // A wrapped line that opens the page is printed even if it overflows, so an
                // overlong line cannot stall printing forever.
                if (m_nLineIndex > m_nPrevLineIndex && curY + (int) Math.ceil(exCount) * fontHeight > height)
                    return;
                // Chunk length scales the character count by the width ratio: a 120-character line
                // measuring 900 against width 300 gives exCount 3.0 and maxLength 40, so the loop
                // draws two 40-character rows and the final drawString prints the last 40.
                int maxLength = (int) (line.length() / exCount);
                for (; line.length() > maxLength; line = line.substring(maxLength)) {
                    g.drawString(line.substring(0, maxLength), startX, curY);
                    curY += fontHeight;
                }
            }                
            g.drawString(line, startX, curY);
            curY += fontHeight;
            ++m_nLineIndex;
        }          
    }
    
    @Override
    public int print(Graphics g, PageFormat pf, int nPageIndex) throws PrinterException {        
        g.setColor(Color.black);
        g.setFont(m_font);
        
        // the print system may request the same page more than once
        if (m_nPageIndex == nPageIndex) m_nLineIndex = m_nPrevLineIndex;
        m_nPageIndex = nPageIndex;
        
        // An empty file or a fully consumed cursor ends the job, including on the very first page.
        if (m_nLineIndex >= m_strLines.length)
            return Printable.NO_SUCH_PAGE;
        
        printPage(g, pf);
        return Printable.PAGE_EXISTS;
    }
    
}
