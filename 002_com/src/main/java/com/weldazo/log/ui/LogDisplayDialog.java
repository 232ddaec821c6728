package com.weldazo.log.ui;

import com.weldazo.log.service.LPadLogHandler;

import java.awt.BorderLayout;
import java.awt.Container;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.Map;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * The LogDisplayDialog class gets Displayed when User opts for Displaying / Vieweng
 * Log Files.
 */
public class LogDisplayDialog extends JDialog {

	/**
	 * The jTextArea references the JTextArea Object used for Displaying Log Contents.
	 * 
	 */	
	JTextArea jTextArea = null;
	
	/**
	 * This Call Serves as the Constructor for LogDisplayDialog Class.
	 * 
	 * @param jDialog an object of type JDialog
	 * @param logFile an object of type File containing Log File.
	 * @throws IOException when unable to Read Log File
	 */
	public LogDisplayDialog(JDialog jDialog, File logFile) throws IOException 
	{		
		/**
		 * Create the Dialog As a Modal Dialog.
		 */
		super(jDialog, true);
				
		// The constructor shows the dialog itself. Being modal, it returns only after the dialog
		// is closed, and a read failure throws before anything is shown.
		setSize(600, 400);
		setLocation(100, 100);
		
		/**
		 * Create GUI.
		 */
		createGUI(logFile.getName());
		
		/**
		 * Display Content Log File.
		 */
		jTextArea.setText(this.getLogFileContents(logFile).trim());
				
		/**
		 * Finally Display the GUI.
		 */
		setVisible(true);		
	}
	
	/**
	 * The method createGUI creates The GUI for DirplayLog
	 * 
	 * @param strLogFile an object of String specifying Log File Name.
	 */
	private void createGUI(String strLogFile) {

		/**
		 * Get Map for Sceen through Launchpad Handler.
		 */
		Map map = LPadLogHandler.getScreenMap("DisplayLog");
		
		/** 
		 * Get Screen Title Label From The Map.
		 */
		String strScreenTitle = (String) map.get("lbl_screentitle");
		
		/** 
		 * Get LogFile Label from Map.
		 */
		String strLogFileLabel = (String) map.get("lbl_logfile");
		
		/**
		 * Display Screen Title.
		 */
		setTitle(strScreenTitle);
		
		/**
		 * Get ContentPane from the Dialog.
		 */
		Container contentPane = this.getContentPane();
		
		/**
		 * Create String Object and Add Log File Name to strLogFile.
		 */
		strLogFile = strLogFileLabel + "  " + strLogFile;
		
		/**
		 * Create Label Object and Add it to the Dialog.
		 */
		JLabel jLabel = new JLabel(strLogFile);
		contentPane.add(jLabel, BorderLayout.NORTH);

		/**
		 * Create JTextArea Object.
		 */
		jTextArea = new JTextArea();
		jTextArea.setEditable(false);
		
		/**
		 * Add ScrollBars to jTextArea.
		 */
		JScrollPane jScrollPane = new JScrollPane(jTextArea);
		jScrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		jScrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);

		/**
		 * Add JScrollPane to ContentPane.
		 */
		contentPane.add(jScrollPane, BorderLayout.CENTER);		
	}
	
	/**
	 * The method getLogFileContents gets the Log Content from File File into String Object.
	 * 
	 * @param logFile an object of type File specifying File Object.
	 * @return <code>String</code> specifying Log Contents.
	 * @throws IOException when unable to open the file
	 */
	private String getLogFileContents(File logFile) throws IOException
	{
		/**
		 * Create StringBuffer Object for Storing Contents.
		 */
		StringBuffer stringBuffer = new StringBuffer();
		
		/**
		 * Create BufferedReader Object.
		 */
		BufferedReader br =  new BufferedReader(new FileReader(logFile));
		// The reader is opened outside the try, so if opening fails there is nothing to close.
		// FileReader decodes with the platform default charset.
		String strLine = null;
		
		try
		{
			/**
			 * Read Contents from the File.
			 */
			while ((strLine = br.readLine()) != null)
			{
				// readLine drops line terminators, so each line is rejoined with '\n' and CRLF
				// files come out as LF. The caller's trim then strips the final newline, so
				// "a\r\nb" becomes "a\nb".
				stringBuffer.append(strLine + '\n');
			}
		}
		finally
		{
			// The file is closed even when a read throws.
			br.close();
		}
		
		/**
		 * Return String Object.
		 */
		return stringBuffer.toString();
	}	
}
