/*
 * Each action creates a new ExportSMStoFile object and calls its start method. No state is kept
 * between actions.
 */
package com.weldazo.sms.event;

import com.weldazo.sms.ui.ExportSMStoFile;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractAction;

public class ExportSMSToFileListener extends AbstractAction implements ActionListener
{
    public ExportSMSToFileListener()
    {
    }

    public void actionPerformed(ActionEvent actionevent)
    {
        ExportSMStoFile objExportSMS2File = new ExportSMStoFile();
        objExportSMS2File.start();
    }
}
