package com.weldazo.cif.ui;

import com.weldazo.commonlib.ConstantClass;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;

/**
 * Prints text content page by page, keeping its position between print calls. The line index only
 * moves forward, except when a page is requested again, so each print job needs a fresh instance.
 */
public class PrintReportPanel implements java.awt.print.Printable 
{
    private String[] m_strLines;                      // container for lines
    private Font m_font=ConstantClass.T3FONT;           // print font
    private int m_nLineIndex=0;                       // current page line index
    private int m_nPrevLineIndex=0;                   // previous page line index       
    private int m_nPageIndex=-1;                      // page index
    
    public PrintReportPanel(String p_strContent)     // constructor
    {
        initLineArray(p_strContent);
    }

    /*
    This function initializes string array to contain all of the lines in one place.
    The text is split into lines at each carriage return and line feed pair.
    */
    private void initLineArray(String p_strContent)
    {
        m_strLines=p_strContent.split("\r\n");  // split at each cr/lf
    }

    /*
    This function sets up the content in each page. It is called once per page and
    continues from the line where the previous page stopped.
    Since I draw the page string by string, I need to know the pixel values
    of the printable area and leave some space for margins.
    All of the getImageableXXX() function provides such information. 
    If the string cannot be displayed in a line, this function will go into a routine 
    that splits the string to fit to the drawing rectangle. Therefore, when you use
    this panel, it is very much important to establish appropriate margin. 
    */
    public void printPage(Graphics g,PageFormat pf)
    {
        // Example: an imageable area at 72,72 of size 468x648 gives x0=82, y0=82, w0=443 and
        // h0=695.
        int x0=(int)pf.getImageableX()+10;
        int y0=(int)pf.getImageableY()+10;
        int w0=(int)pf.getImageableWidth()-25;
        int h0=(int)pf.getImageableY()+(int)pf.getImageableHeight()-25;

        FontMetrics fm=g.getFontMetrics(m_font);
        int nH=fm.getHeight();
        String s=null;
        int nW=0;
        // Remember where this page starts so print() can restart from here if the same page is
        // requested again.
        m_nPrevLineIndex=m_nLineIndex;
        // Stop before a line would pass h0. y0 is the baseline that drawString uses.
        while((y0+nH)<=h0)
        {
            if(m_nLineIndex>=m_strLines.length) // printing is done
                return;
            
            s=m_strLines[m_nLineIndex];         // line by line
            nW=fm.stringWidth(s);               // calculate width
            if(nW>w0)                           // exceeding length of line
            {
                // Example: nW=900 and w0=443 give a ratio of about 2.03, so the line needs
                // ceil(2.03)=3 rows.
                double dRatio=(nW*1.0/w0);      // calculate the length using ratio
                // If the wrapped line does not fit, return without advancing m_nLineIndex, so the
                // whole line starts the next page.
                if(y0+((int)Math.ceil(dRatio))*nH>h0) // overflow to the bottom
                    return;
                
                // Characters per row, assuming roughly even character widths. For example, 120
                // characters at a ratio of 2.03 gives 59 per row.
                int nIndex=(int)(s.length()/dRatio); // get the index of the last char
                while(s.length()>nIndex)        // split it while it's longer than index
                {                               // print up to length defined in nIndex
                    g.drawString(s.substring(0,nIndex),x0,y0);
                    y0+=nH;
                    s=s.substring(nIndex);
                }
            }
            // Draws the whole line, or the last remaining piece of a wrapped line.
            g.drawString(s,x0,y0);              // print it on the position
            y0+=nH;                             // increase y position
            m_nLineIndex++;                     // move to the next line
        }
    }

    /*
    Called by the print job for each page. The print job keeps asking for pages
    until NO_SUCH_PAGE is returned, and it may ask for the same page more than once.
    */
    @Override
    public int print(Graphics g,PageFormat pf,int pageIndex)
        throws PrinterException
    {
        System.out.println("pageIndex = "+pageIndex);
        g.setColor(Color.black);
        g.setFont(m_font);
        // The print job may render one page index several times, and each pass must draw the same
        // lines.
        if(m_nPageIndex==pageIndex)         // the same page is requested again
            m_nLineIndex=m_nPrevLineIndex;  // so restart from its first line
        
        
        m_nPageIndex=pageIndex;             // save current page index to avoid confusion
        // Returning NO_SUCH_PAGE ends the print job.
        if(m_nLineIndex>=m_strLines.length) // check if the printing is done completely
            return NO_SUCH_PAGE;
        
        printPage(g,pf);                    // processing printing on a page
        return PAGE_EXISTS;                 // to let it identify the page is printable
    }   
}
