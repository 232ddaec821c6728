/*
 * Shows the text of one log file in a read-only, scrollable text area inside a modal 600x400
 * dialog owned by the given dialog. A label above it joins the screen map's "lbl_logfile" text
 * with the file name. The constructor sizes, centres, builds, fills and shows the dialog in that
 * order. Because the dialog is modal, construction returns only after the user closes it, and a
 * read error reaches the caller as an IOException before the dialog is shown.
 */
package com.weldazo.log.ui;

import com.weldazo.log.service.LPadLogHandler;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.Map;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class LogDisplayDialog extends JDialog
{
    /**
     * Package-private and created in createGUI, so it stays null until that call.
     */
    JTextArea jTextArea = null;
    public LogDisplayDialog( JDialog jDialog, File logFile) throws IOException
    {
        super(jDialog , true);
        setSize(600,400);
        // Centring uses the 600x400 size set just before.
        setLocation(this);
        createGUI( logFile.getName() );
        // Trimming also drops the newline appended after the last line. Example: a file
        // "a\r\nb\r\n" is read as "a\nb\n" and shown as "a\nb".
        jTextArea.setText(getLogFileContents(logFile).trim());     
        setVisible(true);


    }
    
    /**
	 * Reads the whole file, ending every line with a newline.
	 */
 private String getLogFileContents(File jFile ) throws IOException{
		StringBuffer logSB = new StringBuffer();	
		// FileReader decodes with the platform default charset; if opening throws, no reader
		// exists to close and the exception propagates.
		BufferedReader bInputStream = new BufferedReader(new FileReader(jFile));
		String strLogContents = null;
		
		try {
        while(((strLogContents = bInputStream.readLine()) != null)){           
        	logSB.append(strLogContents + '\n');
        }
		} finally {
			bInputStream.close();
		}
    

		return logSB.toString();
	}
   
    private void createGUI( String logFileName)
    {
        Map properties = LPadLogHandler.getScreenMap("DisplayLog");        
        String screenTitle      = (String)properties.get("lbl_screentitle");
        String str_logFileName  = (String)properties.get("lbl_logfile");
        setTitle( screenTitle);
            
        Container contentPane = getContentPane();
        // Two spaces separate the screen map label from the file name.
        str_logFileName = str_logFileName + "  " + logFileName;
        contentPane.add( new JLabel( str_logFileName ),BorderLayout.NORTH);
        jTextArea = new JTextArea();
        jTextArea.setEditable(false);
        JScrollPane scrollPane = new JScrollPane(jTextArea);
        scrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        scrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
        contentPane.add(scrollPane,BorderLayout.CENTER);
    }
    
    /**
     * Centres the dialog on the primary screen from its current size; on a 1920x1080 screen the
     * 600x400 dialog goes to (660, 340).
     */
    public void setLocation(JDialog jDialog) {
		Dimension dimension = null;
		Toolkit toolkit = Toolkit.getDefaultToolkit();
		dimension = toolkit.getScreenSize();
		int yLoc = (int) dimension.getHeight();
		int xLoc = (int) dimension.getWidth();
		int x = 0;
		int y = 0;
		int height = jDialog.getHeight();
		int width = jDialog.getWidth();

		y = (yLoc - height) / 2;
		x = (xLoc - width) / 2;
		jDialog.setLocation(x, y);
	}
}
