/*
 * Swing action that opens an LPadLogDialog for debug logs. getLogFile resolves a file name against
 * the debug folder taken from LogInfo.
 */
package com.weldazo.log.service;

import com.weldazo.log.ui.LPadLogDialog;
import com.weldazo.security.service.SecurityManager;

import java.awt.event.ActionEvent;
import java.io.File;

import javax.swing.AbstractAction;

/**
 * This class opens the debug log dialog and gets debug log files
 *
 */
public class LPadLogHandlerDebug extends AbstractAction {

	private String m_strParentFolder;
	private LogManager m_logManager;
	private static LPadLogDialog m_lpadLogDialog;
	
	/**
	 * Constructor for LPadLogHandlerDebug
	 *
	 */
	public LPadLogHandlerDebug() {
		// The folder is read once here, so later LogInfo changes do not reach this instance.
		m_strParentFolder = SecurityManager.getSecurityManager().getLogInfo().getDebugFilePath();
		m_logManager = new LogManager();
	}

	public File getLogFile(String fileName){
		return m_logManager.getLogFile(fileName, m_strParentFolder);
	}

	/* (non-Javadoc)
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	public void actionPerformed(ActionEvent e) {
		System.out.println("LPadLogHandlerDebug: init()");
		String strType = "debug";
		// The dialog is kept in a static field, so each action replaces the single reference
		// shared by every instance.
		m_lpadLogDialog = new LPadLogDialog(strType);
		m_lpadLogDialog.setVisible(true);
	}

}
