/*
 * A single shared action, created lazily on the first call to getExportSMSAction.
 */
package com.weldazo.sms.event;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

public class ExportSMSAction extends AbstractAction
{
    private static ExportSMSAction m_objExportSMSAction = null;

    private ExportSMSAction()
    {
    }

    public static ExportSMSAction getExportSMSAction()
    {
        // The first call creates the instance and every later call returns the same one. The
        // constructor is private, so this is the only way to obtain it.
        if(m_objExportSMSAction == null)
        {
            m_objExportSMSAction = new ExportSMSAction();
        }
        return m_objExportSMSAction;
    }

    public void actionPerformed(ActionEvent actionevent)
    {
        // Handling the action only writes a line to standard output.
        System.out.println("ExportSMSAction.actionPerformed() Exporting sms....");
    }
}
