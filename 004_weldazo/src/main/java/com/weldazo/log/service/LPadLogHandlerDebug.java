package com.weldazo.log.service;

import com.weldazo.log.ui.LPadLogDialog;
import com.weldazo.security.service.SecurityManager;

import java.awt.event.ActionEvent;
import java.io.File;

import javax.swing.AbstractAction;

/**
 * Swing action that opens the log dialog. getLogFile resolves names in the debug log folder.
 */
public class LPadLogHandlerDebug extends AbstractAction {

    private String m_strParentFolder = SecurityManager.getSecurityManager().getLogInfo().getDebugFilePath();
    private LogManager m_logManager = new LogManager();
    private static LPadLogDialog m_lpadLogDialog;

    public File getLogFile(String p_strLogFileToDelete) {

        return m_logManager.getLogFile(p_strLogFileToDelete, m_strParentFolder);

    }

    /*
    * implementation of actionPerformed() method of ActionListener
    * 
    * @param ActionEvent
    */
    public void actionPerformed(ActionEvent p_objActionEvent) {
        System.out.println("LPadLogHandlerDebug: init()");
        String l_strType = "debug";

        // Only the command text "LaunchPad Event Log", in any case, opens the event log. Every
        // other command opens the debug log.
        if (p_objActionEvent.getActionCommand().equalsIgnoreCase("LaunchPad Event Log")) {
            l_strType = "event";
        }

        // The dialog is held in a static field, so each action replaces the one reference shared
        // by all instances.
        m_lpadLogDialog = new LPadLogDialog(l_strType);
        m_lpadLogDialog.setVisible(true);
    }

}
